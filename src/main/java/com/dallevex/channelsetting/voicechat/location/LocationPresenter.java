/*
 * Drives a voice-chat screen's location switch. It asks for runtime location permission, checks
 * the system location mode, runs a locator under a 5-second timeout and reports progress through
 * LocationStateListener. When no fix arrives it may show a prompt dialog, limited per day by
 * counters kept in LocationPopupPrefs. onCreate lines the stored switch up with the current
 * permission and may start locating, while the config event supplies dailyLimit and tipText.
 * onDestroy releases the performer and nulls the state listener, so every delayed callback checks
 * both for null before using them.
 */
package com.dallevex.channelsetting.voicechat.location;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.dynamicconfig.data.Properties;
import com.dallevex.channelsetting.R;
import com.dallevex.live.listener.ReceiveListener;
import com.dallevex.live.location.LocationPerformer;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.DateUtil;
import app.core.LiveConfigStore;
import app.core.LocationParams;
import app.core.LocationPopupPrefs;
import app.core.LocationSettings;
import app.core.PermissionFacade;
import app.core.PresenterConfigHelper;
import app.core.StatReporter2;
import app.core.ToastUtil3;

/**
 * Desc 位置Presenter实现类
 */
public class LocationPresenter extends AbsPresenter {

    private static final String TAG = "LocationPresenter";

    /**
     * Held weakly so the presenter does not keep the activity alive; each use calls get() again
     * and does nothing when it returns null.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Set to null in onDestroy, which is why the posted runnables and the receive listener test it
     * before use.
     */
    public LocationPerformer locationPerformer;
    public LocationStateListener stateListener;
    public boolean timeoutFired;
    public Listener listener;

    public interface Listener {
        void onGetLocationPresenterConfig(Map<String, String> values);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public LocationPresenter(FragmentActivity activity, LocationStateListener locationStateListener) {
        activityRef = new WeakReference(activity);
        stateListener = locationStateListener;
        locationPerformer = new LocationPerformer();
        // The locator is initialised with the application-wide context, not the activity.
        locationPerformer.getLocator().init(ArkValue.gContext);
    }

    public KiwiAlert alert;
    /**
     * Defaults to 1 until onGetLocationPresenterConfig replaces it; -1 means the prompt has no
     * daily limit and 0 means it never shows.
     */
    public int dailyLimit = 1;
    /**
     * Stays null until onGetLocationPresenterConfig stores the configured or default tip.
     */
    public String tipText;

    /**
     * Any LOCATION_MODE other than 0 counts as enabled; a missing LocationManager or a missing
     * setting both give false.
     */
    public final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // 系统定位模式不是关闭即视为已开启
            try {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != 0;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Asks for fine and coarse location together. A grant continues to enableLocation; a denial
     * shows a toast, forces the stored switch off and reports both a failure and switch-off.
     */
    public void checkLocationPermission() {
        L.info(TAG, "[checkLocationPermission]");
        PermissionFacade.get().runtime().request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).onGranted(o -> {
            L.info(TAG, "[checkLocationPermission] onGranted");
            enableLocation();
        }).onDenied(o -> {
            L.info(TAG, "[checkLocationPermission] onDenied");
            ToastUtil3.showToast(R.string.get_location_failed, true);
            LiveConfigStore.setLocationOpen(false);
            if (stateListener != null) {
                stateListener.onLocationFailed();
                stateListener.onLocationSwitchChanged(false);
            }
        }).start();
    }
    /**
     * If system location is off, this opens the system location settings screen and records the
     * switch as off, so the user must come back and toggle again. Otherwise it marks the switch on
     * before starting updates.
     */
    public final void enableLocation() {
        if (activityRef.get() != null) {
            if (!isLocationEnabled(activityRef.get())) {
                // 系统定位开关没打开
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activityRef.get().startActivity(locationIntent);
                L.info(TAG, "[enableLocation] setOpenLocation(false)");
                LiveConfigStore.setLocationOpen(false);
                if (stateListener != null) {
                    stateListener.onLocationFailed();
                    stateListener.onLocationSwitchChanged(false);
                }
            } else {
                L.info(TAG, "[enableLocation] checkEnableLocation=true");
                showOpenLocationTips();
                startLocationUpdate();
            }
        }
    }

    public void updateChannelLabel() {
        // Fetches presenter config for the last saved channel label id, with the flag set to true.
        PresenterConfigHelper.fetchPresenterConfigWithFlag(ChannelInfoConfig.getLastChannelLabelData().getLabelId(), true);
    }

