/*
 * Manager that connects voice chat screen commands to the container view and opens the user info
 * dialog. Each view call first checks mContainer.get() and skips when it is null.
 * setMeetingStatMode stores a mode that is later passed to the user info dialog.
 */
package com.duowan.live.live.living.anchorinfo.voicechat;

import androidx.fragment.app.FragmentActivity;

import com.duowan.live.live.living.anchorinfo.manager.BaseAnchorInfoManager;
import com.dallevex.live.userinfo.api.IUserInfoService;
import com.dallevex.mtp.utils.TimeUtil;

import app.core.ServiceCenter;
import app.core.UserClickEvent;

public class VoiceChatAnchorInfoManager extends BaseAnchorInfoManager<IVoiceChatAnchorInfoView> implements IVoiceChatAnchorInfoManager {

    /**
     * Starts at 0 and is whatever setMeetingStatMode last stored; showUserInfoDialog passes it on
     * unchanged.
     */
    public int mMeetingStatMode = 0;

    public VoiceChatAnchorInfoManager(IVoiceChatAnchorInfoView view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public void showRoomLock(boolean show) {
        if (mContainer.get() != null) {
            mContainer.get().showRoomLock(show);
        }
    }

    @Override
    public void setLiveTime(int timeAs) {
        if (mContainer.get() != null) {
            // Seconds become a text time through TimeUtil.parseTimeHMSWithGMT before they reach
            // the view.
            mContainer.get().setLiveTime(TimeUtil.parseTimeHMSWithGMT(timeAs));
        }
    }

    @Override
    public void updateAnchorMicState(boolean isOnMic) {
        if (mContainer.get() == null) {
            return;
        }
        mContainer.get().updateAnchorMicState(isOnMic);
    }

    @Override
    public void showUserInfoDialog(UserClickEvent userClickEvent) {
        // The dialog is dropped without notice if the user info service is not registered or the
        // activity is gone.
        IUserInfoService userInfoService = ServiceCenter.getInstance().getService(IUserInfoService.class);
        if (userInfoService == null) {
            return;
        }
        if (mActivity.get() == null) {
            return;
        }

        userInfoService
                .showUserInfoDialogFragment(mActivity.get().getSupportFragmentManager(), mMeetingStatMode, userClickEvent);
    }

    @Override
    public void setMeetingStatMode(int mode) {
        mMeetingStatMode = mode;
    }
}
