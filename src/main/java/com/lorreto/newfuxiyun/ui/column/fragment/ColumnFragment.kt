/*
 * Shows one navigation tab's content as a grid of rows in a TV recycler view, and opens the
 * matching screen when a row is clicked. newInstance stores the tab's nav id and page index in the
 * arguments. initData reads them and asks the presenter for the tab's content, and
 * onFetchDataResult flattens the returned sections into RedData rows, choosing a layout per row
 * and padding odd sections. When a section holds a banner entry, the adapter is built only after a
 * second request for that banner topic returns; otherwise it is built at once. Clicks index
 * redData by adapter position, which lines up because the adapter is given that same list.
 */
package com.lorreto.newfuxiyun.ui.column.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.ContentData
import com.lorreto.newfuxiyun.bean.ContentTrueData
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.HomeBannerBean
import com.lorreto.newfuxiyun.bean.RedData
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.ui.adapter.ColumnContentAdapter
import com.lorreto.newfuxiyun.ui.adapter.SpacesItemDecoration
import com.lorreto.newfuxiyun.ui.column.ColumnPresenter
import com.lorreto.newfuxiyun.ui.column.ColumnView
import com.lorreto.newfuxiyun.ui.column.ContentColumnListActivity
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity
import com.lorreto.newfuxiyun.ui.column.YaContentColumnListActivity
import com.lorreto.newfuxiyun.ui.home.HomeFragment
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.ExhibitionHallActivity
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity
import com.lorreto.newfuxiyun.ui.home.activity.WebLinkActivity
import com.lorreto.newfuxiyun.ui.home.adapter.RedAdapter
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel4Home
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2
import com.owen.tvrecyclerview.widget.TvRecyclerView2
import java.io.Serializable

/**
 * createView hands the fragment itself over as the ColumnView, and onFetchDataResult is where it
 * takes in the tab's content.
 */
class ColumnFragment : BaseFragment<ColumnView, ColumnPresenter>(), ColumnView {

    /**
     * Set in initView from R.id.tv_home_red. initListener dereferences it with !!, so initView
     * must run first, while the banner callback checks it for null because the view may be gone by
     * then.
     */
    private var tv_red: TvRecyclerView2? = null
    private var sharedViewReadyModel: SharedViewModel4Home? = null
    lateinit var contentDataList: List<ContentData>
    private var title: ArrayList<String>? = null
    private var decoration: SpacesItemDecoration? = null
    private var columnContentAdapter: ColumnContentAdapter? = null
    /**
     * Flattened rows, one per section item plus padding rows and whole-list rows. Rebuilt on each
     * successful result and read by position on every click.
     */
    private var redData: ArrayList<RedData>? = null
    private var tabNavId: Long? = null
    private var tabNavName: String? = null
    private var moreTitle: String? = null
    lateinit var dataList: List<RedTrueData.DataBeanXX>
    private var categoryId: String? = null
    private var assetsContentList = mutableListOf<ContentTrueData.DataBeanXX>()
    private var contentNavId: String? = null
    var index = 0 //这个是viewpager划过的位置
    /**
     * Last trimmed value seen from the shared view model. It starts at a fixed value, so the first
     * emission scrolls the list only if it differs from that value.
     */
    private var lastData: String = "102"
    private var navId: String? = null
    private var navIcon: String? = null
    private var navType: String? = null
    private var navName: String? = null
    /**
     * Item count of the first section, or 0 when that section's data is null. Passed to
     * RedAdapter.
     */
    private var adTypeSize = 0
    var bannerList = mutableListOf<HomeBannerBean.DataBeanX.DataBean>()
    /**
     * Asset ids of items whose asset type is "100". Only the first one is requested as the banner
     * topic.
     */
    var bannerStringList = mutableListOf<String>()
    /**
     * JSON of the last section with ad type "3". It is handed to RedAdapter, and on column clicks
     * it goes to the column list screen under "columnList".
     */
    var cloumnJson: String? = null


