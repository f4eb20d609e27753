package com.lorreto.newfuxiyun.ui.resources;

import com.lorreto.newfuxiyun.utils.SpUtils;

import org.robolectric.util.ReflectionHelpers;

/** The phone a data test starts from. */
public final class DataPhone {
    private DataPhone() {}

    /**
     * A new phone: the app's preference store of the last test is forgotten; logged in as the login
     * screen saves it (13800000000, who has a verified store).
     */
    public static void fresh(boolean loggedIn) {
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        if (loggedIn) {
            SpUtils.getInstance().put("IS_LOGIN_3", true);
            SpUtils.getInstance().put("LOGIN_TOKIN_3", "token-13800000000");
            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000000");
            SpUtils.getInstance().put("PERSOPN_NAME_3", "张三");
        }
    }
}
