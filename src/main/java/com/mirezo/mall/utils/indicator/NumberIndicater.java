/*
 * Shows the selected ViewPager page as a one-based "current/total" label and refreshes it whenever
 * a page is selected.
 */
package com.mirezo.mall.utils.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 图片页码："当前/总数"
 */
public class NumberIndicater extends TextView {

    public NumberIndicater(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The label is written once right away because the listener fires only on later page changes;
     * each call adds another listener.
     */
    public void bindViewPager(final ViewPager viewPager) {
        show(viewPager, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(viewPager, position);
            }
        });
    }

    private void show(ViewPager viewPager, int position) {
        // With no adapter or an empty one the text is cleared; otherwise position 2 of 5 pages
        // reads "3/5".
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
