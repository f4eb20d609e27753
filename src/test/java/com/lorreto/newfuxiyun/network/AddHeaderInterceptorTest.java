/*
 * Checks that requests sent through the app's shared Retrofit client carry the saved login as
 * headers, and that a 401 answer clears that login and opens the login screen. Each test first
 * stores a logged-in state in SpUtils, then sends a bare POST through the client's call factory to
 * StandIn, and reads back what StandIn received or what the app stored and started.
 */
package com.lorreto.newfuxiyun.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.RequestBody;

/** The Retrofit client of network/ (HttpUtils.retrofit) with its AddHeaderInterceptor, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddHeaderInterceptorTest {

    @Before
    public void loggedIn() {
        StandIn.start();
        StandIn.clear();
        // These three keys are the values that the header checks and the 401 test read back.
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3", "token-1");
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000001");
    }

    private static void post(String path) throws Exception {
        // The body has zero bytes and no media type, so only the headers the client adds are under
        // test.
        Request request = new Request.Builder().url("http://api.service.example:51317/" + path)
                .post(RequestBody.create(new byte[0], null)).build();
        // Going through callFactory() makes the app client's interceptors run; close() releases
        // the response without reading its body.
        HttpUtils.INSTANCE.getRetrofit().callFactory().newCall(request).execute().close();
    }

    @Test
    public void requestsCarryTheSavedLogin() throws Exception {
        post("api/setup/nav");

        StandIn.Request sent = StandIn.last("api/setup/nav");
        // Each header matches what loggedIn() stored: the token, then the phone number sent as
        // accountId; prodCode is a fixed value.
        assertEquals("token-1", sent.header("fxcloud2_api_token"));
        assertEquals("13800000001", sent.header("accountId"));
        assertEquals("fxcloud2.0", sent.header("prodCode"));
    }

    @Test
    public void unauthorizedEndsTheSessionAndOpensLogin() throws Exception {
        StandIn.answer(null, "api/setup/nav", 401, "{}");

        post("api/setup/nav");

        // After the 401 the token key is gone, so the default "none" comes back, while the phone
        // key holds an empty string instead of being removed.
        assertFalse(SpUtils.getInstance().getBoolean("IS_LOGIN_3"));
        assertEquals("none", SpUtils.getInstance().getString("LOGIN_TOKIN_3", "none"));
        assertEquals("", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "none"));
        // The screen the interceptor opens is checked through Robolectric's record of started
        // activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
