/*
 * Holds a chapter list response: a result code, a message and a list of DataBean entries. Each
 * entry has identifiers, a name, a free marker and two address strings, all passed through plain
 * getters and setters with no checks.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频章节实体类
 */
public class ChaptersBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps instances written before a class change readable
     * afterwards, as long as this number stays the same. Changing it makes earlier serialized data
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1897077801999821046L;

    private String resultCode;
    private String resultMsg;

    /**
     * Returns the stored list reference, not a copy; null when never set.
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
         * The field names use underscores and the accessors keep them, as in getChapt_id, so
         * renaming a field also means renaming its accessor. chapt_free is a String, so callers
         * test it as text, not as a boolean.
         */
        private String chapt_id;
        private String asset_id;
        private String chapt_name;
        private String chapt_free;
        private String http;
        private String rtsp;

        public String getChapt_id() {
            return chapt_id;
        }

        public void setChapt_id(String chapt_id) {
            this.chapt_id = chapt_id;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public void setAsset_id(String asset_id) {
            this.asset_id = asset_id;
        }

        public String getChapt_name() {
            return chapt_name;
        }

        public void setChapt_name(String chapt_name) {
            this.chapt_name = chapt_name;
        }

        public String getChapt_free() {
            return chapt_free;
        }

        public void setChapt_free(String chapt_free) {
            this.chapt_free = chapt_free;
        }

        public String getHttp() {
            return http;
        }

        public void setHttp(String http) {
            this.http = http;
        }

        public String getRtsp() {
            return rtsp;
        }

        public void setRtsp(String rtsp) {
            this.rtsp = rtsp;
        }
    }
}
