/*
 * Reports an extension install outcome through separate success and failure callbacks.
 */
package com.dallevex.live.hyext.api;

public interface IHYExtInstallListener {
    public void onInstallSuccess();
    public void onInstallFail();
}
