// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_taking_details.xml (used by WalletTakingDetailsActivity.kt).
package kotlinx.android.synthetic.main.activity_taking_details

import com.lorreto.newfuxiyun.R

/**
 * Each property runs findViewById on every read, where the plugin reads a view cached for the
 * Activity.
 */
val android.app.Activity.applay_perple_tv: android.widget.TextView get() = findViewById(R.id.applay_perple_tv)
val android.app.Activity.layout_header_back: android.widget.TextView get() = findViewById(R.id.layout_header_back)
val android.app.Activity.order_num_tv: android.widget.TextView get() = findViewById(R.id.order_num_tv)
val android.app.Activity.pay_name_tv: android.widget.TextView get() = findViewById(R.id.pay_name_tv)
val android.app.Activity.shoukuan_time_tv: android.widget.TextView get() = findViewById(R.id.shoukuan_time_tv)
val android.app.Activity.taking_amount_tv: android.widget.TextView get() = findViewById(R.id.taking_amount_tv)
val android.app.Activity.title_type_tv: android.widget.TextView get() = findViewById(R.id.title_type_tv)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
val android.app.Activity.walletMoney_tv: android.widget.TextView get() = findViewById(R.id.walletMoney_tv)
