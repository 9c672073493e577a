package com.just.agentweb;

/**
 * STAND-IN for AgentWeb's url loader (not served here): loads a url into the AgentWeb's WebView.
 */
public interface IUrlLoader {
    void loadUrl(String url);
}