    companion object {
        /**
         * The casts require the nav bean to be Serializable and the listener to be Parcelable,
         * otherwise they throw ClassCastException. Of the four arguments, initData in this class
         * reads back only the nav id and the index.
         */
        fun newInstance(params: NavigationBean.DataBean, index: Int, data: HomeFragment.OnViewPagerSetCurrentListener): ColumnFragment {
            val fragment = ColumnFragment()
            val arguments = Bundle()
            arguments.putSerializable("HOME_CONTENT_NAVID_LIST", params as Serializable)
            arguments.putString("HOME_CONTENT_NAVID", params.nav_id)
            arguments.putParcelable("VPLISTENER", data as Parcelable)
            arguments.putInt("index", index)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun initView(view: View) {
        tv_red = view.findViewById(R.id.tv_home_red)
        // Scoped to the activity, so every fragment of that activity that asks for
        // SharedViewModel4Home gets the same instance and observes the same value.
        sharedViewReadyModel = ViewModelProvider(requireActivity())[SharedViewModel4Home::class.java]
        // The new value is trimmed before it is compared and stored. Any change scrolls the
        // list back to the top, and the cast requires tv_red to use a MetroGridLayoutManager.
        sharedViewReadyModel?.getData()?.observe(viewLifecycleOwner, {
            if (lastData != it.trim()) {
                lastData = it.trim()
                //滚动回顶部
                val layoutManager: MetroGridLayoutManager =( tv_red?.getLayoutManager() as MetroGridLayoutManager)
                layoutManager.smoothScrollToPosition(tv_red,RecyclerView.State(),0)
            }
        })
    }

    override fun initListener() {
        // Selection changes are ignored. A click routes by the row fields that onFetchDataResult
        // copied from the response item.
        tv_red!!.setOnItemListener(object : SimpleOnItemListener2() {
            override fun onItemSelected(
                parent: TvRecyclerView2,
                itemView: View,
                position: Int
            ) {
            }

            override fun onItemClick(
                parent: TvRecyclerView2,
                itemView: View,
                position: Int
            ) {
                // asset_id may be replaced further down by next_value when it is empty.
                var currentAssetId = redData!![position].asset_id
                var currentAssetType = redData!![position].asset_type

                // For image rows, type holds the row's section index as text, or "0" for marked
                // sections. So "1" picks out rows of the second section for the column-or-hall
                // branch, and all other rows take the asset branch.
                val next_type = redData!![position].type    // 判断是不是能跳内容
                Constant.Log_Seconed = redData!![position].title    // 第二级日志
                // Without the stored login flag, every click opens LoginActivity and nothing else
                // happens.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (next_type == "1") {
                        val intent = Intent()
                        val bundle = Bundle()
                        // nav_type "0" opens a column list and "1" opens an exhibition hall. Any
                        // other nav_type does nothing.
                        if (redData!![position].nav_type.equals("0")) {
                            Constant.module = "分类模块"
                            Constant.special = "分类"
                            bundle.putString("columnList", cloumnJson)
                            // Constant.channel picks between the two column list screens, and both
                            // receive the same extras.
                            if (Constant.channel.equals("雅昌文化")) {
                                Log.e("内容分类","示例渠道")
                                intent.setClass(App.appContext, YaContentColumnListActivity::class.java)
                            } else {
                                Log.e("内容分类","普通")
                                intent.setClass(App.appContext, ContentColumnListActivity::class.java)
                            }
                            // The list screen receives the click position minus 4 as its current
                            // index, e.g. a click at position 6 sends 2.
                            intent.putExtra("currentIndex", (position - 4))
                            intent.putExtra("navId", redData!![position].nav_id)
                            intent.putExtra("navName", redData!![position].text)
                            intent.putExtra("topicId", redData!![position].topic_id)
                            intent.putExtras(bundle)
                            startActivity(intent)

                        } else if (redData!![position].nav_type.equals("1")) {
                            intent.setClass(App.appContext, ExhibitionHallActivity::class.java)//展厅
                            intent.putExtra("TopicName", redData!![position].text)
                            intent.putExtra("TopicValue", redData!![position].nav_id)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }

                    } else {//跳转
                        // Positions 0 to 2 are tagged as the recommendation module. Any later
                        // position is tagged as the topic module, using the row's section title as
                        // the special.
                        if (position in 0..2) {
                            Constant.module = "推荐模块"
                            Constant.special = "推荐"
                        } else {
                            Constant.module = "专题模块"
                            Constant.special = redData!![position].title
                        }

                        val intent = Intent()
                        // Rows without an asset id fall back to next_value, which then serves as
                        // the id passed to the detail screens.
                        if (TextUtils.isEmpty(currentAssetId)) {
                            currentAssetId = redData!![position].next_value
                        }
                        intent.putExtra("asset_id", currentAssetId)
                        intent.putExtra("asset_type", currentAssetType)
                        Log.e(
                            "onItemClick",
                            "1111currentAssetType: $currentAssetType"
                        )
                        Log.e("onItemClick", "1111currentAssetId: $currentAssetId")

                        // With no asset type, next_type decides. "0" goes through
                        // gotoContentDetails, where the empty type falls to ContentDetailActivity.
                        // "1" opens next_value as a web page, "3" shows nav_name as a toast, and
                        // "100" or any other value does nothing.
                        if (TextUtils.isEmpty(currentAssetType)) {
                            if (redData!![position].next_type != null) {

                                if (redData!![position].next_type.equals("0")) {//jump
                                    gotoContentDetails(currentAssetId, currentAssetType)
                                } else if (redData!![position].next_type.equals("1")) {//跳转三方平台   跳转h5页面
                                    intent.setClass(App.appContext, WebLinkActivity::class.java)
                                    intent.putExtra("isWelcome", false)
                                    intent.putExtra("webLink_url", redData!![position].next_value)
                                    intent.putExtra("around_txt", redData!![position].nav_name)
                                    startActivity(intent)
                                } else if (redData!![position].next_type.equals("3")) {//暂无链接
                                    ToastUtil.showToast(redData!![position].nav_name)
                                } else if (redData!![position].next_type.equals("100")) {//暂无链接

                                }
                            }
                        } else {
                            // A non-empty asset type goes straight to the screen for that type,
                            // e.g. "4" opens PDFReadActivity.
                            gotoContentDetails(currentAssetId, currentAssetType)
                        }
                    }
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }

            }
        })
    }

