/*
 * Attach and detach requests run immediately when made on the main thread, or are posted as
 * messages to ContainerHandler on the main looper. A newer attach cancels any pending attach and
 * detach. The target container is held only weakly, both in containerRef and in queued messages.
 * attachInfo records the last container requested, and the listener is told after each attach, and
 * after each detach of a non-null container, once it runs on the main thread.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiTextureView;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.VodWmMgr;
import com.dallevex.hyrender.api.HYMVideoLayout;

import java.lang.ref.WeakReference;

import app.core.AttachInfo;
import app.core.KiwiVideoUtil;

/**
 * Moves the single player view, obtained from playerProxy.getVideoView(), between containers. All view
 * changes happen on the main thread.
 */
public class PlayerContainerImpl {
    /**
     * May be null; notifications are then skipped.
     */
    public OnPlayerContainerListener listener;
    public final KiwiVideoPlayerProxy playerProxy;
    /**
     * Bound to the main looper and holding this object weakly, so a pending message does not keep
     * it reachable; messages for a collected owner are ignored.
     */
    public final ContainerHandler handler;
    /**
     * Set only in attachToContainerInMain and never cleared by detach; get() can return null once
     * the container is collected.
     */
    public WeakReference<ViewGroup> containerRef;
    /**
     * Set on every non-null request, even one that is only queued, so it can name a container the
     * player view has not reached yet.
     */
    public AttachInfo attachInfo;

    public PlayerContainerImpl(KiwiVideoPlayerProxy playerProxy) {
        this.playerProxy = playerProxy;
        this.handler = new ContainerHandler(this);
        containerRef = new WeakReference<>(null);
        attachInfo = new AttachInfo(null);
    }

    /**
     * Passing inner=true forces the queued path even on the main thread. A pre-attach is dropped
     * if any attach is already pending. Otherwise pending detaches and attaches are removed so
     * only this newest attach runs.
     */
    public void attachToContainer(ViewGroup container, boolean isPreAttach, boolean inner) {
        KLog.info("PlayerContainerImpl", "attachToContainer container=%s, containerParent=%s ", container, container != null ? container.getParent() : null);
        if (container == null) {
            return;
        }
        boolean inMainLooper = Looper.myLooper() == Looper.getMainLooper();
        if (inMainLooper && !inner) {
            attachToContainerInMain(container, isPreAttach);
        } else {
            if (isPreAttach && handler.hasMessages(MSG_ATTACH)) {
                KLog.info("PlayerContainerImpl", "attachToContainerInner no need attach msg by has already attach");
                return;
            }
            if (handler.hasMessages(MSG_DETACH)) {
                KLog.info("PlayerContainerImpl", "attachToContainerInner remove detach msg by attach");
                handler.removeMessages(MSG_DETACH);
            }
            if (handler.hasMessages(MSG_ATTACH)) {
                KLog.info("PlayerContainerImpl", "attachToContainerInner remove attach msg by attach");
                handler.removeMessages(MSG_ATTACH);
            }
            Message message = new Message();
            message.what = MSG_ATTACH;
            message.arg1 = isPreAttach ? 1 : 0;
            // The message holds the container weakly; if it is collected before handling,
            // attachToContainerInMain receives null and returns.
            message.obj = new ViewGroupHolder(container);
            handler.sendMessage(message);
        }
        this.attachInfo = new AttachInfo(container);
        this.attachInfo.setPreAttach(isPreAttach);
    }

