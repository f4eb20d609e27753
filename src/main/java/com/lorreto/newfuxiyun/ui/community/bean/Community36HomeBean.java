/*
 * Holds one paged response as plain mutable data: a result code and message, a DataDTO with paging
 * counters, and a list of PageDataListDTO posts, each carrying two lists of ImageData. Every
 * accessor only reads or writes its own field, with no checks, defaults or copying. A caller that
 * changes a list it got back therefore changes the list this object holds. Unset fields keep Java
 * defaults: null for objects, lists, Boolean and Long, and 0 for int and long.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import java.util.List;

/**
 * Top-level wrapper. Nothing here checks resultCode before data is read, so a reader has to look
 * at resultCode itself before trusting data.
 */
public class Community36HomeBean {

    /**
     * Kept as a String, so it must be compared with equals on its text, and it reads null when it
     * was never set.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Null until setData is called. Callers that chain getData().getPageDataList() must expect
     * null at either step.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Paging block with counters for a page plus that page's rows. It is static, so an instance
     * needs no enclosing Community36HomeBean.
     */
    public static class DataDTO {

        /**
         * The paging counters are ints that start at 0. Nothing here relates pageRows, pageIndex,
         * pageSize or pageDataSize to each other or to the size of pageDataList, so any agreement
         * between them depends on whoever sets them.
         */
        private int pageRows;
        private int pageIndex;
        /**
         * Typed Object, so it holds whatever was assigned, null included. A reader must check its
         * runtime type before using it.
         */
        private Object pageOrder;
        private int pageDataSize;
        private int pageSize;
        /**
         * May be null or empty. The getter returns this same list object, not a copy.
         */
        private List<PageDataListDTO> pageDataList;

        public int getPageRows() {
            return pageRows;
        }

