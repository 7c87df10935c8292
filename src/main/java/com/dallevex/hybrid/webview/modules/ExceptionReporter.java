/*
 * Receives JavaScript error reports and always logs them. In a debuggable web view with the red
 * box enabled, it also shows the map's errorInfo string in a red box.
 */
package com.dallevex.hybrid.webview.modules;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.RedBoxUtils;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

/**
 * 异常监控实现
 */
public class ExceptionReporter extends BaseJsModule {
	public static final String TAG = "ExceptionReporter";

	@Override
	public String getName() {
		return "ExceptionReporter";
	}

	@JsApi(compatible = true)
	public void onerror(Object params) {
		WebLog.error(TAG, "onerror: %s", params);
		IHYWebView iWebView = getWebView();
		
		if (iWebView != null && iWebView.isDebuggable() && iWebView.redboxEnabled()) {
			
			if (params instanceof Map) {
				try {
					// A non-String errorInfo throws ClassCastException, which is caught below; a
					// missing key passes null.
					String errorInfo = (String) ((Map) params).get("errorInfo");
					RedBoxUtils.showRedBox(iWebView.getContext(), 0, "", errorInfo);
				} catch (Exception e) {
					WebLog.error(TAG, e);
				}
				
			}
			
		}
	}
}
