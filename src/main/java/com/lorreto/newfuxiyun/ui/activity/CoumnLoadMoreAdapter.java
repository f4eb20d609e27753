/*
 * Binds content entries into a Metro grid on a TV-style RecyclerView, where each bound item sets
 * its own grid span from the entry's asset type and, for 3D assets, from its typed value. Each
 * bind also sets a badge on the order_type view from the entry's free, VIP and price fields. It
 * then loads the rounded cover through GlideImgUtils and writes the title. A private helper
 * requests an asset's details over HTTP and stores the returned typed value in a field it shares
 * with its callback.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.utils.onStringCallBack;
import com.google.gson.Gson;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class CoumnLoadMoreAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean> implements MetroTitleItemDecoration.Adapter {

    /**
     * The list given to the constructor; getItemCount reads its size, so its length decides how
     * many items the grid binds.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> data;
    private Context context;
    int currentBannerIndex = 0;
    boolean isShowTitleLayout = false;
    /**
     * Written by the details callback in returnDataType and read back as that method's return
     * value.
     */
    String typed = "";
    public CoumnLoadMoreAdapter(Context context, List<RedGeneMenuContent.DataBean.PageDataListBean>  data, boolean isShowTitleLayout) {
        super(context);
        this.context = context;
        this.data = data;
        this.isShowTitleLayout = isShowTitleLayout;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, final RedGeneMenuContent.DataBean.PageDataListBean bean, int position) {
        View itemView = holder.itemView;
        // Cast to Metro grid params, so the item must be laid out by a MetroGridLayoutManager; the
        // spans set below decide the item's cell size.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView
                .getLayoutParams();
        // The asset type must be non-null, since equals is called on it. Type 0 gives 12 rows by
        // 15 columns, and type 3 gives 13 by 20 when typed is 1, else 12 by 15. Types 2 and 4 give
        // a tall 15 by 12 tile, and anything else gets a wide 14 by 30 tile.
        if (bean.getAsset_type().equals("0")){
            lp.rowSpan = 12;
            lp.colSpan = 15;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        }else if (bean.getAsset_type().equals("3")){ //资源类型为3，按typed区分展示尺寸
            Log.e("getDataType","d3dDataType: "+bean.getTyped());
            if (bean.getTyped().equals("1")){
                lp.rowSpan = 13;
                lp.colSpan = 20;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else {
                lp.rowSpan = 12;
                lp.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }
        }else if(bean.getAsset_type().equals("2") || bean.getAsset_type().equals("4")){
            lp.rowSpan = 15;
            lp.colSpan = 12;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        }else {
            lp.rowSpan = 14;
            lp.colSpan = 30;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        }
        // Every path sets order_type visibility, so a recycled holder never keeps a badge from an
        // earlier entry. For example, allow_free 1 with no bound VIP and price 5 shows the order
        // icon. Allow_free 1 with a bound VIP shows the VIP icon whatever the price, and price 0
        // with no VIP hides the badge.
        if (bean.getAllow_free() != null){
            if (bean.getAllow_free().equals("1")) { //判断是开启vip和开启关卡类型
                if (bean.getBind_vip() != null){ //开启vip类型
                    holder.getHolder().getView(R.id.order_type).setVisibility(View.VISIBLE);
                    holder.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                }else {
                    if (bean.getPrice() > 0){ //开启关卡类型
                        holder.getHolder().getView(R.id.order_type).setVisibility(View.VISIBLE);
                        holder.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                    }else {
                        holder.getHolder().getView(R.id.order_type).setVisibility(View.GONE);
                    }

                }

            } else {
                holder.getHolder().getView(R.id.order_type).setVisibility(View.GONE);
            }
        }else {
            holder.getHolder().getView(R.id.order_type).setVisibility(View.GONE);
        }

        showUrlImage(holder, R.id.iv_cover, bean.getCover());
        holder.getHolder().setText(R.id.content_title,bean.getTitle());
    }

    public void showUrlImage(CommonRecyclerViewHolder holder, int viewId, String url) {
        GlideImgUtils.showRoundedImg(url, holder.getHolder().<ImageView>getView(viewId));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    //根据资源id查询资源类型方法
    private String returnDataType(String asset_id, String assetDataType, final onStringCallBack callBack){
        // The request runs asynchronously, so the return below reads typed as it stands when the
        // request is sent; this response's value reaches the caller only through callBack.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.vendor-portal.example:51317/api/data/asset", asset_id,assetDataType,new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long errCode, String o) {
                Log.e("getDataType", "onCallBack: " + o);
                if (isSuccess) {
                    ContentDetailsBean bannerBean = new Gson().fromJson(o, ContentDetailsBean.class);
                    if (bannerBean.getResultCode().equals("00000000")) {
                        // Only a response that has a 3D section updates typed and calls back; with
                        // any other response, or a failed request, callBack is not invoked.
                        if (bannerBean.getData().getD3d() != null){
                            typed = bannerBean.getData().getD3d().getTyped();
                            callBack.onCallBack(typed);
                        }
                    } else {
                        ToastUtils.showToast("暂无详情");
                    }
                }
            }
        });
        //调用有返回值
        try {
            return typed;
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home;
    }
    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        return null;
    }
}
