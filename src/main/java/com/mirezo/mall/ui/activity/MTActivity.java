/*
 * Shows the user's team as a two-level expandable list: first-level members are the groups and
 * each member's second-level members are its children. initData sets the title and attaches an
 * empty adapter, shows loading and asks the presenter for page "1". The presenter answers through
 * the contract's onSuccess or onError. onSuccess hides loading, toggles the no-data image, stores
 * the first-level list in a field, shows the head count and hands the list to the adapter. The
 * adapter then reads the list on each getter call to build and recycle group and child rows.
 */
package com.mirezo.mall.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.TeamManagerActivityContract;
import com.mirezo.mall.javabean.TeamManagerBean;
import com.mirezo.mall.prsenter.activity.TeamManagerActivityPresenter;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

public class MTActivity extends BaseActivity<TeamManagerActivityPresenter> implements TeamManagerActivityContract.View {


    @BindView(R.id.team_elv)
    ExpandableListView team_elv;
    @BindView(R.id.team_iv_nodata)
    ImageView team_iv_nodata;
    @BindView(R.id.tv_title_name)
    TextView mTextTitle;
    @BindView(R.id.team_tv_persion)
    TextView team_tv_persion;


    private ManagerTeamAdapter managerTeamAdapter;
    /**
     * Holds the latest first-level list from onSuccess; initExpandableListViewData checks this
     * field rather than its own parameter, which works because onSuccess assigns it just before
     * the call.
     */
    private TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList userGroupDtoBeans;
    /**
     * Only ever "1" here and sent once, so a single page of members is loaded.
     */
    private String page = "1";


    @Override
    protected void initInject() {
        mPresenter = new TeamManagerActivityPresenter();
    }

    @Override
    protected void initData() {
        mTextTitle.setText("关于团队");
        // The adapter is attached before the request starts, so onSuccess always has an adapter to
        // pass data to.
        initExpandableListView();
        // Both onSuccess and onError hide this loading indicator.
        showLoading();
        mPresenter.myTeam(page);
    }


    /**
     * 初始化管理团队的布局
     */
    private void initExpandableListView() {
        managerTeamAdapter = new ManagerTeamAdapter(this);
        team_elv.setAdapter(managerTeamAdapter);

    }

