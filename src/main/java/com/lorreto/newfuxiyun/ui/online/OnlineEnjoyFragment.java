/*
 * Shows a grid of cultural items read from the bundled asset "online.json" and opens the matching
 * page when one is clicked. initView marks the load as successful and calls setEvent, which parses
 * the JSON with Gson into listBean and hands its data list to OnlineEnjoyAdapter. initListener
 * moves the focus border with the selection, and its click handler indexes that same listBean. An
 * item whose cultural style is "11" opens WebActivity with its content URL; any other item opens
 * CulturalShowDetailsActivity with the whole entity and the clicked position. The click handler
 * therefore depends on setEvent having parsed the asset first.
 */
package com.lorreto.newfuxiyun.ui.online;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.online.activity.CulturalShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.online.adapter.OnlineEnjoyAdapter;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class OnlineEnjoyFragment extends BaseLifecycleFragment<HomepageViewModel> {
    @BindView(R.id.online_recyclerView)
    TvRecyclerView online_recyclerView;
    OnlineEnjoyAdapter mOnlineEnjoyAdapter;

    /**
     * Set in setEvent from the parsed entity; the adapter is built from this same list, so an
     * adapter position is also an index into it.
     */
    public List<CulturalEntity.DataBean> dataBeans;
    /**
     * Holds the articles and related books of the first data entry only, never of the clicked one.
     */
    public List<CulturalEntity.DataBean.ArticlesBean> articlesBeans;
    public List<CulturalEntity.DataBean.AboutsBookBean> aboutsBookBeans;
    CulturalEntity listBean;

    /**
     * The argument is stored in the arguments bundle under "Fragment_type".
     */
    public static OnlineEnjoyFragment newInstance(String leftAndRight){
        Bundle arguments = new Bundle();
        arguments.putString("Fragment_type", leftAndRight);
        OnlineEnjoyFragment fragment = new OnlineEnjoyFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_metro_grid;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The content comes from a local asset, so the success state is shown at once, with no
        // loading state before it.
        loadManager.showSuccess();
        setEvent();
    }


    private void setEvent() {
        try{
            // getContext() must be non-null here, so this runs only while the fragment is
            // attached.
            InputStream is = getContext().getAssets().open("online.json");
            String jsonString = convertStraemToString(is);

            Gson gson = new Gson();
            // Only IOException is caught. A missing or empty data list makes the get(0) calls
            // below throw, and that exception is not handled here.
            listBean = gson.fromJson(jsonString, CulturalEntity.class);
            dataBeans = listBean.getData();
            articlesBeans = listBean.getData().get(0).getArticles();
            aboutsBookBeans = listBean.getData().get(0).getAbouts_book();
            mOnlineEnjoyAdapter = new OnlineEnjoyAdapter(getContext(), dataBeans);

            online_recyclerView.setSpacingWithMargins(35, 35);
            // The decoration is given the adapter so it can draw titles for the adapter's items.
            online_recyclerView.addItemDecoration(new MetroTitleItemDecoration(mOnlineEnjoyAdapter));
            online_recyclerView.setAdapter(mOnlineEnjoyAdapter);
            mOnlineEnjoyAdapter.notifyDataSetChanged();
        }catch(IOException e){
            e.printStackTrace();
        }

    }


    /**
     * Reads the stream line by line and joins the lines with no separator, so line breaks are
     * dropped. The stream and the reader are both closed in finally. If a read fails, the text
     * read up to that point is returned.
     */
    public String convertStraemToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    protected void initListener() {
        super.initListener();
        online_recyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                View view = itemView.findViewById(R.id.iv_cover);
                // Moves the shared focus border onto the selected item's cover image rather than
                // onto the whole item view.
                onMoveFocusBorder(view, 1.0f, 10);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // Logs the full data list as JSON on every click.
                Log.e("wenwu", "listBean: " + new Gson().toJson(listBean.getData()));
                // The position indexes listBean's data directly. A null cultural style would throw
                // here.
                if(listBean.getData().get(position).getCultural_style().equals("11")){
                    Bundle bundle = new Bundle();
                    // WebActivity gets the whole entity, fixed ids (0 and "0") and the item's
                    // content URL under "siwei_url".
                    bundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", listBean);
                    bundle.putInt("conId", 0);
                    bundle.putString("conArgsId", "0");
                    bundle.putString("siwei_url", listBean.getData().get(position).getContent_url());
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    Bundle bundle = new Bundle();
                    //传递数据到详情页面
                    bundle.putSerializable("cultural_info", listBean);
                    // The detail page receives the whole entity and picks its entry by position.
                    // The assetId and assetType below are the same fixed values for every item.
                    bundle.putInt("position", position);
                    Intent intent = new Intent(getContext(), CulturalShowDetailsActivity.class);
                    bundle.putString("assetId", "584835848424525878");
                    bundle.putString("assetType", "3");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        online_recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is shown only while the list holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    /**
     * Left empty: the content is read from the asset once, in initView, and nothing here reloads
     * it.
     */
    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
