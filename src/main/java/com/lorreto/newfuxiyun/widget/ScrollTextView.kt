/*
 * A TextView that always reports itself focused, so behaviour that runs only while focused, such
 * as marquee scrolling of an ellipsized single line, keeps running without real focus.
 */
package com.lorreto.newfuxiyun.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun isFocused(): Boolean {
        return true
    }
}
