/*
 * Connects HomeModel to HomeView: it asks the model for the navigation list and forwards the reply
 * to the attached view.
 */
package com.lorreto.newfuxiyun.ui.home

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.network.DataCallback

class HomePresenter : BasePresenter<HomeView>() {
    private var model: HomeModel = HomeModel()
    fun getLibraryNavIdData() {
        model.getNaviIDData(
            object : DataCallback<NavigationBean> {
                override fun onResult(t: NavigationBean) {
                    // If no view is attached by then, the result is dropped.
                    view?.onFetchNavIdResult(t)
                }
            })
    }
}
