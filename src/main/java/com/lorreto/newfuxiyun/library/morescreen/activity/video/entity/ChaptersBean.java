/*
 * Holds a chapter-list response: a result code and message plus a list of DataBean entries, each
 * of which may carry a nested chaptList of further DataBean entries. getSongInfo turns that nested
 * list into SongInfo objects from the StarrySky library, one per child entry.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.entity;

import com.lzx.starrysky.provider.SongInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChaptersBean implements Serializable{
    private static final long serialVersionUID = -1897077801999821046L;

    private String resultCode;
    private String resultMsg;
    /**
     * Stays null until setData is called; no default empty list is created.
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

        private String chapt_id;
        private String asset_id;
        private String chapt_name;
        private String chapt_free;
        private String http;
        private String rtsp;
        /**
         * Child entries of the same type as the parent; in this class only getSongInfo reads them.
         */
        private List<DataBean> chaptList;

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

        /**
         * Builds a new list in chaptList order, one SongInfo per child, with the child's chapt_id
         * as song id and its http value as song url; rtsp and chapt_name are not copied. chaptList
         * must be non-null or the for-each throws NullPointerException, and an empty chaptList
         * yields an empty list.
         */
        public List<SongInfo> getSongInfo(){
            ArrayList<SongInfo> list = new ArrayList<>();
            for (DataBean bean : chaptList){
                SongInfo songInfo = new SongInfo();
                // Concatenating with an empty string turns a null id into the text "null" rather
                // than leaving the song id null.
                songInfo.setSongId(""+bean.getChapt_id());
                songInfo.setSongUrl(bean.getHttp());
                list.add(songInfo);
            }
            return list;
        }



    }
}
