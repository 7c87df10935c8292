package com.dallevex.sdk.voiceRoom;

public interface IHYVoiceRoomUploadStreamListener {

    void onRemoveMicByServer(long uid, long sessionId, String reason);

    void onPublishStatus(long streamId, int status, int type);

    void onPublishReady(long streamId);
}
