/*
 * Models a result envelope that holds a result code, a message and one DataBean. The DataBean
 * holds descriptive fields and two lists of ChaptListBean chapter records. All three levels are
 * Serializable with fixed serialVersionUID values, so their instances can go through Java object
 * serialization. Apart from getters, setters and the outer toString, the only logic is
 * getSongInfo. It walks chaptList and turns each chapter into a SongInfo that carries the
 * chapter's argsChapterId as text and its rtspMob string as the URL.
 */
package com.lorreto.newfuxiyun.entity;

import com.lzx.starrysky.provider.SongInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListenAndBookDetailsEntity implements Serializable {

    /**
     * Pinned stream version. While it stays the same, bytes written by an earlier build of this
     * class still deserialize; changing it makes those bytes fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3933199257995217839L;

    private String resultCode;
    private String resultMsg;
    private DataBean data;

    /**
     * Builds a multi-line dump in which strings print unquoted and a null field prints as null.
     * DataBean does not override toString, so data goes through the inherited Object.toString and
     * shows as class name plus hash rather than its fields.
     */
    @Override
    public String toString() {
        return "ListenAndBookDetailsEntity: {\n" +
                " resultCode= " + resultCode +  ",\n" +
                " resultMsg= " + resultMsg +  ",\n" +
                " data= " + data +
                " }";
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
     * Payload bean whose setters store values without validation, so unset ints and longs read as
     * 0, doubles as 0.0 and references as null.
     */
    public static class DataBean implements Serializable {

        /**
         * Own stream version, separate from the outer class's, because each nested class is
         * serialized under its own identifier.
         */
        private static final long serialVersionUID = -1084781832716811376L;
        private int pushConId;
        private int catalogId;
        private String headArt;
        private int cpId;
        private int count;
        private String optUserId;
        private String type;
        private int conArgsId;
        private String contentProper;
        private String nikeName;
        private String image;
        private String argsSize;
        private long updateTime;
        private String introduce;
        private String conName;
        private String qrCode;
        /**
         * chaptList is the list that getSongInfo reads. chapts has the same element type, but
         * nothing in this class reads it besides its getter.
         */
        private List<ChaptListBean> chaptList;
        private List<ChaptListBean> chapts;

        /**
         * A second group of fields, from txtName through txtPrice, sits alongside the first in one
         * class, so an instance can carry either group while the other stays at its defaults.
         */
        private String txtName;           //故事名称
        private String author;            //作者
        private String introd;           //描述
        private long publishTime;           //发布时间
        private int txtId;
        private double sale;                //销售量
        private String publishOrg;     //发布公司
        private double txtPrice;


        public int getPushConId() {
            return pushConId;
        }

        public void setPushConId(int pushConId) {
            this.pushConId = pushConId;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        /**
         * Builds a new list in chaptList order, one SongInfo per chapter. For example, a chapter
         * with argsChapterId 42 and rtspMob m becomes a song with id "42" and URL m. chaptList
         * must be set first: a null list makes the for-each throw NullPointerException, while an
         * empty list yields an empty result. The returned list is separate from chaptList, so
         * adding to it leaves the chapters unchanged.
         */
        public List<SongInfo> getSongInfo(){
            List<SongInfo> list = new ArrayList<>();
            for (ChaptListBean listBean:this.chaptList){
                SongInfo songInfo = new SongInfo();
                // String concatenation turns the int id into its decimal text, so an unset id of 0
                // becomes "0".
                songInfo.setSongId(listBean.getArgsChapterId()+"");
                // Only the rtspMob variant becomes the URL; rtspOtt, rtspDvb, rtspBd and rtspHh5
                // are ignored here.
                songInfo.setSongUrl(listBean.getRtspMob());
                list.add(songInfo);
            }
            return list;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        /**
         * Returns the stored reference, not a copy, so edits made through it change what
         * getSongInfo sees on its next call.
         */
        public List<ChaptListBean> getChaptList() {
            return chaptList;
        }

        public void setChaptList(List<ChaptListBean> chaptList) {
            this.chaptList = chaptList;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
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

        public int getTxtId() {
            return txtId;
        }

        public void setTxtId(int txtId) {
            this.txtId = txtId;
        }

        public double getSale() {
            return sale;
        }

        public void setSale(double sale) {
            this.sale = sale;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public double getTxtPrice() {
            return txtPrice;
        }

        public void setTxtPrice(double txtPrice) {
            this.txtPrice = txtPrice;
        }

        public List<ChaptListBean> getChapts() {
            return chapts;
        }

        /**
         * Replaces only the chapts reference. getSongInfo still reads chaptList, so chapters set
         * here never reach the song list.
         */
        public void setChapts(List<ChaptListBean> chapts) {
            this.chapts = chapts;
        }

        /**
         * One chapter record that only stores values. parentChapterId, isParent and levell are
         * plain fields, and nothing in these classes links chapters to each other or sorts them by
         * orderNum or orderCode.
         */
        public static class ChaptListBean implements Serializable {

            private static final long serialVersionUID = 4710076840706310599L;
            private String isParent;
            private String chapterTitle;
            private String rtspOtt;
            private String rtspDvb;
            private String rtspBd;
            private String chapterImg;
            private String rtspHh5;
            /**
             * rtspMob is the only stream string that getSongInfo reads from a chapter.
             */
            private String rtspMob;
            private String tjurl;
            private String nikeName;
            /**
             * getSongInfo uses argsChapterId, not chapterId, as the song id.
             */
            private int argsChapterId;
            private int chapterId;
            private int parentChapterId;
            private String chaptName;
            private int txtId;
            private int orderNum;
            private int orderCode;
            private int levell;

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

            public String getChapterImg() {
                return chapterImg;
            }

            public void setChapterImg(String chapterImg) {
                this.chapterImg = chapterImg;
            }

            public int getTxtId() {
                return txtId;
            }

            public void setTxtId(int txtId) {
                this.txtId = txtId;
            }

            public String getIsParent() {
                return isParent;
            }

            public void setIsParent(String isParent) {
                this.isParent = isParent;
            }

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public int getLevell() {
                return levell;
            }

            public void setLevell(int levell) {
                this.levell = levell;
            }

            public String getChapterTitle() {
                return chapterTitle;
            }

            public void setChapterTitle(String chapterTitle) {
                this.chapterTitle = chapterTitle;
            }

            public int getParentChapterId() {
                return parentChapterId;
            }

            public void setParentChapterId(int parentChapterId) {
                this.parentChapterId = parentChapterId;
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
