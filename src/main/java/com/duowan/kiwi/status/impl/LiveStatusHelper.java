/*
 * Creates, pauses and removes a live-room status alert through the status module, and keys each
 * alert by the timestamp and alert type stored in this object. Each createAlertHelper overload
 * passes nulls down to the six-argument version. That version records the type and time, builds a
 * switcher listener, registers the alert, binds a blurred screenshot background for some types,
 * and then checks network and live state. pauseAlertHelper and destroyAlertHelper reuse the stored
 * time and type, so they refer to the last createAlertHelper call that got a non-null parent.
 */
package com.duowan.kiwi.status.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.status.api.AlertHelperStatusListener;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertSwitcherListenerFactory;
import com.duowan.kiwi.status.api.ILiveStatusHelper;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.BitmapUtils2;
import app.core.BlurUtils;
import app.core.ImageConfigConstants;
import app.core.LiveAlertSwitcherListener;
import app.core.ServiceCenter2;

public class LiveStatusHelper implements ILiveStatusHelper {

    private static final String TAG = "BaseLiveStatus";

    /**
     * Stays null until setImpl is called; createAlertHelper passes it to the switcher factory
     * through getImpl.
     */
    public ILiveStatusHelper impl;

    /**
     * Set to the current time in milliseconds at each successful createAlertHelper, then passed to
     * pause and destroy with alertType so the module can match the same alert.
     */
    public long alertHelperTime;
    public AlertHelperType alertType;

