/*
 * Binds each resource row of an order confirmation list and splits two optional deductions across
 * the rows in proportion to their prices. setCheck supplies the flags, the two deduction amounts
 * and the order total, and clears the running sums. convert then reads each row's price from
 * SpUtils by resource type, writes it into the item, and computes that row's shares. Rows before
 * the last in cartOrderList store rounded shares in cunShares and qianShares, and the last row
 * gets each deduction minus those sums through getCun and getQian.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobePerfectFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import java.util.Locale

/**
 * 确认订单（37）的adapter
 */
class ConfirmOrder37ListAdapter<T>(layoutResId: Int,data: List<T>, listener: TobePerfectFragment.onItemClickRadioListener,cartOrderList: MutableList<ResourceDataBean.DataBean>): BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    private var clickListener: TobePerfectFragment.onItemClickRadioListener = listener
    /**
     * Only its size is read here, to decide which adapter position is the last row, the one that
     * takes the remainder.
     */
    private var cartOrderList: MutableList<ResourceDataBean.DataBean> = cartOrderList
    /**
     * Price of the row bound most recently; because it is a field, each convert overwrites it
     * before the share math below uses it.
     */
    private var price:Double=0.0
    private var price_cun:Double=0.0
    private var price_qian:Double=0.0
    private var cunCheck:Boolean=false
    private var qianCheck:Boolean=false
    private var cunPrice:Double=0.0 //存证抵扣的金额
    private var qianPrice:Double=0.0 //钱包抵扣的金额
    private var totalPrice:Double=0.0 //所有资源的总价
    /**
     * Sum of the rounded cunPrice shares given to rows before the last; getCun subtracts it to get
     * the last row's part.
     */
    private var last_cun:Double=0.0
    private var last_qian:Double=0.0
    /**
     * Keyed by adapter position, so binding the same row again while scrolling replaces its share
     * instead of adding it twice to last_cun.
     */
    private val cunShares = HashMap<Int, Double>()
    private val qianShares = HashMap<Int, Double>()


    /**
     * Resets the running sums so a new selection starts allocation from zero. The last row's
     * remainder is right only if each earlier row is bound at least once after this call and before the
     * last row.
     */
    fun setCheck(cunCheck:Boolean,qianCheck:Boolean,cunPrice:Double,qianPrice:Double,totalPrice:Double){
        this.cunCheck=cunCheck
        this.qianCheck=qianCheck
        this.cunPrice=cunPrice //存证抵扣的金额
        this.qianPrice=qianPrice //钱包抵扣的金额
        this.totalPrice=totalPrice //所有资源的总价
        //重新赋能一下
        last_cun=0.0
        last_qian=0.0
        cunShares.clear()
        qianShares.clear()
    }

    override fun convert(helper: BaseViewHolder?, item: T) {
        val iv_cover: ImageView? =helper?.getView(R.id.iv_resource_cover)
        val iv_play: ImageView? =helper?.getView(R.id.iv_play)
        val tv_name: TextView? =helper?.getView(R.id.tv_resource_name)
        val tv_num: TextView? =helper?.getView(R.id.tv_resource_ID)
        val tv_type: TextView? =helper?.getView(R.id.tv_resource_type)
        val tv_price: TextView? =helper?.getView(R.id.tv_resource_price)

        if(item is ResourceDataBean.DataBean){
            // Type 4 shows a bundled file icon; every other type loads previewAddressUrl under a
            // fixed server path.
            if(item.resourceType.equals("4")){
                Glide.with(App.appContext).load(R.mipmap.icon_file).into(iv_cover!!)
            }
            else{
                Glide.with(mContext).load("http://res.media-host.example:51324/res/${item.previewAddressUrl}").into(iv_cover!!)
            }
            tv_name!!.text=item.resourceName
            tv_num!!.text="资源ID："+item.resourceId
            if (item.resourceType.equals("1")){
                tv_type!!.text="资源类型：图片"
                val p_pic= SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "")
                item.copyrightPrice=p_pic.toDouble()
                price= SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "").toDouble()
                tv_price!!.text="￥${ price }"
                iv_play!!.visibility=View.GONE
            }else if (item.resourceType.equals("2")){
                tv_type!!.text="资源类型：音频"
                val p_voice= SpUtils.getInstance().getString("PRICE_VOICE_CUN", "")
                item.copyrightPrice=p_voice.toDouble()
                price= SpUtils.getInstance().getString("PRICE_VOICE_CUN", "").toDouble()
                tv_price!!.text="￥${price}"
                iv_play!!.visibility=View.GONE
            }else if (item.resourceType.equals("3")){
                tv_type!!.text="资源类型：视频"
                val p_video= SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "")
                item.copyrightPrice=p_video.toDouble()
                price= SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "").toDouble()
                tv_price!!.text="￥${price}"
                iv_play!!.visibility=View.VISIBLE
            }else if (item.resourceType.equals("4")){
                tv_type!!.text="资源类型：电子文档"
                val p_book= SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "")
                item.copyrightPrice=p_book.toDouble()
                price= SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "").toDouble()
                tv_price!!.text="￥${price}"
                iv_play!!.visibility=View.GONE
            }
            else if (item.resourceType.equals("5")){
                tv_type!!.text="资源类型：三维全景"
                val p_3d= SpUtils.getInstance().getString("PRICE_D3D_CUN", "")
                item.copyrightPrice=p_3d.toDouble()
                price= SpUtils.getInstance().getString("PRICE_D3D_CUN", "").toDouble()
                tv_price!!.text="￥${price }"
                iv_play!!.visibility=View.GONE
            }

            //存证，钱包（选择）的变化
            //前面各项按价格比例分摊抵扣金额，最后一项取剩余部分
            val position=helper?.adapterPosition
            // Deductions are split by price share. Rows before the last get a rounded share that
            // is summed into last_cun/last_qian, and the last row takes what remains, so rounding error
            // lands on it. Example: total 30, deduction 10, three items at 10 give 3.33, 3.33,
            // then 10 - 6.66 = 3.34.
            if (position!! <cartOrderList.size-1){
                if (cunCheck){
                    // The type and ID views are reused for deduction text, replacing what was set
                    // above; when the option is off they are hidden so that text is not shown.
                    tv_type?.visibility=View.VISIBLE
                    price_cun=formatDecimal((price/totalPrice)*cunPrice)
                    cunShares[position] = price_cun
                    last_cun = cunShares.values.sum()
                    tv_type?.text="存证体验金抵扣金额: ￥ ${price_cun}"
                }else{
                    // Zeroed because price_cun is a field; without this the payable amount below
                    // would subtract a share left over from an earlier row.
                    price_cun=0.0
                    tv_type?.visibility=View.GONE
                }
                if (qianCheck){
                    tv_num!!.visibility=View.VISIBLE
                    price_qian=formatDecimal((price/totalPrice)*qianPrice)
                    qianShares[position] = price_qian
                    last_qian = qianShares.values.sum()
                    tv_num!!.text="钱包余额抵扣: ￥ ${price_qian}"
                }else{
                    price_qian=0.0
                    tv_num!!.visibility=View.GONE
                }
                if (cunCheck || qianCheck){
                    // Payable is the item's price minus both shares, rounded; e.g. price 10 with a
                    // cun share of 3.33 and qian off gives 6.67.
                    tv_price!!.text="应付款: ￥ ${formatDecimal(item.copyrightPrice.toDouble()-(price_qian)-(price_cun))}"
                }else{
                    tv_price!!.text="￥${item.copyrightPrice}"
                }
            }else{
                if (cunCheck){
                    tv_type?.visibility=View.VISIBLE
                    tv_type?.text="存证体验金抵扣金额: ￥ ${formatDecimal(getCun(cunPrice))}"
                }else{
                    tv_type?.visibility=View.GONE
                }
                if (qianCheck){
                    tv_num!!.visibility=View.VISIBLE
                    tv_num!!.text="钱包余额抵扣: ￥ ${formatDecimal(getQian(qianPrice))}"
                }else{
                    tv_num!!.visibility=View.GONE
                }
                if (cunCheck || qianCheck){
                    // getCun and getQian recompute from the current sums on each call; e.g. price
                    // 10 with remainders 3.34 and 2.00 gives a payable of 4.66.
                    tv_price!!.text="应付款: ￥ ${formatDecimal(item.copyrightPrice.toDouble()-(formatDecimal(getCun(cunPrice)))-(formatDecimal(getQian(qianPrice))))}"
                }else{
                    tv_price!!.text="￥${item.copyrightPrice}"
                }
            }
        }

    }

    fun setCun(p_cun:Double){
        // Adds straight to the running sum; the next bind of an earlier row with the option on
        // sets last_cun to the map total again, which replaces this addition.
        last_cun+=p_cun
    }
    fun setQian(p_qian:Double){
        last_qian+=p_qian
    }
    fun getCun(p_cun:Double):Double{
        // The remainder is not rounded here, and callers pass it through formatDecimal, since a
        // difference such as 10 - 6.66 in double arithmetic is not exactly 3.34.
        return p_cun-last_cun
    }
    fun getQian(p_qian:Double):Double{
        return p_qian-last_qian
    }

    //保留两位小数的函数
    fun formatDecimal(double: Double):Double{
        var result= String.format(Locale.ROOT, "%.2f", double)
        return result.toDouble()
    }
}
