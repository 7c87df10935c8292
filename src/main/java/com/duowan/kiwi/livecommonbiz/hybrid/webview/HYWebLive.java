/*
 * Serves live-room state to web pages through a JS bridge module named "HYLive". Request methods
 * read the live info, meeting and player services on each call and reply through JsCallbackUtils,
 * mostly wrapped with status "ok". The orientation handler pushes events to the page instead of
 * answering a request. register subscribes this object on the ArkUtils bus alongside the base
 * registration, so orientation events arrive only between register and unregister.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.webview;

import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.livestatistic.ILivePageListener;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.CurrentChannelInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.SensorChangeEvent;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * Javascript interface
 * HYWeb live的javascript接口
 */
public class HYWebLive extends BaseJsEmitterModule {

    public static final String KEY_ANCHOR_UID = "anchoruid";
    public static final String KEY_CHANNEL_ID = "channelid";
    public static final String KEY_SUB_CHANNEL_ID = "subchannelid";
    public static final String KEY_PRESENTER_NAME = "presentername";
    public static final String KEY_EVENT_TYPE = "eventType";
    public static final String KEY_IS_MUTE = "isMute";

    public static final String EVENT_APP_ORIENTATION_CHANGE = "APP_ORIENTATION_CHANGE";
    public static final String EVENT_ID_K_KW_JS_SDK_EVENT_ID_APP = "kKWJSSdkEventIdApp";

    /**
     * onAppOrientationChanged emits under this single id, and the eventType entry in its payload
     * tells event kinds apart.
     */
    @Override
    public List<String> getCompatiableEventIds() {
        return Arrays.asList(EVENT_ID_K_KW_JS_SDK_EVENT_ID_APP);
    }

    @Override
    public void register() {
        super.register();
        // Registering on ArkUtils is what delivers SensorChangeEvent to onAppOrientationChanged.
        // Without it, orientation events never reach the page.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        // Paired with register so the bus stops calling this module once the base module
        // unregisters.
        ArkUtils.unregister(this);
    }

    @Override
    public String getName() {
        return "HYLive";
    }

    @JsApi(compatible = true)
    public void getChannelIds(Object params, JsCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Each field is read from the live info afresh. isInChannel is true when the presenter uid
        // is nonzero. inLiveRoom is true only when the top context implements ILivePageListener.
        MapUtils.put(map, "asid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid());
        MapUtils.put(map, "sid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
        MapUtils.put(map, "subsid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
        MapUtils.put(map, "isInChannel", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != 0);
        MapUtils.put(map, "inLiveRoom", BaseApp.gStack.getTopContext() instanceof ILivePageListener);
        JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok"));
    }

    @JsApi(compatible = true)
    public void getJumpChannelInfo(Object params, JsCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Returns the same live info as getChannelIds, but under the lower-case key constants
        // declared above.
        MapUtils.put(map, KEY_CHANNEL_ID, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
        MapUtils.put(map, KEY_SUB_CHANNEL_ID, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
        MapUtils.put(map, KEY_ANCHOR_UID, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        MapUtils.put(map, KEY_PRESENTER_NAME, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());
        JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok"));
    }

    @JsApi(compatible = true)
    public void currentChannelInfo(Object params, JsCallback callback) {
        JsCallbackUtils.succeed(callback, WrapUtils.wrap(CurrentChannelInfo.getCurrentChannelInfo().toHashMap(), "ok"));
    }

    @Subscribe
    public void onAppOrientationChanged(SensorChangeEvent event) {
        Map<String, Object> map = new HashMap<>();
        MapUtils.put(map, KEY_EVENT_TYPE, EVENT_APP_ORIENTATION_CHANGE);
        // Any nonzero sensor value is sent as orientation "1" and zero as "0", both as strings;
        // for example, a value of 2 still sends "1".
        if (event.value.intValue() != 0) {
            MapUtils.put(map, "orientation", Integer.toString(1));
        } else {
            MapUtils.put(map, "orientation", Integer.toString(0));
        }
        onChanged(EVENT_ID_K_KW_JS_SDK_EVENT_ID_APP, map);
    }

    /**
     * 设置播放器静音状态
     */
    @JsApi(compatible = true)
    public void setAudioMute(Object object, JsCallback jsCallback) {
        // A non-map argument is ignored and the callback is never called. isMute defaults to false
        // when the key is absent, so an empty map unmutes the player. The request map is echoed
        // back with "ok".
        if (object instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) object;
            boolean isMute = (Boolean) MapUtils.get(map, KEY_IS_MUTE, Boolean.FALSE);
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().setMute(isMute);
            JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(map, "ok"));
        }
    }

    @JsApi(compatible = true)
    public void getJoinMicUserList(Object object, JsCallback jsCallback) {
        // Seated users come first, skipping seats whose lUid is not positive, and then every
        // queued applicant is appended in list order. For example, seats with uids 5, 0 and 7 plus
        // one applicant yield three entries.
        ArrayList<JsMeetingSeat> list = new ArrayList<>(10);
        List<MeetingSeat> meetingSeatList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
        for (MeetingSeat meetingSeat : meetingSeatList) {
            if (meetingSeat.lUid > 0) {
                ListUtils.add(list, new JsMeetingSeat(meetingSeat));
            }
        }
        List<ApplyUser> applyuserList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicQueueList();
        for (ApplyUser applyUser : applyuserList) {
            ListUtils.add(list, new JsMeetingSeat(applyUser));
        }
        JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(Collections.singletonMap("data", list), "ok"));
    }

    @JsApi
    public void isFullScreen(Object object, JsCallback jsCallback) {
        // Unlike the other methods here, the map is returned without the WrapUtils status
        // envelope.
        HashMap<String, Object> map = new HashMap<>(1);
        MapUtils.put(map, "isFullScreen", OrientationUtil.isFullScreen());
        JsCallbackUtils.succeed(jsCallback, map);
    }
}