    public final void bindScreenShotBackground(final View parent) {
        // Clears any earlier background before binding, so no old blur remains while the new
        // screenshot loads or if it never loads.
        ServiceCenter2.getService(ILiveStatusModule.class).setBackgroundBitmap(0, null);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingScreenShot(this, new ViewBinder<ILiveStatusHelper, String>() {
            @Override
            public boolean bindView(ILiveStatusHelper viewHolder, String newValue) {
                // A screenshot is only loaded when the room does not support sliding; otherwise
                // the background stays cleared.
                if (!ServiceCenter2.getService(ILiveRoomModule.class).supportSlide()) {
                    if (!FP.empty(newValue)) {
                        ImageLoader.getInstance().loaderImage(
                                parent,
                                newValue,
                                ImageConfigConstants.DisplayConfigs.sized200Config,
                                new IImageLoaderStrategy.BitmapLoadListener() {

                                    @Override
                                    public void onLoadingComplete(final Bitmap bitmap) {
                                        // Blurring runs off the loader callback thread with radius
                                        // 5.0; if it throws, the error is logged and the
                                        // background stays null.
                                        ThreadUtils.runAsync(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    ServiceCenter2.getService(ILiveStatusModule.class)
                                                            .setBackgroundBitmap(0, BlurUtils.blurBitmap(BaseApp.gContext, BitmapUtils2.copyBitmap(bitmap), 5.0F));
                                                } catch (Exception e) {
                                                    KLog.error(TAG, "onLoadingComplete error ", e);
                                                }
                                            }
                                        });
                                    }
                                    @Override
                                    public void onLoadingFail(String s) {
                                    }
                                });
                    }
                }
                return false;
            }
        });
    }

    /**
     * Has three outcomes. With no network, the module is told the network is down. If the room is
     * not live, onNotLivingNotify runs. Otherwise, the channel status starts with the controller's
     * current playing flag.
     */
    public final void checkLiveStatus(Context context) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ServiceCenter2.getService(ILiveStatusModule.class).onNetworkStatusChanged(0, false, false);
        } else {
            boolean isLiving = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
            if (!isLiving) {
                onNotLivingNotify(context, false);
            } else {
                boolean playing = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying();
                ServiceCenter2.getService(ILiveStatusModule.class).initChannelStatus(0, playing);
            }
        }
    }

    @Override
    public void createAlertHelper(Activity context, AlertHelperType type, FrameLayout parent) {
        createAlertHelper(context, type, parent, null);
    }

    @Override
    public void createAlertHelper(Activity context, AlertHelperType type, FrameLayout parent, @Nullable AlertHelperStatusListener listener) {
        createAlertHelper(context, type, parent, listener, null);
    }

    /**
     * curSubMediaName is forwarded here, and the six-argument version receives null for the
     * factory from this overload.
     */
    @Override
    public void createAlertHelper(Activity context, AlertHelperType type, FrameLayout parent, @Nullable AlertHelperStatusListener listener, @Nullable String curSubMediaName) {
        createAlertHelper(context, type, parent, listener, curSubMediaName, null);
    }

    @Override
    public void createAlertHelper(Activity activity, AlertHelperType alertType, FrameLayout parent, @Nullable AlertHelperStatusListener listener, @Nullable String curSubMediaName, @Nullable AlertSwitcherListenerFactory factory) {
        // A null parent returns before the fields change, so later pause and destroy calls still
        // use the previous alert's time and type.
        if (parent == null) {
            return;
        }

        this.alertType = alertType;
        alertHelperTime = System.currentTimeMillis();

        // A caller's factory takes precedence. For example, the shorter overloads always pass
        // null, so they get LiveAlertSwitcherListener.AlertSwitcherFactory.
        AlertSwitcherListenerFactory alertSwitcherFactory = factory != null ? factory : createDefaultAlertSwitcherListenerFactory();

        ServiceCenter2.getService(ILiveStatusModule.class).createAlertHelper(0, alertHelperTime, alertType, parent, alertSwitcherFactory.create(activity, alertType, parent, curSubMediaName, getImpl()), listener);

        // Only these three alert types get the blurred screenshot background. For other types, the
        // background bitmap is never set here.
        if (alertType == AlertHelperType.GAME_LIVE ||
                alertType == AlertHelperType.TEENAGER_LIVE ||
                alertType == AlertHelperType.MOBILE_STAR_SHOW_LIVE) {
            bindScreenShotBackground(parent);
        }

        // The live check runs after the alert is registered with the module, using the same
        // activity as context.
        checkLiveStatus(activity);
    }

    @Override
    public AlertSwitcherListenerFactory createDefaultAlertSwitcherListenerFactory() {
        return new LiveAlertSwitcherListener.AlertSwitcherFactory();
    }

    @Override
    public void destroyAlertHelper() {
        ServiceCenter2.getService(ILiveStatusModule.class).destroyAlertHelper(0, alertHelperTime, alertType);
        // Removes the screenshot binding keyed on this object, which stops further background
        // loads for this helper.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingScreenShot(this);
    }

    @Override
    public ILiveStatusHelper getImpl() {
        return impl;
    }

    @Override
    public void onBackgroundTransparent(boolean isTransparent) {

    }

    @Override
    public void onNotLivingNotify(Context context, boolean notFull) {
        // Both parameters are ignored; only a null not-living state is sent to the module.
        ServiceCenter2.getService(ILiveStatusModule.class).setNotLiving(0, null);
    }

    @Override
    public void onRenderStart() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void pauseAlertHelper() {
        // Relies on the time and type from the last successful createAlertHelper; before any such
        // call, they are 0 and null.
        ServiceCenter2.getService(ILiveStatusModule.class).pauseAlertHelper(0, alertHelperTime, alertType);
    }

    @Override
    public void resumeAlertHelper() {

    }

    @Override
    public void setImpl(ILiveStatusHelper impl) {
        this.impl = impl;
    }

    @Override
    public void upAlertTypeInfo(AlertHelperType type, int uid, long alertHelperTime, String curSubMediaName, int roomType) {
        KLog.info(TAG, "upAlertTypeInfo");
        // Forwards the given alertHelperTime, not the field, and leaves this object's stored type
        // and time unchanged.
        ServiceCenter2.getService(ILiveStatusModule.class).updateAlertType(0, type, uid, alertHelperTime, curSubMediaName, roomType);
    }
}
