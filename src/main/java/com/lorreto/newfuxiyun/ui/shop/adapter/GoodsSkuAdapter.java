/*
 * Shows SKU option strings as a single-choice list. selectedItem starts at 0, so the first option
 * is marked until changeSelect picks another. Each bind sets the text view's selected state only
 * for that index. A click only reports its position to the listener; the highlight moves only when
 * the caller calls changeSelect.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.List;

public class GoodsSkuAdapter extends RecyclerView.Adapter<GoodsSkuAdapter.Home4opoHold> {


    private List<String> list;
    private Context context;
    private ShopSkuListAdapter listner;
    /**
     * Index of the highlighted option; a value outside 0 to size-1 highlights none.
     */
    private int selectedItem = 0;

    public GoodsSkuAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public Home4opoHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false);
        return new Home4opoHold(view);
    }


    /**
     * Rebinds every row because both the old and the new row change, e.g. changeSelect(2) after 0
     * clears row 0 and marks row 2.
     */
    public void changeSelect(int positon) {
        selectedItem = positon;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull Home4opoHold Home4opoHold, final int position) {
        Home4opoHold.textView.setText(list.get(position));

        if (selectedItem == position) {
            Home4opoHold.textView.setSelected(true);
        } else {
            Home4opoHold.textView.setSelected(false);
        }

        Home4opoHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    // Passes the position captured at bind time; the selection itself is unchanged
                    // here.
                    listner.onItemClick(position);
                }

            }
        });
    }

    public void setOnSkuClick(ShopSkuListAdapter item) {
        this.listner= item;
    }


    class Home4opoHold extends RecyclerView.ViewHolder {

        TextView textView;


        public Home4opoHold(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv4);

        }
    }

    /**
     * Click callback that receives the tapped option's position.
     */
    public interface ShopSkuListAdapter {
        void onItemClick(int pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
