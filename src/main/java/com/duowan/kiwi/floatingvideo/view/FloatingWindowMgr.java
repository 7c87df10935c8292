/*
 * Manages one overlay window that shows a floating live-video view, and keeps all of its state in
 * static fields. That state is the WindowManager, one shared LayoutParams object, the active
 * layout with cached layouts for video, audio-only FM and gang-up rooms, the current video
 * direction and aspect ratio, and the scale step. initWindow either creates and adds a layout
 * through initFloatingVideoWindow or reuses a cached one. initFloating then records the room,
 * picks a direction and runs initFloatingWindows, which sizes the window from saved position info
 * or the player's video size, clamps its position and pushes wmParams to the WindowManager.
 * scaleFloatingWindow steps the size through small, middle and big and saves the result; most
 * other methods forward to the active layout when it exists.
 */
package com.duowan.kiwi.floatingvideo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.floatingvideo.bean.FloatingPositionInfo;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.utils.FloatingPreferences;
import com.duowan.kiwi.floatingvideo.utils.IFloatingVideoCallback;
import com.duowan.kiwi.floatingvideo.view.fm.FmFloatingLayout;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.livefloatingvideo.callback.ReturnLivingRoomCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.utils.DisplayManagerListener;
import com.duowan.kiwi.utils.WindowContentSecure;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.DeviceInfo3;
import app.core.FloatPlayerHelper;
import app.core.LiveRoomParam;
import app.core.LiveVodSwitchEvent;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.OrientationUtil;
import app.core.OverlayWindowType;
import app.core.ScreenUtil3;
import app.core.ScreenUtils;
import app.core.ServiceCenter2;

/**
 * Instance methods on the singleton read and write the same static fields as the static methods,
 * so the object from getInstance carries no state of its own.
 */
public class FloatingWindowMgr {

    public static final String TAG = "FloatingWindowMgr";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile FloatingWindowMgr mInstance;

    public static FmFloatingLayout mFmFloatingLayout;
    public static FloatingLayout mVideoFloatingLayout;
    public static BaseFloatingLayout mGangUpFloatingLayout;
    /**
     * The layout currently in use; initWindow and initFloatingVideoWindow set it to one of the
     * three cached layouts above, and destroy sets it to null, so most forwarding methods
     * null-check it.
     */
    public static BaseFloatingLayout mFloatingLayout;
    public static WindowManager mWindowManager;
    /**
     * A single params object that is handed to the layouts and passed to every addView and
     * updateViewLayout call here, so width, height, x, y and flags written to it take effect on
     * the next add or update.
     */
    public static WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();//悬浮窗的参数

    /**
     * Room parameters last passed to initFloating; the size and direction logic branches on their
     * live type and gang-up state.
     */
    public static LiveRoomParam sLiveRoomParam = LiveRoomParam.createGameRoom();

    public static boolean mIsInitFloating = false;
    /**
     * Holds one of the VIDEO_DIRECTION_* values; getFloatingSizeByScaleType picks its base width
     * from it.
     */
    public static int sCurrentVideoDirection = 0; //当前视频方向
    /**
     * Width divided by height of the video; zero until a room type or a measured video sets it,
     * and sizing passes it to safeDivisor with 1.0 as the fallback argument.
     */
    public static float sScale = 0.0f;//视频方向对应的缩放比例


    /**
     * 视频比例枚举值
     */
    public static int VIDEO_DIRECTION_HORIZONTAL = 0;
    public static int VIDEO_DIRECTION_SQUARE = 1;
    public static int VIDEO_DIRECTION_FM = 2;
    public static int VIDEO_DIRECTION_VERTICAL = 3;

    /**
     * Has the same value as VIDEO_DIRECTION_FM, so direction comparisons treat gang-up and FM
     * alike; gang-up sizing is decided instead by sLiveRoomParam.isUserIn().
     */
    public static int VIDEO_DIRECTION_GANG_UP = 2;

    /**
     * 悬浮窗缩放比例枚举值
     */
    public static final int SCALE_TYPE_SMALL = 0; //小
    /**
     * These values are used both as the mScaleTime steps and as the currentType saved in
     * FloatingPositionInfo.
     */
    public static final int SCALE_TYPE_MIDDLE = 1;//中
    public static final int SCALE_TYPE_BIG = 2;   //大


    /**
     * 悬浮窗大小的比例
     */
    public static final float FLOATING_SCALE_GAME = 0.6f;        //宽度设为屏宽的0.6
    /**
     * Base widths, as fractions of the portrait screen width, for horizontal, vertical and square
     * or FM video in that order; the middle and big steps are derived from them in
     * getFloatingSizeByScaleType.
     */
    public static final float FLOATING_SCALE_MOBILE = 0.28f;        //宽度设为屏宽的0.28
    public static final float FLOATING_SCALE_BY_VIDEO_MIN_PERCENT = 0.475f;    //宽度设为屏宽的0.475, 小窗, 对视频比例方形有用


    public static final float FLOATING_SCALE_BY_VIDEO_MAX_PERCENT = 0.733f;    //宽度设为屏宽的0.733,大窗,对视频比例方形有用

    /**
     * Big-step width fraction for vertical video; its middle step averages this target with the
     * small width.
     */
    public static final float SHANGJING_SCALE_MAX_PERCENT = 0.55f; //如果放大,商业小窗的比例

    /**
     * Keyed by the target passed to registerLifeCycleObserver; a ConcurrentHashMap, so registering
     * and removing need no class lock.
     */
    public static Map<Object, FloatLiveLifeCycleObserver> floatLiveLifeCycleObserverMap = new ConcurrentHashMap<>();

    /**
     * Width-to-height ratios stored in sScale: 16:9 for horizontal video and 9:16 for vertical
     * video.
     */
    public static float VIDEO_HORIZONTAL_SCALE = 1.7777778f; //视频比例是横向的情况
    public static float VIDEO_VERTICAL_SCALE = 0.5625f;    //视频比例是纵向的情况

