/*
 * Module contract for binding, unbinding and updating an open-URL property on a target, and for
 * querying internal hosts and SDK initialisation.
 */
package com.duowan.hybrid.webview.api;

import com.duowan.ark.bind.ViewBinder;

import java.util.Set;

import app.core.OpenUrlProperty;

public interface IWebViewModule {
    void bindOpenUrlProperty(Object target, ViewBinder viewBinder);

    Set<String> getInternalHost();

    boolean hasQbSDKInit();

    void unBindOpenUrlProperty(Object target);

    void updateOpenrulProperty(OpenUrlProperty property);
}
