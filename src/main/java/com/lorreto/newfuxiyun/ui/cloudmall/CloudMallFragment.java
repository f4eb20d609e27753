/*
 * Shows a static screen: it supplies its layout and marks the load state successful at once, with
 * no data request. newInstance stores the given type in the arguments under "Fragment_type", which
 * nothing shown here reads.
 */
package com.lorreto.newfuxiyun.ui.cloudmall;

import android.os.Bundle;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.model.HomepageViewModel;

/**
 * 栏目称：云商城
 */
public class CloudMallFragment extends BaseLifecycleFragment<HomepageViewModel> {

    public static CloudMallFragment newInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("Fragment_type",type);
        CloudMallFragment fg = new CloudMallFragment();
        fg.setArguments(bundle);
        return fg;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_cloud_mall;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // No data is fetched, so the success state is set straight after the base setup.
        loadManager.showSuccess();
    }

}
