/*
 * Opens the AI welcome page after the login from AiJobsTest, checks the modeType each mode sends
 * for its suggestions, and that a tapped suggestion opens AIActivity with it as the "question"
 * extra. The search helper goes on to AiDataSearchActivity, where the section chosen sets
 * searchMode, a numbered result opens that section's detail page, and empty or refused answers are
 * checked.
 */
package com.lorreto.newfuxiyun.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The AI welcome page (suggested questions by mode) and the AI data search. */
@RunWith(RobolectricTestRunner.class)
public class AiSearchJobsTest {
    static final String SUGGESTIONS = "ai/questionApi/list";
    static final String SEARCH = "ai/data/search";

    @Before
    public void freshPreferences() {
        // Cleared before each test so no session or flag from an earlier test carries over.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    /** The data search, opened from the welcome page of a logged-in user. */
    static Phone search() {
        // The tips are closed with exit_sure before ai_data_search can be tapped.
        return AiJobsTest.loggedIn().start(AiWelcomeActivity.class.getName()).tap("exit_sure").tap("ai_data_search");
    }

    @Test
    public void theWelcomePageSuggestsQuestionsByModeAndASuggestionIsAskedInTheChat() {
        Phone phone = AiJobsTest.loggedIn().start(AiWelcomeActivity.class.getName()).tap("exit_sure");
        // The first suggestion request uses modeType 0; tapping "社区" sends another with modeType
        // 1.
        assertTrue(StandIn.last(SUGGESTIONS).body.contains("\"modeType\":\"0\""));
        assertTrue(phone.texts().contains("怎样开通我的数字小店？"));
        phone.tap("社区");
        assertTrue(StandIn.last(SUGGESTIONS).body.contains("\"modeType\":\"1\""));
        phone.tap("怎样开通我的数字小店？");
        assertEquals(AIActivity.class, phone.current().getClass());
        // The tapped suggestion is passed as the "question" extra, the one AIActivity asks once
        // ready.
        assertEquals("怎样开通我的数字小店？", phone.current().getIntent().getStringExtra("question"));
    }

    @Test
    public void withNoSessionTheWelcomePageSendsToLogin() {
        Phone phone = Phone.launch(AiWelcomeActivity.class).tap("exit_sure").tap("ai_data_search");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void aContentSearchListsTheFoundTitlesAndATitleOpensItsPage() {
        Phone phone = search();
        assertEquals(AiDataSearchActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("请选择您想要咨询的板块，我将为您查找。"));
        // With no section chosen, the search is sent with searchMode 0 and the 1000 ms wait lets
        // its answer arrive.
        phone.type("input_text", "青花瓷").tap("keyboard_img").waitMs(1000);
        String body = StandIn.last(SEARCH).body;
        assertTrue(body.contains("\"search\":\"青花瓷\""));
        assertTrue(body.contains("\"searchMode\":\"0\""));
        assertTrue(phone.texts().contains("已经为您找到有关青花瓷的数据"));
        // Results are listed as numbered titles, "1." for the first; a content result opens
        // ContentDetailActivity.
        phone.tap("1.示例文物");
        assertEquals(ContentDetailActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("文物时期: 商"));
    }

    @Test
    public void theChosenSectionIsSearchedAndItsResultsOpenThatSectionsPage() {
        Phone phone = search().tap("数据");
        assertTrue(phone.texts().contains("您已选中数据板块，请输入你的问题吧！"));
        phone.type("input_text", "纹样").tap("keyboard_img").waitMs(1000);
        // Choosing "数据" sends searchMode 2, and its result opens AssetsDetailsActivity.
        assertTrue(StandIn.last(SEARCH).body.contains("\"searchMode\":\"2\""));
        phone.tap("1.青花瓷纹样数据集");
        assertEquals(AssetsDetailsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("伏羲数据店"));
    }

    @Test
    public void nothingFoundIsSaidAndARefusedSearchAddsNothing() {
        // An empty pageDataList gives the "很抱歉，未找到" line for the typed word.
        StandIn.answer("POST", SEARCH, 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":{\"pageDataList\":[]}}");
        Phone phone = search().type("input_text", "陶俑").tap("keyboard_img").waitMs(1000);
        assertTrue(phone.texts().contains("很抱歉，未找到有关陶俑的数据"));

        // A refusing resultCode still shows the typed word in the chat, but adds no line after it.
        StandIn.answer("POST", SEARCH, 200, "{\"resultCode\":\"10000001\",\"resultMsg\":\"服务繁忙\",\"data\":null}");
        phone.type("input_text", "铜镜").tap("keyboard_img").waitMs(1000);
        assertTrue(phone.texts().contains("铜镜"));
        assertFalse(phone.texts().contains("很抱歉，未找到有关铜镜的数据"));
    }
}
