/*
 * Carries an epub table of contents as a two-level tree: a list of top chapters, each with a
 * title, an href into the book, an id, a free flag and a list of sub-chapters, which hold their
 * own title, href and free flag. Every level implements Serializable so the whole tree can go
 * through Java serialization; any nested type added later must implement it too, or serializing
 * the outer list fails.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The table of contents of an epub book: chapters, each with its sub-chapters.
 */
public class EpubChapterBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String href;
        /**
         * Only top chapters carry this id; the sub-chapter type has no such field.
         */
        private String catatory_id;
        /** "1" when the chapter is free. */
        private String chapt_free;
        /**
         * Null until set, which a chapter without sub-chapters may leave it, so check before
         * iterating.
         */
        private List<ChildrenBean> children;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getCatatory_id() {
            return catatory_id;
        }

        public void setCatatory_id(String catatory_id) {
            this.catatory_id = catatory_id;
        }

        public String getChapt_free() {
            return chapt_free;
        }

        public void setChapt_free(String chapt_free) {
            this.chapt_free = chapt_free;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * A sub-chapter has the same title, href and free flag as its parent level but no id and
         * no children, so the tree stops at two levels.
         */
        public static class ChildrenBean implements Serializable {
            private String title;
            private String href;
            /**
             * Each sub-chapter carries its own flag; nothing here copies the parent's value down,
             * so a free parent does not make its children free.
             */
            private String chapt_free;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getChapt_free() {
                return chapt_free;
            }

            public void setChapt_free(String chapt_free) {
                this.chapt_free = chapt_free;
            }
        }
    }
}
