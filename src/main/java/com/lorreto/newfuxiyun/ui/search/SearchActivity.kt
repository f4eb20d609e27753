/*
 * Runs a keyword search for resources and shows the paged results in a two-column staggered grid,
 * with a list of past keywords stored on the device shown above it. initData takes the keyword
 * from the launching intent and loads the stored history. initListener wires pull-to-refresh and
 * load-more, a text watcher that queries again on each edit, the IME search key that adds to the
 * history, and the history delete button. Every query goes through searchResultList, which reads
 * the shared fields page, resourceSearch and the type filters, then either replaces the result
 * list or appends to it.
 */
package com.lorreto.newfuxiyun.ui.search

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.ResourceListBean
import com.lorreto.newfuxiyun.bean.SearchContentBean
import com.lorreto.newfuxiyun.bean.StoreListBean
import com.lorreto.newfuxiyun.bean.search.ChoiceSearchRecordsBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommGridAdapter
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommListAdapter
import com.lorreto.newfuxiyun.ui.adapter.SpacesItemDecoration
import com.lorreto.newfuxiyun.ui.community.HisBean
import com.lorreto.newfuxiyun.ui.resources.adapter.PublicResourceAdapter
import com.lorreto.newfuxiyun.ui.search.adapter.HotSearchResultAdapter
import com.lorreto.newfuxiyun.ui.search.adapter.SearchHisRecordsAdapter
import com.lorreto.newfuxiyun.utils.NetworkUtil
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search.*

import java.util.regex.Pattern

/**
 * Serves as both the activity and its own SearchView, because createView returns this, so the
 * presenter's onSearchDataResult callback is handled here.
 */
class SearchActivity : BaseActivity<SearchView, SearchPresenter>(), SearchView, View.OnClickListener {
    private var TAG = "搜索"
    /**
     * Holds the trimmed text captured when the IME search key is pressed, and is used only to add
     * that text to the history.
     */
    private var searchText: String?=null
    private var edtSearchText: EditText?=null
    private var hotSearchResultAdapter: HotSearchResultAdapter?=null
    private var searchHisRecordsAdapter: SearchHisRecordsAdapter?=null
    private var homeRecommListAdapter: HomeRecommListAdapter?=null
    private var homeRecommGridAdapter: HomeRecommGridAdapter?=null
    private var decoration: SpacesItemDecoration?=null
    private var layout_header_back: LinearLayout?=null
    private var tv_header_title: TextView?=null
    private var closeTv: TextView?=null
    private var searchRecordsAdapter: SearchHisRecordsAdapter?=null
    /**
     * Filled only from the response in selectSearchRecords.
     */
    private var searchRecordList: List<ChoiceSearchRecordsBean.DataBean.PageDataListBean>?=null
    /**
     * Starts at 1 and is overwritten by data.pageSize from each matching response; onLoadMore
     * compares page against it before asking for more.
     */
    private var totalPages:Int?=1
    /**
     * A 1-based index sent as pageIndex; refresh and every text edit set it back to 1, and
     * load-more raises it by one.
     */
    private var page:Int = 1//页码
    private var commanyList = mutableListOf<StoreListBean.DataBean.PageDataListBean>()
    /**
     * Null until the first response; a page-1 response replaces it with the returned list, and
     * later pages are appended to it with addAll.
     */
    private var searchResultList: ArrayList<ResourceListBean.DataBean.PageDataListBean>?=null
    var searchResultadapter:PublicResourceAdapter?=null
    /**
     * Kept so the listener from an earlier page-1 rebuild can be removed before a new one is
     * added.
     */
    private var searchScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The in-memory keyword history, saved as a whole by onAddSearchHistoryResult; it may hold
     * duplicates, which are removed only when the history is displayed.
     */
    private var searchHisRecordsList: ArrayList<String>?=null
    /**
     * The keyword sent to the server; searchResultList calls trim on it with !!, so it must be set
     * before any query.
     */
    private var resourceSearch: String? = null
    /**
     * Nothing in this class assigns dealType, entrustType or resourceType, so each request sends
     * them as null.
     */
    private var dealType: String? = null
    private var entrustType: String? = null
    private var resourceType: String? = null

    private var contentDataList = mutableListOf<SearchContentBean.DataBean.PageDataListBean>()

