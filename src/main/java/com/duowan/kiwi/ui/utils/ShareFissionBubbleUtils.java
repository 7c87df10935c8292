/*
 * Keeps process-wide static state for a share bubble. fetchInvitationScene turns the current
 * report page into a scene type and requests that scene's config from the server. It stores style
 * flags, image urls, intro text, display limits and per-platform invitation codes in static
 * fields. show and canShareShow check those limits against a last-shown time and monthly count
 * kept in Config, and show places a timed PopupWindow next to an anchor view. decorateUrl and
 * appendInviteCode add the stored codes to urls. Until a fetch succeeds, monthlyShowLimit is 0,
 * which makes every show call skip.
 */
package com.duowan.kiwi.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.FissionInvitationSceneGroup;
import com.duowan.HUYA.FissionInvitationSceneReq;
import com.duowan.HUYA.FissionInvitationSceneRsp;
import com.duowan.HUYA.StyleResource;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.wupuifunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.DateUtil;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 分享裂变气泡工具类
 */
public class ShareFissionBubbleUtils {

    /**
     * popup scene
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PopupScene {
    }

    public static boolean introStyleEnabled = false;

    public static boolean backgroundStyleEnabled = false;

    /**
     * Seconds the bubble stays up; show caps the auto-dismiss delay at 5 seconds.
     */
    public static int showDurationSeconds = 0;

    /**
     * Minimum seconds since the last show before another may appear.
     */
    public static int showIntervalSeconds = 0;

    /**
     * At the default 0, count >= 0 always holds, so show and canShareShow reject until a fetch
     * sets a limit.
     */
    public static int monthlyShowLimit = 0;

    /**
     * Keyed by the values of getPlatformCode. A non-empty server map replaces it whole rather than
     * being merged.
     */
    public static Map<Integer, String> invitationCodes = new HashMap<>();

    //直播间信息变化的前置信息
    public static long lastPid = 0L;
    /**
     * Together with lastPid these identify the last successful request; a fetch with all four
     * equal skips the network. lastSceneType also decides where show places the bubble.
     */
    public static int lastGameId = 0;
    public static long lastRoomId = 0L;
    public static int lastSceneType = 0;

    public static boolean styleFlag1 = false;

    public static boolean styleFlag2 = false;

    public static String frontImageUrl = "";
    /**
     * Set from style bit 16, and it forces backgroundStyleEnabled on.
     */
    public static boolean frontStyleEnabled = false;

    public static String buttonImageUrl = "";
    public static String backgroundImageUrl = "";
    public static String introText = "";

    public static String introBackgroundUrl = "";
    /**
     * resetState leaves this as is, so it keeps its value until a later response with the front
     * style sets it.
     */
    public static String jumpUrl;

    public interface Callback {
        void onSuccess();

        void onError();
    }

    /**
     * Closes the current bubble and clears styles, texts, limits and codes. The last* request
     * fields, styleFlag1, styleFlag2 and jumpUrl keep their values.
     */
    public static void resetState() {
        dismiss();
        introStyleEnabled = false;
        backgroundStyleEnabled = false;
        frontStyleEnabled = false;
        frontImageUrl = "";
        buttonImageUrl = "";
        backgroundImageUrl = "";
        introText = "";
        introBackgroundUrl = "";
        showDurationSeconds = 0;
        showIntervalSeconds = 0;
        monthlyShowLimit = 0;
        MapUtils.clear(invitationCodes);
    }

