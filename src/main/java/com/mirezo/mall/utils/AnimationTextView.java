/*
 * A FrameLayout that adds a new white TextView, centred vertically, on each setText call and
 * starts the given animation on it after the given delay. setText does not remove earlier views,
 * so each call adds one more child.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 滚动提示：每次 setText 加一行文字并播放动画（delay 毫秒后开始）
 */
public class AnimationTextView extends FrameLayout {

    public AnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, Animation animation, int delay) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_VERTICAL));
        // setStartOffset changes the Animation object that was passed in, so reusing one instance
        // across calls carries the latest delay to every view that uses it.
        animation.setStartOffset(delay);
        textView.startAnimation(animation);
    }
}
