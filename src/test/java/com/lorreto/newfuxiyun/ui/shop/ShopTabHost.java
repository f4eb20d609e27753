package com.lorreto.newfuxiyun.ui.shop;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/** Holds the older shop tab (ShopFragment, which no screen adds any more) in a container, for the tests. */
public class ShopTabHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().add(container.getId(), new ShopFragment()).commitNow();
    }
}
