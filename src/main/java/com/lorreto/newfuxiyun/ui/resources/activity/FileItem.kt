/*
 * Holds one file's upload status, resource type, id and failure reason, and reports uploadId to
 * UploadObserverBase as its upload identifier.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import com.dh.quickupload.observer.task.UploadObserverBase

data class FileItem(
    val fileName: String,
    val filePath: String,
    var uploadStatus: String,
    val resourceType :String,
    var resourceId:String,
    var reason :String = "",
    private val uploadId:String,
) : UploadObserverBase(uploadId) {

    override fun getUploadId(): String {
        return uploadId
    }
}
