/*
 * Binds each VipBean.DataDTO to one row, showing the package name, the creation and end times, the
 * record id, and a bonus line that appears for only two prices. BaseQuickAdapter calls convert for
 * each row it shows, passing the item at that position.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CopyrightOrderBean

import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SetTextI18n")
internal class AllVipOrderListAdapter<T>(layoutResId: Int, list: List<VipBean.DataDTO>) : BaseQuickAdapter<VipBean.DataDTO, BaseViewHolder>(layoutResId, list) {

    private var cartOrderList:List<CopyrightOrderBean.DataBean> = mutableListOf()


    override fun convert(helper: BaseViewHolder?, item: VipBean.DataDTO) {
        val tv_name = helper?.getView<TextView>(R.id.tv_name)
        val tv_time1 = helper?.getView<TextView>(R.id.tv_time1)
        val tv_time2 = helper?.getView<TextView>(R.id.tv_time2)
        val tv_oderid = helper?.getView<TextView>(R.id.tv_oderid)
        val tv_free = helper?.getView<TextView>(R.id.tv_free)
        tv_name?.text = item.payPackage
        tv_time1?.text = changeTime(item.createAt)
        tv_time2?.text = changeTime(item.endAt)
        tv_oderid?.text = item.recordId
        // The price check uses exact double equality, so 10.0 and 20.0 get their own bonus text
        // and any other price, such as 10.5, falls to GONE. Setting GONE explicitly matters
        // because recycled rows would otherwise keep a bonus line from an earlier item.
        if (item.price==10.0) {
            tv_free?.visibility =View.VISIBLE
            tv_free?.text = "赠送体验金:20元"

        }else if (item.price==20.0){
            tv_free?.visibility =View.VISIBLE
            tv_free?.text = "赠送体验金:40元"

        }else{
            tv_free?.visibility =View.GONE

        }
    }

    /**
     * The value is read as epoch milliseconds and formatted in the device's default time zone with
     * a 24-hour clock. For example, 0 gives "1970-01-01 00:00:00" when the zone is UTC. A new
     * SimpleDateFormat is made on every call.
     */
    fun changeTime(time: Long):String{
        //24小时
        val startDateStr =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))
        return startDateStr
    }

}
