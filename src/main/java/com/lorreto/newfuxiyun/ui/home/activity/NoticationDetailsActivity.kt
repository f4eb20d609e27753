/*
 * Shows one notice in full from values passed in the launching intent: title, image address,
 * content and time. The image view is shown or hidden depending on whether an address arrived, and
 * the image is fetched with Glide. The text views are filled last. Tapping the back area finishes
 * the activity.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R

/**
 *站内信详情
 */
class NoticationDetailsActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notication_details)
        findViewById<TextView>(R.id.tv_header_title).text = "站内通知"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        val intent = intent
        val title = intent.getStringExtra("title")
        val imageUrl = intent.getStringExtra("imageUrl")
        // Extras the caller did not put come back null, and a null content leaves newcontent null
        // as well through the safe call.
        val content = intent.getStringExtra("content")
        val time = intent.getStringExtra("time")
        // Each paragraph opening tag becomes four spaces, giving an indent in plain text; other
        // markup is left as it is.
        var newcontent = content?.replace("<p>", "    ")
               if (imageUrl != null) {
                   // A non-null but empty address leaves the view's visibility unchanged, and the
                   // load below still runs for it.
                   if (imageUrl.length>0){
                       findViewById<ImageView>(R.id.notify_image).visibility=View.VISIBLE
                   }
                   // The address is appended to a fixed server path; if loading fails, the
                   // placeholder mipmap is shown instead.
                   Glide.with(this)
                       .load("http://media.example:51324/res/" + imageUrl).error(R.mipmap.zhanwei)
                       .into(findViewById<ImageView>(R.id.notify_image))
               }else{
                   // With no address, the image view is removed from layout so it takes no space.
                   findViewById<ImageView>(R.id.notify_image).visibility=View.GONE
               }
        findViewById<TextView>(R.id.notify_title).text = title
        findViewById<TextView>(R.id.notify_time).text = time
        findViewById<TextView>(R.id.notify_content).text = newcontent
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> { // 返回
                finish()
            }

        }
    }
}
