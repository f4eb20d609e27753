/*
 * Shows the settlement detail screen: it sets the header title and closes the activity when the
 * header back area is tapped.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

public class SettlementDetailActivity extends AppCompatActivity {

  private LinearLayout layout_header_back;
  private TextView tv_header_title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settlement_detail);
    layout_header_back = findViewById(R.id.layout_header_back);
    tv_header_title = findViewById(R.id.tv_header_title);
    tv_header_title.setText("结算详情");

    // Finishing returns to whatever screen started this one.
    layout_header_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

  }
}
