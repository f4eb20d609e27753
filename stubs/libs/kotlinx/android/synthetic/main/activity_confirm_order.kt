// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_confirm_order.xml (used by ConfirmOrderActivity.kt).
package kotlinx.android.synthetic.main.activity_confirm_order

import com.lorreto.newfuxiyun.R

/**
 * Every property here calls findViewById on each read, whereas the plugin's accessors read from a
 * view cache kept for each Activity, so repeated reads here search the view tree again each time.
 */
val android.app.Activity.apply_type_tips_tv: android.widget.TextView get() = findViewById(R.id.apply_type_tips_tv)
val android.app.Activity.btn_cancel_order: android.widget.TextView get() = findViewById(R.id.btn_cancel_order)
val android.app.Activity.btn_sure_pay_order: android.widget.TextView get() = findViewById(R.id.btn_sure_pay_order)
val android.app.Activity.layout_header_back: android.widget.LinearLayout get() = findViewById(R.id.layout_header_back)
val android.app.Activity.order_create_time_tv: android.widget.TextView get() = findViewById(R.id.order_create_time_tv)
val android.app.Activity.pay_list_ry: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.pay_list_ry)
val android.app.Activity.progress_bar: android.widget.ImageView get() = findViewById(R.id.progress_bar)
val android.app.Activity.rl_order_progress: android.widget.RelativeLayout get() = findViewById(R.id.rl_order_progress)
val android.app.Activity.rl_use_balance_price: android.widget.RelativeLayout get() = findViewById(R.id.rl_use_balance_price)
val android.app.Activity.rl_use_walletbalance: android.widget.RelativeLayout get() = findViewById(R.id.rl_use_walletbalance)
val android.app.Activity.select_balance_tv: android.widget.CheckBox get() = findViewById(R.id.select_balance_tv)
val android.app.Activity.select_walletbalance_tv: android.widget.CheckBox get() = findViewById(R.id.select_walletbalance_tv)
val android.app.Activity.totalPrice_tv: android.widget.TextView get() = findViewById(R.id.totalPrice_tv)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
val android.app.Activity.tv_use_balance: android.widget.TextView get() = findViewById(R.id.tv_use_balance)
val android.app.Activity.tv_use_balance_price: android.widget.TextView get() = findViewById(R.id.tv_use_balance_price)
val android.app.Activity.tv_use_walletbalance: android.widget.TextView get() = findViewById(R.id.tv_use_walletbalance)
val android.app.Activity.tv_use_walletbalance_price: android.widget.TextView get() = findViewById(R.id.tv_use_walletbalance_price)
