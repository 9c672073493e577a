/*
 * Shows the current user's orders awaiting shipment as an expandable list of order groups and
 * their item rows. initView builds the adapter and wires its click callbacks, then shows the
 * loading indicator and asks the presenter for pendingFaHuo data. The presenter answers through
 * the PendPayFragmentContract.View callbacks. onSuccess fills and expands the list or switches to
 * the empty view, and onError hides the loading indicator and shows a toast. Clicks open order
 * details, logistics tracking or the seller's shop page, each passing an id string in the intent
 * extras.
 */
package com.mirezo.mall.ui.fragment;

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

/**
 * 待发货的订单：行与待收货相同（item_order_delive_*），详情不带操作
 */
public class OrderDeliverFragment extends BaseFragment<PendPayFragmentPresenter> implements PendPayFragmentContract.View {
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    /**
     * Created in initView and refilled by each successful load; it is null until initView has run.
     */
    private OrderReceiveFragmentAdapter orderDeliverFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_deliver;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PendPayFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        orderDeliverFragmentAdapter = new OrderReceiveFragmentAdapter(getActivity());
        elvShoppingCar.setAdapter(orderDeliverFragmentAdapter);
        // Both the item click and OnChidItemShouHuoClickListener route to showDetails, so on this
        // tab they open the same details page. The logistics click passes the id under "orderNo"
        // instead of "order".
        orderDeliverFragmentAdapter.setChildItemListener(new OrderReceiveFragmentAdapter.OnChidItemClickListener() {
            @Override
            public void OnChidItemClickListener(String id) {
                showDetails(id);
            }

            @Override
            public void OnChidItemWuliuClickListener(String id) {
                Intent intent = new Intent(mContext, CheckLogisticsActivity.class);
                intent.putExtra("orderNo", id);
                startActivity(intent);
            }

            @Override
            public void OnChidItemShouHuoClickListener(String id) {
                showDetails(id);
            }
        });
        // The shop id goes under the "id" extra, which is the key CommanyShopActivity receives
        // from this fragment.
        orderDeliverFragmentAdapter.setShopListener(new OrderReceiveFragmentAdapter.OnShopClickListener() {
            @Override
            public void OnShopClickListener(String id) {
                Intent intent = new Intent(mContext, CommanyShopActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // The loading indicator goes up before the request; onSuccess and onError both take it
        // down again.
        showLoading();
        mPresenter.pendingFaHuo();
    }

    private void showDetails(String id) {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("order", id);
        // Every order opened from this tab carries the constant "2" as orderType, next to the
        // order id under "order".
        intent.putExtra("orderType", "2");
        startActivity(intent);
    }

    @Override
    public void onSuccess(PendPayFragmentBean data) {
        hideLoading();
        // A non-null response with an empty result list takes the else branch and shows the empty
        // view.
        if (data != null && data.getData().getResult().size() > 0) {
            orderDeliverFragmentAdapter.setData(data);
            // Every group is expanded after setData so that each order's item rows are visible
            // without a tap.
            for (int i = 0; i < orderDeliverFragmentAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);//遍历数据进行展开
            }
            // Returning true consumes group clicks, so a tap cannot collapse the expanded groups.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });
            // The list and the empty view are always switched as a pair, so exactly one of them is
            // visible after a response.
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteSuccess(BaseBean baseBean) {

    }

    @Override
    public void onError(String error) {
        // The list views are left as they were, so content from an earlier successful load stays
        // on screen under the toast.
        hideLoading();
        ToastKit.showToast(getActivity(), error);
    }
}
