/*
 * Shows shop categories as rows, each with a title and a three-column grid of items backed by its
 * own DetailAdapter. setContent supplies two parallel lists, the titles and the per-category item
 * lists, paired by index, and refreshes. Tapping a grid cell starts an activity: cell 5 opens the
 * category's item list with its title, and any other cell opens the detail page for that item's
 * id.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.ShopDetailActivity;
import com.lorreto.newfuxiyun.ui.shop.ShopItemActivity;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopDetailBean;

import java.util.ArrayList;
import java.util.List;

public class TwoTypeAdapter extends RecyclerView.Adapter<TwoTypeAdapter.TwoTypeHolder> {


    private Context context;
    private List<String> name;
    private ArrayList<ArrayList<ShopDetailBean>> detail;

    public TwoTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows are paired by index, and the row count comes from detail. Whenever name is non-empty,
     * it needs at least as many entries as detail.
     */
    public void setContent(List<String> name, ArrayList<ArrayList<ShopDetailBean>> detail) {
        this.name = name;
        this.detail = detail;
        notifyDataSetChanged();
    }

    @Override
    public TwoTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_right, parent, false);
        TwoTypeHolder holder = new TwoTypeHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(TwoTypeHolder holder, int position) {

        Log.i("TTTA", "position:" + position + " detail.size():" + detail.size());
        // Rows whose category list is null are skipped, so a recycled row keeps the title and grid
        // it showed before.
        if (detail != null) {
            if (detail.size() > 0 && detail.get(position) != null) {
                // A new adapter and grid manager are built on every bind, so no scroll or
                // selection state carries over between rows.
                DetailAdapter adapter = new DetailAdapter(context, detail.get(position));
                if (name.size() > 0) {
                    holder.type.setText(name.get(position));
                } else {
                    holder.type.setText("");
                }
                holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                holder.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new DetailAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(View item, int childPosition) {
                        // index 5 opens the full category list instead of a single item
                        if (childPosition == 5) {
                            Intent intent = new Intent(context, ShopItemActivity.class);
                            // An empty title list puts an empty string in the "name" extra.
                            intent.putExtra("name", name.size() > 0 ? name.get(position) : "");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, ShopDetailActivity.class);
                            // The item comes from the category list of the position captured at
                            // bind time, at the tapped cell's index.
                            intent.putExtra("id", detail.get(position).get(childPosition).getId());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // One row per category list in detail.
        return detail.size();
    }


    /**
     * Holds the title view and the nested grid that each bind fills.
     */
    public static class TwoTypeHolder extends RecyclerView.ViewHolder {

        TextView type;
        RecyclerView recyclerView;


        public TwoTypeHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            recyclerView = itemView.findViewById(R.id.right_recycle);


        }
    }
}
