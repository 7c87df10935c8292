/*
 * Floating window for the gang-up session, with two faces. The foreground view shows the live
 * screenshot and an animation while the app is in the foreground. The background tips view takes
 * over when the app goes to the background. startVideo registers on the event bus and picks the
 * face from the current app state; stopVideo unregisters, cancels pending tips and drops the
 * screenshot binding. Bus events for app foreground changes, network changes and live begin or end
 * switch the faces, tips and animation. Once a background stop is requested, mStopped freezes all
 * further face switching.
 */
package com.duowan.kiwi.gangup.livefloat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.utils.IFloatingVideoCallback;
import com.duowan.kiwi.floatingvideo.view.BaseFloatingLayout;
import com.duowan.kiwi.gangup.IGangUpModule;
import com.duowan.kiwi.gangup.IGangUpUI;
import com.duowan.kiwi.gangup.impl.R;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.base.report.generalinterface.IReportModule;

import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

import ryxq.NetworkStatus;
import ryxq.EventBus;
import ryxq.LifeCycleCallback;
import com.duowan.biz.util.ToastUtil;
import ryxq.DeviceUtils;
import ryxq.GangUpServices;
import ryxq.LiveNotifyEvents;
import ryxq.FloatingPlayManager;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;

public class GangUpFloatingLayout extends BaseFloatingLayout {

    public static final String TAG = "com.duowan.kiwi.gangup.livefloat.GangUpFloatingLayout";

    /**
     * Set only when a background stop is requested, and never cleared in this class; after that,
     * applyForegroundState returns at once for this instance.
     */
    private boolean mStopped;
    private View mBtnClose;
    private GangUpForeView mForeContainer;
    private GangUpBackView mBackContainer;
    /**
     * mWidth and mHeight hold the last size measured while shown; they are 0 until then, and the
     * getWindow methods fall back to mParams.
     */
    private int mWidth;
    private int mHeight;

    public GangUpFloatingLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GangUpFloatingLayout(@NonNull Context context, WindowManager.LayoutParams layoutParams,
                                IFloatingVideoCallback callback) {
        super(context, layoutParams, callback);
        initView(context);
    }

    @Override
    public void initView(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mlayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.floating_gang_up, this);
        mForeContainer = (GangUpForeView) mlayout.findViewById(R.id.fore_container);
        mBackContainer = (GangUpBackView) mlayout.findViewById(R.id.back_container);
        super.initView(context);

        // Both faces share one touch listener, so dragging and tapping behave the same whichever
        // face is shown.
        BaseFloatingLayout.FloatingTouchListener onTouchListener = new BaseFloatingLayout.FloatingTouchListener(new GestureDetector(BaseApp.gContext, new TapListener(this)));
        mForeContainer.setOnTouchListener(onTouchListener);
        mBackContainer.setOnTouchListener(onTouchListener);

