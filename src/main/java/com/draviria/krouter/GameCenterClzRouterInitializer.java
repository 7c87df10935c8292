package com.draviria.krouter;

import com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerApkFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Adds the fragment form of the download manager.
 */
public class GameCenterClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
      // This key differs from the activity route downloadApkManagerActivity.
      clsMap.put("kiwi://gameCenter/downloadApkManager", DownloadManagerApkFragment.class);
    }
}
