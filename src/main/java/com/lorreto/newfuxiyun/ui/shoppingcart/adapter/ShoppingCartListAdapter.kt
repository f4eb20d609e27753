/*
 * Binds one goods row inside a store's nested list: the name, price and count, a cover image
 * loaded with Glide, an expiry layer and a checkbox icon set from isCheckGoods. Clicks on the
 * checkbox and on plus and minus are only registered here. ShopListAdapter2 handles them through
 * its item-child click listener, so this adapter never changes data itself.
 */
package com.lorreto.newfuxiyun.ui.shoppingcart.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ShopCartsListBean

class ShoppingCartListAdapter<T>(layoutResId: Int, list: List<T>) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder?, item: T) {
        if(item is ShopCartsListBean.OrderDataBean.CartlistBean){
            helper?.setText(R.id.tv_shop_name, item.productName)?.setText(R.id.tv_shop_price, item.price.toString())?.setText(R.id.shop_num, item.count.toString())
            Log.e("shopNum",  "convert: ${item.count}")
            Glide.with(mContext).load(item.defaultPic).into(helper!!.getView<View>(R.id.iv_cover) as ImageView)
            // Only a status equal to "1" shows expire_ll. Any other value, null included, hides
            // it.
            if(item.status=="1"){
                helper.getView<RelativeLayout>(R.id.expire_ll).visibility = View.VISIBLE
            }else{
                helper.getView<RelativeLayout>(R.id.expire_ll).visibility = View.GONE
            }
            val checkboxGoods = helper.getView<ImageView>(R.id.checkbox_store_goods)
            if (item.isCheckGoods) {
                checkboxGoods.setBackgroundResource(R.mipmap.icon_examine_01)
            } else {
                checkboxGoods.setBackgroundResource(R.mipmap.icon_unselect)
            }


            // Registering these ids sends their clicks to setOnItemChildClickListener with the
            // view and the adapter position.
            helper.addOnClickListener(R.id.checkbox_store_goods)
                .addOnClickListener(R.id.plus_tv)
                .addOnClickListener(R.id.minus_tv)
        }

    }

}
