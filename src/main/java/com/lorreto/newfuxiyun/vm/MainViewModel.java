/*
 * Thin ViewModel whose getMainData returns nothing and only asks MainRepository to load the home
 * data.
 */
package com.lorreto.newfuxiyun.vm;

import android.app.Application;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.repo.MainRepository;

public class MainViewModel extends BaseViewModel<MainRepository> {
    public MainViewModel(Application application) {
        super(application);
    }

    public void getMainData() {
        mRepository.loadHomeData();
    }
}
