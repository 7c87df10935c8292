/*
 * Records game report parameters in advance and, when the system announces a newly added package,
 * sends one install-success report for the first recorded entry whose package name appears in the
 * added package's name. Entries stay in the set after reporting, so a later install of the same
 * package reports again.
 */
package com.duowan.kiwi.gamecenter.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gamecenter.api.GameCenterReportParam;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.CollectionUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class GameCenterInstallReceiver extends BroadcastReceiver {
    /**
     * A HashSet, so whether equal-looking parameters collapse into one entry depends on
     * GameCenterReportParam's equals and hashCode.
     */
    public Set<GameCenterReportParam> reportParams = new HashSet<>();

    public void addReportParam(int gameId, int gid, String position, Long uid, String cardName, String packageName) {
        GameCenterReportParam param = new GameCenterReportParam();
        param.gid = gid;
        param.gameId = gameId;
        param.position = position;
        param.cardName = cardName;
        param.packageName = packageName;
        param.anchorUid = uid;
        CollectionUtils.add(reportParams, param);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // For ACTION_PACKAGE_ADDED the data URI has the form package:<name>, so the
            // scheme-specific part is the bare package name; without it the broadcast is ignored.
            if (intent.getData() != null && intent.getData().getEncodedSchemeSpecificPart() != null) {
                KLog.info("GameCenterInstallReceiver", "onReceive ACTION_PACKAGE_ADDED, packageName: " + intent.getData().getEncodedSchemeSpecificPart());
            } else {
                return;
            }
            for (GameCenterReportParam param : reportParams) {
                if (param == null) {
                    KLog.error("GameCenterInstallReceiver", "param == null.");
                    continue;
                }
                if (param.packageName == null) {
                    KLog.error("GameCenterInstallReceiver", "param's package name is null.");
                    continue;
                }
                // A substring test, not equality: a recorded name also matches any added package
                // whose name contains it.
                if (intent.getData().getEncodedSchemeSpecificPart().contains(param.packageName)) {
                    Map<String, String> map = new HashMap<>();
                    MapUtils.put(map, "gameid", param.gameId + "");
                    MapUtils.put(map, "cardname", param.cardName);
                    MapUtils.put(map, "gid", param.gid + "");
                    // anchorUid is a Long, so a null uid becomes the text "null" here.
                    MapUtils.put(map, "anchoruid", param.anchorUid + "");
                    MapUtils.put(map, "position", param.position);
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/installsuccess/gamecentergeneral", map);
                    // Stops after the first match, so at most one report is sent per broadcast.
                    break;
                }
            }
        }
    }

}
