/*
 * Fetches per-platform share content from the server, shows the share dialog filled with it, and
 * reports each successful share back. shareInfoToPlatform calls getCommonShareInfo, and its
 * response goes to showShareDialog. That method builds a proxy that looks up each platform's text
 * in the response, plus a listener that forwards events to the caller and calls reportDoneShare on
 * success, which sends doneCommonShareInfo. Both server calls skip the cache and post their
 * callbacks to the main thread. Separately, the last share type picked in the live room is kept in
 * a field and persisted in Config under LAST_SHARE_TYPE_4_LIVE_ROOM.
 */
package com.duowan.kiwi.base.share.biz.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils3;
import app.core.KiwiShareParams;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.HUYA.CommonShareExtraData;
import com.duowan.HUYA.CommonShareInfo;
import com.duowan.HUYA.DoneCommonShareInfoReq;
import com.duowan.HUYA.DoneCommonShareInfoRsp;
import com.duowan.HUYA.GetCommonShareInfoReq;
import com.duowan.HUYA.GetCommonShareInfoRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.api.IShareModule;
import com.duowan.kiwi.base.share.biz.api.model.ShareParam;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.base.share.biz.service.IKiwiShareInfoService;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 分享
 */
@Service
public class ShareModule extends AbsXService implements IShareModule {

    public static final String LAST_SHARE_TYPE_4_LIVE_ROOM = "LAST_SHARE_TYPE_4_LIVE_ROOM";
    public static final String TAG = "ShareModule";
    /**
     * Remembered live-room share type; stays null until setShareType4LiveRoom stores one or
     * getShareType4LiveRoom loads a non-empty value from Config.
     */
    public KiwiShareType mLastShareType4LiveRoom = null;

