// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/fragment_assets.xml (used by ShowMoreAssetsActivity.kt).
package kotlinx.android.synthetic.main.fragment_assets

import com.lorreto.newfuxiyun.R

val android.app.Activity.common_recy: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.common_recy)
