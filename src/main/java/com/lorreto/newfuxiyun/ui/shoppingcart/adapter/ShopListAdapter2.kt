/*
 * Binds each store row of a shopping cart: the shop name, a store checkbox icon and a nested
 * vertical list of that store's goods, shown through ShoppingCartListAdapter. A tap on the store
 * checkbox is passed to the activity listener with the row position. A tap on a goods checkbox
 * flips that item, then controlStore tells goodsCallback whether the whole store is now checked,
 * and the price is recalculated. Plus and minus change a goods count within 1 to 10, refresh the
 * rows and recalculate. controlGoods works the other way, setting every goods item of one store to
 * a given state; all of these change the cart beans in place.
 */
package com.lorreto.newfuxiyun.ui.shoppingcart.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ShopCartsListBean
import com.lorreto.newfuxiyun.ui.shoppingcart.activity.ShoppingCartActivity
import com.lorreto.newfuxiyun.utils.GoodsCallback
import com.lorreto.newfuxiyun.utils.LinearItemDecoration

/**
 * Only items that are OrderDataBean get bound; rows of any other type are left as they were.
 */
class ShopListAdapter2<T>(layoutResId: Int, list: List<T>, listener: ShoppingCartActivity.onItemClickRadioListener, goodsCallback: GoodsCallback, cartOrderList: List<ShopCartsListBean.OrderDataBean>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {
    /**
     * This is reassigned on every convert, so it holds only the nested adapter of the store row
     * bound most recently.
     */
    private var shoppingCartListAdapter: ShoppingCartListAdapter<ShopCartsListBean.OrderDataBean.CartlistBean>? = null
    private var goodsCallback: GoodsCallback? = goodsCallback
    private var goodsListBean: ShopCartsListBean.OrderDataBean.CartlistBean? = null
    private var clickListener: ShoppingCartActivity.onItemClickRadioListener? = listener
    private var cartOrderList = cartOrderList

    override fun convert(helper: BaseViewHolder?, item: T) {
        val checkboxStore = helper?.getView<ImageView>(R.id.checkbox_store)
        val recycler = helper?.getView<RecyclerView>(R.id.recycler_shop_list)
        val shopTitle = helper?.getView<TextView>(R.id.tv_shop_title)
        val storeLl = helper?.getView<LinearLayout>(R.id.store_ll)
        // A non-OrderDataBean item skips all binding below.
        if (item is ShopCartsListBean.OrderDataBean) {
            shopTitle!!.text = item.shopName
            if (item.isCheckShop) {
                checkboxStore!!.setBackgroundResource(R.mipmap.icon_examine_01)
            } else {
                checkboxStore!!.setBackgroundResource(R.mipmap.icon_unselect)
            }
            // The position is read when the tap happens, so it matches the row's current place in
            // the list.
            checkboxStore.setOnClickListener {
                if (clickListener != null) {
                    clickListener?.onItemClick(helper!!.adapterPosition)
                }
            }
            val mLayoutManager: LinearLayoutManager =
                object : LinearLayoutManager(recycler!!.context, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            recycler.layoutManager = mLayoutManager
            val mDecoration = LinearItemDecoration(1, 1)
            // Rebinding a recycled row must not stack another divider
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(mDecoration)
            }
            // A new nested adapter is built on each bind over item.cartlist itself, so it shows
            // the current state of those beans.
            shoppingCartListAdapter = ShoppingCartListAdapter(R.layout.item_goods_list, item.cartlist)
            recycler.adapter = shoppingCartListAdapter
            // The lambda captures this row's item, so position indexes the same cartlist that
            // feeds the nested adapter.
            shoppingCartListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                val listBean = item.cartlist[position]
                when (view.id) {
                    R.id.checkbox_store_goods -> {
                        // Example: a store has 3 goods and 2 are checked; checking the third makes
                        // controlStore count 3 of 3 and report the store as checked.
                        listBean.isCheckGoods = !listBean.isCheckGoods
                        controlStore(item)
                        goodsCallback!!.calculationPrice()

                    }
                    R.id.minus_tv -> {
                        //减
                        updateGoodsNum(listBean, shoppingCartListAdapter!!, false)

                    }
                    R.id.plus_tv -> {
                        //加
                        updateGoodsNum(listBean, shoppingCartListAdapter!!, true)
                    }

                }
            }

        }

    }

    /**
     * 修改商品数量
     */
    private fun updateGoodsNum(goodsBean: ShopCartsListBean.OrderDataBean.CartlistBean,
                               goodsAdapter: ShoppingCartListAdapter<ShopCartsListBean.OrderDataBean.CartlistBean>,
                               type: Boolean) {
        // Examples: a count of 10 with plus shows the toast and stays 10; 1 with minus shows the
        // toast and stays 1; 5 with plus becomes 6.
        val num = goodsBean.count
        if (type) {
            // 数量上限为10
            if (num >= 10) {
                Toast.makeText(mContext,"商品数量不可超过库存值~",Toast.LENGTH_SHORT).show()
                return
            }
            goodsBean.count = num+1
        } else {
            if (num > 1) {
                goodsBean.count = num-1
            } else {
                Toast.makeText(mContext,"已是最低商品数量~",Toast.LENGTH_SHORT).show()
                return
            }
        }
        Log.e("shopNum",  "count: ${goodsBean.count}")
        Log.e("shopNum",  "goodsBean: ${goodsBean.count}")
        // Refreshing the outer adapter rebinds the store rows, which rebuilds their nested
        // adapters so the new count shows; the price is recalculated after that.
        notifyDataSetChanged()
        goodsCallback!!.calculationPrice()
    }

    /**
     * An empty cartlist gives 0 == 0, so an empty store is reported as checked.
     */
    private fun controlStore(item:ShopCartsListBean.OrderDataBean){
        var ischeckSize = 0
        for (cart in item.cartlist) {
            if (cart.isCheckGoods) {
                ischeckSize+=1

            }
        }
        if (ischeckSize == item.cartlist.size){
            goodsCallback!!.checkedStore(item.shopId,true)
        }else{
            goodsCallback!!.checkedStore(item.shopId,false)
        }

    }

    /**
     * Every entry whose shopId matches is updated. This method does not call checkedStore or
     * calculationPrice itself.
     */
    fun controlGoods(shopId: Int, state: Boolean) {
        //控制子条目全选不全选

        for (data in cartOrderList) {
            if (data.shopId == shopId){
                for (cart in data.cartlist){
                    cart.isCheckGoods = state
                    notifyDataSetChanged()
                }
            }

        }


    }


}
