/*
 * Lists VIP card exchange records in item_exchange_records rows. Each row shows the exchange time,
 * name, card number, card password and validity period. The fields are copied as given, apart from
 * string conversion of the card number and a 天 suffix on the validity.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.VipCardExchangebean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VipcardsExRecordsAdapter extends CommonRecyclerViewAdapter<VipCardExchangebean.DataBean.PageDataListBean>{
    public VipcardsExRecordsAdapter(Context mContext){
        super(mContext);
        this.mContext = mContext;
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, VipCardExchangebean.DataBean.PageDataListBean beans, int position) {
        holder.getHolder().setText(R.id.item_data, beans.getConvertTime());
        holder.getHolder().setText(R.id.item_name, beans.getConvertName());
        // Appending "" turns the card number into text whatever type the getter returns.
        holder.getHolder().setText(R.id.item_card_number, beans.getConvertCardNo()+"");
        holder.getHolder().setText(R.id.item_card_psd, beans.getConvertCardPwd());
        // The validity is shown as a count of days, for example 30 shows as 30天.
        holder.getHolder().setText(R.id.item_youxiaoqi, beans.getCardValidity()+"天");
    }
    /**
     * 时间戳转时间
     */
    public static   String    stampToDate(String s){
        // Reads s as milliseconds since the epoch and formats it in the device's default time
        // zone. A string that is not a whole number throws NumberFormatException.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    };
    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this one layout whatever the view type.
        return R.layout.item_exchange_records;
    }

}