        public void setPageRows(int pageRows) {
            this.pageRows = pageRows;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Object getPageOrder() {
            return pageOrder;
        }

        public void setPageOrder(Object pageOrder) {
            this.pageOrder = pageOrder;
        }

        public int getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(int pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns exactly the reference that was set; a null is never swapped for an empty list
         * here.
         */
        public List<PageDataListDTO> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListDTO> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * One post row. Text fields are Strings, counts are ints and coverId is a long, while many
         * others are plain Object and have no fixed type here.
         */
        public static class PageDataListDTO {

            private String postId;
            private String forumType;
            private String postTitle;
            private String postContent;
            /**
             * An int, so it only holds values from -2147483648 to 2147483647; a larger number
             * cannot be stored in it.
             */
            private int createAt;
            private String createBy;
            private String postPfp;
            private String postNikename;
            /**
             * praise, reply, forward and readNum are ints that start at 0. Nothing here keeps them
             * non-negative or in step with any other field.
             */
            private int praise;
            private int reply;
            private int forward;
            private String suspectedStatus;
            private String auditStatus;
            private String tag;
            /**
             * examineBy, remarks, examineReason, registrationTime, name, goodsId, richTextUrl,
             * videoUrl, selectedSort and examineRemarks accept any value, and their getters return
             * it untyped.
             */
            private Object examineBy;
            private Object remarks;
            private Object examineReason;
            private Object registrationTime;
            private Object name;
            private Object goodsId;
            /**
             * A primitive long, so an unset cover id reads as 0 rather than null and cannot be
             * told apart from a real 0.
             */
            private long coverId;
            private Object richTextUrl;
            private String postType;
            private Object videoUrl;
            private int readNum;
            private String recommendStatus;
            private String displayStatus;
            private String selectedStatus;
            private Object selectedSort;
            private String flowStatus;
            private Object examineRemarks;
            /**
             * A boxed Boolean with three states: true, false, and null when unset. Unboxing it
             * into a boolean while it is null throws NullPointerException.
             */
            private Boolean isOnline;
            private String isOnlineUrl;
            private String likeStatus;
            /**
             * Both image lists use the ImageData type declared in DataDTO, not a type nested in
             * this class.
             */
            private List<ImageData> postImg;
            private List<ImageData> coverImg;

            public String getLikeStatus() {
                return likeStatus;
            }

            public void setLikeStatus(String likeStatus) {
                this.likeStatus = likeStatus;
            }

            public String getIsOnlineUrl() {
                return isOnlineUrl;
            }

            public void setIsOnlineUrl(String isOnlineUrl) {
                this.isOnlineUrl = isOnlineUrl;
            }

            /**
             * The accessors for isOnline are named getOnline and setOnline, without the field's is
             * prefix. The setter writes its online parameter straight into isOnline.
             */
            public Boolean getOnline() {
                return isOnline;
            }

            public void setOnline(Boolean online) {
                isOnline = online;
            }

            public String getPostId() {
                return postId;
            }

            /**
             * Stores the given reference as is, null included, with no trimming or format check;
             * the other String setters behave the same way.
             */
            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getForumType() {
                return forumType;
            }

            public void setForumType(String forumType) {
                this.forumType = forumType;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public String getPostContent() {
                return postContent;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            /**
             * Returns the stored int unchanged; no date conversion happens here.
             */
            public int getCreateAt() {
                return createAt;
            }

            public void setCreateAt(int createAt) {
                this.createAt = createAt;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getPostPfp() {
                return postPfp;
            }

            public void setPostPfp(String postPfp) {
                this.postPfp = postPfp;
            }

            public String getPostNikename() {
                return postNikename;
            }

            public void setPostNikename(String postNikename) {
                this.postNikename = postNikename;
            }

            public int getPraise() {
                return praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public int getReply() {
                return reply;
            }

            public void setReply(int reply) {
                this.reply = reply;
            }

            public int getForward() {
                return forward;
            }

            public void setForward(int forward) {
                this.forward = forward;
            }

            public String getSuspectedStatus() {
                return suspectedStatus;
            }

            public void setSuspectedStatus(String suspectedStatus) {
                this.suspectedStatus = suspectedStatus;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public Object getExamineBy() {
                return examineBy;
            }

            public void setExamineBy(Object examineBy) {
                this.examineBy = examineBy;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getExamineReason() {
                return examineReason;
            }

            public void setExamineReason(Object examineReason) {
                this.examineReason = examineReason;
            }

            public Object getRegistrationTime() {
                return registrationTime;
            }

            public void setRegistrationTime(Object registrationTime) {
                this.registrationTime = registrationTime;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(Object goodsId) {
                this.goodsId = goodsId;
            }

            public long getCoverId() {
                return coverId;
            }

            public void setCoverId(long coverId) {
                this.coverId = coverId;
            }

            public Object getRichTextUrl() {
                return richTextUrl;
            }

            public void setRichTextUrl(Object richTextUrl) {
                this.richTextUrl = richTextUrl;
            }

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public Object getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(Object videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getReadNum() {
                return readNum;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            public String getRecommendStatus() {
                return recommendStatus;
            }

            public void setRecommendStatus(String recommendStatus) {
                this.recommendStatus = recommendStatus;
            }

            public String getDisplayStatus() {
                return displayStatus;
            }

            public void setDisplayStatus(String displayStatus) {
                this.displayStatus = displayStatus;
            }

            public String getSelectedStatus() {
                return selectedStatus;
            }

            public void setSelectedStatus(String selectedStatus) {
                this.selectedStatus = selectedStatus;
            }

            public Object getSelectedSort() {
                return selectedSort;
            }

            public void setSelectedSort(Object selectedSort) {
                this.selectedSort = selectedSort;
            }

            public String getFlowStatus() {
                return flowStatus;
            }

            public void setFlowStatus(String flowStatus) {
                this.flowStatus = flowStatus;
            }

            public Object getExamineRemarks() {
                return examineRemarks;
            }

            public void setExamineRemarks(Object examineRemarks) {
                this.examineRemarks = examineRemarks;
            }

            /**
             * Returns the list itself, so adding to it or removing from it changes this post's
             * images.
             */
            public List<ImageData> getPostImg() {
                return postImg;
            }

            public void setPostImg(List<ImageData> postImg) {
                this.postImg = postImg;
            }

            public List<ImageData> getCoverImg() {
                return coverImg;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through getCoverImg.
             */
            public void setCoverImg(List<ImageData> coverImg) {
                this.coverImg = coverImg;
            }


        }

        /**
         * One image or video entry. It is a static class nested in DataDTO, so code outside refers
         * to it as DataDTO.ImageData.
         */
        public static class ImageData {
            private String imgUrl;
            private String videoCover;

            /**
             * sort and fileType are ints that start at 0. This class gives their values no meaning
             * and sets no range for them.
             */
            private int sort;
            private int fileType;
            private String thumbnail;
            /**
             * A boxed Long, so an unset duration is null rather than 0. Unboxing it while it is
             * null throws NullPointerException.
             */
            private Long videoDuration;
            /**
             * 图片宽度
             */
            private Object width;
            /**
             * 图片高度
             */
            private Object height;

            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * Stores the text as given, null or empty included; nothing here checks that it forms
             * a valid URL.
             */
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            /**
             * As with the other String fields, a null stored here is what getThumbnail later
             * returns.
             */
            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public Long getVideoDuration() {
                return videoDuration;
            }

            public void setVideoDuration(Long videoDuration) {
                this.videoDuration = videoDuration;
            }

            /**
             * width and height are typed Object, so a caller must check which runtime type was
             * stored before treating them as numbers.
             */
            public Object getWidth() {
                return width;
            }

            public void setWidth(Object width) {
                this.width = width;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }
        }
    }
}
