/*
 * Forwards sticker, beauty and makeup settings to a VideoStream's handler as messages, and passes
 * AI-detect switching straight to the stream. Each setter holds stream.lock while it checks the
 * handler and sends. A missing handler drops the request. Otherwise the message's what code
 * selects the action and its obj carries the arguments, so the work runs on the handler's looper
 * thread.
 */
package app.core;

import android.os.Message;

import androidx.annotation.NonNull;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectSwitch;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;

import java.util.Map;

public class VideoStreamAiDetector implements IAiDetectSwitch {


    public VideoStream stream;

    public VideoStreamAiDetector(@NonNull VideoStream videoStream) {
        this.stream = videoStream;
    }

    /**
     * The arguments are packed as Object[]{path, map}, and the receiver must unpack them in that
     * order. A null handler is only logged.
     */
    public void loadSticker(String s, Map<String, Object> map) {
        synchronized (stream.lock) {
            if (stream.handler == null) {
                LogHelper2.info("VideoStreamCore", "loadSticker mHandler == null");
                return;
            }
            LogHelper2.infoFormat("VideoStreamCore", "loadSticker:%s", s);
            Message msg = stream.handler.obtainMessage(246, new Object[]{s, map});
            stream.handler.sendMessage(msg);
        }

    }

    /**
     * obtainMessage(...).sendToTarget() posts to the same handler that loadSticker's sendMessage
     * uses.
     */
    public void updateSticker(String s, Map<String, Object> map) {
        synchronized (stream.lock) {
            if (stream.handler== null) {
                LogHelper2.info("VideoStreamCore", "updateSticker mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "updateSticker path=" + s);
            stream.handler.obtainMessage(248, new Object[]{s, map}).sendToTarget();
        }
    }

    /**
     * Without a handler the map is dropped with no log, as in the other beauty setters.
     */
    public void setBeautyValueMap(Map<BeautyKey, Float> map) {
        synchronized (stream.lock) {
            if (stream.handler == null) {
                return;
            }
            Message msg = stream.handler.obtainMessage(227, map);
            stream.handler.sendMessage(msg);
        }
    }


    /**
     * Packs beautyKey first and the map second.
     */
    public void setThinFaceAlgorithm(BeautyKey beautyKey, Map<BeautyKey, Float> map) {
        synchronized (stream.lock) {
            if (stream.handler== null) {
                return;
            }
            Message msg = stream.handler.obtainMessage(243, new Object[]{beautyKey, map});
            stream.handler.sendMessage(msg);
        }

    }

    public void setBeautyMakeupValueMap(Map<Integer, Float> map) {
        synchronized (stream.lock) {
            if (stream.handler == null) {
                return;
            }
            Message msg = stream.handler.obtainMessage(230, map);
            stream.handler.sendMessage(msg);
        }

    }

    @Override
    public void switchAiDetect(AiDetectConfig config) {
        stream.switchAiDetect(config);
    }
}