    /**
     * 根据资源类型跳转到对应页面 * @param currentAssetType  资源类型0：视频；2：图书；4：PDF；其他：详情页
     */
    private fun gotoContentDetails(currentAssetId: String, currentAssetType: String) {
        val intent = Intent()
        intent.putExtra("asset_id", currentAssetId)
        intent.putExtra("asset_type", currentAssetType)
        // Both extras are set whatever the target, so each screen reads the same asset_id and
        // asset_type keys. An empty or unlisted type, such as "" or "3", lands on
        // ContentDetailActivity.
        when (currentAssetType) {
            "0" -> intent.setClass(App.appContext, VideoActivity::class.java)//"视频"
            "2" -> intent.setClass(App.appContext, BookReadActivity::class.java)//"图书"
            "4" -> intent.setClass(
                App.appContext, PDFReadActivity::class.java
            ) //"PDF"
            else -> intent.setClass(App.appContext, ContentDetailActivity::class.java)//其他
        }
        startActivity(intent)
    }

    override fun initData() {
        //-----------------------------ViewPager分类加载对应的内容--------------------------
        val arguments = arguments
        // The arguments come from newInstance. Missing arguments throw on !!, and a nav id that is
        // not numeric throws in toLong.
        index = arguments!!.getInt("index")
        contentNavId = arguments.getString("HOME_CONTENT_NAVID")
        presenter!!.getColumnContentData(contentNavId!!.toLong())

    }

