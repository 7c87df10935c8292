/*
 * Implements IHYVoiceRoomListener with an empty body for every callback, so an instance ignores
 * every event and a subclass overrides only the callbacks it needs.
 */
package com.dallevex.sdk.voiceRoom;

import com.dallevex.sdk.api.IHYVoiceRoomListener;

import java.util.Map;

public class HYVoiceRoomListener implements IHYVoiceRoomListener {

    @Override
    public void onLoginStatus(long roomId, int status) {

    }

    @Override
    public void onAudioPublishReady(long roomId) {

    }

    @Override
    public void onAudioPublishStatus(long roomId, boolean isPublished) {

    }

    @Override
    public void onUserChange(long roomId, boolean isJoin, Map<Long, Long> userList) {

    }

    @Override
    public void onKickByServer(long roomId, long uid, long sessionId, String kickReason) {

    }

    @Override
    public void onRemoveMicByServer(long roomId, long uid, long sessionId, String reason) {

    }

    /**
     * HYVoiceRoomDownloadStream calls this with its room id and the uid and session id it looked
     * up from the stream id.
     */
    @Override
    public void onAudioRenderVolume(long roomId, long uid, long sessionId, int volume) {

    }

    @Override
    public void onAudioCaptureVolume(long roomId, int volume) {

    }

    @Override
    public void onAudioCaptureError(long roomId, int errType) {

    }
}
