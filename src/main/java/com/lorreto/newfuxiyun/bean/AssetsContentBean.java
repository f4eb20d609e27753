/*
 * Holds a response with a result code, a result message and a list of entries, each storing six
 * String fields. The outer class implements Serializable, so Java object serialization can write
 * it only when every object reachable through data is serializable too.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

public class AssetsContentBean implements Serializable {

    private String resultCode;
    private String resultMsg;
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

    /**
     * Field names use underscores, and the JavaBeans property names derived from these accessors
     * keep them; for example, getChapt_id gives chapt_id. chapt_free is held as a String, so
     * testing its value means comparing text with equals.
     */
    public static class DataBean {
        private String asset_id;
        private String chapt_id;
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
