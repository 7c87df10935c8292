/*
 * Contract the anchor-info manager offers callers: opening a user's info dialog, panel switches
 * for charm and show-more, the noble level, and the start-live hook from IBaseAnchorInfoManager.
 */
package com.duowan.live.live.living.anchorinfo.api;

import com.duowan.live.live.living.anchorinfo.manager.IBaseAnchorInfoManager;

import app.core.UserClickEvent;

public interface IAnchorInfo extends IBaseAnchorInfoManager {
    void showUserInfoDialog(UserClickEvent event);

    void setShowCharm(boolean isShowCharm);
    void enableShowMore(boolean isEnable);

    void setNobleLevel(int nobleLevel);

    @Override
    void onStartLiveSuccess();

}
