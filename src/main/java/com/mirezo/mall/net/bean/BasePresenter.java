/*
 * Holds the attached view. attachView stores it and detachView clears it, so any callback that
 * runs after detach must check mView for null.
 */
package com.mirezo.mall.net.bean;

/**
 * Presenter 基类，持有当前的 View
 */
public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    @SuppressWarnings("unchecked")
    public <V extends BaseContract.BaseView> void attachView(V view) {
        // The cast is unchecked, so a view of the wrong type fails only where mView is later used
        // as T.
        mView = (T) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
