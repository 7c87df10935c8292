/*
 * Decides whether a React Native image url is blocked; a return of true blocks it. Settings come
 * from the instance's dynamic values. Data URIs are blocked unless hostLevel is 3. Urls on the
 * bundle's host or its subdomains pass, and so do urls the imageHostWl whitelist accepts. Anything
 * else is logged and blocked.
 */
package app.core;

import android.net.Uri;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.dallevex.hybrid.react.ReactLog;

public class ImageHostInterceptor implements ReactImageSourceInterceptor {

	@Override
	public boolean isIntercept(ReactInstanceManager reactInstanceManager, String url) {
		String sourceUrl = "";
		String hostName;
		int hostLevel = 0;
		String imageHostWl = "";
		boolean isIntercept = false;
		// With no instance, hostLevel stays 0, so data URIs are blocked.
		if (reactInstanceManager != null) {
			sourceUrl = reactInstanceManager.getDevSupportManager().getSourceUrl();
			if (reactInstanceManager.getDynamic("hostLevel") != null) {
				hostLevel = ((Integer) reactInstanceManager.getDynamic("hostLevel")).intValue();
			}
			if (reactInstanceManager.getDynamic("imageHostWl") != null) {
				imageHostWl = (String) reactInstanceManager.getDynamic("imageHostWl");
			}
		}
		if (url.startsWith("data:image")) {
			if (hostLevel != 3) {
				isIntercept = true;
			}
			return isIntercept;
		}
		// Images served from the bundle's own host, or one of its subdomains, are allowed; the match
		// compares the url's host with the bundle host.
		if ((sourceUrl != null)) {
			Uri bundleUri = Uri.parse(sourceUrl);
			String urlHost = Uri.parse(url).getHost();
			// Example: with bundle host a.com, img.a.com and A.COM pass, but bada.com does not,
			// because the suffix check requires a leading dot.
			if (bundleUri.isHierarchical() && (hostName = bundleUri.getHost()) != null && urlHost != null
					&& (urlHost.equalsIgnoreCase(hostName) || urlHost.endsWith("." + hostName))) {
				return false;
			}
		}
		if (ReactExtHelper.isHostInWhitelist(url, imageHostWl)) {
			return false;
		}
		String rnModuleName = reactInstanceManager != null ? (String) reactInstanceManager.getDynamic("rnmodule") : null;
		isIntercept = true;
		ReactLog.error("ReactImageSourceInterceptorHandler",
				"HYEXT_" + rnModuleName + "_sys HUYA_IMAGE_INTERCEPTOR " + "拒绝使用当前图片链接");
		return true;
	}
}
