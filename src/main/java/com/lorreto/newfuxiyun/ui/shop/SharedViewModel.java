package com.lorreto.newfuxiyun.ui.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorreto.newfuxiyun.ui.column.TuiBean;

/**
 * Values shared by the screens and fragments of one activity: data (a search text or a refresh
 * signal), data2 (the recommended item picked on a detail page), data3 (the "tab tapped again"
 * signal of the community tab).
 */
public class SharedViewModel extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();
    private final MutableLiveData<TuiBean.DataBean.PageDataListBean> data2 = new MutableLiveData<>();
    private final MutableLiveData<String> data3 = new MutableLiveData<>();

    public MutableLiveData<String> getData() {
        return data;
    }

    public void setData(String value) {
        data.setValue(value);
    }

    public MutableLiveData<TuiBean.DataBean.PageDataListBean> getData2() {
        return data2;
    }

    public void setData2(TuiBean.DataBean.PageDataListBean value) {
        data2.setValue(value);
    }

    public MutableLiveData<String> getData3() {
        return data3;
    }

    public void setData3(String value) {
        data3.setValue(value);
    }
}
