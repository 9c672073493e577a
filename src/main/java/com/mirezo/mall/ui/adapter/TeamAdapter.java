/*
 * Binds each TeamBean row of a BaseQuickAdapter list. It writes the team name and fills the row's
 * nested vertical list through a new ManagerAdapter. That list holds fifteen placeholder
 * ManagerBean entries, all with the same fixed name, and tapping any entry shows a short toast.
 */
package com.mirezo.mall.ui.adapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.ManagerBean;
import com.mirezo.mall.javabean.TeamBean;
import com.mirezo.mall.ui.holder.TeamViewHolder;
import com.mirezo.mall.utils.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamBean, TeamViewHolder> {

    /**
     * These three fields are overwritten on every convert call, so they only refer to the objects
     * built for the row bound last.
     */
    private LinearLayoutManager mLayoutManager;
    private ManagerAdapter mAdapter;
    List<ManagerBean> list;

    public TeamAdapter(int layoutResId, List<TeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TeamViewHolder helper, TeamBean item) {
        helper.setText(R.id.item_tv_name, item.getTeamName());
        // A fresh list is built per bound row, so rows never share manager entries.
        list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ManagerBean bean = new ManagerBean();
            bean.setManagerName("荣耀");
            list.add(bean);
        }

        mLayoutManager = new LinearLayoutManager(mContext);
        //第二部，设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        helper.team_rl_open.setLayoutManager(mLayoutManager);
        // Fixed size lets the nested list skip re-measuring itself when its own item set changes.
        helper.team_rl_open.setHasFixedSize(true);
        //第四部，设置动画效果（删除/添加）
        helper.team_rl_open.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ManagerAdapter(R.layout.item_team_second,list);
        //第五步，设置适配器
        helper.team_rl_open.setAdapter(mAdapter);
        //设置item监听
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastKit.show(mContext, "ManagerAdapter", Toast.LENGTH_SHORT);

            }
        });
    }
}
