/*
 * Shows the knowledge layout and marks its load state as successful at once; it makes no request
 * and does nothing on refresh.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.os.Bundle;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;

public class KnowledgeFragment extends BaseFragment {

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void onStateRefresh() {

    }

}
