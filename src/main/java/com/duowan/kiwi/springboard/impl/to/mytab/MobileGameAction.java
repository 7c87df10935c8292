/*
 * Launches an external app for the "mobilegame" action by reusing LaunchAppAction, whose
 * decodeParameters is overridden with a fixed app name, package and download URL. A
 * StartAppFailCallback is registered before doAction runs. If the user cancels the launch, the
 * live web page opens instead; a plain failure does nothing.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.impl.to.basic.LaunchAppAction;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "mobilegame", desc = "手游开播")
public class MobileGameAction implements ActionHandler {

    public static final String MOBILE_GAME_NAME = "手游开播";
    public static final String MOBILE_GAME_LIVE_PACKAGE = "com.yy.huyaassist4game";
    public static final String MOBILE_GAME_LIVE_URL = "https://hd.vendor.example/handLive/index.html";

    @Override
    public void doAction(final Context context, ActionParams actionParams) {
        // The cancel callback captures this so the web fallback has a context even when the caller
        // passed null; doAction below still receives the original context.
        final Context fallbackContext = (context == null) ? BaseApp.gContext : context;
        // Use LaunchAppAction cause we need the fail-callback
        LaunchAppAction launchAppAction = new LaunchAppAction() {
            @Override
            public void decodeParameters(ActionParams actionParams) {
                this.appName = MOBILE_GAME_NAME;
                this.appKey = MOBILE_GAME_LIVE_PACKAGE;
                this.pageName = "";
                this.downloadUrl = MOBILE_GAME_LIVE_URL;
            }
        };
        // This is registered before doAction so that the launch doAction starts can reach this
        // callback.
        launchAppAction.setStartAppFailCall(false, new AppInfo.StartAppFailCallback() {
                    @Override
                    public void onStartAppCancel() {
                        RouterHelper.web(fallbackContext, MOBILE_GAME_LIVE_URL, false);
                    }

                    @Override
                    public void onStartAppFail() {
                        // do nothing
                    }
                }
        );
        launchAppAction.doAction(context, actionParams);
    }
}
