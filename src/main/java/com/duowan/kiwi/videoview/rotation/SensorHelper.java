/*
 * Turns accelerometer readings into screen orientation requests for the page given to
 * setRotationView, and decides when a lock button is shown. Only every fifth sensor callback is
 * used. Each reading is sorted into a gravity model and mapped to an ActivityInfo orientation.
 * Unless it is a first reading, or the user lock, the screen lock or the system rotation lock
 * stops it, the orientation goes through setDisplayMode to doSetOrientation on the main thread.
 * Changes to VideoViewDataModule.IS_LOCKED come back in through changeLockMode. State lives in
 * public fields, and onPause saves the last orientation and resets the rest, so the next readings
 * count as a first entry.
 */
package com.duowan.kiwi.videoview.rotation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.videoview.video.VideoViewDataModule;

import app.core.ArrayUtils2;
import app.core.AutoRotateObserver;
import app.core.BaseSensorHelper;
import app.core.BindingHelper;
import app.core.RomVersionUtil;

/**
 * 陀螺仪控制direction方向
 */
public class SensorHelper extends BaseSensorHelper {
    // 当前显示的方向，SCREEN_ORIENTATION_LANDSCAPE，SCREEN_ORIENTATION_PORTRAIT等
    public int mCurrentDisplayOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Target of every orientation request; onPause sets it to null, and each path that calls it
     * returns early while it is null.
     */
    public IRotationView mRotationPageView;
    // 当前sensor的方向
    public int mCurrentSensorOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Gate checked by registerSensor; only enableSensor and disableSensor change it, and both
     * return early when it already holds the wanted value.
     */
    public boolean mSensorEnable = true;
    /*
     * 传感器相关
     */
    public SensorManager mSensorManager;
    public AutoRotateObserver mRotateContentObserver;

    /**
     * Default accelerometer; it is null when the manager or the sensor is missing, and
     * registerSensor then skips the listener.
     */
    public Sensor mSensor;
    public float[] mLastGravity = new float[3];
    public float mXAxis;
    public float mYAxis;
    public float mZAxis;
    /**
     * gravityModel 当前传回来的Model：0 竖屏，1 横屏，2 反向横屏，-2 无效
     * lastGravityModel 上一次传回来的Model
     */
    public int mGravityModel = 0;
    /**
     * -1 means no reading has been processed since construction or resetData, so the next
     * processed reading counts as a first entry.
     */
    public int mLastGravityModel = -1;
    public boolean mSensorRegistered;

    public int mSampleTime = 0;//每5次回调处理一次

    /**
     * 当前DisplayMode的映射 currentDisplayModel
     * 上一次的DisplayMode映射 lastDisplayModel
     * 上一次陀螺仪接收的DisplayMode值 lastSensorModel
     * 是否首次进入 firstIn
     */
    public int currentDisplayModel = -1;
    /**
     * Last orientation applied or accepted, as an ActivityInfo value, or -1 while unset;
     * isShowLockTips measures from it, e.g. landscape 0 - (-1) = 1, portrait 1 - (-1) = 2.
     */
    public int lastDisplayModel = -1;
    /**
     * Saved by onPause through saveLastModel; handleResume compares the first reading after the
     * page returns against it.
     */
    public int lastSensorModel = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Set whenever an orientation is pushed; isShowLockTips reads it while locked, and resetData
     * clears it.
     */
    public boolean displayModeSet = false;
    public boolean firstIn = true;
    /**
     * firstChangePortrait and beforeModel matter only to isShowLockTips while locked; beforeModel
     * holds a landscape target seen before the first return to portrait.
     */
    public boolean firstChangePortrait = true;
    public int beforeModel = -1;

    /**
     * Holds a show request made while no listener was attached; setLockScreenListener replays it
     * once.
     */
    public boolean mPendingShowLockScreen = false;

    public ILockScreen mLockScreenListener = null;

