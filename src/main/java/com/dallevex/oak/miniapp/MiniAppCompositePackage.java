/*
 * Assembles the React Native package classes for the mini app runtime. get() adds the mini app
 * package first, then appends the community set from getCommunitySupport(). Each call builds a
 * fresh list, and the class is marked deprecated.
 */
package com.dallevex.oak.miniapp;

import com.facebook.react.ReactPackage;
import com.horcrux.svg.SvgPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;

import java.util.ArrayList;
import java.util.List;

import app.core.MiniAppReactPackage;
import app.core.ReactNativeDevPackage;
import app.core.ReactNativeStorePackage;
import app.core.ReactNativeSvgPackage;
import app.core.ListUtils;

@Deprecated
public class MiniAppCompositePackage {

    /**
     * The mini app package is added before the community set, so it comes first in the result.
     */
    public static List<Class<? extends ReactPackage>> get() {
        final List<Class<? extends ReactPackage>> packages = new ArrayList<>();

        ListUtils.add(packages, MiniAppReactPackage.class);
        ListUtils.addAll(packages, getCommunitySupport(), false);

        return packages;
    }

    /**
     * Returns the dev, store, SVG, web view and second SVG package classes in that order.
     */
    public static List<Class<? extends ReactPackage>> getCommunitySupport() {
        final List<Class<? extends ReactPackage>> packages = new ArrayList<>();

        ListUtils.add(packages, ReactNativeDevPackage.class);
        ListUtils.add(packages, ReactNativeStorePackage.class);
        ListUtils.add(packages, SvgPackage.class);
        // RNCWebView
        ListUtils.add(packages, RNCWebViewPackage.class);
        ListUtils.add(packages, ReactNativeSvgPackage.class);
        return packages;
    }
}
