/*
 * Assembles the settings objects for a live broadcast from runtime properties and the LivingParams
 * held by LiveConfigManager: audio capture settings, video encoder settings, upload settings, and
 * publish settings with a framed logo. Each builder returns a fresh object and keeps no state
 * between calls. Apart from buildAudioConfig, the builders use LivingParams without a null check,
 * so it must be set before they are called.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.duowan.live.dynamicconfig.data.Properties;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.MediaLiveProperties;
import com.dallevex.live.api.IMicRemixService;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.sdk.api.HYConstant;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class LiveEncodeConfigs {

    public static ScreenCaptureConfig buildAudioConfig(Context context) {
        // Hardware audio encoding is chosen only when the hard-encode property is on and Opus is
        // off; buildEncodeConfig recomputes the same rule, so both configs agree.
        boolean isAudioHard = LiveProperties.liveAudioHardEncode.get()
                && !MediaLiveProperties.opusEncodeEnabled.get();
        ScreenCaptureConfig screenCaptureConfig = new ScreenCaptureConfig();
        // Held weakly, so this config alone does not keep the context reachable.
        screenCaptureConfig.contextRef = new WeakReference<>(context);

        screenCaptureConfig.encodeBitRate = 192000;
        screenCaptureConfig.bitsPerSample = 16;
        screenCaptureConfig.sampleRate = 44100;
        screenCaptureConfig.channels = 2;
        screenCaptureConfig.hwLcAac = LiveProperties.liveAudioLcaac.get();
        screenCaptureConfig.isHardEncode = isAudioHard;
        screenCaptureConfig.hardEncodeOutput = isAudioHard;
        // AAC is on exactly when Opus is off, regardless of the hardware choice.
        screenCaptureConfig.aacEnabled = !MediaLiveProperties.opusEncodeEnabled.get();

        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();
        // With LivingParams present, remix fields are filled by IMicRemixService when it is
        // registered and left untouched when it is not; without LivingParams, remix is off and mic
        // volume is 100.
        if (livingParams != null) {
            //是否支持变声和声音伴奏混音
            IMicRemixService remixService = ServiceCenter.getInstance().getService(IMicRemixService.class);
            if (remixService != null) {
                remixService.initRemixAudioConfig(screenCaptureConfig, livingParams.isMicRemix(), livingParams.getResultData(), livingParams.getRemixVersion(),
                        LinkProperties.isVoiceLinking.get());
            }
        } else {
            screenCaptureConfig.micRemix = false;
            screenCaptureConfig.micVolume = 100;
        }

        return screenCaptureConfig;
    }

    public static VideoEncodeConfig buildVideoEncodeConfig() {
        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();

        EncodeConfig.CodecType codecType = EncodeConfig.CodecType.H264;

        // Encoder type stays 0 while hardware encoding is enabled and becomes 3 when it is
        // disabled; the codec is H264 in both cases.
        int encoderType = 0;
        if (livingParams.isEnableHardware() == false) {
            encoderType = 3;
        }
        int bitrateMode = MediaLiveProperties.liveBitrateMode.get();
        int bitRate = livingParams.getVideoBitrate();
        VideoEncodeConfig videoEncodeConfig = new VideoEncodeConfig.Builder()
                .encoderType(encoderType)
                .codecType(codecType)//H264
                .bitrateMode(bitrateMode)//non cbr vbr abr
                .bitRate(bitRate)
                .isUseHuyaEncode(Properties.enableHuyaEncode.get())
                .enableAsyncMediacodec(LiveProperties.enableAsyncEncode.get())
                .lowLantency(LiveConfigManager.getInstance().isLowLatencyMode())
                .build();

        return videoEncodeConfig;
    }

    public static LiveUploadConfig buildEncodeConfig() {
        LiveConfigManager  liveConfigManager = LiveConfigManager.getInstance();
        boolean isAudioHard = LiveProperties.liveAudioHardEncode.get() && !MediaLiveProperties.opusEncodeEnabled.get();
        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();
        LiveUploadConfig liveUploadConfig = new LiveUploadConfig();
        liveUploadConfig.encodeWidth = livingParams.getEncodeWidth();
        liveUploadConfig.encodeHeight = livingParams.getEncodeHeight();
        liveUploadConfig.fps = livingParams.getVideoFrameRate();

        liveUploadConfig.height = livingParams.getEncodeHeight();
        liveUploadConfig.bitrate = 5;
        liveUploadConfig.minVideoBitrateInbps = livingParams.getMinVideoBitrate();
        liveUploadConfig.maxVideoBitrateInbps = livingParams.getMaxVideoBitrate();
        liveUploadConfig.realVideoBitrateInbps = livingParams.getVideoBitrate();
        //video setting
        liveUploadConfig.codecType = 0;
        liveUploadConfig.isHardEncode = liveConfigManager.isEnableHardware2();//硬编码
        //audio setting
        liveUploadConfig.sampleRate = 44100;
        liveUploadConfig.channels = 2;
        liveUploadConfig.bitsPerSample = 16;
        // The property is scaled by 1000, so a value of 128 becomes 128000.
        liveUploadConfig.audioBitrateInbps = (MediaLiveProperties.liveAudioBitrate.get()) * 1000;
        // Opus wins over the liveAudioLcaac property; with neither on, frameRate keeps whatever
        // LiveUploadConfig starts with.
        if (MediaLiveProperties.opusEncodeEnabled.get()) {
            liveUploadConfig.frameRate = 8;
        } else if (LiveProperties.liveAudioLcaac.get()) {
            liveUploadConfig.frameRate = 10;
        }
        liveUploadConfig.uploadType = 0;
        // The same addition-parameter string feeds both seqNum, through
        // PushConfigConverter.parseSeqNum, and extParam.
        liveUploadConfig.seqNum = PushConfigConverter.parseSeqNum(livingParams.getSAdditionParam());
        liveUploadConfig.extParam = livingParams.getSAdditionParam();//保存sdk配置
        liveUploadConfig.sourceType = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED;
        // Video is declared as already encoded; the fallback source is encoded audio with hardware
        // audio encoding and PCM without it, and enableAudio follows the same flag.
        liveUploadConfig.fallbackSourceType = isAudioHard ? HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED : HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM;
        liveUploadConfig.enableAudio = isAudioHard;

        liveUploadConfig.enableDebug = false;

        liveUploadConfig.streamName = StreamNames.getPlaybackStreamName();

        liveUploadConfig.baseTimestamp = LiveProperties.mediaStartTime.get();
        liveUploadConfig.startTime = LoginApi.getUid();
        liveUploadConfig.roomId = String.valueOf(LiveConfigManager.getInstance().getPresenterUid());
        // tagMap receives a single entry under key 61, written through MapUtils2.put.
        Map<Byte, Integer> tagMap = new HashMap<>();
        MapUtils2.put(tagMap, (byte) 61, HYConstant.PRODUCT_TYPE.YU_YIN_JIAO_YOU.getValue());
        liveUploadConfig.tagMap = tagMap;

        return liveUploadConfig;
    }

    public static PublishConfig buildWatermarkConfig(Context context) {
        // Logo source order is the disk-cached bitmap for the watermark URL, then the in-memory
        // watermarkBitmap, then the bundled logo_circle drawable; the last step only runs if both
        // earlier ones gave null.
        String watermarkUrl = ChannelInfoCache.watermarkUrl.get();
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(watermarkUrl)) {
            bitmap = BitmapDiskCache.getInstance().getBitmap(watermarkUrl);
            if (bitmap == null) {
                bitmap = ChannelInfoCache.watermarkBitmap.get();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_circle);
        }

        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();
        PublishConfig publishConfig = new PublishConfig();
        publishConfig.context = context;
        // The logo is wrapped in a 960x544 frame; publish size is fixed at 1280x720 while encode
        // size and frame rate come from LivingParams.
        publishConfig.logoBitmap = createFrameBitmap(bitmap);
        publishConfig.liveMode = 4;
        publishConfig.width = 1280;
        publishConfig.height = 720;
        publishConfig.encodeWidth = livingParams.getEncodeWidth();
        publishConfig.encodeHeight = livingParams.getEncodeHeight();
        LiveConfigManager.getInstance().getPresenterUid();
        publishConfig.frameRate = livingParams.getVideoFrameRate();
        publishConfig.frameRatePolicy = "TimerFrameRatePolicy";
        return publishConfig;
    }

    /**
     * Draws the bitmap scaled to the 544-pixel frame height onto a new transparent 960x544
     * ARGB_8888 bitmap, shifted right by (960 - 544) / 2 = 208. A square 100x100 logo scales by
     * 5.44 to 544x544 and sits centred with 208 pixels on each side; an image of another aspect
     * keeps the same 208 offset.
     */
    public static Bitmap createFrameBitmap(Bitmap bitmap) {
        final int parent_canvas_w = 960;
        final int parent_canvas_h = 544;
        final int canvas_w = 544;

        Bitmap m_bmp = Bitmap.createBitmap(parent_canvas_w, parent_canvas_h, Bitmap.Config.ARGB_8888);
        float drawScale = ((float) parent_canvas_h) / FallbackValues.orDefaultInt(bitmap.getHeight(), 1);

        Matrix m = new Matrix();
        m.setScale(drawScale, drawScale);

        Canvas c = new Canvas(m_bmp);
        // centre the scaled image horizontally
        float x = (parent_canvas_w - canvas_w)/2f;
        m.postTranslate(x, 0f);
        c.drawBitmap(bitmap, m, null);
        return m_bmp;
    }
}
