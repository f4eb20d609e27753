/*
 * Hosts one draggable child that the user can drag anywhere inside this layout. On release the
 * child settles toward an edge according to the type attribute, while show() and hide() slide it
 * horizontally into view or mostly out of it. Touch events flow from onInterceptTouchEvent and
 * onTouchEvent into a ViewDragHelper, whose callback keeps the child inside the parent and picks
 * the settle target in onViewReleased; computeScroll then advances that settle frame by frame.
 * currentState is shared by all paths: dragging and clicks work only while it is VISIBLE, and the
 * animators move it through SHOWING or HIDING. finalLeft remembers the last settle position so
 * show() can return there.
 */
package com.lorreto.newfuxiyun.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.lorreto.newfuxiyun.R;

public class DragAndFloadView extends FrameLayout {
    // 定义拖拽的状态：显示、隐藏、显示中、隐藏中
    private enum State {
        VISIBLE, HIDDEN, SHOWING, HIDING
    }

    // 状态变化监听器
    public interface OnStateChangedListener {
        void onShow();
        void onHide();
    }

    // 声明变量
    private int statusType = 0;
    private float showPercent = 1;
    /**
     * Fraction of the child's width left on screen after hide(); with the default 0.2, a 200 px
     * child keeps 40 px visible.
     */
    private float hidePercent = 0.2f;
    /**
     * Fraction of the parent's width past which a type 0 release snaps to the right edge.
     */
    private float floadValue = 0.7f;
    private ViewDragHelper dragHelper;
    private View dragView; // 拖动的内容
    private int screenWidth;
    /**
     * Stays -1 until the first release; show() treats a negative finalLeft as no saved position
     * and centers the child.
     */
    private int finalLeft = -1;
    private int finalTop = -1;
    private float downX;
    private float downY;
    private static final float CLICK_THRESHOLD = 5; // 点击判定阈值
    private static final long ANIMATION_DURATION = 300; // 动画持续时间(ms)

    private State currentState = State.VISIBLE; // 当前状态
    private OnStateChangedListener onStateChangedListener; // 状态监听
    private OnClickListener onClickListener;
    /**
     * Kept so hide() can cancel a show that is still running.
     */
    private ValueAnimator showAnimator;

    public DragAndFloadView(@NonNull Context context) {
        this(context, null);
    }

