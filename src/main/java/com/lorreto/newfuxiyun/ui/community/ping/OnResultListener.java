package com.lorreto.newfuxiyun.ui.community.ping;

import android.content.Intent;

/**
 * Hands the picture picker's result (forwarded by the screen that got it) to the comment helper.
 */
public interface OnResultListener {
    void onActivityResultReceived(int requestCode, Intent data);
}
