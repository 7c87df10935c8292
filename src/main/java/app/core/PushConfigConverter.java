/*
 * Static helpers for a live push pipeline, sharing no state. buildPublisherConfig copies a
 * LiveUploadConfig into a new HYPublisherConfig, choosing the encoder, converting bitrates and
 * logging the result. parseSeqNum extracts a sequence number from an '&'-separated key=value
 * string, and isKnownStreamType tests a sub-service type.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.mint.upload.api.auto.AutoBitrateConfig;
import com.dallevex.mint.upload.api.auto.BitrateChangeHelper;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;

public class PushConfigConverter {
    public static HYPublisherConfig buildPublisherConfig(LiveUploadConfig config) {
        HYPublisherConfig publisherConfig = new HYPublisherConfig();
        publisherConfig.setType(config.publishProtocol);
        publisherConfig.setVideoSource(config.sourceType);
        publisherConfig.setAudioSource(config.fallbackSourceType);
        publisherConfig.setStartPublishIs265(config.isH265());
        publisherConfig.setVideoWidth(config.encodeWidth);
        publisherConfig.setVideoHight(config.encodeHeight);

        // Two flags give four encoders: isH265 chooses HEVC over AVC, and isHardEncode chooses
        // hardware over software. For example, H.265 with isHardEncode false gives
        // ENCODE_HEVC_SOFTWARE.
        if (config.isH265()) {
            publisherConfig.setEncodeType(config.isHardEncode ? HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE : HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_SOFTWARE);
        } else {
            publisherConfig.setEncodeType(config.isHardEncode ? HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE : HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE);
        }

        publisherConfig.setForwardCDN(config.forwardCdn);
        publisherConfig.setVideoFPS(config.fps);
        // Frame-rate bounds are passed on only when positive; zero or a negative value leaves the
        // publisher's own value.
        int MaxVideoFPS = config.maxFps;
        if (MaxVideoFPS > 0)
            publisherConfig.setMaxVideoFPS(MaxVideoFPS);
        int MinVideoFPS = config.minFps;
        if (MinVideoFPS > 0)
            publisherConfig.setMinVideoFPS(MinVideoFPS);

        // Rates are divided by 1000, so 2,500,000 becomes 2500. The current rate must be set
        // first, because the auto-bitrate branch reads it back.
        publisherConfig.setCurCodeRate(config.realVideoBitrateInbps / 1000);

        // With auto bitrate on, the helper derives both bounds from the current rate and the
        // configured range; otherwise the divided min and max pass straight through.
        if (config.autoBitrate) {
            AutoBitrateConfig bitrateConfig = BitrateChangeHelper.getConfigByMax(publisherConfig.getCurCodeRate(),
                    config.minVideoBitrateInbps / 1000, config.maxVideoBitrateInbps / 1000);
            publisherConfig.setMaxCodeRate(bitrateConfig.maxCodeRate);
            publisherConfig.setMinCodeRate(bitrateConfig.minCodeRate);
        } else {
            publisherConfig.setMaxCodeRate(config.maxVideoBitrateInbps / 1000);
            publisherConfig.setMinCodeRate(config.minVideoBitrateInbps / 1000);
        }

        publisherConfig.setAutoClarity(config.autoClarity);
        publisherConfig.enableMultiLink(config.enableMultiLink);
        publisherConfig.setAudioRecordQualityLevel(config.audioRecordQualityLevel);
        publisherConfig.setmContronNetAppId(config.controlNetAppId);
        publisherConfig.setVDelaySeiReportInterval(TrackerHub.getInstance().getTimeout());

        // Logs values read back from the built config, so it shows what the publisher will
        // actually use, including the helper-chosen bounds.
        LogHelper2.infoFormat(
            "HYSDKHelper",
            "convertToPushConfig, publishProtocol=%s, videoSource=%s, audioSource=%s, isH265=%b, videoWidth=%d, " +
                    "videoHeight=%d, encodeType=%s, forwardCdn=%b, videoFps=%d, " +
                    "maxCodeRate=%d, minCodeRate=%d, curCodeRate=%d, " +
                    "enableMultiLink=%b, audioRecordQualityLevel=%s," +
                    "fps=%d, maxFps=%d, minFps=%d, VDelaySeiReportInterval=%d",
            publisherConfig.getType(), publisherConfig.getVideoSource(), publisherConfig.getAudioSource(), publisherConfig.getStartPublishIs265(), publisherConfig.getVideoWidth(),
            publisherConfig.getVideoHight(), publisherConfig.getEncodeType(), publisherConfig.isForwardCDN(), publisherConfig.getVideoFPS(),
            publisherConfig.getMaxCodeRate(), publisherConfig.getMinCodeRate(), publisherConfig.getCurCodeRate(), publisherConfig.useMultiLink(),
            publisherConfig.getAudioRecordQualityLevel(), publisherConfig.getVideoFPS(), publisherConfig.getMaxVideoFPS(), publisherConfig.getMinVideoFPS(),
            publisherConfig.getVDelaySeiReportInterval());

        return publisherConfig;
    }

    /**
     * Returns the first seq= value that parses as a long, or 0. For example, "a=1&seq=42" gives
     * 42, and "seq=x&seq=5" logs the failure on x and then gives 5. Null input throws at split.
     */
    public static long parseSeqNum(String extraMsg) {
        long seqNum = 0;
        String msg[] = extraMsg.split("&");
        for (String item : msg) {
            if (TextUtils.isEmpty(item))
                continue;

            if (item.startsWith("seq=")) {
                // Takes the text after the last '=', so "seq=a=7" yields "7"; an empty value fails
                // parsing and is logged.
                String seq = item.substring(item.lastIndexOf("=") + 1, item.length());
                LogHelper2.info("HYSDKHelper", "item = " + item + " seqNum = " + seq);
                try {
                    seqNum = Long.valueOf(seq);
                    break;
                }catch (Exception e) {
                    LogHelper2.errorThrowable("HYSDKHelper", e);
                }
            }
        }

        return seqNum;
    }

    /**
     * True only for the value 7.
     */
    public static boolean isKnownStreamType(int subServiceType) {
        return subServiceType == 7;
    }
}