    /**
     * 检查是否拥有位置权限了
     */
    public final boolean hasLocationPermission() {
        // Either the coarse or the fine permission is enough for the switch to stay on.
        return PermissionFacade.get().runtime().hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                PermissionFacade.get().runtime().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 切换是否打开定位
     */
    public void onClickLocationSwitch() {
        // The stored switch decides the direction: off runs the permission flow, and on turns it
        // off directly without asking.
        if (!LiveConfigStore.isLocationOpen()) {
            L.info(TAG, "[onClickLocationSwitch] close to open");
            checkLocationPermission();
        } else {
            L.info(TAG, "[onClickLocationSwitch] open to close");
            showCloseLocationTips();
            if (stateListener != null) {
                stateListener.onLocationSwitchChanged(false);
            }
        }
    }

    /**
     * Posted 5000 ms after startLocationUpdate. It stops the locator and reports finished if a fix
     * exists, or failed if not. It does nothing once onDestroy has cleared the performer or the
     * listener.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            timeoutFired = true;
            if (stateListener != null && locationPerformer != null) {
                locationPerformer.getLocator().stop();
                if (locationPerformer.getLocator().hasLocation()) {
                    stateListener.onLocationFinished();
                } else {
                    stateListener.onLocationFailed();
                }
            }
        }
    };


    /**
     * 开始定位，拿到定位结果停止定位
     */
    public final void startLocationUpdate() {
        // Stops any earlier run and cancels its pending timeout, so repeated calls do not stack
        // timers or locator sessions.
        locationPerformer.getLocator().stop();
        ArkValue.gMainHandler.removeCallbacks(timeoutRunnable);
        ReceiveListener receiveListener = new ReceiveListener() {
            @Override
            public void onDataReceived(double[] data, String desc) {
                // 有了定位数据，停止定位
                if (locationPerformer != null) {
                    locationPerformer.getLocator().stop();

                    // The first data cancels the 5-second timeout. The result is then checked one
                    // second later, and if the performer has been released by then, only finished
                    // is reported.
                    ArkValue.gMainHandler.removeCallbacks(timeoutRunnable);
                    ArkValue.gMainHandler.postDelayed(() -> {
                        if (locationPerformer == null) {
                            if (stateListener != null) {
                                stateListener.onLocationFinished();
                            }
                        } else {
                            if (!locationPerformer.getLocator().hasLocation()) {
                                // 如果没有定位结果，检测定位
                                if (!LiveConfigStore.isLocationOpen()) {
                                    showLocationTipsIfNeeded(dailyLimit, tipText);
                                } else {
                                    if (stateListener != null) {
                                        stateListener.onLocationFailed();
                                    }
                                    L.info(TAG, "Location onTimeout:");
                                }
                                if (stateListener != null) {
                                    stateListener.onLocationFinished();
                                }
                            } else {
                                if (stateListener != null) {
                                    stateListener.onLocationFinished();
                                }
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFinished() {

            }
        };

        // The timeout is posted before the locator starts, so a locator that never delivers data
        // still ends in finished or failed.
        ArkValue.gMainHandler.postDelayed(timeoutRunnable, 5000L);

        if (stateListener != null) {
            stateListener.onLocationStart();
        }
        if (locationPerformer != null) {
                locationPerformer.getLocator().setReceiveListener(receiveListener);
                locationPerformer.getLocator().start();
        }
    }

    /**
     * 定位开关关闭回调
     */
    public final void showCloseLocationTips() {
        L.info(TAG, "[showCloseLocationTips] setOpenLocation(false)");
        // Persisting the switch as off before refreshLocationState makes the listener and the
        // toast show the closed state.
        LiveConfigStore.setLocationOpen(false);
        refreshLocationState();
        StatReporter2.event("Status/Setting/Location/off", "状态/配置页/定位/关闭");
    }

    /**
     * 弹出自定义对话框统一处理
     */
    public final void showLocationDialog(String tipText) {
        // Skips when the activity is gone or finishing, and when a dialog is already showing, so
        // at most one prompt exists at a time.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            L.error(TAG, "mActivity == null || mActivity.get() == null");
            return;
        }
        if (alert != null && alert.isShowing()) {
            return;
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activityRef.get());
        builder.setMessage(tipText);
        builder.setNegativeButton(R.string.cancel);
        builder.setPositiveButton(R.string.open_location);
        builder.setCancelable(true);
        // Positive restarts the permission flow and any other button reports failure. Clearing
        // alert afterwards lets a later prompt show.
        builder.setOnClickListener((dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                checkLocationPermission();
            } else {
                if (stateListener != null) {
                    stateListener.onLocationFailed();
                }
            }
            dialog.dismiss();
            alert = null;
        });
        // Dismissing by cancel (back or outside touch) also counts as a failure.
        builder.setOnCancelListener(dialogInterface -> {
            if (stateListener != null) {
                stateListener.onLocationFailed();
            }
            alert = null;
        });
        alert = builder.show();
    }

    public final void showLocationTipsIfNeeded(int dailyLimit, String tipText) {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            L.error(TAG, "mActivity == null || mActivity.get() == null || mActivity.get().isFinishing()");
            return;
        }

        long lastPopupTime = LocationPopupPrefs.getLastPopupTime();
        int lastPopupNum = LocationPopupPrefs.getLastPopupNum();
        long currentTime = System.currentTimeMillis();
        boolean isShow = false;
        // Example with dailyLimit 2. The same day with stored count 1 gives 1 < 2, so the prompt
        // shows and 2 is stored; the next call finds 2 < 2 false and skips. On a new day the count
        // resets to 0, so the prompt shows and 1 is stored. With -1 the prompt always shows and
        // the stored count is 1.
        if (dailyLimit != -1) {
            if (DateUtil.isSameDay(lastPopupTime, currentTime)) {
                if (lastPopupNum < dailyLimit) {
                    isShow = true;
                }
            } else {
                if (dailyLimit > 0) {
                    isShow = true;
                    lastPopupNum = 0;
                }
            }
        } else {
            isShow = true;
            lastPopupNum = 0;
        }

        L.error(TAG, "isShow:" + isShow);
        if (isShow) {
            // The count and the timestamp are stored before showLocationDialog is called, whether
            // or not that call goes on to open a dialog.
            LocationPopupPrefs.setLastPopupNum(lastPopupNum + 1);
            LocationPopupPrefs.setLastPopupTime(currentTime);
            showLocationDialog(tipText);
        }
    }

    /**
     * 刷新位置切换状态
     */
    public final void refreshLocationState() {
        if (stateListener != null) {
            // Pushes the stored switch to the listener, then shows an opened or closed toast that
            // matches it.
            stateListener.onLocationSwitchChanged(LiveConfigStore.isLocationOpen());
        }

        int tips = LiveConfigStore.isLocationOpen() ? R.string.location_opened : R.string.location_closed;
        ToastUtil3.show(ArkValue.gContext.getString(tips));
    }

    /**
     * 定位开关成功回调
     */
    public final void showOpenLocationTips() {
        L.info(TAG, "[showOpenLocationTips] setOpenLocation(true)");
        // Stored as on before refreshLocationState, so the toast reads opened.
        LiveConfigStore.setLocationOpen(true);
        refreshLocationState();
        StatReporter2.event("Status/Setting/Location/on", "状态/配置页/定位/开启");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for event delivery, which onGetLocationPresenterConfig depends on; onDestroy
        // unregisters.
        ArkUtils.register(this);
        // A stored "open" survives only if a location permission is still held. For example, if
        // the permission was revoked in system settings, the flag is rewritten to false here.
        boolean isOpen = LiveConfigStore.isLocationOpen() && hasLocationPermission();
        LiveConfigStore.setLocationOpen(isOpen);
        if (null != stateListener) {
            stateListener.onLocationSwitchChanged(isOpen);
        }
        if (isOpen) {
            startLocationUpdate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        // Releases the performer and then nulls it, so pending runnables and the receive listener
        // see null and skip their work.
        locationPerformer.release();
        locationPerformer = null;
        stateListener = null;
        // A prompt still on screen is dismissed before the reference is dropped.
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        alert = null;
    }

    @IASlot(executorID = 1)
    public void onGetLocationPresenterConfig(LocationParams event) {
        // When the location feature flag is on, caches the per-day limit and the tip (using a
        // built-in string if the tip is empty), then locates or prompts. This part runs even when
        // the event itself is null.
        if (LocationSettings.locationEnabled.get()) {
            int per_day = Properties.locationPerDay.get();
            String tips = Properties.locationTipText.get();
            if (TextUtils.isEmpty(tips)) {
                tips = ArkValue.gContext.getString(R.string.get_location_tips);
            }
            dailyLimit = per_day;
            tipText = tips;
            boolean isOpen = LiveConfigStore.isLocationOpen() && hasLocationPermission();
            if (isOpen) {
                startLocationUpdate();
            } else {
                showLocationTipsIfNeeded(per_day, tips);
            }
        }
        // Independently of the location step, a missing event or missing params shows a
        // config-failed toast; otherwise the params are forwarded to the Listener.
        if (event == null || event.params == null) {
            ToastUtil3.show(R.string.get_config_failed);
            return;
        }

        if (listener != null) {
            listener.onGetLocationPresenterConfig(event.params);
        }
    }

    /**
     * Calls begin with onLocationStart. In the no-fix path after data arrives with the switch on,
     * onLocationFailed can be followed by onLocationFinished.
     */
    public interface LocationStateListener {
        void onLocationStart();

        void onLocationFailed();

        void onLocationFinished();

        void onLocationSwitchChanged(boolean isOpen);
    }
}
