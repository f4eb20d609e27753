/*
 * Opens a test layout and loads one remote JPEG into a square image view with Glide. It is used to
 * check how that view displays a downloaded image.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.view.SquareImageView;

public class ImageTest extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_img_test);
        SquareImageView squareImageView=findViewById(R.id.imageView);

        squareImageView.measure(140,140);

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle,
        // so it stops when the activity is destroyed.
        Glide.with(ImageTest.this).load("http://203.0.113.10:51324/res/public-test/2024/09/19/multipart/1034097543560171571.jpg").into(squareImageView);
    }
}
