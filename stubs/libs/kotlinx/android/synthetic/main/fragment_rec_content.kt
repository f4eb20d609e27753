// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout/fragment_rec_content.xml (used by ContentColumnFragment.kt).
package kotlinx.android.synthetic.main.fragment_rec_content

import com.lorreto.newfuxiyun.R

val androidx.fragment.app.Fragment.rv_classic: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_classic)
val androidx.fragment.app.Fragment.rv_classic_content: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_classic_content)
