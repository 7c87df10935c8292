/*
 * Static holder of the live-streaming settings, mostly camera, audio, bitrate and face-count
 * options. Most are Property subclasses that carry a default value and a dynamic-config key, so
 * their value can come from remote config. Properties built without a key only change when code
 * sets them. Some entries derive their value on read: the camera width and height are parsed out
 * of cameraExpectSize each time they are fetched. Only some fields are public; one other is
 * exposed through a getter.
 */
package com.dallevex.live;

import android.graphics.Point;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

import java.util.Map;

import app.core.MapUtils2;
import app.core.ParseUtil;
import app.core.SafeArrays;

public class MediaLiveProperties {

    private final static Property<Boolean> flagProperty = new Property<>(false);


    /**
     * Built with no config key, so it only changes when code sets it; the same holds for the other
     * plain Property fields here.
     */
    private final static Property<Boolean> audioEncryption = new Property<>(false);
    public static final IntegerProperty liveAudioBitrate = new IntegerProperty(192, "liveAudioBitrateInKbps");
    private static final IntegerProperty flowControlPolicy = new IntegerProperty(0, "flowControlPolicy");
    private static final Property<Integer> liveStreamState = new Property<>(0);
    private static final Property<Boolean> liveSwitchByFlow = new Property<>(false);
    public static final IntegerProperty maxFaceNum = new IntegerProperty(1, "MaxFaceNum");
    private static final IntegerProperty max3DFaceNum = new IntegerProperty(1, "Max3DFaceNum");

    public static final BooleanProperty opusEncodeEnabled = new BooleanProperty(false, "enableOpusEncode");

    public static final BooleanProperty pullModeEnabled = new BooleanProperty(false, "enablePullMode");

    private static final BooleanProperty dynamicBitrateEnabledProperty = new BooleanProperty(false, "enableDynamicBitrate");

    private final static BooleanProperty enableBoth4gWifiPushFlow = new BooleanProperty(false, "enableBoth4gWifiSwitch");

    private static final BooleanProperty enableDualCamera = new BooleanProperty(false, "enableDualCamera");

    private static final Property<Boolean> enableExtraCamera = new Property<>(false);

    // 配置格式: 宽|高
    private static final Property<Point> extraCameraPreviewSize = new Property<Point>(new Point(1280, 720), "", "extraCameraPreviewSize") {
        // Splits the configured value on "|"; the pipe is escaped because split takes a regex.
        // Only exactly two parts produce a point, and each part falls back to 1280 or 720 through
        // ParseUtil.parseInt. For example, "1920|1080" gives (1920, 1080). "1920|1080|30" has
        // three parts, so the default point is returned, as it is for an empty value.
        @Override
        public Point onConfigGetImpl(Map<String, String> config, long channelId, boolean changedSince) {
            final String s = MapUtils2.get(config, mDynamicMark, "");
            if (!TextUtils.isEmpty(s)) {
                String[] split = s.split("\\|");
                if (split.length == 2) {
                    return new Point(ParseUtil.parseInt(SafeArrays.getString(split, 0, ""), 1280),
                            ParseUtil.parseInt(SafeArrays.getString(split, 1, ""), 720));
                }
            }
            return mDefaultValue;
        }
    };

    public final static StringProperty cameraExpectSize = new StringProperty("", "cameraExpectSize", true);
    private final static Property<Integer> cameraExpectSizeToWidth = new Property<Integer>(1920) {
        // Reads part 0 of cameraExpectSize on every call, so it follows changes to that string
        // without any caching. getSplitInt returning -1 selects the 1920 default.
        @Override
        public synchronized Integer get() {
            final int w = cameraExpectSize.getSplitInt(0);
            if (w == -1) {
                return mDefaultValue;
            }
            return w;
        }
    };

    private final static Property<Integer> cameraExpectSizeToHeight = new Property<Integer>(1080) {
        // Same as the width, but uses part 1 and falls back to 1080.
        @Override
        public synchronized Integer get() {
            final int h = cameraExpectSize.getSplitInt(1);
            if (h == -1) {
                return mDefaultValue;
            }
            return h;
        }
    };

    private static final BooleanProperty lookupPreviewFps = new BooleanProperty(true, "lookupPreviewFps");

    /**
     * 默认是""
     */
    private final static StringProperty cameraType = new StringProperty("", "cameraType");

    /**
     * On/off switches whose defaults differ: true, false and false.
     */
    private static final BooleanProperty enableCameraDropFrame = new BooleanProperty(true, "enableCameraDropFrame");
    private static final BooleanProperty enableCameraFaceDetection = new BooleanProperty(false, "enableCameraFaceDetection");
    private static final BooleanProperty enableSetRecordingHint = new BooleanProperty(false, "enableSetRecordingHint");

    private final static StringProperty liveFrameRatePolicy = new StringProperty("", "liveFrameRatePolicy");

    private static final BooleanProperty enableImageCollectForAI = new BooleanProperty(false, "enableImageCollectForAI");

    public static final IntegerProperty liveBitrateMode = new IntegerProperty(2, "liveBitrateMode");

    private static final IntegerProperty gameBitrateModeProperty = new IntegerProperty(2, "gameBitrateMode");

    public final static Property<Boolean> singleGroupUpEnable = new Property<>(false);

    /**
     * Typed as Property<String> although it is built as a StringProperty, so callers see only the
     * base API. Its config key, stTrackConfig, differs from the field name.
     */
    private final static Property<String> stCameraTraceConfig = new StringProperty("", "stTrackConfig");

    private final static Property<Integer> CL2DAudioCaptureKitFactor = new IntegerProperty(4, "cl2dAudioKitFactor");
    /**
     * The config key, virtualDelayTime, does not match the field name, so search for the key when
     * tracing where this value is set.
     */
    private final static Property<Integer> CL2DAudioCaptureDelayMS = new IntegerProperty(90, "virtualDelayTime");

    private final static Property<Integer> VirtualAudioCaptureKitFactor = new IntegerProperty(4, "virtualAudioKitFactor");
    private final static Property<Integer> Virtual2DFps = new IntegerProperty(24, "virtual2DFps");

    /**
     * LiveData rather than Property, so lifecycle owners can observe it; it starts at false.
     */
    private final static MutableLiveData<Boolean> captureAnimStatus = new MutableLiveData<>(false);

    /**
     * Whether the voice chat preview attaches its surface late (500 ms after the surface changes)
     * instead of when it is created; off unless set.
     */
    public static Property<Boolean> getFlagProperty() {
        // Returns the single shared instance, so a value set through it is seen by every reader.
        return flagProperty;
    }
}
