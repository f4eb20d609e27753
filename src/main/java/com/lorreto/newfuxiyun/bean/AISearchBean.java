/*
 * Wraps one page of AI search results: the reply's data object holds pageDataList, and each record
 * in it is a flat set of string fields with no nesting and no numbers.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of AI search or recommendation results; which fields are filled depends on the search
 * mode (content, post, resource or goods).
 */
public class AISearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * pageDataList is null, not empty, when the reply leaves it out, so a loop over it needs a
         * null check first.
         */
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Each field is set only through its own setter and read back unchanged; no getter falls
         * back to another field, so when a mode leaves a field out its getter returns null rather
         * than a value from a similar field, such as title for postTitle.
         */
        public static class PageDataListBean {
            private String question;
            /**
             * asset_id and asset_type keep their underscores in the accessor names too,
             * getAsset_id and getAsset_type; renaming the fields changes the names callers use.
             */
            private String asset_id;
            private String asset_type;
            private String title;
            /**
             * Ids such as postId, resourceId and commodityId are strings, so they compare with
             * equals; "7" and "07" are different ids.
             */
            private String postId;
            private String postTitle;
            private String resourceId;
            private String resourceName;
            private String commodityId;
            private String commodityName;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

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

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }
        }
    }
}
