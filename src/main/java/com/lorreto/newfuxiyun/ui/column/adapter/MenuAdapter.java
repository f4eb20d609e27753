/*
 * Adapter that shows each entry's nav name next to a circular icon taken from fixed drawables. The
 * index given to the constructor picks an icon group, and each row's position picks the icon
 * within it, so icons follow row order rather than entry data. setContent must supply the list
 * before the RecyclerView asks for the item count. An optional listener receives clicks on whole
 * rows.
 */
package com.lorreto.newfuxiyun.ui.column.adapter;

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
import com.lorreto.newfuxiyun.bean.RedTrueData;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.OrderViewHolder> {
    private Context context;
    private String content;
    /**
     * Icon group selector passed to getIcon for every row; it never changes after construction.
     */
    int index;
    public MenuAdapter(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    /**
     * Null until setContent is called; getItemCount and onBindViewHolder both read it.
     */
    List<RedTrueData.DataBeanXX.DataBeanX> list;

    /**
     * Only stores the reference; no change notification is sent from here.
     */
    public void setContent(List<RedTrueData.DataBeanXX.DataBeanX> list) {
        this.list = list;
    }




    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, so viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_view_type_2, parent, false);
        return new OrderViewHolder(view);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks on rows already shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断时候设置了点击监听
                if (onClickListener != null) {
                    // Passes the row's root view and the position this row had when it was bound.
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });
        //绑定数据
        holder.red_text.setText(list.get(position).getNav_name());
        Log.e("MenuAdapter", "index: "+index );
        // Glide loads the drawable resource id returned by getIcon and crops it to a circle.
        Glide.with(context).load(getIcon(index,position)).circleCrop().into(holder.red_column_icon);

    }

    @Override
    public int getItemCount() {
        // Requires setContent to have run first, because the count comes straight from list.
        return list.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView red_column_icon;
        TextView red_text;
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            red_column_icon = itemView.findViewById(R.id.red_column_icon);
            red_text = itemView.findViewById(R.id.red_text);
        }
    }

    /**
     * Maps (index, position) to an icon resource: positions past a group's last listed case fall
     * to that group's default icon, and any index without a case gets homeicon_7_8. For example,
     * getIcon(1, 7) returns homeicon_2_5 and getIcon(8, 0) returns homeicon_7_8.
     */
    private int getIcon(int index,int position){
        switch (index){
            // Group 9 lists positions 0 to 4; its default reuses homeicon_7_8 from group 6.
            case 9:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_9_1;
                    case 1:
                        return R.mipmap.homeicon_9_2;
                    case 2:
                        return R.mipmap.homeicon_9_3;
                    case 3:
                        return R.mipmap.homeicon_9_4;
                    case 4:
                        return R.mipmap.homeicon_9_5;
                    default:
                        return R.mipmap.homeicon_7_8;
                }
            // Index 0 maps to the homeicon_1 set, so for indexes 0 to 3 the icon set number is one
            // higher than the index.
            case 0:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_1_1;
                    case 1:
                        return R.mipmap.homeicon_1_2;
                    case 2:
                        return R.mipmap.homeicon_1_3;
                    case 3:
                        return R.mipmap.homeicon_1_4;
                    case 4:
                        return R.mipmap.homeicon_1_5;
                    default:
                        return R.mipmap.homeicon_1_6;
                }
            case 1:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_2_1;
                    case 1:
                        return R.mipmap.homeicon_2_2;
                    case 2:
                        return R.mipmap.homeicon_2_3;
                    case 3:
                        return R.mipmap.homeicon_2_4;
                    default:
                        return R.mipmap.homeicon_2_5;
                }
            case 2:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_3_1;
                    case 1:
                        return R.mipmap.homeicon_3_2;
                    case 2:
                        return R.mipmap.homeicon_3_3;
                    case 3:
                        return R.mipmap.homeicon_3_4;
                    default:
                        return R.mipmap.homeicon_3_5;
                }
            case 3:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_4_1;
                    case 1:
                        return R.mipmap.homeicon_4_2;
                    case 2:
                        return R.mipmap.homeicon_4_3;
                    case 3:
                        return R.mipmap.homeicon_4_4;
                    default:
                        return R.mipmap.homeicon_4_5;
                }
            // Index 5 uses the homeicon_5 set and index 4 below uses homeicon_6, so these two do
            // not follow the index-plus-one pattern.
            case 5:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_5_1;
                    case 1:
                        return R.mipmap.homeicon_5_2;
                    case 2:
                        return R.mipmap.homeicon_5_3;
                    case 3:
                        return R.mipmap.homeicon_5_4;
                    default:
                        return R.mipmap.homeicon_5_5;
                }
            case 4:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_6_1;
                    case 1:
                        return R.mipmap.homeicon_6_2;
                    case 2:
                        return R.mipmap.homeicon_6_3;
                    case 3:
                        return R.mipmap.homeicon_6_4;
                    default:
                        return R.mipmap.homeicon_6_5;
                }
            // Index 6 has the longest list: positions 0 to 6 get distinct icons, and 7 or more get
            // homeicon_7_8.
            case 6:
                switch (position){
                    case 0:
                        return R.mipmap.homeicon_7_1;
                    case 1:
                        return R.mipmap.homeicon_7_2;
                    case 2:
                        return R.mipmap.homeicon_7_3;
                    case 3:
                        return R.mipmap.homeicon_7_4;
                    case 4:
                        return R.mipmap.homeicon_7_5;
                    case 5:
                        return R.mipmap.homeicon_7_6;
                    case 6:
                        return R.mipmap.homeicon_7_7;
                    default:
                        return R.mipmap.homeicon_7_8;
                }
            default:
                return R.mipmap.homeicon_7_8;
        }
    }

 /**
  * Implemented by the caller and set through setOnClickListener; it gets the clicked row's root
  * view and its bound position.
  */
 public interface OnClickListener {
        void onClick(View itemView, int position);
    }
}
