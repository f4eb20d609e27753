/*
 * Holds one paged response of comment and reply records: a result code and message at the top, a
 * DataDTO with page counters, and a list of PageDataListDTO entries inside it. Every type is a
 * plain holder with no logic, and each setter stores its argument as given with no check or
 * conversion. A caller fills the three levels through the setters and reads them back top-down:
 * getData, then getPageDataList, then each entry. Any level may be null if its setter was never
 * called, so each step needs a null check.
 */
package com.lorreto.newfuxiyun.ui.community.message.bean;

import java.util.List;

/**
 * Top-level envelope. Its three fields start as null, and nothing in this class checks or
 * normalizes them.
 */
public class PingBean {

    /**
     * The code is kept as text, so callers compare it as a String, since nothing here parses it
     * into a number.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Stays null until setData is called, so callers must check it before reading the page.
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
     * One page of results. The int counters default to 0 when never set, so an unset counter looks
     * the same as a real 0.
     */
    public static class DataDTO {

        private int pageRows;
        private int pageIndex;
        /**
         * Typed Object, so any value can be stored here, and a reader must check its type before
         * casting.
         */
        private Object pageOrder;
        private int pageDataSize;
        private int pageSize;
        /**
         * May be null. An empty list and a missing list are different states for callers.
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
         * Returns the stored list itself, not a copy, so changes made through it change this bean
         * too.
         */
        public List<PageDataListDTO> getPageDataList() {
            return pageDataList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setPageDataList(List<PageDataListDTO> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * One flat record that carries reply fields (replay*), comment fields (comment*, content,
         * imgContent) and post fields (post*) side by side. Any of them may be null for a given
         * entry.
         */
        public static class PageDataListDTO {

            private String replayId;
            private String replayAccount;
            private String replayContent;
            private String replayEdAccount;
            private String replayName;
            private String accountAvatar;
            private String commentId;
            private String commentAccountID;
            private String accountName;
            private String modelId;
            private String content;
            /**
             * The time is kept as raw text. Nothing here parses or formats it.
             */
            private String replayTime;
            /**
             * The like count is a String here. Numeric use needs a parse that handles null or
             * non-numeric text.
             */
            private String likeTimes;
            /**
             * This field and postId, postContent and name are typed Object, so they accept
             * whatever value is assigned and must be type-checked before use.
             */
            private Object postCreateBy;
            private String imgContent;
            private String replayImgContent;
            private String commentType;
            /**
             * Unlike accountName and replayName, which are Strings, this one is Object.
             */
            private Object name;
            private String imgUrl;
            private Object postId;
            private Object postContent;

            public String getReplayId() {
                return replayId;
            }

            public void setReplayId(String replayId) {
                this.replayId = replayId;
            }

            public String getReplayAccount() {
                return replayAccount;
            }

            public void setReplayAccount(String replayAccount) {
                this.replayAccount = replayAccount;
            }

            public String getReplayContent() {
                return replayContent;
            }

            public void setReplayContent(String replayContent) {
                this.replayContent = replayContent;
            }

            public String getReplayEdAccount() {
                return replayEdAccount;
            }

            public void setReplayEdAccount(String replayEdAccount) {
                this.replayEdAccount = replayEdAccount;
            }

            public String getReplayName() {
                return replayName;
            }

            public void setReplayName(String replayName) {
                this.replayName = replayName;
            }

            public String getAccountAvatar() {
                return accountAvatar;
            }

            public void setAccountAvatar(String accountAvatar) {
                this.accountAvatar = accountAvatar;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCommentAccountID() {
                return commentAccountID;
            }

            public void setCommentAccountID(String commentAccountID) {
                this.commentAccountID = commentAccountID;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReplayTime() {
                return replayTime;
            }

            public void setReplayTime(String replayTime) {
                this.replayTime = replayTime;
            }

            public String getLikeTimes() {
                return likeTimes;
            }

            public void setLikeTimes(String likeTimes) {
                this.likeTimes = likeTimes;
            }

            public Object getPostCreateBy() {
                return postCreateBy;
            }

            public void setPostCreateBy(Object postCreateBy) {
                this.postCreateBy = postCreateBy;
            }

            /**
             * Returns the stored value unchanged. An empty string and null are both possible and
             * are not told apart here.
             */
            public String getImgContent() {
                return imgContent;
            }

            public void setImgContent(String imgContent) {
                this.imgContent = imgContent;
            }

            public String getReplayImgContent() {
                return replayImgContent;
            }

            public void setReplayImgContent(String replayImgContent) {
                this.replayImgContent = replayImgContent;
            }

            public String getCommentType() {
                return commentType;
            }

            public void setCommentType(String commentType) {
                this.commentType = commentType;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Object getPostId() {
                return postId;
            }

            public void setPostId(Object postId) {
                this.postId = postId;
            }

            public Object getPostContent() {
                return postContent;
            }

            public void setPostContent(Object postContent) {
                this.postContent = postContent;
            }
        }
    }
}
