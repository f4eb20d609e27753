/*
 * Holds a Gson-mapped response: an int code and a message around a list of DataBean work records,
 * each with work and author text fields plus nested lists of ArticlesBean and AboutsBookBean
 * items. Every level implements Serializable, so a DataBean can be written out whole with Java
 * serialization, for example as an Intent extra. Only the native field carries @SerializedName;
 * under Gson's default naming every other field is matched to its JSON key by its Java name, so
 * renaming a field breaks its mapping.
 */
package com.lorreto.newfuxiyun.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArtShowEntity implements Serializable {

    /**
     * An int, so Gson fails with a JsonSyntaxException if the key holds non-numeric text, and
     * leaves 0 when the key is absent.
     */
    private int code;
    private String msg;
    /**
     * If the data key is absent or null, Gson leaves this null, so callers iterating it must
     * handle that.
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

    /**
     * Returns the stored list itself, so edits made through it change this entity.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as-is; passing null makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One work record with its author details and two nested lists; every scalar field is a
     * string, so dates, sizes and years stay exactly as received and are never parsed here.
     */
    public static class DataBean implements Serializable {

        private String work_name;
        private String work_details_name;
        private String author_name;
        private String work_pic;
        private String big_pic;
        private String author_image;
        private String guanxitu_image;
        /**
         * years, creation_date and work_years are three separate text fields; this class neither
         * relates nor converts them.
         */
        private String years;
        private String quality;
        private String creation_date;
        private String patterns_remarks;
        private String gender;
        /**
         * native is a Java keyword, so the field is named nativeX and the annotation maps it back
         * to the JSON key native; removing the annotation would make Gson look for a nativeX key
         * instead.
         */
        @SerializedName("native")
        private String nativeX;
        private String style_name;
        private String style;
        private String author_zi;
        private String author_hao;
        private String author_signet;
        private String work_years;
        private String work_size;
        /**
         * Kept as text, which preserves any leading zeros or separators the code contains.
         */
        private String work_ISLI_code;
        private String work_description;
        private String author_description;
        private String author_shiji;
        private String author_yishi;

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public String getWork_details_name() {
            return work_details_name;
        }

        public void setWork_details_name(String work_details_name) {
            this.work_details_name = work_details_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getWork_pic() {
            return work_pic;
        }

        public void setWork_pic(String work_pic) {
            this.work_pic = work_pic;
        }

        public String getBig_pic() {
            return big_pic;
        }

        public void setBig_pic(String big_pic) {
            this.big_pic = big_pic;
        }

        public String getAuthor_image() {
            return author_image;
        }

        public void setAuthor_image(String author_image) {
            this.author_image = author_image;
        }

        public String getGuanxitu_image() {
            return guanxitu_image;
        }

        public void setGuanxitu_image(String guanxitu_image) {
            this.guanxitu_image = guanxitu_image;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getPatterns_remarks() {
            return patterns_remarks;
        }

        public void setPatterns_remarks(String patterns_remarks) {
            this.patterns_remarks = patterns_remarks;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * The accessor follows the Java field name, so code reading the native value calls
         * getNativeX.
         */
        public String getNativeX() {
            return nativeX;
        }

        public void setNativeX(String nativeX) {
            this.nativeX = nativeX;
        }

        public String getStyle_name() {
            return style_name;
        }

        public void setStyle_name(String style_name) {
            this.style_name = style_name;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getAuthor_zi() {
            return author_zi;
        }

        public void setAuthor_zi(String author_zi) {
            this.author_zi = author_zi;
        }

        public String getAuthor_hao() {
            return author_hao;
        }

        public void setAuthor_hao(String author_hao) {
            this.author_hao = author_hao;
        }

        public String getAuthor_signet() {
            return author_signet;
        }

        public void setAuthor_signet(String author_signet) {
            this.author_signet = author_signet;
        }

        public String getWork_ISLI_code() {
            return work_ISLI_code;
        }

        public void setWork_ISLI_code(String work_ISLI_code) {
            this.work_ISLI_code = work_ISLI_code;
        }

        public String getWork_years() {
            return work_years;
        }

        public void setWork_years(String work_years) {
            this.work_years = work_years;
        }

        public String getWork_size() {
            return work_size;
        }

        public void setWork_size(String work_size) {
            this.work_size = work_size;
        }

        public String getWork_description() {
            return work_description;
        }

        public void setWork_description(String work_description) {
            this.work_description = work_description;
        }

        public String getAuthor_description() {
            return author_description;
        }

        public void setAuthor_description(String author_description) {
            this.author_description = author_description;
        }

        public String getAuthor_shiji() {
            return author_shiji;
        }

        public void setAuthor_shiji(String author_shiji) {
            this.author_shiji = author_shiji;
        }

        public String getAuthor_yishi() {
            return author_yishi;
        }

        public void setAuthor_yishi(String author_yishi) {
            this.author_yishi = author_yishi;
        }

        /**
         * These accessors come before the articles and abouts_book declarations below; Java
         * resolves fields regardless of declaration order, so moving them changes nothing.
         */
        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticlesBean> articles) {
            this.articles = articles;
        }

        /**
         * Like getArticles, returns the live list reference, so adding to it changes this
         * DataBean.
         */
        public List<AboutsBookBean> getAbouts_book() {
            return abouts_book;
        }

        public void setAbouts_book(List<AboutsBookBean> abouts_book) {
            this.abouts_book = abouts_book;
        }

        /**
         * Both lists are null when their keys are absent; otherwise Gson fills them with
         * ArticlesBean and AboutsBookBean instances, using the generic types declared here.
         */
        private List<ArticlesBean> articles;
        private List<AboutsBookBean> abouts_book;

        /**
         * One article attached to a work: name, text and picture, all strings.
         */
        public static class ArticlesBean implements Serializable {

            private String articles_name;
            private String articles_text;
            private String articles_pic;

            public String getArticles_name() {
                return articles_name;
            }

            public void setArticles_name(String articles_name) {
                this.articles_name = articles_name;
            }

            public String getArticles_text() {
                return articles_text;
            }

            public void setArticles_text(String articles_text) {
                this.articles_text = articles_text;
            }

            public String getArticles_pic() {
                return articles_pic;
            }

            public void setArticles_pic(String articles_pic) {
                this.articles_pic = articles_pic;
            }
        }

        /**
         * One related book; it is Serializable like the other nested types, because serializing a
         * DataBean that holds it would otherwise fail with NotSerializableException.
         */
        public static class AboutsBookBean implements Serializable {

            /**
             * The book text fields, book_url included, are plain strings with no format checks.
             */
            private String book_name;
            private String book_pic;
            private String book_author;
            private String book_press;
            private String book_intro;
            private String book_url;
            private String book_contentProper;
            /**
             * The only int among the book fields: an absent or null key leaves it 0, so 0 cannot
             * be told apart from a missing value.
             */
            private int book_catalogConId;
            /**
             * Kept as a string while book_catalogConId is an int, so the two identifiers are
             * compared or passed on with different types.
             */
            private String book_conArgsId;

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

            public String getBook_contentProper() {
                return book_contentProper;
            }

            public void setBook_contentProper(String book_contentProper) {
                this.book_contentProper = book_contentProper;
            }

            public int getBook_catalogConId() {
                return book_catalogConId;
            }

            public void setBook_catalogConId(int book_catalogConId) {
                this.book_catalogConId = book_catalogConId;
            }

            public String getBook_conArgsId() {
                return book_conArgsId;
            }

            public void setBook_conArgsId(String book_conArgsId) {
                this.book_conArgsId = book_conArgsId;
            }
        }
    }
}
