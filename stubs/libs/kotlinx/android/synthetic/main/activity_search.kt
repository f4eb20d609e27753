// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_search.xml (used by SearchActivity.kt).
package kotlinx.android.synthetic.main.activity_search

import com.lorreto.newfuxiyun.R

/**
 * Each read does a fresh findViewById, with no per-Activity cache as in the plugin.
 */
val android.app.Activity.delete_search_his: android.widget.TextView get() = findViewById(R.id.delete_search_his)
val android.app.Activity.mRecycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecycler)
val android.app.Activity.searchRecords_ll: android.view.View get() = findViewById(R.id.searchRecords_ll)
val android.app.Activity.search_result: android.view.View get() = findViewById(R.id.search_result)
val android.app.Activity.search_tips_rl: android.view.View get() = findViewById(R.id.search_tips_rl)
val android.app.Activity.refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
