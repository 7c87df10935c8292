package com.dallevex.sdk.voiceRoom;

import com.dallevex.sdk.live.MediaEvent;

import java.util.Vector;

public interface IHYVoiceRoomDownloadStreamListener {

    void onKickByServer(long uid, long sessionId, String kickReason);

    void onLoginStatus(long streamId, int status);

    void onUserChange(long streamId, boolean isJoin, Vector<MediaEvent.RoomUserInfo> newUsers);
}
