/*
 * Holds a navigation-bar response as plain data: a result code and message, plus a list of
 * DataBean entries with one per navigation item. Each entry exposes its fields through matching
 * getters and setters with no checks or conversion. Both classes are Serializable, so a whole
 * response or a single entry can be put into a Bundle or Intent, and the nested class is static so
 * an entry serializes without its outer response.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：接收图书 导航栏对象
 */
public class NavigationBean implements Serializable{

    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Stays null until it is set or filled by a parser, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Every field is a String, including priority, home and nav_switch, so any ordering or
         * on/off test has to parse or compare the text itself.
         */
        private String home;
        private String priority;
        private String nav_id;
        private String nav_icon;
        private String nav_foucs_icon;
        private String bg_image;
        private String nav_name;
        private String nav_switch;

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getNav_id() {
            return nav_id;
        }

        public void setNav_id(String nav_id) {
            this.nav_id = nav_id;
        }

        public String getNav_icon() {
            return nav_icon;
        }

        public void setNav_icon(String nav_icon) {
            this.nav_icon = nav_icon;
        }

        public String getNav_foucs_icon() {
            return nav_foucs_icon;
        }

        public void setNav_foucs_icon(String nav_foucs_icon) {
            this.nav_foucs_icon = nav_foucs_icon;
        }

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public String getNav_switch() {
            return nav_switch;
        }

        public void setNav_switch(String nav_switch) {
            this.nav_switch = nav_switch;
        }
    }
}
