/*
 * Models the sections of a channel page as a tree of plain mutable beans. The root's data list
 * holds DataBeanXX sections. Each section carries its own item list of DataBeanX, a LayoutBean
 * listing rows and a MoreBean for a further entry, and each item may carry the two small nested
 * beans d3d and sell_trategy. Nothing is computed or validated, and each getter returns exactly
 * what its setter last stored, so null and empty values pass straight through. Callers walk from
 * the section to its items, layout or more, checking each level.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The sections of a channel page: each has a name, a layout type and its items.
 */
public class RedTrueData extends BaseBean {
    /**
     * Unlike the sibling beans that wrap a single DataBean, the root here holds a list of sections
     * directly. It is null until set.
     */
    private List<DataBeanXX> data;

    public List<DataBeanXX> getData() {
        return data;
    }

    public void setData(List<DataBeanXX> data) {
        this.data = data;
    }

    /**
     * One section. ad_type tells callers how to read the rest. The data, layout and more fields
     * are independent of each other, and any of them may be null.
     */
    public static class DataBeanXX {
        private String ad_name;
        /** "0" pictures, other values other layouts. */
        private String ad_type;
        /**
         * The items shown in this section. It may be null or empty, and its length is not tied to
         * the rows listed in layout.
         */
        private List<DataBeanX> data;
        /**
         * Kept apart from the items, and null when the section was given no layout.
         */
        private LayoutBean layout;
        private MoreBean more;

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public LayoutBean getLayout() {
            return layout;
        }

        public void setLayout(LayoutBean layout) {
            this.layout = layout;
        }

        public MoreBean getMore() {
            return more;
        }

        public void setMore(MoreBean more) {
            this.more = more;
        }

        /**
         * One item of a section. It mixes asset fields (asset_id, title, cover), the ad_pic and
         * ad_txt pair, the nav_ fields and a next_type/next_value pair. Which of these are filled
         * depends on the section and is not enforced here.
         */
        public static class DataBeanX {
            private String asset_id;
            private String asset_type;
            private String title;
            private String cover;
            private String ad_pic;
            private String ad_txt;
            private String allow_free;
            /**
             * The only int among the item's plain fields. It reads 0 both when unset and when the
             * value really is zero, so the two cases can't be told apart here.
             */
            private int chapter_count;
            private String nav_icon;
            private String nav_id;
            private String nav_name;
            private String nav_type;
            /**
             * next_type and next_value are stored as two raw strings. This class does not check
             * that one is set whenever the other is.
             */
            private String next_type;
            private String next_value;
            private String topic_id;
            /**
             * Optional nested object, null when absent, so callers must check it before calling
             * getTyped().
             */
            private D3dBean d3d;
            /**
             * Also optional and null when absent. Callers reach sell_type only through this nested
             * bean.
             */
            private Sell_trategyBean sell_trategy;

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

            public String getAllow_free() {
                return allow_free;
            }

            public void setAllow_free(String allow_free) {
                this.allow_free = allow_free;
            }

            public int getChapter_count() {
                return chapter_count;
            }

            public void setChapter_count(int chapter_count) {
                this.chapter_count = chapter_count;
            }

            public String getNav_icon() {
                return nav_icon;
            }

            public void setNav_icon(String nav_icon) {
                this.nav_icon = nav_icon;
            }

            public String getNav_id() {
                return nav_id;
            }

            public void setNav_id(String nav_id) {
                this.nav_id = nav_id;
            }

            public String getNav_name() {
                return nav_name;
            }

            public void setNav_name(String nav_name) {
                this.nav_name = nav_name;
            }

            public String getNav_type() {
                return nav_type;
            }

            public void setNav_type(String nav_type) {
                this.nav_type = nav_type;
            }

            public String getNext_type() {
                return next_type;
            }

            public void setNext_type(String next_type) {
                this.next_type = next_type;
            }

            public String getNext_value() {
                return next_value;
            }

            public void setNext_value(String next_value) {
                this.next_value = next_value;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public D3dBean getD3d() {
                return d3d;
            }

            public void setD3d(D3dBean d3d) {
                this.d3d = d3d;
            }

            public Sell_trategyBean getSell_trategy() {
                return sell_trategy;
            }

            public void setSell_trategy(Sell_trategyBean sell_trategy) {
                this.sell_trategy = sell_trategy;
            }

            /**
             * Holds only the typed string, one level below the item.
             */
            public static class D3dBean {
                private String typed;

                public String getTyped() {
                    return typed;
                }

                public void setTyped(String typed) {
                    this.typed = typed;
                }
            }

            /**
             * Holds only the sell_type string, one level below the item.
             */
            public static class Sell_trategyBean {
                private String sell_type;

                public String getSell_type() {
                    return sell_type;
                }

                public void setSell_type(String sell_type) {
                    this.sell_type = sell_type;
                }
            }
        }

        /**
         * Lists rows for a section as RowBean entries, each holding one int. The list may be null
         * or empty.
         */
        public static class LayoutBean {
            private List<RowBean> data;

            public List<RowBean> getData() {
                return data;
            }

            public void setData(List<RowBean> data) {
                this.data = data;
            }

            public static class RowBean {
                /**
                 * Defaults to 0 when unset, so a missing value reads as 0.
                 */
                private int row;

                public int getRow() {
                    return row;
                }

                public void setRow(int row) {
                    this.row = row;
                }
            }
        }

        /**
         * The section's further entry. is_more is a string flag rather than a boolean, and the
         * meaning of the type/value pair is left to callers.
         */
        public static class MoreBean {
            private String is_more;
            private String txt;
            private String type;
            private String value;

            public String getIs_more() {
                return is_more;
            }

            public void setIs_more(String is_more) {
                this.is_more = is_more;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
