/*
 * Callbacks the resources screen implements to receive results from its presenter, one per result
 * type, each called on the main thread.
 */
package com.lorreto.newfuxiyun.ui.resources

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean

interface ProductView : BaseView {
    fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean)
    fun selectResourceTrade(resourceDataBean: ResourceDataBean)
    fun onShowMoreResult(showMoreBean: ShowMoreBean)

}
