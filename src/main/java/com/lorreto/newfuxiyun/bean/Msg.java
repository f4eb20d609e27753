/*
 * Holds one chat message: its text, time stamp, id, an int type code from the TYPE_ constants, an
 * int model and optional lists. Each constructor fills a different set of lists and leaves the
 * others null, so code reading a message must check the list it needs. The text can grow piece by
 * piece through append. The append-prefixed setters return the same object, so calls chain, for
 * example msg.append(chunk).appendMessageId(id), and the three think and ask ints stay at 0 until
 * one of their setters runs.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

public class Msg {
    private String content;
    private String currentTime;
    private String messageId;
    /**
     * Package-private like the two lists after it, so classes in the same package can reach it
     * without the getter; it stays null when the first constructor is used.
     */
    List<AISearchBean.DataBean.PageDataListBean> aiSearchResultList;
    List<String> aiModeList;
    List<AISearchBean.DataBean.PageDataListBean> aiRecommList;
    List<ContentData> contentDataList;
    /**
     * Holds one of the TYPE_ codes declared below, but nothing here limits it to those four
     * values.
     */
    private int type;
    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SENT = 1;
    public static final int TYPE_WAITING = 2;

    //创建 thinking 状态的类型
    public static final int TYPE_THINKING = 3;
    private int model;
    /**
     * Starts at 0 until appendThinkingStatus or setThinkEndStatus sets it; the two length fields
     * below behave the same way.
     */
    private int thinkEndStatus;
    private int thinkEndLength;
    private int askStartLength;

    /**
     * Fills the recommendation list and model but leaves aiSearchResultList and contentDataList
     * null; the lists are stored as passed, so later changes by the caller show in this message.
     */
    public Msg(String currentTime,String content,List<String> aiModeList, List<AISearchBean.DataBean.PageDataListBean> aiRecommList,String messageId,int type,int model) {
        this.currentTime=currentTime;
        this.content=content;
        this.aiModeList=aiModeList;
        this.aiRecommList=aiRecommList;
        this.messageId=messageId;
        this.type=type;
        this.model=model;
    }

    /**
     * Fills the search-result and content-data lists but leaves aiRecommList and messageId null
     * and model at 0.
     */
    public Msg(String currentTime,String content,List<String> aiModeList, List<AISearchBean.DataBean.PageDataListBean> aiSearchResultList, List<ContentData> contentDataList, int type) {
        this.currentTime=currentTime;
        this.content=content;
        this.aiModeList=aiModeList;
        this.aiSearchResultList=aiSearchResultList;
        this.type=type;
        this.contentDataList=contentDataList;
    }

    /**
     * 往聊天内容中追加内容
     */
    public Msg append(String content){
        // Expects content to be set already, since a null content turns into the text null in
        // front of the new piece: null plus "Hi" gives "nullHi".
        this.content=this.content+content;
        return this;
    }

    /**
     * 设置messageid
     * @param messageId
     * @return
     */
    public Msg appendMessageId(String messageId){
        // Despite the name, this replaces the id rather than adding to it, and returns this so
        // calls can chain.
        this.messageId=messageId;
        return this;
    }

    /**
     * 设置消息的 think 结束状态
     * @param thinkingEndStatus
     * @return
     */
    public Msg appendThinkingStatus(int thinkingEndStatus){
        this.thinkEndStatus=thinkingEndStatus;
        return this;
    }
    /**
     * 设置消息的 think 结束长度
     * @param thinkingEndStatus
     * @return
     */
    public Msg appendThinkEndLength(int thinkingEndStatus){
        // The argument goes to thinkEndLength, not thinkEndStatus, whatever its parameter is
        // called.
        this.thinkEndLength=thinkingEndStatus;
        return this;
    }

    /**
     * 设置消息的 ask 起始长度
     * @param length
     * @return
     */
    public Msg appendAskStartLength(int length){
        this.askStartLength=length;
        return this;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<AISearchBean.DataBean.PageDataListBean> getAiSearchResultList() {
        return aiSearchResultList;
    }

    public void setAiSearchResultList(List<AISearchBean.DataBean.PageDataListBean> aiSearchResultList) {
        this.aiSearchResultList = aiSearchResultList;
    }

    public List<String> getAiModeList() {
        return aiModeList;
    }

    public void setAiModeList(List<String> aiModeList) {
        this.aiModeList = aiModeList;
    }

    public List<AISearchBean.DataBean.PageDataListBean> getAiRecommList() {
        return aiRecommList;
    }

    public void setAiRecommList(List<AISearchBean.DataBean.PageDataListBean> aiRecommList) {
        this.aiRecommList = aiRecommList;
    }

    public List<ContentData> getContentDataList() {
        return contentDataList;
    }

    public void setContentDataList(List<ContentData> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getThinkEndStatus() {
        return thinkEndStatus;
    }

    public void setThinkEndStatus(int thinkEndStatus) {
        this.thinkEndStatus = thinkEndStatus;
    }

    public int getThinkEndLength() {
        return thinkEndLength;
    }

    public void setThinkEndLength(int thinkEndLength) {
        this.thinkEndLength = thinkEndLength;
    }

    public int getAskStartLength() {
        return askStartLength;
    }

    public void setAskStartLength(int askStartLength) {
        this.askStartLength = askStartLength;
    }

    /**
     * These static accessors return the constants themselves, so Msg.getTypeSent() equals
     * Msg.TYPE_SENT, which is 1.
     */
    public static int getTypeReceived() {
        return TYPE_RECEIVED;
    }

    public static int getTypeSent() {
        return TYPE_SENT;
    }

    public static int getWaiting() {
        return TYPE_WAITING;
    }
}
