/*
 * Builds share parameters for moments, videos and live rooms, and the list of share targets
 * offered to the user. Each getShareParams method maps the share type to a platform number with
 * parseToPlatform and answers unknown types with defaults. The moment and video paths also answer
 * Repost at once with bare repost params. Otherwise the method starts a network function that
 * holds this service and the callback. That function's main-thread tasks call back into
 * parseToShareParams or the getDefaultShareParams methods to complete the callback.
 * getSharePlatforms builds the target list from a slash-separated id string in dynamic config.
 */
package com.duowan.kiwi.base.share.biz.service;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetCommonShareInfoReq;
import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.VideoShareInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.constant.IShareBizConstants;
import com.duowan.kiwi.base.share.biz.api.model.SharePlatform;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.brisaria.social.share.ShareParams;

import java.util.ArrayList;
import java.util.List;

import app.core.KiwiShareParams;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ScreenShotManager;
import app.core.ServiceCenter2;
import app.core.ShareContentType;
import app.core.ShareParamsFactory;

@Service
public class KiwiShareInfoService extends AbsXService implements IKiwiShareInfoService {

    public static final String TAG = "KiwiShareInfoService";

    /* 动态转发使用的平台类型 */
    public static final int SHARE_TYPE_DYNAMIC = 1000;
    /**
     * Returned by parseToPlatform for types it does not map; callers then complete with default
     * params instead of sending a request.
     */
    public static final int UNKNOWN_PLATFORM = -1;

    /**
     * Sent as iScreenShot in the live request; getShareParams4Live chooses between these two from
     * its isScreenShot flag.
     */
    public static final int SHARE_TYPE_NORMAL = 0;
    public static final int SHARE_TYPE_SCREENSHOT = 1;

    /**
     * Fallback id order for getSharePlatforms, used when the config key is missing or holds an
     * empty string; each id is resolved through SharePlatform.getById.
     */
    public static final String DEFAULT_SHARE_PLATFOMRS = "7/0/4/3/5/2/1/6";

    /**
     * 获取动态分享参数
     *
     * @param type       分享类型
     * @param dynamicTid 分享数据的id
     */
    public void getShareParams4Moment(@NonNull KiwiShareType type, long dynamicTid, final @Nullable ShareParamsCallback callback) {
        // Unknown types complete synchronously with default video params and send no request.
        final int platformType = parseToPlatform(type);
        if (platformType == UNKNOWN_PLATFORM) {
            if (callback != null) {
                callback.onComplete(getDefaultShareParams4Video(type));
            }
            return;
        }

        // The single-platform list is filled before the Repost check but is only used by the
        // request below.
        ArrayList<Integer> platformList = new ArrayList<>();
        ListUtils.add(platformList, platformType);
        // Repost needs no server data, so it completes at once with params of type Repost.
        if (platformType == SHARE_TYPE_DYNAMIC) {
            if (callback != null) {
                callback.onComplete(new KiwiShareParams(KiwiShareType.Repost));
            }
            return;
        }
        GetCommonShareInfoReq req = new GetCommonShareInfoReq();
        req.tId = WupHelper.getUserId();
        req.vPlatform = platformList;
        req.iContentType = 0;
        // The moment id is sent as a string content id with content type 0, alongside the current
        // user id and the one-entry platform list.
        req.sContentId = String.valueOf(dynamicTid);
        // NetOnly bypasses any cache, so each call goes to the network; the result comes back
        // through CommonShareInfoFunction's main-thread tasks.
        new CommonShareInfoFunction(this, req, callback, type).execute(CacheType.NetOnly);
    }

    /**
     * Same flow as getShareParams4Moment, but the request goes through VideoShareInfoFunction with
     * the video id and the platform list.
     */
    @Override
    public void getShareParams4Video(KiwiShareType type, long vid, final ShareParamsCallback callback) {
        KLog.info(TAG, "getShareParams4Video, type: %s, vid: %d", type, vid);

        final int platformType = parseToPlatform(type);
        if (platformType == UNKNOWN_PLATFORM) {
            if (callback != null) {
                callback.onComplete(getDefaultShareParams4Video(type));
            }
            return;
        }

        ArrayList<Integer> platformList = new ArrayList<>();
        ListUtils.add(platformList, platformType);
        if (platformType == SHARE_TYPE_DYNAMIC) {
            if (callback != null) {
                callback.onComplete(new KiwiShareParams(KiwiShareType.Repost));
            }
            return;
        }

        // Response handling runs on the main thread through VideoShareInfoResponseTask or
        // VideoShareInfoErrorTask, which both end in parseToShareParams or the video defaults.
        new VideoShareInfoFunction(this, vid, platformList, callback, type).execute();
    }

