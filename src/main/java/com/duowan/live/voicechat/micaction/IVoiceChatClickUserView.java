/*
 * Callbacks the seat presenter drives: refresh or close the view on seat changes, show
 * subscription results, and supply the Activity used for dialogs and liveness checks.
 */
package com.duowan.live.voicechat.micaction;

import android.app.Activity;

import com.duowan.HUYA.MeetingSeat;

import app.core.ModRelationHolder;
import app.core.ModRelationRspHolder;
import app.core.StringCountPair;

public interface IVoiceChatClickUserView {

    void updateSeatInfo(MeetingSeat seat);
    void onSubscribeAnchorStatusSuccess(StringCountPair stringCountPair);
    void onAddSubscribe(ModRelationRspHolder modRelationRspHolder);
    void onDelubscribe(ModRelationHolder modRelationHolder);
    void hideFragment();
    Activity getActivity1();

}
