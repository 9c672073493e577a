/*
 * Shows the user's saved products in a list, lets each row be removed from the saved set, and
 * opens a product's detail page on tap. initData wires the title bar and the inner adapter, then
 * loads the list. onSuccess(CollectionListBean) swaps the adapter's list and toggles the empty
 * view. A cancel tap goes through the presenter, and on success onSuccess(BaseBean) starts a fresh
 * load, so the remaining rows come from a new fetch rather than from removing the row locally.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 商品收藏：列表、取消收藏、点击进入商品详情
 */
public class CollectionActivity extends BaseActivity<CollectionActivityPresenter>
        implements CollectionActivityContract.View {

    /**
     * The no-data view, shown only when the latest list is empty.
     */
    private View mRecyNoData;
    /**
     * Created together with the activity, so it exists before initData attaches it. It starts with
     * an empty list and draws no rows until the first load.
     */
    private final CollectionAdapter mAdapter = new CollectionAdapter();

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
        ((TextView) findViewById(R.id.tv_title_name)).setText("商品收藏");
        findViewById(R.id.ly_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyNoData = findViewById(R.id.rl_no_data);
        RecyclerView list = findViewById(R.id.rv_ollection);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
        showLoading();
        mPresenter.submitCollection();
    }

    @Override
    public void onSuccess(CollectionListBean bean) {
        hideLoading();
        ArrayList<CollectionListBean.CollectionInfo.Result> result = bean.getData().getResult();
        // An empty result shows the no-data view with zero rows; a non-empty result hides it.
        mRecyNoData.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter takes the returned list object itself, not a copy of it.
        mAdapter.results = result;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消收藏成功后重新加载
     */
    @Override
    public void onSuccess(BaseBean bean) {
        // There is no hideLoading here: the loading started by the cancel tap stays on until this
        // reload reaches onSuccess(CollectionListBean) or onError.
        mPresenter.submitCollection();
    }

    @Override
    public void onSuccess(FollowListBean bean) {
        // Only ends the loading; this screen shows no follow list.
        hideLoading();
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.makeText(mContext, msg);
    }

    class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<CollectionListBean.CollectionInfo.Result> results = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collection, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CollectionListBean.CollectionInfo.Result result = results.get(position);
            View item = holder.itemView;
            // A failed image load shows the icon_xxg_black mipmap instead.
            Glide.with(mContext).load(result.getImgUrl())
                    .apply(new RequestOptions().error(R.mipmap.icon_xxg_black))
                    .into((ImageView) item.findViewById(R.id.iv_item_collection_image));
            ((TextView) item.findViewById(R.id.tv_item_collection_name)).setText(result.getProductName());
            ((TextView) item.findViewById(R.id.tv_item_collection_subname)).setText("¥" + Utils.DecimaFormatTwo(result.getPrice()));
            ((TextView) item.findViewById(R.id.tv_item_collection_time)).setText(Utils.stampToDate(result.getCreateTime()));
            TextView cancel = item.findViewById(R.id.tv_item_collection_cancle);
            cancel.setText("取消收藏");
            // Listeners are set again on every bind, so a recycled row acts on the result captured
            // for its current position.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    // The loading shown here lasts through the cancel and the reload that follows
                    // it.
                    mPresenter.submitCancleCollection(result.getProductId(), 0);
                }
            });
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    // ShopDetailsActivity receives the product id as the "pid" extra.
                    intent.putExtra("pid", result.getProductId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
