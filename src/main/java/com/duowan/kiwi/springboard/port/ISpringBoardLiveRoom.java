/*
 * Declares how a caller joins a live room from an Intent with playback and layout flags, and how a
 * presenter password dialog is shown.
 */
package com.duowan.kiwi.springboard.port;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ISpringBoardLiveRoom {
    void joinLive(Context context, Intent intent, boolean isStack, boolean isPayPass, String resetJumpUri,
                  boolean isAudioOnly, boolean isScreenPortrait, boolean isDisableKeepScreenAwake);
    void showPwdDialog(Activity activity, boolean subscribe, boolean fromPush, long presenterUid, boolean isFav);
}
