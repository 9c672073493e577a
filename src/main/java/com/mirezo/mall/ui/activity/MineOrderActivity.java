/*
 * Shows the user's orders as five swipeable tabs (awaiting payment, awaiting shipment, awaiting
 * receipt, completed, cancelled), each backed by its own fragment. It opens on the tab whose index
 * the caller passes. The view fields are assigned by MineOrderActivity_ViewBinding, which also
 * routes back-button taps to onClick.
 */
package com.mirezo.mall.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.ui.adapter.OrderPagerAdapter;
import com.mirezo.mall.ui.fragment.OrderCancelFragment;
import com.mirezo.mall.ui.fragment.OrderDeliverFragment;
import com.mirezo.mall.ui.fragment.OrderFinishFragment;
import com.mirezo.mall.ui.fragment.OrderReceiveFragment;
import com.mirezo.mall.ui.fragment.PendPayFragment;

import java.util.ArrayList;

public class MineOrderActivity extends BaseActivity {
    /**
     * Assigned by MineOrderActivity_ViewBinding, as are the next two fields. They are null before
     * binding and after unbind.
     */
    TabLayout mine_tl_order;

    ViewPager mine_vp_order;

    TextView mTextTitle;

    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderPagerAdapter adapter;
    /**
     * Index of the tab to open, read from the "type" extra and 0 when the caller omits it.
     * Example: 2 opens the awaiting-receipt tab.
     */
    private int type = 0;

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mTextTitle.setText("我的订单");

        // Titles and fragments are handed to the adapter together, so the two lists must keep the
        // same length and order.
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已完成");
        titleList.add("已取消");

        fragments.add(new PendPayFragment());
        fragments.add(new OrderDeliverFragment());
        fragments.add(new OrderReceiveFragment());
        fragments.add(new OrderFinishFragment());
        fragments.add(new OrderCancelFragment());

        adapter = new OrderPagerAdapter(getSupportFragmentManager(), titleList, fragments);
        mine_vp_order.setAdapter(adapter);
        // This runs after setAdapter so the tabs are built from the adapter's pages.
        mine_tl_order.setupWithViewPager(mine_vp_order);

        type = getIntent().getIntExtra("type", 0);
        mine_vp_order.setCurrentItem(type);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_order;
    }
}
