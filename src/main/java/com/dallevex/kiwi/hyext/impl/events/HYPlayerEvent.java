/*
 * Forwards video-player events to React Native, filtered by the event names the JS side has asked
 * for. The two bus events for video grow end and reduce start go through dispatchDirectEvent and
 * skip the filter. VOD state callbacks go through the overridden dispatchEvent, which drops any
 * name not in mStateList. Add and remove observer bus events, matched to this instance by the
 * React context hash, keep mStateList up to date. They register one VOD listener when the list
 * gains its first entry and unregister it when the list empties, while unregister or remove-all
 * clears everything.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.biz.ob.api.ObBizEvent;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class HYPlayerEvent extends BaseReactEvent {

    public static final String TAG = "HYPlayerEvent";
    public static final String EVENT_NAME_videoFrameGrowEnd = "videoFrameGrowEnd";
    public static final String EVENT_NAME_videoFrameReduceStart = "videoFrameReduceStart";
    /**
     * One VOD status listener shared by every subscribed state name. unregister and
     * removeAllStateObserver set it back to null, but removePlayerStateObserver only unregisters
     * it and leaves the reference set.
     */
    public IVodPlayStatusListener mListener;

    /**
     * 保存要接受的事件
     */
    public final List<String> mStateList = new ArrayList<>();

    public HYPlayerEvent(ReactApplicationContext reactContext) {
        super(reactContext);
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "HYPlayerEvent, %s", this);
        }
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
        // The list is cleared before the listener is detached, so a state callback still arriving
        // is dropped by dispatchEvent.
        ListUtils.clear(mStateList);
        // Only a listener that exists is unregistered; nulling it lets a later
        // addPlayerStateObserver build a fresh one.
        if(mListener != null) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().unregisterPlayerStateListener(mListener);
            mListener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onVideoGrowEnd(ObBizEvent.OnVideoGrow event) {
        // Goes through dispatchDirectEvent so this event reaches JS even when mStateList is empty,
        // which the overridden dispatchEvent would block.
        dispatchDirectEvent(EVENT_NAME_videoFrameGrowEnd, Arguments.createMap());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onVideoReduceStart(ObBizEvent.OnVideoReduce event) {
        dispatchDirectEvent(EVENT_NAME_videoFrameReduceStart, Arguments.createMap());
    }

    /**
     * Maps each VOD callback to its PlayerState name and sends it through the filtering
     * dispatchEvent, so onTimeUpdate, for example, reaches JS only if "timeupdate" is in
     * mStateList.
     */
    private IVodPlayStatusListener createListener() {
        return new IVodPlayStatusListener() {
            @Override
            public void onPlaying() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPlaying");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.PLAYING.getState(), Arguments.createMap());
            }

            @Override
            public void onPause() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPause");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.PAUSE.getState(), Arguments.createMap());
            }

            @Override
            public void onEnded() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onEnded");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.ENDED.getState(), Arguments.createMap());
            }

            @Override
            public void onTimeUpdate() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onTimeUpdate");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.TIME_UPDATE.getState(), Arguments.createMap());
            }

            @Override
            public void onLoading() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onWaiting");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.LOADING.getState(), Arguments.createMap());
            }

            @Override
            public void onWaiting() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onWaiting");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.WAITING.getState(), Arguments.createMap());
            }

            @Override
            public void onLoadedMetadata() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onLoadedMetadata");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.LOADED_METADATA.getState(), Arguments.createMap());
            }

            @Override
            public void onCanPlay() {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "onCanPlay");
                }
                HYPlayerEvent.this.dispatchEvent(PlayerState.CAN_PLAY.getState(), Arguments.createMap());
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void addPlayerStateObserver(KiwiExtEvent.AddPlayerStateObserver playerState) {
        // Requests carry the hash of the React context that issued them; comparing it with this
        // instance's context hash keeps other React instances' observers out of this list.
        if(playerState == null || playerState.mAddrId != getReactApplicationContext().hashCode()){
            return;
        }
        // Empty names and names already listed are ignored, so each name appears at most once and
        // a single remove takes it out.
        if(!FP.empty(playerState.mEventName) && !ListUtils.contains(mStateList, playerState.mEventName)) {
            // The listener is created and registered only when the list goes from empty to one
            // entry; later names just join the list, because the one listener covers all states.
            // For example, adding "playing" and then "pause" registers once and leaves the list as
            // [playing, pause].
            if (FP.empty(mStateList)) {
                mListener = createListener();
                ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().
                        registerPlayerStateListener(mListener);
                KLog.info(TAG, "[addPlayerStateObserver] add observers, this = %s", this);
            }
            ListUtils.add(mStateList, playerState.mEventName);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void removePlayerStateObserver(KiwiExtEvent.RemovePlayerStateObserver playerState) {
        if(playerState == null || playerState.mAddrId != getReactApplicationContext().hashCode()){
            return;
        }
        // Only names already in the list are removed.
        if(!FP.empty(playerState.mEventName) && ListUtils.contains(mStateList, playerState.mEventName)) {
            ListUtils.remove(mStateList, playerState.mEventName);
            // Unregisters once the last name is gone; because the list is then empty, the next add
            // creates and registers a new listener that replaces the old reference.
            if (FP.empty(mStateList) && mListener != null) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().
                        unregisterPlayerStateListener(mListener);
                KLog.info(TAG, "[removePlayerStateObserver] remove observers");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void removeAllStateObserver(KiwiExtEvent.RemoveAllPlayerStateObserver observer) {
        // Same context-hash check as the add and remove handlers.
        if(observer == null || observer.mAddrId != getReactApplicationContext().hashCode()){
            return;
        }
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "removeAllStateObserver");
        }
        // Unlike removePlayerStateObserver, this drops all names at once and also nulls the
        // listener.
        ListUtils.clear(mStateList);
        if(mListener != null) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().unregisterPlayerStateListener(mListener);
            mListener = null;
        }
    }
    /**
     * Calls the base class dispatchEvent directly, skipping the mStateList filter in the override
     * below.
     */
    private void dispatchDirectEvent(String eventName, Object params) {
        super.dispatchEvent(eventName, params);
    }

    @Override
    public void dispatchEvent(String eventName, Object data) {
        // Every state callback passes through here and unsubscribed names are dropped; any other
        // caller of dispatchEvent on this object is filtered the same way.
        if(!ListUtils.contains(mStateList, eventName)) {
            return;
        }
        super.dispatchEvent(eventName, data);
    }

    /**
     * Gives each player callback the lowercase event name JS subscribes with; getState returns the
     * string compared against mStateList.
     */
    public enum PlayerState {
        PAUSE("pause"),
        PLAYING("playing"),
        ENDED("ended"),
        TIME_UPDATE("timeupdate"),
        WAITING("waiting"),
        LOADING("loading"),
        LOADED_METADATA("loadedmetadata"),
        CAN_PLAY("canplay");
        public String mState;
        PlayerState(String state) {
            mState = state;
        }
        public String getState() {
            return mState;
        }
    }
}
