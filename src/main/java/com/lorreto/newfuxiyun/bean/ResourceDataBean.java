/*
 * Holds a result code and message together with a list of resource records, each record being a
 * flat set of fields reached only through getters and setters. Nothing here validates, converts or
 * copies: each setter stores the reference it is given and each getter hands that same reference
 * back, so callers share any list or object they pass in. Both the outer class and its nested
 * record class implement Serializable, so an instance can go through Java object serialization as
 * long as the list placed in data is serializable too. Reference-typed fields start as null, and
 * primitive fields start as zero or false, until a setter runs.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceDataBean implements Serializable {

    /**
     * Kept as a String, so checks against a result code must compare text; no numeric parsing
     * happens in this class.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean for every holder of it.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying. For Java serialization to succeed, the
     * list's own class and every element in it must be serializable, which DataBean is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Being static, this nested class can be created without an enclosing ResourceDataBean
     * instance. It is Serializable because the outer class holds a list of it and serialization
     * walks into each element.
     */
    public static class DataBean implements Serializable{

        /**
         * A Long wrapper, so an unset id stays null; unboxing it into a long without a null check
         * throws NullPointerException.
         */
        private Long resourceId;
        private String resourceName;
        private String resourceType;
        private String collectionType;
        /**
         * A Double wrapper rather than a primitive double, so null can mark an absent price;
         * targetOffer and copyOrderPrice below follow the same rule.
         */
        private Double copyrightPrice;
        private String personNo;
        private String describes;
        private String label;
        private String resourceStatus;
        private String publishStatus;
        private String classIfication;
        private String feeType;
        private String dealType;
        private String entrustType;
        private String equityType;

        private String workBelong;

        /**
         * These accessors sit between field declarations; member order inside a Java class has no
         * effect on behaviour.
         */
        public String getWorkBelong() {
            return workBelong;
        }

        public void setWorkBelong(String workBelong) {
            this.workBelong = workBelong;
        }

        private String entrustBeginTime;
        private String entrustEndTime;
        /**
         * Width, height and file size are Strings, not numbers, so any arithmetic on them needs
         * parsing first, which fails on empty or non-numeric text.
         */
        private String imageWidth;
        private String imageHeight;
        private String metadataFileSize;
        private String metadataFileFormat;
        private String imageClarity;

        /**
         * Returns a field declared further down the class; Java methods may use fields declared
         * later, so moving declarations around changes nothing.
         */
        public String getRevokeApplyTime() {
            return revokeApplyTime;
        }

        public void setRevokeApplyTime(String revokeApplyTime) {
            this.revokeApplyTime = revokeApplyTime;
        }

        public String getReleaseApplyTime() {
            return releaseApplyTime;
        }

        public void setReleaseApplyTime(String releaseApplyTime) {
            this.releaseApplyTime = releaseApplyTime;
        }

        private String accountId;

        private String previewAddressUrl;

        private String bqBelongWayFile;
        private String bqBelongWayRemark;
        private String md5Val;


        /**
         * Stored as Strings rather than booleans, so their accessors are getIsHave and getIsDown,
         * and callers compare text values instead of testing true or false.
         */
        private String isHave;
        private String isDown;
        /**
         * A Long wrapper, so a missing value stays null, unlike verifyTime below, which is a
         * primitive long.
         */
        private Long createTime;
        private String confirmStatus;
        private String storeName;
        /**
         * A primitive int: it can never be null and reads as 0 when never set, so an unset value
         * cannot be told apart from a real 0.
         */
        private int empowerLife;

        /**
         * The time-like fields from here on are Strings, except verifyTime, so this class does no
         * date parsing, ordering or range checking on them.
         */
        private String revokeTime;
        /**
         * A primitive long that defaults to 0 and cannot represent an absent value.
         */
        private long verifyTime;
        private Double targetOffer;
        private Double copyOrderPrice;
        private String releaseTime;
        private String copyrightProve;
        private String attachmentPath;
        private String copyrightNo;
        private String evidenceTime;
        private String revokeExamineTime;
        private String releaseExamineTime;
        private String addressUrl;
        private String originalConfirmation;
        private String stampConfirmation;
        private String remark;
        private String evidenceStatus;
        private String copyrightConfirm;
        private String revokeApplyTime;
        private String releaseApplyTime;


        /**
         * The accessors for ownershipStatus come before its field declaration; this is legal and
         * has no effect on behaviour.
         */
        public String getOwnershipStatus() {
            return ownershipStatus;
        }

        public void setOwnershipStatus(String ownershipStatus) {
            this.ownershipStatus = ownershipStatus;
        }

        private String ownershipStatus;


        /**
         * Starts as false. Its accessors follow the boolean bean convention isCheckResource and
         * setCheckResource, so tools that work through accessors see a property named
         * checkResource, while tools that read fields directly see isCheckResource.
         */
        private boolean isCheckResource;

        public boolean isCheckResource() {
            return isCheckResource;
        }

        /**
         * The parameter name differs from the field name, so no this prefix is needed for the
         * assignment.
         */
        public void setCheckResource(boolean checkResource) {
            isCheckResource = checkResource;
        }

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

        public Double getCopyrightPrice() {
            return copyrightPrice;
        }

        public void setCopyrightPrice(Double copyrightPrice) {
            this.copyrightPrice = copyrightPrice;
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

        /**
         * Accessor-based tools derive the property name from this getter, so renaming it also
         * renames the property they read or write.
         */
        public String getClassIfication() {
            return classIfication;
        }

        public void setClassIfication(String classIfication) {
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

        public String getPreviewAddressUrl() {
            return previewAddressUrl;
        }

        public void setPreviewAddressUrl(String previewAddressUrl) {
            this.previewAddressUrl = previewAddressUrl;
        }


        public String getBqBelongWayFile() {
            return bqBelongWayFile;
        }

        public void setBqBelongWayFile(String bqBelongWayFile) {
            this.bqBelongWayFile = bqBelongWayFile;
        }

        public String getBqBelongWayRemark() {
            return bqBelongWayRemark;
        }

        public void setBqBelongWayRemark(String bqBelongWayRemark) {
            this.bqBelongWayRemark = bqBelongWayRemark;
        }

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
         * May return null; assigning the result straight to a long unboxes it and throws
         * NullPointerException in that case.
         */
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

        public int getEmpowerLife() {
            return empowerLife;
        }

        public void setEmpowerLife(int empowerLife) {
            this.empowerLife = empowerLife;
        }

        public String getRevokeTime() {
            return revokeTime;
        }

        public void setRevokeTime(String revokeTime) {
            this.revokeTime = revokeTime;
        }

        /**
         * Returns 0 when never set, since the field is a primitive long.
         */
        public long getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(long verifyTime) {
            this.verifyTime = verifyTime;
        }

        public Double getTargetOffer() {
            return targetOffer;
        }

        public void setTargetOffer(Double targetOffer) {
            this.targetOffer = targetOffer;
        }

        public Double getCopyOrderPrice() {
            return copyOrderPrice;
        }

        public void setCopyOrderPrice(Double copyOrderPrice) {
            this.copyOrderPrice = copyOrderPrice;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getCopyrightProve() {
            return copyrightProve;
        }

        public void setCopyrightProve(String copyrightProve) {
            this.copyrightProve = copyrightProve;
        }

        public String getAttachmentPath() {
            return attachmentPath;
        }

        public void setAttachmentPath(String attachmentPath) {
            this.attachmentPath = attachmentPath;
        }

        public String getCopyrightNo() {
            return copyrightNo;
        }

        public void setCopyrightNo(String copyrightNo) {
            this.copyrightNo = copyrightNo;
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

        public String getEvidenceTime() {
            return evidenceTime;
        }

        public void setEvidenceTime(String evidenceTime) {
            this.evidenceTime = evidenceTime;
        }

        public String getRevokeExamineTime() {
            return revokeExamineTime;
        }

        public void setRevokeExamineTime(String revokeExamineTime) {
            this.revokeExamineTime = revokeExamineTime;
        }

        public String getReleaseExamineTime() {
            return releaseExamineTime;
        }

        public void setReleaseExamineTime(String releaseExamineTime) {
            this.releaseExamineTime = releaseExamineTime;
        }

        public String getAddressUrl() {
            return addressUrl;
        }

        public void setAddressUrl(String addressUrl) {
            this.addressUrl = addressUrl;
        }

        public String getOriginalConfirmation() {
            return originalConfirmation;
        }

        public void setOriginalConfirmation(String originalConfirmation) {
            this.originalConfirmation = originalConfirmation;
        }

        public String getStampConfirmation() {
            return stampConfirmation;
        }

        public void setStampConfirmation(String stampConfirmation) {
            this.stampConfirmation = stampConfirmation;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEvidenceStatus() {
            return evidenceStatus;
        }

        public void setEvidenceStatus(String evidenceStatus) {
            this.evidenceStatus = evidenceStatus;
        }

        public String getCopyrightConfirm() {
            return copyrightConfirm;
        }

        public void setCopyrightConfirm(String copyrightConfirm) {
            this.copyrightConfirm = copyrightConfirm;
        }
    }
}
