package com.dallevex.sdk.live;

import com.dallevex.sdk.api.IHYSignalStreamReqListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomUploadStreamListener;

/**
 * What ChannelSession hands the media library's events to (ChannelSessionCallbackImp), and the
 * per-stream listeners registered on it.
 */
public interface IChannelSessionCallback {
    void onMediaEvent(int msgID, byte[] data);

    void onDecodedVideoData(byte[] data);

    void setVoiceRoomDownloadStreamListener(long streamId, IHYVoiceRoomDownloadStreamListener downloadListener);

    void setVoiceRoomUploadStreamListener(long streamId, IHYVoiceRoomUploadStreamListener uploadListener);

    void setSignalStreamReqListener(long streamId, IHYSignalStreamReqListener listener);
}
