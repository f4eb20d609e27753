/*
 * Describes one content asset of any kind: shared metadata sits on DataBean, with the d3d part in
 * D3dBean and pricing in Sell_trategyBean. DataBean and every nested type implement Serializable,
 * because Java serialization writes the whole object graph and fails with NotSerializableException
 * on the first field whose type does not. Fields are filled through plain setters with no checks,
 * so absent strings and objects stay null and the int fields stay 0. Flags such as allow_free,
 * download and is_download are strings and must be compared by their text with equals.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one content asset (video, book, audio, 3D art piece).
 */
public class ContentDetailsBean extends BaseBean {
    /**
     * One asset per response, so data is a single object rather than a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Handed to the full-screen player in a Bundle.
     */
    public static class DataBean implements Serializable {
        private String asset_id;
        private String asset_type;
        private String title;
        private String cover;
        private String summary;
        /**
         * A single string, not a list, so several names arrive already joined in whatever form the
         * response uses.
         */
        private String authors;
        /**
         * Rights is text while rights_id beside it is an int; the two are set separately and
         * nothing keeps them in step.
         */
        private String rights;
        /**
         * An int, so a missing value and a real 0 read the same.
         */
        private int rights_id;
        private String recommend_by;
        /** "1" when a free preview is allowed. */
        private String allow_free;
        /**
         * Defaults to 0 when absent, so a loop bounded by it simply runs zero times rather than
         * failing.
         */
        private int chapter_count;
        /**
         * Two separate strings, download and is_download; nothing here derives one from the other,
         * so each is read on its own.
         */
        private String download;
        private String is_download;
        /**
         * Same two fields as the book detail categories, but a Serializable type of its own since
         * it sits inside the Serializable DataBean.
         */
        private List<CategoriesBean> categories;
        /**
         * Tags are plain strings, and like categories the list is null rather than empty when
         * absent.
         */
        private List<String> tags;
        /**
         * Null when the response carries no d3d part, so getD3d() needs a null check before any
         * field is read.
         */
        private D3dBean d3d;
        /**
         * Null when no pricing part arrives; getSell_trategy().getPrice() then throws
         * NullPointerException.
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAuthors() {
            return authors;
        }

        public void setAuthors(String authors) {
            this.authors = authors;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public int getRights_id() {
            return rights_id;
        }

        public void setRights_id(int rights_id) {
            this.rights_id = rights_id;
        }

        public String getRecommend_by() {
            return recommend_by;
        }

        public void setRecommend_by(String recommend_by) {
            this.recommend_by = recommend_by;
        }

        /**
         * A String, so "1".equals(getAllow_free()) tests the flag without throwing on null.
         */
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

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getIs_download() {
            return is_download;
        }

        public void setIs_download(String is_download) {
            this.is_download = is_download;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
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

        public static class CategoriesBean implements Serializable {
            private String categoryId;
            private String label;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * Ten strings, none parsed or checked; http, storyHttp and relationImg are returned
         * exactly as given.
         */
        public static class D3dBean implements Serializable {
            private String typed;
            private String classify;
            private String dynasty;
            private String shaped;
            private String publish;
            private String http;
            private String storyHttp;
            private String relationImg;
            private String isliCode;
            private String assetStory;

            public String getTyped() {
                return typed;
            }

            public void setTyped(String typed) {
                this.typed = typed;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getDynasty() {
                return dynasty;
            }

            public void setDynasty(String dynasty) {
                this.dynasty = dynasty;
            }

            public String getShaped() {
                return shaped;
            }

            public void setShaped(String shaped) {
                this.shaped = shaped;
            }

            public String getPublish() {
                return publish;
            }

            public void setPublish(String publish) {
                this.publish = publish;
            }

            public String getHttp() {
                return http;
            }

            public void setHttp(String http) {
                this.http = http;
            }

            public String getStoryHttp() {
                return storyHttp;
            }

            public void setStoryHttp(String storyHttp) {
                this.storyHttp = storyHttp;
            }

            public String getRelationImg() {
                return relationImg;
            }

            public void setRelationImg(String relationImg) {
                this.relationImg = relationImg;
            }

            public String getIsliCode() {
                return isliCode;
            }

            public void setIsliCode(String isliCode) {
                this.isliCode = isliCode;
            }

            public String getAssetStory() {
                return assetStory;
            }

            public void setAssetStory(String assetStory) {
                this.assetStory = assetStory;
            }
        }

        /**
         * "1" sold, "0" free.
         */
        public static class Sell_trategyBean implements Serializable {
            /**
             * Compare as text; the values listed above the class are strings, not ints.
             */
            private String sell_type;
            /**
             * The price fields state no unit here, and a missing one reads as 0, so a 0 price
             * cannot tell free from absent; sell_type is what marks a free asset.
             */
            private int price;
            /**
             * Sell_price sits beside price; nothing here checks that one is lower or computes a
             * discount.
             */
            private int sell_price;
            /**
             * Give_point is a separate int with the same 0 default and is not derived from either
             * price.
             */
            private int give_point;

            public String getSell_type() {
                return sell_type;
            }

            public void setSell_type(String sell_type) {
                this.sell_type = sell_type;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSell_price() {
                return sell_price;
            }

            public void setSell_price(int sell_price) {
                this.sell_price = sell_price;
            }

            public int getGive_point() {
                return give_point;
            }

            public void setGive_point(int give_point) {
                this.give_point = give_point;
            }
        }
    }
}
