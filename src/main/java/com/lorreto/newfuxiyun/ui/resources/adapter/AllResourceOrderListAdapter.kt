package com.lorreto.newfuxiyun.ui.resources.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AllPayOederBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.LinearItemDecoration
import com.lorreto.newfuxiyun.utils.StringUtils
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * cartOrderList is stored but not read in this class. dataType is compared with "存证" on every bind
 * to choose the display path.
 */
class AllResourceOrderListAdapter<T>(layout: Int, datas: List<T>, private var cartOrderList: List<AllPayOederBean.DataBean>, private var dataType: String) :
    BaseQuickAdapter<T, BaseViewHolder>(layout,datas){
    /**
     * A single buffer shared by every row. getTime clears it and refills it with one id before
     * each request, so it never holds more than one id after a call.
     */
    private var resourceIdArray = mutableListOf<Long>()
    /**
     * Rows are recycled, so each branch sets visibility explicitly on both its show and hide
     * paths. Otherwise a view hidden or shown for an earlier order would keep that state. Items
     * that are not AllPayOederBean.DataBean fall through the when and leave the row untouched.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
        Log.e("数据确权订单",  "item: ${Gson().toJson(item)}")
        val copyRight_order_ry = helper?.getView<RecyclerView>(R.id.order_rv)
        val tv_order_num = helper?.getView<TextView>(R.id.tv_order_num)
        val copyright_total_price_tv = helper?.getView<TextView>(R.id.copyright_total_price_tv)
        val balance_price_tv = helper?.getView<TextView>(R.id.balance_price_tv)
        val wallet_price_tv = helper?.getView<TextView>(R.id.wallet_price_tv)
        val tv_apply_time = helper?.getView<TextView>(R.id.tv_apply_time)
        val tv_check_time = helper?.getView<TextView>(R.id.tv_check_time)
        val refund_staus_ll = helper?.getView<LinearLayout>(R.id.refund_status_ll)
        val refund_status_tv = helper?.getView<TextView>(R.id.refund_status_tv)
        val refund_status_tv_tips = helper?.getView<TextView>(R.id.refund_status_tips)
        when(item){
            is AllPayOederBean.DataBean ->{
                tv_order_num!!.text = "订单号: ${item.copyOrderNo}"
                copyright_total_price_tv!!.text = "￥${item.amountPrice.toDouble()}"
                copyright_total_price_tv!!.setTextColor(mContext.resources.getColor(R.color.red))
                if(dataType == "存证" ){
                    // Each deduction line is shown only when its price is non-null and above zero.
                    // For example, rightsPrice 3 with walletPrice 0 fails this test and the next
                    // test matches. That shows only balance_price_tv and hides wallet_price_tv.
                    if(item.rightsPrice != null && item.rightsPrice.toDouble() > 0 && item.walletPrice != null && item.walletPrice.toDouble() > 0){
                        //代表两者都抵扣了
                        balance_price_tv!!.visibility = View.VISIBLE
                        wallet_price_tv!!.visibility = View.VISIBLE
                        balance_price_tv.text = "存证体验金抵扣：￥${item.rightsPrice.toDouble()}元"
                        wallet_price_tv.text = "钱包余额抵扣：￥${item.walletPrice.toDouble()}元"
                    }else if(item.rightsPrice != null && item.rightsPrice.toDouble () > 0){
                        //代表存证体验金抵扣了
                        balance_price_tv!!.visibility = View.VISIBLE
                        wallet_price_tv!!.visibility = View.GONE
                        balance_price_tv.text = "存证体验金抵扣：￥${item.rightsPrice.toDouble()}元"
                    }else if(item.walletPrice != null && item.walletPrice.toDouble() > 0){
                        //代表钱包余额抵扣了
                        balance_price_tv!!.visibility = View.GONE
                        wallet_price_tv!!.visibility = View.VISIBLE
                        wallet_price_tv.text = "钱包余额抵扣：￥${item.walletPrice.toDouble()}元"
                    }else{
                        balance_price_tv!!.visibility = View.GONE
                        wallet_price_tv!!.visibility = View.GONE
                    }
                    // The inner list is only rebound when it is non-empty. See
                    // selectResourceByOrderId.
                    val selectResourceByIdList = item.copyrightOrderResources
                    selectResourceByOrderId(selectResourceByIdList,copyRight_order_ry!!)
                    if(item.copyrightOrderResources.size > 0){
                        // Only the first resource's id is used to look up the verify time. With an
                        // empty list, tv_check_time is hidden.
                        val resourceId = item.copyrightOrderResources[0].resourceId
                        // The !! on resourceId throws if the first resource has no id.
                        getTime(resourceId!!.toLong(),tv_check_time!!)
                    }else{
                        tv_check_time!!.tag = null
                        tv_check_time.visibility = View.GONE
                    }
                    // payTime holds a number as text. It is parsed with toLong before being
                    // formatted with the pattern shown, so a non-numeric value would throw here.
                    if(item!!.payTime != null && item.payTime!!.isNotEmpty()){
                        tv_apply_time!!.visibility = View.VISIBLE
                        tv_apply_time.text = "申请时间：" + StringUtils.dateConvert(item.payTime!!.toLong(),"yyyy-MM-dd HH:mm:ss")
                    }else{
                        tv_apply_time!!.visibility = View.GONE
                    }
                    // Only statuses "4", "5" and "6" show the refund block, with the labels set
                    // below. Only status "5" also shows the tips view. Any other status hides the
                    // whole block.
                    if(item.copyOrderStatus == "4"){
                        refund_staus_ll!!.visibility = View.VISIBLE
                        refund_status_tv!!.text = "退款中"
                        refund_status_tv.setTextColor(mContext.resources.getColor(R.color.title_color))
                        refund_status_tv_tips!!.visibility = View.GONE

                    }else if(item.copyOrderStatus == "5"){
                        refund_staus_ll!!.visibility = View.VISIBLE
                        refund_status_tv!!.text = "退款成功"
                        refund_status_tv.setTextColor(mContext.resources.getColor(R.color.title_color))
                        refund_status_tv_tips!!.visibility = View.VISIBLE
                    }else if(item.copyOrderStatus == "6"){
                        refund_staus_ll!!.visibility = View.VISIBLE
                        refund_status_tv!!.text = "退款失败"
                        refund_status_tv.setTextColor(mContext.resources.getColor(R.color.tv_Red))
                        refund_status_tv_tips!!.visibility = View.GONE
                    }else{
                        refund_staus_ll!!.visibility = View.GONE
                    }
                }else{
                    // In the non-"存证" path, wallet_price_tv's visibility is never changed, and
                    // balance_price_tv shows the wallet amount whenever walletPrice is non-null,
                    // even if it is zero.
                    if(item.walletPrice != null){
                        balance_price_tv!!.visibility = View.VISIBLE
                        balance_price_tv.text = "钱包余额抵扣：￥${item.walletPrice.toDouble()}元"
                    }else{
                        balance_price_tv!!.visibility = View.GONE
                    }
                    val selectRightIdList = item.resourceVOS
                    // resourceVOS is force-unwrapped, so a null list throws instead of skipping
                    // the inner list.
                    selectCopyrightOrderId(selectRightIdList!!,copyRight_order_ry!!)
                }
            }
        }
    }

    /**
     * With an empty list nothing is changed, so the recycled RecyclerView keeps whatever adapter
     * it was last given.
     */
    private fun selectResourceByOrderId(
        resourceOrderList: List<AllPayOederBean.DataBean.CopyrightOrderResourcesBean>,
        copyRight_order_ry: RecyclerView
    ) {
        if (resourceOrderList.size > 0) {
            //recycler绑定adapter

            copyRight_order_ry.setLayoutManager(object : LinearLayoutManager(copyRight_order_ry.context,LinearLayoutManager.VERTICAL,true) {
                // reverseLayout is true in this manager, so the first resource is drawn at the
                // bottom. Horizontal scrolling is turned off and vertical scrolling is kept on.
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return true
                }
            })

            // A recycled row keeps its decorations. This check stops one divider from being added
            // again on each bind.
            if (copyRight_order_ry.itemDecorationCount == 0) {
                copyRight_order_ry.addItemDecoration(LinearItemDecoration(LinearLayoutManager.VERTICAL, 1))
            }
            // A new adapter is created on every bind. It replaces the previous one and holds the
            // list reference passed in.
            val mAdapter = AllResourceOrderList2Adapter(R.layout.layout_copyright_order, resourceOrderList)
            copyRight_order_ry.adapter = mAdapter
        }
    }
    /**
     * Same setup as selectResourceByOrderId, applied to the resourceVOS element type.
     */
    private fun selectCopyrightOrderId(
        resourceOrderList: List<AllPayOederBean.DataBean.ResourceVOSBean>,
        copyRight_order_ry: RecyclerView
    ) {
        if (resourceOrderList.size > 0) {
            //recycler绑定adapter

            copyRight_order_ry.setLayoutManager(object : LinearLayoutManager(copyRight_order_ry.context,LinearLayoutManager.VERTICAL,true) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return true
                }
            })

            if (copyRight_order_ry.itemDecorationCount == 0) {
                copyRight_order_ry.addItemDecoration(LinearItemDecoration(LinearLayoutManager.VERTICAL, 1))
            }
            val mAdapter = AllResourceOrderList2Adapter(R.layout.layout_copyright_order, resourceOrderList)
            copyRight_order_ry.adapter = mAdapter
        }
    }

    /**
     * Sends a request with a one-element JSON array of ids and shows the returned verify time on
     * the main thread. Only the last call per view counts, because the reply is matched against
     * the view's tag.
     */
    private fun getTime(resourceId: Long, tv_check_time: TextView) {
        // Clearing first keeps the request body to just this row's id, for example [42] rather
        // than ids left over from earlier rows.
        if(resourceIdArray.size > 0){
            resourceIdArray.clear()
        }
        resourceIdArray.add(resourceId)
        // The tag marks which id this view is now waiting for. A later bind of the same recycled
        // view overwrites it.
        tv_check_time.tag = resourceId
        Log.e("获取时间", "resourceIdArray: ${Gson().toJson(resourceIdArray)}")
        // Work runs on the io scheduler and results are delivered on the main thread, so onNext
        // may touch the TextView directly. The Disposable is not kept, so the request is not
        // cancelled when the row is recycled.
        Api.getApiService().selectVerifyTime(HttpUtils.toRequestBody(Gson().toJson(resourceIdArray)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {
                }

                // For example, a row is bound with id 12 and then rebound with id 30 before the
                // first reply arrives. The tag is then 30, and the reply for 12 returns here
                // without touching the view.
                override fun onNext(resourceDataBean: ResourceDataBean) {
                    // A result for an id the view no longer shows is ignored.
                    if (tv_check_time.tag != resourceId) return
                    // An empty data list, a null verifyTime or a failed conversion lands in the
                    // catch block. In that case tv_check_time is hidden.
                    try {
                        Log.e("获取时间", "resourceDataBean: ${Gson().toJson(resourceDataBean)}")
                        // Only the first element of data is read. Any further elements are
                        // ignored.
                        val verifyTime = resourceDataBean.data[0].verifyTime
                        // The reply's own resourceId must equal the requested id too. A null or
                        // different id hides the time instead of showing another resource's time.
                        if(resourceDataBean.data[0].resourceId != null && resourceId == resourceDataBean.data[0].resourceId!!){
                            //代表请求的结果就是要的那条数据
                            tv_check_time!!.visibility = View.VISIBLE
                            tv_check_time!!.text = "审核时间：" + StringUtils.dateConvert(verifyTime,"yyyy-MM-dd HH:mm:ss")

                        }else{
                            tv_check_time!!.visibility = View.GONE
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                        tv_check_time.visibility = View.GONE
                    }



                }

                // On failure the error is only logged, and the visibility of tv_check_time is left
                // as it was.
                override fun onError(e: Throwable) {
                    Log.e("获取时间", "onError: ${e.message}")
                }

                override fun onComplete() {
                }
            })
    }
}
