/*
 * Helps the sharing flow report results and build share content. Share-success reports are
 * assembled into a ReportMLiveSharedReq and sent by reportMLiveShared, with getPlatformByType
 * supplying the numeric platform code; video shares go to IReportModule instead. getShareContent
 * and getShareUrl read the current live info to build the title, message, image and URL.
 * onActivityResult passes activity results on to the share helper and the login module, and
 * onImShareResult completes the one-shot listener held in sKiwiShareListener.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.HUYA.ReportMLiveSharedReq;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.R;
import com.duowan.kiwi.base.share.biz.api.constant.IShareBizConstants;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.brisaria.social.share.HYShareHelper;

import app.core.KiwiShareParams;
import app.core.ServiceCenter2;

public class ShareUtils {
    /**
     * The request code that onImShareResult checks to pick out IM share results.
     */
    public static final int REQUEST_CODE_SHARE_IM = 6666;

    /**
     * Listener for a pending IM share. onImShareResult calls it at most once for the matching
     * request code and then clears it.
     */
    public static KiwiShareListener sKiwiShareListener;

    public static String TAG = "ShareUtils";

    /**
     * Sends the request and only logs on success. Errors are left to the base class's onError.
     */
    public static void reportMLiveShared(ReportMLiveSharedReq req) {
        new MobileUiWupFunction.reportMLiveShared(req) {
            @Override
            public void onError(DataException e) {
                super.onError(e);
            }

            @Override
            public void onResponse(JceStruct response, boolean isFromCache) {
                KLog.info(TAG, "reportMLiveShared success");
            }

        }.execute();
    }

    /**
     * Maps share types to platform codes: Circle 1, WeiXin 2, SinaWeibo 3, QQ 4, QZone 5, Copy 7,
     * IM 8. Any other type leaves 0. shareType must be non-null, because a switch on a null enum
     * throws NullPointerException.
     */
    public static int getPlatformByType(KiwiShareType shareType) {
        int platform = 0;
        switch (shareType) {
            case Circle:
                platform = 1;
                break;
            case QQ:
                platform = 4;
                break;
            case SinaWeibo:
                platform = 3;
                break;
            case QZone:
                platform = 5;
                break;
            case WeiXin:
                platform = 2;
                break;
            case Copy:
                platform = 7;
                break;
            case IM:
                platform = 8;
                break;
        }

        return platform;
    }

    /**
     * Returns without reporting when kiwiShareParams is null. bIsLive sets iShareType to 1,
     * otherwise 0. The platform code comes from kiwiShareParams.type, which must be non-null for
     * getPlatformByType.
     */
    public static void reportShareSuccess(KiwiShareParams kiwiShareParams, long lPresenterUid, boolean bIsLive) {
        KLog.info(TAG, "enter reportShareSuccess");
        if (kiwiShareParams == null) {
            return;
        }
        ReportMLiveSharedReq req = new ReportMLiveSharedReq();
        req.sAction = kiwiShareParams.url;
        req.sContent = kiwiShareParams.message;
        req.lPresenterUid = lPresenterUid;
        req.sTitle = kiwiShareParams.title;
        req.iPlatform = getPlatformByType(kiwiShareParams.type);
        req.iShareType = bIsLive ? 1 : 0;
        reportMLiveShared(req);
    }

    /**
     * Builds the action as "Click/share/" plus sPos, so sPos "video" gives "Click/share/video". It
     * then passes that action and the other arguments to the report module's share event.
     */
    public static void reportShareVideoSuccess(String sPos, int iShareType, long lPresenterUid, long iGameId, String sContact) {
        String sPropAction = "Click/share/" + sPos;
        ServiceCenter2.getService(IReportModule.class).huyaShareEvent(sPropAction, iShareType, lPresenterUid, iGameId, sContact);
    }

    /**
     * Always reports platform code 8, the IM mapping, and does not set iShareType on the request.
     */
    public static void reportShareSuccess(String sAction, String sTitle, String sContent, long lPresenterUid) {
        ReportMLiveSharedReq req = new ReportMLiveSharedReq();
        req.sAction = sAction;
        req.sContent = sContent;
        req.lPresenterUid = lPresenterUid;
        req.sTitle = sTitle;
        req.iPlatform = getPlatformByType(KiwiShareType.IM);
        reportMLiveShared(req);
    }

    /**
     * Reads the presenter yyid, name and avatar from the current live info. A nonzero yyid and a
     * non-empty name together select the presenter-specific title; otherwise the generic
     * share_title is used. The message is the same default description in both branches.
     */
    public static KiwiShareParams getShareContent(Context context) {

        KiwiShareParams shareParams = null;

        long liveYyid = ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getYYId();
        String liveName = ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getPresenterName();
        String liveLogo = ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getPresenterAvatar();

        KLog.info(TAG, "getShareContent, share: (yyid, liveName) = (%d, %s)", liveYyid, liveName);

        shareParams = new KiwiShareParams(null);

        if (liveYyid != 0 && !StringUtils.isNullOrEmpty(liveName)) {
            // s_share_index is used as a format pattern, with the presenter name as its only
            // argument.
            shareParams.title = String.format(context.getResources().getString(R.string.s_share_index), liveName);
            shareParams.message = context.getResources().getString(R.string.share_default_desc);
        } else {
            shareParams.title = context.getResources().getString(R.string.share_title);
            shareParams.message = context.getResources().getString(R.string.share_default_desc);
        }

        // getShareUrl checks the room id rather than the yyid, so the title branch and the URL
        // branch can differ.
        shareParams.url = getShareUrl();
        shareParams.imageUrl = liveLogo;
        return shareParams;
    }

    /**
     * Returns a room-specific URL only when the room id is nonzero and the presenter name is
     * non-empty; room 123 fills 123 into the fixed template. In every other case it returns
     * IShareBizConstants.URL_DEFAULT_SHARE.
     */
    @SuppressLint("DefaultLocale")
    public static String getShareUrl() {
        String liveName = ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getPresenterName();
        long roomId = ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getRoomid();
        String strUrl;
        if (roomId != 0 && !StringUtils.isNullOrEmpty(liveName)) {
            strUrl = String.format("https://m.streaming.example/%d", roomId);
        } else {
            strUrl = IShareBizConstants.URL_DEFAULT_SHARE;
        }
        return strUrl;
    }

    /**
     * Rebuilds shareUrl with the same scheme, authority, path and query keys, and replaces only
     * the value of the platform parameter with getPlatformByType(shareType). For example, query
     * platform=0&a=1 with QQ becomes platform=4&a=1. An empty or opaque URL comes back unchanged,
     * and a URL without a platform key gets none added.
     */
    public static String getShareUrlWithExtra(String shareUrl, KiwiShareType shareType) {
        if (FP.empty(shareUrl)) {
            KLog.warn(TAG, "[getShareInfo-onStart] share url is empty");
            return shareUrl;
        }
        Uri uri = Uri.parse(shareUrl);
        if (uri == null || uri.isOpaque()) {
            return shareUrl;
        }
        // The fragment is not copied. A repeated query key is rebuilt once for each distinct name
        // and keeps only its first value.
        Uri.Builder builder = Uri.EMPTY.buildUpon().scheme(uri.getScheme()).authority(uri.getAuthority())
                .path(uri.getPath());
        for (String key : uri.getQueryParameterNames()) {
            if (!"platform".equals(key)) {
                builder.appendQueryParameter(key, uri.getQueryParameter(key));
            } else {
                builder.appendQueryParameter(key, String.valueOf(getPlatformByType(shareType)));
            }
        }
        return builder.toString();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A finishing activity is treated the same as a null one, and no handler runs.
        if (activity == null || activity.isFinishing()) {
            KLog.error(TAG, "onActivityResult not work because activity is null or finishing");
            return;
        }
        KLog.info(TAG, "onActivityResult execute,activity is [%s]", activity.getClass().getSimpleName());

        // request codes from 1 to 99 are not handled here
        if (requestCode > 0 && requestCode < 100) {
            KLog.error(TAG, "onActivityResult not work because request code is " + requestCode);
            return;
        }

        // Results that pass the checks (codes 0 or below, or 100 and up) go to both handlers in
        // turn, the share helper first and then the login module.
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule();

        HYShareHelper.onActivityResult(requestCode, resultCode, data);
        loginModule.onThirdLoginActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing when no listener is pending. Only REQUEST_CODE_SHARE_IM is handled: RESULT_OK
     * calls onSuccess, and any other result calls onCancel, both with null params. The listener is
     * then cleared so a later result cannot fire it again. Other request codes leave the listener
     * in place.
     */
    public static void onImShareResult(int requestCode, int resultCode) {
        if (sKiwiShareListener == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SHARE_IM) {
            if (resultCode == Activity.RESULT_OK) {
                sKiwiShareListener.onSuccess(null);
            } else {
                sKiwiShareListener.onCancel(null);
            }
            sKiwiShareListener = null;
        }
    }

}
