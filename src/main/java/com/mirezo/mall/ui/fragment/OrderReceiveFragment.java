/*
 * Shows orders awaiting receipt, one expanded group per order, and sends the user on to details,
 * logistics or shop screens. initView wires the adapter callbacks and then requests the list
 * through pendingShouHuo. The presenter replies through onSuccess or onError. Taps on details and
 * on confirm receipt both open the details screen with request code 1. A RESULT_OK for that code
 * shows a toast and reloads the list. Unlike the other two order fragments, this one keeps no copy
 * of the bean.
 */
package com.mirezo.mall.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseFragment;
import com.mirezo.mall.contract.fragment.PendPayFragmentContract;
import com.mirezo.mall.javabean.PendPayFragmentBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.fragment.PendPayFragmentPresenter;
import com.mirezo.mall.ui.activity.CheckLogisticsActivity;
import com.mirezo.mall.ui.activity.CommanyShopActivity;
import com.mirezo.mall.ui.activity.OrderDetailsActivity;
import com.mirezo.mall.ui.adapter.OrderReceiveFragmentAdapter;
import com.mirezo.mall.utils.ToastKit;
import com.mirezo.mall.utils.ToastUtil;

public class OrderReceiveFragment extends BaseFragment<PendPayFragmentPresenter> implements PendPayFragmentContract.View {
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    /**
     * Receives each loaded bean through setData; the fragment holds no other reference to the
     * data.
     */
    private OrderReceiveFragmentAdapter orderReceiveFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_receive;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PendPayFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        initExpandableListView();
        showLoading();
        // Loading stays on until onSuccess or onError calls hideLoading.
        mPresenter.pendingShouHuo();
    }

    private void initExpandableListView() {
        orderReceiveFragmentAdapter = new OrderReceiveFragmentAdapter(getActivity());
        elvShoppingCar.setAdapter(orderReceiveFragmentAdapter);
        orderReceiveFragmentAdapter.setChildItemListener(new OrderReceiveFragmentAdapter.OnChidItemClickListener() {
            @Override
            public void OnChidItemClickListener(String id) {
                // The details tap and the receipt tap build the same intent, with orderType "3"
                // and request code 1, so a result from the details screen comes back to
                // onActivityResult here.
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order", id);
                intent.putExtra("orderType", "3");
                startActivityForResult(intent, 1);
            }

            @Override
            public void OnChidItemWuliuClickListener(String id) {
                // The logistics screen takes the id under "orderNo" rather than "order", and it is
                // started without a result.
                Intent intent = new Intent(mContext, CheckLogisticsActivity.class);
                intent.putExtra("orderNo", id);
                startActivity(intent);
            }

            @Override
            public void OnChidItemShouHuoClickListener(String id) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order", id);
                intent.putExtra("orderType", "3");
                startActivityForResult(intent, 1);
            }
        });

        orderReceiveFragmentAdapter.setShopListener(new OrderReceiveFragmentAdapter.OnShopClickListener() {
            @Override
            public void OnShopClickListener(String id) {
                Intent intent = new Intent(mContext, CommanyShopActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    //显示数据展开
    private void initExpandableListViewData(PendPayFragmentBean data) {
        // A null bean or an empty result list shows rlNoContant and hides the list.
        if (data != null && data.getData().getResult().size() > 0) {
            orderReceiveFragmentAdapter.setData(data);
            for (int i = 0; i < orderReceiveFragmentAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);//遍历数据进行展开
            }
            // Consuming the header click keeps every order expanded.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });

            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list; a cancelled or other result leaves
        // the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ToastUtil.makeText(mContext, "确认收货成功");
            showLoading();
            mPresenter.pendingShouHuo();
        }
    }

    @Override
    public void onDeleteSuccess(BaseBean baseBean) {

    }

    @Override
    public void onError(String error) {
        // Ends loading and shows the error as a toast; the current list stays on screen.
        hideLoading();
        ToastKit.showToast(getActivity(), error);
    }

    @Override
    public void onSuccess(PendPayFragmentBean pendPayFragmentBean) {
        hideLoading();
        // The bean goes straight to the adapter without being stored, since no callback here looks
        // orders up by position.
        initExpandableListViewData(pendPayFragmentBean);
    }
}
