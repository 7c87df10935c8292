/*
 * Contract for the switches and hooks that set up a KiwiWebView. The boolean methods turn features
 * on or off, and the others supply optional interfaces, handlers, hosts and filters.
 * OAKWebModule's default returns fixed flags and null for every object.
 */
package com.duowan.kiwi.oakweb.interfaces;

import com.duowan.kiwi.oakweb.KiwiWebView;

import java.util.Map;
import java.util.Set;

public interface IOAKWebConfigs {

    boolean isZoomEnabled();

    boolean isFileAccessEnabled();

    boolean isJavascriptEnabled();

    boolean isCacheEnabled();

    boolean isHardwareAccelerated();

    boolean isCookieEnabled();

    boolean isPrivateMode();

    boolean disableSafeBrowsing();

    boolean isLongClickEnabled();

    boolean needFixScroll();

    boolean allowMixedContent();

    boolean disableSavePassword();

    Map<String, Object> createExtraInterfaces(KiwiWebView webView);

    IWebImgSaveHandler getImgSaveHandler();

    IWebUrlFiller getUrlFiller();

    Set<String> getInternalHost();

    IWebDownloader getDownloader();

    IJsAlertFilter getJsAlertFilter();

}
