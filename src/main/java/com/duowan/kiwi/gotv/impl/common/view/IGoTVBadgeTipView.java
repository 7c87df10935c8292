package com.duowan.kiwi.gotv.impl.common.view;

import android.content.Context;

import com.duowan.HUYA.OnTVUserInfoRsp;

import java.util.HashMap;

/**
 * The fans badge tip that GoTVBadgeTipPresenter drives.
 */
public interface IGoTVBadgeTipView {
    Context getContext();

    void onUiThemeChanged(HashMap<String, String> goTVShowUIInfo);

    void updateBadgeContainer(boolean visible, OnTVUserInfoRsp onTVUserInfoRsp);

    void updateGuideText(String text);

    void updateGuideTextVisibility(boolean visible);
}
