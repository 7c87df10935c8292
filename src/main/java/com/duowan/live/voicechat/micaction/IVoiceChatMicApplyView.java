/*
 * View side for mic applications: shows the applicant list, reports whether it is hidden, and
 * receives action successes.
 */
package com.duowan.live.voicechat.micaction;

import com.duowan.HUYA.ApplyUser;

import java.util.ArrayList;

import app.core.VoiceChatActionHolder;

public interface IVoiceChatMicApplyView {

    void updateMicApplyList(ArrayList<ApplyUser> applyUsers);

    boolean isHide();

    void onActionSuccess(VoiceChatActionHolder event);
}
