/*
 * Adds four settings routes to the caller's map, linking the setting, version, license and
 * news-prompt keys to their page classes.
 */
package com.draviria.krouter;

import com.duowan.kiwi.settings.License;
import com.duowan.kiwi.settings.MyNewsPromptSetting;
import com.duowan.kiwi.settings.Setting;
import com.duowan.kiwi.settings.Version;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * settings 页面路由表
 */
public class SettingsPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // Distinct keys let all four entries coexist; calling init again rewrites the same values.
        map.put("kiwi://settings/setting", Setting.class);
        map.put("kiwi://settings/version", Version.class);
        map.put("kiwi://settings/license", License.class);
        map.put("kiwi://settings/myNewsPromptSetting", MyNewsPromptSetting.class);
    }
}