    /**
     * Adds the invitation code fetched for the share platform to the share url; without a code the
     * url is returned as it is.
     */
    public static String decorateUrl(String url, String plat) {
        if (StringUtils.isNullOrEmpty(url) || plat == null) {
            return url;
        }
        // Unknown platforms map to key 0, so they only get a code if the server sent one under 0.
        // Example: "QQ" maps to key 1, and a url with "?a=1" gains "&invitationCode=<code>"
        // through the Uri builder.
        String code = MapUtils.get(invitationCodes, getPlatformCode(plat), null);
        if (StringUtils.isNullOrEmpty(code)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("invitationCode", code).build().toString();
    }

    public static String getBackgroundStyleFlag() {
        return backgroundStyleEnabled ? "1" : "0";
    }

    /**
     * Maps a share platform name such as "qq" or "qzone" to the key of its invitation code.
     *
     * @param plat share platform name
     * @return invitation code key, 0 for unknown platforms
     */
    public static int getPlatformCode(String plat) {
        // plat must be non-null, since toLowerCase is called on it; decorateUrl checks this before
        // calling. Lowercasing makes "QQ" and "qq" match.
        switch (plat.toLowerCase()) {
            case "qq":
            case "qzone":
                return 1;
            case "weixin":
            case "circle":
                return 2;
            case "copy":
                return 3;
            case "sinaweibo":
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Resolves the scene from the current page and isInRoom, then either answers from the cached
     * state or resets and refetches. isInRoom is unboxed only for the four live-room pages, so it
     * must be non-null there.
     */
    public static void fetchInvitationScene(long pid, int gameId, long roomId, Boolean isInRoom, final Callback listener) {
        RefInfo info = RefManagerEx.getInstance().getCurrentReportRefInfo();
        // -1 means no scene; it is reported via onError directly on the calling thread.
        int sceneType = -1;
        if (null != info) {
            // index of the current page
            int type = -1;
            switch (info.curpage) {
                case "游戏直播间":
                    type = 0;
                    break;
                case "赛事直播间":
                    type = 1;
                    break;
                case "手机星秀直播间":
                    type = 2;
                    break;
                case "电视台直播间":
                    type = 3;
                    break;
                case "沉浸式播放页":
                    type = 4;
                    break;
                case "首页":
                    type = 5;
                    break;
            }

            // Example: page "赛事直播间" gives type 1. In the room that yields scene 0, outside it
            // scene 9. The immersive and home pages give scene 10, and any other page leaves -1.
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                    if (isInRoom) {
                        sceneType = 0;
                        break;
                    }
                    sceneType = 9;
                    break;
                case 4:
                case 5:
                    sceneType = 10;
                    break;
            }
        }
        if (sceneType == -1) {
            if (null != listener) {
                listener.onError();
            }
            return;
        }
        // Answers from the static fields of the last success, synchronously and on the caller's
        // thread; the log line runs only when a listener is present.
        if (pid == lastPid && gameId == lastGameId && roomId == lastRoomId && sceneType == lastSceneType) {
            if (null != listener) {
                listener.onSuccess();
                KLog.info("ShareFissionBubbleUtils", "this request is same as before, load last request data");
            }
            return;
        }
        // The computed scene is never -1 at this point, so setting -1 stops a failed or in-flight
        // request from passing the cache check. It also gives show no placement case until the
        // response arrives.
        lastSceneType = -1;
        resetState();
        final FissionInvitationSceneReq req = new FissionInvitationSceneReq();
        req.lPid = pid;
        req.iGameId = gameId;
        req.lRoomId = roomId;
        req.iSceneType1 = 2;
        req.iSceneType2 = sceneType;
        final int finalSceneType = sceneType;
        // Listener calls from the response callbacks are posted to the main thread. This differs
        // from the early returns above, which call the listener directly.
        new WupFunction.WupUiFunction.FissionInvitationScene(req) {
            @SuppressLint({"AvoidExMethodDefaultNull"})
            @Override
            public void onResponse(FissionInvitationSceneRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // Only return code 0 counts as success; a null response or any other code ends in
                // onError.
                if (null != response && response.iReturnCode == 0) {
                    if (response.tGroup != null) {
                        FissionInvitationSceneGroup group = response.tGroup;
                        // Each style bit enables one feature. Example: iStyle 20 (16 + 4) turns
                        // the background and front styles on and intro off, and the key-16
                        // resource's background image overwrites the one from key 4. iStyle 16
                        // alone still turns the background on.
                        styleFlag1 = (group.iStyle & 1) == 1;
                        styleFlag2 = (group.iStyle & 2) == 2;
                        backgroundStyleEnabled = (group.iStyle & 4) == 4;
                        introStyleEnabled = (group.iStyle & 8) == 8;
                        frontStyleEnabled = (group.iStyle & 16) == 16;
                        if (frontStyleEnabled) {
                            backgroundStyleEnabled = true;
                        }
                        // Resources are keyed by the same bit values that enable them.
                        if (group.mStyleResource != null) {
                            Map<Integer, StyleResource> styleResources = group.mStyleResource;
                            if (backgroundStyleEnabled) {
                                StyleResource styleResource = MapUtils.get(styleResources, 4, null);
                                if (styleResource != null) {
                                    backgroundImageUrl = styleResource.sBackGroupImg;
                                }
                            }

                            if (introStyleEnabled) {
                                StyleResource styleResource = MapUtils.get(styleResources, 8, null);
                                if (styleResource != null) {
                                    introText = styleResource.sIntroduce;
                                    introBackgroundUrl = styleResource.sBackGroupImg;
                                }
                            }

                            if (frontStyleEnabled) {
                                StyleResource styleResource = MapUtils.get(styleResources, 16, null);
                                if (styleResource != null) {
                                    frontImageUrl = styleResource.sFrontImg;
                                    buttonImageUrl = styleResource.sButtonImg;
                                    backgroundImageUrl = styleResource.sBackGroupImg;
                                    jumpUrl = styleResource.sJumpUrl;
                                }
                            }
                        }
                    }

                    // An empty or missing code map leaves the map as resetState cleared it.
                    if (response.mInvCode != null && response.mInvCode.size() != 0) {
                        invitationCodes = response.mInvCode;
                    }
                    // Without tConfig the limits stay at 0, so show keeps skipping at the monthly
                    // check.
                    if (response.tConfig != null) {
                        showDurationSeconds = response.tConfig.iShowTime;
                        showIntervalSeconds = response.tConfig.iShowExpireTime;
                        monthlyShowLimit = response.tConfig.iMonthTimes;
                    }

                    // The cache key is set only on success, so after a failure lastSceneType stays
                    // -1 and the next call fetches again.
                    lastPid = pid;
                    lastGameId = gameId;
                    lastRoomId = roomId;
                    lastSceneType = finalSceneType;

                    if (listener != null) {
                        ThreadUtils.runOnMainThread(listener::onSuccess);
                    }
                } else {
                    if (listener != null) {
                        ThreadUtils.runOnMainThread(listener::onError);
                    }
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info("ShareFissionBubbleUtils", "network problem occur");
                if (listener != null) {
                    ThreadUtils.runOnMainThread(listener::onError);
                }
            }
        }.execute();
    }

    /**
     * Each show call reports either onSkipped or onShown. onDismissed follows onShown when the
     * window closes.
     */
    public interface ShareBubbleCallBack {
        /**
         * called after the bubble is shown
         */
        void onShown();

        /**
         * called when the bubble is dismissed
         */
        void onDismissed();

        /**
         * called when the bubble is not qualified to show
         */
        void onSkipped();
    }

    /**
     * 场景上报
     */
    public static RefInfo getUnbindRefInfo() {
        // Looks up the report ref registered under the page-dependent share name.
        RefManagerEx instance = RefManagerEx.getInstance();
        String sceneName = ShareFissionBubbleUtils.getSharePageType();
        RefInfo refInfo = instance.getUnBindViewRef(sceneName);
        return refInfo;
    }

    /**
     * Returns "" without current ref info. Otherwise it returns "分享按钮" for the immersive page,
     * "有料/分享按钮" for the home page and "分享" for any other page.
     */
    public static String getSharePageType() {
        RefInfo info = RefManagerEx.getInstance().getCurrentReportRefInfo();
        if (info != null) {
            String sharePageType = "分享";
            switch (info.curpage) {
                case "沉浸式播放页":
                    sharePageType = "分享按钮";
                    break;
                case "首页":
                    sharePageType = "有料/分享按钮";
                    break;
            }
            return sharePageType;
        }
        return "";
    }

    @MainThread
    public static void show(@NonNull View anchor, String showPopWindowCache, String showPopWindowLastTime, String showPopWindowDayCount, Map<String, String> extras, Activity activity, ShareBubbleCallBack callBack) {
        if (anchor.getVisibility() != View.VISIBLE) {
            if (callBack != null) {
                callBack.onSkipped();
            }
            return;
        }

        // The caller supplies the Config name and keys, so each entry point keeps its own
        // counters. A last time of 0 means never shown.
        final long lastTime = Config.getInstance(anchor.getContext(), showPopWindowCache).getLong(showPopWindowLastTime, 0);
        final long now = System.currentTimeMillis();
        // The same-day rule allows at most one bubble per calendar day, whatever the interval.
        final boolean isSameDay = DateUtil.isSameDay(lastTime, now);
        if (isSameDay) {
            if (callBack != null) {
                callBack.onSkipped();
            }
            return;
        }

        // Example: the last show was 2 hours ago, just before midnight, and the interval is 3
        // hours. 7200 < 10800, so the bubble is skipped even though the day changed.
        double dValue = (now - lastTime) / 1000.;
        boolean needOpen = dValue >= showIntervalSeconds;
        if (!needOpen) {
            if (callBack != null) {
                callBack.onSkipped();
            }
            return;
        }

        int count;
        final boolean isSameMonth = DateUtil.isSameMonth(lastTime, now);
        // A new month resets the stored count to 0 here, even if a later check then skips the
        // bubble.
        if (!isSameMonth) {
            Config.getInstance(anchor.getContext(), showPopWindowCache).setInt(showPopWindowDayCount, 0);
            count = 0;
        } else {
            count = Config.getInstance(anchor.getContext(), showPopWindowCache).getInt(showPopWindowDayCount, 0);
        }

        if (count >= monthlyShowLimit) {
            if (callBack != null) {
                callBack.onSkipped();
            }
            return;
        }

        // Closing the previous bubble first means popupWindow only ever tracks the newest one.
        dismiss();

        final int fCount = count;
        // The rest runs later on the UI thread, so the activity may have finished meanwhile; that
        // is rechecked first.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    if (callBack != null) {
                        callBack.onSkipped();
                    }
                    return;
                }

                final Context context = anchor.getContext();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View contentView = layoutInflater.inflate(2131494857, null, false);
                final Resources resources = BaseApp.gContext.getResources();
                int[] location = new int[2];
                // location receives the anchor's x and y within its window.
                anchor.getLocationInWindow(location);
                int offsetX = 0;
                int offsetY = 0;
                int gravity = 0;
                ImageView bgIv = contentView.findViewById(2131297169);
                final TextView titleTv = contentView.findViewById(androidx.constraintlayout.widget.R.id.title);
                final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Registering the window as the static current one lets dismiss and resetState
                // close it.
                setPopupWindow(window);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (callBack != null) {
                            callBack.onDismissed();
                        }
                    }
                });

                // Placement follows the last fetched scene. Scenes 0 and -1 match no case and
                // leave offsets and gravity at 0.
                switch (lastSceneType) {
                    // With TOP|END gravity, offsetX is measured from the right edge. offsetY puts
                    // the bubble below the anchor: anchor top + margin + anchor height.
                    case 9:
                        offsetX = resources.getDimensionPixelSize(2131166114);
                        int offsetYStart = ArrayUtils2.getInt(location, 1, 0);
                        offsetY = offsetYStart + resources.getDimensionPixelSize(2131166092);
                        offsetY += anchor.getHeight();
                        gravity = Gravity.TOP | Gravity.END;
                        break;

                    case 10:
                        DisplayMetrics outMetrics = resources.getDisplayMetrics();
                        int screenHeight = outMetrics.heightPixels;
                        int screenWidth = outMetrics.widthPixels;

                        // With END gravity this puts the bubble's right edge a margin to the left
                        // of the anchor. Example: screen 1080, anchor x 900, margin 20 gives
                        // offsetX 200, so the right edge sits at x = 880.
                        offsetX = screenWidth - ArrayUtils2.getInt(location, 0, 0) + resources.getDimensionPixelSize(2131166070);

                        View windowContentView = window.getContentView();
                        // Measuring at most screen size gives the bubble's height before it is
                        // shown.
                        windowContentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));

                        int measuredHeight = contentView.getMeasuredHeight();
                        // This centers the bubble on the anchor vertically. Example: anchor y 500,
                        // height 100, bubble 60 gives 500 + 50 - 30 = 520.
                        offsetY = ArrayUtils2.getInt(location, 1, 0) + (anchor.getHeight() / 2 - measuredHeight / 2);
                        gravity = Gravity.TOP | Gravity.END;
                        break;
                }

                if (!StringUtils.isNullOrEmpty(introBackgroundUrl)) {
                    // The image loads asynchronously, and the intro text is set only once it
                    // arrives. On failure or an empty url, the layout's own title stays.
                    ImageLoader.getInstance().loaderImage(bgIv, introBackgroundUrl, null, new IImageLoaderStrategy.BitmapLoadListener() {
                        @Override
                        public void onLoadingComplete(Bitmap bitmap) {
                            bgIv.setImageBitmap(bitmap);
                            if (!StringUtils.isNullOrEmpty(introText)) {
                                titleTv.setText(introText);
                            }
                        }

                        @Override
                        public void onLoadingFail(@Nullable String message) {
                            KLog.error("ShareFissionBubbleUtils", "load bubble background fail, reason: " + message);
                        }
                    });
                }

                window.showAtLocation(anchor, gravity, offsetX, offsetY);
                // A non-empty caller map is used as is, so the title entry is added to it.
                Map<String, String> reportExtras = extras;
                if (FP.empty(reportExtras)) {
                    reportExtras = new HashMap<>();
                }
                MapUtils.put(reportExtras, "title", introText);
                reportShowBubbleMap(lastSceneType, reportExtras);

                if (callBack != null) {
                    callBack.onShown();
                }
                // The delay is showDurationSeconds capped at 5 s: 8 gives 5000 ms and 3 gives 3000
                // ms. It closes this captured window even if a newer bubble has replaced
                // popupWindow.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info("ShareFissionBubbleUtils", "popup window will call dismiss!");
                        if (window.isShowing()) {
                            window.dismiss();
                        } else {
                            KLog.info("ShareFissionBubbleUtils", "popup window is not Showing!");
                        }
                    }
                }, Math.min(showDurationSeconds * 1000L, 5000L));

                // Counters are written only after showing. The count is the value read before
                // posting plus one, and the time is the now used for the checks.
                Config.getInstance(context, showPopWindowCache).setInt(showPopWindowDayCount, fCount + 1);
                Config.getInstance(context, showPopWindowCache).setLong(showPopWindowLastTime, now);
            }
        }); // end anchor.post(...)
    }

    public static PopupWindow popupWindow;

    /**
     * Replaces the tracked window without closing the old one; it returns its argument for
     * chaining.
     */
    public static PopupWindow setPopupWindow(PopupWindow window) {
        popupWindow = window;
        return window;
    }

    public static void dismiss() {
        if (null != popupWindow) {
            // A failing dismiss is logged and swallowed, and the reference is cleared either way.
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                KLog.info("ShareFissionBubbleUtils", "popup window not attached to window manager");
            }
            popupWindow = null;
        }
    }

    public static String appendInviteCode(String jumpUrl, String shareChannelName) {
        if (invitationCodes != null) {
            // An unknown channel maps to key 0, and a missing code (default "") returns jumpUrl
            // unchanged. Unlike decorateUrl, the code is appended by plain string concatenation
            // under "invite_code".
            String code = MapUtils.get(invitationCodes, getPlatformCode(shareChannelName), "");
            if (!StringUtils.isNullOrEmpty(code) && jumpUrl != null) {
                if (code.startsWith("#") && code.endsWith("#")) {
                    // Surrounding '#' marks are stripped, so "#abc#" becomes "abc".
                    code = code.substring(1, code.length() - 1);
                }
                // "a/b/" becomes "a/b?invite_code=abc". Any other URL gets "&invite_code=abc"
                // appended, or "?invite_code=abc" when it has no query yet.
                if (jumpUrl.endsWith("/")) {
                    jumpUrl = jumpUrl.substring(0, jumpUrl.length() - 1);
                    jumpUrl += "?invite_code=" + code;
                } else {
                    jumpUrl += (jumpUrl.contains("?") ? "&" : "?") + "invite_code=" + code;
                }
                KLog.info("ShareFissionBubbleUtils", "add invite code to action successfully");
            }
        }
        return jumpUrl;
    }

    /**
     * Applies the same checks as show, without callbacks or a popup. It still resets the stored
     * count to 0 when the month has changed.
     */
    public static boolean canShareShow(@NonNull View anchor, String showPopWindowCache, String showPopWindowLastTime, String showPopWindowDayCount) {

        if (anchor.getVisibility() != View.VISIBLE) {
            return false;
        }

        final long lastTime = Config.getInstance(anchor.getContext(), showPopWindowCache).getLong(showPopWindowLastTime, 0);
        final long now = System.currentTimeMillis();
        final boolean isSameDay = DateUtil.isSameDay(lastTime, now);
        if (isSameDay) {
            return false;
        }

        double dValue = (now - lastTime) / 1000.;
        boolean needOpen = dValue >= showIntervalSeconds;
        if (!needOpen) {
            return false;
        }

        int count;
        final boolean isSameMonth = DateUtil.isSameMonth(lastTime, now);
        if (!isSameMonth) {
            Config.getInstance(anchor.getContext(), showPopWindowCache).setInt(showPopWindowDayCount, 0);
            count = 0;
        } else {
            count = Config.getInstance(anchor.getContext(), showPopWindowCache).getInt(showPopWindowDayCount, 0);
        }

        if (count >= monthlyShowLimit) {
            return false;
        }

        return true;
    }

    public static void reportShowBubble(int sceneType, @Nullable Map<String, String> ext) {
        // A null ext sends the event without extras; the ref info comes from getUnbindRefInfo
        // either way.
        if (ext != null) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/share_bubble", getUnbindRefInfo(), ext);
        } else {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/share_bubble", getUnbindRefInfo());
        }
    }

    public static void reportShowBubbleMap(int sceneType, Map map) {
        // The raw Map is cast without checking its entries, so non-String values pass through to
        // the report.
        reportShowBubble(sceneType, (Map<String, String>) map);
    }
}
