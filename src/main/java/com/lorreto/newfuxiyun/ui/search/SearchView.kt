/*
 * Contract through which the presenter hands search results to the screen.
 */
package com.lorreto.newfuxiyun.ui.search

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.SearchContentBean

interface SearchView : BaseView {
    fun onSearchDataResult(bean: SearchContentBean)
}
