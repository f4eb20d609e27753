/*
 * Tests how JsonBack turns responses to HttpUtils requests into a (success, body) callback,
 * against the StandIn server. get() sends one GET to PATH and pumps the paused main looper until
 * the callback fires. A 00000000 resultCode passes the body on with true, and the stored token
 * goes out in the fxcloud2_api_token header. Any other resultCode gives false and shows resultMsg
 * as a toast. HTTP 401 ends the login and opens LoginActivity, and a token header in a response
 * replaces the saved token.
 */
package com.lorreto.newfuxiyun.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** What utils/http/JsonBack reports for the app's OkGo requests (utils/http/HttpUtils), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JsonBackTest {
    /**
     * One path is used both for registering answers and for reading back the recorded request.
     */
    private static final String PATH = "commodity/commodity/screenPage";

    /**
     * Boxed, so null means the callback has not run yet. get() waits on exactly that.
     */
    private Boolean success;
    private String json;

    @Before
    public void loggedIn() {
        // Recorded requests and answers from earlier tests are cleared first, so StandIn.last only
        // sees this test's request.
        StandIn.start();
        StandIn.clear();
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        // The token is set here so the success test can find it in the request header.
        SpUtils.getInstance().put("LOGIN_TOKIN_3", "token-1");
    }

    private void get() {
        HttpUtils.getRequestData4get(PATH, (ok, body) -> {
            success = ok;
            json = body;
        });
        // get() waits at most 10 000 ms. Each 20 ms idle runs the main-looper tasks that deliver
        // the callback. If nothing arrives, success stays null, and assertTrue then fails with a
        // NullPointerException when it unboxes.
        long end = System.currentTimeMillis() + 10_000;
        while (success == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void successHandsOnTheBody() {
        String body = "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":{\"time\":3}}";
        StandIn.answer("GET", PATH, 200, body);

        get();

        assertTrue(success);
        assertEquals(body, json);
        assertEquals("token-1", StandIn.last(PATH).header("fxcloud2_api_token"));
    }

    @Test
    public void failureEnvelopeReportsFalseAndShowsItsMessage() {
        String body = "{\"resultCode\":\"10000001\",\"resultMsg\":\"参数错误\"}";
        StandIn.answer("GET", PATH, 200, body);

        get();
        // One more idle lets the toast posted by the failure path show before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(success);
        assertEquals(body, json);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauthorizedReportsTheStatusAndEndsTheSession() {
        StandIn.answer("GET", PATH, 401, "{}");

        get();

        assertFalse(success);
        // On 401 the callback gets the status code as text, not the response body "{}".
        assertEquals("401", json);
        assertFalse(SpUtils.getInstance().getBoolean("IS_LOGIN_3"));
        // The fallback "none" comes back, which shows the token key was removed rather than
        // overwritten.
        assertEquals("none", SpUtils.getInstance().getString("LOGIN_TOKIN_3", "none"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTokenInTheResponseIsSaved() {
        // The response is built by hand, so onSuccess runs directly with no network call, and its
        // only header carries token-2.
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://api.service-one.example:51327/" + PATH).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("fxcloud2_api_token", "token-2").build();

        new JsonBack((ok, body) -> { }).onSuccess("{\"resultCode\":\"00000000\"}", null, response);

        // token-2 has replaced the token-1 stored before the test.
        assertEquals("token-2", SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""));
    }
}
