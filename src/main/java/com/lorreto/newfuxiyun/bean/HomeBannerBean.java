/*
 * Holds a topic's banner items nested two levels deep: the outer data object wraps a second object
 * whose list holds the items. Each item carries two picture and caption pairs (ad and around),
 * navigation values, the id and type of the asset it opens, and an embedded asset object with its
 * own id, type, title and cover. The two copies of the id and type are stored as received, and
 * nothing here links or checks them.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The banner of a topic: pictures, captions and the asset each one opens.
 */
public class HomeBannerBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * This extra wrapping level means a reader calls getData().getData() to reach the list, and
     * either step can return null.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String topic_id;
            /**
             * next_value and direction are plain Strings with no fixed set of values in this
             * class; what they select is up to their readers.
             */
            private String next_value;
            private String direction;
            private String ad_pic;
            private String ad_txt;
            /**
             * A second picture and caption pair beside ad_pic and ad_txt; both pairs are kept, and
             * choosing which to show is left to the reader.
             */
            private String around_pic;
            private String around_txt;
            /**
             * Repeats the id and type that the nested asset object also holds; nothing here keeps
             * them equal, so a reader should take them from one source consistently.
             */
            private String asset_id;
            private String asset_type;
            /**
             * Null until set, so check it before reading its title or cover.
             */
            private AssetBean asset;

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public String getNext_value() {
                return next_value;
            }

            public void setNext_value(String next_value) {
                this.next_value = next_value;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getAd_pic() {
                return ad_pic;
            }

            public void setAd_pic(String ad_pic) {
                this.ad_pic = ad_pic;
            }

            public String getAd_txt() {
                return ad_txt;
            }

            public void setAd_txt(String ad_txt) {
                this.ad_txt = ad_txt;
            }

            public String getAround_pic() {
                return around_pic;
            }

            public void setAround_pic(String around_pic) {
                this.around_pic = around_pic;
            }

            public String getAround_txt() {
                return around_txt;
            }

            public void setAround_txt(String around_txt) {
                this.around_txt = around_txt;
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

            public AssetBean getAsset() {
                return asset;
            }

            public void setAsset(AssetBean asset) {
                this.asset = asset;
            }

            /**
             * The asset as embedded in a banner item, with only four fields: its id, type, title
             * and cover picture.
             */
            public static class AssetBean {
                private String asset_id;
                private String asset_type;
                private String title;
                private String cover;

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
            }
        }
    }
}
