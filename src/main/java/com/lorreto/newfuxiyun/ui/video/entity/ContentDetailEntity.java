/*
 * Models a content-detail result as a result code, a message and a DataBean payload that carries
 * content metadata and two chapter collections. Data nests from ContentDetailEntity to DataBean,
 * and from DataBean to ChaptListBean (per-chapter stream addresses and ordering numbers) and
 * ChaptBean (chapter id and title pairs). DataBean.getSongInfo turns chaptList into StarrySky
 * SongInfo playlist entries, taking the id from argsChapterId and the URL from rtspMob. toJson
 * writes the whole tree to JSON with Gson, and each class's toString prints its nested parts as
 * well.
 */
package com.lorreto.newfuxiyun.ui.video.entity;

import com.google.gson.Gson;
import com.lzx.starrysky.provider.SongInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentDetailEntity implements Serializable {

    /**
     * Java serialization compares this id when reading an object back, so keeping it constant lets
     * earlier serialized instances still load after compatible field changes, while changing it
     * makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3951874891508283164L;

    private String resultCode;
    private String resultMsg;
    private DataBean data;

    /**
     * References are stored as given with no null checks, so data may be null, and toString then
     * prints "data=null".
     */
    public ContentDetailEntity(String resultCode, String resultMsg, DataBean data) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.data = data;
    }

    /**
     * A fresh Gson reflects over instance fields and walks into data, its lists and their
     * elements; static fields such as serialVersionUID are skipped, and with default settings null
     * fields are left out, so an entity with null data yields an object with only resultCode and
     * resultMsg keys.
     */
    public String toJson() {
        Gson gson = new Gson();
        String s = gson.toJson(this);
        return s;
    }
    @Override
    public String toString() {
        // The payload is printed through DataBean.toString, which in turn prints both chapter
        // lists through List.toString.
        return "ContentDetailEntity{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", data=" + data +
                '}';
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds content metadata plus two chapter collections: chaptList carries the stream addresses
     * that getSongInfo reads, while chapts carries only chapter ids and titles.
     */
    public static class DataBean implements Serializable {

        /**
         * The nested class is serialized as a class of its own, so it carries its own id
         * independent of the outer class's.
         */
        private static final long serialVersionUID = -9200870937195378716L;

        private String image;
        private String headArt;
        private int cpId;
        private String introduce;
        private String conName;
        private int count;
        private String argsSize;
        private long updateTime;
        private String optUserId;
        private String type;
        private int conArgsId;
        private String catalogId;

        public int getPushConId() {
            return pushConId;
        }

        public void setPushConId(int pushConId) {
            this.pushConId = pushConId;
        }

        private int pushConId;
        private String contentProper;
        private String nikeName;
        private String publishOrg;
        private String conDetailImg;
        private String txtName;
        private String author;
        private String introd;
        private int txtId;
        /**
         * Read by getSongInfo, where each element becomes one playlist entry in the same order as
         * this list.
         */
        private List<ChaptListBean> chaptList;

        @Override
        public String toString() {
            // Prints every field, including both nested lists, so a large chapter list makes this
            // string long.
            return "DataBean{" +
                    "pushConId=" + pushConId +
                    ", image='" + image + '\'' +
                    ", headArt='" + headArt + '\'' +
                    ", cpId=" + cpId +
                    ", introduce='" + introduce + '\'' +
                    ", conName='" + conName + '\'' +
                    ", count=" + count +
                    ", argsSize='" + argsSize + '\'' +
                    ", updateTime=" + updateTime +
                    ", optUserId='" + optUserId + '\'' +
                    ", type='" + type + '\'' +
                    ", conArgsId=" + conArgsId +
                    ", catalogId='" + catalogId + '\'' +
                    ", contentProper='" + contentProper + '\'' +
                    ", nikeName='" + nikeName + '\'' +
                    ", publishOrg='" + publishOrg + '\'' +
                    ", conDetailImg='" + conDetailImg + '\'' +
                    ", txtName='" + txtName + '\'' +
                    ", author='" + author + '\'' +
                    ", introd='" + introd + '\'' +
                    ", txtId=" + txtId +
                    ", chaptList=" + chaptList +
                    ", chapts=" + chapts +
                    '}';
        }

        /**
         * getSongInfo does not read this list; it is reached only through its accessors, toString
         * and JSON output.
         */
        private List<ChaptBean> chapts;


        /**
         * Takes twenty values but not headArt, argsSize or nikeName, which stay null until their
         * setters run; both lists are stored by reference, so later changes to the caller's lists
         * show up here.
         */
        public DataBean(int pushConId, String image, int cpId, String introduce, String conName, int count, long updateTime, String optUserId, String type, int conArgsId, String catalogId, String contentProper, String publishOrg, String conDetailImg, String txtName, String author, String introd, int txtId, List<ChaptListBean> chaptList, List<ChaptBean> chapts) {
            this.pushConId = pushConId;
            this.image = image;
            this.cpId = cpId;

            this.introduce = introduce;
            this.conName = conName;
            this.count = count;

            this.updateTime = updateTime;
            this.optUserId = optUserId;
            this.type = type;
            this.conArgsId = conArgsId;
            this.catalogId = catalogId;
            this.contentProper = contentProper;

            this.publishOrg = publishOrg;
            this.conDetailImg = conDetailImg;
            this.txtName = txtName;
            this.author = author;
            this.introd = introd;
            this.txtId = txtId;
            this.chaptList = chaptList;
            this.chapts = chapts;
        }

        public int getTxtId() {
            return txtId;
        }

        public void setTxtId(int txtId) {
            this.txtId = txtId;
        }

        public String getTxtName() {
            return txtName;
        }

        public void setTxtName(String txtName) {
            this.txtName = txtName;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
        }

        public String getHeadArt() {
            return headArt;
        }

        public void setHeadArt(String headArt) {
            this.headArt = headArt;
        }

        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
        }

        public String getIntroduce() {
            return introduce;
        }

        public  void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getArgsSize() {
            return argsSize;
        }

        public void setArgsSize(String argsSize) {
            this.argsSize = argsSize;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getOptUserId() {
            return optUserId;
        }

        public void setOptUserId(String optUserId) {
            this.optUserId = optUserId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getConArgsId() {
            return conArgsId;
        }

        public void setConArgsId(int conArgsId) {
            this.conArgsId = conArgsId;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getPublishOrg() {
            return publishOrg;
        }

        public void setPublishOrg(String publishOrg) {
            this.publishOrg = publishOrg;
        }

        public String getConDetailImg() {
            return conDetailImg;
        }

        public void setConDetailImg(String conDetailImg) {
            this.conDetailImg = conDetailImg;
        }

        public List<ChaptListBean> getChaptList() {
            return chaptList;
        }

        public void setChaptList(List<ChaptListBean> chaptList) {
            this.chaptList = chaptList;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }



        public List<ChaptBean> getChapts() {
            return chapts;
        }

        public void setChapts(List<ChaptBean> chapts) {
            this.chapts = chapts;
        }

        // Builds one playable entry per chapter, using its mobile stream URL.
        public List<SongInfo> getSongInfo(){
            // A new list of new SongInfo objects is built on every call, so changing the result
            // never touches chaptList, and two calls return distinct instances.
            List<SongInfo> songInfos = new ArrayList<>();
            // chaptList must be non-null, because the enhanced for loop throws
            // NullPointerException on a null list; an empty list yields an empty result.
            for(ChaptListBean bean : chaptList){
                SongInfo songInfo = new SongInfo();
                // String concatenation turns the int into text: an argsChapterId of 1024 gives the
                // songId "1024", and an unset id gives "0".
                songInfo.setSongId(bean.getArgsChapterId()+"");
                // Only the mobile address is used, and rtspBd, rtspDvb, rtspOtt and rtspHh5 are
                // ignored; a null rtspMob is copied through as null.
                songInfo.setSongUrl(bean.getRtspMob());
                songInfos.add(songInfo);
            }
            return songInfos;
        }

        /**
         * Describes one chapter, with a separate stream address for each terminal kind plus
         * ordering numbers and a display name.
         */
        public static class ChaptListBean implements Serializable {

            private static final long serialVersionUID = -2761983895644332745L;

            @Override
            public String toString() {
                return "ChaptListBean{" +
                        "rtspBd='" + rtspBd + '\'' +
                        ", rtspDvb='" + rtspDvb + '\'' +
                        ", rtspMob='" + rtspMob + '\'' +
                        ", rtspOtt='" + rtspOtt + '\'' +
                        ", rtspHh5='" + rtspHh5 + '\'' +
                        ", argsChapterId=" + argsChapterId +
                        ", chaptName='" + chaptName + '\'' +
                        ", orderNum=" + orderNum +
                        ", nikeName='" + nikeName + '\'' +
                        ", orderCode=" + orderCode +
                        '}';
            }

            /**
             * Sets only the mobile address, id, name and order; the other addresses and nikeName
             * stay null, and orderCode stays 0.
             */
            public ChaptListBean(String rtspMob, int argsChapterId, String chaptName, int orderNum) {
                this.rtspMob = rtspMob;
                this.argsChapterId = argsChapterId;
                this.chaptName = chaptName;
                this.orderNum = orderNum;
            }

            private String rtspBd;
            private String rtspDvb;
            private String rtspMob;
            private String rtspOtt;
            private String rtspHh5;
            private int argsChapterId;
            private String chaptName;
            private int orderNum;
            private String nikeName;
            private int orderCode;

            public String getRtspBd() {
                return rtspBd;
            }

            public void setRtspBd(String rtspBd) {
                this.rtspBd = rtspBd;
            }

            public String getRtspDvb() {
                return rtspDvb;
            }

            public void setRtspDvb(String rtspDvb) {
                this.rtspDvb = rtspDvb;
            }

            public String getRtspMob() {
                return rtspMob;
            }

            public void setRtspMob(String rtspMob) {
                this.rtspMob = rtspMob;
            }

            public String getRtspOtt() {
                return rtspOtt;
            }

            public void setRtspOtt(String rtspOtt) {
                this.rtspOtt = rtspOtt;
            }

            public String getRtspHh5() {
                return rtspHh5;
            }

            public void setRtspHh5(String rtspHh5) {
                this.rtspHh5 = rtspHh5;
            }

            public int getArgsChapterId() {
                return argsChapterId;
            }

            public void setArgsChapterId(int argsChapterId) {
                this.argsChapterId = argsChapterId;
            }

            public String getChaptName() {
                return chaptName;
            }

            public void setChaptName(String chaptName) {
                this.chaptName = chaptName;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getNikeName() {
                return nikeName;
            }

            public void setNikeName(String nikeName) {
                this.nikeName = nikeName;
            }

            public int getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(int orderCode) {
                this.orderCode = orderCode;
            }
        }

        /**
         * Pairs a chapter id with its title, plus an image and a tjurl string reachable through
         * accessors.
         */
        public static class ChaptBean implements Serializable {

            /**
             * Only id and title are set here; chapterImg and tjurl stay null until their setters
             * run.
             */
            public ChaptBean(int chapterId, String chapterTitle) {
                this.chapterId = chapterId;
                this.chapterTitle = chapterTitle;
            }

            private int parentChapterId;
            private String isParent;
            private int chapterId;
            private String chapterTitle;
            private String chapterImg;
            private String tjurl;
            private int levell;
            private int txtId;

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterTitle() {
                return chapterTitle;
            }

            public void setChapterTitle(String chapterTitle) {
                this.chapterTitle = chapterTitle;
            }

            public String getChapterImg() {
                return chapterImg;
            }

            public void setChapterImg(String chapterImg) {
                this.chapterImg = chapterImg;
            }

            public String getTjurl() {
                return tjurl;
            }

            public void setTjurl(String tjurl) {
                this.tjurl = tjurl;
            }
        }
    }
}
