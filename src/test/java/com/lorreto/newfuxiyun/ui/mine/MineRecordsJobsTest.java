/*
 * Checks the signed-in user's record screens: collections, play history with its tabs, payments
 * and VIP card exchanges. Before each test the SpUtils singleton is dropped and the login flag,
 * account id 10001 and phone number are written. Those values reappear in the request paths and
 * queries asserted. The history and collection tests give StandIn their own list answers and open
 * PlayRecordActivity on tab 0 or 1 through records. They pick items in edit mode, then check the
 * delete request or what remains listed.
 */
package com.lorreto.newfuxiyun.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.mine.collect.CollectActivity;
import com.lorreto.newfuxiyun.ui.mine.exchange.ExchangeCenterActivity;
import com.lorreto.newfuxiyun.ui.mine.pay_record.VipcardExchangeRecordActivity;
import com.lorreto.newfuxiyun.ui.mine.pay_record.PayRecordActivity;
import com.lorreto.newfuxiyun.ui.mine.play_record.PlayRecordActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The older portal's records: collections, play history, payments and card exchanges of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineRecordsJobsTest {

    @Before
    public void loggedIn() {
        // Dropping the instance first means the three values below go into a fresh one for every
        // test.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN", true);
        SpUtils.getInstance().put("USER_ACCOUNT_ID", "10001");
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER", "13800000000");
    }

    @Test
    public void collectionsOfTheUserAreListed() {
        Phone phone = Phone.launch(CollectActivity.class);
        assertNotNull(StandIn.last("collect/all/10001"));
        assertTrue(phone.texts().contains("收藏的示例视频"));
    }

    @Test
    public void playRecordsOpenOnTheTabTheCallerNames() {
        // The tabIndex extra picks the opening tab; tab 1 sends the collection search asserted
        // below.
        Phone phone = Phone.launch(PlayRecordActivity.class, "tabIndex", 1);
        // The main looper runs for 300 ms and then settles, so the tab's page loads and sends its
        // request.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        phone.settle();
        assertNotNull(StandIn.last("kit/consumer/collectCon/v1/cSearchCollectCon"));
    }

    @Test
    public void editingAgainDeletesOnlyTheHistoryPickedSince() {
        Phone phone = records(0);
        // The e-book picked in the first round is dropped when editing is turned off and on again,
        // so one id, 101, is sent.
        phone.tap("edit_hisRecord").tap("示例电子书").tap("edit_hisRecord").tap("edit_hisRecord").tap("示例视频").tap("delete_his_record");
        String sent = StandIn.last("kit/consumer/history/v1/deleteByIds").body;
        // Ids go out as a JSON array of strings.
        assertTrue(sent, sent.contains("\"ids\": [\"101\"]"));
    }

    @Test
    public void deletingTwoHistoryRecordsLeavesTheThird() {
        // Three history records, 101 to 103; the delete answer reports 2 removed.
        StandIn.answer("POST", "kit/consumer/history/v1/selectlist", 200, "{\"code\":0,\"time\":0,\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"pageDataList\":["
                + "{\"contentId\":\"101\",\"contentName\":\"甲\",\"contentType\":\"0\",\"lastPlayTime\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"},"
                + "{\"contentId\":\"102\",\"contentName\":\"乙\",\"contentType\":\"0\",\"lastPlayTime\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"},"
                + "{\"contentId\":\"103\",\"contentName\":\"丙\",\"contentType\":\"0\",\"lastPlayTime\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"}]}}");
        StandIn.answer("POST", "kit/consumer/history/v1/deleteByIds", 200, "{\"code\":0,\"time\":0,\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":2}");
        Phone phone = records(0).tap("edit_hisRecord").tap("甲").tap("乙").tap("delete_his_record");
        // After deleting 甲 and 乙, the list is redrawn from what remains, so only 丙 of the three
        // stays.
        assertTrue(phone.texts().toString(), phone.texts().contains("丙"));
        assertFalse(phone.texts().toString(), phone.texts().contains("乙"));
    }

    @Test
    public void deletingSomeCollectionsRemovesThoseFromTheGrid() {
        // Four collections come back; the picks below are made out of list order.
        StandIn.answer("POST", "kit/consumer/collectCon/v1/cSearchCollectCon", 200, "{\"code\":0,\"time\":0,\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"pageSize\":1,\"pageDataList\":["
                + "{\"contentId\":\"101\",\"contentName\":\"甲\",\"contentType\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"},"
                + "{\"contentId\":\"102\",\"contentName\":\"乙\",\"contentType\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"},"
                + "{\"contentId\":\"103\",\"contentName\":\"丙\",\"contentType\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"},"
                + "{\"contentId\":\"104\",\"contentName\":\"丁\",\"contentType\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"}]}}");
        // 甲, 丙 and 乙 are picked, which leaves 丁 as the only one after delete.
        Phone phone = records(1).tap("edit_collRecord").tap("甲").tap("丙").tap("乙").tap("delete_coll_record");
        assertTrue(phone.texts().toString(), phone.texts().contains("丁"));
        assertFalse(phone.texts().toString(), phone.texts().contains("丙"));
    }

    @Test
    public void deletingACollectionSendsItsIdAsAString() {
        StandIn.answer("POST", "kit/consumer/collectCon/v1/cSearchCollectCon", 200, "{\"code\":0,\"time\":0,\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"pageSize\":1,\"pageDataList\":["
                + "{\"contentId\":\"101\",\"contentName\":\"甲\",\"contentType\":\"0\",\"contentImg\":\"http://res.media-host.example/home/c101.png\"}]}}");
        records(1).tap("edit_collRecord").tap("甲").tap("delete_coll_record");
        String sent = StandIn.last("kit/consumer/collectCon/v1/removeCollect").body;
        // The id is sent quoted, as "101", not as a number.
        assertTrue(sent, sent.contains("\"ids\": [\"101\"]"));
    }

    /**
     * Launches on the given tab, runs the looper for 300 ms and returns the settled Phone, ready
     * for taps.
     */
    private static Phone records(int tabIndex) {
        Phone phone = Phone.launch(PlayRecordActivity.class, "tabIndex", tabIndex);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        return phone.settle();
    }

    @Test
    public void paymentsOfTheYearAreListed() {
        Phone phone = Phone.launch(PayRecordActivity.class);
        // The path ends in the account id written before the test.
        assertNotNull(StandIn.last("pay/pay/wx/records/10001"));
        // The amount is shown as 99.0元, and the length as 365天.
        assertTrue(phone.texts().containsAll(java.util.List.of("VIP年度会员", "会员套餐", "99.0元", "365天")));
    }

    @Test
    public void cardExchangesOpenFromTheExchangeCenter() {
        Phone phone = Phone.launch(ExchangeCenterActivity.class).tap("btn_exchange_records");
        assertEquals(VipcardExchangeRecordActivity.class, phone.current().getClass());
        // The query carries the number stored under LOGIN_PHONE_NUMBER.
        assertEquals("phone=13800000000", StandIn.last("pay/vip/card/records").query);
        assertTrue(phone.texts().containsAll(java.util.List.of("示例月卡", "100000000000000001", "30天")));
    }
}
