/*
 * Holds one page of content as data: a list of PageDataListBean items plus pageSize.
 * ChaoXingContentBean, SearchResultBean, DetailsRecoBean, TJBean and ChaoTjBean extend this class
 * without adding any members. So all of them read these same fields, and any field added here
 * reaches every one of them.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of content found in a column or by a search; Chaoxing books carry the basic_* fields.
 */
public class ColumnContentList extends BaseBean {
    /**
     * Null until setData runs; the subclasses inherit this field and its accessors unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PageDataListBean> pageDataList;
        /**
         * A primitive int that reads 0 when never set. It is stored apart from pageDataList, so it
         * can differ from the number of items the list actually holds.
         */
        private int pageSize;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Each item has two sets of title and cover fields. title and cover serve ordinary
         * content, while basic_title, basic_title_url and basic_cover_url serve Chaoxing books.
         * Nothing here falls back from one set to the other, so a caller must pick the set that
         * matches the content.
         */
        public static class PageDataListBean {
            /**
             * Strings, so ids are compared with equals, not with ==.
             */
            private String asset_id;
            private String asset_type;
            private String title;
            private String cover;
            /**
             * allow_free and bind_vip are strings, not booleans; this class sets no list of
             * allowed values for them.
             */
            private String allow_free;
            private String bind_vip;
            /**
             * A primitive double, so an unset price reads 0.0. Being floating-point, sums of
             * prices can pick up rounding error.
             */
            private double price;
            private String basic_title;
            private String basic_title_url;
            private String basic_cover_url;

            public String getAsset_id() {
                return asset_id;
            }

            public void setAsset_id(String asset_id) {
                this.asset_id = asset_id;
            }

            public String getAsset_type() {
                return asset_type;
            }

            public void setAsset_type(String asset_type) {
                this.asset_type = asset_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getAllow_free() {
                return allow_free;
            }

            public void setAllow_free(String allow_free) {
                this.allow_free = allow_free;
            }

            public String getBind_vip() {
                return bind_vip;
            }

            public void setBind_vip(String bind_vip) {
                this.bind_vip = bind_vip;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getBasic_title() {
                return basic_title;
            }

            public void setBasic_title(String basic_title) {
                this.basic_title = basic_title;
            }

            public String getBasic_title_url() {
                return basic_title_url;
            }

            public void setBasic_title_url(String basic_title_url) {
                this.basic_title_url = basic_title_url;
            }

            public String getBasic_cover_url() {
                return basic_cover_url;
            }

            public void setBasic_cover_url(String basic_cover_url) {
                this.basic_cover_url = basic_cover_url;
            }
        }
    }
}
