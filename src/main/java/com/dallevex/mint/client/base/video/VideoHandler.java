/*
 * Drives a video pipeline on one Looper: callers post message codes, and handleMessage calls
 * private methods that build a capture source for the live mode plus filter, dual-camera, mirror,
 * frame-rate, preview and encoder stages sharing one EGL context. A frame runs through
 * onCaptureResult, an optional drop or fill policy, dealPreprocess, onPreprocessResult,
 * onDualCameraResult and the mirror manager, then onMirrorPreview and onMirrorEncode, the output
 * policy and onFrameRatePolicyResult into the encoder. startStream must come before preview and
 * encode calls, and most stages read the shared mVideoConfig. Link, AI beauty and touch inputs
 * arrive from other threads through locks, volatile fields or posted messages.
 */
package com.dallevex.mint.client.base.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dallevex.ai.misc.L;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.CameraParamListener;
import com.dallevex.mint.capture.api.video.camera.DualCameraConfig;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.screen.ProjectionCaptureConfig;
import com.dallevex.mint.capture.api.video.virtual2d.Virtual2DConfig;
import com.dallevex.mint.capture.api.video.virtual3d.Virtual3DConfig;
import com.dallevex.mint.client.base.video.dualcamera.DualCameraImageManager;
import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.client.base.video.link.ILinkStreamProcess;
import com.dallevex.mint.client.base.video.mirror.MirrorManager;
import com.dallevex.mint.client.base.video.multilink.IMultiLinkPolicy;
import com.dallevex.mint.client.base.video.preview.PreviewListener;
import com.dallevex.mint.client.base.video.theme.IThemeTemplateManager;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.data.TouchEventData;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.BeautyUIListener;
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback;
import com.dallevex.mint.filter.api.beatuty.IBKLuaRenderLite;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.IBeautyUI;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;
import com.dallevex.mint.filter.api.beatuty.config.BKNodeConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantMgr;
import com.dallevex.mint.filter.manager.FilterManager;
import com.dallevex.mint.filter.manager.datawrapper.IBeautyKitAiDetectDataAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AiBeautyHardDrawer;
import app.core.AppContext;
import app.core.AssetBitmapLoader;
import app.core.BaseFilter3;
import app.core.CanvasDrawerData;
import app.core.BeautyFrameData;
import app.core.BeautyPreFilter;
import app.core.BeautySoftDraw;
import app.core.BitmapCapture;
import app.core.BitmapCapture2;
import app.core.ScreenUtil3;
import app.core.DrawData;
import app.core.DrawableVideoCaptureConfig;
import app.core.EglCore2;
import app.core.FillFrameRatePolicy;
import app.core.FpsCounter;
import app.core.Frame;
import app.core.FrameRatePolicyFactory;
import app.core.FrameSink;
import app.core.FrameTimestamps;
import app.core.GameSurfacePreview;
import app.core.GlTextureUtil;
import app.core.HandlerFrameRatePolicy;
import app.core.HandlerMap;
import app.core.ImageBitmapRequest;
import app.core.IntBox;
import app.core.LiveModeUtils;
import app.core.LogHelper2;
import app.core.MirrorConfig;
import app.core.MultiLinkPolicyImpl;
import app.core.ProgramDrawer;
import app.core.PublishConfig;
import app.core.RectInfo;
import app.core.Region;
import app.core.SizedBuffer;
import app.core.SurfacePreview;
import app.core.TrackerHub;
import app.core.ViewportUtils;
import app.core.YuvFrame;

/**
 * Runs video capture, preprocessing, preview and encoding on its own looper.
 */
