/*
 * Holds the subscription state, live-push reminder state and author info for a video's author, and
 * broadcasts changes to registered listeners. loadAuthorInfo requests the author from
 * IVideoViewDataModule and posts each response to the main thread as an AuthorInfoUpdateTask. That
 * task passes the info to updateAuthorInfo only if it belongs to the requested author.
 * updateAuthorInfo stores the info and then calls updateSubscribeState and updateLivePushState, so
 * listeners hear the subscribe change before the push change. Both update methods can also be
 * called directly to change state without reloading.
 */
package com.duowan.kiwi.videoview.video.helper;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.duowan.kiwi.videoview.video.contract.IVideoViewDataModule;

import java.util.HashSet;
import java.util.Set;

import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class VideoSubscribeManager {

    public VideoAuthorInfo authorInfo;

    public boolean subscribeState;

    public boolean livePushOpen;

    /**
     * Being a HashSet, a duplicate registration collapses to one and notification order is
     * unspecified; null listeners are filtered out by the add method.
     */
    public Set<OnSubscribeChangeListener> listeners = new HashSet<>();

    public static final String TAG = VideoSubscribeManager.class.getSimpleName();

    public VideoAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public boolean isLivePushOpen() {
        return livePushOpen;
    }

    public boolean isSubscribed() {
        return subscribeState;
    }

    /**
     * 添加订阅状态改变监听器
     */
    public void addOnSubscribeChangeListener(OnSubscribeChangeListener listener) {
        if (listener != null) {
            CollectionUtils.add(listeners, listener);
        }

    }

    /**
     * Asynchronous; an error is only logged and leaves the current author and states untouched.
     */
    public void loadAuthorInfo(final long authorId) {
        ServiceCenter2.getService(IVideoViewDataModule.class)
                      .getAnchorInfo(authorId, new DataCallback<VideoAuthorInfo>() {
                          @Override
                          public void onError(@NonNull CallbackError error) {
                              KLog.info(TAG, "autho info is error");
                          }

                          @Override
                          public void onResponse(VideoAuthorInfo authorInfo, Object userData) {
                              AuthorInfoUpdateTask updateTask = new AuthorInfoUpdateTask(VideoSubscribeManager.this, authorId, authorInfo);
                              // Moves the state change and the listener calls it triggers onto the
                              // main thread.
                              ThreadUtils.runOnMainThread(updateTask);
                          }
                      });
    }



    /**
     * 更新直播提醒状态
     * @param livePushOpen 提醒状态 true 打开， false 关闭
     */
    public void updateLivePushState(boolean livePushOpen) {
        // Listeners are called even when the value has not changed.
        this.livePushOpen = livePushOpen;
        for (OnSubscribeChangeListener listener : listeners) {
            listener.onLivePushChange(livePushOpen);
        }
    }

    /**
     * 更改订阅状态
     * @param subscribe 订阅状态 true 已订阅，false 未订阅
     */
    public void updateSubscribeState(boolean subscribe) {
        this.subscribeState = subscribe;
        for (OnSubscribeChangeListener listener : listeners) {
            listener.onSubscribeChange(subscribe);
        }
    }

    /**
     * 移除订阅状态改变监听器
     */
    public void removeOnSubscribeChangeListener(OnSubscribeChangeListener listener) {
        if (listener != null) {
            CollectionUtils.remove(listeners, listener);
        }
    }

    public void updateAuthorInfo(@NonNull VideoAuthorInfo authorInfo) {
        // The info is stored before the listeners are notified, so a listener calling
        // getAuthorInfo sees the new author.
        this.authorInfo = authorInfo;
        updateSubscribeState(authorInfo.subscribe_state);
        updateLivePushState(authorInfo.isOpenLivePush);
    }

    public interface OnSubscribeChangeListener {
        /**
         * called when live push state is changed
         * @param open true 已打开直播提醒 false 未打开直播提醒
         */
        void onLivePushChange(boolean open);

        /**
         * called when subscribe state is changed
         * @param isSubscribe true 已订阅 false 未订阅
         */
        void onSubscribeChange(boolean isSubscribe);


    }
}
