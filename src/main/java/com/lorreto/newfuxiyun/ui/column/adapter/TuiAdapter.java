/*
 * Shows the recommended items in a RecyclerView. setData swaps in a list of page entries and
 * redraws everything, each row shows its title and a cover loaded by Glide, and a tap calls the
 * listener with the row's position at that moment.
 */
package com.lorreto.newfuxiyun.ui.column.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.column.TuiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of the recommended items (cover and title); a tap reports the tile's position.
 */
public class TuiAdapter extends RecyclerView.Adapter<TuiAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty so getItemCount works before setData; setData must never be given null, since
     * getItemCount calls size on the list.
     */
    private List<TuiBean.DataBean.PageDataListBean> list = new ArrayList<>();
    private OnClickListener onClickListener;

    public TuiAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TuiBean.DataBean.PageDataListBean> list) {
        // The list is held, not copied, so changes the caller makes to it later need their own
        // notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tui, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TuiBean.DataBean.PageDataListBean item = list.get(position);
        holder.tv_title.setText(item.getTitle());
        // Loads from the cover address; when the load fails, the zhanwei picture takes its place.
        Glide.with(context).load(item.getCover()).error(R.mipmap.zhanwei).into(holder.iv_cover);
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after rows move; for a row already removed it is RecyclerView.NO_POSITION (-1).
                onClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnClickListener {
        void onClick(View v, int pos);
    }
}
