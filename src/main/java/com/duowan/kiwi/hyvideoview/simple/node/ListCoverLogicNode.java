/*
 * Drives a list video's cover from player state changes and a shared mute binding. The cover is
 * the enclosing ListVideoContainer's RN controller, found in onViewCreated by walking up the
 * parent chain from the node's container; while it is missing the cover methods only log and
 * return. The firstLoad flag gates hiding, showing and play-icon changes so they act only until
 * the first play, pause or completion clears it. onActivityDestroy shows the cover, resets the
 * flag, cancels both delayed runnables and unbinds the mute property. Each cover hide schedules
 * dismissRunnable 3 s later to remove the play info.
 */
package com.duowan.kiwi.hyvideoview.simple.node;

import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.ListVideoContainer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import app.core.BindingHelper;
import app.core.ContainerViewNode;
import app.core.MuteListManager;

public class ListCoverLogicNode extends ContainerViewNode implements IDataExtra {
    public static final String TAG = "ListCoverLogicNode";
    /**
     * Set in onViewCreated; stays null when the container is missing or its RN controller is not
     * an IListCoverNode.
     */
    public IListCoverNode coverNode;
    /**
     * setShowItem only assigns "liveroomRecommend" here; while that value is held, the mute
     * binding leaves the cover and the container untouched.
     */
    public String scene;
    /**
     * True until hideCoverNode runs; onActivityDestroy sets it back to true.
     */
    public AtomicBoolean firstLoad = new AtomicBoolean(true);
    /**
     * Posted 3 s after the cover hides; every post is preceded by a remove, so at most one is
     * pending.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissPlayInfo();
        }
    };

    /**
     * Copies the field to a local before the null check, so the call uses the same reference that
     * was checked.
     */
    public final void dismissPlayInfo() {
        IListCoverNode listCoverNode = coverNode;
        if (listCoverNode == null) {
            KLog.info(TAG, "dismissPlayInfoView coverNode is null");
            return;
        }

        listCoverNode.dismissPlayInfo();
    }

    /**
     * Posted 5 s after view creation; cancelled when an error brings the cover back, and on
     * destroy.
     */
    public Runnable hideCoverRunnable = new Runnable() {
        @Override
        public void run() {
            scheduleHideCover();
        }
    };

