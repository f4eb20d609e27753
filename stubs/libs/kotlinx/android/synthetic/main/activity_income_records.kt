// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_income_records.xml (used by WalletIncomeDetailsActivity.kt).
package kotlinx.android.synthetic.main.activity_income_records

import com.lorreto.newfuxiyun.R

val android.app.Activity.begin_time: android.widget.TextView get() = findViewById(R.id.begin_time)
val android.app.Activity.end_time: android.widget.TextView get() = findViewById(R.id.end_time)
val android.app.Activity.layout_header_back: android.widget.LinearLayout get() = findViewById(R.id.layout_header_back)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
