package com.lorreto.newfuxiyun.ui.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.ui.resources.activity.DataTradeActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data tab (J33) with its first-use guide (J78), opened from the main screen's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class DataTabJobsTest {

    @Test
    public void theTabShowsMyStoreAfterAGuideThatComesOnce() {
        DataPhone.fresh(true);
        Phone phone = DataPhone.mainTab("destination_product");
        assertTrue(phone.texts().contains("高级功能介绍"));
        phone.tap("跳过");
        assertFalse(phone.texts().contains("高级功能介绍"));
        assertTrue(phone.texts().contains("张三的数据小店"));

        phone.tap("destination_shop_cart").tap("destination_product");
        assertFalse(phone.texts().contains("高级功能介绍"));
        phone.tap("数据交易");
        assertEquals(DataTradeActivity.class, phone.current().getClass());
    }

    @Test
    public void theStoreEntriesWantAVerifiedNameAndALogin() {
        DataPhone.fresh(true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13900000000");
        Phone phone = DataPhone.mainTab("destination_product").tap("跳过").tap("数据上传");
        assertTrue(phone.toasts().contains("还未实名认证"));

        SpUtils.getInstance().put("IS_LOGIN_3", false);
        phone = DataPhone.mainTab("destination_product").tap("数字商店");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }
}
