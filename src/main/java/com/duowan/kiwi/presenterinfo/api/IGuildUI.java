/*
 * Declares the guild info popup: one call shows a guild's details under an anchor view with show
 * and jump callbacks, and the other hides it.
 */
package com.duowan.kiwi.presenterinfo.api;

import android.app.Activity;
import android.view.View;

import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.kiwi.presenterinfo.callback.PresenterGuildInfoDialogJumpCallback;

import app.core.OnGuidShowListener;

public interface IGuildUI {
    void hideGuidInfo();

    void showGuildInfoBelow(Activity activity, View meLiveLocation, GuildBaseInfo guildBaseInfo, OnGuidShowListener onGuidShowListener, PresenterGuildInfoDialogJumpCallback callback);
}
