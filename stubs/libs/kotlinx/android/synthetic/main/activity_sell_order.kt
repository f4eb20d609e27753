// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_sell_order.xml (used by SellingFragment.kt).
package kotlinx.android.synthetic.main.activity_sell_order

import com.lorreto.newfuxiyun.R

val androidx.fragment.app.Fragment.tab_layout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tab_layout)
val androidx.fragment.app.Fragment.view_page: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.view_page)
