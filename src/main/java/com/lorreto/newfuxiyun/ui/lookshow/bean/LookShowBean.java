/*
 * Describes a response made of a result code, a result message and a list of catalog entries. Each
 * entry holds ids, names, image paths, an update time, a display order and an intro text. The
 * outer fields are public, and data is also reachable through getData and setData, while each
 * entry keeps its fields private behind a getter and setter pair.
 */
package com.lorreto.newfuxiyun.ui.lookshow.bean;

import java.util.List;

public class LookShowBean {
    /**
     * Public with no accessor, so callers read and write it directly, as with resultMsg.
     */
    public String resultCode;
    public String resultMsg;
    /**
     * Null until set, since no initial list is assigned.
     */
    public List<LookShowDataBean> data;
    public List<LookShowDataBean> getData() {
        return data;
    }

    public void setData(List<LookShowDataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating an entry in code needs an enclosing LookShowBean
     * instance, as in bean.new LookShowDataBean().
     */
    public class LookShowDataBean {
        /**
         * Numeric id of this catalog; parentCatalogId links it to its parent.
         */
        private int catalogId;
        //父栏目id
        private int parentCatalogId;
        /**
         * A plain string with no link to parentCatalogId enforced here, so the two can be set
         * independently.
         */
        private String parentCatalogName;
        /**
         * The field and its accessors keep the double l, so any code that maps names onto fields
         * must use levell.
         */
        private int levell;
        //所属省（市）平台
        private String busiDomain;
        //终端
        private String termi;
        //栏目名称
        private String catalogName;
        //获取数据接口的url
        private String dataApiUrl;
        //数据来源
        private String dataSource;
        //焦点图
        private String imgFocus;
        //模糊背景图
        private String imgBlur;
        //最后更新时间
        private long updateTime;
        //最后操作人的云平台用户id
        private int optUserId;
        //是否可用
        private String useAble;
        //显示顺序
        private int orderNum;

        /**
         * Null until set, like every String field in this entry.
         */
        private String introd;


        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public int getParentCatalogId() {
            return parentCatalogId;
        }

        public void setParentCatalogId(int parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }

        public String getParentCatalogName() {
            return parentCatalogName;
        }

        public void setParentCatalogName(String parentCatalogName) {
            this.parentCatalogName = parentCatalogName;
        }

        /**
         * Returns 0 when never set, as an int field.
         */
        public int getLevell() {
            return levell;
        }

        public void setLevell(int levell) {
            this.levell = levell;
        }

        public String getBusiDomain() {
            return busiDomain;
        }

        public void setBusiDomain(String busiDomain) {
            this.busiDomain = busiDomain;
        }

        public String getTermi() {
            return termi;
        }

        public void setTermi(String termi) {
            this.termi = termi;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getDataApiUrl() {
            return dataApiUrl;
        }

        public void setDataApiUrl(String dataApiUrl) {
            this.dataApiUrl = dataApiUrl;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getImgFocus() {
            return imgFocus;
        }

        public void setImgFocus(String imgFocus) {
            this.imgFocus = imgFocus;
        }

        public String getImgBlur() {
            return imgBlur;
        }

        public void setImgBlur(String imgBlur) {
            this.imgBlur = imgBlur;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * An int here, while LookShowSubCategoryEntity keeps the same field as a String.
         */
        public int getOptUserId() {
            return optUserId;
        }

        public void setOptUserId(int optUserId) {
            this.optUserId = optUserId;
        }

        public String getUseAble() {
            return useAble;
        }

        public void setUseAble(String useAble) {
            this.useAble = useAble;
        }

        /**
         * Returns 0 when never set; this class does no sorting by it.
         */
        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
        }
    }

}
