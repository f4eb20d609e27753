/*
 * Lists a channel's navigation columns, each with an id, a display name, a type and a topic id,
 * all strings, inside the shared response envelope.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The columns (navigation entries) of a channel; nav_type "0" marks a content column.
 */
public class ColumnBean extends BaseBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String nav_id;
        private String nav_name;
        /**
         * Compare with "0".equals(nav_type) rather than nav_type.equals("0"), since the type is
         * null when the response omits it.
         */
        private String nav_type;
        /**
         * A string id separate from nav_id; nothing in this class links the two.
         */
        private String topic_id;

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

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }
    }
}