    @Override
    public void setShowItem(Model.VideoShowItem data) {
        if (data == null) {
            return;
        }
        if ("liveroomRecommend".equals(data.scene)) {
            scene = data.scene;
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playStatus, int buffer) {
        super.notifyPlayStateChange(playStatus, buffer);

        if (isBufferState() || isPrepareState() || isIdleState()) {
            KLog.info(TAG, "noting todo: " + playStatus);
            hideCoverPlayIcon();
        } else if (isPlaying() || isPause() || isCompletedState()) {
            hideCoverNode();
        } else if (isErrorIdle()) {
            showCoverNodeWhenLoading();
        }
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        showCoverNodeNow();
        firstLoad.set(true);
        BaseApp.removeRunOnMainThread(dismissRunnable);
        BaseApp.removeRunOnMainThread(hideCoverRunnable);
        BindingHelper.unbinding(this, MuteListManager.muteBeanProperty);
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        if (coverNode != null) {
            coverNode.bindPlayer(mIVideoPlayer);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
        ListVideoContainer finalContainer = getListVideoContainer();
        coverNode = findCoverNode();

        final WeakReference<ListVideoContainer> listVideoContainerWeakReference = new WeakReference<>(finalContainer);
        //默认5s后隐藏封面
        BaseApp.removeRunOnMainThread(hideCoverRunnable);
        // The remove just before keeps a single pending hide even if the view is created again.
        BaseApp.runOnMainThreadDelayed(hideCoverRunnable, 5 * 1000);

        //绑定mute bean状态变更
        BindingHelper.bindingView(this, MuteListManager.muteBeanProperty,
                new ViewBinder<ListCoverLogicNode, MuteListManager.MuteBean>() {
                    @Override
                    public boolean bindView(ListCoverLogicNode viewNode, MuteListManager.MuteBean muteBean) {
                        // Posted to the main thread because it touches views; the binder itself
                        // returns straight away.
                        ThreadUtils.runOnMainThread(() -> {
                            KLog.info(TAG, "bindView mute = %s, Sence=%s", muteBean, scene);
                            // Skipped for the live-room recommend scene and when no cover exists.
                            if (coverNode != null && !"liveroomRecommend".equals(scene)) {
                                boolean mute = muteBean.mute;
                                ListVideoContainer localContainer = listVideoContainerWeakReference.get();
                                if (localContainer != null) {
                                    // Resolves the mute value from the container status: a user
                                    // click always follows the bean; otherwise 0 follows the bean,
                                    // 1 forces mute and any other value forces sound on. For
                                    // example, bean mute=false, not from a click, status 1 gives
                                    // mute=true.
                                    int containerMute = localContainer.getMuteStatus();
                                    if (muteBean.fromClick) {
                                        mute = muteBean.mute;
                                    } else {
                                        if (containerMute == 0) {
                                            mute = muteBean.mute;
                                        } else if (containerMute == 1) {
                                            mute = true;
                                        } else {
                                            mute = false;
                                        }
                                    }
                                    // The container gets the resolved value before the cover; if
                                    // the container is gone, the bean's value goes to the cover
                                    // unchanged.
                                    localContainer.setMute(mute);
                                }
                                //更新封面UI和mute信息
                                coverNode.updateMute(mute, false);
                            }
                        });
                        return false;
                    }
                });
    }

    /**
     * Run by hideCoverRunnable. Unlike hideCoverNode it leaves firstLoad set, so later play states
     * can still hide the play icon or show the cover again.
     */
    public final void scheduleHideCover() {
        if (coverNode == null) {
            KLog.info(TAG, "dismissPlayInfoView coverNode is null");
            return;
        }

        if (firstLoad.get() == true) {
            coverNode.hideCover();
            BaseApp.removeRunOnMainThread(dismissRunnable);
            BaseApp.runOnMainThreadDelayed(dismissRunnable, 3 * 1000);
        }
    }

    //向上查找外层的ListVideoContainer
    public ListVideoContainer getListVideoContainer() {
        // Walks up the parent chain from mContainer and returns null when no ancestor is a
        // ListVideoContainer, since the loop ends on a null parent.
        View container = mContainer;
        if (container == null) {
            return null;
        }
        while (container != null && !(container instanceof ListVideoContainer)) {
            container = (View) container.getParent();
        }
        return (ListVideoContainer) container;
    }

    //从容器的RN控制器中获取封面节点
    public final IListCoverNode findCoverNode() {
        // Returns null when there is no container or its RN controller does not implement
        // IListCoverNode.
        ListVideoContainer localContainer = getListVideoContainer();
        if (localContainer != null && localContainer.getRnController() instanceof IListCoverNode) {
            return (IListCoverNode) localContainer.getRnController();
        }
        return null;
    }

    /**
     * Acts once per load: clearing firstLoad turns this and the first-load checks in the other
     * methods into no-ops until onActivityDestroy resets it.
     */
    public final void hideCoverNode() {
        if (coverNode == null) {
            KLog.info(TAG, "hideCoverNode coverNode is null");
            return;
        }

        KLog.info(TAG, "hideCoverNode firstLoad = %s", firstLoad.get());
        if (firstLoad.get() == true) {
            coverNode.hideCover();
            firstLoad.set(false);
            BaseApp.removeRunOnMainThread(dismissRunnable);
            BaseApp.runOnMainThreadDelayed(dismissRunnable, 3 * 1000);
        }
    }

    /**
     * Only hides the icon before the first play, pause or completion.
     */
    public final void hideCoverPlayIcon() {
        if (coverNode == null) {
            KLog.info(TAG, "hideCoverPlayIcon coverNode is null");
            return;
        }
        if (firstLoad.get() == true) {
            coverNode.hidePlayIcon();
        }
    }

    /**
     * Also cancels the pending 5 s hide, so a cover shown after an error is not hidden by that
     * timer.
     */
    public final void showCoverNodeWhenLoading() {
        if (coverNode == null) {
            KLog.info(TAG, "showCoverNodeWhenLoading coverNode is null");
            return;
        }

        KLog.info(TAG, "showCoverNodeWhenLoading firstLoad = %s", firstLoad.get());
        if (firstLoad.get() == true) {
            coverNode.showCover();
            BaseApp.removeRunOnMainThread(hideCoverRunnable);
        }
    }

    /**
     * Shows the cover regardless of firstLoad; onActivityDestroy uses it.
     */
    public final void showCoverNodeNow() {
        if (coverNode == null) {
            KLog.info(TAG, "showCoverNode coverNode is null");
            return;
        }

        coverNode.showCover();
    }
}
