/*
 * Feeds order-list fragments to a ViewPager, with the titles matched to the fragments by index.
 */
package com.mirezo.mall.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 我的订单的分页：标题与 Fragment 按下标对应
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed in step with fragments; the list is held by reference, not copied.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
