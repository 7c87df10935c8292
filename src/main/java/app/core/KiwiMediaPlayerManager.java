/*
 * Keeps at most two video player proxies alive in one process-wide instance and picks which one a
 * screen gets for a room and presenter pair. obtainPlayer reuses a matching holder, fills an empty
 * slot, or re-keys an existing holder, pausing the other one each time. A holder can be frozen
 * with a container and an activity; its listeners then move off the proxy. When that activity is
 * current again, on resume or in destroyPlayer, the proxy is reattached to that container and gets
 * its listeners back. Lifecycle callbacks point frozenActivityRef at the activity last started or
 * resumed, and bus events set caching and screen style on both proxies.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class KiwiMediaPlayerManager {

    private static final String TAG = "KiwiMediaPlayerManager";

    /**
     * Holder-class idiom: the instance is built when getInstance first touches InstanceHolder, and
     * class initialization makes that happen once, even across threads.
     */
    private static class InstanceHolder {
        private static KiwiMediaPlayerManager instance = new KiwiMediaPlayerManager();
    }

    public static KiwiMediaPlayerManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * The two slots. Either may be null until obtainPlayer fills it, and neither is set back to
     * null here, even after releaseProxy.
     */
    private PlayerHolder primaryHolder;
    private PlayerHolder secondaryHolder;

    private void makePlayerInActive(@NotNull PlayerHolder holder) {
        holder.pausePlayer();
    }

    /**
     * Recycles newPlayer for a different key instead of creating a third proxy. The old holder is
     * paused; the recycled one loses any freeze count, releases what it was playing and takes the
     * new keys. Its existing proxy object is returned.
     */
    private KiwiVideoPlayerProxy multiplexPlayer(long roomId, long presenterUid, @NotNull PlayerHolder newPlayer, @NotNull PlayerHolder oldPlayer) {
        makePlayerInActive(oldPlayer);
        newPlayer.setActive(true);
        newPlayer.resetFrozen();
        newPlayer.releasePlayer();
        newPlayer.keyA = roomId;
        newPlayer.keyB = presenterUid;
        return newPlayer.proxy;
    }

    /**
     * Weak reference to the activity most recently started or resumed, so the manager never keeps
     * that activity alive; each holder's own frozen activity is compared against it.
     */
    private WeakReference<Activity> frozenActivityRef;



    private void applyAppForeground(boolean foreground) {
        if (this.primaryHolder != null) {
            // Caching is on only while the app is in the background; foreground true turns it off
            // on both proxies.
            this.primaryHolder.proxy.setCacheEnabled(!foreground);
        }
        if (this.secondaryHolder != null) {
            this.secondaryHolder.proxy.setCacheEnabled(!foreground);
        }
        BackgroundPlayManager.INSTANCE.onAppForegroundChanged(foreground);
    }

    /**
     * Decision order: with both slots empty, primary is created. With one slot empty, the occupied
     * holder is reused on a key match; otherwise the empty slot is filled and the other holder
     * paused. With both full, a key match wins, then a frozen holder is kept and the other
     * recycled, then the inactive one is recycled. Example: primary for room 1 active, secondary
     * for room 2 idle, request for room 3. Nothing matches or is frozen, and primary is active, so
     * secondary becomes room 3 and primary is paused.
     */
    public synchronized KiwiVideoPlayerProxy obtainPlayer(long roomId, long presenterUid) {
        if (this.primaryHolder == null && this.secondaryHolder == null) {
            this.primaryHolder = new PlayerHolder(BaseApp.gContext, roomId, presenterUid);
            this.primaryHolder.setActive(true);
            return this.primaryHolder.proxy;
        }
        if (this.primaryHolder == null) {
            if (this.secondaryHolder.matchesKeys(roomId, presenterUid)) {
                this.secondaryHolder.setActive(true);
                return this.secondaryHolder.proxy;
            }
            this.primaryHolder = new PlayerHolder(BaseApp.gContext, roomId, presenterUid);
            this.primaryHolder.setActive(true);
            makePlayerInActive(this.secondaryHolder);
            return this.primaryHolder.proxy;
        }
        if (this.secondaryHolder == null) {
            if (this.primaryHolder.matchesKeys(roomId, presenterUid)) {
                this.primaryHolder.setActive(true);
                return this.primaryHolder.proxy;
            }
            this.secondaryHolder = new PlayerHolder(BaseApp.gContext, roomId, presenterUid);
            this.secondaryHolder.setActive(true);
            makePlayerInActive(this.primaryHolder);
            return this.secondaryHolder.proxy;
        }
        if (this.primaryHolder.matchesKeys(roomId, presenterUid)) {
            this.primaryHolder.setActive(true);
            makePlayerInActive(this.secondaryHolder);
            return this.primaryHolder.proxy;
        }
        if (this.secondaryHolder.matchesKeys(roomId, presenterUid)) {
            this.secondaryHolder.setActive(true);
            makePlayerInActive(this.primaryHolder);
            return this.secondaryHolder.proxy;
        }
        // When primary is frozen the secondary is recycled even if it is frozen too, and
        // multiplexPlayer resets its freeze count.
        if (this.primaryHolder.isFrozen()) {
            return multiplexPlayer(roomId, presenterUid, this.secondaryHolder, this.primaryHolder);
        }
        if (this.secondaryHolder.isFrozen()) {
            return multiplexPlayer(roomId, presenterUid, this.primaryHolder, this.secondaryHolder);
        }
        if (this.primaryHolder.active) {
            return multiplexPlayer(roomId, presenterUid, this.secondaryHolder, this.primaryHolder);
        }
        return multiplexPlayer(roomId, presenterUid, this.primaryHolder, this.secondaryHolder);
    }

    /**
     * Only proxies are handled and any other IVideoPlayer is ignored; a proxy held in neither slot
     * is destroyed directly.
     */
    public synchronized void destroyPlayer(IVideoPlayer player, @NotNull ViewGroup container) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "destroyPlayer");
        }
        if (player instanceof KiwiVideoPlayerProxy) {
            PlayerHolder playerHolder = findHolder((KiwiVideoPlayerProxy) player);
            if (playerHolder != null) {
                // A frozen holder is never destroyed here. It is handed back only when the
                // caller's container differs from the one setFrozenContainer last recorded and its
                // frozen activity is the current one. The proxy is attached to the container saved
                // by setFrozen, not to the container argument, which is kept only for the next
                // comparison. containerRef is null before the first call, so that first check
                // passes for any non-null container.
                if (playerHolder.isFrozen()) {
                    if (playerHolder.getContainerFromRef() != container && playerHolder.isSameFrozenActivity(this.frozenActivityRef)) {
                        playerHolder.setFrozenContainer(container);
                        resetViewScale(playerHolder.proxy.getPlayerView());
                        playerHolder.proxy.attachToContainer(playerHolder.getContainer());
                        PlayerHolder.unregisterListeners(playerHolder);
                        playerHolder.unfreeze(false);
                        playerHolder.setActive(true);
                    }
                } else if (playerHolder == this.primaryHolder) {
                    if (this.secondaryHolder != null) {
                        if (this.secondaryHolder.isFrozen()) {
                            if (this.secondaryHolder.isSameFrozenActivity(this.frozenActivityRef)) {
                                this.secondaryHolder.proxy.attachToContainer(this.secondaryHolder.getContainer());
                                PlayerHolder.unregisterListeners(this.secondaryHolder);
                                this.secondaryHolder.unfreeze(false);
                                this.secondaryHolder.setActive(true);
                            }
                        } else {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "destroyPlayer mSecondPlayHolder destroy");
                            }
                            this.secondaryHolder.releaseProxy();
                        }
                    }
                    playerHolder.releaseProxy();
                } else {
                    if (this.primaryHolder != null) {
                        if (this.primaryHolder.isFrozen()) {
                            if (this.primaryHolder.isSameFrozenActivity(this.frozenActivityRef)) {
                                this.primaryHolder.proxy.attachToContainer(this.primaryHolder.getContainer());
                                PlayerHolder.unregisterListeners(this.primaryHolder);
                                this.primaryHolder.unfreeze(false);
                                this.primaryHolder.setActive(true);
                            }
                        } else {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "destroyPlayer mFirstPlayHolder destroy");
                            }
                            this.primaryHolder.releaseProxy();
                        }
                    }
                    playerHolder.releaseProxy();
                }
            } else {
                player.destroy();
            }
        }
    }

    /**
     * Compares by identity, primary first; returns null when the proxy is in neither slot.
     */
    public synchronized PlayerHolder findHolder(KiwiVideoPlayerProxy player) {
        if (this.primaryHolder != null && this.primaryHolder.proxy == player) {
            return this.primaryHolder;
        }
        if (this.secondaryHolder == null || this.secondaryHolder.proxy != player) {
            return null;
        }
        return this.secondaryHolder;
    }

    /**
     * True only when the player is the proxy of a slot that is currently frozen; an active proxy
     * that is not frozen gives false.
     */
    public synchronized boolean isActivePlayer(IVideoPlayer player) {
        if (player == null) {
            return false;
        }
        if (this.primaryHolder != null && this.primaryHolder.proxy == player && this.primaryHolder.isFrozen()) {
            return true;
        }
        if (this.secondaryHolder == null || this.secondaryHolder.proxy != player || !this.secondaryHolder.isFrozen()) {
            return false;
        }
        return true;
    }

    /**
     * Runs on every resume, after frozenActivityRef has been set to the resumed activity. A frozen
     * holder from that activity is reattached and gets its listeners back, but unfreeze(true)
     * leaves its count unchanged, so it stays frozen. A frozen holder from another activity is
     * destroyed only when the flag is true.
     */
    private void refreshFrozenState(boolean isOtherActivityResumed) {
        if (this.primaryHolder != null && this.primaryHolder.isFrozen()) {
            if (this.primaryHolder.isSameFrozenActivity(this.frozenActivityRef)) {
                this.primaryHolder.proxy.attachToContainer(this.primaryHolder.getContainer());
                PlayerHolder.unregisterListeners(this.primaryHolder);
                this.primaryHolder.unfreeze(true);
                this.primaryHolder.setActive(true);
            } else if (isOtherActivityResumed) {
                this.primaryHolder.releaseProxy();
            }
        }
        if (this.secondaryHolder != null && this.secondaryHolder.isFrozen()) {
            if (this.secondaryHolder.isSameFrozenActivity(this.frozenActivityRef)) {
                this.secondaryHolder.proxy.attachToContainer(this.secondaryHolder.getContainer());
                PlayerHolder.unregisterListeners(this.secondaryHolder);
                this.secondaryHolder.unfreeze(true);
                if (this.primaryHolder != null) {
                    this.primaryHolder.setActive(true);
                }
            } else if (isOtherActivityResumed) {
                this.secondaryHolder.releaseProxy();
            }
        }
    }


    /**
     * Skips views not yet laid out (height 0). Otherwise it removes any scaling and puts the pivot
     * at the bottom centre: a 400 by 300 view gets pivot (200, 300).
     */
    private void resetViewScale(View view) {
        if (view != null && view.getHeight() > 0) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setPivotY(view.getHeight() * 1.0f);
            view.setPivotX(view.getWidth() * 0.5f);
        }
    }

    /**
     * Delivered on the main thread, so the proxy cache changes happen there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAppGround [%b]", event);
        }
        applyAppForeground(event.foreground);
    }

    /**
     * PostThread delivers on the thread that posted the event; the new style goes to both proxies,
     * active or not.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onRequestFullScreen(IVideoEvent.VideoModeChangeEvent event) {
        int screenStyle = event.screenStyle;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "screenStyle: " + screenStyle);
        }
        if (this.primaryHolder != null) {
            this.primaryHolder.proxy.updateVideoDisplayScreenStyle(screenStyle);
        }
        if (this.secondaryHolder != null) {
            this.secondaryHolder.proxy.updateVideoDisplayScreenStyle(screenStyle);
        }
    }




    private KiwiMediaPlayerManager() {
        // Registers this instance for its @Subscribe handlers and for lifecycle callbacks on the
        // application context; nothing here unregisters either of them.
        ArkUtils.register(this);
        BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // Both started and resumed overwrite the reference, so it follows the latest
                // activity to come forward.
                KiwiMediaPlayerManager.this.frozenActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                boolean isHomepage = false;
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityResumed [%s]", activity);
                }
                KiwiMediaPlayerManager.this.frozenActivityRef = new WeakReference<>(activity);
                KiwiMediaPlayerManager manager = KiwiMediaPlayerManager.this;
                // The fully qualified class name carries the package path that this check
                // matches against.
                if (activity != null && activity.getClass().getName().contains("homepage.Homepage")) {
                    isHomepage = true;
                }
                // True lets refreshFrozenState destroy frozen players whose activity is not the
                // one resuming.
                manager.refreshFrozenState(isHomepage);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityPaused [%s]", activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                super.onActivitySaveInstanceState(activity, outState);
            }
        });


    }

    /**
     * Per-slot state: the keys the proxy was obtained for, the active flag, and the freeze data
     * (count, container, activity and listeners taken off the proxy) used to move a player between
     * screens.
     */
    public static class PlayerHolder {
        /**
         * keyA holds the room id and keyB the presenter uid passed to obtainPlayer or
         * multiplexPlayer.
         */
        long keyA;
        long keyB;
        boolean active;
        KiwiVideoPlayerProxy proxy;
        /**
         * Strong reference set by setFrozen and cleared by releaseProxy; a frozen proxy is
         * reattached to this container.
         */
        private ViewGroup container;
        private WeakReference<Activity> frozenActivityRef;
        private Set<IVideoPlayer.IVideoProgressChangeListener> progressListeners;
        private Set<OnNetworkChangeListener> networkListeners;
        private Set<IVideoPlayer.IPlayStateChangeListener> stateListeners;
        /**
         * Raised by setFrozen, lowered only by unfreeze(false), zeroed by resetFrozen; a positive
         * count means frozen.
         */
        private int frozenCount = 0;
        /**
         * Set by setFrozenContainer from destroyPlayer; only compared against, never attached to.
         */
        private WeakReference<ViewGroup> containerRef;

        PlayerHolder(Context context, long keyA, long keyB) {
            this.progressListeners = new HashSet();
            this.networkListeners = new HashSet();
            this.stateListeners = new HashSet();

            this.keyA = keyA;
            this.keyB = keyB;
            this.proxy = new KiwiVideoPlayerProxy(context);
        }

        private static void unregisterListeners(PlayerHolder holder) {
            holder.detachListeners();
        }

        /**
         * A positive key matches on its own, so the room or the presenter alone identifies a
         * holder. Zero or negative keys never match, except when all four values are zero.
         * Example: holder (5, 0) matches request (5, 9) through keyA, and holder (0, 7) does not
         * match (0, 0).
         */
        public boolean matchesKeys(long a, long b) {
            if (a > 0 && a == keyA) {
                return true;
            }
            if (b > 0 && b == keyB) {
                return true;
            }
            if (a != 0 || b != 0 || keyA != 0 || keyB != 0) {
                return false;
            }
            return true;
        }

        /**
         * Destroys the proxy but leaves the holder, with its keys and proxy reference, in its
         * slot.
         */
        public void releaseProxy() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "destroy");
            }
            this.active = false;
            this.container = null;
            this.proxy.destroy();
        }

        public ViewGroup getContainer() {
            return this.container;
        }

        public ViewGroup getContainerFromRef() {
            if (this.containerRef != null) {
                return this.containerRef.get();
            }
            return null;
        }

        public boolean isFrozen() {
            return this.frozenCount > 0;
        }

        /**
         * A frozen proxy is only paused; one that is not frozen goes through onReleaseHook
         * instead.
         */
        public void pausePlayer() {
            setActive(false);
            if (isFrozen()) {
                this.proxy.pause(false);
            } else {
                this.proxy.onReleaseHook();
            }
        }

        /**
         * Gives each saved listener back to the proxy through its setters, undoing syncListeners.
         * The saved sets are not cleared here but at the next syncListeners.
         */
        private void detachListeners() {
            for (OnNetworkChangeListener listener : this.networkListeners) {
                this.proxy.setOnNetworkChangeListener(listener);
            }
            for (IVideoPlayer.IPlayStateChangeListener listener2 : this.stateListeners) {
                this.proxy.setPlayStateChangeListener(listener2);
            }
            for (IVideoPlayer.IVideoProgressChangeListener listener3 : this.progressListeners) {
                this.proxy.setOnProgressChangeListener(listener3);
            }
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        /**
         * Compares the referents by identity, so it is true only for the very same activity. If
         * both weak references have been cleared, both sides are null and it also returns true.
         */
        public boolean isSameFrozenActivity(WeakReference<Activity> check) {

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "currentActivityRef[%b],mFrrezePlayerActivity[%b]", Boolean.valueOf(check == null), Boolean.valueOf(this.frozenActivityRef == null));
            }
            return check != null && this.frozenActivityRef != null && check.get() == this.frozenActivityRef.get();
        }

        public void resetFrozen() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "resetFrozen");
            }
            this.frozenCount = 0;
        }

        public void setFrozenContainer(ViewGroup container) {
            this.containerRef = new WeakReference<>(container);
        }

        public void releasePlayer() {
            this.proxy.release();
            this.proxy.onReleaseHook();
        }

        /**
         * True only logs; false lowers the count, and once it reaches 0 isFrozen turns false.
         */
        public void unfreeze(boolean doNotUnfreeze) {
            if (!doNotUnfreeze) {
                this.frozenCount--;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "unFreeze [%d]", Integer.valueOf(this.frozenCount));
            }
        }

        /**
         * Moves the proxy's network, state and progress listeners into this holder. The sets are
         * emptied, filled from the proxy's collections, and then the proxy's collections are
         * emptied, so the listeners live only here until detachListeners.
         */
        private void syncListeners() {
            CollectionUtils.clear(this.networkListeners);
            CollectionUtils.clear(this.stateListeners);
            CollectionUtils.clear(this.progressListeners);

            if (this.proxy == null) {
                return;
            }
            CollectionUtils.addAll(this.networkListeners, this.proxy.getOnNetworkChangeListeners(), false);
            CollectionUtils.addAll(this.stateListeners, this.proxy.getPlayStateChangeListener(), false);
            CollectionUtils.addAll(this.progressListeners, this.proxy.getVideoProgressChangeListener(), false);
            CollectionUtils.clear(this.proxy.getOnNetworkChangeListeners());
            CollectionUtils.clear(this.proxy.getPlayStateChangeListener());
            CollectionUtils.clear(this.proxy.getVideoProgressChangeListener());
        }

        /**
         * Calls stack. A negative count left by extra unfreeze calls is first raised to 0, so
         * freezing from -1 gives 1. Each call replaces the container and activity and moves the
         * listeners again.
         */
        public void setFrozen(@NotNull ViewGroup container, Activity activity) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setFrozen [%d]", Integer.valueOf(this.frozenCount));
            }
            this.container = container;
            if (this.frozenCount < 0) {
                this.frozenCount = 0;
            }
            this.frozenCount++;
            this.frozenActivityRef = new WeakReference<>(activity);
            syncListeners();
        }
    }
}
