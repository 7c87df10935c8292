/*
 * Log tag prefix that marks messages about the JS SDK.
 */
package com.dallevex.hybrid.webview.constant;

public interface HYWebLogConst {

    String JSSDK = "[JSSDK]";
}
