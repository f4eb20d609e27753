/*
 * Wraps a list of category entries, reusing ShopHome4MarkBean's ClassificationListBean as the
 * element type, so the category list and the home page's categories carry the same fields.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The goods categories.
 */
public class ShopSortBean extends BaseBean {
    private List<ShopHome4MarkBean.DataBean.ClassificationListBean> data;

    public List<ShopHome4MarkBean.DataBean.ClassificationListBean> getData() {
        return data;
    }

    public void setData(List<ShopHome4MarkBean.DataBean.ClassificationListBean> data) {
        this.data = data;
    }
}