    /**
     * Finds the header views, sets the title and registers this activity as the click handler for
     * back and close, which onClick then tells apart by view id.
     */
    override fun initView() {
        makeStatusBarTransparent(this)
        edtSearchText = findViewById(R.id.et_search_content)
        layout_header_back =findViewById(R.id.layout_header_back)
        tv_header_title = findViewById(R.id.tv_header_title)
        closeTv = findViewById(R.id.close)
        tv_header_title!!.setText("搜索")
        layout_header_back!!.setOnClickListener(this)
        closeTv!!.setOnClickListener(this)

    }
    override fun setContentView(): Int {
        return R.layout.activity_search
    }
    /**
     * A keyword from the intent starts a query before the history is read, so
     * getSearchHistoryResult sees resourceSearch as non-null and does not run its own
     * empty-keyword query.
     */
    override fun initData() {

        val intent = getIntent()
        if (intent.getStringExtra("keyWord") != null) {
            resourceSearch = intent.getStringExtra("keyWord")
            edtSearchText!!.setText(Editable.Factory.getInstance().newEditable(resourceSearch))
            searchResultList()
        }
        //history search
        searchHisRecordsList = ArrayList()
        // The empty list created just above must exist first: with no stored history it stays
        // empty, and onAddSearchHistoryResult adds to it with !!.
        getSearchHistoryResult()

    }

    override fun initListener() {
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // page is raised before the check. Example: with totalPages 3 and page 2, page becomes
            // 3 and page 3 is requested; the next pull makes page 4, and 3 >= 4 fails, so the code
            // only logs.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //数据加载
                page++
                if (totalPages!! >= page) {
                        Log.e(TAG,"上拉加载时候当前页数与总页数" + page + "/" + totalPages.toString())
                        searchResultList()
                } else {
                    Log.e(TAG,  "数据已全部加载完成!")
                }
                // Closes the footer after 2000 ms whether or not the request has returned.
                refreshLayout.finishLoadMore(2000)
            }

