package com.draviria.krouter;

import java.util.Map;

import ryxq.z67;

public class DownloadApkManagerActivityPageRouterInitializer implements z67 {
  @Override public void init(Map<String, Class> pageMap) {
            // Maps this route to the activity class; the class is registered, not an instance.
            pageMap.put("kiwi://downloadApkManagerActivity/",com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerApkActivity.class); 
}

}
