/*
 * Sends a share request to one of several destinations and reports progress through a listener.
 * shareToPlatform is the entry point. It wraps the caller's KiwiShareListener and rejects
 * incomplete params. It rewrites the params in place via normalizeParams and
 * ShareFissionBubbleUtils.decorateUrl, converts them with toShareParams, and checks storage
 * permission for picture shares. It then routes by share type to the social share SDK, the
 * clipboard, the community publisher page or the IM share list. The IM path keeps the listener in
 * the static ShareUtils.sKiwiShareListener, which shareToIM clears on some failures.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.constant.IShareConstants;
import com.duowan.kiwi.base.share.api2.events.IShareEvents;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.utils.ShareFissionBubbleUtils;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.FP;
import com.brisaria.social.share.HYShareHelper;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.brisaria.social.share.listener.OnShareListener.ShareErrorType;

import java.net.URLEncoder;

public class ShareHelper4 {


    /**
     * 格式化 params
     */
    public static void normalizeParams(KiwiShareParams shareParams) {
        // Null params are ignored; otherwise the object is mutated in place, so this must run
        // before toShareParams copies its fields.
        if (shareParams == null) {
            return;
        }

        // The image fallback is forced when imageUrl equals IShareConstants.SHARE_DEFAULT_TEXT, or
        // when there is no bitmap, no positive resource id and an empty image URL.
        boolean needDefaultImage = IShareConstants.SHARE_DEFAULT_TEXT.equals(shareParams.imageUrl);
        if (shareParams.image == null && shareParams.imageResId <= 0 && FP.empty(shareParams.imageUrl)) {
            needDefaultImage = true;
        }

        if (needDefaultImage) {
            // imageUrl is cleared so that toShareParams, which decodes imageResId only when
            // imageUrl is empty and no bitmap is set, uses this resource instead of the marker
            // URL.
            shareParams.imageResId = 2131235234;
            shareParams.imageUrl = null;
        }

        // URLs containing "#/" are left unchanged; any other non-empty URL gets a URL-encoded oexp
        // parameter and then a guid parameter, each added through UrlUtils.addParam.
        if (!TextUtils.isEmpty(shareParams.url) && !shareParams.url.contains("#/")) {
            shareParams.url = UrlUtils.addParam(shareParams.url, String.format("%s=%s", "oexp", URLEncoder.encode(ExperimentManager.getInstance().getOexp())));
            shareParams.url = UrlUtils.addParam(shareParams.url, String.format("%s=%s", "guid", WupHelper.getGuid()));
        }
        // 小程序路径同样追加 oexp、guid 参数，并标记来源
        if (!TextUtils.isEmpty(shareParams.miniProgramPath)) {
            shareParams.miniProgramPath = UrlUtils.addParam(shareParams.miniProgramPath, String.format("%s=%s", "oexp", URLEncoder.encode(ExperimentManager.getInstance().getOexp())));
            shareParams.miniProgramPath = UrlUtils.addParam(shareParams.miniProgramPath, String.format("%s=%s", "guid", WupHelper.getGuid()));
            // source=adr_app is concatenated directly after the guid parameter with a literal "&"
            // rather than going through addParam.
            shareParams.miniProgramPath = shareParams.miniProgramPath + "&source=adr_app";
        }
    }

    /**
     * Maps only the five social platform types to an SDK ShareParams and returns null for every
     * other type, so Copy, Repost and IM callers get null; shareParams.type must be non-null,
     * since switching on a null enum throws. Fields are copied one to one and defaultUrl is always
     * set to a fixed image URL. A bitmap is decoded from imageResId only when there is neither an
     * image URL nor a bitmap, as after normalizeParams applied its fallback resource.
     */
    public static ShareParams toShareParams(KiwiShareParams shareParams) {
        ShareParams params;
        switch (shareParams.type) {
            case WeiXin:
                params = new ShareParams(ShareParams.Type.WeiXin);
                break;
            case Circle:
                params = new ShareParams(ShareParams.Type.Circle);
                break;
            case QQ:
                params = new ShareParams(ShareParams.Type.QQ);
                break;
            case QZone:
                params = new ShareParams(ShareParams.Type.QZone);
                break;
            case SinaWeibo:
                params = new ShareParams(ShareParams.Type.SinaWeibo);
                break;
            default:
                return null;
        }

        params.contentType = shareParams.contentType;
        params.title = shareParams.title;
        params.message = shareParams.message;
        params.url = shareParams.url;
        params.imageUrl = shareParams.imageUrl;
        params.image = shareParams.image;
        params.miniProgramPath = shareParams.miniProgramPath;
        params.miniProgramId = shareParams.miniProgramId;
        params.defaultUrl = "https://static.example/avatar/default_profile.jpg";

        if (TextUtils.isEmpty(params.imageUrl) && params.image == null && shareParams.imageResId != 0) {
            params.image = BitmapFactory.decodeResource(BaseApp.gContext.getResources(), shareParams.imageResId);
        }
        return params;
    }

    /**
     * Puts text on the system clipboard as plain text labelled "simple text", through
     * SystemInfoUtils.setPrimaryClip with the application context's ClipboardManager.
     */
    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        SystemInfoUtils.setPrimaryClip(cm, ClipData.newPlainText("simple text", text));
    }

    /**
     * Only picture shares (ContentType.PIC) need write storage permission; links and other content
     * types return false.
     */
    public static boolean needStoragePermission(@NonNull KiwiShareParams shareParams) {
        if (ShareParams.ContentType.PIC.equals(shareParams.contentType)) {
            return true;
        }
        return false;
    }

    /**
     * Reports onStart first, then one of onSuccess or onFailed. LINK copies url. PIC copies
     * imageUrl, falling back to url when imageUrl is empty. An empty result fails with
     * INVALID_PARAMETER, and any other content type fails with UN_SUPPORT_MEDIA_TYPE.
     */
    public static void shareToCopy(@NonNull Context context, @NonNull KiwiShareParams shareParams, @NonNull KiwiShareListener listener) {
        listener.onStart(shareParams);
        switch (shareParams.contentType) {
            case LINK:
                if (TextUtils.isEmpty(shareParams.url)) {
                    listener.onFailed(shareParams, ShareErrorType.INVALID_PARAMETER);
                    return;
                }
                copyToClipboard(shareParams.url);
                listener.onSuccess(shareParams);
                ToastUtil.showToastResId(2131826266);
                break;
            case PIC:
                String url = shareParams.imageUrl;
                if (TextUtils.isEmpty(url)) {
                    url = shareParams.url;
                }
                if (TextUtils.isEmpty(url)) {
                    listener.onFailed(shareParams, ShareErrorType.INVALID_PARAMETER);
                    return;
                }
                copyToClipboard(url);
                listener.onSuccess(shareParams);
                ToastUtil.showToastResId(2131826266);
                break;
            default:
                listener.onFailed(shareParams, ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                break;
        }
    }

    /**
     * Requires network and a logged-in user; each failure shows a toast and fails with
     * RUNTIME_ERROE, and the login failure also opens the login page on the currently active
     * activity. Success is reported as soon as the community publisher page is opened with the
     * moment attached, not after anything is published.
     */
    public static void shareToDynamic(@NonNull Context context, @NonNull KiwiShareParams shareParams, @NonNull KiwiShareListener listener) {
        listener.onStart(shareParams);
        if ( !ArkUtils.networkAvailable()){
            KLog.info("KiwiShareHelper", "[goPersonalHome] network error !!!");
            ToastUtil.showToast("当前网络不可用，请检查网络设置");
            listener.onFailed(shareParams, ShareErrorType.RUNTIME_ERROE);
            return;
        }
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            ToastUtil.showToast("请先登录");
            ServiceCenter2.getService(ILoginUI.class).startLoginPage(ArkValue.getCurrentActiveActivity());
            listener.onFailed(shareParams, ShareErrorType.RUNTIME_ERROE);
            return;
        }

        KRouterCore.builderFromString("matchcommunity/communityPublisher")
                .withParcelable("related_moment_info", shareParams.moment)
                .withString("from_type", "share")
                .navigate(context);
        listener.onSuccess(shareParams);
    }

    /**
     * Handles only LINK content. The presenter uid and avatar come from the params, or from the
     * current live info when the params uid is not positive; if uid is still not positive the
     * share fails with IM_SHARE_FAILED. The uid and content-type failures clear
     * ShareUtils.sKiwiShareListener. On the success path the listener stays set and no onSuccess
     * is called here.
     */
    public static void shareToIM(@NonNull Activity activity, @NonNull KiwiShareParams shareParams, @NonNull KiwiShareListener listener) {
        listener.onStart(shareParams);

        switch (shareParams.contentType) {
            case LINK:
                if (TextUtils.isEmpty(shareParams.url)) {
                    listener.onFailed(shareParams, ShareErrorType.INVALID_PARAMETER);
                    return;
                }
                long uid = shareParams.presenterUid;
                String avatar = shareParams.presenterAvatar;
                if (uid <= 0) {
                    // Both values are replaced together, so an avatar supplied in the params is
                    // dropped when its uid is missing.
                    uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    avatar = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();
                }
                if (uid <= 0) {
                    listener.onFailed(shareParams, ShareErrorType.IM_SHARE_FAILED);
                    ShareUtils.sKiwiShareListener = null;
                    return;
                }
                shareToIM(activity, uid, avatar, shareParams.title, shareParams.message, shareParams.url);
                break;
            default:
                listener.onFailed(shareParams, ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                ShareUtils.sKiwiShareListener = null;
                break;
        }
    }

    /**
     * Opens the IM share list through RouterHelper with the given presenter and link details;
     * nothing here reports the outcome.
     */
    public static void shareToIM(@NonNull Activity activity, long uid, String avatar, String title, String message, String url) {
        RouterHelper.imShareList(activity, title, message, avatar, url, uid, false, 6666);
    }

    /**
     * 分享接口，不支持的平台回调失败
     *
     * @param activity activity
     * @param shareParams shareParams
     * @param kiwiListener kiwiListener
     * @param showNotInstallToast 平台未安装时是否弹出提示Toast
     */
    public static void shareToPlatform(@NonNull final Activity activity, KiwiShareParams shareParams, final KiwiShareListener kiwiListener, final boolean showNotInstallToast) {
        KLog.info("KiwiShareHelper", "shareToPlatform, shareParams = %s", shareParams);
        // Lets the anonymous listener report the caller's KiwiShareParams rather than the SDK
        // ShareParams it receives.
        final KiwiShareParams finalShareParams = shareParams;
        // Wrapper handed to the social share SDK. Each callback forwards to kiwiListener when it
        // is non-null, then posts an event: onStart posts ShareSourceEvent and the end callbacks
        // post ShareTextEvent, both with null.
        OnShareListener listener = new OnShareListener() {
            @Override
            public void onCancel(ShareParams shareParams) {
                KLog.info("KiwiShareHelper", "wrapListener.onCancel");
                if (kiwiListener != null) {
                    kiwiListener.onCancel(finalShareParams);
                }

                ArkUtils.send(new IShareEvents.ShareTextEvent(null));
            }

            @Override
            public void onFailed(ShareParams shareParams, ShareErrorType type) {
                KLog.info("KiwiShareHelper", "wrapListener.onFailed, OnShareListener.ShareErrorType: %s", type);
                if (kiwiListener != null) {
                    kiwiListener.onFailed(finalShareParams, type);
                }
                // For NOT_INSTALL the platform name is read from resources by SDK share type, and
                // other types keep the literal "QQ". The toast appears only when
                // showNotInstallToast is true, but kiwiListener is notified either way.
                if (type == ShareErrorType.NOT_INSTALL) {
                    String platformName = "QQ";
                    switch (shareParams.type) {
                        case WeiXin:
                        case Circle:
                            platformName = BaseApp.gContext.getResources().getString(2131826251);
                            break;
                        case QQ:
                        case QZone:
                            platformName = BaseApp.gContext.getResources().getString(2131826245);
                            break;
                        case SinaWeibo:
                            platformName = BaseApp.gContext.getResources().getString(2131826250);
                            break;
                    }
                    if (showNotInstallToast) {
                        ToastUtil.showToast(String.format(BaseApp.gContext.getResources().getString(2131825810), platformName));
                    }
                }
                ArkUtils.send(new IShareEvents.ShareTextEvent(null));
            }

            @Override
            public void onSuccess(ShareParams shareParams) {
                KLog.info("KiwiShareHelper", "wrapListener.onSuccess");
                if (kiwiListener != null) {
                    kiwiListener.onSuccess(finalShareParams);
                }
                ArkUtils.send(new IShareEvents.ShareTextEvent(null));
            }

            @Override
            public void onStart(ShareParams shareParams) {
                KLog.info("KiwiShareHelper", "wrapListener.onStart");
                if (kiwiListener != null) {
                    kiwiListener.onStart(finalShareParams);
                }
                ArkUtils.send(new IShareEvents.ShareSourceEvent(null));
            }
        };
        // Incomplete params still produce an onStart/onFailed pair through the wrapper, with null
        // params and INVALID_PARAMETER.
        if (shareParams == null
                || shareParams.type == null
                || shareParams.contentType == null) {
            KLog.error("KiwiShareHelper", "shareToPlatform return, cause: invalid shareParams");
            listener.onStart(null);
            listener.onFailed(null, ShareErrorType.INVALID_PARAMETER);
            return;
        }

        // Order matters here: normalization and URL decoration rewrite the caller's object in
        // place before toShareParams copies it, and params is null for non-social types.
        normalizeParams(shareParams);
        shareParams.url = ShareFissionBubbleUtils.decorateUrl(shareParams.url, shareParams.type.value);
        ShareParams params = toShareParams(shareParams);
        // A picture share without write storage permission stops here without any listener
        // callback. When the system will not show a rationale, a dialog offers to open this app's
        // settings page; otherwise the permission is requested directly. Nothing here resumes the
        // share afterwards.
        if (needStoragePermission(shareParams) && !PermissionUtils.hasPermission(activity.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                builder.setMessage(2131825809);
                builder.setPositiveButton(2131826255);
                builder.setNegativeButton(2131821197);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            try {
                                // Any exception from launching the settings screen is ignored, so
                                // the click then has no further effect.
                                activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", activity.getPackageName(), null)), 368);
                            } catch (Exception e) {

                            }
                        }
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 178);
            }
            return;
        }

        switch (shareParams.type) {
            case WeiXin:
            case Circle:
            case QQ:
            case QZone:
            case SinaWeibo:
                // Weibo picture shares are rejected before reaching the SDK when Weibo is not
                // installed, failing with UNKNOWN and a toast instead of the SDK's own NOT_INSTALL
                // handling.
                if (shareParams.type == KiwiShareType.SinaWeibo && !SocialLoginManager.isWeiboInstalled(activity) && shareParams.contentType == ShareParams.ContentType.PIC) {
                    KLog.error("KiwiShareHelper", "need install weibo");
                    listener.onStart(params);
                    listener.onFailed(params, ShareErrorType.UNKNOWN);
                    ToastUtil.showToast("请先安装微博");
                    return;
                }
                // The SDK reports through the wrapper, so events are posted and the
                // platform-specific not-installed toast applies.
                HYShareHelper.share(activity, params, listener);
                break;
            case Copy:
                // Copy, Repost and IM receive kiwiListener directly rather than the wrapper, so no
                // share events are posted and kiwiListener must not be null on these paths.
                shareToCopy(activity, shareParams, kiwiListener);
                break;
            case Repost:
                shareToDynamic(activity, shareParams, kiwiListener);
                break;
            case IM:
                // Set before the IM flow starts; shareToIM clears it on its uid and content-type
                // failures.
                ShareUtils.sKiwiShareListener = kiwiListener;
                shareToIM(activity, shareParams, kiwiListener);
                break;
            default:
                // Remaining types fail with UNKNOWN through the wrapper, passing the null params
                // that toShareParams returns for them.
                KLog.error("KiwiShareHelper", "shareToPlatform return, cause: unsupported platform");
                listener.onStart(params);
                listener.onFailed(params, ShareErrorType.UNKNOWN);
                break;
        }
    }
}
