// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_learn_more.xml (used by LearnMoreActivity.kt).
package kotlinx.android.synthetic.main.activity_learn_more

import com.lorreto.newfuxiyun.R

val android.app.Activity.layout_header_back: android.widget.TextView get() = findViewById(R.id.layout_header_back)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
