/*
 * Serves strings as centered TextViews and remembers one selected index, styling that row with the
 * selected color and size and every other row with the unselected ones. selectPosition moves the
 * selection, redraws only the old and new rows and reports the index; updateItems swaps the list,
 * clamps the selection and redraws everything. The style fields should be set before rows are
 * bound, since changing them triggers no redraw.
 */
package com.lorreto.newfuxiyun.widget

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PickerAdapter(private var items: List<String>,var selectedPosition:Int = 0) :
    RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {


    // 选中与未选中的文字颜色、字号
    var selectedTextColor: Int = Color.RED
    var unselectedTextColor: Int = Color.GRAY
    var selectedTextSize: Float = 24f
    var unselectedTextSize: Float = 16f

    fun selectPosition(position: Int) {
        // Out-of-range positions, including any position when the list is empty, are ignored with
        // no callback.
        if (position in 0 until items.size) {
            val lastSelected = selectedPosition
            selectedPosition = position
            // Both rows are rebound so the old one loses the highlight and the new one gains it;
            // if they are equal, one row is notified twice.
            notifyItemChanged(lastSelected)
            notifyItemChanged(selectedPosition)
            onItemSelectedListener?.invoke(position)
        }
    }

    private var onItemSelectedListener: ((position: Int) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (position: Int) -> Unit) {
        onItemSelectedListener = listener
    }


    fun updateItems(newItems: List<String>, defaultPosition: Int = 0) {
        items = newItems
        // Clamp example: defaultPosition 9 with 3 items gives 2 and -1 gives 0; an empty list
        // keeps 0 though no row exists. No callback fires here.
        selectedPosition = if (newItems.isEmpty()) 0 else defaultPosition.coerceIn(0, newItems.size - 1)
        // A full refresh is needed because the count and any row may have changed.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // Rows span the list's width and take their height from the text, so row height
            // follows the text size.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }
        return PickerViewHolder(textView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        // Highlighting is decided at bind time, which is why selectPosition must notify both
        // affected rows.
        holder.bind(items[position], position == selectedPosition)
    }

    inner class PickerViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(text: String, isSelected: Boolean) {
            textView.text = text
            if (isSelected) {
                textView.setTextColor(selectedTextColor)
                // The textSize property takes the value in sp.
                textView.textSize = selectedTextSize
            } else {
                textView.setTextColor(unselectedTextColor)
                textView.textSize = unselectedTextSize
            }
        }
    }
}