@TargetApi(18)
public class VideoHandler extends Handler implements IVideoCapture.Listener,
        FilterManager.Listener, PreviewListener, IVideoEncoder.Listener, MirrorManager.Listener,
        IFrameRatePolicy.Listener, DualCameraImageManager.Listener,
        BeautyUIListener, IBKLuaRenderLite.Listener {
    public static final String TAG = "VideoHandler";

    /* Message handler what. */
    public static final int MSG_CORE = 0;
    /**
     * Codes are grouped in blocks of 100 above MSG_CORE: core stream codes 1 to 13, capture in the
     * 100s, preprocess, beauty, smart assistant and BK node codes all in the 200s, link in the
     * 300s, encode in the 400s, AI beauty in the 500s and multi-pull in the 600s. A new code must
     * take an unused offset inside its block, because handleMessage switches on the raw value and
     * two equal case labels do not compile.
     */
    public static final int MSG_CAPTURE = MSG_CORE + 100;
    public static final int MSG_PREPROCESS = MSG_CORE + 200;
    public static final int MSG_LINK = MSG_CORE + 300;
    public static final int MSG_ENCODE = MSG_CORE + 400;
    public static final int MSG_AI_BEAUTY = MSG_CORE + 500;
    public static final int MSG_MULTI_PULL = MSG_CORE + 600;

    // Stream, preview and encode.
    public static final int MSG_SET_CONSTRUCTION_PROVIDER = MSG_CORE + 1;
    public static final int MSG_START_STREAM = MSG_CORE + 2;
    public static final int MSG_STOP_STREAM = MSG_CORE + 3;
    public static final int MSG_DO_STOP_STREAM = MSG_CORE + 4;
    public static final int MSG_START_PREVIEW = MSG_CORE + 5;
    public static final int MSG_UPDATE_PREVIEW_SIZE = MSG_CORE + 6;
    public static final int MSG_STOP_PREVIEW = MSG_CORE + 7;
    public static final int MSG_START_ENCODE = MSG_CORE + 8;
    public static final int MSG_STOP_ENCODE = MSG_CORE + 9;
    public static final int MSG_SWITCH_LIVE_MODE = MSG_CORE + 10;
    public static final int MSG_SET_DRAWFRAME_LISTENER = MSG_CORE + 11;
    public static final int MSG_TAKE_SHOT = MSG_CORE + 12;
    public static final int MSG_SWITCH_RESOLUTION = MSG_CORE + 13;
    // Capture params.
    public static final int MSG_UPDATE_DISPLAY_ORIENTATION = MSG_CAPTURE + 1;
    public static final int MSG_SWITCH_CAMERA = MSG_CAPTURE + 2;
    public static final int MSG_SET_ZOOM = MSG_CAPTURE + 3;
    public static final int MSG_SET_FLASH = MSG_CAPTURE + 4;
    public static final int MSG_SET_EXPOSURE_COMPENSATION = MSG_CAPTURE + 5;
    public static final int MSG_QUERY_CAMERA_PARAMS = MSG_CAPTURE + 6;
    public static final int MSG_SET_CAMERA_PARAMS = MSG_CAPTURE + 7;
    public static final int MSG_CHECK_CAMERA = MSG_CAPTURE + 8;
    public static final int MSG_SET_DUAL_CAMERA_RECTF = MSG_CAPTURE + 11;
    public static final int MSG_SWITCH_DUAL_CAMERA = MSG_CAPTURE + 10;
    public static final int MSG_SWITCH_PIC_LIVE_BG = MSG_CAPTURE + 12;
    public static final int MSG_STOP_BITMAP_CAPTURE = MSG_CAPTURE + 13;

    // Preprocess.
    public static final int MSG_SWITCH_IMAGE_COLLECT = MSG_PREPROCESS + 7;
    public static final int MSG_SWITCH_AI_DETECT = MSG_PREPROCESS + 8;
    public static final int MSG_ENABLE_FILTER_MANAGER = MSG_PREPROCESS + 9;
    public static final int MSG_UPDATE_THEME_TEMPLATE = MSG_PREPROCESS + 10;

    public static final int MSG_UPDATE_MIRROR = MSG_PREPROCESS + 1;
    public static final int MSG_CHANGE_SHOW_BITMAP = MSG_PREPROCESS + 2;
    public static final int MSG_UPDATE_DRAW_DATA = MSG_PREPROCESS + 3;
    public static final int MSG_SET_RENDER_BG = MSG_PREPROCESS + 4;
    public static final int MSG_SET_PREVIEW_ALPAH = MSG_PREPROCESS + 5;
    public static final int MSG_UPDATE_SELF_COVER = MSG_PREPROCESS + 6;


    // Link.
    public static final int MSG_DRAW_ANCHOR_LINK_SOFT_DATA = MSG_LINK + 1;
    public static final int MSG_DRAW_ANCHOR_LINK_HARD_DATA = MSG_LINK + 2;
    public static final int MSG_RESET_LINK_DROP_FRAME = MSG_LINK + 3;
    public static final int MSG_CHANGE_USER_BITMAP = MSG_LINK + 5;
    public static final int MSG_LINK_START_PROCESS = MSG_LINK + 6;
    public static final int MSG_LINK_STOP_PROCESS = MSG_LINK + 7;
    public static final int MSG_LINK_PUSH_COMMAND = MSG_LINK + 8;
    public static final int MSG_SET_ENABLE_SEG = MSG_LINK + 9;

    // Beauty and AI effects.
    public static final int MSG_SET_BEAUTY_LISTENER = MSG_PREPROCESS + 19;
    public static final int MSG_SWITCH_BEAUTY = MSG_PREPROCESS + 22;
    public static final int MSG_SWITCH_BEAUTY_VERSION = MSG_PREPROCESS + 23;
    public static final int MSG_SWITCH_FACE_DEFORM = MSG_PREPROCESS + 25;
    public static final int MSG_SET_FACIAL_ALGORITHM = MSG_PREPROCESS + 24;
    public static final int MSG_SET_THIN_FACE_ALGORITHM = MSG_PREPROCESS + 26;
    public static final int MSG_SET_BEAUTY_VALUE_MAP = MSG_PREPROCESS + 27;
    public static final int MSG_SET_SINGLE_BEAUTY_VALUE = MSG_PREPROCESS + 28;
    public static final int MSG_SET_BEAUTY_MAKRUP_EFFECT = MSG_PREPROCESS + 29;
    public static final int MSG_SET_BEAUTY_MAKRUP_VALUE_MAP = MSG_PREPROCESS + 30;
    public static final int MSG_SWITCH_FILTER = MSG_PREPROCESS + 31;
    public static final int MSG_SET_SINGLE_FILTER_VALUE = MSG_PREPROCESS + 32;
    public static final int MSG_SET_CURRENT_FILTER_VALUE = MSG_PREPROCESS + 33;
    public static final int MSG_SET_AI_WIDGET = MSG_PREPROCESS + 34;
    public static final int MSG_SET_AI_GESTURE = MSG_PREPROCESS + 35;
    public static final int MSG_SET_AI_FACEU_EFFECT = MSG_PREPROCESS + 36;
    public static final int MSG_SET_AI_MUSIC_EFFECT = MSG_PREPROCESS + 37;
    public static final int MSG_DO_AI_GAME_CONTROL = MSG_PREPROCESS + 38;
    public static final int MSG_DO_AI_GAME_TOUCH = MSG_PREPROCESS + 39;
    public static final int MSG_INIT_CARTOON_DETECT = MSG_PREPROCESS + 40;
    public static final int MSG_RELEASE_CARTOON_DETECT = MSG_PREPROCESS + 41;
    public static final int MSG_SET_BEAUTY_LOG_LEVEL = MSG_PREPROCESS + 42;
    public static final int MSG_SET_THIN_FACE_AND_UPDATE_BEAUTY = MSG_PREPROCESS + 43;
    public static final int MSG_SET_EXTRA_AI_WIDGET = MSG_PREPROCESS + 44;
    public static final int MSG_SET_AI_SET_TEXT_STICKER = MSG_PREPROCESS + 45;
    public static final int MSG_LOAD_STICKER = MSG_PREPROCESS + 46;
    public static final int MSG_REMOVE_STICKER = MSG_PREPROCESS + 47;
    public static final int MSG_UPDATE_STICKER = MSG_PREPROCESS + 48;


    // SmartAssistant
    public static final int MSG_UPDATE_SMARTASSISTANT = MSG_PREPROCESS + 49;
    public static final int MSG_SET_SMARTASSISTANT_ANIMATION = MSG_PREPROCESS + 50;
    public static final int MSG_SET_SMARTASSISTANT_ENABLE = MSG_PREPROCESS + 51;

    // BK nodes.
    public static final int MSG_ADD_BK_NODE = MSG_PREPROCESS + 52;
    public static final int MSG_REMOVE_BK_NODE = MSG_PREPROCESS + 53;
    public static final int MSG_UPDATE_BK_NODE = MSG_PREPROCESS + 54;

    // Encode.
    public static final int MSG_ADJUST_BITRATE = MSG_ENCODE + 1;
    public static final int MSG_REQUIRE_AN_VIDEO_I_FRAME = MSG_ENCODE + 2;
    public static final int MSG_ADJUST_FRAME_RATE = MSG_ENCODE + 3;

    // AI beauty.
    public static final int MSG_DRAW_AI_BEAUTY_SOFT_DATA = MSG_AI_BEAUTY + 1;
    public static final int MSG_DRAW_AI_BEAUTY_HARD_DATA = MSG_AI_BEAUTY + 2;
    public static final int MSG_CLEAR_AI_BEAUTY_DATA = MSG_AI_BEAUTY + 3;
    public static final int MSG_START_AI_BEAUTY = MSG_AI_BEAUTY + 4;


    // Multi Pull Stream.
    public static final int MSG_MULTI_LINK_START_PULL = MSG_MULTI_PULL + 1;
    public static final int MSG_MULTI_LINK_STOP_PULL = MSG_MULTI_PULL + 2;

    /**
     * Factory for captures, encoders, beauty UIs, Lua renderers and detectors. Set by
     * MSG_SET_CONSTRUCTION_PROVIDER and cleared by MSG_STOP_STREAM; most start methods log and
     * return early while it is null, so it has to be set before MSG_START_STREAM.
     */
    public ConstructionProvider mConstructionProvider;
    public Listener mListener;
    public DrawFrameListener mDrawFrameListener;
    /**
     * Config of the running stream, stored by startStream and released and nulled at the end of
     * stopStream. Many handlers write into it (mirror, camera face, draw data, show bitmap,
     * background), so later restarts pick up the latest values.
     */
    public PublishConfig mVideoConfig;
    /**
     * Created on the first startStream and reused by later ones; stopStream only releases the
     * offscreen surface, and only release() frees the core.
     */
    public EglCore2 mEglCore;
    /**
     * 1x1 offscreen surface that keeps the context current between draws; switchToSurface rebinds
     * it after the preview and the encoder have drawn to their own surfaces.
     */
    public EGLSurface mEglSurface;
    /**
     * Drawers for external-OES and 2D textures, built in startStream once the context is current
     * and passed to every capture, filter, mirror, preview and encode config; stopStream releases
     * them.
     */
    public ProgramDrawer mDrawExt;
    public ProgramDrawer mDraw2d;
    public IVideoCapture mCapture;
    /**
     * Bitmap-driven source that keeps the encode path fed while the preview is stopped; the first
     * frame from the real capture in onCaptureResult stops it.
     */
    public BitmapCapture mBitmapEncodeCapture;
    /**
     * Preview sink: a SurfacePreview, or a GameSurfacePreview in screen record mode. Null while no
     * preview surface is attached.
     */
    public FrameSink mPreview;
    public IVideoEncoder mVideoEncoder;
    public MirrorManager mMirrorManager;
    public HandlerMap mSelfCoverMgr;
    public IBeautyUI mBeautyUIMgr;
    public ISmartAssistantMgr mSmartAssistantMgr;
    public IThemeTemplateManager mThemeTemplateManager;
    /**
     * Output frame-rate policy between onMirrorEncode and the encoder; when null, frames go
     * straight to onFrameRatePolicyResult.
     */
    public IFrameRatePolicy mFrameRatePolicy;
    public FilterManager mFilterManager;
    /**
     * Gates the filter manager in dealPreprocess and the startup frame skip in onPreprocessResult;
     * taken from the config in startStream and changed by MSG_ENABLE_FILTER_MANAGER.
     */
    public boolean mEnableFilterManager = true;
    /**
     * Lua renderers for nodes drawn before preprocessing and after composition; addBKNode creates
     * either on demand, and doGameControl can also create the pre one. stopOtherExceptCapture
     * always drops the pre renderer but drops the post one only when asked to release others.
     */
    public IBKLuaRenderLite mPreLuaRenderLite;
    public IBKLuaRenderLite mPostLuaRenderLite;
    /**
     * Second beauty UI that exists only in screen record mode while a preview runs; it renders
     * onto the GameSurfacePreview target and gets the same stickers, touches and commands as
     * mBeautyUIMgr.
     */
    public IBeautyUI mPreviewBeautyUIMgr;
    public DualCameraImageManager mDualCameraImageManager;
    /**
     * Input rate policies in front of dealPreprocess: the drop policy comes from the capture fps
     * callbacks, the fill policy only from screen recording.
     */
    public IFrameRatePolicy mDropFrameRatePolicy;
    public IFrameRatePolicy mFillFrameRatePolicy;
    /**
     * Link stream process created by MSG_LINK_START_PROCESS; it draws overlays in onAfterProcess
     * and receives link results and AI detect changes.
     */
    public ILinkStreamProcess mStreamProcess;
    public IMultiLinkPolicy mMultiLinkPolicy;

    /**
     * Last encode config given to startEncode, reused when a new encode draw data forces the
     * encoder to restart.
     */
    public VideoEncodeConfig mVideoEncodeConfig;
    /**
     * One-shot screenshot request; onMirrorPreview reads the next preview frame into a bitmap of
     * mTakeShotWidth by mTakeShotHeight, cropped by mTakeShotCropRect, then clears the callback.
     */
    public TakeShotCallback mTakeShotCallback;
    public RectF mTakeShotCropRect;
    public int mTakeShotWidth;
    public int mTakeShotHeight;
    public final FpsCounter mBackgroundCaptureLog = new FpsCounter("BackgroundCaptureFps", 10 * 1000L);
    /**
     * False after startStream, true after every startPreview and stopPreview. startPreview
     * restarts the capture only while it is true, so the first preview after a start does not
     * restart the capture startStream just opened.
     */
    public volatile boolean mNeedRestartCamera;
    public final FpsCounter mSoftLinkFps = new FpsCounter("SoftLinkFps", 10 * 1000L);
    public final Object mLinkSoftLock = new Object();
    /**
     * Number of soft link frames posted for drawing but not yet drawn, guarded by mLinkSoftLock;
     * setAnchorLinkSoftData raises it, drawAnchorLinkSoftData lowers it and resetLinkDropFrame
     * zeroes it.
     */
    public int mLinkFrameCount = 0;
    /**
     * Latest link frame and rectangle per anchor id; each anchor keeps one entry that later calls
     * overwrite in place.
     */
    public Map<Long, Frame> mLinkSoftDataMap;
    public Map<Long, RectInfo> mLinkHardDataMap;
    public final Object mAIBeautyLock = new Object();
    /**
     * Latest AI beauty frame, written from other threads under mAIBeautyLock and read on the video
     * thread when drawn.
     */
    public YuvFrame mAIBeautySoftData;
    public BeautyFrameData mAIBeautyHardData;
    /**
     * Armed by startAIBeauty and fired once with the timestamp of the next frame that reaches
     * onMirrorEncode.
     */
    public AIBeautyCallback mAIBeautyCallback;
    /**
     * Stored so that every FilterManager built later in startPreFilter receives it, even when it
     * was set before the stream started.
     */
    public BeautyKitListener mBeautyKitListener;

    /**
     * Pending touch for the pre and post stages, written by the public setters from any thread and
     * consumed on the video thread; the update flag marks an event not yet delivered.
     */
    public volatile TouchEventData mPreTouchData;
    public volatile TouchEventData mPostTouchData;

    /**
     * Set by stopPreview in camera-like modes and cleared by startStream and startPreview; while
     * true, capture frames and virtual 3D updates are ignored.
     */
    public boolean mIsInBackground = false;
    /**
     * Frames dropped so far after a camera start or switch; onPreprocessResult drops frames until
     * it reaches SWITCH_CAMERA_IGNORE_FRAME. The start value 10 drops none, switchCamera resets it
     * to 0 to drop ten, and startCameraCapture sets 5 to drop five.
     */
    public int mIgnoreFrame = 10;

    /**
     * The camera open check runs 3000 ms after a start; failed opens are retried while the fail
     * count is at most CHECK_CAMERA_MAX_COUNT.
     */
    public static final int CHECK_CAMERA_TIME = 3000;
    public static final int CHECK_CAMERA_MAX_COUNT = 3;
    public int mCameraOpenFailCount = 0;
    public long mLastSendDelayInfoTs = 0L;

    public static final int SWITCH_CAMERA_IGNORE_FRAME = 10;

    /**
     * Mix mode from MSG_MULTI_LINK_START_PULL; only the value 1 starts the multi-link policy, and
     * a stop or a new stream resets it to 0.
     */
    public int mLinkMixFlag = 0;


    /**
     * Factory the pipeline uses for every replaceable component. The createVideoCapture codes used
     * here are 0 for the camera (with a camera id, or the id DualCameraCapture for dual mode), 1
     * virtual 2D, 2 virtual 3D, 3 screen record, 4 voice chat, 5 video file and 7 BK 3D; the voice
     * chat capture is cast to BitmapCapture.
     */
    public interface ConstructionProvider {
        IVideoCapture createVideoCapture(int liveMode, String cameraId);

        IVideoEncoder createVideoEncoder(int encodeType);

        IBeautyUI createBeautyUI();

        ISmartAssistantMgr createSmartAssistantMgr();

        // Stream Link.
        ILinkStreamProcess createLinkStreamProcess();

        /**
         * Called with mirror 0 by startPreFilter; a null result makes it build a default config
         * with the default effect off.
         */
        BeautyFilterConfig getBeautyFilterConfig(int mirror);

        IAiDetectManager createAiDetectManager(boolean isOutDoor);

        IAiDetectManager.DetectProvider createDetectProvider();

        IThemeTemplateManager createThemeTemplateManager();

        IBKLuaRenderLite createBKLuaRenderLite();

        IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter();

        IBKRenderWrapper createBKRenderWrapper();

        IEncodeCore createEncodeCore(boolean useSurface, boolean useInput);
    }

    public VideoHandler(Looper looper) {
        super(looper);
    }

    /**
     * Outward callbacks, all invoked on the video thread. mListener is set from the config in
     * startStream and cleared by stopStream only when a release listener is passed.
     */
    public interface Listener {
        void onActionCallback(int result, int action, String msg);

        void onEglContextHandle(long eglContextPro);

        void onEncodeData(EncodeData data);

        void onCaptureError(CaptureError error);

        void onPreviewStopped();

        void onCameraStart(CameraParam param);

        void onFaceResult(STFaceData data);

        void onGestureResult(int gesture);

        void onFaceGestureResult(boolean isFace, int index, int gesture);

        void onCartoonResult(boolean isOpen);

        void onStickerEventCallback(String uniqTag, String stickerPath, int stickerResult, Map<String, String> data);
    }

    /**
     * Both return values are ignored. onMirrorDrawFrame is called on the preview path and
     * onPreviewDrawFrame on the encode path, after the output frame-rate policy.
     */
    public interface DrawFrameListener {
        int onPreviewDrawFrame(int textureId, int width, int height, long timestampNs);

        int onMirrorDrawFrame(int textureId, int width, int height, long timestampNs);
    }

    public interface StreamReleaseListener {
        public void onReleased();
    }

    /**
     * Called on the video thread with the bitmap read from the preview frame; the return value is
     * ignored.
     */
    public interface TakeShotCallback {
        public boolean onTakeShot(Bitmap bitmap);
    }

    /**
     * Receives the frame timestamp converted from nanoseconds to milliseconds by integer division,
     * for example 5,000,123,456 ns gives 5000 ms.
     */
    public interface AIBeautyCallback {
        public void onAIBeautyFrame(long timestampMs);
    }

    public interface VirtualCallback {
    }

    /**
     * Creates the holder on first use. If a DOWN or UP has not been delivered yet the new event is
     * dropped, so a following MOVE cannot overwrite it; otherwise the latest event replaces any
     * pending MOVE. dealPreprocess delivers it once and clears the flag.
     */
    public void setPreTouchEventData(int action, float x, float y, int pointerId) {
        TouchEventData tevData = mPreTouchData;
        if (null == tevData) {
            tevData = new TouchEventData();
            mPreTouchData = tevData;
        } else if (tevData.update && (tevData.action == MotionEvent.ACTION_DOWN || tevData.action == MotionEvent.ACTION_UP)) {
            return;
        }

        tevData.setData(action, x, y, pointerId);
    }

    /**
     * Same rules as the pre setter, but onAfterProcess delivers the event to the post Lua renderer
     * and the link process, and clears it only when one of them exists.
     */
    public void setPostTouchEventData(int action, float x, float y, int pointerId) {
        TouchEventData tevData = mPostTouchData;
        if (null == tevData) {
            tevData = new TouchEventData();
            mPostTouchData = tevData;
        } else if (tevData.update && (tevData.action == MotionEvent.ACTION_DOWN || tevData.action == MotionEvent.ACTION_UP)) {
            return;
        }

        tevData.setData(action, x, y, pointerId);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDrawFrameListener(DrawFrameListener listener) {
        mDrawFrameListener = listener;
    }

    public ProgramDrawer getDrawExt() {
        return mDrawExt;
    }

    /**
     * Keeps nothing; it only reports whether the data would be taken: false in the background, for
     * null data, before a stream has a config, or outside virtual 3D mode.
     */
    public boolean updateVirtual3dSoftData(int width, int height, int format,
                                           int[] planeOffset, int[] planeStride, byte[] data) {
        if (mIsInBackground || data == null) {
            return false;
        }

        PublishConfig videoConfig = mVideoConfig;
        return videoConfig != null && LiveModeUtils.isVirtual3DMode(videoConfig.liveMode);
    }

    /**
     * Same check as the soft variant without the data test; the texture is not stored.
     */
    public boolean updateVirtual3dHardData(int textureId, int frameWidth, int frameHeight,
                                           int drawWidth, int drawHeight) {
        if (mIsInBackground) {
            return false;
        }

        PublishConfig videoConfig = mVideoConfig;
        return videoConfig != null && LiveModeUtils.isVirtual3DMode(videoConfig.liveMode);
    }

    /**
     * Segmentation frames are drawn by the link process with the shared drawers; the result is
     * false whether or not a process exists.
     */
    @Override
    public boolean processBySegMode(FrameData frame, DrawData drawData) {
        if (null != mStreamProcess) {
            mStreamProcess.processFrame(mDrawExt, mDraw2d, frame, drawData);
        }

        return false;
    }

    /**
     * Can be called from another thread. Under mLinkSoftLock it keeps one reused Frame per anchor,
     * passes the result to the link process and counts it as pending; the draw happens later on
     * the video thread through MSG_DRAW_ANCHOR_LINK_SOFT_DATA.
     */
    public void setAnchorLinkSoftData(long anchorId, int width, int height, int angle,
                                      int[] lineSize, int[] planeOffset, byte[] data, String msg) {
        if (null == data) {
            return;
        }

        synchronized (mLinkSoftLock) {
            // The count rises while it is 200 or less, so it reaches 201 undrawn frames; the next
            // call returns without storing or posting until a draw brings it back to 200 or a
            // reset zeroes it.
            if (mLinkFrameCount > 200) {
                LogHelper2.infoFormat(TAG, "mLinkFrameCount > 200 so drop it, mLinkFrameCount=%d",
                        mLinkFrameCount);
                return;
            }

            ++mLinkFrameCount;

            if (null == mLinkSoftDataMap) {
                mLinkSoftDataMap = new HashMap<>();
            }

            Frame frame = mLinkSoftDataMap.get(anchorId);
            if (null == frame) {
                frame = new Frame(data, width, height, angle, lineSize, planeOffset, msg);
                mLinkSoftDataMap.put(anchorId, frame);
            } else {
                frame.setFrame(data, width, height, angle, lineSize, planeOffset, msg);
            }

            if (mStreamProcess != null) {
                mStreamProcess.onSegmentResult(anchorId, width, height, angle, lineSize, planeOffset, data, msg);
            }
        }
        // Posted after the lock is released; each posted message lowers the pending count once
        // when drawn.
        sendEmptyMessage(MSG_DRAW_ANCHOR_LINK_SOFT_DATA);
    }

    /**
     * Keeps only the latest frame in one reused object, so several posts before a draw all draw
     * the newest data.
     */
    public void setAIBeautySoftData(int width, int height, int stride, int[] planeOffset,
                                    int[] planeStride, byte[] data) {
        if (null == data) {
            return;
        }

        synchronized (mAIBeautyLock) {
            if (null == mAIBeautySoftData) {
                mAIBeautySoftData = new YuvFrame(data, width, height, stride, planeOffset, planeStride);
            } else {
                mAIBeautySoftData.setFrame(data, width, height, stride, planeOffset, planeStride);
            }
        }

        sendEmptyMessage(MSG_DRAW_AI_BEAUTY_SOFT_DATA);
    }

    /**
     * An x of -1 means no result and is ignored. The rectangle is stored per anchor, forwarded to
     * the link process and drawn at once on the calling thread instead of through a message.
     */
    public void setAnchorLinkHardData(long anchorId, int x, int y, int width, int height,
                                      int angle, String msg) {
        if (-1 == x) {
            return;
        }

        if (null == mLinkHardDataMap) {
            mLinkHardDataMap = new HashMap<>();
        }

        RectInfo rect = mLinkHardDataMap.get(anchorId);
        if (null == rect) {
            rect = new RectInfo(x, y, width, height, angle, msg);
            mLinkHardDataMap.put(anchorId, rect);
        } else {
            rect.assign(x, y, width, height, angle, msg);
        }

        if (mStreamProcess != null) {
            mStreamProcess.onDetectResult(anchorId, x, y, width, height, angle, msg);
        }
        drawAnchorLinkHardData();
    }

    /**
     * A texture id of -1 is ignored; otherwise the single stored texture description is updated
     * and drawn at once.
     */
    public void setAIBeautyHardData(int textureId, int frameWidth, int frameHeight,
                                    int drawWidth, int drawHeight) {
        if (-1 == textureId) {
            return;
        }

        if (null == mAIBeautyHardData) {
            mAIBeautyHardData = new BeautyFrameData(textureId, frameWidth, frameHeight, drawWidth, drawHeight);
        } else {
            mAIBeautyHardData.setData(textureId, frameWidth, frameHeight, drawWidth, drawHeight);
        }
        drawAIBeautyHardData();
    }

    /**
     * Forwarded only while MSG_MULTI_LINK_START_PULL with mix flag 1 has a policy running;
     * otherwise the frame is dropped.
     */
    public void setMultiLinkPullData(FrameData dataFrame) {
        if (mMultiLinkPolicy != null) {
            mMultiLinkPolicy.processFrame(dataFrame);
        }
    }

    /**
     * Keeps at most one pending check by removing earlier ones first, and schedules nothing for
     * non-camera captures.
     */
    private void checkCamera() {
        removeMessages(MSG_CHECK_CAMERA);
        if (!(mCapture instanceof ICameraCapture)) {
            return;
        }
        sendMessageDelayed(Message.obtain(this, MSG_CHECK_CAMERA), CHECK_CAMERA_TIME);
    }

    /**
     * Retries failed camera opens: each failed check raises the count, restarts the camera and
     * schedules another check. From a count of 0 it restarts at counts 0, 1, 2 and 3, so four
     * restarts at about 3, 6, 9 and 12 s, and the fifth failing check, near 15 s, only logs.
     */
    private void checkCameraImpl() {
        LogHelper2.info(TAG, "checkCameraImpl failCount=" + mCameraOpenFailCount);
        if (null == mCapture) {
            return;
        }
        if (!(mCapture instanceof ICameraCapture)) {
            return;
        }
        boolean isOpenFailed = ((ICameraCapture) mCapture).isCameraOpenFailed();
        if (isOpenFailed) {
            if (mCameraOpenFailCount > CHECK_CAMERA_MAX_COUNT) {
                LogHelper2.info(TAG, "checkCameraImpl failed");
            } else {
                mCameraOpenFailCount++;
                ((ICameraCapture) mCapture).restartCamera();
                checkCamera();
            }
        } else {
            LogHelper2.info(TAG, "checkCameraImpl ok");
        }
    }

    /**
     * The filter manager answers when present; otherwise only voice chat mode answers, through a
     * pre Lua renderer created on demand with flag 2 and the output size. Any other case returns
     * null. It reads mVideoConfig, so a stream must be started.
     */
    public GameControlData doGameControl(GameControlData data) {
        if (null != mFilterManager) {
            return mFilterManager.dealGameControl(data);
        }

        if (LiveModeUtils.isVoiceChatMode(mVideoConfig.liveMode)) {
            if (null != mConstructionProvider) {
                if (null == mPreLuaRenderLite) {
                    mPreLuaRenderLite = mConstructionProvider.createBKLuaRenderLite();
                    PublishConfig config = mVideoConfig;
                    mPreLuaRenderLite.init(2, config.width, config.height);
                    mPreLuaRenderLite.setListener(this);
                }
                return mPreLuaRenderLite.doGameControl(data);
            }
        }
        return null;
    }

    /**
     * Runs on this handler's looper and dispatches each code to one method. Multi-argument codes
     * carry an Object[] whose element order must match the casts here; a wrong type fails with
     * ClassCastException on the video thread.
     */
    @Override
    public void handleMessage(Message msg) {
        Object obj = msg.obj;
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        switch (msg.what) {
            case MSG_SET_CONSTRUCTION_PROVIDER: {
                setConstructionProvider((ConstructionProvider) obj);
                break;
            }

            case MSG_START_STREAM: {
                startStream((PublishConfig) obj);
                break;
            }

            // Ends the looper without tearing down the pipeline; MSG_DO_STOP_STREAM does the
            // teardown, so it needs to be handled before this code. Messages still queued after
            // the quit are not delivered.
            case MSG_STOP_STREAM: {
                mConstructionProvider = null;
                mBeautyKitListener = null;
                Looper.myLooper().quit();
                LogHelper2.info(TAG, "VideoHandler quit looper.");
                break;
            }

            // Passes releaseOthers true, so the post Lua renderer is released too, and no release
            // listener, so mListener stays set.
            case MSG_DO_STOP_STREAM: {
                stopStream(null, true);
                break;
            }

            case MSG_START_PREVIEW: {
                startPreview((Surface) obj);
                break;
            }

            // arg1 and arg2 carry width and height, and obj a Boolean that also records them as
            // the pro preview size.
            case MSG_UPDATE_PREVIEW_SIZE: {
                updatePreviewSize(arg1, arg2, (Boolean) obj);
                break;
            }

            case MSG_STOP_PREVIEW: {
                stopPreview();
                break;
            }

            case MSG_START_ENCODE: {
                startEncode((VideoEncodeConfig) msg.obj);
                break;
            }

            case MSG_STOP_ENCODE: {
                stopEncode();
                break;
            }

            case MSG_SWITCH_LIVE_MODE: {
                switchLiveMode((Integer) obj);
                break;
            }

            case MSG_SET_DRAWFRAME_LISTENER: {
                setDrawFrameListener((DrawFrameListener) obj);
                break;
            }

            // Array order: width, height, crop rectangle, callback.
            case MSG_TAKE_SHOT: {
                Object[] objs = (Object[]) obj;
                takeShot((Integer) objs[0], (Integer) objs[1], (RectF) objs[2], (TakeShotCallback) objs[3]);
                break;
            }

            case MSG_SWITCH_RESOLUTION: {
                switchResolution((PublishConfig) obj);
                break;
            }


            case MSG_UPDATE_DISPLAY_ORIENTATION: {
                updateDisplayOrientation(arg1);
                break;
            }

            case MSG_SWITCH_CAMERA: {
                switchCamera();
                break;
            }

            case MSG_SET_ZOOM: {
                setZoom((Float) obj);
                break;
            }

            case MSG_SET_FLASH: {
                setFlash((Boolean) obj);
                break;
            }

            case MSG_CHECK_CAMERA: {
                checkCameraImpl();
                break;
            }

            case MSG_SET_EXPOSURE_COMPENSATION: {
                setExposureCompensation((Integer) obj);
                break;
            }

            case MSG_QUERY_CAMERA_PARAMS: {
                queryCameraParams((CameraParamListener) obj);
                break;
            }

            case MSG_SET_CAMERA_PARAMS: {
                setCameraParams((Map<CameraParam.SetType, String>) obj);
                break;
            }

            case MSG_SWITCH_DUAL_CAMERA: {
                switchDualCamera((Boolean) obj);
                break;
            }

            case MSG_SET_DUAL_CAMERA_RECTF: {
                setDualCameraRectF((RectF) obj);
                break;
            }
            case MSG_SWITCH_PIC_LIVE_BG: {
                switchPictureLiveBackground((String) obj);
                break;
            }
            case MSG_STOP_BITMAP_CAPTURE: {
                stopBitmapCapture();
                break;
            }

            case MSG_UPDATE_MIRROR: {
                updateMirror((Integer) obj);
                break;
            }

            case MSG_CHANGE_SHOW_BITMAP: {
                changeShowBitmap((Bitmap) obj);
                break;
            }

            case MSG_UPDATE_DRAW_DATA: {
                Object[] objs = (Object[]) obj;
                updateDrawData((DrawData) objs[0], (DrawData) objs[1]);
                break;
            }

            case MSG_SET_RENDER_BG: {
                Object[] objs = (Object[]) obj;
                setRenderBg((String) objs[0], (Bitmap) objs[1]);
                break;
            }

            case MSG_SET_PREVIEW_ALPAH: {
                float alpha = (Float) obj;
                setPreviewAlpha(alpha);
                break;
            }

            case MSG_SWITCH_IMAGE_COLLECT: {
                Boolean isChecked = (Boolean) obj;
                switchImageCollect(isChecked);
                break;
            }

            case MSG_SWITCH_AI_DETECT: {
                AiDetectConfig detectConfig = (AiDetectConfig) obj;
                switchAiDetect(detectConfig);
                break;
            }

            case MSG_ENABLE_FILTER_MANAGER: {
                enableFilterManager((Boolean) obj);
                break;
            }

            case MSG_SET_BEAUTY_MAKRUP_EFFECT: {
                setBeautyMakeupEffect(msg);
                break;
            }

            case MSG_UPDATE_THEME_TEMPLATE: {
               updateThemeTemplate(obj);
               break;
            }

            case MSG_SET_AI_GESTURE: {
                setAiGesture(msg);
                break;
            }

            case MSG_DRAW_ANCHOR_LINK_SOFT_DATA: {
                drawAnchorLinkSoftData();
                break;
            }

            case MSG_DRAW_ANCHOR_LINK_HARD_DATA: {
                drawAnchorLinkHardData();
                break;
            }

            case MSG_RESET_LINK_DROP_FRAME: {
                resetLinkDropFrame();
                break;
            }

            case MSG_ADJUST_BITRATE: {
                adjustBitRate((Integer) obj);
                break;
            }

            case MSG_REQUIRE_AN_VIDEO_I_FRAME: {
                requireAnVideoIFrame();
                break;
            }

            case MSG_ADJUST_FRAME_RATE: {
                adjustFrameRate(arg1);
                break;
            }

            case MSG_SWITCH_BEAUTY: {
                switchBeauty((Boolean) obj);
                break;
            }

            case MSG_SWITCH_BEAUTY_VERSION: {
                switchBeautyVersion((Boolean)obj);
                break;
            }

            case MSG_SWITCH_FACE_DEFORM: {
                switchFaceDeform((Boolean) obj);
                break;
            }

            case MSG_SET_BEAUTY_LISTENER: {
                setBeautyKitListener((BeautyKitListener) obj);
                break;
            }

            case MSG_SET_FACIAL_ALGORITHM: {
                setFacialAlgorithm((Integer) obj);
                break;
            }

            case MSG_SET_THIN_FACE_AND_UPDATE_BEAUTY: {
                setThinFaceAlgorithmAndUpdate(msg);
                break;
            }

            case MSG_SET_THIN_FACE_ALGORITHM: {
                setBeautyThinFaceAlgorithm(msg);
                break;
            }

            case MSG_SET_BEAUTY_VALUE_MAP: {
                setBeautyValueMap((Map<BeautyKey, Float>) obj);
                break;
            }

            case MSG_SET_SINGLE_BEAUTY_VALUE: {
                setSingleBeautyValue(msg);
                break;
            }

            case MSG_SET_BEAUTY_MAKRUP_VALUE_MAP: {
                setBeautyMakeupValueMap((Map<Integer, Float>) obj);
                break;
            }

            case MSG_CHANGE_USER_BITMAP: {
                final Object[] objs = (Object[]) obj;
                changeUserBitmap((Long) objs[0], (Bitmap) objs[1]);
                break;
            }

            case MSG_DRAW_AI_BEAUTY_SOFT_DATA: {
                drawAIBeautySoftData();
                break;
            }

            case MSG_DRAW_AI_BEAUTY_HARD_DATA: {
                drawAIBeautyHardData();
                break;
            }

            case MSG_CLEAR_AI_BEAUTY_DATA: {
                clearAIBeautyData();
                break;
            }

            case MSG_START_AI_BEAUTY: {
                startAIBeauty((AIBeautyCallback) obj);
                break;
            }

            case MSG_UPDATE_SELF_COVER: {
                final Object[] objs = (Object[]) obj;
                updateSelfCover((Integer) objs[0], (CanvasDrawerData) objs[1]);
                break;
            }

            case MSG_ADD_BK_NODE: {
                final Object[] objs = (Object[]) obj;
                addBKNode((BKNodeConfig) objs[0], (BkLuaCallback) objs[1]);
                break;
            }

            case MSG_REMOVE_BK_NODE: {
                final String nodeId = (String) obj;
                removeBKNode(nodeId);
                break;
            }

            case MSG_UPDATE_BK_NODE: {
                updateBKNode((BKNodeConfig) obj);
                break;
            }

            case MSG_SWITCH_FILTER: {
                Object[] objs = (Object[]) obj;
                switchFilter((Boolean) objs[0], (Boolean) objs[1]);
                break;
            }

            case MSG_SET_SINGLE_FILTER_VALUE: {
                setSingleFilterValue(msg);
                break;
            }

            case MSG_SET_CURRENT_FILTER_VALUE: {
                setCurrentFilterValue(msg);
                break;
            }

            case MSG_SET_AI_WIDGET: {
                Object[] objs = (Object[]) obj;
                setAiWidget((String) objs[0], (Float) objs[1], (Float) objs[2], (Boolean) objs[3], (Integer) objs[4]);
                break;
            }

            case MSG_SET_AI_FACEU_EFFECT: {
                Object[] objs = (Object[]) obj;
                setAiFaceUEffect((String) objs[0], (Integer) objs[1]);
                break;
            }

            case MSG_MULTI_LINK_START_PULL: {
                multiLinkStartPull(arg1);
                break;
            }

            case MSG_MULTI_LINK_STOP_PULL: {
                multiLinkStopPull();
                break;
            }

            case MSG_LINK_START_PROCESS: {
                Object[] objs = (Object[]) obj;
                startLinkProcess((String) objs[0], (Integer) objs[1], (Boolean) objs[2],
                        (Boolean) objs[3], (Map<String, Object>) objs[4], (BkLuaCallback) objs[5]);
                break;
            }

            case MSG_LINK_STOP_PROCESS: {
                stopLinkProcess();
                break;
            }

            case MSG_LINK_PUSH_COMMAND: {
                Object[] objs = (Object[]) obj;
                pushCommand((String) objs[0], (String) objs[1]);
                break;
            }

            case MSG_SET_ENABLE_SEG: {
                Object[] objs = (Object[]) obj;
                setEnableSeg((Boolean) objs[0], (Boolean) objs[1]);
                break;
            }

            case MSG_DO_AI_GAME_CONTROL: {
                final GameControlData data = (GameControlData) obj;
                doGameControl(data);
                break;
            }

            case MSG_SET_EXTRA_AI_WIDGET: {
                Object[] objs = (Object[]) obj;
                setExtraAIWidget((String) objs[0], (Integer) objs[1]);
                break;
            }

            case MSG_SET_AI_MUSIC_EFFECT: {
                setAiMusicEffect((String) obj);
                break;
            }

            case MSG_DO_AI_GAME_TOUCH: {
                final Object[] objs = (Object[]) obj;
                doPreAiGameTouch((Integer) objs[0], (Float) objs[1], (Float) objs[2], (Integer) objs[3]);
                break;
            }

            case MSG_INIT_CARTOON_DETECT: {
                final Object[] objs = (Object[]) obj;
                initCartoonDetect((Context) objs[0], (IAiDetectManager.DetectProvider) objs[1], (Integer) objs[2], (String) objs[3]);
                break;
            }

            case MSG_RELEASE_CARTOON_DETECT: {
                releaseCartoonDetect();
                break;
            }

            case MSG_SET_BEAUTY_LOG_LEVEL: {
                setBeautyLogLevel((Integer) obj);
                break;
            }

            case MSG_SET_SMARTASSISTANT_ANIMATION: {
                final Object[] objs = (Object[]) obj;
                setSmartAssistantAnimation((Integer) objs[0], (String) objs[1]);
                break;
            }

            case MSG_SET_SMARTASSISTANT_ENABLE: {
                setSmartAssistantEnable((Boolean) obj);
                break;
            }
            case MSG_UPDATE_SMARTASSISTANT: {
                final Object[] objs = (Object[]) obj;
                updateSmartAssistant((Integer) objs[0], (SmartAssistantDrawData) objs[1]);
                break;
            }
            case MSG_SET_AI_SET_TEXT_STICKER: {
                final Object[] objs = (Object[]) obj;
                setTextSticker((String) objs[0], (String) objs[1], (Integer) objs[2]);
                break;
            }

            // The map element may be null; loadSticker then creates a map only for the preview
            // beauty UI.
            case MSG_LOAD_STICKER: {
                final Object[] objs = (Object[]) obj;
                if (objs[1] != null) {
                    loadSticker((String) objs[0], (Map<String, Object>) objs[1]);
                } else {
                    loadSticker((String) objs[0], null);
                }
                break;
            }

            case MSG_REMOVE_STICKER: {
                final String nodeId = (String) obj;
                removeSticker(nodeId);
                break;
            }

            case MSG_UPDATE_STICKER: {
                final Object[] objs = (Object[]) obj;
                updateSticker((String) objs[0], (Map<String, Object>) objs[1]);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Only mix flag 1 creates and starts the policy; any other value is stored but leaves a policy
     * from an earlier start running.
     */
    private void multiLinkStartPull(int mixFlag) {
        mLinkMixFlag = mixFlag;
        if (mixFlag == 1) {
            if (mMultiLinkPolicy == null) {
                mMultiLinkPolicy = new MultiLinkPolicyImpl();
            }
            mMultiLinkPolicy.start();
        }
    }

    /**
     * Stops and discards the policy so later pull frames are ignored.
     */
    private void multiLinkStopPull() {
        mLinkMixFlag = 0;
        if (mMultiLinkPolicy != null) {
            mMultiLinkPolicy.stop();
            mMultiLinkPolicy = null;
        }
    }

    private void setConstructionProvider(ConstructionProvider provider) {
        mConstructionProvider = provider;
    }

    /**
     * Builds the pipeline in a fixed order: store the config and listener, make the 1x1 offscreen
     * surface current, build the drawers, then start the mode's capture and stages, which take
     * those drawers. GL programs need a current context, so the drawers cannot move above
     * switchToSurface. Each step is reported to the tracker.
     */
    private void startStream(PublishConfig videoConfig) {
        LogHelper2.info(TAG, "startStream " + videoConfig);
        TrackerHub.getInstance().captureConfigInit(true, 0, "");

        // Reset so the first startPreview reuses the capture this method starts instead of
        // restarting it.
        mNeedRestartCamera = false;
        if (null == videoConfig) {
            LogHelper2.error(TAG, "startStream, videoConfig == null");
            TrackerHub.getInstance().captureConfigInit(true, -1, "VideoConfig为空");
            return;
        }

        // stopStream keeps mEglCore, so this branch runs on every start after a stop, not only
        // when a stream is still up; stopStream checks each field for null and so copes with an
        // already stopped stream.
        if (mEglCore != null) {
            LogHelper2.info(TAG, "bug startStream mEglCore != null should stop stream first");
            TrackerHub.getInstance().captureConfigInit(true, 1, "停止上次采集");
            stopStream(null, videoConfig.releaseOthers);
        }

        mEnableFilterManager = videoConfig.enableFilterManager;
        LogHelper2.info(TAG, "startStream, enableFilterManager=" + mEnableFilterManager);
        mVideoConfig = videoConfig;
        // A new stream starts without multi-link mixing and in the foreground.
        mLinkMixFlag = 0;
        mIsInBackground = false;

        setListener(videoConfig.listener);

        TrackerHub.getInstance().captureConfigInit(true, 2, "egl环境创建");
        if (mEglCore == null) {
            mEglCore = new EglCore2(null, 1, "VideoHandler");
        }

        // A new offscreen surface is made on every start because stopStream released the last one.
        mEglSurface = mEglCore.createOffscreenSurface(1, 1);
        switchToSurface();

        mDrawExt = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mDraw2d = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        startLiveModeCapture();

        // EGLContext.getNativeHandle needs API 21; on older devices the listener never receives
        // the context handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mListener != null) {
                mListener.onEglContextHandle(mEglCore.getEglContext().getNativeHandle());
            }
        }
    }

    /**
     * Tears down in the order draw data, bitmap source, encoder, preview, capture, processing
     * stages, stats, drawers, then the offscreen surface, and keeps the EGL core for the next
     * start. mListener is cleared only when a release listener is passed, after calling it; the
     * draw frame listener is always cleared.
     */
    public void stopStream(StreamReleaseListener listener, boolean releaseOthers) {
        LogHelper2.info(TAG, "stopStream start");
        if (mVideoConfig != null && mVideoConfig.drawData != null) {
            mVideoConfig.drawData.releaseAll();
        }

        stopBitmapEncodeCapture();

        if (mVideoEncoder != null) {
            mVideoEncoder.stop();
            mVideoEncoder = null;
        }

        if (mPreview != null) {
            mPreview.release();
            mPreview = null;
        }

        stopCapture();
        stopOtherExceptCapture(releaseOthers);
        TrackerHub.getInstance().getStats().reset();

        if (mDrawExt != null) {
            mDrawExt.release(false);
            mDrawExt = null;
        }

        if (mDraw2d != null) {
            mDraw2d.release(false);
            mDraw2d = null;
        }

        // Nothing is made current first, so the surface being destroyed is not bound to the
        // context.
        if (mEglCore != null && mEglSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEglSurface);
            mEglSurface = null;
            LogHelper2.info(TAG, "mEglSurface make nothing");
        }

        LogHelper2.info(TAG, "stopStream end");

        if (listener != null) {
            listener.onReleased();
            mListener = null;
        }
        mDrawFrameListener = null;

        // The config goes last; from here until the next startStream mVideoConfig is null.
        if (mVideoConfig != null) {
            mVideoConfig.release();
            mVideoConfig = null;
        }
    }

    /**
     * Frees the EGL core that stopStream keeps; call it after stopStream, and a later startStream
     * then creates a new core.
     */
    public void release() {
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Rebinds the offscreen surface after the preview or encoder drew into its own surface, so
     * later GL calls on this thread have a current surface. An exception is printed and swallowed,
     * leaving whatever surface was current.
     */
    private void switchToSurface() {
        EglCore2 eglCore = mEglCore;
        if (eglCore != null) {
            EGLSurface eglSurface = mEglSurface;
            if (eglSurface != null) {
                try {
                    eglCore.makeCurrent(eglSurface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used for live mode switches: it stops the capture and its stages but keeps the preview,
     * encoder, drawers and EGL state. It reads mVideoConfig, so a stream must be running.
     */
    private void stopLiveModeCapture() {
        stopCapture();
        stopOtherExceptCapture(mVideoConfig.releaseOthers);
    }

    /**
     * Releases every stage built next to the capture. releaseBackground only decides whether the
     * post Lua renderer survives; the mirror manager and output policy lose their listeners before
     * release so no late frame calls back into this handler.
     */
    private void stopOtherExceptCapture(boolean releaseBackground) {
        LogHelper2.info(TAG, "stopOtherExceptCapture start");

        if (mFilterManager != null) {
            mFilterManager.release();
            mFilterManager = null;
        }
        if (mPreLuaRenderLite != null) {
            mPreLuaRenderLite.release();
            mPreLuaRenderLite = null;
        }

        if (releaseBackground) {
            if (mPostLuaRenderLite != null) {
                mPostLuaRenderLite.release();
                mPostLuaRenderLite = null;
            }
        }

        if (mMirrorManager != null) {
            mMirrorManager.setListener(null);
            mMirrorManager.release();
            mMirrorManager = null;
        }

        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.releaseAll();
            mSelfCoverMgr = null;
        }

        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.release();
            mThemeTemplateManager = null;
        }

        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.setListener(null);
            mFrameRatePolicy.stop();
            mFrameRatePolicy = null;
            L.info(TAG, "mFrameRatePolicy set null");
        }

        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.release();
            mBeautyUIMgr = null;
        }

        if (mSmartAssistantMgr != null) {
            mSmartAssistantMgr.release();
            mSmartAssistantMgr = null;
        }

        stopLinkProcess();
        stopDualCameraImageManager();
        stopDropFrameRatePolicy();
        stopFillFrameRatePolicy();

        LogHelper2.info(TAG, "stopOtherExceptCapture end");
    }

    @Override
    public void onCaptureError(CaptureError error) {
        if (mListener != null) {
            mListener.onCaptureError(error);
        }
    }

    /**
     * Called by the capture, possibly off this thread, so the policy change is posted to the video
     * thread. The old drop policy is always removed, and a new one starts only when the capture
     * runs faster than the configured rate and enableFpsDrop is set, for example a capture at 30
     * fps with a config of 15.
     */
    @Override
    public void onCaptureFps(final int fps) {
        LogHelper2.infoFormat(TAG, "onCaptureFps, fps=%d", fps);
        TrackerHub.getInstance().getStats().setTargetFps(fps);
        this.post(new Runnable() {
            @Override
            public void run() {
                stopDropFrameRatePolicy();
                PublishConfig videoConfig = mVideoConfig;
                if (videoConfig != null && videoConfig.frameRate < fps && videoConfig.enableFpsDrop) {
                    startDropFrameRatePolicy(fps);
                }
            }
        });
    }

    /**
     * Unlike onCaptureFps, this starts the drop policy when the rate is at or below the configured
     * one and does not look at enableFpsDrop; it needs a started stream.
     */
    public void onAdjustFps(int fps) {
        if (fps <= mVideoConfig.frameRate) {
            startDropFrameRatePolicy(fps);
        }
    }

    @Override
    public void onCartoonResult(boolean isOpen) {
        if (mListener != null) {
            mListener.onCartoonResult(isOpen);
        }
    }

    /**
     * Entry point of every capture frame. Frames are dropped in the background or when delivered
     * on another thread. The first real frame stops the bitmap fill source. A frame then goes to
     * the drop policy if one exists and the frame is not dual camera, else to the fill policy,
     * else straight to dealPreprocess; both policies also end in dealPreprocess.
     */
    @Override
    public void onCaptureResult(FrameData data) {
        TrackerHub.getInstance().finishAudioCapture();

        if (mIsInBackground) {
            return;
        }

        if (!isVideoThread()) {
            Log.e(TAG, "onCaptureResult, is not video thread.");
            return;
        }

        if (mBitmapEncodeCapture != null) {
            stopBitmapEncodeCapture();
        }

        boolean isCamera = mCapture instanceof ICameraCapture;
        TrackerHub.getInstance().getStats().onCaptureFrame(isCamera);
        // True for every frame outside dual camera mode, so dual camera frames skip the drop
        // policy.
        boolean isBitmapCapture = !data.isDualCameraMode;

        if (mMultiLinkPolicy != null) {
            mMultiLinkPolicy.processResult(data);
        }

        if (mDropFrameRatePolicy != null && isBitmapCapture) {
            //有设置允许丢帧的阈值才丢帧，否则直接到采集的下一步处理
            mDropFrameRatePolicy.processFrame(data);
        } else if (mFillFrameRatePolicy != null) {
            mFillFrameRatePolicy.processFrame(data);
        } else {
            dealPreprocess(data);
        }
    }

    /**
     * Delivers at most one pending pre touch per frame, then picks the preprocessing path: the
     * filter manager when present and enabled, else the pre Lua renderer, else the frame goes
     * straight to onPreprocessResult. Frames handed to the filter manager or the renderer are not
     * passed on from here.
     */
    private void dealPreprocess(FrameData data) {
        TouchEventData tevData = mPreTouchData;
        if (tevData != null && tevData.update) {
            tevData.update = false;
            doPreAiGameTouch(tevData.action, tevData.percentX, tevData.percentY, tevData.pointerId);
        }

        if (mFilterManager != null && mEnableFilterManager) {
            // The pre Lua background map is prepared before the filter manager draws the frame.
            if (mPreLuaRenderLite != null) {
                mPreLuaRenderLite.mapBkDraw();
            }
            if (!data.isDualCameraMode) {
                mFilterManager.processFrame(data);
                return;
            }
            // In dual camera mode only the frame of the current camera face goes through the filter.
            boolean isFirstFace = mVideoConfig.cameraFaceType == 0;
            // With cameraFaceType 0 the main frame is filtered and the extra one passed through;
            // with any other value the extra frame is filtered and the main one passed through.
            if (!data.isExtra && isFirstFace) {
                mFilterManager.processFrame(data);
            } else if (data.isExtra && !isFirstFace) {
                mFilterManager.processFrame(data);
            } else {
                onPreprocessResult(data);
            }
        } else {
            // Without an active filter manager the pre Lua renderer draws the frame with the 2D
            // drawer.
            if (mPreLuaRenderLite != null) {
                mPreLuaRenderLite.draw(mDraw2d, data);
            } else {
                onPreprocessResult(data);
            }
        }
    }

    @Override
    public void onFaceGestureResult(boolean hasFace, int gestureId, int rotationAngle) {
        if (mListener != null) {
            mListener.onFaceGestureResult(hasFace, gestureId, rotationAngle);
        }
    }

    @Override
    public void onGestureResult(int type) {
        if (mListener != null) {
            mListener.onGestureResult(type);
        }
    }

    @Override
    public void onFaceResult(STFaceData data) {
        if (mListener != null) {
            mListener.onFaceResult(data);
        }
    }

    /**
     * Drops startup frames only when the filter manager is active and the config asks for it;
     * other frames go to the dual camera manager if one runs, else straight to onDualCameraResult.
     */
    @Override
    public void onPreprocessResult(final FrameData frame) {
        if (mFilterManager != null && mEnableFilterManager) {
            PublishConfig videoConfig = mVideoConfig;
            if (videoConfig != null && videoConfig.skipFirstFrames) {
                // mIgnoreFrame counts up to 10: after switchCamera sets it to 0, frames 1 to 10
                // are dropped and the eleventh goes on; after startCameraCapture sets 5, five are
                // dropped.
                if (mIgnoreFrame < SWITCH_CAMERA_IGNORE_FRAME) {
                    mIgnoreFrame++;
                    return;
                }
            }
        }

        if (mDualCameraImageManager != null) {
            mDualCameraImageManager.processFrame(frame);
        } else {
            onDualCameraResult(frame);
        }
    }

    /**
     * Rendered frames from the listener re-enter the same path as unfiltered frames, including the
     * startup frame skip.
     */
    @Override
    public void onRenderResult(FrameData frame) {
        onPreprocessResult(frame);
    }

    /**
     * Preview branch of the mirror output. In screen record mode the smart assistant items are
     * pushed to the game preview before it draws. After drawing, the offscreen surface is rebound
     * because the preview drew to its window surface. A pending screenshot is served from this
     * frame once and then cleared.
     */
    @Override
    public void onMirrorPreview(FrameData frame) {
        if (mPreview != null) {
            if (mPreview instanceof GameSurfacePreview) {
                ISmartAssistantMgr smartAssistantMgr = mSmartAssistantMgr;
                if (smartAssistantMgr != null) {
                    ((GameSurfacePreview) mPreview).updateDrawItem(smartAssistantMgr.getDrawItemData());
                }
            }
            mPreview.onFrame(frame);
            switchToSurface();
        }

        if (mDrawFrameListener != null) {
            mDrawFrameListener.onMirrorDrawFrame(frame.textureId, frame.width, frame.height, frame.timestamp);
        }

        TakeShotCallback cb = mTakeShotCallback;
        if (null != cb) {
            // Reads the frame texture with the 2D drawer at the requested size and crop.
            Bitmap bitmap = GlTextureUtil.textureToBitmap(mDraw2d, frame.textureId,
                    mTakeShotWidth, mTakeShotHeight, frame.width, frame.height, mTakeShotCropRect);

            cb.onTakeShot(bitmap);
            mTakeShotCallback = null;
        }
    }

    /**
     * Encode branch of the mirror output. A pending AI beauty callback fires once with the
     * timestamp in milliseconds. The reported cost is now minus the frame timestamp in whole
     * milliseconds, which assumes nanoTime-based stamps: a frame stamped 40,500,000 ns earlier
     * reports 40.
     */
    @Override
    public void onMirrorEncode(final FrameData frame) {
        AIBeautyCallback cb = mAIBeautyCallback;
        if (cb != null) {
            cb.onAIBeautyFrame(frame.timestamp / (1000 * 1000));
            mAIBeautyCallback = null;
        }
        long delay = (System.nanoTime() - frame.timestamp) / (1000 * 1000);
        TrackerHub.getInstance().reportCostTime(delay);

        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.processFrame(frame);
        } else {
            onFrameRatePolicyResult(frame);
        }
    }

    /**
     * Last stage before the encoder: stamps the end time, counts the frame, lets the encoder draw
     * it and rebinds the offscreen surface, then calls the preview draw listener.
     */
    @Override
    public void onFrameRatePolicyResult(final FrameData frame) {
        FrameTimestamps ts = frame.videoCollect;
        if (ts != null) {
            ts.maxTime = SystemClock.uptimeMillis();
        }

        TrackerHub.getInstance().getStats().recordValue("preEncodeFps", 1L);

        if (mVideoEncoder != null) {
            mVideoEncoder.drainData(frame);
            switchToSurface();
        }

        if (mDrawFrameListener != null) {
            mDrawFrameListener.onPreviewDrawFrame(frame.textureId, frame.width, frame.height, frame.timestamp);
        }
    }

    /**
     * Returns -1 when there is no smart assistant manager.
     */
    @Override
    public int onDrawSmartAssistant(ProgramDrawer draw2d, int textureId) {
        int textureId2d = -1;
        if (mSmartAssistantMgr != null) {
            textureId2d = mSmartAssistantMgr.onDraw(draw2d, textureId, false);
        }
        return textureId2d;
    }

    /**
     * Returns the main beauty UI output, -1 if none. The preview beauty UI, present only in screen
     * record mode, renders separately and its texture becomes the game preview's target; for other
     * preview types it is not rendered here.
     */
    @Override
    public int onDrawBeautyUI(final int textureId) {

        int id2d = -1;
        if (mBeautyUIMgr != null) {
            id2d = mBeautyUIMgr.requestRender(textureId);
        }

        if (mPreviewBeautyUIMgr != null) {
            if (mPreview instanceof GameSurfacePreview) {
                final int tarTextureId = mPreviewBeautyUIMgr.requestRender(textureId);
                ((GameSurfacePreview) mPreview).setTargetTextureId(tarTextureId);
            }
        }

        return id2d;
    }

    /**
     * True only when a theme template manager exists and reports a template for this texture.
     */
    @Override
    public boolean onDrawEncode(int textureId) {
        IThemeTemplateManager templateManager = mThemeTemplateManager;
        if (templateManager != null) {
            return templateManager.hasTemplate(textureId);
        }
        return false;
    }

    /**
     * Lets the encoder build its core through the provider; null once the provider is gone.
     */
    @Override
    public IEncodeCore onCreateEncodeCore(boolean useSurface, boolean useInput) {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startEncode mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createEncodeCore(useSurface, useInput);
    }

    /**
     * Encode cover: merges the pre Lua background map with false and dispatches to handler type 2;
     * the preview variant below passes true and type 1.
     */
    @Override
    public void onSelfEncodeCover(ProgramDrawer drawExt, ProgramDrawer draw2d, int width, int height) {
        if (mPreLuaRenderLite != null) {
            mPreLuaRenderLite.mergeMapBkDraw(drawExt, false);
        }
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.dispatchType2(drawExt, draw2d, width, height);
        }
    }

    @Override
    public void onSelfPreviewCover(ProgramDrawer drawExt, ProgramDrawer draw2d, int width, int height) {
        if (mPreLuaRenderLite != null) {
            mPreLuaRenderLite.mergeMapBkDraw(drawExt, true);
        }
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.dispatchType1(drawExt, draw2d, width, height);
        }
    }

    /**
     * Without a mirror manager, as in screen recording started without a provider, the same frame
     * goes to preview and then encode, in that order.
     */
    @Override
    public void onDualCameraResult(FrameData frame) {
        if (mMirrorManager != null) {
            mMirrorManager.processFrame(frame);
        } else {
            onMirrorPreview(frame);
            onMirrorEncode(frame);
        }
    }

    /**
     * Runs after composition for a biz id. A pending post touch goes to the post Lua renderer and
     * the link process; it is cleared only if one of them took it, otherwise it stays pending. The
     * post renderer draws before the link overlay.
     */
    @Override
    public void onAfterProcess(int bizId, FrameData frameData, Rect cuttingRect, RectF drawRect, RectF customRegion) {
        ILinkStreamProcess process = mStreamProcess;
        TouchEventData action = mPostTouchData;
        boolean used = false;
        IBKLuaRenderLite postLite = mPostLuaRenderLite;
        if (postLite != null) {
            if (null != action && action.update) {

                postLite.onTouch(action.action, action.percentX, action.percentY, action.pointerId);
                used = true;
            }
            postLite.afterDraw(mDraw2d, frameData, bizId);
        }
        if (null != process) {
            if (null != action && action.update) {
                process.onTouch(action.action, action.percentX, action.percentY, action.pointerId);
                used = true;
            }
            process.drawOverlay(mDraw2d, bizId, frameData, cuttingRect, drawRect, customRegion);
        }
        if (used) {
            action.update = false;
        }
    }

    /**
     * True when called on this handler's looper thread.
     */
    private boolean isVideoThread() {
        return Looper.myLooper() == getLooper();
    }

    /**
     * Clears both link maps and the pending count under the soft lock so a new link session starts
     * without stale anchors.
     */
    private void resetLinkDropFrame() {
        synchronized (mLinkSoftLock) {
            mLinkFrameCount = 0;
            if (mLinkSoftDataMap != null) {
                mLinkSoftDataMap.clear();
                mLinkSoftDataMap = null;
            }

            if (mLinkHardDataMap != null) {
                mLinkHardDataMap.clear();
                mLinkHardDataMap = null;
            }
        }
    }

    /**
     * Consumes one pending soft link frame per message and pushes all anchors' latest frames into
     * the preview filter. With no map, as after a reset, it returns without touching the count.
     */
    private void drawAnchorLinkSoftData() {
        synchronized (mLinkSoftLock) {
            if (null == mLinkSoftDataMap) {
                return;
            }

            mSoftLinkFps.tick("setAnchorLinkSoftData");
            --mLinkFrameCount;

            if (mPreview != null) {
                ViewportUtils.setLinkSoftData(mPreview.getFilter(), mLinkSoftDataMap);
            }
        }
    }

    /**
     * Pushes the stored rectangles into the preview filter; setAnchorLinkHardData calls it on its
     * own thread, other callers on the video thread.
     */
    private void drawAnchorLinkHardData() {
        if (null == mLinkHardDataMap) {
            return;
        }

        if (mPreview != null) {
            ViewportUtils.setLinkHardData(mPreview.getFilter(), mLinkHardDataMap);
        }
    }

    private void adjustBitRate(int bitRate) {
        if (null != mVideoEncoder) {
            mVideoEncoder.adjustBitRate(bitRate);
        }
    }

    /**
     * Changes only the output policy's rate; without one the call is ignored and the encoder gets
     * every frame.
     */
    private void adjustFrameRate(int frameRate) {
        if (null != mFrameRatePolicy) {
            mFrameRatePolicy.setConfig(new IntBox(frameRate));
        }
    }

    private void requireAnVideoIFrame() {
        if (null != mVideoEncoder) {
            mVideoEncoder.requireAnVideoIFrame();
        }
    }

    private void changeUserBitmap(final long anchorId, final Bitmap bitmap) {
        final FrameSink preview = mPreview;
        if (null != preview) {
            ViewportUtils.setUserBitmap(preview.getFilter(), anchorId, bitmap);
        }
    }

    /**
     * Updates the config so later bitmap sources use the bitmap, then swaps it into the live
     * picture capture or, failing that, the background encode source.
     */
    private void changeShowBitmap(Bitmap bitmap) {
        if (mVideoConfig != null) {
            mVideoConfig.showBitmap = bitmap;
        }
        if (mCapture instanceof BitmapCapture) {
            ((BitmapCapture) mCapture).changeBitmap(bitmap);
        } else if (mBitmapEncodeCapture != null) {
            mBitmapEncodeCapture.changeBitmap(bitmap);
        }
    }

    /**
     * Ignored unless dual camera is open.
     */
    private void setDualCameraRectF(RectF rectF) {
        if (mDualCameraImageManager == null) {
            return;
        }

        mDualCameraImageManager.setExtraRect(rectF);
    }

    /**
     * Stores the orientation for later stages and restarts, then applies it live; the filter
     * manager treats any value above 0 as mirrored.
     */
    private void updateMirror(int orientation) {
        if (mVideoConfig != null) {
            mVideoConfig.mirror = orientation;
        }

        if (mMirrorManager != null) {
            mMirrorManager.setOrientation(orientation);
        }

        if (mFilterManager != null) {
            mFilterManager.setMirror(orientation > 0);
        }
    }

    /**
     * Held under the lock because the frame is written from other threads; nothing is drawn until
     * a frame with data exists and a preview runs.
     */
    private void drawAIBeautySoftData() {
        synchronized (mAIBeautyLock) {
            if (mAIBeautySoftData == null) {
                return;
            }

            if (mAIBeautySoftData.data == null) {
                return;
            }

            if (mPreview != null) {
                ViewportUtils.setAIBeautySoftData(mPreview.getFilter(), mAIBeautySoftData);
            }
        }
    }

    /**
     * Draws nothing until setAIBeautyHardData has stored a texture and a preview runs.
     */
    private void drawAIBeautyHardData() {
        if (null == mAIBeautyHardData) {
            return;
        }

        if (mPreview != null) {
            ViewportUtils.setAIBeautyHardData(mPreview.getFilter(), mAIBeautyHardData);
        }
    }

    /**
     * Drops the pending callback and both stored frames so nothing is redrawn on the next draw
     * data update.
     */
    private void clearAIBeautyData() {
        mAIBeautyCallback = null;
        mAIBeautySoftData = null;
        mAIBeautyHardData = null;
    }

    /**
     * Prepares a plain frame for AI beauty: filters off, self covers cleared, AI widget reset with
     * a null path, then the callback is armed for the next encoded frame.
     */
    private void startAIBeauty(final AIBeautyCallback callback) {
        FilterManager filterManager = mFilterManager;
        if (null != filterManager) {
            filterManager.enableFilter(false, false);
        }

        HandlerMap selfCoverMgr = mSelfCoverMgr;
        if (null != selfCoverMgr) {
            selfCoverMgr.clearHandlers();
        }
        setAiWidget(null, 0f, 0f, true, 0);
        mAIBeautyCallback = callback;
    }

    /**
     * Cancels a pending camera check before stopping so it cannot restart a capture being
     * discarded.
     */
    private void stopCapture() {
        LogHelper2.info(TAG, "VideoHandler->stopCapture");
        removeMessages(MSG_CHECK_CAMERA);
        if (mCapture != null) {
            LogHelper2.info(TAG, "mCapture.stop");
            mCapture.stop();
            mCapture = null;
        } else {
            LogHelper2.info(TAG, "mCapture is null!");
        }
    }

    /**
     * Stopping the preview acts by mode. Camera-like modes go to the background, stop the camera
     * or virtual capture while keeping it for startPreview, and start the bitmap encode source
     * when an encoder runs or the config asks. Screen record drops its preview beauty UI, and
     * voice chat disables the pre Lua renderer. It reads mVideoConfig, so a stream must be
     * started.
     */
    private void stopPreview() {
        LogHelper2.info(TAG, "stopPreview");
        mNeedRestartCamera = true;
        if (mMirrorManager != null) {
            mMirrorManager.previewOutput = false;
        }

        if (mPreview != null) {
            if (!LiveModeUtils.isVoiceChatMode(mVideoConfig.liveMode)
                    && !LiveModeUtils.isScreenRecordMode(mVideoConfig.liveMode)
                    && !LiveModeUtils.isPictureMode(mVideoConfig.liveMode)
            ) {
                // Only set when a preview existed, so a second stop does not change it.
                mIsInBackground = true;
            }
            mPreview.release();
            mPreview = null;
        }

        stopDropFrameRatePolicy();

        if (!LiveModeUtils.isVoiceChatMode(mVideoConfig.liveMode)
                && !LiveModeUtils.isScreenRecordMode(mVideoConfig.liveMode)
                && !LiveModeUtils.isPictureMode(mVideoConfig.liveMode)) {
            long startMillis = SystemClock.uptimeMillis();
            // The capture is stopped but kept in mCapture; startPreview restarts it because
            // mNeedRestartCamera is now true.
            if (mCapture instanceof ICameraCapture) {
                removeMessages(MSG_CHECK_CAMERA);
                mCapture.stop();
            } else if (LiveModeUtils.isVirtual2DMode(mVideoConfig.liveMode)
                    || LiveModeUtils.isVirtual3DMode(mVideoConfig.liveMode)
                    || LiveModeUtils.isVirtualBK3DMode(mVideoConfig.liveMode)) {
                mCapture.stop();
            }

            new StringBuilder().append("stopCamera time=").append(SystemClock.uptimeMillis() - startMillis);
            if (isNeedStartBitmapCapture()) {
                startBitmapEncodeCapture();
            }
        } else if (LiveModeUtils.isScreenRecordMode(mVideoConfig.liveMode)) {
            if (mPreviewBeautyUIMgr != null) {
                mPreviewBeautyUIMgr.release();
                mPreviewBeautyUIMgr = null;
            }
        } else if (LiveModeUtils.isVoiceChatMode(mVideoConfig.liveMode)) {
            if (mPreLuaRenderLite != null) {
                mPreLuaRenderLite.setEnable(false);
            }
        } else {
            LiveModeUtils.isPictureMode(mVideoConfig.liveMode);
        }

        if (mListener != null) {
            mListener.onPreviewStopped();
        }

        if (mFilterManager != null) {
            mFilterManager.clearFrameCache();
        }

        TrackerHub.getInstance().getStats().reset();
    }

    /**
     * Ignored when a preview already runs or no stream is started. When needed it first restarts
     * the capture, then builds the sink for the mode: screen record gets a game preview with no
     * draw data and its own beauty UI sized to the view; other modes get a surface preview with
     * the config's draw data or a default full-frame layout.
     */
    private void startPreview(Surface surface) {
        LogHelper2.info(TAG, "startPreview");

        if (mPreview != null) {
            LogHelper2.error(TAG, "startPreview, mPreview has already start.");
            return;
        }

        if (mVideoConfig == null) {
            LogHelper2.error(TAG, "startPreview, videoConfig == null");
            return;
        }

        long startMillis = SystemClock.uptimeMillis();
        if (mNeedRestartCamera) {
            if (null != mCapture) {
                if (mCapture instanceof ICameraCapture) {
                    // The bitmap source covers the encoder until the restarted camera delivers its
                    // first frame.
                    if (mVideoConfig.needBitmapEncodeCapture) {
                        startBitmapEncodeCapture();
                    }
                    ((ICameraCapture) mCapture).setCameraFaceType(mVideoConfig.cameraFaceType);
                    ((ICameraCapture) mCapture).restartCamera();
                    // Each preview start gives the camera a fresh set of open retries.
                    mCameraOpenFailCount = 0;
                    checkCamera();
                } else if (LiveModeUtils.isVirtual2DMode(mVideoConfig.liveMode)) {
                    mCapture.start(getVirtual2DConfig());
                } else if (LiveModeUtils.isVirtual3DMode(mVideoConfig.liveMode)) {
                    mCapture.start(getVirtual3DConfig());
                } else if (LiveModeUtils.isVirtualBK3DMode(mVideoConfig.liveMode)) {
                    mCapture.start(getVirtual3DConfig());
                }
            }
        }
        // From here on every preview start restarts the capture.
        mNeedRestartCamera = true;
        new StringBuilder().append("restartCamera time=").append(SystemClock.uptimeMillis() - startMillis);
        if (LiveModeUtils.isScreenRecordMode(mVideoConfig.liveMode)) {
            // The game preview takes its config without draw data but with the stream's output
            // size.
            mPreview = new GameSurfacePreview(mEglCore, surface);
            ImageBitmapRequest config = new ImageBitmapRequest(null, mDrawExt, mDraw2d,
                    mVideoConfig.renderBgColor, mVideoConfig.renderBgBitmap, mVideoConfig.previewAlpha);
            config.width = mVideoConfig.width;
            config.height = mVideoConfig.height;
            mPreview.setConfig(config);

            if (mMirrorManager != null) {
                mMirrorManager.previewOutput = true;
            }

            mPreviewBeautyUIMgr = mConstructionProvider.createBeautyUI();
            mPreviewBeautyUIMgr.init(((GameSurfacePreview) mPreview).getViewWidth(), ((GameSurfacePreview) mPreview).getViewHeight());
            mPreviewBeautyUIMgr.setListener(this);
        } else if (LiveModeUtils.isVoiceChatMode(mVideoConfig.liveMode)) {
            SurfacePreview preview = new SurfacePreview(mEglCore, surface);
            preview.setListener(this);
            mPreview = preview;

            DrawData drawData = mVideoConfig.drawData;
            if (null == drawData) {
                drawData = ViewportUtils.createDefaultDrawData(
                        mVideoConfig.width, mVideoConfig.height);
            }
            ImageBitmapRequest request = new ImageBitmapRequest(drawData, mDrawExt, mDraw2d,
                    mVideoConfig.renderBgColor, mVideoConfig.renderBgBitmap, mVideoConfig.previewAlpha);
            mPreview.setConfig(request);

            // Voice chat re-enables the renderer that stopPreview disabled.
            if (mPreLuaRenderLite != null) {
                mPreLuaRenderLite.setEnable(true);
            }
        } else {
            SurfacePreview preview = new SurfacePreview(mEglCore, surface);
            preview.setListener(this);
            mPreview = preview;

            DrawData drawData = mVideoConfig.drawData;
            if (null == drawData) {
                drawData = ViewportUtils.createDefaultDrawData(
                        mVideoConfig.width, mVideoConfig.height);
            }

            ImageBitmapRequest request = new ImageBitmapRequest(drawData,
                    mDrawExt, mDraw2d, mVideoConfig.renderBgColor, mVideoConfig.renderBgBitmap,
                    mVideoConfig.previewAlpha);
            mPreview.setConfig(request);
        }

        mIsInBackground = false;
    }

    private void stopBitmapEncodeCapture() {
        if (mBitmapEncodeCapture != null) {
            mBitmapEncodeCapture.setListener(null);
            mBitmapEncodeCapture.stop();
            mBitmapEncodeCapture = null;
        }
    }

    /**
     * The listener is detached before stop so no encoded data arrives after the encoder is
     * dropped.
     */
    private void stopEncode() {
        if (null == mVideoEncoder) {
            LogHelper2.error(TAG, "stopEncode, mVideoEncoder has been stop.");
            return;
        }
        LogHelper2.info(TAG, "stopEncode");

        mVideoEncoder.setListener(null);
        mVideoEncoder.stop();
        mVideoEncoder = null;
    }


    /**
     * Builds one encoder from the stream size and frame rate plus the encode-specific settings. It
     * needs an encode config, a started stream and the provider, and refuses while an encoder
     * exists. The config is stored before the provider check so updateDrawData can restart with
     * it. If start returns false or throws, mVideoEncoder stays set, so a new startEncode is
     * refused until stopEncode.
     */
    private void startEncode(VideoEncodeConfig encodeConfig) {
        TrackerHub.getInstance().encodeConfigInit(0, "");

        if (null == encodeConfig) {
            LogHelper2.error(TAG, "startEncode, videoEncodeConfig == null");
            TrackerHub.getInstance().encodeConfigInit(-1, "编码参数为空");
            return;
        }

        if (mVideoConfig == null) {
            LogHelper2.error(TAG, "startEncode, videoConfig == null");
            TrackerHub.getInstance().encodeConfigInit(-2, "视频参数为空");
            return;
        }

        TrackerHub.getInstance().encodeInit(0, "");

        if (mVideoEncoder != null) {
            LogHelper2.error(TAG, "startEncode, mVideoEncoder has been started.");
            TrackerHub.getInstance().encodeInit(-1, "编码器已存在");
            return;
        }

        LogHelper2.infoFormat(TAG, "startEncode %s, %d, %d ", encodeConfig.encoderType,
                mVideoConfig.width, mVideoConfig.height);

        mVideoEncodeConfig = encodeConfig;

        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startEncode mConstructionProvider is null");
            TrackerHub.getInstance().encodeInit(-2, "provider为空");
            return;
        }

        TrackerHub.getInstance().encodeInit(1, "VideoEncoder创建");
        mVideoEncoder = mConstructionProvider.createVideoEncoder(encodeConfig.encoderType);
        mVideoEncoder.setListener(this);

        // The encode layout falls back to full frame at the output size, like the preview.
        DrawData drawData = mVideoConfig.encodeDrawData;
        if (null == drawData) {
            drawData = ViewportUtils.createDefaultDrawData(mVideoConfig.width, mVideoConfig.height);
        }
        EncodeConfig ec = new EncodeConfig.Builder()
                .eglCore(mEglCore)
                .width(mVideoConfig.width)
                .height(mVideoConfig.height)
                .bitRate(encodeConfig.bitRate)
                .frameRate(mVideoConfig.frameRate)
                .bitRateMode(encodeConfig.bitrateMode)
                .profile(encodeConfig.profile)
                .codecType(encodeConfig.codecType)
                .enableAsyncMediacodec(encodeConfig.enableAsyncMediacodec)
                .drawData(drawData)
                .drawExt(mDrawExt)
                .draw2d(mDraw2d)
                .isUseHuyaEncode(encodeConfig.isUseHuyaEncode)
                .lowLatency(encodeConfig.lowLantency)
                .configKey(encodeConfig.configKey)
                .configExtra(encodeConfig.configExtra)
                .resAdapterMode(encodeConfig.resAdapterMode)
                .keyFrameInterval(encodeConfig.keyFrameInterval)
                .build();

        try {
            TrackerHub.getInstance().encodeInit(2, "VideoEncoder.start");


            if (mVideoEncoder.start(ec)) {
                LogHelper2.info(TAG, "startEncode finish!");
                TrackerHub.getInstance().encodeWait(0, "");
            } else {
                LogHelper2.error(TAG, "startEncode finish,but not success!");
            }
        } catch (Exception e) {
            LogHelper2.error(TAG, "startEncode Fail=" + Log.getStackTraceString(e));
            TrackerHub.getInstance().encodeInit(-3, "Error:" + Log.getStackTraceString(e));
        }

        LogHelper2.info(TAG, "startEncode end...");
    }

    /**
     * A null color gives 0. The string is parsed with Color.parseColor, which throws
     * IllegalArgumentException for strings it cannot read. Without a started stream the preview is
     * still updated, with color 0.
     */
    public void setRenderBg(String color, Bitmap bm) {
        int colorInt = 0;
        if (mVideoConfig != null) {
            if (color != null) {
                colorInt = Color.parseColor(color);
            }
            mVideoConfig.renderBgColor = colorInt;
            mVideoConfig.renderBgBitmap = bm;
        }

        if (mPreview != null) {
            mPreview.setOverlay(colorInt, bm);
        }
    }

    /**
     * Stored in the config so the next preview starts with it, and applied to a running preview.
     */
    public void setPreviewAlpha(float alpha) {
        if (mVideoConfig != null) {
            mVideoConfig.previewAlpha = alpha;
        }

        if (mPreview != null) {
            mPreview.setAlpha(alpha);
        }
    }

    /**
     * Stops a picture capture but keeps the reference in mCapture.
     */
    private void stopBitmapCapture() {
        if (mCapture instanceof BitmapCapture) {
            mCapture.stop();
            LogHelper2.info(TAG, "VideoHandler->stopPicCapture");
        }
    }

    /**
     * Starts the capture and stages for mVideoConfig.liveMode; the first matching check wins in
     * the order shown, and a mode matching none starts nothing.
     */
    private void startLiveModeCapture() {
        TrackerHub.getInstance().captureInit(true, 0, "");

        if (null == mVideoConfig) {
            LogHelper2.error(TAG, "startLiveModeCapture, videoConfig == null");
            TrackerHub.getInstance().captureInit(true, -1, "VideoConfig为空");
            return;
        }

        int liveMode = mVideoConfig.liveMode;
        TrackerHub.getInstance().getStats().setCaptureType(liveMode);
        LogHelper2.infoFormat(TAG, "startLiveModeCapture liveMode=%d", liveMode);
        if (LiveModeUtils.isEmptyMode(liveMode)) {
            trackerLiveModeCapture("空采集创建");
            startEmptyCaptureModule();
        } else if (LiveModeUtils.isCameraMode(liveMode)) {
            trackerLiveModeCapture("摄像头创建");
            startCameraCaptureModule();
        } else if (LiveModeUtils.isVoiceChatMode(liveMode)) {
            trackerLiveModeCapture("交友创建");
            startVoiceChatCapture();
        } else if (LiveModeUtils.isVideoFileMode(liveMode)) {
            trackerLiveModeCapture("视频文件采集创建");
            startVideoFileCapture();
        } else if (LiveModeUtils.isPictureMode(liveMode)) {
            trackerLiveModeCapture("图片采集创建");
            startPictureLiveCapture();
        } else if (LiveModeUtils.isScreenRecordMode(liveMode)) {
            trackerLiveModeCapture("录屏采集创建");
            startScreenRecordCapture();
        } else if (LiveModeUtils.isVirtual2DMode(liveMode)) {
            trackerLiveModeCapture("2D采集创建");
            startVirtual2DCapture();
        } else if (LiveModeUtils.isVirtual3DMode(liveMode)) {
            trackerLiveModeCapture("3D采集创建");
            startVirtual3DCapture();
        } else if (LiveModeUtils.isVirtualBK3DMode(liveMode)) {
            trackerLiveModeCapture("BK3D采集创建");
            startVirtualBK3DCapture();
        }

    }

    /**
     * Camera mode: the pre filter comes first so frames have a filter manager, then the camera,
     * mirror manager, self covers, beauty UI, smart assistant and the output frame-rate policy at
     * the configured rate.
     */
    private void startCameraCaptureModule() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startCameraCapture mConstructionProvider is null");
            trackerLiveProviderNull();
            return;
        }

        startPreFilter();

        startCameraCapture(mConstructionProvider);

        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.previewWidth,
                mVideoConfig.previewHeight, mVideoConfig.width, mVideoConfig.height,
                mVideoConfig.mirror, mDrawExt, mDraw2d));
        mSelfCoverMgr = new HandlerMap();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
        }

        mFrameRatePolicy = FrameRatePolicyFactory.createFrameRatePolicy(
                mVideoConfig.frameRatePolicy);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new IntBox(mVideoConfig.frameRate));
    }

    /**
     * Virtual 2D mode has no pre filter, so frames skip the filter manager. The stages are built
     * before the capture and stay in place if the provider returns no capture.
     */
    private void startVirtual2DCapture() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }

        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.previewWidth,
                mVideoConfig.previewHeight, mVideoConfig.width, mVideoConfig.height,
                mVideoConfig.mirror, mDrawExt, mDraw2d));
        mSelfCoverMgr = new HandlerMap();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
        }

        mCapture = mConstructionProvider.createVideoCapture(1, "0");
        trackerCaptureStart(mCapture);

        if (mCapture == null) {
            LogHelper2.error(TAG, "startVirtual2DCapture is null");
            return;
        }

        mCapture.setListener(this);
        Virtual2DConfig virtual2DConfig = getVirtual2DConfig();
        mCapture.start(virtual2DConfig);
    }


    /**
     * Only one manager at a time; it works at the preview size with the shared drawers.
     */
    private void startDualCameraImageManager() {
        if (mDualCameraImageManager != null) {
            LogHelper2.error(TAG, "startDualCameraImageManager, mDualCameraImageManager != null");
            return;
        }

        mDualCameraImageManager = new DualCameraImageManager();
        mDualCameraImageManager.setListener(this);
        mDualCameraImageManager.setConfig(
                new Region(mVideoConfig.previewWidth,
                        mVideoConfig.previewHeight, mDrawExt, mDraw2d));
    }

    private void stopDualCameraImageManager() {
        if (mDualCameraImageManager != null) {
            mDualCameraImageManager.setListener(null);
            mDualCameraImageManager.destroy();
            mDualCameraImageManager = null;
        }
    }

    /**
     * A close request with no dual capture running does nothing. Opening uses the opposite face,
     * with the dual preview size or, when either side is 0 or less, the normal preview size. A
     * single camera capture is stopped and replaced by a dual capture carrying the extra camera; a
     * running dual capture switches in place. The dual image manager follows the open state.
     */
    private void switchDualCamera(boolean isOpen) {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "switchDualCamera mConstructionProvider is null");
            return;
        }

        boolean isDualMode = (mCapture instanceof ICameraCapture) &&
                ((ICameraCapture) mCapture).isDualCapture();
        if (!isDualMode && !isOpen) {
            return;
        }

        CameraConfig extraConfig = null;
        if (isOpen) {
            int cameraFaceType = CameraFaceType.switchType(mVideoConfig.cameraFaceType);
            int previewWidth = mVideoConfig.dualPreviewWidth;
            int previewHeight = mVideoConfig.dualPreviewHeight;
            // For example a dual size of 0 x 480 falls back to the full previewWidth x
            // previewHeight.
            if (previewWidth <= 0 || previewHeight <= 0) {
                previewWidth = mVideoConfig.previewWidth;
                previewHeight = mVideoConfig.previewHeight;
            }
            LogHelper2.infoFormat(TAG, "switchDualCamera, previewSize: %d x %d", previewWidth, previewHeight);
            extraConfig = new CameraConfig(mVideoConfig.context, cameraFaceType,
                    previewWidth, previewHeight, mVideoConfig.frameRate, false,
                    null, mDrawExt, mDraw2d);
            extraConfig.enableVFR = mVideoConfig.enableVFR;
            extraConfig.enablePortrait = mVideoConfig.enablePortrait;
        }

        // Only reached with isOpen true here, since a close without a dual capture returned above.
        if (!isDualMode) {
            mCapture.stop();
            mCapture = mConstructionProvider.createVideoCapture(0, "DualCameraCapture");
            mCapture.setListener(this);
            DualCameraConfig dualCameraConfig = (DualCameraConfig) getCameraConfig(true);
            dualCameraConfig.extraConfig = extraConfig;
            mCapture.start(dualCameraConfig);
        } else {
            ((ICameraCapture) mCapture).switchDualCamera(extraConfig, isOpen);
        }

        if (isOpen) {
            startDualCameraImageManager();
        } else {
            stopDualCameraImageManager();
        }
    }

    /**
     * Built fresh on each start so it reflects the latest config fields.
     */
    private Virtual2DConfig getVirtual2DConfig() {
        Virtual2DConfig config = new Virtual2DConfig(mVideoConfig.context,
                mVideoConfig.width, mVideoConfig.height, mDrawExt, mDraw2d,
                mVideoConfig.frameRate, mVideoConfig.virtual2DModel, mVideoConfig.virtual2DBackground,
                mVideoConfig.virtual2DAnimation, mVideoConfig.virtual2DFaceParam);
        config.virtualModeName = mVideoConfig.virtualModeName;
        config.virtualTextureArray = mVideoConfig.virtualTextureArray;
        config.effectPath = mVideoConfig.effectPath;
        config.iCaptureCollect = mVideoConfig.captureCollect;
        return config;
    }

    private Virtual3DConfig getVirtual3DConfig() {
        Virtual3DConfig config = new Virtual3DConfig(
                mVideoConfig.context, mVideoConfig.width, mVideoConfig.height,
                mVideoConfig.virtual3DParam, mVideoConfig.frameRate, mDrawExt, mDraw2d);
        config.defaultBkg = mVideoConfig.defaultBkg;
        config.iCaptureCollect = mVideoConfig.captureCollect;
        return config;
    }

    /**
     * The single camera config uses the preview size and all optional camera flags; the dual
     * config uses the output width and height, passes null in place of the mirror flag and sets
     * none of the optional flags.
     */
    private CameraConfig getCameraConfig(boolean isDual) {
        if (!isDual) {
            CameraConfig config = new CameraConfig(mVideoConfig.context, mVideoConfig.cameraFaceType,
                    mVideoConfig.previewWidth, mVideoConfig.previewHeight, mVideoConfig.frameRate,
                    mVideoConfig.enableMirrorFlag, mVideoConfig.cameraExtraData,
                    mDrawExt, mDraw2d);
            config.lookupPreviewFps = mVideoConfig.lookupPreviewFps;
            config.enableHDR = mVideoConfig.enableHDR;
            config.enableCameraFaceDetection = mVideoConfig.enableCameraFaceDetection;
            config.enableSetRecordingHint = mVideoConfig.enableSetRecordingHint;
            config.enableStabilization = mVideoConfig.enableStabilization;
            config.enableVFR = mVideoConfig.enableVFR;
            config.enablePortrait = mVideoConfig.enablePortrait;
            return config;
        } else {
            CameraConfig config = new DualCameraConfig(mVideoConfig.context,
                    mVideoConfig.cameraFaceType, mVideoConfig.width, mVideoConfig.height,
                    mVideoConfig.frameRate, null, mVideoConfig.cameraExtraData,
                    mDrawExt, mDraw2d);
            return config;
        }
    }

    /**
     * These camera-only controls are logged or ignored when the capture is not a camera.
     */
    private void setZoom(float zoom) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            LogHelper2.error(TAG, "setZoom, mCapture is not a ICameraCapture");
            return;
        }

        ((ICameraCapture) mCapture).setZoom(zoom);
    }

    private void setFlash(boolean on) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            LogHelper2.error(TAG, "setFlash, mCapture is not a ICameraCapture");
            return;
        }

        ((ICameraCapture) mCapture).setFlash(on);
    }

    private void setExposureCompensation(int ev) {
        if (mCapture instanceof ICameraCapture) {
            ((ICameraCapture) mCapture).setExposureCompensation(ev);
        }
    }

    private void queryCameraParams(CameraParamListener listener) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            return;
        }
        ((ICameraCapture) mCapture).queryCameraParams(listener);
    }

    private void setCameraParams(Map<CameraParam.SetType, String> params) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            return;
        }
        ((ICameraCapture) mCapture).setCameraParams(params);
    }

    /**
     * Toggles the face in the config even when the capture is not a camera, and resets
     * mIgnoreFrame so the next ten frames are dropped when skipping is on. The result is reported
     * as action 1003, 0 for success and -1 otherwise.
     */
    private void switchCamera() {
        if (mVideoConfig == null) {
            LogHelper2.error(TAG, "switchCamera, videoConfig == null");
            doActionCallback(-1, 1003, "videoConfig == null");
            return;
        }
        mIgnoreFrame = 0;
        mVideoConfig.cameraFaceType = CameraFaceType.switchType(mVideoConfig.cameraFaceType);
        if (mCapture instanceof ICameraCapture) {
            ((ICameraCapture) mCapture).switchCamera();
            doActionCallback(0, 1003, "");
        } else {
            doActionCallback(-1, 1003, "not a cameraCapture");
        }
    }

    /**
     * Live mode 3, the same code passed to createVideoCapture for screen recording, keeps the
     * capture and resizes it, then rebuilds the stages around it. Any other mode stops and
     * restarts the whole stream with the new config.
     */
    private void switchResolution(PublishConfig publishConfig) {
        if (mCapture == null) {
            LogHelper2.error(TAG, "switchResolution mCapture == null");
            return;
        }
        LogHelper2.info(TAG, "switchResolution " + publishConfig);
        if (publishConfig.liveMode == 3) {
            mVideoConfig = publishConfig;
            stopOtherExceptCapture(publishConfig.releaseOthers);
            mCapture.updateCaptureSize(publishConfig.previewWidth, publishConfig.previewHeight);
            startNodeForScreenRecordCapture();
        } else {
            TrackerHub.getInstance().resetTrackers(true);
            stopStream(null, publishConfig.releaseOthers);
            startStream(publishConfig);
        }
    }

    /**
     * Only records the request; the next preview frame in onMirrorPreview serves it, and a second
     * call before then replaces the first callback.
     */
    public void takeShot(int width, int height, RectF cropRect, TakeShotCallback callback) {
        mTakeShotCallback = callback;
        mTakeShotWidth = width;
        mTakeShotHeight = height;
        mTakeShotCropRect = cropRect;
    }


    /**
     * Ignored when the mode is unchanged. The preview, encoder and drawers stay; only the capture
     * and its stages are rebuilt for the new mode.
     */
    private void switchLiveMode(int liveMode) {
        if (mVideoConfig.liveMode == liveMode) {
            LogHelper2.errorFormat(TAG, "switchLiveMode, liveMode is equal to liveMode, value=%d", liveMode);
            return;
        }
        LogHelper2.info(TAG, "switchLiveMode=" + liveMode);
        stopLiveModeCapture();
        mVideoConfig.liveMode = liveMode;
        startLiveModeCapture();
    }

    /**
     * An empty path falls back to mode 0. In mode 6 with bitmap capture, the bitmap is swapped in
     * place. Any other mode switches to 6, which reads the path just stored. With no capture, the
     * path is stored and the picture capture is started directly; with no config nothing starts.
     */
    private void switchPictureLiveBackground(String path) {
        if (mCapture != null && mVideoConfig != null) {
            if (TextUtils.isEmpty(path)) {
                if (mVideoConfig.liveMode != 0) {
                    switchLiveMode(0);
                }
                return;
            }
            mVideoConfig.pictureLivePath = path;
            if (mVideoConfig.liveMode == 6 && mCapture instanceof BitmapCapture) {
                // A missing file leaves the current bitmap in place.
                if (!new File(path).exists()) {
                    LogHelper2.error(TAG, "switchPictureLiveBackground, file not exist");
                    return;
                }
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ((BitmapCapture) mCapture).changeBitmap(bitmap);
                } catch (Exception e) {
                    LogHelper2.error(TAG, "switchPictureLiveBackground:" + Log.getStackTraceString(e));
                }
                return;
            }
            switchLiveMode(6);
            return;
        }
        LogHelper2.error(TAG, "switchPictureLiveBackground failed: capture or videoConfig is null");
        if (mVideoConfig == null) {
            return;
        }
        mVideoConfig.pictureLivePath = path;
        startPictureLiveCapture();
    }

    /**
     * Empty mode uses BitmapCapture2 on this looper at the preview size, without the shared
     * drawers.
     */
    private void startEmptyCaptureModule() {
        BitmapCapture2 capture = new BitmapCapture2(Looper.myLooper());
        capture.setListener(this);
        trackerCaptureStart(capture);

        capture.start(new IVideoCapture.VideoCaptureConfig(
                mVideoConfig.context, mVideoConfig.previewWidth, mVideoConfig.previewHeight,
                mVideoConfig.frameRate));
        mCapture = capture;
    }

    /**
     * Screen recording uses capture code 3 with the projection result code and data from the
     * config; a null resultData is only logged. The stages are built only after the capture
     * starts.
     */
    private void startScreenRecordCapture() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startScreenRecordCapture mConstructionProvider is null");
            trackerLiveProviderNull();
            return;
        }
        if (mVideoConfig.resultData == null) {
            LogHelper2.error(TAG, "startScreenRecordCapture resultData is null...");
        }
        LogHelper2.info(TAG, "startScreenRecordCapture start...");
        mCapture = mConstructionProvider.createVideoCapture(3, "0");
        trackerCaptureStart(mCapture);
        mCapture.setListener(this);

        ProjectionCaptureConfig config = new ProjectionCaptureConfig(
                mVideoConfig.context, mDrawExt, mDraw2d,
                mVideoConfig.width, mVideoConfig.height, mVideoConfig.frameRate,
                mVideoConfig.resultCode, mVideoConfig.resultData);

        if (!mCapture.start(config)) {
            LogHelper2.error(TAG, "startScreenRecordCapture start fail!!!");
            return;
        }

        startNodeForScreenRecordCapture();

        LogHelper2.info(TAG, "startScreenRecordCapture start finish...");
    }

    /**
     * Shared by the screen record start and the resolution switch. The fill policy feeds
     * dealPreprocess at the configured rate. If the provider is null it returns after the output
     * policy and self covers, leaving no mirror manager, so frames go straight to preview and
     * encode.
     */
    private void startNodeForScreenRecordCapture() {
        startPreFilter();
        startFillFrameRatePolicy(mVideoConfig.frameRate);
        mFrameRatePolicy = FrameRatePolicyFactory.createFrameRatePolicy(
                mVideoConfig.frameRatePolicy);

        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new IntBox(mVideoConfig.frameRate));
        mSelfCoverMgr = new HandlerMap();

        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startLinkProcess mConstructionProvider is null");
            return;
        }

        //BeautyKit UI
        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
        }

        mThemeTemplateManager = mConstructionProvider.createThemeTemplateManager();
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.updateSize(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
        }

        mMirrorManager = new MirrorManager(false);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.previewWidth,
                mVideoConfig.previewHeight, mVideoConfig.width, mVideoConfig.height,
                mVideoConfig.mirror, mDrawExt, mDraw2d));

        LogHelper2.info(TAG, "startScreenRecordCapture start finish...");
    }

    /**
     * Needs an existing picture file or a show bitmap. A decoded file wins; if decoding returns
     * null the show bitmap is used. The start is reported straight to mListener with no zoom
     * range, bypassing onCameraStart, which reports only camera captures.
     */
    private void startPictureLiveCapture() {
        boolean isExists;
        if (TextUtils.isEmpty(mVideoConfig.pictureLivePath)
                || !new File(mVideoConfig.pictureLivePath).exists()) {
            isExists = false;
        } else {
            isExists = true;
        }
        if (!isExists && mVideoConfig.showBitmap == null) {
            LogHelper2.error(TAG, "startPictureLiveCapture, picture not exits and showBitmap null");
            return;
        }

        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startCameraCapture mConstructionProvider is null");
            return;
        }
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.previewWidth,
                mVideoConfig.previewHeight, mVideoConfig.width, mVideoConfig.height,
                mVideoConfig.mirror, mDrawExt, mDraw2d));
        mSelfCoverMgr = new HandlerMap();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
        }

        BitmapCapture co = new BitmapCapture(Looper.myLooper());
        co.setListener(this);
        try {
            Bitmap bitmap = null;
            if (isExists) {
                bitmap = BitmapFactory.decodeFile(mVideoConfig.pictureLivePath);
            }

            co.setBitmap(bitmap != null ? bitmap : mVideoConfig.showBitmap);
            trackerCaptureStart(co);

            co.start(new DrawableVideoCaptureConfig(mVideoConfig.context,
                    mVideoConfig.width, mVideoConfig.height, mVideoConfig.frameRate,
                    mDrawExt, mDraw2d));
            mCapture = co;
            CameraParam param = new CameraParam();
            param.zoomRange = null;
            mListener.onCameraStart(param);
        } catch (Exception e) {
            LogHelper2.error(TAG, "startPictureLiveCapture:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Starts only when the config has draw data, sized to that draw data and given the filter
     * manager's AI detect config if any; the process is stored even when it does not start.
     */
    private void startLinkProcess(String linkPullUrl, int modeType, boolean useAI, boolean
            isAnchor, Map<String, Object> params, BkLuaCallback callback) {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startLinkProcess mConstructionProvider is null");
            return;
        }

        mStreamProcess = mConstructionProvider.createLinkStreamProcess();
        if (null != mStreamProcess) {
            mStreamProcess.setLuaCallback(callback);
            DrawData drawData = mVideoConfig.drawData;
            if (drawData != null) {
                AiDetectConfig config = null;
                if (null != mFilterManager) {
                    IAiDetectManager manager = mFilterManager.getAiDetectManager();
                    if (null != manager) {
                        config = manager.getConfig();
                    }
                }
                mStreamProcess.start(linkPullUrl, drawData.width, drawData.height, modeType, useAI, isAnchor, params, config);
                mStreamProcess.setEnabled(getStreamProcessAIDetectWhenTime(drawData));
            }
        }
    }

    private void stopLinkProcess() {
        if (null != mStreamProcess) {
            mStreamProcess.setLuaCallback(null);
            mStreamProcess.stop();
            mStreamProcess = null;
        }
    }

    /**
     * The mirror state goes to the link process, then detector 16 is rebalanced for the current
     * link state.
     */
    private void setEnableSeg(boolean linkOpen, boolean isMirror) {
        if (null != mStreamProcess) {
            mStreamProcess.setMirrorState(linkOpen, isMirror);
        }
        switchAiDetect4StreamProcess();
    }

    private void stopDropFrameRatePolicy() {
        if (mDropFrameRatePolicy != null) {
            LogHelper2.info(TAG, "stopDropFrameRatePolicy");
            mDropFrameRatePolicy.setListener(null);
            mDropFrameRatePolicy.stop();
            mDropFrameRatePolicy = null;
        }
    }

    /**
     * Replaces any drop policy; the new one is built from the configured and reported rates and
     * passes its frames to dealPreprocess.
     */
    private void startDropFrameRatePolicy(int frameRate) {
        LogHelper2.info(TAG, "startDropFrameRatePolicy=" + frameRate);

        if (mDropFrameRatePolicy != null) {
            mDropFrameRatePolicy.stop();
        }

        mDropFrameRatePolicy = new HandlerFrameRatePolicy();
        mDropFrameRatePolicy.setListener(new IFrameRatePolicy.Listener() {
            @Override
            public void onFrameRatePolicyResult(FrameData frame) {
                dealPreprocess(frame);
            }
        });

        mDropFrameRatePolicy.start(new SizedBuffer(mVideoConfig.frameRate, frameRate));
    }


    private void stopFillFrameRatePolicy() {
        if (mFillFrameRatePolicy != null) {
            LogHelper2.info(TAG, "stopFillFrameRatePolicy");
            mFillFrameRatePolicy.stop();
            mFillFrameRatePolicy = null;
        }
    }

    /**
     * Replaces any fill policy; its frames go to dealPreprocess at the given rate.
     */
    private void startFillFrameRatePolicy(int frameRate) {
        if (mFillFrameRatePolicy != null) {
            mFillFrameRatePolicy.stop();
        }
        LogHelper2.info(TAG, "startFillFrameRatePolicy");
        mFillFrameRatePolicy = new FillFrameRatePolicy();
        mFillFrameRatePolicy.setListener(new IFrameRatePolicy.Listener() {
            @Override
            public void onFrameRatePolicyResult(FrameData frame) {
                dealPreprocess(frame);
            }
        });
        mFillFrameRatePolicy.start(new IntBox(frameRate));
    }

    /**
     * Video file mode: capture code 5 at the preview size, with pre filter, mirror, covers, beauty
     * UI, smart assistant and output policy as in camera mode.
     */
    private void startVideoFileCapture() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startVideoFileCapture mConstructionProvider is null");
            return;
        }

        startPreFilter();
        mCapture = mConstructionProvider.createVideoCapture(5, "0");
        mCapture.setListener(this);
        trackerCaptureStart(mCapture);

        mCapture.start(new IVideoCapture.VideoCaptureConfig(mVideoConfig.context,
                mVideoConfig.previewWidth, mVideoConfig.previewHeight, mVideoConfig.frameRate,
                mDrawExt, mDraw2d));

        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.previewWidth,
                mVideoConfig.previewHeight, mVideoConfig.width, mVideoConfig.height,
                mVideoConfig.mirror, mDrawExt, mDraw2d));
        mSelfCoverMgr = new HandlerMap();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.init(mVideoConfig.previewWidth, mVideoConfig.previewHeight);
        }

        mFrameRatePolicy = FrameRatePolicyFactory.createFrameRatePolicy(
                mVideoConfig.frameRatePolicy);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new IntBox(mVideoConfig.frameRate));
    }

    /**
     * Voice chat mode: capture code 4 cast to BitmapCapture, so the provider must return one. The
     * image is the show bitmap or, failing that, the asset at imagePath. No filter or mirror stage
     * is built, so frames reach preview and encode directly.
     */
    private void startVoiceChatCapture() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startVoiceChatCapture mConstructionProvider is null");
            return;
        }

        BitmapCapture co = (BitmapCapture) mConstructionProvider.createVideoCapture(4, "0");
        co.setListener(this);

        Bitmap bitmap = mVideoConfig.showBitmap;
        if (bitmap == null && !TextUtils.isEmpty(mVideoConfig.imagePath)) {
            bitmap = AssetBitmapLoader.loadBitmapFromAsset(
                    AppContext.getInstance().getApplication(), mVideoConfig.imagePath);
        }

        co.setBitmap(bitmap);
        trackerCaptureStart(co);

        co.start(new DrawableVideoCaptureConfig(mVideoConfig.context,
                mVideoConfig.width, mVideoConfig.height, mVideoConfig.frameRate, mDrawExt, mDraw2d));
        mCapture = co;
    }

    /**
     * Virtual 3D (code 2) and BK 3D (code 7, below) share getVirtual3DConfig and build no other
     * stages.
     */
    private void startVirtual3DCapture() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }

        mCapture = mConstructionProvider.createVideoCapture(2, "0");
        trackerCaptureStart(mCapture);
        if (mCapture == null) {
            LogHelper2.error(TAG, "startVirtual3DCapture is null");
            return;
        }

        mCapture.setListener(this);
        mCapture.start(getVirtual3DConfig());
    }

    private void startVirtualBK3DCapture() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }

        mCapture = mConstructionProvider.createVideoCapture(7, "0");
        trackerCaptureStart(mCapture);

        if (mCapture == null) {
            LogHelper2.error(TAG, "startVirtualBK3DCapture is null");
            return;
        }

        mCapture.setListener(this);
        mCapture.start(getVirtual3DConfig());
    }

    /**
     * Sets five startup frames to drop, starts the optional bitmap source, opens the camera and
     * schedules the open check. Success is reported as action 1001 right after start, before the
     * camera confirms it opened.
     */
    private void startCameraCapture(@NonNull ConstructionProvider provider) {
        mIgnoreFrame = 5;
        if (mVideoConfig.needBitmapEncodeCapture) {
            startBitmapEncodeCapture();
        }

        mCapture = provider.createVideoCapture(0, mVideoConfig.cameraId);
        mCapture.setListener(this);
        trackerCaptureStart(mCapture);
        mCapture.start(getCameraConfig(false));
        mCameraOpenFailCount = 0;
        checkCamera();
        doActionCallback(0, 1001, "");
    }

    private void trackerLiveModeCapture(String msg) {
        TrackerHub.getInstance().captureInit(true, 1, msg);
    }

    private void trackerLiveProviderNull() {
        TrackerHub.getInstance().captureInit(true, -2, "provider为空");
    }

    private void trackerCaptureStart(IVideoCapture capture) {
        if (null != capture) {
            TrackerHub.getInstance().captureStart(true, 0, capture.getClass().getSimpleName() + " start");
        }
    }


    /**
     * True when an encoder runs or the config asks for a bitmap capture.
     */
    private boolean isNeedStartBitmapCapture() {
        return mVideoEncoder != null || mVideoConfig.needBitmapCapture;
    }

    /**
     * Does nothing if already running. The bitmap is the asset at imagePath, else the show bitmap.
     * Its frames skip preprocessing and mirroring: they go to the multi-link policy, release the
     * link process, reach the preview only when needBitmapEncodeCapture is set, and always go to
     * the encode path.
     */
    private void startBitmapEncodeCapture() {
        if (mBitmapEncodeCapture != null) {
            return;
        }

        if (mVideoConfig == null) {
            LogHelper2.error(TAG, "startBitmapEncodeCapture, videoConfig == null");
            return;
        }

        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(mVideoConfig.imagePath)) {
            bitmap = AssetBitmapLoader.loadBitmapFromAsset(
                    AppContext.getInstance().getApplication(), mVideoConfig.imagePath);
        } else {
            bitmap = mVideoConfig.showBitmap;
        }

        mBitmapEncodeCapture = new BitmapCapture(Looper.myLooper());
        mBitmapEncodeCapture.setBitmap(bitmap);
        mBitmapEncodeCapture.setListener(new IVideoCapture.Listener() {

            @Override
            public void onCaptureResult(FrameData frame) {
                mBackgroundCaptureLog.tick("CaptureResult");

                if (mMultiLinkPolicy != null) {
                    mMultiLinkPolicy.processResult(frame);
                }

                if (mStreamProcess != null) {
                    mStreamProcess.release();
                }
                if (mVideoConfig != null && mVideoConfig.needBitmapEncodeCapture) {
                    // Without needBitmapEncodeCapture the preview stays blank and only the encoder
                    // gets these frames.
                    VideoHandler.this.onMirrorPreview(frame);
                }

                VideoHandler.this.onMirrorEncode(frame);
            }

            @Override
            public void onCaptureError(CaptureError error) {

            }

            @Override
            public void onCaptureFps(int fps) {

            }

            @Override
            public void onCameraStart(CameraParam param) {

            }
        });

        mBitmapEncodeCapture.start(new DrawableVideoCaptureConfig(
                mVideoConfig.context, mVideoConfig.width, mVideoConfig.height, mVideoConfig.frameRate,
                mDrawExt, mDraw2d));
    }

    /**
     * Decides whether the link process is enabled: for camera captures only when the draw data
     * holds an AiBeautyHardDrawer or BeautySoftDraw, for any other capture always.
     */
    private boolean getStreamProcessAIDetectWhenTime(DrawData drawData) {
        if (null != mStreamProcess || null != drawData) {
            if (mCapture instanceof ICameraCapture) {
                boolean has = false;
                List<BaseFilter3> filters = drawData.drawables;
                if (null != filters) {
                    for (BaseFilter3 filter : filters) {
                        if (filter instanceof AiBeautyHardDrawer
                                || filter instanceof BeautySoftDraw) {
                            has = true;
                            break;
                        }
                    }
                }
                return has;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps detector 16 off while a link process runs. When running and enabled, it is disabled
     * and marked only-run, which records that it was turned off here; once the link stops, an
     * only-run disabled detector is enabled again. Needs a ready process and a filter manager with
     * a detect config.
     */
    private void switchAiDetect4StreamProcess() {
        if ((null != mStreamProcess && mStreamProcess.isReady())
                && null != mFilterManager
                && null != mFilterManager.getAiDetectManager()
                && null != mFilterManager.getAiDetectManager().getConfig()) {
            AiDetectConfig aiDetectConfig = mFilterManager.getAiDetectManager().getConfig();
            boolean enable = aiDetectConfig.isEnableDetect(16);
            boolean onlyRunConfig = aiDetectConfig.isOnlyRun(16);
            if (mStreamProcess.isRunning()) {
                if (enable) {
                    LogHelper2.info(TAG, "close BodySegmentDetect by doAIAfterCompose");
                    aiDetectConfig.setDetectEnable(16, false);
                    aiDetectConfig.setDetectOnlyRun(16, true);
                    switchAiDetect(aiDetectConfig);
                }
            } else {
                if (onlyRunConfig && !enable) {
                    LogHelper2.info(TAG, "switchAiDetect4StreamProcess setDetectEnable true");
                    aiDetectConfig.setDetectEnable(16, true);
                    switchAiDetect(aiDetectConfig);
                }
            }
        }
    }

    /**
     * Builds the filter manager around a BeautyPreFilter at the preview size. With no provider
     * config a default one with the default effect off is used and no mirror flag is passed;
     * otherwise the provider's config gets the output size and the stream's mirror flag.
     */
    private void startPreFilter() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "createPreFilter mConstructionProvider is null");
            return;
        }

        BeautyFilterConfig config = mConstructionProvider.getBeautyFilterConfig(0);
        BeautyPreFilter filter;
        if (config == null) {
            config = new BeautyFilterConfig();
            config.isOpenDefaultEffect = false;
            config.outWidth = mVideoConfig.previewWidth;
            config.outHeight = mVideoConfig.previewHeight;
            filter = new BeautyPreFilter(mVideoConfig.context, mEglCore.getEglContext(),
                    mVideoConfig.previewWidth, mVideoConfig.previewHeight,
                    config, mDrawExt, mDraw2d);

        } else {
            boolean isMirror = mVideoConfig.mirror > 0;
            config.outWidth = mVideoConfig.previewWidth;
            config.outHeight = mVideoConfig.previewHeight;
            config.isMirror = isMirror;
            filter = new BeautyPreFilter(mVideoConfig.context, mEglCore.getEglContext(),
                    mVideoConfig.previewWidth, mVideoConfig.previewHeight,
                    mDrawExt, mDraw2d, isMirror, config, mVideoConfig.cameraExtraData);
        }
        mFilterManager = new FilterManager();
        mFilterManager.setListener(this);
        mFilterManager.attachConfig(filter);
        mFilterManager.setBeautyKitListener(mBeautyKitListener);
    }

