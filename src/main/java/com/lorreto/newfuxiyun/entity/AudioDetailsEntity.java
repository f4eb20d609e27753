/*
 * Holds a parsed response made of an envelope (status code, message, count and timestamp) and a
 * list of catalog items, each of which carries its own chapter list. An item's getSongInfo turns
 * those chapters into SongInfo objects from the StarrySky library. toJson writes the whole tree
 * back out with Gson. All classes are mutable beans: setters store the references they are given,
 * so callers share any list they pass in, and no value is checked.
 */
package com.lorreto.newfuxiyun.entity;

import com.google.gson.Gson;
import com.lzx.starrysky.provider.SongInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioDetailsEntity implements Serializable {

    /**
     * Gson serializes by reflection over fields, not getters, so the output holds code, msg,
     * count, time and the nested data and chapts lists but nothing from getSongInfo; a new Gson
     * instance is built on every call, and under Gson's default settings null fields are left out.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

    /**
     * Being an int, a status missing from the JSON leaves this at 0, which cannot be told apart
     * from a real code of 0.
     */
    private int code;
    private String msg;
    private int count;
    /**
     * Kept as a long, unlike count, so values beyond 2147483647 fit without overflow.
     */
    private long time;
    /**
     * Items of the response; Gson leaves this null when the payload has no data key, so check it
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One catalog entry whose chapts list feeds getSongInfo. Most other fields are strings even
     * where they read like flags (isFree, isComment), so compare them as text.
     */
    public static class DataBean implements Serializable {

        private int catalogId;
        private String catalogName;
        private String conName;
        private String type;
        private String typeName;
        private String firstLetter;
        private String argsSize;
        private String argsChaptFreeId;
        /**
         * This is an int here, while EbookRecommEntity.DataBean keeps a field of the same name as
         * a String, so values cannot be assigned between the two without conversion.
         */
        private int conArgsId;
        private String isFree;
        private String introduce;
        private int cpId;
        private String headArt;
        private String nikeName;
        private String publishOrg;
        private String conImg;
        private String conDetailImg;
        private String isComment;
        private String contentProper;
        private String catalogConName;
        /**
         * Chapter list read by getSongInfo; it must be non-null before that call, because an
         * enhanced for loop over a null list throws NullPointerException.
         */
        private List<ChaptsBean> chapts;

        public String getArgsChaptFreeId() {
            return argsChaptFreeId;
        }

        public void setArgsChaptFreeId(String argsChaptFreeId) {
            this.argsChaptFreeId = argsChaptFreeId;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public String getCatalogConName() {
            return catalogConName;
        }

        public void setCatalogConName(String catalogConName) {
            this.catalogConName = catalogConName;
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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }

        public String getArgsSize() {
            return argsSize;
        }

        public void setArgsSize(String argsSize) {
            this.argsSize = argsSize;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getConArgsId() {
            return conArgsId;
        }

        public void setConArgsId(int conArgsId) {
            this.conArgsId = conArgsId;
        }

        public String getConDetailImg() {
            return conDetailImg;
        }

        public void setConDetailImg(String conDetailImg) {
            this.conDetailImg = conDetailImg;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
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

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getConImg() {
            return conImg;
        }

        public void setConImg(String conImg) {
            this.conImg = conImg;
        }

        public List<ChaptsBean> getChapts() {
            return chapts;
        }

        public void setChapts(List<ChaptsBean> chapts) {
            this.chapts = chapts;
        }

        /**
         * Builds a fresh list on every call with one SongInfo per chapter, in chapter order. An
         * empty chapts gives an empty list. The result is not cached, so changes to chapts show up
         * on the next call.
         */
        public List<SongInfo> getSongInfo() {
            ArrayList<SongInfo> songInfoList = new ArrayList<>();
            for (ChaptsBean chapt : chapts) {
                SongInfo songInfo = new SongInfo();
                // Concatenating with an empty string turns the int id into its decimal text; for
                // example, argsChapterId 1042 becomes song id "1042". Two chapters with the same
                // id yield two SongInfo objects with the same id, since nothing filters
                // duplicates.
                songInfo.setSongId(chapt.getArgsChapterId()+"");
                // Only rtspOtt becomes the play URL; rtspBd, rtspDvb, rtspMob and rtspHh5 are not
                // read here, so a chapter whose rtspOtt is null gets a SongInfo with a null URL.
                songInfo.setSongUrl(chapt.getRtspOtt());
                songInfoList.add(songInfo);
            }
            return songInfoList;
        }

        /**
         * One chapter: an int id, a name, two ordering numbers and five separate stream address
         * strings, of which getSongInfo reads only rtspOtt.
         */
        public static class ChaptsBean implements Serializable {

            private int argsChapterId;
            private String chaptName;
            /**
             * orderNum and orderCode are only stored; getSongInfo neither sorts by them nor reads
             * them, so its output follows the list order from the response.
             */
            private int orderNum;
            private int orderCode;
            private String nikeName;
            private String rtspOtt;
            private String rtspBd;
            private String rtspDvb;
            private String rtspMob;
            private String rtspHh5;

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
    }
}
