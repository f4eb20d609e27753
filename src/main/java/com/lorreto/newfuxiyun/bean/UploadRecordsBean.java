/*
 * Holds a list of upload entries under data, each a DataBean of six String fields with plain
 * accessors. Nothing here validates or converts them, so sizes and statuses stay text, and the
 * list and each field are null until set.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The resources the account uploaded.
 */
public class UploadRecordsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * resourceId, fileName and objectName are three independent strings; setting one does not
         * fill the others.
         */
        private String resourceId;
        private String fileName;
        private String objectName;
        private String resourceType;
        /**
         * metadataFileSize is text, not a number, so any unit or format it carries is kept as is
         * and parsing is left to the caller.
         */
        private String metadataFileSize;
        /**
         * uploadStatus is read as a String by whoever uses it; no set of allowed values is
         * enforced here.
         */
        private String uploadStatus;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getMetadataFileSize() {
            return metadataFileSize;
        }

        public void setMetadataFileSize(String metadataFileSize) {
            this.metadataFileSize = metadataFileSize;
        }

        public String getUploadStatus() {
            return uploadStatus;
        }

        public void setUploadStatus(String uploadStatus) {
            this.uploadStatus = uploadStatus;
        }
    }
}
