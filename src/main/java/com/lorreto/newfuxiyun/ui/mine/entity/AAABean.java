/*
 * Holds one content entry as plain mutable state: identifiers, display name and image, playback
 * position fields, a free flag kept as a String, a creation timestamp and a selection flag. Each
 * is exposed through a getter and setter with no validation and no defaults beyond Java's.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

public class AAABean {

    private String assetId;
    private String contentName;
    private String contentImg;
    /**
     * UI selection state. The accessors are named isSelect and setSelect, so bean-style tools see
     * a property called select rather than isSelect.
     */
    private boolean isSelect;
    private int contentIndex;
    private String lastPlayTime;
    private int chaptId;
    private String isFree;
    private int titleType;
    /**
     * Capitalised field name. getCreateTime and setCreateTime still expose it as createTime, while
     * serializers that read fields directly, such as Gson, see CreateTime.
     */
    private long CreateTime;
    private String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getContentIndex() {
        return contentIndex;
    }

    public void setContentIndex(int contentIndex) {
        this.contentIndex = contentIndex;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(String lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public int getChaptId() {
        return chaptId;
    }

    public void setChaptId(int chaptId) {
        this.chaptId = chaptId;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }
}
