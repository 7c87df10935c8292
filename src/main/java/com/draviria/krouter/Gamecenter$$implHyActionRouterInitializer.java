package com.draviria.krouter;

import com.duowan.kiwi.gamecenter.impl.downloadmgr.DownloadManagerAction;
import com.duowan.kiwi.gamecenter.impl.wechatsetting.WeChatReminderSettingAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

/**
 * Action keys for game center screens are all lowercase, unlike their camel case page routes.
 */
public class Gamecenter$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("downloadmanager", new DownloadManagerAction());
            // This is the action counterpart of the WeChatReminderSetting page route.
            actionHandlerMap.put("wechatremindersetting", new WeChatReminderSettingAction());
    }
}
