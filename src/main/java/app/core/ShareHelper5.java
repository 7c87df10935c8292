/*
 * Shares content for React Native or native callers. shareFromReact turns the script's parameters
 * into a map plus a ShareCallback backed by a Promise, then shareTo parses the map into share
 * parameters. A platform of "all" opens the share dialog, where a proxy supplies parameters for
 * whichever platform is chosen; any other platform is shared to directly. Both paths forward
 * listener results to the callback and report successful shares with the presenter uid read when
 * the share began. buildReportParam and getReportPosition build the analytics data attached to
 * each share.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.Map;

/**
 * Java ReactNative中的分享帮助类
 */
public final class ShareHelper5 {

    /**
     * Outcome of one share as seen by the caller; shareTo accepts a null callback and then drops
     * every result.
     */
    public interface ShareCallback {
        void onSuccess();

        void onFailed(int errCode, String message);

        void onCancel();
    }

    /**
     * RN调用的分享
     *
     * @param activity         当前的Activity
     * @param params           透传的分享参数
     * @param pendingPromise   返回的回调结果
     */
    public static void shareFromReact(Activity activity, @NonNull ReadableMap params, Promise pendingPromise) {
        Map<String, Object> paramsMap = params.toHashMap();

        // Maps share outcomes onto the promise: success resolves with "success", failure rejects
        // with the error code as text, and cancel rejects with code "-1". With a null promise all
        // three only log.
        ShareCallback shareCallback = new ShareHelper5.ShareCallback() {
            @Override
            public void onSuccess() {
                ReactLog.debug("ReactShareHelper", "onSuccess");
                if (pendingPromise != null) {
                    pendingPromise.resolve("success");
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                ReactLog.debug("ReactShareHelper", "onFailed %d-%s", errCode, message);
                if (pendingPromise != null) {
                    pendingPromise.reject(String.valueOf(errCode), message);
                }
            }

            @Override
            public void onCancel() {
                ReactLog.debug("ReactShareHelper", "onCancel");
                if (pendingPromise != null) {
                    pendingPromise.reject("-1", "cancel");
                }
            }
        };

        shareTo(activity, paramsMap, shareCallback);
    }

    public static void shareTo(Activity activity, Map<String, Object> map, final ShareCallback callback) {
        // An empty or missing platform falls back to the Circle share type, which sends the share
        // down the direct path.
        String platform = JsonMapUtils.parseString(map, "platform");
        if (TextUtils.isEmpty(platform)) {
            platform = KiwiShareType.Circle.value;
        }
        final KiwiShareParams params = ShareParamsParser.parseShareData(map);
        if ("all".equals(platform)) {
            final KiwiShareParams shareParams;
            // contentType must be non-null here. For a mini-program share, the main parameters are
            // turned into a link for every other platform, and a second parse of the same map
            // yields an independent copy that keeps MIN for WeiXin.
            if (params.contentType.equals(ShareParams.ContentType.MIN)) {
                params.contentType = ShareParams.ContentType.LINK;
                shareParams = ShareParamsParser.parseShareData(map);
				// 分享小程序
                shareParams.contentType = ShareParams.ContentType.MIN;
            } else {
                shareParams = null;
            }

            ShareReportParam reportParam = buildReportParam(false);
            IShareParamsProxy proxy = new IShareParamsProxy() {
                @Override
                public KiwiShareParams getShareParams(KiwiShareType kiwiShareType) {
					// 微信使用小程序参数
                    if (shareParams != null && KiwiShareType.WeiXin.equals(kiwiShareType)) {
                        shareParams.type = kiwiShareType;
                        return shareParams;
                    }
                    params.type = kiwiShareType;
                    return params;
                }
            };
            // Captured now, so the success report names the presenter of the room when the share
            // started, even if the room changes before it finishes.
            final long currentPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            KiwiShareListener kiwiShareListener = new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams params) {
                }

                @Override
                public void onSuccess(KiwiShareParams params) {
                    if (callback != null) {
                        callback.onSuccess();
                    }

                    ShareUtils.reportShareSuccess(params, currentPresenterUid, true);
                }

                @Override
                public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errType) {
                    // A failure with no error type is not forwarded, so the callback receives
                    // nothing for it.
                    if (callback != null && errType != null) {
                        callback.onFailed(errType.getCode(), errType.getMessage());
                    }
                }

                @Override
                public void onCancel(KiwiShareParams params) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            };
            // Non-FragmentActivity callers get no dialog and are reported through onCancel, so a
            // React promise still settles.
            if (activity instanceof FragmentActivity) {
                ServiceCenter2.getService(IShareComponent.class).getShareUI()
                        .showShareDialog((FragmentActivity) activity, proxy, reportParam, kiwiShareListener, null);
            } else if (callback != null) {
                callback.onCancel();
            }
        } else {

            // Set to 1 when the app is in landscape; a QZone share made from landscape first posts
            // a LandscapeChangeEvent with false.
            int landscape = Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation ? 1 : 0;
            if (platform.equals(KiwiShareType.QZone.value) && landscape != 0) {
                ArkUtils.send(new LandscapeChangeEvent(false));
            }

            // Only WeiXin keeps mini-program content; for example, a MIN share to QZone goes out
            // as a link. MIN.equals also tolerates a null contentType here.
            if (ShareParams.ContentType.MIN.equals(params.contentType)) {
				// 非微信，全部转为外链
                if (!KiwiShareType.WeiXin.value.equals(platform)) {
                    params.contentType = ShareParams.ContentType.LINK;
                }
            }

            final long currentPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            KiwiShareListener kiwiShareListener = new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams params) {
                }

                @Override
                public void onSuccess(KiwiShareParams params) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    ShareUtils.reportShareSuccess(params, currentPresenterUid, true);
                }

                @Override
                public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errType) {
                    if (callback != null && errType != null) {
                        callback.onFailed(errType.getCode(), errType.getMessage());
                    }
                }

                @Override
                public void onCancel(KiwiShareParams params) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            };

            ServiceCenter2.getService(IShareComponent.class).getShareUI()
                    .shareToPlatform(activity, params, buildReportParam(false), kiwiShareListener);
        }
    }

    /**
     * Each call creates a new trace id and reads the game id, anchor uid and user uid at that
     * moment. isLive picks content type "live" or "h5", and both share paths pass false.
     */
    public static ShareReportParam buildReportParam(boolean isLive) {
        String contentType = isLive ? "live" : "h5";

        ShareReportParam shareReportParam = new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition(getReportPosition())
                .setContentType(contentType)
                .setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId())
                .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .build();
        return shareReportParam;
    }

    public static String getReportPosition() {
        final String ONLINE_INSIDE = "inner_h5";

        // Uses the activity on top of the app's stack, not the one passed to shareTo.
        Context context = BaseApp.gStack.getCurrentActivity();
        if (ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(context)) {
            // Inside a live room the room type decides the label: the two named room types get
            // fixed labels, and any other type depends on screen orientation. Outside a live room
            // the position is "inner_h5".
            switch (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo())) {
                case SJ_ROOM:
                    return "yanzhiliveH5";
                case FM_ROOM:
                    return "makefriendsH5";
                default:
                    return OrientationUtil.isLandscape() ?
                        "horizontalliveH5" : "verticalliveH5";
            }
        } else {
			// 站内H5
            return ONLINE_INSIDE;
        }
    }
}
