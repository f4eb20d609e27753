/*
 * Sends one chat question as a JSON POST that asks for an event stream, then reads the reply line
 * by line on a thread of its own and logs each line; nothing is returned to the caller. The
 * constructor builds the request once, and each startListening call runs it again as a new call.
 */
package com.lorreto.newfuxiyun.ui.nlp;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class ChatWebSocket {

    private final OkHttpClient client = new OkHttpClient();
    private final Request request;

    public ChatWebSocket(String url, String text, String sessionId, boolean stream) {
        // question and sessionId are escaped as JSON string values
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\n" +
                "\"accountId\": \"1\",\n" +
                "\"question\": " + new Gson().toJson(text) + ",\n" +
                "\"sessionId\": " + new Gson().toJson(sessionId) + ",\n" +
                "\"stream\": " + stream + "\n" +
                "}");
        Log.e("会话页面", "askQuestion: " + "{\n" +
                "\"accountId\": \"1\",\n" +
                "\"question\": " + new Gson().toJson(text) + ",\n" +
                "\"sessionId\": " + new Gson().toJson(sessionId) + ",\n" +
                "\"stream\": " + stream + "\n" +
                "}");
        request = new Request.Builder()
                .post(body)
                .url(url)
                .header("Accept", "text/event-stream")
                .header("Content-Type", "application/json")
                .build();
    }

    public void startListening() {
        // execute blocks until the response arrives, which is why it runs on a separate thread.
        new Thread(() -> {
            // try-with-resources closes the response and its body when reading ends or fails.
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status or a missing body ends in the catch block, which only prints
                // the stack trace.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                Log.e("会话页面", "11111111 response" + response);

                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    throw new IOException("Response body is null");
                }
                Log.e("会话页面", "22222 responseBody" + responseBody);
                BufferedSource source = responseBody.source();
                Log.e("会话页面", "3333333 line" + source);
                while (!source.exhausted()) {
                    // readUtf8Line strips the line break, and each line is only logged and then
                    // discarded.
                    String line = source.readUtf8Line();
                    Log.e("会话页面", "44444 line" + line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
