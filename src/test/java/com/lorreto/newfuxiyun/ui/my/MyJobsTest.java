package com.lorreto.newfuxiyun.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.my.activity.AddSubAccountActivity;
import com.lorreto.newfuxiyun.ui.my.activity.GoTakingActivity;
import com.lorreto.newfuxiyun.ui.my.activity.IncomeTakingRecordsActivity;
import com.lorreto.newfuxiyun.ui.my.activity.MyWalletActivity;
import com.lorreto.newfuxiyun.ui.my.activity.MygetActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The my tab (J13, J14, J52 to J63, J69): the overview, the wallet and withdrawing, income, equity cards, data
 * orders, the asset library, VIP plans, sub-accounts, the rights list and logging in on the PC site by QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** The tab and the preferences are one instance per process (the main screen holds the tab); each test is a new process. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(MyCenterFragment.class, "sMyCenterFragment", null);
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    @After
    public void noCamera() {
        System.clearProperty("standin.qr");
    }

    /** Logs the made-up account in on the login screen, then opens the my tab. */
    static Phone myTab() {
        return Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("checkBox_http")
                .type("et_phone_number", "13800000000").type("et_verify", "123456").tap("bn_login")
                .start(MyTabHost.class.getName()).waitMs(500);
    }

    // J13: the overview shows the profile, the balances and the storage used; without a login each entry leads to it.
    @Test
    public void theOverviewShowsTheAccountAndAnonymousUsersAreSentToLogin() {
        Phone phone = myTab();
        assertTrue(phone.texts().contains("小张"));
        assertTrue(phone.texts().contains("128.50"));
        assertTrue(phone.texts().contains("356.80"));
        assertTrue(phone.texts().contains("已使用 2G"));

        ReflectionHelpers.setStaticField(MyCenterFragment.class, "sMyCenterFragment", null);
        SpUtils.getInstance().put("IS_LOGIN_3", false);
        Phone anonymous = Phone.launch(MyTabHost.class);
        assertTrue(anonymous.texts().contains("登录/注册"));
        anonymous.tap("钱包余额");
        assertEquals(LoginActivity.class, anonymous.current().getClass());
    }

    // J52: the wallet shows the balance and its top-up packages; with no withdrawable amount it says so.
    @Test
    public void theWalletShowsTheBalanceAndThePackages() {
        Phone phone = myTab().tap("钱包余额");
        assertEquals(MyWalletActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("128.5"));
        assertTrue(phone.texts().contains("标准套餐"));

        phone.tap("go_taking_btn");
        assertTrue(phone.toasts().contains("暂无可提现金额"));
    }

    // J53, J54: income with its totals and trend; a withdrawal from there is checked, then sent in hundredths;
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

    // J56: the equity card's totals and its use records.
    @Test
    public void equityCardsShowTheTotalsAndTheRecords() {
        Phone phone = myTab().tap("权益卡券");
        assertTrue(phone.texts().contains("￥40.0"));
        assertTrue(phone.texts().contains("订单编号:C202401150001"));
    }

    // J57: the data orders bought, per status.
    @Test
    public void dataOrdersListWhatWasBought() {
        Phone phone = myTab().tap("用户形象定制订单").waitMs(1000);
        assertTrue(phone.texts().contains("城市风光照片集"));
    }

    // J58: the asset library lists the own assets.
    @Test
    public void theAssetLibraryListsTheOwnAssets() {
        Phone phone = myTab().tap("我的资产库");
        assertTrue(phone.texts().contains("西湖晨景"));
    }

    // J59: the VIP plans the server offers.
    @Test
    public void vipServiceShowsThePlans() {
        Phone phone = myTab().tap("会员服务");
        assertTrue(phone.texts().contains("高级会员"));
        assertTrue(phone.texts().contains("20元/月"));
    }

    // J62: the bound sub-accounts; adding one checks the form before anything is sent.
    @Test
    public void subAccountsAreListedAndTheAddFormIsChecked() {
        Phone phone = myTab().tap("管理子账号");
        assertTrue(phone.texts().contains("设计部小李"));

        phone.tap("添加子账号");
        assertEquals(AddSubAccountActivity.class, phone.current().getClass());
        phone.tap("add_bind_account_btn");
        assertTrue(phone.toasts().contains("姓名不能为空"));
    }

    // J60: the rights and agreements list.
    @Test
    public void theRightsListShowsTheAgreements() {
        Phone phone = myTab().tap("会员权益");
        assertTrue(phone.texts().contains("用户服务协议"));
    }

    // J63: a QR code of the PC site binds the session there; the server's refusal shows the code's message.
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
}
