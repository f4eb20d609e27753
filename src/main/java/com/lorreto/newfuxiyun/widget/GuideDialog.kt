/*
 * A positioned guide popup built entirely in init: it inflates dialog_guide, picks one of two
 * panels by status, fills the second panel's title, details, content and image by level, wires
 * three buttons to the caller's listener, then places the window by gravity and offset. Status 1
 * shows the first panel as laid out; status 2 with level 1 to 6 rewrites the texts and loads an
 * icon with Glide, while level 7 switches from photo tips to video tips. init returns the dialog
 * so the caller can chain show().
 */
package com.lorreto.newfuxiyun.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R

class GuideDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    /**
     * Each callback receives the dialog so the caller decides whether to dismiss it; no button
     * dismisses on its own.
     */
    interface DialogOnClickListener {
        fun cancelOnclick(dialog: GuideDialog)
        fun cancelLevelOnclick(dialog: GuideDialog)
        fun jumpOnclick(dialog: GuideDialog)
    }

    /**
     * mGgravity, screenX and screenY become the window's gravity and x/y offsets, which Android
     * measures from the edge that gravity names.
     */
    fun init(
        mGgravity: Int,
        screenX: Int,
        screenY: Int,
        status: Int,
        level: Int,
        listener: DialogOnClickListener,
    ): GuideDialog {
        // Content is inflated on every init call, so calling it again rebuilds the views and
        // replaces earlier click listeners.
        setContentView(R.layout.dialog_guide)
        val status_1 = findViewById<LinearLayout>(R.id.status_1)
        val status_2 = findViewById<LinearLayout>(R.id.status_2)
        val photo_tips_ll = findViewById<LinearLayout>(R.id.photo_tips_ll)
        val video_tips_ll = findViewById<LinearLayout>(R.id.video_tips_ll)

        val okk_tv = findViewById<TextView>(R.id.okk_tv)
        val level_btn = findViewById<TextView>(R.id.level_btn)
        val jump_btn = findViewById<TextView>(R.id.jump_btn)
        val level_title = findViewById<TextView>(R.id.level_title)
        val level_details = findViewById<TextView>(R.id.level_details)
        val level_img = findViewById<ImageView>(R.id.level_img)
        val level_content = findViewById<TextView>(R.id.level_content)

        // Status values other than 1 or 2 leave both panels as the layout defines them.
        when (status) {
            1 -> {
                status_1.visibility = View.VISIBLE
                status_2.visibility = View.GONE

            }

            2 -> {
                status_1.visibility = View.GONE
                status_2.visibility = View.VISIBLE
                // level only matters for status 2; e.g. status 2 with level 3 shows the upload
                // texts with data_menu_icon03, and an unknown level leaves the layout's texts.
                when (level) {
                    1 -> {
                        level_title.text = "我的认证"
                        level_details.text = "查看认证详情"
                        level_content.text = "点击这里进行实名认证哦"
                        Glide.with(getContext()).load(R.mipmap.renzheng_icon).into(level_img)
                    }

                    2 -> {
                        level_title.text = "开通店铺"
                        level_details.text = "查看店铺详情"
                        level_content.text = "实名认证成功后，可以申请开通店铺啦！"
                        Glide.with(getContext()).load(R.mipmap.data_menu_icon02).into(level_img)
                    }

                    3 -> {
                        level_title.text = "数据上传"
                        level_details.text = "请上传数据资源"
                        level_content.text = "在这里上传数据，可以上传图片、视频类型的资源"
                        Glide.with(getContext()).load(R.mipmap.data_menu_icon03).into(level_img)
                    }

                    4 -> {
                        level_title.text = "数据加工"
                        level_details.text = "查看数据详情"
                        level_content.text = "对数据进行打标签、打标识"
                        Glide.with(getContext()).load(R.mipmap.data_menu_icon04).into(level_img)
                    }

                    5 -> {
                        level_title.text = "数据存证"
                        level_details.text = "查看数据存证详情"
                        level_content.text = "点这里申请存证证书吧，更便于双方的交易哦"
                        Glide.with(getContext()).load(R.mipmap.data_menu_icon05).into(level_img)
                    }

                    6 -> {
                        level_title.text = "数据交易"
                        level_details.text = "数据定价"
                        level_content.text = "给你的数据定个价吧"
                        Glide.with(getContext()).load(R.mipmap.data_menu_icon06).into(level_img)
                    }

                    // Level 7 keeps the layout's title, details and image, changing only which
                    // tips row shows and the content text.
                    7 -> {
                        photo_tips_ll.visibility = View.GONE
                        video_tips_ll.visibility = View.VISIBLE
                        level_content.text = "观看视频更好的了解文化资源数据交易哦~"
                    }

                    else -> {}
                }
            }

            else -> {}
        }


        // okk_tv reports a cancel, level_btn reports the level action and jump_btn reports a jump.
        okk_tv.setOnClickListener { listener.cancelOnclick(this) }
        level_btn.setOnClickListener { listener.cancelLevelOnclick(this) }
        jump_btn.setOnClickListener { listener.jumpOnclick(this) }

        // Wrapping the content lets the offsets position a small popup; the attributes are
        // assigned back so the window applies the new gravity and position.
        if (window != null) {
            val lp: WindowManager.LayoutParams = window!!.attributes
            window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = mGgravity
            lp.x = screenX
            lp.y = screenY
            window!!.attributes = lp
        }
        return this
    }
}
