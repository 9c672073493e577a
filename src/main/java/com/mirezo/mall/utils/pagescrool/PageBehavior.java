/*
 * Only declares the two callbacks PageContainer fires when it switches pages.
 */
package com.mirezo.mall.utils.pagescrool;

/**
 * 两页容器的翻页回调
 */
public class PageBehavior {

    public interface OnPageChanged {
        void toTop();

        void toBottom();
    }
}
