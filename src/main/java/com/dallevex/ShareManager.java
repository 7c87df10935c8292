/*
 * Drives the share flow for a live host: showShareDialog and showShareFragment first ask
 * IShareService for the share URL and, once that succeeds, open the living-share dialog through
 * showLivingShare. On executor 1 it also handles share events, adding each notified count to
 * shareCount and forwarding the event. When the living-share dialog is dismissed, it asks the host
 * to start its timeout animation and clears the first-living-share flag for the logged-in user.
 * Both callbacks are held only weakly, so either may be gone when an event arrives. onCreate
 * registers this object with ArkUtils and onDestroy undoes that.
 */
package com.dallevex;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.dallevex.api.IShareCallback;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareInterface;
import com.dallevex.api.IShareService;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.service.IManager;
import com.dallevex.live.share.data.ShareConfig;
import com.dallevex.live.share.event.ShareEvent;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;

public class ShareManager extends IManager implements IShareInterface {
    //Weak Reference Host Callback
    public WeakReference<IShareInterface.Callback> callbackRef;
    //Weak Reference Shared Callback
    public WeakReference<IShareCallback> shareCallbackRef;
    //Total number of shares on current host
    public int shareCount = 0;

    public ShareManager(IShareInterface.Callback callback) {
        // Delegates with no share callback, so shareCallbackRef wraps null and onLiveSharedNotify
        // skips forwarding.
        this(callback, null);
    }

    @Override
    public int getShareCount() {
        return shareCount;
    }

    public void showLivingShare(Context context, FragmentManager manager){
        IShareService service = ServiceCenter2.getInstance().getService(IShareService.class);
        if(context == null){
            return;
        }
        service.showLivingShareDialog(context, manager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    /** .
     * 处理分享通知事件：累加分享次数并转发给分享回调
     * @param paramEventParr 事件的参数封装
     */
    @IASlot(executorID = 1)
    public void onLiveSharedNotify(final ShareEvent.SharedNotify paramEventParr) {
        // The count is added as given: a notify carrying count 3 moves shareCount from 2 to 5.
        addShareCount(paramEventParr.count);
        IShareCallback shareCallback = shareCallbackRef.get();
        if (null != shareCallback) {
            shareCallback.onShareEvent(paramEventParr);
        }
    }

    /** .
     * 观察 正在直播分享对话框 消失的事件
     * @param paramEventArgs 事件
     */
    @IASlot(executorID = 1)
    public void onLivingShareFragmentDismissed(final ShareEvent.LivingShareDismissed paramEventArgs) {
        if (paramEventArgs == null) {
            return;
        }
        // The event's contents are not read; any non-null dismiss event runs the same finish
        // steps.
        finishLivingShare();
    }

    public void addShareCount(int count) {
        this.shareCount += count;
    }

    @Override
    public void showShareDialog(FragmentManager manager, Activity activity) {
       //普通分享对话框
        showShareFragment(manager, activity);
    }

    @Override
    public void showShareFragment(final FragmentManager manager, final Context context) {
        //先请求分享接口，然后显示分享对话框
        IShareService service = ServiceCenter2.getInstance().getService(IShareService.class);
        if(service != null){
            service.getShareUrl(new IShareInfoCallback() {
                @Override
                public void onSuccess() {
                    showLivingShare(context, manager);
                }
            });
        }
    }

    public void finishLivingShare() {
        // Reads the weak host callback once and skips the animation when the host is no longer
        // reachable when the dialog is dismissed.
        IShareInterface.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.startTimeoutAnimation();
        }
        // The flag is written only while it is still set, so later dismissals for the same uid
        // make no write.
        if (ShareConfig.isFirstLivingShare(LoginApi.getUid())) {
            ShareConfig.setFirstLivingShare(LoginApi.getUid(), false);
        }
    }

    public ShareManager(IShareInterface.Callback callback, IShareCallback shareCallback) {
        // Only weak references are kept, so this manager never keeps the host or share callback
        // alive, and every use must handle get() returning null.
        callbackRef = new WeakReference<>(callback);
        shareCallbackRef = new WeakReference<>(shareCallback);
    }


}
