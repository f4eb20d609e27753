/*
 * Drives SearchActivity on a Robolectric phone and checks both what it shows and the JSON body of
 * the last request sent to the query path. Each test starts from emptied preferences, so search
 * history saved by one test does not reach the next. Typing into the search box is enough to send
 * a query. The checks then compare the listed titles before and after, so the titles asserted must
 * match what StandIn answers for each keyword.
 */
package com.lorreto.newfuxiyun.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Searching the data assets, with the search history kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * The tests read the last request sent to this path to see which keyword and page went out.
     */
    static final String QUERY = "solr/resource/v1/query";

    @Before
    public void freshPreferences() {
        // Runs before each test and nulls the SpUtils singleton field, so that
        // SpUtils.getInstance, as the tests rely on, starts without the history an earlier test
        // saved.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    @Test
    public void aKeywordSearchesTheAssetsAndNoMatchShowsTheTip() {
        Phone phone = Phone.launch(SearchActivity.class);
        // Before any keyword the screen already lists this asset; the later assertFalse checks
        // that a keyword narrows the results and drops it.
        assertTrue(phone.texts().contains("剪纸图案样本"));

        phone.type("et_search_content", "青花");
        // The keyword goes out as the resourceSearch field of the request JSON, which shows that
        // typing alone sent a search, with no search key pressed.
        assertTrue(StandIn.last(QUERY).body.contains("\"resourceSearch\":\"青花\""));
        assertTrue(phone.texts().contains("青花瓷纹样数据集"));
        assertFalse(phone.texts().contains("剪纸图案样本"));

        phone.type("et_search_content", "无此资产");
        // A keyword with no match must show the empty tip and clear the previous results instead
        // of keeping them.
        assertTrue(phone.texts().contains("暂无搜索结果"));
        assertFalse(phone.texts().contains("青花瓷纹样数据集"));
    }

    @Test
    public void specialCharactersAreRefusedOnceTheUserHasTyped() {
        // The first plain keyword counts as the user having typed, so only the second entry, the
        // one with "@", should raise the toast.
        Phone phone = Phone.launch(SearchActivity.class).type("et_search_content", "青花").type("et_search_content", "青花@");
        assertTrue(phone.toasts().contains("不支持特殊字符"));
        // The last query must not contain "@", which proves the refused text was never sent.
        assertFalse(StandIn.last(QUERY).body.contains("@"));
    }

    @Test
    public void theSearchKeyKeepsTheKeywordWhichTheNextSearchOffersAndTheBinClears() {
        // The trailing "\n" acts as the search key, and that is what saves the keyword to history;
        // back closes the screen so that start opens a fresh one that reads the saved history.
        Phone phone = Phone.launch(SearchActivity.class).type("et_search_content", "青花\n").back();
        phone.start(SearchActivity.class.getName());
        assertTrue(phone.texts().contains("搜索历史"));
        // Tapping the history entry by its text runs the search again with that keyword.
        phone.tap("青花");
        assertTrue(StandIn.last(QUERY).body.contains("\"resourceSearch\":\"青花\""));

        phone.back().start(SearchActivity.class.getName()).tap("delete_search_his");
        assertFalse(phone.texts().contains("搜索历史"));
        // The bin also empties the saved SEARCH_HIS_RECORD preference, not just the history header
        // on screen.
        assertTrue(SpUtils.getInstance().getString("SEARCH_HIS_RECORD", "").isEmpty());
    }

    @Test
    public void aKeywordThatOpensTheSearchKeepsItsResults() {
        // Launching with the keyWord extra searches straight away, without any typing.
        Phone phone = Phone.launch(SearchActivity.class, "keyWord", "青花");
        assertTrue(StandIn.last(QUERY).body.contains("\"resourceSearch\":\"青花\""));
        assertTrue(phone.texts().contains("青花瓷纹样数据集"));
        assertFalse(phone.texts().contains("剪纸图案样本"));
    }

    @Test
    public void pullingUpAddsTheNextPageAndANewKeywordStartsAtTheFirst() {
        // Dragging the list up by 800 pixels asks for the next page; both pages' titles must then
        // be listed together, so the second page is added to the first, not put in its place.
        Phone phone = Phone.launch(SearchActivity.class).type("et_search_content", "窗花").drag("mRecycler", 0, -800);
        assertTrue(phone.texts().containsAll(java.util.List.of("窗花图样第一辑", "窗花图样第二辑")));

        phone.type("et_search_content", "青花");
        // After paging, a new keyword must reset pageIndex to 1.
        assertTrue(StandIn.last(QUERY).body.contains("\"pageIndex\":1"));
    }
}
