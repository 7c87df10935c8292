/*
 * Keeps the presenter (anchor) data in the shared video ticket current and applies subscribe and
 * live-push results to it. initView gets the ticket, binds to its video id to reset moment attach
 * info, and, unless multiplex mode is on, binds to the presenter uid. Each presenter uid then
 * triggers a network-first getPresenterActivity request, and the result is stored through
 * initAnchorTicket on the main thread. In multiplex mode the caller must supply the info through
 * initAnchorTicket after the view is created. While registered on the ArkUtils event bus, the
 * @Subscribe handlers compare event uids with the ticket's publisher and update its flags.
 * onActivityDestroy removes the bindings that initView made.
 */
package com.duowan.kiwi.videocontroller.biznode;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.HUYA.PresenterActivityReq;
import com.duowan.HUYA.PresenterActivityRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

import app.core.ContainerViewNode;
import app.core.ServiceCenter2;

/**
 * 主播信息
 */
public class AnchorInfoNode extends ContainerViewNode {

    public static final String TAG = "AnchorInfoNode";

    public IHYVideoTicket mHYVideoTicket;
    /**
     * When true, initView skips the presenter-uid binding and onActivityDestroy skips its
     * unbinding, so presenter info must come from outside.
     */
    public boolean mMultiplex = false; // 默认数据不复用,有外部initAnchorTicket

    public AnchorInfoNode() {
        super();
    }

    public AnchorInfoNode(boolean multiplex){
        super();
        this.mMultiplex = multiplex;
    }

