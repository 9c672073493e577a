/*
 * A TextSwitcher that cycles through a list of notice items. bindData stores the list, and
 * startSwitch shows the first item at once, then posts a runnable that advances the index every
 * interval, wraps to the start and reposts itself. The in and out animations set through the
 * chainable setters play on each change. Detaching from the window removes the pending runnable.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.javabean.TextUpListBean;

import java.util.ArrayList;

/**
 * 上下滚动的公告：每隔一段时间换下一条
 */
public class CustomTextSwitcher extends TextSwitcher {

    private ArrayList<TextUpListBean.TextUpListInfo> mData = new ArrayList<>();
    private int mIndex;
    private long mInterval;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the index, so with three items the display goes 0, 1, 2, 0 and so
            // on.
            mIndex = (mIndex + 1) % mData.size();
            setText(mData.get(mIndex).getContent());
            postDelayed(this, mInterval);
        }
    };

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls this factory for the two child views it alternates between; each is a
        // single line in the text colour.
        setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setSingleLine();
            textView.setTextColor(getResources().getColor(R.color.text));
            return textView;
        });
    }

    public CustomTextSwitcher setInAnimation(int animRes) {
        setInAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int animRes) {
        setOutAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher bindData(ArrayList<TextUpListBean.TextUpListInfo> data) {
        // The list is kept by reference. A null list becomes an empty one, so the size checks in
        // startSwitch still work.
        mData = data == null ? new ArrayList<>() : data;
        return this;
    }

    public void startSwitch(long interval) {
        // Any pending step is removed first, so calling startSwitch again restarts the cycle
        // instead of running two at once.
        removeCallbacks(mNext);
        mInterval = interval;
        mIndex = 0;
        if (mData.size() > 0) {
            // setCurrentText shows the first item without playing the animations.
            setCurrentText(mData.get(0).getContent());
        }
        // A one-item list stays static, because no runnable is posted.
        if (mData.size() > 1) {
            postDelayed(mNext, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the reposting runnable once the view leaves the window; a later startSwitch call
        // starts it again.
        removeCallbacks(mNext);
    }
}