    /**
     * 获取直播间分享参数
     *
     * @param type          分享类型
     * @param lPresenterUid 主播id
     * @param isScreenShot  是否含有截屏
     * @param callback      回调
     */
    @Override
    public void getShareParams4Live(@NonNull KiwiShareType type, long lPresenterUid, boolean isScreenShot, final ShareParamsCallback callback) {
        KLog.info(TAG, "getShareParams4Live, type: %s, presenterUid: %d, isScreenShot: %b", type, lPresenterUid, isScreenShot);

        GetLiveShareInfoBatchReq req = new GetLiveShareInfoBatchReq();
        req.lPresenterUid = lPresenterUid;
        // The action URL targets the test or production default share page, depending on the
        // environment, with the presenter uid appended. For example, uid 123 gives a URL ending in
        // ?hyaction=live&uid=123.
        String defAction = ArkValue.isTestEnv() ? IShareBizConstants.URL_DEFAULT_SHARE_TEST : IShareBizConstants.URL_DEFAULT_SHARE;
        req.sAction = defAction + "?hyaction=live&uid=" + lPresenterUid;

        // The request fields above are filled before this check and are discarded for an unknown
        // type. There is no Repost shortcut on this path, so Repost is sent with platform
        // SHARE_TYPE_DYNAMIC.
        final int platformType = parseToPlatform(type);
        if (platformType == UNKNOWN_PLATFORM) {
            if (callback != null) {
                callback.onComplete(getDefaultShareParams4Live(type));
            }
            return;
        }

        ArrayList<Integer> platformList = new ArrayList<>();
        ListUtils.add(platformList, platformType);
        req.vPlatform = platformList;
        req.iScreenShot = isScreenShot ? SHARE_TYPE_SCREENSHOT : SHARE_TYPE_NORMAL;

        // The live function keeps isScreenShot so that the response task can pass it on to
        // parseToShareParams.
        new LiveShareInfoFunction(this, req, callback, type, isScreenShot).execute();

    }


    /**
     * Same as the two-argument form, with Repost always left out.
     */
    @NonNull
    public List<KiwiShareType> getSharePlatforms(boolean isHadFriend) {
        return getSharePlatforms(isHadFriend, false);
    }

    @NonNull
    @Override
    public List<KiwiShareType> getSharePlatforms(boolean isHadFriend, boolean isHadRePost) {
        // The config value is read with the default id string, and an empty stored string is also
        // replaced by the default.
        String shareStr =  ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_share_platforms", DEFAULT_SHARE_PLATFOMRS);
        if(TextUtils.isEmpty(shareStr)){
            shareStr=DEFAULT_SHARE_PLATFOMRS;
        }
        ArrayList<KiwiShareType> result= new ArrayList<>();
        String[] platforms = shareStr.split("/");
        for (String shareid : platforms) {
            // Entries that fail to parse become -1. Any entry for which getById returns null is
            // skipped, so a malformed config shrinks the list instead of failing.
            SharePlatform sharePlatform = SharePlatform.getById(ParseUtil2.parseInt(shareid, -1));
            if (sharePlatform != null) {
                // parseToShareType turns every platform it does not list into Copy, so the result
                // follows the config order.
                ListUtils.add(result, parseToShareType(sharePlatform));
            }
        }
        // Repost and IM are removed only after the whole list is built, so the remaining entries
        // keep their configured order.
        if (!isHadRePost) {
            ListUtils.remove(result, KiwiShareType.Repost);
        }
        if (!isHadFriend) {
            ListUtils.remove(result, KiwiShareType.IM);
        }
        return result;
    }

