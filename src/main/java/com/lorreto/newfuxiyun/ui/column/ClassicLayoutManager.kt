/*
 * Gives RecyclerView a left-to-right horizontal LinearLayoutManager that refuses vertical
 * scrolling, so that only horizontal swipes move the row.
 */
package com.lorreto.newfuxiyun.ui.column

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ClassicLayoutManager internal constructor(context: Context?) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }

}
