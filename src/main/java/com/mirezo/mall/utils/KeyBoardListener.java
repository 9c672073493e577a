/*
 * Resizes the first child of an activity's content frame to the visible window height while a soft
 * keyboard covers much of the screen, and sets it back to match parent when the keyboard goes. The
 * constructor reads that child, so getInstance must come after setContentView, and init registers
 * the layout listener. Each getInstance call creates a separate listener.
 */
package com.mirezo.mall.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把页面内容缩到可见区域，网页里的输入框不被键盘挡住
 */
public class KeyBoardListener {

    private final View mContent;
    private int mUsableHeight;

    private KeyBoardListener(Activity activity) {
        mContent = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                mContent.getWindowVisibleDisplayFrame(visible);
                int usable = visible.bottom - visible.top;
                // Work is done only when the visible height has changed, so the layout pass
                // started by requestLayout does not resize again.
                if (usable != mUsableHeight) {
                    int full = mContent.getRootView().getHeight();
                    // With a 2000 px root and 1200 px visible, the 800 px difference is more than
                    // 500, so the height becomes 1200. With 1900 px visible, the difference of 100
                    // restores MATCH_PARENT.
                    mContent.getLayoutParams().height = full - usable > full / 4 ? usable : FrameLayout.LayoutParams.MATCH_PARENT;
                    mContent.requestLayout();
                    mUsableHeight = usable;
                }
            }
        });
    }
}
