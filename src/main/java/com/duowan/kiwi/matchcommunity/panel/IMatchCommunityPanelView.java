/*
 * Exposes a match community panel's id and the Activity hosting it.
 */
package com.duowan.kiwi.matchcommunity.panel;

import android.app.Activity;

public interface IMatchCommunityPanelView {
    int getMatchCommunityPanelId();
    Activity getActivity();
}