    /**
     * Fixed pixel sizes for the gang-up window and the square FM window, converted from dp once at
     * class load with the application context.
     */
    public static final int FLOATING_GANG_UP_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 150f);
    public static final int FLOATING_GANG_UP_HEIGHT = DensityUtil.dip2px(BaseApp.gContext, 90f);
    public static final int FLOATING_FM_WIDTH_AND_HEIGHT = DensityUtil.dip2px(BaseApp.gContext, 90f);
    public static final int sDefaultMarginBottom = DensityUtil.dip2px(BaseApp.gContext, 50f);
    /**
     * Read in initWindow from dynamic config, with 3 as the default, and handed to
     * WindowContentSecure whenever the flags are recomputed.
     */
    public static int mForbidRecordStatus;

    //小窗阴影的长度
    public static final int FLOATING_VIDEO_SHADOW_LEN = DensityUtil.dip2px(BaseApp.gContext, 18f) + 1;

    /**
     * Extra pixels the window may extend past the right screen edge; added to every maximum-x
     * calculation.
     */
    public static final int FLOATING_WINDOW_RIGHT_X_OFFSET = DensityUtil.dip2px(BaseApp.gContext, 6f);

    public static final int FLOATING_WINDOW_TOP_Y_OFFSET = DensityUtil.dip2px(BaseApp.gContext, 6f);
    /**
     * Smallest allowed y: 6dp less than the status bar height, so the window may overlap the
     * status bar by that much.
     */
    public static final int FLOATING_WINDOW_MIN_Y_OFFSET = ScreenUtil3.getStatusBarHeight() - FLOATING_WINDOW_TOP_Y_OFFSET;

    /**
     * Bottom y limit for the window; initFloatingVideoWindow sets it to the display height minus
     * sDefaultMarginBottom, and setCustumBarHeight can override it.
     */
    public static int sCustomBarYOffset = 0;  //当前页面的底bar高度
    public static int mScaleTime = 0; //缩放的次数，0: 初始状态 1：第一次缩放之后大小 2：第二次缩放之后大小
    /**
     * Direction of the next scale step; doScaleFloatingWindow flips it at the ends, so the
     * sequence bounces between small and big.
     */
    public static boolean mIsBigger = true;

    /**
     * Callbacks attach only to the current layout object; a cached layout that initWindow switches
     * in later does not receive them.
     */
    public static void addLeaveChannelCallback(LeaveChannelCallback callback) {
        if (mFloatingLayout != null)
            mFloatingLayout.addLeaveChannelCallback(callback);
    }

    public static void addReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        if (mFloatingLayout != null)
            mFloatingLayout.addReturnLivingRoomCallback(callback);
    }

    public static void closeFloatingWindow() {
        if (mFloatingLayout != null) mFloatingLayout.closeFloatingWindow(true);
    }

    /**
     * Destroys and removes only the active layout. Clearing whichever cached field points at it
     * forces initWindow to build a fresh one for that room kind, while the other cached layouts
     * are kept.
     */
    public synchronized static void destroy() {
        KLog.info(TAG, "enter destroy");
        // Nothing to do before initFloatingVideoWindow has run, or after an earlier destroy.
        if (mWindowManager == null || mFloatingLayout == null) {
            return;
        }
        mFloatingLayout.destroy();
        if (mFloatingLayout == mVideoFloatingLayout) mVideoFloatingLayout = null;
        if (mFloatingLayout == mFmFloatingLayout) mFmFloatingLayout = null;
        if (mFloatingLayout == mGangUpFloatingLayout) mGangUpFloatingLayout = null;
        // A removeView failure is logged and ignored, so the reference below is still cleared.
        try {
            mWindowManager.removeView(mFloatingLayout);
        } catch (Exception e) {
            KLog.error(TAG, "low version could be exception when com.duowan.kiwi.floatingvideo.view is different width ViewAncestor e: " + e);
        }
        mFloatingLayout = null;
    }


    /**
     * Advances the scale step and writes the new size into wmParams without pushing it to the
     * window; scaleFloatingWindow does the push. Tracing from 0: it applies 1 and steps to 1,
     * applies 2 and steps to 2, applies 1, marks shrinking and steps to 1, applies 0 and steps to
     * 0, then applies 1 and marks growing again. The sizes therefore cycle small, middle, big,
     * middle, small.
     */
    public static void doScaleFloatingWindow() {
        // Guards against a restored currentType above big; such a value leaves every field
        // untouched.
        if (mScaleTime > SCALE_TYPE_BIG) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "sScale is more than 3");
            }
            return;
        }
        switch (mScaleTime) {
            case 0:
                updateScaleFloatingByTimes(SCALE_TYPE_MIDDLE);
                break;
            case 1:
                updateScaleFloatingByTimes(mIsBigger ? 2 : 0);
                break;
            case 2:
                updateScaleFloatingByTimes(1);
                break;
        }

        // The ends of the range reverse the direction after the size for this step has been
        // applied: at 0 the count always rises next, and at 2 it always falls.
        if (mScaleTime == 0) {
            mIsBigger = true;
        } else if (mScaleTime == 2) {
            mIsBigger = false;
        }
        if (mIsBigger) {
            mScaleTime++;
        } else {
            mScaleTime--;
        }
    }

    public static void forceSetMute(boolean isMute) {
        if (mFloatingLayout != null) {
            mFloatingLayout.forceSetMute(isMute);
        }
    }

    /**
     * Right-aligned default x, so the window's right edge sits 6dp past the screen edge, or 6dp
     * inside it on the personal page. Example: screen 1080, width 703, 6dp as 18 gives x 395, or
     * 359 on the personal page.
     */
    public static int getDefaultXOffset() {
        //个人页面在顶部时，再向左偏移12dp
        return isPersonalPageActivityOnTop() ?
                getScreenWidth() - wmParams.width + FLOATING_WINDOW_RIGHT_X_OFFSET - DensityUtil.dip2px(BaseApp.gContext, 12f) :
                getScreenWidth() - wmParams.width + FLOATING_WINDOW_RIGHT_X_OFFSET;
    }

    public static int getDefaultYOffset() {
        // The default y puts the window's bottom 6dp below sCustomBarYOffset, the same value as
        // getMaxYOffset; on the personal page it is a fixed 126dp from the top instead.
        return isPersonalPageActivityOnTop() ?
                DensityUtil.dip2px(BaseApp.gContext, 126f) :
                sCustomBarYOffset - wmParams.height + DensityUtil.dip2px(BaseApp.gContext, 6f);
    }

    public static int getDisplayWidth() {
        int displayWidth = ScreenUtil3.getDisplayWidth();
        KLog.info(TAG, "getFloatingSizeByScaleType, displayWidth=%d", displayWidth);
        return displayWidth;
    }


    public static Map<Object, FloatLiveLifeCycleObserver> getFloatLiveLifeCycleObserverMap() {
        return floatLiveLifeCycleObserverMap;
    }


    /**
     * Restores a saved x. When the saved direction differs from the current one and the saved
     * window's centre was in the right half, x is shifted so the right edge stays put under the
     * new width. Example: screen 1080, saved x 600 and width 500 give centre 850, which is past
     * 540; a new width of 400 gives x 700. The result is clamped to 0..maxX, where maxX uses the
     * current wmParams.width, so the size must be set before this is called.
     */
    public static int getFloatingPositionXByPositionInfo(@NonNull FloatingPositionInfo info) {
        int x = info.getX();
        if (info.getDirection() != sCurrentVideoDirection) {
            int width = info.getWidth();
            int screenWidth = getScreenWidth();
            if (x + width / 2 > screenWidth / 2) { //说明窗口在右边
                x = x + width - ArrayUtils2.getInt(getFloatingSizeByPositionInfo(info), 0, 0);
            }
        }

        int maxX = getScreenWidth() - wmParams.width + FLOATING_WINDOW_RIGHT_X_OFFSET;
        if (x < 0) {
            x = 0;
        } else if (x > maxX) {
            x = maxX;
        }
        return x;
    }


    /**
     * Gang-up rooms and audio-only FM rooms get fixed sizes whatever scale type was saved; other
     * rooms are sized by the saved type under the current direction.
     */
    public static int[] getFloatingSizeByPositionInfo(@NonNull FloatingPositionInfo info) {
        int[] size;
        if (sLiveRoomParam.isUserIn()) {
            size = new int[]{
                    FLOATING_GANG_UP_WIDTH,
                    FLOATING_GANG_UP_HEIGHT
            };
        } else if (sLiveRoomParam.liveType == LiveRoomType.FM_ROOM && !sLiveRoomParam.hasVideo2() && !sLiveRoomParam.hasVirtualPk()) {
            size = new int[]{FLOATING_FM_WIDTH_AND_HEIGHT, FLOATING_FM_WIDTH_AND_HEIGHT};
        } else {
            size = getFloatingSizeByScaleType(info.getCurrentType());
        }

        return size;
    }

    /**
     * Returns {width, height} in pixels, with the shadow added to both. The base width is a
     * fraction of the portrait screen width chosen by direction; middle averages the base with a
     * larger target plus shadow, and big uses that target directly, which is full width for
     * horizontal video. Example, horizontal, with screen 1080, shadow 55 and 6dp as 18: small 648
     * gives 703x419; middle (1080+648+55)/2 = 891 gives 946x556; big 1080-55+18 = 1043 gives
     * 1098x641.
     */
    public static int[] getFloatingSizeByScaleType(final int scaleType) {
        int[] size = new int[]{0, 0};
        int width = getScreenWidth();
        if (sCurrentVideoDirection == VIDEO_DIRECTION_HORIZONTAL) {//视频比例为横向
            ArrayUtils2.setInt(size, 0, (int) (width * FLOATING_SCALE_GAME));
        } else if (sCurrentVideoDirection == VIDEO_DIRECTION_VERTICAL) {
            /* 商业化的处理 */
            ArrayUtils2.setInt(size, 0, (int) (width * FLOATING_SCALE_MOBILE));
        } else {
            ArrayUtils2.setInt(size, 0, (int) (width * FLOATING_SCALE_BY_VIDEO_MIN_PERCENT));
        }
        switch (scaleType) {
            case 0:
                break;
            case 1:
                if (sCurrentVideoDirection == VIDEO_DIRECTION_HORIZONTAL) {//横向扩大,目前要做中
                    ArrayUtils2.setInt(size, 0, (int) ((1.0f * width + ArrayUtils2.getInt(size, 0, 0) + FLOATING_VIDEO_SHADOW_LEN) / 2));
                } else if (sCurrentVideoDirection == VIDEO_DIRECTION_VERTICAL) {
                    ArrayUtils2.setInt(size, 0, (int) ((SHANGJING_SCALE_MAX_PERCENT * width + ArrayUtils2.getInt(size, 0, 0) + FLOATING_VIDEO_SHADOW_LEN) / 2));
                } else {
                    /* 这里是方形和 FM */
                    ArrayUtils2.setInt(size, 0, (int) ((FLOATING_SCALE_BY_VIDEO_MAX_PERCENT * width + ArrayUtils2.getInt(size, 0, 0) + FLOATING_VIDEO_SHADOW_LEN) / 2));
                }

                break;
            case 2://横向直接满屏
                if (sCurrentVideoDirection == VIDEO_DIRECTION_HORIZONTAL) {//横向扩大
                    ArrayUtils2.setInt(size, 0, width - FLOATING_VIDEO_SHADOW_LEN + FLOATING_WINDOW_RIGHT_X_OFFSET);
                } else if (sCurrentVideoDirection == VIDEO_DIRECTION_VERTICAL) {
                    /* 这里是商业化 */
                    ArrayUtils2.setInt(size, 0, (int) (SHANGJING_SCALE_MAX_PERCENT * width));
                } else {
                    //方形和 FM,目前要做大
                    ArrayUtils2.setInt(size, 0, (int) (FLOATING_SCALE_BY_VIDEO_MAX_PERCENT * width));
                }
                break;
            default:
                break;
        }
        // Height comes from the bare width before the shadow is added to the width on the next
        // line, which is why both end up with one shadow each.
        ArrayUtils2.setInt(size, 1, (int) (ArrayUtils2.getInt(size, 0, 0) / MathUtils2.safeDivisor(sScale, 1.0f)) + FLOATING_VIDEO_SHADOW_LEN);
        ArrayUtils2.setInt(size, 0, ArrayUtils2.getInt(size, 0, 0) + FLOATING_VIDEO_SHADOW_LEN);
        return size;
    }


    /**
     * 获取当前android系统版本对应的悬浮窗type
     *
     * @return WindowManager.LayoutParams.TYPE_PHONE
     * WindowManager.LayoutParams.TYPE_TOAST
     * WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
     */
    public static int getFloatingType() {

        // API 19 to 23 use a toast window, except API 23 from one manufacturer, which gets a phone
        // window; API 26 and up use APPLICATION_OVERLAY; API 24, 25 and anything below 19 use a
        // phone window.
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= Build.VERSION_CODES.KITKAT && apiVersion <= Build.VERSION_CODES.M) {
            String manufacturer = DeviceInfo3.getManufacturer();
            if (Build.VERSION.SDK_INT == 23 && "xiaomi".equals(manufacturer)) {
                //这版本有特殊的问题
                return WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                return WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else if (apiVersion >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }


    public static FloatingWindowMgr getInstance() {

        // The unlocked read skips the monitor once the instance exists; the second check inside
        // the lock stops two threads from both constructing one.
        if (mInstance == null) {
            synchronized (FloatingWindowMgr.class) {
                if (mInstance == null) {
                    mInstance = new FloatingWindowMgr();
                }
            }
        }
        return mInstance;
    }

    public static String getLiveDesc() {
        return mFloatingLayout != null ? mFloatingLayout.getLiveDesc() : null;
    }

    public static String getLiveScreenShot() {
        return mFloatingLayout != null ? mFloatingLayout.getLiveScreenShot() : null;
    }

    public static int getMaxYOffset() {
        return sCustomBarYOffset - wmParams.height + DensityUtil.dip2px(BaseApp.gContext, 6f);
    }

    /**
     * 0 when there is no active layout.
     */
    public static long getPid() {
        return mFloatingLayout != null ? mFloatingLayout.getPid() : 0;
    }

    public static boolean getPlayStatus() {
        return mFloatingLayout != null && mFloatingLayout.getPlayStatus();
    }

    public static String getPresenterName() {
        return mFloatingLayout != null ? mFloatingLayout.getPresenterName() : null;
    }

    /**
     * The smaller of the two dimensions is the portrait width, so the sizes stay the same in
     * landscape; if ScreenUtils throws, the configured width from ScreenUtil3 is used instead.
     */
    public static int getScreenWidth() {
        try {
            return Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        } catch (Exception e) {
            /* 如果上述方法有问题，则取配置的宽 */
            return ScreenUtil3.getScreenWidth();
        }
    }


    /**
     * Binds the floating window to a room and starts playback. initWindow must have created
     * mFloatingLayout, because initFloatingWindows and startVideo use it without a null check. The
     * direction before the call is kept so the window can be re-added if the direction changes.
     */
    public synchronized static void initFloating(@NotNull LiveRoomParam liveRoomParam, AlertId alertId, boolean needSetUrl) {
        KLog.info(TAG, "initFloating liveRoomParam=%s", liveRoomParam);
        final int currDirection = sCurrentVideoDirection;

        // A full re-layout runs on the first call or for different room parameters; for the same
        // room it runs only when x has left the allowed range.
        if (!mIsInitFloating || !liveRoomParam.equals(sLiveRoomParam)) {
            // The previous parameters are passed on so initFloatingWindows can tell whether the
            // room stayed an SJ room.
            LiveRoomParam preLiveRoomType = sLiveRoomParam;
            sLiveRoomParam = liveRoomParam;

            if (liveRoomParam.isUserIn()) {
                sCurrentVideoDirection = VIDEO_DIRECTION_GANG_UP;
            } else {
                // Room types outside these cases keep the previous direction and scale; audio-only
                // FM rooms change the direction but not sScale, because their size is fixed.
                switch (sLiveRoomParam.liveType) {
                    case FM_ROOM:
                        if (!sLiveRoomParam.hasVideo2() && !sLiveRoomParam.hasVirtualPk()) {
                            sCurrentVideoDirection = VIDEO_DIRECTION_FM;
                        } else {
                            sCurrentVideoDirection = VIDEO_DIRECTION_HORIZONTAL;
                            sScale = VIDEO_HORIZONTAL_SCALE;
                        }
                        break;
                    case SJ_ROOM:
                        sCurrentVideoDirection = VIDEO_DIRECTION_VERTICAL;
                        sScale = VIDEO_VERTICAL_SCALE;
                        break;
                    case IMMERSE_ROOM:
                    case GAME_ROOM:
                        sCurrentVideoDirection = VIDEO_DIRECTION_HORIZONTAL;
                        sScale = VIDEO_HORIZONTAL_SCALE;
                        break;
                    default:
                        break;
                }
            }
            initFloatingWindows(preLiveRoomType);
        } else if (isOutsideScreen()) {
            initFloatingWindows(sLiveRoomParam);
        }
        // Playback starts in the active layout after sizing, whether or not a re-layout happened.
        mFloatingLayout.startVideo(liveRoomParam.liveType, alertId, needSetUrl, true);
        //当数据类型的方向改变时刷新界面
        if (currDirection != sCurrentVideoDirection) {
            // A null fromType makes refreshWindowLayoutIfNeed remove and re-add the view on API 26
            // and up.
            refreshWindowLayoutIfNeed(liveRoomParam, null);
        }
    }


    /**
     * Sets x, y and gravity in wmParams only; pushing them to the window is left to the caller.
     * Missing info, or info with zero width or height, counts as no saved position, so the
     * defaults are used.
     */
    public static void initFloatingPosition(FloatingPositionInfo floatingPositionInfo) {
        if (floatingPositionInfo == null || floatingPositionInfo.getWidth() == 0 || floatingPositionInfo.getHeight() == 0) {
            wmParams.x = getDefaultXOffset();
            wmParams.y = getDefaultYOffset();
        } else {
            wmParams.x = getFloatingPositionXByPositionInfo(floatingPositionInfo);
            wmParams.y = floatingPositionInfo.getY();
        }

        wmParams.gravity = Gravity.LEFT | Gravity.TOP; // x,y is relative pixels of top left

        // Caps x at the default right-aligned x, then floors it at 0. Example: default 395 and
        // saved x 450 give a delta of 55, so x becomes 395.
        int deltaX = wmParams.x - getDefaultXOffset();
        if (deltaX > 0) {
            wmParams.x -= deltaX;
        }
        if (wmParams.x < 0) {
            wmParams.x = 0;
        }

        // y is clamped to the same bottom limit that getDefaultYOffset uses and to the status-bar
        // minimum; the minimum is checked last, so it wins if the two limits cross.
        int maxYOffset = getMaxYOffset();
        if (wmParams.y > maxYOffset) {
            wmParams.y = maxYOffset;
        }

        if (wmParams.y < FLOATING_WINDOW_MIN_Y_OFFSET) {
            wmParams.y = FLOATING_WINDOW_MIN_Y_OFFSET;
        }
    }

    /**
     * Video rooms get the small scale type here; mScaleTime and mIsBigger are left unchanged.
     */
    public static void initFloatingSizeByDefault() {
        if (sLiveRoomParam.isUserIn()) {
            wmParams.width = FLOATING_GANG_UP_WIDTH;
            wmParams.height = FLOATING_GANG_UP_HEIGHT;
        } else if (sLiveRoomParam.liveType == LiveRoomType.FM_ROOM && !sLiveRoomParam.hasVideo2() && !sLiveRoomParam.hasVirtualPk()) {
            wmParams.width = FLOATING_FM_WIDTH_AND_HEIGHT;
            wmParams.height = FLOATING_FM_WIDTH_AND_HEIGHT;
        } else {
            int[] size = getFloatingSizeByScaleType(0);
            wmParams.width = ArrayUtils2.getInt(size, 0, 0);
            wmParams.height = ArrayUtils2.getInt(size, 1, 0);
        }
    }

    /**
     * With valid saved info, the scale step and the direction of the next step are also restored,
     * so the next tap continues from the saved state.
     */
    public static void initFloatingSizeByPositionInfo(FloatingPositionInfo floatingPositionInfo) {
        KLog.info(TAG, "initFloatingSizeByPositionInfo");
        if (floatingPositionInfo == null || floatingPositionInfo.getWidth() == 0 || floatingPositionInfo.getHeight() == 0) {
            initFloatingSizeByDefault();
        } else {
            int[] size = getFloatingSizeByPositionInfo(floatingPositionInfo);
            wmParams.width = ArrayUtils2.getInt(size, 0, 0);
            wmParams.height = ArrayUtils2.getInt(size, 1, 0);

            mIsBigger = floatingPositionInfo.isNextBigger();
            mScaleTime = floatingPositionInfo.getCurrentType();
        }
    }

    /**
     * Sizes square-ish video: the width is a screen fraction for the saved type (0.475, 0.604 or
     * 0.733, and small when there is no info), and the height follows the video's height-to-width
     * ratio, each plus shadow. 0.604 is the midpoint of the small and big fractions. Example: a
     * 720x720 video, screen 1080, shadow 55 and the small type give 513 each way, so the window is
     * 568x568.
     */
    public static void initFloatingSizeByVideoSize(int videoWidth, int videoHeight, FloatingPositionInfo floatingPositionInfo) {
        KLog.info(TAG, "initFloatingSizeByVideoSize");

        // A zero video width is handed to safeIntDivisor with 1 as the fallback argument.
        float videoPercent = videoHeight * 1.0f / MathUtils2.safeIntDivisor(videoWidth, 1);

        /* 期望的窗口宽度 */
        float width = 0;
        int screenWidth = getScreenWidth();
        if (floatingPositionInfo != null) {
            int currentScaleType = floatingPositionInfo.getCurrentType();
            switch (currentScaleType) {
                case SCALE_TYPE_SMALL:
                default:
                    width = screenWidth * FLOATING_SCALE_BY_VIDEO_MIN_PERCENT;
                    break;
                case SCALE_TYPE_MIDDLE:
                    width = screenWidth * 0.604f;
                    break;
                case SCALE_TYPE_BIG:
                    width = screenWidth * FLOATING_SCALE_BY_VIDEO_MAX_PERCENT;
                    break;
            }
            // Like initFloatingSizeByPositionInfo, this restores the scale step so later taps
            // continue from the saved type.
            mIsBigger = floatingPositionInfo.isNextBigger();
            mScaleTime = floatingPositionInfo.getCurrentType();
        } else {
            width = screenWidth * FLOATING_SCALE_BY_VIDEO_MIN_PERCENT;
        }

        /* 获得窗口的高 */
        float height = videoPercent * width;

        wmParams.width = (int) width + FLOATING_VIDEO_SHADOW_LEN;
        wmParams.height = (int) height + FLOATING_VIDEO_SHADOW_LEN;
    }

    /**
     * Creates the layout for the room kind, stores it both as active and in its cache field, and
     * adds it to the WindowManager with wmParams. The bottom y limit, pixel format and overlay
     * type are set first.
     */
    public static void initFloatingVideoWindow(Context context, IFloatingVideoCallback callback, LiveRoomParam type) {
        sCustomBarYOffset = ScreenUtil3.getDisplayHeight() - sDefaultMarginBottom;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.type = OverlayWindowType.getOverlayWindowType();
        // These flags are the input that setForbidScreenRecord below combines with the
        // screen-record settings.
        wmParams.flags = 17105704;

        if (type.isUserIn()) {
            ViewGroup view = FloatPlayerHelper.layoutProvider.initGangUpFloatLayout(context);
            // If the provider returns a view that is not a BaseFloatingLayout, nothing is assigned
            // and mFloatingLayout keeps its previous value.
            if (view instanceof BaseFloatingLayout) {
                mGangUpFloatingLayout = (BaseFloatingLayout) view;
                mGangUpFloatingLayout.setWindowParams(wmParams);
                mGangUpFloatingLayout.setFloatingVideoCallback(callback);
                mFloatingLayout = mGangUpFloatingLayout;
            }
        } else {
            switch (type.liveType) {
                case FM_ROOM:
                    if (!type.hasVideo2() && !type.hasVirtualPk()) {
                        mFloatingLayout = mFmFloatingLayout = new FmFloatingLayout(context, wmParams, callback);
                    } else {
                        mFloatingLayout = mVideoFloatingLayout = new FloatingLayout(context, wmParams, callback, type.liveType);
                    }
                    break;
                case GAME_ROOM:
                case SJ_ROOM:
                case IMMERSE_ROOM:
                default:
                    mFloatingLayout = mVideoFloatingLayout = new FloatingLayout(context, wmParams, callback, type.liveType);
                    break;
            }
        }
        // The screen-record flags are computed before addView, so the window is added with them.
        FloatingWindowMgr.setForbidScreenRecord(ServiceCenter2.getService(IWatchTogetherVipModule.class).isPayLiveRoom());
        // An addView failure is only logged, and only in debug builds; mFloatingLayout stays set,
        // so later calls treat the window as existing.
        try {
            mWindowManager.addView(mFloatingLayout, wmParams);
            if (null != mFloatingLayout) {
                mFloatingLayout.showVoiceButton(true);
                mFloatingLayout.onFloatingShowOnScreen();
            }
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "addView fail:" + e.getMessage());
            }
        }
    }

    /**
     * Computes the size and position for the active layout and applies them. Saved position info
     * is ignored when the room parameters are marked checked. The player's real video size is used
     * only when the room stays an SJ room or is an FM room with virtual PK; otherwise, or when
     * there is no video size, saved info decides.
     */
    public static void initFloatingWindows(LiveRoomParam preLiveRoomType) {
        KLog.info(TAG, "initFloatingWindows preLiveRoomType=%s", preLiveRoomType);
        FloatingPositionInfo floatingPositionInfo = FloatingPreferences.getFloatingPositionInfo();
        if (sLiveRoomParam.checked) {
            //此时不使用保存的位置信息
            floatingPositionInfo = null;
        }

        int[] size = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().getVideoSize(mFloatingLayout.getPid());

        LiveRoomType cType = sLiveRoomParam.liveType;
        LiveRoomType preLiveType = preLiveRoomType.liveType;
        int videoWidth = ArrayUtils2.getInt(size, 0, 0);
        int videoHeight = ArrayUtils2.getInt(size, 1, 0);
        boolean isSJRoom = (preLiveType == cType)
                && (cType == LiveRoomType.SJ_ROOM);
        if (videoWidth <= 0 || videoHeight <= 0
                || (!isSJRoom
                && !(cType == LiveRoomType.FM_ROOM && sLiveRoomParam.hasVirtualPk()))) {
            initFloatingSizeByPositionInfo(floatingPositionInfo);
        } else {
            // Example thresholds: 1280x720 gives 1.78, horizontal; 720x1280 gives 0.56, vertical;
            // 720x720 gives 1.0, square, where the exact ratio becomes sScale and the window is
            // sized from the video.
            final float percent = videoWidth * 1.0f / videoHeight;
            if (percent >= 1.33f) {
                //横向
                sCurrentVideoDirection = VIDEO_DIRECTION_HORIZONTAL;
                sScale = VIDEO_HORIZONTAL_SCALE;
                initFloatingSizeByPositionInfo(floatingPositionInfo);
            } else if (percent <= 0.75f) {
                //纵向
                sCurrentVideoDirection = VIDEO_DIRECTION_VERTICAL;
                sScale = VIDEO_VERTICAL_SCALE;
                initFloatingSizeByPositionInfo(floatingPositionInfo);
            } else {
                sCurrentVideoDirection = VIDEO_DIRECTION_SQUARE;
                sScale = percent;
                initFloatingSizeByVideoSize(videoWidth, videoHeight, floatingPositionInfo);
            }
        }

        //回归到最初的设置
        if (wmParams.width > getScreenWidth() + FLOATING_WINDOW_RIGHT_X_OFFSET) {
            // Any width beyond the screen plus the right overhang falls back to the small size for
            // the current direction.
            int[] size1 = getFloatingSizeByScaleType(0);
            wmParams.width = ArrayUtils2.getInt(size1, 0, 0);
            wmParams.height = ArrayUtils2.getInt(size1, 1, 0);
        }

        initFloatingPosition(floatingPositionInfo);
        // mIsInitFloating is set only after a successful update, so a failure makes the next
        // initFloating run the full layout again.
        try {
            mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
            mIsInitFloating = true;
        } catch (Exception e) {
            KLog.error(TAG, "updataViewLayout exception!!", e);
            ArkUtils.crashIfDebug(TAG, "updataViewLayout failed!");
        }
    }

    /**
     * Runs before initFloating. When the flags or live type change, it stops the old layout's
     * video and switches to the cached layout for the new room kind. If that cache is empty, or no
     * layout existed yet, a new one is created; otherwise the existing one is shown and may be
     * re-added. The show event is reported only while the window is not visible.
     */
    public static void initWindow(Context context, IFloatingVideoCallback callback, @NotNull LiveRoomParam type, FromType fromType) {
        KLog.info(TAG, "enter init Window");

        if (mFloatingLayout != null && (!type.sameFlags(sLiveRoomParam) || !type.sameLiveType(sLiveRoomParam))) {
            mFloatingLayout.stopVideo(false);
            if (type.isUserIn()) {
                mFloatingLayout = mGangUpFloatingLayout;
            } else {
                switch (type.liveType) {
                    case FM_ROOM:
                        if (!type.hasVideo2() && !type.hasVirtualPk()) {
                            mFloatingLayout = mFmFloatingLayout;
                        } else {
                            mFloatingLayout = mVideoFloatingLayout;
                        }
                        break;
                    case GAME_ROOM:
                    case SJ_ROOM:
                    case IMMERSE_ROOM:
                    default:
                        mFloatingLayout = mVideoFloatingLayout;
                        break;
                }
            }
        }
        // Read before any flags are computed below, so setForbidScreenRecord sees the current
        // config value.
        mForbidRecordStatus = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("forbidRecordStatus", 3);
        if (mFloatingLayout == null) {
            initFloatingVideoWindow(context, callback, type);
        } else {
            mFloatingLayout.showFloatUi();
            refreshWindowLayoutIfNeed(type, fromType);
        }

        if (!isShown()) {
            JsonObject args = new JsonObject();
            args.addProperty("liveuid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            ServiceCenter2.getService(IReportModule.class).event("state/minilive/show", args);
        }
    }

    public static boolean isDisabledVoice() {
        return mFloatingLayout != null && mFloatingLayout.isDisabledVoice();
    }

    public static boolean isGangUp() {
        return sLiveRoomParam != null && sLiveRoomParam.isUserIn();
    }

    public static boolean isInNoVoiceMode() {
        return mFloatingLayout != null && mFloatingLayout.isInNoVoiceMode();
    }

    public static boolean isLivingActivityRunning() {
        return mFloatingLayout != null && BaseFloatingLayout.isLivingActivityRunning();
    }

    /**
     * Only x is checked against 0..maxX; y is not considered.
     */
    public static boolean isOutsideScreen() {
        int maxX = getScreenWidth() - wmParams.width + FLOATING_WINDOW_RIGHT_X_OFFSET;
        boolean isOutsize = wmParams.x < 0 || wmParams.x > maxX;
        return isOutsize;
    }

    /**
     * 用于判断是否处于个人信息页
     */
    public static boolean isPersonalPageActivityOnTop() {
        // Compares the simple class name of the top context; a null top context counts as not
        // being on the personal page.
        Context topC = BaseApp.gStack.getTopContext();
        if (topC == null) {
            return false;
        }
        return "PersonalPageActivity".equals(topC.getClass().getSimpleName());
    }

    public static boolean isShowOnLiveRoom() {
        return mFloatingLayout != null && mFloatingLayout.isShowOnLiveRoom();
    }

    public static boolean isShown() {
        return mFloatingLayout != null && mFloatingLayout.isShown();
    }

    public static boolean isTheSameLiveRoom() {
        return mFloatingLayout != null && mFloatingLayout.isTheSameLiveRoom();
    }

    public static boolean isUseCache() {
        return mFloatingLayout != null && mFloatingLayout.isUseCache();
    }

    /**
     * Requires an active layout; it is used without a null check, as are onNotificationPlay,
     * rePlay, returnLivingRoom and onLivePlayStatusChanged.
     */
    public static void loading() {
        mFloatingLayout.loading();
    }

    public static boolean needKeep() {
        return mFloatingLayout != null && mFloatingLayout.isNeedKeep();
    }

    public static void onNotificationPlay(IPauseResumeListener listener) {
        mFloatingLayout.onNotificationPlay(listener);
    }

    /**
     * Only SJ rooms re-layout on a video size change. The current params are passed as the
     * previous ones, so the SJ check in initFloatingWindows uses the real video size.
     */
    public static void onVideoSizeChanged(int width, int height) {
        if (width > 0 && height > 0) {
            switch (sLiveRoomParam.liveType) {
                case SJ_ROOM:
                    initFloatingWindows(sLiveRoomParam);
                    break;
            }
        }
    }

    public synchronized static void rePlay() {
        mFloatingLayout.rePlay();
    }

    /**
     * Gang-up windows are never refreshed here. On API 26 and up, when called from the living room
     * or with no source, the view is removed and added again with the current wmParams; other
     * callers only get the flag update and push done by setForbidScreenRecord.
     */
    public static void refreshWindowLayoutIfNeed(LiveRoomParam type, FromType fromType) {
        if (type.isUserIn()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[refreshWindowLayoutIfNeed] isGangUp, no need to refresh");
            }
            return;
        }

        KLog.info(TAG, "[refreshWindowLayoutIfNeed] fromType: " + fromType);
        setForbidScreenRecord(ServiceCenter2.getService(IWatchTogetherVipModule.class).isPayLiveRoom());
        //8.0以上重新添加窗口以刷新界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (fromType == null || fromType == FromType.LIVING_ROOM)) {
            try {
                mWindowManager.removeView(mFloatingLayout);
                mWindowManager.addView(mFloatingLayout, wmParams);
                if (null != mFloatingLayout) {
                    mFloatingLayout.showVoiceButton(true);
                    mFloatingLayout.onFloatingShowOnScreen();
                }
            } catch (Exception e) {
                KLog.error(TAG, "refreshWindowLayoutIfNeed error " + e.getMessage());
            }
        }
    }

    public static void registerLifeCycleObserver(Object target, FloatLiveLifeCycleObserver observer) {
        // Null observers are ignored.
        if (observer != null) {
            MapUtils.put(getFloatLiveLifeCycleObserverMap(), target, observer);
        }
    }

    public static void reloadFixed() {
        if (mFloatingLayout != null) {
            mFloatingLayout.reloadFixed();
        }
    }

    public static void removeLeaveChannelCallback(LeaveChannelCallback callback) {
        if (mFloatingLayout != null)
            mFloatingLayout.removeLeaveChannelCallback(callback);
    }

    public static void removeReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        if (mFloatingLayout != null)
            mFloatingLayout.removeReturnLivingRoomCallback(callback);
    }

    /**
     * Only the video layout supports this; FM and gang-up layouts skip the call, as they do for
     * setFixedStartTime, showCopyRightView and switchPlayer.
     */
    public static void reportFixedPlayLength() {
        if (mFloatingLayout instanceof FloatingLayout)
            ((FloatingLayout) mFloatingLayout).reportPlayLength();
    }

    public static void returnLivingRoom(boolean needCheckCanEnter) {
        mFloatingLayout.returnLivingRoom(needCheckCanEnter);
    }


    public static void setCustumBarHeight(int height) {
        sCustomBarYOffset = height;
    }

    public static void setFixed(boolean fixed) {
        if (mFloatingLayout != null) {
            mFloatingLayout.setFixed(fixed);
        }
    }

    public static void setFixedStartTime() {
        if (mFloatingLayout instanceof FloatingLayout)
            ((FloatingLayout) mFloatingLayout).setFixedStartTime();
    }

    /**
     * Recomputes the secure flags with background status updated and with whether a display id is
     * known, then pushes wmParams to the window.
     */
    public static void setForbidScreenRecord(boolean isPayLiveRoom) {
        KLog.info(TAG, "setIsPayLiveRoom: " + isPayLiveRoom);
        setForbidScreenRecord(true, isPayLiveRoom, DisplayManagerListener.Companion.hasDisplayId());
        updateFloatingViewLayout();
    }

    public static void setMute(boolean isMute) {
        if (mFloatingLayout != null) {
            mFloatingLayout.setMute(isMute);
        }
    }

    public static void setNoVoiceMode(boolean isFloatingNoVoiceMode, boolean enableNoVoiceService) {
        if (mFloatingLayout != null) {
            mFloatingLayout.setNoVoiceMode(isFloatingNoVoiceMode, enableNoVoiceService);
        }
    }

    public static void showCopyRightView() {
        if (mFloatingLayout instanceof FloatingLayout) {
            ((FloatingLayout) mFloatingLayout).showCopyRightLimitStatusView();
        }
    }

    public static void showFloatingHideTip() {
        if (mFloatingLayout != null) {
            mFloatingLayout.showFloatingHideTip();
        }
    }

    public static void showVoiceButton(boolean isInService) {
        if (mFloatingLayout != null) {
            mFloatingLayout.showVoiceButton(isInService);
        }
    }

    public static boolean startVideoOnly(boolean isInService) {
        // false when there is no layout.
        return mFloatingLayout != null && mFloatingLayout.startVideoOnly(true, isInService, true);
    }

    public static void stopVideo(boolean isClearCache) {
        if (mFloatingLayout != null) {
            mFloatingLayout.stopVideo(isClearCache);
        }
    }

    public static void stopVideoOnly() {
        if (mFloatingLayout != null) {
            mFloatingLayout.stopVideoOnly(true);
        }
    }

    public static void switchBarrage(boolean isOpenBarrage) {
        if (mFloatingLayout != null) {
            mFloatingLayout.switchBarrage(isOpenBarrage);
        }
    }

    public static void switchPlayer(LiveVodSwitchEvent event) {
        if (mFloatingLayout instanceof FloatingLayout) {
            ((FloatingLayout) mFloatingLayout).switchPlayer(event);
        }
    }

    public static void switchVoice() {
        if (mFloatingLayout != null) {
            mFloatingLayout.switchVoice(false);
        }
    }

    /**
     * Removes by target only; the observer is checked for null but not compared with the stored
     * one.
     */
    public static void unregisterLifeCycleObserver(Object target, FloatLiveLifeCycleObserver observer) {
        if (observer != null) {
            MapUtils.remove(getFloatLiveLifeCycleObserverMap(), target);
        }
    }

    /**
     * Failures, such as the view not being attached, are logged rather than thrown.
     */
    public static void updateFloatingViewLayout() {
        try {
            mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
        } catch (Exception e) {
            KLog.error(TAG, "updataViewLayout exception!!", e);
        }
    }

    /**
     * Resizes to the given scale type and keeps the window centred where possible. Example:
     * growing from 703 to 946 wide adds 243, so x moves left by 121. Big horizontal video in
     * portrait snaps to x 0 instead. x is then capped at the default right-aligned x and floored
     * at 0, while y moves up by half the height growth.
     */
    public static void updateScaleFloatingByTimes(int time) {
        int lastWidth = wmParams.width;
        int lastHeight = wmParams.height;

        int[] size = getFloatingSizeByScaleType(time);
        wmParams.width = ArrayUtils2.getInt(size, 0, 0);

        if (time == SCALE_TYPE_SMALL
                || time == SCALE_TYPE_MIDDLE
                || (time == SCALE_TYPE_BIG && OrientationUtil.isLandscape())
                || !(sCurrentVideoDirection == VIDEO_DIRECTION_HORIZONTAL)) {
            wmParams.x -= (wmParams.width - lastWidth) / 2;
        } else {
            wmParams.x = 0;
        }

        int deltaX = wmParams.x - getDefaultXOffset();
        if (deltaX > 0) {
            wmParams.x -= deltaX;
        }
        if (wmParams.x < 0) {
            wmParams.x = 0;
        }

        wmParams.height = ArrayUtils2.getInt(size, 1, 0);
        wmParams.y -= (wmParams.height - lastHeight) / 2;
        // Only the top limit is applied here; the bottom limit is handled afterwards by
        // updateWindowIfNecessary in scaleFloatingWindow.
        if (wmParams.y < FLOATING_WINDOW_MIN_Y_OFFSET) {
            wmParams.y = FLOATING_WINDOW_MIN_Y_OFFSET;
        }
    }

    /**
     * Returns true only when y was out of range and the window was updated; a window that is not
     * shown is left alone.
     */
    public static boolean updateWindowIfNecessary() {
        /* isShown表示漂浮窗口是否在屏幕中 */
        if (mFloatingLayout != null && mFloatingLayout.isShown()) {
            int maxYOffset = getMaxYOffset();
            if (wmParams.y > maxYOffset) {
                wmParams.y = maxYOffset;
                FloatingWindowMgr.updateFloatingViewLayout();
                return true;
            }
            if (wmParams.y < FLOATING_WINDOW_MIN_Y_OFFSET) {
                wmParams.y = FLOATING_WINDOW_MIN_Y_OFFSET;
                FloatingWindowMgr.updateFloatingViewLayout();
                return true;
            }
        }
        return false;
    }


    public int getCurrentVideoDirection() {
        return sCurrentVideoDirection;
    }


    /**
     * Equals the scale type last applied, because doScaleFloatingWindow moves mScaleTime onto it.
     */
    public int getFloatingCurrentType() {
        return mScaleTime;
    }

    public LiveRoomType getLiveRoomType() {
        // GAME_ROOM when no room parameters are set.
        return sLiveRoomParam == null ? LiveRoomType.GAME_ROOM : sLiveRoomParam.liveType;
    }

    /**
     * Barrage is turned off before the layout is hidden; the background is shown only when
     * needDismiss is set.
     */
    public void hideFloatingVideo(boolean needDismiss) {
        if (mFloatingLayout != null) {
            FloatingWindowMgr.switchBarrage(false);
            mFloatingLayout.setVisibility(View.GONE);
            mFloatingLayout.closeFloatingIfNeed(false);
            if (needDismiss) {
                mFloatingLayout.showFloatingBackgroundIfNeed();
            }
        }
    }

    /**
     * With no layout, the window counts as muted.
     */
    public boolean isMute() {
        if (mFloatingLayout != null) {
            return mFloatingLayout.isMute();
        }
        return true;
    }

    public boolean isScaleBigger() {
        return mIsBigger;
    }

    public void onLivePlayStatusChanged(boolean isPlay) {
        mFloatingLayout.onLivePlayStatusChanged(isPlay);
    }

    public void resetFloatingIfNeed(boolean scrollMoveTo) {
        if (mFloatingLayout != null) {
            mFloatingLayout.resetPosition(scrollMoveTo);
        }
    }

    /**
     * The size is stepped even when no layout exists, so the static scale state always advances.
     * It then tells the layout the new size, pushes it, clamps y, reports the click, and saves
     * room type, direction, position, size and scale state for initFloatingSizeByPositionInfo to
     * restore.
     */
    public synchronized void scaleFloatingWindow() {
        doScaleFloatingWindow();
        if (mFloatingLayout == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mFloatingLayout is null");
            }
            return;
        }
        mFloatingLayout.onWindowSizeChanged(wmParams.width, wmParams.height);
        FloatingWindowMgr.updateFloatingViewLayout();
        FloatingWindowMgr.updateWindowIfNecessary();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "uid", mFloatingLayout.getPresenterUid());
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/adjustsize", refInfo, map);

        FloatingPositionInfo info = new FloatingPositionInfo(sLiveRoomParam.liveType, sCurrentVideoDirection, wmParams.x, wmParams.y, wmParams.width, wmParams.height, isScaleBigger(), getFloatingCurrentType());
        FloatingPreferences.saveFloatingPositionInfo(info);
    }

    /**
     * Like the one-argument setForbidScreenRecord, but it passes false for the background-status
     * argument and uses the caller's flag in place of the display-id check.
     */
    public void setScreenRecording(boolean isSpecialType) {
        KLog.info(TAG, "setScreenRecording: " + isSpecialType);
        setForbidScreenRecord(false, ServiceCenter2.getService(IWatchTogetherVipModule.class).isPayLiveRoom(), isSpecialType);
        updateFloatingViewLayout();
    }

    public void setWaterMark(boolean isFloatingMode) {
        if (mFloatingLayout != null) {
            mFloatingLayout.setWaterMark(isFloatingMode);
        }
    }


    public void showFloatingVideo(boolean isOpenBarrage) {
        // Acts only when the layout exists and is not shown; the barrage state is applied before
        // the layout is made visible.
        if (mFloatingLayout != null && !mFloatingLayout.isShown()) {
            switchBarrage(isOpenBarrage);
            mFloatingLayout.setVisibility(View.VISIBLE);
            mFloatingLayout.showOnlyVoiceIfNeed();
        }
    }


    /**
     * 设置是否禁止录屏和截屏
     *
     * @param isPayLiveRoom      是否在付费直播间
     * @param hasDisplayListener 是否有录屏的显示设备
     */
    public static void setForbidScreenRecord(boolean isUpdateBackgroundStatus, boolean isPayLiveRoom, boolean hasDisplayListener) {
        // The recomputed flags replace wmParams.flags but reach the window only on the next update
        // or add, so callers follow this with updateFloatingViewLayout or addView.
        wmParams.flags = WindowContentSecure.INSTANCE.getWindowContentSecure(wmParams.flags, isUpdateBackgroundStatus, isPayLiveRoom, mForbidRecordStatus, hasDisplayListener);
    }

}
