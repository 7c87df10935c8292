/*
 * Carries out share requests that a hybrid web page encodes as URI query parameters and, on
 * success, runs the page's JavaScript callback. share picks one of three paths: image sharing,
 * live-room sharing or plain H5 sharing; each either opens a share dialog or shares straight to
 * the platform named by shareType. buildShareReport and getSharePosition fill the report attached
 * to the shares from the live-info, login and live-room services. Success listeners run
 * evaluateShareCallback against the same web view and URI.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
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
import com.dallevex.hybrid.webview.IHYWebView;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.Locale;

public class WebShareHelper {
    /**
     * Thin alias that the success listeners call.
     */
    public static void runShareCallback(IHYWebView webView, Uri uri) {
        evaluateShareCallback(webView, uri);
    }

    public static void evaluateShareCallback(IHYWebView webView, Uri uri) {
        KLog.info("KWebShareHelper", "doShareSuccessCallback, uri: %s", uri);
        // Opaque URIs such as mailto: have no hierarchical query, so getQueryParameter would throw
        // on them; they and nulls end the call.
        if (webView == null || uri == null || uri.isOpaque()) {
            KLog.error("KWebShareHelper", "doShareSuccessCallback return, cause: null");
            return;
        }
        String shareCallBack = uri.getQueryParameter("shareCallback");
        // Example: ?shareCallback=onShareDone() evaluates javascript:onShareDone() in the page,
        // with no result callback.
        webView.evaluateJavascript(String.format(Locale.CHINA, "javascript:%s", shareCallBack), null);
    }

    public static ShareReportParam buildShareReport(boolean isLiveRoom) {
        // Live-room shares are reported as "live", everything else as "h5"; the remaining fields
        // come from the current live info, the logged-in uid and a fresh trace id.
        String contentType = (isLiveRoom) ? "live" : "h5";
        return new ShareReportParam.Builder().setEventId("click/share/entry").setPosition(getSharePosition())
            .setContentType(contentType)
            .setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId())
            .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
            .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
            .setShareTraceId(ShareReportHelper.generateTraceId()).build();
    }

    /**
     * The top activity decides the position: outside a live room it is "inner_h5"; inside one, FM
     * and SJ room types get their own labels and other rooms split on orientation.
     */
    public static String getSharePosition() {
        Context activity = BaseApp.gStack.getTopContext();
        boolean isLiveRoom = ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(activity);
        if (isLiveRoom) {
            LiveRoomType type = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            switch (type) {
                case FM_ROOM:
                    return "makefriendsH5";
                case SJ_ROOM:
                    return "yanzhiliveH5";
                default:
                    return OrientationUtil.isLandscape() ? "horizontalliveH5" : "verticalliveH5";
            }
        } else {
            return "inner_h5";
        }
    }

    /**
     * Entry point for a share URI; a null web view or URI and opaque URIs are logged and ignored.
     */
    public static void share(IHYWebView webView, Uri shareUri) {
        KLog.info("KWebShareHelper", "share, uri: %s", shareUri);
        if (webView == null || shareUri == null || shareUri.isOpaque()) {
            KLog.error("KWebShareHelper", "share return, cause: null");
            return;
        }
        // Order matters: isShareImage wins over needRequestShareUrl. parseBoolean is true only for
        // a case-insensitive "true", while getBooleanQueryParameter is true for any present value
        // other than "false" or "0". Example: ?isShareImage=TRUE&needRequestShareUrl=1 takes the
        // image path.
        final boolean isShareImage = Boolean.parseBoolean(shareUri.getQueryParameter("isShareImage"));
        final boolean needRequestShareInfo = shareUri.getBooleanQueryParameter("needRequestShareUrl", false);
        if (isShareImage) {
            doShare4Img(webView, shareUri);
        } else if (needRequestShareInfo) {
            doShare4LiveRoom(webView, shareUri);
        } else {
            doShare4H5(webView, shareUri);
        }
    }

    public static void doShare4Img(@NonNull final IHYWebView webView, @NonNull final Uri shareUri) {
        if (shareUri == null || shareUri.isOpaque()) {
            KLog.error("KWebShareHelper", "doShare4Img return, cause: null");
            return;
        }
        // The image, title, text and link all come from the URI; contentType PIC marks this as a
        // picture share.
        final KiwiShareParams shareParams = new KiwiShareParams(null);
        shareParams.contentType = ShareParams.ContentType.PIC;
        shareParams.title = shareUri.getQueryParameter("shareTitle");
        shareParams.message = shareUri.getQueryParameter("shareContent");
        shareParams.url = shareUri.getQueryParameter("shareUrl");
        shareParams.imageUrl = shareUri.getQueryParameter("shareImageUrl");
        final ShareReportParam reportParam = buildShareReport(false);
        // Each getShareParams call stamps the requested type onto the one shared params object and
        // returns it; no common share base info is supplied.
        IShareParamsProxy proxy = new IShareParamsProxy() {
            @Override
            public KiwiShareParams getShareParams(KiwiShareType type) {
                shareParams.type = type;
                return shareParams;
            }

            @Override
            public CommonShareBaseInfo getCommonShareBaseInfo() {
                return null;
            }
        };
        // Read when the share starts, so a success reported later still names the presenter from
        // that moment.
        final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KiwiShareListener listener = new KiwiShareListener() {
            @Override
            public void onStart(KiwiShareParams params) {
            }

            @Override
            public void onSuccess(KiwiShareParams params) {
                // Success runs the page callback first, then reports the success; failure and
                // cancel do nothing.
                runShareCallback(webView, shareUri);
                ShareUtils.reportShareSuccess(params, presenterUid, true);
            }

            @Override
            public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {
            }

            @Override
            public void onCancel(KiwiShareParams params) {
            }
        };
        Activity activity = AppUtils3.getActivity(webView.getContext());
        // Only a FragmentActivity can host the dialog; for any other context the share does
        // nothing.
        if (activity instanceof FragmentActivity) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog((FragmentActivity) activity, proxy, reportParam, listener, null);
        }
    }

    /**
     * Shares an H5 page either through the dialog or straight to one platform, both with an "h5"
     * report.
     */
    public static void doShare4H5(@NonNull final IHYWebView webView, @NonNull final Uri shareUri) {
        if (shareUri == null || shareUri.isOpaque()) {
            KLog.error("KWebShareHelper", "doShare4H5 return, cause: null");
            return;
        }
        String shareType = shareUri.getQueryParameter("shareType");
        // A missing or empty shareType defaults to the Circle platform, so it goes to the
        // direct-share branch rather than the dialog.
        if (TextUtils.isEmpty(shareType)) {
            shareType = KiwiShareType.Circle.value;
        }
        final KiwiShareParams shareParams = new KiwiShareParams(null);
        shareParams.title = shareUri.getQueryParameter("shareTitle");
        shareParams.message = shareUri.getQueryParameter("shareContent");
        shareParams.url = shareUri.getQueryParameter("shareUrl");
        shareParams.imageUrl = shareUri.getQueryParameter("shareImageUrl");
        // "all" opens the same platform-choice dialog as the image path, without the PIC content
        // type.
        if ("all".equals(shareType)) {
            final ShareReportParam reportParam = buildShareReport(false);
            IShareParamsProxy proxy = new IShareParamsProxy() {
                @Override
                public KiwiShareParams getShareParams(KiwiShareType type) {
                    shareParams.type = type;
                    return shareParams;
                }

                @Override
                public CommonShareBaseInfo getCommonShareBaseInfo() {
                    return null;
                }
            };
            // Same success behaviour as the image path: page callback, then success report.
            final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            KiwiShareListener listener = new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams params) {
                }

                @Override
                public void onSuccess(KiwiShareParams params) {
                    runShareCallback(webView, shareUri);
                    ShareUtils.reportShareSuccess(params, presenterUid, true);
                }

                @Override
                public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {
                }

                @Override
                public void onCancel(KiwiShareParams params) {
                }
            };
            Activity activity = AppUtils3.getActivity(webView.getContext());
            if (activity instanceof FragmentActivity) {
                ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog((FragmentActivity) activity, proxy, reportParam, listener, null);
            }
        } else {
            // Any other value is looked up as a share type; a null or Unknown result ends the call
            // with nothing shared.
            KiwiShareType type = KiwiShareType.valueOf(shareType);
            if (type == null || KiwiShareType.Unknown.equals(type)) {
                KLog.error("KWebShareHelper", "doShare4LiveRoom return, cause: invalid type");
                return;
            }
            shareParams.type = type;
            // For QZone in landscape, a LandscapeChangeEvent carrying false is posted before the
            // share starts.
            boolean isLandscape = (Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation);
            if (KiwiShareType.QZone.value.equals(shareType) && isLandscape) {
                ArkUtils.send(new LandscapeChangeEvent(false));
            }
            final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            KiwiShareListener listener = new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams params) {
                }

                @Override
                public void onSuccess(KiwiShareParams params) {
                    runShareCallback(webView, shareUri);
                    ShareUtils.reportShareSuccess(params, presenterUid, true);
                }

                @Override
                public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {
                }

                @Override
                public void onCancel(KiwiShareParams params) {
                }
            };
            // Unlike the dialog branch, the activity is passed on without a FragmentActivity
            // check.
            Activity activity = AppUtils3.getActivity(webView.getContext());
            ShareReportParam reportParam = buildShareReport(false);
            ServiceCenter2.getService(IShareComponent.class).getShareUI().shareToPlatform(activity, shareParams, reportParam, listener);
        }
    }

    /**
     * Shares the current live room; only shareType is read from the URI, no title, text or link.
     */
    public static void doShare4LiveRoom(@NonNull final IHYWebView webView, @NonNull final Uri shareUri) {
        if (shareUri == null || shareUri.isOpaque()) {
            KLog.error("KWebShareHelper", "doShare4LiveRoom return, cause: null");
            return;
        }
        // Here shareType has no default, so a missing value goes to the direct branch and must
        // resolve to a valid type.
        String shareType = shareUri.getQueryParameter("shareType");
        // The live-room dialog reports with content type "live", and its success listener only
        // runs the page callback, without reportShareSuccess.
        if ("all".equals(shareType)) {
            KiwiShareListener listener = new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams params) {
                }

                @Override
                public void onSuccess(KiwiShareParams params) {
                    runShareCallback(webView, shareUri);
                }

                @Override
                public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {
                }

                @Override
                public void onCancel(KiwiShareParams params) {
                }
            };
            Activity activity = AppUtils3.getActivity(webView.getContext());
            if (activity instanceof FragmentActivity) {
                ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4LiveRoom((FragmentActivity) activity, false, true, false, buildShareReport(true), listener,
                    null);
            }
        } else {
            KiwiShareType type = KiwiShareType.valueOf(shareType);
            if (type == null || KiwiShareType.Unknown.equals(type)) {
                KLog.error("KWebShareHelper", "doShare4LiveRoom return, cause: invalid type");
                return;
            }
            // Direct live-room shares pass a null listener, so no page callback runs from this
            // path.
            ServiceCenter2.getService(IShareComponent.class).getShareUI()
                .shareToPlatform4LiveRoom(type, AppUtils3.getActivity(webView.getContext()), false, true, false, buildShareReport(true), null);
        }
    }
}
