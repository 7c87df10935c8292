/*
 * Exposes the voice chat room through IVoiceChatRoomApi. On create it starts VoiceChatModule with
 * Ark. Every other call hands out a fixed view tag or a freshly built view or fragment, or opens
 * the password screen for a result.
 */
package com.dallevex.voicechat.impl;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.Ark;
import com.duowan.live.voicechat.api.IVoiceChatRoomApi;
import com.duowan.live.voicechat.living.VoiceChatLiveView;
import com.duowan.live.voicechat.module.VoiceChatModule;
import com.duowan.live.voicechat.password.SetPasswordActivity;
import com.duowan.liveroom.BaseMediaLiveView;
import com.duowan.liveroom.LiveRoomBaseFragment;
import com.dallevex.voicechat.living.VoiceChatLivingFragment;

import app.core.ScreenLifecycle;

public class VoiceChatRoomService extends ScreenLifecycle implements IVoiceChatRoomApi {

    @Override
    public void onCreate() {
        super.onCreate();
        Ark.startModule(VoiceChatModule.class);
    }

    @Override
    public String getVoiceChatMediaLiveViewTag() {
        // A fixed string that matches the simple name of the view class that
        // getVoiceChatMediaLiveView builds.
        return "VoiceChatLiveView";
    }

    @Override
    public BaseMediaLiveView getVoiceChatMediaLiveView(Context context) {
        // Each call builds a new instance, so callers never share a view.
        return new VoiceChatLiveView(context);
    }

    @Override
    public LiveRoomBaseFragment getVoiceChatLiveFragment() {
        return new VoiceChatLivingFragment();
    }

    @Override
    public void startPasswordForResult(FragmentActivity activity, boolean isOpenLive, int requestCode) {
        SetPasswordActivity.startForResult(activity, isOpenLive, requestCode);
    }
}
