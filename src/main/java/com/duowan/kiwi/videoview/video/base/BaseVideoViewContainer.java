/*
 * Abstract RelativeLayout base for video controller views, typed by the presenter component it
 * creates. Inflation runs createPresenter, init and addEventListener in that order. Attaching to a
 * window runs onCreate, and detaching runs onDestroy and then releases the LifeCycleManager.
 * setPlayCreateAndStore binds the shared PlayerController and PlayerStateStore to the presenter
 * and then initializes it. Player actions read state from the store and send commands through the
 * controller, and videoReport builds an analytics event from the same store.
 */
package com.duowan.kiwi.videoview.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.base.presenter.ILifeCycle;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.core.BarrageConfig;
import app.core.BarrageSettingHelper;
import app.core.BasePlayerComponent;
import app.core.KiwiVideoUtil;
import app.core.MapUtils;
import app.core.PlayerController;
import app.core.PlayerEvents;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

public abstract class BaseVideoViewContainer<T extends BasePlayerComponent> extends RelativeLayout implements ILifeCycle,
        IVideoViewControllerConfig {

    public static final String TAG = "BaseVideoViewContainer";

    public PlayerController mPlayActionCreator;
    public PlayerStateStore mPlayStateStore;
    public T mBasePresenter;

    public ControllerConfig mControllerConfig;
    /**
     * Read from the context once at construction; nothing in this class updates it afterwards.
     */
    public boolean isLandscape = false;

    /**
     * 用于处理View的声明周期
     */
    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    public BaseVideoViewContainer(Context context) {
        this(context, null);
    }

    public BaseVideoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isLandscape = ScreenUtil3.isLandscape(context);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML. A view built in code never
        // creates its presenter, which is why every presenter call is null-checked.
        initial();
    }

    private void initial() {
        // The presenter is created first so that init and addEventListener can use it.
        initPresenter();
        init();
        addEventListener();
    }

    public abstract void init();

    public void addEventListener(){}

    private void initPresenter() {
        mBasePresenter = createPresenter();
    }

    public abstract T createPresenter();

    public void configChange(Configuration newConfig) {
      
    }

    public void updateConfigChange(ControllerConfig config) {
        // Stored before notifying, so a subclass that reads mControllerConfig or isFromImmerse
        // during the notification sees the new value.
        mControllerConfig = config;
        notifyViewConfigChange(config);
    }

    /**
     * 通知View配置信息改变， 由子类具体负责
     * @param config
     */
    public abstract void notifyViewConfigChange(ControllerConfig config);


    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach and pairs with the onDestroy from onDetachedFromWindow.
        onCreate();
    }

    public void onCreate() {
        if (mBasePresenter != null) {
            // On create the presenter goes before the manager; onDestroy reverses this order.
            mBasePresenter.onCreate(new Bundle());
        }
        mLifeCycleManager.onCreate(new Bundle());
    }

    public void onInitData() {
        if (mBasePresenter != null) {
            mBasePresenter.initialize();
        }
    }

    public void setPlayCreateAndStore(PlayerController playActionCreator, PlayerStateStore playStateStore) {
        mPlayActionCreator = playActionCreator;
        mPlayStateStore = playStateStore;
        if (mBasePresenter != null) {
            // Binding comes before onInitData, so the presenter's initialize already has the
            // controller and store.
            mBasePresenter.bindComponents(mPlayActionCreator, mPlayStateStore);
        }
        onInitData();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
        // Released only after onDestroy has been sent through it.
        mLifeCycleManager.release();
    }

    public void onDestroy() {
        mLifeCycleManager.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
    }

    public void onStart() {
        mLifeCycleManager.onStart();
        if (mBasePresenter != null) {
            mBasePresenter.onStart();
        }
    }

    public void onResume() {
        mLifeCycleManager.onResume();
        if (mBasePresenter != null) {
            mBasePresenter.onResume();
        }
    }

    public void onPause() {
        mLifeCycleManager.onPause();
        if (mBasePresenter != null) {
            mBasePresenter.onPause();
        }
    }

    public void onStop() {
        mLifeCycleManager.onStop();
        if (mBasePresenter != null) {
            mBasePresenter.onStop();
        }
    }

    public boolean isFromImmerse() {
        // False until updateConfigChange has supplied a config.
        return mControllerConfig != null && mControllerConfig.getOriginate() == Originate.Immerse;
    }

    public void notifWindowStateChange(boolean hasFocus) {
    }
    /*=========================================== PlayerAction ==============================================*/
    public boolean isVertical() {
        return mPlayStateStore != null && (mPlayStateStore.isVertical());
    }
    public boolean isVerticalFull() {
        return mPlayStateStore != null && (mPlayStateStore.getVerticalController().isFull());
    }
    public boolean onClickPauseOrPlay() {
        // Without a store there is no state to toggle, so it logs and reports false.
        if(mPlayStateStore == null) {
            KLog.info(TAG, "onClickPauseOrPlay PlayStateStore is null");
            return false;
        }
        // The store's current playing state decides between pause and play; true means a command
        // was sent.
        if (mPlayStateStore.isPlaying()) {
            mPlayActionCreator.pause(false);
        } else {
            mPlayActionCreator.play();
        }
        return true;
    }
    public boolean onclickZoomOut() {
        Activity activity = KiwiVideoUtil.findActivity(getContext());

        // A missing or finishing activity returns false with no toast.
        if(activity == null || activity.isFinishing()) {
            return false;
        }
        if(mPlayStateStore == null) {
            ToastUtil.show(2131826695);
            KLog.info(TAG, "onClickZoom playStateStore is null");
            return false;
        }

        // Vertical videos toggle the in-place full mode. Other videos switch the activity to
        // landscape, which needs mControllerConfig to have been set by updateConfigChange, and
        // then report the barrage settings.
        if (mPlayStateStore.isVertical()) {
            mPlayStateStore.getVerticalController().toggleFull();
        } else {
            PlayerEvents.switchToLandscape(activity, mControllerConfig.getOrientationConfig());
            checkReportBarrageSetting();
        }
        return true;
    }

    private void checkReportBarrageSetting() {
        if(BarrageSettingHelper.shouldReport(true, false)){
            JsonObject jsonObject = new JsonObject();
            int size = BarrageConfig.getFontSize(BarrageConfig.getFontSizeLevel(), isLandscape);
            // The font size is doubled by the shift, so a size of 18 is reported as 36.
            jsonObject.addProperty("fontsize", size << 1);
            jsonObject.addProperty("transparency", BarrageSettingHelper.getTransparency());
            // A switch value of 0 is reported as 0, and any other value as 2.
            jsonObject.addProperty("barrageswitch", BarrageConfig.getBarrageSwitch() == 0 ? 0 : 2);
            BarrageSettingHelper.BarrageReporter.report("status/videopage/horizontal/barragesetting/", jsonObject);
        }
    }

    public void videoReport(PlayerStateStore playerStateStore, String eventId) {
        // Reports only when a store and moment info exist and the moment id is non-zero.
        if (playerStateStore != null && playerStateStore.getMomentInfo() != null && playerStateStore.getMomentInfo().momId != 0) {
            Map<String, String> props = new HashMap<>();
            MapUtils.put(props, "momentid", String.valueOf(playerStateStore.getMomentInfo().momId));
            MapUtils.put(props, "vid", String.valueOf(playerStateStore.getVid()));
            MapUtils.put(props, "uid", String.valueOf(playerStateStore.getUid()));
            MapUtils.put(props, "type", ScreenUtil3.isLandscape(getContext()) ? "landscape" : "portrait");
            // "full" when in vertical full mode or landscape, otherwise "half". "type" depends on
            // orientation alone.
            MapUtils.put(props, "screen", isVerticalFull() || ScreenUtil3.isLandscape(getContext()) ? "full" : "half");
            ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, props);
        }

    }
}
