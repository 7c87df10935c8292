/*
 * Shows one status alert at a time over a player container and tracks it in currentAlertId. The
 * constructor adds a background ImageView and an inner FrameLayout to the given container and
 * hands both to AlertManager. showAlert and hideAlert then set the container background through
 * setContainerTransparent, switch alert views on or off, and tell the visible listeners.
 * showAlertDelay keeps at most one pending DelayTask on the main thread, and showAlert, hideAlert,
 * onPause, destroy and showAlertDelay each cancel it first. Once destroy has run, showAlert
 * returns null.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.ILiveStatusModule.OnAlertVisibleListener;
import com.duowan.kiwi.status.impl.widget.AlertBase;
import com.duowan.kiwi.status.impl.widget.AlertSurfaceLoadingFailed;
import com.duowan.kiwi.status.impl.widget.AlertSurfaceProgress;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class AlertSwitcher {
    private static final String TAG = "AlertSwitcher";
    /**
     * Static, so it is shared by every instance. It is set to uptimeMillis whenever the default
     * picture background is applied, and setContainerTransparent then keeps choosing that picture
     * for the next 5 seconds.
     */
    public static long lastBlackoutTime = 0l;
    public AlertId currentAlertId = AlertId.InValid;
    public AlertManager alertManager;
    /**
     * Set only by destroy; after that showAlert returns null without touching any views.
     */
    public boolean destroyed;
    /**
     * Wall-clock creation time; setContainerTransparent turns on blackMode once more than 1000 ms
     * have passed since this.
     */
    public long createTime;
    public abstract class DelayTask implements Runnable {
        public DelayTask(AlertId id) {
        }
    }
    /**
     * The pending delayed show, kept so cancelDelay can take it off the main-thread queue; null
     * when nothing is scheduled.
     */
    public AlertSwitcher.DelayTask delayTask = null;
    public AlertSwitcherListener switcherListener;
    /**
     * Once set true it is never reset in this class; it picks opaque black over the 30 percent
     * black background.
     */
    public boolean blackMode = false;
    /**
     * Set through setScreenshot and used as the loading background when present; when it is null,
     * the code falls back to the default resource.
     */
    public Bitmap screenshot = null;
    public AlertHelperType helperType;
    public ImageView backgroundImage;
    /**
     * The copy-on-write list lets listeners add or remove themselves while a notification loop is
     * iterating it.
     */
    public List<OnAlertVisibleListener> visibleListeners = new CopyOnWriteArrayList<>();

    public void addAlertVisibleListener(OnAlertVisibleListener visibleListener) {
        ListUtils.add(visibleListeners, visibleListener);
    }

    public void removeAlertVisibleListener(OnAlertVisibleListener visibleListener) {
        ListUtils.remove(visibleListeners, visibleListener);
    }

    /**
     * Synchronized on this, the same lock that showAlertDelay and the task's own cleanup use, so
     * delayTask is not cleared while another thread replaces it.
     */
    public final synchronized void cancelDelay() {
        KLog.info(TAG, "cancel delay for switcher : %s, delay = %s", this, delayTask);
        if (delayTask != null) {
            BaseApp.removeRunOnMainThread(delayTask);
            delayTask = null;
        }
    }

    /**
     * Cancels the pending task first so a delayed show cannot reappear after the hide. The
     * background is reset as transparent before the current view is hidden. Listeners get
     * onAlertHidden on every call, even when no alert was showing.
     */
    public void hideAlert() {
        KLog.info(TAG, "hideAlert");
        cancelDelay();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().notifyAlertHidden(0L);
        setContainerTransparent(AlertId.InValid, null, true);
        AlertBase last = alertManager.getAlert(currentAlertId);
        if (last != null) {
            setAlertVisible(last, false);
        }
        this.currentAlertId = AlertId.InValid;

        if (!ListUtils.empty(visibleListeners)) {
            for (OnAlertVisibleListener listener : visibleListeners) {
                listener.onAlertHidden();
            }
        }
    }

    /**
     * createLayoutContainer returns null for a null container, in which case AlertManager gets
     * null for both and backgroundImage stays null.
     */
    public AlertSwitcher(FrameLayout container, AlertHelperType helperType) {
        KLog.info(TAG, "AlertSwitcher init, this = %s", this);
        this.createTime = System.currentTimeMillis();
        this.helperType = helperType;
        FrameLayout mAlertContainer = createLayoutContainer(container, helperType);
        alertManager = new AlertManager(helperType, container, mAlertContainer);
    }

    /**
     * The full-size CENTER_CROP image is added before the inner frame, so alerts drawn in the
     * frame sit on top of it. For MOBILE_STAR_SHOW_LIVE the frame leaves a 220 dp bottom margin
     * uncovered.
     */
    public final FrameLayout createLayoutContainer(FrameLayout container, AlertHelperType helperType) {
        if (container == null) {
            return null;
        }
        boolean isMobile = helperType == AlertHelperType.MOBILE_STAR_SHOW_LIVE;
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        backgroundImage = new ImageView(BaseApp.gContext);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setLayoutParams(mLayoutParams);
        backgroundImage.setImageResource(isMobile ? 2131231149 : 2131237372);
        container.addView(backgroundImage);

        mLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (helperType == AlertHelperType.MOBILE_STAR_SHOW_LIVE) {
            mLayoutParams.bottomMargin = DensityUtil.dip2px(BaseApp.gContext, 220f);
        } else {
            mLayoutParams.bottomMargin = 0;
        }
        FrameLayout container2 = new FrameLayout(BaseApp.gContext);
        container2.setLayoutParams(mLayoutParams);
        container.addView(container2);
        return container2;
    }

    /**
     * showAlert uses this to decide whether listeners hear onAlertVisible.
     */
    public boolean isAlertActive() {
        // 没有提示或仅仅audio时认为不能交互
        return AlertId.InValid != currentAlertId
                && AlertId.VideoLoading != currentAlertId
                && AlertId.OnlyVoicePlaying != currentAlertId;
    }

    public void setAlertManagerVisible(boolean visible) {
        if (alertManager != null) {
            alertManager.setStatusHidden(visible);
        } else {
            KLog.warn(TAG, "mAlertMgr is null!");
        }
    }

    public void onPause() {
        KLog.info(TAG, "alert switcher pause, this = %s", this);
        cancelDelay();
    }

    public AlertId getAlertId() {
        return currentAlertId;
    }

    /**
     * Ignored unless key is the alert now shown, so a refresh for an alert that has been replaced
     * is dropped.
     */
    public void refreshAlert(AlertId key, Object object) {
        if (key != currentAlertId) {
            return;
        }
        AlertBase alert = alertManager.getAlert(currentAlertId);
        if (alert == null) return;
        alert.refreshView(object);
    }

    /**
     * Only the two surface alert types get a bitmap. The screenshot is preferred; otherwise the
     * default resource is decoded again on each call.
     */
    public final void setDefaultBackground(AlertBase alert) {
        if (alert instanceof AlertSurfaceProgress) {
            if (screenshot != null)
                ((AlertSurfaceProgress) alert).setBackgroundBitmap(screenshot);
            else
                ((AlertSurfaceProgress) alert).setBackgroundBitmap(
                        BitmapFactory.decodeResource(BaseApp.gContext.getResources(), 2131230963));
        } else if (alert instanceof AlertSurfaceLoadingFailed) {
            if (screenshot != null)
                ((AlertSurfaceLoadingFailed) alert).setBackgroundBitmap(screenshot);
            else
                ((AlertSurfaceLoadingFailed) alert).setBackgroundBitmap(
                        BitmapFactory.decodeResource(BaseApp.gContext.getResources(), 2131230963));
        }
    }

    public void setSwitcherListener(AlertSwitcherListener switcherListener) {
        this.switcherListener = switcherListener;
    }

    /**
     * The switcher listener is attached only while the alert is visible, so a hidden alert holds
     * no listener. INVISIBLE keeps the view's layout space. The method always returns true.
     */
    public final boolean setAlertVisible(AlertBase alert, boolean visible) {
        KLog.info(TAG, "setAlertVisible alert=%s, visible=%b",
                alert.getAlertType(), visible);
        alert.setAlertSwitcherListener(visible ? switcherListener : null);
        View alertView = alert.getAlert();
        alertView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return true;
    }

    // Updates the container background for the given alert and reports the transparency to the listener
    public final void setContainerTransparent(AlertId key, View view, boolean transparent) {
        KLog.info(TAG, "setContainerTransparent : %b, alretId:%s, mBlack:%b", transparent, key, blackMode);
        // When the float player does not need keeping and video is playing, transparency is forced
        // on whatever the caller asked for, and that forced value is what the listener receives at
        // the end.
        boolean isFloating = !FloatPlayerHelper.INSTANCE.needKeep() &&
                ServiceCenter2.getService(ILivePlayerComponent.class).
                        getLivePlayerModule().isVideoPlaying(0L);
        if (isFloating) {
            KLog.info(TAG, "setContainerTransparent : transparent after:%b", true);
            transparent = true;
        } else {
            KLog.info(TAG, "setContainerTransparent : transparent after:%b", transparent);
        }
        FrameLayout container = alertManager.getContainer();

        if (container != null) {
            if (key == AlertId.CopyrightLimit) {
                if (this.helperType == AlertHelperType.GAME_LIVE) {
                    container.setBackgroundResource(2131230963);
                    AlertSwitcher.lastBlackoutTime = SystemClock.uptimeMillis();
                } else {
                    container.setBackgroundColor(container.getResources().getColor(R.color.black_copyright));
                    KLog.info(TAG, "setContainerTransparent setBackgroundColor=black_copyright");

                    //special logic for mobile star show live
                    if (this.helperType == AlertHelperType.MOBILE_STAR_SHOW_LIVE) {
                        if (this.backgroundImage != null) {
                            this.backgroundImage.setVisibility(View.GONE);
                        }

                        if (alertManager.getStatusContainer() != null) {
                            ViewGroup.LayoutParams lp = alertManager.getStatusContainer().getLayoutParams();
                            if (lp instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
                                params.bottomMargin = 0;
                                alertManager.getStatusContainer().setLayoutParams(params);
                            }
                        }
                    }
                }
            } else if (this.helperType != AlertHelperType.MOBILE_LIVE && this.helperType != AlertHelperType.MOBILE_STAR_SHOW_LIVE
                    && !transparent && (key == AlertId.VideoLoading || key == AlertId.GetLineFailed)) {
                // Holds the same lock as setScreenshot so that screenshot is read consistently.
                synchronized (this) {
                    final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    // The default picture wins when no room switch is under way and any of these
                    // holds: GetLineFailed, no screenshot, a blackout under 5 s ago, or
                    // presenterUid 0. Example: a blackout at uptime 10000 and a call at 13000
                    // gives 3000 < 5000, so the picture is used again and the stamp moves to
                    // 13000, which extends the window. During a room switch the screenshot is
                    // used, or the default resource if there is none.
                    if ((!ServiceCenter2.getService(ILiveInfoModule.class).isSwitchRoom()) &&
                            (key == AlertId.GetLineFailed || screenshot == null ||
                                    SystemClock.uptimeMillis() - AlertSwitcher.lastBlackoutTime < TimeUnit.SECONDS.toMillis(5)
                                    || presenterUid == 0)) {
                        KLog.info(TAG, "setBackground default picture, %s, %s, %s,",
                                (screenshot == null),
                                (SystemClock.uptimeMillis() - AlertSwitcher.lastBlackoutTime < TimeUnit.SECONDS.toMillis(5)),
                                (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == 0));
                        container.setBackgroundResource(2131230963);
                        AlertSwitcher.lastBlackoutTime = SystemClock.uptimeMillis();
                    } else {
                        KLog.info(TAG, "setBackgroundDrawable cover picture");
                        if (screenshot != null) {
                            container.setBackgroundDrawable(new BitmapDrawable(screenshot));
                        } else {
                            container.setBackgroundResource(2131230963);
                        }
                    }
                }
            } else {
                // Example: an alert shown 400 ms after creation keeps the 30 percent black unless
                // its key is LivingNoVideo; any call after 1000 ms switches blackMode on for good.
                if (!blackMode) {
                    if (System.currentTimeMillis() - createTime > 1000 || key == AlertId.LivingNoVideo) {
                        KLog.info(TAG, "setContainerTransparent set mBlack true");
                        blackMode = true;
                    }
                }

                int backColor;
                // Transparent takes priority over blackMode, and blackMode over the 30 percent
                // black.
                if (transparent) {
                    backColor = container.getResources().getColor(R.color.channel_transparent);
                    KLog.info(TAG, "setContainerTransparent setBackgroundColor=channel_transparent");
                } else if (blackMode) {
                    backColor = container.getResources().getColor(R.color.black_alerthelper);
                    KLog.info(TAG, "setContainerTransparent setBackgroundColor=black_alerthelper");
                } else {
                    backColor = container.getResources().getColor(R.color.black_transparency_30_percent);
                    KLog.info(TAG, "setContainerTransparent setBackgroundColor=black_transparency_30_percent");
                }

                // For star show the computed colour is never applied to the container. Instead the
                // background image shows the screenshot or the default drawable, and it is hidden
                // when transparent.
                if (this.helperType == AlertHelperType.MOBILE_STAR_SHOW_LIVE) {
                    if (backgroundImage != null) {
                        if (transparent) {
                            KLog.info(TAG, "setContainerTransparent setBackgroundColor=transparent");
                            backgroundImage.setVisibility(View.GONE);
                        } else {
                            if (screenshot == null) {
                                KLog.info(TAG, "setContainerTransparent setBackgroundColor=default mobile image");
                                backgroundImage.setImageDrawable(BaseApp.gContext.getResources().getDrawable(2131231149));
                            } else {
                                KLog.info(TAG, "setContainerTransparent setBackgroundColor=screen shot");
                                backgroundImage.setImageBitmap(screenshot);
                            }
                            backgroundImage.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // NotLiving on GAME_LIVE gets a drawable in place of the colour.
                    if (key == AlertId.NotLiving && helperType == AlertHelperType.GAME_LIVE) {
                        container.setBackgroundResource(2131231585);
                    } else {
                        container.setBackgroundColor(backColor);
                    }
                }

                if (this.helperType == AlertHelperType.MOBILE_LIVE) {
                    // A clickable view consumes touches, so an opaque background stops taps
                    // reaching views underneath, and a transparent one lets them through.
                    container.setClickable(!transparent);
                }
            }
        }
        if (switcherListener != null) {
            switcherListener.setBackgroundTransparent(transparent);
        }
    }

    /**
     * The isTransparent flag is inverted before it is passed as the transparency. Steps: cancel
     * the pending show, set the background, let the manager build or reuse the alert, apply its
     * default background, then make it visible. The previous alert is hidden only when its type
     * differs from the new one. Listeners are told only when the id changes and the new alert
     * counts as active.
     */
    public AlertBase showAlert(AlertId key, View view, boolean isTransparent) {
        KLog.info(TAG, "showAlert key=%s, needBackground=%b", key, isTransparent);
        if (destroyed) {
            return null;
        }

        cancelDelay();
        setContainerTransparent(key, view, !isTransparent);

        AlertBase alert = alertManager.showAlert(key, view);
        if (alert == null) {
            return null;
        }
        setDefaultBackground(alert);

        setAlertVisible(alert, true);

        if (key.getType() != currentAlertId.getType()
                && AlertId.InValid != currentAlertId) {
            AlertBase last = alertManager.getAlert(currentAlertId);
            if (last != null) {
                setAlertVisible(last, false);
            }
        }
        boolean change = currentAlertId != key;
        KLog.info(TAG, "set current Alert id = %s change = %s", key, change);
        currentAlertId = key;

        if (change && isAlertActive() && !visibleListeners.isEmpty()) {
            for (OnAlertVisibleListener listener : visibleListeners) {
                listener.onAlertVisible(key);
            }
        }
        return alert;
    }

    /**
     * Clears the listener and the pending task before releasing alerts, then resets the id and
     * sets destroyed. backgroundImage is only dropped from this field; it stays in the container.
     */
    public void destroy() {
        KLog.info(TAG, "alert switcher destroy, this = %s", this);
        setSwitcherListener(null);
        cancelDelay();
        alertManager.releaseAll();
        currentAlertId = AlertId.InValid;
        this.destroyed = true;
        this.backgroundImage = null;
    }

    /**
     * Replaces any pending task; the show runs after when milliseconds on the main thread.
     * VideoLoadFailed first notifies the listener and then becomes the in-channel or out-channel
     * variant, and FM_LIVE always takes the out-channel one. VideoLoadingSlow then schedules the
     * matching failed alert after retryTime ms. Every other key clears delayTask only if it still
     * refers to this task, so a newer schedule is not erased.
     */
    public synchronized void showAlertDelay(final AlertId key,
                                            final long when, final int retryTime, final View view, final boolean needBack) {
        KLog.info(TAG, "showAlertDelay, trigger delay show, key %s, when %d, this= %s, mDelay = %s", key, when, this, delayTask);
        cancelDelay();
        delayTask = new DelayTask(key) {
            @Override
            public void run() {
                KLog.info(TAG, "trigger delay show, key %s, when %d, this= %s, mDelay = %s", key, when, AlertSwitcher.this, AlertSwitcher.this.delayTask);
                if (key == AlertId.VideoLoadFailed) {
                    if (switcherListener != null) switcherListener.showVideoLoadFailed();

                    boolean inChannel = ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()
                            && helperType != AlertHelperType.FM_LIVE;
                    showAlert(inChannel ?
                            AlertId.VideoLoadFailedInChannel : AlertId.VideoLoadFailedOutChannel, view, needBack);
                } else {
                    showAlert(key, view, needBack);
                }
                if (key == AlertId.VideoLoadingSlow) {
                    boolean inChanel = ServiceCenter2.getService(ILiveInfoModule.class).isInChannel();
                    AlertId alertId = inChanel ?
                            AlertId.VideoLoadFailedInChannel :
                            AlertId.VideoLoadFailedOutChannel;
                    showAlertDelay(alertId, retryTime, 0, view, true);
                } else {
                    synchronized (AlertSwitcher.this) {
                        if (AlertSwitcher.this.delayTask == this) {
                            setDelayTask(AlertSwitcher.this, null);
                        }
                    }
                }
            }
        };
        KLog.info(TAG, "delay show for switcher : %s, mDelay = %s", AlertSwitcher.this, delayTask);
        BaseApp.runOnMainThreadDelayed(delayTask, when);
    }

    /**
     * Shorthand for showAlertDelay with a retry time of 0 and needBack set to true.
     */
    public void postAlertDelay(AlertId key, long when, View needBackground) {
        showAlertDelay(key, when, 0, needBackground, true);
    }

    /**
     * Synchronized to pair with the locked screenshot reads in setContainerTransparent.
     */
    public synchronized void setScreenshot(Bitmap bitmap) {
        this.screenshot = bitmap;
    }

    public AlertId getCurrentAlertId() {
        return currentAlertId;
    }

    public static AlertSwitcher.DelayTask getDelayTask(AlertSwitcher alertSwitcher) {
        return alertSwitcher.delayTask;
    }

    /**
     * Returns the value it assigned; the delayed task uses it to clear itself.
     */
    public static AlertSwitcher.DelayTask setDelayTask(AlertSwitcher alertSwitcher, AlertSwitcher.DelayTask delayTask2) {
        alertSwitcher.delayTask = delayTask2;
        return delayTask2;
    }

    public static AlertSwitcherListener getSwitcherListener(AlertSwitcher alertSwitcher) {
        return alertSwitcher.switcherListener;
    }

    public static AlertHelperType getHelperType(AlertSwitcher alertSwitcher) {
        return alertSwitcher.helperType;
    }
}
