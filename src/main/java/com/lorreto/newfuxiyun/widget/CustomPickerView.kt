/*
 * A scrollable single-choice list: a RecyclerView with LinearSnapHelper inside this FrameLayout,
 * styled from XML attributes that the init block copies into a PickerAdapter. When a scroll comes
 * to rest, the item the snap helper centers goes to the adapter's selectPosition, which restyles
 * the old and new rows and calls back through this view's listener. setData replaces the items and
 * jumps to a position, and getSelectedPosition reads the adapter, so the current selection is kept
 * in the adapter.
 */
package com.lorreto.newfuxiyun.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.R

class CustomPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private val adapter: PickerAdapter
    /**
     * Kept here rather than handed to the adapter, so a listener set after construction is still
     * reached through the adapter's forwarding lambda.
     */
    private var onItemSelectedListener: ((position: Int) -> Unit)? = null

    // XML 可配置属性
    private var selectedTextColor: Int = Color.RED
    private var unselectedTextColor: Int = Color.GRAY
    private var selectedTextSize: Float = 16f // sp
    private var unselectedTextSize: Float = 14f // sp
    private var orientation: Int = RecyclerView.VERTICAL // 或 HORIZONTAL
    private var defaultPosition: Int = 0

    /**
     * Attributes must be read before the adapter is built, because the adapter's style fields are
     * copied from these values once and are not pushed again later.
     */
    init {
        // 1. 读取 XML 自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.CustomPickerView).apply {
            selectedTextColor = getColor(R.styleable.CustomPickerView_pickerSelectedTextColor, selectedTextColor)
            unselectedTextColor = getColor(R.styleable.CustomPickerView_pickerUnselectedTextColor, unselectedTextColor)
            selectedTextSize = getDimension(R.styleable.CustomPickerView_pickerSelectedTextSize, selectedTextSize)
            unselectedTextSize = getDimension(R.styleable.CustomPickerView_pickerUnselectedTextSize, unselectedTextSize)
            defaultPosition = getInt(R.styleable.CustomPickerView_pickerDefaultPosition, defaultPosition)
            // 属性值非 0 时为横向，否则为纵向
            orientation = if (getInt(R.styleable.CustomPickerView_pickerOrientation, 0) != 0) {
                RecyclerView.HORIZONTAL
            } else {
                RecyclerView.VERTICAL
            }
            // Returns the TypedArray to the system; it must not be read after this call.
            recycle()
        }

        // 2. 初始化 RecyclerView
        val layoutManager = LinearLayoutManager(context, orientation, false)
        // Starts with no items, which arrive through setData; the selectedPosition assigned here
        // is only clamped into range later, by updateItems.
        adapter = PickerAdapter(emptyList()).apply {
            selectedPosition = this@CustomPickerView.defaultPosition
            this.selectedTextColor = this@CustomPickerView.selectedTextColor
            this.unselectedTextColor = this@CustomPickerView.unselectedTextColor
            this.selectedTextSize = this@CustomPickerView.selectedTextSize
            this.unselectedTextSize = this@CustomPickerView.unselectedTextSize
            // The lambda reads the view's listener field when it runs, so replacing the listener
            // later needs no new registration with the adapter.
            setOnItemSelectedListener { position ->
                this@CustomPickerView.onItemSelectedListener?.invoke(position)
            }
        }

        recyclerView = RecyclerView(context).apply {
            this.layoutManager = layoutManager
            this.adapter = this@CustomPickerView.adapter
            // 关闭过度滚动效果
            overScrollMode = OVER_SCROLL_NEVER
            // 隐藏滚动条
            isVerticalScrollBarEnabled = false
        }

        // 3. 添加吸附功能
        val snapHelper = LinearSnapHelper()
        // The snap helper settles each fling with the nearest item centered, and findSnapView
        // below returns that same item.
        snapHelper.attachToRecyclerView(recyclerView)

        // 4. 添加滚动监听，停止滚动时选中吸附居中的项
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Selection changes only once scrolling stops, so the listener fires once per
                // gesture rather than on every frame; the snapped item becomes selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast holds because the only layout manager ever set is the
                    // LinearLayoutManager created above.
                    val lm = rv.layoutManager as LinearLayoutManager
                    val snapView = snapHelper.findSnapView(lm)
                    // Despite its name this is the snapped item's adapter position; when no snap
                    // view is found it becomes NO_POSITION and nothing is selected.
                    val firstVisibleItem = if (snapView != null) lm.getPosition(snapView) else RecyclerView.NO_POSITION
                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        // selectPosition ignores indexes outside the item range; otherwise it
                        // notifies the listener even when the snapped item is already selected.
                        adapter.selectPosition(firstVisibleItem)
                    }
                }
            }
        })

        // The list fills this FrameLayout in both directions.
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 设置数据
     * @param items 数据列表
     * @param defaultPosition 默认选中的位置，支持动态传入
     */
    fun setData(items: List<String>, defaultPosition: Int = this.defaultPosition) {
        // updateItems clamps the selection into range, e.g. 7 with 5 items selects 4, and redraws
        // every row without firing the listener.
        adapter.updateItems(items, defaultPosition)
        // Jumps without animation; the item is brought into view but not snapped to the center.
        recyclerView.scrollToPosition(defaultPosition)
    }


    /**
     * 设置选中监听
     */
    fun setOnItemSelectedListener(listener: (position: Int) -> Unit) {
        // Only one listener is kept; a new one replaces the previous.
        this.onItemSelectedListener = listener
    }

    /**
     * 获取当前选中的位置
     */
    fun getSelectedPosition(): Int = adapter.selectedPosition
}
