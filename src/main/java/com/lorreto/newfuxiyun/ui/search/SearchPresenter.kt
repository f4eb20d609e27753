/*
 * Sends search requests to a SearchModel created at construction and forwards each result to the
 * attached SearchView.
 */
package com.lorreto.newfuxiyun.ui.search

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.SearchContentBean
import com.lorreto.newfuxiyun.network.DataCallback

class SearchPresenter : BasePresenter<SearchView>() {
    private val model: SearchModel
    fun searchData(keyword: String, asset_type: String) {
        model.searchData(keyword, asset_type, object : DataCallback<SearchContentBean> {
            override fun onResult(bean: SearchContentBean) {
                // When getView() returns null, the result is dropped.
                getView()?.onSearchDataResult(bean)
            }
        })
    }

    init {
        model = SearchModel()
    }
}
