/*
 * Drives the settings screen through Phone after logging in on the login screen, then checks the
 * requests StandIn recorded, the toasts shown and the login keys left in SpUtils. Each test resets
 * the SpUtils singleton first, so sp() reads the current test's preferences rather than those of
 * an earlier Application.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The settings screen (profile, avatar, deleting the account), logging out, and a lapsed session. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void freshPreferences() {
        // SpUtils keeps the preferences of the Application it first met; each test has a new one.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    /**
     * Calls getInstance on every use, so after the reset in freshPreferences it binds to the
     * current test's Application.
     */
    static SpUtils sp() {
        return SpUtils.getInstance();
    }

    /** Logs the made-up account in on the login screen. */
    static Phone loggedIn() {
        // Each step acts on the screen the previous one left, so the taps and typing follow the
        // login form's order.
        return Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("checkBox_http")
                .type("et_phone_number", "13800000000").type("et_verify", "123456").tap("bn_login");
    }

    static Phone settingsLoggedIn() {
        // Starts the settings screen by class name from the logged-in phone, so the session that
        // logging in stored is in place when settings loads.
        return loggedIn().start(SettingActivity.class.getName());
    }

    @Test
    public void theProfileShowsWhatTheServerHoldsAndSavesTheEdits() {
        Phone phone = settingsLoggedIn();
        List<String> texts = phone.texts();
        assertTrue(texts.contains("小张"));
        assertTrue(texts.contains("喜欢读书"));
        assertTrue(texts.contains("13800000000"));

        phone.type("nickname", "小李").type("user_intro", "爱好音乐").tap("保存");
        // The saved profile is read from the last insertUserInfo request; the phone number is sent
        // too, though it was not edited.
        String body = StandIn.last("userInfo/user-basic-info/insertUserInfo").body;
        assertTrue(body.contains("\"nickName\":\"小李\""));
        assertTrue(body.contains("\"introduction\":\"爱好音乐\""));
        assertTrue(body.contains("\"telNumber\":\"13800000000\""));
        assertTrue(phone.toasts().contains("已保存"));
    }

    @Test
    public void aPhotoPickedInTheGalleryBecomesTheAvatar() {
        // The file is picked before the avatar is tapped, so choosing 从相册选择 returns photo.jpg.
        Phone phone = Phone.launch(SettingActivity.class).pick("photo.jpg").tap("iv_user_avatar").tap("从相册选择").allow();
        // Clearing the recorded requests here leaves only what the gallery step sends for the
        // checks below.
        StandIn.clear();
        phone.allow(); // the gallery's own permission; the photo is tapped in it

        assertTrue(StandIn.last("userInfo/user-pfp-info/uploadAvatarOSS").body.contains("photo.jpg"));
        assertEquals(SettingActivity.class, phone.current().getClass());
        assertEquals("the file uploaded", StandIn.last("photo.jpg").source); // the address that the upload answered is shown
    }

    @Test
    public void loggingOutClearsTheSessionAndTheLocalDrafts() {
        Phone phone = settingsLoggedIn();
        SharedPreferences drafts = RuntimeEnvironment.getApplication().getSharedPreferences("my_opus_perfect_sp", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the draft is stored before logging out has to clear
        // it.
        drafts.edit().putString("opus_perfect_data", "{\"title\":\"草稿\"}").commit();

        phone.tap("退出登录").tap("退出");
        assertTrue(phone.toasts().contains("已退出登录！"));
        assertFalse(sp().getBoolean("IS_LOGIN_3"));
        assertEquals("", sp().getString("LOGIN_TOKIN_3", ""));
        // With "x" as the default, an empty result shows that logging out wrote an empty phone
        // number rather than leaving the default.
        assertEquals("", sp().getString("LOGIN_PHONE_NUMBER_3", "x"));
        assertFalse(drafts.contains("opus_perfect_data"));

        // Reopening settings after logging out and tapping 退出登录 again gives the not-logged-in
        // toast.
        phone.start(SettingActivity.class.getName()).tap("退出登录");
        assertTrue(phone.toasts().contains("您还未登录，请先登录"));
    }

    @Test
    public void deletingTheAccountSendsThePhoneAndEndsTheSession() {
        // Cancelling with 我再想想 must leave the session in place.
        Phone phone = settingsLoggedIn().tap("注销账户").tap("我再想想");
        assertTrue(sp().getBoolean("IS_LOGIN_3"));

        phone.tap("注销账户").tap("注销");
        assertTrue(StandIn.last("account/selfHelp/v1/account/logoff").body.contains("\"cellPhone\":\"13800000000\""));
        assertTrue(phone.toasts().contains("已注销！"));
        assertFalse(sp().getBoolean("IS_LOGIN_3"));
    }

    @Test
    public void aLapsedSessionOpensTheLoginScreen() {
        Phone phone = loggedIn();
        // The 401 reply is set before settings starts, because the screen asks for getUserInfo as
        // it opens; that answer must end the session and return to the login screen.
        StandIn.answer("GET", "userInfo/user-basic-info/getUserInfo", 401, "{}");
        phone.start(SettingActivity.class.getName());

        assertEquals(LoginActivity.class, phone.current().getClass());
        assertFalse(sp().getBoolean("IS_LOGIN_3"));
        assertEquals("", sp().getString("LOGIN_TOKIN_3", ""));
    }
}
