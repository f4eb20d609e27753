/*
 * Minimal fragment that inflates fragment_knowledge and at once switches its load manager to the
 * success state, with no data loading or refresh behaviour.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.os.Bundle;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;

public class SoundFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
    }

    @Override
    protected void onStateRefresh() {

    }
}
