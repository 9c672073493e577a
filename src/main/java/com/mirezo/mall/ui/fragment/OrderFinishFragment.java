/*
 * Shows the user's finished orders in an ExpandableListView, one group per order, and lets the
 * user delete one. initView wires the adapter callbacks and then asks the presenter for the list.
 * The presenter answers through onSuccess, onError or onDeleteSuccess. onSuccess keeps the
 * returned bean in pendPayFragmentBean, and both the delete dialog and onDeleteSuccess index into
 * that bean's result list. mGroupPosition carries the confirmed group from the dialog to the
 * delete reply, because the reply itself has no position.
 */
package com.mirezo.mall.ui.fragment;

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
import com.mirezo.mall.ui.adapter.OrderFinishFragmentAdapter;
import com.mirezo.mall.utils.ToastUtil;

public class OrderFinishFragment extends BaseFragment<PendPayFragmentPresenter> implements PendPayFragmentContract.View {
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    /**
     * Built in initExpandableListView, and handed a bean through setData each time the list is
     * redrawn.
     */
    private OrderFinishFragmentAdapter orderFinishFragmentAdapter;
    /**
     * The last bean from onSuccess. It stays null until the first load returns, and it is where
     * the delete dialog reads order ids from.
     */
    private PendPayFragmentBean pendPayFragmentBean;
    /**
     * Group index of the order whose delete request is in flight. It is set on confirm and read in
     * onDeleteSuccess.
     */
    private int mGroupPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_finish;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PendPayFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        // The adapter has to exist before the request goes out, since onSuccess calls setData on
        // it. showLoading is ended by hideLoading in onSuccess or onError.
        initExpandableListView();
        showLoading();
        mPresenter.pendingWanCheng();
    }

    private void initExpandableListView() {
        orderFinishFragmentAdapter = new OrderFinishFragmentAdapter(getActivity());
        elvShoppingCar.setAdapter(orderFinishFragmentAdapter);
        // Only the group position is used, so the delete targets the whole order rather than the
        // tapped product.
        orderFinishFragmentAdapter.setListener(new OrderFinishFragmentAdapter.OnDeleteClickListener() {
            @Override
            public void OnItemDeleteClickListener(int groupPosition, int childPosition, PendPayFragmentBean.PendPayData.ResultBean.ProductListBean bean) {
                showDeleteDialog(groupPosition);
            }
        });
        orderFinishFragmentAdapter.setShopListener(new OrderFinishFragmentAdapter.OnShopClickListener() {
            @Override
            public void OnShopClickListener(String id) {
                // The shop id reported by the adapter goes to the shop screen under the extra key
                // "id".
                Intent intent = new Intent(mContext, CommanyShopActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        orderFinishFragmentAdapter.setChildItemListener(new OrderFinishFragmentAdapter.OnChidItemClickListener() {
            @Override
            public void OnChidItemClickListener(String id) {
                // Opens the order's details with orderType "4" and request code 1. The receive and
                // pending-payment fragments pass "3" and "1" instead.
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order", id);
                intent.putExtra("orderType", "4");
                startActivityForResult(intent, 1);
            }
        });
    }

    //显示数据展开
    private void initExpandableListViewData(PendPayFragmentBean data) {
        // The null check runs before any dereference, thanks to short-circuit evaluation. Only a
        // bean with at least one result fills the list; otherwise the empty layout replaces it.
        if (data!=null&&data.getData().getResult().size()>0){
            orderFinishFragmentAdapter.setData(data);
            // Every group is expanded after setData, so each order's products show without a tap.
            // With 3 orders, groups 0, 1 and 2 are expanded.
            for (int i = 0; i < orderFinishFragmentAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);//遍历数据进行展开
            }
            // Returning true consumes the header click, so a tap on an order cannot collapse it.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
        }else {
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
                // Looks up the order id at the dialog's group index in the stored bean, so that
                // index must match the list as last drawn.
                PendPayFragmentBean.PendPayData.ResultBean resultBean = pendPayFragmentBean.getData().getResult().get(groupPosition);
                String order = resultBean.getId();
                // Saved before the request because onDeleteSuccess gets no position and removes
                // the entry at this index.
                mGroupPosition = groupPosition;
                showLoading();
                mPresenter.deleteOrder(order);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onError(String error) {
        // Ends the loading state for either a failed load or a failed delete, and shows the error
        // as a toast. The list is left as it was.
        hideLoading();
        ToastUtil.makeText(getActivity(), error);
    }

    @Override
    public void onSuccess(PendPayFragmentBean pendPayFragmentBean) {
        hideLoading();
        // Kept so the delete dialog and onDeleteSuccess can work on this same list later.
        this.pendPayFragmentBean = pendPayFragmentBean;//赋值数据
        initExpandableListViewData(pendPayFragmentBean);

    }

    @Override
    public void onDeleteSuccess(BaseBean baseBean) {
        // Removes from the same list the adapter was given and shows it again, so the empty layout
        // shows when the last order goes.
        pendPayFragmentBean.getData().getResult().remove(mGroupPosition);
        // Example: with three orders and mGroupPosition 1, the second entry is removed and two
        // groups are redrawn and re-expanded.
        initExpandableListViewData(pendPayFragmentBean);
        hideLoading();
    }
}
