/*
 * Tracks live-stream alert state for one helper id and forwards alert display calls to an
 * AlertSwitcher that connect builds over a FrameLayout. connect must run before destroy,
 * hideAlert, pause, cancelAlert, disConnect, refreshAlert, isAlertVisible and getCurrentAlertId,
 * since those use mAlertSwitcher without a null check; the listener, bitmap and visibility methods
 * skip the call when it is null. onAlertUpdated drives a short-lived switching flag through
 * SwitchingHandler and records the last living status.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.status.api.AlertHelperStatusListener;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.LivingStatus;

public abstract class BaseAlertHelper {
    public static final int DELAY_LOADING_TOSHOW_BLOAKING = 1000;
    public static final int DELAY_SHOW_LOADING_STREAM_TIMEOUT = 20000;
    /**
     * The what code that SwitchingHandler and onAlertUpdated both use as the literal 1 to end the
     * switching state.
     */
    public static final int MSG_MULTILINE_SWTCH_END = 1;
    public static final String TAG = "BaseAlertHelper";
    public AlertHelperStatusListener mAlertHelperStatusListener;
    public AlertHelperType mAlertHelperType;
    public AlertSwitcherListener mAlertSwitcherListener;
    /**
     * Starts as InValid; onAlertUpdated overwrites it for every status except CDN switching,
     * audio-only arrival, channel success and live start.
     */
    public LivingStatus mLivingStatus = LivingStatus.InValid;
    public boolean mIsSwitching = false;
    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so a helper
     * built on a thread without a Looper throws.
     */
    public SwitchingHandler mGameMsgHandler = new SwitchingHandler();
    public AlertSwitcher mAlertSwitcher = null;
    public VideoStatistical mVideoStatistical = null;
    public long mAlertHelperId;

    public BaseAlertHelper(long alertHelperId) {
        this.mAlertHelperId = alertHelperId;
    }

    public class SwitchingHandler extends Handler {
        public SwitchingHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 1 arrives two seconds after a CDN switch began, unless removed earlier, and
            // ends the switching state.
            if (message.what == 1) {
                mIsSwitching = false;
            }
        }
    }

    public void destroy() {
        disConnect();
        mAlertSwitcher.destroy();
    }

    public void hideAlert() {
        mAlertSwitcher.hideAlert();
    }


    public void pause() {
        mAlertSwitcher.onPause();
    }
    public void addOnAlertVisibleListener(ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener) {
        AlertSwitcher alertSwitcher = mAlertSwitcher;
        if (alertSwitcher != null) {
            alertSwitcher.addAlertVisibleListener(onAlertVisibleListener);
        }
    }


    public void cancelAlert() {
        KLog.warn(TAG, "cancelAlert");
        mAlertSwitcher.onPause();
    }


    public void connect(AlertHelperType alertHelperType, FrameLayout frameLayout, AlertSwitcherListener alertSwitcherListener, AlertHelperStatusListener alertHelperStatusListener) {
        KLog.info(TAG, "enter connect");
        mAlertHelperType = alertHelperType;
        mAlertSwitcherListener = alertSwitcherListener;
        mAlertHelperStatusListener = alertHelperStatusListener;
        // Each connect builds a fresh switcher and statistics object; disConnect keeps the old
        // switcher, so a later connect replaces it.
        mAlertSwitcher = new AlertSwitcher(frameLayout, alertHelperType);
        mAlertSwitcher.setSwitcherListener(alertSwitcherListener);
        mVideoStatistical = new VideoStatistical();

    }
    public void disConnect() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "alert helper disConnect, this = %s", this);
        }
        mAlertSwitcherListener = null;
        mAlertHelperStatusListener = null;
        // Only the listener references are cleared; the switcher stays in place for hideAlert,
        // refreshAlert and similar calls.
        mAlertSwitcher.setSwitcherListener(null);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        AlertSwitcher alertSwitcher = mAlertSwitcher;
        if (alertSwitcher != null) {
            alertSwitcher.setScreenshot(bitmap);
        }
    }

    public void onAlertUpdated(LivingStatus livingStatus, View view) {
        onAlertUpdated(0L, livingStatus, view);
    }

    public void removeOnAlertVisibleListener(ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener) {
        AlertSwitcher alertSwitcher = mAlertSwitcher;
        if (alertSwitcher != null) {
            alertSwitcher.removeAlertVisibleListener(onAlertVisibleListener);
        }
    }

    public long getAlertHelperId() {
        return this.mAlertHelperId;
    }
    public AlertHelperType getAlertHelperType() {
        AlertHelperType alertHelperType = mAlertHelperType;
        // Returns INVALID_LIVE before connect has set a type, so the result is never null.
        return alertHelperType == null ? AlertHelperType.INVALID_LIVE : alertHelperType;
    }


    public void onAlertUpdated(long j, LivingStatus livingStatus, View view) {
        KLog.info(TAG, "onAlertUpdated, %s", livingStatus);
        if (livingStatus == LivingStatus.Cdn_Switching) {
            // Repeated switches queue more messages without removing earlier ones: Cdn_Switching
            // at 0 ms and again at 1500 ms still clears the flag at 2000 ms.
            mIsSwitching = true;
            mGameMsgHandler.sendEmptyMessageDelayed(1, 2000L);
            return;
        }
        mIsSwitching = false;
        // Removing every pending message 1 keeps a stale timer from ending a later switch:
        // Cdn_Switching at 0 ms, Live_Start at 500 ms and Cdn_Switching at 800 ms leave one
        // message, clearing the flag at 2800 ms.
        mGameMsgHandler.removeMessages(1);
        // These three statuses, like Cdn_Switching above, leave mLivingStatus at its previous
        // value.
        if (!(livingStatus == LivingStatus.Audio_Arrive_Only || livingStatus == LivingStatus.Channel_Success || livingStatus == LivingStatus.Live_Start)) {
            mLivingStatus = livingStatus;
        }
    }

    public void onlyHideAlertStatusIfNeed(boolean visible) {
        if (mAlertSwitcher != null) {
            mAlertSwitcher.setAlertManagerVisible(visible);
        } else {
            KLog.warn(TAG, "mAlertSwitcher is null!!!");
        }
    }


    public void post(Runnable runnable) {
        SwitchingHandler switchingHandler = mGameMsgHandler;
        if (switchingHandler != null) {
            // Runs the runnable on the thread that constructed this helper, which owns the
            // handler's Looper.
            switchingHandler.post(runnable);
        }
    }

    public void refreshAlert(AlertId alertId, Object obj) {
        mAlertSwitcher.refreshAlert(alertId, obj);
    }
    public void updateAlertTypeInfo(int currentItemIndex, long liveId, String imageUrl, int preLoadImageOrder) {
        // In this class the method only logs its arguments; selectAlertTypeInfo below does the
        // same.
        KLog.info(TAG, "updateAlertTypeInfo currentItemIndex:%s liveId:%s imageUrl:%s preLoadImageOrder:%s", Integer.valueOf(currentItemIndex), Long.valueOf(liveId), imageUrl, Integer.valueOf(preLoadImageOrder));
    }

    public void selectAlertTypeInfo(int currentItemIndex) {
        KLog.info(TAG, "selectAlertTypeInfo currentItemIndex:%s", Integer.valueOf(currentItemIndex));
    }

    public boolean isSwitching() {
        return mIsSwitching;
    }
    public boolean isAlertVisible() {
        return mAlertSwitcher.isAlertActive();
    }
    public AlertId getCurrentAlertId() {
        return mAlertSwitcher.getCurrentAlertId();
    }
}
