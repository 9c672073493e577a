/*
 * Lists orders awaiting payment, one expanded group per order, and lets the user cancel, pay for
 * or view one. initView wires the adapter callbacks and the group listeners, then requests the
 * list through pendingPayment. The presenter replies through onSuccess, onError or
 * onDeleteSuccess. Taps on pay, details and cancel carry a group position that indexes into
 * pendPayFragmentBean as stored by onSuccess. A confirmed cancel records mGroupPosition and calls
 * cancleOrder, and onDeleteSuccess then removes that entry. A RESULT_OK from the details screen
 * reloads the whole list.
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
import com.mirezo.mall.ui.adapter.PendPayFragmentAdapter;
import com.mirezo.mall.utils.ToastKit;

public class PendPayFragment extends BaseFragment<PendPayFragmentPresenter> implements PendPayFragmentContract.View {
    @BindView(R.id.elv_pend_pay)
    ExpandableListView elv_pend_pay;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    /**
     * Built in initExpandableListView and handed the bean through setData on each load and redraw.
     */
    private PendPayFragmentAdapter pendPayFragmentAdapter;
    /**
     * The last bean from onSuccess; it stays null until the first load returns. The pay, details
     * and cancel handlers all read order ids from it by group position.
     */
    private PendPayFragmentBean pendPayFragmentBean;
    /**
     * Group index of the order being cancelled. It is set when the dialog is confirmed and read in
     * onDeleteSuccess.
     */
    private int mGroupPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pend_pay;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PendPayFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        initExpandableListView();
        // dealManager runs before any data arrives. Its group click listener lasts only until the
        // first non-empty load, which installs another one.
        dealManager();
        showLoading();
        mPresenter.pendingPayment();
    }

    private void initExpandableListView() {
        pendPayFragmentAdapter = new PendPayFragmentAdapter(getActivity());
        elv_pend_pay.setAdapter(pendPayFragmentAdapter);
        pendPayFragmentAdapter.setListener(new PendPayFragmentAdapter.OnCancleClickListener() {
            @Override
            public void OnItemCancleClickListener(int position) {
                // The adapter reports a group index, that is, which order was tapped.
                showDeleteDialog(position);
            }
        });

        pendPayFragmentAdapter.setShopListener(new PendPayFragmentAdapter.OnShopClickListener() {
            @Override
            public void OnShopClickListener(String id) {
                Intent intent = new Intent(mContext, CommanyShopActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        pendPayFragmentAdapter.setPayListener(new PendPayFragmentAdapter.OnPayClickListener() {
            @Override
            public void OnItemPayClickListener(int position) {
                // Pay and details build the same intent: the order id at that group index and
                // orderType "1". Request code 1 means a RESULT_OK comes back to onActivityResult
                // and reloads the list.
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order",pendPayFragmentBean.getData().getResult().get(position).getId());
                intent.putExtra("orderType","1");
                startActivityForResult(intent, 1);
            }

            @Override
            public void OnItemDetailsClickListener(int position) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order",pendPayFragmentBean.getData().getResult().get(position).getId());
                intent.putExtra("orderType","1");
                startActivityForResult(intent, 1);
            }
        });
    }

    //显示数据展开
    private void initExpandableListViewData(PendPayFragmentBean data) {
        // Empty data shows rlNoContant in place of the list.
        if (data != null && data.getData().getResult().size() > 0) {
            pendPayFragmentAdapter.setData(data);
            // Every group is expanded once the adapter has the data. With 2 orders, groups 0 and 1
            // are opened.
            for (int i = 0; i < pendPayFragmentAdapter.getGroupCount(); i++) {
                elv_pend_pay.expandGroup(i);//遍历数据进行展开
            }
            // Replaces the click listener set in dealManager. This one returns true without
            // expanding anything, because the loop above has already opened every group.
            elv_pend_pay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });

            // Child row clicks are consumed at list level and nothing else happens.
            elv_pend_pay.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    return true;
                }
            });
            rlNoContant.setVisibility(View.GONE);
            elv_pend_pay.setVisibility(View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.VISIBLE);
            elv_pend_pay.setVisibility(View.GONE);
        }
    }

    /**
     * 控制ExpandableListView的分组不能折叠
     */
    void dealManager() {
        // A click on a collapsed group expands it, and a click on an expanded group is consumed,
        // so a group can only open. notifyDataSetChanged then redraws the rows.
        elv_pend_pay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                if (!elv_pend_pay.isGroupExpanded(groupPosition)) {
                    elv_pend_pay.expandGroup(groupPosition);
                    pendPayFragmentAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        elv_pend_pay.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                if (!elv_pend_pay.isGroupExpanded(groupPosition)) {
                    elv_pend_pay.expandGroup(groupPosition);
                    pendPayFragmentAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    //取消订单点击后提示弹框的展示
    private void showDeleteDialog(final int groupPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定要取消订单吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Loading starts before the lookup. The order id is read from the stored bean at
                // the dialog's group index.
                showLoading();
               PendPayFragmentBean.PendPayData.ResultBean resultBean = pendPayFragmentBean.getData().getResult().get(groupPosition);
               String order = resultBean.getId();
                // Saved because the cancel reply carries no position; onDeleteSuccess removes this
                // index.
                mGroupPosition = groupPosition;
                mPresenter.cancleOrder(order);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 1, from either the pay tap or the details tap, reloads
        // the list from the presenter instead of editing it locally.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showLoading();
            mPresenter.pendingPayment();
        }
    }

    @Override
    public void onError(String error) {
        // Shows the error as a toast and ends loading for either a failed load or a failed cancel;
        // the list is left unchanged.
        ToastKit.showToast(getActivity(), error);
        hideLoading();
    }

    @Override
    public void onSuccess(PendPayFragmentBean pendPayFragmentBean) {
        hideLoading();
        // Stored for the pay, details and cancel handlers, which look up order ids in it by group
        // position.
        this.pendPayFragmentBean = pendPayFragmentBean;
        initExpandableListViewData(pendPayFragmentBean);
        // For a non-empty list, initExpandableListViewData has already passed this bean to the
        // adapter. For an empty result list, this is the only setData call.
        pendPayFragmentAdapter.setData(this.pendPayFragmentBean);
    }

    @Override
    public void onDeleteSuccess(BaseBean baseBean) {
        hideLoading();
        // Removes the cancelled entry from the stored list and redraws it. Example: with two
        // orders, cancelling group 0 makes the former group 1 into group 0, in the bean and in the
        // rows alike, so later taps still line up.
        pendPayFragmentBean.getData().getResult().remove(mGroupPosition);
        initExpandableListViewData(pendPayFragmentBean);
    }
}
