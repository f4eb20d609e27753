// Stand-in for QuickUpload's com.dh.quickupload.data.UploadStatus (not served by any registry): where an
// upload stands: not started, queued, sending, answered with success, or failed (also when stopped).
package com.dh.quickupload.data;

public enum UploadStatus {
    DEFAULT, Wait, InProgress, Completed, Error
}
