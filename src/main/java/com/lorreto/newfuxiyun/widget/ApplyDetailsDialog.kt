/*
 * Shows a message dialog whose title, text and buttons depend on the title string passed to init.
 * The three failure titles show only a close button and prefix the details with a reason label.
 * The download notice shows cancel and a download button. Any unknown title hides the title view
 * and shows just the details. Clicks and dismissal go to a DialogOnClickListener. For the download
 * notice outside 10:00 to 16:00, the download button is greyed and its click is swallowed through
 * the fei flag.
 */
package com.lorreto.newfuxiyun.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorreto.newfuxiyun.R
import org.jetbrains.anko.textColor
import java.util.Calendar

class ApplyDetailsDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    /**
     * Set true only in the download-notice branch when the current time is outside the window.
     * While it is true, the sure button no longer reaches the listener.
     */
    var fei = false
    /**
     * Call this before show, since it sets the content view and looks up the child views. It
     * returns this for chaining. The default dim of 0 means the background behind the dialog is
     * not darkened.
     */
    fun init(
        title: String,
        details: String,
        listener: DialogOnClickListener,
        dim: Float = 0f
    ): ApplyDetailsDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.layout_failed_dialog)
        val icon: ImageView = findViewById(R.id.dialog_failed_icon)
        val dialogTitleTv: TextView = findViewById(R.id.dialog_title_tv)
        val messageTv: TextView = findViewById(R.id.failed_tv)
        val cancelBtn: TextView = findViewById(R.id.dialog_cancel_btn)
        val sureBtn: TextView = findViewById(R.id.dialog_sure_btn)
        val closeBtn: TextView = findViewById(R.id.dialog_close_btn)

        // Titles are matched exactly. The three failure titles share one setup and leave the icon
        // with its layout visibility. 申请失败 instead forces the icon and title visible and shows the
        // details without the reason prefix.
        when (title) {
            "定价失败" -> {
                dialogTitleTv.text = title
                cancelBtn.visibility = View.GONE
                sureBtn.visibility = View.GONE
                closeBtn.visibility = View.VISIBLE
                messageTv.text =
                    "失败原因：$details"
            }

            "审核失败" -> {
                dialogTitleTv.text = title
                cancelBtn.visibility = View.GONE
                sureBtn.visibility = View.GONE
                closeBtn.visibility = View.VISIBLE
                messageTv.text =
                    "失败原因：$details"
            }

            "撤销失败" -> {
                dialogTitleTv.text = title
                cancelBtn.visibility = View.GONE
                sureBtn.visibility = View.GONE
                closeBtn.visibility = View.VISIBLE
                messageTv.text =
                    "失败原因：$details"
            }

            "下载须知" -> {
                dialogTitleTv.text = title
                cancelBtn.visibility = View.VISIBLE
                sureBtn.visibility = View.VISIBLE
                closeBtn.visibility = View.GONE
                icon.visibility = View.GONE
                sureBtn.setText("下载")
                messageTv.text =
                    details
                // Example: at 9:59 or 16:01 the check returns false, so the button gets the grey
                // colour and background and clicks are ignored. At 13:00 it keeps its layout look.
                if (!isTimeBetween10AMAnd4PM()) {
                    fei = true
                    sureBtn.textColor = context.resources.getColor(R.color.bg_3)
                    sureBtn.setBackgroundResource(R.drawable.black_checked_bg_4)
                }
            }

            "申请失败" -> {
                icon.visibility = View.VISIBLE
                dialogTitleTv.visibility = View.VISIBLE
                cancelBtn.visibility = View.GONE
                sureBtn.visibility = View.GONE
                closeBtn.visibility = View.VISIBLE
                messageTv.text = details
                dialogTitleTv.text =
                    title
            }

            else -> {
                dialogTitleTv.visibility = View.GONE
                messageTv.text = details
            }
        }
        cancelBtn.setOnClickListener {
            listener.cancelOnclick(this@ApplyDetailsDialog)
        }
        closeBtn.setOnClickListener {
            listener.closeOnclick(this@ApplyDetailsDialog)
        }
        sureBtn.setOnClickListener {
            if (!fei) {
                listener.sureOnclick(this@ApplyDetailsDialog)
            }

        }
        // Runs on every dismissal, so a button handler that dismisses the dialog also leads to
        // onDismiss.
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    interface DialogOnClickListener {
        fun cancelOnclick(applyDetailsDialog: ApplyDetailsDialog)
        fun closeOnclick(applyDetailsDialog: ApplyDetailsDialog)
        fun sureOnclick(applyDetailsDialog: ApplyDetailsDialog)
        fun onDismiss()
    }

    /**
     * 判断当前时间是否在今天的上午十点到下午四点之间
     * @return true 如果在上午十点到下午四点之间，否则返回 false
     */
    fun isTimeBetween10AMAnd4PM(): Boolean {
        // Both bounds are clones of the current time with the hour replaced and the smaller fields
        // zeroed, so they fall on the same day in the default time zone. Both ends are inclusive,
        // so exactly 16:00:00.000 still counts as inside.
        val currentTime = Calendar.getInstance()

        val startTime = currentTime.clone() as Calendar
        startTime.set(Calendar.HOUR_OF_DAY, 10)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MILLISECOND, 0)

        val endTime = currentTime.clone() as Calendar
        endTime.set(Calendar.HOUR_OF_DAY, 16)
        endTime.set(Calendar.MINUTE, 0)
        endTime.set(Calendar.SECOND, 0)
        endTime.set(Calendar.MILLISECOND, 0)

        return currentTime.timeInMillis >= startTime.timeInMillis && currentTime.timeInMillis <= endTime.timeInMillis
    }
}
