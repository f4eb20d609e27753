/*
 * Lists the user's purchase orders, one row per order, showing the plan kind, the payment time and
 * the price. One row at a time is highlighted. changeSelected moves the highlight and redraws the
 * list.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.usercenter.OrderRecordsBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderRecordsAdapter extends CommonRecyclerViewAdapter<OrderRecordsBean.DataBean.PageDataListBean> {

    /**
     * Index of the highlighted row; position 0 starts highlighted.
     */
    int mSelect = 0;

    public OrderRecordsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    public void changeSelected(int index) {
        // Skips the full redraw when the selection hasn't changed.
        if (index != mSelect) {
            mSelect = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order_record;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, OrderRecordsBean.DataBean.PageDataListBean mOrderRecordsList, int position) {

        String format = "yyyy-MM-dd HH:mm:ss";
        Integer payTime = mOrderRecordsList.getPayTime();
        // payTime is taken as seconds. Multiplying by 1000L does the math in long, so a value near
        // two billion seconds doesn't overflow int. A null payTime throws on unboxing.
        String sd = new SimpleDateFormat(format).format(new Date(payTime*1000L));
        // Vvip "1" shows the monthly plan and any other value the yearly plan.
        holder.getHolder().setText(R.id.item_chanpinbao, mOrderRecordsList.getVvip().equals("1")? "包月":"包年");
        holder.getHolder().setText(R.id.item_youxiaoqi, sd);
        holder.getHolder().setText(R.id.item_jiage, "订购金额：" + mOrderRecordsList.getPrice() + "元");
        if (mSelect == position) {
            holder.getHolder().getView(R.id.order_records_bg).setBackgroundResource(R.color.btn_unselect);
        } else {
            holder.getHolder().getView(R.id.order_records_bg).setBackgroundResource(R.color.transparent20);
        }
    }

    /**
     * Treats its input as milliseconds, unlike the seconds used in onBindItemHolder.
     */
    public static String stampToDate(String s) {
        String res;
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long lt = Long.parseLong(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
