/*
 * Shows a paged discount list with pull-to-refresh and load-more, plus a count text loaded by a
 * separate info request. initData starts both presenter requests and wires the RecyclerView
 * through DiscountAdapter inside LoadMoreWrapper, whose footer state the activity sets. isRefresh
 * and mRefreshIndex are shared between the refresh and load-more triggers and
 * onSuccessshowDiscountList: a refresh resets to page 1 and replaces the data, while load-more
 * appends. Errors stop the spinner and reset the footer so another load can start.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.DiscountActivityContract;
import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.DiscountActivityPresenter;
import com.mirezo.mall.ui.adapter.DiscountAdapter;
import com.mirezo.mall.ui.adapter.EndlessRecyclerOnScrollListener;
import com.mirezo.mall.ui.adapter.LoadMoreWrapper;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DiscountActivity extends BaseActivity<DiscountActivityPresenter> implements DiscountActivityContract.View {
    RecyclerView mDiscountRecyView;

    SwipeRefreshLayout mDiscountSwipeRefreshLayout;
    TextView discount_tv_num;

    ImageView mImageNoData;

    private LoadMoreWrapper mLoadMoreWrapper;
    private DiscountAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by whichever trigger fired last, and read by the list callback to choose between
     * replacing and appending.
     */
    private boolean isRefresh = true;//判断是否为刷新操作
    /**
     * This is the next page to request. Each successful list response increments it, so after the
     * first load it is 2 and a load-more asks for page 2.
     */
    private int mRefreshIndex = 1;
    /**
     * This list is null until the first response, so the adapter is built with null and gets real
     * data through setData.
     */
    private ArrayList<DiscountBean.DiscountData.ResultBean> resultBeanList;

    @Override
    protected void initInject() {
        mPresenter = new DiscountActivityPresenter();

    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.showDiscountList(mRefreshIndex);
        mPresenter.showDiscountInfo();
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDiscountRecyView.setLayoutManager(mLayoutManager);
        mDiscountRecyView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new DiscountAdapter(this, resultBeanList);
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
        mDiscountRecyView.setAdapter(mLoadMoreWrapper);
        //刷新
        mDiscountSwipeRefreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            mRefreshIndex = 1;
            mPresenter.showDiscountList(mRefreshIndex);
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
        });
        // onLoadMore sends the current mRefreshIndex unchanged, since it already points at the
        // next page.
        mDiscountRecyView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                mPresenter.showDiscountList(mRefreshIndex);
            }
        });

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_discount_imageback:
                finish();
                break;
            case R.id.discount_tv_zq:
                // Opening the wheel screen requires a cached user with nonzero stars. The current
                // count text is passed along.
                LocationUserInfoBean laMuYe = SharePreferencesUtil.fromData(LocationUserInfoBean.class);

                if (laMuYe.getStars() != 0){
                    Intent intent = new Intent(mContext, RotateHorseradishActivity.class);
                    intent.putExtra("number", discount_tv_num.getText().toString());
                    // Request code 1 is what onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }else {
                    ToastUtil.makeText(mContext, "请先激活帐号");

                }

                break;
            case R.id.discount_tv_sy:
                // Posts the integer 2 to EventBus subscribers before closing.
                EventBus.getDefault().post(2);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request 1 triggers a reload, which resets paging and refetches
        // both the info and page 1.
        if (requestCode == 1 && resultCode == 1) {
            showLoading();
            isRefresh = true;
            mRefreshIndex = 1;
            mPresenter.showDiscountInfo();
            mPresenter.showDiscountList(mRefreshIndex);
        }
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.makeText(mContext, msg);
        mDiscountSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
    }

    @Override
    public void showFail(String msg) {
        onError(msg);
    }

    @Override
    public void onSuccessshowDiscountList(DiscountBean discountBean) {
        hideLoading();
        // The page index advances before branching, so even an empty page moves it forward.
        mRefreshIndex++;
        if (isRefresh) {

            // The previous list object is emptied before the field is repointed at the new page.
            if (resultBeanList != null) {
                resultBeanList.clear();
            }

            resultBeanList = discountBean.getData().getResult();
            mAdapter.setData(resultBeanList);
            mDiscountSwipeRefreshLayout.setRefreshing(false);
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);

            // An empty first page hides the list and shows the no-data image.
            if (resultBeanList.size() > 0) {
                mDiscountSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mImageNoData.setVisibility(View.GONE);
            } else {
                mDiscountSwipeRefreshLayout.setVisibility(View.GONE);
                mImageNoData.setVisibility(View.VISIBLE);
            }
        }else {
            // resultBeanList is repointed to just the new page; an empty page gives state 3,
            // otherwise the adapter keeps the full list through addData.
            resultBeanList = discountBean.getData().getResult();
            if (resultBeanList.size() == 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);

            }else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                mAdapter.addData(resultBeanList);
            }

        }

    }

    @Override
    public void onSuccessshowDiscountInfo(LaMuYeInfoBean laMuYeInfoBean) {
        hideLoading();
        // Only the bean itself is null-checked, and getData() is used as returned.
        if (laMuYeInfoBean != null) {
            discount_tv_num.setText(laMuYeInfoBean.getData().getArrivedFlag());

        }
    }

    @Override
    public void onSuccessshowDiscountTransfer(BaseBean baseBean) {
        hideLoading();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_discount;
    }
}
