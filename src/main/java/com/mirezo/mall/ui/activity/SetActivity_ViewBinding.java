/*
 * Connects SetActivity's views to its fields, sends clicks on nine views to its onClick, and
 * undoes both in unbind. The constructor looks up each view once under the given root. Utils
 * throws if an id is absent or the view has another type, naming the field or method in the
 * message. One debouncing listener serves every click view. The views are kept in clickViews so
 * unbind can detach that listener. unbind works once; a second call throws.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

/**
 * Written by hand (SetActivity has no annotations): binds its fields and sends the nine clickable
 * rows to its onClick.
 */
public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Same order as the id array in the constructor; it exists only so that unbind can clear each
     * listener.
     */
    private View[] clickViews;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the decor view as the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        target.mSetnickName = Utils.findRequiredViewAsType(source, R.id.set_tv_nickname, "field 'mSetnickName'", TextView.class);
        target.mImageViewHeader = Utils.findRequiredViewAsType(source, R.id.set_iv_header, "field 'mImageViewHeader'", ImageView.class);
        target.mSetIphone = Utils.findRequiredViewAsType(source, R.id.set_tv_iphone, "field 'mSetIphone'", TextView.class);
        target.mSetPassword = Utils.findRequiredViewAsType(source, R.id.set_tv_password, "field 'mSetPassword'", TextView.class);
        target.mTextSetLogin = Utils.findRequiredViewAsType(source, R.id.set_tv_login, "field 'mTextSetLogin'", TextView.class);
        target.mSetCaChe = Utils.findRequiredViewAsType(source, R.id.set_tv_cache, "field 'mSetCaChe'", TextView.class);
        target.set_ll_login = Utils.findRequiredViewAsType(source, R.id.set_ll_login, "field 'set_ll_login'", LinearLayout.class);
        target.mine_ll_address = Utils.findRequiredViewAsType(source, R.id.mine_ll_address, "field 'mine_ll_address'", LinearLayout.class);
        // Shared by all nine views; DebouncingOnClickListener drops taps that follow too quickly,
        // and doClick passes the view to onClick, which dispatches on its id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        };
        // set_ll_login and mine_ll_address are also bound to fields above, so each is both a field
        // and a click target.
        int[] ids = {R.id.ly_title_back, R.id.set_personal_login, R.id.set_ll_login, R.id.set_ll_login_autonym,
                R.id.set_ll_login_bank, R.id.mine_ll_address, R.id.set_ll_cachelayout, R.id.set_tv_out, R.id.about_app};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        // target is cleared before anything else, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mSetnickName = null;
        target.mImageViewHeader = null;
        target.mSetIphone = null;
        target.mSetPassword = null;
        target.mTextSetLogin = null;
        target.mSetCaChe = null;
        target.set_ll_login = null;
        target.mine_ll_address = null;

        // Detaches the shared listener so the views no longer call into the cleared activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
