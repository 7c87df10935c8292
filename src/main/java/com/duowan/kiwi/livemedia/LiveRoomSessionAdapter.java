package com.duowan.kiwi.livemedia;

import android.content.Intent;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * The live room's channel session as a service: each call goes to the LivingSession that joins
 * and leaves the channel and pulls the stream.
 */
public class LiveRoomSessionAdapter extends AbsXService implements ILiveRoomSessionAdapter {

    /**
     * Whether the room may show its pause icon; a mini-app that pauses the video hides it.
     */
    public volatile boolean showPauseIcon = true;

    @NotNull
    @Override
    public ILiveTicket getTicket() {
        return LivingSession.getInstance().getLiveTicket();
    }

    @Override
    public void updateIntent(@NotNull Intent intent, @NotNull ILiveTicket ticket) {
        LivingSession.getInstance().setIntentAndTicket(intent, ticket);
    }

    @Override
    public void initChannel(boolean isReserveList, @NotNull ILiveTicket ticket) {
        LivingSession.getInstance().joinChannel(ticket, isReserveList, false, false);
    }

    @Override
    public void initMedia(@NotNull ILiveTicket ticket) {
        LivingSession.getInstance().registerPlayerListeners(ticket);
    }

    @Override
    public void joinChannel(boolean isReserveList, boolean isKeepAlive) {
        LivingSession.getInstance().joinChannelBasic(isReserveList, isKeepAlive);
    }

    @Override
    public void tryJoinChannel(@NotNull Intent intent, boolean isReserveList, boolean isKeepAlive, boolean isNeedPullStreamWhenJump) {
        LivingSession.getInstance().tryJoinChannel(intent, isReserveList, isKeepAlive, isNeedPullStreamWhenJump);
    }

    @Override
    public void leaveChannel() {
        LivingSession.getInstance().leaveChannel();
    }

    @Override
    public void leaveChannelOnly() {
        LivingSession.getInstance().leaveChannelQuietly();
    }

    @Override
    public void leaveChannelAndView(boolean removeView) {
        LivingSession.getInstance().leaveChannelWithView(removeView);
    }

    @Override
    public void leaveChannelAndView(boolean removeView, boolean isReserveList) {
        LivingSession.getInstance().leaveChannelAndView(removeView, isReserveList, true, false);
    }

    @Override
    public void updatePasswordForFM(@NotNull String password) {
        LivingSession.getInstance().setSourceTag(password);
    }

    @Override
    public void updateShowPauseIcon(boolean show) {
        showPauseIcon = show;
    }
}
