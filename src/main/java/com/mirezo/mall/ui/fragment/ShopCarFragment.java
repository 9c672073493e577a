/*
 * Shows the signed-in user's shopping cart as an expandable list of shop groups and turns the
 * user's actions into presenter requests. The cart request goShop is sent on first load, on
 * pull-to-refresh, on the "shopCar" event, when the tab is revealed and after a delete. Its reply
 * arrives in onSuccessGouwuche, which stores the groups in mCartGroupVOListBean and hands them to
 * the adapter. Deletion reads the selected SKU ids back out of that same stored list, so a cart
 * reply must have arrived first. Edit mode lives only in the title-bar button's text, which
 * switches the bottom bar between ordering and deleting.
 */
package com.mirezo.mall.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseFragment;
import com.mirezo.mall.contract.fragment.ShopFragmentContract;
import com.mirezo.mall.javabean.AddCartBean;
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.javabean.UpdateQtyBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.fragment.ShopCarFragmentPresenter;
import com.mirezo.mall.ui.activity.CommanyShopActivity;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.adapter.ShopCarFragmentAdapter;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BaseFragment<ShopCarFragmentPresenter> implements ShopFragmentContract.View {
    TextView mShopCarText;
    ExpandableListView mExListView;
    SwipeRefreshLayout mRefreshLayout;
    ImageView mSelectAll;
    LinearLayout mSelectAllLayout;
    TextView mShopOrder;
    TextView mShopDelete;
    TextView mShopTotalPrice;
    TextView mShopTotalCoupon;
    RelativeLayout mShopTotalPriceLayout;
    RelativeLayout mShopingCarLayout;
    ImageView mNoShopImage;
    TextView mTextTitle;//标题
    LinearLayout mBack;//返回
    /**
     * Cart groups from the latest goShop reply; the reference is replaced on each reply and
     * scanned by IntegratedData to collect selected SKUs.
     */
    private ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean> mCartGroupVOListBean;
    /**
     * Built once in initExpandableListView and given the bottom-bar views (select-all, order,
     * delete, totals); it raises the delete, quantity, details and shop callbacks back into this
     * fragment.
     */
    private ShopCarFragmentAdapter shopCarFragmentAdapter;


    @Override
    protected void initView(View view) {
        mTextTitle.setText("购物车");
        mShopCarText.setText("编辑");
        mBack.setVisibility(View.GONE);
        initExpandableListView();
        // Initial load; the swipe-to-refresh listener below triggers the same request, and
        // onSuccessGouwuche ends both the loading and refreshing states. HomeActivity adds this tab
        // hidden at start, so signed out it waits for onHiddenChanged to open the sign-in screen.
        if (SharePreferencesUtil.isLogin()) {
            showLoading();
            mPresenter.goShop();
        }

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.goShop();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShopCarFragmentPresenter();
    }

    /**
     * Creates the adapter and routes its callbacks: delete opens the confirmation dialog, quantity
     * changes go to the presenter, and product or shop taps open their activities.
     */
    private void initExpandableListView() {
        //设置适配器
        shopCarFragmentAdapter = new ShopCarFragmentAdapter(getActivity(), mSelectAllLayout, mSelectAll,  mShopOrder,
                mShopDelete,  mShopTotalPriceLayout,  mShopTotalPrice,  mShopTotalCoupon);
        mExListView.setAdapter(shopCarFragmentAdapter);
        //设置删除的监听
        shopCarFragmentAdapter.setOnDeleteListener(new ShopCarFragmentAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                initDelete();
            }
        });
        //设置修改数量的监听
        shopCarFragmentAdapter.setOnChangeCountListener(new ShopCarFragmentAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String id, boolean isAdd, String num) {
                // Adding always sends a one-unit add, while decreasing sets the quantity directly
                // to the shown count minus one, e.g. num "3" gives UpdateQty(id, 2).
                if (isAdd) {
                    mPresenter.addshopCard(id,1);
                } else {
                    int newcount = Integer.valueOf(num);
                    mPresenter.UpdateQty(id,newcount-1);
                }
            }
        });
        //产品详情
        shopCarFragmentAdapter.setOnDetailsListener(new ShopCarFragmentAdapter.OnDetailsListener() {
            @Override
            public void onClickID(String spuId) {
                // The product's spuId travels under the "pid" extra.
                Intent intent=new Intent(getActivity(), ShopDetailsActivity.class);
                intent.putExtra("pid",spuId);
                startActivity(intent);
            }
        });
        //商家店铺
        shopCarFragmentAdapter.setShopListener(new ShopCarFragmentAdapter.OnShopClickListener() {
            @Override
            public void OnShopClickListener(String supplierId) {
                // The supplier id travels under the "id" extra.
                Intent intent=new Intent(getActivity(),CommanyShopActivity.class);
                intent.putExtra("id",supplierId);
                startActivity(intent);
            }
        });
    }

    // 数据会渲染到指定的控件上
    private void initExpandableListViewData(ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean> mCartGroupVOListBean) {
        // A null or empty list hides the cart and edit button and shows the no-items image, but
        // leaves the adapter's previous data in place.
        if (mCartGroupVOListBean != null && mCartGroupVOListBean.size() > 0) {
            //给适配器设置数据
            shopCarFragmentAdapter.setData(mCartGroupVOListBean);
            //展开所有分组
            for (int i = 0; i < shopCarFragmentAdapter.getGroupCount(); i++) {
                // Every group is expanded on each data load, because group clicks are consumed
                // below and the user could not expand them otherwise.
                mExListView.expandGroup(i);
            }
            //拦截分组点击，分组不会被收起
            mExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            // Resetting the button to 编辑 and the bottom bar to order mode means every reload
            // leaves edit mode.
            mShopCarText.setVisibility(View.VISIBLE);
            mShopCarText.setText("编辑");
            mRefreshLayout.setVisibility(View.VISIBLE);
            mShopingCarLayout.setVisibility(View.VISIBLE);
            mShopTotalPriceLayout.setVisibility(View.VISIBLE);
            mShopOrder.setVisibility(View.VISIBLE);
            mShopDelete.setVisibility(View.GONE);
        } else {
            mShopCarText.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            mShopingCarLayout.setVisibility(View.GONE);
            mNoShopImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除操作
     **/
    private void initDelete() {
        //dialog提示
        showDeleteDialog(IntegratedData(mCartGroupVOListBean));
    }

    /**
     * 选中的条目转成List
     **/
    private ArrayList<String> IntegratedData(ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean> mCartGroupVOListBean) {
        // Only the first activity group of each shop group is scanned; e.g. SKUs a (selected), b,
        // c (selected) give [a, c].
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mCartGroupVOListBean.size(); i++) {
                List<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> activityGroupList = mCartGroupVOListBean.get(i).getActivityGroupList().get(0).getSkuList();
                for (int i1 = 0; i1 < activityGroupList.size(); i1++) {
                    ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean skuListBean = activityGroupList.get(i1);
                    if (skuListBean.isSonSelect()) {
                        list.add(skuListBean.getSkuId());
                    }
                }

        }
        return list;
    }
    /**
     * EventBus handler run on the main thread: a "shopCar" message reloads the cart when signed
     * in, hiding the empty image before the loading indicator appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        if (message.equals("shopCar")) {
            if (SharePreferencesUtil.isLogin()){
                mNoShopImage.setVisibility(View.GONE);
                showLoading();
                mPresenter.goShop();
            }

        }
    }


    //弹出提示框
    private void showDeleteDialog(final ArrayList<String> arrID) {
        // Asks for confirmation; cancelling only dismisses, so nothing is sent.
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("确定要删除商品吗？");
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selected ids go as one comma-joined string; the reply lands in onSuccess, or
                // in onError on failure.
                mPresenter.DeleteShopCar(listToString(arrID));
                dialog.dismiss();
            }
        });
        normalDialog.create().show();
    }
    /**
     * Joins with commas and no trailing separator: [a, c] gives "a,c", and null or empty gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder result = new StringBuilder();  //先声明一个StringBuilder类型的变量result，用来接收字符串
        if (list != null && list.size() > 0) {  //判断集合是否为空，且长度大于0
            for (int i = 0; i < list.size(); i++) {  //for循环集合中所有的元素
                if (i < list.size() - 1) {        //当循环到集合中的最后一个元素，则不需要","
                    result.append(list.get(i)+",");    //不是最后元素，就加个","
                } else {
                    result.append(list.get(i));     //最后一个元素就不需要加","
                }
            }
        }
        return result.toString() ;
    }
    @Override
    public void onError(String message) {
        // Shows the presenter's error text and ends the loading state.
        ToastUtil.makeText(getContext(), message);
        hideLoading();

    }


    /**
     * Wired to the title-bar button by the view binding. The button's text is the mode: 编辑
     * switches to 完成 and swaps price and order for delete, and any other text switches back.
     */
    public void onViewClicked(View view ) {
        switch (view.getId()) {
           case R.id.tv_titlebar_right:
               if (mShopCarText.getText().toString().trim().equals("编辑")) {
                   mShopCarText.setText("完成");
                   mShopTotalPriceLayout.setVisibility(View.GONE);
                   mShopOrder.setVisibility(View.GONE);
                   mShopDelete.setVisibility(View.VISIBLE);
               } else {
                   mShopCarText.setText("编辑");
                   mShopTotalPriceLayout.setVisibility(View.VISIBLE);
                   mShopOrder.setVisibility(View.VISIBLE);
                   mShopDelete.setVisibility(View.GONE);
               }
               break;
         
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, a signed-out user is sent to SMS sign-in; a signed-in user gets a
        // reload without the loading indicator.
        if (!hidden) {
            if (!SharePreferencesUtil.isLogin()){
                startActivity(new Intent(mContext, SmsLoginActivity.class));
            }else {
                mPresenter.goShop();
            }
        }
    }

    @Override
    public void onSuccessGouwuche(ShopCarFragmentBean shopCarFragmentBean) {
        // Both indicators are stopped first, since either the loading state or a pull-to-refresh
        // may have started the request.
        hideLoading();
        mRefreshLayout.setRefreshing(false);
        //判断购物车数据
        if(shopCarFragmentBean.getData()!=null){
            // A non-null group list hides the refresh layout here, and initExpandableListViewData
            // shows it again only when the list is non-empty. Non-null data with a null list
            // changes no visibility.
            if (shopCarFragmentBean.getData().cartGroupVOList != null) {
                mRefreshLayout.setVisibility(View.GONE);
                mNoShopImage.setVisibility(View.GONE);
                mShopingCarLayout.setVisibility(View.VISIBLE);
                if (mCartGroupVOListBean != null) {
                    // The old list is emptied before the reference is replaced.
                    mCartGroupVOListBean.clear();
                }
                mCartGroupVOListBean = shopCarFragmentBean.getData().getCartGroupVOList();
                initExpandableListViewData(mCartGroupVOListBean);
            }
        }else {
            // A reply with no data shows the empty image.
            mShopingCarLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            mNoShopImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Toasts delete success, then reloads the cart so removed items disappear.
        ToastUtil.makeText(mContext,"删除成功");
        hideLoading();
        mPresenter.goShop();
    }

    @Override
    public void onSuccessUpdateQty(UpdateQtyBean updateQtyBean) {
        // Only ends loading; the list is not reloaded after a quantity change.
        hideLoading();
    }

    /**
     * An add reply changes nothing on screen.
     */
    @Override
    public void OnSuccessaddCart(AddCartBean addCartBean) {

    }
}
