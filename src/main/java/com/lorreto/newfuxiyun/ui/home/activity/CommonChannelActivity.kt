/*
 * Shows a secondary channel screen. initData reads a topic name and numeric id from the launching
 * intent, sets the header and asks ColumnPresenter for the column content. The presenter answers
 * through onFetchDataResult, which flattens the returned ad groups into one redData row list plus
 * one title per group and hands both to a RedAdapter on the recycler. The click listener set in
 * initListener reads that same redData list by adapter position, so row order must match the
 * adapter's. A tap is routed by nav_type, next_type or asset_type to a column list, an exhibition
 * hall, a web link, a toast or a content screen.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.HomeBannerBean
import com.lorreto.newfuxiyun.bean.RedData
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.ui.column.ColumnPresenter
import com.lorreto.newfuxiyun.ui.column.ColumnView
import com.lorreto.newfuxiyun.ui.column.ContentColumnListActivity
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity
import com.lorreto.newfuxiyun.ui.home.adapter.RedAdapter
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2
import com.owen.tvrecyclerview.widget.TvRecyclerView2

class CommonChannelActivity : BaseActivity<ColumnView?, ColumnPresenter?>(), ColumnView, View.OnClickListener{
    lateinit var dataList: List<RedTrueData.DataBeanXX>
    val TAG = "副频道"
    /**
     * Captured by the adapter only when onFetchDataResult builds it, so a list set afterwards
     * through setBannerList does not reach an adapter that already exists.
     */
    private var bannerList: List<HomeBannerBean.DataBeanX.DataBean>? = null
    /**
     * Rows in display order, rebuilt as a fresh list on each successful result; the click handler
     * indexes it by adapter position.
     */
    private var redData : ArrayList<RedData>? = null
    /**
     * One entry per ad group, in group order, including groups whose data is null and so add no
     * rows.
     */
    private var title : ArrayList<String>? = null
    /**
     * Item count of the first ad group, or 0 when that group has no data; passed to the adapter.
     */
    private var adTypeSize = 0
    private var navId: String? = null
    private var navType: String? = null
    private var navName: String? = null
    private var navIcon : String? = null
    /**
     * JSON of the last ad group whose ad_type is "3". It stays null if no such group arrived, and
     * it is forwarded to the column list screen on a nav_type "0" tap.
     */
    var cloumnJson: String? = null
    /**
     * Parsed from the TopicValue extra and used as the presenter's request key.
     */
    private var tabNavId: Long? = null
    private var tabNavName: String? = null


    fun getBannerList(): List<HomeBannerBean.DataBeanX.DataBean>? {
        return bannerList
    }

    fun setBannerList(bannerList: List<HomeBannerBean.DataBeanX.DataBean>?) {
        this.bannerList = bannerList
    }

    /**
     * Builds rows according to each group's ad_type. Type "0" gives one view-type-1 row per item,
     * type "3" gives a single view-type-2 row carrying the whole item list, and any other type
     * adds only a title. Nothing changes unless the result code matches the fixed value and the
     * list is non-empty.
     */
    override fun onFetchDataResult(data: RedTrueData) {
        if (data.getResultCode() == "00000000" && data.getData() != null && data.getData().size > 0) {
            title = ArrayList<String>()
            redData = ArrayList<RedData>()
            if (data.getData() == null) return
            for (i in 0 until data.getData().size) {
                val adType = data.getData().get(i).ad_type
                title!!.add(data.getData().get(i).ad_name)
                if (data.getData().get(i).data == null) continue
                if (adType == "0") {
                    for (j in 0 until data.getData().get(i).data.size) {
                        // This local shadows the redData field, so the list itself is reached
                        // through this.redData below.
                        val redData = RedData()
                        if (data.getData().get(i).data.get(j).asset_type != "100") {
                            if (data.getData().get(i).data.get(j).asset_type == "3") {
                                if (data.getData().get(i).data.get(j).d3d != null) {
                                    redData.setTitle(data.getData().get(i).ad_name)
                                    redData.setTyped(data.getData().get(i).data.get(j).d3d.typed)
                                }
                            }
                        }
                        if (data.getData().get(i).data.get(j).asset_type == "3") {
                            if (data.getData().get(i).data.get(j).d3d != null) {
                                redData.setTitle(data.getData().get(i).ad_name)
                                redData.setTyped(data.getData().get(i).data.get(j).d3d.typed)
                            }
                        }
                        // Fields from here on are copied item by item. The title is set
                        // unconditionally a few lines down, so the earlier asset_type "3" branches
                        // only contribute the typed value.
                        redData.setText(data.getData().get(i).data.get(j).title)
                        redData.setViewType(1)
                        redData.setTitle(data.getData().get(i).ad_name)
                        redData.setImg(data.getData().get(i).data.get(j).cover)
                        redData.setAsset_id(data.getData().get(i).data.get(j).asset_id)
                        redData.setAsset_type(data.getData().get(i).data.get(j).asset_type)
                        // what a tap on the row reads: the column it opens, or the link it follows
                        redData.setNav_type(data.getData().get(i).data.get(j).nav_type)
                        redData.setNav_id(data.getData().get(i).data.get(j).nav_id)
                        redData.setNav_name(data.getData().get(i).data.get(j).nav_name)
                        redData.setTopic_id(data.getData().get(i).data.get(j).topic_id)
                        redData.setNext_type(data.getData().get(i).data.get(j).next_type)
                        redData.setNext_value(data.getData().get(i).data.get(j).next_value)
                        redData.setChapter_count(data.getData().get(i).data.get(j).chapter_count)
                        redData.setAllow_free(data.getData().get(i).data.get(j).allow_free)
                        // sell_type is left unset when the item has no sell_trategy.
                        if ((data.getData().get(i).data.get(j).sell_trategy != null)) {
                            redData.setSell_type(data.getData().get(i).data.get(j).sell_trategy.sell_type)
                        }
                        val ad_name = data.getData().get(i).ad_name
                        // A group whose name contains the marker text gets type "0"; any other
                        // group gets its index as text. As a result, the click handler's type "1"
                        // test picks out rows of the second group only.
                        if (ad_name.contains("隐藏")) {
                            redData.setType("0")
                        } else {
                            redData.setType("" + i)
                        }
                        // Groups at index 0 and 1 always use layout "1". From index 2 on, the
                        // layout follows the group's item count: 1 item gives "5", 2 give "4", 4
                        // or 8 give "2", 5 or 10 give "3", and any other count gives "1".
                        if (i >= 2) {
                            when (data.getData().get(i).data.size) {
                                1 -> redData.setLayoutType("5")
                                2 -> redData.setLayoutType("4")
                                4 -> redData.setLayoutType("2")
                                5, 10 -> redData.setLayoutType("3")
                                8 -> redData.setLayoutType("2")
                                else -> redData.setLayoutType("1")
                            }
                        } else {
                            redData.setLayoutType("1")
                        }
                        this.redData!!.add(redData)
                        // After the last item of a group at index 2 or later, a blank filler row
                        // (isNull "1", layout "3") is added when the count is odd and not 1. A
                        // 5-item group at index 3 thus yields 6 rows, while a 1-item group gets
                        // none. Filler rows carry no asset fields and shift the positions of all
                        // later rows.
                        if (i >= 2) {
                            if (j == data.getData().get(i).data.size - 1) {
                                if (data.getData().get(i).data.size % 2 == 1) {
                                    if (data.getData().get(i).data.size != 1) {
                                        val redData1 = RedData()
                                        redData1.setLayoutType("3")
                                        redData1.setIsNull("1")
                                        redData1.setViewType(1)
                                        redData1.setType("" + i)
                                        this.redData!!.add(redData1)
                                    }
                                }
                            }
                        }
                    }
                } else if (adType == "3") {
                    // The group becomes one row of view type 2 whose data is the group's full item
                    // list.
                    val redData = RedData()
                    redData.setData(data.getData().get(i).data)
                    redData.setLayoutType("1")
                    // Overwritten by each later group with ad_type "3".
                    cloumnJson = Gson().toJson(data.getData().get(i))
                    redData.setViewType(2)
                    this.redData!!.add(redData)
                }
                // Recomputed on every pass but always from group 0, so its value is the same after
                // any iteration.
                adTypeSize = data.getData().get(0).data?.size ?: 0
            }
            // The adapter receives the freshly built rows and titles, with navType and navIcon as
            // they stand.
            val adapter = RedAdapter(App.appContext, redData, title,bannerList,navType,navIcon,adTypeSize,cloumnJson,9)
            adapter.setDatas(redData)
            // If the layout has no recycler_menu view, the adapter is built but never attached.
            if (findViewById<TvRecyclerView2?>(R.id.recycler_menu) != null) {
                findViewById<TvRecyclerView2?>(R.id.recycler_menu)!!.addItemDecoration(MetroTitleItemDecoration(adapter))
                findViewById<TvRecyclerView2?>(R.id.recycler_menu)!!.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Both extras are put before the choice is made. Asset types "0", "2" and "4" each start their
     * own screen and return; every other value, including an empty string, falls through to
     * ContentDetailActivity.
     */
    private fun gotoContentDetails(currentAssetId: String, currentAssetType: String) {
        val intent = Intent()
        intent.putExtra("asset_id", currentAssetId)
        intent.putExtra("asset_type", currentAssetType)
        when (currentAssetType) {
            "0" -> {
                //点播
                intent.setClass(App.appContext, VideoActivity::class.java)
                startActivity(intent)
                return
            }

            "2" -> {
                //epub电子书
                intent.setClass(App.appContext, BookReadActivity::class.java)
                startActivity(intent)
                return
            }

            "4" -> {
                //pdf电子书
                intent.setClass(App.appContext, PDFReadActivity::class.java);
                startActivity(intent)
                return
            }
        }

        intent.setClass(App.appContext, ContentDetailActivity::class.java)
        startActivity(intent)
    }

    override fun getColumnData(data: TopicIdBean) {
        TODO("Not yet implemented")
    }

    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        TODO("Not yet implemented")
    }

    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        TODO("Not yet implemented")
    }

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }

    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }

    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    /**
     * The activity itself receives the presenter's callbacks.
     */
    override fun createView(): ColumnView {
        return this
    }

    override fun setContentView(): Int {
        return R.layout.activity_chennel
    }

    /**
     * Only the back header uses this activity as its click listener.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
    }

    /**
     * Requires a TopicValue extra that parses as a Long: a missing value fails at the !!, and a
     * non-numeric one makes toLong throw. Without extras nothing is requested and the list stays
     * empty.
     */
    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
             tabNavName = bundle.getString("TopicName")
             tabNavId = bundle.getString("TopicValue")!!.toLong()
            findViewById<TextView>(R.id.tv_header_title).text = tabNavName
            val presenter = getPresenter()
            presenter!!.getColumnContentData(tabNavId!!)
        }
    }

    override fun initListener() {
        // The !! means recycler_menu must exist in the layout by the time this runs.
        findViewById<TvRecyclerView2?>(R.id.recycler_menu)!!.setOnItemListener(object : SimpleOnItemListener2() {
            override fun onItemSelected(parent: TvRecyclerView2, itemView: View, position: Int) {
            }

            override fun onItemClick(parent: TvRecyclerView2, itemView: View, position: Int) {
                // The asset id may be replaced below by next_value when it is empty.
                var currentAssetId = redData!![position].asset_id
                val currentAssetType = redData!![position].asset_type
                Log.e("onItemClick", "0000currentAssetType: $currentAssetType")
                Log.e("onItemClick", "0000currentAssetId: $currentAssetId")
                // Rows of the second group take this branch, routed by nav_type: "0" opens the
                // column list with cloumnJson, "1" opens the exhibition hall, and any other value
                // does nothing.
                if (redData!![position].type == "1") {
                    val intent = Intent()
                    val bundle = Bundle()
                    if (redData!![position].nav_type == "0") {
                        Constant.module = "分类模块"
                        Constant.special = "分类"
                        bundle.putString("columnList", cloumnJson)
                        intent.setClass(App.appContext, ContentColumnListActivity::class.java)
                        //获取当前Item的索引值
                        intent.putExtra("currentIndex", position - 4)
                        intent.putExtra("navId", redData!![position].nav_id)
                        intent.putExtra("navName", redData!![position].getText())
                        intent.putExtra("topicId", redData!![position].getTopic_id());
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else if (redData!![position].nav_type == "1") {
                        // 对应数字展馆
                        intent.setClass(App.appContext, ExhibitionHallActivity::class.java)
                        intent.putExtra("TopicName", redData!![position].getText());
                        intent.putExtra("TopicValue", redData!![position].nav_id)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                } else {
                    // Positions 0 to 2 get one fixed pair of module labels. Any later row gets the
                    // other module label, with its own group title as special.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块"
                        Constant.special = "推荐"
                    } else {
                        Constant.module = "专题模块"
                        Constant.special = redData!![position].title
                    }

                    val intent = Intent()
                    // Rows with no asset_id fall back to next_value, so a web-link row with
                    // next_type "1" also carries its URL as asset_id.
                    if (TextUtils.isEmpty(currentAssetId)) {
                        currentAssetId = redData!![position].next_value
                    }
                    intent.putExtra("asset_id", currentAssetId)
                    intent.putExtra("asset_type", currentAssetType)
                    Log.e("onItemClick", "1111currentAssetType: $currentAssetType")
                    Log.e("onItemClick", "1111currentAssetId: $currentAssetId")
                    // With no asset_type, next_type decides. "0" goes through gotoContentDetails
                    // with an empty type, which lands on ContentDetailActivity. "1" opens the web
                    // link, with next_value as the URL and nav_name as the caption. "3" only shows
                    // nav_name as a toast, and "100" or any other value does nothing.
                    if (TextUtils.isEmpty(currentAssetType)) {
                        if (redData!![position].next_type == "0") {
                            gotoContentDetails(currentAssetId!!, currentAssetType ?: "")
                            return
                        } else if (redData!![position].next_type == "1") {
                            intent.setClass(App.appContext, WebLinkActivity::class.java)
                            intent.putExtra("isWelcome", false)
                            intent.putExtra("webLink_url", redData!![position].next_value)
                            intent.putExtra("around_txt", redData!![position].nav_name)
                            startActivity(intent)
                        } else if (redData!![position].next_type == "3") {
                            ToastUtil.showToast(redData!![position].nav_name)
                        } else if (redData!![position].next_type == "100") {
                        }
                    } else {
                        // A row with an asset_type goes straight to the type-based dispatch; for
                        // example, type "2" with id "42" opens BookReadActivity with those two
                        // extras.
                        gotoContentDetails(currentAssetId!!, currentAssetType!!)
                    }
                }
            }
        })
    }

    /**
     * The back header is the only view this listener is set on, so tapping it closes the screen.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.layout_header_back) {
            finish()
        }
    }
}
