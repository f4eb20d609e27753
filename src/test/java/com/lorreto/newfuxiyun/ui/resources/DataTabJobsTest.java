/*
 * Drives the data tab through DataPhone. Each test resets the preference store with a login, then
 * opens the main screen on the tab with id destination_product. It then taps one of the store's
 * entries and checks the activity reached or the toast shown.
 */
package com.lorreto.newfuxiyun.ui.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.ui.resources.activity.DataTradeActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data tab's overview, opened from the main screen's bottom bar (its guide: MainJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class DataTabJobsTest {

    @Test
    public void theTabShowsMyStoreAndOpensItsSale() {
        DataPhone.fresh(true);
        Phone phone = DataPhone.mainTab("destination_product");
        assertTrue(phone.texts().contains("张三的数据小店"));
        phone.tap("数据交易");
        assertEquals(DataTradeActivity.class, phone.current().getClass());
    }

    @Test
    public void theStoreEntriesWantAVerifiedNameAndALogin() {
        DataPhone.fresh(true);
        // Overwriting only the saved login number keeps the login flag on but leaves the account
        // DataPhone's comment describes as verified, so the upload entry stops at a toast.
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13900000000");
        Phone phone = DataPhone.mainTab("destination_product").tap("数据上传");
        assertTrue(phone.toasts().contains("还未实名认证"));

        // With the login flag cleared, mainTab opens a new main screen and the store entry leads
        // to the login screen instead.
        SpUtils.getInstance().put("IS_LOGIN_3", false);
        phone = DataPhone.mainTab("destination_product").tap("数字商店");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }
}
