/*
 * Loads the message list, and the messages of one type, for the message screen. Both methods get a
 * MessageBean back and apply the shared scheduler and bindToLife transformers. They open login on
 * code -2021, pass only getData() to onSuccess on 200, and send the server's message to onError
 * otherwise. Because both use the same onSuccess, the callback alone does not show whether a list
 * reply or a detail reply arrived.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.MessageActivityContract;
import com.mirezo.mall.javabean.MessageBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class MessageActivityPresenter extends BasePresenter<MessageActivityContract.View> implements MessageActivityContract.Presenter {
    @Override
    public void submitMessageList() {       //消息列表

        // messageList takes no parameters, so this request carries no filter or paging fields.
        RetrofitManager.createApi().messageList()
                .compose(RxSchedulers.<MessageBean>applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean listBaseBean) throws Exception {
                        if (listBaseBean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (listBaseBean.getCode() == 200) {
                            mView.onSuccess(listBaseBean.getData());
                        } else {
                            mView.onError(listBaseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void submitMessageListDetails(String type) {       // 查看消息详情

        Map<String, Object> map = new ArrayMap<>();
        // type is a String passed straight through, unlike the int type fields in the other
        // presenters; an empty or null value is not checked here.
        map.put("type", type);
        RetrofitManager.createApi().messageDetails(map)
                .compose(RxSchedulers.<MessageBean>applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean listBaseBean) throws Exception {
                        if (listBaseBean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (listBaseBean.getCode() == 200) {
                            // Only getData() reaches the view, so the code and message of a
                            // successful reply are dropped.
                            mView.onSuccess(listBaseBean.getData());
                        } else {
                            mView.onError(listBaseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also reached if the success consumer above throws, not only on transport
                        // failure.
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });

    }
}
