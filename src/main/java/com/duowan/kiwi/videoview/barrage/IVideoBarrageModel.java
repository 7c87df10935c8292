/*
 * Defines the data and callback types used to exchange video barrage messages. VideoBarrageMessage
 * converts to and from the wire VideoMessage, SendResponse carries the outcome of a send, and
 * VideoBarrageCallBack routes results toward the main thread. The RESPONSE_ constants are int
 * codes, with 200 for success and negative values for failures.
 */
package com.duowan.kiwi.videoview.barrage;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.duowan.HUYA.VideoBulletFormat;
import com.duowan.HUYA.VideoMessage;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.thread.ThreadUtils;

public interface IVideoBarrageModel extends NoProguard {
    public static final int BARRAGE_DIFFER = 1000;
    public static final int BARRAGE_GET_INTERVEL = 2000;

    public static final int RESPONSE_OK = 200;
    public static final int RESPONSE_ERROR = -1;
    // 需要绑定手机
    public static final int RESPONSE_FORCE_NO_BIND_PHONE = -2;
    // 可选绑定手机
    int RESPONSE_NO_FORCE_NO_BIND_PHONE = -3;

    abstract class VideoBarrageCallBack<T> {
        public abstract void callBack(int responseType, T object);

        /**
         * On the main looper thread, callBack runs synchronously before this method returns. On
         * any other thread it is handed to ThreadUtils.runOnMainThread, so the caller should not
         * assume it has run when this method returns.
         */
        public void callBackInner(final int responseType, final T object) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callBack(responseType, object);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack(responseType, object);
                    }
                });
            }
        }
    }

    public static class VideoBarrageMessage {
        //消息id;
        public long messageId;
        //消息文本;
        public String content;
        //消息在视频流中的绝对时间；
        public long absTime;
        //视频vid；
        public long videoId;
        //发送者的uid;
        public long uid;
        //文本颜色;
        public int fontColor;
        //文本大小;
        public int fontSize;
        // 消息在房间中的弹幕时间戳;
        public long messageTime;

        public VideoBarrageMessage(String content, long videoId) {
            this(content, videoId, -1, 4);//字体颜色和字体大小前端不处理，默认传 4
        }

        public VideoBarrageMessage(String content, long videoId, int fontColor, int fontSize) {
            this.content = content;
            this.videoId = videoId;
            this.fontColor = fontColor;
            this.fontSize = fontSize;
        }

        /**
         * Only content is set; videoId, the times, colour and size keep their Java default of
         * zero.
         */
        public VideoBarrageMessage(String content) {
            this.content = content;
        }

        /**
         * message.tBulletFormat must be non-null because its font colour and size are read
         * directly.
         */
        public VideoBarrageMessage(VideoMessage message) {
            String nick = message.sNickName;
            this.messageId = message.lMessageId;
            this.content = message.sContent;
            this.absTime = message.lAbsMessageTime;
            this.videoId = message.lVideoId;
            this.uid = message.lUid;
            VideoBulletFormat videoBulletFormat = message.tBulletFormat;
            this.fontColor = videoBulletFormat.iFontColor;
            this.fontSize = videoBulletFormat.iFontSize;
            this.messageTime = message.lMessageTime;
        }

        /**
         * Builds a new VideoMessage and VideoBulletFormat on each call; messageId and the sender
         * nickname are not written.
         */
        public VideoMessage toVideoMessage() {
            VideoMessage videoMessage = new VideoMessage();
            videoMessage.sContent = content;
            videoMessage.lVideoId = videoId;
            videoMessage.lAbsMessageTime = absTime;
            videoMessage.lMessageTime = messageTime;
            videoMessage.lUid = uid;
            VideoBulletFormat format = new VideoBulletFormat();
            format.iFontColor = fontColor;
            format.iFontSize = fontSize;
            videoMessage.tBulletFormat = format;
            return videoMessage;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof VideoBarrageMessage)) {
                return false;
            }
            VideoBarrageMessage other = (VideoBarrageMessage) obj;
            // Equality uses only messageId and videoId; content and times are ignored. hashCode
            // uses the same two fields.
            return other.messageId == messageId && other.videoId == videoId;
        }

        @Override
        public int hashCode() {
            // Folds each long into an int the same way Long.hashCode does and combines the two
            // with 31. For example, messageId 1 and videoId 2 give 31 * 1 + 2 = 33, and messages
            // that equals treats as equal get equal hashes.
            return 31 * (int) (messageId ^ (messageId >>> 32)) + (int) (videoId ^ (videoId >>> 32));
        }
    }

    /**
     * Result of a send; only message and barrageMessage are marked nullable, so text and
     * resultCode are expected to be present.
     */
    public static class SendResponse {
        public final String resultCode;
        public final String text;

        @Nullable
        public final String message;
        @Nullable
        public final VideoBarrageMessage barrageMessage;

        public SendResponse(@Nullable VideoBarrageMessage barrageMessage, String text, String resultCode, @Nullable String message) {
            this.barrageMessage = barrageMessage;
            this.text = text;
            this.resultCode = resultCode;
            this.message = message;
        }
    }
}
