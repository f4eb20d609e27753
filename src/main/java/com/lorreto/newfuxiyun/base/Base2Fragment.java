/*
 * Base fragment for a TV interface. It takes a shared focus border from its host activity when
 * attached and moves it onto focused views. It inflates its layout once and hands back the same
 * root view each time the view is rebuilt. It also tracks one RecyclerView for scroll events and
 * gates an action behind a double press. Subclasses provide getLayoutId and InitView, which run
 * only on the first onCreateView.
 */
package com.lorreto.newfuxiyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.view.focus.FocusBorder;

public abstract class Base2Fragment extends Fragment {
    /**
     * Time of the press that opened the two-second window. It starts at 0, so the first call
     * always falls outside the window.
     */
    private long mExitTime;
    /**
     * Stays null unless the host activity implements FocusBorderHelper, which is why both
     * onMoveFocusBorder overloads check it.
     */
    protected FocusBorder mFocusBorder;
    private RecyclerView mRecyclerView;
    private View rootView;

    /**
     * Implemented by the host activity so its fragments share one FocusBorder.
     */
    public interface FocusBorderHelper {
        FocusBorder getFocusBorder();
    }

    public Base2Fragment() {
    }

    /**
     * Uses the same scale for x and y with a corner radius of zero.
     */
    protected void onMoveFocusBorder(View focusedView, float scale) {
        if (this.mFocusBorder != null) {
            this.mFocusBorder.onFocus(focusedView, FocusBorder.OptionsFactory.get(scale, scale, 0.0f));
        }

    }

    public void setFocusVisiable(Boolean isVisiable) {
        this.mFocusBorder.setVisible(isVisiable);
    }


    protected void onMoveFocusBorder(View focusedView, float scale, float roundRadius) {
        if (this.mFocusBorder != null) {
            this.mFocusBorder.onFocus(focusedView, FocusBorder.OptionsFactory.get(scale, scale, roundRadius));
        }

    }

    public void onStart() {
        super.onStart();
    }

    /**
     * The border is fetched at attach time, so it is ready before any view of this fragment gets
     * focus.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.getActivity() instanceof Base2Fragment.FocusBorderHelper) {
            this.mFocusBorder = ((Base2Fragment.FocusBorderHelper)this.getActivity()).getFocusBorder();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    abstract void InitView(View view);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for reuse.
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup)this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            // Inflated with no parent, so it takes no layout params from the container. InitView
            // runs only here, so subclass setup is not repeated when the view is rebuilt.
            this.rootView = inflater.inflate(this.getLayoutId(), null);
            this.InitView(this.rootView);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract int getLayoutId();

    public abstract void BorderChange(int position);

    protected void setScrollListener(RecyclerView recyclerView) {
        // The listener is removed from the previous list before it is added to the new one, so at
        // most one list holds it; passing the same list again does nothing.
        if (this.mRecyclerView != recyclerView) {
            if (this.mRecyclerView != null) {
                this.mRecyclerView.removeOnScrollListener(this.mOnScrollListener);
            }

            recyclerView.addOnScrollListener(this.mOnScrollListener);
            this.mRecyclerView = recyclerView;
        }

    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            recyclerView.canScrollVertically(1);
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };

    // Returns true only when pressed again within 2 seconds; otherwise shows a hint.
    protected boolean isBorderClickonTime() {
        // Example: first press at 10000 ms shows the hint and stores 10000. A press at 11500
        // returns true. A press at 12500 still compares with 10000, since a true result does not
        // update the time: the gap is 2500, so it shows the hint again.
        if (System.currentTimeMillis() - this.mExitTime > 2000L) {
            Toast.makeText(this.getActivity(), "连按两下，可进入下一页面", Toast.LENGTH_SHORT).show();
            this.mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }
}