    @Override
    public void getCommonShareInfo(ArrayList<Integer> platforms, final int contentType, final String contentId, final DataCallback<GetCommonShareInfoRsp> callback) {
        // Sends the current user id, the requested platforms and the content type and id, and
        // reads the answer only from the network.
        GetCommonShareInfoReq req = new GetCommonShareInfoReq();
        req.tId = WupHelper.getUserId();
        req.vPlatform = platforms;
        req.iContentType = contentType;
        req.sContentId = contentId;
        new MomentUiWupFunction.GetCommonShareInfo(req) {
            @Override
            public void onResponse(GetCommonShareInfoRsp response, boolean fromCache) {
                // super runs first so the base request handling is done before the callback is
                // posted to the main thread, where the callback may touch UI.
                super.onResponse(response, fromCache);
                ThreadUtils.runOnMainThread(() -> {
                    if (null != callback) {
                        callback.onResponseInner(response, fromCache);
                    }
                });
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                ThreadUtils.runOnMainThread(() -> {
                    // The toast appears even when callback is null, so every failed fetch is
                    // visible to the user.
                    ToastUtil.showToastResId(R.string.base_share_get_common_share_info_err);
                    WupError wupError = AppUtils3.getWupError(e);
                    // When the exception carries no WupError, the callback receives code 0.
                    int errCode = null != wupError ? wupError.mCode : 0;
                    if (null != callback) {
                        callback.onErrorInner(errCode, e.toString(), fromCache);
                    }
                });
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * 完成分享 回传分享结果
     */
    @Override
    public void doneCommonShareInfo(int platform, final int contentType, final String contentId, HashMap<String, String> reportData, final DataCallback<DoneCommonShareInfoRsp> callback) {
        DoneCommonShareInfoReq req = new DoneCommonShareInfoReq();
        req.tId = WupHelper.getUserId();
        req.iPlatform = platform;
        req.iContentType = contentType;
        req.sContentId = contentId;
        // Removes null values in place, so the caller's map is changed: {"a":"1","b":null} is sent
        // as {"a":"1"}. A null map is sent as null.
        if (reportData != null) {
            //过滤空值
            Iterator<Map.Entry<String, String>> it = CollectionUtils.iterator(MapUtils.entrySet(reportData));
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (entry.getValue() == null) {
                    it.remove();
                }
            }
        }
        req.mReportData = reportData;
        new MomentUiWupFunction.DoneCommonShareInfo(req) {
            @Override
            public void onResponse(DoneCommonShareInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ThreadUtils.runOnMainThread(() -> {
                    if (null != callback) {
                        callback.onResponseInner(response, fromCache);
                    }
                });
            }

            @Override
            public void onError(DataException e, final boolean fromCache) {
                // Unlike getCommonShareInfo, a failed report shows no toast; the error code falls
                // back to 0 in the same way.
                super.onError(e, fromCache);
                ThreadUtils.runOnMainThread(() -> {
                    ThreadUtils.runOnMainThread(() -> {
                        WupError wupError = AppUtils3.getWupError(e);
                        int errCode = null != wupError ? wupError.mCode : 0;
                        if (null != callback) {
                            callback.onErrorInner(errCode, e.toString(), fromCache);
                        }
                    });
                });
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public List<KiwiShareType> getSharePlatforms(boolean isShowRefresh, boolean pullToRefresh) {
        // Passes both flags through unchanged to IKiwiShareInfoService, which builds the platform
        // list.
        return ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(isShowRefresh, pullToRefresh);
    }

    @Override
    public KiwiShareType getShareType4LiveRoom() {
        // Reads Config only while the field is null; if the stored string is missing or empty, the
        // field stays null and the next call reads Config again.
        if (null == mLastShareType4LiveRoom) {
            String type = Config.getInstance(BaseApp.gContext).getString(LAST_SHARE_TYPE_4_LIVE_ROOM, null);
            if (!TextUtils.isEmpty(type)) {
                mLastShareType4LiveRoom = KiwiShareType.from(type);
            }
        }

        KLog.info(TAG, "getShareType4LiveRoom, type: %s", mLastShareType4LiveRoom);

        return mLastShareType4LiveRoom;
    }

    @Override
    public void setShareType4LiveRoom(KiwiShareType type) {
        KLog.info(TAG, "setShareType4LiveRoom, type: %s", type);

        // null, Unknown, Copy and IM are ignored, so the previously remembered type is kept. Any
        // other type replaces the field and stores type.value, which getShareType4LiveRoom turns
        // back into a type with KiwiShareType.from.
        if (null == type) {
            return;
        }

        switch (type) {
            case Unknown:
            case Copy:
            case IM:
                return;
            default:
                break;
        }

        mLastShareType4LiveRoom = type;
        Config.getInstance(BaseApp.gContext).setString(LAST_SHARE_TYPE_4_LIVE_ROOM, type.value);
    }

    @Override
    public void shareInfoToPlatform(@NonNull ShareParam shareParam, KiwiShareListener listener) {
        // A fetch error is only logged; the listener receives no onFailed in that case.
        getCommonShareInfo(shareParam.getPlatforms(), shareParam.getContentType(), shareParam.getContentId(), new DataCallback<GetCommonShareInfoRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "shareInfoToPlatform error:" + error.getException());
            }

            @Override
            public void onResponse(GetCommonShareInfoRsp rsp, Object cookies) {
                // Uses the activity on top of the stack when the response arrives, not when the
                // call was made. If it is not a FragmentActivity or is finishing, no dialog is
                // shown and the listener hears nothing.
                Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
                if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                    showShareDialog(rsp, shareParam, (FragmentActivity) activity, listener);
                } else {
                    KLog.info(TAG, "activity is invalid");
                }
            }
        });
    }

    /**
     * Reuses the caller's builder when there is one, overwriting its title, content, image and
     * action url with the current fields of sp.
     */
    private ShareReportParam generateShareReportParam(@NonNull ShareParam param, @NonNull KiwiShareParams sp) {
        ShareReportParam.Builder builder = param.getShareReportParamBuilder();
        if (null == builder) {
            builder = new ShareReportParam.Builder();
        }
        return builder.setShareTitle(sp.title)
                .setShareContent(sp.message)
                .setImageUrl(sp.imageUrl)
                .setActionUrl(sp.url)
                .build();
    }

    private void reportDoneShare(KiwiShareParams shareParams, @NonNull ShareParam shareParam) {
        // The platform code comes from the type the dialog set on shareParams.
        int platform = ShareUtils.getPlatformByType(shareParams.type);
        // Goes through IShareComponent's share module to reach doneCommonShareInfo; the caller's
        // servant report map is sent with null values stripped. The result is only logged.
        ServiceCenter2.getService(IShareComponent.class).getShareModule()
                .doneCommonShareInfo(platform, shareParam.getContentType(), shareParam.getContentId(), shareParam.getServantReportParam(), new DataCallback<DoneCommonShareInfoRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError error) {
                        KLog.info(TAG, "reportDoneShare error:" + error.getException());
                    }

                    @Override
                    public void onResponse(DoneCommonShareInfoRsp rsp, Object cookies) {
                        KLog.info(TAG, "reportDoneShare response:" + rsp.sMsg);
                    }
                });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void showShareDialog(GetCommonShareInfoRsp rsp, @NonNull final ShareParam shareParam, FragmentActivity activity, KiwiShareListener outerListener) {
        // This one instance is shared by the proxy, the report param and the dialog callbacks.
        // Each getShareParams call overwrites its type, and overwrites its text fields only when
        // the response has an entry for that platform. So after platform A (with an entry) and
        // then platform B (without one), it carries B's type with A's title.
        final KiwiShareParams shareParams = new KiwiShareParams(null);
        //哪些平台显示哪些内容
        final IShareParamsProxy shareParamsProxy = new IShareParamsProxy() {

            @Override
            public CommonShareBaseInfo getCommonShareBaseInfo() {
                // Yields null when the response has no extra data.
                CommonShareExtraData extraData = rsp.tExtraData;
                return null != extraData ? extraData.tShareBase : null;
            }

            @Override
            public KiwiShareParams getShareParams(KiwiShareType shareType) {

                int platform = ShareUtils.getPlatformByType(shareType);
                // A platform missing from the response map gives null, so the previous text fields
                // stay in place.
                CommonShareInfo info = MapUtils.get(rsp.mPlatform2Info, platform, null);
                if (null != info) {
                    shareParams.title = info.sTitle;
                    shareParams.message = info.sContent;
                    shareParams.imageUrl = info.sImage;
                    shareParams.url = info.sActionUrl;
                }
                // The type is always updated, so reportDoneShare can map it back to a platform
                // code.
                shareParams.type = shareType;

                return shareParams;
            }
        };

        // Wraps the caller's listener so it may be null; onSuccess reports the share to the server
        // before forwarding.
        KiwiShareListener listener = new KiwiShareListener() {
            @Override
            public void onStart(KiwiShareParams shareParams) {
                if (null != outerListener) {
                    outerListener.onStart(shareParams);
                }

            }

            @Override
            public void onCancel(KiwiShareParams shareParams) {
                if (null != outerListener) {
                    outerListener.onCancel(shareParams);
                }
            }

            @Override
            public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType errorType) {
                if (null != outerListener) {
                    outerListener.onFailed(shareParams, errorType);
                }
            }

            @Override
            public void onSuccess(KiwiShareParams shareParams) {
                reportDoneShare(shareParams, shareParam);
                if (null != outerListener) {
                    outerListener.onSuccess(shareParams);
                }
            }
        };

        // The report param is built when this runnable runs, so it reads whatever fields
        // shareParams holds at that moment.
        ThreadUtils.runOnMainThread(() -> {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog(
                    activity, shareParamsProxy, generateShareReportParam(shareParam, shareParams), listener, null);
        });
    }
}
