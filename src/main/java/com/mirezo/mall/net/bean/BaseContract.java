/*
 * Declares the base MVP contracts: views expose loading, message and login-redirect hooks plus an
 * RxLifecycle transformer, and presenters attach and detach a view.
 */
package com.mirezo.mall.net.bean;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.mirezo.mall.base.MiddleContract;

/**
 * 功能描述：MVP 契约基类
 */
public interface BaseContract extends MiddleContract{

    interface BaseView {

        <T> LifecycleTransformer<T> bindToLife();

        void showLoading();

        void hideLoading();

        void showFail(String msg);

        void showSuccess(String msg);

        void startLoginActivity();
    }

    interface BasePresenter<T extends BaseView> {
        <T extends BaseView> void attachView(T view);

        void detachView();
    }
}
