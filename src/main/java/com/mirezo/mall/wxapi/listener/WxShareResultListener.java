/*
 * Callback contract with one no-argument method per share outcome, called when a share attempt
 * finishes.
 */
package com.mirezo.mall.wxapi.listener;

public interface WxShareResultListener {

    public void OnShareSuccess();

    public void OnShareAuthDenied();

    public void OnShareUserCancel();

    public void OnShareErrorUnknown();

    public void OnShareUnSupport();
}
