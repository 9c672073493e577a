/*
 * Shows the list of shops the user follows and lets them open or unfollow one. initData sets up a
 * vertical RecyclerView with a FollowAdapter, registers a listener whose callbacks either go to
 * the presenter or start CommanyShopActivity, and then requests the list. The presenter answers
 * through the onSuccess overloads. A FollowListBean fills the adapter and toggles the empty-state
 * view, while a BaseBean reply shows loading and requests the list again. The adapter turns each
 * row's taps into listener calls that carry that row's supplier id.
 */
package com.mirezo.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.CollectionActivityContract;
import com.mirezo.mall.javabean.CollectionListBean;
import com.mirezo.mall.javabean.FollowListBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.CollectionActivityPresenter;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import java.util.ArrayList;

public class FollowActivity extends BaseActivity<CollectionActivityPresenter>
        implements CollectionActivityContract.View {

    @BindView(R.id.rv_ollection)
    RecyclerView mRecyList;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRecyNoData;
    @BindView(R.id.tv_title_name)
    TextView mTextTitle;

    private LinearLayoutManager mLayoutManager;
    private FollowAdapter mFollowAdapter;
    private FollowListBean mFollowListBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initInject() {
        mPresenter = new CollectionActivityPresenter();
    }

    @Override
    protected void initData() {
        mTextTitle.setText("店铺关注");
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyList.setLayoutManager(mLayoutManager);
        mRecyList.setItemAnimator(new DefaultItemAnimator());
        mFollowAdapter = new FollowAdapter(this);
        mRecyList.setAdapter(mFollowAdapter);
        // Row click handlers read listener only when a tap happens, so it must be set before any
        // row can be tapped; it is set here, right after the adapter is attached.
        mFollowAdapter.setListener(new OnClickListener() {
            @Override
            public void OnItemCancleClickListener(String layId) {
                // Passes the tapped row's supplier id to the presenter's unfollow request.
                mPresenter.submitCancleShopList(layId, 0);
            }
            @Override
            public void OnItemClickListener(String layId) {
                // The extras use the keys "id" and "isFllow" exactly as spelled here, and any
                // reader of this intent must use the same strings.
                Intent shopIntent = new Intent(mContext, CommanyShopActivity.class);
                shopIntent.putExtra("id", layId);
                shopIntent.putExtra("isFllow", true);
                startActivity(shopIntent);
            }
        });
        // The first list request, sent only after the adapter and listener exist, so the reply can
        // be shown at once.
        mPresenter.submitShopList();
    }

    @OnClick({R.id.ly_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.makeText(mContext, msg);
    }

    @Override
    public void onSuccess(CollectionListBean bean) {
        hideLoading();
    }

    @Override
    public void onSuccess(FollowListBean bean) {
        hideLoading();
        mFollowListBean=bean;
        // The empty-state view shows when the user follows no shops.
        mRecyNoData.setVisibility(mFollowListBean.getData().getResult().isEmpty() ? View.VISIBLE : View.GONE);
        mRecyList.setVisibility(View.VISIBLE);
        mFollowAdapter.setData(mFollowListBean.getData().getResult());
    }

    @Override
    public void onSuccess(BaseBean bean) {
        // Hiding and then showing loading keeps the indicator up across the reload;
        // onSuccess(FollowListBean) or onError hides it when the new reply arrives.
        hideLoading();
        showLoading();
        mPresenter.submitShopList();
    }

    /**
     * Holds the rows as a list that setData replaces wholesale, followed by a full rebind through
     * notifyDataSetChanged. Before the first setData the list is null, which getItemCount maps to
     * zero rows.
     */
    class FollowAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        private ArrayList<FollowListBean.CollectionListInfo.Result> resultBeans;
        private OnClickListener listener;
        private Context mContext;

        public FollowAdapter(Context context) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        public void setData(ArrayList<FollowListBean.CollectionListInfo.Result> data) {
            this.resultBeans = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = inflater.inflate(R.layout.item_collection, parent, false);
            return new HoursHealthViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // getItemCount already returns 0 for a null or empty list, so this guard only matters
            // if binding is requested with no data.
            if (resultBeans != null && resultBeans.size() > 0) {
                createItem((HoursHealthViewHolder) holder, position);
            }
        }

        private void createItem(HoursHealthViewHolder holder, int position) {
            final FollowListBean.CollectionListInfo.Result result = resultBeans.get(position);
            // Each logo is cropped to a circle, and if loading fails Glide shows the
            // icon_xxg_black drawable in its place.
            RequestOptions options=RequestOptions.circleCropTransform()
                    .error(R.mipmap.icon_xxg_black);
            Glide.with(mContext)
                    .load(result.getStoreLogo())
                    .apply(options)
                    .into(holder.iv_item_collection_image);
            holder.tv_item_collection_name.setText(result.getStoreName());
            holder.tv_item_collection_subname.setText(result.getContext());
            holder.tv_item_collection_time.setText(Utils.stampToDate(result.getCreateTime()));
            holder.tv_item_collection_cancle.setText("取消关注");
            // Both handlers are replaced on every bind and capture this row's result, so a
            // recycled row always reports the supplier id of the item it currently shows.
            holder.tv_item_collection_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnItemCancleClickListener(result.getSupplierId());
                }
            });
            holder.rl_item_collection_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnItemClickListener(result.getSupplierId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return resultBeans == null ? 0 : resultBeans.size();
        }

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor, through the matching
         * HoursHealthViewHolder binding class.
         */
        class HoursHealthViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_item_collection_image)
            ImageView iv_item_collection_image;
            @BindView(R.id.tv_item_collection_name)
            TextView tv_item_collection_name;
            @BindView(R.id.tv_item_collection_subname)
            TextView tv_item_collection_subname;
            @BindView(R.id.tv_item_collection_time)
            TextView tv_item_collection_time;
            @BindView(R.id.tv_item_collection_cancle)
            TextView tv_item_collection_cancle;
            @BindView(R.id.rl_item_collection_layout)
            RelativeLayout rl_item_collection_layout;

            public HoursHealthViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Row callbacks, one for the unfollow button and one for a tap anywhere on the row; each
     * receives the row's supplier id.
     */
    public interface OnClickListener {

        void  OnItemCancleClickListener(String layId);

        void OnItemClickListener(String layId);
    }

}
