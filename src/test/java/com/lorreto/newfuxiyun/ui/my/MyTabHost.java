package com.lorreto.newfuxiyun.ui.my;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the my tab the way the main screen does (MyCenterFragment's one instance added to a container, hidden,
 * then shown when its tab is picked), or the older MyFragment, for the tests and ./start while the main screen is not in the build.
 */
public class MyTabHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        // extra "older": the older my tab (MyFragment) in its place
        androidx.fragment.app.Fragment tab = getIntent().getBooleanExtra("older", false)
                ? MyFragment.Companion.getInstance() : MyCenterFragment.Companion.getInstance();
        getSupportFragmentManager().beginTransaction().add(container.getId(), tab).hide(tab).commitNow();
        getSupportFragmentManager().beginTransaction().show(tab).commitNow();
    }
}
