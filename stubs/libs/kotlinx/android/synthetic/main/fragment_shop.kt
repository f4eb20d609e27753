// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/fragment_shop.xml (used by DataOrderActivity.kt).
package kotlinx.android.synthetic.main.fragment_shop

import com.lorreto.newfuxiyun.R

val android.app.Activity.layout_header_back: android.widget.TextView get() = findViewById(R.id.layout_header_back)
val android.app.Activity.shop_tab: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.shop_tab)
val android.app.Activity.shop_vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.shop_vp)
