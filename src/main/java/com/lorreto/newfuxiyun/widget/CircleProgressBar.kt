/*
 * Draws a circular progress indicator made of a background ring, an arc or filled wedge for the
 * current progress, and a centred percentage label. Colours, widths, text size, max, progress and
 * style are read from XML attributes once in the constructor, with defaults. This sets every
 * nullable field before any draw. onDraw works out the geometry from the view width on each frame.
 * setProgress clamps its value and requests a redraw, while the other setters only change state
 * that the next draw uses.
 */
package com.lorreto.newfuxiyun.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.lorreto.newfuxiyun.R
import kotlin.math.roundToInt

class CircleProgressBar : View {
    private var progressWidth: Float? = null
    private var outCircleColor: Int? = null
    private var progressTextSize: Float? = null
    private var progressTextColor: Int? = null
    private var max: Int? = null
    private var progress: Int? = null
    private var isTextVisible = true
    /**
     * Style codes are compared with the progressStyle attribute: 0 draws an arc outline and 1 a
     * filled wedge. Any other value draws no progress shape, only the text.
     */
    private var STROKE = 0
    private val FILL = 1
    private var progressStyle = STROKE
    private var mTypedArray: TypedArray? = null
    private var paint: Paint = Paint()

    private var progressColor: Int? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The typed array is recycled at the end of this constructor, so every attribute must be
        // read before that point.
        mTypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar
        )
        paint = Paint()
        outCircleColor = mTypedArray!!.getColor(
            R.styleable.CircleProgressBar_outCircleColor,
            Color.LTGRAY
        )

        progressColor = mTypedArray!!.getColor(
            R.styleable.CircleProgressBar_progressColor,
            Color.GREEN
        )

        progressTextColor = mTypedArray!!.getColor(
            R.styleable.CircleProgressBar_progressTextColor,
            Color.BLACK
        )

        progressTextSize = mTypedArray!!.getDimension(
            R.styleable.CircleProgressBar_progressTextSize,
            15f
        )
        progressWidth = mTypedArray!!.getDimension(
            R.styleable.CircleProgressBar_progressWidth,
            5f
        )
        isTextVisible = mTypedArray!!.getBoolean(
            R.styleable.CircleProgressBar_isTextVisible,
            true
        )
        max = mTypedArray!!.getInteger(R.styleable.CircleProgressBar_max, 100)

        progress = mTypedArray!!.getInteger(
            R.styleable.CircleProgressBar_progress,
            0
        )
        progressStyle = mTypedArray!!.getInteger(R.styleable.CircleProgressBar_progressStyle, 0)
        mTypedArray!!.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        val center = width / 2
        // Geometry uses only the width, treating the view as square. Example: width 200 and
        // progressWidth 10 give center 100 and radius 100 - 15 - 5 = 80, so the ring stroke covers
        // radii 75 to 85.
        val radius: Float = (center).toFloat() - 15 - progressWidth!! / 2 // 圆环的半径
        paint.setColor(outCircleColor!!) // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE) // 设置空心
        paint.setStrokeWidth(progressWidth!!) // 设置圆环的宽度
        paint.setAntiAlias(false)
        canvas.drawCircle((center).toFloat(), (center).toFloat(), radius, paint)
        //画进度
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeWidth(progressWidth!!)
        paint.setColor(progressColor!!)


        // The rectangle is inset by half a stroke on each side. With the numbers above it spans 25
        // to 175, so the progress arc is drawn at radius 75.
        val foreRecF = RectF(
            (center) - radius + progressWidth!! / 2,
            (center) - radius + progressWidth!! / 2,
            center + radius - progressWidth!! / 2,
            center + radius - progressWidth!! / 2
        )

        if (progressStyle == STROKE) {
            paint.setStyle(Paint.Style.STROKE)
            // The sweep starts at 0 degrees, the three o'clock position, and runs clockwise.
            // Progress 25 of 100 gives a 90 degree quarter.
            canvas.drawArc(foreRecF, 0f, 360f * progress!! / max!!, false, paint)
        } else if (progressStyle == FILL) {
            paint.setStyle(Paint.Style.FILL)
            // useCenter true turns the arc into a pie slice, and nothing is drawn for zero
            // progress.
            if (progress != 0) canvas.drawArc(foreRecF, 0f, 360f * progress!! / max!!, true, paint)
        }
        paint.setStyle(Paint.Style.FILL)

        paint.setColor(progressTextColor!!)
        paint.setTextSize(progressTextSize!!)
        paint.setTypeface(Typeface.DEFAULT_BOLD)
        // The percentage is rounded to a whole number but kept as a Float, so progress 1 of max 3
        // gives 33.333, which becomes 33.0%. A max of 0 yields 0, which hides the label.
        val percent = if (max!! == 0) 0f else (progress!!.toFloat() * 100f / max!!).roundToInt().toFloat()
        val textWidth =
            paint.measureText("$percent%") // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        if (isTextVisible && percent != 0f) {
            // The text is centred horizontally by its measured width. The baseline sits half a
            // text size below the centre, which roughly centres the glyphs vertically.
            canvas.drawText("$percent%", center - textWidth / 2, center + progressTextSize!! / 2, paint) // 画出进度百分比

        }
    }

    @Synchronized
    fun getMax(): Int {
        return max!!
    }

    /**
     * A new max does not change the stored progress and does not trigger a redraw by itself.
     */
    @Synchronized
    fun setMax(max: Int) {
        if (max < 0) {
            throw IllegalArgumentException("max不能小于0")
        }
        this.max = max
    }

    @Synchronized
    fun getProgress(): Int {
        return progress!!
    }

    /**
     * Values above max are clamped to max. Both checks test the argument, so exactly one branch
     * runs. postInvalidate lets this be called from a background thread.
     */
    @Synchronized
    fun setProgress(progress: Int) {
        if (progress < 0) {
            throw IllegalArgumentException("progress不能小于0")
        }
        if (progress > max!!) {
            this.progress = max!!
            postInvalidate()
        }
        if (progress <= max!!) {
            this.progress = progress
            postInvalidate()
        }
    }

    fun getOutCircleColor(): Int {
        return outCircleColor!!
    }

    /**
     * The colour, style, width and text setters do not invalidate the view, so each change appears
     * on the next redraw, such as the one after setProgress.
     */
    fun setOutCircleColor(color: Int) {
        outCircleColor = color
    }

    fun getProgressStyle(): Int {
        return progressStyle
    }

    fun setProgressStyle(style: Int) {
        progressStyle = style
    }

    fun getProgressColor(): Int {
        return progressColor!!
    }

    fun setProgressColor(color: Int) {
        progressColor = color
    }

    fun getProgressTextColor(): Int {
        return progressTextColor!!
    }

    fun setProgressTextColor(color: Int) {
        progressTextColor = color
    }

    fun getProgressWidth(): Float {
        return progressWidth!!
    }

    fun setProgressWidth(width: Float) {
        progressWidth = width
    }

    fun getProgressTextSize(): Float {
        return progressTextSize!!
    }

    fun setProgressTextSize(size: Float) {
        progressTextSize = size
    }

    fun getIsTextVisible(): Boolean {
        return isTextVisible
    }

    fun setIsTextVisible(visible: Boolean) {
        isTextVisible = visible
    }
}
