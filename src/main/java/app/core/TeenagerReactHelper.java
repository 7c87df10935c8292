/*
 * Builds the Uri for the teenager React page from the dynamic config key hyadr_teenager_react. It
 * falls back to a built-in query string when the service is missing or the value is empty.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.hybrid.react.ReactLog;

public class TeenagerReactHelper {

    public static Uri getTeenagerUri() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        String uriString = null;
        if(dynamicConfigModule != null) {
            uriString = dynamicConfigModule.getString("hyadr_teenager_react", null);
        }
        if(TextUtils.isEmpty(uriString)) {
            uriString = "?hyaction=newrn&rnmodule=kiwi-TeenagerList&rnentry=TeenagerList&rntitle=&barTranslucent=1";
        }
        Uri uri = Uri.parse(uriString);
        // The default value starts with "?", so it parses as hierarchical. An opaque config value,
        // such as one with a scheme and no slash after the colon, is logged and replaced by
        // Uri.EMPTY.
        if(uri.isOpaque()){
            ReactLog.error("ReactTeenagerHelper", "uri is opaque");
            return Uri.EMPTY;
        }else{
            return uri;
        }
    }
}
