/*
 * Runs the sign-in screens end to end under Robolectric. Each test opens a screen through Phone,
 * types and taps by view id, then checks the toasts, the screen in front, the preferences SpUtils
 * stored, and the requests StandIn records by path. Code login and password login are covered, as
 * are WeChat and Douyin sign-in falling through to binding a phone, the older register, code, bind
 * and reset screens, the new-account and forgotten-password form, and the VPN form. The
 * preferences are reset before every test. The assertions take "123456" as the code the backend
 * accepts and "000000" or "999999" as codes it rejects.
 */
package com.lorreto.newfuxiyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.EmptyActivity;
import com.lorreto.newfuxiyun.ui.my.activity.SettingActivity;
import com.lorreto.newfuxiyun.ui.my.login.ApplyVpnAccountActivity;
import com.lorreto.newfuxiyun.ui.my.login.BindPhoneNumberActivity;
import com.lorreto.newfuxiyun.ui.my.login.ForgetPasswordActivity;
import com.lorreto.newfuxiyun.ui.my.login.RegisterActivity;
import com.lorreto.newfuxiyun.ui.my.login.VerifyActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Logging in (code, password, WeChat), binding a phone after Douyin, registering, the VPN form. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * It has eleven digits, so it passes the phone check, while the seven-digit number in the
     * Douyin test is refused.
     */
    static final String PHONE = "13800000000";
    /**
     * Code login posts to this path, and so do the bind steps that finish by logging in, which is
     * why the bind tests look for their unionId or douyinOpenId here.
     */
    static final String LOGIN = "account/t-account/v1/login/account/VERFYCODE";

    @Before
    public void freshPreferences() {
        // SpUtils keeps the preferences of the Application it first met; each test has a new one.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    /**
     * getInstance is called again each time, so after the reset in freshPreferences the result
     * refers to this test's preferences and not to an earlier test's.
     */
    static SpUtils sp() {
        return SpUtils.getInstance();
    }

    /** The login screen on its phone panel, the agreement ticked. */
    static Phone phonePanel() {
        // The Phone is returned so that callers can chain more typing and taps onto the panel.
        return Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("checkBox_http");
    }

    @Test
    public void phoneAndCodeLogInSavesTheSessionThatTheNextRequestCarries() {
        Phone phone = phonePanel().type("et_phone_number", PHONE).tap("bn_login");
        assertTrue(phone.toasts().contains("验证码不能为空"));
        // No login request exists, so the empty-code check happens on the device before anything
        // is sent.
        assertNull(StandIn.last(LOGIN));

        phone.tap("getVerify").type("et_verify", "000000").tap("bn_login");
        assertTrue(phone.toasts().contains("验证码错误"));
        // After the server rejects the code, nothing is marked logged in and the login screen
        // stays in front.
        assertFalse(sp().getBoolean("IS_LOGIN_3"));
        assertEquals(LoginActivity.class, phone.current().getClass());

        phone.type("et_verify", "123456").tap("bn_login");
        assertTrue(phone.toasts().contains("登录成功"));
        // A null current screen means the login screen finished and left nothing of the app in
        // front.
        assertNull(phone.current());
        String token = sp().getString("LOGIN_TOKIN_3", "");
        assertTrue(sp().getBoolean("IS_LOGIN_3"));
        assertTrue(token.startsWith("eyJ"));
        // The phone and the account id come from the login answer and are saved under their own
        // keys.
        assertEquals(PHONE, sp().getString("LOGIN_PHONE_NUMBER_3", ""));
        assertEquals("1001", sp().getString("USER_ACCOUNT_ID_3", ""));

        phone.start(SettingActivity.class.getName());
        StandIn.Request next = StandIn.last("userInfo/user-basic-info/getUserInfo");
        // The next request after logging in carries the saved token. Its accountId header holds
        // the phone number, not the "1001" saved as the account id.
        assertEquals(token, next.header("fxcloud2_api_token"));
        assertEquals(PHONE, next.header("accountId"));
    }

    @Test
    public void passwordLogInSendsThePasswordAndShowsTheServersRefusal() {
        // On the password panel the field et_verify takes the password, so "wrong1" goes where the
        // code went before.
        Phone phone = phonePanel().tap("bn_password_login").type("et_phone_number", PHONE).type("et_verify", "wrong1").tap("bn_login");
        assertTrue(phone.toasts().contains("用户名或密码错误"));
        assertFalse(sp().getBoolean("IS_LOGIN_3"));

        phone.type("et_verify", "abc123").tap("bn_login");
        // The accepted attempt goes to the TWO_FACTOR path, with the password in its JSON body
        // exactly as typed.
        assertTrue(StandIn.last("account/t-account/v1/login/account/TWO_FACTOR").body.contains("\"password\":\"abc123\""));
        assertTrue(sp().getBoolean("IS_LOGIN_3"));
        assertNull(phone.current());
    }

    @Test
    public void weChatLogInWithNoPhoneBoundAsksForThePhoneAndBindsIt() {
        // The WeChat button checks the agreement before anything else. The box on this screen is
        // checkBoxHttp_iv, not the phone panel's checkBox_http.
        Phone phone = Phone.launch(LoginActivity.class).tap("bn_wx_login");
        assertTrue(phone.toasts().contains("您还未同意隐私协议"));
        phone.tap("checkBoxHttp_iv").tap("bn_wx_login");

        // WeChat answers the sign-in through the app's callback screen, as its SDK sends it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response's code and state into the bundle that MMessageActV2 sends
        // to the callback screen.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Phone.APP;
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.launchMode = 1;
        // A one-element array lets the anonymous ContextWrapper hand the built Intent back,
        // because a local variable it captures must be effectively final.
        Intent[] sent = new Intent[1];
        // send builds the Intent for WXEntryActivity and passes it to startActivity, which is
        // overridden to keep the Intent instead of starting anything.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        // The kept Intent is delivered to WXEntryActivity inside the test's app, as if WeChat had
        // opened it.
        phone.start(sent[0]);

        assertTrue(StandIn.last("account/t-account/v1/login/account/wechat").body.contains("wx-code-1"));
        // The WeChat answer has no phone bound, so the login screen stays in front and shows the
        // bind form.
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.type("et_bind_phone_number", PHONE).tap("bind_getVerify").type("et_bind_verify", "123456").tap("btn_commit_bind");
        // The unionId from the WeChat login answer travels in the final login body together with
        // the bound phone.
        assertTrue(StandIn.last(LOGIN).body.contains("\"unionId\":\"wx-union-1001\""));
        assertTrue(sp().getBoolean("IS_LOGIN_3"));
    }

    @Test
    public void aWeChatCodeAfterComingBackLogsInOnceAndTheBindCodeButtonCountsDown() {
        String weChat = "account/t-account/v1/login/account/wechat";
        Phone phone = phonePanel();
        LiveBus.getDefault().postEvent("wechatCode", "wx-code-1"); // as WXEntryActivity posts it (login screens that other tests left open hear it too)
        phone.settle();
        // Every login screen that is listening sends one WeChat login request per post, so "once"
        // counts the listeners alive after the first post, not necessarily 1.
        int once = StandIn.requests(weChat).size();
        phone.start(UserNewOrForgetActivity.class.getName()).back();
        LiveBus.getDefault().postEvent("wechatCode", "wx-code-1");
        phone.settle();
        // Leaving for another screen and coming back must not add a listener. The second post
        // therefore adds exactly "once" more requests: with 1 listener the total goes from 1 to 2.
        assertEquals(2 * once, StandIn.requests(weChat).size());

        phone.type("et_bind_phone_number", PHONE).tap("bind_getVerify").tap("bind_getVerify");
        // The second tap comes while the first code's countdown is running, so only one code
        // request is sent.
        assertEquals(1, StandIn.requests("account/selfHelp/v1/account/sendVerifyCode").size());
    }

    @Test
    public void douyinSignInWithNoPhoneBoundBindsThePhone() {
        Phone phone = Phone.launch("com.lorreto.newfuxiyun.douyinapi.DouYinEntryActivity",
                "douyin.type", 2, "douyin.errorCode", 0, "douyin.authCode", "dy-code-1");
        // The test itself opens EmptyActivity with the extra "dy" set to true, and after that the
        // Douyin login request carries the auth code.
        phone.start(EmptyActivity.class.getName(), "dy", true);
        assertTrue(StandIn.last("account/t-account/v1/login/account/dy").body.contains("dy-code-1"));
        assertTrue(phone.texts().contains("绑定手机号"));

        // A seven-digit number is refused before any code is asked for.
        phone.type("et_bind_phone_number", "1380000").tap("bind_getVerify");
        assertTrue(phone.toasts().contains("请输入正确手机号"));
        phone.type("et_bind_phone_number", PHONE).type("et_bind_verify", "123456").tap("btn_commit_bind");
        assertTrue(StandIn.last(LOGIN).body.contains("\"douyinOpenId\":\"dy-open-1001\""));
        assertTrue(phone.toasts().contains("登录成功"));
        // The Douyin bind path saves the phone under LOGIN_USER_PHONE_NUMBER, a different key from
        // the LOGIN_PHONE_NUMBER_3 of code login.
        assertEquals(PHONE, sp().getString("LOGIN_USER_PHONE_NUMBER", ""));
    }

    @Test
    public void douyinSignInSendsItsCodeOnceWhenThePageComesBack() {
        Phone phone = Phone.launch("com.lorreto.newfuxiyun.douyinapi.DouYinEntryActivity",
                "douyin.type", 2, "douyin.errorCode", 0, "douyin.authCode", "dy-code-1");
        phone.start(EmptyActivity.class.getName(), "dy", true);
        phone.start("com.lorreto.newfuxiyun.ui.CommunityWebActivity", "title", "用户协议", "URL",
                "http://res.example:51324/res/agreement/privacy.html").back();
        assertEquals(EmptyActivity.class, phone.current().getClass());
        // Opening the agreement page and coming back must not resend the Douyin code: exactly one
        // dy login request is allowed in the whole test.
        assertEquals(1, StandIn.requests("account/t-account/v1/login/account/dy").size());
    }

    @Test
    public void theOlderBindScreenSendsTheCodeOnceTheAgreementIsAcceptedAndBinds() {
        Phone phone = Phone.launch(BindPhoneNumberActivity.class).type("et_bind_phone_number", PHONE).tap("bind_getVerify");
        assertTrue(phone.toasts().contains("您还未同意隐私协议"));
        // Without accepting the agreement, the bind screen shows a toast and sends no code
        // request.
        assertNull(StandIn.last("account/selfHelp/v1/account/sendVerifyCode"));

        sp().put("XIEYI_OK", true); // as MainActivity's privacy dialog stores it
        // The screen is launched again after the preference is stored, and with XIEYI_OK set the
        // code request goes out.
        phone = Phone.launch(BindPhoneNumberActivity.class).type("et_bind_phone_number", PHONE).tap("bind_getVerify");
        // Binding asks for a code with purpose=5, while registering asks with purpose=1.
        assertEquals("purpose=5&identifier=" + PHONE, StandIn.last("account/selfHelp/v1/account/sendVerifyCode").query);

        // The unionId extra given to this screen is what the bind login sends.
        Phone.launch(BindPhoneNumberActivity.class, "unionId", "wx-union-1001").type("et_bind_phone_number", PHONE)
                .type("et_bind_verify", "123456").tap("btn_commit_bind");
        assertTrue(StandIn.last(LOGIN).body.contains("\"unionId\":\"wx-union-1001\""));
        assertTrue(sp().getBoolean("IS_LOGIN_3"));
    }

    /** UserNewOrForgetActivity filled in: phone, codes, passwords, agreement. */
    static Phone fillAccountForm(Phone phone, String pictureCode) {
        // Both password fields get the same value, so only the picture code, which the caller
        // chooses, decides whether submitting passes.
        return phone.type("et_phone_number", "13900000000").tap("getVerify").type("et_verify", "123456")
                .type("et_img", pictureCode).type("et_pass1", "abc123").type("et_pass2", "abc123").tap("checkBox_http");
    }

    @Test
    public void registeringChecksThePictureCodeThenSendsTheAccount() {
        Phone phone = Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("login_zhuce");
        assertTrue(phone.texts().contains("注册新账号"));
        fillAccountForm(phone.type("et_nick", "小王"), "xxxx").tap("bn_login");
        // The SMS code request was sent by getVerify before the picture code was checked.
        assertEquals("purpose=1&identifier=13900000000", StandIn.last("account/selfHelp/v1/account/sendVerifyCode").query);
        assertTrue(phone.toasts().contains("图片验证码不正确"));
        // A wrong picture code stops the form before any register request is made.
        assertNull(StandIn.last("account/selfHelp/v1/account/register"));

        phone.type("et_img", "8k3m").tap("bn_login");
        assertTrue(StandIn.last("account/selfHelp/v1/account/register").body.contains("\"nickName\":\"小王\""));
        assertTrue(phone.toasts().contains("注册成功"));
        // After registering, the form closes and the login screen is back in front.
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void aFailedRegisteringShowsAnErrorAndStays() {
        // The register endpoint is made to fail with HTTP 500 and an empty JSON object.
        StandIn.answer("POST", "account/selfHelp/v1/account/register", 500, "{}");
        Phone phone = Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("login_zhuce");
        fillAccountForm(phone.type("et_nick", "小王"), "8k3m").tap("bn_login");
        assertTrue(phone.toasts().contains("网络错误"));
        // On failure the form stays open, so what was typed is not lost.
        assertEquals(UserNewOrForgetActivity.class, phone.current().getClass());
    }

    @Test
    public void aNewPasswordWithTheWrongCodeShowsTheServersMessage() {
        // The forgotten-password form is reached from the password panel and uses the same fields
        // as registering.
        Phone phone = phonePanel().tap("bn_password_login").tap("bn_forget_password");
        assertTrue(phone.texts().contains("找回密码"));
        // The code is typed again after the form is filled, so the request body carries 999999,
        // not the code fillAccountForm typed.
        fillAccountForm(phone, "8k3m").type("et_verify", "999999").tap("bn_login");
        assertTrue(StandIn.last("account/t-account/v1/forget/account").body.contains("\"verifyCode\":\"999999\""));
        assertTrue(phone.toasts().contains("验证码错误"));

        phone.type("et_verify", "123456").tap("bn_login");
        assertTrue(phone.toasts().contains("修改密码成功，请重新登陆"));
    }

    @Test
    public void theOlderRegisteringGoesThroughTheCodeToAnEncryptedPassword() {
        Phone phone = Phone.launch(RegisterActivity.class).type("et_phone_number", "13900000000").tap("checkBox_http").tap("bn_register");
        assertTrue(phone.texts().contains("验证码已发送至：13900000000"));
        // The code typed on the second page confirms the number, and the two password fields must
        // match.
        phone.type("etVerification", "123456").type("et_password", "abc12345").type("et_sure_password", "abc12345").tap("bn_set_psword");

        StandIn.Request put = StandIn.last("userself/v1/app/account");
        assertEquals("PUT", put.method);
        assertTrue(put.body.contains("\"username\":\"13900000000\""));
        // The password goes out as a PUT whose body does not contain the typed text, so it is
        // transformed before it is sent.
        assertFalse(put.body.contains("abc12345"));
        assertTrue(phone.toasts().contains("密码设置成功"));
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void theOlderCodeScreenSendsANewCodeOnceItsCountdownEnds() {
        Phone phone = Phone.launch(VerifyActivity.class, "phoneNum", "13900000000").tap("tv_resend");
        assertEquals(1, StandIn.requests("userself/v1/verify-code").size());
        // The first tap sends one code and starts a wait. After 61000 ms of clock have passed, a
        // second tap sends another code.
        phone.waitMs(61000).tap("tv_resend");
        assertEquals(2, StandIn.requests("userself/v1/verify-code").size());
    }

    @Test
    public void theOlderPasswordResetNeedsARegisteredPhone() {
        Phone phone = Phone.launch(ForgetPasswordActivity.class).type("et_phone_number", "13900000000").type("et_verify", "123456").tap("bn_commit_check");
        // This number has no account, so the reset stops with a toast before the password page.
        assertTrue(phone.toasts().contains("您的手机号还未注册！"));
        phone.type("et_phone_number", PHONE).type("et_verify", "123456").tap("bn_commit_check")
                .type("et_password", "abc12345").type("et_sure_password", "abc12345").tap("bn_set_psword");
        // The reset request names the registered phone that was typed on the second try.
        assertTrue(StandIn.last("userself/v1/account/forget-pwd").body.contains("\"identifier\":\"13800000000\""));
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void theVpnFormChecksThePhoneThenSendsTheRequest() {
        Phone phone = Phone.launch(ApplyVpnAccountActivity.class).type("et_username", "张三").tap("bn_apply_sure");
        // A name alone is refused: the phone number is checked before anything is sent.
        assertTrue(phone.toasts().contains("请输入正确手机号"));
        phone.type("et_phone_number", PHONE).tap("bn_apply_sure");
        assertTrue(StandIn.last("prototype-functionality/applyVpnAccount").body.contains("\"userName\":\"张三\""));
        assertTrue(phone.toasts().contains("申请成功，注意查收短信"));
    }
}
