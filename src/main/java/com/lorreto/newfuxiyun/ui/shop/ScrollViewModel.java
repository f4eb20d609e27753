package com.lorreto.newfuxiyun.ui.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The shop tab's scroll state, shared by the shop home and its inner tabs (activity scope): "1" while a
 * touch on the outer scroll view may be a tap, "2" once it has turned into a scroll.
 */
public class ScrollViewModel extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();

    public MutableLiveData<String> getData() {
        return data;
    }

    public void setData(String value) {
        data.setValue(value);
    }
}
