/*
 * Handles the "downloadmanager" route. It reads tab_index, from and initFrom from the incoming
 * URI, parses them and clamps the tab, then launches the download-manager activity that hosts the
 * downloadApkManager fragment. The extras it sets use the same key names the activity and fragment
 * in this package read back, so a renamed key must change in all of them.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.logwrapper.KLog;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;
import app.core.ParseUtil2;

@RouterAction(desc = "下载管理", hyAction = "downloadmanager")
public class DownloadManagerAction implements ActionHandler
{
    public static String TAG = "DownloadManagerAction";

    @Override
    public void doAction(Context context, ActionParams actionParams) {

        // Missing parameters fall back to tab 0 and source 0 through the same parse step as
        // present ones.
        String tabIndex = String.valueOf(0);
        String from = String.valueOf(0);
        String initFrom = "";

        Uri uri = actionParams.getUri();
        // Android's getQueryParameter throws on opaque URIs such as mailto:x, so those URIs and
        // Uri.EMPTY keep the defaults.
        if (uri != Uri.EMPTY && !uri.isOpaque()) {
            if (uri.getQueryParameter("tab_index") != null) {
                tabIndex = uri.getQueryParameter("tab_index");
            }
            if (uri.getQueryParameter("from") != null) {
                from = uri.getQueryParameter("from");
            }
            if (uri.getQueryParameter("initFrom") != null) {
                initFrom = uri.getQueryParameter("initFrom");
            }
            // Lowercase initfrom is only a fallback when initFrom is absent or empty; if both are
            // set, initFrom wins.
            if (TextUtils.isEmpty(initFrom) && uri.getQueryParameter("initfrom") != null) {
                initFrom = uri.getQueryParameter("initfrom");
            }
        }

        int tabIndexValue = 0;
        int fromValue = 0;
        // If the first parse throws, the second is skipped, so both values stay 0.
        try {
            tabIndexValue = ParseUtil2.parseInt(tabIndex, 0);
            fromValue = ParseUtil2.parseInt(from, 0);
        } catch (NumberFormatException e) {
            KLog.error(TAG, e);
        }
        int tabIndexTarget = 0;
        // Only tabs 0 to 2 exist; any other value, e.g. 5 or -1, opens tab 0.
        switch (tabIndexValue) {
            case 0:
                tabIndexTarget = 0;
                break;
            case 1:
                tabIndexTarget = 1;
                break;
            case 2:
                tabIndexTarget = 2;
                break;
            default:
                tabIndexTarget = 0;
        }

        // Dismiss settings pass to the activity unchanged, defaulting to no animation and anchor
        // (0, 0).
        boolean animate = ReactUriHelper.safelyParseBoolean(uri, "animate_when_dismiss", false);
        int dismissX = ReactUriHelper.readInt(uri, "dismiss_anchor_x", 0);
        int dismissY = ReactUriHelper.readInt(uri, "dismiss_anchor_y", 0);

        KRBuilder krBuilder = KRouterCore.builderFromString("gameCenter/downloadApkManagerActivity");
        krBuilder.addCustomClass("fragment_class", "gameCenter/downloadApkManager");
        krBuilder.withString(DownloadManagerApkFragment.FROM_INIT_KEY, initFrom)
                .withInt("tab_index", tabIndexTarget)
                .withInt(DownloadManagerApkFragment.FROM_KEY, fromValue)
                .withBoolean("show_back", true)
                .withBoolean("animate_when_dismiss", animate)
                .withInt("dismiss_anchor_x", dismissX)
                .withInt("dismiss_anchor_y", dismissY);
        krBuilder.start(context);
    }
}
