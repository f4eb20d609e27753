// Stand-in for QuickUpload's com.dh.quickupload.observer.task.UploadObserverBase (not served by any
// registry): follows the upload with its uploadId. It holds the upload's status and progress, the request it
// sends (startUpload() sends it under this uploadId and makes this object follow it; stopUpload() stops it),
// and calls the refresh callback on the main thread at each change.
package com.dh.quickupload.observer.task;

import com.dh.quickupload.UploadService;
import com.dh.quickupload.data.UploadInfo;
import com.dh.quickupload.data.UploadStatus;
import com.dh.quickupload.network.ServerResponse;
import com.dh.quickupload.quick.QuickUploadRequest;

public abstract class UploadObserverBase {

    /** exception is set for Error, response when the server answered. */
    public interface RefreshListener {
        void onRefresh(UploadStatus status, UploadInfo uploadInfo, Throwable exception, ServerResponse response);
    }

    private final String uploadId;
    private UploadStatus status = UploadStatus.DEFAULT;
    private UploadInfo uploadInfo;
    private QuickUploadRequest quickUploadRequest;
    private RefreshListener refreshListener;

    public UploadObserverBase(String uploadId) {
        this.uploadId = uploadId;
        this.uploadInfo = new UploadInfo(uploadId, 0, 0);
    }

    public String getUploadId() {
        return uploadId;
    }

    public UploadStatus getStatus() {
        return status;
    }

    public void setStatus(UploadStatus status) {
        this.status = status;
    }

    public UploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public QuickUploadRequest getQuickUploadRequest() {
        return quickUploadRequest;
    }

    public void setQuickUploadRequest(QuickUploadRequest request) {
        this.quickUploadRequest = request;
    }

    public void refresh(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void startUpload() {
        if (quickUploadRequest == null) {
            return;
        }
        UploadService.addObserver(this);
        UploadService.start(getUploadId(), quickUploadRequest);
    }

    public void stopUpload() {
        UploadService.stop(getUploadId());
    }

    /** Called by UploadService on the main thread. */
    public void onUpdate(UploadStatus status, UploadInfo info, Throwable exception, ServerResponse response) {
        this.status = status;
        if (info != null) {
            this.uploadInfo = info;
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(status, uploadInfo, exception, response);
        }
    }
}
