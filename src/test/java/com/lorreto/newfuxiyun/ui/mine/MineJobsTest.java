/*
 * Walks through the account screens with Phone. It covers SMS login from MineActivity through
 * VerifyLoginActivity, refusal of bad input, and settings pages whose WebView URLs are compared
 * with Constant. It also covers a VIP order that ends on WXPayEntryActivity and the update
 * screen's download and install intent. Login state lives in SpUtils preferences, so
 * freshPreferences drops the SpUtils singleton before each test and loggedIn writes the keys the
 * screens read. Requests are checked through what StandIn last recorded for a path.
 */
package com.lorreto.newfuxiyun.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.mine.about.AboutActivity;
import com.lorreto.newfuxiyun.ui.mine.apk.UpdataApk;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.mine.login.UserPrivacyAgreementActivity;
import com.lorreto.newfuxiyun.ui.mine.login.VerifyLoginActivity;
import com.lorreto.newfuxiyun.ui.mine.order.OrderActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older portal's account: its login by SMS code, its settings with the agreement and about pages and
 * logging out, VIP by WeChat pay, which stays unpaid, and the older update screen. The old login keeps its own keys (IS_LOGIN, LOGIN_TOKIN...).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void freshPreferences() {
        // The static instance is cleared by reflection so that values put by one test are not read
        // back through the old instance in the next.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    /**
     * Writes the flag, token and account id of a signed-in user; the settings test calls it
     * partway through to switch state without relaunching.
     */
    static void loggedIn() {
        SpUtils.getInstance().put("IS_LOGIN", true);
        SpUtils.getInstance().put("LOGIN_TOKIN", "token");
        SpUtils.getInstance().put("USER_ACCOUNT_ID", "10001");
    }

    static String pageOf(Phone phone) {
        // The WebView sits two levels below web_layout, as the first child of its first child;
        // changing that layout breaks these casts.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) phone.find("web_layout")).getChildAt(0)).getChildAt(0);
        // The shadow keeps the last URL loaded, so the page can be compared without any network.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card's texts are laid out as measured
    public void theCodeSentByTextLogsIn() {
        Phone phone = Phone.launch(MineActivity.class).tap("image#1").type("et_phone_number", "13800000000").tap("bn_send_code");
        // Sending before the agreement box is ticked only shows a toast; the code request is first
        // checked after ticking.
        assertTrue(phone.toasts().contains("您还未同意隐私协议"));

        phone.tap("checkBox_role").tap("bn_send_code");
        assertEquals("purpose=LOGIN&username=13800000000", StandIn.last("user/userself/v1/verify-code").query);
        assertEquals(VerifyLoginActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("验证码已发送至13800000000"));

        // Typing six digits submits the code by itself; no tap comes before the login request is
        // checked.
        phone.type("etVerification", "123456");
        assertEquals("{\"cellPhone\":\"13800000000\",\"verifyCode\":\"123456\",\"app\":true}",
                StandIn.last("user/user/v1/login/VERFYCODE").body);
        assertTrue(phone.toasts().contains("登录成功，欢迎回来！"));
        // Login stores the flag and account id 10001 but leaves IS_ORDER false.
        assertTrue(SpUtils.getInstance().getBoolean("IS_LOGIN"));
        assertEquals("10001", SpUtils.getInstance().getString("USER_ACCOUNT_ID", ""));
        assertFalse(SpUtils.getInstance().getBoolean("IS_ORDER"));
        // Back on the portal, the card shows the account once its user info has come.
        assertEquals(200, StandIn.last("userself/v1/user-account/10001").status);
        assertEquals(MineActivity.class, phone.current().getClass());
        // The number is shown masked: 13800000000 becomes 138 **** 0000.
        assertTrue(phone.texts().contains("138 **** 0000"));
        phone.tap("退出登录");
        // Logging out here only opens the confirmation; no preference is checked.
        assertTrue(phone.texts().contains("确定要退出登录吗？"));
    }

    @Test
    public void aWrongNumberOrCodeIsRefused() {
        // A ten-digit number is refused before any request, which is why no verify-code request is
        // recorded.
        Phone phone = Phone.launch(LoginActivity.class).tap("checkBox_role").type("et_phone_number", "1380000000").tap("bn_send_code");
        assertTrue(phone.toasts().contains("手机号输入异常"));
        assertNull(StandIn.last("user/userself/v1/verify-code"));

        // The code page is launched directly with phoneNum; 654321 is refused and the login flag
        // stays false.
        phone = Phone.launch(VerifyLoginActivity.class, "phoneNum", "13800000000").type("etVerification", "654321");
        assertTrue(phone.toasts().contains("验证码错误"));
        assertFalse(SpUtils.getInstance().getBoolean("IS_LOGIN"));
    }

    @Test
    public void aResentCodeThatFailsIsReported() {
        Phone phone = Phone.launch(VerifyLoginActivity.class, "phoneNum", "13800000000").waitMs(61_000);
        // The failure is set up after 61 s have passed, so it applies to the request that
        // bn_resend sends.
        StandIn.answer("GET", "user/userself/v1/verify-code", 500, "{}");
        phone.tap("bn_resend");
        assertEquals(VerifyLoginActivity.class, phone.current().getClass());
        assertTrue(phone.toasts().contains("验证码发送失败！"));
    }

    @Test
    public void settingsOpenTheAgreementAndAboutPagesAndLogOut() {
        // The rows image#1, #2 and #3 lead in turn to the agreement page, the about page and the
        // logout confirmation.
        Phone phone = Phone.launch(SettingActivity.class).tap("image#1");
        assertEquals(UserPrivacyAgreementActivity.class, phone.current().getClass());
        assertEquals(Constant.privacyUrl, pageOf(phone));
        phone.tap("btn_back").tap("image#2");
        assertEquals(AboutActivity.class, phone.current().getClass());
        assertEquals(Constant.aboutUsUrl, pageOf(phone));
        phone.tap("btn_back").tap("image#3").tap("exit_true");
        assertTrue(phone.toasts().contains("您还没有登录"));

        loggedIn();
        // exit_true is tapped again after the not-logged-in toast, so the confirmation is still
        // up; with loggedIn it now logs out.
        phone.tap("exit_true");
        assertTrue(phone.texts().contains("注销成功"));
        assertFalse(SpUtils.getInstance().getBoolean("IS_LOGIN"));
        // Logout clears both the flag and the token.
        assertEquals("", SpUtils.getInstance().getString("LOGIN_TOKIN", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vipIsOrderedByWeChatPayAndStaysUnpaid() {
        Phone phone = Phone.launch(OrderActivity.class).tap("order_month_rl");
        assertTrue(phone.toasts().contains("您还未登录，请先登录！"));

        loggedIn();
        // A new launch after loggedIn is used so that the page is built with the login in place.
        phone = Phone.launch(OrderActivity.class);
        assertTrue(phone.texts().contains("包月套餐"));
        assertTrue(phone.texts().contains("￥19.9"));
        assertTrue(phone.texts().contains("您还没有订购套餐"));

        phone.tap("order_month_rl");
        // Both the agreement text and the agree button must pass readsWhole before the tap.
        assertTrue(phone.readsWhole("会员服务协议") && phone.readsWhole("同意"));
        phone.tap("同意");
        String order = StandIn.last("pay/pay/wx/order").body;
        assertTrue(order, order.contains("\"productName\": \"包月套餐\""));
        // The price goes out in hundredths: ￥19.9 is sent as 1990.0.
        assertTrue(order, order.contains("\"price\": 1990.0"));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        // The order ends on the WeChat pay entry without paying, so IS_ORDER stays false.
        assertFalse(SpUtils.getInstance().getBoolean("IS_ORDER"));
    }

    @Test
    public void theOlderUpdateScreenDownloadsTheNewVersionAndInstallsIt() {
        Phone phone = Phone.launch(UpdataApk.class, "versionName", "2.0.1", "upDesc", "修复问题");
        assertTrue(phone.texts().contains("修复问题"));
        assertNotNull(StandIn.last("kit/consumer/apk/v1/notLogin/getApkInfo"));

        phone.tap("立即更新");
        // The download path carries the versionName extra: 2.0.1 gives fxcloud-2.0.1.apk.
        assertNotNull(StandIn.last("download/fxcloud-2.0.1.apk"));
        // The last started intent is the install, a VIEW of the APK MIME type.
        Intent install = phone.startedIntents().get(phone.startedIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
