/*
 * Lets HomePresenter deliver the fetched navigation list to its screen.
 */
package com.lorreto.newfuxiyun.ui.home

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.NavigationBean

interface HomeView : BaseView {
    fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean)
}
