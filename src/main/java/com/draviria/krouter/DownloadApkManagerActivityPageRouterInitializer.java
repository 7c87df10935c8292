/*
 * Adds one route mapping a fixed string to DownloadManagerApkActivity; Map.put replaces any entry
 * already held under that key.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class DownloadApkManagerActivityPageRouterInitializer implements PageRouterInitializer {
  @Override public void init(Map<String, Class> pageMap) {
            pageMap.put("kiwi://downloadApkManagerActivity/",com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerApkActivity.class); 
}

}
