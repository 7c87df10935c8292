/*
 * Turns accelerometer readings into screen orientation requests and decides when a
 * lock-orientation button is shown or hidden. As a lifecycle observer, it registers the sensor and
 * subscribes to lock and configuration changes on resume. On pause it unregisters, saves the
 * display model and resets its entry state. Each processed reading follows one path: it is
 * classified into a gravity model and mapped to an ActivityInfo orientation, then passed through
 * handleResume, isShowLockTips and the lock rule, and finally applied by setDisplayOrientation.
 * That last step moves to the main thread and calls SensorCallback.setRequestedOrientation.
 */
package com.duowan.pitaya.game.rotation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.core.ArrayUtils2;
import app.core.RomUtils2;
import app.core.SensorCallbackDefaults;
import app.core.ServiceCenter2;

/**
 * 根据重力传感器切换屏幕方向，并控制锁屏按钮的显示
 */
public class SensorHelper implements DefaultLifecycleObserver {

    private static final String TAG = "SensorHelper";

    /**
     * The host's hooks for lock state, orientation requests and configuration access.
     */
    public final SensorCallback callback;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    /**
     * Read once from the dynamic config key hyadr_live_sensor_enable, with a default of true; when
     * false, sensorManager stays null and registerSensor never registers.
     */
    public final boolean dynamicSensorEnabled;
    /**
     * Gravity codes are 0 portrait, 1 landscape, 2 reverse landscape and -2 flat; a reading that
     * matches none of them keeps the previous code.
     */
    public int curGravityModel = 0;
    /**
     * -1 means no reading since the last reset, which marks the next change as the first one.
     */
    public int lastGravityModel = -1;
    /**
     * Counts skipped events, so only every fifth event is classified.
     */
    public int sampleCount = 0;
    /**
     * The last orientation passed to setDisplayOrientation; changeLockMode compares it with
     * curSensorOrientation.
     */
    public int curDisplayOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public int curSensorOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public boolean sensorEnabled = true;
    /**
     * Display models hold ActivityInfo values (LANDSCAPE 0, PORTRAIT 1, REVERSE_LANDSCAPE 8), with
     * -1 meaning none; the differences between them drive isShowLockTips and the lock rule.
     */
    public int curDisplayModel = -1;
    public int lastDisplayModel = -1;
    /**
     * Display model saved by onPause and compared by handleResume on the next entry.
     */
    public int lastResumeModel = -1;
    /**
     * True once a sensor-driven orientation has been applied since the last reset.
     */
    public boolean orientationApplied = false;
    public boolean firstIn = true;
    /**
     * Together with beforeModel, records the first turn away from portrait while locked, so that
     * isShowLockTips can decide what happens on the first return to portrait.
     */
    public boolean firstChangePortrait = true;
    public boolean sensorRegistered;
    public int beforeModel = -1;
    public float gravityX, gravityY, gravityZ;
    public Disposable lockOrientationSubscription = null;
    public Disposable configSubscription = null;
    /**
     * Set when the button should show but no listener exists yet; setScreenListener replays the
     * request.
     */
    public boolean pendingLockScreen = false;
    @Nullable
    public ILockScreen lockScreenListener = null;
    /**
     * Kept current by configSubscription and checked by configCheckTask.
     */
    public int curConfigOrientation = Configuration.ORIENTATION_PORTRAIT;

    public SensorHelper(SensorCallback callback) {
        this.callback = callback;
        dynamicSensorEnabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_live_sensor_enable", true);
        if (dynamicSensorEnabled) {
            sensorManager = (SensorManager) BaseApp.gContext.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
        }
    }

