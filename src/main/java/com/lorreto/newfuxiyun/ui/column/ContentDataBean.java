/*
 * Carries the detail record of one item in a single DataBean: plain strings, a tag list, and two
 * nested blocks borrowed from ContentDetailsBean, so code written for those nested types reads
 * these fields as well. Every field is null until set, and the setters keep the lists they are
 * given rather than copying them.
 */
package com.lorreto.newfuxiyun.ui.column;

import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import java.util.List;

/**
 * The details of a cultural relic or artwork shown on the content detail page.
 */
public class ContentDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Field names keep their underscores, and so do the accessors built on them, such as
         * getAsset_id.
         */
        private String asset_id;
        private String title;
        private String cover;
        private String summary;
        private String rights_id;
        private List<String> tags;
        /**
         * Entries are ContentDetailsBean.DataBean.CategoriesBean objects, so a change to that
         * class changes what this list holds.
         */
        private List<ContentDetailsBean.DataBean.CategoriesBean> categories;
        /**
         * The d3d block, of ContentDetailsBean's nested D3dBean type; it is null when none has
         * been set.
         */
        private ContentDetailsBean.DataBean.D3dBean d3d;

        public String getAsset_id() {
            return asset_id;
        }

        public void setAsset_id(String asset_id) {
            this.asset_id = asset_id;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRights_id() {
            return rights_id;
        }

        public void setRights_id(String rights_id) {
            this.rights_id = rights_id;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<ContentDetailsBean.DataBean.CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<ContentDetailsBean.DataBean.CategoriesBean> categories) {
            this.categories = categories;
        }

        public ContentDetailsBean.DataBean.D3dBean getD3d() {
            return d3d;
        }

        public void setD3d(ContentDetailsBean.DataBean.D3dBean d3d) {
            this.d3d = d3d;
        }
    }
}
