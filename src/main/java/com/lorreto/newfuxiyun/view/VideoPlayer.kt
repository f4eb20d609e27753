/*
 * Extends `JzvdStd` with its own layout and makes the player the click listener of its start
 * button, leaving click handling to the base class.
 */
package com.lorreto.newfuxiyun.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.jzvd.JzvdStd
import com.lorreto.newfuxiyun.R

class VideoPlayer : JzvdStd {


    internal lateinit var mContext: Context
    lateinit var ivBack: ImageView
    var listener: View.OnClickListener? = null


    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    /**
     * Runs during the base player's construction, before these constructors assign `mContext`.
     */
    override fun init(context: Context) {
        super.init(context)
        val ivStart: ImageView = findViewById(R.id.start)
        ivStart.setOnClickListener(this)
    }



    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * This layout must contain a view with id `start`, or the lookup in `init` fails.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_video_player
    }

    fun test(){
    }

    fun setSeekbar(){
    }
}
