/*
 * Holds a result code and message with one page of resource records: the nested DataBean carries
 * paging figures plus a list of PageDataListBean entries. As with the other beans, there is only
 * field storage behind getters and setters, with no validation or conversion, and list references
 * are stored and returned as they are. Its record fields overlap those of
 * ResourceDataBean.DataBean but differ in type: resourceId and targetOffer are Strings here,
 * empowerLife is an Integer, and several fields are typed Object, so moving values between the two
 * classes needs explicit conversion. None of the classes here implements Serializable.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

public class ResourceListBean {

    /**
     * Kept as text, so any check against a result code is a string comparison.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * A single page object rather than a list; null until setData is called.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing ResourceListBean.
     */
    public static class DataBean {

        /**
         * The paging figures are Integer wrappers, so each one can be null, and unboxing into an
         * int without a check throws NullPointerException. Nothing here keeps them consistent with
         * each other or with the actual size of pageDataList.
         */
        private Integer pageRows;
        private Integer pageIndex;
        /**
         * A free-form String; this class applies no ordering from it.
         */
        private String pageOrder;
        private Integer pageDataSize;
        private Integer pageSize;
        /**
         * Stored and returned by reference and null when never set, so callers that iterate it
         * must check for null first.
         */
        private List<PageDataListBean> pageDataList;

        public Integer getPageRows() {
            return pageRows;
        }

        public void setPageRows(Integer pageRows) {
            this.pageRows = pageRows;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getPageOrder() {
            return pageOrder;
        }

        public void setPageOrder(String pageOrder) {
            this.pageOrder = pageOrder;
        }

        public Integer getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(Integer pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        /**
         * Stores the given list without copying; later changes to that list show through
         * getPageDataList.
         */
        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Static nested type for one entry of pageDataList, holding plain fields only.
         */
        public static class PageDataListBean {

            /**
             * A String here, while ResourceDataBean.DataBean uses Long for the same name;
             * converting between them needs parsing, which fails on empty or non-numeric text.
             */
            private String resourceId;
            private String resourceName;

            private String resourceType;
            private String collectionType;
            private String personNo;
            private String describes;
            private String label;
            private String resourceStatus;
            private String publishStatus;
            /**
             * Declared as Object, so it holds whatever value was set; callers must check the
             * runtime type before casting or risk a ClassCastException. The same applies to every
             * other Object field below.
             */
            private Object classIfication;
            private String feeType;
            private String dealType;
            /**
             * A String here, whereas ResourceDataBean.DataBean stores targetOffer as a Double.
             */
            private String targetOffer;
            private String entrustType;
            private String equityType;
            private String entrustBeginTime;
            private String entrustEndTime;
            /**
             * An Integer wrapper, so null is possible; ResourceDataBean.DataBean uses a primitive
             * int for the same name, which defaults to 0.
             */
            private Integer empowerLife;
            private String imageWidth;
            private String imageHeight;
            private String metadataFileSize;
            /**
             * Typed Object, unlike previewAddressUrl just below, which is a String.
             */
            private Object addressUrl;
            private String previewAddressUrl;
            private String metadataFileFormat;
            private String imageClarity;
            private Object videoClarity;
            private String accountId;
            private Object author;
            /**
             * Text values rather than booleans, hence the accessor names getIsHave and getIsDown.
             */
            private String isHave;
            private String isDown;
            private Object playTime;
            private Object languages;
            private Object edition;
            private Object typed;
            private Object copyrightProve;
            private Object copyrightNo;
            /**
             * A Long wrapper, so it may be null when never set.
             */
            private Long createTime;
            private String confirmStatus;
            private String storeName;
            /**
             * Typed Object here, while ResourceDataBean.DataBean uses a String for revokeTime.
             */
            private Object revokeTime;
            private String releaseTime;
            private String md5Val;

            public String getIsHave() {
                return isHave;
            }

            public void setIsHave(String isHave) {
                this.isHave = isHave;
            }

            public String getIsDown() {
                return isDown;
            }

            public void setIsDown(String isDown) {
                this.isDown = isDown;
            }

            /**
             * Returns the stored value as is, with no cast or conversion.
             */
            public Object getPlayTime() {
                return playTime;
            }

            public void setPlayTime(Object playTime) {
                this.playTime = playTime;
            }

            public Object getLanguages() {
                return languages;
            }

            public void setLanguages(Object languages) {
                this.languages = languages;
            }

            public Object getEdition() {
                return edition;
            }

            public void setEdition(Object edition) {
                this.edition = edition;
            }

            public Object getTyped() {
                return typed;
            }

            public void setTyped(Object typed) {
                this.typed = typed;
            }

            public Object getCopyrightProve() {
                return copyrightProve;
            }

            public void setCopyrightProve(Object copyrightProve) {
                this.copyrightProve = copyrightProve;
            }

            public Object getCopyrightNo() {
                return copyrightNo;
            }

            public void setCopyrightNo(Object copyrightNo) {
                this.copyrightNo = copyrightNo;
            }

            /**
             * Returns the id as text exactly as stored; no parsing happens here.
             */
            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public String getCollectionType() {
                return collectionType;
            }

            public void setCollectionType(String collectionType) {
                this.collectionType = collectionType;
            }

            public String getPersonNo() {
                return personNo;
            }

            public void setPersonNo(String personNo) {
                this.personNo = personNo;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getResourceStatus() {
                return resourceStatus;
            }

            public void setResourceStatus(String resourceStatus) {
                this.resourceStatus = resourceStatus;
            }

            public String getPublishStatus() {
                return publishStatus;
            }

            public void setPublishStatus(String publishStatus) {
                this.publishStatus = publishStatus;
            }

            public Object getClassIfication() {
                return classIfication;
            }

            public void setClassIfication(Object classIfication) {
                this.classIfication = classIfication;
            }

            public String getFeeType() {
                return feeType;
            }

            public void setFeeType(String feeType) {
                this.feeType = feeType;
            }

            public String getDealType() {
                return dealType;
            }

            public void setDealType(String dealType) {
                this.dealType = dealType;
            }

            public String getTargetOffer() {
                return targetOffer;
            }

            public void setTargetOffer(String targetOffer) {
                this.targetOffer = targetOffer;
            }

            public String getEntrustType() {
                return entrustType;
            }

            public void setEntrustType(String entrustType) {
                this.entrustType = entrustType;
            }

            public String getEquityType() {
                return equityType;
            }

            public void setEquityType(String equityType) {
                this.equityType = equityType;
            }

            public String getEntrustBeginTime() {
                return entrustBeginTime;
            }

            public void setEntrustBeginTime(String entrustBeginTime) {
                this.entrustBeginTime = entrustBeginTime;
            }

            public String getEntrustEndTime() {
                return entrustEndTime;
            }

            public void setEntrustEndTime(String entrustEndTime) {
                this.entrustEndTime = entrustEndTime;
            }

            public String getImageWidth() {
                return imageWidth;
            }

            public void setImageWidth(String imageWidth) {
                this.imageWidth = imageWidth;
            }

            public String getImageHeight() {
                return imageHeight;
            }

            public void setImageHeight(String imageHeight) {
                this.imageHeight = imageHeight;
            }

            public String getMetadataFileSize() {
                return metadataFileSize;
            }

            public void setMetadataFileSize(String metadataFileSize) {
                this.metadataFileSize = metadataFileSize;
            }

            public String getPreviewAddressUrl() {
                return previewAddressUrl;
            }

            public void setPreviewAddressUrl(String previewAddressUrl) {
                this.previewAddressUrl = previewAddressUrl;
            }

            public String getMetadataFileFormat() {
                return metadataFileFormat;
            }

            public void setMetadataFileFormat(String metadataFileFormat) {
                this.metadataFileFormat = metadataFileFormat;
            }

            public String getImageClarity() {
                return imageClarity;
            }

            public void setImageClarity(String imageClarity) {
                this.imageClarity = imageClarity;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public Object getAuthor() {
                return author;
            }

            public void setAuthor(Object author) {
                this.author = author;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public String getConfirmStatus() {
                return confirmStatus;
            }

            public void setConfirmStatus(String confirmStatus) {
                this.confirmStatus = confirmStatus;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public String getMd5Val() {
                return md5Val;
            }

            public void setMd5Val(String md5Val) {
                this.md5Val = md5Val;
            }

            public Object getVideoClarity() {
                return videoClarity;
            }

            public void setVideoClarity(Object videoClarity) {
                this.videoClarity = videoClarity;
            }

            public Object getRevokeTime() {
                return revokeTime;
            }

            public void setRevokeTime(Object revokeTime) {
                this.revokeTime = revokeTime;
            }

            public Object getAddressUrl() {
                return addressUrl;
            }

            public void setAddressUrl(Object addressUrl) {
                this.addressUrl = addressUrl;
            }

            /**
             * May return null; assigning the result straight to an int throws NullPointerException
             * in that case.
             */
            public Integer getEmpowerLife() {
                return empowerLife;
            }

            public void setEmpowerLife(Integer empowerLife) {
                this.empowerLife = empowerLife;
            }
        }
    }
}
