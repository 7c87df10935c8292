/*
 * Adds three gameCenter activity classes to the page-class map: the download manager, its settings
 * screen and the WeChat reminder settings.
 */
package com.draviria.krouter;

import com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerApkActivity;
import com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerSettingActivity;
import com.duowan.kiwi.gamecenter.impl.wechatsetting.WeChatReminderSettingActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

public class GameCenterPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       // The Activity suffix keeps this key distinct from downloadApkManager, which the class
       // initializer maps to the fragment.
       clsMap.put("kiwi://gameCenter/downloadApkManagerActivity", DownloadManagerApkActivity.class);
       clsMap.put("kiwi://gameCenter/downloadGameManagerSetting", DownloadManagerSettingActivity.class);
       clsMap.put("kiwi://gameCenter/WeChatReminderSetting", WeChatReminderSettingActivity.class);
    }
}
