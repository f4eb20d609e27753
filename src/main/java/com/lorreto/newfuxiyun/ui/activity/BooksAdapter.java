/*
 * Shows up to ten RedData items in a RecyclerView, each as a rounded cover image and a title from
 * item_column_book. Each row also has a badge whose visibility and image depend on the item's
 * allow_free and sell_type strings. The list is held by reference, so changes the caller makes to
 * it show after a notify call. A click on a row refreshes all rows and then reports the bound
 * position to the listener set through setOnItemClickListener, if one is set.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ViewHolder> {

    private List<RedData> mCrushList;
    private Context context;
    private onItemClickListener clickListener;
    private String cloumnDataType;

    public BooksAdapter(Context context, List<RedData> list,String cloumnDataType) {
        super();
        this.context = context;
        mCrushList = list;
        this.cloumnDataType = cloumnDataType;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_column_book, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is always below getItemCount, so at most index 9 is read even when the list is
        // longer.
        final RedData crush = mCrushList.get(position);
        Log.e("onBindViewHolder", "onBindViewHolder: "+crush.getTitle()+","+crush.getImg());
        // Padding is set on every bind and is in pixels, giving each row a 40px right and 20px
        // bottom gap.
        holder.crushView.setPadding(0,0,40,20);
        GlideImgUtils.showRoundedImg(crush.getImg(),holder.crushImage);
        holder.crushName.setText(crush.getTitle());
        // The badge shows only when allow_free is "1": sell_type "1" picks vip_type, "2" picks
        // order_type, and any other or null value hides it. E.g. allow_free "1" with sell_type "2"
        // shows order_type, while allow_free "0" hides the badge whatever sell_type is. Every
        // branch sets visibility, so a recycled holder never keeps an old badge.
        if (crush.getAllow_free()!=null){
            if (crush.getAllow_free().equals("1")){
                if (crush.getSell_type()!=null){
                    if (crush.getSell_type().equals("1")){
                        holder.order_type.setVisibility(View.VISIBLE);
                        holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                    }else if (crush.getSell_type().equals("2")){
                        holder.order_type.setVisibility(View.VISIBLE);
                        holder.order_type.setBackgroundResource(R.mipmap.order_type);
                    }else {
                        holder.order_type.setVisibility(View.GONE);
                    }
                }else {
                    holder.order_type.setVisibility(View.GONE);
                }

            }else {
                holder.order_type.setVisibility(View.GONE);
            }
        }else {
            holder.order_type.setVisibility(View.GONE);
        }
        holder.setData(crush);
        // position is the one captured at bind time; notifyDataSetChanged rebinds every row before
        // the listener runs.
        holder.crushView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Caps the list at ten rows: 14 items give 10, 7 give 7, and an empty list gives 0.
        if (mCrushList.size()>=10){
            return 10;
        }else {
            return mCrushList.size();
        }

    }

    /**
     * Package-private, so only classes in this package can implement it and register through
     * setOnItemClickListener.
     */
    interface onItemClickListener {
         void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Caches the cover, title and badge views, which are looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        ImageView crushImage;
        TextView crushName;

        TextView order_type;
        public ViewHolder(View view) {
            super(view);
            crushView = view;
            crushImage = view.findViewById(R.id.iv_cover);
            crushName = view.findViewById(R.id.content_title);
            order_type = view.findViewById(R.id.order_type);

        }

        /**
         * Makes the title visible and writes the item's title into it.
         */
        public void setData(RedData data) {
            crushName.setVisibility(View.VISIBLE);
            crushName.setText(data.getTitle());
        }
    }
}
