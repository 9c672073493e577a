/*
 * A NestedScrollView that adds nothing beyond the layout constructor, so it scrolls its content as
 * its parent class does.
 */
package com.mirezo.mall.utils.pagescrool;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * PageContainer 的一页：可滚动的内容
 */
public class Page extends NestedScrollView {

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
