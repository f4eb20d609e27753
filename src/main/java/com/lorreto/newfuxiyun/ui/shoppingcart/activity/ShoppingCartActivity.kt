/*
 * Shows a shopping cart grouped by shop in a RecyclerView, filled from an embedded JSON sample
 * parsed with Gson, and keeps the shop, goods and select-all check marks in step with a running
 * total. Each OrderDataBean holds its shop's check state and each CartlistBean holds its goods'
 * check state, while shopIdList mirrors the ids of checked shops so controlAllChecked can compare
 * its size with cartOrderList. Each check-changing path in this class ends in controlAllChecked,
 * which redraws the select-all icon and calls calculationPrice to refresh the total and count. The
 * edit toggle swaps the settlement views for a delete button, and deleteGoods removes checked
 * goods and shops. initData also posts a cart-list request through RxJava, and onDestroy disposes
 * that subscription.
 */
package com.lorreto.newfuxiyun.ui.shoppingcart.activity

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.CartListBean
import com.lorreto.newfuxiyun.bean.ShopCartsListBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.ui.shoppingcart.adapter.ShopListAdapter2
import com.lorreto.newfuxiyun.utils.GoodsCallback
import com.lorreto.newfuxiyun.utils.LinearItemDecoration
import com.lorreto.newfuxiyun.utils.SpUtils
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_shopping_cart.*

