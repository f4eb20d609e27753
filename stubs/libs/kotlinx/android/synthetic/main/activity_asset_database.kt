// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_asset_database.xml (used by AssetDatabaseActivity.kt).
package kotlinx.android.synthetic.main.activity_asset_database

import com.lorreto.newfuxiyun.R

/**
 * Each read calls findViewById again, whereas the plugin keeps found views in a per-Activity
 * cache.
 */
val android.app.Activity.data_asset_tips_ll: android.view.View get() = findViewById(R.id.data_asset_tips_ll)
val android.app.Activity.et_search_content: android.widget.EditText get() = findViewById(R.id.et_search_content)
val android.app.Activity.layout_header_back: android.widget.TextView get() = findViewById(R.id.layout_header_back)
val android.app.Activity.tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tab_layout)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
val android.app.Activity.view_page: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.view_page)
