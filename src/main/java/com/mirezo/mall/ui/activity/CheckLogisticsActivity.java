/*
 * Fetches the logistics records for the order number passed as the "orderNo" extra and shows each
 * record's time and text in a row. mList is the single store that the anonymous adapter reads by
 * position and size. onSuccess rewrites mList in place and then notifies the adapter. Loading is
 * shown before the request and hidden by whichever of onSuccess and onError is called.
 */
package com.mirezo.mall.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.CheckLogisticsActivityContract;
import com.mirezo.mall.javabean.CheckLogisticsBean;
import com.mirezo.mall.prsenter.activity.CheckLogisticsActivityPresenter;
import com.mirezo.mall.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 查看物流：订单（"orderNo"）的物流记录，按时间排列
 */
public class CheckLogisticsActivity extends BaseActivity<CheckLogisticsActivityPresenter> implements CheckLogisticsActivityContract.View {
    /**
     * Only onSuccess changes this list, and it does so in place; an empty list gives zero rows.
     */
    private ArrayList<CheckLogisticsBean.CheckLogisticsInfo> mList = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_logistics;
    }

    @Override
    protected void initInject() {
        mPresenter = new CheckLogisticsActivityPresenter();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("查看物流");
        findViewById(R.id.ly_title_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_logistics);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // inflated item_logistics row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_logistics_time)).setText(mList.get(position).getTime());
                ((TextView) holder.itemView.findViewById(R.id.tv_logistics_context)).setText(mList.get(position).getContext());
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        list.setAdapter(mAdapter);
        showLoading();
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        mPresenter.submitLogistics(getIntent().getStringExtra("orderNo"));
    }

    @Override
    public void onSuccess(ArrayList<CheckLogisticsBean.CheckLogisticsInfo> list) {
        hideLoading();
        // Clearing first replaces the old records instead of appending to them: with 3 rows shown
        // and 5 records received, the list ends with 5 rows, not 8.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {
        hideLoading();
        ToastUtil.makeText(mContext, errorMsg);
    }
}
