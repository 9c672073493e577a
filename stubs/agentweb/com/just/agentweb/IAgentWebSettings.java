package com.just.agentweb;

/**
 * STAND-IN for AgentWeb's settings type (not served here); the app only names it.
 */
public interface IAgentWebSettings {
}
