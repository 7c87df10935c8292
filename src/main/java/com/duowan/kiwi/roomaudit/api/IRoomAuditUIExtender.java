/*
 * UI extender contract that attaches to and detaches from an activity UI, with an attach variant
 * that also takes the living room, plus back handling.
 */
package com.duowan.kiwi.roomaudit.api;

import android.app.Activity;

import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

public interface IRoomAuditUIExtender extends IUIExtender {

    @Override
    void attach(IActivityUI aui);
    @Override
    void detach(IActivityUI aui);
    @Override
    Activity getActivity();
    void attach(IActivityUI aui, final IBaseLiving living);
    boolean onBackPressed();
}
