/*
 * Contract for a view showing badge gift info; GET_BADGE_GIFT_TEXT is read from app resources
 * once.
 */
package com.duowan.kiwi.badge.view;

import android.content.Context;

import com.duowan.ark.app.BaseApp;

public interface IGetBadgeGiftView {
    String GET_BADGE_GIFT_TEXT = BaseApp.gContext.getString(2131822055);

    Context getContext();

    void updateGetBadgeGiftInfo(int type, int count, String url);
}
