/*
 * Screen that only inflates the activity_listen2 layout when created, with no data loading,
 * listeners or other lifecycle handling.
 */
package com.lorreto.newfuxiyun.ui.listen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

public class ListenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen2);

    }

}
