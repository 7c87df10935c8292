/*
 * Exposes share actions to web pages as a JS module named "HYShare", whose JsApi methods take a
 * Map of arguments from the page. shareTo moves onto the main thread and routes on the
 * needRequestShareUrl flag: true goes to the live-room share UI, otherwise to an H5 share built
 * from the page's own fields. Each path builds a ShareReportParam, taking position and content
 * type from the current room and orientation, then hands the share to the IShareComponent UI or
 * module. On the H5 path, a successful share answers the page's callback with an empty map and
 * reports the success against the presenter uid read when the share began.
 */
package com.duowan.kiwi.base.share.biz.hybrid.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareParam;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.LandscapeChangeEvent;
import app.core.JsShareListener;
import app.core.ShareParamsParser;
import app.core.JsCallbackUtils;
import app.core.SetShareInfoEvent;
import app.core.JsonMapUtils;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.KiwiShareParams;
import app.core.AppUtils3;
import app.core.ParseUtil2;
public class HYWebShare extends BaseJsModule {
    public static final String TAG = "HYWebShare";

    /**
     * Builds the report for the share-entry click: true labels it "live" (the live-room path) and
     * false labels it "h5". Game id and presenter uid come from the current live info, and the
     * share uid from the logged-in user, all read at call time. Each call asks ShareReportHelper
     * for a new trace id.
     */
    private ShareReportParam generateShareReportParams(boolean needRequestShareUrl) {
        String contentType = needRequestShareUrl ? "live" : "h5";
        return new ShareReportParam.Builder().setEventId("click/share/entry").setPosition(getH5Pos()).setContentType(contentType).setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()).setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()).setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()).setShareTraceId(ShareReportHelper.generateTraceId()).build();
    }

    /**
     * The position depends on where the web view is shown. Inside a live room it is chosen by room
     * type and, for other room types, by orientation. Any screen outside a live room gets
     * inner_h5.
     */
    private String getH5Pos() {
        Context context = BaseApp.gStack.getTopContext();
        if (ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(context)) {
            switch (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo())) {
                case SJ_ROOM:
                    return "yanzhiliveH5";
                case FM_ROOM:
                    return "makefriendsH5";
                default:
                    return OrientationUtil.isLandscape() ? "horizontalliveH5" : "verticalliveH5";
            }
        } else {
            return "inner_h5";
        }
    }

    private void reportClick(KiwiShareType platform) {
        // The guard is needed because a switch on a null enum throws NullPointerException.
        // Platforms with no case below send no event.
        if (platform == null || KiwiShareType.Unknown.equals(platform)) {
            return;
        }
        switch (platform) {
            case QQ:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/qq");
                break;
            case QZone:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/qzone");
                break;
            case WeiXin:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/wxsession");
                break;
            case Circle:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/wxtimeline");
                break;
            case SinaWeibo:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/sina");
                break;
            case Copy:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/shareToCopyLink");
                break;
            case IM:
                ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links/im");
                break;
        }
    }

    @JsApi(compatible = true)
    public void newUserInvite(Object object) {
        // The argument is ignored; the call only asks IKiwiShareUI to show its invite pop-up.
        ServiceCenter2.getService(IKiwiShareUI.class).showInvitePop();
    }

    /**
     * Shares content described by the page itself. A missing platform falls back to Circle's
     * value. "all" opens a dialog where the user picks the platform; any other value shares
     * straight to that platform. The JS callback is answered only on success.
     */
    private void share4H5(@NonNull final Activity activity, final Object params, final JsCallback callback) {
        KiwiShareListener platformListener;
        if (params instanceof Map) {
            String platform = JsonMapUtils.parseString(params, "platform");
            if (TextUtils.isEmpty(platform)) {
                platform = KiwiShareType.Circle.value;
            }
            final KiwiShareParams shareParams = ShareParamsParser.parseShareData(params);
            if ("all".equals(platform)) {
                // Mini-program shares stay as such only for WeChat; every other platform gets a link.
                final KiwiShareParams weixinParams;
                // Example: with a MIN payload, the general params become LINK, and a second parse
                // of the same map gives a separate WeChat object that stays MIN, so the two
                // objects never alias.
                if (shareParams.contentType.equals(ShareParams.ContentType.MIN)) {
                    shareParams.contentType = ShareParams.ContentType.LINK;
                    weixinParams = ShareParamsParser.parseShareData(params);
                    weixinParams.contentType = ShareParams.ContentType.MIN;
                } else {
                    weixinParams = null;
                }
                ShareReportParam reportParam = generateShareReportParams(false);
                // The dialog asks the proxy once per chosen platform. For WeiXin it returns the
                // WeChat copy, and otherwise the same shared instance. The proxy sets type on that
                // object before returning it, so the most recent call's platform is the one it
                // carries.
                IShareParamsProxy paramsProxy = new IShareParamsProxy() {
                    @Override
                    public KiwiShareParams getShareParams(KiwiShareType platform) {
                        if (weixinParams != null && KiwiShareType.WeiXin.equals(platform)) {
                            KiwiShareParams weixinShare = weixinParams;
                            weixinShare.type = platform;
                            return weixinShare;
                        }
                        KiwiShareParams params = shareParams;
                        params.type = platform;
                        return params;
                    }

                    @Override
                    public CommonShareBaseInfo getCommonShareBaseInfo() {
                        return null;
                    }
                };
                // Read once here, so the success report names the presenter who was live when the
                // dialog opened, not whoever is live when the share completes.
                final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                platformListener = new KiwiShareListener() {
                    @Override
                    public void onStart(KiwiShareParams shareParams) {
                    }

                    @Override
                    public void onSuccess(KiwiShareParams shareParams) {
                        // Success answers the page with an empty map; cancel and failure leave the
                        // callback unanswered.
                        JsCallbackUtils.succeed(callback, new HashMap(3));
                        ShareUtils.reportShareSuccess(shareParams, presenterUid, true);
                    }

                    @Override
                    public void onCancel(KiwiShareParams shareParams) {
                    }

                    @Override
                    public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType shareErrorType) {
                    }
                };
                // showShareDialog needs a FragmentActivity; for any other Activity the request
                // ends here and no dialog is shown.
                if (activity instanceof FragmentActivity) {
                    ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog((FragmentActivity) activity, paramsProxy, reportParam, platformListener, null);
                    return;
                }
                return;
            }
            // 2 is Configuration.ORIENTATION_LANDSCAPE. For a QZone share made in landscape, a
            // LandscapeChangeEvent(false) is posted before the share starts.
            boolean isLandscape = 2 == BaseApp.gContext.getResources().getConfiguration().orientation;
            if (platform.equals(KiwiShareType.QZone.value) && isLandscape) {
                ArkUtils.send(new LandscapeChangeEvent(false));
            }
            // Only WeChat and QQ keep a MIN payload. Example: platform QZone with MIN content
            // shares as LINK, while WeiXin with MIN stays MIN.
            if (ShareParams.ContentType.MIN.equals(shareParams.contentType) && !KiwiShareType.WeiXin.value.equals(platform) && !KiwiShareType.QQ.value.equals(platform)) {
                shareParams.contentType = ShareParams.ContentType.LINK;
            }
            final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            platformListener = new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams shareParams) {
                }

                @Override
                public void onSuccess(KiwiShareParams shareParams) {
                    JsCallbackUtils.succeed(callback, new HashMap(3));
                    ShareUtils.reportShareSuccess(shareParams, presenterUid, true);
                }

                @Override
                public void onCancel(KiwiShareParams shareParams) {
                }

                @Override
                public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType shareErrorType) {
                }
            };
            // Passing false labels this report "h5", matching the dialog path above.
            ServiceCenter2.getService(IShareComponent.class).getShareUI().shareToPlatform(activity, shareParams, generateShareReportParams(false), platformListener);
            return;
        }
    }

    /**
     * The live-room share does not parse share content from the map; the share component supplies
     * it, and the report is labelled "live". The page's map is read only for the platform.
     */
    private void share4LiveRoom(@NonNull Activity activity, Object params, JsCallback callback) {
        KiwiShareListener platformListener;
        if (params instanceof Map) {
            String platform = JsonMapUtils.parseString(params, "platform");
            if (TextUtils.isEmpty(platform)) {
                platform = KiwiShareType.Circle.value;
            }
            if ("all".equals(platform)) {
                platformListener = new KiwiShareListener() {
                    @Override
                    public void onStart(KiwiShareParams shareParams) {
                    }

                    @Override
                    public void onSuccess(KiwiShareParams shareParams) {
                        // Success only answers the page; unlike share4H5, this listener sends no
                        // share-success report.
                        JsCallbackUtils.succeed(callback, new HashMap(3));
                    }

                    @Override
                    public void onCancel(KiwiShareParams shareParams) {
                    }

                    @Override
                    public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType shareErrorType) {
                    }
                };
                if (activity instanceof FragmentActivity) {
                    ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4LiveRoom((FragmentActivity) activity, false, true, false, generateShareReportParams(true), platformListener, null);
                    return;
                }
                return;
            }
            // valueOf matches enum constant names, not the value strings that share4H5 compares
            // against. It throws IllegalArgumentException for any string that names no constant.
            KiwiShareType type = KiwiShareType.valueOf(platform);
            ServiceCenter2.getService(IShareComponent.class).getShareUI().shareToPlatform4LiveRoom(type, activity, false, true, false, generateShareReportParams(true), null);
            // No listener is passed to the share call, so the click event is sent as soon as the
            // request is issued, whatever its outcome.
            reportClick(type);
            return;
        }
    }

    @JsApi(compatible = true)
    public void setShareInfo(Object params) {
        if (params instanceof Map) {
            // Every Map argument is logged at error level. The params are then forwarded unchanged
            // as a SetShareInfoEvent event.
            KLog.error(TAG, "setShareInfo");
            ArkUtils.send(new SetShareInfoEvent(params));
        }
    }

    @JsApi(compatible = true)
    public void shareTo(final Object params, final JsCallback callback) {
        // A non-Map argument, or a web view whose Activity can't be resolved, fails the callback
        // with null before any share work starts. The Activity is resolved on the calling thread
        // and then used inside the main-thread runnable, where the share UI runs.
        if (params instanceof Map) {
            IHYWebView webView = getWebView();
            if (webView == null || webView.getContext() == null || AppUtils3.getActivity(webView.getContext()) == null) {
                KLog.info(TAG, "activity is null");
                JsCallbackUtils.fail(callback, null);
                return;
            }
            final Activity activity = AppUtils3.getActivity(webView.getContext());
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // True picks the live-room share; any other result picks the H5 share.
                    if (JsonMapUtils.parseBoolean(params, "needRequestShareUrl")) {
                        HYWebShare.this.share4LiveRoom(activity, params, callback);
                    } else {
                        HYWebShare.this.share4H5(activity, params, callback);
                    }
                }
            });
            return;
        }
        KLog.info(TAG, "param is error");
        JsCallbackUtils.fail(callback, null);
    }

    @JsApi(compatible = true)
    public void shareToPlatform(final Object params, final JsCallback callback) {
        if (params instanceof Map) {
            IHYWebView webView = getWebView();
            if (webView == null || webView.getContext() == null || AppUtils3.getActivity(webView.getContext()) == null) {
                KLog.info(TAG, "activity is null");
                JsCallbackUtils.fail(callback, null);
                return;
            }
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String contentId = JsonMapUtils.parseString(params, "contentId");
                    String sharePlatforms = JsonMapUtils.parseString(params, "sharePlatforms");
                    String contentTypeStr = JsonMapUtils.parseString(params, "contentType");
                    // Example: "3" gives 3, which adds the popular_star position below; an empty
                    // or missing value gives 0 without calling the parser.
                    int contentType = TextUtils.isEmpty(contentTypeStr) ? 0 : ParseUtil2.parseIntOrDefault(contentTypeStr, 0);
                    // sharePlatforms is a JSON array string of integers, such as "[1,2]". Gson
                    // returns null for a null or empty string, and that null is passed on as the
                    // platform list.
                    ArrayList kiwiShareTypes = (ArrayList) new Gson().fromJson(sharePlatforms, new TypeToken<List<Integer>>() {
                    }.getType());
                    // Unlike generateShareReportParams, this builder sets no game id or anchor
                    // uid, and sets a position only when contentType is 3.
                    ShareReportParam.Builder builder = new ShareReportParam.Builder().setEventId("click/share/entry").setContentType("h5").setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()).setShareTraceId(ShareReportHelper.generateTraceId());
                    if (contentType == 3) {
                        builder.setPosition("popular_star");
                    }
                    ShareParam param = new com.duowan.kiwi.base.share.biz.api.model.ShareParam.Builder().setPlatforms(kiwiShareTypes).setContentType(contentType).setContentId(contentId).setShareReportParamBuilder(builder).build();
                    ServiceCenter2.getService(IShareComponent.class).getShareModule().shareInfoToPlatform(param, new JsShareListener(HYWebShare.this, callback));
                }
            });
            return;
        }
        KLog.info(TAG, "param is error");
        JsCallbackUtils.fail(callback, null);
    }

    @Override
    public String getName() {
        return "HYShare";
    }
}
