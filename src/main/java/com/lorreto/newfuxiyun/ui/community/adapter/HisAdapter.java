/*
 * Lays out search words as chips for a FlexboxLayoutManager. Each row is a TextView built in code
 * with margins, padding and a drawable background, and a tap on a chip calls onImgClick with the
 * chip's position at that moment.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorreto.newfuxiyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The community search history, one word a chip: a tap goes to onImgClick with the word's position.
 */
public class HisAdapter extends RecyclerView.Adapter<HisAdapter.WordHolder> {
    private final Context context;
    private List<String> content = new ArrayList<>();
    private onClickListener onClickListener;

    public HisAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list; the caller must call a notify method for the screen to change.
     */
    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView word = new TextView(context);
        FlexboxLayoutManager.LayoutParams lp = new FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 6 dp in pixels. At density 3 this is 18 px, which gives 18 px margins and 54 px padding
        // at the sides.
        int gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        lp.setMargins(gap, gap, gap, gap);
        word.setLayoutParams(lp);
        word.setPadding(3 * gap, gap, 3 * gap, gap);
        word.setBackgroundResource(R.drawable.his_word_bg);
        return new WordHolder(word);
    }

    @Override
    public void onBindViewHolder(@NonNull WordHolder holder, int position) {
        ((TextView) holder.itemView).setText(content.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a row already removed reports
            // RecyclerView.NO_POSITION.
            if (onClickListener != null) onClickListener.onImgClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    static class WordHolder extends RecyclerView.ViewHolder {
        WordHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    public interface onClickListener {
        void onOpen(int position);

        void onClose(int position);

        /** A word was tapped. */
        void onImgClick(int position);
    }
}
