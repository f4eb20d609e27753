/*
 * Lists card consumption records from a list given to the constructor, one row per
 * CardRecordBean.DataDTO. onBindViewHolder picks the icon and the visibility of the order-number
 * line from the consumption type. It shows a refund label and a signed, coloured amount according
 * to the direction, and formats the time with dateToStr.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.activity.CardRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CardRecordAdapter extends RecyclerView.Adapter<CardRecordAdapter.CardRecordViewHolder>{
    /**
     * Kept as passed in; getItemCount and every bind read it by position.
     */
    private List<CardRecordBean.DataDTO> list;
    private Context context;
    public CardRecordAdapter(Context context, List<CardRecordBean.DataDTO> listBean) {
        this.list = listBean;
        this.context = context;
    }
    @NonNull
    @Override
    public CardRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_record, viewGroup, false);

        return new CardRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardRecordViewHolder holder, int position) {
        // Type "0" shows the record icon along with the order-number line, and type "1" shows the
        // other icon and hides that line. Other values change neither, so a recycled holder keeps
        // what its last row set.
        switch (list.get(position).getConsType()){
            case "0":
                Glide.with(context).load(R.mipmap.icon_cardrecord).into(holder.iv);
                holder.tv_num.setVisibility(View.VISIBLE);
                break;
            case "1":   //隐藏 订单编号行
                holder.tv_num.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.icon_openshore).into(holder.iv);
                break;
        }

        holder.tv_title.setText(list.get(position).getConsDetail());
        holder.tv_num.setText("订单编号："+list.get(position).getRecordId());
        holder.tv_time.setText(dateToStr(list.get(position).getConsAt()));

        // Direction "0" counts as income, with a "+" prefix, the ai_coloe_03 colour, and the
        // refund label only when the refund flag is "1". Every other direction, null included,
        // counts as spending: amount 50 shows "-50" in color_3d with no refund label.
        if (list.get(position).getConsDirection()!=null&&list.get(position).getConsDirection().equals("0")){
            // Logs each income row's detail at error level on every bind.
            Log.e("体验金明细", "收入名称: "+list.get(position).getConsDetail() );
            if (list.get(position).getRefundFlag()!=null){    //退款
                if (list.get(position).getRefundFlag().equals("1")){
                    holder.tv_refund_path.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_refund_path.setVisibility(View.GONE);
                }
            }else {
                holder.tv_refund_path.setVisibility(View.GONE);
            }
            holder.tv_price.setText("+"+list.get(position).getConsAmount());
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.ai_coloe_03));
        }else {
            holder.tv_refund_path.setVisibility(View.GONE);
            holder.tv_price.setText("-"+list.get(position).getConsAmount());
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.color_3d));
        }
    }

    /**
     * A new formatter is built on each call. DateFormat.format accepts the boxed Long as epoch
     * milliseconds and uses the device's default time zone; 0 in a UTC zone gives "1970-01-01
     * 00:00:00".
     */
    private String dateToStr(Long time) {

        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = format.format(time);
        return d;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class CardRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_num;
        TextView tv_time;
        TextView tv_price;
        ImageView iv;
        TextView tv_refund_path;
        public CardRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv = itemView.findViewById(R.id.iv);
            tv_refund_path = itemView.findViewById(R.id.tv_refund_path);
        }
    }
}
