package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/**
 * STAND-IN for AgentWeb's AgentWebConfig (not served here): clears the WebView's disk cache.
 */
public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
