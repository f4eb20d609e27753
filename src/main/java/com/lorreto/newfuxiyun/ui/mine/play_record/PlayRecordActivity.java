/*
 * Shows a two-tab screen, watch history and my favourites, and swaps a fragment into R.id.content
 * each time a tab is selected. A tab's position picks the fragment class from fragments and also
 * serves as that fragment's manager tag, so a fragment is created once and is detached and
 * reattached after that. The inner listener keeps the fragment it last showed in mFragment, so the
 * next unselect callback can detach it.
 */
package com.lorreto.newfuxiyun.ui.mine.play_record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.ui.mine.fragment.HistoryRecordsFragment;
import com.lorreto.newfuxiyun.ui.mine.fragment.MyCollectFragment;
import com.owen.focus.FocusBorder;
import com.owen.tab.TvTabLayout;

/**
 * 观看历史
 */
public class PlayRecordActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.menu_tablayout)
    TvTabLayout mTabLayout;
    private int selectPosition;
    /**
     * tabNames and fragments are parallel arrays: a tab's position indexes both, so tab 0 shows
     * HistoryRecordsFragment and tab 1 MyCollectFragment. Keep the two arrays the same length and
     * order.
     */
    private final String[] tabNames = {"历史记录","我的收藏"};
    private final String[] fragments = new String[]{HistoryRecordsFragment.class.getName(), MyCollectFragment.class.getName()};

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_record;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        // The launching Intent's "tabIndex" extra chooses the starting tab and falls back to 0
        // when absent. Callers should pass 0 or 1, the only tab positions.
        int selectIndex = getIntent().getIntExtra("tabIndex",0);
        // The listener is registered before any tab is added, so it receives every selection made
        // during setup as well as the later one.
        mTabLayout.addOnTabSelectedListener(new TabSelectedListener());
        for(String tab:tabNames){
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }
        // Selecting the tab is posted to the tab layout's message queue to run 200 ms later, so it
        // happens after initViews returns rather than inside it.
        mTabLayout.postDelayed(()-> mTabLayout.selectTab(selectIndex), 200);
    }
    @Override
    public com.owen.focus.FocusBorder getFocusBorder() {
        return mFocusBorder;
    }
    public class TabSelectedListener implements TvTabLayout.OnTabSelectedListener {
        /**
         * Holds the fragment of the current tab, set on select and detached on unselect. This
         * depends on the old tab's unselect callback arriving before the new tab's select
         * overwrites the field.
         */
        private Fragment mFragment;

        @Override
        public void onTabSelected(TvTabLayout.Tab tab) {
            int position = tab.getPosition();
            View view = tab.getView();
            view.setBackgroundResource(R.mipmap.tab_records_bg);
            view.setPadding(0,0,20,0);
            selectPosition = position;

            // The tag is the position as text ("0" or "1"), so returning to a tab finds the
            // fragment already added.
            mFragment = getSupportFragmentManager().findFragmentByTag(position + "");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mFragment == null) {
                mFragment = Fragment.instantiate(PlayRecordActivity.this, fragments[position]);
                transaction.add(R.id.content, mFragment, position + "");
            } else {
                // An existing fragment is reattached rather than rebuilt, so it keeps the instance
                // created the first time.
                transaction.attach(mFragment);
            }
            transaction.commit();
        }

        @Override
        public void onTabUnselected(TvTabLayout.Tab tab) {
            View view = tab.getView();
            view.setBackgroundResource(R.color.transparent);
            view.setPadding(0,0,20,0);
            if (mFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Detaching keeps the fragment in the manager under its tag, which lets the lookup
                // in onTabSelected find it again.
                transaction.detach(mFragment);
                transaction.commit();
            }
        }

        @Override
        public void onTabReselected(TvTabLayout.Tab tab) {

        }
    }
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is bound to this handler, and the id check restricts finish() to that
        // view.
        if(view.getId() == R.id.btn_back){
            finish();
        }
    }
}
