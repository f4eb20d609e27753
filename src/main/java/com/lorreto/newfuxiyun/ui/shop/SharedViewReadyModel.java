package com.lorreto.newfuxiyun.ui.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The order screens' refresh signal (activity scope): a tab change or a finished payment posts, the order lists reload. */
public class SharedViewReadyModel extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();

    public MutableLiveData<String> getData() {
        return data;
    }

    public void setData(String value) {
        data.setValue(value);
    }
}
