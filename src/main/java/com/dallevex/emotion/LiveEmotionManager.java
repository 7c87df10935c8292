/*
 * Sends ExpEmReqEvent with the stored group and user through ArkUtils, both shortly after creation
 * and whenever an emoticon package update push arrives. onCreate registers the instance for uri
 * 1423 pushes, notifies the listener, then queues the first request. onDestroy unregisters the
 * same uri. firstUpdatePending is shared between onCastPush calls.
 */
package com.dallevex.emotion;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.emotion.api.ExpEmReqEvent;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.dallevex.live.service.IManager;

//eventBus直播表情网络请求
public class LiveEmotionManager extends IManager implements ILiveEmotion, IPushWatcher {

    private static final String TAG = "LiveEmotionManager";

    public int groupId;
    public UserId userId;

    // 注册后收到的第一条表情包更新推送会被忽略
    public boolean firstUpdatePending = true;

    public ILiveEmotionManager listener;

    public interface ILiveEmotionManager {

        /**
         * 初始化
         */
        void onCreated();
    }

    public LiveEmotionManager(int groupId, UserId userId, ILiveEmotionManager listener) {
        this.groupId = groupId;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onCastPush(int uri, byte[] data) {
        // Only uri 1423 is handled; any other uri does nothing.
        switch (uri) {
            case 1423:
                // The flag is cleared once and never set again, so every later 1423 push sends a
                // request.
                if (firstUpdatePending) {
                    L.info(TAG, "onCastPush SecPackType._kSecPackTypeEmoticonPackageUpdate firstUpdateIgnore");
                    firstUpdatePending = false;
                } else {
                    L.info(TAG, "onCastPush SecPackType._kSecPackTypeEmoticonPackageUpdate");
                    ArkUtils.send(new ExpEmReqEvent(groupId, userId));
                }
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.info(TAG, "onCreate: ");

        // TransmitService.getInstance() may return null, in which case no pushes arrive for this manager.
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            L.info(TAG, "regCastProto SecPackType._kSecPackTypeEmoticonPackageUpdate");
            service.registerWatcher(this, 1423);
        }

        if (null != listener) {
            listener.onCreated();
        }

        // mHandler comes from IManager; the request runs 200 ms after onCreate, after the listener
        // has already been notified.
        mHandler.postDelayed(() -> {
            L.info(TAG, "first hand update ExpEmReqEvent gid：" + groupId);
            ArkUtils.send(new ExpEmReqEvent(groupId, userId));
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.info(TAG, "onDestroy: ");

        // getInstance is checked again here; if it is null, nothing is unregistered.
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            L.info(TAG, "unRegCastProto SecPackType._kSecPackTypeEmoticonPackageUpdate");
            service.unregisterWatcher(this, 1423);
        }
    }
}
