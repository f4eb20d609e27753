/*
 * Shows colour option strings as a single-choice list, using the same item_sku row layout as the
 * size list. selectedItem starts at 0, so the first colour is marked until changeSelect moves it.
 * A tap only reports its position to the listener; the marked row changes only when the caller
 * calls changeSelect.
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

public class GoodsSkuColorAdapter extends RecyclerView.Adapter<GoodsSkuColorAdapter.Home4opoHold> {


    private List<String> list;
    private Context context;
    private ShopSkuListAdapter listner;
    /**
     * Index of the marked colour; an index with no row marks none.
     */
    private int selectedItem = 0;

    public GoodsSkuColorAdapter(Context context, List<String> list) {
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
     * Rebinds all rows, so the previously marked row is cleared and the new one is marked, e.g. 0
     * then 3.
     */
    public void changeSelect(int positon) {
        selectedItem = positon;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull Home4opoHold Home4opoHold, final int position) {
        Home4opoHold.textView.setText(list.get(position));

        // Each bind sets the selected state explicitly both ways, so a recycled view never keeps
        // another row's mark.
        if (selectedItem == position) {
            Home4opoHold.textView.setSelected(true);
        } else {
            Home4opoHold.textView.setSelected(false);
        }

        Home4opoHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    // Reports the position captured at this bind; the listener decides whether to
                    // call changeSelect.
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
     * Click callback that receives the tapped colour's position.
     */
    public interface ShopSkuListAdapter {
        void onItemClick(int pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
