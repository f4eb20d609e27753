/*
 * Callbacks the presenter uses to hand finished results to the screen, one per request: navigation
 * ids, library content and show-more content.
 */
package com.lorreto.newfuxiyun.ui.community

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean

interface CommunityView : BaseView {
    fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean)
    fun onFetchLibraryDataResult(libraryResultData: LibraryHomeBean)
    fun onShowMoreResult(showMoreBean: ShowMoreBean)
}
