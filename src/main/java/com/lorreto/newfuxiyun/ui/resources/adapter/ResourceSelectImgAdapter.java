package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;

import java.io.File;
import java.util.List;

/**
 * The pictures picked or uploaded for one field of a form (proof of copyright, attachments), three
 * a row. A local path is shown from the file, a path the server gave from the media host. The
 * delete button reports the position; without a listener it is hidden and the pictures can't be
 * changed.
 */
public class ResourceSelectImgAdapter extends RecyclerView.Adapter<ResourceSelectImgAdapter.ImgViewHolder> {
    private final Context context;
    private final List<String> images;
    private final String title;// the field the pictures are for
    private OnClickListener onClickListener;

    public ResourceSelectImgAdapter(Context context, List<String> images, String title) {
        this.context = context;
        this.images = images;
        this.title = title;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyDataSetChanged();
    }

    /** Takes the picture at position out of the list the adapter was given. */
    public void deleteItem(int position) {
        if (position < 0 || position >= images.size()) return;
        images.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, images.size() - position);
    }

    @NonNull
    @Override
    public ImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_select_img, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgViewHolder holder, int position) {
        String path = images.get(position);
        Object source = new File(path).isAbsolute() ? new File(path) : "http://media.example:51324/res/" + path;
        Glide.with(context).load(source).placeholder(R.mipmap.icon_file).error(R.mipmap.icon_file).into(holder.image);
        holder.delete.setVisibility(onClickListener == null ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ImgViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.select_img);
            delete = view.findViewById(R.id.delete_img);
        }
    }
}
