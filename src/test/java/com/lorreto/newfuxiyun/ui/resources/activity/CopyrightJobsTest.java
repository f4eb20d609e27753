package com.lorreto.newfuxiyun.ui.resources.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Copyright registration and its local drafts: the hub's tabs, the work form, owners, ordering. */
@RunWith(RobolectricTestRunner.class)
public class CopyrightJobsTest {

    /**
     * Every test starts from this login and price data; some log in again afterwards as another
     * account.
     */
    @Before
    public void loggedInWithPrices() {
        SavedState.loggedIn("13800000000");
        SavedState.pricesLoaded();
    }

    /**
     * Switches the hub to the titled tab and waits for it, then takes a screenshot named after the
     * title. It returns the same Phone so calls chain.
     */
    private static Phone tab(Phone phone, String title) {
        phone.tap(title).waitMs(500);
        phone.screenshot("copyright-" + title); // the pager scrolls to the tab as the screen is drawn
        return phone;
    }

    @Test
    public void aWorkToCompleteIsOpenedFromTheHubAndSaved() {
        Phone phone = Phone.launch(CopyRightApplyActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().contains("兰亭序临本（示例图片）"));
        tab(phone, "待完善");
        // The to-complete tab lists the audio work with both its complete button and its
        // review-failed label.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("民歌选段（示例音频）", "去完善", "审核不通过")));

        phone.tap("审核不通过");
        // The reason is fetched by the failed row's resource id.
        assertTrue(StandIn.last("trade/ownershipmanage/getReason").query.contains("resourceId=107"));
        assertTrue(phone.texts().toString(), phone.texts().contains("失败原因：作品说明书与作品内容不符，请修改后重新提交"));
        // Closing the reason dialog first brings the complete button back within reach of a tap.
        phone.tap("关闭").tap("去完善");

        assertEquals(PerfectCopyRightInfoActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("民歌选段", "原创演唱", "北京市-北京市-东城区")));
        phone.tap("修改");
        String body = StandIn.last("app/copy-opusInfo/v1/opusInfoUpdate").body;
        // The update carries the form's name, the work id of the row it came from, and the
        // logged-in number as contact phone.
        assertTrue(body, body.contains("\"opusName\":\"民歌选段\"") && body.contains("\"opusId\":105") && body.contains("\"contactsPhone\":\"13800000000\""));
        assertTrue(phone.toasts().contains("已修改"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("作品说明书", "著作权人：张三")));
    }

    @Test
    public void theWorkFormRefusesAnEmptyName() {
        // The extras carry the work id and the look status the form is opened with.
        Phone phone = Phone.launch(PerfectCopyRightInfoActivity.class, "opusId", 105L, "lookStatus", "去完善");
        // An emptied name stops the save at a toast, and no update request goes out.
        phone.type("work_name_tv", "").tap("修改");
        assertTrue(phone.toasts().contains("作品名称不能为空"));
        assertNull(StandIn.last("app/copy-opusInfo/v1/opusInfoUpdate"));

        // With the name restored the save goes through; the commit is then refused for empty
        // central content, so no book insert is sent and the form stays open.
        phone.type("work_name_tv", "民歌选段").tap("修改").tap("renzheng_commit_ll");
        assertTrue(phone.toasts().contains("中心内容不能为空"));
        assertNull(StandIn.last("app/copy-book/v1/bookInsert"));
        assertEquals(PerfectCopyRightInfoActivity.class, phone.current().getClass());
    }

    @Test
    public void anOwnerIsAddedOnlyWhenTheFormIsComplete() {
        // The add-owner screen opens with the nationality already set, which later reaches the
        // request body.
        Phone phone = Phone.launch(PerfectCopyRightInfoActivity.class, "opusId", 105L).tap("添加著作权人");
        assertEquals(AddCopyRightOrAuthorActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("中国"));

        // Saving the untouched form is refused at once.
        phone.tap("保存");
        assertTrue(phone.toasts().contains("填写信息不能为空"));
        // This ID number differs from the accepted one below only in its last digit, and that
        // alone makes the form refuse it.
        phone.type("opusOwnerName_et", "李四").type("cardNum_et", "110105198501010013").type("opusOwnerMessage_et", "民歌的整理者").tap("保存");
        assertTrue(phone.toasts().contains("请输入正确的证件号"));
        // a list item in a popup is clicked once its pressed state has been shown (longer than one step's settling)
        phone.type("cardNum_et", "110105198501010012").tap("entitlementHaveState_sp").tap("全部").waitMs(200);
        phone.tap("本名").type("signName", "李四").tap("作者").tap("著作权人").tap("保存");

        // The body must hold the typed name and ID number, the preset nationality and the work id
        // the form was opened with.
        String body = StandIn.last("app/copy-authorAndOwner/v1/ownerInsert").body;
        assertTrue(body, body.contains("\"opusOwnerName\":\"李四\"") && body.contains("\"entitlementHaveState\":\"0\"") && body.contains("\"cardNum\":\"110105198501010012\"")
                && body.contains("\"nationality\":\"中国\"") && body.contains("\"opusId\":105"));
        assertTrue(phone.toasts().contains("保存成功"));
        assertEquals(PerfectCopyRightInfoActivity.class, phone.current().getClass());
    }

    @Test
    public void aCompanyOwnerOpensForEditingWithItsLicenceNumber() {
        // An owner id with a modify type makes the screen load that owner by id instead of
        // starting blank.
        Phone phone = Phone.launch(AddCopyRightOrAuthorActivity.class, "title", "著权人信息", "owerId", 202, "opusId", 105L, "owerType", "修改");
        assertTrue(StandIn.last("app/copy-authorAndOwner/v1/ownerInfo").query.contains("id=202"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("示例文化有限公司", "营业执照", "911100001000000001")));
    }

    @Test
    public void aNewWorksFormIsKeptAsADraftWhileTheOwnershipProofIsAdded() {
        Phone phone = Phone.launch(PerfectCopyRightInfoActivity.class, "opusId", 106L);
        // The name typed before leaving must survive the trip to the proof screen and back.
        phone.type("work_name_tv", "兰亭序临本").tap("合作作品");
        assertEquals(AddEntitlementBelongWayActivity.class, phone.current().getClass());
        // The proof screen asks for the right path by the resource id.
        assertTrue(StandIn.last("app/copy-opusInfo/getRightPath").query.contains("resourceId=106"));
        phone.tap("保存");
        // Saving the proof with nothing uploaded is refused with a toast.
        assertTrue(phone.toasts().contains("请先上传资料"));

        phone.back();
        assertEquals(PerfectCopyRightInfoActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("兰亭序临本"));
    }

    @Test
    public void theSigningTabShowsEachStatesLetterButtons() {
        // Storage permission is granted up front for the letter download in this flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = tab(Phone.launch(CopyRightApplyActivity.class), "待签名");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("待签约", "签约中", "上传确认函", "下载确认函",
                "签约待审核", "查看确认函", "签约失败", "完善作品信息")));
        phone.tap("查看原因#4"); // the failed signing's row
        // The query must equal the resource id parameter exactly, with nothing else added.
        assertEquals("resourceId=123", StandIn.last("trade/ownershipmanage/getSignInform").query);
        assertTrue(phone.texts().toString(), phone.texts().contains("失败原因：确认函上的签名与著作权人不一致，请重新下载并签署"));
        phone.tap("关闭");
        phone.tap("下载确认函");
        // The download first shows a notice, which back dismisses before the view button is
        // tapped.
        assertTrue(phone.texts().toString(), phone.texts().contains("下载须知"));
        phone.back().tap("查看确认函");
        assertTrue(StandIn.last("trade/ownershipmanage/selectStampConfirm").query.contains("resourceId=122"));
        // The stamped letter is fetched after the confirm lookup, and a 200 shows it was found.
        assertEquals(200, StandIn.last("res/confirm/122-stamped.pdf").status);
    }

    @Test
    public void signingRowsFurtherDownTheListKeepTheirLetterButtons() {
        // Logs in as an account whose signing list is long enough to need scrolling.
        SavedState.loggedIn("13700000000");
        Phone phone = tab(Phone.launch(CopyRightApplyActivity.class), "待签名");
        phone.drag("待签约", 0, -3000); // to the list's end, whose rows come back recycled
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("拓片长卷（示例图片）", "上传确认函",
                "书法条幅（示例图片）", "查看确认函")));
    }

    @Test
    public void aFailedWorkWithNoReasonWrittenStaysOnTheList() {
        SavedState.loggedIn("13700000000");
        Phone phone = tab(Phone.launch(CopyRightApplyActivity.class), "已完成");
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        // Any uncaught main-thread exception during the tap becomes an AssertionError. The
        // previous handler is restored afterwards.
        main.setUncaughtExceptionHandler((t, e) -> { throw new AssertionError("the app crashed", e); });
        try {
            phone.tap("办理失败");
        } finally {
            main.setUncaughtExceptionHandler(was);
        }
        // The reason request still goes out for the failed row even with no reason written.
        assertTrue(StandIn.last("trade/copyManage/getReason").query.contains("resourceId=715"));
    }

    @Test
    public void anEmployeesWorkDownloadsItsAgreementTemplate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is reported as mounted so the template can be written after the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Phone phone = Phone.launch(PerfectCopyRightInfoActivity.class, "opusId", 106L).tap("职务作品");
        assertEquals(AddEntitlementBelongWayActivity.class, phone.current().getClass());
        phone.tap("下载模板").waitMs(500);
        // The template url is asked for by belong type, 4 for the employee's-work option.
        assertEquals("belongType=4", StandIn.last("app/opusInfo/v1/getTemFileUrl").query);
        assertEquals(200, StandIn.last("res/template/job-work-agreement.doc").status);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("下载成功"));
    }

    @Test
    public void anEmployeesWorkTakesOnlyADocAgreementFromTheFilePicker() {
        Phone phone = Phone.launch(PerfectCopyRightInfoActivity.class, "opusId", 106L).tap("职务作品");
        // The picked png is refused because the agreement must be a doc, and nothing is uploaded.
        phone.tap("上传材料").pick("photo.png").tap("选择文件");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("协议文件格式不正确，支持doc格式"));
        assertNull(StandIn.last("resource/upload/v1/file-upload-picture"));

        phone.tap("上传材料").pick("stubs/server/data/res/template/job-work-agreement.doc").tap("选择文件");
        // The doc is accepted and uploaded under its own file name.
        assertTrue(StandIn.last("resource/upload/v1/file-upload-picture").body.contains("file=@job-work-agreement.doc"));
    }

    @Test
    public void aCertificateThatFailedToSaveIsDownloadedAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The certificate image answers with text that is not a picture, so saving it fails.
        StandIn.answer("GET", "res/cert/copyright-110.png", 200, "not a picture");
        Phone phone = tab(Phone.launch(CopyRightApplyActivity.class), "已完成").tap("查看证书").tap("下载");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("下载失败！"));
        phone.tap("下载");
        // The second tap must start a new download, not report one still running. So no
        // please-wait toast shows and the failure toast appears twice.
        assertFalse(phone.toasts().toString(), phone.toasts().contains("正在下载请稍后"));
        assertEquals(2, phone.toasts().stream().filter("下载失败！"::equals).count());
    }

    @Test
    public void selectingAllPicksEveryWorkToConfirm() {
        Phone phone = Phone.launch(CopyRightApplyActivity.class).tap("selectAllStore_rl");
        // Select-all on the hub's first tab ticks its single work.
        assertTrue(phone.texts().toString(), phone.texts().contains("已选择1项"));
    }

    @Test
    public void orderingTheRightsConfirmationLeavesItUnpaid() {
        Phone phone = Phone.launch(CopyRightApplyActivity.class);
        phone.tap("checkbox_resource_ll").tap("确定");
        // Ordering opens QQOrderActivity, which lists the ticked work.
        assertEquals(QQOrderActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("兰亭序临本（示例图片）"));
        phone.tap("确认支付");
        String body = StandIn.last("trade/ownership/createOrder").body;
        assertTrue(body, body.contains("\"resourceId\":106"));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());

        phone = Phone.launch(CopyRightApplyActivity.class).tap("全部订单");
        assertEquals(AllCopyrightOrderActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("订单号: QQ202311150001", "荷塘月色（示例图片）")));
    }

    @Test
    public void aWalletDeductionStillCountsWhenAnUnpaidOrderIsPaidAgain() {
        Phone phone = Phone.launch(CopyRightApplyActivity.class);
        // Ticking the wallet balance pays the 5.0 price from stored value, leaving 0.0 to pay.
        phone.tap("checkbox_resource_ll").tap("确定").tap("select_walletbalance_tv").tap("确认支付");
        String body = StandIn.last("trade/ownership/createOrder").body;
        assertTrue(body, body.contains("\"amountPrice\":0.0") && body.contains("\"storedValueMoney\":5.0"));

        phone.back(); // leaves the payment unpaid, back to the order with its wallet box still ticked
        assertEquals(QQOrderActivity.class, phone.current().getClass());
        // Paying again from the same screen must send the same split: the wallet deduction is
        // kept, not dropped.
        phone.tap("确认支付");
        body = StandIn.last("trade/ownership/createOrder").body;
        assertTrue(body, body.contains("\"amountPrice\":0.0") && body.contains("\"storedValueMoney\":5.0"));
    }
}
