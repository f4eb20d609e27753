/*
 * Binds paid package orders from PayRecordEntity.DataBean into rows of item_vlayout, showing
 * product name, a derived category label, validity, pay time and price. The price comes from
 * getTotalFee read as cents, so 1990 shows as 19.9元. CommonRecyclerViewAdapter calls
 * getItemLayoutId for the row layout and onBindItemHolder once per row.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：套餐订单列表
 */
public class PayRecordsAdapter extends CommonRecyclerViewAdapter<PayRecordEntity.DataBean> {

    /**
     * Stores the context in the inherited mContext field as well as passing it to the superclass.
     */
    public PayRecordsAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, PayRecordEntity.DataBean beans, int position) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = sf.format(new Date(beans.getExpiryEnd() * 1000L));
        String type = beans.getProductType();
        String typeName = "";
        // Product type "4" is split by name: a name containing 年度 counts as a membership package
        // and any other name as on-demand service. Every other type code is labelled a membership
        // package.
        if (type.equals("4")) {
            if (beans.getProductName().contains("年度")) {
                typeName = "会员套餐";
            } else {
                typeName = "点播服务";
            }
        } else {
            typeName = "会员套餐";
        }
        holder.getHolder().setText(R.id.item_order_name, beans.getProductName());
        holder.getHolder().setText(R.id.item_order_type, typeName);
        holder.getHolder().setText(R.id.item_order_browing, beans.getIndate());
        holder.getHolder().setText(R.id.item_order_time, beans.getPayTime());
        // 金额以分为单位，转换为元显示
        holder.getHolder().setText(R.id.item_order_price, (Double.parseDouble("" + beans.getTotalFee()) / 100) + "元");
    }

    /**
     * 时间戳转时间
     */
    public static String stampToDate(String s) {
        // Reads s as milliseconds since the epoch and formats it in the device's default time
        // zone. A string that is not a whole number throws NumberFormatException.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this one layout whatever the view type.
        return R.layout.item_vlayout;
    }

}
