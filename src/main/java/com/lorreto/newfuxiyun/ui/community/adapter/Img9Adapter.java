/*
 * Shows up to nine picture addresses as a grid of cropped pictures loaded by Glide, and a tap on a
 * picture calls onImgClick with its position at that moment. Subclasses change the row layout
 * through itemLayout and add their own click handling on top of onBindViewHolder, using the
 * protected fields.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a post (up to nine, three a row): a tap on a picture goes to onImgClick with its position.
 */
public class Img9Adapter extends RecyclerView.Adapter<Img9Adapter.ImgViewHolder> {
    protected final Context context;
    protected List<String> content = new ArrayList<>();
    protected onClickListener onClickListener;

    public Img9Adapter(Context context) {
        this.context = context;
    }

    public void setContent(List<String> content) {
        // Stores the list without calling notify; a null list makes the count 0.
        this.content = content;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** The item layout: a picture, and in subclasses more views around it. */
    protected int itemLayout() {
        // Any layout returned must hold an iv_img9 view; iv_img9_close is needed only where close
        // is used.
        return R.layout.item_img9;
    }

    @NonNull
    @Override
    public ImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImgViewHolder holder, int position) {
        // The placeholder shows while loading and when the load fails; centerCrop fills the cell.
        Glide.with(context).load(content.get(position)).placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)
                .centerCrop().into(holder.img);
        holder.img.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onImgClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine, so with 12 addresses only the first 9 show.
        return content == null ? 0 : Math.min(content.size(), 9);
    }

    public static class ImgViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final View close;

        ImgViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img9);
            // Null in layouts without that id, since findViewById returns null.
            close = itemView.findViewById(R.id.iv_img9_close);
        }
    }

    public interface onClickListener {
        void onOpen(int position);

        /** The picture's close mark (where the grid has one). */
        void onClose(int position);

        void onImgClick(int position);
    }
}
