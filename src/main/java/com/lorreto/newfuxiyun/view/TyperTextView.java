/*
 * Shows a string in a TextView one more character at a time, with a fixed delay between steps, and
 * calls back once the whole string is shown. Each step runs on a new background thread that posts
 * the text to the view, sleeps, then starts the next step's thread.
 */
package com.lorreto.newfuxiyun.view;

import android.widget.TextView;

/**
 * 类介绍 : 打字效果
 */
public class TyperTextView {
    /**
     * The static fields hold the last instance's view, text, delay and length for
     * startTv(charIndex, callBack); each running effect carries its own.
     */
    private static TextView tv;
    private static long time;
    private static String text;
    static int charIndex=0;
    private static int length;
    /**
     * Typing starts at once from the package-wide charIndex, which is 0 unless changed; text must
     * not be null because its length is read.
     */
    public TyperTextView(TextView tv, String text, long time, onStringCallBack callBack){
        this.tv=tv;
        this.text=text;
        this.time=time;
        length = text.length();
        startTv(tv, text, time, text.length(), charIndex, callBack);
    }

    /**
     * Resumes with the values saved by the most recent constructor call; charIndex must be between
     * 0 and that text's length, or substring throws.
     */
    public static void startTv(int charIndex, onStringCallBack callBack){
        startTv(tv, text, time, length, charIndex, callBack);
    }

    private static void startTv(final TextView tv, final String text, final long time,
            final int length, final int charIndex, final onStringCallBack callBack){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 截取前 charIndex 个字符，注意 substring 是左闭右开
                    final String stv = text.substring(0, charIndex);
                    tv.post(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText(stv);
                        }
                    });
                    Thread.sleep(time);
                    final int nextIndex = charIndex + 1;
                    // Indexes run up to length inclusive: typing "ab" from 0 shows "", then "a",
                    // then "ab", and after one more delay calls back with "end" on the background
                    // thread.
                    if (nextIndex <= length) {
                        // 递归调用，直到达到字符串末尾
                        startTv(tv, text, time, length, nextIndex, callBack);
                    } else {
                        // 通知打字结束
                        callBack.onCallBack("end");
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the chain without calling back.
                    e.printStackTrace();
                }
            }
        }).start();
    }
    public interface onStringCallBack {
        String onCallBack(String str);
    }
}
