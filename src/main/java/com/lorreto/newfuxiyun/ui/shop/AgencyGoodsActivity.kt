/*
 * Shows a two-column grid of six recommended items, a search box and an area picker, under a fixed
 * header title. onCreate inflates the layout and calls initView. initView binds the views and
 * wires the click listener, then calls initData to fill the grid and getCityPicher to build the
 * picker. getCityPicher must run before any tap on the area label, because onClick calls show on
 * mCP, which is only assigned there. Picking an area writes the chosen province into that same
 * label.
 */
package com.lorreto.newfuxiyun.ui.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemBean
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommGridAdapter
import com.lorreto.newfuxiyun.ui.adapter.SpacesItemDecoration
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity
import com.lljjcoder.citypickerview.widget.CityPicker

class AgencyGoodsActivity: AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned only in getCityPicher; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCP: CityPicker

    private var edtSearchText: EditText? = null
    private var searchText: String? = null
    private var tv_header_title: TextView? = null
    private var homeRecommGridAdapter: HomeRecommGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_partner)
        initView()
    }

    fun initView() {
        edtSearchText = findViewById(R.id.edtSearchText)
        tv_header_title = findViewById(R.id.tv_header_title)
        tv_header_title!!.text = "代理商品"
        // Both the back button and the area label go to onClick, which tells them apart by view
        // id.
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.select_area_address).setOnClickListener(this)
        initData()
        getCityPicher()
    }


    fun initData() {
        // A grid with two spans whose scroll checks are overridden, so the list scrolls up and
        // down but never sideways.
        val manager = object : GridLayoutManager(
            findViewById<RecyclerView>(R.id.area_partner_recy).context, 2
        ) {
            //禁止横向滑动
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        findViewById<RecyclerView>(R.id.area_partner_recy)!!.setLayoutManager(manager)
        val homeRecommDatas: List<ItemBean> = ItemDatas.getHomeRecommDatas(6)
        homeRecommGridAdapter =
            HomeRecommGridAdapter(findViewById<RecyclerView>(R.id.area_partner_recy).context, homeRecommDatas)
        findViewById<RecyclerView>(R.id.area_partner_recy).setAdapter(homeRecommGridAdapter)
        // Every item opens the same details screen with the same resourceId extra, whatever
        // position was tapped.
        homeRecommGridAdapter!!.setOnItemClickListener(object : HomeRecommGridAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(App.appContext, AssetsDetailsActivity::class.java)
                intent.putExtra("resourceId", "10001002");
                startActivity(intent)
            }
        })
        // The decoration is added once here; calling initData again would stack a second one on
        // the same RecyclerView.
        val spacesItemDecoration = SpacesItemDecoration(20)
        findViewById<RecyclerView>(R.id.area_partner_recy).addItemDecoration(spacesItemDecoration)
        // On the keyboard's search action it hides the search records row and consumes the event,
        // returning true whether or not the box is empty. Any other action returns false so
        // default handling runs.
        edtSearchText!!.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findViewById<LinearLayout>(R.id.searchRecords_ll).setVisibility(View.GONE)
                if (edtSearchText!!.text.length <= 0) {
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener true
            }
            false
        })
    }


    /**
     * A null view gives a null id, which matches neither branch, so the click does nothing.
     */
    override fun onClick(v: View?) {
        var id: Int? = v?.id
        if (id == R.id.layout_header_back){
            finish()
        }
        if (id == R.id.select_area_address){
            mCP.show()
        }
    }


    private fun getCityPicher() {
        // Builds the picker with black text, a coloured title bar, initial province, city and
        // district labels, and a cyclic wheel only for the province. All three levels are shown.
        mCP = CityPicker.Builder(this).textSize(20)
            .title("地址选择")
            .backgroundPop(-0x60000000)
            .titleBackgroundColor("#0CB6CA")
            .titleTextColor("#000000")
            .backgroundPop(-0x60000000)
            .confirTextColor("#000000")
            .cancelTextColor("#000000")
            .province("xx省")
            .city("xx市")
            .district("xx区")
            .textColor(Color.parseColor("#000000"))
            .provinceCyclic(true)
            .cityCyclic(false)
            .districtCyclic(false)
            .visibleItemsCount(7).itemPadding(10)
            .onlyShowProvinceAndCity(false)
            .build()
        mCP.setOnCityItemClickListener(object : CityPicker.OnCityItemClickListener {
            // citySelected is read at indices 0 to 3 as province, city, district and postal code,
            // so the picker must pass at least four values. Only the province reaches the UI.
            override fun onSelected(vararg citySelected: String?) {
                //省份
                val province: String? = citySelected[0]
                //城市
                val city: String? = citySelected[1]
                //区县
                val distrct: String? = citySelected[2]
                //邮编
                val code: String? = citySelected[3]
                //为TextView赋值
                findViewById<TextView>(R.id.select_area_address).setText(province)
            }

            // Cancelling leaves the label's text unchanged.
            override fun onCancel() {
            }
        })
    }


}