    /**
     * Added in registerSensor and removed in unregisterSensor.
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            onAccelerometerEvent(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public final void onAccelerometerEvent(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            processGravityValues(values);
        }
    }

    public final void processGravityValues(float[] values) {
        //确定采样次数，跳过前几次
        if (sampleCount < 4) {
            // Example: events one to four only raise the count to 4, and the fifth is classified
            // and resets it to 0.
            sampleCount++;
            return;
        }
        sampleCount = 0;
        gravityX = ArrayUtils2.getFloat(values, 0, 0);
        gravityY = ArrayUtils2.getFloat(values, 1, 0);
        gravityZ = ArrayUtils2.getFloat(values, 2, 0);
        // Values are in m/s². Held upright, a reading like (0, 9.8, 0.5) passes this first test
        // and gives 0. Tilted so x is near 9.8, as in (9.8, 0, 1), it gives 1. Lying flat, as in
        // (0, 0, 9.8), it gives -2.
        if (gravityX >= -4 && gravityX < 4 && gravityY > 5 && gravityZ <= 9) { //正向竖屏
            curGravityModel = 0;
        } else if (gravityX > 4 && gravityY >= -3 && gravityY <= 3 && gravityZ <= 7) {  //横屏
            curGravityModel = 1;
        } else if (gravityX < -4 && gravityY >= -3 && gravityY <= 3 && gravityZ <= 7) {
            curGravityModel = 2;        //反向横屏
        } else if (gravityX >= -4 && gravityX < 4 && gravityY > -1 && gravityZ > 9.2) {
            //FlatModel
            curGravityModel = -2;
        }
        // Only a change of gravity model goes further, so holding the device steady does nothing
        // after the first classification.
        if (curGravityModel == lastGravityModel) {
            return;
        }
        // The first change after a reset counts as entry: it only records the model and lets
        // handleResume restore the pre-pause state.
        if (lastGravityModel == -1) {
            firstIn = true;
        } else {
            firstIn = false;
        }
        curDisplayModel = gravityModelToOrientation(curGravityModel);
        lastGravityModel = curGravityModel;
        KLog.info(TAG, "Change mCurDisplayModel  = %d,mLastDisPlayModel = %d ，mFirstIn = %b",
                curDisplayModel, lastDisplayModel, firstIn);
        // Flat readings are stored as the last gravity model but return before any orientation or
        // button change.
        if (curGravityModel == -2) {
            KLog.info(TAG, "return  invalid gravityModel ");
            return;
        }
        if (handleResume()) {
            KLog.info(TAG, "return  handleResume ");
            return;
        }
        // On entry nothing is applied; the screen keeps its current orientation until the next
        // gravity change.
        if (firstIn) {
            KLog.info(TAG, "return  mFirstIn  ");

            return;
        }

        // Button visibility is decided before the lock check, so while locked the button can
        // appear even though the rotation is then refused.
        applySensorOrientation(curDisplayModel);
        if (callback.isLockOrientation()) {
            // Example: going from landscape (0) to reverse landscape (8) gives 8 and is applied,
            // while going from portrait (1) to landscape (0) gives -1 and is refused.
            if (!isOrientationChangeOnLock(curDisplayModel)) {
                KLog.info(TAG, "return cause user has lock Screen");
                return;
            }
        } else {
            if (firstIn && lastDisplayModel == -1) {
                if (curDisplayModel == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        || curDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    KLog.warn(TAG, "unlock return  cause user first in with Land but no change orientation");
                    return;
                }
            }
        }
        // lastDisplayModel changes only when a rotation is really applied, so later lock
        // comparisons stay relative to the orientation on screen.
        lastDisplayModel = curDisplayModel;
        orientationApplied = true;
        setDisplayOrientation(lastDisplayModel);
    }

    /**
     * Runs when the lock state emits. If the screen is unlocked and the sensor orientation differs
     * from the displayed one, it rotates to the sensor's model and returns true; otherwise it
     * returns false.
     */
    public final boolean changeLockMode() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "changeLockMode");
        }
        if (!callback.isLockOrientation()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "method->onOrientationChanged," +
                        " curDisplayOrientation: " + curDisplayOrientation +
                        " curSensorOrientation: " + curSensorOrientation);
            }
            if (curDisplayOrientation != curSensorOrientation) {
                applySensorOrientation(curDisplayModel);
                if (callback.isLockOrientation() && !isOrientationChangeOnLock(curDisplayModel)) {
                    KLog.info(TAG, "return cause user has lock Screen");
                    return true;
                }
                lastDisplayModel = curDisplayModel;
                orientationApplied = true;
                setDisplayOrientation(lastDisplayModel);
                return true;
            }
        }
        return false;
    }

    public final boolean isOrientationChangeOnLock(int currentDisplayModel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "changeOrientationOnLock currentDisplayModel = %d, mLastDisPlayModel = %d", currentDisplayModel, lastDisplayModel);
        }
        // 仅横屏与反向横屏之间的切换在锁定时生效
        if (currentDisplayModel - lastDisplayModel == -8 || currentDisplayModel - lastDisplayModel == 8) {
            return true;
        } else {
            return false;
        }
    }

    public final int gravityModelToOrientation(int model) {
        switch (model) {
            case 1:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case 2:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case 0:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Any other code, including flat -2, maps to LANDSCAPE.
            default:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }


    public final void scheduleConfigCheck() {
        // Removing the task first keeps at most one check pending; the 100 ms check is posted only
        // when RomUtils2's device check matches.
        BaseApp.removeRunOnMainThread(configCheckTask);
        if (RomUtils2.isXiaomiNote8()) {
            BaseApp.runOnMainThreadDelayed(configCheckTask, 100);
        }
    }

    public final Runnable configCheckTask = new Runnable() {
        @Override
        public void run() {
            // Uses the helper's own monitor, the same one that setDisplayMode and the button
            // methods lock.
            synchronized (SensorHelper.this) {
                Configuration configuration = callback.getConfiguration();
                // 方向不一致时主动通知配置变化
                if (curConfigOrientation != configuration.orientation) {
                    KLog.info(TAG, "auto invoke onConfigurationChanged");
                    callback.onConfigurationChanged(configuration);
                }
            }
        }
    };

    public final synchronized void setDisplayMode(int mode) {
        // Needs a thread with a Looper; setOrientationOnUiThread calls this on the main thread,
        // and forceRefresh is always false here.
        if (Looper.myLooper() == null) {
            KLog.info(TAG, "Looper.myLooper() is null");
            return;
        }
        callback.setRequestedOrientation(mode, false);
        KLog.info(TAG, "method->setDisplayMode,mode: " + mode);
        scheduleConfigCheck();
    }

    public final void applySensorOrientation(int mode) {
        // The sensor orientation is stored before isShowLockTips runs, so a button that gets shown
        // receives this value.
        curSensorOrientation = mode;
        boolean needTips = isShowLockTips(mode);
        KLog.info(TAG, "isNeedShowLockTips = %b", needTips);
        if (needTips) {
            showLockScreenButton();
        } else {
            hideLockScreenButton();
        }
    }

    /**
     * 处理从后台恢复时的方向
     *
     * @return 已处理时返回 true
     */
    public final boolean handleResume() {
        // Java groups && before ||, so on entry this passes when the sensor says portrait and the
        // saved model was not portrait, or when both are landscape. It then only adopts
        // lastResumeModel as the shown orientation. Example: paused in landscape (0) and the
        // sensor now says portrait (1), so lastDisplayModel becomes 0 and nothing rotates.
        if (firstIn && (curDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && curDisplayModel != lastResumeModel
                || curDisplayModel == 0 && lastResumeModel == 0)) {
            lastDisplayModel = lastResumeModel;
            return true;
        } else if (firstIn && curDisplayModel != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

            // Entering in the opposite landscape from the one saved before the pause (for example,
            // saved 8 and now 0) rotates at once.
            if (lastResumeModel - curDisplayModel == 8 || lastResumeModel - curDisplayModel == -8) {
                lastDisplayModel = curDisplayModel;
                orientationApplied = true;
                setDisplayOrientation(lastDisplayModel);
                return true;

            }
        }
        return false;
    }

    public final synchronized void hideLockScreenButton() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "hideLockScreenButton");
        }
        // Unlike showLockScreenButton, a hide request with no listener is not remembered.
        if (lockScreenListener == null) {
            KLog.error(TAG, "return cause null == mLockScreenListener");
            return;
        }
        lockScreenListener.hideScreen();
    }

    /**
     * 是否需要显示锁屏提示
     */
    public final boolean isShowLockTips(int currentModel) {
        boolean isLock = callback.isLockOrientation();
        KLog.info(TAG, "isShowLockTips currentModel = %d,mLastDisPlayModel = %d isLock = %b ", currentModel, lastDisplayModel, isLock);

        if (isLock) {
            // Each case uses currentModel minus lastDisplayModel. A result of 1 or -1 is a
            // portrait/landscape switch, 7 or -7 a portrait/reverse landscape switch, and ±8 a
            // switch between the two landscapes. 2, 1 and 9 can also mean portrait, landscape or
            // reverse landscape when nothing has been shown yet.
            int model = currentModel - lastDisplayModel;
            // Sensor back in portrait while locked in portrait: the first such case after a reset
            // hides the button, unless an earlier turn set beforeModel, in which case it shows.
            // Later cases hide it.
            if (currentModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && lastDisplayModel == currentModel) {
                if (firstChangePortrait) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "isShowLockTips mBeforeModel = %d , mFirstChangePortrait = %b", beforeModel, firstChangePortrait);
                    }
                    if (beforeModel == -1 && firstChangePortrait) {
                        firstChangePortrait = false;
                        return false;
                    }
                } else {
                    if (lastDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            } else if (model == -1 || model == 7) {       //由竖屏切向横屏或反向横屏
                if (firstChangePortrait) {
                    beforeModel = currentModel;
                }
                return true;
            } else if (model == 8 || model == -8) {
                return false;
            } else if (model == 2) {
                if (!orientationApplied && firstChangePortrait) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "hasSetLastDisPlayMode = %b,mFirstChangePortrait = %b", orientationApplied, firstChangePortrait);
                    }
                    firstChangePortrait = false;
                    return false;
                } else {
                    return true;
                }

            } else if (model == 1 || model == 9 || model == -7 || model == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            int model = currentModel - lastDisplayModel;

            if (firstIn && (model == 1 || model == 2)) {     //首次进入时不显示按钮
                return false;
            }
            // Unlocked, any portrait/landscape switch shows the button, while ±8 and 0 hide it.
            // Example: portrait (1) to reverse landscape (8) gives 7, so the button shows.
            if (model == 1 || model == 9 || model == 7 || model == -1 || model == -7) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "SensorHelper onPause ");
        }
        // Null checks cover a pause that comes before onResume's posted task has subscribed.
        if (lockOrientationSubscription != null) {
            lockOrientationSubscription.dispose();
        }
        if (configSubscription != null) {
            configSubscription.dispose();
        }
        BaseApp.removeRunOnMainThread(configCheckTask);
        unregisterSensor();
        // The model is saved before resetData clears the entry flags, so handleResume can compare
        // against it after the next resume.
        saveLastResumeModel();
        resetData();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The work is posted and the state checked again, so nothing registers if the owner left
        // RESUMED before the task ran.
        ThreadUtils.runOnMainThread(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                registerSensor();
                lockOrientationSubscription = callback.isLockOrientationChanged().subscribe(locked -> {
                    // Lock changes are ignored until the first gravity change after resume.
                    if (firstIn) {
                        KLog.warn(TAG, "return bindView cause first bind ");
                        return;
                    }
                    changeLockMode();
                });
                configSubscription = callback.onConfigurationChanged().subscribe(configuration ->
                        curConfigOrientation = configuration.orientation);
            }
        });
    }

    public final void registerSensor() {
        // sensorRegistered keeps unregisterSensor from removing a listener that was never added.
        if (sensorManager != null && accelerometer != null && sensorEnabled) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorRegistered = true;
        }
    }

    public synchronized void setScreenListener(@Nullable ILockScreen mLockScreenListener) {
        this.lockScreenListener = mLockScreenListener;
        // Setting a listener replays a show request made while none was set.
        if (pendingLockScreen && mLockScreenListener != null) {
            KLog.info(TAG, "setScreenListener and showScreen");
            lockScreenListener.showScreen(curSensorOrientation, curDisplayOrientation);
            pendingLockScreen = false;
        }
    }

    public final void resetData() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "SensorHelper resetData ");
        }
        // Only the entry state is cleared; the display models and lastResumeModel survive the
        // pause.
        lastGravityModel = -1;

        orientationApplied = false;
        firstChangePortrait = true;
        beforeModel = -1;
        firstIn = true;

        pendingLockScreen = false;
    }

    public final void saveLastResumeModel() {
        lastResumeModel = curDisplayModel;
    }

    public final void unregisterSensor() {
        KLog.info(TAG, "unregisterSensor");
        if (sensorManager != null && sensorRegistered) {
            sensorManager.unregisterListener(sensorListener);
            sensorRegistered = false;
        }
    }

    public void setDisplayOrientation(int mode) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setDisplayMode: " + mode);
        }
        // The display orientation is recorded at once, even when the request itself is posted to
        // the main thread.
        curDisplayOrientation = mode;
        setOrientationOnUiThread(mode);
    }

    public final void setOrientationOnUiThread(final int mode) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setOrientationOnUiThread");
        }
        // Requests from other threads are posted to the main thread, where setDisplayMode finds a
        // Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setDisplayMode(mode);
        } else {
            BaseApp.runOnMainThread(() -> setDisplayMode(mode));
        }
    }

    public final synchronized void showLockScreenButton() {
        // Without a listener the request is remembered for setScreenListener.
        if (lockScreenListener == null) {
            pendingLockScreen = true;
            KLog.info(TAG, "return cause null == mLockScreenListener");
            return;
        }
        pendingLockScreen = false;
        KLog.info(TAG, "showLockScreenButton mCurrentSensorOrientation = %d, mCurrentDisplayOrientation = %d", curSensorOrientation, curDisplayOrientation);
        lockScreenListener.showScreen(curSensorOrientation, curDisplayOrientation);
    }

    /**
     * Host interface: the default lock methods delegate to SensorCallbackDefaults, while
     * orientation requests and configuration access must be implemented.
     */
    public interface SensorCallback {
        default boolean isLockOrientation() {
            return SensorCallbackDefaults.isLockOrientationChanged(this);
        }

        void setRequestedOrientation(int requestedOrientation, boolean forceRefresh);

        @NonNull
        @SuppressWarnings("unchecked")
        default Observable<Boolean> isLockOrientationChanged() {
            return SensorCallbackDefaults.defaultIsLockOrientationChanged(this);
        }

        @NonNull
        Observable<Configuration> onConfigurationChanged();

        /**
         * Called by configCheckTask when the configuration orientation differs from the last one
         * that was delivered.
         */
        void onConfigurationChanged(@NonNull Configuration newConfig);

        @NonNull
        Configuration getConfiguration();
    }
}
