package com.lorreto.newfuxiyun.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.ui.MainActivity;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.MainJobsTest;
import com.lorreto.newfuxiyun.ui.my.activity.AddSubAccountActivity;
import com.lorreto.newfuxiyun.ui.my.activity.GoTakingActivity;
import com.lorreto.newfuxiyun.ui.my.activity.IncomeTakingRecordsActivity;
import com.lorreto.newfuxiyun.ui.my.activity.MyWalletActivity;
import com.lorreto.newfuxiyun.ui.my.activity.MygetActivity;
import com.lorreto.newfuxiyun.ui.my.activity.WalletDivideAccountsRecordsActivity;
import com.lorreto.newfuxiyun.ui.my.activity.WalletIncomeDetailsActivity;
import com.lorreto.newfuxiyun.ui.my.activity.WalletTakingRecordsActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The my tab: the overview, the wallet and withdrawing, income, equity cards, data
 * orders, the asset library, VIP plans, sub-accounts, the rights list, the payment password, the USN binding, logging in on the PC site by QR code and the older tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** The tabs and the preferences are one instance per process (the main screen holds the tabs); each test is a new process. */
    @Before
    public void newProcess() {
        new MainJobsTest().freshPreferences();
        ReflectionHelpers.setStaticField(MyFragment.class, "instance", null);
    }

    @After
    public void noCamera() {
        System.clearProperty("standin.qr");
    }

    /** Starts the app's main screen, accepts the privacy terms, opens the my tab and logs the made-up account in from there. */
    static Phone myTab() {
        return logIn(Phone.launch(MainActivity.class).tap("同意并使用").tap("我的").tap("登录/注册"));
    }

    static Phone logIn(Phone onLoginScreen) {
        assertEquals(LoginActivity.class, onLoginScreen.current().getClass());
        return onLoginScreen.tap("verify_login_btn").tap("checkBox_http")
                .type("et_phone_number", "13800000000").type("et_verify", "123456").tap("bn_login").waitMs(500);
    }

    // The overview shows the profile, the balances and the storage used; without a login each entry leads to it.
    @Test
    public void theOverviewShowsTheAccountAndAnonymousUsersAreSentToLogin() {
        Phone phone = Phone.launch(MainActivity.class).tap("同意并使用").tap("我的");
        assertTrue(phone.texts().contains("登录/注册"));
        logIn(phone.tap("钱包余额"));
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("小张"));
        assertTrue(phone.texts().contains("128.50"));
        assertTrue(phone.texts().contains("356.80"));
        assertTrue(phone.texts().contains("已使用 2G"));
        assertTrue(phone.texts().contains("总容量 50G"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("机构", "管理子账号")));
        assertNull("an organisation's phone is not checked with the carrier", StandIn.last("operators/ChinaUnicom/queryPhoneLocation/v4"));
    }

    // A personal account (the second sample account) logs in with its own code; its phone is checked with the carrier.
    @Test
    public void aPersonalAccountIsCheckedWithTheCarrier() {
        Phone phone = Phone.launch(MainActivity.class).tap("同意并使用").tap("我的").tap("登录/注册");
        phone.tap("verify_login_btn").tap("checkBox_http").type("et_phone_number", "13700000000").type("et_verify", "123456").tap("bn_login");
        assertEquals("the sample account's code is not this account's", LoginActivity.class, phone.current().getClass());
        phone.type("et_verify", "654321").tap("bn_login").waitMs(500);
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("老王", "个人")));
        assertFalse(phone.texts().contains("管理子账号"));
        assertEquals("callNumber=13700000000", StandIn.last("operators/ChinaUnicom/queryPhoneLocation/v4").query);
        assertTrue(SpUtils.getInstance().getBoolean("IS_LIAN"));
        assertEquals(android.view.View.VISIBLE, phone.find("rl_vip").getVisibility());
        assertFalse("a member: the not-a-member label is hidden", phone.texts().contains("开通会员"));
    }

    // The wallet shows the balance and its top-up packages (with no withdrawable amount it says so), and its records.
    @Test
    public void theWalletShowsTheBalanceAndThePackages() {
        Phone phone = myTab().tap("钱包余额");
        assertEquals(MyWalletActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("128.5"));
        assertTrue(phone.texts().contains("标准套餐"));

        phone.tap("go_taking_btn");
        assertTrue(phone.toasts().contains("暂无可提现金额"));
        phone.tap("余额明细");
        assertTrue(phone.texts().contains("订单编号：R202401050001"));
    }

    // An account with a bound data card sees the card on the wallet.
    @Test
    public void theWalletShowsTheBoundDataCard() {
        Phone phone = Phone.launch(MainActivity.class).tap("同意并使用").tap("我的").tap("登录/注册");
        phone.tap("verify_login_btn").tap("checkBox_http").type("et_phone_number", "13700000000").type("et_verify", "654321")
                .tap("bn_login").waitMs(500).tap("钱包余额");
        assertEquals(MyWalletActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("数据超市卡（0077)"));
    }

    // Income with its totals and trend; a withdrawal from there is checked, then sent in hundredths;
    // the income screen also opens the withdrawal records.
    @Test
    public void incomeShowsTheTotalsAndAWithdrawalIsCheckedThenSent() {
        Phone phone = myTab().tap("我的收益");
        assertEquals(MygetActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("+12.50"));
        assertNotNull(StandIn.last("trade/myIncome/trendChart"));
        phone.tap("提现记录");
        assertEquals(IncomeTakingRecordsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("-56.8"));

        phone.back().tap("income_taking_tv");
        assertEquals(GoTakingActivity.class, phone.current().getClass());
        phone.tap("now_taking_btn");
        assertTrue(phone.toasts().contains("请输入提现金额"));
        phone.type("taking_price_et", "12.5").waitMs(1500).tap("now_taking_btn");
        assertTrue(StandIn.last("trade/fx/fundWithdraw/fundWithdraw").body.contains("1250"));
        assertTrue(phone.texts().contains("提交成功"));
    }

    // A lone decimal point is refused as no amount; an amount is sent in whole hundredths.
    @Test
    public void aWithdrawalAmountIsANumberSentInWholeHundredths() {
        Phone phone = myTab().tap("我的收益").tap("income_taking_tv");
        phone.type("taking_price_et", ".").waitMs(1500).tap("now_taking_btn");
        assertEquals(GoTakingActivity.class, phone.current().getClass());
        assertTrue(phone.toasts().contains("请输入提现金额"));
        assertNull(StandIn.last("trade/fx/fundWithdraw/fundWithdraw"));

        phone.type("taking_price_et", "0.29").waitMs(1500).tap("now_taking_btn");
        assertTrue(StandIn.last("trade/fx/fundWithdraw/fundWithdraw").body.contains("\"amount\":29.0"));
    }

    // The bank card chosen in the popup is the account that the withdrawal goes to.
    @Test
    public void aWithdrawalGoesToTheCardChosenInThePopup() {
        Phone phone = myTab().tap("我的收益").tap("income_taking_tv").tap("select_bankcard_rl").tap("工商银行").tap("close_pop_btn");
        assertTrue(phone.texts().contains("银行卡"));
        phone.type("taking_price_et", "12.5").waitMs(1500).tap("now_taking_btn");
        String body = StandIn.last("trade/fx/fundWithdraw/fundWithdraw").body;
        assertTrue(body, body.contains("\"withdrawalType\":\"1\"") && body.contains("\"withdrawalNum\":\"6222020200112233445\""));
    }

    // The income details, the split records and the wallet's records are asked for the begin and end dates picked
    // in the calendar.
    @Test
    public void theRecordsAreAskedForTheDatesPickedInTheCalendar() throws Exception {
        for (Class<? extends android.app.Activity> screen : java.util.List.of(WalletIncomeDetailsActivity.class, WalletDivideAccountsRecordsActivity.class, WalletTakingRecordsActivity.class)) {
            Phone phone = Phone.launch(screen).tap("begin_time").tap("calendar").tap("end_time").tap("calendar");
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy/MM/dd");
            long begin = day.parse(((android.widget.TextView) phone.find("begin_time")).getText().toString()).getTime();
            long end = day.parse(((android.widget.TextView) phone.find("end_time")).getText().toString()).getTime();
            String body = StandIn.last(screen == WalletTakingRecordsActivity.class ? "card/stored-value-records/recordsList" : "trade/carryCash/carryStorageRecord").body;
            assertTrue(body, body.contains("\"beginTime\":" + begin) && body.contains("\"endTime\":" + end));
        }
    }

    // The equity card's totals and its use records.
    @Test
    public void equityCardsShowTheTotalsAndTheRecords() {
        Phone phone = myTab().tap("权益卡券");
        assertTrue(phone.texts().contains("￥40.0"));
        assertTrue(phone.texts().contains("订单编号:C202401150001"));
    }

    // The data orders bought.
    @Test
    public void dataOrdersListWhatWasBought() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000);
        assertTrue(phone.texts().contains("城市风光照片集"));
    }

    // A bought file is downloaded once storage is allowed (the list has no handler for the answer: the user
    // taps 下载 again).
    @Test
    public void aBoughtFileIsDownloadedOnceStorageIsAllowed() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("下载").allow();
        assertNull(StandIn.last("res/files/sample.png"));
        phone.tap("下载").waitMs(500);
        assertNotNull(StandIn.last("res/files/sample.png"));
        assertEquals(1, java.util.Collections.frequency(phone.toasts(), "已保存到sdcard/Download/"));
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/古建筑测绘数据.png").isFile());
    }

    // The asset library lists the own assets.
    @Test
    public void theAssetLibraryListsTheOwnAssets() {
        Phone phone = myTab().tap("我的资产库");
        assertTrue(phone.texts().contains("西湖晨景"));
    }

    // A pull on the bought assets loads them again.
    @Test
    public void aPullReloadsTheBoughtAssets() throws Exception {
        Phone phone = myTab().tap("我的资产库");
        String bought = new String(Files.readAllBytes(Paths.get("stubs/server/data/resource/assets/selectDataAssets.json")), UTF_8);
        StandIn.answer("POST", "resource/assets/selectDataAssets", 200, bought.replace("古建筑测绘数据", "古建筑测绘新数据"));
        phone.tap("已购资产").screenshot("assets"); // the pager scrolls to the tab as the screen is drawn
        assertTrue(phone.drag("古建筑测绘数据", 0, 600).waitMs(2500).texts().contains("古建筑测绘新数据"));
    }

    // A bought asset whose file does not arrive says so.
    @Test
    public void aBoughtAssetWhoseFileDoesNotArriveSaysSo() {
        StandIn.answer("GET", "res/files/sample.png", 404, "");
        // the first page's two own assets come first in the pager: the bought one's 下载 is the third
        Phone phone = myTab().tap("我的资产库").tap("已购资产").tap("下载#3").allow().tap("下载#3").waitMs(500);
        assertNotNull(StandIn.last("res/files/sample.png"));
        assertTrue(phone.toasts().contains("下载失败"));
    }

    // The VIP plans the server offers, and ordering one.
    @Test
    public void vipServiceShowsThePlans() {
        Phone phone = myTab().tap("会员服务");
        assertTrue(phone.texts().contains("高级会员"));
        assertTrue(phone.texts().contains("20元/月"));

        // the plan is ordered on the carrier's page; once the carrier reports it ordered, the purchase screen opens
        phone.tap("ll_buy");
        assertTrue(StandIn.last("operators/ChinaUnicom/onePointProductMon").body.contains("\"productType\":\"0\""));
        assertEquals("com.lorreto.newfuxiyun.ui.NormalWebActivity", phone.current().getClass().getName());
        StandIn.answer("GET", "operators/ChinaUnicom/orderStatus", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":\"1\"}");
        phone.back().waitMs(500);
        assertEquals("com.lorreto.newfuxiyun.ui.my.activity.VipBuySuccessActivity", phone.current().getClass().getName());
    }

    // A status query that fails while the order's result is polled leaves the plans on screen.
    @Test
    public void aFailedStatusQueryLeavesThePlansOnScreen() {
        Phone phone = myTab().tap("会员服务").tap("ll_buy");
        StandIn.answer("GET", "operators/ChinaUnicom/orderStatus", 500, "{}");
        phone.back().waitMs(500);
        assertEquals("com.lorreto.newfuxiyun.ui.my.activity.Vip36Activity", phone.current().getClass().getName());
    }

    // The bound sub-accounts; adding one checks the form before anything is sent.
    @Test
    public void subAccountsAreListedAndTheAddFormIsChecked() {
        Phone phone = myTab().tap("管理子账号");
        assertTrue(phone.texts().contains("设计部小李"));

        phone.tap("添加子账号");
        assertEquals(AddSubAccountActivity.class, phone.current().getClass());
        phone.tap("add_bind_account_btn");
        assertTrue(phone.toasts().contains("姓名不能为空"));
    }

    // The rights and agreements list; the learn-more page.
    @Test
    public void theRightsListShowsTheAgreementsAndLearnMoreOpens() {
        Phone phone = myTab().tap("会员权益");
        assertTrue(phone.texts().contains("用户服务协议"));
        phone.back().tap("了解更多");
        assertEquals("com.lorreto.newfuxiyun.ui.my.activity.LearnMoreActivity", phone.current().getClass().getName());
    }

    // A QR code of the PC site binds the session there; the server's refusal shows the code's message.
    @Test
    public void scanningThePcSitesCodeLogsItIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("standin.qr", "http://pc.example/login?smart=S100&vcode=V200");
        Phone phone = myTab().tap("扫一扫").waitMs(500);
        assertTrue(StandIn.last("socketio/h1/connect").body.contains("\"smart\": \"S100\""));
        assertTrue(StandIn.last("socketio/h1/sendmsg").body.contains("\"vcode\": \"V200\""));
        assertTrue(phone.texts().contains("登录成功") || phone.toasts().contains("登录成功"));

        StandIn.answer("POST", "socketio/h1/connect", 200, "{\"code\":0,\"time\":1,\"resultCode\":\"10000001\",\"resultMsg\":\"\"}");
        phone.tap("扫一扫").waitMs(500);
        assertTrue(phone.texts().contains("登录失败") || phone.toasts().contains("登录失败"));
    }

    // A data card is activated by its code (a wrong code shows the server's reason); a top-up orders the picked package.
    @Test
    public void aDataCardIsActivatedAndATopUpOrdersThePackage() {
        Phone phone = myTab().tap("钱包余额").tap("bind_datacard");
        phone.type("et_card_num", "FX0000").tap("duihuan_btn");
        assertTrue(phone.texts().contains("该卡号不存在，请重新输入"));
        phone.type("et_card_num", "FX20240001").tap("duihuan_btn");
        assertTrue(phone.texts().contains("数据超市卡（0001)"));

        phone.tap("标准套餐").tap("recharge_btn");
        assertTrue(StandIn.last("card/stored-value/createOrder").body.contains("\"userId\":\"13800000000\""));
        assertEquals("com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity", phone.current().getClass().getName());
    }

    // A top-up whose order the server refuses takes the progress away.
    @Test
    public void aRefusedTopUpTakesTheProgressAway() {
        StandIn.answer("POST", "card/stored-value/createOrder", 200, "{\"resultCode\":\"10000001\",\"resultMsg\":\"套餐已下架\",\"data\":null}");
        Phone phone = myTab().tap("钱包余额").tap("标准套餐").tap("recharge_btn");
        assertEquals(MyWalletActivity.class, phone.current().getClass());
        assertEquals(android.view.View.GONE, phone.current().findViewById(com.lorreto.newfuxiyun.R.id.ll_recharge_progress).getVisibility());
    }

    // The store's income and its orders.
    @Test
    public void incomePerOrderIsListed() {
        Phone phone = myTab().tap("我的收益").tap("tv_lei").waitMs(500);
        assertTrue(StandIn.last("trade/myIncome/incomeData").body.contains("13800000000"));
        assertTrue(phone.texts().contains("小张的数据店"));
        assertTrue(phone.texts().contains("￥420.00"));
    }

    // The order tabs, the withdrawal records and the wallet's records come back with their lists when the system
    // recreates their screen (the phone turned, or the app's process ended in the background).
    @Test
    public void theScreensComeBackWhenTheSystemRecreatesThem() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("卖出订单").waitMs(1000);
        phone.current().recreate();
        assertTrue(phone.settle().waitMs(1000).texts().contains("山水画扫描件"));

        phone.back().tap("我的收益").tap("提现记录").current().recreate();
        assertTrue(phone.settle().waitMs(1000).texts().contains("-56.8"));

        phone.back().back().tap("钱包余额").tap("余额明细").current().recreate();
        assertTrue(phone.settle().waitMs(1000).texts().contains("订单编号：R202401050001"));
    }

    // Sell orders loaded page by page start again from the first page when the tab's view is built anew (the pager
    // drops it two tabs away).
    @Test
    public void aRebuiltSellTabStartsFromTheFirstPage() throws Exception {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("卖出订单").waitMs(500);
        phone.screenshot("sell-orders"); // the pager scrolls to the tab as the screen is drawn
        // a refresh brings a first page that counts two pages; pulling up then loads the second
        String first = new String(Files.readAllBytes(Paths.get("stubs/server/data/trade/resourceOrder/sellOrBuyOrder.sellOrBuy=1.json")), UTF_8);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 200, first.replace("\"pageSize\":1", "\"pageSize\":2"));
        phone.drag("山水画扫描件", 0, 600).waitMs(2500);
        StandIn.clear();
        assertTrue(phone.drag("山水画扫描件", 0, -600).waitMs(2500).texts().contains("古桥测绘图"));
        // two tabs on and back
        for (int i = 0; i < 2; i++) phone.drag("view_page#2", -600, 0).waitMs(500).screenshot("sell-orders");
        for (int i = 0; i < 2; i++) phone.drag("view_page#2", 600, 0).waitMs(500).screenshot("sell-orders");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("山水画扫描件", "老街道影像")));
    }

    // A pull on the bought orders whose reload fails leaves no row of the emptied list to tap.
    @Test
    public void aFailedBuyOrderRefreshLeavesNoRowOfTheEmptiedList() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 500, "{}");
        phone.drag("城市风光照片集", 0, 600).waitMs(2500);
        assertFalse(phone.texts().toString(), phone.texts().contains("城市风光照片集"));
    }

    // A sell orders' load-more that fails asks for the same page again on the next pull.
    @Test
    public void aFailedSellLoadMoreAsksForThatPageAgain() throws Exception {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("卖出订单").waitMs(500);
        phone.screenshot("sell-orders");
        String first = new String(Files.readAllBytes(Paths.get("stubs/server/data/trade/resourceOrder/sellOrBuyOrder.sellOrBuy=1.json")), UTF_8);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 200, first.replace("\"pageSize\":1", "\"pageSize\":2"));
        phone.drag("山水画扫描件", 0, 600).waitMs(2500);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 500, "{}");
        phone.drag("山水画扫描件", 0, -600).waitMs(2500);
        StandIn.clear();
        assertTrue(phone.drag("山水画扫描件", 0, -600).waitMs(2500).texts().contains("古桥测绘图"));
    }

    // A bought orders' load-more that fails asks for the same page again on the next pull.
    @Test
    public void aFailedBuyLoadMoreAsksForThatPageAgain() throws Exception {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000);
        String first = new String(Files.readAllBytes(Paths.get("stubs/server/data/trade/resourceOrder/sellOrBuyOrder.json")), UTF_8);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 200, first.replace("\"pageSize\":1", "\"pageSize\":2"));
        phone.drag("城市风光照片集", 0, 600).waitMs(2500);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 500, "{}");
        phone.drag("order_rv", 0, -600).waitMs(2500).drag("order_rv", 0, -600).waitMs(2500); // to the end, then a pull
        StandIn.clear();
        phone.drag("order_rv", 0, -600).waitMs(2500);
        assertTrue(String.valueOf(StandIn.last("trade/resourceOrder/sellOrBuyOrder")).contains("\"pageIndex\":2"));
    }

    // The sell orders' income link whose shop check answers only after the screen was turned crashes nothing.
    @Test
    public void anIncomeLinkAnsweredAfterATurnCrashesNothing() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("卖出订单").waitMs(1000);
        phone.find("goto_income_ll").performClick();
        phone.current().recreate();
        phone.settle().waitMs(500);
        assertEquals("com.lorreto.newfuxiyun.ui.my.activity.DataOrderActivity", phone.current().getClass().getName());
        assertNotNull(StandIn.last("app/dataSup/queryByAccountId/v2"));
    }

    // An order's details open from the list.
    @Test
    public void anOrderOpensItsDetails() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("城市风光照片集").waitMs(500);
        assertTrue(StandIn.last("trade/resourceOrderItem/buyDetail").query.contains("orderNo=B202401200001"));
        assertTrue(phone.texts().contains("订单详情"));
    }

    // A paid sell order shows no payment countdown; an unpaid one counts down from fifteen minutes after it was made
    // (nothing in the app starts this screen).
    @Test
    public void aSellOrdersPaymentTimeCountsFromItsCreation() throws Exception {
        String screen = "com.lorreto.newfuxiyun.ui.my.activity.SellOrderDetailActivity";
        Phone phone = Phone.launch(screen, "resourceOrderNo", "S202401210001").waitMs(1000);
        assertEquals("", ((android.widget.TextView) phone.find("pay_timer_tv")).getText().toString());
        String detail = new String(Files.readAllBytes(Paths.get("stubs/server/data/trade/resourceOrderItem/sellDetail.json")), UTF_8);
        StandIn.answer("GET", "trade/resourceOrderItem/sellDetail", 200, detail.replace("\"resourceOrderStatus\":\"1\"", "\"resourceOrderStatus\":\"0\"")
                .replace("\"createAt\":1705800000000", "\"createAt\":" + (System.currentTimeMillis() - 5 * 60 * 1000)));
        phone.back().start(screen, "resourceOrderNo", "S202401210001").waitMs(1000);
        String left = ((android.widget.TextView) phone.find("pay_timer_tv")).getText().toString();
        assertTrue(left, left.startsWith("00:09:") || left.equals("00:10:00"));
    }

    // An order item with no classification still shows in its order's details.
    @Test
    public void anOrderItemWithoutAClassificationShowsInTheDetails() throws Exception {
        String detail = new String(Files.readAllBytes(Paths.get("stubs/server/data/trade/resourceOrderItem/buyDetail.json")), UTF_8);
        StandIn.answer("GET", "trade/resourceOrderItem/buyDetail", 200, detail.replace("\"classIfication\":\"1\"", "\"classIfication\":\"\""));
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000).tap("城市风光照片集").waitMs(500);
        assertTrue(phone.texts().toString(), phone.texts().contains("古建筑测绘数据"));
    }

    // Cancelling an order reloads the list; rows whose orders come back with no status offer no payment.
    @Test
    public void aReloadedOrderWithoutAStatusOffersNoPayment() throws Exception {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000);
        assertTrue(phone.texts().contains("继续支付"));
        String list = new String(Files.readAllBytes(Paths.get("stubs/server/data/trade/resourceOrder/sellOrBuyOrder.json")), UTF_8);
        StandIn.answer("POST", "trade/resourceOrder/sellOrBuyOrder", 200, list.replaceAll("\"resourceOrderStatus\":\"\\d\"", "\"resourceOrderStatus\":\"\""));
        phone.tap("取消订单").waitMs(500);
        assertTrue(StandIn.last("trade/resourceOrder/sft/cancelOrder").body.contains("B202401200001"));
        assertFalse(phone.texts().toString(), phone.texts().contains("继续支付"));
    }

    // A payment password wants the same six digits twice, then is set (nothing in the app starts this screen).
    @Test
    public void aPaymentPasswordIsSetAfterTwoMatchingEntries() {
        Phone phone = myTab().start("com.lorreto.newfuxiyun.ui.my.activity.MyPaySettingActivity").tap("set_pay_psw_rl");
        phone.type("etVerification", "123456").type("sure_etVerification", "654321").tap("sure_psw_set_btn");
        assertTrue(phone.toasts().contains("两次密码输入不一致"));
        assertEquals(null, StandIn.last("trade/paySet/v1/setPassword"));

        phone.back().tap("set_pay_psw_rl").type("etVerification", "123456").type("sure_etVerification", "123456").tap("sure_psw_set_btn");
        assertTrue(StandIn.last("trade/paySet/v1/setPassword").body.contains("123456"));
        assertTrue(phone.toasts().contains("密码设置成功"));
    }

    // A confirmation with a digit deleted again is not sent as the full one.
    @Test
    public void aPaymentPasswordWithADeletedDigitIsNotSet() {
        Phone phone = myTab().start("com.lorreto.newfuxiyun.ui.my.activity.MyPaySettingActivity").tap("set_pay_psw_rl");
        phone.type("etVerification", "123456").type("sure_etVerification", "123456");
        phone.find("sure_etVerification").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        phone.tap("sure_psw_set_btn");
        assertTrue(phone.toasts().contains("两次密码输入不能为空"));
        assertNull(StandIn.last("trade/paySet/v1/setPassword"));
    }

    // Binding the copyright account's agent code (the older my tab starts this screen).
    @Test
    public void theAgentCodeIsBoundToTheUsn() {
        Phone phone = myTab().start("com.lorreto.newfuxiyun.ui.my.activity.USNActivity");
        assertTrue(phone.texts().contains("首次版权申请需绑定代理码，绑定成功后才可完善作品信息"));
        phone.type("tv_daili", "DL001").tap("tv_bind");
        String body = StandIn.last("account/userCopyright/usnBindCode").body;
        assertTrue(body.contains("DL001") && body.contains("USN20240001"));
        assertTrue(phone.toasts().contains("提交绑定成功"));
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    // A bank card to withdraw to is added from the withdrawal's account picker; the form is checked first.
    @Test
    public void aBankCardIsAddedForWithdrawing() {
        Phone phone = myTab().tap("我的收益").tap("income_taking_tv").tap("select_bankcard_rl").tap("add_bank_bt");
        phone.tap("addBankBtn");
        assertTrue(phone.toasts().contains("请输入持卡人名称"));

        phone.type("cardName_tv", "张三").type("cardNum_tv", "6222000011112222").type("bankName_tv", "示例银行")
                .type("identityNum_tv", "110101199001011234").type("usePhone_tv", "138000").tap("addBankBtn");
        assertTrue(phone.toasts().contains("请输入正确的手机号"));
        phone.type("usePhone_tv", "13800000000").tap("addBankBtn");
        assertTrue(StandIn.last("trade/bank/addBankCardInfo").body.contains("\"cardNum\":\"6222000011112222\""));
        assertTrue(phone.toasts().contains("添加成功"));
    }

    // The older my tab shows the same account and leads to the same screens.
    @Test
    public void theOlderTabShowsTheAccountAndOpensTheWallet() {
        Phone phone = myTab().start(MyTabHost.class.getName()).waitMs(500);
        assertTrue(phone.texts().contains("小张"));
        phone.tap("my_wallet");
        assertEquals(MyWalletActivity.class, phone.current().getClass());
    }
}
