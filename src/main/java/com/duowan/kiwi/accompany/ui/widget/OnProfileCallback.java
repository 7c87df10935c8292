/*
 * Receives the three taps from NewMasterProfileView; the order and avatar taps carry the bound
 * profile.
 */
package com.duowan.kiwi.accompany.ui.widget;

import com.duowan.HUYA.AccompanyMasterProfile;

public interface OnProfileCallback {

    void onAvatarClick(AccompanyMasterProfile profile);

    void onClickOrder(AccompanyMasterProfile profile);

    void onImMessageClick();
}
