/*
 * Turns the system's close-system-dialogs broadcast into home-key callbacks. The caller first sets
 * an OnHomePressedListener, which also creates the receiver. It then calls startWatch to register
 * that receiver on the stored context, and stopWatch to unregister it. On each broadcast the inner
 * receiver reads the reason extra: the home-key reason calls onHomePressed, the recent-apps reason
 * calls onHomeLongPressed, and other reasons are only logged.
 */
package com.lorreto.newfuxiyun.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class HomeKeyListener {
    private Context mContext;
    private IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private HomeKeyRecevier mRecevier;
    static final String TAG = "HomeKeyWatcher";

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeKeyListener(Context context) {
        mContext = context;
        // The filter matches only the close-system-dialogs action, so onReceive never sees other
        // broadcasts.
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        mRecevier = new HomeKeyRecevier();
    }

    public void startWatch() {
        // Does nothing until setOnHomePressedListener has run, because only that call creates the
        // receiver.
        if (mRecevier != null) {
            mContext.registerReceiver(mRecevier, mFilter);
        }
    }

    public void stopWatch() {
        if (mRecevier != null) {
            mContext.unregisterReceiver(mRecevier);
        }
    }

    class HomeKeyRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    Log.e(TAG, "action:" + action + ",reason:" + reason);
                    if (mListener != null) {
                        // The recent-apps reason is mapped to the long-press callback, and a
                        // global-actions reason reaches neither callback.
                        if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                            mListener.onHomePressed();
                        } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                            mListener.onHomeLongPressed();
                        }
                    }
                }
            }
        }
    }

}
