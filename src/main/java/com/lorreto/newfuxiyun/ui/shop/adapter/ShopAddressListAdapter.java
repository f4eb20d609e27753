/*
 * Lists shipping addresses with edit, delete and default controls, and keeps a map from row index
 * to a default flag alongside the list. The constructor seeds that map from each entry's isDefault
 * value; changeDefault and delete rewrite it and then refresh every row. Taps on the checkbox,
 * delete icon, edit icon or the row itself only pass the position to the ShopListner, and the
 * adapter's own state changes only through changeDefault or delete.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopAddressListBean;

import java.util.HashMap;
import java.util.List;

public class ShopAddressListAdapter extends RecyclerView.Adapter<ShopAddressListAdapter.Home4opoHold> {
    private Context context;
    private List<ShopAddressListBean.DataBean> list;
    private String id;
    private ShopListner listner;
    /**
     * Keys are row indexes from 0 to size minus 1, and values are true for a default row;
     * onBindViewHolder unboxes map.get(position), so every bound index needs an entry.
     */
    private HashMap<Integer, Boolean> map;

    /**
     * Clears every index and then marks pos, so at most one row stays checked; with three rows and
     * pos 1 the map becomes {0=false, 1=true, 2=false}.
     */
    public void changeDefault(int pos) {
        if (map == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
        map.put(pos, true);
        notifyDataSetChanged();
    }

    public void delete(int pos) {
        // Removes the entry from the same list object that was passed to the constructor, so the
        // caller's list shrinks as well.
        list.remove(pos);
        // Shifts the flags down to follow the entries: with four rows and pos 1, index 1 takes old
        // index 2 and index 2 takes old index 3.
        for (int i = pos; i < list.size(); i++) {
            map.put(i, map.get(i + 1));
        }
        // After the removal list.size() equals the old last index, which no longer has a row, so
        // its flag is dropped.
        map.remove(list.size());
        notifyDataSetChanged();
    }

    public ShopAddressListAdapter(Context context, List<ShopAddressListBean.DataBean> list, String id) {
        this.list = list;
        this.context = context;
        this.id = id;
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // Only an isDefault of exactly 1 counts as default; any other value gives false.
            map.put(i, list.get(i).getIsDefault() == 1 ? true : false);
        }
    }

    @Override
    public Home4opoHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_address_list, parent, false);
        return new Home4opoHold(view);
    }

    @Override
    public void onBindViewHolder(Home4opoHold holder, final int position) {
        // City and detail address are joined with no separator.
        holder.tv_street.setText(list.get(position).getCity() + list.get(position).getDetailAddress());
        holder.tv_name.setText(list.get(position).getName() + "  " + list.get(position).getTel());
        holder.check.setChecked(map.get(position));
        // The label uses the same flag as the checkbox, choosing between the default text and the
        // set-as-default prompt.
        holder.tv_default.setText(map.get(position) ? "默认" : "设为默认地址");
        // A tap toggles the CheckBox on screen, but the next bind sets it again from the map, so
        // the map decides what stays checked.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onDefaultClick(position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onDeleteClick(position);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onEditClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Home4opoHold extends RecyclerView.ViewHolder {
        TextView tv_street, tv_host, tv_name, tv_default;
        CheckBox check;
        ImageView edit, delete;

        public Home4opoHold(View itemView) {
            super(itemView);
            tv_street = itemView.findViewById(R.id.tv_street);
            tv_name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.check);
            edit = itemView.findViewById(R.id.edit);
            tv_default = itemView.findViewById(R.id.tv_default);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public void setOnEditClick(ShopListner listner) {
        this.listner = listner;
    }

    /**
     * Each callback gets the position captured when the row was last bound.
     */
    public interface ShopListner {
        void onEditClick(int pos);

        void onDeleteClick(int pos);

        void onDefaultClick(int pos);

        void onItemClick(int pos);
    }
}
