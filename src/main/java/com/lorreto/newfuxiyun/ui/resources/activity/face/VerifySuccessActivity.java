package com.lorreto.newfuxiyun.ui.resources.activity.face;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

/**
 * Shown when the face check has passed (the form is sent on by BaseFragment); back to it with the button.
 */
public class VerifySuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_result);
        ((TextView) findViewById(R.id.verify_result_tv)).setText("人脸核验通过");
        findViewById(R.id.verify_result_btn).setOnClickListener(v -> finish());
    }
}
