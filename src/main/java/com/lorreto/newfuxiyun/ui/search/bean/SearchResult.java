/*
 * Models a search response as public fields with no accessors: a result code and message, plus a
 * Data object whose pageDataList holds one entry per result.
 */
package com.lorreto.newfuxiyun.ui.search.bean;

import java.util.List;

public class SearchResult {

    public String resultCode;
    public String resultMsg;
    public Data data;

    public static class Data {

        public List<pageDataList> pageDataList;

        /**
         * This nested class has the same name as the field in Data. In declarations pageDataList
         * refers to this type; elsewhere it refers to the list.
         */
        public static class pageDataList {

            public int catalogConId;
            public String contentProper;
            public String optUserId;
            public long updateTime;
            public String conImg;
            public String conTitle;
            public String isFree;
            public String conName;
            public String conDetailImg;
            public int conArgsId;
            public int catalogId;
            public String argsChaptFreeId;
            public String isNormal;
            public String isComment;
            public String useAble;
            public String firstLetter;
            public int cpId;
            public int orderNum;
        }
    }
}