    /**
     * 进直播间默认分享参数
     *
     * @param type 分享类型
     * @return 分享参数
     */
    @NonNull
    /* package */ final KiwiShareParams getDefaultShareParams4Live(@NonNull KiwiShareType type) {
        // Chooses mobile-room or regular live-room defaults from the current live info. This is
        // used for unknown types, failed live requests and unusable live responses.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            return ShareParamsFactory.getShareParams4MobileRoom(type);
        } else {
            return ShareParamsFactory.getShareParams4LiveRoom(type);
        }
    }

    /**
     * 进直播间默认分享参数
     *
     * @param type 分享类型
     * @return 分享参数
     */
    @NonNull
    /* package */ final KiwiShareParams getDefaultShareParams4Video(@NonNull KiwiShareType type) {
        // Both the video and moment fallbacks use the regular live-room defaults, whatever kind of
        // room is current.
        return ShareParamsFactory.getShareParams4LiveRoom(type);
    }

    /**
     * 将需要的类型转化成平台可识别的类型
     *
     * @param type KiwiShareType类型
     * @return 平台可识别的类型
     */
    private int parseToPlatform(@NonNull KiwiShareType type) {
        // The returned numbers are the platform ids sent in vPlatform; the moment path also uses
        // them as keys into its response map. Repost maps to the local SHARE_TYPE_DYNAMIC instead.
        switch (type) {
            case WeiXin:
                return 2;
            case Circle:
                return 1;
            case QQ:
                return 4;
            case QZone:
                return 5;
            case SinaWeibo:
                return 3;
            case Copy:
                return 7;
            case IM:
                return 8;
            case Repost:
                return SHARE_TYPE_DYNAMIC;
        }
        // Reached only for types not listed above; the failure is reported through crashIfDebug,
        // then UNKNOWN_PLATFORM is returned.
        ArkUtils.crashIfDebug(TAG, "parseToPlatform failed, cause: type = %s", type);
        return UNKNOWN_PLATFORM;
    }

    /**
     * Converts the first live entry of a response into params. A null entry or an iShareType that
     * fromId cannot map falls back to the live defaults, dropping the title, message and URL
     * already copied.
     */
    @NonNull
    /* package */ final KiwiShareParams parseToShareParams(@NonNull KiwiShareType type, LiveShareInfo liveShareInfo, boolean isScreenShot) {
        KLog.info(TAG, "parseToShareParams, type = %s, liveShareInfo = %s", type, liveShareInfo);

        if (liveShareInfo == null) {
            KLog.error(TAG, "parseToShareParams return, cause: info is null");
            return getDefaultShareParams4Live(type);
        }

        final KiwiShareParams kiwiShareParams = new KiwiShareParams(type);
        kiwiShareParams.title = liveShareInfo.sTitle;
        kiwiShareParams.message = liveShareInfo.sContent;
        kiwiShareParams.url = liveShareInfo.sAction;

        // In an FM live room, the server's share type is overwritten with 2 before mapping; this
        // changes the response object itself.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            liveShareInfo.iShareType = 2;
        }

        ShareContentType shareContentType = ShareContentType.fromId(liveShareInfo.iShareType);
        if (shareContentType == null) {
            KLog.error(TAG, "parseToShareParams return, cause: shareType is null");
            return getDefaultShareParams4Live(type);
        }
        // Each content type takes its image from a different field: the live screenshot for both
        // mini program kinds, sPictureUrl for pictures, and sImageUrl for everything else.
        if (shareContentType.equals(ShareContentType.MINI_PROGRAM)) {
            kiwiShareParams.contentType = ShareParams.ContentType.MIN;
            kiwiShareParams.imageUrl = liveShareInfo.sLiveScreenshot;
            kiwiShareParams.miniProgramPath = liveShareInfo.sPageLink;
            kiwiShareParams.miniProgramId = "YOUR_MINI_PROGRAM_USER_NAME";
        } else if (shareContentType.equals(ShareContentType.QQ_MINI_PROGRAM)) {
            kiwiShareParams.contentType = ShareParams.ContentType.MIN;
            kiwiShareParams.imageUrl = liveShareInfo.sLiveScreenshot;
            kiwiShareParams.miniProgramPath = liveShareInfo.sPageLink;
            kiwiShareParams.miniProgramId = "YOUR_MINI_PROGRAM_APP_ID";
        } else if (shareContentType.equals(ShareContentType.PICTURE)) {
            kiwiShareParams.contentType = ShareParams.ContentType.PIC;
            kiwiShareParams.imageUrl = liveShareInfo.sPictureUrl;
        } else {
            kiwiShareParams.contentType = ShareParams.ContentType.LINK;
            kiwiShareParams.imageUrl = liveShareInfo.sImageUrl;
        }
        // Screenshot handling runs last so that it can override the content type chosen above.
        if (isScreenShot) {
            updateShareParams4ScreenShot(kiwiShareParams);
        }
        return kiwiShareParams;
    }

    /**
     * Video counterpart: it also copies the uploader uid and nick, and always uses sImageUrl. Mini
     * program entries only add the path and id, and picture entries only set the PIC type.
     */
    @NonNull
    /* package */ final KiwiShareParams parseToShareParams(@NonNull KiwiShareType type, VideoShareInfo videoShareInfo) {
        KLog.info(TAG, "parseToShareParams, type = %s, videoShareInfo = %s", type, videoShareInfo);

        if (videoShareInfo == null) {
            KLog.error(TAG, "parseToShareParams return, cause: info is null");
            return getDefaultShareParams4Video(type);
        }

        final KiwiShareParams kiwiShareParams = new KiwiShareParams(type);
        kiwiShareParams.title = videoShareInfo.sTitle;
        kiwiShareParams.message = videoShareInfo.sContent;
        kiwiShareParams.presenterUid = videoShareInfo.lFromUid;
        kiwiShareParams.presenterName = videoShareInfo.sFromNick;
        kiwiShareParams.url = videoShareInfo.sAction;
        kiwiShareParams.imageUrl = videoShareInfo.sImageUrl;

        ShareContentType shareContentType = ShareContentType.fromId(videoShareInfo.iShareType);
        if (shareContentType == null) {
            KLog.error(TAG, "parseToShareParams return, cause: shareType is null");
            return getDefaultShareParams4Video(type);
        }

        if (shareContentType.equals(ShareContentType.MINI_PROGRAM)) {
            kiwiShareParams.contentType = ShareParams.ContentType.MIN;
            kiwiShareParams.miniProgramPath = videoShareInfo.sPageLink;
            kiwiShareParams.miniProgramId = "YOUR_MINI_PROGRAM_USER_NAME";
        } else if (shareContentType.equals(ShareContentType.QQ_MINI_PROGRAM)) {
            kiwiShareParams.contentType = ShareParams.ContentType.MIN;
            kiwiShareParams.miniProgramPath = videoShareInfo.sPageLink;
            kiwiShareParams.miniProgramId = "YOUR_MINI_PROGRAM_APP_ID";
        } else if (shareContentType.equals(ShareContentType.PICTURE)) {
            kiwiShareParams.contentType = ShareParams.ContentType.PIC;
        } else {
            kiwiShareParams.contentType = ShareParams.ContentType.LINK;
        }
        return kiwiShareParams;
    }

    /**
     * Maps a configured platform to a share type; any platform not listed in the switch becomes
     * Copy.
     */
    private KiwiShareType parseToShareType(@NonNull SharePlatform sharePlatform) {
        switch (sharePlatform) {
            case WEIXIN:
                return KiwiShareType.WeiXin;
            case PENYOUQUAN:
                return KiwiShareType.Circle;
            case QQ:
                return KiwiShareType.QQ;
            case QZONE:
                return KiwiShareType.QZone;
            case SINA:
                return KiwiShareType.SinaWeibo;
            case REPOST:
                return KiwiShareType.Repost;
            case SIXIN:
                return KiwiShareType.IM;
        }
        return KiwiShareType.Copy;
    }

    /**
     * Looks up a screenshot bitmap stored under the share URL. When one exists, the share becomes
     * a picture carrying it, except Copy, which keeps LINK but still holds the bitmap. Without a
     * bitmap the params are left unchanged.
     */
    private void updateShareParams4ScreenShot(@NonNull KiwiShareParams kiwiShareParams) {
        Bitmap bitmap = ScreenShotManager.getInstance().getBitmap(kiwiShareParams.url);
        if (bitmap != null) {
            kiwiShareParams.contentType = ShareParams.ContentType.PIC;
            kiwiShareParams.image = bitmap;
            if (KiwiShareType.Copy.equals(kiwiShareParams.type)) {
                kiwiShareParams.contentType = ShareParams.ContentType.LINK;
            }
        }
    }
}
