/*
 * Screen with two TV lists: a category menu filled from a category request, and a content grid
 * filled by a search request for the clicked category. Clicking a content item opens a video, PDF
 * or book screen chosen by its asset type. Shared state links the parts: redGeneMenuList maps menu
 * positions to category ids, and pageDataList maps grid positions to assets. menuIndex remembers
 * the clicked category so the left key can return to it, and a LiveBus event can move focus to a
 * menu child.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.fragment.adapter.MenuContentAdapter;
import com.lorreto.newfuxiyun.fragment.adapter.RedAdapter;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnMenuListAdapter;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.List;

public class ColumnContentActivity extends BaseActivity {
    @BindView(R.id.redcunture_menu)
    TvRecyclerView2 redcunture_menu;

    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView2 redcunture_menu_content;
    ColumnMenuListAdapter columnMenuListAdapter;
    String starttime;
    String endtime;
    private List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;
    private List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    /**
     * Stays -1 until a category is clicked; the left border key uses it to scroll back to that
     * menu row and activate it again.
     */
    int menuIndex = -1;
    private RedGeneMenuBean redGeneMenuBean = null;
    RedTrueData data = null;

    private String  log_one;
    private String  log_two;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redculture_column;
    }
    private RedAdapter redAdapter = null;


    @Override
    public void initViews(Bundle savedInstanceState) {
        // The success state is shown at once; both lists fill later from asynchronous callbacks.
        loadManager.showSuccess();
        getMenuList();
        setListener();
    }

    /**
     * Reset to 0 on a category click and set to the selected grid position.
     */
    int assetIndex = 0;
    private int redCurrentIndex;

    /**
     * 获取分类数据
     */
    private void getMenuList() {
        if (redGeneMenuList != null) {
            redGeneMenuList.clear();
            redGeneMenuList = null;
        }
        // Observing with this activity as owner ties the subscription to its lifecycle. The
        // integer is passed to getChildAt, so it names the nth attached child of the menu, not an
        // adapter position.
        LiveBus.getDefault().subscribe("RED_CONTENT_REQUEST", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        isClickBack = false;
                        if (redcunture_menu.getChildAt(integer) != null) {
                            redcunture_menu.getChildAt(integer).requestFocus();
                        }
                    }
                });
        // Fetches the category tree for a fixed category id; the menu items are the children of
        // its first top-level entry.
        OkGoHttpUtils.getColumnDataToCategoryId(App.getAppContext(), "http://api.media-portal.example:51317/api/data/cate", Long.parseLong("584046701497683982"), new onJsonCallBack() {
            @Override
            public void onCallBack(boolean result, long code, final String json) {
                redGeneMenuBean = new Gson().fromJson(json, RedGeneMenuBean.class);
                // Only the result code "00000000" counts as success; the callback's result flag
                // and code arguments are not consulted.
                if ("00000000".equals(redGeneMenuBean.getResultCode())) {
                    // An empty data list leaves the menu without an adapter and shows no message.
                    if (redGeneMenuBean.getData().size() > 0) {
                        redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
                        columnMenuListAdapter = new ColumnMenuListAdapter(App.getAppContext());
                        columnMenuListAdapter.setDatas(redGeneMenuList);
                        redcunture_menu.setAdapter(columnMenuListAdapter);
                    }
                } else {
                    ToastUtils.showToast("暂无分类数据");
                }
            }
        });
    }

    private int currentIndex = 0;
    private RedGeneMenuContent contentBean = null;
    private MenuContentAdapter columnContentAdapter = null;
    private int allPage = 1;//总页数
    /**
     * Each search asks for page pageIndex with pageRows items. Nothing here changes pageIndex, so
     * a category load fetches page 1 with up to 12 items.
     */
    private int pageRows = 12;
    private int pageIndex = 1;

    /**
     * 获取内容数据
     *
     * @param index
     */
    private void SearchVideoContent(int index) {
        // Dropping the old list first makes grid clicks return early until the new page arrives.
        if (pageDataList != null) {
            pageDataList.clear();
            pageDataList = null;
        }

        if (redGeneMenuList != null && redGeneMenuList.size() != 0) {
            // index must be a valid menu position, since it selects the category id from
            // redGeneMenuList.
            OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.media-portal.example:51317/api/search/v1", redGeneMenuList.get(index).getCategoryId(), pageRows, pageIndex, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean result, long code, final String json) {
                    contentBean = new Gson().fromJson(json, RedGeneMenuContent.class);
                    if ("00000000".equals(contentBean.getResultCode())) {
                        pageDataList = contentBean.getData().getPageDataList();
                        // A new adapter replaces the previous one on every successful load.
                        columnContentAdapter = new MenuContentAdapter(App.getAppContext());
                        redcunture_menu_content.setSpacingWithMargins(10, 25);
                        columnContentAdapter.setDatas(pageDataList);
                        redcunture_menu_content.setAdapter(columnContentAdapter);
                    } else {
                        ToastUtils.showToast("暂无数据");
                    }

                }
            });

        } else {
            Toast.makeText(App.getAppContext(), "暂无分类数据", Toast.LENGTH_SHORT).show();
        }
    }


    boolean isClickBack = false;
    boolean isRemoveFocusContent = false;
    private void setListener() {
        // 一级菜单列表
        redcunture_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Scale 1 keeps the border at the item's size, with square corners.
                onMoveFocusBorder(itemView, 1f, 0);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // A click resets assetIndex, records the category in currentIndex and menuIndex,
                // highlights it, stores its label in Constant.Log_Seconed and then loads its
                // content.
                assetIndex = 0;
                currentIndex = position;
                menuIndex = position;
                columnMenuListAdapter.changeSelected(position);
                Constant.Log_Seconed = redGeneMenuList.get(position).getLabel();
                SearchVideoContent(position);
            }
        });
        // 内容列表边界按键处理
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {


            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                // Up hides the focus border. Right returns true, which consumes the key so focus
                // cannot leave the right edge. Left scrolls the menu to the active category and
                // marks it activated, then returns false so the normal focus move still happens.
                switch (direction) {
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_RIGHT:
                        return true;
                    case View.FOCUS_LEFT://点击向左键，设置当前Item为选中状态
                        redcunture_menu.smoothScrollToPosition(menuIndex);
                        redcunture_menu.setItemActivated(menuIndex);
                        break;

                }
                return false;
            }
        });

        // 二级目录列表
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener2() {

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // The border wraps the cover image rather than the whole item.
                View imgView = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(imgView, 1f, 0);
                assetIndex = position;
                // Selecting any of positions 0 to 2 scrolls the grid back to offset 0, so the top
                // of the list stays fully in view.
                if (position<=2){
                    redcunture_menu_content.smoothScrollToPositionWithOffset(0,0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Also true while a new category is loading, because SearchVideoContent nulls the
                // list before its request.
                if (pageDataList == null) {
                    return;
                }
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                // Types "0" and "1" open VideoDetailsActivity, "4" opens PDFReadActivity, and "2"
                // and "5" to "7" open BookReadActivity. Type "3" and unknown types do nothing, and
                // a null type throws from the switch.
                switch (assetType) {
                    case "0":
                    case "1":
                        //视频
                        Intent intent = new Intent();
                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        // Every target screen receives the same two extras, assetId and assetType.
                        intent.putExtra("assetId", assetId);
                        intent.putExtra("assetType", assetType);
                        startActivity(intent);
                        break;
                    case "3":
                        break;
                    case "4":
                        //pdf
                        Intent bookIntent = new Intent(App.getAppContext(), PDFReadActivity.class);
                        bookIntent.putExtra("assetId", assetId);
                        bookIntent.putExtra("assetType", assetType);
                        startActivity(bookIntent);
                        break;
                    case "2":
                    case "5":
                    case "6":
                    case "7":
                        Intent bookIntent2 = new Intent(App.getAppContext(), BookReadActivity.class);
                        bookIntent2.putExtra("assetId", assetId);
                        bookIntent2.putExtra("assetType", assetType);
                        startActivity(bookIntent2);
                        break;
                }
            }


        });

    }
}
