// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_all_reaource_order_vip.xml (used by AllVipOrderActivity.kt).
package kotlinx.android.synthetic.main.activity_all_reaource_order_vip

import com.lorreto.newfuxiyun.R

val android.app.Activity.layout_header_back: android.widget.TextView get() = findViewById(R.id.layout_header_back)
val android.app.Activity.recycler_apply_data: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_apply_data)
val android.app.Activity.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.smartRefresh)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
