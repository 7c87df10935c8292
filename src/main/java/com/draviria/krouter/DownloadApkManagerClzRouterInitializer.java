/*
 * Adds one route mapping a fixed string to DownloadManagerApkFragment; Map.put replaces any entry
 * already under that key.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class DownloadApkManagerClzRouterInitializer implements PageRouterInitializer {
  @Override public void init(Map<String, Class> pageMap) {
            pageMap.put("kiwi://downloadApkManager/",com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerApkFragment.class); 
}

}
