package com.dallevex.sdk.live.video.harddecode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;

/**
 * Follows the audio and video stream status of one vod stream (main messages 706 and 707) and
 * tells the listener; release stops listening.
 */
public class StreamManager {

    public interface StreamManagerListener {
        void videoStreamStart();

        void videoStreamStop();

        void audioStreamStart(long streamId, long uid);

        void audioStreamStop(long streamId, long uid);

        void videoStreamArrived(long uid, long groupId);
    }

    private final StreamManagerListener mListener;
    private final long mStreamId;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handle(msg);
        }
    };

    public StreamManager(StreamManagerListener listener, long streamId) {
        mListener = listener;
        mStreamId = streamId;
        HYMedia.getInstance().addMainMsgHandler(mHandler);
    }

    public void release() {
        HYMedia.getInstance().removeMainMsgHandler(mHandler);
    }

    private void handle(Message msg) {
        switch (msg.what) {
            case 706: {
                YCMessage.VodVideoStreamStatus status = (YCMessage.VodVideoStreamStatus) msg.obj;
                if (status.streamId != mStreamId) {
                    break;
                }
                if (status.status == YCMessage.VodVideoStreamStatus.START) {
                    mListener.videoStreamStart();
                } else if (status.status == YCMessage.VodVideoStreamStatus.ARRIVE) {
                    mListener.videoStreamArrived(status.uid, status.groupId);
                } else if (status.status == YCMessage.VodVideoStreamStatus.STOP) {
                    mListener.videoStreamStop();
                }
                break;
            }
            case 707: {
                YCMessage.VodAudioStreamStatus status = (YCMessage.VodAudioStreamStatus) msg.obj;
                if (status.streamId != mStreamId) {
                    break;
                }
                if (status.status == YCMessage.VodAudioStreamStatus.START) {
                    mListener.audioStreamStart(status.streamId, status.uid);
                } else if (status.status == YCMessage.VodAudioStreamStatus.STOP) {
                    mListener.audioStreamStop(status.streamId, status.uid);
                }
                break;
            }
            default:
                break;
        }
    }
}
