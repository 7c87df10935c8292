/*
 * Builds, caches and mounts status alerts for a playback screen. showAlert turns an AlertId into
 * an AlertBase, either reusing the one cached under the id's TypeDef through getAlert or
 * constructing one for that type. It then empties the status container and adds the alert's view
 * there, usually invisible. The main container is read only for its Context. Both containers and
 * all cached alerts are held weakly, and releaseAll drops them, after which showAlert returns
 * null.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;
import com.duowan.kiwi.status.impl.widget.AbsAlertSurfaceView;
import com.duowan.kiwi.status.impl.widget.AlertBase;
import com.duowan.kiwi.status.impl.widget.AlertCopyrightLimitView;
import com.duowan.kiwi.status.impl.widget.AlertDouble;
import com.duowan.kiwi.status.impl.widget.AlertGangUpView;
import com.duowan.kiwi.status.impl.widget.AlertGetLineFailedView;
import com.duowan.kiwi.status.impl.widget.AlertNetUnAvailableView;
import com.duowan.kiwi.status.impl.widget.AlertNotLivingView;
import com.duowan.kiwi.status.impl.widget.AlertOnlyVoice;
import com.duowan.kiwi.status.impl.widget.AlertPayLiveView;
import com.duowan.kiwi.status.impl.widget.AlertProgress;
import com.duowan.kiwi.status.impl.widget.AlertProgressSlow;
import com.duowan.kiwi.status.impl.widget.AlertSimple;
import com.duowan.kiwi.status.impl.widget.AlertSurfaceLoadingFailed;
import com.duowan.kiwi.status.impl.widget.AlertSurfaceProgress;
import com.duowan.kiwi.status.impl.widget.AlertTVPlaying;
import com.duowan.kiwi.status.impl.widget.AlertTips;
import com.duowan.kiwi.status.impl.widget.AlertWatchTogetherLiveView;
import com.duowan.kiwi.status.impl.widget.LivingAlertNetworkChange;
import com.duowan.kiwi.status.impl.widget.LivingAlertProgress;
import com.duowan.kiwi.status.impl.widget.LivingAlertSpeaking;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AlertManager {

    /**
     * Decides orientation for new alerts: every helper type except MOBILE_STAR_SHOW_LIVE gives
     * isPortrait true.
     */
    public AlertHelperType helperType;
    /**
     * Holds one alert per TypeDef, so two ids with the same type share a single alert. Entries are
     * weak, so a present key may still read back as null once its alert is collected.
     */
    public HashMap<TypeDef, WeakReference<AlertBase>> alertCache;
    public WeakReference<FrameLayout> container;
    public WeakReference<FrameLayout> statusContainer;

    public AlertManager(AlertHelperType helperType, FrameLayout container, FrameLayout statusContainer) {
        this.helperType = helperType;
        this.container = new WeakReference<>(container);
        this.statusContainer = new WeakReference<>(statusContainer);
        this.alertCache = new HashMap<>(3);
    }

    /**
     * Once the container reference is cleared, later showAlert calls stop at the container check
     * and return null. Cached alerts are forgotten but not removed from any layout.
     */
    public void releaseAll() {
        container.clear();
        statusContainer.clear();
        MapUtils.clear(alertCache);
    }

    /**
     * Returns null when the type is InValid, when the container was released, or when no alert
     * exists for the type. The last case covers PayLive or WatchTogetherLive with a null view, and
     * any type the switch does not list. If the status container is gone, a found or built alert
     * is still returned but is neither shown nor cached.
     */
    public AlertBase showAlert(AlertId id, View view) {
        TypeDef type = id.getType();

        if(TypeDef.InValid == type) {
            KLog.warn("AlertMgr", "invalid key " + id);
            return null;
        }

        FrameLayout layout = container.get();
        if(null == layout) {
            KLog.warn("AlertMgr", "container null");
            return null;
        }

        boolean isPortrait = helperType != AlertHelperType.MOBILE_STAR_SHOW_LIVE;
        // A cached alert skips construction entirely, so view is ignored on reuse; hasAlert
        // records this for the visibility rule below.
        AlertBase alert = getAlert(id);
        boolean hasAlert = alert != null;
        if (alert == null) {
            switch (type) {
                case Progress:
                    alert = new AlertProgress(layout.getContext(),
                            isPortrait);
                    break;
                case Progress_Slow:
                    alert = new AlertProgressSlow(layout.getContext(),
                            isPortrait);
                    break;
                // Uses the same class as Progress but is cached under its own type, so the two
                // never share an instance.
                case Progress_Network:
                    alert = new AlertProgress(layout.getContext(),
                            isPortrait);
                    break;
                case Failed_Choose_Network:
                    alert = new AlertSimple(layout.getContext(),
                            isPortrait);
                    break;
                case Tips4GNetwork:
                    alert = new Network4GAlert(layout.getContext());
                    break;
                // The inner AlertSimple gets the id's params before being wrapped; the outer alert
                // receives them again further down.
                case NetWorkUnavailable:
                    AlertSimple simple = new AlertSimple(layout.getContext(), isPortrait);
                    simple.setParams(id);
                    alert = new AlertNetUnAvailableView(layout.getContext()
                            , simple, false);
                    break;
                case TipsOnly:
                    alert = new AlertTips(layout.getContext(),
                            isPortrait);
                    break;
                // With a caller view the alert wraps that view; without one a plain AlertSimple is
                // used. NotLiving follows the same pattern.
                case TipsSimple:
                    if (view == null) {
                        alert = new AlertSimple(layout.getContext(), isPortrait);
                    } else {
                        // An Android View may have only one parent, so the caller's view is first
                        // removed from wherever it sits before the wrapper receives it.
                        ViewInflater.detachFromParent(view);
                        alert = new AlertGetLineFailedView(layout.getContext(), view, false);
                    }
                    break;
                case TipsDouble:
                    alert = new AlertDouble(layout.getContext(), isPortrait);
                    break;
                case LivingProgress:
                    alert = new LivingAlertProgress(layout.getContext(),
                            isPortrait);
                    break;
                case OnlyVoicePlaying:
                    alert = new AlertOnlyVoice(layout.getContext(),
                            isPortrait);
                    break;
                case LivingTipsSimple:
                    alert = new AlertSimple(layout.getContext(),
                            isPortrait);
                    break;
                case LivingNetWork:
                    alert = new LivingAlertNetworkChange(layout.getContext(),
                            isPortrait);
                    break;
                case LivingSpeaking:
                    alert = new LivingAlertSpeaking(layout.getContext(),
                            isPortrait);
                    break;
                case TvScreenPlaying:
                    alert = new AlertTVPlaying(layout.getContext(),
                            isPortrait);
                    break;
                case NotLiving:
                    if (view == null) {
                        alert = new AlertSimple(layout.getContext(), isPortrait);
                    } else {
                        ViewInflater.detachFromParent(view);
                        alert = new AlertNotLivingView(layout.getContext(),
                                view, isPortrait);
                    }
                    break;
                case GangUp:
                    ViewInflater.detachFromParent(view);
                    alert = new AlertGangUpView(layout.getContext(),
                            view, isPortrait);
                    break;
                // Without a view nothing is built, so the method logs and returns null.
                case PayLive:
                    if (view != null) {
                        ViewInflater.detachFromParent(view);
                        alert = new AlertPayLiveView(layout.getContext(),
                                view, isPortrait);
                    }
                    break;
                case WatchTogetherLive:
                    if (view != null) {
                        ViewInflater.detachFromParent(view);
                        alert = new AlertWatchTogetherLiveView(layout.getContext(),
                                view, isPortrait);
                    }
                    break;
                // Passes true as the orientation argument regardless of helperType.
                case CopyrightLimit:
                    ViewInflater.detachFromParent(view);
                    alert = new AlertCopyrightLimitView(layout.getContext(),
                            view, true);
                    break;
                case Progress_Surface:
                    alert = new AlertSurfaceProgress(layout.getContext());
                    break;
                case ProgressFailed_Surface:
                    alert = new AlertSurfaceLoadingFailed(layout.getContext());
                    break;
            }
        }
        FrameLayout statusLayout = statusContainer.get();
        if(null == alert || null == statusLayout) {
            KLog.warn("AlertMgr", "create alert null " + type);
        } else {
            alert.setParams(id);
            // Pending draw work on a surface alert is cleared through syncPost. The lambda
            // captures the copy surfaceAlert because alert is reassigned in the switch and so is
            // not effectively final.
            if(alert instanceof AbsAlertSurfaceView) {
                AlertBase surfaceAlert = alert;
                ((AbsAlertSurfaceView)alert).syncPost(() -> {
                    ((AbsAlertSurfaceView)surfaceAlert).removeDrawMsg();
                    ((AbsAlertSurfaceView)surfaceAlert).resetDrawFlag(false);
                });
            }
            // Removing all children first means the alert shown here replaces whatever the status
            // container held; a reused alert's view is detached and re-added.
            statusLayout.removeAllViews();
            // -1 is MATCH_PARENT for width and height, so the alert fills the status container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = Gravity.CENTER;
            alert.getAlert().setLayoutParams(layoutParams);
            // New alerts are always added invisible. A reused alert keeps its visibility only when
            // its getAlert() view is an AlertTVPlaying. For example, a second Progress call finds
            // the cached alert (hasAlert true), its view is not an AlertTVPlaying, so it is hidden
            // again.
            if (!hasAlert || !(alert.getAlert() instanceof AlertTVPlaying)) {
                alert.getAlert().setVisibility(View.INVISIBLE);
            }
            statusLayout.addView(alert.getAlert());

            // These four types are never cached, so getAlert returns null for them and each call
            // builds a new alert around the given view.
            if (type != TypeDef.NotLiving && type != TypeDef.GangUp && type != TypeDef.PayLive && type != TypeDef.WatchTogetherLive) {
                MapUtils.put(alertCache, type, new WeakReference<>(alert));
            }
        }
        return alert;
    }

    public FrameLayout getStatusContainer() {
        return statusContainer.get();
    }

    public FrameLayout getContainer() {
        return container.get();
    }

    /**
     * INVISIBLE keeps the container's space in the layout; only the container's visibility
     * changes, not that of the alert inside it.
     */
    public void setStatusHidden(boolean hidden) {
        KLog.info("AlertMgr", "onlyHideAlertStatusIfNeed hide: " + hidden);

        FrameLayout mAlertStatusIdContainer = statusContainer.get();
        if (mAlertStatusIdContainer != null) {
            mAlertStatusIdContainer.setVisibility(hidden? View.INVISIBLE : View.VISIBLE);
        } else {
            KLog.warn("AlertMgr", "mAlertStatusIdContainer is null!!!");
        }
    }

    /**
     * Returns null when the type is InValid, nothing was cached for it, or the weakly held alert
     * has been collected.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public AlertBase getAlert(AlertId id) {
        TypeDef type = id.getType();

        if(TypeDef.InValid == type) {
            KLog.warn("AlertMgr", "invalid key " + id);
            return null;
        }

        WeakReference<AlertBase> alertWeak = MapUtils.get(alertCache, type, null);
        if(alertWeak != null) {
            return alertWeak.get();
        }
        return null;
    }
}
