package com.lorreto.newfuxiyun

import android.app.Activity
import android.app.Application
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import com.lorreto.newfuxiyun.utils.MD5Utils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

/**
 * The application: keeps the context that helpers reach through App.getAppContext()/App.appContext,
 * tracks the open activities and sets up what the helpers read at start.
 */
class App : Application() {

    /** Open activities, oldest first. */
    private val activities = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        ToastUtil.bindContext(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        // No font file is named anywhere in the code: the tabs keep the system face, articles a serif one.
        typeFace = Typeface.DEFAULT
        articleTypeFace = Typeface.SERIF
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** The activity opened last that is still open. */
    fun getCurActivity(): Activity? = activities.lastOrNull()

    fun finishAllActivity() {
        for (activity in ArrayList(activities)) {
            activity.finish()
        }
    }

    /** Finishes every open activity but the first one, the home screen. */
    fun finishOtherActivities() {
        for (activity in ArrayList(activities).drop(1)) {
            activity.finish()
        }
    }

    companion object {
        private var instance: App? = null

        @JvmStatic
        fun getAppContext(): App = instance!!

        // Its JVM getter would clash with getAppContext() above.
        val appContext: App
            @JvmName("appContext") get() = instance!!

        @JvmField
        var typeFace: Typeface? = null

        @JvmField
        var articleTypeFace: Typeface? = null

        /** The signature query that the content API takes: "?enc=...&time=...". */
        @JvmStatic
        fun getCheckMD5(): String {
            val time = System.currentTimeMillis()
            return "?enc=" + MD5Utils.md5Decode32(time.toString()) + "&time=" + time
        }

        @JvmStatic
        fun finishOrtherActivity() {
            instance?.finishOtherActivities()
        }

        /** Paints the text with the light-to-dark gradient of the record lists. */
        @JvmStatic
        fun setTextViewStyles(textView: TextView) {
            val res = textView.resources
            textView.paint.shader = LinearGradient(
                0f, 0f, textView.paint.textSize * textView.text.length, 0f,
                intArrayOf(res.getColor(R.color.text_light_color), res.getColor(R.color.text_dark_color)),
                floatArrayOf(0f, 0.7f), Shader.TileMode.CLAMP
            )
            textView.invalidate()
        }

        /** Replaces the gradient with plain white. */
        @JvmStatic
        fun setNoTextViewStyles(textView: TextView) {
            val white = textView.resources.getColor(R.color.white)
            textView.paint.shader = LinearGradient(
                0f, 0f, textView.paint.textSize * textView.text.length, 0f,
                intArrayOf(white, white), floatArrayOf(1f, 1f), Shader.TileMode.CLAMP
            )
            textView.invalidate()
        }
    }
}
