/*
 * Runs a verification-code screen. Tapping the code label starts a countdown shown in seconds and
 * blocks further taps until it ends. When the countdown ends, the label reverts to its request
 * text and accepts taps again. A text watcher on MobileVerifyView shows the hint until six
 * characters are entered. The header back area closes the screen.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

public class VerificationActivity extends AppCompatActivity {
    private LinearLayout layout_header_back;
    private TextView tv_header_title, hint, tv_verification;
    private MobileVerifyView verifyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        layout_header_back = findViewById(R.id.layout_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        hint = findViewById(R.id.hint);
        verifyView = findViewById(R.id.verify);
        tv_verification = findViewById(R.id.tv_verification);
        tv_header_title.setText("结算详情");
        // A span of 10900 ms with 1000 ms ticks. Tick values are divided down to whole seconds, so
        // the first tick, near 10900 ms, reads 10S and later ticks count down from there.
        countDownTimer = new CountDownTimer(10900, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_verification.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                tv_verification.setBackgroundResource(R.drawable.bg_text);
                tv_verification.setTextColor(getResources().getColor(R.color.white));
                tv_verification.setText("获取验证码");
                // Reopens the label to taps after the countdown.
                isPost_verification = false;
            }

        };

        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPost_verification) {
                    // block further taps until the countdown finishes
                    isPost_verification = true;
                    countDownTimer.start();

                }
            }
        });
        verifyView.setTextWatcher(new MobileVerifyView.MobileTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                Log.i("TTTA", "text:" + text);
                // Lengths 0 to 5 show the hint and exactly 6 hides it. Longer text leaves the hint
                // as it was.
                if (text.length() <= 5) {
                    hint.setVisibility(View.VISIBLE);
                } else if (text.length() == 6) {
                    hint.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * Created in onCreate and cleared in onDestroy.
     */
    CountDownTimer countDownTimer;
    private boolean isPost_verification;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views after the activity is destroyed.
        countDownTimer.cancel();
        countDownTimer = null;
    }
}
