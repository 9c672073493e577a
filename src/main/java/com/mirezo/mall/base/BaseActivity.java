/*
 * Gives every screen one lifecycle: onCreate sets the layout from getLayout, binds views, lets the
 * subclass assign mPresenter in initInject, attaches it, registers with EventBus only when the
 * class has a @Subscribe method, then calls initData. onDestroy undoes these steps. It also
 * implements the BaseView callbacks that presenters call: one lazily built ProgressDialog for
 * loading, toasts for results, and a session reset that opens SMS login. BaseFragment forwards its
 * own BaseView calls to its host through these methods.
 */
package com.mirezo.mall.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirezo.mall.net.bean.BaseContract;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：设置布局、绑定控件、挂接 Presenter，并实现 BaseView
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends RxAppCompatActivity implements BaseContract.BaseView {

    /**
     * Assigned by the subclass in initInject; if it is left null, both attach and detach are
     * skipped.
     */
    protected T mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Must follow setContentView, since binding looks views up in the content already set.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Runs after binding and before initData, so a presenter assigned here is attached before
        // any request that initData starts.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (subscribes(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // This guard pairs with the conditional register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a dialog that is still showing so it does not outlive the activity window.
        hideLoading();
        unbinder.unbind();
    }

    /**
     * EventBus refuses a class without @Subscribe methods, so only those that have one register.
     */
    static boolean subscribes(Object subscriber) {
        // getMethods sees only public methods, inherited ones included.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <X> LifecycleTransformer<X> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showFail(String msg) {
        hideLoading();
        ToastUtil.makeText(this, msg);
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtil.makeText(this, msg);
    }

    /**
     * 会话失效（-2021）：清掉本地会话并打开短信登录
     */
    @Override
    public void startLoginActivity() {
        hideLoading();
        SharePreferencesUtil.putData("sessionid", "");
        startActivity(new Intent(mContext, SmsLoginActivity.class));
    }
}
