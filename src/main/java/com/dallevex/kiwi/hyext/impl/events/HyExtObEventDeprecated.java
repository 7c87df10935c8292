/*
 * Forwards live-stream notices to React Native for the event names the JS side opts into. A
 * MiniApp EventPayload whose eventType equals this context's hash adds a known ObExtEvents name to
 * mEventList. viewportChange also registers a live-player viewport listener, and videoStateChange
 * registers an alert-visibility listener. Begin and end live bus events are sent only when their
 * name is in the list. unregister clears the list, removes both listeners and leaves the bus.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.live.ILiveObParamListener;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.kiwi.hyext.impl.Event_MiniApp;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.VideoStateMapper;

public class HyExtObEventDeprecated extends BaseReactEvent {

    /**
     * Created on the first viewportChange subscription and reused after that;
     * unregisterObParamListener sets it back to null.
     */
    public ILiveObParamListener mLiveObParamListener;

    /**
     * 保存要接受的事件
     */
    public final List<String> mEventList = new ArrayList<>();

    public HyExtObEventDeprecated(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onBeginLiveNotify(LiveChannelEvent.OnLiveBegin event) {
        // These bus events arrive whether or not JS subscribed, so the list is checked before
        // dispatching.
        if(ListUtils.contains(mEventList, ObExtEvents.BEGIN_LIVE.getName())) {
            dispatchEvent(ObExtEvents.BEGIN_LIVE.getName(), Arguments.createMap());
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event) {
        if(ListUtils.contains(mEventList,  ObExtEvents.END_LIVE.getName())) {
            dispatchEvent(ObExtEvents.END_LIVE.getName(),  Arguments.createMap());
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void setFilterOption(Event_MiniApp.EventPayload eventPayload) {
        if(eventPayload == null) {
            return;
        }
        // eventType is compared with the React context's hash to tie the request to this instance.
        if(eventPayload.eventType != getReactApplicationContext().hashCode()){
            return;
        }
        // Names that match no ObExtEvents value are ignored, and names already listed are skipped,
        // so nothing is added or registered twice. For example, "viewportChange" adds the name and
        // registers the viewport listener, while "foo" changes nothing.
        if(!FP.empty(eventPayload.eventName) && !ListUtils.contains(mEventList, eventPayload.eventName)) {
            for(ObExtEvents event: ObExtEvents.values()) {
                if(event != null && event.getName().equals(eventPayload.eventName)) {
                    ListUtils.add(mEventList, eventPayload.eventName);
                    if (ObExtEvents.VIEWPORT_CHANGE.getName().equals(eventPayload.eventName)) {
                        registerObParamListener();
                    } else if (ObExtEvents.VIDEO_STATE_CHANGE.getName().equals(eventPayload.eventName)) {
                        registerVideoStateChangedListener();
                    }
                }
            }
        }
    }

    private void registerObParamListener() {
        // The listener object is reused if present; the registration below happens once per
        // subscription, because setFilterOption skips names already listed.
        if (mLiveObParamListener == null) {
            mLiveObParamListener = new ILiveObParamListener() {
                @Override
                public void onObParamListener(double x, double y, double scale) {
                    // Sends position and scale as doubles under the viewportChange name.
                    WritableMap map = Arguments.createMap();
                    map.putDouble("x", x);
                    map.putDouble("y", y);
                    map.putDouble("scale", scale);
                    dispatchEvent(ObExtEvents.VIEWPORT_CHANGE.getName(), map);
                }
            };
        }
        ServiceCenter2
                .getService(IHYPlayerComponent.class)
                .getLivePlayer()
                .registerObParamListener(mLiveObParamListener);
    }

    private void registerVideoStateChangedListener() {
        // Registers the shared mAlertVisibleListener field under key 0, the same key used when
        // removing it.
        ServiceCenter2
                .getService(ILiveStatusModule.class)
                .addOnAlertVisibleListener(0, mAlertVisibleListener);
    }

    /**
     * Chooses the reported state in priority order: a playing VOD gives 1007, otherwise a playing
     * live player gives 1000, otherwise the state mapped from the alert id. For example, an alert
     * shown while the live player is playing still reports 1000.
     */
    public ILiveStatusModule.OnAlertVisibleListener mAlertVisibleListener = new ILiveStatusModule.OnAlertVisibleListener() {
        @Override
        public void onAlertVisible(AlertId id) {
            ObVideoState state = VideoStateMapper.mapAlertState(id);
            WritableMap map = Arguments.createMap();
            //点播播放时发送通用的播放状态
            //视频正在播放时发送播放中状态
            map.putString("state", String.valueOf(
                    ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying() ? ObVideoState.VIDEO_STATUS_LIVE_CALLBACK.getState() :
                    ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().isPlaying() ?
                            ObVideoState.VIDEO_STATUS_PLAYING.getState() : state.getState()));
            dispatchEvent(ObExtEvents.VIDEO_STATE_CHANGE.getName(), map);
        }

        @Override
        public void onAlertHidden() {
            VideoStateMapper.mapAlertState(null);
            // With no alert shown and nothing playing, the fallback state is VIDEO_STATUS_FAILED,
            // which is 1002.
            WritableMap map = Arguments.createMap();
            //点播播放时发送通用的播放状态
            //视频正在播放时发送播放中状态
            map.putString("state", String.valueOf(
                    ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying() ? ObVideoState.VIDEO_STATUS_LIVE_CALLBACK.getState() :
                    ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().isPlaying() ?
                            ObVideoState.VIDEO_STATUS_PLAYING.getState() : ObVideoState.VIDEO_STATUS_FAILED.getState()));
            dispatchEvent(ObExtEvents.VIDEO_STATE_CHANGE.getName(), map);
        }
    };

    @Override
    public void unregister() {
        // The list is cleared before the listeners are removed, so begin and end live events that
        // arrive in the meantime are not forwarded.
        ListUtils.clear(mEventList);
        unregisterObParamListener();
        unregisterVideoStateChangedListener();
        ArkUtils.unregister(this);
    }

    private void unregisterObParamListener() {
        if(mLiveObParamListener != null) {
            ServiceCenter2
                    .getService(IHYPlayerComponent.class)
                    .getLivePlayer()
                    .unregisterObParamListener(mLiveObParamListener);
            mLiveObParamListener = null;
        }
    }

    private void unregisterVideoStateChangedListener() {
        // Called even when videoStateChange was never subscribed.
        ServiceCenter2
                .getService(ILiveStatusModule.class)
                .removeOnAlertVisibleListener(0, mAlertVisibleListener);
    }

    /**
     * The only names setFilterOption accepts; getName returns the string JS uses.
     */
    public enum ObExtEvents{
        BEGIN_LIVE("beginLive"),
        END_LIVE("endLive"),
        VIEWPORT_CHANGE("viewportChange"),
        VIDEO_STATE_CHANGE("videoStateChange");
        public String mName;
        ObExtEvents(String name) {
            this.mName = name;
        }
        public String getName() {
            return mName;
        }
    }

    /**
     * Integer codes sent to JS as strings in the "state" field.
     */
    public enum ObVideoState{
        VIDEO_STATUS_PLAYING(1000), //视频正在播放
        VIDEO_STATUS_CLOSED(1001), //视频已经停止
        VIDEO_STATUS_FAILED(1002), //视频正常停止
        VIDEO_STATUS_LINE_NO_VIDEO(1003), //视频暂无信号
        VIDEO_STATUS_LIVE_CALLBACK(1007); //点播回调状态
        public int mState;
        ObVideoState(int state) {
            this.mState = state;
        }
        public int getState() {
            return mState;
        }
    }
}
