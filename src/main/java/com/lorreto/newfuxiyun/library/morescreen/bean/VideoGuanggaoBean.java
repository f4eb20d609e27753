/*
 * Holds data, a list of DataBean entries, each with one picture given by res_img.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The pictures shown while a video is paused.
 */
public class VideoGuanggaoBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A plain string; nothing in this class loads or checks it.
         */
        private String res_img;

        public String getRes_img() {
            return res_img;
        }

        public void setRes_img(String res_img) {
            this.res_img = res_img;
        }
    }
}
