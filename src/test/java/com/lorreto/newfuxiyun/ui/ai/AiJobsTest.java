/*
 * Reaches the AI assistant by chaining static helpers: loggedIn signs in on LoginActivity with a
 * phone number and code, assistant then opens MainActivity, accepts the privacy terms and taps the
 * bubble twice, and asked dismisses the tips, sends a question and waits 3 s for the streamed
 * answer. Answers to a question are server-sent events built with sse; StandIn.answer sets what a
 * path returns, and StandIn.last and StandIn.requests read back what was sent. The ordering tests
 * go from AIOrderAndRecordsActivity to AiComfirmOrderActivity, check how much of the price the
 * createOrder body puts on the wallet, and whether WXPayEntryActivity opens for the rest.
 * AiSearchJobsTest reuses loggedIn.
 */
package com.lorreto.newfuxiyun.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.bean.Msg;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.MainActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Asking the AI assistant (the streamed answer), and buying a Q&A package with the wallet or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {
    /**
     * Paths whose recorded requests the tests read back; QUESTION is also the path whose streamed
     * answer is replaced.
     */
    static final String QUESTION = "ai/ai/v3/question";
    static final String CREATE_ORDER = "ai/order/createOrder";

    @Before
    public void freshPreferences() {
        // SpUtils keeps the preferences of the Application it first met; each test has a new one.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    /** Logs the made-up account in on the login screen. */
    static Phone loggedIn() {
        // verify_login_btn is tapped first to reach the code form, and checkBox_http before the
        // fields are filled; the number typed here is the userId later seen in the question body.
        return Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("checkBox_http")
                .type("et_phone_number", "13800000000").type("et_verify", "123456").tap("bn_login");
    }

    /** The AI assistant, opened by the main screen's bubble (its first tap shows its message) once the privacy terms are agreed to. */
    static Phone assistant() {
        // The consent dialog shows because each test starts with cleared preferences; the bubble's
        // second tap is the one that opens the assistant.
        return loggedIn().start(MainActivity.class.getName()).tap("同意并使用").tap("floading_rl").tap("floading_rl");
    }

    /** The assistant past its first-visit tips, an answer streamed for {@code question}. */
    static Phone asked(String question) {
        // exit_sure closes the first-visit tips, keyboard_img_ll sends, and the 3000 ms wait lets
        // the stream finish before anything is read.
        return assistant().tap("exit_sure").type("input_text", question).tap("keyboard_img_ll").waitMs(3000);
    }

    static String sse(String... lines) {
        // Each event line ends in a newline, the last one too: sse("a", "b") gives "a\nb\n".
        return String.join("\n", lines) + "\n";
    }

    @Test
    public void aQuestionIsSentWithTheSessionAndItsAnswerStreamsIntoTheChat() {
        Phone phone = assistant();
        assertEquals(AIActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("什么是数字文化资产？"));
        // Sending with an empty input shows a toast and sends no request.
        phone.tap("exit_sure").tap("keyboard_img_ll");
        assertTrue(phone.toasts().contains("发送内容不能为空"));
        assertNull(StandIn.last(QUESTION));

        phone.type("input_text", "青花瓷是什么？").tap("keyboard_img_ll").waitMs(3000);
        StandIn.Request sent = StandIn.last(QUESTION);
        assertTrue(sent.body.contains("\"question\":\"青花瓷是什么？\""));
        assertTrue(sent.body.contains("\"userId\":\"13800000000\""));
        // The request carries the saved LOGIN_TOKIN_3 as its token header and asks for an event
        // stream.
        assertEquals(SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""), sent.header("fxcloud2_api_token"));
        assertEquals("text/event-stream", sent.header("Accept"));
        assertTrue(phone.texts().contains("青花瓷是什么？"));
        // The shown answer is "正在思考……" followed by the streamed text.
        assertTrue(phone.texts().contains("正在思考……你好，这是示例回答。\n更多内容请看 https://work.example.com/help"));
        assertTrue(phone.texts().contains("重新生成"));
    }

    /** The streamed answer changes the shown chat on the UI thread only, not under it while it is busy. */
    @Test
    public void theAnswerChangesTheChatOnTheUiThreadOnly() throws Exception {
        Phone phone = assistant().tap("exit_sure").type("input_text", "青花瓷是什么？");
        // msgList is read before sending, so the assertion sees the same list the activity keeps.
        java.util.List<?> chat = ReflectionHelpers.getField(phone.current(), "msgList");
        // performClick and Thread.sleep do not run the main looper as Phone.tap and waitMs would,
        // so a chat change posted to the UI thread has not happened yet and the last message is
        // still the placeholder.
        phone.find("keyboard_img_ll").performClick();
        Thread.sleep(3000);
        assertNotNull(StandIn.last(QUESTION));
        assertEquals("正在输入请稍后.......", ((Msg) chat.get(chat.size() - 1)).getContent());
    }

    /** The hand-off to a person, tapped while an answer streams, waits for it as a typed question does. */
    @Test
    public void theHandOffWaitsForTheAnswerThatStreams() {
        Phone phone = assistant().tap("exit_sure").type("input_text", "青花瓷是什么？");
        phone.find("keyboard_img_ll").performClick();
        // The hand-off is clicked right after sending, while the answer still streams; only one
        // question is sent and the waiting toast shows.
        phone.find("change_personal_ll").performClick();
        phone.waitMs(3000);
        assertEquals(1, StandIn.requests(QUESTION).size());
        assertTrue(phone.toasts().contains("请等待机器人回答结束，再发起提问"));
    }

    @Test
    public void aSuggestionListThatFailsTakesTheProgressAwayAndSaysSo() {
        // With a 500 for the suggestion list, the progress view is gone and the error toast shows.
        StandIn.answer("POST", "ai/questionApi/list", 500, "{}");
        Phone phone = Phone.launch(AIActivity.class);
        assertNull(phone.findOrNull("ll_progress"));
        assertTrue(phone.toasts().contains("接口访问异常"));
    }

    @Test
    public void aQuestionPassedInIsAskedOnceTheChatIsReady() {
        // A "question" extra is asked after the tips are closed, then appears in the chat with its
        // answer.
        Phone phone = loggedIn().start(AIActivity.class.getName(), "question", "怎样开通我的数字小店？").tap("exit_sure").waitMs(3000);
        assertTrue(StandIn.last(QUESTION).body.contains("\"question\":\"怎样开通我的数字小店？\""));
        assertTrue(phone.texts().contains("怎样开通我的数字小店？"));
        assertTrue(phone.texts().contains("正在思考……你好，这是示例回答。\n更多内容请看 https://work.example.com/help"));
    }

    @Test
    public void aLinkInTheAnswerIsTappableAndAnAnswerAskingToOrderOpensThePackages() {
        // Two events: a text with a link, then one with code 00000002 and data "msg-7".
        StandIn.answer("POST", QUESTION, 200, sse(
                "data:{\"resultCode\":\"00000000\",\"data\":\"请看 https://work.example.com/help\"}",
                "data:{\"resultCode\":\"00000002\",\"data\":\"msg-7\"}"));
        Phone phone = asked("帮助在哪里？");
        TextView answer = (TextView) phone.find("请看 https://work.example.com/help");
        // The answer has exactly one clickable span, and it covers only the address, not "请看 ".
        ClickableSpan[] links = ((Spanned) answer.getText()).getSpans(0, answer.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://work.example.com/help", answer.getText().subSequence(
                ((Spanned) answer.getText()).getSpanStart(links[0]), ((Spanned) answer.getText()).getSpanEnd(links[0])).toString());

        // An answer asking to order becomes a tappable text that opens the packages screen.
        StandIn.answer("POST", QUESTION, 200, sse("data:{\"resultCode\":\"00000000\",\"data\":\"今日次数已用完，如有需要请订购\"}"));
        phone.type("input_text", "再问一个").tap("keyboard_img_ll").waitMs(3000).tap("今日次数已用完，如有需要请订购");
        assertEquals(AIOrderAndRecordsActivity.class, phone.current().getClass());
    }

    @Test
    public void anAnswerCanBeReportedButNotWithAnEmptyReason() {
        Phone phone = asked("青花瓷是什么？");
        // Counts up from 1 while "举报#n+1" exists, so last is the newest answer's report button:
        // with "举报#2" present and no "举报#3", last is 2.
        int last = 1;
        while (phone.findOrNull("举报#" + (last + 1)) != null) last++;
        phone.tap("举报#" + last).tap("commit_btn");
        // Committing an empty reason shows a toast; the request checked next comes only after a
        // reason is typed.
        assertTrue(phone.toasts().contains("输入内容不能为空"));
        phone.type("content_edit", "回答有误").tap("commit_btn");
        String body = StandIn.last("ai/report/initiate").body;
        // The report body is written with a space after each colon, unlike the question body, so
        // these substrings keep it.
        assertTrue(body.contains("\"askId\": \"msg-0001\""));
        assertTrue(body.contains("\"title\": \"回答有误\""));
        assertTrue(phone.toasts().contains("提交成功"));
    }

    @Test
    public void withNoSessionTheQuestionIsNotSentAndTheLoginScreenOpens() {
        // Without a session the question stays unsent, a toast asks to log in, and LoginActivity
        // opens.
        Phone phone = Phone.launch(AIActivity.class).tap("exit_sure").type("input_text", "你好").tap("keyboard_img_ll");
        assertTrue(phone.toasts().contains("请先登录天枢平台！"));
        assertNull(StandIn.last(QUESTION));
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    /** A question that was never sent (no session) can still be stopped, and offers to ask again. */
    @Test
    public void stoppingAQuestionThatWasNeverSentEndsIt() {
        // Back then a 1500 ms wait, before "停止生成" is tapped on the unsent question; the assistant
        // stays and offers "重新生成".
        Phone phone = Phone.launch(AIActivity.class).tap("exit_sure").type("input_text", "你好").tap("keyboard_img_ll")
                .back().waitMs(1500).tap("停止生成");
        assertEquals(AIActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("重新生成"));
    }

    @Test
    public void theWalletPaysPartOfAPackageAndWeChatIsAskedForTheRestWhichStaysUnpaid() {
        Phone phone = assistant().tap("exit_sure").tap("ai_tips_tv");
        assertEquals(AIOrderAndRecordsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("订单编号：AI20240101001"));

        // The annual package costs 298: the wallet's 128.5 plus the 169.5 left to pay.
        phone.tap("年度问答包").tap("ai_order_tv");
        assertTrue(phone.texts().contains("使用钱包余额128.5元"));
        assertTrue(phone.texts().contains("169.5"));
        phone.tap("tv_confirm_pay").tap("使用");
        String body = StandIn.last(CREATE_ORDER).body;
        assertTrue(body.contains("\"packageId\": \"pkg-2\""));
        // The order body carries the wallet share, and WXPayEntryActivity opens with the "AI订购" id
        // and the server's prepay data for the rest.
        assertTrue(body.contains("\"walletPay\": \"128.5\""));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        assertEquals("AI订购", phone.current().getIntent().getStringExtra("id"));
        CommonResultDataList.DataBean pay = (CommonResultDataList.DataBean) phone.current().getIntent().getSerializableExtra("ai_wx_order_content");
        assertEquals("wx-prepay-ai-1", pay.getPrepayId());
        // No success toast shows, as the WeChat payment never completes.
        assertFalse(phone.toasts().contains("支付成功"));
    }

    @Test
    public void aPackageTheWalletCoversIsOrderedWithoutPaying() {
        // The default package costs 30.0, all covered by the wallet, so 0.0 is left to pay.
        Phone phone = assistant().start(AIOrderAndRecordsActivity.class.getName()).tap("ai_order_tv");
        assertTrue(phone.texts().contains("0.0"));
        phone.tap("tv_confirm_pay").tap("使用");
        assertTrue(StandIn.last(CREATE_ORDER).body.contains("\"walletPay\": \"30.0\""));
        // With nothing left to pay, the order ends with a toast and the records screen comes back.
        assertTrue(phone.toasts().contains("订购成功"));
        assertEquals(AIOrderAndRecordsActivity.class, phone.current().getClass());
    }

    @Test
    public void withoutTheWalletTheWholePriceGoesToTheServerWhoseRefusalIsShown() {
        StandIn.answer("POST", CREATE_ORDER, 200, "{\"resultCode\":\"10000001\",\"resultMsg\":\"套餐已下架\",\"data\":null}");
        Phone phone = assistant().start(AIOrderAndRecordsActivity.class.getName()).tap("ai_order_tv")
                .tap("select_ai_walletbalance_tv");
        assertTrue(phone.texts().contains("30.0"));
        phone.tap("tv_confirm_pay");
        assertFalse(StandIn.last(CREATE_ORDER).body.contains("walletPay"));
        // The server's resultMsg is shown as the toast and the confirm screen stays open.
        assertTrue(phone.toasts().contains("套餐已下架"));
        assertEquals(AiComfirmOrderActivity.class, phone.current().getClass());
    }

    @Test
    public void noPackagesOnSaleLeaveTheOrderScreenUp() {
        // An empty package list leaves the order screen up with the order records still shown.
        StandIn.answer("GET", "ai/package/orderPackage", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":[]}");
        Phone phone = assistant().start(AIOrderAndRecordsActivity.class.getName());
        assertEquals(AIOrderAndRecordsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("订单编号：AI20240101001"));
    }

    @Test
    public void noOrderRecordsShowTheTip() {
        // With no records the tip shows in place of the order list.
        StandIn.answer("POST", "ai/order/authList", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":[]}");
        Phone phone = assistant().start(AIOrderAndRecordsActivity.class.getName());
        assertTrue(phone.texts().contains("暂无订购记录"));
        assertFalse(phone.texts().contains("订单编号：AI20240101001"));
    }
}