    /**
     * 获取主播信息
     */
    public void getAnchorInfo(long lUid, final DataCallback<VideoAuthorInfo> callback) {
        // callback is dereferenced on every path, so it must be non-null; a uid of 0 or less fails
        // at once with code 0 and isFromCache false, and no request is sent.
        if (lUid <= 0) {
            callback.onErrorInner(0, "luid is error", false);
            return;
        }
        PresenterActivityReq req = new PresenterActivityReq();
        req.tId = WupHelper.getUserId();
        req.lUid = lUid;

        new KiwiUserUiWupFunction.getPresenterActivity(req) {
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // Network failures reach the callback with code 0 and an empty message, and keep
                // the cache flag of the failed attempt.
                callback.onErrorInner(0, "", isFromCache);
            }

            @Override
            public void onResponse(PresenterActivityRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // A response without tAct is reported as an error, so the callback gets either a
                // wrapped VideoAuthorInfo or an error, never a null result.
                if (response != null && response.tAct != null) {
                    callback.onResponseInner(new VideoAuthorInfo(response.tAct), isFromCache);
                    return;
                }
                callback.onErrorInner(0, "getAnchorInfo is empty", isFromCache);
            }
        }.execute(CacheType.NetFirst);
    }

    public void getVideoTicket() {
        // Replaces the field each time; it can be null, and initView checks for that before
        // binding.
        mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    /**
     * 外部
     *
     * @param info 主播信息
     */
    public void initAnchorTicket(@NotNull VideoAuthorInfo info) {
        // Info that arrives before initView has fetched the ticket, or when no ticket exists, is
        // logged and dropped.
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "initAnchorTicket VideoTicket is null");
            return;
        }
        mHYVideoTicket.initPresenterTicket(info);
    }


    public void initView() {
        getVideoTicket();
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "initAnchorTicket VideoTicket is null");
            return;
        }
        mHYVideoTicket.bindingVideoId(this, new ViewBinder<AnchorInfoNode, Long>() {
            @Override
            public boolean bindView(@NonNull AnchorInfoNode anchorInfoNode, Long aLong) {
                // Each video id the ticket delivers clears the moment attach info on the ticket.
                mHYVideoTicket.resetMomentAttachInfo();
                return false;
            }
        });
        if(!mMultiplex){
            // 绑定流的 presenter attach
            mHYVideoTicket.bindingPresenterUid(this, new ViewBinder<AnchorInfoNode, Long>() {
                //视频里面的Presenter发生变化，重新拉取主播的信息。
                @Override
                public boolean bindView(@NonNull AnchorInfoNode anchorInfoNode, Long measurePresenterUid) {
                    // Runs for each presenter uid the ticket delivers; a non-positive uid goes
                    // straight to onError through getAnchorInfo.
                    getAnchorInfo(measurePresenterUid, new DataCallback<VideoAuthorInfo>() {
                        @Override
                        public void onError(@NonNull CallbackError error) {
                            // On failure the ticket keeps its previous presenter info.
                            KLog.error(TAG, "getAnchorInfo is onError ");
                        }

                        @Override
                        public void onResponse(final VideoAuthorInfo authorInfo, Object extra) {
                            // Posting to the main thread means the ticket is updated there
                            // whichever thread delivers the response.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    initAnchorTicket(authorInfo);
                                }
                            });

                        }
                    });
                    return false;
                }
            });
        }

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initView();
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Registering and unregistering on the event bus turns the @Subscribe handlers below on
        // and off.
        ArkUtils.unregister(this);
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The presenter-uid binding is removed only in non-multiplex mode, the only mode that
        // created it.
        if(!mMultiplex && mHYVideoTicket != null){
            mHYVideoTicket.unbindingPresenterUid(this);
        }
        if(mHYVideoTicket!= null){
            mHYVideoTicket.unbindingVideoId(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCloseLivePushComplete(final CloseLivePushEvent event) {
        // Events that arrive before the ticket or its publisher info exist are ignored.
        if (mHYVideoTicket == null || mHYVideoTicket.getPublisherInfo() == null) {
            KLog.info(TAG, "onCloseLivePushComplete videoTicket is null");
            return;
        }
        if (!event.isSuccess) {
            return;
        }
        // Only events for the publisher of the current ticket change it; events for other anchors
        // are dropped.
        if (mHYVideoTicket.getPublisherInfo().authorUid == event.uid) {
            mHYVideoTicket.updateLivePushStatus(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenLivePushComplete(final OpenLivePushEvent event) {
        if (mHYVideoTicket == null || mHYVideoTicket.getPublisherInfo() == null) {
            KLog.info(TAG, "onOpenLivePushComplete videoTicket is null");
            return;
        }
        if (!event.isSuccess) {
            return;
        }
        if (mHYVideoTicket.getPublisherInfo().authorUid == event.uid) {
            mHYVideoTicket.updateLivePushStatus(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeAnchorSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        if (mHYVideoTicket == null || mHYVideoTicket.getPublisherInfo() == null) {
            KLog.info(TAG, "onSubscribeAnchorSuccess videoTicket is null");
            return;
        }
        // A successful subscribe also switches live push on, while an unsubscribe below clears
        // only the subscribe flag and leaves live push as it is.
        if (mHYVideoTicket.getPublisherInfo().authorUid == event.mUid) {
            mHYVideoTicket.updatePublishSubscribe(true);
            mHYVideoTicket.updateLivePushStatus(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnsubscribeAnchorSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event){
        if (mHYVideoTicket == null || mHYVideoTicket.getPublisherInfo() == null) {
            KLog.info(TAG, "onUnsubscribeAnchorSuccess videoTicket is null");
            return;
        }
        if (mHYVideoTicket.getPublisherInfo().authorUid == event.mUid) {
            mHYVideoTicket.updatePublishSubscribe(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subscribeFail(SubscribeCallback.SubscribeAnchorFail fail) {
        if (mHYVideoTicket == null || mHYVideoTicket.getPublisherInfo() == null) {
            KLog.info(TAG, "subscribeFail videoTicket is null");
            return;
        }
        // Failure handling goes to the subscribe module only when the failed uid is the current
        // publisher.
        if (mHYVideoTicket.getPublisherInfo().authorUid == fail.mUid) {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail(true, fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unsubscribeFail(SubscribeCallback.UnSubscribeAnchorFail fail) {
        // Unlike the other handlers, this one needs no ticket and only logs.
        KLog.warn(TAG, "unsubscribeFail uid=%s", fail.mUid);
    }

}
