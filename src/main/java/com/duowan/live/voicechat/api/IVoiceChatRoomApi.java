/*
 * Declares how callers obtain the voice chat room's live fragment, its media live view and that
 * view's tag, and how to start password setting for a result.
 */
package com.duowan.live.voicechat.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.liveroom.BaseMediaLiveView;
import com.duowan.liveroom.LiveRoomBaseFragment;

public interface IVoiceChatRoomApi {
    LiveRoomBaseFragment getVoiceChatLiveFragment();

    BaseMediaLiveView getVoiceChatMediaLiveView(Context context);

    String getVoiceChatMediaLiveViewTag();

    /**
     * Groups a string key and an int code used for password setting.
     */
    interface Password {
        String PASSWORD_DATA = "password_data";

        int VOICE_CHAT_SET_PASSWORD = 15;
    }
    void startPasswordForResult(FragmentActivity activity, boolean hasPassword, int requestCode);

}
