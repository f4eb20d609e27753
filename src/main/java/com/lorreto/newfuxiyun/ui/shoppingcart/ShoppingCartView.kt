/*
 * Receives the string that the presenter gets back from its model.
 */
package com.lorreto.newfuxiyun.ui.shoppingcart

import com.lorreto.newfuxiyun.base.BaseView

interface ShoppingCartView : BaseView {
    fun onFetchDataResult(t: String)
}
