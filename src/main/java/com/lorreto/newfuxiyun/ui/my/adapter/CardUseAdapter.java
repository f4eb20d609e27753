/*
 * Lists used equity records, one row per UsedEquityRecordsListDTO, each showing the order id, the
 * amount with a minus sign, the description and the time. The list comes from setContent, which
 * has to run before the RecyclerView queries getItemCount. The timestamp goes through the getTime
 * formatter, which is created on first use.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.activity.Card36Bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardUseAdapter extends RecyclerView.Adapter<CardUseAdapter.OrderViewHolder> {
    private Context context;

    public CardUseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list itself, so later changes show only after the adapter is notified.
     */
    List<Card36Bean.DataDTO.UsedEquityRecordsListDTO> list;

    public void setContent(List<Card36Bean.DataDTO.UsedEquityRecordsListDTO> list) {
        this.list = list;
    }


    /**
     * Created on the first getTime call and reused for every later row.
     */
    SimpleDateFormat format;

    /**
     * Epoch millisecond 0 in a UTC default zone formats as "1970/01/01  00:00:00", with two spaces
     * before the time.
     */
    public String getTime(long time) {
        if (format == null) {
            format = new java.text.SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
        }
        return format.format(new java.util.Date(time));
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_get_card, viewGroup, false);
        return new OrderViewHolder(view);
    }

    private OnClickListener onClickListener;

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, final int position) {
        orderViewHolder.tv_orderid.setText("订单编号:" + list.get(position).getOrderId());
        // Used records always get a minus prefix, so amount 10 shows "-10". No colour is set here,
        // so the layout's colour stays.
        orderViewHolder.tv_price.setText("-"+list.get(position).getConsAmount());
        orderViewHolder.tv_type.setText(list.get(position).getConsDetail());

        orderViewHolder.tv_time.setText(getTime(list.get(position).getConsAt()));


    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderid;
        TextView tv_price;
        TextView tv_type;
        TextView tv_time;

        public OrderViewHolder(View view) {
            super(view);
            tv_orderid = (TextView) view.findViewById(R.id.tv_orderid);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    public interface OnClickListener {
        void onClick(View v, int pos);
    }

    public interface ImgOnclick {
        void onImgClick(String url);
    }

}