    /**
     * Application and non-Activity contexts are only logged and the attach goes on; a finished
     * Activity stops the attach. containerRef is set before the same-parent check, so it records
     * the container even when nothing is added.
     */
    public final void attachToContainerInMain(ViewGroup container, boolean isPreAttach) {
        KLog.info("PlayerContainerImpl", "attachToContainerInMain isPreAttach=%s, container=%s", isPreAttach, container);
        if (container == null) {
            return;
        } else if (container.getContext() == BaseApp.gContext) {
            KLog.error("PlayerContainerImpl", "current container context is Application");
        } else if (container.getContext() instanceof Activity) {
            if (KiwiVideoUtil.isActivityGone(container.getContext())) {
                KLog.error("PlayerContainerImpl", "current container context is finish");
                VodWmMgr.checkAndRemovePreAttachView(container, true);
                return;
            }
        } else {
            KLog.error("PlayerContainerImpl", "current container context is not activity=%s", container.getContext());
        }
        containerRef = new WeakReference<>(container);
        View attachView = playerProxy.getVideoView();
        if (attachView == null || attachView.getParent() == container) {
            KLog.info("PlayerContainerImpl", "attachToContainer parent same, no need to attach");
            return;
        }

        VodWmMgr.checkAndRemovePreAttachView(container, false);
        // 假如player的ui已经添加到其它container了，需要先移除，再添加到新的container中
        ViewParent parent = attachView.getParent();
        if (parent instanceof ViewGroup) {
            // This runs synchronously, because both callers of this method are on the main thread.
            // The old container's onDetached therefore fires before this onAttached.
            detachFromContainer((ViewGroup) parent, isPreAttach, false);
        }
        // 先移除container下面可能存在的TextureView或HYMVideoLayout
        if (container.getChildAt(0) instanceof KiwiTextureView || container.getChildAt(0) instanceof HYMVideoLayout) {
            container.removeViewAt(0);
        }
        KLog.info("PlayerContainerImpl", "attachToContainerInMain[real] container[%s],view [%s], attachView.getParent:%s", container, attachView, attachView.getParent());
        // Index 0 places the player under the container's other children in drawing order; only a
        // FrameLayout gets centered MATCH_PARENT params.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(attachView, 0, layoutParams);
        } else {
            container.addView(attachView, 0);
        }
        if (this.listener != null) {
            this.listener.onAttached(container, attachView, isPreAttach);
        }
    }


    /**
     * A queued detach does not cancel a pending attach, while an attach cancels a pending detach.
     * A null container is still queued and then ignored.
     */
    public void detachFromContainer(ViewGroup container, boolean isPreAttach, boolean inner) {
        KLog.info("PlayerContainerImpl", "detachFromContainer container=%s, containerParent=%s ", container, container != null ? container.getParent() : null);
        boolean inMainLooper = Looper.myLooper() == Looper.getMainLooper();
        if (inMainLooper && !inner) {
            detachFromContainerInMain(container, isPreAttach);
        } else {
            Message message = new Message();
            message.what = MSG_DETACH;
            message.arg1 = isPreAttach ? 1 : 0;
            message.obj = new ViewGroupHolder(container);
            handler.sendMessage(message);
        }
    }

    /**
     * The view is removed only if it currently sits in this container. onDetached still fires for
     * any non-null container even when nothing was removed. containerRef is left unchanged.
     */
    public final void detachFromContainerInMain(ViewGroup container, boolean isPreAttach) {

        View player = playerProxy.getVideoView();
        ViewGroup viewGroup = containerRef.get();
        ViewParent parent = player != null ? player.getParent() : null;
        KLog.info("PlayerContainerImpl", "detachFromContainerInMain[real] container=%s, viewGroup=%s, player=%s, parent=%s", container, viewGroup, player, parent);
        if (container == null) {
            return;
        }
        if (parent == container) {
            try {
                container.removeView(player);
                ArkUtils.send(new IVideoEvent.EmptyEvent(container.hashCode()));
            } catch (Exception e) {
                KLog.error("PlayerContainerImpl", "detachFromContainerInMain", e);
            }
        }
        if (this.listener != null) {
            this.listener.onDetached(container, player, isPreAttach);
        }

    }

    public ViewGroup getContainer() {
        ViewGroup viewGroup;
        viewGroup = containerRef.get();
        return viewGroup;
    }
    
    public AttachInfo getAttachInfo() {
        return this.attachInfo;
    }

    /**
     * Checks the player view's actual parent, not containerRef, so it reflects completed attaches
     * only.
     */
    public boolean isAttachedToContainer(ViewGroup container) {
        View player = playerProxy.getVideoView();
        ViewGroup viewGroup = containerRef.get();
        ViewParent parent = player != null ? player.getParent() : null;
        KLog.info("PlayerContainerImpl", "isAttachedToContainer: player=%s, viewGroup=%s, parent=%s", parent, viewGroup, parent);
        return player != null && container != null && container == parent;
    }

    public void setListener(OnPlayerContainerListener listener) {
        this.listener = listener;
    }

    private static final int MSG_ATTACH = 1001;
    private static final int MSG_DETACH = 1002;


    public static class ContainerHandler extends Handler {
        public final WeakReference<PlayerContainerImpl> ownerRef;

        public ContainerHandler(PlayerContainerImpl owner) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(owner);
        }

        /**
         * arg1 carries the pre-attach flag (1 = true); a message whose owner has been collected is
         * dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayerContainerImpl owner = ownerRef.get();
            if (owner != null) {
                switch (msg.what) {
                    case MSG_ATTACH:
                        attachFromHandler(owner, ViewGroupHolder.groupRefOf((ViewGroupHolder) msg.obj).get(), msg.arg1 == 1);
                        break;
                    case MSG_DETACH:
                        detachFromHandler(owner, ViewGroupHolder.groupRefOf((ViewGroupHolder) msg.obj).get(), msg.arg1 == 1);
                        break;
                }
            }
        }
    }

    public static void attachFromHandler(PlayerContainerImpl owner, ViewGroup container, boolean isPreAttach) {
        owner.attachToContainerInMain(container, isPreAttach);
    }

    public static void detachFromHandler(PlayerContainerImpl owner, ViewGroup container, boolean isPreAttach) {
        owner.detachFromContainerInMain(container, isPreAttach);
    }


    /**
     * Wraps the container in a WeakReference so a queued message does not keep a view, and its
     * Activity, alive.
     */
    public static class ViewGroupHolder {
        public final WeakReference<ViewGroup> groupRef;

        public ViewGroupHolder(ViewGroup container) {
            groupRef = new WeakReference<>(container);
        }

        public static WeakReference<ViewGroup> groupRefOf(ViewGroupHolder holder) {
            return holder.groupRef;
        }
    }


    public interface OnPlayerContainerListener {
        void onAttached(ViewGroup container, View player, boolean isPreAttach);

        void onDetached(ViewGroup container, View player, boolean isPreAttach);
    }
}
