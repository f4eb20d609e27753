/*
 * Shows a dialog of certificate images. init splits a comma-separated list of resource names into
 * auto-paging banner pages and loads the first one into a separate preview image. It also shows
 * the download button only when the caller's user id matches a stored value. Every tap and the
 * dismissal go to the caller's DialogOnClickListener, which gets this dialog so it can close it.
 * init must run before show because it sets the content view.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.widget.CopyrightBannerImg
import com.google.gson.Gson
import com.lake.banner.HBanner
import com.lake.banner.Transformer
import com.lake.banner.listener.OnBannerListener
import com.lake.banner.loader.ViewItemBean

class CoyrightDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    fun init(title:String, img: String, currentUserId: String,listener: DialogOnClickListener, dim: Float = 0f):CoyrightDialog {
        setContentView(R.layout.layout_copyright_img)
        //取消
        val closeImg: ImageView = findViewById(R.id.close_img)
        val copyrightImg: ImageView = findViewById(R.id.copyright_img)
        val dialogTitle: TextView = findViewById(R.id.dialogTitle)
        val downloadImg: TextView = findViewById(R.id.download_btn)
        val copyrightBanner: HBanner = findViewById(R.id.copyright_banner)

        dialogTitle.text = title
        // split always returns at least one entry ("a.jpg,b.jpg" gives two pages, "a.jpg" gives
        // one), so listSplit[0] below always exists.
        val listSplit = img.split(",")
        Log.e("版权弹窗","查看版权证书: ${Gson().toJson(listSplit)}")
        //轮播图
        copyrightBanner.setBannerAnimation(Transformer.Default).setBannerStyle(2).setCache(true).setImageGravity(3).setImageLoader(CopyrightBannerImg()).setPageBackgroundColor(0).setShowTitle(false).setViewPagerIsScroll(true).start()
        val dataList = ArrayList<ViewItemBean>()
        for (i in 0 until listSplit.size){
            // Each page uses type 1, the dialog title and a 3000 value, and its image is the
            // resource base URL plus the segment; this same list is handed back on banner clicks.
            dataList.add(ViewItemBean(1,title,"http://res.media-host.example:51324/res/${listSplit[i]}",3000))
        }
        copyrightBanner.update(dataList)

        // This loads the first banner URL, built the same way as the banner pages.
        Glide.with(App.appContext)
            .load("http://res.media-host.example:51324/res/${listSplit[0]}")
            .error(R.mipmap.zhanwei)
            .into(copyrightImg)
        //是否有下载权限
        if (currentUserId == SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")){
            downloadImg.visibility = View.VISIBLE
        }else{
            downloadImg.visibility = View.GONE
        }

        closeImg.setOnClickListener {
            listener.cancelOnclick(this)
        }
        copyrightImg.setOnClickListener {
            listener.lookImgOnclick(this)
        }
        copyrightBanner.setOnBannerListener(object  : OnBannerListener{
            override fun OnBannerClick(position: Int) {
                // position is the banner page index, which lines up with dataList order, so the
                // listener can index dataList directly.
                listener.lookImgListOnclick(this@CoyrightDialog,position,dataList)
            }

        })
        downloadImg.setOnClickListener {
            listener.downImgOnclick(this,copyrightImg,downloadImg)
        }
        setOnDismissListener {
            listener.onDismiss()
        }
        return  this
    }

    interface DialogOnClickListener{
        fun cancelOnclick(dialog:CoyrightDialog)
        fun lookImgListOnclick(dialog: CoyrightDialog,position: Int,imgList: ArrayList<ViewItemBean>)
        fun lookImgOnclick(dialog: CoyrightDialog)
        fun downImgOnclick(dialog: CoyrightDialog,img:ImageView,download_btn:TextView)
        fun onDismiss()
    }
}
