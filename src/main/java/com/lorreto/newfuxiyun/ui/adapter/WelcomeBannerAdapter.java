/*
 * Shows banner carousels as cells of a Metro grid. Each list element binds one cell 60 columns
 * wide whose BannerView is filled with entries from getBannerPagers. Each entry wraps a
 * MyBannerPage and, when the banner asks for its view, inflates an image layout and loads the page
 * picture with Glide. The list given to the constructor sets both the number of cells and the
 * number of pages inside each banner.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.WelcomeBannerData;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WelcomeBannerAdapter extends CommonRecyclerViewAdapter<WelcomeBannerData>
        implements MetroTitleItemDecoration.Adapter {
    /**
     * Read by getItemCount and on every bind, so it must not be null. It is held by reference, so
     * changes the caller makes to it show up on the next count or bind.
     */
    List<WelcomeBannerData> list;

    public WelcomeBannerAdapter(Context context, List<WelcomeBannerData> list) {
        super(context);
        this.list = list;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder,
                                 WelcomeBannerData bean,
                                 int position) {
        View view = holder.itemView;
        // The cast assumes that the RecyclerView uses MetroGridLayoutManager; any other manager's
        // params would throw ClassCastException.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();

        BannerView bannerView = view.findViewById(R.id.welcome_banner);
        // The click listener only writes the tapped page index to the log under tag TTTA; it takes
        // no other action.
        bannerView.setOnPageClickListener((bannerEntry, pageIndex) -> Log.i("TTTA", String.format("您点击了BannerView的第%d页！", pageIndex)));
        // Entries are rebuilt on every bind, so a recycled cell always gets a fresh set of
        // list.size() pages.
        bannerView.setEntries(getBannerPagers(list));
        setItemType(layoutParams, bean);

        // Setting the same params object back after setItemType has changed it requests a new
        // layout, so the updated spans take effect.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Overrides the base adapter's count with the size of the constructor list, so the rows
        // follow that list.
        return list.size();
    }

    private void setItemType(MetroGridLayoutManager.LayoutParams lp, WelcomeBannerData data) {
        // The banner takes the grid's full 60 columns and 29 rows, as the shop's 180dp banner does.
        lp.colSpan = 60;
        lp.rowSpan = 29;
    }

    /**
     * The first loop reads only list.size(), so the fields of each element do not affect the
     * pages. Example: a list of three elements gives three entries. An empty list gives an empty
     * entry list.
     */
    public ArrayList<MyBannerEntry> getBannerPagers(List<WelcomeBannerData> list) {
        List<MyBannerPage> pages = new ArrayList<>();
        ArrayList<MyBannerEntry> entries = new ArrayList<>();


        for (int i = 0; i < list.size(); i++) {
            pages.add(new MyBannerPage("大话西游：“炸毛韬”引诱老妖", "http://m.qiyipic.com/common/lego/20171026/dd116655c96d4a249253167727ed37c8.jpg"));

        }

        // Each page gets its own MyBannerEntry, so entry order matches page order.
        for (MyBannerPage page : pages) {
            MyBannerEntry bannerEntry = new MyBannerEntry(page);
            entries.add(bannerEntry);
        }
        return entries;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.banner_layout;
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        return null;
    }

    /**
     * Title and image address for one banner page, set once in the constructor and only read after
     * that.
     */
    private class MyBannerPage {
        private String title;
        private String imgUrl;

        public MyBannerPage(String title, String imgUrl) {
            this.title = title;
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Adapts a MyBannerPage to the banner library. It supplies the page view, title and value, and
     * compares entries by content.
     */
    private class MyBannerEntry implements BannerEntry<MyBannerPage> {
        private MyBannerPage mBannerPage;

        public MyBannerEntry(MyBannerPage bannerPage) {
            this.mBannerPage = bannerPage;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            // Inflated with attachToRoot set to false so the banner can add the view itself. Glide
            // is tied to the parent's context and loads the image straight into iv_image.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_title_banner_item, parent, false);
            ImageView iv = (ImageView) v.findViewById(R.id.iv_image);
            Glide.with(parent.getContext()).load(getImgUrl()).into(iv);
            return v;
        }

        @Nullable
        @Override
        public CharSequence getTitle() {
            return mBannerPage.getTitle();
        }

        @Nullable
        @Override
        public CharSequence getSubTitle() {
            // Pages carry no subtitle.
            return null;
        }

        @NonNull
        @Override
        public MyBannerPage getValue() {
            return mBannerPage;
        }

        @Override
        public boolean same(BannerEntry other) {
            // Two entries match only when the other is also a MyBannerEntry with an equal title
            // and an equal image address. TextUtils.equals treats two nulls as equal.
            return other != null
                    && other instanceof MyBannerEntry
                    && TextUtils.equals(other.getTitle(), getTitle())
                    && TextUtils.equals(((MyBannerEntry) other).getImgUrl(), getImgUrl());
        }

        private String getImgUrl() {
            return mBannerPage.getImgUrl();
        }
    }
}
