package com.dallevex.sdk.api;

import java.util.Map;

public interface IHYVoiceRoomListener {

    void onLoginStatus(long roomId, int status);

    void onAudioPublishReady(long roomId);

    void onAudioPublishStatus(long roomId, boolean isPublished);

    void onUserChange(long roomId, boolean isJoin, Map<Long, Long> userList);

    void onKickByServer(long roomId, long uid, long sessionId, String kickReason);

    void onRemoveMicByServer(long roomId, long uid, long sessionId, String reason);

    void onAudioRenderVolume(long roomId, long uid, long sessionId, int volume);

    void onAudioCaptureVolume(long roomId, int volume);

    void onAudioCaptureError(long roomId, int errType);
}
