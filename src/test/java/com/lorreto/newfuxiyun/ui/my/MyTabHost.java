package com.lorreto.newfuxiyun.ui.my;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the older my tab (MyFragment, which the main screen no longer adds) the way the main screen holds a tab
 * (its one instance added to a container, hidden, then shown when its tab is picked), for the tests and ./start.
 */
public class MyTabHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        MyFragment tab = MyFragment.Companion.getInstance();
        getSupportFragmentManager().beginTransaction().add(container.getId(), tab).hide(tab).commitNow();
        getSupportFragmentManager().beginTransaction().show(tab).commitNow();
    }
}
