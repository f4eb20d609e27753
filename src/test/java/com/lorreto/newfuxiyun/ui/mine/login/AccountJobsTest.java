/*
 * Exercises the registration and password-reset screens through Phone, typing into form fields and
 * reading toasts and the requests StandIn recorded. The fill helper types the four fields in a
 * fixed order and returns the same Phone so calls can chain. Registration with code 000000 is
 * refused before any two-factor request. Retyped as 123456, it sends the account, then a
 * need-two-factor body. The reset test refuses mismatched passwords before sending the reset.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older portal's account screens: registering a number and resetting a forgotten password by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static Phone fill(Phone phone, String number, String code, String password, String again) {
        return phone.type("et_phone_number", number).type("et_verification_code", code)
                .type("et_password", password).type("et_password_again", again);
    }

    @Test
    public void aNewNumberIsRegisteredWithItsCode() {
        Phone phone = Phone.launch(RegisterActivity.class).tap("bn_commit");
        assertTrue(phone.toasts().contains("信息不能为空！"));

        fill(phone, "13900000000", "000000", "abc12345", "abc12345").tap("bn_commit");
        assertTrue(phone.toasts().contains("注册失败！"));
        assertNull(StandIn.last("userself/v1/account/need-two-factor"));

        // Only the code is retyped; the other fields keep what fill put there.
        phone.type("et_verification_code", "123456").tap("bn_commit");
        assertTrue(StandIn.last("userself/v1/account").body.contains("\"username\":\"13900000000\""));
        // The whole body is compared, so any change in field order or spacing fails; the new
        // account's id is expected to be 10002.
        assertEquals("{\"accountId\":\"10002\",\"ntfl\":\"0\"}", StandIn.last("userself/v1/account/need-two-factor").body);
        assertTrue(phone.toasts().contains("注册成功，请登录您的账号！"));
    }

    @Test
    public void aForgottenPasswordIsReset() {
        // The second password lacks the last digit, abc1234 against abc12345, so the mismatch
        // toast appears.
        Phone phone = fill(Phone.launch(ForgetPasswordActivity.class), "13800000000", "123456", "abc12345", "abc1234").tap("bn_commit");
        assertTrue(phone.toasts().contains("两次密码输入不一致！"));

        phone.type("et_password_again", "abc12345").tap("bn_commit");
        // The reset body begins with accountId 10001 for this number.
        assertTrue(StandIn.last("userself/v1/account/reset-pwd").body.startsWith("{\"accountId\":\"10001\""));
        assertTrue(phone.toasts().contains("重置密码成功！"));
    }
}
