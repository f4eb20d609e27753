/*
 * Drives the digital-store screens under Robolectric through Phone, which launches an activity
 * with extras, taps views by text or id, types into fields, and reads back visible texts and
 * toasts. StandIn answers the app's HTTP calls and records them, so StandIn.last(path) returns the
 * latest request sent to that path, or null when none was sent. A test that needs a different
 * server answer registers it with StandIn.answer before launching. Each test checks both where the
 * screens lead and the exact bodies or queries the app sent.
 */
package com.lorreto.newfuxiyun.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.CommunityWebActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.AuthenticationActivity;
import com.lorreto.newfuxiyun.ui.resources.DataPhone;
import com.lorreto.newfuxiyun.utils.SpUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My digital store: its settings, paying its certification fee, editing it, its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreJobsTest {
    /**
     * Runs before every test, so each one starts from the state DataPhone.fresh(true) builds and
     * not from whatever an earlier test left behind.
     */
    @Before
    public void loggedIn() {
        DataPhone.fresh(true);
    }

    /** As the data tab's "立即缴费" opens it, for an approved store whose certification ran out: a personal account. */
    @Test
    public void paysTheCertificationFeeAndTheWalletAnswersUnpaid() {
        // The order body checked further down must carry this same number as its accountId.
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13700000000");
        Phone phone = Phone.launch(StoreInfoActivity.class, "isXu", true);
        // The message argument prints every visible text, so a failure shows what the screen
        // actually rendered.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("王五的旧物铺", "旧物铺", "老物件与旧票证的照片")));

        // For this account, 确定 leads to StoreComfirmActivity with a 2000 price. The organisation
        // test below reaches StoreComfirm4JGActivity at 5000 from the same tap.
        phone.tap("确定");
        assertEquals(StoreComfirmActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("￥ 2000"));

        // The card number is typed into et_1. The server answers 卡不存在, so the card activation
        // fails and the fee still has to be paid.
        phone.type("et_1", "FXY202499999999").tap("激活");
        assertTrue(phone.toasts().contains("卡不存在"));

        phone.tap("去缴费");
        // The body is compared as an exact string, so the key order, the accountId from the
        // preference above, and isUseEquity "1" all have to match.
        assertEquals("{\"accountId\":\"13700000000\",\"isUseEquity\":\"1\"}", StandIn.last("trade/authenticOrder/createAuthentic").body);
        assertEquals("WXPayEntryActivity", phone.current().getClass().getSimpleName());
        // Backing out of the payment screen without paying must not open the store, so no
        // insertDataSup request may have been recorded.
        phone.back();
        assertNull("unpaid: the store is not opened", StandIn.last("app/dataSup/insertDataSup"));
    }

    /** The same for an organisation (the sample account): the institution's fee. */
    @Test
    public void anOrganisationPaysTheInstitutionsFee() {
        Phone phone = Phone.launch(StoreInfoActivity.class, "isXu", true).tap("确定");
        assertEquals(StoreComfirm4JGActivity.class, phone.current().getClass());
        // The institution's price is looked up with id=2, and the screen must show it both as the
        // yearly fee and as the total.
        assertEquals("id=2", StandIn.last("trade/resourceManagement/selectAmount").query);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("缴费价格：5000元/年", "￥ 5000")));
    }

    /** As the data tab's "数字商店" opens it before the agreement is accepted: 同意 works once it is read to its end. */
    @Test
    public void theStoreAgreementIsAcceptedOnceReadToItsEnd() {
        Phone phone = Phone.launch(CommunityWebActivity.class, "title", "商户入驻合作协议", "URL", "http://res.example:51324/res/agreement/privacy.html");
        // The check runs before any scrolling, and the next tap on 同意 must send no status request.
        assertTrue(phone.readsWhole("同意"));
        phone.tap("同意");
        assertNull(StandIn.last("account/t-personal-user-cer/v1/status"));

        // Dragging healthWeb up by 200 reaches the end of the page. Only after that does 同意 send
        // the status request for the logged-in number and store AGREE_HEZUO_HTTP as true.
        phone.drag("healthWeb", 0, -200).tap("同意");
        assertTrue(StandIn.last("account/t-personal-user-cer/v1/status").body.contains("13800000000"));
        assertTrue(SpUtils.getInstance().getBoolean("AGREE_HEZUO_HTTP"));
        // The test accepts either screen as the next one.
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof StoreInfoActivity || phone.current() instanceof AuthenticationActivity);
    }

    @Test
    public void aNewStoreNeedsItsPicturesBeforeItIsSubmitted() {
        // Both store lookups answer store-00000001 with null data, so the settings screen opens as
        // an empty form with 提交.
        StandIn.answer("GET", "app/dataSup/selectByStoreStatus", 200, "{\"resultCode\":\"store-00000001\",\"resultMsg\":\"未开通店铺\",\"data\":null}");
        StandIn.answer("GET", "app/dataSup/selectByAccountId", 200, "{\"resultCode\":\"store-00000001\",\"resultMsg\":\"未开通店铺\",\"data\":null}");
        Phone phone = Phone.launch(StoreInfoActivity.class);
        assertTrue(phone.texts().contains("提交"));

        // The checks run in a fixed order: an empty name is reported first, and once a name is
        // typed, the missing avatar is reported. While either check fails, no real-name request
        // (v3/real) goes out.
        phone.tap("提交");
        assertTrue(phone.toasts().contains("店铺名称不能为空"));
        phone.type("storeName", "张三的老照片馆").tap("提交");
        assertTrue(phone.toasts().contains("店铺头像不能为空"));
        assertNull(StandIn.last("account/t-personal-user-cer/v3/real"));
    }

    /** As the data tab's "数字商店" opens it for an owner who has a store. */
    @Test
    public void editsTheStoreNameAndSubmitsItForReview() {
        // These texts come from the default answers: an approved review and an existing store
        // name.
        Phone phone = Phone.launch(EditStoreInfoActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("审核通过", "张三的数据小店")));

        phone.tap("storeName");
        assertEquals(EditStoreNameActivity.class, phone.current().getClass());
        // Saving in EditStoreNameActivity must bring the new name back to the edit screen.
        phone.type("store_name_tv", "张三的老照片馆").tap("保存");
        assertTrue(phone.texts().contains("张三的老照片馆"));

        phone.tap("提交");
        String body = StandIn.last("app/dataSup/updateDataSup").body;
        // The update carries the edited name and keeps the abbreviation it already had.
        assertTrue(body, body.contains("\"storeName\":\"张三的老照片馆\"") && body.contains("\"storeAbbreviation\":\"张三小店\""));
        assertTrue(phone.toasts().contains("已提交，等待审核"));
    }

    /** A store that only its opened status finds (the fallback of the settings): its certification fee is paid. */
    @Test
    public void aStoreFoundByItsStatusPaysItsFee() {
        // The account lookup reports no store, but the status lookup returns one. The paid-order
        // check answers isExistOrder "1", and with these answers 去缴费 is offered.
        StandIn.answer("GET", "app/dataSup/selectByAccountId", 200, "{\"resultCode\":\"store-00000001\",\"resultMsg\":\"未开通店铺\",\"data\":null}");
        StandIn.answer("GET", "app/dataSup/selectByStoreStatus", 200, "{\"resultCode\":\"store-00000005\",\"resultMsg\":\"店铺已开通\",\"data\":{\"accountId\":\"13800000000\",\"storeName\":\"张三的数据小店\",\"storeAvatar\":\"store/avatar.png\",\"storeBackground\":\"store/cover.png\",\"storeStatus\":\"1\"}}");
        StandIn.answer("GET", "trade/authenticOrder/own/paidOrder/v1", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"isExistOrder\":\"1\"}}");
        Phone phone = Phone.launch(EditStoreInfoActivity.class).tap("去缴费");
        // The order body takes its store name from the status lookup's data.
        assertTrue(StandIn.last("trade/authenticOrder/createAuthentic").body.contains("\"storeName\":\"张三的数据小店\""));
        assertEquals("WXPayEntryActivity", phone.current().getClass().getSimpleName());
    }

    @Test
    public void aFailedPictureUploadClosesItsProgressDialog() {
        // The picture upload fails with status 500 and an empty body.
        StandIn.answer("POST", "resource/upload/v1/file-upload-picture", 500, "");
        // Picks avatar.jpg, opens the avatar upload, chooses the album, and grants the permission
        // prompt.
        Phone phone = Phone.launch(EditStoreInfoActivity.class).pick("avatar.jpg").tap("upload_store_avatar").tap("从相册选择").allow();
        assertTrue(phone.toasts().toString(), phone.toasts().contains("上传失败"));
        // The progress text must be gone, which shows that the failure path closes its dialog.
        assertFalse(phone.texts().toString(), phone.texts().contains("正在上传请稍后"));
    }

    @Test
    public void showsAStoresDetails() {
        Phone phone = Phone.launch(StoreDetailsActivity.class, "storeAccountId", "13800000000");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("张三的数据小店", "开店时间：2023-01-01", "资源数量:3")));
        // The detail page looks the store up by the storeAccountId extra, which goes out as the
        // accountId query.
        assertEquals("accountId=13800000000", StandIn.last("app/dataSup/selectByAccountId").query);
    }
}
