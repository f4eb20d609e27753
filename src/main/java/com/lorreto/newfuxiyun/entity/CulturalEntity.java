/*
 * Holds a response with an int code, a message and a list of records. Each record has descriptive
 * text fields, image and content addresses, a list of related articles and a list of related
 * books. Every class implements Serializable, so the full nested tree can go through Java
 * serialization. Only one field carries a Gson annotation, because its JSON key differs from its
 * field name; the other fields are matched by their exact names under Gson's default naming.
 */
package com.lorreto.newfuxiyun.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CulturalEntity implements Serializable {

    private int code;
    private String msg;
    /**
     * Records of the response; Gson leaves this null when the data key is absent.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every descriptive value, including the time, date, site and size fields, is held as raw
     * text; nothing here parses or checks it.
     */
    public static class DataBean implements Serializable {

        /**
         * The JSON key has a space before "name", so this mapping is the only way Gson fills
         * cultural_name; without it, the field stays null after every parse. Gson also uses this
         * key when writing, so serialized output keeps the space.
         */
        @SerializedName("cultural _name")
        private String cultural_name;
        /**
         * This and the other unannotated snake_case fields match JSON keys by exact field name, so
         * renaming a field silently stops it from being filled.
         */
        private String cultural_details_name;
        private String cultural_level;
        private String cover_pic;
        private String details_pic;
        private String content_url;
        private String unearthed_time;
        private String unearthed_site;
        private String cultural_date;
        private String existing_museum;
        private String cultural_shape;
        private String cultural_style;
        private String cultural_story;
        private String cultural_ISLI_code;
        private String cultural_description;
        private String cultural_size;
        /**
         * articles and abouts_book stay null when absent from the payload, so check them before
         * iterating.
         */
        private List<ArticlesBean> articles;
        private List<AboutsBookBean> abouts_book;
        private String guanxitu_image;

        /**
         * The accessors for cultural_name are named get_$Cultural_name96 and set_$Cultural_name96
         * rather than getCultural_name, so code that looks up bean properties by getter name will
         * not find a property called cultural_name.
         */
        public String get_$Cultural_name96() {
            return cultural_name;
        }

        public void set_$Cultural_name96(String cultural_name) {
            this.cultural_name = cultural_name;
        }

        public String getCultural_details_name() {
            return cultural_details_name;
        }

        public void setCultural_details_name(String cultural_details_name) {
            this.cultural_details_name = cultural_details_name;
        }

        public String getCultural_level() {
            return cultural_level;
        }

        public void setCultural_level(String cultural_level) {
            this.cultural_level = cultural_level;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getDetails_pic() {
            return details_pic;
        }

        public void setDetails_pic(String details_pic) {
            this.details_pic = details_pic;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getUnearthed_time() {
            return unearthed_time;
        }

        public void setUnearthed_time(String unearthed_time) {
            this.unearthed_time = unearthed_time;
        }

        public String getUnearthed_site() {
            return unearthed_site;
        }

        public void setUnearthed_site(String unearthed_site) {
            this.unearthed_site = unearthed_site;
        }

        public String getCultural_date() {
            return cultural_date;
        }

        public void setCultural_date(String cultural_date) {
            this.cultural_date = cultural_date;
        }

        public String getExisting_museum() {
            return existing_museum;
        }

        public void setExisting_museum(String existing_museum) {
            this.existing_museum = existing_museum;
        }

        public String getCultural_shape() {
            return cultural_shape;
        }

        public void setCultural_shape(String cultural_shape) {
            this.cultural_shape = cultural_shape;
        }

        public String getCultural_style() {
            return cultural_style;
        }

        public void setCultural_style(String cultural_style) {
            this.cultural_style = cultural_style;
        }

        public String getCultural_story() {
            return cultural_story;
        }

        public void setCultural_story(String cultural_story) {
            this.cultural_story = cultural_story;
        }

        public String getCultural_ISLI_code() {
            return cultural_ISLI_code;
        }

        public void setCultural_ISLI_code(String cultural_ISLI_code) {
            this.cultural_ISLI_code = cultural_ISLI_code;
        }

        public String getCultural_description() {
            return cultural_description;
        }

        public void setCultural_description(String cultural_description) {
            this.cultural_description = cultural_description;
        }

        public String getGuanxitu_image() {
            return guanxitu_image;
        }

        public void setGuanxitu_image(String guanxitu_image) {
            this.guanxitu_image = guanxitu_image;
        }

        public String getCultural_size() {
            return cultural_size;
        }

        public void setCultural_size(String cultural_size) {
            this.cultural_size = cultural_size;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticlesBean> articles) {
            this.articles = articles;
        }

        public List<AboutsBookBean> getAbouts_book() {
            return abouts_book;
        }

        public void setAbouts_book(List<AboutsBookBean> abouts_book) {
            this.abouts_book = abouts_book;
        }

        /**
         * One related article, made of three strings: articles_name, articles_pic and
         * articles_text, with no logic.
         */
        public static class ArticlesBean implements Serializable {

            private String articles_name;
            private String articles_pic;
            private String articles_text;

            public String getArticles_name() {
                return articles_name;
            }

            public void setArticles_name(String articles_name) {
                this.articles_name = articles_name;
            }

            public String getArticles_pic() {
                return articles_pic;
            }

            public void setArticles_pic(String articles_pic) {
                this.articles_pic = articles_pic;
            }

            public String getArticles_text() {
                return articles_text;
            }

            public void setArticles_text(String articles_text) {
                this.articles_text = articles_text;
            }
        }

        /**
         * One related book, made of six strings: book_name, book_pic, book_author, book_press,
         * book_intro and book_url.
         */
        public static class AboutsBookBean implements Serializable {

            private String book_name;
            private String book_pic;
            private String book_author;
            private String book_press;
            private String book_intro;
            /**
             * Stored as a plain string; nothing here checks that it forms a valid address.
             */
            private String book_url;

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getBook_pic() {
                return book_pic;
            }

            public void setBook_pic(String book_pic) {
                this.book_pic = book_pic;
            }

            public String getBook_author() {
                return book_author;
            }

            public void setBook_author(String book_author) {
                this.book_author = book_author;
            }

            public String getBook_press() {
                return book_press;
            }

            public void setBook_press(String book_press) {
                this.book_press = book_press;
            }

            public String getBook_intro() {
                return book_intro;
            }

            public void setBook_intro(String book_intro) {
                this.book_intro = book_intro;
            }

            public String getBook_url() {
                return book_url;
            }

            public void setBook_url(String book_url) {
                this.book_url = book_url;
            }
        }
    }
}
