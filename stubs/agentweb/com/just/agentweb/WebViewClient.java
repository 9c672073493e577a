package com.just.agentweb;

/**
 * STAND-IN for AgentWeb's WebViewClient (not served here): Android's own client, which the app
 * subclasses and AgentWeb sets on its WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
