/*
 * Implements PermissionUtils.PermissionDone for StoreInfoActivity: granting calls selectImage,
 * cancelling does nothing.
 */
package com.lorreto.newfuxiyun.ui.store

import com.lorreto.newfuxiyun.utils.PermissionUtils

class StoreInfoOpenAlbumPermission(private val activity: StoreInfoActivity) : PermissionUtils.PermissionDone {
    override fun HasPermission() {
        activity.selectImage()
    }

    override fun cancle() {}
}
