/*
 * Describes one book: its core metadata sits in DataBean, with category entries, free tags,
 * catalogue records and e-book details as nested types. The fields are filled through plain
 * setters with no checks, so a missing key leaves a String or list null and rights_id at 0.
 * Authors can arrive from three places (the top level, each catalogue record's creator and the
 * e-book part), and nothing here reconciles them.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The details of a book.
 */
public class BookDetailsBean extends BaseBean {
    /**
     * There is one book per response, so data is a single object rather than a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the detail bean for other content, so it cannot go into a Bundle as
     * a Serializable extra as it stands.
     */
    public static class DataBean {
        private String asset_id;
        private String title;
        private String cover;
        private String authors;
        private String auth_scope;
        /**
         * An int, unlike the string fields around it, so an absent value reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int rights_id;
        private String asset_type;
        private String summary;
        private String rights;
        private String recommend_by;
        /**
         * Tags are bare strings, while the categories below pair an id with a label, so the two
         * lists are not interchangeable.
         */
        private List<String> tags;
        private List<CategoriesBean> categories;
        /**
         * Each catalogue record repeats its own title, creator, publisher, description and cover
         * address, which may differ from the top-level title and cover; the list may also be null
         * or empty.
         */
        private List<Basic_listBean> basic_list;
        /**
         * Null when the response has no e-book part, so getEpub().getAuthors() throws
         * NullPointerException without a check first.
         */
        private EpubInfoBean epub;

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

        public String getAuthors() {
            return authors;
        }

        public void setAuthors(String authors) {
            this.authors = authors;
        }

        public String getAuth_scope() {
            return auth_scope;
        }

        public void setAuth_scope(String auth_scope) {
            this.auth_scope = auth_scope;
        }

        public int getRights_id() {
            return rights_id;
        }

        public void setRights_id(int rights_id) {
            this.rights_id = rights_id;
        }

        public String getAsset_type() {
            return asset_type;
        }

        public void setAsset_type(String asset_type) {
            this.asset_type = asset_type;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public String getRecommend_by() {
            return recommend_by;
        }

        public void setRecommend_by(String recommend_by) {
            this.recommend_by = recommend_by;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public List<Basic_listBean> getBasic_list() {
            return basic_list;
        }

        public void setBasic_list(List<Basic_listBean> basic_list) {
            this.basic_list = basic_list;
        }

        public EpubInfoBean getEpub() {
            return epub;
        }

        public void setEpub(EpubInfoBean epub) {
            this.epub = epub;
        }

        /**
         * Same two fields as ContentDetailsBean.DataBean.CategoriesBean but a separate type
         * without Serializable, so the two cannot be passed for one another.
         */
        public static class CategoriesBean {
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
         * A Chaoxing book as its catalogue describes it.
         */
        public static class Basic_listBean {
            private String basic_title;
            private String basic_creator;
            private String basic_publisher;
            private String basic_description;
            /**
             * The cover address of this one record, kept apart from the top-level cover.
             */
            private String basic_cover_url;

            public String getBasic_title() {
                return basic_title;
            }

            public void setBasic_title(String basic_title) {
                this.basic_title = basic_title;
            }

            public String getBasic_creator() {
                return basic_creator;
            }

            public void setBasic_creator(String basic_creator) {
                this.basic_creator = basic_creator;
            }

            public String getBasic_publisher() {
                return basic_publisher;
            }

            public void setBasic_publisher(String basic_publisher) {
                this.basic_publisher = basic_publisher;
            }

            public String getBasic_description() {
                return basic_description;
            }

            public void setBasic_description(String basic_description) {
                this.basic_description = basic_description;
            }

            public String getBasic_cover_url() {
                return basic_cover_url;
            }

            public void setBasic_cover_url(String basic_cover_url) {
                this.basic_cover_url = basic_cover_url;
            }
        }

        /**
         * Declares a single authors field, separate from the top-level authors and from each
         * catalogue record's creator.
         */
        public static class EpubInfoBean {
            private String authors;

            public String getAuthors() {
                return authors;
            }

            public void setAuthors(String authors) {
                this.authors = authors;
            }
        }
    }
}
