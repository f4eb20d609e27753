/*
 * Checks the e-book screens. Each test borrows ListenJobsTest.answer to fetch an
 * EbookDetailsEntity through HomepageViewModel and launches ReadDetailActivity with it as an
 * extra. It then taps through into EbookReadActivity, back out, or onto a recommendation. The page
 * text is read from tv_content through page(), and the last request StandIn recorded shows what
 * the reader asked for.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.listen.ListenJobsTest;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older portal's e-books: the book's page with its recommendations, then reading it page by page, chapter by chapter. */
@RunWith(RobolectricTestRunner.class)
public class ReadJobsTest {

    static String page(Phone phone) {
        // trim drops surrounding whitespace, so the comparisons see only the page's text.
        return ((TextView) phone.find("tv_content")).getText().toString().trim();
    }

    @Test
    public void aBookIsShownAndReadPageByPage() throws InterruptedException {
        EbookDetailsEntity book = ListenJobsTest.answer(cb -> new HomepageViewModel(RuntimeEnvironment.getApplication())
                .getHomepageListenAndBookDetails("2", 12, "8001", cb));
        Phone phone = Phone.launch(ReadDetailActivity.class, "INTENT_EVENT_KEY_BOOK_DETAILS", book, "conArgsId", "8001");
        assertTrue(phone.texts().contains("示例读本"));
        assertTrue(phone.texts().contains("出版社：示例出版社"));
        assertTrue(phone.texts().contains("推荐读本"));

        phone.tap("read_go");
        assertEquals(EbookReadActivity.class, phone.current().getClass());
        // The reader asks for chapter id 1 with colSize=15 and colNum=40; changing those values in
        // the reader changes this query.
        assertEquals("id=1&colSize=15&colNum=40", StandIn.last("rest/2.0/ebook/content").query);
        assertEquals("第一章 第一页。", page(phone));
        assertTrue(phone.texts().contains("第 1/2 页"));
        // From page 1 of 2, the first tap reaches page 2 of chapter one and the second moves into
        // chapter two, as the next two assertions show.
        phone.tap("read_next_page_ll").tap("read_next_page_ll");
        assertEquals("第二章 第一页。", page(phone));
        assertEquals("第2章   共2章", ((TextView) phone.find("tv_page")).getText().toString());
        // One more tap on chapter two gives the last-chapter toast instead of turning the page.
        assertTrue(phone.tap("read_next_page_ll").toasts().contains("已到达最后一章"));
    }

    // A book whose chapter list is empty still opens, and its page closes.
    @Test
    public void aBookWithoutChaptersOpensAndCloses() throws InterruptedException {
        EbookDetailsEntity book = ListenJobsTest.answer(cb -> new HomepageViewModel(RuntimeEnvironment.getApplication())
                .getHomepageListenAndBookDetails("2", 12, "8001", cb));
        // The chapter list is emptied on the fetched entity before launch; get(0) needs the answer
        // to hold at least one book.
        book.getData().get(0).getChapts().clear();
        Phone phone = Phone.launch(ReadDetailActivity.class, "INTENT_EVENT_KEY_BOOK_DETAILS", book, "conArgsId", "8001");
        assertTrue(phone.texts().contains("示例读本"));
        phone.tap("btn_back");
        // A null current activity after back means the details page finished and no activity is
        // left.
        assertNull(phone.current());
    }

    // A recommended book takes the page's place with its own favourite state.
    @Test
    public void aRecommendedBookShowsItsOwnFavouriteState() throws InterruptedException {
        // The login flag is set before launch, so the page builds with a signed-in user's
        // favourite state.
        SpUtils.getInstance().put("IS_LOGIN", true);
        EbookDetailsEntity book = ListenJobsTest.answer(cb -> new HomepageViewModel(RuntimeEnvironment.getApplication())
                .getHomepageListenAndBookDetails("2", 12, "8001", cb));
        Phone phone = Phone.launch(ReadDetailActivity.class, "INTENT_EVENT_KEY_BOOK_DETAILS", book, "conArgsId", "8001");
        assertTrue(phone.texts().contains("收藏"));
        // The recommendation replaces the book on the same page; its publisher and its favourite
        // text, which differs from the first book's, show that the page loaded the
        // recommendation's own state.
        phone.tap("推荐读本");
        assertTrue(phone.texts().contains("出版社：另一出版社"));
        assertTrue(phone.texts().contains("已收藏"));
    }
}
