package com.lorreto.newfuxiyun.ui.resources;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.ui.MainActivity;
import com.lorreto.newfuxiyun.ui.MainJobsTest;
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

    /**
     * The main screen as the app opens it on a run after the first (privacy terms agreed, the data tab's guide
     * seen), then the tab of this id tapped. Its five tabs
     * are one instance each per process; each test is a new process.
     */
    public static Phone mainTab(String tab) {
        MainJobsTest.freshTabs();
        SpUtils.getInstance().put("XIEYI_OK", true);
        SpUtils.getInstance().put("GuideDialogShowCount", "1");
        return Phone.launch(MainActivity.class).tap(tab);
    }
}
