/*
 * Applies the BaseActivity lifecycle to fragments: onCreateView inflates and binds the layout,
 * lets initPresenter assign mPresenter, attaches it, registers with EventBus when needed, then
 * calls initView. View bindings are released in onDestroyView, but the presenter and the EventBus
 * registration last until onDestroy, so they outlive a view that is rebuilt from the back stack.
 * Every BaseView call is forwarded to the host activity.
 */
package com.mirezo.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirezo.mall.net.bean.BaseContract;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件、挂接 Presenter，并实现 BaseView
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends RxFragment implements BaseContract.BaseView {

    protected T mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Passes false because the fragment manager, not the inflater, adds the view to container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // isRegistered is checked because onCreateView can run again on the same instance while it
        // is still registered, and EventBus rejects a second registration.
        if (BaseActivity.subscribes(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public <X> LifecycleTransformer<X> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * Requires the fragment to be attached to a BaseActivity; otherwise the cast fails or
     * getActivity returns null.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showFail(String msg) {
        ((BaseActivity) getActivity()).showFail(msg);
    }

    @Override
    public void showSuccess(String msg) {
        ((BaseActivity) getActivity()).showSuccess(msg);
    }

    @Override
    public void startLoginActivity() {
        ((BaseActivity) getActivity()).startLoginActivity();
    }
}
