/*
 * Feeds a pager of full-screen pictures. setContent swaps in the addresses and redraws, each page
 * is a PhotoView made in code, and Glide fits each picture whole inside its page.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the full-screen picture viewer (a ViewPager2): one zoomable picture a page.
 */
public class ImgListAdapter extends RecyclerView.Adapter<ImgListAdapter.PageHolder> {
    private final Context context;
    private List<String> content = new ArrayList<>();

    public ImgListAdapter(Context context) {
        this.context = context;
    }

    /** The pictures; the pager itself is moved to {@code position} by the caller. */
    public void setContent(ArrayList<String> content, int position) {
        // The list is held as given, not copied.
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoView image = new PhotoView(parent.getContext());
        // Pages fill their parent, because ViewPager2 requires pages that match the parent in both
        // directions.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Turns on the PhotoView's zoom gestures, which stay off until enable is called.
        image.enable();
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // fitCenter keeps the whole picture visible, and the placeholder picture shows when the
        // load fails.
        Glide.with(context).load(content.get(position)).error(R.mipmap.img_zhanwei).fitCenter().into((PhotoView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(@NonNull PhotoView itemView) {
            super(itemView);
        }
    }
}
