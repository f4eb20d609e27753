/*
 * Connects MyModel to the attached MyView. Each method forwards to the model and passes the result
 * to the matching view callback. getView() is null-checked at delivery, so a result is dropped
 * when no view is returned.
 */
package com.lorreto.newfuxiyun.ui.my

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.network.DataCallback

class MyPresenter:BasePresenter<MyView>(){
    private var model:MyModel = MyModel()

    fun getMyData(params:String){
        model.getMyData(params,object :DataCallback<String>{
            override fun onResult(t: String) {
                getView()?.onFetchDataResult(t)
            }
        })
    }
    /**
     * Arguments pass unchanged to the model, which builds the JSON request body from them.
     */
    fun getAllCOllectData(collType:String,assetType:String,contentName:String){
        model.getAllCollectData(collType,assetType,contentName,object :DataCallback<AllCollectBean>{
            override fun onResult(t: AllCollectBean) {
                getView()?.onFetchAllCollectResult(t)
            }
        })
    }
    fun getJiFenData(){
        model.fetchSelsectJiFen(object :DataCallback<IntegralBean>{
            override fun onResult(t: IntegralBean) {
                getView()?.onFetchSellectJiFenResult(t)
            }
        })
    }
}
