// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/activity_shopping_cart.xml (used by ShoppingCartActivity.kt).
package kotlinx.android.synthetic.main.activity_shopping_cart

import com.lorreto.newfuxiyun.R

/**
 * Unlike the plugin, which caches each found view per Activity, every read here runs findViewById
 * again.
 */
val android.app.Activity.deleteShop: android.widget.TextView get() = findViewById(R.id.deleteShop)
val android.app.Activity.detail_edit_text: android.widget.TextView get() = findViewById(R.id.detail_edit_text)
val android.app.Activity.gotoPay: android.widget.TextView get() = findViewById(R.id.gotoPay)
val android.app.Activity.iv_header_back: android.view.View get() = findViewById(R.id.iv_header_back)
val android.app.Activity.recycler_shopping_data: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_shopping_data)
val android.app.Activity.selectAllStore: android.widget.TextView get() = findViewById(R.id.selectAllStore)
val android.app.Activity.tvSelectNum: android.widget.TextView get() = findViewById(R.id.tvSelectNum)
val android.app.Activity.tvSettlement: android.view.View get() = findViewById(R.id.tvSettlement)
val android.app.Activity.tv_header_title: android.widget.TextView get() = findViewById(R.id.tv_header_title)
val android.app.Activity.tv_total: android.widget.TextView get() = findViewById(R.id.tv_total)