//    ----------------------------------- FilterManager -------------------------------------------

    private void switchAiDetect(AiDetectConfig detectConfig) {
        if (mFilterManager != null) {
            if (null != mStreamProcess && mStreamProcess.isReady()
                    && mStreamProcess.isRunning() && null != detectConfig
                    && detectConfig.isOnlyRun(16)) {
                LogHelper2.info(TAG, "switchAiDetect setDetectEnable false");
                detectConfig.setDetectEnable(16, false);
            }
            mFilterManager.updateAiDetect(detectConfig);
            if (null != mStreamProcess) {
                mStreamProcess.setAiDetectConfig(detectConfig);
            }
        }
    }

    private void enableFilterManager(boolean enable) {
        mEnableFilterManager = enable;
    }

    private void switchBeauty(boolean isOpen) {
        if (mFilterManager != null) {
            mFilterManager.enableBeauty(isOpen);
        }
    }


    private void switchFaceDeform(boolean isOpen) {
        if (mFilterManager != null) {
            mFilterManager.enableFaceDeform(isOpen);
        }
    }

    private void setFacialAlgorithm(int algoType) {
        if (mFilterManager != null) {
            mFilterManager.setFacialAlgorithmType(algoType);
        }
    }

    /**
     * obj is an Object[] holding the beauty key and its value map.
     */
    private void setThinFaceAlgorithmAndUpdate(final Message msg) {
        if (mFilterManager == null) {
            return;
        }
        Object[] objs = (Object[]) msg.obj;
        BeautyKey beautyKey = (BeautyKey) objs[0];
        Map<BeautyKey, Float> beautyValueMap = (Map<BeautyKey, Float>) objs[1];
        mFilterManager.setThinFaceAlgorithm(beautyKey, beautyValueMap);
    }

    /**
     * Only the first element, the beauty key, is read.
     */
    private void setBeautyThinFaceAlgorithm(final Message msg) {
        if (mFilterManager == null) {
            return;
        }
        Object[] objs = (Object[]) msg.obj;
        BeautyKey beautyKey = (BeautyKey) objs[0];
        mFilterManager.setThinFaceAlgorithm(beautyKey);
    }


    private void setBeautyValueMap(Map<BeautyKey, Float> valueMap) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyValueMap(valueMap);
        }
    }

    /**
     * obj is an Object[] of the beauty key and a Float value.
     */
    private void setSingleBeautyValue(final Message msg) {
        if (mFilterManager != null) {
            Object[] objs = (Object[]) msg.obj;
            mFilterManager.setSingleBeautyValue((BeautyKey) objs[0], (Float) objs[1]);
        }
    }

    /**
     * obj order: two strings, then a Float value.
     */
    private void setBeautyMakeupEffect(final Message msg) {
        if (mFilterManager != null) {
            Object objs[] = (Object[]) msg.obj;
            mFilterManager.setMakeupEffect((String) objs[0], (String) objs[1], (Float) objs[2]);
        }
    }

    private void setBeautyMakeupValueMap(Map<Integer, Float> valueMap) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyMakeupValueMap(valueMap);
        }
    }

    private void switchFilter(boolean isOpen, boolean isValidVersion) {
        if (mFilterManager != null) {
            mFilterManager.enableFilter(isOpen, isValidVersion);
        }
    }

    private void switchBeautyVersion(boolean isOld) {
        if (null != mFilterManager) {
            mFilterManager.setNewOldVersion(isOld);
        }
    }

    private void setSingleFilterValue(final Message msg) {
        if (mFilterManager != null) {
            Object[] objs = (Object[]) msg.obj;
            mFilterManager.setSingleFilterValue((BeautyFilterConfigBean) objs[0], (Float) objs[1]);
        }
    }

    private void setCurrentFilterValue(final Message msg) {
        if (mFilterManager != null) {
            Object[] objs = (Object[]) msg.obj;
            mFilterManager.setFilterValue((Float) objs[0]);
        }
    }

    /**
     * obj order: Integer, String, Boolean.
     */
    private void setAiGesture(Message msg) {
        if (mFilterManager != null) {
            Object[] objs = (Object[]) msg.obj;
            mFilterManager.setGestureEffect((Integer) objs[0], (String) objs[1], (Boolean) objs[2]);
        }
    }

    private void setAiFaceUEffect(String faceId, int index) {
        if (mFilterManager != null) {
            mFilterManager.setAiFaceEffect(faceId, index);
        }
    }

    private void setAiMusicEffect(String musicPath) {
        if (mFilterManager != null) {
            mFilterManager.setMusicEffect(musicPath);
        }
    }

    private void setExtraAIWidget(final String filterPath, final int trackingMode) {
        if (mFilterManager != null) {
            mFilterManager.setExtraAiWidget(filterPath, trackingMode);
        }
    }


    private void setAiWidget(String filterPath, float dstWidth, float dstHeight, boolean legacyMode, int trackingMode) {
        if (mFilterManager != null) {
            mFilterManager.setAiWidget(filterPath, dstWidth, dstHeight, legacyMode, trackingMode);
        }
    }

