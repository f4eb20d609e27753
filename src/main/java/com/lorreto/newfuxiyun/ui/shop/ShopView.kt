/*
 * Callbacks through which ShopPresenter delivers echoed text, AllCollectBean data and IntegralBean
 * data to the screen.
 */
package com.lorreto.newfuxiyun.ui.shop

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean

interface ShopView: BaseView {

    fun onFetchDataResult(t: String)

    fun onFetchAllCollectResult(result: AllCollectBean)

    fun onFetchSellectJiFenResult(result: IntegralBean)



}
