/*
 * Opens the app's share dialogs, forwards direct platform shares to ShareUtils, and turns
 * share-count push messages into events. showLivingShareDialog and showExtShareDialog first load
 * live share info through GetShareInfoUtils.loadLiveShareInfo, either directly or through
 * getShareUrl, and show their dialog only from the success callback. The other dialog methods get
 * a fragment from its static getInstance with the given FragmentManager and show it right away.
 * onCreate registers the watcher field for two push URIs, and onStop unregisters the same two.
 * Every method that takes a FragmentManager logs and returns early when it is null.
 */
package com.dallevex.live.share.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.FansVideoSharedNotify;
import com.duowan.HUYA.LiveSharedNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.share.utils.GetShareInfoUtils;
import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.api.IWebChatShareBitmapCallback;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.live.share.LandShareDialogFragment;
import com.dallevex.live.share.LivingShareDialogFragment;
import com.dallevex.live.share.ShareAlertFragment;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.base.BaseShareDialogFragment;
import com.dallevex.live.share.channel.ChannelShareDialogFragment;
import com.dallevex.live.share.event.ShareEvent;
import com.dallevex.live.share.ext.ExtShareListener;
import com.dallevex.live.share.ext.LandExtShareDialogFragment;
import com.dallevex.live.share.ext.PortExtShareDialogFragment;
import com.dallevex.live.share.game.GameShareDialogFragment;
import com.dallevex.live.share.starshow.StarShowShareDialogFragment;
import com.dallevex.live.share.voicechat.VoiceChatShareDialogFragment;
import com.dallevex.mtp.utils.FP;

import app.core.ScreenLifecycle;
import app.core.ShareResultReporter;
import app.core.ShareStatsListener;
import app.core.ToastUtil3;
import app.core.WebChatShareBitmapHelper;

/**
 * Extends ScreenLifecycle, so the onCreate and onStop overrides below control when push messages
 * are received.
 */
@InitServiceType(type = "ASYN")
public class ShareService extends ScreenLifecycle implements IShareService {

    public static final String TAG = "ShareServiceTAG";

    /**
     * Calls onSuccess with no argument and drops the loaded value, so callers such as
     * showExtShareDialog use it only as a "share info is ready" signal. A null callback is
     * allowed.
     */
    @Override
    public void getShareUrl(IShareInfoCallback shareInfoCallback) {
        GetShareInfoUtils.loadLiveShareInfo(new CallbackFun() {
            @Override
            public void onSuccess(Object value) {
                if (shareInfoCallback != null) {
                    shareInfoCallback.onSuccess();
                }
            }

            @Override
            public void onFail(int errCode, String error) {

            }
        });
    }

    /**
     * Runs the same load as getShareUrl but passes the success value on as a Boolean.
     * showLivingShareDialog also treats that value as a boolean, and a value of any other type
     * would throw ClassCastException here.
     */
    public void getShareUrlForResult(final OnShareUrlListener listener) {
        GetShareInfoUtils.loadLiveShareInfo(new CallbackFun() {
            @Override
            public void onSuccess(Object value) {
                if (listener != null) {
                    listener.onResult((Boolean) value);
                }
            }

            @Override
            public void onFail(int errCode, String error) {

            }
        });
    }

    /**
     * Delegates building the share image to WebChatShareBitmapHelper and casts its success value
     * to Bitmap before calling onBitmapReady.
     */
    public void getWebChatShareBitmap(Context context, String url, String title, String sharedImgUrl, String content, final IWebChatShareBitmapCallback bitmapCallback) {
        WebChatShareBitmapHelper.createWebChatShareBitmap(context, url, title, sharedImgUrl, content, new CallbackFun() {
            @Override
            public void onSuccess(Object value) {
                if (bitmapCallback != null) {
                    bitmapCallback.onBitmapReady((Bitmap) value);
                }
            }

            @Override
            public void onFail(int errCode, String error) {

            }
        });
    }

