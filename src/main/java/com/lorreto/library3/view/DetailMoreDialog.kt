/*
 * Shows a dialog with a title and body text whose background depends on a source tag, and places
 * it relative to an anchor view. `init` inflates the layout, fills the text, picks the background
 * and wires one clickable area to the listener's single callback. `show(view)` then sets the
 * window's position and gravity from that view before displaying it.
 */
package com.lorreto.library3.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorreto.newfuxiyun.R
import kotlin.text.equals

class DetailMoreDialog (context: Context) : Dialog(context, R.style.center_Dialog) {


    /**
     * `contentTitle`, `text` and `source` may be null, and the default `dim` of 0.3 lightly
     * darkens the background.
     */
    fun init(contentTitle:String?,text: String?,source:String?, listener: DialogOnClickListener, dim: Float = 0.3F): DetailMoreDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_detail_exit)
        val dialogTitle = findViewById<LinearLayout>(R.id.dialog_ll)
        val dialogonClick = findViewById<LinearLayout>(R.id.yiyue)
        val dialogimage = findViewById<ImageView>(R.id.voiceIntro)
        val dialogcontentTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val dialogtext = findViewById<TextView>(R.id.tv_dialog_content)

        // Kotlin's `equals` on a nullable `String` is null-safe. A null `source` gives false and
        // takes the color branch, and only an exact, case-sensitive "morescreen" gets the image
        // background.
        if (source.equals("morescreen")) {
            dialogTitle.setBackgroundResource(R.mipmap.details_dialog_bg)
        } else {
            dialogTitle.setBackgroundResource(R.color.video_intro_bg)
        }
        dialogcontentTitle.text =contentTitle
        dialogtext.text =text
        dialogonClick.setOnClickListener {
            listener.cancelOnclick(this)
        }
        return this
    }
    fun show(view: View) {
        val wlp = window?.attributes

        // With TOP|CENTER_HORIZONTAL gravity, x offsets from the horizontal center and y from the
        // top. For example, a view left of 200px and sm_50 resolving to 50px gives x = 150.
        // `getLeft` and `getTop` are relative to the view's parent.
        wlp?.x = view.getLeft() - context.resources.getDimension(R.dimen.sm_50).toInt()
        wlp?.y = view.getTop() - context.resources.getDimension(R.dimen.sm_10).toInt()
        wlp?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        // The position and gravity are written before `super.show()` so the window opens at that
        // spot.
        super.show()
    }
    interface DialogOnClickListener {
        fun cancelOnclick(dialog: DetailMoreDialog)
    }
}
