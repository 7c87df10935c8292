/*
 * Shared string constants for the web SDK: log tag, bundle keys, a URL prefix, injectable scripts
 * and a header name.
 */
package com.dallevex.hybrid.webview.constant;

public interface HYWebConstant {

    String TAG = "oak-web-sdk";

    String KEY_HTML_DATA = "key_html_data";

    String TAG_JAVASCRIPT = "javascript:";

    String KEY_BUSI_TYPE = "__module_busi__";

    /**
     * Appends a script tag for _kiwi_init_sdk.js only when window.KiwiJSBridge is absent or lacks
     * isNewBridge; void(0) makes the expression yield undefined.
     */
    String JS_BRIDGE_INIT = "if(!window.KiwiJSBridge || !window.KiwiJSBridge.isNewBridge){var myScript= document.createElement(\"script\");myScript.type = \"text/javascript\";myScript.src=\"_kiwi_init_sdk.js\";document.body.appendChild(myScript);}void(0);";

    String JS_FETCH_PERFORMANCE_DATA = ""
            + "if(window && window.__HYAndroidPerformanceReceiver && window.performance){"
            + "window.__HYAndroidPerformanceReceiver.onReceived(\"%s\", JSON.stringify(window.performance));"
            + "};";

    String HEADER_CACHE_CONTROL = "Cache-Control";
}
