/*
 * Groups several file paths under one name and reports uploadId to UploadObserverBase as the
 * upload identifier.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import com.dh.quickupload.observer.task.UploadObserverBase

data class FilesItem(
    val fileName: String,
    val filePath: List<String>,
    private val uploadId:String,
) : UploadObserverBase(uploadId) {

    override fun getUploadId(): String {
        return uploadId
    }
}
