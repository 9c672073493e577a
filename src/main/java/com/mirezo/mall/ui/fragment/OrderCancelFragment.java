/*
 * Lists cancelled orders in an expandable list, one group per order in the result, and lets the
 * user delete one. initView sets up the adapter and its three callbacks, then asks the presenter
 * for the data. onSuccess keeps the result in pendPayFragmentBean and redraws. A delete goes from
 * the adapter's callback through a confirm dialog, which records the group index in mGroupPosition
 * and calls the presenter. onDeleteSuccess then removes that group from the kept data and redraws.
 * Order details open with request code 1, and a RESULT_OK return reloads the list.
 */
package com.mirezo.mall.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import com.mirezo.mall.ui.activity.CommanyShopActivity;
import com.mirezo.mall.ui.activity.OrderDetailsActivity;
import com.mirezo.mall.ui.adapter.OrderCancelFragmentAdapter;
import com.mirezo.mall.utils.ToastUtil;

/**
 * 已取消的订单：可删除
 */
public class OrderCancelFragment extends BaseFragment<PendPayFragmentPresenter> implements PendPayFragmentContract.View {
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    private OrderCancelFragmentAdapter orderCancelFragmentAdapter;
    /**
     * The last loaded result, read by the delete dialog and changed by onDeleteSuccess, so
     * onSuccess must have set it before any delete.
     */
    private PendPayFragmentBean pendPayFragmentBean;
    /**
     * Set when a delete is confirmed and used in onDeleteSuccess, because that callback carries
     * only a BaseBean.
     */
    private int mGroupPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_cancel;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PendPayFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        initExpandableListView();
        // Hidden again in onSuccess or onError.
        showLoading();
        mPresenter.pendingQvXiao();
    }

    private void initExpandableListView() {
        orderCancelFragmentAdapter = new OrderCancelFragmentAdapter(getActivity());
        elvShoppingCar.setAdapter(orderCancelFragmentAdapter);
        orderCancelFragmentAdapter.setListener(new OrderCancelFragmentAdapter.OnDeleteClickListener() {
            @Override
            public void OnItemDeleteClickListener(int group, int child, PendPayFragmentBean.PendPayData.ResultBean.ProductListBean productListBean) {
                // Only the group index is used, so delete removes the whole order; the child index
                // and product are ignored.
                showDeleteDialog(group);
            }
        });
        orderCancelFragmentAdapter.setShopListener(new OrderCancelFragmentAdapter.OnShopClickListener() {
            @Override
            public void OnShopClickListener(String id) {
                Intent intent = new Intent(mContext, CommanyShopActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        orderCancelFragmentAdapter.setChildItemListener(new OrderCancelFragmentAdapter.OnChidItemClickListener() {
            @Override
            public void OnChidItemClickListener(String id) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order", id);
                // Request code 1 is what onActivityResult checks to reload after the details
                // screen.
                intent.putExtra("orderType", "5");
                startActivityForResult(intent, 1);
            }
        });
    }

    //显示数据展开
    private void initExpandableListViewData(PendPayFragmentBean data) {
        // An empty result list shows the empty view and hides the list, and so does a null bean.
        if (data != null && data.getData().getResult().size() > 0) {
            orderCancelFragmentAdapter.setData(data);
            // Expands every group so all products are visible at once.
            for (int i = 0; i < orderCancelFragmentAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);//遍历数据进行展开
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Returning true consumes the click, so a group cannot be collapsed.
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

    //删除订单点击后提示弹框的展示
    private void showDeleteDialog(final int groupPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定要删除订单吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mGroupPosition = groupPosition;
                showLoading();
                // The order id is looked up by group index in the kept result; group 2, for
                // example, deletes result.get(2).
                mPresenter.deleteOrder(pendPayFragmentBean.getData().getResult().get(groupPosition).getId());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the details screen returns RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showLoading();
            mPresenter.pendingQvXiao();
        }
    }

    @Override
    public void onError(String error) {
        hideLoading();
        ToastUtil.makeText(getActivity(), error);
    }

    @Override
    public void onSuccess(PendPayFragmentBean pendPayFragmentBean) {
        hideLoading();
        this.pendPayFragmentBean = pendPayFragmentBean;
        initExpandableListViewData(pendPayFragmentBean);
    }

    @Override
    public void onDeleteSuccess(BaseBean baseBean) {
        // Removes the group locally instead of reloading: with orders A, B, C and mGroupPosition
        // 1, B goes and A, C are redrawn; if none remain, the empty view shows.
        pendPayFragmentBean.getData().getResult().remove(mGroupPosition);
        initExpandableListViewData(pendPayFragmentBean);
        hideLoading();
    }
}