    override fun onFetchDataResult(data: RedTrueData) {
        Logger.i("首页:" + Gson().toJson(data))
        // Only a success code with at least one section rebuilds the rows. Any other response
        // leaves the current list and adapter as they were.
        if (data.resultCode == "00000000" && data.data != null && data.data.size > 0) {
            // Both lists are replaced on each success, so rows from an earlier result are dropped
            // rather than appended to.
            title = ArrayList()
            redData = ArrayList()
            if (data.data == null) {
                return
            }
            for (i in data.data.indices) {
                val ad_type: String = data.data[i].ad_type

                //获取栏目名称
                title!!.add(data.data[i].ad_name)

                //解析数据
                if (data.data[i].data == null) {
                    // A section with null data adds no rows, and the loop moves on to the next
                    // section.
                    continue
                }
                // Image sections (ad type "0") give one row per item. Ad type "3" gives a single
                // row holding the whole item list. Any other ad type adds no rows.
                if (ad_type == "0") {//图片
                    for (j in data.data[i].data.indices) {
                        val redData1 = RedData()
                        // Items with asset type "100" also record their asset id as a banner topic
                        // id. They are still turned into ordinary rows below.
                        if (data.data[i].data[j].asset_type.equals("100")) {
                            val banner_id = data.data[i].data[j].asset_id
                            bannerStringList.add(banner_id)

                        } else if (data.data[i].data[j].asset_type.equals("3") && data.data[i].data[j].d3d != null) {//查询到uuid
                            redData1.title = data.data[i].ad_name
                            redData1.typed = data.data[i].data[j].d3d.typed
                        }

                        if (data.data[i].data[j].asset_type.equals("3") && data.data[i].data[j].d3d != null) {//查询到uuid
                            redData1.title = data.data[i].ad_name
                            redData1.typed = data.data[i].data[j].d3d.typed
                        }

                        //--------------------------------------------------------------------
                        //获取标题名称
                        redData1.text = data.data[i].data[j].title
                        // viewType 1 marks per-item rows, including padding rows. viewType 2 marks
                        // the whole-list rows built for ad type "3".
                        redData1.viewType = 1
                        redData1.title = data.data[i].ad_name
                        //1----------------图片地址---------
                        redData1.img = data.data[i].data[j].cover
                        //2----------------跳转链接---------
                        redData1.asset_id = data.data[i].data[j].asset_id
                        redData1.asset_type = data.data[i].data[j].asset_type
                        // what a tap on the row reads: the column it opens, or the link it follows
                        redData1.nav_type = data.data[i].data[j].nav_type
                        redData1.nav_id = data.data[i].data[j].nav_id
                        redData1.nav_name = data.data[i].data[j].nav_name
                        redData1.topic_id = data.data[i].data[j].topic_id
                        redData1.next_type = data.data[i].data[j].next_type
                        redData1.next_value = data.data[i].data[j].next_value
                        redData1.chapter_count = data.data[i].data[j].chapter_count
                        redData1.allow_free = data.data[i].data[j].allow_free
                        if (data.data[i].data[j].sell_trategy != null) {
                            redData1.sell_type =
                                data.data[i].data[j].sell_trategy.sell_type //资产售卖属性1：售卖；0：免费
                        }
                        //------------------------------------------------------------------------
                        if (data.data[i].ad_name.contains("隐藏")) {
                            redData1.type = "0"
                        } else {
                            redData1.type = "" + i
                        }


                        // The first two sections always use layout "1". Later sections pick a
                        // layout from their item count: for example, 5 items give "3", 8 items
                        // give "2", and 7 items fall to the default "1".
                        if (i < 2) {
                            redData1.layoutType = "1"//1/2/3平排
                        } else { //topData
                            val size = data.data[i].data.size //获取当前栏目的条数，来展示不同的布局结构样式
                            val layoutType = when (size) {
                                1 -> "5" //  1大
                                2 -> "4" //  2小
                                4 -> "2" //  3平排  3列
                                5 -> "3" //  2列倒1  2列
                                8 -> "2" //  3平排  3列
                                10 -> "3" // 2列倒1  2列
                                else -> "1" //默认  3平排  3列
                            }
                            redData1.layoutType = layoutType
                        }
                        redData!!.add(redData1)
                        // Later sections with an odd item count above 1 get one empty padding row
                        // after their last item, so 5 items become 6 rows. A single-item section
                        // and the first two sections are never padded.
                        if (i >= 2 && j == data.data[i].data.size - 1 && data.data[i].data.size % 2 == 1 && data.data[i].data.size != 1) {
                            val redData2 = RedData()
                            //判断是否需要补充1个图片
                            redData2.layoutType = "3"
                            redData2.isNull = "1"
                            redData2.viewType = 1
                            redData2.type = "" + i
                            redData!!.add(redData2)
                        }
                    }
                } else if (ad_type == "3") {
                    // The row keeps the section's whole item list for the adapter. The section's
                    // JSON replaces cloumnJson, so with several such sections the last one wins.
                    val redData1 = RedData()
                    redData1.data = data.data[i].data
                    redData1.layoutType = "1"
                    cloumnJson = Gson().toJson(data.data[i])
                    redData1.viewType = 2
                    redData!!.add(redData1)

                }

                // Reassigned on every pass of the loop, but always read from the first section, so
                // the final value is that section's item count or 0.
                adTypeSize = (data.data[0] as RedTrueData.DataBeanXX).data?.size ?: 0
            }
            // bannerList is emptied before the possible refill, so banners from an earlier result
            // are not shown twice.
            bannerList.clear()

            // When a banner id exists, the adapter is built only inside the topic request
            // callback, after the banner list has been filled from the first collected id when the
            // request succeeds. By then
            // the view may be gone, hence the null check on tv_red.
            if (bannerStringList.size > 0) {
                val params = HashMap<String, String>()
                params["topicId"] = bannerStringList[0]
                HttpUtils.getRequestFXY4post("api/data/topic", params) { status: Boolean, response: String ->
                    Logger.i("banner：$response")
                    // On a failed request, the adapter is still built, just with an empty banner
                    // list.
                    if (status) {
                        val bean = Gson().fromJson(response, HomeBannerBean::class.java)
                        bannerList.addAll(bean.data.data)
                    }
                    val redAdapter = RedAdapter(
                        App.appContext,
                        redData,
                        title,
                        bannerList,
                        navType,
                        navIcon,
                        adTypeSize,
                        cloumnJson,
                        index
                    )
                    redAdapter.setDatas(redData)
                    if (tv_red != null) {
                        tv_red!!.addItemDecoration(MetroTitleItemDecoration(redAdapter)) //添加标题装饰栏
                        tv_red!!.adapter = redAdapter
                        redAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                // Without a banner id, the adapter is built at once with the empty banner list,
                // and the same decoration and adapter are set on tv_red.
                val redAdapter = RedAdapter(
                    App.appContext,
                    redData,
                    title,
                    bannerList,
                    navType,
                    navIcon,
                    adTypeSize,
                    cloumnJson,
                    index
                )
                redAdapter.setDatas(redData)
                if (tv_red != null) {
                    tv_red!!.addItemDecoration(MetroTitleItemDecoration(redAdapter)) //添加标题装饰栏
                    tv_red!!.adapter = redAdapter
                    redAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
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

    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }

    /**
     * Creates a new presenter for each fragment instance; initData calls it through presenter!!.
     */
    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    /**
     * The fragment itself serves as the ColumnView.
     */
    override fun createView(): ColumnView {
        return this
    }

    /**
     * The layout must contain R.id.tv_home_red, which initView looks up and initListener
     * dereferences.
     */
    override fun setContentView(): Int {
        return R.layout.fragment_resist
    }

}
