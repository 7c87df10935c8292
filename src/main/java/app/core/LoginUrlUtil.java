/*
 * Builds login URLs through LoginApi with a fixed app id: business URLs add the client UA and guid
 * from WupHelper, and jump URLs wrap a target URL under a domain that defaults to auth.example.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;

public class LoginUrlUtil {
    public static String getBusinessUrl(String moduleId) {
        return LoginApi.getBusinessUrl(moduleId, "YOUR_APP_ID", WupHelper.getHuyaUA(), WupHelper.getGuid());
    }

    public static String buildJumpUrl(String targetUrl) {
        return buildLgnJumpUrl("auth.example", targetUrl);
    }

    public static String buildLgnJumpUrl(String domain, String targetUrl) {
        // A null or empty domain falls back to the default, so buildLgnJumpUrl(null, url) gives
        // the same result as buildJumpUrl(url).
        if (TextUtils.isEmpty(domain)) {
            domain = "auth.example";
        }
        return LoginApi.getLgnJumpUrl(domain, "YOUR_APP_ID", targetUrl, domain);
    }

    public static String buildJumpUrlFromBusiness(String moduleId) {
        return buildLgnJumpUrl("auth.example", getBusinessUrl(moduleId));
    }
}
