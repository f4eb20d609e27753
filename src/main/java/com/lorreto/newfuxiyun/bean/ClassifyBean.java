/*
 * Models a classification tree four levels deep: ListBean holds ChildBeanXX entries, which hold
 * ChildBeanX entries, which hold ChildBean leaves. Every level extends ClassifyItemBean, so each
 * node carries the same id, code, name, parent code and level strings, and only the nesting
 * decides depth.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The resource classification tree of a collection type (four levels), or the name of one class and
 * its parent.
 */
public class ClassifyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A walk of the tree must null-check each child list, since a node whose children are absent
     * leaves its list null.
     */
    public static class DataBean {
        private String name;
        private String parentName;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * First level; the top-level list holds these, and their child lists hold the second
         * level.
         */
        public static class ListBean extends ClassifyItemBean {
            private List<ChildBeanXX> child;

            public List<ChildBeanXX> getChild() {
                return child;
            }

            public void setChild(List<ChildBeanXX> child) {
                this.child = child;
            }

            public static class ChildBeanXX extends ClassifyItemBean {
                private List<ChildBeanX> child;

                public List<ChildBeanX> getChild() {
                    return child;
                }

                public void setChild(List<ChildBeanX> child) {
                    this.child = child;
                }

                public static class ChildBeanX extends ClassifyItemBean {
                    private List<ChildBean> child;

                    public List<ChildBean> getChild() {
                        return child;
                    }

                    public void setChild(List<ChildBean> child) {
                        this.child = child;
                    }

                    /**
                     * The fourth level adds nothing to ClassifyItemBean, so the tree stops here; a
                     * fifth level would need a new nested type.
                     */
                    public static class ChildBean extends ClassifyItemBean {
                    }
                }
            }
        }
    }
}
