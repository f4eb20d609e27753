/*
 * Renders each OwerInfoBean.DataBean as one row whose label and name field depend on the type
 * string given at construction. The two listener setters rebind all rows, so rows already on
 * screen pick up the tap handler and the delete button's visibility.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.OwerInfoBean;

import java.util.List;

/**
 * The copyright owners ("著作权") or authors ("作者") of a work, one row each: tap a row to edit it,
 * "删除" to delete it; with no listeners set (view mode) the rows only show.
 */
public class InfoListRecyclerAdapter extends RecyclerView.Adapter<InfoListRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final List<OwerInfoBean.DataBean> list;
    private final String type;
    private OnItemClick itemClick;
    private OnDeleteItemClick deleteItemClick;

    public InfoListRecyclerAdapter(Context context, List<OwerInfoBean.DataBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setOnItemClick(OnItemClick listener) {
        this.itemClick = listener;
        notifyDataSetChanged();
    }

    public void setDeleteOnItemClick(OnDeleteItemClick listener) {
        this.deleteItemClick = listener;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void OnClick(View view, int position);
    }

    public interface OnDeleteItemClick {
        void OnClick(View view, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OwerInfoBean.DataBean item = list.get(position);
        // Any type other than the exact string "作者", null included, falls through to the owner
        // name.
        String name = "作者".equals(type) ? item.getOpusAuthorName() : item.getOpusOwnerName();
        // A null name becomes an empty string, so the row reads just "作者：" or "著作权人：" rather than
        // "null".
        holder.nameTv.setText(("作者".equals(type) ? "作者：" : "著作权人：") + (name == null ? "" : name));
        // The position is read at tap time, not bind time, so after inserts or removals the
        // listener gets the row's current index; passing null also clears any handler left from an
        // earlier bind of this recycled view.
        holder.itemView.setOnClickListener(itemClick == null ? null : v -> itemClick.OnClick(v, holder.getAdapterPosition()));
        holder.deleteTv.setVisibility(deleteItemClick == null ? View.GONE : View.VISIBLE);
        // Set on every bind, but the button is gone whenever deleteItemClick is null, so it can't
        // be tapped then.
        holder.deleteTv.setOnClickListener(v -> deleteItemClick.OnClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv, deleteTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.info_name_tv);
            deleteTv = itemView.findViewById(R.id.info_delete_tv);
        }
    }
}
