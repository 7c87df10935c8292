/*
 * Static helpers that turn an extension descriptor (ExtMain) into a React fragment inside a
 * HyextReactContainer, and that answer questions about that extension's endpoint list. The show
 * path runs showExt or commitExt through isLegacyAppVersion, which reads query parameters from the
 * URL built by getExtUrl and compares version part counts from parseVersion. It then builds the
 * launch map with createHYExtExtras, calls container.show or commit, and attaches a load listener.
 * When no fragment comes back, ExtManager is told the extension closed and a toast is shown. Most
 * queries scan extMain.extVersionDetail.extEndpoints for "anchor_zs" entries of a given extType
 * and test bits of showFlag and entranceSite. The class keeps no state besides its log tag, so
 * every input is passed per call.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.live.hyext.common.base.HyextReactContainer;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Reflect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ReactExtHelper {

    /**
     * Re-shows an extension only when its fragment is already attached to one of two fragment
     * managers; if neither holds a fragment tagged "RN_" plus the extension name, nothing happens.
     */
    public static void showExtIfAttached(
            FragmentManager primary,
            FragmentManager secondary,
            HyextReactContainer container, ExtMain extMain,
            Map<String, Object> extParam, String extType) {
        String tag = "RN_" + extMain.extName;
        // The primary manager is dropped when it lacks the tagged fragment, so the secondary one
        // is tried instead; the primary wins whenever both hold it.
        if (primary != null && primary.findFragmentByTag(tag) == null) {
            primary = null;
        }
        FragmentManager fm = primary != null ? primary : secondary;
        if (fm != null && fm.findFragmentByTag(tag) != null) {
            // The activated flag compares toString() with "1", so either an Integer 1 or a String
            // "1" under "activatedType" turns it on; a missing key or a null map leaves it false.
            boolean activated = extParam != null && extParam.containsKey("activatedType") && extParam.get("activatedType").toString().equals("1");
            showExt(container, fm, extMain, activated, extParam, extType);
        }
    }

    /**
     * The fragment must be an HYReactFragment, or the cast throws ClassCastException. The listener
     * captures extMain and extType so that each log line carries the prefix from buildLogPrefix.
     */
    public static void attachLoadListener(Fragment fragment, ExtMain extMain, String extType) {
        ((HYReactFragment) fragment).setOnReactLoadListener(new OnReactLoadListener() {
            @Override
            public void onLoadStart() {
                LogUtil3.info(TAG, buildLogPrefix(extMain, extType) + "onLoadStart");
            }

            @Override
            public void onLoadFinished() {
                LogUtil3.info(TAG, buildLogPrefix(extMain, extType) + " onLoadFinished");
                // Reports a page-view statistic whose event path embeds the extension uuid and
                // version type, e.g. uuid "u1" and type 2 give "pageview/hyext/u1/2/pv/appanchor".
                StatReporter2.event(String.format("pageview/hyext/%s/%d/pv/appanchor", extMain.extUuid, extMain.extVersionType), String.format("页面预览/虎牙小程序/%s/%d/展示/appanchor", extMain.extUuid, extMain.extVersionType));
                // The bridge is read by reflection from the fragment's private
                // "mReactInstanceManager" field. Any failure here, including a renamed field or a
                // failed cast, is caught and only logged, so a finished load is never turned into
                // a crash by the debug-menu step.
                try {
                    /* open debug menu */
                    ReactInstanceManager hyrnBridge = (ReactInstanceManager) Reflect.on(fragment).get("mReactInstanceManager");
                    if (RNFloatMenuManager.canOpenDev(hyrnBridge)) {
                        Reflect.on(RNFloatMenuManager.getInstance()).call("showDebugWindows");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil3.info(TAG, buildLogPrefix(extMain, extType) + " get  hyrnBridge error at HyextReactContainer " + e.getMessage());
                }
            }

            @Override
            public void onLoadError(String error) {
                LogUtil3.error(TAG, buildLogPrefix(extMain, extType) + "onLoadError:" + error);
            }
        });
    }

    /**
     * Splits a dotted version into integers after dropping any "-" suffix, e.g. "2.1.0-beta"
     * becomes {2, 1, 0}. An empty or null input returns {0, 0, 0}, but other inputs are not
     * padded: "1.2" gives a two-element array, which isLegacyAppVersion relies on.
     */
    public static int[] parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return new int[]{0, 0, 0};
        }
        try {
            if (!TextUtils.isEmpty(version) && version.contains("-")) {
                int index = version.indexOf("-");
                version = version.substring(0, index);
            }
        } catch (Exception e) {
            LogUtil3.errorf("ReactExtHelper", "pre process version failed \n%s", e);
        }
        String[] split = version.split("\\.");
        int[] ret = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            try {
                // Each part goes through ParseUtil2.parseInt with 0 as its fallback argument; if
                // that call throws, the catch below writes 0 for that position instead.
                SafeArrays.setInt(ret, i, ParseUtil2.parseInt(SafeArrays.getString(split, i, ""), 0));
            } catch (Exception e) {
                SafeArrays.setInt(ret, i, 0);
                LogUtil3.errorf("TAG", "parse version error => %s", SafeArrays.getString(split, i, ""));
            }
        }
        return ret;
    }

    /**
     * Returns true only when the extension URL carries an "sdkversion", the local base bundle has
     * a version, no dynamic base is given, and both versions have fewer than three dot parts. For
     * example, "1.2" against "3.4" gives true, while "1.2" against "3.4.5" gives false. A missing
     * URL or any exception gives false.
     */
    public static boolean isLegacyAppVersion(ExtMain extMain, String extType) {
        final String extUrl = getExtUrl(extMain, extType);
        try {
            if (!TextUtils.isEmpty(extUrl)) {
                Uri hyrnUri = Uri.parse(extUrl);
                final String baseUrl = UriUtil2.getQueryParameter(hyrnUri, "rnbaseurl", "");
                final String baseMd5 = UriUtil2.getQueryParameter(hyrnUri, "rnbasemd5", "");
                final String sdkVersion = UriUtil2.getQueryParameter(hyrnUri, "sdkversion", "");
                // When both a base bundle URL and its md5 come with the extension, the base SDK is
                // loaded dynamically and the version check is skipped.
                if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(baseMd5)) {
                    LogUtil3.info("ReactExtHelper", "dynamic load base sdk");
                    return false;
                } else {
                    String baseBundleVersion = HYRNBundleManager.getInstance().getExtBaseBundleVersion();
                    if (TextUtils.isEmpty(sdkVersion) || TextUtils.isEmpty(baseBundleVersion)) {
                        LogUtil3.error("ReactExtHelper", "ext sdk version is empty");
                        return false;
                    }
                    int[] vbundleVersionArray = parseVersion(sdkVersion);
                    int[] vsdkVersionArray = parseVersion(baseBundleVersion);

                    // Only the number of parts is compared, not their values; the check needs both
                    // arrays to be short before it reports the extension as legacy.
                    if (vbundleVersionArray.length < 3 && vsdkVersionArray.length < 3) {
                        LogUtil3.error("ReactExtHelper", "version is not 3 bit");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same gating as showExt, but adds the fragment through container.commit rather than
     * container.show. Returns null when extMain or its uuid is empty, when isLegacyAppVersion is
     * true, or when the container yields no fragment.
     */
    public static Fragment commitExt(HyextReactContainer container,
                                     FragmentManager fm,
                                     ExtMain extMain,
                                     boolean activated,
                                     Map<String, Object> extParams,
                                     String extType) {
        if (extMain == null || FP.empty(extMain.extUuid)) {
            L.error(TAG, "fragment == null" + " + " + "extMain == null");
            return null;
        }

        if (ReactExtHelper.isLegacyAppVersion(extMain, extType)) {
            L.error(TAG, "checkAppVersionLegacy");
            return null;
        }

        Fragment hyDynamicFrag = container.commit(fm,
                ReactExtHelper.getExtUrl(extMain, extType),
                ReactExtHelper.createHYExtExtras(extMain, extType, activated, extParams), extMain.extName);

        // Popup-type extensions ("zs_anchor_popup") get no load listener, so no page-view
        // statistic or debug menu comes from this path.
        if (hyDynamicFrag != null) {
            if (!TextUtils.equals(extType, "zs_anchor_popup")) {
                ReactExtHelper.attachLoadListener(hyDynamicFrag, extMain, extType);
            }
        } else {
            // On failure the close callback matches the type: popups go to onFloatExtClosed and
            // every other type goes to onExtClosed, so ExtManager can drop the right entry before
            // the toast is shown.
            if (TextUtils.equals(extType, "zs_anchor_popup")) {
                ExtManager.getInstance().onFloatExtClosed(extMain);
            } else {
                ExtManager.getInstance().onExtClosed(extMain);
            }
            ToastUtil3.show(2131823054);
        }




        return hyDynamicFrag;
    }


    /**
     * Shows an extension without the activated flag; a thin wrapper over showExt.
     */
    public static Fragment showExtDefault(HyextReactContainer container,
                                          FragmentManager fm,
                                          ExtMain extMain,
                                          Map<String, Object> extParams,
                                          String extType) {
        return showExt(container, fm, extMain, false, extParams, extType);
    }

    /**
     * Builds the launch map the container passes to the extension: "extAppInfo" maps to {"ext":
     * extMain}, and "extType" is always set. "extParam" is set only for a non-null map, and
     * "extActivated" is set to 1 only when activated is true, so consumers must treat a missing
     * key as not activated.
     */
    public static Map<String, Object> createHYExtExtras(ExtMain extMain,
                                                        String extType,
                                                        boolean activated,
                                                        Map<String, Object> extParams) {
        if (extMain == null) return null;
// 构建hyextlib 需要的启动额外参数
        Map<String, Object> extAppInfo = new HashMap<>(1);
        MapUtils2.put(extAppInfo, "ext", extMain);
// 可以自定义别的参数
        Map<String, Object> map = new HashMap<>(2);
        MapUtils2.put(map, "extAppInfo", extAppInfo);
        MapUtils2.put(map, "extType", extType);
        if (extParams != null) {
            MapUtils2.put(map, "extParam", extParams);
        }
        if (activated) {
            MapUtils2.put(map, "extActivated", 1);
        }
        //放入扩展的csp信息
        if (extMain.extAppCspPolicy != null) {
            MapUtils2.put(map, "hostLevel", extMain.extAppCspPolicy.hostLevel);
            if (extMain.extAppCspPolicy.imageHostWl != null) {
                MapUtils2.put(map, "imageHostWl", extMain.extAppCspPolicy.imageHostWl);
            }
            if (extMain.extAppCspPolicy.networkHostWl != null) {
                MapUtils2.put(map, "networkHostWl", extMain.extAppCspPolicy.networkHostWl);
            }
            if (extMain.extAppCspPolicy.mediaHostWl != null) {
                MapUtils2.put(map, "mediaHostWl", extMain.extAppCspPolicy.mediaHostWl);
            }
        }
        return map;
    }

    /**
     * Builds a minimal launch map from a URL alone by reading the "authorAppId", "extUuid" and
     * "extVersion" query values into a fresh ExtMain. Unlike createHYExtExtras, it sets no
     * "extType", parameters or CSP keys. A null URL returns null.
     */
    public static Map<String, Object> createHYExtExtrasByUrl(String extUrl) {
        if (extUrl == null) {
            return null;
        }
        String authorAppId = ReactUriHelper.readString(Uri.parse(extUrl), "authorAppId");
        String extUuid = ReactUriHelper.readString(Uri.parse(extUrl), "extUuid");
        String extVersion = ReactUriHelper.readString(Uri.parse(extUrl), "extVersion");

        ExtMain extMain = new ExtMain();
        extMain.authorAppId = authorAppId;
        extMain.extUuid = extUuid;
        extMain.extVersion = extVersion;
        Map<String, Object> extAppInfo = new HashMap<>(1);
        MapUtils2.put(extAppInfo, "ext", extMain);
        Map<String, Object> map = new HashMap<>(2);
        MapUtils2.put(map, "extAppInfo", extAppInfo);
        return map;
    }

    /**
     * Variant of createHYExtExtras for sub-pages: it needs both extMain and subExtParams to be
     * non-null, and it stores the parameters under "subExtParams" with no activated flag. The CSP
     * copying is the same as in createHYExtExtras.
     */
    public static Map<String, Object> createSubHYExtExtras(ExtMain extMain, Map<String, Object> subExtParams, String extType) {
        if (extMain == null || subExtParams == null) {
            return null;
        }
        Map<String, Object> extAppInfo = new HashMap<>(1);
        MapUtils2.put(extAppInfo, "ext", extMain);
        Map<String, Object> map = new HashMap<>(2);
        MapUtils2.put(map, "extAppInfo", extAppInfo);
        MapUtils2.put(map, "extType", extType);
        // 可以自定义别的参数
        MapUtils2.put(map, "subExtParams", subExtParams);
        //放入扩展的csp信息
        if (extMain.extAppCspPolicy != null) {
            MapUtils2.put(map, "hostLevel", extMain.extAppCspPolicy.hostLevel);
            if (extMain.extAppCspPolicy.imageHostWl != null) {
                MapUtils2.put(map, "imageHostWl", extMain.extAppCspPolicy.imageHostWl);
            }
            if (extMain.extAppCspPolicy.networkHostWl != null) {
                MapUtils2.put(map, "networkHostWl", extMain.extAppCspPolicy.networkHostWl);
            }
            if (extMain.extAppCspPolicy.mediaHostWl != null) {
                MapUtils2.put(map, "mediaHostWl", extMain.extAppCspPolicy.mediaHostWl);
            }
        }

        return map;
    }

    /**
     * Main entry for displaying an extension through container.show, using the URL from getExtUrl
     * and the map from createHYExtExtras. An empty uuid or a legacy version stops it before the
     * container is touched, and in that case neither ExtManager nor the toast is involved.
     */
    public static Fragment showExt(HyextReactContainer container, FragmentManager fragmentManager,
                                   ExtMain extMain, boolean activated, Map<String, Object> param, String extType) {
        if (extMain == null || FP.empty(extMain.extUuid)) {
            L.error(TAG, "fragment == null + extMain == null");
            return null;
        }

        if (ReactExtHelper.isLegacyAppVersion(extMain, extType)) {
            L.error(TAG, "checkAppVersionLegacy");
            return null;
        }

        Fragment hyDynamicFrag = container.show(fragmentManager,
                ReactExtHelper.getExtUrl(extMain, extType),
                ReactExtHelper.createHYExtExtras(extMain, extType, activated, param), extMain.extName);
        if (hyDynamicFrag == null) {
            if (TextUtils.equals(extType, "zs_anchor_popup")) {
                ExtManager.getInstance().onFloatExtClosed(extMain);
            } else {
                ExtManager.getInstance().onExtClosed(extMain);
            }
            ToastUtil3.show(2131823054);
        } else {
            if (!TextUtils.equals(extType, "zs_anchor_popup")) {
                ReactExtHelper.attachLoadListener(hyDynamicFrag, extMain, extType);
            }
        }

        return hyDynamicFrag;
    }

    /**
     * Shows a sub-page whose URL is the extension URL with subExtParam appended as query pairs. On
     * failure it only shows the toast, without an ExtManager close callback. It attaches the load
     * listener for every extType, popups included.
     */
    public static Fragment showSubExt(HyextReactContainer container, FragmentManager fragmentManager,
                                      ExtMain extMain, Map<String, Object> subExtParam, String extType) {
        String extUrl = getSubExtUrl(extMain, subExtParam, extType);
        if (extMain == null || FP.empty(extMain.extUuid)) {
            return null;
        }

        if (ReactExtHelper.isLegacyAppVersion(extMain, extType)) {
            return null;
        }

        Fragment hyDynamicFrag = container.show(fragmentManager,
                extUrl,
                ReactExtHelper.createSubHYExtExtras(extMain, subExtParam, extType), extMain.extName);
        if (hyDynamicFrag == null) {
            ToastUtil3.show(2131823054);
        } else {
            ReactExtHelper.attachLoadListener(hyDynamicFrag, extMain, extType);
        }

        return hyDynamicFrag;
    }



    /**
     * Locates the cached JS bundle for the extension URL: HYRNAppBundleConfig parses the URL, and
     * the local path is derived from its business key, module name and md5. The file is deleted
     * only if it exists; an empty URL returns at once.
     */
    public static void deleteJsBundle(ExtMain extMain, String extType) {
        String extUrl = getExtUrl(extMain, extType);
        if (TextUtils.isEmpty(extUrl)) return;
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(Uri.parse(extUrl));
        String localPath = ReactCommon.localBundlePathForModule(BusiKeyHelper.getKey(config), config.moduleName, config.md5);
        L.info(TAG, "deleteJsBundle path=" + localPath);

        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
            L.info(TAG, "deleteJsBundle success");
        }
    }

    /**
     * Log tag used by most log calls in this class; a few calls pass their own literal instead.
     */
    private static final String TAG = "ReactExtHelper";

    /**
     * Returns View.generateViewId() shifted by a fixed constant; each call still consumes one
     * framework-generated id.
     */
    public static int newViewId() {
        return View.generateViewId() + 200000;
    }

    /**
     * Same prefix format as buildLogPrefix, but the type comes from the params map through
     * getExtType. For example, uuid "u1" with no "extType" gives "HYEXT_u1-zs_anchor_panel-u1_sys
     * ".
     */
    public static String getCommonLogMessage(ExtMain ext, Map<String, Object> params) {
        return ext != null ? ("HYEXT_" + ext.extUuid + "-" + getExtType(params) + "-" + ext.extUuid + "_sys ") : "HYEXT_";
    }

    /**
     * Falls back to "zs_anchor_panel" when the map is empty, lacks "extType", or holds a value
     * there that is not a String.
     */
    public static String getExtType(Map<String, Object> params) {
        if (!FP.empty(params)) {
            if (MapUtils2.containsKey(params, "extType", false)) {
                Object o = MapUtils2.get(params, "extType", null);
                if (o instanceof String) {
                    return (String) o;
                }
            }
        }
        return "zs_anchor_panel";
    }

    /**
     * Appends each entry as "&key=value" to the extension URL without encoding. For example, a
     * base of "path?a=1" with {x: 2} gives "path?a=1&x=2". Because the separator is always "&",
     * the base is expected to already contain a query.
     */
    public static String getSubExtUrl(ExtMain extMain, Map<String, Object> subExtParam, String extType) {
        String baseUrl = getExtUrl(extMain, extType);
        Set<String> keySet = MapUtils2.keySet(subExtParam);
        for (String key : keySet) {
            baseUrl = baseUrl + "&" + key + "=" + MapUtils2.get(subExtParam, key, null).toString();
        }
        return baseUrl;
    }

    /**
     * Formats the log prefix "HYEXT_<uuid>-<extType>-<uuid>_sys "; a null extension gives just
     * "HYEXT_".
     */
    public static String buildLogPrefix(ExtMain ext, String extType) {
        return ext != null ? ("HYEXT_" + ext.extUuid + "-" + extType + "-" + ext.extUuid + "_sys ") : "HYEXT_";
    }

    /**
     * Returns the entranceSite of the first "anchor_zs" popup endpoint that has both type
     * authority and icon info, or 0 if none does. extMain, its version detail and its endpoint
     * list must be non-null, because they are dereferenced without checks.
     */
    public static int getPopupEntranceSite(ExtMain extMain) {
        int entranceSite = 0;
        ArrayList<ExtComEndpoint> extEndpoints = extMain.extVersionDetail.extEndpoints;

        for (ExtComEndpoint endpoint : extEndpoints) {
            if (TextUtils.equals("anchor_zs", endpoint.endpointType) && TextUtils.equals("zs_anchor_popup", endpoint.extType)) {
                ExtTypeAuthority typeAuthority = endpoint.typeAuthority;
                if (typeAuthority != null) {
                    ExtTypeIconInfo extTypeIconInfo = typeAuthority.extTypeIconInfo;
                    if (extTypeIconInfo != null) {
                        return extTypeIconInfo.entranceSite;
                    }
                }
            }
        }
        return entranceSite;
    }

    /**
     * The match uses OR, so any "anchor_zs" endpoint or any popup endpoint counts. The loop does
     * not stop early: the last matching endpoint with a non-null tech type wins, and "" is
     * returned if none matches.
     */
    public static String getExtTechType(ExtMain extMain) {
        ArrayList<ExtComEndpoint> extEndpoints = extMain.extVersionDetail.extEndpoints;
        String extTech = "";
        for (ExtComEndpoint endpoint : extEndpoints) {
            if (TextUtils.equals("anchor_zs", endpoint.endpointType) || TextUtils.equals("zs_anchor_popup", endpoint.extType)) {
                if (endpoint.extTechType != null) {
                    extTech = endpoint.extTechType;
                }
            }
        }

        L.info(TAG, "extTechType: " + extTech);
        return extTech;
    }

    //扩展的端类型
    public static String getExtEndpointType(ExtMain extMain) {
        String extEndType = "";
        if (extMain != null) {
            ExtVersion curExtVersion = extMain.extVersionDetail;
            if (curExtVersion != null) {
                ArrayList<ExtComEndpoint> extEndpoints = curExtVersion.extEndpoints;
                if (extEndpoints != null) {
                    for (ExtComEndpoint endpoint : extEndpoints) {
                        if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                            if (TextUtils.equals("zs_anchor_panel", endpoint.extType)) {
                                extEndType = "zs_anchor_panel";
                                break;
                            } else if (TextUtils.equals("zs_anchor_popup", endpoint.extType)) {
                                extEndType = "zs_anchor_popup";
                                break;
                            } else if (TextUtils.equals("zs_inner_rn", endpoint.extType)) {
                                extEndType = "zs_inner_rn";
                                break;
                            }
                        }
                    }
                }
            }
        }
        return extEndType;
    }

    /**
     * Picks the viewer path of the first "anchor_zs" endpoint with the requested extType and
     * prefixes extFrontDomain when it is set. For example, domain "d" and path "/v?x=1" give
     * "d/v?x=1". No match returns null, which callers such as deleteJsBundle and
     * isLegacyAppVersion treat as empty.
     */
    public static String getExtUrl(ExtMain extMain, String extType) {
        String extViewerPath = null;
        if (null != extMain && null != extMain.extVersionDetail && null != extMain.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : extMain.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType) && TextUtils.equals(extType, endpoint.extType)) {
                    extViewerPath = endpoint.extViewerPath;
                    break;
                }
            }
        }

        String extHost = extMain != null ? extMain.extFrontDomain : null;
        String extUrl = null;
        if (extViewerPath != null) {
            extUrl = extHost != null ? (extHost + extViewerPath) : extViewerPath;
            L.info(TAG, "extType: " + extType + "\n" +
                    "extPath: " + extViewerPath);
        }
        return extUrl;
    }

    /**
     * Returns popupLevel from the first "anchor_zs" popup endpoint that has a type authority, or
     * 0. ext and its endpoint list must be non-null.
     */
    public static int getPopupLevel(ExtMain ext) {
        for (ExtComEndpoint extEndpoint : ext.extVersionDetail.extEndpoints) {
            if (TextUtils.equals("anchor_zs", extEndpoint.endpointType)
                    && TextUtils.equals("zs_anchor_popup", extEndpoint.extType)) {
                ExtTypeAuthority typeAuthority = extEndpoint.typeAuthority;
                if (typeAuthority != null) {
                    L.info(TAG, "getPopupLevel hyextId:" + ext.extUuid + " name:" + ext.extName + " popupLevel:" + typeAuthority.popupLevel + " weight:" + typeAuthority.weight);
                    return typeAuthority.popupLevel;
                }
            }
        }
        L.info(TAG, "typeAuthority not exist: " + ext.extUuid);
        return 0;
    }

    /**
     * Same lookup as getPopupLevel but returns the authority's weight; both use 0 as the default.
     */
    public static int getPopupWeight(ExtMain ext) {
        for (ExtComEndpoint extEndpoint : ext.extVersionDetail.extEndpoints) {
            if (TextUtils.equals("anchor_zs", extEndpoint.endpointType)
                    && TextUtils.equals("zs_anchor_popup", extEndpoint.extType)) {
                ExtTypeAuthority typeAuthority = extEndpoint.typeAuthority;
                if (typeAuthority != null) {
                    return typeAuthority.weight;
                }
            }
        }
        L.info(TAG, "typeAuthority not exist: " + ext.extUuid);
        return 0;
    }

    /**
     * Uses the default-entrance check (type 0), so showFlag bit 0 and entranceSite bit 0 must both
     * be set on the panel or the popup endpoint.
     */
    public static boolean hasPanelOrPopup(ExtMain ext) {
        return checkShowFlagAndEntrance(ext, "zs_anchor_panel", 0)
                || checkShowFlagAndEntrance(ext, "zs_anchor_popup", 0);
    }


    //hasPanel hasPopup hasInnerRn isMiniGame 只能判断单个扩展是否具备
    public static boolean hasInnerRn(ExtMain ext) {
        // True as soon as any "anchor_zs" endpoint has extType "zs_inner_rn"; null inputs give
        // false.
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)
                        && TextUtils.equals("zs_inner_rn", endpoint.extType)) {
                    return true;
                }
            }
        }
        return false;
    }

    // whiteHosts 为逗号分隔的域名列表，"*" 表示全部允许，以 * 开头的项按后缀匹配
    public static boolean isHostInWhitelist(String url, String whiteHosts) {
        // Any non-null URL is accepted by the single pattern "*" before the URL is even parsed; a
        // null URL or an empty list rejects everything.
        if (url == null || TextUtils.isEmpty(whiteHosts)) {
            return false;
        }

        if ("*".equals(whiteHosts)) {
            return true;
        }

        final Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:x" have no hierarchical host, so they are rejected.
        if (uri.isOpaque()) {
            return false;
        }

        final String host = uri.getHost();
        if (host == null) {
            return false;
        }

        final String[] allowedHosts = whiteHosts.trim().split(",");
        // A list made only of commas splits into an empty array, because String.split drops
        // trailing empty strings.
        if (allowedHosts.length == 0) {
            return false;
        }

        for (String pattern : allowedHosts) {
            if (pattern == null) {
                continue;
            }
            pattern = pattern.trim();
            // A leading "*" turns a pattern into a suffix test on what follows it. With "*.foo,
            // bar", host "a.foo" matches the first pattern and host "bar" matches the second after
            // trimming; "xbar" matches neither.
            if (pattern.startsWith("*") && host.endsWith(pattern.substring(1))) {
                return true;
            }
            if (pattern.equals(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detects a mini game by a substring match on extTechType, so any tech type containing
     * "MINI_GAME" counts.
     */
    public static boolean isMiniGame(ExtMain ext) {
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)
                        && endpoint.extTechType != null
                        && endpoint.extTechType.contains("MINI_GAME")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike hasPanelOrPopup, this ignores show flags and only needs both endpoint types to exist
     * under "anchor_zs", in any order.
     */
    public static boolean hasPanelAndPopup(ExtMain ext) {
        boolean hasPanel = false, hasPopup = false;
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals("zs_anchor_panel", endpoint.extType)) {
                        hasPanel = true;
                    } else if (TextUtils.equals("zs_anchor_popup", endpoint.extType)) {
                        hasPopup = true;
                    }
                }
            }
        }
        return hasPanel && hasPopup;
    }

    /**
     * Pure presence check with no show-flag test; compare hasShowFlag and
     * checkShowFlagAndEntrance.
     */
    public static boolean hasPanel(ExtMain ext) {
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals("zs_anchor_panel", endpoint.extType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasPopup(ExtMain ext) {
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals("zs_anchor_popup", endpoint.extType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasShowFlagPanelOrPopup(ExtMain ext) {
        return hasShowFlag(ext, "zs_anchor_panel")
                || hasShowFlag(ext, "zs_anchor_popup");
    }

    /**
     * Tests only bit 0 of showFlag; for example, 3 gives true and 2 gives false. The first
     * matching endpoint without authority or icon info returns false at once. Otherwise the loop
     * keeps going, so the last matching endpoint's flag decides.
     */
    public static boolean hasShowFlag(ExtMain ext, String extType) {
        int showFlags = 0;
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals(extType, endpoint.extType)) {
                        ExtTypeAuthority typeAuthority = endpoint.typeAuthority;
                        if (typeAuthority == null) {
                            return false;
                        }
                        ExtTypeIconInfo extTypeIconInfo = typeAuthority.extTypeIconInfo;
                        if (extTypeIconInfo == null) {
                            return false;
                        }
                        showFlags = extTypeIconInfo.showFlag;
                    }
                }
            }
        }
        return (showFlags & 0x01) != 0;
    }

    /**
     * showFlags 第 1 位为 1 时才可能显示：
     * entranceSiteType 为 0（默认入口）时，要求 entranceSite 第 1 位为 1；
     * entranceSiteType 为 1（动态入口）时，要求 entranceSite 第 2 位为 1。
     */
    public static boolean checkShowFlagAndEntrance(ExtMain ext, String extType, int entranceSiteType) {
        // For example, showFlag 1 with entranceSite 2 gives false for type 0 and true for type 1.
        // Any entranceSiteType other than 0 or 1, or a null extension, gives false. As in
        // hasShowFlag, the last matching endpoint supplies the values.
        int showFlags = 0;
        int entranceSite = 0;
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals(extType, endpoint.extType)) {
                        ExtTypeAuthority typeAuthority = endpoint.typeAuthority;
                        if (typeAuthority == null) {
                            return false;
                        }
                        ExtTypeIconInfo extTypeIconInfo = typeAuthority.extTypeIconInfo;
                        if (extTypeIconInfo == null) {
                            return false;
                        }
                        showFlags = extTypeIconInfo.showFlag;
                        entranceSite = extTypeIconInfo.entranceSite;
                    }
                }
            }
            L.info(TAG, ext.extUuid + ":" + "showFlags:" + Integer.toBinaryString(showFlags) + " entranceSite:" + Integer.toBinaryString(entranceSite));

            if (entranceSiteType == 0) {//0表示默认入口
                return (showFlags & 0x01) != 0 && (entranceSite & 0x01) != 0;
            } else if (entranceSiteType == 1) {//1表示非默认入口，自定义动态入口
                return (showFlags & 0x01) != 0 && (entranceSite & 0x02) != 0;
            }
        }
        return false;
    }

    /**
     * Same test as checkShowFlagAndEntrance with type 1, except that the caller supplies showFlags
     * instead of reading the endpoint's own. For example, showFlags 1 with an endpoint
     * entranceSite of 3 gives true.
     */
    public static boolean isDynamicEntranceShown(ExtMain ext, String extType, int showFlags) {
        int entranceSite = 0;
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals(extType, endpoint.extType)) {
                        ExtTypeAuthority typeAuthority = endpoint.typeAuthority;
                        if (typeAuthority == null) {
                            return false;
                        }
                        ExtTypeIconInfo extTypeIconInfo = typeAuthority.extTypeIconInfo;
                        if (extTypeIconInfo == null) {
                            return false;
                        }
                        entranceSite = extTypeIconInfo.entranceSite;
                    }
                }
            }
            L.info(TAG, "isShowExtEntranceDynamic " + ext.extUuid + ":" + "showFlags:" + Integer.toBinaryString(showFlags) + " entranceSite:" + Integer.toBinaryString(entranceSite));

            return (showFlags & 0x01) != 0 && (entranceSite & 0x02) != 0;
        }
        return false;
    }

    /**
     * Mini-game popup endpoints are skipped. The flag must equal exactly 2 or 3, so 6 gives false
     * even though bit 1 is set. The first qualifying popup endpoint returns true.
     */
    public static boolean isPopupShownByFlag(ExtMain ext) {
        if (null != ext && null != ext.extVersionDetail && null != ext.extVersionDetail.extEndpoints) {
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType)) {
                    if (TextUtils.equals("zs_anchor_popup", endpoint.extType)) {
                        if (endpoint.extTechType != null && endpoint.extTechType.contains("MINI_GAME")) {
                            continue;
                        }

                        ExtTypeAuthority typeAuthority = endpoint.typeAuthority;
                        if (typeAuthority != null) {
                            ExtTypeIconInfo extTypeIconInfo = typeAuthority.extTypeIconInfo;
                            if (extTypeIconInfo != null) {
                                int showFlags = extTypeIconInfo.showFlag;
                                if (showFlags == 0x02 || showFlags == 0x03) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


}
