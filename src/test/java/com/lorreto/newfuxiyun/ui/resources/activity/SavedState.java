package com.lorreto.newfuxiyun.ui.resources.activity;

import com.lorreto.newfuxiyun.utils.SpUtils;

/** What the app has saved before the rights screens open: the login, and the prices MainActivity loads at start. */
final class SavedState {
    private SavedState() {
    }

    static void loggedIn(String phone) {
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3", "token-sample");
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", phone);
    }

    /** As trade/copyManage/priceList gives them: rights confirmation, then evidence certificate (_CUN). */
    static void pricesLoaded() {
        String[][] prices = {{"IMAGE", "10.00", "5.00"}, {"VOICE", "12.00", "6.00"}, {"VIDEO", "20.00", "10.00"}, {"EBOOK", "15.00", "8.00"}, {"D3D", "30.00", "15.00"}};
        for (String[] p : prices) {
            SpUtils.getInstance().put("PRICE_" + p[0], p[1]);
            SpUtils.getInstance().put("PRICE_" + p[0] + "_CUN", p[2]);
        }
    }
}
