/*
 * Connects the resources screen's view to its ProductModel, starting one request per method and
 * forwarding each result to the matching ProductView callback on the main thread. The view
 * reference is nullable, so results that arrive with no view attached are dropped.
 */
package com.lorreto.newfuxiyun.ui.resources

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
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

    /**
     * publishStatus is a display label such as "定价成功", not a code; the model translates it into
     * the status code list sent to the server.
     */
    fun selectAllConfirmRes(publishStatus: String, resourceName: String) {
        model.run {
            selectResourceTrade(
                publishStatus, resourceName,
                object : DataCallback<ResourceDataBean> {
                    override fun onResult(t: ResourceDataBean) {
                        view?.selectResourceTrade(t)
                    }
                })
        }
    }

    fun getShowMoreContentData(paramsNavId: Long) {
        model.getHomeShowMoreContentData(
            paramsNavId,
            object : DataCallback<ShowMoreBean> {
                override fun onResult(t: ShowMoreBean) {
                    view?.onShowMoreResult(t)
                }

            })
    }
}
