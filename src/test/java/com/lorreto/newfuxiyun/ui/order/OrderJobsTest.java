/*
 * Runs the older order screen through Phone: it switches the ViewPager straight to the settlement
 * page, then ticks or taps rows of that page's order list and checks the selection count, the
 * total and which screen opens. Phone.settle is called between a change and reading the views.
 */
package com.lorreto.newfuxiyun.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.testing.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older order management: its orders page, and settling the chosen unsettled orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Test
    public void chosenOrdersAreSettledWithTheirTotal() {
        Phone phone = Phone.launch(OrderActivity.class);
        // The user swipes to the settlement page.
        ((ViewPager) phone.current().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // With nothing ticked, submitting only shows the reminder toast.
        phone.settle().tap("submit");
        assertTrue(phone.toasts().contains("请勾选至少一个订单"));

        // The user ticks the first unsettled order of the settlement page (the order page stays beside it).
        RecyclerView rows = ((View) phone.find("submit").getParent()).findViewById(R.id.order_rv);
        // Only the row's checkbox is clicked; a click on the row itself opens the verification
        // screen, as the next test shows.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_content_checkbox).performClick();
        phone.settle();
        assertEquals("已选1项", ((TextView) phone.find("tv3")).getText().toString());
        // The total is shown with a space after the currency sign.
        assertEquals("￥ 18500", ((TextView) phone.find("tv_total")).getText().toString());
        phone.tap("submit");
        assertEquals(OrderDetailActivity.class, phone.current().getClass());
        assertTrue(phone.texts().containsAll(java.util.List.of("确认订单", "已选1项", "￥ 18500")));
    }

    @Test
    public void anUnsettledOrderAsksForACodeWithACountdown() {
        Phone phone = Phone.launch(OrderActivity.class);
        ((ViewPager) phone.current().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        phone.settle();
        RecyclerView rows = ((View) phone.find("submit").getParent()).findViewById(R.id.order_rv);
        // Clicking the whole row of that unsettled order, not its checkbox, leads to
        // VerificationActivity.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        phone.settle();
        assertEquals(VerificationActivity.class, phone.current().getClass());

        phone.tap("tv_verification");
        assertEquals("10S", ((TextView) phone.find("tv_verification")).getText().toString());
        // The countdown starts at 10S; waiting 11 seconds passes its end, so the label goes back
        // to 获取验证码.
        phone.waitMs(11000);
        assertEquals("获取验证码", ((TextView) phone.find("tv_verification")).getText().toString());
    }
}