    public DragAndFloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragAndFloadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取参数
        TypedArray tmpTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DraggableFrameLayout);
        int type = tmpTypedArray.getInt(R.styleable.DraggableFrameLayout_type, 0);
        showPercent = tmpTypedArray.getFloat(R.styleable.DraggableFrameLayout_showPercent, 1f);
        hidePercent = tmpTypedArray.getFloat(R.styleable.DraggableFrameLayout_hidePercent, 0.2f);
        floadValue = tmpTypedArray.getFloat(R.styleable.DraggableFrameLayout_floadValue, 0.7f);
        statusType = type;
        tmpTypedArray.recycle();
        // 初始化
        init();
    }

    // 初始化
    private void init() {
        // 获取屏幕宽度
        screenWidth = getScreenWidth(getContext());
        // 初始化拖动帮助类
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            // 判断视图能否捕获
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the first child can be captured, and only while no show or hide animation
                // is running and the child is not hidden.
                return currentState == State.VISIBLE && child == dragView;
            }
            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                // Moves any translation left by show() or hide() into the layout position.
                int translation = (int) capturedChild.getTranslationX();
                capturedChild.setTranslationX(0);
                capturedChild.offsetLeftAndRight(translation);
            }
            // 水平方向上拖动的位置，可根据 left 和 dx 限制边界
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the child fully inside the parent horizontally; the max runs last, so a
                // child wider than the parent is pinned at 0.
                final int childWidth = child.getWidth();
                // 限制宽度
                left = Math.min(left, getWidth() - childWidth);
                left = Math.max(left, 0);
                return left;
            }
            // 垂直方向上拖动的位置，可根据 top 和 dy 限制边界
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                final int childHeight = child.getHeight();
                top = Math.min(top, getHeight() - childHeight);
                top = Math.max(top, 0);
                return top;
            }
            // 捕获的释放
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // 释放时（手指抬起）离开的判定
                if (currentState != State.VISIBLE) return;
                // 用户抬起手指后的吸边逻辑
                int childWidth = releasedChild.getWidth();
                // This is the layout position, which onViewCaptured has already merged with any
                // animation translation.
                int left = releasedChild.getLeft();
                // 垂直吸边
                finalTop = Math.min(releasedChild.getTop(), getHeight() - releasedChild.getHeight());
                finalTop = Math.max(0, finalTop);
                switch (statusType) {
                    case 0:
                        // Example with a 1000 px parent, a 200 px child and floadValue 0.7: the
                        // cutoff is 700, so a left of 750 settles at 800 (the right edge) and a
                        // left of 600 stays at 600.
                        if (left > (int) (getWidth()*floadValue)) {
                            finalLeft = getWidth() - childWidth;
                        } else {
                            finalLeft = left;
                        }
                        break;
                    case 1:
                        finalLeft = 0;
                        break;
                    case 2:
                        finalLeft = getWidth() - childWidth;
                        break;
                    case 3:
                        // Compares the child's center with the parent's middle using integer
                        // division: with a 1000 px parent and a 200 px child, left 350 gives
                        // center 450, which is not above 500, so it settles at 0.
                        if ((left + childWidth / 2) > getWidth() / 2) {
                            finalLeft = getWidth() - childWidth;
                        } else {
                            finalLeft = 0;
                        }
                        break;
                }
                // 触发动画吸边
                dragHelper.settleCapturedViewAt(finalLeft, finalTop); // 平滑移动到边缘
                invalidate(); // 用于触发 computeScroll 方法
            }
            // 可拖动的范围
            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // ViewDragHelper checks the touch slop only on an axis whose range is above zero,
                // so a child as wide as the parent cannot start a horizontal drag.
                return getWidth() - child.getWidth();
            }
            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight() - child.getHeight();
            }
        });
    }

    // 找到拖拽视图
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the drag target; with no children, or when the view is
        // built in code without inflation, dragView stays null and touches, show() and hide() do
        // nothing.
        if (getChildCount() > 0) {
            dragView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating or hidden, touches pass to the children untouched.
        if (currentState != State.VISIBLE) return false;
        // 记录起始触摸点
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down is recorded here because the helper may intercept the gesture later, and in
            // that case onTouchEvent never sees this down.
            downX = ev.getX();
            downY = ev.getY();
        }
        // 交给 dragHelper 处理！！
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentState != State.VISIBLE) return false;
        // A down outside the child's drawn bounds (getX and getY include translation) is refused,
        // so the rest of that gesture does not come here and taps on the empty area reach views
        // underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN && (dragView == null
                || event.getX() < dragView.getX() || event.getX() >= dragView.getX() + dragView.getWidth()
                || event.getY() < dragView.getY() || event.getY() >= dragView.getY() + dragView.getHeight())) {
            return false;
        }
        // The helper must see every event, including the down, so it can track the pointer and
        // settle on release.
        dragHelper.processTouchEvent(event); // 被交由 ViewDragHelper 处理
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also goes through this case but never reports a click.
            case MotionEvent.ACTION_CANCEL:
                // 限制点击的阈值
                float upX = event.getX();
                float upY = event.getY();
                // A click means the finger moved less than 5 px on both axes: a 3 px by 4 px
                // wobble still counts, a 6 px slide does not.
                float moveX = Math.abs(upX - downX);
                float moveY = Math.abs(upY - downY);
                // 移动距离小于阈值时视为点击
                if (event.getAction() == MotionEvent.ACTION_UP
                        && moveX < CLICK_THRESHOLD && moveY < CLICK_THRESHOLD) {
                    if (onClickListener != null) {
                        // The click goes to the listener stored by the overridden
                        // setOnClickListener, with the child as the clicked view.
                        onClickListener.onClick(dragView);
                    }
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    // 计算滚动位置
    @Override
    public void computeScroll() {
        // 这个方法是内置的自动逻辑方法，被系统在 “绘制与滚动阶段” 自动调用
        if (dragHelper.continueSettling(true)) {
            // continueSettling returns true while the settle started in onViewReleased is still
            // moving, so each frame requests the next redraw until it ends.
            invalidate();
        }
    }

    // 视图平移显示
    public void show() {
        if (currentState == State.VISIBLE || currentState == State.SHOWING) {
            return;
        }
        if (dragView == null) {
            return;
        }
        currentState = State.SHOWING;
        int finalPosition = 0;
        int viewWidth = dragView.getWidth();
        // The target follows the release rules: type 1 returns to the left edge, 2 and 3 to the
        // right edge, and other types to the saved or centered position.
        if (statusType==1) {
            // 显示在左边
            finalPosition = 0;
        } else if (statusType==2||statusType==3) {
            // 显示在右边
            finalPosition = getWidth() - viewWidth;
        } else {
            // Example with a 1000 px parent and a 200 px child before any release: finalLeft is
            // -1, so the child slides to (1000 - 200) / 2 = 400.
            if (finalLeft < 0) {
                // 居中显示
                finalPosition = (getWidth() - viewWidth) / 2;
            } else {
                // 默认恢复到上次吸附的位置
                finalPosition = finalLeft;
            }
        }
        // 平移动画
        ValueAnimator animator = ValueAnimator.ofInt((int) dragView.getX(), finalPosition);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setX moves the child through its translation, not its layout position;
                // onViewCaptured folds that offset back in before a drag.
                dragView.setX((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The state becomes VISIBLE, which enables drags, only when the animation ends.
                currentState = State.VISIBLE;
                if (onStateChangedListener != null) {
                    onStateChangedListener.onShow();
                }
            }
        });
        showAnimator = animator;
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    // 视图平移隐藏
    public void hide() {
        if (currentState == State.HIDDEN || currentState == State.HIDING) {
            return;
        }
        if (dragView == null) {
            return;
        }
        if (showAnimator != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise set VISIBLE and report onShow after the hide has begun.
            showAnimator.removeAllListeners();
            showAnimator.cancel();
            showAnimator = null;
        }
        currentState = State.HIDING;
        int finalPosition = 0;
        // Example with a 1000 px parent, a 200 px child and hidePercent 0.2: a child centered left
        // of 500 slides to -(int)(200 * 0.8) = -160, leaving 40 px showing; otherwise it slides to
        // 1000 - 40 = 960.
        int viewWidth = dragView.getWidth();
        // The side is chosen from the drawn position, which includes translation, compared with
        // the parent's middle.
        if ((int) dragView.getX() + viewWidth / 2 < getWidth() / 2) {
            // 隐藏在左边
            finalPosition = -(int) (viewWidth * (1 - hidePercent));
        } else {
            // 隐藏在右边
            finalPosition = getWidth() - (int) (viewWidth * hidePercent);
        }
        // 平移动画
        ValueAnimator animator = ValueAnimator.ofInt((int) dragView.getX(), finalPosition);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragView.setX((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // HIDDEN is set only at the end; until then HIDING already blocks drags.
                currentState = State.HIDDEN;
                if (onStateChangedListener != null) {
                    onStateChangedListener.onHide();
                }
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    // 切换显示/隐藏状态
    public void toggle() {
        // A show still in progress counts as visible here, so toggling during it hides again.
        if (currentState == State.VISIBLE || currentState == State.SHOWING) {
            hide();
        } else {
            show();
        }
    }

    // 获取当前是否可见
    public boolean isVisible() {
        // Returns false during both animations, including while showing.
        return currentState == State.VISIBLE;
    }

    // 设置点击事件
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is stored instead of being passed to super, so it fires only through the
        // threshold check in onTouchEvent.
        this.onClickListener = l;
    }

    // 设置状态监听
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    // 获取屏幕宽度
    private int getScreenWidth(Context context) {
        // 获取 Display 对象
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // 获取 Point 对象
        Point point = new Point();
        // 获取屏幕大小
        display.getSize(point);
        // Width in pixels of the default display as reported by Display.getSize; init stores it in
        // screenWidth.
        return point.x;
    }
}
