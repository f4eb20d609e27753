/*
 * Hands params to dataCallback on the caller's thread before getMessageData returns; nothing is
 * fetched or stored.
 */
package com.lorreto.newfuxiyun.ui.shoppingcart

import com.lorreto.newfuxiyun.network.DataCallback

class ShoppingCartModel {
    /**
     * 将传入的参数原样回调
     */
    fun getMessageData(params: String, dataCallback: DataCallback<String>) {
        dataCallback.onResult(params)
    }
}
