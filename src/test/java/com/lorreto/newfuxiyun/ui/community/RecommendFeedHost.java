package com.lorreto.newfuxiyun.ui.community;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lorreto.newfuxiyun.ui.community.fragment.CommunityRecommendFragment;

/**
 * Holds the post list of forum "1" (CommunityRecommendFragment, as the older community tab CommunityNewFragment adds it)
 * in a container, for the tests; a recreated host gets the list back from the system, as a screen does.
 */
public class RecommendFeedHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new CommunityRecommendFragment("1")).commitNow();
        }
    }
}
