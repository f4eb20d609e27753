// Stand-in for com.tqzhang.stateview.core.LoadManager (StateView library, not served by any registry). It manages the
// state shown over a screen's content (an Activity's content, a View, or nothing for a bare Context). The code only
// ever asks for the success state, which shows the content itself; no loading, error or empty view is made, so the
// retry listener, which such a view would call, is kept but has nothing to call it.
package com.tqzhang.stateview.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class LoadManager {

    /** Called with the state view that the user taps to retry. */
    public interface OnRefreshListener {
        void onRefresh(View view);
    }

    private final View content;
    private final OnRefreshListener listener;

    private LoadManager(Builder builder) {
        Object target = builder.target;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root != null && root.getChildCount() > 0 ? root.getChildAt(0) : root;
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            content = null;
        }
        listener = builder.listener;
    }

    /** Shows the content. */
    public void showSuccess() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private Object target;
        private OnRefreshListener listener;

        /** The Activity, View or Context whose content the states cover. */
        public Builder setViewParams(Object target) {
            this.target = target;
            return this;
        }

        public Builder setListener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadManager build() {
            return new LoadManager(this);
        }
    }
}
