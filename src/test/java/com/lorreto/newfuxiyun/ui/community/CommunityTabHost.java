package com.lorreto.newfuxiyun.ui.community;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the community tab the way the main screen does (Community36Fragment's one instance added to a container
 * and shown), for the tests and ./start while the main screen is not in the build.
 */
public class CommunityTabHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().add(container.getId(), Community36Fragment.getInstance())
                .show(Community36Fragment.getInstance()).commitNow();
    }
}
