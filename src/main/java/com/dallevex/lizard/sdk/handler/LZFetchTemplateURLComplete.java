/*
 * Callback that receives the URL produced by a template URL fetch.
 */
package com.dallevex.lizard.sdk.handler;

/**
 * 下载模板
 */

public interface LZFetchTemplateURLComplete {
    void onComplete(String url);
}
