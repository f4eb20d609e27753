/*
 * Implements PermissionUtils.PermissionDone for StoreInfoActivity: granting calls takePhoto,
 * cancelling does nothing.
 */
package com.lorreto.newfuxiyun.ui.store

import com.lorreto.newfuxiyun.utils.PermissionUtils

class StoreInfoTakePhotoPermission(private val activity: StoreInfoActivity) : PermissionUtils.PermissionDone {
    override fun HasPermission() {
        activity.takePhoto()
    }

    override fun cancle() {}
}
