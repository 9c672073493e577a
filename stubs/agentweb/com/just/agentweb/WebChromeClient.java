package com.just.agentweb;

/**
 * STAND-IN for AgentWeb's WebChromeClient (not served here): Android's own client, which the app
 * subclasses.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
