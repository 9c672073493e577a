/*
 * Shows a paged list of withdrawal records, with pull-to-refresh and load-more on scroll. initData
 * asks the presenter for page 1 and connects the RecyclerView, through LoadMoreWrapper, to the
 * inner WithRecordAdapter. The refresh and scroll listeners set isRefresh and call the presenter
 * with mRefreshIndex. Results come back through onSuccessRecord, which replaces or appends the
 * adapter's data depending on isRefresh, while onError resets both progress indicators. The
 * adapter shows only the list inside the first ResultBean of a response, one row per entry.
 */
package com.mirezo.mall.ui.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.WithDrawActivityContract;
import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.WithRecordBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.WithDrawActivityPresenter;
import com.mirezo.mall.ui.adapter.EndlessRecyclerOnScrollListener;
import com.mirezo.mall.ui.adapter.LoadMoreWrapper;
import com.mirezo.mall.utils.LongTimeForData;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WithRecordActivity extends BaseActivity<WithDrawActivityPresenter> implements WithDrawActivityContract.View {

    TextView mTextTitle;
    RecyclerView mWithRecord;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView mImageNoData;

    /**
     * Latest result list from the presenter. After a refresh it is the same list the adapter
     * shows; after a load-more it holds only the page just fetched.
     */
    private ArrayList<WithRecordBean.DiscountData.ResultBean> mWithRecordBean;
    private LinearLayoutManager mLayoutManager;
    private WithRecordAdapter mAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Set by whichever listener fired last. onSuccessRecord reads it to choose between replacing
     * and appending the data.
     */
    private boolean isRefresh = true;
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh, and grows by one on
     * each successful response.
     */
    private int mRefreshIndex = 1;

    @Override
    protected void initInject() {
        mPresenter = new WithDrawActivityPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withrecord;
    }

    @Override
    protected void initData() {
        mTextTitle.setText("提现记录");
        mPresenter.setWithRecord(mRefreshIndex);

        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWithRecord.setLayoutManager(mLayoutManager);
        mWithRecord.setItemAnimator(new DefaultItemAnimator());
        // Built with whatever mWithRecordBean holds at this point. getItemCount returns 0 for a
        // null or empty list, so the view can start out empty.
        mAdapter = new WithRecordAdapter(this, mWithRecordBean);
        // The RecyclerView gets the wrapper, not mAdapter directly. Load-more progress is shown
        // through the wrapper's setLoadState calls in the listeners and callbacks.
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
        mWithRecord.setAdapter(mLoadMoreWrapper);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mRefreshIndex = 1;
                mPresenter.setWithRecord(mRefreshIndex);
            }
        });

        mWithRecord.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Requests mRefreshIndex as it stands, which is the page after the last one
                // received. For example, once page 1 has loaded the index is 2, so scrolling to
                // the end fetches page 2.
                isRefresh = false;
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                mPresenter.setWithRecord(mRefreshIndex);

            }
        });


    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessBankInfo(BankInfoBean.BankInfo bankInfo) {

    }

    @Override
    public void onError(String msg) {
        // Resets both spinners so a failed refresh or load-more can be tried again. mRefreshIndex
        // is not advanced, so the retry asks for the same page.
        hideLoading();
        ToastUtil.makeText(mContext, msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
    }

    @Override
    public void showFail(String msg) {
        onError(msg);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }

    @Override
    public void onSuccessRecord(WithRecordBean withRecordBean) {
        hideLoading();
        // Incremented before the branch, for refreshes and load-mores alike, so the next load-more
        // asks for the following page.
        mRefreshIndex++;
        if (isRefresh) {
            if (mWithRecordBean != null) {
                mWithRecordBean.clear();
            }
            mWithRecordBean = withRecordBean.getData().getResult();
            mAdapter.setData(mWithRecordBean);
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty refresh result hides the list and shows the no-data image. A non-empty one
            // does the reverse.
            if (mWithRecordBean.size() > 0) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mImageNoData.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mImageNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mWithRecordBean = withRecordBean.getData().getResult();
            // An empty page marks the end with LOADING_END and adds nothing. Otherwise the rows
            // are appended through addData.
            if (mWithRecordBean.size() == 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                mAdapter.addData(mWithRecordBean);
            }
        }
    }

    /**
     * Adapter over the response's ResultBean list that shows only the ListData entries of its
     * first element. Each position indexes into that inner list.
     */
    public class WithRecordAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private ArrayList<WithRecordBean.DiscountData.ResultBean> resultBeans;
        private LayoutInflater inflater;
        private OnClickListener listener;

        public WithRecordAdapter(Context context, ArrayList<WithRecordBean.DiscountData.ResultBean> resultBeans) {
            super();
            this.mContext = context;
            this.resultBeans = resultBeans;
            inflater = LayoutInflater.from(this.mContext);
        }

        /**
         * Replaces the backing list by reference and redraws every row. No copy is made, so later
         * changes to that list show up here.
         */
        public void setData(ArrayList<WithRecordBean.DiscountData.ResultBean> resultBeans) {
            this.resultBeans = resultBeans;
            notifyDataSetChanged();

        }

        /**
         * Appends the entries of the page's first ResultBean onto the list of the held first
         * ResultBean. For example, 10 shown rows plus a page of 10 gives a getItemCount of 20.
         * Both outer lists must be non-empty, because get(0) is called on each.
         */
        public void addData(ArrayList<WithRecordBean.DiscountData.ResultBean> resultBeans) {
            this.resultBeans.get(0).getList().addAll(resultBeans.get(0).getList());
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = inflater.inflate(R.layout.item_with_record, parent, false);
            return new WithRecordViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are filled only when the first ResultBean has entries; otherwise the holder
            // keeps its inflated content.
            if (resultBeans != null) {
                if (resultBeans.get(0).getList().size() > 0) {
                    WithRecordViewHolder viewHolder = (WithRecordViewHolder) holder;
                    createItem(viewHolder, position);
                }
            }
        }

        //创建数据
        private void createItem(WithRecordViewHolder viewHolder, int position) {
            List<WithRecordBean.DiscountData.ResultBean.ListData> list = resultBeans.get(0).getList();
            WithRecordBean.DiscountData.ResultBean.ListData recordData = list.get(position);
            viewHolder.tv_with_danhao.setText("申请单号：" + recordData.getCashWaterCode());
            // Time and amount both arrive as strings and are parsed with Long.valueOf and
            // Double.valueOf, so a non-numeric value throws NumberFormatException.
            viewHolder.tv_with_time.setText("时间：" + LongTimeForData.transferLongToDate(Long.valueOf(recordData.getCashDatetime())));
            if (!TextUtils.isEmpty(recordData.getBankName())) {
                viewHolder.tv_record_bankname.setText("开户银行：" + recordData.getBankName());
            } else {
                viewHolder.tv_record_bankname.setText("开户银行：");
            }
            viewHolder.tv_record_banknumber.setText("开户卡号：" + recordData.getAccountNo());
            viewHolder.tv_record_bankprice.setText(Utils.getDoubleString(Double.valueOf(recordData.getCashAmount())));
            String bankstatus = null;
            // Maps status codes 0 to 4 to failed, succeeded, pending review, in progress and
            // rejected. Any other code leaves bankstatus null, which the string concatenation
            // below prints as "null".
            if (recordData.getStatus().equals("0")) {
                bankstatus = "提现失败";
            } else if (recordData.getStatus().equals("1")) {
                bankstatus = "提现成功";
            } else if (recordData.getStatus().equals("2")) {
                bankstatus = "待审核";
            } else if (recordData.getStatus().equals("3")) {
                bankstatus = "提现中";
            } else if (recordData.getStatus().equals("4")) {
                bankstatus = "已拒绝";
            }
            // A non-empty remark is appended after a run of spaces, on the same line as the
            // status.
            if (!TextUtils.isEmpty(recordData.getRemark())) {
                viewHolder.tv_record_bankstatus.setText("申请状态:" + bankstatus + "           " + recordData.getRemark());
            } else {
                viewHolder.tv_record_bankstatus.setText("申请状态:" + bankstatus);
            }

        }

        @Override
        public int getItemCount() {
            // Counts only the entries of the first ResultBean. A null or empty outer list gives 0.
            return resultBeans != null && !resultBeans.isEmpty() ? resultBeans.get(0).getList().size() : 0;
        }


        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        class WithRecordViewHolder extends RecyclerView.ViewHolder {

            TextView tv_with_danhao;
            TextView tv_with_time;

            TextView tv_record_bankname;
            TextView tv_record_banknumber;
            TextView tv_record_bankstatus;
            TextView tv_record_bankprice;

            public WithRecordViewHolder(View convertView) {
                super(convertView);
                // Creates the matching WithRecordViewHolder_ViewBinding, which fills the six
                // TextView fields from this row's views.
                ButterKnife.bind(this, convertView);
            }
        }
    }

    public interface OnClickListener {
        void OnItemClickListener(int position);
    }

}