class ShoppingCartActivity : BaseActivity<ShoppingCartView, ShoppingCartPresenter>(), ShoppingCartView,
    GoodsCallback, View.OnClickListener {

    companion object {
        fun newInstance(): ShoppingCartActivity {
            return ShoppingCartActivity()
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_shopping_cart
    }

    // Counts checked cart entries, not units: calculationPrice adds one per checked entry whatever
    // its count.
    private var totalCount = 0
    // Rebuilt from 0.0 on every calculationPrice call, so it never carries over between
    // recalculations.
    private var totalPrice = 0.00
    private lateinit var shopListAdapter: ShopListAdapter2<ShopCartsListBean.OrderDataBean>
    // Set in initData from the parsed sample JSON.
    lateinit var shopcartListBean: ShopCartsListBean
    // Holds the shop row last clicked through onItemClick.
    lateinit var storesListBean: ShopCartsListBean.OrderDataBean
    // True while the delete button replaces the settlement views; flipped by the edit toggle and
    // reset by deleteGoods.
    private var isEdit = false
    // Only deleteGoods writes this, setting it false once the cart becomes empty.
    private var isHaveGoods = false

    // Sample cart data used to fill the list
    private var CAR_JSON =
        "{  \"code\" : 200 ,\n" +
                "  \"orderData\" : [\n" +
                "    {\n" +
                "\n" +
                "      \"shopId\": 1,\n" +
                "      \"shopName\":\"示例商城\",\n" +
                "      \"cartlist\": [\n" +
                "        {\n" +
                "          \"id\": 1,\n" +
                "          \"shopId\": 1,\n" +
                "          \"shopName\": \"示例商城\",\n" +
                "          \"defaultPic\": \"http://203.0.113.10:51314/acms/202212/22/018538a0e9ff05e0.png\",\n" +
                "          \"productId\": 1,\n" +
                "          \"productName\": \"黄地粉彩梅鹊图碗\",\n" +
                "          \"color\": \"黑色\",\n" +
                "          \"status\": \"0\",\n" +
                "          \"price\": 20,\n" +
                "          \"count\":1\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": 2,\n" +
                "          \"shopId\": 1,\n" +
                "          \"shopName\": \"越窑青釉印花三兽足洗\",\n" +
                "          \"defaultPic\": \"http://203.0.113.10:51314/acms/202207/08/0181db93032a0835.png\",\n" +
                "          \"productId\": 2,\n" +
                "          \"productName\": \"小米心跳手环\",\n" +
                "          \"color\": \"白色\",\n" +
                "          \"status\": \"0\",\n" +
                "          \"price\": 148,\n" +
                "          \"count\": 1\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  ,\n" +
                "    {\n" +
                "      \"shopId\": 2,\n" +
                "      \"shopName\":\"北京故宫博物院\",\n" +
                "      \"cartlist\": [\n" +
                "        {\n" +
                "          \"id\": 1,\n" +
                "          \"shopId\": 2,\n" +
                "          \"shopName\": \"北京故宫博物院\",\n" +
                "          \"defaultPic\": \"http://203.0.113.10:51314/acms/202305/19/018831cedfe00f14.png\",\n" +
                "          \"productId\": 1,\n" +
                "          \"productName\": \"金镶珠翠耳坠\",\n" +
                "          \"color\": \"蓝色\",\n" +
                "          \"status\": \"0\",\n" +
                "          \"price\": 181,\n" +
                "          \"count\":1\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  ,\n" +
                "    {\n" +
                "      \"shopId\": 3,\n" +
                "      \"shopName\":\"台北故宫博物院藏\",\n" +
                "      \"cartlist\": [\n" +
                "        {\n" +
                "          \"id\": 1,\n" +
                "          \"shopId\": 3,\n" +
                "          \"shopName\": \"台北故宫博物院藏\",\n" +
                "          \"defaultPic\": \"http://203.0.113.10:51314/acms/202305/19/018831b54d5f0f05.png\",\n" +
                "          \"productId\": 1,\n" +
                "          \"productName\": \"银锁金点翠嵌珠料石如意耳坠\",\n" +
                "          \"color\": \"蓝色\",\n" +
                "          \"status\": \"0\",\n" +
                "          \"price\": 1999,\n" +
                "          \"count\":1\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": 2,\n" +
                "          \"shopId\": 3,\n" +
                "          \"shopName\": \"台北故宫博物院藏\",\n" +
                "          \"defaultPic\": \"http://203.0.113.10:51314/acms/202305/19/018831b5e4a60f06.png\",\n" +
                "          \"productId\": 1,\n" +
                "          \"productName\": \"银锁金仙人簪\",\n" +
                "          \"color\": \"蓝色\",\n" +
                "          \"status\": \"1\",\n" +
                "          \"price\": 999,\n" +
                "          \"count\":1\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "\n" +
                "  ]\n" +
                "}"
    // Replaced in initData by the parsed orderData; totals, select-all logic and deletion all read
    // this list.
    private var cartOrderList = mutableListOf<ShopCartsListBean.OrderDataBean>()
    // Ids of checked shops, kept free of duplicates by the contains checks before each add, so its
    // size can be compared with cartOrderList.size.
    private var shopIdList = mutableListOf<Int>()
    // Written only by controlAllChecked; onClick reads it to decide which way select-all toggles.
    private var isAllChecked = false
    private var cartDisposable: Disposable? = null
    // For every shop, checked goods are removed from its cartlist whether or not the shop is
    // checked, and a checked shop is removed entirely; removals are collected first so no list
    // changes while it is iterated. Example: shop 3 unchecked with only its second item checked
    // keeps one item.
    private fun deleteGoods() {
        val checkedShops: MutableList<ShopCartsListBean.OrderDataBean> = mutableListOf()
        for (bean in cartOrderList) {
            if (bean.isCheckShop) {
                checkedShops.add(bean)
            }
            val checkedGoods: MutableList<ShopCartsListBean.OrderDataBean.CartlistBean> = mutableListOf()
            val cartlist = bean.cartlist
            for (cartlistBean in cartlist) {
                if (cartlistBean.isCheckGoods) {
                    checkedGoods.add(cartlistBean)
                }
            }
            cartlist.removeAll(checkedGoods)
        }
        cartOrderList.removeAll(checkedShops)
        // Every shop whose flag was set has just been removed, so the remaining shops are
        // unchecked and an empty id list matches them.
        shopIdList.clear()
        // With shopIdList empty this shows the unselected icon and recomputes the total from the
        // goods left.
        controlAllChecked()
        // Leaves edit mode the same way the edit toggle in onClick does.
        detail_edit_text.text = "编辑"
        isEdit = false
        tvSettlement.visibility = View.VISIBLE
        tv_total.visibility = View.VISIBLE
        gotoPay.visibility = View.VISIBLE
        deleteShop.visibility = View.GONE
        shopListAdapter.notifyDataSetChanged()
        if (cartOrderList.size <= 0) {
            isHaveGoods = false
        }
    }

    // All-checked means every shop's id is in shopIdList; the non-zero test keeps an empty cart
    // unselected. Example: three shops with ids [1, 3] checked gives 2 ≠ 3, so unselected.
    private fun controlAllChecked() {
        if (shopIdList.size == cartOrderList.size && cartOrderList.size != 0) {
            selectAllStore!!.setBackgroundResource(R.mipmap.icon_examine_01)
            isAllChecked = true
        } else {
            selectAllStore!!.setBackgroundResource(R.mipmap.icon_unselect)
            isAllChecked = false
        }
        calculationPrice()
    }

    // The icon set here is overwritten by the final controlAllChecked; each shop's goods are set
    // through the adapter and its own flag through checkedStore, which recalculates once per shop.
    private fun isSelectAllStore(isSelectAll: Boolean) {
        if (isSelectAll) {
            selectAllStore!!.setBackgroundResource(R.mipmap.icon_examine_01)
        } else {
            selectAllStore!!.setBackgroundResource(R.mipmap.icon_unselect)
        }
        cartOrderList.forEach {
            shopListAdapter.controlGoods(it.shopId, isSelectAll)
            checkedStore(it.shopId, isSelectAll)
        }
        controlAllChecked()
    }

    override fun initListener() {
        // Vertical list whose layout manager refuses horizontal scrolling.
        recycler_shopping_data!!.layoutManager =
            object : LinearLayoutManager(recycler_shopping_data!!.context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        recycler_shopping_data!!.addItemDecoration(
            LinearItemDecoration(
                LinearLayoutManager.VERTICAL,
                1
            )
        )
        // The adapter receives this activity as its GoodsCallback, along with the listener below
        // for shop-row clicks.
        shopListAdapter = ShopListAdapter2(
            R.layout.layout_shopping_cart_list, cartOrderList,
            object : onItemClickRadioListener {
                // Position indexes cartOrderList; the shop flag flips, the same state is pushed to
                // that shop's goods, and shopIdList gains or loses the id to match.
                override fun onItemClick(position: Int) {
                    storesListBean = cartOrderList[position]
                    storesListBean.isCheckShop = !storesListBean.isCheckShop
                    shopListAdapter.notifyDataSetChanged()
                    if (storesListBean.isCheckShop) {
                        shopListAdapter.controlGoods(storesListBean.shopId, true)
                        if (!shopIdList.contains(storesListBean.shopId)) {
                            shopIdList.add(storesListBean.shopId)
                        }
                    } else {
                        shopListAdapter.controlGoods(storesListBean.shopId, false)
                        if (shopIdList.contains(storesListBean.shopId)) {
                            shopIdList.remove(storesListBean.shopId)
                        }
                    }
                    controlAllChecked()
                }
            },
            this, cartOrderList
        )
        recycler_shopping_data!!.adapter = shopListAdapter


    }

    // Sets the flag on each shop with a matching id and syncs shopIdList; controlAllChecked runs
    // even when no shop matches.
    override fun checkedStore(shopId: Int, state: Boolean) {
        for (orderBean in cartOrderList) {
            if (shopId == orderBean.shopId) {
                orderBean.isCheckShop = state
                shopListAdapter.notifyDataSetChanged()
                if (!shopIdList.contains(orderBean.shopId) && state) {
                    shopIdList.add(orderBean.shopId)
                } else if (!state && shopIdList.contains(orderBean.shopId)) {
                    shopIdList.remove(orderBean.shopId)
                }
            }
        }
        controlAllChecked()
    }

    // Sums price times count over checked goods only. Example from the sample: both shop 1 items
    // checked at 20 and 148 with count 1 gives total 168.0 and count 2.
    override fun calculationPrice() {
        totalPrice = 0.0
        totalCount = 0
        cartOrderList.let {
            for (i in it.indices) {
                for (k in cartOrderList[i].cartlist.indices) {
                    if (cartOrderList[i].cartlist[k].isCheckGoods) {
                        totalCount++
                        totalPrice += cartOrderList[i].cartlist[k].price * cartOrderList[i].cartlist[k].count
                    }
                }
            }
        }
        // totalPrice is a Double, so whole amounts show with a trailing .0, such as 168.0.
        tv_total.text = "￥$totalPrice"
        tvSelectNum.text = if (totalCount == 0) "已选中0项" else "已选中 $totalCount 项"
    }

    override fun initData() {
        // Parsing happens before getCartList; the list shown comes from this sample, not from the
        // network reply.
        shopcartListBean = Gson().fromJson(CAR_JSON, ShopCartsListBean::class.java)
        cartOrderList = shopcartListBean.orderData
        getCartList()
    }

    // All four clickable views share onClick, which tells them apart by id.
    override fun initView() {
        detail_edit_text.setOnClickListener(this)
        selectAllStore.setOnClickListener(this)
        gotoPay.setOnClickListener(this)
        deleteShop.setOnClickListener(this)
        tv_header_title!!.text = "购物车"
        iv_header_back.visibility = View.INVISIBLE
        detail_edit_text.visibility = View.VISIBLE
    }

    // The adapter reports a shop-row click by its position in cartOrderList.
    interface onItemClickRadioListener {
        fun onItemClick(position: Int)
    }

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView = this

    override fun onDestroy() {
        // Disposing stops the pending cart request from delivering to a destroyed activity.
        cartDisposable?.dispose()
        super.onDestroy()
    }

    override fun onFetchDataResult(t: String) {

    }

    // v may be null, and then no branch matches.
    override fun onClick(v: View?) {
        when (v?.id) {
            // The label, the flag and the two sets of views flip together; the settlement views
            // and the delete button are never visible at once.
            R.id.detail_edit_text -> {
                if (isEdit) {
                    detail_edit_text.text = "编辑"
                    isEdit = false
                    tvSettlement.visibility = View.VISIBLE
                    tv_total.visibility = View.VISIBLE
                    gotoPay.visibility = View.VISIBLE
                    deleteShop.visibility = View.GONE
                } else {
                    detail_edit_text.text = "完成"
                    isEdit = true
                    tvSettlement.visibility = View.GONE
                    tv_total.visibility = View.GONE
                    gotoPay.visibility = View.GONE
                    deleteShop.visibility = View.VISIBLE
                }
            }
            // Toggles against the state controlAllChecked last computed, not the icon currently
            // drawn.
            R.id.selectAllStore -> {
                if (isAllChecked) {
                    isSelectAllStore(false)
                } else {
                    isSelectAllStore(true)
                }
            }
            R.id.gotoPay -> {

            }
            R.id.deleteShop -> {
                deleteGoods()
            }
        }
    }

    //获取购物车列表信息
    private fun getCartList() {
        // Request body fields sent as JSON through HttpUtils.toRequestBody.
        val map = HashMap<String, Any>()
        // Falls back to an empty account id when nothing is stored under that key.
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["pageDataSize"] = 100
        map["pageIndex"] = 1
        map["pageOrder"] = "field1;field2:1"
        map["pageRows"] = 10
        Log.e("购物车列表", "获取购物车列表参数: ${Gson().toJson(map)}")
        // The request runs on the io scheduler and its result is delivered on the main thread.
        Api.apiService.getCartList(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CartListBean> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can dispose the subscription.
                    cartDisposable = d
                }

                // The response is only logged; the cart list is not changed by it.
                override fun onNext(resourceDataBean: CartListBean) {
                    Log.e("购物车列表", "购物车列表: ${Gson().toJson(resourceDataBean)}")
                    if (resourceDataBean.resultCode == "00000000") {
                    } else {
                    }
                }

                // Failures are logged with their message and otherwise ignored.
                override fun onError(e: Throwable) {
                    Log.e("购物车列表", "onError: " + e.message)
                }

                override fun onComplete() {
                }
            })
    }
}
