/*
 * Owns one KiwiVideoPlayerProxy, the vid and momentId of the video it plays, and the view
 * containers that may host it. Containers are kept as weak references in a set, and
 * containerReference points at the one most recently added or re-added. removeDeadContainers and
 * findResumedContainer prune stale entries from the set. reportVideo binds the monitor using the
 * current vid, and reset and release unbind it using vid before zeroing the ids. The ids therefore
 * need to be set before reportVideo so that binding and unbinding use the same vid.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.monitor.VideoMonitor;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class VideoPlayerHolder {
    public static final String TAG = "mm3";

    /**
     * WeakReference does not override equals, so the set compares references by identity and
     * cannot detect two references to one container. addContainer scans the set for that case.
     */
    public final Set<WeakReference<ViewGroup>> containerReferences = new HashSet<>();
    /**
     * Starts as a reference to null so that getActivity and isIdle can call get() without a null
     * check.
     */
    public WeakReference<ViewGroup> containerReference = new WeakReference<>(null);
    public VideoMonitor monitor = new VideoMonitor();
    public KiwiVideoPlayerProxy playerProxy;
    public long vid;
    public long momentId;
    public IPlayerConfig.PlayerConfig config;

    public VideoPlayerHolder() {
        this(null);
    }

    public VideoPlayerHolder(IPlayerConfig.PlayerConfig config) {
        this.config = config;
        // Without a config, the proxy is built from a default builder with autoplay off. In either
        // case, trick-play speed is then set to 1.0.
        if (null != config) {
            playerProxy = new KiwiVideoPlayerProxy(BaseApp.gContext, this.config);
        } else {
            IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
            builder.setAutoPlay(false);
            playerProxy = new KiwiVideoPlayerProxy(BaseApp.gContext, builder.build());
        }

        playerProxy.setTrickPlaySpeed(1.0);
    }

    public VideoPlayerHolder(long vid, long momentId, IPlayerConfig.PlayerConfig config) {
        this(config);
        this.vid = vid;
        this.momentId = momentId;
    }

    public void addContainer(ViewGroup container) {
        if (null == container) {
            KLog.info(TAG, "addReference act is null");
            return;
        }

        // An empty set gets the container added straight away. Otherwise a live reference to the
        // same object is reused and made current, and only a container that is not found is
        // wrapped and added. Null or cleared entries are skipped here, not removed.
        if (FP.empty(containerReferences)) {
            this.containerReference = new WeakReference<>(container);
            CollectionUtils.add(containerReferences, containerReference);
        } else {
            boolean needAdd = true;
            Iterator<WeakReference<ViewGroup>> iterator = CollectionUtils.iterator(containerReferences);
            while (iterator.hasNext()) {
                WeakReference<ViewGroup> reference = iterator.next();
                if (null == reference) {
                    continue;
                }
                ViewGroup viewGroup = reference.get();
                if (null != viewGroup && viewGroup == container) {
                    needAdd = false;
                    containerReference = reference;
                    break;
                }
            }

            if (needAdd) {
                containerReference = new WeakReference<>(container);
                CollectionUtils.add(containerReferences, containerReference);
            }
        }
    }

    public void clearContainers() {
        CollectionUtils.clear(containerReferences);
    }

    public boolean matchesVideo(long url, long moment) {
        // Matches on a positive vid first, then on a positive momentId. When both arguments are 0,
        // it matches only if both stored ids are also 0. For example, url 5 with vid 5 is true,
        // while url 0 and moment 0 with vid 7 is false.
        if (url > 0 && url == vid) {
            return true;
        } else {
            if (moment > 0 && moment == momentId) {
                return true;
            } else return url == 0 && moment == 0 && vid == 0 && momentId == 0;
        }
    }

    /**
     * Unbinds the monitor before zeroing vid, because unbind takes vid, then passes the given
     * container to the proxy. The set and containerReference are left unchanged.
     */
    public void release(ViewGroup container) {
        monitor.unbind(vid);
        playerProxy.setContainer(container);
        vid = momentId = 0;
    }

    /**
     * Not a pure query: it delegates to removeDeadContainers, so it prunes the set before
     * answering.
     */
    public boolean isContainerEmpty() {
        return removeDeadContainers();
    }

    public boolean matchesIds(long momentId, long vid) {
        // && binds tighter than ||, so this is true when either id is non-zero and equals the
        // stored one. Two zeros never match here, unlike in matchesVideo.
        return vid != 0L && vid == this.vid || momentId != 0L && momentId == this.momentId;
    }

    public Activity getActivity() {
        // Looks only at the current container, not the whole set.
        ViewGroup viewGroup = containerReference.get();
        if (null != viewGroup) {
            Context context = viewGroup.getContext();
            if (null != context && context instanceof Activity) {
                return ((Activity) context);
            }
        }
        return null;
    }

    public Set<WeakReference<ViewGroup>> getContainerReference() {
        return containerReferences;
    }

    public KiwiVideoPlayerProxy getPlayerProxy() {
        return playerProxy;
    }

    public long getMomentId() {
        return momentId;
    }

    public ViewGroup findResumedContainer() {

        // Removes references that are null or cleared, or whose view has no context. Returns the
        // first container whose context is an Activity and a LifecycleOwner in RESUMED state.
        // HashSet order is unspecified, so when several containers are resumed, any one may be
        // returned.
        if (FP.empty(containerReferences)) {
            return null;
        }

        Iterator<WeakReference<ViewGroup>> iterator = CollectionUtils.iterator(containerReferences);
        while (iterator.hasNext()) {
            WeakReference<ViewGroup> reference = iterator.next();
            if (null != reference) {
                ViewGroup viewGroup = reference.get();
                if (null == viewGroup) {
                    iterator.remove();
                    continue;
                }

                Context context = viewGroup.getContext();
                if (null == context) {
                    iterator.remove();
                    continue;
                }

                if (context instanceof Activity && context instanceof LifecycleOwner) {
                    Lifecycle.State state = ((LifecycleOwner) context).getLifecycle().getCurrentState();
                    if (state == Lifecycle.State.RESUMED) {
                        return viewGroup;
                    }
                }

            } else {
                iterator.remove();
            }
        }

        return null;
    }

    public long getVid() {
        return vid;
    }

    public void reportVideo() {
        monitor.bind(playerProxy, vid);
    }

    public boolean hasConfig() {
        return config != null;
    }

    public final boolean isPlayerIdle() {
        return playerProxy != null && playerProxy.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE;
    }

    public boolean removeDeadContainers() {
        if (FP.empty(containerReferences)) {
            return true;
        }

        // Drops null or cleared references, views without a context, and views whose Activity is
        // destroyed or finishing. Views with a non-Activity context are kept. Returns true when
        // nothing is left.
        Iterator<WeakReference<ViewGroup>> iterator = CollectionUtils.iterator(containerReferences);
        while (iterator.hasNext()) {
            WeakReference<ViewGroup> reference = iterator.next();
            if (null != reference) {
                ViewGroup vg = reference.get();
                if (null == vg) {
                    iterator.remove();
                    continue;
                }

                Context context = vg.getContext();
                if (null == context) {
                    iterator.remove();
                    continue;
                }

                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        iterator.remove();
                    }
                }

            } else {
                iterator.remove();
            }
        }

        return FP.empty(containerReferences);
    }

    public boolean isIdle() {
        // Idle means no ids, no current container, and a proxy reporting IDLE; a null proxy makes
        // this false.
        return momentId == 0 && vid == 0 && containerReference.get() == null && isPlayerIdle();
    }

    public void dispatchAction(IPlayControllerAction.Action action, Object param) {
        monitor.notifyPlayActionChange(action, param);
    }

    public void resetMonitor() {
        monitor.stopMonitor();
    }

    public void removeContainer(ViewGroup container) {
        if (FP.empty(containerReferences)) {
            return;
        }

        // Removes every live reference to this exact container. containerReference is left
        // unchanged.
        Iterator<WeakReference<ViewGroup>> iterator = CollectionUtils.iterator(containerReferences);
        while (iterator.hasNext()) {
            WeakReference<ViewGroup> reference = iterator.next();
            if (null != reference) {
                ViewGroup viewGroup = reference.get();
                if (null != viewGroup && viewGroup == container) {
                    iterator.remove();
                }
            }
        }
    }

    public void reset() {
        // Unbinds using the old vid before zeroing it, restores speed 1.0 and runs the proxy's
        // release hook. The container set is kept, and only the current reference is dropped.
        monitor.unbind(vid);
        playerProxy.setTrickPlaySpeed(1.0);
        playerProxy.onReleaseHook();
        containerReference = new WeakReference<>(null);
        vid = momentId = 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PlayerVideoHolder{");
        sb.append("mVid=").append(vid);
        sb.append(", mMomentId=").append(momentId);
        sb.append(", object=").append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void setIds(long vid, long momentId) {
        this.vid = vid;
        this.momentId = momentId;
    }
}
