package com.mirezo.mall.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.ui.fragment.FarmingFragment;
import com.mirezo.mall.ui.fragment.FragrantStoreFragment;
import com.mirezo.mall.ui.fragment.HomeFragment;
import com.mirezo.mall.ui.fragment.MineFragment;
import com.mirezo.mall.ui.fragment.ShopCarFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部五个标签（首页、连锁、商品、我的、购物车），标签序号即 EventBus 发来的 Integer
 */
public class HomeActivity extends BaseActivity {

    /**
     * The order here fixes the tab indexes 0 to 4, which newTab and the EventBus Integer events
     * also use.
     */
    private static final int[] TABS = {R.id.home_tab_home, R.id.home_tab_chain, R.id.home_tab_products,
            R.id.home_tab_mine, R.id.home_tab_cart};
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * -1 means no tab has been shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initInject() {

    }

    /**
     * 所有标签页一开始就添加（隐藏），以便各页都能收到登录、退出等事件
     */
    @Override
    protected void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            fragments[i] = newTab(i);
            if (fragments[i] != null) {
                transaction.add(R.id.home_content, fragments[i]).hide(fragments[i]);
            }
        }
        // Committed at once so every fragment is added before selectTab runs its own transaction.
        transaction.commitNow();
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
    }

    /**
     * 以 show/hide 切换标签页，再次显示时由 onHiddenChanged 刷新
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] != null) {
            transaction.show(fragments[index]);
        }
        // Allows state loss because a switch can come from an EventBus event after state is saved;
        // that switch may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Set after the commit is queued; the next switch hides this tab.
        current = index;
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FragrantStoreFragment();
            case 2:
                return new FarmingFragment();
            case 3:
                return new MineFragment();
            // Index 4, the cart tab; newTab is only called with 0 to 4.
            default:
                return new ShopCarFragment();
        }
    }

    /**
     * 0 首页，2 商品，4 购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(Integer index) {
        // The index must be 0 to 4; any other value throws when selectTab reads the arrays.
        selectTab(index);
    }
}
