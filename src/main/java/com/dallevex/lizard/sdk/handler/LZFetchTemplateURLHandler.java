/*
 * Looks up a template URL by name and answers through the supplied callback.
 */
package com.dallevex.lizard.sdk.handler;

public interface LZFetchTemplateURLHandler {
    void fetchUrl(String name, LZFetchTemplateURLComplete complete);
}
