/*
 * Binds recommendation rows that show a title and a cover image loaded with Glide. The cover
 * address depends on Constants.areaSource: for "0851" MorescreenFun.getChaoxingCoverPic builds it,
 * and for any other value the host part of the item's URL is replaced by Constants.API_CHAO_URL.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.book;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.ChaoTjBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class BookChaoRecommedAdapter extends CommonRecyclerViewAdapter<ChaoTjBean.DataBean.PageDataListBean> {
    private Context context;
    public BookChaoRecommedAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ChaoTjBean.DataBean.PageDataListBean item, int position) {
        helper.getHolder().setText(R.id.tv_list_item_title, item.getBasic_title());
        if (Constants.areaSource.equals("0851")) {
            String pic=MorescreenFun.getChaoxingCoverPic(item.getBasic_cover_url());
            Glide.with(context).load(pic).placeholder(R.drawable.zhanwei)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_list_item_icon));
        }else {
            String coverUrl = item.getBasic_cover_url();
            int Endindex = coverUrl.indexOf("/", coverUrl.indexOf("://") + 3);//找协议和主机之后第一个"/"的位置
            // With no slash after the host, the substring is empty and only API_CHAO_URL is
            // loaded.
            if (Endindex < 0) Endindex = coverUrl.length();
            String pic = coverUrl.substring(Endindex);//截取除去前缀的字符串
            pic = Constants.API_CHAO_URL + pic;
            Glide.with(context).load(pic).placeholder(R.drawable.zhanwei)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_list_item_icon));
        }
    }
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.layout_item_recommed;
    }
}