    /**
     * Shares straight to one platform with no dialog, passing every argument unchanged to
     * ShareUtils.shareToPlatform.
     */
    @Override
    public void share(Activity activity, String platform, String sharedImgUrl, String uri, String title, String content, ShareUtils.OnShareListener listener) {
        ShareUtils.shareToPlatform(activity, platform, sharedImgUrl, uri, title, content, listener);
    }

    @Override
    public void shareH5(FragmentManager manager, String platform, String sharedImgUrl, String uri, String title, ShareUtils.OnShareListener shareListener) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        // The two true flags are passed through to ShareAlertFragment.getInstance as given.
        ShareAlertFragment shareDialogFragment = ShareAlertFragment.getInstance(manager, true, true);
        shareDialogFragment.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                // The caller's listener is told first, then the result is reported to ShareAPMCode
                // using the item's share type and content type strings, so shareItem must be
                // non-null.
                if (null != shareListener) {
                    shareListener.onResult(true);
                }
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(),shareItem.getContentType().toString());

                //复制链接
                if (!(shareItem instanceof CopyBaseShareItem)) {
                    // Items other than copy-link get a toast 1000 ms later, posted on the main
                    // handler; copy-link items are skipped here.
                    ArkValue.gMainHandler.postDelayed(() -> {
                        ToastUtil3 toastUtil = ToastUtil3.getInstance();
                        toastUtil.showToast(ArkValue.gContext.getString(2131823630));
                    }, 1000);
                }
            }

            @Override
            public void onShareFailed(XBaseShareItem shareItem, String reason) {
                // The failure path mirrors the success path: the caller gets false, and the reason
                // string goes to ShareAPMCode.reportFailed.
                if (null != shareListener) {
                    shareListener.onResult(false);
                }
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(),shareItem.getContentType().toString(),reason);
            }
        });
        L.info(TAG,"url %s imageUrl %s title %s content %s",platform,sharedImgUrl,uri,title);
        // Share data is set before show so that the dialog already holds it when it is displayed.
        shareDialogFragment.setShareData(platform, sharedImgUrl, uri, title);
        shareDialogFragment.show(manager);
    }

    @Override
    public void showLivingShareDialog(Context context, FragmentManager manager) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        // The dialog is shown only when the loaded value is true. A null value does nothing, and
        // false sends ShareStartEvent instead of showing the dialog.
        GetShareInfoUtils.loadLiveShareInfo(new CallbackFun() {
            @Override
            public void onSuccess(Object value) {
                if (value == null) {
                    return;
                }
                if (!(boolean) value) {
                    ArkUtils.send(new ShareEvent.ShareStartEvent());
                    return;
                }
                // 展示分享弹窗
                if (context instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) context;
                    // The callback can arrive after the activity has gone away. showNow commits
                    // synchronously and throws IllegalStateException once the manager's state is
                    // saved, so all three conditions must be checked first.
                    if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing() || manager.isStateSaved()) {
                        // Activity 已经被销毁，或者正在销毁，返回，不弹窗
                        return;
                    }
                    // A new fragment is built on each call, unlike the other dialogs, which go
                    // through getInstance.
                    LivingShareDialogFragment fragment = new LivingShareDialogFragment();
                    fragment.showNow(manager, "LivingShareDialogFragment");
                }
            }

            @Override
            public void onFail(int errCode, String error) {

            }
        });
    }

    public void showLandShareDialog(FragmentManager manager, boolean isLivingRoom) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        LandShareDialogFragment shareDialogFragment = LandShareDialogFragment.getInstance(manager);
        // ShareResultReporter receives isLivingRoom so that results can be attributed to the
        // living room or not.
        shareDialogFragment.setShareListener(new ShareResultReporter(isLivingRoom));
        shareDialogFragment.show(manager);
    }

    @Override
    public void showChannelShareDialog(FragmentManager manager) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        ChannelShareDialogFragment shareDialogFragment = ChannelShareDialogFragment.getInstance(manager);
        shareDialogFragment.show(manager, "ChannelShareDialogFragment");
    }

    @Override
    public void showExtShareDialog(FragmentManager manager,final ShareContent shareContent,final ExtShareListener listener) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }

        // The dialog is built only after share info loads, because getShareUrl calls back only on
        // success.
        getShareUrl(new IShareInfoCallback() {
            @Override
            public void onSuccess() {
                // Orientation is read from the application context's configuration when the
                // callback runs. For example, ORIENTATION_LANDSCAPE picks
                // LandExtShareDialogFragment, while portrait or undefined picks
                // PortExtShareDialogFragment. Both branches set the listener and content before
                // show.
                boolean isLand = ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                if (isLand) {
                    LandExtShareDialogFragment shareDialogFragment = LandExtShareDialogFragment.getInstance(manager);
                    shareDialogFragment.setShareListener(listener);
                    shareDialogFragment.setShareContent(shareContent);
                    shareDialogFragment.show(manager);
                } else {
                    PortExtShareDialogFragment shareDialogFragment = PortExtShareDialogFragment.getInstance(manager);
                    shareDialogFragment.setShareListener(listener);
                    shareDialogFragment.setShareContent(shareContent);
                    shareDialogFragment.show(manager);
                }

            }
        });
    }

    public void showGameShareDialog(FragmentManager manager, boolean isLiving) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        GameShareDialogFragment shareDialogFragment = GameShareDialogFragment.getInstance(manager);
        // isLiving goes to show here, whereas the voice chat dialog takes it in getInstance.
        shareDialogFragment.show(manager, isLiving);
    }

    @Override
    public void showVoiceChatShareDialog(FragmentManager manager, boolean isLiving) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        VoiceChatShareDialogFragment shareDialogFragment = VoiceChatShareDialogFragment.getInstance(manager, isLiving);
        shareDialogFragment.show(manager);
    }

    public void showStarShowShareDialog(FragmentManager manager) {
        if (manager == null) {
            L.info(TAG, " manager is null");
            return;
        }
        // The variable is typed as BaseShareDialogFragment, since only the base class's
        // setShareListener and show are needed.
        BaseShareDialogFragment shareDialogFragment = StarShowShareDialogFragment.getInstance(manager);
        shareDialogFragment.setShareListener(new ShareStatsListener());
        shareDialogFragment.show(manager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If getInstance returns null, no watcher is registered and no share-count events are
        // produced.
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            // The same watcher handles both URIs and tells them apart in onCastPush.
            transmitService.registerWatcher(watcher, 1000104);
            transmitService.registerWatcher(watcher, 1000108);
        }
    }

    @Override
    public void onStop() {
        // Unregisters exactly the two URIs registered in onCreate, so the watcher stops receiving
        // pushes after this screen stops.
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.unregisterWatcher(watcher, 1000104);
            transmitService.unregisterWatcher(watcher, 1000108);
        }
    }

    /**
     * The field initializer runs during construction, so the watcher is non-null by the time
     * onCreate registers it.
     */
    public IPushWatcher watcher = new IPushWatcher() {
        @Override
        public void onCastPush(int uri, byte[] data) {
            // URIs other than the two registered ones fall through and do nothing.
            switch (uri) {
                case 1000104:
                    LiveSharedNotify notify = WupHelper.parseJce(data, (new LiveSharedNotify()));
                    // A null result means the payload did not parse; it is logged and no event is
                    // sent.
                    if (notify == null) {
                        L.error(TAG, "[onLiveSharedNotify] parseJce msg return null");
                        return;
                    }
                    // The event carries the number of vInfos entries. When FP.empty reports the
                    // list empty the count is 0, otherwise it is the list size; for example, three
                    // entries give ShareCodeEvent(3).
                    ArkUtils.send(new ShareEvent.ShareCodeEvent(FP.empty(notify.vInfos) ? 0 : notify.vInfos.size()));
                    break;
                case 1000108:
                    FansVideoSharedNotify notify1 = new FansVideoSharedNotify();
                    // This payload is decoded directly through readFrom on a JceInputStream
                    // instead of WupHelper.parseJce, and the count is dispatched with
                    // ArkUtils.call.
                    notify1.readFrom(new JceInputStream(data));
                    ArkUtils.call(new ShareEvent.ShareCodeEvent(FP.empty(notify1.vInfos) ? 0 : notify1.vInfos.size()));
                    break;
            }

        }
    };

}
