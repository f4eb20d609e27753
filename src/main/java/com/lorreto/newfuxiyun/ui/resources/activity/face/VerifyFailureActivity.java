package com.lorreto.newfuxiyun.ui.resources.activity.face;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

/**
 * Shown when the face check did not pass: the error code that the check gave ("err_code").
 */
public class VerifyFailureActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_result);
        int errCode = getIntent().getIntExtra("err_code", -1);
        ((TextView) findViewById(R.id.verify_result_tv)).setText("人脸核验未通过（错误码 " + errCode + "）");
        findViewById(R.id.verify_result_btn).setOnClickListener(v -> finish());
    }
}
