package com.lorreto.newfuxiyun.ui.product

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.homepage.HomeNavigateBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean

/**
 * Called on the main thread with successful responses. No method is called when a request fails.
 */
interface ProductView : BaseView {
    fun onFetchNavIdResult(mHomeNavigateBean: HomeNavigateBean)
    fun onFetchLibraryDataResult(libraryResultData: LibraryHomeBean)
    fun onShowMoreResult(showMoreBean: ShowMoreBean)

}
