/*
 * Models a content-detail response in which resultCode and resultMsg wrap one DataBean. That
 * DataBean describes a content item and carries two chapter lists: chaptList of ChaptListBean
 * entries, each with several stream-address strings, and chapts of ChaptBean entries, each with an
 * id, title and link fields. Each level has a constructor that fills only some fields, and setters
 * fill the rest. toJson serialises the whole tree with Gson, while toString prints it as text by
 * calling each nested toString in turn.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ContentDetailEntity implements Serializable {
    private static final long serialVersionUID = -3951874891508283164L;

    /**
     * Stores the three values as given, with no copying or validation; this class declares no
     * no-argument constructor.
     */
    public ContentDetailEntity(String resultCode, String resultMsg, DataBean data) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.data = data;
    }

    /**
     * A new Gson is built on each call and reads fields by reflection, so fields without accessors
     * are written too. Gson's default settings leave out null fields and static fields such as
     * serialVersionUID, but always write primitive ints and longs, as 0 when unset.
     */
    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    private String resultCode;
    private String resultMsg;
    /**
     * A single item, unlike ChaptersBean and SubCategoryEntity, whose data is a list.
     */
    private DataBean data;
    /**
     * data is printed through DataBean.toString, which in turn prints both chapter lists.
     */
    @Override
    public String toString() {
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
     * All fields are private; the constructor sets every field except headArt, argsSize and
     * nikeName, which stay null until their setters are called.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -9200870937195378716L;

        private int pushConId;
        private String image;
        private String headArt;
        private int cpId;
        private String introduce;
        private String conName;
        private int count;
        private String argsSize;
        /**
         * A long stored as is with no unit conversion; toString prints the raw number.
         */
        private long updateTime;
        private String optUserId;
        private String type;
        private int conArgsId;
        private String catalogId;
        private String contentProper;
        private String nikeName;
        private String publishOrg;
        private String conDetailImg;
        private String txtName;
        private String author;
        private String introd;
        private int txtId;
        /**
         * Chapter entries carrying stream addresses, kept separate from chapts, which holds
         * ChaptBean entries; both lists are stored as the references passed, with no copy or null
         * check.
         */
        private List<ChaptListBean> chaptList;

        public List<ChaptBean> getChapts() {
            return chapts;
        }

        public void setChapts(List<ChaptBean> chapts) {
            this.chapts = chapts;
        }

        /**
         * Second chapter list; its getter and setter sit above this declaration, which has no
         * effect on behaviour.
         */
        private List<ChaptBean> chapts;

        public int getPushConId() {
            return pushConId;
        }

        public void setPushConId(int pushConId) {
            this.pushConId = pushConId;
        }

        /**
         * The twenty arguments map one to one onto same-named fields. The order is not the
         * declaration order: cpId comes right after image, and updateTime right after count.
         * Several ints and Strings sit next to each other, so swapping two arguments of the same
         * type still compiles and silently stores values in the wrong fields.
         */
        public DataBean(int pushConId, String image, int cpId, String introduce, String conName, int count, long updateTime, String optUserId, String type, int conArgsId, String catalogId, String contentProper, String publishOrg, String conDetailImg, String txtName, String author, String introd, int txtId, List<ChaptListBean> chaptList,List<ChaptBean> chapts) {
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

        @Override
        public String toString() {
            // Includes every field, including the three the constructor leaves unset, so unset
            // Strings show as 'null' and unset ints as 0. Both lists print through List.toString
            // of their elements.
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

        public void setIntroduce(String introduce) {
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

        /**
         * ChaptBean does not override toString, so entries in chapts print in Object's default
         * class-name and hash form inside DataBean.toString.
         */
        public static class ChaptBean implements Serializable {


            /**
             * Sets only chapterId and chapterTitle; tjurl and chapterImg need their setters.
             * parentChapterId, txtId, isParent and levell have no accessors in this class, so they
             * change only through reflection. toJson still writes the ints among them, as 0 when
             * unset.
             */
            public ChaptBean(int chapterId, String chapterTitle) {
                this.chapterId = chapterId;
                this.chapterTitle = chapterTitle;
            }

            private int chapterId;
            private String chapterTitle;
            private String tjurl;

            public String getChapterImg() {
                return chapterImg;
            }

            public void setChapterImg(String chapterImg) {
                this.chapterImg = chapterImg;
            }

            private String chapterImg;
            private int parentChapterId;
            private int txtId;
            private String isParent;
            private int levell;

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

            public String getTjurl() {
                return tjurl;
            }

            public void setTjurl(String tjurl) {
                this.tjurl = tjurl;
            }
        }

        /**
         * One chapter with five alternative stream-address strings plus id, name, order and
         * nickname fields; each getter and setter only returns or stores its field.
         */
        public static class ChaptListBean implements Serializable{
            private static final long serialVersionUID = -2761983895644332745L;

            private String rtspBd;
            private String rtspDvb;
            private String rtspMob;
            private String rtspOtt;
            private String rtspHh5;

            /**
             * Of the five addresses, only rtspMob is filled, along with the chapter id, name and
             * order number. The other four addresses and nikeName stay null, and orderCode stays
             * 0.
             */
            public ChaptListBean(String rtspMob, int argsChapterId, String chaptName, int orderNum) {
                this.rtspMob = rtspMob;
                this.argsChapterId = argsChapterId;
                this.chaptName = chaptName;
                this.orderNum = orderNum;
            }

            @Override
            public String toString() {
                // Lists the five addresses first and then the five chapter fields, including those
                // the constructor leaves unset.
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

            /**
             * orderNum and orderCode are separate ints; the constructor sets only orderNum.
             */
            private int argsChapterId;
            private String chaptName;
            private int orderNum;
            private String nikeName;
            private int orderCode;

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
    }
}
