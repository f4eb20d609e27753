/*
 * Passes column, category search, cultural search, e-book chapter and book detail requests from
 * the screen to a ColumnModel, and hands each result to the attached ColumnView. Each public
 * method forwards its arguments to the model along with an anonymous DataCallback. That callback's
 * onResult passes the typed bean to one matching view method. The view is read with a safe call
 * when the callback fires, so a result that arrives while view is null is dropped.
 */
package com.lorreto.newfuxiyun.ui.column

import com.lorreto.newfuxiyun.base.BasePresenter
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.network.DataCallback

class ColumnPresenter : BasePresenter<ColumnView>() {
    /**
     * One model instance is created with the presenter and serves every request it makes.
     */
    private val model = ColumnModel()

    fun getColumnContentData(
        paramsNavId: Long
    ){
        model.getColumnContentData(paramsNavId,
            object: DataCallback<RedTrueData>{
                override fun onResult(t: RedTrueData) {
                    // The view is looked up only when the callback runs, not when the request is
                    // made.
                    view?.onFetchDataResult(t)
                }
            })
    }

    fun getColumnData(
        topicId: String
    ){
        model.getColumnData(topicId,
            object: DataCallback<TopicIdBean>{
                override fun onResult(t: TopicIdBean) {
                    view?.getColumnData(t)
                }
            })
    }

    /**
     * If the caller leaves them out, content is an empty string and typed is "-1"; both go to the
     * model unchanged.
     */
    fun searchColumnDataToCategoryId(
        pageRows: Int,
        pageIndex: Int,
        categoryId: String,
        cateType: String,
        content: String? = "",
        typed: String = "-1"
    ){
        model.searchColumnDataToCategoryId(pageRows,pageIndex,categoryId,cateType,content,typed,
            object : DataCallback<RedGeneMenuContent>{
                override fun onResult(t: RedGeneMenuContent) {
                    view?.searchColumnDataToCategoryId(t)
                }
            })
    }

    /**
     * This search takes no categoryId or typed value, yet its results go to the same view method
     * as searchColumnDataToCategoryId. The view therefore cannot tell which of the two searches
     * produced a result.
     */
    fun searchColumnDataToCategoryId4search(
        pageRows: Int,
        pageIndex: Int,
        cateType: String,
        content: String = ""
    ){
        model.searchColumnDataToCategoryId4search(pageRows,pageIndex,cateType,content,
            object : DataCallback<RedGeneMenuContent>{
                override fun onResult(t: RedGeneMenuContent) {
                    view?.searchColumnDataToCategoryId(t)
                }
            })
    }


    fun searchColumnDataToYachang(
        content: String
    ){
        model.searchColumnDataToYachang(content,
            object : DataCallback<YaCulturalBean>{
                override fun onResult(t: YaCulturalBean) {
                    view?.searchColumnDataToYachang(t)
                }
            })
    }

    /**
     * des:获取电子书章节数据
     */
    fun fetchEpubChapterBeanData(assetId: Long, assetType:String) {
        // The callback is passed by position after named arguments. This compiles only while
        // assetId and assetType stay in their declared positions in the model method.
        model.fetchEpubChaptersBeanData(
            assetId = assetId,
            assetType = assetType,
            object : DataCallback<EpubChapterBean> {
                override fun onResult(t: EpubChapterBean) {
                    view?.Chapter(t)
                }
            }
        )
    }


    /**
     * des:获取书籍详情数据
     */
    fun fetchBookDetailsData(assetId: Long, assetType:String) {
        model.fetchBookDetailsData(
            assetId = assetId,
            assetType = assetType,
            object : DataCallback<BookDetailsBean> {
                override fun onResult(t: BookDetailsBean) {
                  // Detail results go to their own view method, separate from the chapter data
                  // above.
                  view?.onFetchBookDetailsResult(t)
                }
            }
        )
    }
}
