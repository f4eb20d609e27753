/*
 * Connects the product screen's view to ProductModel: each method starts a model request with a
 * callback that forwards the result to the matching ProductView method on the main thread.
 */
package com.lorreto.newfuxiyun.ui.product

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.network.DataCallback

class ProductPresenter : BasePresenter<ProductView>() {
    private var model = ProductModel()

    fun getLibraryNavIdData() {
        model.run {
            getNaviIDData(object : DataCallback<NavigationBean> {
                override fun onResult(t: NavigationBean) {
                    view?.onFetchNavIdResult(t)
                }
            })
        }
    }

    fun getLibraryContentData(paramsNavId: Long) {
        model.run {
            getLibraryContentData(paramsNavId, object : DataCallback<LibraryHomeBean> {
                override fun onResult(t: LibraryHomeBean) {
                    // view is nullable, so a result that arrives after the view is detached is
                    // dropped without error.
                    view?.onFetchLibraryDataResult(t)
                }
            })
        }
    }

    fun getShowMoreContentData(paramsNavId: Long) {
        // The navigation id parameter is sent to the model as the topicId of the show-more
        // request.
        model.getHomeShowMoreContentData(paramsNavId, object : DataCallback<ShowMoreBean> {
            override fun onResult(t: ShowMoreBean) {
                view?.onShowMoreResult(t)
            }

        })
    }
}
