/*
 * Shows the account's favourites in a TV list and opens a detail screen for the one clicked.
 * initViews asks MineViewModel for all favourites. dataObserver subscribes to two LiveBus events:
 * one delivers the list, the other the details of a clicked item. A click saves the item's
 * catalogConId and requests its details. When the details arrive, that id and a shared Bundle are
 * used to start the listen, video or read screen.
 */
package com.lorreto.newfuxiyun.ui.mine.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.video.entity.ContentDetailEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.listen.ListenActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.read.ReadDetailActivity;
import com.lorreto.newfuxiyun.ui.mine.adapter.CollectAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectAllEntity;
import com.lorreto.newfuxiyun.ui.mine.vm.MineViewModel;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * 收藏界面
 */
public class CollectActivity extends BaseLifecycleActivity<MineViewModel> {


    @BindView(R.id.trv_collect)
    TvRecyclerView trvCollect;
    @BindView(R.id.bn_back)
    Button bnBack;
    /**
     * llCollect and llNoData are toggled as a pair, so after either setter runs exactly one of
     * them is visible.
     */
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Latest non-empty favourites result; null until one arrives, and not replaced when a later
     * result is empty.
     */
    CollectAllEntity collectAllEntity;
    /**
     * One Bundle shared by every navigation: entries put on earlier clicks stay in it, so each
     * started Intent carries all keys added so far.
     */
    Bundle bundle = new Bundle();
    /**
     * Catalog content id of the item clicked last; the details handler writes it into listen and
     * read content as the push id.
     */
    private int mCatalogConId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //查询所有收藏数据
        String mAccountId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID",String.class);
        // Nothing is drawn here; the list appears only when a CollectAllEntity comes in on the
        // EVENT_KEY_COLLECT_SELECT_ALL subscription set up in dataObserver.
        mViewModel.selectAllCollect(mAccountId);
    }

    /**
     * 设置收藏界面
     * @param bean
     */
    private void setCollectAdapter(CollectAllEntity bean){
        llCollect.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        CollectAdapter collectAdapter = new CollectAdapter(this,bean);
        trvCollect.setSpacingWithMargins(25, 25);
        trvCollect.addItemDecoration(new MetroTitleItemDecoration(collectAdapter));
        trvCollect.setAdapter(collectAdapter);
        trvCollect.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Passes the newly selected item view to the inherited onMoveFocusBorder so the
                // border follows selection.
                onMoveFocusBorder(itemView, 1f, 10);
            }

            // A click never opens a screen directly: for contentProper 0 or 2 it only requests
            // details, and the screen is started later by the details handler in dataObserver.
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                //请求详情数据，返回后跳转详情界面
                intentDetails(position);
            }
        });
        trvCollect.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is shown only while the list holds focus.
                getFocusBorder().setVisible(hasFocus);
            }
        });
    }

    /**
     * 没有数据时的布局
     */
    private void setNoDataLayout(){
        llCollect.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转详情界面，只有内容类型 0 和 2 会请求详情
     * @param position
     */
    private void intentDetails(final int position) {
        // position is used directly as an index into collectAllEntity's list, so the adapter must
        // present items in that same order.
        CollectAllEntity.DataBean dataBean= collectAllEntity.getData().get(position);
        switch (collectAllEntity.getData().get(position).getContentProper()) {
            // The clicked favourite is also stored in the shared bundle; its key string equals the
            // LiveBus event name below, but the two are separate channels.
            case "0":
                bundle.putSerializable("EVENT_KEY_COLLECT_DETAILS", collectAllEntity.getData().get(position));
                // Set before the request so the id is already in place when the details event is
                // handled.
                mCatalogConId = dataBean.getCatalogConId();
                mViewModel.getContentDetails(dataBean.getCatalogConId());
                break;
            // Codes 1, 3, 5 to 11 and any other non-null value only show a toast; no request is
            // made and mCatalogConId keeps its previous value.
            case "1":
                ToastUtils.showToast("未知内容！");
                break;
            case "2":
                mCatalogConId = dataBean.getCatalogConId();
                mViewModel.getContentDetails(dataBean.getCatalogConId());
                break;
            case "3":
                ToastUtils.showToast("未知内容！");
                break;
            case "5":
                ToastUtils.showToast("未知内容！");
                break;
            case "6":
                ToastUtils.showToast("未知内容！");
                break;
            case "7":
                ToastUtils.showToast("未知内容！");
                break;
            case "8":
                ToastUtils.showToast("未知内容！");
                break;
            case "9":
                ToastUtils.showToast("未知内容！");
                break;
            case "10":
                ToastUtils.showToast("未知内容！");
                break;
            case "11":
                ToastUtils.showToast("未知内容！");
                break;
            default:
                ToastUtils.showToast("未知内容！");
                break;
        }
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        //监听并处理查询所有收藏返回的数据
        LiveBus.getDefault()
                .subscribe("EVENT_KEY_COLLECT_SELECT_ALL", CollectAllEntity.class)
                .observe(this, new Observer<CollectAllEntity>() {
                    @Override
                    public void onChanged(CollectAllEntity data) {
                        // A null or empty list (size 0) switches to the empty layout and leaves
                        // collectAllEntity as it was.
                        if (data.getData() == null || data.getData().size() < 1){
                            setNoDataLayout();
                        }else{
                            collectAllEntity = data;
                            setCollectAdapter(collectAllEntity);
                        }
                    }
                });
        //监听处理详情内容数据
        LiveBus.getDefault()
                .subscribe("EVENT_KEY_COLLECT_DETAILS", ContentDetailEntity.class)
                .observe(this, new Observer<ContentDetailEntity>() {
                    @Override
                    public void onChanged(ContentDetailEntity data) {
                        // Routing, for example: contentProper 0 with type 1 opens ListenActivity,
                        // 0 with type 2 opens VideoDetailsActivity, and 2 opens
                        // ReadDetailActivity; any other combination starts nothing.
                        if (data.getData().getContentProper().equals("0")) {
                            if (data.getData().getType().equals("1")) {
                                // The id saved at click time goes into the details before they are
                                // put in the bundle; the video branch does not set it.
                                data.getData().setPushConId(mCatalogConId);
                                bundle.putSerializable("INTENT_EVENT_KEY_LISTEN_DETAILS", data);
                                Intent intent = new Intent(CollectActivity.this, ListenActivity.class);
                                intent.putExtras(bundle);
                                CollectActivity.this.startActivity(intent);
                            } else if (data.getData().getType().equals("2")) {
                                // A type-2 item with a null chapter list shows a toast and returns
                                // before any Intent is built.
                                if (data.getData().getChaptList() == null) {
                                    ToastUtils.showToast("该内容数据为空，暂时无法观看！");
                                    return;
                                }
                                bundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", data);
                                Intent intent = new Intent(CollectActivity.this, VideoDetailsActivity.class);
                                intent.putExtras(bundle);
                                CollectActivity.this.startActivity(intent);
                            }
                        } else if (data.getData().getContentProper().equals("2")) {
                            data.getData().setPushConId(mCatalogConId);
                            bundle.putSerializable("INTENT_EVENT_KEY_BOOK_DETAILS", data);
                            Intent intent = new Intent(CollectActivity.this, ReadDetailActivity.class);
                            intent.putExtras(bundle);
                            CollectActivity.this.startActivity(intent);
                        }
                    }
                });
    }


    //按键监听
    @OnClick({R.id.bn_back})
    public void onViewClicked(View view) {
        // Only the back button is bound, and it finishes this activity.
        switch (view.getId()) {
            case R.id.bn_back:
                finish();
                break;
        }
    }
}
