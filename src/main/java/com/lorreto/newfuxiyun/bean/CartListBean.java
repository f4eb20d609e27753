/*
 * Holds a paged cart listing as plain data. The outer object carries a result code, a message and
 * one DataBean; DataBean carries paging values and a list of PageDataListBean rows; each row links
 * to one ResourceMessageBean describing its item. Values only go in through setters and come out
 * through getters, and no method computes, checks or converts anything, so apart from the row
 * selection flag any field never set reads back as null. Getters for lists and nested beans return
 * the stored reference, so a caller that edits what it gets back changes the data every other
 * holder sees.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so do all three nested classes. Serializing this object also writes
 * data, its rows and their resource beans, and any of those types lacking Serializable would make
 * writeObject fail with NotSerializableException. For the same reason, the List passed to
 * setPageDataList must itself be serializable.
 */
public class CartListBean implements Serializable {

    /**
     * resultCode and resultMsg are kept as raw strings and nothing here compares them, so deciding
     * whether a response succeeded is left to the caller.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Null until set; callers reach the rows through getData().getPageDataList() and must check
     * both steps for null.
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
     * Paging wrapper around the cart rows.
     */
    public static class DataBean implements Serializable {

        /**
         * The paging numbers use Integer rather than int, so an absent value is null instead of 0,
         * and unboxing one that was never set throws NullPointerException.
         */
        private Integer pageRows;
        private Integer pageIndex;
        private String pageOrder;
        private Integer pageDataSize;
        private Integer pageSize;
        /**
         * Rows in the order given to setPageDataList; may be null or empty, and the bean never
         * copies the list.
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

        /**
         * Returns the stored list itself, not a copy, so removing a row through it removes that
         * row for every holder of this DataBean.
         */
        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * One cart row: identifiers, a quantity, a creation stamp and the resource it refers to.
         */
        public static class PageDataListBean implements Serializable {
            // 是否选中
            public Boolean isCheckShop = false;

            private String shoppingId;
            private String accountId;
            /**
             * prodId and createAt are Long wrappers, so a row without them yields null and
             * unboxing them throws NullPointerException.
             */
            private Long prodId;
            /**
             * The count is held as a String, so any arithmetic on it needs parsing first; a null
             * or non-numeric value makes Integer.parseInt throw.
             */
            private String prodCount;
            private Long createAt;
            private ResourceMessageBean resourceMessage;

            public String getShoppingId() {
                return shoppingId;
            }

            public void setShoppingId(String shoppingId) {
                this.shoppingId = shoppingId;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public Long getProdId() {
                return prodId;
            }

            public void setProdId(Long prodId) {
                this.prodId = prodId;
            }

            public String getProdCount() {
                return prodCount;
            }

            public void setProdCount(String prodCount) {
                this.prodCount = prodCount;
            }

            public Long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(Long createAt) {
                this.createAt = createAt;
            }

            /**
             * Reads the public isCheckShop field, which starts false on each new row and can also
             * be written directly. The accessor name drops the is prefix, so getCheckShop and
             * setCheckShop are the pair that reach this field.
             */
            public Boolean getCheckShop() {
                return isCheckShop;
            }

            /**
             * Passing null stores null, and a later unboxing of getCheckShop() then throws
             * NullPointerException instead of reading false.
             */
            public void setCheckShop(Boolean checkShop) {
                isCheckShop = checkShop;
            }

            /**
             * Returns the nested resource bean itself, so edits made through it change this row;
             * returns null when the row has none.
             */
            public ResourceMessageBean getResourceMessage() {
                return resourceMessage;
            }

            public void setResourceMessage(ResourceMessageBean resourceMessage) {
                this.resourceMessage = resourceMessage;
            }

            /**
             * Details of the resource a row points to. Only resourceId, createTime, targetOffer
             * and empowerLife are numeric wrappers; every other attribute is a String, including
             * sizes, dimensions and times. Comparing or sorting those works on text unless a
             * caller parses them first, for example "900" sorts after "1200".
             */
            public static class ResourceMessageBean implements Serializable {

                private String previewAddressUrl;
                private Long resourceId;
                private String resourceName;
                private String resourceType;
                private String md5Val;
                private String collectionType;
                private String metadataFileSize;
                private String classIfication;
                private String metadataFileFormat;
                private String personNo;
                private String isHave;
                private String describes;
                private String imageClarity;
                private String isDown;
                private String label;
                private String imageHeight;
                /**
                 * This accountId is separate from the one on PageDataListBean, and setting one
                 * does not change the other.
                 */
                private String accountId;
                private String imageWidth;
                private String resourceStatus;
                private String equityType;
                private String publishStatus;
                private String storeName;
                private String feeType;
                private String releaseTime;
                private String revokeTime;
                private String dealType;
                private Long createTime;
                /**
                 * Double wrapper, null when absent. As a binary double it cannot hold every
                 * decimal exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private Double targetOffer;
                private String confirmStatus;
                private String entrustType;
                private String entrustBeginTime;
                private String entrustEndTime;
                private Integer empowerLife;

                public Long getResourceId() {
                    return resourceId;
                }

                public void setResourceId(Long resourceId) {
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

                /**
                 * The accessor keeps the field's mixed-case spelling, ClassIfication, so any code
                 * reaching this value must use that exact name.
                 */
                public String getClassIfication() {
                    return classIfication;
                }

                public void setClassIfication(String classIfication) {
                    this.classIfication = classIfication;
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

                /**
                 * Returns the wrapper as stored, so a caller that needs a primitive must handle
                 * null first.
                 */
                public Double getTargetOffer() {
                    return targetOffer;
                }

                public void setTargetOffer(Double targetOffer) {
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

                public Integer getEmpowerLife() {
                    return empowerLife;
                }

                public void setEmpowerLife(Integer empowerLife) {
                    this.empowerLife = empowerLife;
                }

                public String getPreviewAddressUrl() {
                    return previewAddressUrl;
                }

                public void setPreviewAddressUrl(String previewAddressUrl) {
                    this.previewAddressUrl = previewAddressUrl;
                }

                /**
                 * Returned exactly as stored; nothing here checks its length or characters.
                 */
                public String getMd5Val() {
                    return md5Val;
                }

                public void setMd5Val(String md5Val) {
                    this.md5Val = md5Val;
                }

                public String getMetadataFileSize() {
                    return metadataFileSize;
                }

                public void setMetadataFileSize(String metadataFileSize) {
                    this.metadataFileSize = metadataFileSize;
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

                public String getAccountId() {
                    return accountId;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                /**
                 * isHave and isDown are Strings rather than booleans, so testing them means
                 * comparing text. Their accessors keep the is prefix, as in getIsHave and
                 * getIsDown.
                 */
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

                public String getReleaseTime() {
                    return releaseTime;
                }

                public void setReleaseTime(String releaseTime) {
                    this.releaseTime = releaseTime;
                }

                public String getRevokeTime() {
                    return revokeTime;
                }

                public void setRevokeTime(String revokeTime) {
                    this.revokeTime = revokeTime;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

            }
        }
    }
}
