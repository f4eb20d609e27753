/*
 * Drives the real-name face check in FaceHomeActivity and bank-account opening in
 * AuthenticationActivity, including the ID photos' recognition. Each test logs in with an account
 * chosen for the case: an unverified user, a verified person, or an organisation. Forms are filled
 * through Phone, and each test checks toasts, shown texts and the requests StandIn recorded. A
 * null from StandIn.last proves invalid input was stopped before any request.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;


import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name check and opening a bank account (with the ID photos' recognition), as the user meets them. */
@RunWith(RobolectricTestRunner.class)
public class RightsJobsTest {

    @Test
    public void faceCheckSendsTheCardAndEndsWithTheCameraMessage() {
        SavedState.loggedIn("13900000000");
        Phone phone = Phone.launch(FaceHomeActivity.class).allow(); // the camera, which it asks for at once
        // Before the form is filled, the start label shows the check has not been done.
        assertTrue(phone.texts().contains("开始人脸认证"));

        phone.type("et_name", "李四").type("et_id", "110105198501010012").tap("btn_next");

        StandIn.Request sent = StandIn.last("account/baidu-face/idcard-info");
        assertNotNull(sent);
        // The card request must carry the typed ID number and the verify token, then the flow ends
        // at the camera error toast.
        assertTrue(sent.body, sent.body.contains("\"idNo\":\"110105198501010012\"") && sent.body.contains("\"verifyToken\":\"vt-sample-0001\""));
        assertTrue(phone.toasts().toString(), phone.toasts().contains("12:无法打开摄像头，不能进行人脸核验"));
    }

    @Test
    public void faceCheckRefusesAWrongIdNumberBeforeAnyRequest() {
        SavedState.loggedIn("13900000000");
        Phone phone = Phone.launch(FaceHomeActivity.class);
        // An ID differing from the accepted one only in its last digit is refused. A name in Latin
        // letters then gets its own toast, and neither attempt sends the card request.
        phone.type("et_name", "李四").type("et_id", "110105198501010013").tap("btn_next");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请填写正确的身份证"));
        phone.type("et_name", "Li Si").tap("btn_next");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请填写正确的姓名"));
        assertNull(StandIn.last("account/baidu-face/idcard-info"));
    }

    @Test
    public void aVerifiedUserSeesTheCheckPassedAndNoForm() {
        // This account's status is verified, so the screen shows the passed state and the verified
        // name instead of the form.
        SavedState.loggedIn("13700000000");
        Phone phone = Phone.launch(FaceHomeActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().contains("个人认证通过"));
        assertTrue(phone.texts().contains("王五"));
        assertFalse(phone.texts().contains("开始人脸认证"));
    }

    @Test
    public void aFailedStatusCheckLeavesNoSpinnerOverTheForm() {
        SavedState.loggedIn("13900000000");
        // The status endpoint answers 500, and the form must still show with the spinner view
        // gone.
        StandIn.answer("POST", "account/t-personal-user-cer/v1/status", 500, "{}");
        Phone phone = Phone.launch(FaceHomeActivity.class);
        assertTrue(phone.texts().contains("开始人脸认证"));
        assertNull(phone.findOrNull("progressbar"));
    }

    @Test
    public void theLegalPersonsIdPhotosGoToRecognition() {
        SavedState.loggedIn("13800000000");
        Phone phone = Phone.launch(AuthenticationActivity.class).pick("front.jpg").tap("corporationFaceImg").tap("从相册选择");
        phone.allow().allow(); // storage, then the gallery's own permission
        // One photo alone starts no recognition; the analysis request waits for both sides.
        assertNull(StandIn.last("account/t-personal-user-cer/analysis"));

        phone.pick("back.jpg").tap("corporationBackImg").tap("从相册选择");
        StandIn.Request ocr = StandIn.last("account/t-personal-user-cer/analysis");
        // The account goes in the query and both picked files in the multipart body.
        assertTrue(ocr.query + ocr.body, ocr.query.contains("username=13800000000") && ocr.body.contains("font=@upload_front.jpg")
                && ocr.body.contains("back=@upload_back.jpg"));
    }

    @Test
    public void openingAPersonalAccountSendsTheBankDetails() {
        SavedState.loggedIn("13700000000");
        Phone phone = Phone.launch(AuthenticationActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("填写个人开户信息", "王五", "2020.01.01至2040.01.01")));
        // The bank search for a personal account uses type 0, and its answer fills the bank name's
        // suggestions.
        assertTrue(StandIn.last("account/bank/bankSearch").query.contains("type=0"));
        AutoCompleteTextView bank = (AutoCompleteTextView) phone.find("personal_bankName_et");
        assertEquals("示例银行北京分行", bank.getAdapter().getItem(0));

        // Letters in the account number are refused before any request.
        phone.type("personal_backAccount_et", "62220000ab").tap("personal_commit_ll");
        assertTrue(phone.toasts().contains("请输入正确的银行账号"));
        assertNull(StandIn.last("account/t-personal-user-cer/openAccountData"));

        phone.type("personal_backAccount_et", "6222000012345678").type("personal_bankName_et", "示例银行北京分行").tap("personal_commit_ll");
        String body = StandIn.last("account/t-personal-user-cer/openAccountData").body;
        // The account name is the verified person's name, and the bank address is sent as country,
        // province, city and district joined by commas.
        assertTrue(body, body.contains("\"backAccount\":\"6222000012345678\"") && body.contains("\"bankAccountName\":\"王五\"")
                && body.contains("\"bankAddressCode\":\"中国,北京市,北京市,东城区\""));
        // The last started intent shows where the app went next; it is checked by class name, as
        // that screen lives in another package.
        Intent next = phone.startedIntents().get(phone.startedIntents().size() - 1);
        assertEquals("com.lorreto.newfuxiyun.ui.store.StoreInfoActivity", next.getComponent().getClassName());
    }

    @Test
    public void anOrganisationResubmitsItsAccountOnlyWithAValidEmail() {
        SavedState.loggedIn("13800000000");
        Phone phone = Phone.launch(AuthenticationActivity.class);
        // The organisation's saved details prefill the form before anything is typed.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("填写机构开户信息", "张三文化工作室", "110000123456789")));
        // An email without an @ is refused before resubmitting.
        phone.type("email_et", "zhangsan-at-example").tap("organization_commit_ll");
        assertTrue(phone.toasts().contains("请输入正确的法人联系邮箱"));
        assertNull(StandIn.last("account/t-personal-user-cer/openAccountData"));
        phone.type("email_et", "office@example.com").tap("organization_commit_ll");
        String body = StandIn.last("account/t-personal-user-cer/openAccountData").body;
        // The resubmitted body keeps the prefilled account number alongside the new email.
        assertTrue(body, body.contains("\"email\":\"office@example.com\"") && body.contains("\"backAccount\":\"110000123456789\""));
    }
}
