/*
 * Callbacks for preload state changes; each method is an empty default, so subclasses override
 * only the events they need.
 */
package com.dallevex.sdk.newapi;

public abstract class IHYVodPreloadEventHandler {
    public void onVodPreloadStart(String taskId) {
    }

    public void onVodPreloadComplete(String taskId) {
    }

    public void onVodPreloadDelCache(String taskId) {
    }

    public void onVodPreloadError(int errorCode, String taskId) {
    }

    public void onVodPreloadCancel(String taskId) {
    }
}
