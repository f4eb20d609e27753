/*
 * Lists bank entries as checkbox rows showing each alias, and remembers by position which rows
 * were ticked so that reused views show the right state. A tap records the checkbox's new state
 * and then notifies the OnItemClick listener with the position. Several rows can be ticked at
 * once, and nothing here clears other rows.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CheckBankBean;

import java.util.List;

public class BankListRecyclerAdapter extends RecyclerView.Adapter<BankListRecyclerAdapter.OrderViewHolder> {
    private Context context;
    private List<CheckBankBean.DataBean> list;
    /**
     * Keyed by adapter position, not by bank, and positions never tapped read as false.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * The list is kept as given and must be non-null, since getItemCount calls size() on it.
     */
    public BankListRecyclerAdapter(Context context, List<CheckBankBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_text, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).getBankAlias());
        // The stored state is restored on every bind because holders are reused across positions.
        holder.textView.setChecked(checkedStates.get(position));
        Log.e("填写开户信息","getBankAlias: "+list.get(position).getBankAlias());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked() here is
                // already the new state.
                checkedStates.put(position, ((CheckBox) v).isChecked());
                if (itemClick != null) {
                    itemClick.OnClick(v,position);
                }
            }
        });
    }

    //定义点击接口
    public interface OnItemClick {
        void OnClick(View view, int position);
    }

    public OnItemClick itemClick;

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private CheckBox textView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_tv);
        }
    }
}