//    ---------------------------------------------------------------------------------------------

    public boolean isCameraOpenFailed() {
        if (null == mCapture) {
            return false;
        }
        if (mCapture instanceof ICameraCapture) {
            return ((ICameraCapture) mCapture).isCameraOpenFailed();
        } else {
            return false;
        }
    }

    @Override
    public void onCameraStart(CameraParam param) {
        if (mListener != null && mCapture instanceof ICameraCapture) {
            mListener.onCameraStart(param);
        }
    }

    public void doActionCallback(int result, int action, String msg) {
        if (mListener != null) {
            mListener.onActionCallback(result, action, msg);
        }
    }

    /**
     * Updates preview and encode layouts. The pre Lua renderer gets the self texture rectangle
     * size, the draw data size, or the pro preview size when draw data is null; the link process
     * and post renderer get the new size. A changed preview layout reuses old drawables and
     * refreshes the preview; a changed encode layout restarts a running encoder.
     */
    private void updateDrawData(DrawData drawData, DrawData encodeDrawData) {
        if (mVideoConfig == null) {
            LogHelper2.error(TAG, "updateDrawData, videoConfig == null");
            return;
        }

        if (null != mPreLuaRenderLite) {
            if (null != drawData) {
                // A temporary DrawData over the same drawables, used only to find the self
                // texture.
                DrawData newDraw = new DrawData(drawData.width, drawData.height, drawData.drawables);
                BaseFilter3 result = newDraw.findTexture();
                Rect selfRect = null;
                if (result != null) {
                    selfRect = result.getRect();
                }
                // For example a self rectangle from 0,0 to 360,640 gives 360 x 640 whatever the
                // draw data size.
                int w = selfRect != null ? selfRect.width() : drawData.width;
                int h = selfRect != null ? selfRect.height() : drawData.height;
                mPreLuaRenderLite.setPreviewInfo(w, h);
            } else {
                // Only an Activity context has a screen to measure, so other contexts leave the
                // preview info unchanged.
                Object context = mVideoConfig.context;
                if (context instanceof Activity) {
                    int screenW = getProPreviewWidth(mVideoConfig);
                    int screenH = getProPreviewHeight(mVideoConfig);
                    LogHelper2.infoFormat(TAG, "updateDrawData, screenW=%d,screenH=%d", screenW, screenH);
                    mPreLuaRenderLite.setPreviewInfo(screenW, screenH);
                }
            }
        }

        if (null != mStreamProcess && null != drawData) {
            mStreamProcess.sendEvent(drawData.name, drawData.width, drawData.height);
            mStreamProcess.setEnabled(getStreamProcessAIDetectWhenTime(drawData));
            switchAiDetect4StreamProcess();
        }


        if (null != mPostLuaRenderLite && null != drawData) {
            mPostLuaRenderLite.update(drawData.width, drawData.height);
        }

        if (mVideoConfig.drawData != drawData) {

            // A null or empty layout releases every old drawable instead of reusing any.
            if (null == drawData || null == drawData.drawables || drawData.drawables.size() == 0) {
                if (null != mVideoConfig.drawData) {
                    mVideoConfig.drawData.releaseAll();
                }
            } else {
                // Old drawables are matched to new ones by exact runtime class. The first new
                // entry of the same class takes over the old instance through updateFrom, and that
                // instance is put back into the new list in its place. This keeps the GL state the
                // old filter already holds. Old drawables with no class match are released. If two
                // old filters share a class, each takes a separate new slot, and one left without a
                // free slot is released.
                if (null != mVideoConfig.drawData && null != mVideoConfig.drawData.drawables) {
                    // Reuse drawables of the same class, release the ones no longer present.
                    for (int i = 0; i < mVideoConfig.drawData.drawables.size(); ++i) {
                        BaseFilter3 oldFilter = mVideoConfig.drawData.drawables.get(i);
                        boolean release = true;
                        for (int j = 0; j < drawData.drawables.size(); ++j) {
                            BaseFilter3 newFilter = drawData.drawables.get(j);
                            if (oldFilter.getClass() == newFilter.getClass()
                                    && (newFilter == oldFilter
                                    || !mVideoConfig.drawData.drawables.contains(newFilter))) {
                                oldFilter.copyFrom(newFilter);
                                drawData.drawables.set(j, oldFilter);
                                release = false;
                                break;
                            }
                        }

                        if (release) {
                            oldFilter.release();
                        }
                    }
                }
            }

            // The config keeps null, but the preview gets a full-frame default; link and AI beauty
            // data are then redrawn for the chosen data mode.
            mVideoConfig.drawData = drawData;
            if (mPreview != null) {
                if (null == drawData) {
                    drawData = ViewportUtils.createDefaultDrawData(mVideoConfig.width, mVideoConfig.height);
                }
                mPreview.setFilter(drawData);
                if (mVideoConfig.useHardDataMode) {
                    drawAnchorLinkHardData();
                    drawAIBeautyHardData();
                } else {
                    drawAnchorLinkSoftData();
                    drawAIBeautySoftData();
                }
            }
        }

        // A new encode layout takes effect only by restarting the encoder with the last encode
        // config.
        if (mVideoConfig.encodeDrawData != encodeDrawData) {
            mVideoConfig.encodeDrawData = encodeDrawData;
            if (mVideoEncoder != null) {
                stopEncode();
                startEncode(mVideoEncodeConfig);
            }
        }
    }


    /**
     * A stored pro preview width of 0 means unset, and then the screen size of the Activity
     * context is used; the height method tests the width field the same way.
     */
    private int getProPreviewWidth(PublishConfig publishConfig) {
        if (publishConfig == null) {
            return -1;
        }
        if (publishConfig.proPreviewWidth == 0) {
            return ScreenUtil3.getScreenWidth((Activity) publishConfig.context);
        } else {
            return publishConfig.proPreviewWidth;
        }
    }

    private int getProPreviewHeight(PublishConfig publishConfig) {
        if (publishConfig == null) {
            return -1;
        }
        if (publishConfig.proPreviewWidth == 0) {
            return ScreenUtil3.getScreenHeight((Activity) publishConfig.context);
        } else {
            return publishConfig.proPreviewHeight;
        }
    }

    /**
     * Resizes the preview and its beauty UI and lets the capture re-read the display orientation.
     * With initPrePreview true the size is also stored as the pro preview size used for Lua
     * preview info; that step needs a started stream.
     */
    private void updatePreviewSize(int width, int height, boolean initPrePreview) {
        LogHelper2.info(TAG, "updatePreviewSize initPrePreview:" + initPrePreview);
        if (mPreview != null) {
            mPreview.setSize(width, height);
        }
        if (mCapture != null) {
            mCapture.updateDisplayOrientation();
        }
        if (null != mPreviewBeautyUIMgr) {
            mPreviewBeautyUIMgr.updateTextureSize(width, height);
        }

        if (initPrePreview) {
            mVideoConfig.proPreviewWidth = width;
            mVideoConfig.proPreviewHeight = height;
        }
    }

    /**
     * The orientation argument is not passed on; the capture reads the orientation itself.
     */
    private void updateDisplayOrientation(int orientation) {
        IVideoCapture capture = mCapture;
        if (capture == null) {
            return;
        }
        capture.updateDisplayOrientation();
    }

    private void switchImageCollect(boolean isChecked) {
        if (mFilterManager != null) {
            mFilterManager.enableImageCollect(isChecked);
        }
    }

    private void updateThemeTemplate(Object templateInfo) {
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.setTemplate(templateInfo);
        }
    }

    public void setTextSticker(String textName, String textColor, int bgColor) {
        if (mFilterManager != null) {
            mFilterManager.setTextSticker(textName, textColor, bgColor);
        }
    }

    /**
     * Encoded data goes to the listener before the encode rate is counted.
     */
    @Override
    public void onEncodeResult(final EncodeData data) {
        if (mListener != null) {
            mListener.onEncodeData(data);
        }

        TrackerHub.getInstance().getStats().recordValue("encodeFps", 1L);
    }

    @Override
    public void onStickerEventCallback(String taskId, String filePath,
                                       int eventId, Map<String, String> data) {
        if (mListener != null) {
            mListener.onStickerEventCallback(taskId, filePath, eventId, data);
        }
    }

    /**
     * The preview manager gets the same map, or a new one when none is passed, with "preview" set
     * to true. The map is changed in place, and the MSG_LOAD_STICKER handler may pass null.
     */
    private void loadSticker(String uniqTag, Map<String, Object> data) {
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.setSticker(uniqTag, data);
        }
        if (mPreviewBeautyUIMgr != null) {
            if (data == null) {
                data = new HashMap<>();
            }
            data.put("preview", true);
            mPreviewBeautyUIMgr.setSticker(uniqTag, data);
        }

    }

    /**
     * Removed from both beauty UIs, since loadSticker adds it to both.
     */
    public void removeSticker(String uniqTag) {
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.removeSticker(uniqTag);
        }
        if (mPreviewBeautyUIMgr != null) {
            mPreviewBeautyUIMgr.removeSticker(uniqTag);
        }
    }

    public void updateSticker(String uniqTag, Map<String, Object> data) {
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.updateSticker(uniqTag, data);
        }
        if (mPreviewBeautyUIMgr != null) {
            mPreviewBeautyUIMgr.updateSticker(uniqTag, data);
        }
    }

    /**
     * The type picks the handler slot that later cover draws dispatch to.
     */
    private void updateSelfCover(int type, CanvasDrawerData region) {
        LogHelper2.info(TAG, "updateSelfCover=" + type);
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.setHandler(type, region);
        }
    }

    /**
     * These factory callbacks return null once the provider is cleared.
     */
    @Override
    public IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "createBKAiDetectDataAdapter mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createBKAiDetectDataAdapter();
    }

    @Override
    public IBKRenderWrapper createBKRenderWrapper() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "createBKRenderWrapper mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createBKRenderWrapper();
    }

    @Override
    public IAiDetectManager.DetectProvider createDetectProvider() {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "createDetectProvider mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createDetectProvider();
    }

    @Override
    public IAiDetectManager createAiDetectManager(boolean isOutDoor) {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "createAiDetectManager mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createAiDetectManager(isOutDoor);
    }

    /**
     * The filter manager takes the touch when present, else the pre Lua renderer; both beauty UIs
     * always get it.
     */
    private void doPreAiGameTouch(final int action, final float x, final float y,
                                  final int pointId) {
        if (null != mFilterManager) {
            mFilterManager.onGameTouch(action, x, y, pointId);
        } else if (null != mPreLuaRenderLite) {
            mPreLuaRenderLite.onTouch(action, x, y, pointId);
        }

        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.onTouch(action, x, y, pointId);
        }

        if (null != mPreviewBeautyUIMgr) {
            mPreviewBeautyUIMgr.onTouch(action, x, y, pointId);
        }
    }

    private void initCartoonDetect(Context context, IAiDetectManager.DetectProvider detectProvider,
                                   int rotation, String trackingPath) {
        IAiDetectManager.initCartoonDetect(context, detectProvider, rotation, trackingPath);
    }

    private void releaseCartoonDetect() {
        IAiDetectManager.releaseCartoonDetect();
    }

    private void setBeautyLogLevel(int logLevel) {
        if (null != mFilterManager) {
            mFilterManager.enableBeautyLog(logLevel);
        }
    }

    /**
     * Kept for filter managers created later by startPreFilter and applied to the current one.
     */
    private void setBeautyKitListener(BeautyKitListener listener) {
        mBeautyKitListener = listener;
        if (null != mFilterManager) {
            mFilterManager.setBeautyKitListener(listener);
        }
    }

    /**
     * Pre nodes share one renderer created on first use: linked to the filter manager's render
     * wrapper, sized to the preview, given preview info when the context is an Activity, and
     * listened to. Post nodes share another, sized to the draw data or the output size. A provider
     * that returns no renderer means the node is not supported.
     */
    private void addBKNode(BKNodeConfig nodeConfig, BkLuaCallback callback) {
        if (null == mConstructionProvider) {
            LogHelper2.error(TAG, "addPreBKNode mConstructionProvider is null");
            return;
        }

        if (nodeConfig.isPreLua()) {
            if (null == mPreLuaRenderLite) {
                mPreLuaRenderLite = mConstructionProvider.createBKLuaRenderLite();
                if (null == mPreLuaRenderLite) {
                    LogHelper2.info(TAG, "addBKNode: not support " + nodeConfig.nodeId);
                    return;
                }
                if (null != mFilterManager && null != mFilterManager.getRenderWrapper()) {
                    mFilterManager.getRenderWrapper().setBKLuaRenderLite(mPreLuaRenderLite);
                }
                mPreLuaRenderLite.init(nodeConfig.flag, mVideoConfig.previewWidth,
                        mVideoConfig.previewHeight);
                DrawData drawData = mVideoConfig.drawData;
                if (mVideoConfig.context instanceof Activity) {
                    BaseFilter3 result = null;
                    if (null != drawData) {
                        result = drawData.findTexture();
                    }
                    Rect selfRect = null;
                    if (result != null) {
                        selfRect = result.getRect();
                        LogHelper2.info(TAG, "addBKNode: selfRect = " + selfRect);
                    }
                    // With needOutPushUpdate and a self rectangle the rectangle size is used, for
                    // example left 100 and right 460 give 360; otherwise the pro preview size.
                    int screenW = nodeConfig.needOutPushUpdate && selfRect != null
                            ? Math.abs(selfRect.left - selfRect.right) : getProPreviewWidth(mVideoConfig);
                    int screenH = nodeConfig.needOutPushUpdate && selfRect != null
                            ? Math.abs(selfRect.top - selfRect.bottom) : getProPreviewHeight(mVideoConfig);
                    mPreLuaRenderLite.setPreviewInfo(screenW, screenH);
                }
                mPreLuaRenderLite.setListener(this);
            }
            mPreLuaRenderLite.addNode(nodeConfig, callback);
        } else if (nodeConfig.isPostLua()) {
            if (null == mPostLuaRenderLite) {
                mPostLuaRenderLite = mConstructionProvider.createBKLuaRenderLite();
                if (null == mPostLuaRenderLite) {
                    LogHelper2.info(TAG, "addBKNode: not support " + nodeConfig.nodeId);
                    return;
                }
                DrawData drawData = mVideoConfig.drawData;
                int width = drawData != null ? drawData.width : mVideoConfig.width;
                int height = drawData != null ? drawData.height : mVideoConfig.height;
                mPostLuaRenderLite.init(nodeConfig.flag, width, height);
                mPostLuaRenderLite.setListener(this);
            }
            mPostLuaRenderLite.addNode(nodeConfig, callback);
        } else {
            LogHelper2.info(TAG, "addBKNode: not support " + nodeConfig.nodeId +
                    " flag:" + nodeConfig.flag);
        }
    }

    /**
     * Offered in turn to the pre renderer, post renderer and link process; the first that accepts
     * it ends the search. If none does, both beauty UIs get it.
     */
    private void pushCommand(String nodeId, String command) {
        if (null != mPreLuaRenderLite && mPreLuaRenderLite.pushCommand(nodeId, command)) {
        } else if (null != mPostLuaRenderLite && mPostLuaRenderLite.pushCommand(nodeId, command)) {
        } else if (null != mStreamProcess && mStreamProcess.pushCommand(nodeId, command)) {
        } else {
            if (null != mBeautyUIMgr) {
                mBeautyUIMgr.pushCommand(nodeId, command);
            }

            if (null != mPreviewBeautyUIMgr) {
                mPreviewBeautyUIMgr.pushCommand(nodeId, command);
            }
        }
    }

    /**
     * Both renderers are asked, since the id alone does not say which one holds the node.
     */
    private void removeBKNode(String nodeId) {
        if (null != mPreLuaRenderLite) {
            mPreLuaRenderLite.removeNode(nodeId);
        }

        if (null != mPostLuaRenderLite) {
            mPostLuaRenderLite.removeNode(nodeId);
        }
    }

    /**
     * Routed by the config's pre or post flag; a missing renderer is logged and the update
     * dropped.
     */
    private void updateBKNode(BKNodeConfig nodeConfig) {
        if (nodeConfig.isPreLua()) {
            if (null == mPreLuaRenderLite) {
                LogHelper2.error(TAG, "updateBKNode mPreLuaRenderLite is null:" + nodeConfig.nodeId);
                return;
            }
            mPreLuaRenderLite.updateNode(nodeConfig);
        } else if (nodeConfig.isPostLua()) {
            if (null == mPostLuaRenderLite) {
                LogHelper2.error(TAG, "updateBKNode mPostLuaRenderLite is null:" + nodeConfig.nodeId);
                return;
            }
            mPostLuaRenderLite.updateNode(nodeConfig);
        }
    }

    /**
     * Smart assistant calls are ignored unless a capture mode built the manager.
     */
    public void updateSmartAssistant(int index, SmartAssistantDrawData smartAssistantDrawData) {
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.updateItem(index, smartAssistantDrawData);
        }
    }


    public void setSmartAssistantAnimation(int index, String zip) {
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.setSmartAssistantAnimation(index, zip);
        }
    }

    public void setSmartAssistantEnable(boolean enable) {
        if (null != mSmartAssistantMgr) {
            mSmartAssistantMgr.setEnable(enable);
        }
    }
}
