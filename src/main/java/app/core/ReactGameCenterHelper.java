/*
 * Opens the game center's detail, home and package pages as React activities. Each opener checks a
 * dynamic-config flag, reads the page's base URL from dynamic config, appends query parameters
 * through ReactUriHelper and passes the parsed Uri to the IReactModule service; a disabled flag or
 * empty URL is logged and nothing opens. The remaining helpers read the gameID back from a detail
 * URL and build a home URL that redirects to the download manager.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hybrid.react.IReactModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.annotation.Nullable;

public final class ReactGameCenterHelper {
    private static final String TAG = "ReactGameCenterHelper";

    public static void openGameCenterDetail(Activity activity, String fromId, int gameId, String gameName, int gid, String cardName) {
        // The short form passes empty strings for initFrom and tabName.
        openGameCenterDetailFull(activity, fromId, gameId, gameName, gid, cardName, "", "");
    }

    public static void openGameCenterDetailFull(Activity activity, String fromId, int gameId, String gameName, int gid, String cardName, String initFrom, String tabName) {
        if (!isGameCenterDetailEnabled()) {
            ReactLog.error(TAG, "GameCenter is Not Enable");
            return;
        }
        // The flag and the URL are separate config entries, so a page can be enabled while its URL
        // is missing; that case is logged and aborts.
        String url = getGameCenterDetailUrl();
        if (TextUtils.isEmpty(url)) {
            ReactLog.error(TAG, "GameCenter Detail url is null");
            return;
        }
        url = ReactUriHelper.append(url, "fromID", fromId);
        url = ReactUriHelper.append(url, "initFrom", initFrom);
        url = ReactUriHelper.append(url, "gameID", Integer.toString(gameId));
        url = ReactUriHelper.append(url, "barTranslucent", "1");
        url = ReactUriHelper.append(url, "disablePopGesture", "1");
        url = ReactUriHelper.append(url, "hideBar", "true");
        url = ReactUriHelper.append(url, "hideTitleBar", "true");
        url = ReactUriHelper.replace(url,"rntitle",gameName);
        url = ReactUriHelper.append(url,"gid", gid + "");
        url = ReactUriHelper.append(url,"cardName", cardName);
        url = ReactUriHelper.append(url,"tabName", tabName);
        try {
            // The page name is URL-encoded as UTF-8 before appending; if encoding throws, the URL
            // keeps its earlier parameters without rnpagename.
            url = ReactUriHelper.append(url, "rnpagename", URLEncoder.encode("游戏详情页", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(url);
        Object hybridModule = ServiceCenter2.getService(IReactModule.class);
        ((IReactModule) hybridModule).startReactActivity(activity, uri);
    }

    public static void openGameCenterHome(Activity activity, String fromId) {
        if (!isGameCenterEnabled()) {
            ReactLog.error(TAG, "GameCenter is Not Enable");
            return;
        }
        // Here the empty check runs on the URL after fromID has been appended, not on the raw
        // config value.
        String url = buildGameCenterHomeUrl(fromId);
        if (TextUtils.isEmpty(url)) {
            ReactLog.error(TAG, "GameCenter Home url is null");
            return;
        }
        Uri uri = Uri.parse(url);
        Object hybridModule = ServiceCenter2.getService(IReactModule.class);
        ((IReactModule) hybridModule).startReactActivity(activity, uri);
    }

    public static void openGameCenterPackage(Activity activity, String fromId) {
        if (!isGameCenterPackageEnabled()) {
            ReactLog.error(TAG, "GameCenter is Not Enable");
            return;
        }
        String url = getGameCenterPackageUrl();
        if (TextUtils.isEmpty(url)) {
            ReactLog.error(TAG, "GameCenter Package url is null");
            return;
        }
        // The package page receives only fromID.
        url = ReactUriHelper.append(url, "fromID", fromId);
        Uri uri = Uri.parse(url);
        Object hybridModule = ServiceCenter2.getService(IReactModule.class);
        ((IReactModule) hybridModule).startReactActivity(activity, uri);
    }

    public static String getGameCenterDetailUrl() {
        Object dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // The config key comes from formatting, e.g. rnurl%s with kiwi-GameCenterDetail gives
        // rnurlkiwi-GameCenterDetail; a missing config service or entry yields null.
        return dynamicConfigModule != null ?  ((IDynamicConfigModule)dynamicConfigModule).getString(String.format("rnurl%s", "kiwi-GameCenterDetail"), null) : null;
    }

    public static String getGameCenterUrl() {
        Object dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        return dynamicConfigModule != null ? ((IDynamicConfigModule)dynamicConfigModule).getString(String.format("rnurl%s", "kiwi-GameCenter"), null) : null;
    }

    public static String getGameCenterPackageUrl() {
        Object dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        return dynamicConfigModule != null ? ((IDynamicConfigModule)dynamicConfigModule).getString(String.format("rnurl%s", "kiwi-GameCenterPackage"), null) : null;
    }

    public static String buildGameCenterHomeUrl(String fromId) {
        String url = getGameCenterUrl();
        return ReactUriHelper.append(url, "fromID", fromId);
    }

    public static boolean isGameCenterDetailEnabled() {
        Object dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // Reads kUseRnkiwi-GameCenterDetail with default false, so the page counts as disabled
        // when the service or the entry is absent.
        return dynamicConfigModule != null && ((IDynamicConfigModule)dynamicConfigModule).getBoolean(String.format("kUseRn%s", "kiwi-GameCenterDetail"), false);
    }

    public static boolean isGameCenterEnabled() {
        Object dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // Same pattern for the home page, reading kUseRnkiwi-GameCenter.
        return dynamicConfigModule != null && ((IDynamicConfigModule)dynamicConfigModule).getBoolean(String.format("kUseRn%s", "kiwi-GameCenter"), false);
    }

    public static boolean isGameCenterPackageEnabled() {
        Object dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        return dynamicConfigModule != null && ((IDynamicConfigModule)dynamicConfigModule).getBoolean(String.format("kUseRn%s", "kiwi-GameCenterPackage"), false);
    }

    /**
     * Returns the gameID query value only for URLs that start with the configured detail URL, e.g.
     * that URL followed by ?gameID=7 gives 7. Empty input, no configured URL, a different prefix
     * or a missing parameter give null, and parse errors are logged.
     */
    @Nullable
    public static String getGameIdFromEnterGameCenterDetailUrl(String url) {
        if (!FP.empty(url)) {
            String gameCenterUrl = getGameCenterDetailUrl();
            if (!FP.empty(gameCenterUrl) && url.startsWith(gameCenterUrl)) {
                try {
                    Uri uri = Uri.parse(url);
                    return uri.getQueryParameter("gameID");
                } catch (Exception e) {
                    KLog.error(TAG, "getGameIdFromEnterGameCenterDetailUrl: " + e.getMessage());
                }
            }
        }

        return null;
    }

    /**
     * Builds on the home URL, so fromID comes before redirectTo and extraData.
     */
    public static String buildDownloadManagerUrl(String fromId, int needUpdateds) {
        String url = buildGameCenterHomeUrl(fromId);
        url = ReactUriHelper.append(url, "redirectTo", "downloadmanager");

        try {
            // extraData holds a small JSON object: needUpdateds 3 yields {"maxVerUpdTime":3},
            // which UTF-8 URL encoding turns into %7B%22maxVerUpdTime%22%3A3%7D.
            url = ReactUriHelper.append(url, "extraData", URLEncoder.encode(String.format("{\"maxVerUpdTime\":%s}", needUpdateds), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return url;
    }
}
