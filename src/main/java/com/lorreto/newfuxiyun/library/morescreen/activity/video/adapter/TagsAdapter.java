/*
 * Shows a video's tags as text cells, one per string in the given list, at most four of them.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {
    int mCurrent = 0;
    Context mContext;
    List<String> mList;

    public TagsAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tags, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are kept out of the recycled pool, so each visible tag gets its own inflated
        // cell.
        holder.setIsRecyclable(false);
        holder.tags_name.setText(mList.get(position));
    }

    /**
     * Stores the index and rebinds every cell.
     */
    public void updateCurrent(int current) {
        mCurrent = current;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the cell count: six tags give four cells, three tags give three.
        if (mList.size() > 4) return 4;
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tags_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tags_name = itemView.findViewById(R.id.tags_name);
        }
    }

    /**
     * Empty here; public and non-final, so a subclass can override it.
     */
    public void playerVideo(int index) {

    }
}
