/*
 * Wraps one page of received likes and comments: data holds a DataDTO whose pageDataList carries
 * one PageDataListDTO per event. Each entry names the account that acted (id, name, avatar), the
 * event type and its content, and the post concerned with its id and image. updateTime is the only
 * numeric field, and it stays 0 when the response leaves it out.
 */
package com.lorreto.newfuxiyun.ui.community.message.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the likes and comments the account received.
 */
public class ZanListBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<PageDataListDTO> pageDataList;

        public List<PageDataListDTO> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListDTO> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListDTO {
            private String accountId;
            private String nikeName;
            private String userImg;
            /**
             * type is a String, and nothing in this class fixes its values or ties them to whether
             * content holds text.
             */
            private String type;
            private String content;
            /**
             * postId and postImg identify and picture the post that the like or comment concerns.
             */
            private String postId;
            private String postImg;
            /**
             * Held as a long, unlike the String time in NewListBean; this class does not fix its
             * unit.
             */
            private long updateTime;

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getNikeName() {
                return nikeName;
            }

            public void setNikeName(String nikeName) {
                this.nikeName = nikeName;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getPostImg() {
                return postImg;
            }

            public void setPostImg(String postImg) {
                this.postImg = postImg;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
