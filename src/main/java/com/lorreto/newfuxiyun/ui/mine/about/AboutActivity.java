package com.lorreto.newfuxiyun.ui.mine.about;

import com.lorreto.newfuxiyun.ui.mine.login.UserPrivacyAgreementActivity;

/** "About us" of the old portal's settings: the web page named in the extra "http_content_url". */
public class AboutActivity extends UserPrivacyAgreementActivity {

    @Override
    protected String urlExtra() {
        return "http_content_url";
    }
}