    /**
     * Passes each sensor callback to handleSensorEvent; accuracy changes are ignored.
     */
    public SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            handleSensorEvent(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Posted by scheduleOrientationReset. When it runs, it compares the page's full-screen flag
     * with the current configuration and hands the configuration to onRotationChanged if the two
     * disagree.
     */
    public Runnable mSetOrientationTask = new Runnable() {

        @Override
        public void run() {
            synchronized (SensorHelper.this) {
                if (null == mRotationPageView) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("SensorHelper", "return cause null == mRotationPageView");
                    }
                    return;
                }
                if (mRotationPageView.isFinishing()) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("SensorHelper","mRotationPageView isFinishing ");
                    }
                    return;
                }
                Activity activity = mRotationPageView.getActivity();
                Configuration config = activity.getResources().getConfiguration();
                boolean land =config.orientation == Configuration.ORIENTATION_LANDSCAPE;
                // Example: the page reports full screen while the configuration is portrait, so
                // true != false and onRotationChanged is called.
                if (mRotationPageView.isFullScreen() != land) {
                    KLog.info("SensorHelper", "auto invoke onConfigurationChanged");
                    mRotationPageView.onRotationChanged(config);
                }
            }
        }
    };

    /**
     * Gets the sensor service through the application context and creates the rotate-setting
     * observer; mSensor stays null if the service is unavailable.
     */
    public SensorHelper() {
        mSensorManager = (SensorManager) BaseApp.gContext.getSystemService(Context.SENSOR_SERVICE);
        mRotateContentObserver = new AutoRotateObserver();
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    /**
     * Runs from the IS_LOCKED binding. While unlocked, if the displayed orientation differs from
     * the last sensor orientation, it re-runs the lock button decision and applies
     * currentDisplayModel. It returns false when locked or when nothing differs.
     */
    public final boolean changeLockMode() {
        if (ArkValue.debuggable()) {
            KLog.debug("SensorHelper","changeLockMode");
        }
        if (!VideoViewDataModule.IS_LOCKED.get()) {
            if (ArkValue.debuggable()) {
                KLog.debug("SensorHelper", "method->onOrientationChanged, curDisplayOrientation: " + mCurrentDisplayOrientation + " curSensorOrientation: " + mCurrentSensorOrientation);
            }
            // Example: display is landscape (0) but the sensor last saw portrait (1); the values
            // differ, so portrait is applied.
            if (mCurrentDisplayOrientation != mCurrentSensorOrientation) {

                handleLockScreen(currentDisplayModel);
                if (VideoViewDataModule.IS_LOCKED.get()) {
                    if (!changeOrientationOnLock(currentDisplayModel)) {
                        KLog.info("SensorHelper","return cause user has lock Screen");
                        return true;
                    }
                }
                // Recording the target before setDisplayMode keeps later isShowLockTips
                // differences relative to the orientation just applied.
                lastDisplayModel = currentDisplayModel;
                displayModeSet = true;
                setDisplayMode(lastDisplayModel);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断锁屏切到横屏的切换方向(可不可以改变)
     * 锁屏情况下，翻转手机的两端只有一个可以有效旋转
     *
     * @param currentDisplayModel 当前显示方向
     * @return true 可以改变方向
     */
    public final boolean changeOrientationOnLock(int currentDisplayModel) {
        if (ArkValue.debuggable()) {
            KLog.debug("SensorHelper", "changeOrientationOnLock currentDisplayModel = %d, mLastDisPlayModel = %d", currentDisplayModel, lastDisplayModel);
        }
        // Only a flip between landscape (0) and reverse landscape (8) passes: 8 - 0 = 8 or 0 - 8 =
        // -8. Any change that involves portrait (1) or an unset -1 gives a different value and is
        // refused.
        if (currentDisplayModel - lastDisplayModel == -8 || currentDisplayModel - lastDisplayModel == 8) {
            return true;
        }
        return false;
    }

    public void setDisplayMode(int displayMode) {
        if(ArkValue.debuggable()) {
            KLog.debug("SensorHelper","setDisplayMode: " + displayMode);
        }
        // Always passes true for the operator flag, which setDisplayModeForced only logs.
        setDisplayModeForced(displayMode, true);
    }

    public synchronized void setDisplayModeForced(final int displayMode,
                                                  boolean activeByOperator) {
        KLog.info("SensorHelper", "displayMode: " + displayMode + " force: " + activeByOperator);
        setOrientationOnUiThread(displayMode);
    }

    public final void scheduleOrientationReset() {
        // Removing first keeps at most one check pending, so only the last of several quick
        // requests is checked; when RomVersionUtil.isMiMaxOrNote() is false, the pending check is
        // only cancelled.
        BaseApp.removeRunOnMainThread(mSetOrientationTask);
        if (RomVersionUtil.isMiMaxOrNote()) {
            BaseApp.runOnMainThreadDelayed(mSetOrientationTask, 100);
        }
    }

    /**
     * Applies an orientation at once on the calling thread, without the looper and rotation-lock
     * checks of doSetOrientation; force, activeByOperator and firstInForOritentionChange are only
     * logged. It also resets lastDisplayModel and hides the lock button.
     */
    public synchronized void setDisplayModeWithFlags(int displayMode, boolean force,
                                                     boolean activeByOperator , boolean firstInForOritentionChange) {
        if (null == mRotationPageView) {
            KLog.error("SensorHelper", "null == mRotationPageView");
            return;
        }
        KLog.info("SensorHelper","setDisplayMode mode:%d,force:%b,activeByOperator:%b,firstInForOritentionChange:%b", displayMode, force, activeByOperator, firstInForOritentionChange);
        mCurrentDisplayOrientation = displayMode;
        mRotationPageView.setRequestedOrientation(displayMode);
        KLog.info("SensorHelper", "method->setDisplayMode,mode: " + displayMode);
        // 重置上一次显示的方向为设置的目标方向
        lastDisplayModel = displayMode;
        displayModeSet = true;
        hideLockScreenButton();
        scheduleOrientationReset();
    }

    public void setRotationView(IRotationView rotationPageView) {
        if(ArkValue.debuggable()) {
            KLog.debug("SensorHelper", "setIChannelPageView");
        }
        mRotationPageView = rotationPageView;
        // The binder ignores IS_LOCKED updates while firstIn is true, that is, until a second
        // distinct gravity model has been read; onPause removes this binding.
        BindingHelper.bindingView(this, VideoViewDataModule.IS_LOCKED, new ViewBinder<SensorHelper, Boolean>() {
            @Override
            public boolean bindView(SensorHelper viewHolder, Boolean newValue) {
                if(firstIn) {
                    KLog.warn("SensorHelper","return bindView cause first bind ");
                    return true;
                }
                changeLockMode();
                return true;
            }
        });
    }


    public final void setOrientationOnUiThread(final int mode) {
        if(ArkValue.debuggable()) {
            KLog.debug("SensorHelper","setOrientationOnUiThread");
        }
        // Runs inline on the main thread; from any other thread it posts, so doSetOrientation may
        // run after this returns and read newer field values.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doSetOrientation(mode);
        } else {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    doSetOrientation(mode);
                }
            });
        }
    }

    /**
     * 设置重力可用否
     */
    public void setReversalEnabled(boolean enable) {
        if (ArkValue.debuggable()) {
            KLog.debug("SensorHelper", "Event_Axn.FullScreen  setReversalEnabled enabled:" + enable);
        }
        if (enable) {
            enableSensor();
        } else {
            disableSensor();
        }
    }

    /**
     * Attaching a listener flushes a parked show request, using the orientations current at attach
     * time.
     */
    public synchronized void setLockScreenListener(ILockScreen listener) {
        mLockScreenListener = listener;
        if (mPendingShowLockScreen) {
            KLog.info("SensorHelper", "setScreenListener and showScreen");
            mLockScreenListener.showScreen(mCurrentSensorOrientation, mCurrentDisplayOrientation);
            mPendingShowLockScreen = false;
        }
    }

    /**
     * 显示锁屏按钮
     */
    public final synchronized void showLockScreenButton() {
        // Without a listener, the request is parked in mPendingShowLockScreen rather than dropped.
        if (null == mLockScreenListener) {
            KLog.info("SensorHelper", "return cause null == mLockScreenListener");
            mPendingShowLockScreen = true;
            return;
        }
        mPendingShowLockScreen = false;
        KLog.info("SensorHelper", "showLockScreenButton mCurrentSensorOrientation = %d, mCurrentDisplayOrientation = %d", mCurrentSensorOrientation, mCurrentDisplayOrientation);
        mLockScreenListener.showScreen(mCurrentSensorOrientation, mCurrentDisplayOrientation);
    }

    public void unregisterSensor() {
        KLog.info("SensorHelper", "unregisterSensor");
        // Unregisters the listener only if it was registered; the rotate-setting observer is
        // unregistered whenever it exists.
        if (mSensorManager != null && mSensorRegistered) {
            mSensorManager.unregisterListener(mSensorEventListener);
            mSensorRegistered = false;
        }
        if (mRotateContentObserver != null)
            mRotateContentObserver.unregister();
    }

    // 处理传感器回调
    public final void handleSensorEvent(SensorEvent event) {
        // Other sensor types are ignored; the values are read by index, with 0 used for any
        // missing entry.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mLastGravity = event.values;
            handleGravityValues(mLastGravity);
        }
    }

    // 旋转角度计算
    public final void handleGravityValues(float[] gravity) {
        // Example: callbacks one to four raise the counter from 0 to 4; the fifth sees 4, resets
        // it and processes that reading, so four of every five readings are dropped.
        if (mSampleTime < 4) {
            mSampleTime++;
        } else {
            mSampleTime = 0;
            mXAxis = ArrayUtils2.getFloat(gravity, 0, 0f);
            mYAxis = ArrayUtils2.getFloat(gravity, 1, 0f);
            mZAxis = ArrayUtils2.getFloat(gravity, 2, 0f);

            // Bands in m/s²: y above 5 is upright portrait (0), x above 4 with small y is
            // landscape (1), x below -4 is the other landscape (2), and z above 9.2 is lying flat
            // (-2). A reading outside every band keeps the previous model.
            if (mXAxis >= -4 && mXAxis < 4 && mYAxis > 5f  && mZAxis <= 9f) {
                mGravityModel = 0;
            } else if (mXAxis > 4 && mYAxis >= -3 && mYAxis <= 3 && mZAxis <= 7f ) {
                mGravityModel = 1;
            } else if (mXAxis < -4 && mYAxis >= -3 && mYAxis <= 3 && mZAxis <= 7f ) {
                mGravityModel = 2;
            } else if (mXAxis >= -4 && mXAxis < 4 && mYAxis > -1f && mZAxis > 9.2) {
                mGravityModel = -2;//记录无效的tag
            }

            // Only a change of model is processed, so holding the phone still sends no repeated
            // requests.
            if (mGravityModel == mLastGravityModel) {
                return;
            }

            // firstIn is true only for the first processed reading after construction or
            // resetData, because only those set mLastGravityModel to -1.
            if (mLastGravityModel == -1) {
                firstIn = true;
            } else {
                firstIn = false;
            }

            // The new model is stored before any early return, so a flat reading still becomes the
            // last model. Because -2 maps to landscape, currentDisplayModel reads landscape while
            // the phone lies flat.
            currentDisplayModel = mapModelToOrientation(mLastGravityModel = mGravityModel);
            KLog.info("SensorHelper", "Change mCurDisplayModel  = %d,mLastDisPlayModel = %d ，mFirstIn = %b", currentDisplayModel, lastDisplayModel, firstIn);
            if (mGravityModel == -2) {
                KLog.info("SensorHelper", "return  invalid gravityModel ");
                return;
            }
            // On a first reading, handleResume may restore or apply the orientation saved by
            // onPause; when it does, processing stops.
            if (handleResume()) {
                KLog.info("SensorHelper", "return  handleResume ");
                return;
            }
            // A first reading that handleResume did not take stops here without rotating; it only
            // sets currentDisplayModel for later comparisons.
            if (firstIn) {
                KLog.info("SensorHelper", "return  mFirstIn  ");
                return;
            }

            // With the screen lock on, the gravity model still updates, but neither the button nor
            // the orientation changes.
            if (VideoViewDataModule.IS_LOCKED_SCREEN.get()) {
                KLog.info("SensorHelper", "return cause screen has lock");
                return;
            }

            // 处理锁屏按钮的显示隐藏
            handleLockScreen(currentDisplayModel);
            // With the user lock on, only the flip between the two landscape sides passes, as
            // checked by changeOrientationOnLock.
            if (VideoViewDataModule.IS_LOCKED.get()) {//用户锁屏后，只能按锁屏方向旋转方向。
                //锁屏情况下，翻转手机的两端只有一个可以有效旋转
                if (!changeOrientationOnLock(currentDisplayModel)) {
                    KLog.info("SensorHelper","return cause user has lock Screen");
                    return;
                }
            }else//用户锁屏状态下不判断首次进入问题
			if (firstIn && lastDisplayModel == -1) {
                //默认mLastDisPlayModel为 -1
                if (currentDisplayModel == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || currentDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    KLog.warn("SensorHelper", "unlock return  cause user first in with Land but no change orientation");
                    return;
                }
            }
            // Example, unlocked: portrait (1) to landscape (0) reaches here and is recorded in
            // lastDisplayModel before setDisplayMode sends it.
            lastDisplayModel = currentDisplayModel;
            displayModeSet = true;
            setDisplayMode(lastDisplayModel);

        }
    }

    /**
     * Called by onPause so that handleResume can compare the first reading after return with the
     * orientation in use before.
     */
    public final void saveLastModel() {
        lastSensorModel = currentDisplayModel;
    }


    /*
     * 当前GravityModel转化为ActivityInfo方向
     * 0 为 SCREEN_ORIENTATION_PORTRAIT
     * 2 为 SCREEN_ORIENTATION_REVERSE_LANDSCAPE
     * 其余为 SCREEN_ORIENTATION_LANDSCAPE
     */
    public final int mapModelToOrientation(int currentDisPlayOrientation) {
        // A flat model (-2) and model 1 both fall to the default and give landscape, so model 2 is
        // the only way to get reverse landscape.
        int orientation;
        switch (currentDisPlayOrientation) {
            case 0:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case 2:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            default:
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return orientation;
    }


    /**
     * 判断是否是ResumeState
     *
     * @return true 可能为resume状态 false 不可能为resume 状态
     */
    public final boolean handleResume() {
        // First case, on a first reading: portrait that differs from the saved orientation, or
        // landscape when landscape was saved, only restores lastDisplayModel from lastSensorModel,
        // without rotating. Example: saved 0, now 1, so lastDisplayModel becomes 0 and true is
        // returned.
        if (firstIn && (currentDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && currentDisplayModel != lastSensorModel
                || (currentDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && lastSensorModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE))) {
            // 首次进入时沿用上一次传感器方向
            lastDisplayModel = lastSensorModel;
            return true;
        }
        // Second case: a landscape side now, with the opposite side saved. Example: saved 0, now
        // 8, so 0 - 8 = -8 and reverse landscape is applied at once. Any other first reading
        // returns false.
        if (firstIn && currentDisplayModel != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && (lastSensorModel - currentDisplayModel == 8 || lastSensorModel - currentDisplayModel == -8)) {
            lastDisplayModel = currentDisplayModel;
            displayModeSet = true;
            setDisplayMode(lastDisplayModel);
            return true;
        }
        return false;
    }

    /**
     * Does nothing without a listener and leaves any parked show request in place.
     */
    public final synchronized void hideLockScreenButton() {
        if(ArkValue.debuggable()) {
            KLog.debug("SensorHelper","hideLockScreenButton");
        }
        if (null == mLockScreenListener) {
            KLog.error("SensorHelper", "return cause null == mLockScreenListener");
            return;
        }
        mLockScreenListener.hideScreen();
    }

    /**
     * 是否需要显示锁屏按钮
     *
     * @return true 需要显示锁屏按钮 false 不需要显示锁屏按钮
     */
    public final boolean isShowLockTips(int currentModel) {
        // Works from the difference currentModel - lastDisplayModel, using the ActivityInfo values
        // landscape 0, portrait 1, reverse landscape 8 and unset -1.
        boolean isLock = VideoViewDataModule.IS_LOCKED.get();
        KLog.info("SensorHelper", "isShowLockTips currentModel = %d,mLastDisPlayModel = %d isLock = %b ", currentModel, lastDisplayModel, isLock);
        // Unlocked: the button shows for moves between portrait and either landscape (1, -1, 7,
        // -7) and for reverse landscape from unset (9). Flips between the landscapes (±8) hide it.
        // On a first entry, landscape (1) or portrait (2) measured from unset hides it.
        if (!isLock) {
            int sub = currentModel - lastDisplayModel;
            if (firstIn) {
                if (sub == 1 || sub == 2) {
                    return false;
                }
            }
            if (sub == 1 || sub == 9 || sub == 7
                    || sub == -1 || sub == -7) {
                return true;
            }
        } else {
            // Locked, portrait to portrait: the first such call with no landscape in beforeModel
            // clears firstChangePortrait and hides the button. After a recorded landscape it
            // shows. Once firstChangePortrait is false, this branch always hides, since
            // lastDisplayModel is portrait here.
            if (currentModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && lastDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (firstChangePortrait) {
                    if (ArkValue.debuggable()){
                        KLog.debug("SensorHelper","isShowLockTips mBeforeModel = %d , mFirstChangePortrait = %b",beforeModel,firstChangePortrait);
                    }
                    if (beforeModel == -1 && firstChangePortrait) {
                        firstChangePortrait = false;
                        return false;
                    }
                } else {
                    if (lastDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        return false;
                }
                return true;
            }
            int sub = currentModel - lastDisplayModel;
            // Under the user lock, flips between the landscapes hide the button, because
            // changeOrientationOnLock lets them through.
            if (sub == 8 || sub == -8) {
                return false;
            }
            // Portrait from unset (2): the first time, with nothing applied yet, it clears
            // firstChangePortrait and falls through to false; after that it shows.
            if (sub == 2) {
                if (!displayModeSet && firstChangePortrait) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("SensorHelper", "hasSetLastDisPlayMode = %b,mFirstChangePortrait = %b", displayModeSet, firstChangePortrait);
                    }
                    firstChangePortrait = false;
                } else {
                    return true;
                }
            }
            // Shows for portrait from landscape (1), reverse landscape from unset (9), portrait
            // from reverse landscape (-7) and an unchanged orientation (0).
            if (sub == 1 || sub == 9 || sub == -7 || sub == 0)
                return true;
            // Landscape (-1) or reverse landscape (7) from portrait shows the button; before the
            // first return to portrait, it also records the target in beforeModel, which later
            // lets the portrait-to-portrait case show.
            if (sub == -1 || sub == 7) {
                if (firstChangePortrait)
                    beforeModel = currentModel;
                return true;
            }
        }
        return false;
    }

    /**
     * saveLastModel must capture currentDisplayModel before the page goes away, and resetData
     * makes the next reading a first entry; the page and the IS_LOCKED binding are released last.
     */
    public void onPause() {
        if (ArkValue.debuggable()) {
            KLog.debug("SensorHelper","SensorHelper onPause ");
        }
        unregisterSensor();
        saveLastModel();
        resetData();
        mRotationPageView = null;
        BindingHelper.unbinding(this, VideoViewDataModule.IS_LOCKED);
    }

    public void registerSensorOnMainThread() {
        // Posts registration to the main thread; registerSensor still checks mSensorEnable when it
        // runs.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                registerSensor();
            }
        });
    }

    /**
     * Clears both saved orientations to -1, so a portrait first reading meets handleResume's first
     * case, and isShowLockTips measures from unset.
     */
    public void resetLastModel() {
        lastSensorModel = -1;
        lastDisplayModel = -1;
    }

    public void registerSensor() {
        // The listener is registered only when a sensor exists and sensing is enabled; the
        // observer is registered in either case.
        if (mSensorManager != null && mSensor != null && mSensorEnable) {
            mSensorManager.registerListener(mSensorEventListener,
                    mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorRegistered = true;
        }
        if (mRotateContentObserver != null)
            mRotateContentObserver.register();
    }

    public synchronized void clearLockScreenListener() {
        mLockScreenListener = null;
    }

    public final void resetData() {
        if (ArkValue.debuggable()) {
            KLog.debug("SensorHelper","SensorHelper resetData ");
        }
        // Setting -1 here makes the next processed reading a first entry; lastDisplayModel,
        // lastSensorModel and currentDisplayModel are kept.
        mLastGravityModel = -1;
        displayModeSet = false;
        firstChangePortrait = true;
        beforeModel = -1;
        firstIn = true;
        mPendingShowLockScreen = false;
    }

    /**
     * 禁用传感器
     */
    public void disableSensor() {
        KLog.info("SensorHelper", "disableSensor: " + mSensorEnable);
        // When already disabled, it returns without calling unregisterSensor again.
        if (!mSensorEnable) return;
        mSensorEnable = false;
        unregisterSensor();
    }

    public final synchronized void doSetOrientation(int mode) {
        // Needs a looper on the calling thread; setOrientationOnUiThread makes sure that is the
        // main one.
        if (Looper.myLooper() == null) {
            KLog.info("SensorHelper", "Looper.myLooper() is null");
            return;
        }
        if (null == mRotationPageView) {
            KLog.info("SensorHelper", "null == mRotationPageView ");
            return;
        }
        KLog.info("SensorHelper", "doSetOrientation mode = %d CurrentDisplayOrientation = %d", mode, mCurrentDisplayOrientation);
        // With the system rotation lock on, any move to or from portrait is refused; only a move
        // between the landscapes passes, e.g. current 0 to 8.
        if (null != mRotateContentObserver && mRotateContentObserver.isRotationLocked()) {
            if (mode == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || mCurrentDisplayOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                KLog.info("SensorHelper", "rotationObserver is close");
                return;
            } else {
                KLog.info("SensorHelper", "rotationObserver is reverse");
            }
        }
        // Every accepted request updates this value, and changeLockMode compares it with the
        // sensor orientation.
        mCurrentDisplayOrientation = mode;
        mRotationPageView.setRequestedOrientation(mode);
        KLog.info("SensorHelper", "method->setDisplayMode,mode: " + mode);
        scheduleOrientationReset();
    }

    public void enableSensor() {
        KLog.info("SensorHelper", "enableSensor: " + mSensorEnable + " mSensorManager: " + mSensorManager + " aSensor : " + mSensor);
        // When already enabled, it returns without registering a second time.
        if (mSensorEnable) return;
        mSensorEnable = true;
        registerSensor();
    }

    /**
     * 计算当前显示屏的方向
     */
    public int computeDisplayOrientation(Context context, boolean autoRotate) {
        // Gives portrait when autoRotate is false. Otherwise it gives reverse landscape when the
        // display rotation is 270 degrees or the last gravity model is 2, and landscape in every
        // other case, so it never gives portrait while autoRotate is true.
        int displayOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (autoRotate) {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            int displayValue = windowManager.getDefaultDisplay().getRotation();
            int currentDisPlayModel = mapModelToOrientation(mGravityModel);
            if (ArkValue.debuggable()) {
                KLog.debug("Rotation ", "DisplayValue:" + displayValue + ",currentDisPlayModel =" + currentDisPlayModel);
            }
            switch (displayValue) {
                case Surface.ROTATION_270:
                    displayOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    if (ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == currentDisPlayModel)
                        displayOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    else
                        displayOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return displayOrientation;
    }

    /**
     * 根据当前情况处理锁屏按钮显示逻辑
     */
    public final void handleLockScreen(int currentDisplayModel) {
        // With the system rotation lock on, the button is left as it is and
        // mCurrentSensorOrientation is not updated, so changeLockMode keeps comparing against the
        // older sensor value.
        if (null != mRotateContentObserver && mRotateContentObserver.isRotationLocked()) {
            KLog.info("SensorHelper", "handleLockScreen is close");
            return;
        }
        mCurrentSensorOrientation = currentDisplayModel;
        boolean isNeedShowLockTips = isShowLockTips(mCurrentSensorOrientation);
        KLog.info("SensorHelper", "isNeedShowLockTips = %b", isNeedShowLockTips);
        if (isNeedShowLockTips) {
            showLockScreenButton();
        } else {
            hideLockScreenButton();
        }
    }

}
