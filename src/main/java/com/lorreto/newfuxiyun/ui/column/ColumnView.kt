/*
 * Lists the callbacks that ColumnPresenter calls, one for each kind of result bean that
 * ColumnModel returns.
 */
package com.lorreto.newfuxiyun.ui.column

import com.lorreto.newfuxiyun.base.BaseView
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean

interface ColumnView :BaseView {
    fun onFetchDataResult(data: RedTrueData)
    fun getColumnData(data: TopicIdBean)
    /**
     * Both the category search and the keyword-only search in ColumnPresenter deliver their
     * results here.
     */
    fun searchColumnDataToCategoryId(data: RedGeneMenuContent)
    fun searchColumnDataToYachang(data: YaCulturalBean)
    fun Chapter(mEpubChapterBean: EpubChapterBean)
    fun onFetchBookDetailsResult(result: BookDetailsBean)
}