        setKeepScreenOn(true);
        mBtnClose = mlayout.findViewById(R.id.floating_close);
        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeGangUp();
            }
        });
        resetVoice();
    }

    /**
     * Every control index closes the session, and the method always returns false.
     */
    @Override
    public boolean onControlClick(int index, boolean isOpenVoice) {
        closeGangUp();
        return false;
    }

    @Override
    public void startVideo(LiveRoomType liveRoomType, AlertId alertId, boolean isFloatingCloseVideo, boolean isFloatingCloseVoice) {
        super.startVideo(liveRoomType, alertId, isFloatingCloseVideo, isFloatingCloseVoice);
        // Registered after the base start; stopVideo performs the matching unregister.
        EventBus.register(this);
        showLayout();
    }

    /**
     * Holds the layout only weakly; once the layout is collected, taps return false and do
     * nothing.
     */
    static class TapListener extends GestureDetector.SimpleOnGestureListener {
        private final WeakReference<GangUpFloatingLayout> layoutRef;

        TapListener(GangUpFloatingLayout layout) {
            this.layoutRef = new WeakReference<GangUpFloatingLayout>(layout);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            GangUpFloatingLayout layout = layoutRef.get();
            if (layout == null) {
                return false;
            }
            // Taps during a drag are ignored. Every branch calls returnLivingRoom(false) and
            // differs only in its report events. The background face sends the floating-ball
            // click, plus the back event when the user is playing, and every accepted tap sends
            // the GoIn event.
            if (!layout.isMove()) {
                if (layout.mBackContainer.isVisible()) {
                    ServiceCenter2.getService(IReportModule.class).event("click/gangup/floatingball");
                    if (GangUpServices.component.getGangUpModule().isUserPlaying()) {
                        layout.returnLivingRoom(false);
                        ServiceCenter2.getService(IReportModule.class).event("click/gangup/floatingball/back");
                    } else {
                        layout.returnLivingRoom(false);
                    }
                } else {
                    layout.returnLivingRoom(false);
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/MiniLive/GoIn");
            }
            return super.onSingleTapConfirmed(e);
        }

    }

    /**
     * Restarts the animation only while the foreground face is visible; the background face has no
     * animation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBeginLiveNotify(LiveNotifyEvents.BeginLive beginLiveNotice) {
        KLog.info(TAG, "onBeginLiveNotify getPugcList");
        if (mForeContainer.isVisible()) {
            mForeContainer.startAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveNotify(LiveNotifyEvents.EndLive notice) {
        if (mForeContainer.isVisible()) {
            mForeContainer.stopAnim();
        }
    }

    /**
     * newValue true means connected. Tips and animation are refreshed in turn, each only if its
     * face is visible.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(NetworkStatus.ValueChanged<Boolean> event) {
        KLog.info(TAG, "onNetworkStatusChanged = %b", event.newValue);
        refreshNetworkTips(event.newValue);
        refreshForeAnim(event.newValue);
    }

    /**
     * When connected, the reconnect tip shows and the default tip follows after 2 s. When
     * disconnected, a button tip shows, and a new click listener replaces the old one on every
     * disconnect.
     */
    private void refreshNetworkTips(boolean isConnected) {
        if (mBackContainer.isVisible()) {
            if (isConnected) {
                mBackContainer.showTips("正在为您重连...");
                mBackContainer.settDefaultTipsDelay();
            } else {
                mBackContainer.showBtnTips("已断开语音连接", "重连");
                mBackContainer.setOnBtnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rechecks the network at click time instead of relying on the value from
                        // the earlier event.
                        if (EventBus.isNetworkAvailable()) {
                            mBackContainer.showTips("正在为您重连...");
                            mBackContainer.settDefaultTipsDelay();
                        } else {
                            ToastUtil.show("暂无网络");
                        }
                    }
                });
            }
        }
    }

    private void refreshForeAnim(boolean isConnected) {
        if (mForeContainer.isVisible()) {
            if (isConnected) {
                mForeContainer.startAnim();
            } else {
                mForeContainer.stopAnim();
            }
        }
    }

    /**
     * 前后台切换
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround foreground =%b", event.isForeground);
        applyForegroundState(event.isForeground);
    }

    /**
     * Both sizes reset to WRAP_CONTENT before either face is chosen. The foreground branch shows
     * the close button and the foreground face and reloads the screenshot; the background branch
     * hides them and shows the tips face.
     */
    private void applyForegroundState(boolean foreground) {
        if (mStopped) {
            return;
        }
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (foreground) {
            loadScreenShot();
            mBtnClose.setVisibility(VISIBLE);
            mBackContainer.setVisibility(GONE);
            mForeContainer.setVisibility(VISIBLE);
        } else {
            mBtnClose.setVisibility(GONE);
            mForeContainer.setVisibility(GONE);
            mBackContainer.setVisibility(VISIBLE);
            if (DeviceUtils.needFloatPermissionTips()) {
                ToastUtil.show("为保证连麦稳定性，请在 [i管家-软件管理-悬浮窗] 中开启悬浮窗权限");
            }
            mBackContainer.showTips("已开启轻巧模式，更加省电哦~");
            //重启开关打开并且可重启时立即停止，否则保持上麦状态
            IGangUpModule impl = GangUpServices.component.getGangUpModule();
            // Only a playing user triggers a callback: onStopInBackground plus mStopped when both
            // reboot checks pass, otherwise onKeepInBackground. A null callback is skipped.
            if (impl.isUserPlaying()) {
                if (impl.isRebootSwitchOpen() && impl.isRebootEnable()) {
                    if (iFloatingVideoCallback != null) {
                        iFloatingVideoCallback.onStopInBackground();
                    }
                    mStopped = true;
                } else {
                    if (iFloatingVideoCallback != null) {
                        iFloatingVideoCallback.onKeepInBackground();
                    }
                }
            }
            // Applies the WRAP_CONTENT sizes set above to the window.
            updateFloatingLayout();
            // A stopped window keeps the light-mode tip. Otherwise that tip is replaced by the
            // default tip after 2000 ms.
            if (!mStopped) {
                mBackContainer.settDefaultTipsDelay();
            }
        }
    }

    @Override
    public void stopVideo(boolean channelOff) {
        super.stopVideo(channelOff);
        EventBus.unregister(this);
        mBackContainer.cancelDelay();
        clearScreenShot();
    }

    /**
     * No foreground event arrives at start, so the face is chosen from BaseApp.isForeGround()
     * directly.
     */
    private void showLayout() {
        KLog.info("GangUpLayout startVideo");
        resetVoice();
        mlayout.setVisibility(VISIBLE);
        applyForegroundState(BaseApp.isForeGround());
    }

    @Override
    public boolean getPlayStatus() {
        return GangUpServices.component.getGangUpModule().isUserIn();
    }

    /**
     * Tears down the base first, then runs the same cleanup as stopVideo(false), then releases the
     * play manager.
     */
    @Override
    public void destroy() {
        super.destroy();
        stopVideo(false);
        FloatingPlayManager.getInstance().release(true);
    }

    @Override
    public boolean isContentVisible() {
        return mForeContainer.isVisible();
    }

    /**
     * Starts the animation and loads the screenshot URL if it is non-empty. Otherwise it shows the
     * placeholder drawable and binds for updates; the first non-empty URL unbinds and loads, and
     * empty URLs leave the binding in place.
     */
    private void loadScreenShot() {
        mForeContainer.startAnim();
        String screenShot = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenShot();
        if (!TextUtils.isEmpty(screenShot)) {
            mForeContainer.loadImage(screenShot);
        } else {
            mForeContainer.loadImage("res://drawable/" + R.drawable.floating_bg_game);
            final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            liveInfo.bindingScreenShot(this, new LifeCycleCallback<GangUpFloatingLayout, String>() {
                @Override
                public boolean onChanged(GangUpFloatingLayout gangUpFloatingLayout, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        liveInfo.unbindingScreenShot(GangUpFloatingLayout.this);
                        mForeContainer.loadImage(url);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Reverses loadScreenShot: drops the binding, restores the placeholder and pauses the
     * animation.
     */
    private void clearScreenShot() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingScreenShot(this);
        mForeContainer.loadImage("res://drawable/" + R.drawable.floating_bg_game);
        mForeContainer.stopAnim();
    }

    /**
     * Prefers the measured width; before any measurement it uses mParams.width, which may be
     * WRAP_CONTENT.
     */
    @Override
    public int getWindowWidth() {
        return mWidth > 0 ? mWidth : mParams.width;
    }

    @Override
    public int getWindowHeight() {
        return mHeight > 0 ? mHeight : mParams.height;
    }

    /**
     * Records the size only while shown, and posts the window adjustment so it runs after the
     * current layout pass. isShown is checked again because the view may be hidden by then.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isShown()) {
            KLog.info(TAG, "onSizeChanged w = %d, h = %d", w, h);
            mWidth = w;
            mHeight = h;
            post(new Runnable() {
                @Override
                public void run() {
                    if (isShown()) {
                        GangUpFloatingLayout.this.adjustWindowLayout();
                    }
                }
            });
        }
    }

    /**
     * Hands a callback to removeChangeChannelCallback. Only a true canChangeChannel closes the
     * window and then asks the push module to try its apply opportunity.
     */
    private void closeGangUp() {
        GangUpServices.component.getGangUpUI().removeChangeChannelCallback(new IGangUpUI.GangUpChangeChannelCallback() {
            @Override
            public void onChangeChannel(boolean canChangeChannel) {
                if (canChangeChannel) {
                    KLog.info(TAG, "click close gang up window");
                    closeFloatingWindow();
                    ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().tryApply();
                }
            }
        });
    }

    /**
     * Always true for this window.
     */
    @Override
    public boolean isDisabledVoice() {
        return true;
    }

}
