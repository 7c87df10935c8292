package app.core;

import android.net.Uri;

import com.duowan.HYAction.H5Game;
import com.duowan.HYAction.Http;
import com.duowan.HYAction.LaunchApp;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;

/**
 * 网页类跳转协议：把网页地址包进 hyaction=http 等跳板协议
 */
public class WebUriBuilder {

    public static Uri buildHttpUri(String url) {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new Http().action)
                .appendQueryParameter(new Http().url, url)
                .build();
    }

    public static Uri buildWebViewUri(String url) {
        return buildHttpUri(url);
    }

    public static Uri buildWebUri(String url, boolean fromPush, String title) {
        return buildHttpUri(url).buildUpon()
                .appendQueryParameter(new Http().from_push, String.valueOf(fromPush))
                .appendQueryParameter(new Http().title_base, title)
                .build();
    }

    public static Uri buildH5GameUri(String url) {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new H5Game().action)
                .appendQueryParameter(new H5Game().url, url)
                .build();
    }

    public static Uri.Builder buildLaunchAppUri(String downloadUrl, String appName, String appKey, String pageName,
                                                String tip, String bannerAction, String sectionId) {
        LaunchApp launchApp = new LaunchApp();
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(launchApp.action)
                .appendQueryParameter(launchApp.downloadurl, downloadUrl)
                .appendQueryParameter(launchApp.appname, appName)
                .appendQueryParameter(launchApp.appkey, appKey)
                .appendQueryParameter(launchApp.pagename, pageName)
                .appendQueryParameter(launchApp.tip, tip)
                .appendQueryParameter(launchApp.banneraction, bannerAction)
                .appendQueryParameter(launchApp.sectionid, sectionId);
    }
}
