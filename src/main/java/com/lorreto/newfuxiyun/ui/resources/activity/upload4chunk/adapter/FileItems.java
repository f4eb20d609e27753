/*
 * Holds one upload entry's fields with no logic of its own: each setter stores the value exactly
 * as passed and each getter returns it, so nothing here checks, converts or defaults anything.
 * Every field starts null except progress, which starts at 0.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter;

/**
 * A file in the upload list: its name, where it is, how far it got and the resource it became.
 */
public class FileItems {
    private String index;
    private String fileName;
    private String url;
    /**
     * The only numeric field; no range is enforced here, so whatever scale the caller uses (for
     * example 0 to 100) is kept as is.
     */
    private int progress;
    private String status;
    private String resourceId;
    private String error_msg;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
