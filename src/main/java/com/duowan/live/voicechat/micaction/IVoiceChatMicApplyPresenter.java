/*
 * Actions on a mic application: approve or reject an ApplyUser, each with the operator's id.
 */
package com.duowan.live.voicechat.micaction;

import com.duowan.HUYA.ApplyUser;
import com.duowan.live.common.framework.IPresenter;

public interface IVoiceChatMicApplyPresenter extends IPresenter{
    void approveApply(ApplyUser apply, long operatorId);
    void rejectApply(ApplyUser apply, long operatorId);
}
