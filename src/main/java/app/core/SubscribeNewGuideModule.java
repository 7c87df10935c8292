/*
 * Schedules a SubscribeNewGuideShowEvent while the user is in a live room, subject to subscription
 * and date checks. The constructor registers, on a background task, a listener whose live-status
 * callback calls handleLiveStatus. Entering a game room posts showGuideRunnable on a main-thread
 * handler after a delay from dynamic config, and leaving cancels it. When the runnable fires it
 * runs canShowGuide again before sending the event through ArkUtils. The class only reads the
 * shown markers from SubscribeNewGuideUtils and never writes them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeNewGuideMgr;
import com.duowan.kiwi.basesubscribe.api.event.SubscribeNewGuideShowEvent;
import com.duowan.kiwi.basesubscribe.impl.ui.SubscribeNewGuidePopup;
import com.duowan.ark.util.thread.ThreadUtils;

public class SubscribeNewGuideModule {

    private static final String TAG = "SubscribeNewGuideModule";
    private static final String SUBSCRIBE_NEW_GUIDE_DELAY = "key_first_subscribe_new_guide_delay";
    private static final String DAILY_SUBSCRIBE_NEW_GUIDE_DELAY = "key_daily_subscribe_new_guide_delay";

    /**
     * Defaults are 60,000 ms before the first guide and 300,000 ms before later daily ones. Both
     * values are read once, when the instance is built.
     */
    public final long firstGuideDelay = ServiceCenter2.getService(IDynamicConfigModule.class).getLong(SUBSCRIBE_NEW_GUIDE_DELAY, 60 * 1000);
    public final long dailyGuideDelay = ServiceCenter2.getService(IDynamicConfigModule.class).getLong(DAILY_SUBSCRIBE_NEW_GUIDE_DELAY, 5 * 60 * 1000);

    /**
     * Bound to the main looper, so the runnable runs on the main thread whichever thread called
     * handleLiveStatus.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable showGuideRunnable = () -> {
        // Checked again at firing time, because login, subscriptions or the date may have changed
        // during the delay.
        if (!canShowGuide()) {
            KLog.info(TAG, "prepare send event, but can not show guide !!!");
            return;
        }

        KLog.info(TAG, "send event show new guide !!!");
        ArkUtils.send(new SubscribeNewGuideShowEvent());
    };

    public final boolean canShowGuide() {
        // The subscription checks apply only to logged-in users; a logged-out user goes straight
        // to the date checks.
        if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            int userSubscribeCount = ServiceCenter2.getService(ISubscribeBaseModule.class).getUserSubscribeCount();
            // Example: 5 or more subscriptions block the guide, while 4 pass this check.
            if (userSubscribeCount >= 5) {
                KLog.info(TAG, "subscribe count is equals or over 5, not show guide !!!");
                return false;
            }

            int subscribeStatus = ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus();
            // Status 1 blocks the guide; any other value lets the checks continue.
            if (subscribeStatus == 1) {
                KLog.info(TAG, "has subscribed, not show guide !!!");
                return false;
            }
        }

        // Until the first guide is shown there is no date limit. After that, the guide is allowed
        // only when the stored daily show date differs from today's.
        if (!SubscribeNewGuideUtils.isFirstGuideShown()) {
            return true;
        }

        return !TextUtils.equals(SubscribeNewGuideUtils.getTodayDate(), SubscribeNewGuideUtils.getDailyGuideShowDate());
    }

    /**
     * Builds a new manager on every call; nothing is cached.
     */
    public ISubscribeNewGuideMgr createGuideMgr() {
        return new SubscribeNewGuideManager();
    }

    public SubscribeNewGuideModule() {
        // Binding runs asynchronously, so live-status callbacks cannot arrive before this task has
        // run; this instance is passed to bindPresenterUid.
        ThreadUtils.runAsync(() ->
                ServiceCenter2.getService(ILiveSubscribeModule.class).bindPresenterUid(this, new ILiveSubscribeModule.IPresenterUidChangedListener() {
                    @Override
                    public void onPresenterUidChanged(long newUid, long oldUid) {

                    }

                    @Override
                    public void onLiveStatusChange(boolean enterLive) {
                        handleLiveStatus(enterLive);
                    }
                }));

        // Field initializers run before the constructor body, so both delays are already read when
        // this logs.
        KLog.info(TAG, "SubscribeNewGuideModule, firstTime: %s, dailyTime: %s", firstGuideDelay, dailyGuideDelay);
    }

    public final void handleLiveStatus(boolean enterLive) {
        if (enterLive) {
            // Non-game rooms return here without posting.
            if (!ServiceCenter2.getService(ILiveSubscribeModule.class).isGameRoomType()) {
                KLog.info(TAG, "onLiveStatusChange enterLive true, but not game room type !!!");
                return;
            }

            if (!canShowGuide()) {
                KLog.info(TAG, "onLiveStatusChange enterLive true, but can not show guide !!!");
                return;
            }

            // With the defaults, the first guide waits 60,000 ms and later ones 300,000 ms.
            long showTime = SubscribeNewGuideUtils.isFirstGuideShown() ? dailyGuideDelay : firstGuideDelay;
            KLog.info(TAG, "onLiveStatusChange enterLive true, post showSubscribeGuideRunnable, delay: %s", showTime);

            // Removing first keeps at most one pending runnable, so repeated enter events restart
            // the delay instead of stacking prompts.
            handler.removeCallbacks(showGuideRunnable);
            handler.postDelayed(showGuideRunnable, showTime);
        } else {
            KLog.info(TAG, "onLiveStatusChange enterLive false");
            // Leaving the room cancels a prompt that has not fired yet.
            handler.removeCallbacks(showGuideRunnable);
        }
    }

    /**
     * Returns null and shows nothing when view is null; otherwise it builds the popup from the
     * view's context and shows it with that view.
     */
    public PopupWindow showGuidePopup(View view) {
        if (view == null) {
            KLog.info(TAG, "showSubscribeNewGuidePopup, view is null !!!");
            return null;
        }

        SubscribeNewGuidePopup guidePopup = new SubscribeNewGuidePopup(view.getContext());
        guidePopup.show(view);
        return guidePopup;
    }
}
