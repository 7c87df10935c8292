/*
 * Reacts to the login success signal by storing the anchor level page address built with the
 * logged-in user's id.
 */
package com.dallevex.live.anchor;

import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;

import support.AnchorLevelConfig;

/**
 * 主播主模块
 *
 */
public class AnchorModule extends ArkModule {
    public static final int RESULT_OK = 200;

    @IASlot
    public void onLogSuccess(LoginEvent.LoginSuccess event) {
        // Runs on every login success, so the stored address always carries the latest uid.
        AnchorLevelConfig.levelPageUrl.set("https://hd.anchor.example/h5/anchor_level/index.html?pid=" + LoginApi.getUid());
    }
}
