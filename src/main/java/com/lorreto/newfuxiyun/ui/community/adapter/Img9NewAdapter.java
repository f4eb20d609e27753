package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorreto.newfuxiyun.R;

/**
 * The pictures chosen for a new post: the grid of {@link Img9Adapter}, with a close mark on each picture that
 * goes to onClose with its position (the screen takes it off its list).
 */
public class Img9NewAdapter extends Img9Adapter {

    public Img9NewAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_img9_new;
    }

    @Override
    public void onBindViewHolder(@NonNull ImgViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.close.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClose(holder.getAdapterPosition());
        });
    }
}
