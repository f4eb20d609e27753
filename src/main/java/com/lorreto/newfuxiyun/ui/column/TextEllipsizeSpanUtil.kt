package com.lorreto.newfuxiyun.ui.column

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Folds a long text to its first lines with "…" and a tappable end text (such as "全文", the full
 * text) behind it; a tap on the end text shows the whole text.
 */
object TextEllipsizeSpanUtil {

    private const val MAX_LINES = 3

    fun setTextEndTextSpan(textView: TextView, text: String, endText: String) {
        textView.text = text
        textView.post {
            val layout = textView.layout ?: return@post
            if (layout.lineCount <= MAX_LINES) {
                return@post
            }
            val end = (layout.getLineEnd(MAX_LINES - 1) - endText.length - 2).coerceAtLeast(0)
            val folded = SpannableStringBuilder(text.substring(0, end)).append("…")
            val start = folded.length
            folded.append(endText)
            folded.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    textView.text = text
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3F7FD6")
                }
            }, start, folded.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = folded
        }
    }
}
