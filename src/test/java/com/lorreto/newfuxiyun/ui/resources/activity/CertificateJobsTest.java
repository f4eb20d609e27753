/*
 * Exercises the evidence certificate screens under Robolectric, from picking resources on
 * CertificateApplyActivity through ordering, finished results, the order list and the work-info
 * form. Each test starts from the login and prices set before it, drives the screens through Phone
 * by label or view id, and checks shown texts, toasts, the current activity and the last request
 * StandIn recorded for an endpoint. Bodies and queries are matched as raw strings. A null from
 * StandIn.last means the endpoint was never called, which is how a refused form is proved.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Evidence certificates: pick resources, order and pay, see the results and the orders. */
@RunWith(RobolectricTestRunner.class)
public class CertificateJobsTest {

    /**
     * Runs before every test; a test needing another account calls SavedState.loggedIn again after
     * this.
     */
    @Before
    public void loggedInWithPrices() {
        SavedState.loggedIn("13800000000");
        SavedState.pricesLoaded();
    }

    @Test
    public void applyingForACertificateOrdersItAndLeavesItUnpaid() {
        Phone phone = Phone.launch(CertificateApplyActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("山水长卷（示例图片）", "￥5.0", "古琴曲（示例音频）")));

        // Confirming with nothing ticked must stop at a toast, before any order screen opens.
        phone.tap("确定");
        assertTrue(phone.toasts().contains("请选择资源"));

