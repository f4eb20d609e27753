/*
 * Callbacks through which MyPresenter hands each MyModel result to the screen.
 */
package com.lorreto.newfuxiyun.ui.my

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean

interface MyView:BaseView{
    fun onFetchDataResult(t:String)
    fun onFetchAllCollectResult(result: AllCollectBean)
    fun onFetchSellectJiFenResult(result: IntegralBean)
}
