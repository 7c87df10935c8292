/*
 * Holds static sets of host suffixes, function names and URL prefixes that a JavaScript bridge
 * checks against, plus two service URLs. The static block creates the empty sets and picks both
 * URLs by whether the build is debuggable. initAll must be called afterwards to fill the sets, and
 * the getters and checks see empty sets until it is. initTrustedUrls reads customerServiceUrl and
 * helpCenterUrl, so those fields must hold their final values before it runs.
 */
package app.core;

import com.duowan.ark.ArkValue;

import java.util.HashSet;
import java.util.Set;

public class JsBridgeWhitelist {
    public static final Set<String> internalHosts;
    public static final Set<String> internalFuncs;
    public static final Set<String> bridgeFuncs;
    public static final Set<String> trustedUrls;
    public static String customerServiceUrl;
    public static String helpCenterUrl;

    public static void initAll() {
        initInternalHosts();
        initInternalFuncs();
        initBridgeFuncs();
        initTrustedUrls();
    }

    public static void initInternalFuncs() {
        SafeSetOps.add(internalFuncs, "getComnParam");
        SafeSetOps.add(internalFuncs, "getLoginedToken");
        SafeSetOps.add(internalFuncs, "getBindMobileParam");
        SafeSetOps.add(internalFuncs, "getH5Info");
        SafeSetOps.add(internalFuncs, "getH5InfoEx");
        SafeSetOps.add(internalFuncs, "startWbCloudFace");
        SafeSetOps.add(internalFuncs, "startWzFace");
    }

    public static void initInternalHosts() {
        SafeSetOps.add(internalHosts, ".streamapp.example");
        SafeSetOps.add(internalHosts, ".streamcdn.example");
        SafeSetOps.add(internalHosts, ".companionapp.example");
        SafeSetOps.add(internalHosts, ".partnerapp.example");
    }

    public static void initBridgeFuncs() {
        SafeSetOps.add(bridgeFuncs, "startAudioRecord");
        SafeSetOps.add(bridgeFuncs, "stopAudioRecord");
        SafeSetOps.add(bridgeFuncs, "AUDIO_RECORD_END");
        SafeSetOps.add(bridgeFuncs, "openUrl");
        SafeSetOps.add(bridgeFuncs, "setNavigationBarTranslucent");
        SafeSetOps.add(bridgeFuncs, "shareTo");
        SafeSetOps.add(bridgeFuncs, "setShareInfo");
    }

    public static void initTrustedUrls() {
        SafeSetOps.add(trustedUrls, customerServiceUrl);
        SafeSetOps.add(trustedUrls, helpCenterUrl);
    }

    /**
     * True when either of the two names is in bridgeFuncs, with both looked up through the same
     * SafeSetOps.contains call.
     */
    public static boolean isBridgeFunc(String funcName, String otherFuncName) {
        return SafeSetOps.contains(bridgeFuncs, funcName, false) || SafeSetOps.contains(bridgeFuncs, otherFuncName, false);
    }

    /**
     * This is a prefix match, so customerServiceUrl with extra query parameters appended still
     * counts as trusted. With an empty set the result is false; once the set has entries, a null
     * pageUrl throws.
     */
    public static boolean containsTrustedUrl(String pageUrl) {
        for (String url : trustedUrls) {
            if (!pageUrl.startsWith(url)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the shared static set itself, not a copy, so changes made through it affect every
     * later check.
     */
    public static Set<String> getInternalFunc() {
        return internalFuncs;
    }

    public static Set<String> getInternalHost() {
        return internalHosts;
    }

    static {
        internalHosts = new HashSet();
        internalFuncs = new HashSet();
        bridgeFuncs = new HashSet();
        trustedUrls = new HashSet();
        // Release builds use the support host and debuggable builds switch to the test host; both
        // keep the https scheme.
        String service_url = "support.streamapp.example";
        String url_head = "https://";
        if (ArkValue.debuggable()) {
            service_url = "support-test.streamapp.example";
            url_head = "https://";
        }
        customerServiceUrl = url_head + service_url + "/s/app/ur/index.html?product=STREAMAPP&typeId=2";
        if (ArkValue.debuggable()) {
            // url_head is reused here to hold the whole help-center URL, chosen by the same
            // debuggable flag.
            url_head = "https://testhd.streamapp.example/h5/08helpcenter_help/index.html";
        } else {
            url_head = "https://www.streamapp.example/tg/zs_help";
        }
        helpCenterUrl = url_head;
    }
}
