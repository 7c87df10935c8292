/*
 * Holds the user's VR viewing choices (double screen, asteroid, sensor) and whether a VR stream
 * exists, and pushes the first two into the player's live VR strategy. The choices are static
 * DependencyProperty values, so all instances share them. onStart registers a listener that
 * reapplies double screen and asteroid on the main thread whenever the player reports a VR video
 * style, and updateVideoStyle turns a change between two living infos into events.
 */
package com.duowan.kiwi.liveinfo.module;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.live.ILivePropertyListener;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.IVideoStyleModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.VideoStyleChangedEvent;

@Service
public class VideoStyleModule extends AbsXService implements IVideoStyleModule {
    public static final String TAG = "VideoStyleModule";

    /**
     * Static, so every instance shares the choice; the setters write both here and to the player
     * strategy, while setUserSensor only stores its value.
     */
    public static DependencyProperty<Boolean> isUserDouble = new DependencyProperty<Boolean>(false);
    public static DependencyProperty<Boolean> isUserAsteroid = new DependencyProperty<Boolean>(false);
    public static DependencyProperty<Boolean> isUserSensor = new DependencyProperty<Boolean>(false);
    /**
     * Per instance, and reaches views only through bindHasVRStream.
     */
    public DependencyProperty<Boolean> mHasVrStream = new DependencyProperty<Boolean>(false);

    /**
     * Reapplies only double screen and asteroid; the sensor choice is never pushed to the player.
     */
    public ILivePropertyListener mLivePropertyListener = new ILivePropertyListener() {
        @Override
        public void onVideoStyleChanged(final int nvrStyle) {
            // The player callback is moved to the main thread before the strategy is touched.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onVideoStyleChanged vrStyle=%s", nvrStyle);
                    VRStyle vrStyle = new VRStyle(nvrStyle);
                    // Non-VR styles leave the strategy unchanged.
                    if (vrStyle.isVR()) {
                        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().setUseDoubleScreen(isUserDouble.get());
                        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().setUseAsteroid(isUserAsteroid.get());
                    }
                }
            });
        }
    };

    @Override
    public boolean getUserDouble() {
        return isUserDouble.get();
    }

    @Override
    public void setUserDouble(boolean bUserDouble) {
        // Stored first, so the listener reapplies this same value after a later VR style change.
        isUserDouble.set(bUserDouble);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().setUseDoubleScreen(bUserDouble);
    }

    @Override
    public boolean getUserAsteroid() {
        return isUserAsteroid.get();
    }

    @Override
    public void setUserAsteroid(boolean bUserAsteroid) {
        isUserAsteroid.set(bUserAsteroid);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().setUseAsteroid(bUserAsteroid);
    }

    @Override
    public boolean isUserSensor() {
        return isUserSensor.get();
    }

    @Override
    public void setUserSensor(boolean bIsUserSensor) {
        isUserSensor.set(bIsUserSensor);
    }

    @Override
    public <V> void bindHasVRStream(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, mHasVrStream, viewBinder);
    }

    @Override
    public <V> void unBindHasVRStream(V v) {
        BindingHelper.unbinding(v, mHasVrStream);
    }

    @Override
    public void setHasVRStream(boolean hasVRStream) {
        mHasVrStream.set(hasVRStream);
    }

    @Override
    public void onStart() {
        // Style changes reported before onStart are not seen, since the listener is registered
        // only here.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().registerPropertyListener(mLivePropertyListener);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void updateVideoStyle(ILiveInfo oldLiveInfo, ILiveInfo newLiveInfo) {
        // A null info on either side, or a new info without a notice, ends the method with no
        // event.
        if (null == oldLiveInfo || null == newLiveInfo) {
            KLog.info(TAG, "updateVideoStyle return");
            return;
        }
        if (null == newLiveInfo.getTNotice()) {
            if(ArkValue.debuggable()) KLog.debug(TAG, "updateVideoStyle return cause by newInfo getTNotic is null");
            return;
        }
        boolean isOldLiving = oldLiveInfo.isLiving();
        boolean isNewLiving = newLiveInfo.isLiving();
        // Events are sent only when the channel was living both before and after; any other
        // transition is just logged.
        if (isOldLiving && isNewLiving) {
            final long liveCompatibleFlag = newLiveInfo.getTNotice().lLiveCompatibleFlag;
            // A style change, compared with equals, posts VideoStyleChangedEvent with the new
            // notice's compatible flag 800 ms later on the main thread.
            if (!oldLiveInfo.getVideoStyle().equals(newLiveInfo.getVideoStyle())) {
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ArkUtils.send(new VideoStyleChangedEvent(liveCompatibleFlag));
                    }
                }, 800);
            }
            // Double screen and asteroid events are sent again on every living to living update
            // while the choice is on, even if the style did not change; an off choice sends
            // nothing.
            if (isUserDouble.get()) {
                ArkUtils.send(new LiveChannelEvent.VideoDoubleScreenChange(isUserDouble.get()));
            }

            if (isUserAsteroid.get()){
                ArkUtils.send(new LiveChannelEvent.VideoAsteroidStatus(isUserAsteroid.get()));
            }
        } else {
            KLog.info(TAG, "updateVideoStyle, isOldLiving:%b, isNewLiving:%b", isOldLiving, isNewLiving);
        }
    }
}
