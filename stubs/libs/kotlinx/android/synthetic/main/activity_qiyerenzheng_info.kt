// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_qiyerenzheng_info.xml (used by QiYeRenZhengInfoActivity.kt).
package kotlinx.android.synthetic.main.activity_qiyerenzheng_info

import com.lorreto.newfuxiyun.R

/**
 * These getters look the view up with findViewById on every read; the plugin instead caches each
 * view the first time it is found for an Activity.
 */
val android.app.Activity.bn_renzheng_fanhui: android.widget.TextView get() = findViewById(R.id.bn_renzheng_fanhui)
val android.app.Activity.btn_recommit: android.widget.TextView get() = findViewById(R.id.btn_recommit)
val android.app.Activity.btn_to_pay: android.widget.TextView get() = findViewById(R.id.btn_to_pay)
val android.app.Activity.layout_header_back: android.widget.TextView get() = findViewById(R.id.layout_header_back)
val android.app.Activity.layout_qiyerenzheng_examine_failed: android.view.View get() = findViewById(R.id.layout_qiyerenzheng_examine_failed)
val android.app.Activity.layout_qiyerenzheng_examining: android.view.View get() = findViewById(R.id.layout_qiyerenzheng_examining)
val android.app.Activity.layout_qiyerenzheng_info: android.view.View get() = findViewById(R.id.layout_qiyerenzheng_info)
val android.app.Activity.layout_qiyerenzheng_info_complete: android.view.View get() = findViewById(R.id.layout_qiyerenzheng_info_complete)
val android.app.Activity.renzheng_btn: android.widget.ImageView get() = findViewById(R.id.renzheng_btn)
val android.app.Activity.renzheng_liucheng: android.view.View get() = findViewById(R.id.renzheng_liucheng)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
