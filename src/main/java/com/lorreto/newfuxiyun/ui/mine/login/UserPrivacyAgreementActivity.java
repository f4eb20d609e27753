package com.lorreto.newfuxiyun.ui.mine.login;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.just.agentweb.AgentWeb;

/**
 * Shows an agreement of the old portal (privacy policy, service agreement) as the web page that
 * the caller names in the extra "agreement_content_url"; back closes it.
 */
public class UserPrivacyAgreementActivity extends BaseActivity {
    private AgentWeb mAgentWeb;

    /** The extra that holds the page's address. */
    protected String urlExtra() {
        return "agreement_content_url";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.web_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(urlExtra()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
    }
}
