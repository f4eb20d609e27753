package com.lorreto.newfuxiyun.ui.home;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the home tab the way the main screen does (HomeFragment's one instance added to a container and shown),
 * for the tests and ./start while the main screen is not in the build.
 */
public class HomeTabHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().add(container.getId(), HomeFragment.Companion.getInstance())
                .show(HomeFragment.Companion.getInstance()).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // what the main screen saves in its onResume, and the home tab's rows read
        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        com.lorreto.newfuxiyun.utils.SpUtils.getInstance().put("SAVE_SCREEN_WIDTH", String.valueOf(dm.widthPixels));
        com.lorreto.newfuxiyun.utils.SpUtils.getInstance().put("SAVE_SCREEN_DPI", String.valueOf(dm.densityDpi));
    }
}
