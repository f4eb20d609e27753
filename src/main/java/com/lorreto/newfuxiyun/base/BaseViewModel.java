/*
 * Holds a repository of type T, created in the constructor through TUtil.getNewInstance(this, 0),
 * and calls unDisposable on it when the ViewModel is cleared.
 */
package com.lorreto.newfuxiyun.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.lorreto.newfuxiyun.utils.TUtil;

public class BaseViewModel<T extends AbsRepository> extends AndroidViewModel {
    public T mRepository;

    public BaseViewModel(Application application) {
        super(application);
        mRepository = (T) TUtil.getNewInstance(this, 0);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRepository != null) {
            mRepository.unDisposable();
        }
    }
}
