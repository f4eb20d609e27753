/*
 * Shows goods detail images, one row per image URL string in the list, each loaded with Glide into
 * the item_goods_detail layout.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;

import java.util.List;

public class GoosDetailAdapter extends RecyclerView.Adapter<GoosDetailAdapter.Home4opoHold> {


    private List<String> list;
    private Context context;
    public GoosDetailAdapter(Context context,List<String> list){
        this.list=list;
        this.context=context;
    }


    @NonNull
    @Override
    public Home4opoHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail, parent, false);
        return new Home4opoHold(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Home4opoHold Home4opoHold, final int position) {

        // SIZE_ORIGINAL makes Glide decode the image at its own size instead of the view's, and
        // fitCenter then scales it to fit the ImageView while keeping its aspect ratio.
        Glide.with(context).load(list.get(position)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().into(Home4opoHold.cover);

    }



    class Home4opoHold extends RecyclerView.ViewHolder {

        ImageView cover;


        public Home4opoHold(@NonNull View itemView) {
            super(itemView);
            cover=itemView.findViewById(R.id.iv);

        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
