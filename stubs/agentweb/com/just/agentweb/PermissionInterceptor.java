package com.just.agentweb;

/**
 * STAND-IN for AgentWeb's permission hook (not served here): true stops a page's permission request.
 */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
