/*
 * Shows watch history as two sections, records started today and all older ones, each led by a
 * title row. The entity constructor sorts the records newest first and splits them at local
 * midnight. It then builds mList as [today title, today records…, older title, older records…],
 * leaving out a section and its title when that section is empty. getItemViewType and the title
 * binding both read todayNum to find the title rows, so todayNum must keep counting the today
 * title. The count-only constructor leaves mList empty.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.PlayRecordEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 描述：观看记录
 */
public class PlayRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After construction this counts today's rows plus their title, so it is also the index of the
     * second title. weekNum counts the same way for the older section.
     */
    public int todayNum = 0;
    public int weekNum = 0;
    int mCount;
    int offset = 0;
    Context mContext;
    List<PlayRecordEntity.DataBean.PageDataListBean> listToday = new ArrayList<>();
    List<PlayRecordEntity.DataBean.PageDataListBean> listWeek = new ArrayList<>();
    List<PlayRecordEntity.DataBean.PageDataListBean> mList = new ArrayList<>();

    public PlayRecordAdapter(Context mContext, int mCount) {
        this.mContext = mContext;
        this.mCount = mCount;
    }

    public PlayRecordAdapter(Context mContext, PlayRecordEntity entity) {

        this.mContext = mContext;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight is kept in seconds, the unit the comparison below uses for getStartTime.
        long todayStart = calendar.getTimeInMillis() / 1000;
        // sortList reorders the entity's own list in place and returns that same list.
        List<PlayRecordEntity.DataBean.PageDataListBean> listAll = sortList(entity.getData().getPageDataList());

        // 开始时间在今天零点之后的记录归入“今天”，其余归入“最近一周”
        for (int i = 0; i < listAll.size(); i++) {
            // Records exactly at local midnight go to the today group.
            if (listAll.get(i).getStartTime() >= todayStart) {
                listToday.add(listAll.get(i));
            } else {
                listWeek.add(listAll.get(i));
            }
        }

        todayNum = listToday.size();
        weekNum = listWeek.size();

        mList.addAll(listToday);
        mList.addAll(listWeek);

        // 为每个分组插入一个标题占位项
        if (todayNum != 0) {
            // The today title goes in first so that the increment makes todayNum point just past
            // the today rows. For 2 today rows, todayNum becomes 3 and the older title lands at
            // index 3.
            mList.add(0, new PlayRecordEntity.DataBean.PageDataListBean());
            todayNum++;
        }
        if (weekNum != 0) {
            // The older title is inserted at todayNum, which is 0 when there are no today rows, so
            // it then becomes the first item.
            mList.add(todayNum, new PlayRecordEntity.DataBean.PageDataListBean());
            weekNum++;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Type 0 is a cover row and type 1 is a title row. getItemViewType returns only these two
        // values.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_common_cover, parent, false);
            holder = new PlayRecordAdapter.PlayRecordHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_common_title, parent, false);
            holder = new PlayRecordAdapter.TitleHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, so the work goes to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object o = payloads.get(0);
            if (o instanceof Integer) {
                final int newPosition = (int) payloads.get(0);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView will not hand it to another
        // position.
        holder.setIsRecyclable(false);

        // Cover rows load the record's relative image path behind a fixed server origin, with 10px
        // rounded corners and the label hidden. Title rows read 最近一周 when there is no today
        // section. Otherwise position 0 reads 今天 and the other title reads 最近一周.
        if (holder instanceof PlayRecordHolder) {
            Glide.with(App.getAppContext()).load("http://203.0.113.10:8088" + mList.get(position).getImgUrl()).transform(new RoundedCorners(10)).into(((PlayRecordHolder) holder).ivCover);
            ((PlayRecordHolder) holder).tvCoverTitle.setText(mList.get(position).getConName());
            ((PlayRecordHolder) holder).tvLable.setVisibility(View.GONE);
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvTitle.setText(todayNum == 0 ? "最近一周" : position == 0 ? "今天" : "最近一周");
        }
    }


    @Override
    public int getItemCount() {
        // The count includes the one or two title rows as well as the records.
        return mList.size();
    }

    public int getItemViewType(int position) {
        // Example: 2 today and 3 older records give todayNum 3, so positions 0 and 3 are titles.
        // With no today records, todayNum is 0 and only position 0 is a title. With only today
        // records, todayNum equals the list size and matches no position.
        return position == todayNum || position == 0 ? 1 : 0;

    }

    /**
     * Holds the cover image, title and label views of item_common_cover.
     */
    public class PlayRecordHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvCoverTitle;
        TextView tvLable;

        public PlayRecordHolder(View v) {
            super(v);
            ivCover = v.findViewById(R.id.iv_cover);
            tvCoverTitle = v.findViewById(R.id.tv_cover_title);
            tvLable = v.findViewById(R.id.tv_label);
        }
    }

    /**
     * Holds the single text view of item_common_title.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 按开始时间倒序排序
     */

    public List<PlayRecordEntity.DataBean.PageDataListBean> sortList(List<PlayRecordEntity.DataBean.PageDataListBean> mList) {
        // Orders by start time from newest to oldest, for example 100, 300, 200 becomes 300, 200,
        // 100. Collections.sort is stable, so records with equal times keep their relative order.
        Collections.sort(mList, new Comparator<PlayRecordEntity.DataBean.PageDataListBean>() {
            @Override
            public int compare(PlayRecordEntity.DataBean.PageDataListBean first, PlayRecordEntity.DataBean.PageDataListBean second) {
                if (first.getStartTime() > second.getStartTime()) {
                    return -1;
                }
                if (first.getStartTime() < second.getStartTime()) {
                    return 1;
                }
                return 0;
            }
        });
        return mList;
    }
}