            // Setting page to 1 makes searchResultList clear the current list and rebuild the grid
            // from the first page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                page = 1
                searchResultList()
                mRecycler.smoothScrollToPosition(0);
                refreshLayout.finishRefresh(2000)
            }

        })

        edtSearchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each non-empty change sets page back to 1 and runs a new query; when the text
            // becomes empty, the method returns early and the old results stay on screen.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    return
                }
                // 输入含特殊字符时丢弃本次输入
                val filter = InputFilter { source: CharSequence, start1: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                    val matcher = Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(source.toString())

                    // Under the InputFilter contract, returning "" replaces the inserted
                    // characters with nothing, so the input is dropped, while returning null keeps
                    // the input as typed.
                    if (matcher.find()) {
                        ToastUtil.showToast("不支持特殊字符")
                        ""
                    } else {
                        null
                    }
                }

                // Typing switches the view from the history panel to the results.
                search_result.setVisibility(View.VISIBLE)
                searchRecords_ll.setVisibility(View.GONE)
                page = 1
                resourceSearch = s.toString()
                searchResultList()
                // setFilters replaces any filter already on the field, and the new filter applies
                // only to input after this change, not to the text that fired it.
                edtSearchText!!.setFilters(arrayOf(filter))
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // 搜索键事件
        edtSearchText!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchRecords_ll.visibility= View.GONE
                setEditTextInhibitInputSpeChat(edtSearchText!!)
                // Only non-empty trimmed text is added to the history, and repeats are added
                // again; pressing the key does not run a query itself, because the text watcher
                // already did so.
                searchText = edtSearchText!!.getText().toString().trim()
                if (searchText!!.isNotEmpty()) onAddSearchHistoryResult(searchText!!)
                true
            } else false
        }

        //删除
        delete_search_his.setOnClickListener(View.OnClickListener {
            // After the stored key is removed, getSearchHistoryResult reads an empty string, takes
            // its no-history branch and leaves the history panel hidden.
            searchRecords_ll.setVisibility(View.GONE)
            SpUtils.getInstance().remove("SEARCH_HIS_RECORD")
            Log.i("TTTA","searchHisRecordsList:" + searchHisRecordsList?.size)
            if(searchHisRecordsList!!.size>0){
                searchHisRecordsList!!.clear()
                getSearchHistoryResult()
            }
        })

    }


    /**
     * The list is cleared in place for page 1 before the request is sent, so a refresh empties the
     * current results even if the request later fails.
     */
    private fun searchResultList(){

        if (searchResultList!=null){
            if (searchResultList!!.size>0 && page == 1){
                searchResultList!!.clear()
            }
        }

        //根据关键词进行资源的筛选查询
        val resourceParams: MutableMap<String, Any?>
        resourceParams = HashMap()
        resourceParams["accountId"] = ""
        resourceParams["dealType"] = dealType
        resourceParams["entrustType"] = entrustType//null
        resourceParams["resourceType"] = resourceType//null
        resourceParams["feeType"] = ""
        resourceParams["isDown"] = "1"
        resourceParams["pageDataSize"] = 100
        resourceParams["pageIndex"] = page
        resourceParams["pageOrder"] = "field1;field2:1" //排序
        resourceParams["pageRows"] = 10
        // Throws if resourceSearch is still null; the trimmed keyword is sent as resourceSearch.
        resourceParams["resourceSearch"] = resourceSearch!!.trim() //搜索内容
        Log.e(TAG, "条件查询资源params: " + Gson().toJson(resourceParams))
        // The request runs on the io scheduler, and its result is delivered on the main thread so
        // the callbacks can update the views.
        Api.apiService.queryResource(HttpUtils.toRequestBody(Gson().toJson(resourceParams)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResourceListBean?> {

                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(resourceDataBean: ResourceListBean) {
                        Log.e(TAG, "条件查询资源: " + Gson().toJson(resourceDataBean))
                        if (resourceDataBean.getResultCode() == "00000000") {
                            // onLoadMore uses this value as the upper bound for page.
                            totalPages = resourceDataBean.data.pageSize
                            // The first page replaces the list wholesale, and later pages are
                            // appended to it.
                            val pageDataList = resourceDataBean.data.pageDataList as ArrayList<ResourceListBean.DataBean.PageDataListBean>?
                            if (page > 1 && searchResultList != null && searchResultadapter != null) {
                                // An empty or null later page leaves the list unchanged, and the
                                // return skips rebuilding the layout manager and adapter.
                                if (pageDataList != null) {
                                    searchResultList!!.addAll(pageDataList)
                                    searchResultadapter!!.notifyDataSetChanged()
                                }
                                return
                            }
                            // Reached for page 1, and for a later page when no adapter exists yet
                            // (for example, after an empty first page), so in both cases the
                            // response replaces the list.
                            searchResultList = pageDataList
                            // Every non-empty replacement creates a new layout manager, adapter
                            // and scroll listener.
                            if (searchResultList!!.size>0){
                                search_tips_rl.visibility = View.GONE
                                search_result.visibility = View.VISIBLE
                                val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                                mRecycler.setLayoutManager(staggeredGridLayoutManager)
                                searchResultadapter = PublicResourceAdapter(searchResultList!!)
                                mRecycler.setAdapter(searchResultadapter)
                                staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                                // Removing the previous listener stops listeners from piling up
                                // across refreshes, where each one would refer to a layout manager
                                // that has already been replaced.
                                searchScrollListener?.let { mRecycler.removeOnScrollListener(it) }
                                searchScrollListener = object : RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                        super.onScrollStateChanged(recyclerView, newState)
                                        // 重新分配瀑布流的列，避免滑动后错位
                                        staggeredGridLayoutManager.invalidateSpanAssignments()
                                    }
                                }
                                mRecycler.addOnScrollListener(searchScrollListener!!)
                                searchResultadapter!!.setOnItemClickListener(object : PublicResourceAdapter.onItemClickListener {
                                    override fun onItemClick(position: Int) {
                                    }
                                })
                            }else{
                                // An empty first page shows the tips view in place of the grid.
                                search_tips_rl.visibility = View.VISIBLE
                                search_result.visibility = View.GONE
                            }

                        } else {
                            ToastUtil.showToast("接口异常")
                        }
                    }

                    // Errors are only logged; the list and the views stay as they were.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: " + e.message)
                    }

                    override fun onComplete() {}
                })
    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun createView(): SearchView {
        return this
    }
    /**
     * Close clears the field, which the text watcher ignores because the text is now empty, hides
     * the results and shows the history panel only when stored history JSON exists.
     */
    override fun onClick(v: View?) {

        when(v?.getId()){
            R.id.layout_header_back->{
                finish()//当前界面
            }
            R.id.close->{
                findViewById<EditText>(R.id.et_search_content).setText(Editable.Factory.getInstance().newEditable(""))
                search_result.visibility= View.GONE
                if("" !=SpUtils.getInstance().getString("SEARCH_HIS_RECORD","")){
                    searchRecords_ll.visibility= View.VISIBLE
                }
            }
        }
    }

    /**
     * The presenter's callback replaces contentDataList when the result code matches and a list is
     * present, and changes the panels only when that list is empty.
     */
    override fun onSearchDataResult(result: SearchContentBean) {

        contentDataList.isEmpty()
        if ("00000000" == result.resultCode){
            if (result.data.pageDataList != null){
                contentDataList= result.data.pageDataList
                if (contentDataList==null || contentDataList.size<=0){
                    search_result.visibility= View.VISIBLE
                    searchRecords_ll.visibility= View.GONE
                }

            }
        }

    }

    /**
     * Adds the keyword to the in-memory list and rewrites the whole stored JSON; the displayed
     * history is not refreshed until getSearchHistoryResult runs again.
     */
    private fun onAddSearchHistoryResult(searchKeyword: String) {
        val hisBean = HisBean()
        searchHisRecordsList!!.add(searchKeyword)
        hisBean.setBeanLis(searchHisRecordsList)
        SpUtils.getInstance().put("SEARCH_HIS_RECORD", Gson().toJson(hisBean))

    }

    /**
     * Decodes the stored HisBean, removes duplicates with a LinkedHashSet that keeps the first
     * occurrence of each keyword, reverses the result and shows up to 14 entries. Example: stored
     * [a, b, a, c] becomes {a, b, c}, then [c, b, a].
     */
    private fun getSearchHistoryResult() {
        //获取记录
        val hisResult = SpUtils.getInstance().getString("SEARCH_HIS_RECORD", "")
        Log.i(TAG, "hisResult:" + hisResult)
        if (hisResult.length> 0) {
            val hisBean = Gson().fromJson(hisResult, HisBean::class.java)
            searchHisRecordsList = hisBean.getBeanLis()
            val set: Set<String> = LinkedHashSet<String>(searchHisRecordsList!!)
            val filterList = ArrayList(set)
            filterList.reverse() //倒序一下
            // subList is a view of filterList containing at most the first 14 entries, which are
            // the newest after the reverse.
            var dataList = filterList.subList(0, Math.min(filterList.size, 14))
            //展示搜索记录
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_search_history_records)
            // Turns off vertical scrolling for the history list.
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            searchHisRecordsAdapter = SearchHisRecordsAdapter(recyclerView.context, dataList)
            recyclerView.adapter = searchHisRecordsAdapter
            searchHisRecordsAdapter!!.setOnItemClickListener(object : SearchHisRecordsAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    resourceSearch = dataList[position]
                    // setText also passes through the text watcher registered in initListener,
                    // which sets page to 1 and runs a query.
                    edtSearchText!!.setText(Editable.Factory.getInstance().newEditable(dataList[position]))
                    searchResultList()
                }
            })
            search_result.visibility = View.VISIBLE
            searchRecords_ll.visibility = View.VISIBLE
        } else {
            //加载搜索内容数据
            if (resourceSearch == null) {
                resourceSearch = ""
                searchResultList()
            }
            search_result.visibility = View.VISIBLE
            searchRecords_ll.visibility = View.GONE

        }
        Log.e("搜素记录", "hisResult: " + Gson().toJson(hisResult))
    }

    /**
     * Posts the keyword together with the device IP, then reloads the server-side records in the
     * callback without checking success.
     */
    private fun addSearchRecords(keyWord: String) {
        OkGoHttpUtils.addSearchRecords(keyWord, NetworkUtil.getIPAddress(App.appContext)) { success, _, response ->
            Log.e(TAG, "添加搜索记录: $response")
            //查询搜索记录
            selectSearchRecords()
        }
    }

    /**
     * On a matching result code, data is parsed as an integer, and a count above zero shows the
     * success toast; any other count, or a code that does not match, shows the other toast.
     */
    private fun cleanSearchRecords(phoneIPAdress: String?) {
        OkGoHttpUtils.cleanSearchRecords(phoneIPAdress) { success, _, response ->
            Log.e(TAG, "清空搜索记录: $response")
            if (success) {
                val normalBean = Gson().fromJson(response, NormalBean::class.java)
                if (normalBean.resultCode == "00000000") {
                    val message = normalBean.data
                    if (Integer.parseInt(message) > 0) {
                        ToastUtil.showToast("清空成功")
                    } else {
                        ToastUtil.showToast( "登录后操作")
                    }
                } else {
                    ToastUtil.showToast("登录后操作")
                }
            }
        }
    }

    /**
     * On success with a matching result code, the server's page list replaces searchRecordList;
     * any other response leaves the field unchanged.
     */
    private fun selectSearchRecords() {
        if (searchRecordList != null) {
            searchRecordList!!.isEmpty()
        }
        OkGoHttpUtils.selectSearchRecords(NetworkUtil.getIPAddress(App.appContext)) { success, _, response ->
            Log.e(TAG, "查询搜索记录: $response")
            if (success) {
                val choiceSearchRecordsBean = Gson().fromJson(response, ChoiceSearchRecordsBean::class.java)
                if (choiceSearchRecordsBean.resultCode.equals("00000000")) {
                    searchRecordList = choiceSearchRecordsBean.data.pageDataList
                    searchRecordList!!.isEmpty()
                }
            }
        }
    }

    private fun setEditTextInhibitInputSpeChat(editText: EditText) {
    }
}
