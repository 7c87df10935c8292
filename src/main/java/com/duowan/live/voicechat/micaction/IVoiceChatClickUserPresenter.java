/*
 * Operations on a tapped seat: set the seat first, then lock, unlock, mute, unmute or remove it,
 * subscribe or unsubscribe, hand over the room, or show the user's info dialog.
 */
package com.duowan.live.voicechat.micaction;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.live.common.framework.IPresenter;

public interface IVoiceChatClickUserPresenter extends IPresenter {

    void setSeatInfo(MeetingSeat meetingSeat);
    void lockMic(long operatorId);
    void unLockMic(long operatorId);
    void muteMic(long operatorId);
    void unMuteMic(long operatorId);
    void quitMic(long operatorId);
    void subscribe();
    void cancelSubscribe();
    void takeOver(long roomId);
    void showUserInfoFragment(FragmentManager fragmentManager,int id);

}
