/*
 * Stores and reads values in a HYWebView's extra-data map. putExtra creates and attaches the map
 * on first use. getAdConfig returns an empty string for a null view, an empty or missing map, or a
 * huyaAdConfig value that is not a String.
 */
package app.core;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

public class WebViewAdConfig {
    public static void putExtra(HYWebView webView,String key,Object value){
        if (webView == null){
            return;
        }
        Map webViewExtraData = webView.getExtraData();
        if (webViewExtraData == null){
            webViewExtraData = new HashMap();
            // The new map is attached before the put, so the value goes into the map the view
            // holds.
            webView.setExtraData(webViewExtraData);
        }
        MapUtils.put(webViewExtraData,key,value);
    }
    public static String getAdConfig(HYWebView webView) {
        if (webView == null) {
            return "";
        }
        Map webViewExtraData = webView.getExtraData();
        if (FP.empty(webViewExtraData)){
            return "";
        }
        Object o = MapUtils.get(webViewExtraData, "huyaAdConfig", "");
        String adConfig = "";
        if (o instanceof String) {
            adConfig = (String) o;
        }
        return adConfig;
    }
}
