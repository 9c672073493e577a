/*
 * Runs a two-level message list on one RecyclerView: the category list, and the messages of one
 * category chosen by tapping a row. mType decides how rows are drawn and whether they are
 * tappable. It must be set before the detail request and cleared before the category request. Back
 * leaves a category view by reloading the categories, and only at the top level does it close the
 * activity. The screen reuses the activity_collection layout with its rv_ollection list and
 * rl_no_data view.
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
import com.mirezo.mall.contract.activity.MessageActivityContract;
import com.mirezo.mall.javabean.MessageBean;
import com.mirezo.mall.prsenter.activity.MessageActivityPresenter;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import java.util.ArrayList;

/**
 * 消息中心：每类消息一行，点击看这一类的全部消息，返回回到分类
 */
public class MessageActivity extends BaseActivity<MessageActivityPresenter> implements MessageActivityContract.View {

    private TextView mTextTitle;
    private View mRecyNoData;
    private final MessageAdapter mAdapter = new MessageAdapter();
    /**
     * 正在看的消息类型，null 为分类列表
     */
    private String mType;

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initInject() {
        mPresenter = new MessageActivityPresenter();
    }

    @Override
    protected void initData() {
        mTextTitle = findViewById(R.id.tv_title_name);
        mTextTitle.setText("消息中心");
        findViewById(R.id.ly_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the title-bar back and the system back
                // behave the same way.
                onBackPressed();
            }
        });
        mRecyNoData = findViewById(R.id.rl_no_data);
        RecyclerView list = findViewById(R.id.rv_ollection);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
        showLoading();
        mPresenter.submitMessageList();
    }

    @Override
    public void onBackPressed() {
        // With a category open, back reloads the category list instead of finishing. mType is
        // cleared first so that the rows bind in category form.
        if (mType == null) {
            super.onBackPressed();
        } else {
            mType = null;
            mTextTitle.setText("消息中心");
            showLoading();
            mPresenter.submitMessageList();
        }
    }

    @Override
    public void onSuccess(ArrayList<MessageBean.MessageInfo> messageList) {
        hideLoading();
        mRecyNoData.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.messages = messageList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.makeText(mContext, msg);
    }

    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<MessageBean.MessageInfo> messages = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MessageBean.MessageInfo info = messages.get(position);
            View item = holder.itemView;
            // Category rows carry their count: a title "Orders" with count 3 shows "Orders（3）".
            // Detail rows show the title alone.
            String title = mType == null ? info.getTitle() + "（" + info.getCount() + "）" : info.getTitle();
            ((TextView) item.findViewById(R.id.tv_message_title)).setText(title);
            ((TextView) item.findViewById(R.id.tv_message_content)).setText(info.getContent());
            ((TextView) item.findViewById(R.id.tv_message_time)).setText(Utils.stampToDate(info.getCreateTime()));
            // Detail rows get a null listener, which also removes any listener left from category
            // binding on a recycled view.
            item.setOnClickListener(mType != null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the request, so the detail rows arriving in onSuccess are drawn
                    // without counts and without click handling.
                    mType = info.getType();
                    mTextTitle.setText(info.getTitle());
                    showLoading();
                    mPresenter.submitMessageListDetails(mType);
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