    /**
     * 设置团队数据
     */
    private void initExpandableListViewData(TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList userGroupDtoBeans) {
        // The list is made visible even when the result is empty; the no-data image set in
        // onSuccess covers that case.
        team_elv.setVisibility(View.VISIBLE);
        // An empty result skips setData, so the adapter keeps whatever list it held before.
        if (this.userGroupDtoBeans != null && this.userGroupDtoBeans.getResult().size() > 0) {
            managerTeamAdapter.setData(userGroupDtoBeans);

            // Returning false leaves the click unhandled, so ExpandableListView still performs its
            // default expand or collapse.
            team_elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return false;
                }
            });
        }
    }


    @OnClick(R.id.ly_title_back)
    public void onClick(View v) {
        // Only the title back view is bound to this handler, so the single case closes the screen.
        switch (v.getId()) {
            case R.id.ly_title_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.makeText(mContext, error);
        hideLoading();
    }


    @Override
    public void onSuccess(TeamManagerBean teamManagerBean) {
        hideLoading();
        // A null bean skips every update except hiding loading; a non-null one is read down the
        // getData chain without further null checks.
        if (teamManagerBean != null) {
            // The no-data image shows only while there are no first-level members.
            team_iv_nodata.setVisibility(teamManagerBean.getData().getUserGroupDto().getSubFirstUserList().getResult().isEmpty() ? View.VISIBLE : View.GONE);

            userGroupDtoBeans = teamManagerBean.getData().getUserGroupDto().getSubFirstUserList();
            // The count shown is the server's getPersonSize value, not the size of the loaded
            // list.
            team_tv_persion.setText("我的团队人数：" + teamManagerBean.getData().getPersonSize());
            initExpandableListViewData(userGroupDtoBeans);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_team;
    }

    /**
     * 适配器
     */
    class ManagerTeamAdapter extends BaseExpandableListAdapter {

        /**
         * Used to inflate row layouts and as the Glide context for avatars.
         */
        private Context context;
        private TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList userGroupDtoBeans;

        public ManagerTeamAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list reference and calls notifyDataSetChanged so the list view asks for
         * counts and rows again.
         */
        public void setData(TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList userGroupDtoBeans) {
            this.userGroupDtoBeans = userGroupDtoBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            // A null or empty list yields zero groups, so no group index is ever requested from
            // it.
            if (userGroupDtoBeans != null && userGroupDtoBeans.getResult().size() > 0) {
                return userGroupDtoBeans.getResult().size();
            }
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Children count only when the member has a non-null mobile: mobile "x" with 3
            // sub-users gives 3, while a null mobile gives 0 even with sub-users.
            String mobile = userGroupDtoBeans.getResult().get(groupPosition).getMobile();
            List<TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList.ResultBean.ChildResultBean> subSecondUserList = userGroupDtoBeans.getResult().get(groupPosition).getSubSecondUserList();
            if (mobile != null && subSecondUserList.size() > 0) {
                return userGroupDtoBeans.getResult().get(groupPosition).getSubSecondUserList().size();
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return userGroupDtoBeans.getResult().get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return userGroupDtoBeans.getResult().get(groupPosition).getSubSecondUserList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions; with hasStableIds false the list view does not rely on them
            // surviving a data change.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled row carries its holder in the view tag, so the lookup runs only when a
            // fresh row is inflated.
            GroupViewHolder groupViewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_group_team, null);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList.ResultBean resultBean = userGroupDtoBeans.getResult().get(groupPosition);
            String mobile = resultBean.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                // The empty-string branch matters because rows are recycled; without it a reused
                // row would keep the previous member's phone.
                groupViewHolder.group_tv_phone.setText(mobile);
            } else {
                groupViewHolder.group_tv_phone.setText("");
            }
            String name = "";
            String realName = resultBean.getRealName();
            String userName = resultBean.getUserName();
            String nickName = resultBean.getNickName();
            // Name falls back in order real, user, nick: realName empty and userName "amy" shows
            // "amy"; all three empty shows an empty string.
            if (!TextUtils.isEmpty(realName)) {
                name = realName;
            } else if (!TextUtils.isEmpty(userName)) {
                name = userName;
            } else if (!TextUtils.isEmpty(nickName)) {
                name = nickName;
            }
            groupViewHolder.group_tv_name.setText(name);

            if (!TextUtils.isEmpty(resultBean.getCreateTime())) {
                // The raw createTime is passed to Utils.stampToDate and shown after the
                // registration-time label; when it is missing, the label is shown alone.
                String createTime = Utils.stampToDate(resultBean.getCreateTime());
                groupViewHolder.group_tv_time.setText("注册时间:" + createTime);
            } else {
                groupViewHolder.group_tv_time.setText("注册时间:");
            }

            String icon = resultBean.getIcon();
            // Only a null icon falls back to the bundled placeholder; both paths load through
            // Glide with a circle crop.
            if (icon != null) {
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(context).load(icon).apply(options).into(groupViewHolder.group_iv_icon);
            } else {
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(context).load(R.mipmap.icon_xxg_black).apply(options).into(groupViewHolder.group_iv_icon);
            }


            String vipType = resultBean.getIsActivation();
            // "0" picks the first label and any other non-empty value the second; null or empty
            // clears the text.
            if (!TextUtils.isEmpty(vipType)) {
                if (vipType.equals("0")) {
                    groupViewHolder.group_tv_vip.setText("普通会员");
                } else {
                    groupViewHolder.group_tv_vip.setText("健康使者");
                }
            } else {
                groupViewHolder.group_tv_vip.setText("");
            }
            // The arrow is INVISIBLE, not GONE, so rows without children keep the same layout
            // width. It follows getChildrenCount, so a group it marks does expand.
            if (getChildrenCount(groupPosition) > 0) {
                groupViewHolder.group_iv_next.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.group_iv_next.setVisibility(View.INVISIBLE);
            }
            // The arrow icon follows the expanded flag passed in, so it is refreshed every time
            // the row is redrawn.
            if (isExpanded) {
                groupViewHolder.group_iv_next.setBackgroundResource(R.mipmap.btn_ss);
            } else {
                groupViewHolder.group_iv_next.setBackgroundResource(R.mipmap.btn_next_h);
            }

            return convertView;
        }

        /**
         * Holds one group row's views; ButterKnife.bind fills the annotated fields through the
         * matching view-binding class.
         */
        class GroupViewHolder {
            @BindView(R.id.group_iv_icon)
            ImageView group_iv_icon;
            @BindView(R.id.group_tv_name)
            TextView group_tv_name;
            @BindView(R.id.group_tv_time)
            TextView group_tv_time;
            @BindView(R.id.group_tv_phone)
            TextView group_tv_phone;
            @BindView(R.id.group_tv_vip)
            TextView group_tv_vip;
            @BindView(R.id.group_iv_next)
            ImageView group_iv_next;

            GroupViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Same recycling as group rows: the holder is created once per inflated child view and
            // read back from its tag afterwards.
            ChildViewHolder childViewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_child_team, null);
                childViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // The child comes from the group's second-level list, which getChildrenCount already
            // sized for this group.
            TeamManagerBean.TeamData.SubFirstUserListBean.SubFirstUserList.ResultBean.ChildResultBean childResultBean = userGroupDtoBeans.getResult().get(groupPosition).getSubSecondUserList().get(childPosition);
            String icon = childResultBean.getIcon();
            if (icon != null) {
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(context).load(icon).apply(options).into(childViewHolder.child_iv_icon);
            } else {
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(context).load(R.mipmap.icon_xxg_black).apply(options).into(childViewHolder.child_iv_icon);
            }
            String name = "";
            String realName = childResultBean.getRealName();
            String userName = childResultBean.getUserName();
            String nickName = childResultBean.getNickName();
            if (!TextUtils.isEmpty(realName)) {
                name = realName;
            } else if (!TextUtils.isEmpty(userName)) {
                name = userName;
            } else if (!TextUtils.isEmpty(nickName)) {
                name = nickName;
            }
            childViewHolder.child_tv_name.setText(name);

            String mobile = childResultBean.getMobile();
            // Cleared when empty, like every other field here, so a recycled child row never shows
            // stale data.
            if (!TextUtils.isEmpty(mobile)) {
                childViewHolder.child_tv_phone.setText(mobile);
            } else {
                childViewHolder.child_tv_phone.setText("");
            }
            if (!TextUtils.isEmpty(childResultBean.getCreateTime())) {
                String createTime = Utils.stampToDate(childResultBean.getCreateTime());
                childViewHolder.child_tv_time.setText("注册时间:" + createTime);
            } else {
                childViewHolder.child_tv_time.setText("注册时间:");
            }


            // The member-type text uses the same rule as group rows: "0" gives the first label,
            // other values the second, and empty gives none.
            String vipType = childResultBean.getIsActivation();
            if (!TextUtils.isEmpty(vipType)) {
                if (vipType.equals("0")) {
                    childViewHolder.child_tv_vip.setText("普通会员");
                } else {
                    childViewHolder.child_tv_vip.setText("健康使者");
                }
            } else {
                childViewHolder.child_tv_vip.setText("");
            }

            return convertView;
        }

        /**
         * Holds one child row's views, filled by ButterKnife.bind from the annotated IDs.
         */
        class ChildViewHolder {
            @BindView(R.id.child_iv_icon)
            ImageView child_iv_icon;
            @BindView(R.id.child_tv_name)
            TextView child_tv_name;
            @BindView(R.id.child_tv_time)
            TextView child_tv_time;
            @BindView(R.id.child_tv_phone)
            TextView child_tv_phone;
            @BindView(R.id.child_tv_vip)
            TextView child_tv_vip;

            ChildViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable, so taps on second-level rows are ignored.
            return false;
        }
    }


}
