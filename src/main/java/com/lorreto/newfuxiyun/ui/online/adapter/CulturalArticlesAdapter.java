/*
 * Binds each article entry to a numbered list row that shows the article's name and its text with
 * tab characters removed.
 */
package com.lorreto.newfuxiyun.ui.online.adapter;

import android.content.Context;
import android.util.Log;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class CulturalArticlesAdapter extends CommonRecyclerViewAdapter<CulturalEntity.DataBean.ArticlesBean> {
    public CulturalArticlesAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_articles_vlayout;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, CulturalEntity.DataBean.ArticlesBean item, int position) {
        // Logs the name and picture URL at error level on every bind.
        Log.e("ArticlesAdapter", "getConName() = " + item.getArticles_name());
        Log.e("ArticlesAdapter", "getConName() = " + item.getArticles_pic());
        // Rows are numbered from one, so position 0 shows "1".
        helper.getHolder().setText(R.id.articles_count,(position+1)+"");
        helper.getHolder().setText(R.id.articles_name, item.getArticles_name());
        // The pattern is a regex in which "\t" matches each tab, so tab indents in the article
        // text are dropped.
        helper.getHolder().setText(R.id.articles_content, item.getArticles_text().replaceAll("\t",""));
    }
}
