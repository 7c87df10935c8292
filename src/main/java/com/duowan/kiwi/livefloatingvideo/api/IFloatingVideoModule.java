/*
 * Declares how callers check for, start and leave floating video using intents and live tickets,
 * plus two string keys for show and dismiss notifications.
 */
package com.duowan.kiwi.livefloatingvideo.api;

import android.content.Intent;

import com.duowan.kiwi.liveinfo.api.ILiveTicket;

public interface IFloatingVideoModule {

    String RN_FLOATING_SHOW_NOTI = "kNotificationMiniVideoWillShow";
    String RN_FLOATING_DISMISS_NOTI = "kNotificationMiniVideoDidDismiss";

    boolean isFloatingShowing();

    void startGangUpFloating(Intent intent, ILiveTicket liveTicket);

    void gotoFloating(Intent intent, ILiveTicket liveTicket);

    void returnLivingRoom(boolean flag, Intent intent);
}
