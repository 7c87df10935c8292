/*
 * Two callbacks handed to IBKLuaRenderLite.addNode together with each node's configuration.
 */
package com.dallevex.mint.filter.api.beatuty;

public interface BkLuaCallback {
    void onLuaActionCallback(String filePath, String functionName);

    void onLuaError(String errorStr, String luaType);
}