        // Ticking one resource by its view id gives an order screen listing just that item at its
        // price.
        phone.tap("checkbox_resource_ll").tap("确定");
        assertEquals(CertificateApplyOrderActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("存证申请", "山水长卷（示例图片）", "￥5.0")));

        phone.tap("确认支付");
        String body = StandIn.last("trade/order/createCopyOrder").body;
        // The JSON is matched as text, so the price must serialise as 5.0 and the account id as a
        // quoted string.
        assertTrue(body, body.contains("\"resourceId\":101") && body.contains("\"amountPrice\":5.0") && body.contains("\"accountId\":\"13800000000\""));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        // Paying creates the order and hands over to WXPayEntryActivity; no success toast means
        // the order is left unpaid.
        assertFalse(phone.toasts().contains("支付成功"));
    }

    @Test
    public void selectingAllOrdersEveryResourceToApplyFor() {
        // Select-all ticks both listed resources, so the counter reads two and the order screen
        // lists both titles.
        Phone phone = Phone.launch(CertificateApplyActivity.class).tap("selectAllStore_rl");
        assertTrue(phone.texts().toString(), phone.texts().contains("已选择2项"));
        phone.tap("确定");
        assertEquals(CertificateApplyOrderActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("山水长卷（示例图片）", "古琴曲（示例音频）")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishedApplicationsShowTheCertificateOrTheReasonForFailure() {
        Phone phone = Phone.launch(CertificateApplyActivity.class).tap("已完成").waitMs(500);
        phone.screenshot("certificates-finished"); // the pager scrolls to the tab as the screen is drawn
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("查看存证证书", "申请失败", "重新申请", "审核时间：2023-11-18 23:26:40")));

        phone.tap("查看存证证书");
        // The native graphics mode set on this test gives text real measurements, so the line
        // count reflects the title's actual width.
        assertEquals("the certificate's title reads on one line", 1, ((TextView) phone.find("dialogTitle")).getLineCount());
        phone.tap("close_img");

        phone.tap("申请失败");
        // The reason is fetched per resource, so the query must name the failed row's resource id.
        assertTrue(StandIn.last("trade/copyManage/getReason").query.contains("resourceId=105"));
        assertTrue(phone.texts().toString(), phone.texts().contains("作品权属证明不清晰，请补充材料后重新申请"));
        phone.tap("关闭").tap("查看存证证书");
        // A 200 shows the certificate image was requested at its path and found.
        assertEquals("the certificate's name after the resource host", 200, StandIn.last("res/cert/cert-104.png").status);
    }

    @Test
    public void aFailedApplicationFurtherDownTheListCanBeMadeAgain() {
        // Overrides the @Before login with an account whose finished list is long enough to
        // scroll.
        SavedState.loggedIn("13700000000");
        Phone phone = Phone.launch(CertificateApplyActivity.class).tap("已完成").waitMs(500);
        phone.screenshot("certificates-finished-long"); // the pager scrolls to the tab as the screen is drawn
        phone.drag("暂无证书", 0, -3000).waitMs(1500); // to the list's end, whose rows come back recycled
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("山歌小调（示例音频）", "重新申请")));

        // the audio has no cover, and no reason was written for it: a tap on either leaves the app running
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        // While the taps run, any uncaught main-thread exception becomes an AssertionError, so a
        // crash fails the test. The finally block restores the previous handler for later tests.
        main.setUncaughtExceptionHandler((t, e) -> { throw new AssertionError("the app crashed", e); });
        try {
            ((View) phone.find("重新申请").getParent().getParent()).findViewById(R.id.iv_resource_cover).performClick();
            phone.settle().tap("申请失败");
        } finally {
            main.setUncaughtExceptionHandler(was);
        }
        // The reason request must still go out for the bottom row's resource.
        assertTrue(StandIn.last("trade/copyManage/getReason").query.contains("resourceId=715"));
    }

    @Test
    public void aCertificateIsSavedOnceTheStorageIsAllowed() {
        Phone phone = Phone.launch(CertificateApplyActivity.class).tap("已完成").waitMs(500);
        // allow grants the storage permission the download asks for; only then is the success
        // toast expected.
        phone.tap("查看存证证书").tap("下载").allow();
        assertTrue(phone.toasts().toString(), phone.toasts().contains("下载成功！"));
    }

    @Test
    public void allOrdersListsTheAccountsCertificateOrders() {
        Phone phone = Phone.launch(CertificateApplyActivity.class).tap("全部订单");
        assertEquals(AllResourceOrderActivity.class, phone.current().getClass());
        // The order list is requested by the logged-in account's id.
        assertTrue(StandIn.last("trade/order/selectCopyOrderByAccountIdNew").body.contains("\"accountId\":\"13800000000\""));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("订单号: CO202311180001", "青铜器纹样（示例图片）", "￥5.0")));
        assertNull(phone.findOrNull("退款中"));
    }

    @Test
    public void aCertificatesWorkInfoIsCompletedOnlyWithAValidEmail() {
        // The work id goes in as a long extra, and the form fills from the stored info for that
        // id.
        Phone phone = Phone.launch(PerfectCertificInfoActivity.class, "opusId", 111L);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("黄山云海", "风景摄影", "安徽省-黄山市-黄山区")));
        phone.type("apply_et_email", "zhangsan-at-example").tap("修改");
        assertTrue(phone.toasts().contains("邮箱格式不正确"));
        // A null here proves the malformed email was refused before any update was sent.
        assertNull(StandIn.last("app/opusInfo/v1/opusInfoUpdate"));

        phone.type("apply_et_email", "zhangsan@example.com").tap("修改");
        String body = StandIn.last("app/opusInfo/v1/opusInfoUpdate").body;
        // entitlementHaveState is sent as a comma-terminated list of right codes; with rights 1
        // and 2 ticked it reads 1,2 with a trailing comma.
        assertTrue(body, body.contains("\"opusName\":\"黄山云海\"") && body.contains("\"opusId\":111") && body.contains("\"entitlementHaveState\":\"1,2,\""));
        assertTrue(phone.toasts().contains("已修改"));
    }

    @Test
    public void aCertificatesWorkWithNoRightLeftIsNotSaved() {
        // The two taps untick both rights the work had, leaving none, so saving stops at the
        // toast.
        Phone phone = Phone.launch(PerfectCertificInfoActivity.class, "opusId", 111L).tap("复制权").tap("发表权").tap("修改");
        assertTrue(phone.toasts().contains("权利拥有状况不能为空"));
        assertNull(StandIn.last("app/opusInfo/v1/opusInfoUpdate"));
    }

    @Test
    public void aCertificatesJointWorkWithNoSupplementMaterialIsNotSaved() throws Exception {
        // Reads the recorded answer and changes only entitlementBelongWay from 1 to 2, so the form
        // loads a joint work with no supplement material and everything else unchanged.
        String stored = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/server/data/app/opusInfo/v1/queryOpusCopyrightInfoById.opusId=111.json")), "UTF-8");
        StandIn.answer("GET", "app/opusInfo/v1/queryOpusCopyrightInfoById", 200,
                stored.replace("\"entitlementBelongWay\":\"1\"", "\"entitlementBelongWay\":\"2\""));
        Phone phone = Phone.launch(PerfectCertificInfoActivity.class, "opusId", 111L).tap("修改");
        assertTrue(phone.toasts().contains("没有添加权利归属方式的补充材料"));
        assertNull(StandIn.last("app/opusInfo/v1/opusInfoUpdate"));
    }

    @Test
    public void aCertificatesJointWorkOpensItsSupplementMaterial() {
        // The joint-work option opens the supplement screen headed with that way of ownership.
        Phone phone = Phone.launch(PerfectCertificInfoActivity.class, "opusId", 111L).tap("合作作品");
        assertEquals(AddEntitlementBelongWayActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("权利归属方式：合作作品"));
    }
}
