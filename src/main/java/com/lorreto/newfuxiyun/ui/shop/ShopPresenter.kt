/*
 * Forwards ShopView's three data requests to a ShopModel and passes each result to the matching
 * view callback. A result arrives only if the model calls back, and the null-safe view calls drop
 * it once view is null.
 */
package com.lorreto.newfuxiyun.ui.shop

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.network.DataCallback

class ShopPresenter: BasePresenter<ShopView>() {

    /**
     * One model per presenter, created together with it.
     */
    private var model: ShopModel = ShopModel()

    fun getMyData(params: String){
        model.getMyData(params,object : DataCallback<String>{
            override fun onResult(t: String) {
                view?.onFetchDataResult(t)
            }
        })
    }

    fun getAllCOllectData(collType: String,assetType: String,contentName: String){
        model.getAllCollectData(collType,assetType,contentName,object : DataCallback<AllCollectBean>{
            override fun onResult(t: AllCollectBean) {
                view?.onFetchAllCollectResult(t)
            }

        })
    }

    fun getJiFenData(){
        model.fetchSelsectJiFen(object :DataCallback<IntegralBean>{
            override fun onResult(t: IntegralBean) {
                view?.onFetchSellectJiFenResult(t)
            }
        })
    }


}
