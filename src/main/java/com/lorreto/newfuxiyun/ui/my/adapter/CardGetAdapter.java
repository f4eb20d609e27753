/*
 * Lists received equity records, one row per ObtainEquityRecordsListDTO, each showing its amount,
 * description, record id and time. setContent has to supply the list before the RecyclerView asks
 * for getItemCount, because the count and every bind read it directly. onBindViewHolder decides
 * which text goes into which view, colours the amount by direction and refund flag, and formats
 * the timestamp with the shared getTime formatter.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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

public class CardGetAdapter extends RecyclerView.Adapter<CardGetAdapter.OrderViewHolder> {
    private Context context;

    public CardGetAdapter(Context context) {
        this.context = context;
    }
    /**
     * Set only through setContent. The adapter keeps the caller's list rather than a copy, so
     * later changes show only after the adapter is notified.
     */
    List<Card36Bean.DataDTO.ObtainEquityRecordsListDTO> list;
    public void setContent(List<Card36Bean.DataDTO.ObtainEquityRecordsListDTO> list) {
        this.list = list;
    }

    /**
     * Created on the first getTime call and reused for every row after that.
     */
    SimpleDateFormat format;

    /**
     * Formats epoch milliseconds in the device's default time zone, with two spaces between date
     * and time; 0 in a UTC zone gives "1970/01/01  00:00:00".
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
                .inflate(R.layout.item_card, viewGroup, false);
        return new OrderViewHolder(view);
    }

    private OnClickListener onClickListener;

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, final int position) {

        orderViewHolder.tv_price.setText("+"+list.get(position).getConsAmount());
        // With a non-empty detail, the detail becomes the title and the bold second line holds the
        // order number. With a null or empty detail, the order number moves to the title and the
        // bold second line shows a fixed gift text.
        if (list.get(position).getConsDetail() != null && !"".equals(list.get(position).getConsDetail())) {
            orderViewHolder.tv_type.setText(list.get(position).getConsDetail());
            orderViewHolder.tv_orderid.setText("订单编号:" + list.get(position).getRecordId());
            orderViewHolder.tv_orderid.setTypeface(null, Typeface.BOLD);//加粗
        } else {
            orderViewHolder.tv_type.setText("订单编号:" + list.get(position).getRecordId());
            orderViewHolder.tv_orderid.setText("兑换数据超市赠送");
            orderViewHolder.tv_orderid.setTypeface(orderViewHolder.tv_orderid.getTypeface(), Typeface.BOLD);//加粗
        }
        // Other directions use the layout's default colour. For direction "0", a refund flag of
        // "1" uses ai_coloe_03, and any other flag uses color_3d.
        if (list.get(position).getConsDirection() != null && list.get(position).getConsDirection().equals("0"))//0 收入 1支出
        {
            if (list.get(position).getRefundFlag() != null && list.get(position).getRefundFlag().equals("1")) {    //退款
                orderViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.ai_coloe_03));
            } else {
                orderViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.color_3d));
            }
        } else {
            // The colour captured when the holder was built restores the layout default, so a
            // recycled income row's colour does not carry over to this row.
            orderViewHolder.tv_price.setTextColor(orderViewHolder.defaultPriceColors);
        }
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
        /**
         * Read from tv_price right after lookup, before any bind changes its colour.
         */
        ColorStateList defaultPriceColors;

        public OrderViewHolder(View view) {
            super(view);
            tv_orderid = (TextView) view.findViewById(R.id.tv_orderid);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            defaultPriceColors = tv_price.getTextColors();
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
