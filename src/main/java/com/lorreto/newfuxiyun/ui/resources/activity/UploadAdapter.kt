/*
 * Shows a list of files being uploaded in a RecyclerView, one row per FileItem, with size and
 * progress text, a cover thumbnail, a type label and an upload status. onBindViewHolder runs bind,
 * then showType, then showStatus. bind maps the item's UploadStatus to a string code and stores it
 * back into the item's uploadStatus, which showStatus then reads to pick the status text, colour,
 * icon and tap behaviour. Upload and delete taps go to callbacks held by the adapter, while the
 * detail screen and the image zoom popup are opened here. The context field is captured when a
 * view holder is created and is reused by status colouring, toasts and the popup.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.dh.quickupload.data.UploadStatus

/**
 * fileList is read by index on every bind and tap, and its items are also written to
 * (uploadStatus), so it is state shared between the adapter and whoever supplied it.
 * onUploadButtonClick receives the item bound to the tapped row.
 */
class UploadAdapter(
    private val fileList: List<FileItem>,
    private val onUploadButtonClick: (FileItem) -> Unit
) :
    RecyclerView.Adapter<UploadAdapter.UploadViewHolder>() {
    /**
     * Delete taps are dropped while this is null, that is, until setOnClickListener is called.
     */
    private var onClickDeleteListener: OnClickListener? = null
    var someThreshold = 50
    /**
     * Set in onCreateViewHolder from the parent. Reading it before any holder has been created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_upload2, parent, false)
        return UploadViewHolder(view)
    }

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int) {
        val fileItem = fileList[position]
        // bind must run before showStatus. For Error, Wait and a fully completed upload, bind
        // writes the status code that showStatus reads in the same pass.
        holder.bind(fileItem, position)
        showType(holder, position)
        showStatus(holder, position)
    }

    override fun getItemCount(): Int = fileList.size
    /**
     * Only tells RecyclerView that the row at position is gone. The entry must already be missing
     * from the list behind fileList, otherwise the item count and the data disagree.
     */
    fun deleteItem(position: Int) {
        notifyItemRemoved(position)
    }

    fun setOnClickListener(onClickDeleteListener: OnClickListener) {
        this.onClickDeleteListener = onClickDeleteListener
    }

    /**
     * Declared inner so its listeners can reach the adapter's fileList, context and delete
     * listener. Views are looked up once per holder and reused when the holder is recycled.
     */
    inner class UploadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fileName: TextView = itemView.findViewById(R.id.tv_resource_size)
        val tv_resource_type: TextView = itemView.findViewById(R.id.tv_resource_type)
        val tv_resource_name: TextView = itemView.findViewById(R.id.tv_resource_name)
        val tv_progress: TextView = itemView.findViewById(R.id.tv_progress)
        val ll_resource_upload_status: View = itemView.findViewById(R.id.ll_resource_upload_status)
        val btn_resource_upload_status: TextView =
            itemView.findViewById(R.id.btn_resource_upload_status)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        private val uploadButton: ImageView = itemView.findViewById(R.id.upload_button)
        private val Img: ImageView = itemView.findViewById(R.id.iv_resource_cover)
        private val rl_view: View = itemView.findViewById(R.id.rl_0)
        val ll_go_perfect_resource: LinearLayout =
            itemView.findViewById(R.id.ll_go_perfect_resource)
        val tv_go_perfect_resource: TextView =
            itemView.findViewById(R.id.tv_go_perfect_resource)
        val tv_delete_resource: TextView = itemView.findViewById(R.id.tv_delete_resource)
        val icon_resource_type: ImageView = itemView.findViewById(R.id.icon_resource_type)
        val img_resource_upload_status: ImageView =
            itemView.findViewById(R.id.img_resource_upload_status)

        @SuppressLint("SetTextI18n")
        fun bind(fileItem: FileItem, position: Int) {

            // The size comes from fileName parsed as an Int: above 1000000 it is shown in MB,
            // otherwise in KB, and the progress text is that size scaled by progressPercent.
            // Example: "2048000" gives 2048000/1000 = 2048 by integer division, then /1024 = 2.0,
            // rounded to one decimal, so the row shows "大小2.0MB". At 50 percent the progress reads
            // "1.00MB/2.0MB".
            try {
                if (fileList[position].fileName.toInt() > 1000000) {
                    val no = fileList[position].fileName.toInt()
                    val size = Math.round((no / 1000).toDouble() / 1024 * 10) / 10.0
                    fileName.text = "大小" + size + "MB"
                    val format = String.format(
                        "%.2f",
                        (fileItem.uploadInfo.progressPercent / 100f) * size//保留两位小数
                    )
                    tv_progress.text = format + "MB" + "/" + size + "MB"
                } else {
                    val no = fileList[position].fileName.toInt()
                    // Integer division drops the remainder before rounding. "1500" gives 1 and is
                    // shown as 1.0KB, and any value under 1000 shows 0.0KB.
                    val size = Math.round((no / 1000).toDouble() * 10) / 10.0
                    fileName.text = "大小" + size + "KB"
                    val format = String.format(
                        "%.2f",
                        (fileItem.uploadInfo.progressPercent / 100f) * size//保留两位小数
                    )
                    tv_progress.text = format + "KB" + "/" + size + "KB"
                }

            } catch (e: Exception) {
                if (fileItem.uploadInfo.totalBytes.toLong() > 1000000) {
                    val no = fileItem.uploadInfo.totalBytes.toLong()
                    val size = Math.round((no / 1000).toDouble() / 1024 * 10) / 10.0
                    fileName.text = "大小" + size + "MB"
                    val format = String.format(
                        "%.2f",
                        (fileItem.uploadInfo.progressPercent / 100f) * size//保留两位小数
                    )
                    tv_progress.text = format + "MB" + "/" + size + "MB"
                } else {
                    val no = fileItem.uploadInfo.totalBytes.toLong()
                    val size = Math.round((no / 1000).toDouble() * 10) / 10.0
                    fileName.text = "大小" + size + "KB"
                    val format = String.format(
                        "%.2f",
                        (fileItem.uploadInfo.progressPercent / 100f) * size//保留两位小数
                    )
                    tv_progress.text = format + "KB" + "/" + size + "KB"
                }

            }



            // A null path, or the one hard-coded URL compared here, gets the generic file icon
            // without a network load.
            if (fileList[position].filePath == null || fileList[position].filePath == "http://res.upload.example:51324/res/null") {
                Glide.with(Img.context).load(R.mipmap.icon_file).into(Img)


            } else {
                // Thumbnails load through the application context, so the loads are not tied to an
                // activity's lifecycle. Corners are rounded by 15 px. Types "2" and "5" each have
                // their own placeholder and error icon, and every other type uses the generic file
                // icon.
                when (fileList[position].resourceType) {
                    "2" -> {
                        Glide.with(App.appContext).load(fileList[position].filePath)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                            .error(R.mipmap.fileicon_music)
                            .centerCrop().placeholder(R.mipmap.fileicon_music).into(Img)
                    }
                    "5" -> {
                        Glide.with(App.appContext).load(fileList[position].filePath)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                            .centerCrop().error(R.mipmap.fileicon_quanjing)
                            .placeholder(R.mipmap.fileicon_quanjing).into(Img)
                    }
                    else -> {
                        Glide.with(App.appContext).load(fileList[position].filePath)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                            .error(R.mipmap.icon_file).centerCrop()
                            .placeholder(R.mipmap.icon_file).into(Img)
                    }
                }
            }
            progressBar.progress = fileItem.uploadInfo.progressPercent
            // Each status sets both the upload button and the rl_0 overlay. Completed changes them
            // only at exactly 100 percent, so below that the holder keeps whatever visibility it
            // had before. Codes written back are "0" for Completed at 100, "1" for Error and "2"
            // for Wait. InProgress and DEFAULT leave uploadStatus unchanged.
            when (fileItem.status) {
                UploadStatus.InProgress -> {

                    uploadButton.visibility = View.VISIBLE
                    rl_view.visibility = View.VISIBLE
                }

                UploadStatus.Completed -> {
                    if (fileItem.uploadInfo.progressPercent == 100) {
                        uploadButton.visibility = View.GONE
                        rl_view.visibility = View.GONE
                        fileList[position].uploadStatus = "0"
                    }
                }

                UploadStatus.Error -> {
                    uploadButton.visibility = View.VISIBLE
                    rl_view.visibility = View.VISIBLE
                    fileList[position].uploadStatus = "1"
                }
                UploadStatus.Wait -> {
                    uploadButton.visibility = View.VISIBLE
                    rl_view.visibility = View.VISIBLE
                    fileList[position].uploadStatus = "2"
                }
                UploadStatus.DEFAULT -> {
                    uploadButton.visibility = View.GONE
                    rl_view.visibility = View.GONE
                }

            }

            // Passes the item captured when this row was bound, not a position, so the callback
            // gets that object even if rows have moved since.
            uploadButton.setOnClickListener {
                onUploadButtonClick(fileItem)
            }

            // Opens the detail screen for the row's current position, with resourceStatus "1".
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity. Any exception, such as an
            // out-of-range position, is only printed.
            tv_go_perfect_resource.setOnClickListener {
                Log.e("资源完善", "bind: ${fileList[adapterPosition].resourceId}")
                try {
                    val intent = Intent()
                    intent.setClass(context, ResourcePerfectActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("resourceStatus", "1")
                    intent.putExtra("resourceID", fileList[adapterPosition].resourceId)
                    App.appContext.startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            Img.setOnClickListener {//放大图片
                try {
                    // Only images (type "1") open the zoom popup. Taps on other types do nothing.
                    // The holder's current position is read, as rows move up when one above is
                    // deleted without being bound again.
                    if (fileList[adapterPosition].resourceType == "1") {
                        showResourcePop(fileList[adapterPosition].filePath)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            tv_delete_resource.setOnClickListener {//删除

                val currentPosition = adapterPosition
                // NO_POSITION occurs while the holder is being removed or has not been laid out
                // yet, and taps then do nothing.
                if (onClickDeleteListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // The listener receives the holder's current adapter position.
                    onClickDeleteListener!!.onClick(currentPosition)

                }
            }

        }


    }

    /**
     * Sets the type label, the name text and the video badge from resourceType: "1" image, "2"
     * audio, "3" video, and anything else file. Video is the only case that shows
     * icon_resource_type. An empty type leaves these views as they were, which on a recycled
     * holder means the previous row's values.
     */
    private fun showType(holder: UploadViewHolder, position: Int) {

        if (!TextUtils.isEmpty(fileList[position].resourceType)) {
            when (fileList[position].resourceType) {
                "1" -> {
                    holder.tv_resource_type.text = "图片"
                    holder.icon_resource_type.visibility = View.GONE
                    holder.tv_resource_name.text = "图片"
                }

                "2" -> {
                    holder.tv_resource_type.text = "音频"
                    holder.icon_resource_type.visibility = View.GONE
                    holder.tv_resource_name.text = "音频"
                }

                "3" -> {
                    holder.tv_resource_type.text = "视频"
                    holder.icon_resource_type.visibility = View.VISIBLE
                    holder.tv_resource_name.text = "视频"
                }

                else -> {
                    holder.tv_resource_type.text = "文件"
                    holder.icon_resource_type.visibility = View.GONE
                    holder.tv_resource_name.text = "文件"
                }
            }
        }
    }

    /**
     * Maps the code in uploadStatus to text, colour, icon and tap behaviour. "0" means success and
     * shows the detail link, "1" means failure with a tap that shows the reason, and "-1" or "2"
     * means uploading. An empty or unknown code returns without touching the views.
     */
    private fun showStatus(holder: UploadViewHolder, position: Int) {

        if (TextUtils.isEmpty(fileList[position].uploadStatus)) {
            return
        }
        when (fileList[position].uploadStatus) {
            "0" -> {//上传成功
                holder.btn_resource_upload_status.text = "上传成功"
                holder.ll_go_perfect_resource.visibility = View.VISIBLE
                holder.btn_resource_upload_status.setTextColor(
                    context.resources.getColor(
                        R.color.tv_green
                    )
                )
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.shenhe_success_icon)
                // The listener is cleared so that a recycled holder that was in the failed state
                // no longer shows a toast.
                holder.ll_resource_upload_status.setOnClickListener(null)
            }

            "1" -> {
                holder.btn_resource_upload_status.text = "上传失败"
                holder.ll_go_perfect_resource.visibility = View.GONE
                holder.btn_resource_upload_status.setTextColor(
                    context.resources.getColor(
                        R.color.tv_red
                    )
                )
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.icon_upload_failed)
                holder.ll_resource_upload_status.setOnClickListener {// 显示失败原因
                    try {
                        // The row is read at tap time. A non-empty reason is shown, otherwise the
                        // fixed cancelled-upload message. Errors such as an out-of-range position
                        // are caught and printed.
                        if (fileList[holder.adapterPosition] != null && !fileList.isEmpty() && fileList[holder.adapterPosition].reason != "") {
                            Toast.makeText(context, fileList[holder.adapterPosition].reason, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(context, "取消上传", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            "-1", "2" -> {//上传中
                holder.btn_resource_upload_status.text = "上传中"
                holder.ll_go_perfect_resource.visibility = View.GONE
                holder.btn_resource_upload_status.setTextColor(
                    context.resources.getColor(
                        R.color.txt_gray
                    )
                )
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.icon_uploading)
                holder.ll_resource_upload_status.setOnClickListener(null)
            }
        }

    }

    /**
     * Shows the image at the given path in a full-screen popup with a white background, which
     * ll_close dismisses. The image is loaded at its original size rather than the view's size,
     * then centre-cropped.
     */
    private fun showResourcePop(Img: String) {
        val contentView = View.inflate(context, R.layout.layout_look_copyright_img, null)
        val ll_close = contentView.findViewById<RelativeLayout>(R.id.ll_close)
        val image = contentView.findViewById<PhotoView>(R.id.image)
        image.enable()

        Glide.with(context).load(Img).transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .centerCrop().into(image)
        val w = ViewGroup.LayoutParams.MATCH_PARENT

        val h = ViewGroup.LayoutParams.MATCH_PARENT
        // The true argument makes the popup focusable, so it receives touch and back-key input
        // ahead of the screen below.
        val popupWindow = PopupWindow(contentView, w, h, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        ll_close.setOnClickListener {
            popupWindow.dismiss()
        }
        val layoutInflater = object : LayoutInflater(context) {
            override fun cloneInContext(newContext: Context): LayoutInflater? {
                return null

            }
        }
        // The inflated item_image view is passed to showAtLocation as the parent view.
        // Gravity.CENTER with offsets of 0 centres the popup.
        val view = layoutInflater.inflate(R.layout.item_image, null)

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)

    }

    /**
     * Reports a delete tap with the holder's current adapter position.
     */
    interface OnClickListener {
        fun onClick(position: Int);
    }


}
