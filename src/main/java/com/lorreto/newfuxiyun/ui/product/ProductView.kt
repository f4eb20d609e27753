/*
 * Callbacks the product screen implements to receive network results from ProductPresenter, one
 * per request type, each invoked on the main thread.
 */
package com.lorreto.newfuxiyun.ui.product

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean

interface ProductView : BaseView {
    fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean)
    fun onFetchLibraryDataResult(libraryResultData: LibraryHomeBean)
    fun onShowMoreResult(showMoreBean: ShowMoreBean)

}
