package com.lorreto.newfuxiyun.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the requests a repository has running, so that its view model can cancel them.
 */
public abstract class AbsRepository {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Cancels every running request. */
    public void unDisposable() {
        disposables.clear();
    }
}
