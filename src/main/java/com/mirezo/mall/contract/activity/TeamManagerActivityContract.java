package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.TeamManagerBean;
import com.mirezo.mall.net.bean.BaseContract;

/**
 * Contract for the team list, a page at a time.
 */
public class TeamManagerActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void myTeam(String page);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(TeamManagerBean teamManagerBean);
        void onError(String errorMsg);
    }
}
