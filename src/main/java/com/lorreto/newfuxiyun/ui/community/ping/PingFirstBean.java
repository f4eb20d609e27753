/*
 * Holds one comment as plain fields: author, text, optional picture, creation time, like state and
 * count, reply count and replies. PingSecondBean extends this class, so each reply carries all of
 * these fields too, including a reply list of its own.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import java.util.List;

/**
 * A comment of a post with its replies.
 */
public class PingFirstBean {
    private String id;
    private String accountId;
    private String accountName;
    private String avatar;
    private String content;
    /**
     * A null or empty value means no picture, and VerticalCommentLayout then hides the picture
     * view.
     */
    private String imgContent;
    /**
     * Read by TimeFormatter.formatTimestamp as epoch milliseconds. For a comment made 90 minutes
     * ago the gap is 5,400,000 ms, which is under a day, so 5,400,000 / 3,600,000 = 1 hour is
     * shown.
     */
    private long createTime;
    /**
     * Only "1" selects the liked icon in VerticalCommentLayout; any other value, null included,
     * selects the other icon.
     */
    private String likeStatus;
    private int likeTimes;
    private int replaySize;
    private List<PingSecondBean> secondBeanList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgContent() {
        return imgContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public int getReplaySize() {
        return replaySize;
    }

    public void setReplaySize(int replaySize) {
        this.replaySize = replaySize;
    }

    public List<PingSecondBean> getSecondBeanList() {
        return secondBeanList;
    }

    public void setSecondBeanList(List<PingSecondBean> secondBeanList) {
        this.secondBeanList = secondBeanList;
    }
}
