/*
 * Loads messages either as the full list or as the details for one type string, and the view has a
 * single onSuccess that takes an ArrayList of MessageInfo.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.MessageBean;
import com.mirezo.mall.net.bean.BaseContract;

import java.util.ArrayList;

public class MessageActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void submitMessageList();
        void submitMessageListDetails(String type);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(ArrayList<MessageBean.MessageInfo> messageList);
        void onError(String errorMsg);
    }
}
