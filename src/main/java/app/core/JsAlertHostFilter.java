/*
 * Decides whether a JavaScript alert should be filtered by matching the page url against a
 * '|'-separated host list from dynamic config. A single shared instance is created lazily.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.oakweb.interfaces.IJsAlertFilter;

public class JsAlertHostFilter implements IJsAlertFilter {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static JsAlertHostFilter instance;

    public static JsAlertHostFilter getInstance() {
        if (instance == null) {
            synchronized (JsAlertHostFilter.class) {
                if (instance == null) {
                    instance = new JsAlertHostFilter();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean shouldFilterAlert(String url) {
        if (TextUtils.isEmpty(url)) {

            // An empty url is never filtered.
            return false;
        }
        String whiteHostList = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_js_alert_host_white_list", null);
        try {
            if (!TextUtils.isEmpty(whiteHostList)) {

                String[] split = whiteHostList.split("\\|");
                for (int count = 0; count < split.length; count++) {
                    String whiteHost = ArrayUtils2.getString(split, count, null);
                    if (whiteHost != null && url.contains(whiteHost)) {
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is logged and the method falls through to false.
            KLog.error("KiwiJsAlertFilter", "isOnJsAlertHostWhiteList \n%s", e);
        }

        return false;
    }
}
