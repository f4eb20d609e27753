package com.lorreto.newfuxiyun.ui.shoppingcart

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.network.DataCallback

/**
 * Presenter层，负责与 UI 交互以及处理业务逻辑
 */
class ShoppingCartPresenter  : BasePresenter<ShoppingCartView>() {
    private var model = ShoppingCartModel()

    fun getMessageData(params: String) {
        model.getMessageData(params, object : DataCallback<String> {
            override fun onResult(t: String) {
                // The result arrives during the getMessageData call; if view is null, it
                // is dropped without notice.
                view?.onFetchDataResult(t)
            }
        })
    }
}
