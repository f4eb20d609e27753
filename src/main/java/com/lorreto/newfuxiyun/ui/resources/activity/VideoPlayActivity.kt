/*
 * Plays one video whose details are fetched by id. onCreate reads the id from the intent, shows
 * the loading animation, wires the click and player listeners in initView, then starts the
 * request. A successful response builds the stream URL and passes it to the VideoView; the
 * prepared listener hides the animation through the handler and starts playback. The error
 * listener and a failed request also hide it and show a toast. The request subscription is kept in
 * disposable so onDestroy can cancel it, and taps on the video or its cover icon switch between
 * pause and play.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.VideoDetailsBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VideoPlayActivity : AppCompatActivity(), View.OnClickListener {
    var TAG: String = "视频"

    var resourceId = ""
    var isDataBaseRresource = false
    var videoUrl=""
    var prodCount = 1
    private var disposable: Disposable? = null
    // 1：隐藏加载动画；2：显示加载动画
    var handler = Handler { msg ->
        when (msg.what) {
            1 -> findViewById<ImageView>(R.id.video_ll_progress).visibility = View.GONE
            2 -> {
                findViewById<ImageView>(R.id.video_ll_progress).visibility = View.VISIBLE
                // Message 2 loads the animated image into the view again each time it is shown.
                Glide.with(this@VideoPlayActivity).load(R.mipmap.progress_gif)
                    .into(findViewById<ImageView>(R.id.video_ll_progress))
            }
        }
        // Returning false lets the Handler's own handleMessage also receive the message after this
        // callback.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        findViewById<TextView>(R.id.tv_header_title).setText("视频")

        // The resourceId extra is required: the !! throws if the intent lacks it.
        resourceId = intent.getStringExtra("resourceId")!!
        isDataBaseRresource = intent.getBooleanExtra("isDataBaseRresource", false)

        // Shown before the request starts; only message 1, sent by the prepared listener, the
        // error listener or a failed request, hides it again.
        handler.sendEmptyMessage(2)

        Log.e(TAG, "resourceId: $resourceId")
        initView()

        // initView runs first, so the prepared, completion and error listeners are attached before
        // setVideoURI can trigger them.
        getResourceMessageByIds(resourceId)

    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_resource_type).setOnClickListener(this)
        findViewById<VideoView>(R.id.videoView).setOnClickListener(this)

        /**
         * 设置准备监听
         * 准备完成后隐藏加载动画并开始播放
         */
        findViewById<VideoView>(R.id.videoView).setOnPreparedListener { mp ->
            Log.e(TAG, "播放视频: ")
            handler.sendEmptyMessage(1)
            findViewById<VideoView>(R.id.videoView).start() //准备完成就开始播放
        }

        /**
         * 设置完成监听
         * 播放完成之后
         *      将视频区域的图片显示
         */
        findViewById<VideoView>(R.id.videoView).setOnCompletionListener { mp ->
            findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
            Log.e(TAG, "视频播放完成: ")
        }

        /**
         * 设置错误监听
         */
        findViewById<VideoView>(R.id.videoView).setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
            Log.e(TAG, "设置错误监听: ")
            handler.sendEmptyMessage(1)
            // Showing the cover icon gives the user a tap target, and a tap calls start() again
            // through onClick.
            findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
            ToastUtil.showToast("视频无法播放")

            true //返回true之后不会再调用播放完成监听OnCompletionListener
        })


    }


    /**
     * The call runs on the IO scheduler and is observed on the main thread, so onNext and onError
     * can update views directly.
     */
    private fun getResourceMessageByIds(id: String) {
        Api.getApiService().getVideoManageById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<VideoDetailsBean> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can dispose the subscription if the activity closes before
                    // the response arrives.
                    disposable = d
                }
                // 请求成功时回调
                override fun onNext(myResourceBean: VideoDetailsBean) {
                    try {
                        Log.e(TAG, "查询资源信息详细成功: " + Gson().toJson(myResourceBean))
                        // Playback is set up only when resultCode matches this fixed value and
                        // data is non-null; otherwise resultMsg is toasted and no hide message is
                        // sent, so the loading animation stays visible.
                        if (myResourceBean.resultCode == "00000000" && myResourceBean.data != null) {
                            // The response's videoAddress is appended to a fixed server prefix, so
                            // an address of a.mp4 becomes that prefix followed by a.mp4.
                            videoUrl = "http://media-server.example:51324/res/"+myResourceBean.data?.videoAddress
                            findViewById<TextView>(R.id.video_name).setText(myResourceBean.data?.videoName)

                            // Hidden so the cover icon does not sit over the video while it plays.
                            findViewById<ImageView>(R.id.icon_resource_type).visibility = View.GONE
                            //准备播放地址
                            val url = Uri.parse(videoUrl)

                            //1、设置视频地址
                            findViewById<VideoView>(R.id.videoView).setVideoURI(url)

                            //2、开始 播放视频
                            findViewById<VideoView>(R.id.videoView).start()
                        } else {
                            ToastUtil.showToast(myResourceBean.resultMsg)
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while updating the views is wrapped and rethrown
                        // from onNext.
                        throw RuntimeException(e)
                    }
                }
                // 失败回调
                override fun onError(e: Throwable) {
                    // Failures hide the loading animation and show a toast; no video is set.
                    Log.e(TAG, "onError: " + e.message)
                    handler.sendEmptyMessage(1)
                    ToastUtil.showToast("视频加载失败")
                }

                override fun onComplete() {}
            })
    }

    override fun onDestroy() {
        // Disposing here stops a pending response from reaching views after the activity is gone.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.layout_header_back -> {
                this@VideoPlayActivity.finish()
            }
            R.id.icon_resource_type, R.id.videoView -> { //点击videoView或封面图片
                // The tap toggles playback: a playing video is paused and the cover icon shown;
                // otherwise the icon is hidden and start() resumes or begins playback.
                if (findViewById<VideoView>(R.id.videoView).isPlaying) { //正在播放就暂停
                    findViewById<VideoView>(R.id.videoView).pause()
                    findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
                } else { //在暂停状态就继续播放
                    findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.icon_resource_type).visibility = View.GONE
                    findViewById<VideoView>(R.id.videoView).start()
                }
            }
        }

    }

}
