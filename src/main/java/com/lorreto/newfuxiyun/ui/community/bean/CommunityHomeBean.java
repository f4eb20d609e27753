/*
 * Carries one page of community posts: a DataBean with a size value and a list of posts, each post
 * a flat record of strings, counts and a list of picture entries. Posts are Serializable, so one
 * can be written out apart from its page. StangerBean's post type extends this one, so fields
 * added here reach it as well. Strings and lists are null until set, and numbers are 0.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * One page of community posts.
 */
public class CommunityHomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper. data is null until setData runs, so readers check it before calling
     * getData().getPageDataList().
     */
    public static class DataBean {
        private int pageDataSize;
        /**
         * Null until set; a reader should check it before iterating.
         */
        private List<PageDataListBean> pageDataList;

        public int getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(int pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Serializing a post also serializes its postImg entries, so UrlBean must stay
         * serializable, or writing a post with pictures fails with NotSerializableException.
         */
        public static class PageDataListBean implements Serializable {
            private String postId;
            private String postTitle;
            private String postContent;
            /** "2" a rich text post, "3" a video post. */
            private String postType;
            private String forumType;
            private String auditStatus;
            /**
             * A long that is 0 when never set; this class neither converts it nor states its unit.
             */
            private long createAt;
            private String createBy;
            private String postPfp;
            private String postNikename;
            /**
             * praise, reply, forward and readNum are plain int counts, 0 when never set, and their
             * setters accept any value, negatives included.
             */
            private int praise;
            private int reply;
            private int forward;
            private int readNum;
            /**
             * Held as a string, not a boolean; this class defines no values for it.
             */
            private String likeStatus;
            /**
             * goodsId and richTextUrl are plain strings, null when a post has none set.
             */
            private String goodsId;
            private String richTextUrl;
            /**
             * The post's pictures as UrlBean entries; null rather than empty when never set.
             */
            private List<UrlBean> postImg;

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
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

            public String getPostType() {
                return postType;
            }

            /**
             * Stores any string; nothing here checks it against the values noted on the field.
             */
            public void setPostType(String postType) {
                this.postType = postType;
            }

            public String getForumType() {
                return forumType;
            }

            public void setForumType(String forumType) {
                this.forumType = forumType;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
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
                // Sets the count only; likeStatus is a separate field and must be changed on its
                // own.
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

            public int getReadNum() {
                return readNum;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            public String getLikeStatus() {
                return likeStatus;
            }

            public void setLikeStatus(String likeStatus) {
                // Replaces the status string as given, and no count changes with it.
                this.likeStatus = likeStatus;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getRichTextUrl() {
                return richTextUrl;
            }

            public void setRichTextUrl(String richTextUrl) {
                this.richTextUrl = richTextUrl;
            }

            public List<UrlBean> getPostImg() {
                return postImg;
            }

            public void setPostImg(List<UrlBean> postImg) {
                // Keeps the caller's list itself, so later changes to that list show in the post.
                this.postImg = postImg;
            }
        }
    }
}
