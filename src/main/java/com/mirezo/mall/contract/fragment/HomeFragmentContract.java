/*
 * Pairs a view that receives a list of TextUpListBean.TextUpListInfo or an error message with a
 * presenter whose single request, submitHomeUpText, takes no arguments.
 */
package com.mirezo.mall.contract.fragment;

import com.mirezo.mall.javabean.TextUpListBean;
import com.mirezo.mall.net.bean.BaseContract;

import java.util.ArrayList;

public class HomeFragmentContract {
    public interface View extends BaseContract.BaseView{
        void onSuccess(ArrayList<TextUpListBean.TextUpListInfo> list);
        void onError(String msg);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void submitHomeUpText();
    }
}
