/*
 * Counts shares made in the live room and opens the living share dialog through IShareService,
 * holding its two callbacks only weakly. onCreate registers with ArkUtils so that the @IASlot
 * methods receive ShareEvent messages, and onDestroy unregisters. A ShareCodeEvent adds its code
 * to shareCount and is passed on to the share callback. A ShareStartEvent runs onLivingShareClose,
 * which starts the timeout animation and clears the first-share flag for the logged-in uid.
 * showShare and showLivingShare first fetch the share URL and open the dialog only when that
 * succeeds.
 */
package com.dallevex.live.share;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.service.IManager;
import com.dallevex.live.share.api.IShareCallback;
import com.dallevex.live.share.api.IShareInterface;
import com.dallevex.live.share.data.ShareConfig;
import com.dallevex.live.share.event.ShareEvent;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter;

/**
 * describe ：管理是否显示分享引导规则的类
 */

public class ShareManager extends IManager implements IShareInterface {

    /**
     * Weak references keep the manager from holding its owners alive; get() can return null at any
     * time.
     */
    public WeakReference<Callback> callback;
    public WeakReference<IShareCallback> shareCallback;

    /**
     * 直播间分享次数
     */
    public int shareCount = 0;

    public ShareManager(Callback callback) {
        // Wraps a null share callback, so events are counted but not forwarded until setCallback
        // supplies one.
        this(callback, null);
    }

    public ShareManager(Callback callback, IShareCallback shareCallback) {
        this.callback = new WeakReference<>(callback);
        this.shareCallback = new WeakReference<>(shareCallback);
    }

    @Override
    public void addShare(int count) {
        shareCount += count;
    }

    @Override
    public int getShareCount() {
        return shareCount;
    }

    public void showShareDialog(Context context, FragmentManager manager){
        IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
        // A null context ends the call without opening any dialog.
        if (context == null) {
            return;
        }
        shareService.showLivingShareDialog(context, manager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must be paired with the unregister in onDestroy, or the event system keeps
        // delivering to this instance.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @IASlot(executorID = 1)
    public void onLiveSharedNotify(ShareEvent.ShareCodeEvent for_bi) {
        // The event's code is treated as the number of shares to add.
        addShare(for_bi.code);
        // The weak reference is read once, since it can be cleared between two calls to get.
        IShareCallback currentShareCallback = shareCallback.get();
        if (currentShareCallback != null){
            currentShareCallback.notifyAddShareCount(for_bi);
        }
    }

    @Override
    public void onLivingShareClose() {
        // The animation is skipped when the callback has been collected.
        Callback currentCallback = callback.get();
        if (currentCallback != null) {
            currentCallback.startTimeoutAnimation();
        }
        // The flag is written only while it is still true, so later closes for the same uid skip
        // the write.
        if (ShareConfig.isFirstLivingShare(LoginApi.getUid())) {
            ShareConfig.setFirstLivingShare(LoginApi.getUid(), false);
        }
    }

    @IASlot(executorID = 1)
    public void onLivingShareFragmentDismissed(ShareEvent.ShareStartEvent event) {
        // A null event is ignored, so no animation runs and the flag is not cleared.
        if (null == event) {
            return;
        }
        onLivingShareClose();
    }

    @Override
    public void setCallback(IShareCallback shareCallback) {
        // Replaces the previous reference; passing null stops forwarding share-count events.
        this.shareCallback = new WeakReference<IShareCallback>(shareCallback);
    }

    /***************************** 展示规则 ******************************/

    /**
     * 展示分享弹窗(原生)
     * @layer context(Activity context or view context)
     * @layer fragment.getChildFragmentManager
     */
    @Override
    public void showLivingShare(FragmentManager manager, final Context context) {
        IShareService iShareService = ServiceCenter.getInstance().getService(IShareService.class);
        if (iShareService != null) {
            // The dialog opens only from onSuccess; if the service is missing, nothing is shown.
            iShareService.getShareUrl(new IShareInfoCallback() {
                @Override
                public void onSuccess() {
                    showShareDialog(context, manager);
                }
            });
        }
    }

    /**
     * 提示更多入口
     */
    @Override
    public void showLivingShareTips() {
        if (callback.get() != null) {
            // Shows the share_guide_tips text and passes 3000 to the callback's showMoreBtnTips.
            callback.get().showMoreBtnTips(ArkValue.gContext.getString(R.string.share_guide_tips), 3000);
        }
    }


    /**
     * 展示分享弹窗
     * @layer context(Activity context or view context)
     * @layer fragment.getChildFragmentManager
     */
    @Override
    public void showShare(FragmentManager manager, Activity context) {
        // The Activity is passed on as a Context; the URL fetch and the dialog follow the same
        // path as showLivingShare.
        showLivingShare(manager, context);
    }
}
