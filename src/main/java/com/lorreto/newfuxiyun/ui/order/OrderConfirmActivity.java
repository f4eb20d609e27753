/*
 * Shows the settlement detail screen; it only sets the header title and closes when the header
 * back area is tapped.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

public class OrderConfirmActivity extends AppCompatActivity {
    private LinearLayout layout_header_back;
    TextView tv_header_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comfirm);
        layout_header_back = (LinearLayout)findViewById(R.id.layout_header_back);
        tv_header_title = (TextView)findViewById(R.id.tv_header_title);
        tv_header_title.setText("结算详情");
        // The header back area finishes this activity and returns to the screen that started it.
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
