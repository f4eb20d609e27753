/*
 * Connects CommunityModel to the attached CommunityView. Each public method starts one model
 * request and forwards its result to the matching view callback.
 */
package com.lorreto.newfuxiyun.ui.community

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.network.DataCallback

class CommunityPresenter : BasePresenter<CommunityView>() {
    private var model: CommunityModel = CommunityModel()
    fun getLibraryNavIdData() {
        model?.getNaviIDData(object : DataCallback<NavigationBean> {
            override fun onResult(t: NavigationBean) {
               // getView() may return null once the view is detached, and the safe call then drops
               // the result without notice.
               getView()?.onFetchNavIdResult(t)
            }

        })
    }

    fun getLibraryContentData(paramsNavId: Long) {
        model?.getLibraryContentData(paramsNavId, object : DataCallback<LibraryHomeBean>{
            override fun onResult(t: LibraryHomeBean) {
                getView()?.onFetchLibraryDataResult(t)
            }
        })
    }

    /**
     * The value is sent as topicId in the body of the show-more request.
     */
    fun getShowMoreContentData(paramsNavId: Long) {
        model?.getHomeShowMoreContentData(paramsNavId, object : DataCallback<ShowMoreBean>{
            override fun onResult(t: ShowMoreBean) {
                getView()?.onShowMoreResult(t)
            }

        })

    }
}
