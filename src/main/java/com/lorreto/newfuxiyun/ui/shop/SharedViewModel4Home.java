package com.lorreto.newfuxiyun.ui.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The home tab's "tab tapped again" signal (activity scope): any new value scrolls the column lists to the top. */
public class SharedViewModel4Home extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();

    public MutableLiveData<String> getData() {
        return data;
    }

    public void setData(String value) {
        data.setValue(value);
    }
}
