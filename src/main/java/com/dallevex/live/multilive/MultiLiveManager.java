/*
 * Runs a multi-device live session on the main device. It parses push messages from secondary
 * devices and caster clients, keeps the shared list in MultiLiveDeviceManager up to date, and
 * switches the outgoing picture between local capture and a secondary device's stream. onCastPush
 * decodes each push and re-posts it to mainHandler, where it registers casters, adds devices on
 * link success, drops them on link break or failure, and stamps heartbeats. switchDevice sends a
 * change notice and then waits for the secondary's push-success notice, which calls startLink to
 * create a decode player. The first decoded frame then applies the link draw mode, stream name and
 * encode parameters, and a 10-second switchCheckTask reverts to mainItem if that frame never
 * arrives. Two tasks that re-post themselves on mainHandler send heartbeats and evict devices that
 * have been silent for more than 60 seconds.
 */
package com.dallevex.live.multilive;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ClientP2PMessage;
import com.duowan.HUYA.ClientP2PMessageNotice;
import com.duowan.HUYA.DeviceCasterActionNotice;
import com.duowan.HUYA.DeviceChangeNotice;
import com.duowan.HUYA.DeviceGetDataNotice;
import com.duowan.HUYA.DeviceHeartbeatNotice;
import com.duowan.HUYA.DeviceLinkBreakNotice;
import com.duowan.HUYA.DeviceLinkFailNotice;
import com.duowan.HUYA.DeviceLinkSuccessNotice;
import com.duowan.HUYA.DevicePushSuccessNotice;
import com.duowan.HUYA.DeviceRegisterCasterNotice;
import com.duowan.HUYA.DeviceStreamChangeNotice;
import com.duowan.HUYA.EncodeParam;
import com.duowan.HUYA.HuyaClientInteractiveMsg;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.live.multilive.data.CasterLiveItem;
import com.dallevex.live.multilive.data.MultiLiveItem;
import com.dallevex.live.multilive.even.MultiLiveEvent;
import com.dallevex.live.multilive.wup.MultiLiveWup;
import com.dallevex.live.ui.TopSnackBar;
import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.client.base.BaseClient;
import com.dallevex.mint.common.draw.link.DrawType;
import com.dallevex.mint.common.huyasdk.player.IHYDecodeData;
import com.dallevex.mint.common.huyasdk.player.apm.PlayerStatisticsListener;
import com.dallevex.sdk.api.HYConstant;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.BaseFilter3;
import app.core.CrashSafeListUtil;
import app.core.DrawData;
import app.core.HyDecodePlayerManager;
import core.JceUtil;
import app.core.LinkHardDraw;
import app.core.LinkSoftDraw;
import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.ModeChecks;
import core.MultiLinkState;
import core.MultiLiveDeviceManager;
import core.PlayerSettings;
import core.PlayerStatsReporter;
import app.core.SeiBean2;
import app.core.StatReporter2;
import app.core.StreamNames;

public class MultiLiveManager implements IHYDecodeData, PlayerStatisticsListener, IPushWatcher {
    private static final String TAG = "MultiLiveManager";
    /**
     * Supplies the audio pipeline and video stream that decoded link data is pushed into and that
     * draw data is applied to.
     */
    public final BaseClient client;
    /**
     * May be null; every use in this class checks it first.
     */
    public Callback callback;
    /**
     * Push handling, the heartbeat loops, the switch timeout and endLiveSession's work all run on
     * this main-looper handler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read, not assigned, in this class. When false, new link requests are refused and break,
     * fail, heartbeat and caster-action pushes are ignored.
     */
    public boolean inLive = false;
    /**
     * Entry for this device. sendStreamChange, linkBreak, sendHeartbeat and processGetData read
     * its uid and guid directly, so it must be set before pushes arrive.
     */
    public MultiLiveItem mainItem;
    /**
     * Item whose picture is currently output, compared by identity. It equals mainItem when local
     * capture is shown.
     */
    public MultiLiveItem currentItem;
    /**
     * Last stream name pushed to casters; sendStreamChange compares against it to skip unforced
     * repeats.
     */
    public String streamName;
    /**
     * Set whenever the current item changes, by comparing the old and new encodeParam with equals.
     * notifyEncodeParam consumes it and clears it.
     */
    public boolean encodeChanged;
    /**
     * Picks LinkHardDraw or LinkSoftDraw in applyDrawMode, and hardware or software decoding in
     * startLink.
     */
    public boolean useDefaultDraw = true;
    @NonNull
    public final MultiLinkState linkState = new MultiLinkState();
    /**
     * Set by startLink and cleared by whichever video callback sees the first frame. It is
     * volatile so that write and the callbacks agree on its value.
     */
    public volatile boolean pendingFirstFrame;
    /**
     * At most one player exists at a time. createDecodePlayer sets it and releaseDecodePlayer
     * nulls it.
     */
    public HyDecodePlayerManager decodePlayer;
    /**
     * Fetched once from the video stream for hardware decoding and then reused, including as the
     * argument to destroy.
     */
    public Handler playerHandler;
    /**
     * Direct buffer reused across onAudioData calls and reallocated only when a chunk is larger
     * than its capacity.
     */
    public ByteBuffer audioBuffer = null;

    /**
     * Heartbeat loop: sendHeartbeat re-posts this task every 10 seconds, so the loop ends when the
     * guard returns or sendHeartbeat finds no target guids.
     */
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Stops when live with no secondary device, or when mainItem is null. Since nothing
            // re-posts the task on this path, the loop ends here.
            if (inLive && MultiLiveDeviceManager.getInstance().hasNoSecondaryDevice() || mainItem == null) {
                return;
            }
            sendHeartbeat();
        }
    };

    /**
     * Liveness check that re-posts itself every 10 seconds while its guard passes. It evicts
     * secondaries whose last heartbeat is too old and tells them about it in one link-break
     * notice.
     */
    public Runnable heartbeatCheckTask = new Runnable() {
        @Override
        public void run() {
            if (inLive && MultiLiveDeviceManager.getInstance().hasNoSecondaryDevice() || mainItem == null) {
                return;
            }
            ArrayList<String> unBindGuids = null;
            // Removing through this iterator drops the stale item from the device list, so the
            // later linkBreak call does not need to remove it by guid.
            for (Iterator<MultiLiveItem> iterator = CrashSafeListUtil.iterator(MultiLiveDeviceManager.getInstance().getMultiLiveItems()); iterator.hasNext(); ) {
                MultiLiveItem item = iterator.next();
                // The main entry is in the same list but never receives heartbeats, so it is
                // skipped.
                if (item == mainItem) {
                    continue;
                }
                // A zero time means no heartbeat was ever stamped, and the item is left alone.
                // processLinkSuccess stamps the current time when adding an item, so new devices
                // start their 60-second window at once.
                if (item.lastHeartbeatTime != 0) {
                    // 超过60秒没有收到心跳，视为设备断开
                    if (System.currentTimeMillis() - item.lastHeartbeatTime > 60 * 1000) {
                        iterator.remove();
                        if (unBindGuids == null) {
                            unBindGuids = new ArrayList<>();
                        }
                        CrashSafeListUtil.add(unBindGuids, item.guid);
                        if (item == currentItem) {
                            // encodeChanged must be computed before resetToMainItem, because that
                            // method calls notifyEncodeParam, which only sends the main item's
                            // parameters when the flag is set.
                            encodeChanged = !currentItem.encodeParam.equals(mainItem.encodeParam);
                            resetToMainItem();
                        }
                        ArkUtils.send(new MultiLiveEvent.DeviceLinkEvent(false, 0));
                        String msg = String.format(Locale.US, ArkValue.gContext.getString(2131822834), item.deviceName);
                        ArkUtils.send(new MultiLiveEvent.SnackBarEvent(msg, TopSnackBar.SnackBarType.TYPE_WARNING));
                        L.error(TAG, "心跳检测失败" + item.guid);
                    }
                }
            }
            if (unBindGuids != null && unBindGuids.size() > 0) {
                // Passing mainItem.guid as the guid makes linkBreak skip its removeByGuid step.
                // The stale items were already removed above, and every evicted guid is notified
                // in one message.
                linkBreak(mainItem.uid, mainItem.guid, unBindGuids);
            }
            mainHandler.postDelayed(heartbeatCheckTask, 10 * 1000);
        }
    };

    /**
     * Switch timeout posted by switchDevice. It runs only if no first frame called endLiveSession,
     * and no break or fail notice cancelled it, within 10 seconds. It records the failure and
     * falls back to local capture.
     */
    public Runnable switchCheckTask = new Runnable() {
        @Override
        public void run() {
            linkState.onSwitchResult(false);
            // If a secondary is still current, that device is sent a change notice naming the main
            // device, so it learns it is no longer shown.
            if (currentItem != mainItem) {
                String msg = String.format(Locale.US, ArkValue.gContext.getString(2131822836), currentItem.deviceName);
                // Computed before resetToMainItem so the main device's encode parameters are
                // delivered if they differ from the secondary's.
                encodeChanged = !currentItem.encodeParam.equals(mainItem.encodeParam);
                ArkUtils.send(new MultiLiveEvent.SnackBarEvent(msg, TopSnackBar.SnackBarType.TYPE_WARNING));
                ArrayList<String> guids = new ArrayList<>();
                CrashSafeListUtil.add(guids, currentItem.guid);
                deviceChange(mainItem.uid, mainItem.guid, guids);
            }
            resetToMainItem();
            ArkUtils.send(new MultiLiveEvent.DeviceLinkEvent(false, 0));
            ArkUtils.send(new MultiLiveEvent.StreamDialogEvent(false));
        }
    };

    public MultiLiveManager(@NonNull BaseClient client) {
        this.client = client;
    }

    /**
     * The network callback only logs; decoding and every state change happen in a runnable on
     * mainHandler. Any exception thrown while parsing or handling one push is caught and printed,
     * so one bad message cannot escape the handler.
     */
    @Override
    public void onCastPush(final int msgType, final byte[] data) {
        L.info(TAG, "onCastPush msgType= " + msgType);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pushes with this msgType carry a peer-to-peer wrapper whose inner iUri
                    // selects a caster register or caster-action notice. Every other msgType is
                    // parsed as an interactive message whose iUri selects a device notice.
                    if (msgType == 1130101) {
                        ClientP2PMessageNotice notice = new ClientP2PMessageNotice();
                        JceInputStream input = new JceInputStream(data);
                        notice.readFrom(input);
                        ClientP2PMessage message = notice.tMsg;
                        int type = message.iUri;
                        byte[] msg = message.vData;
                        // The sender's connection id is stored as the caster's id by
                        // registerCaster.
                        String fromId = notice.sFromConnectId;
                        L.info(TAG, "noticeType = " + type + ", mIsInLive = " + inLive);
                        switch (type) {
                            case 2020009:
                                DeviceRegisterCasterNotice registerNotice = new DeviceRegisterCasterNotice();
                                JceInputStream registerInput = new JceInputStream(msg);
                                registerNotice.readFrom(registerInput);
                                registerCaster(registerNotice, fromId);
                                break;
                            case 2020011:
                                // This return ends only the posted runnable, so caster actions are
                                // dropped while not live.
                                if (!inLive) {
                                    return;
                                }
                                DeviceCasterActionNotice casterActionNotice = new DeviceCasterActionNotice();
                                JceInputStream casterInput = new JceInputStream(msg);
                                casterActionNotice.readFrom(casterInput);
                                processCasterAction(casterActionNotice);
                                break;
                        }
                    } else {
                        HuyaClientInteractiveMsg interactiveNotice = new HuyaClientInteractiveMsg();
                        JceInputStream interactiveInput = new JceInputStream(data);
                        interactiveNotice.readFrom(interactiveInput);
                        int type = interactiveNotice.iUri;
                        byte[] msg = interactiveNotice.vMsg;
                        switch (type) {
                            case 2020001:
                                DeviceGetDataNotice getDataNotice = new DeviceGetDataNotice();
                                JceInputStream getInput = new JceInputStream(msg);
                                getDataNotice.readFrom(getInput);
                                // Type 0 is a device asking for data. processGetData answers with
                                // a notice of type 1, so replies of type 1 that arrive here are
                                // only logged.
                                if (getDataNotice.iType == 0) {
                                    processGetData(getDataNotice);
                                }
                                L.info(TAG, "DeviceGetDataNotice uid = " + getDataNotice.lUid + ", guid = " + getDataNotice.sGuid + ", type = " + getDataNotice.iType);
                                break;
                            case 2020002:
                                DeviceLinkSuccessNotice linkSuccessNotice = new DeviceLinkSuccessNotice();
                                JceInputStream link = new JceInputStream(msg);
                                linkSuccessNotice.readFrom(link);
                                processLinkSuccess(linkSuccessNotice);
                                L.info(TAG, "LinkSuccessNotice uid = " + linkSuccessNotice.lUid + ", guid = " + linkSuccessNotice.sGuid);
                                break;
                            case 2020007:
                                DevicePushSuccessNotice pushSuccessNotice = new DevicePushSuccessNotice();
                                JceInputStream push = new JceInputStream(msg);
                                pushSuccessNotice.readFrom(push);
                                processPushSuccess(pushSuccessNotice);
                                L.info(TAG, "PushSuccessNotice uid = " + pushSuccessNotice.lUid + ", guid = " + pushSuccessNotice.sGuid);
                                break;
                            case 2020004:
                                if (!inLive) {
                                    return;
                                }
                                DeviceLinkBreakNotice linkBreakNotice = new DeviceLinkBreakNotice();
                                JceInputStream breakInput = new JceInputStream(msg);
                                linkBreakNotice.readFrom(breakInput);
                                processLinkBreak(linkBreakNotice);
                                L.info(TAG, "LinkBreakNotice uid = " + linkBreakNotice.lUid + ", guid = " + linkBreakNotice.sGuid + ", from = " + linkBreakNotice.iSendToMain);
                                break;
                            case 2020003:
                                if (!inLive) {
                                    return;
                                }
                                DeviceLinkFailNotice linkFailNotice = new DeviceLinkFailNotice();
                                JceInputStream failInput = new JceInputStream(msg);
                                linkFailNotice.readFrom(failInput);
                                processLinkFail(linkFailNotice);
                                L.info(TAG, "LinkFailNotice uid = " + linkFailNotice.lUid + ", guid = " + linkFailNotice.sGuid + ", msg = " + linkFailNotice.sErrorMessage);
                                break;
                            case 2020008:
                                if (!inLive) {
                                    return;
                                }
                                DeviceHeartbeatNotice devicesHeartbeatNotice = new DeviceHeartbeatNotice();
                                JceInputStream heartbeatInput = new JceInputStream(msg);
                                devicesHeartbeatNotice.readFrom(heartbeatInput);
                                processHeartbeat(devicesHeartbeatNotice.sGuid);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends to each listed guid a change notice whose uid and guid name the device that is now
     * current. Callers pass the new device's ids, or the main device's ids when reverting.
     */
    private void deviceChange(long uid, String guid, ArrayList<String> guids) {
        DeviceChangeNotice changeNotice = new DeviceChangeNotice();
        changeNotice.lUid = uid;
        changeNotice.sGuid = guid;
        MultiLiveWup.noticeToDeviceByGuid(2020006, JceUtil.JceToByte(changeNotice), guids, "切换设备通知失败");
    }

    /**
     * Unless forced, a name equal to the last one sent is skipped. Example: last "a"; ("a", false)
     * returns at once, while ("a", true) sends again. The field is updated before the empty check,
     * so an empty name still replaces the remembered one.
     */
    public void sendStreamChange(String stream, boolean forced) {
        if (!forced && streamName != null && streamName.equals(stream)) {
            return;
        }
        streamName = stream;
        if (TextUtils.isEmpty(stream)) {
            L.warn(TAG, "sendStreamChange streamName is null");
            return;
        }
        // Targets every registered caster. With none registered, nothing is sent, but the name is
        // still remembered for the next registration.
        ArrayList<String> guids = MultiLiveDeviceManager.getInstance().getALLCasterId();
        if (guids == null || guids.size() == 0) {
            L.warn(TAG, "sendStreamChange not find caster");
            return;
        }
        L.info(TAG, "sendStreamChange streamName = " + stream + ", uid = " + mainItem.uid);
        DeviceStreamChangeNotice streamChangeNotice = new DeviceStreamChangeNotice();
        streamChangeNotice.lUid = mainItem.uid;
        streamChangeNotice.sGuid = mainItem.guid;
        streamChangeNotice.sStreamName = stream;
        MultiLiveWup.noticeToDevice("pc_exe_director", 2020010, JceUtil.JceToByte(streamChangeNotice), guids, "流变化通知导播台失败");
    }

    /**
     * Always reverts to the main item first. For a guid other than the main one, the device is
     * removed by guid, and if removeByGuid returns -1 no notice is sent.
     */
    private void linkBreak(long uid, final String guid, ArrayList<String> guids) {
        encodeChanged = !currentItem.encodeParam.equals(mainItem.encodeParam);
        resetToMainItem();
        if (!mainItem.guid.equals(guid) && MultiLiveDeviceManager.getInstance().removeByGuid(guid) == -1) {
            return;
        }
        DeviceLinkBreakNotice linkBreakNotice = new DeviceLinkBreakNotice();
        linkBreakNotice.lUid = mainItem.uid;
        linkBreakNotice.sGuid = mainItem.guid;
        // Notices sent from this device carry 0. processLinkBreak and processLinkFail act only on
        // notices carrying 1.
        linkBreakNotice.iSendToMain = 0;
        MultiLiveWup.noticeToDeviceByGuid(2020004, JceUtil.JceToByte(linkBreakNotice), guids, "断开设备推送副设备失败");
    }

    /**
     * Records or refreshes a caster keyed by guid, then sends it the current stream name unless
     * the device manager says a stream switch must be waited for.
     */
    public final void registerCaster(DeviceRegisterCasterNotice notice, String connectId) {
        // The marker event fires at most once while isMarkerShown stays false, and is suppressed
        // in the special stream modes that ModeChecks reports.
        if (!MultiLiveDeviceManager.getInstance().isMarkerShown()) {
            if (!ModeChecks.isSpecialMode(LiveConfigManager.getInstance().getStreamType())) {
                ArkUtils.send(new MultiLiveEvent.MarkerEvent());
                MultiLiveDeviceManager.getInstance().setMarkerShown(true);
            }
        }
        CasterLiveItem item = MultiLiveDeviceManager.getInstance().getCasterLiveItem(notice.sGuid);
        if (item == null) {
            item = new CasterLiveItem();
            item.guid = notice.sGuid;
            MultiLiveDeviceManager.getInstance().addCasterLiveItem(item);
        }
        // A repeat registration with the same guid reuses the entry and overwrites its connection
        // id, uid, ua and stream name.
        item.id = connectId;
        item.uid = notice.lUid;
        item.ua = notice.sUa;
        item.streamName = streamName;
        L.info(TAG, "onRegisterCaster guid=%s,uid=%s,ua=%s", notice.sGuid, item.uid, notice.sUa);
        if (MultiLiveDeviceManager.getInstance().needWaitSwitchStream()) {
            L.warn(TAG, "onRegisterCaster needWaitSwitchStream");
            return;
        }
        // Forced, because a caster that has just registered must get the name even when it equals
        // the one sent earlier.
        sendStreamChange(streamName, true);
    }

    /**
     * Only action type 1001 from a known caster does anything: it reaches
     * callback.onCasterFeedback. Other types are ignored.
     */
    public final void processCasterAction(DeviceCasterActionNotice notice) {
        CasterLiveItem item = MultiLiveDeviceManager.getInstance().getCasterLiveItem(notice.sGuid);
        if (item == null) {
            L.warn(TAG, "onCasterAction not find caster");
            return;
        }
        switch (notice.iActionType) {
            case 1001:
                if (callback != null) {
                    callback.onCasterFeedback();
                }
                L.info(TAG, "onCasterAction--kFeedbackAction guid = " + notice.sGuid + ", ua = " + item.ua);
                break;
        }

    }

    /**
     * Answers a secondary's data request. When not live or when the device list is full, it sends
     * a link-failure notice with a resource string. Otherwise it replies only to the requester
     * with the main device's uid, guid, stream name and screen type, marked as type 1.
     */
    public final void processGetData(final DeviceGetDataNotice notice) {
        L.info(TAG, "onResponseDataToDevice " + notice.sGuid);
        if (!inLive) {
            L.info(TAG, "onResponseDataToDevice fail not in live " + notice.sGuid);
            String msg = ArkValue.gContext.getString(2131822835);
            sendLinkFailure(notice.lUid, notice.sGuid, msg);
            return;
        }
        if (MultiLiveDeviceManager.getInstance().isDeviceFull()) {
            L.info(TAG, "onResponseDataToDevice device is full " + notice.sGuid);
            String msg = ArkValue.gContext.getString(2131822832);
            sendLinkFailure(notice.lUid, notice.sGuid, msg);
            return;
        }
        ArrayList<String> guids = new ArrayList<>();
        CrashSafeListUtil.add(guids, notice.sGuid);
        DeviceGetDataNotice getGetDataNotice = new DeviceGetDataNotice();
        getGetDataNotice.iType = 1;
        getGetDataNotice.lUid = mainItem.uid;
        getGetDataNotice.sGuid = mainItem.guid;
        getGetDataNotice.sStreamName = mainItem.streamName;
        getGetDataNotice.iScreenType = mainItem.screenType;
        byte[] vData = JceUtil.JceToByte(getGetDataNotice);
        L.info(TAG, "onResponseDataToDevice notice to Device " + notice.sGuid);
        MultiLiveWup.noticeToDeviceByGuid(2020001, vData, guids, "主设备数据回调失败");
    }

    /**
     * Unknown guids are ignored. The stamp written here is the value heartbeatCheckTask compares
     * with the 60-second limit.
     */
    public final void processHeartbeat(String guid) {
        MultiLiveItem item = MultiLiveDeviceManager.getInstance().getMultiLiveItem(guid);
        if (item != null) {
            item.lastHeartbeatTime = System.currentTimeMillis();
        }
    }

    /**
     * Adds a newly linked secondary after the same not-live and device-full checks as
     * processGetData. It announces the link, starts the heartbeat loops if this is the first
     * secondary, and reports a statistics event.
     */
    public final void processLinkSuccess(final DeviceLinkSuccessNotice notice) {
        if (!inLive) {
            String msg = ArkValue.gContext.getString(2131822835);
            sendLinkFailure(notice.lUid, notice.sGuid, msg);
            return;
        }
        if (MultiLiveDeviceManager.getInstance().isDeviceFull()) {
            String msg = ArkValue.gContext.getString(2131822832);
            sendLinkFailure(notice.lUid, notice.sGuid, msg);
            return;
        }
        MultiLiveItem item = new MultiLiveItem();
        item.uid = notice.lUid;
        item.guid = notice.sGuid;
        item.streamName = notice.sStreamName;
        item.encodeParam = notice.tEncodeParam;
        item.lastHeartbeatTime = System.currentTimeMillis();
        Map<String, String> regExtraData = notice.mpExtraData;
        if (regExtraData != null) {
            // A screenType of "0" maps to 0; any other non-null value maps to 1.
            if (MapUtils2.get(regExtraData, "screenType", "") != null) {
                item.screenType = "0".equals(MapUtils2.get(regExtraData, "screenType", "")) ? 0 : 1;
            }
            item.deviceName = MapUtils2.get(regExtraData, "deviceName", "");
            item.liveType = MapUtils2.get(regExtraData, "liveType", "");
        }
        // Read before the add, so the heartbeat loops start only when the first secondary joins.
        boolean isEmptyList = MultiLiveDeviceManager.getInstance().hasNoSecondaryDevice();
        MultiLiveDeviceManager.getInstance().addMultiLiveItem(item);
        ArkUtils.send(new MultiLiveEvent.DeviceLinkEvent(true, 0));
        String msg = String.format(Locale.US, ArkValue.gContext.getString(2131822838), item.deviceName);
        ArkUtils.send(new MultiLiveEvent.SnackBarEvent(msg, TopSnackBar.SnackBarType.TYPE_NORMAL));
        if (isEmptyList) {
            // Pending runs are removed before the direct runs so restarting does not leave two
            // copies of each loop posted. The direct runs send a heartbeat now and schedule the
            // next check.
            mainHandler.removeCallbacks(heartbeatTask);
            mainHandler.removeCallbacks(heartbeatCheckTask);
            heartbeatTask.run();
            heartbeatCheckTask.run();
        }
        try {
            String result = "";
            if (item.isIsLandScape()) {
                result = "H";
            } else {
                result = "V";
            }
            String type = "";
            if ("0".equals(item.liveType)) {
                type = "screen";
            } else {
                type = "camera";
            }

            JSONObject jsonObject = new JSONObject();
            // The list also holds the main entry, so one is subtracted. Example: main plus two
            // secondaries gives 3 - 1 = 2.
            jsonObject.put("amount", MultiLiveDeviceManager.getInstance().getMultiLiveItems().size() - 1);
            jsonObject.put("mode", type);
            jsonObject.put("rotate", result);
            jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
            StatReporter2.event("sys/status/sec-connect/multi-live", "系统/状态/副手机连接成功/多手机直播", "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A push-success notice matters only from the device that switchDevice made current. That
     * device is then pulled by startLink using its stored uid and stream name.
     */
    public final void processPushSuccess(final DevicePushSuccessNotice notice) {
        if (!inLive) {
            String msg = ArkValue.gContext.getString(2131822835);
            sendLinkFailure(notice.lUid, notice.sGuid, msg);
            return;
        }
        if (currentItem != null && currentItem.guid.equals(notice.sGuid)) {
            MultiLiveItem startItem = currentItem;
            startLink(startItem.uid, startItem.streamName);
        }
    }

    /**
     * Acts only on break notices sent by a secondary (iSendToMain 1) for a known guid. If that
     * device is shown, the timeout is cancelled, the dialog closed and output reverted before the
     * item is removed.
     */
    public final void processLinkBreak(final DeviceLinkBreakNotice notice) {
        if (notice.iSendToMain != 1) {
            return;
        }
        MultiLiveItem item = MultiLiveDeviceManager.getInstance().getMultiLiveItem(notice.sGuid);
        if (item == null) {
            return;
        }
        if (currentItem.guid.equals(notice.sGuid)) {
            mainHandler.removeCallbacks(switchCheckTask);
            ArkUtils.send(new MultiLiveEvent.StreamDialogEvent(false));
            encodeChanged = !currentItem.encodeParam.equals(mainItem.encodeParam);
            resetToMainItem();
        }
        // The removal position goes into the link event; the selection is then reset to
        // currentItem, which is the main item if the revert above ran.
        int pos = MultiLiveDeviceManager.getInstance().removeMultiLiveItem(item);
        MultiLiveDeviceManager.getInstance().setSelectedItem(currentItem);
        String msg = String.format(Locale.US, ArkValue.gContext.getString(2131822834), item.deviceName);
        ArkUtils.send(new MultiLiveEvent.SnackBarEvent(msg, TopSnackBar.SnackBarType.TYPE_WARNING));
        ArkUtils.send(new MultiLiveEvent.DeviceLinkEvent(false, pos));
    }

    /**
     * Unlike a break, a failure leaves the device list alone. It reverts only if the failing
     * device is current, and it always shows the sender's error message.
     */
    public final void processLinkFail(final DeviceLinkFailNotice notice) {
        if (notice.iSendToMain != 1) {
            return;
        }
        if (currentItem != null && currentItem.guid.equals(notice.sGuid)) {
            mainHandler.removeCallbacks(switchCheckTask);
            ArkUtils.send(new MultiLiveEvent.StreamDialogEvent(false));
            encodeChanged = !currentItem.encodeParam.equals(mainItem.encodeParam);
            resetToMainItem();
        }
        ArkUtils.send(new MultiLiveEvent.SnackBarEvent(notice.sErrorMessage, TopSnackBar.SnackBarType.TYPE_WARNING));
    }

    /**
     * Tells one secondary that its link was refused, with the given message.
     */
    public final void sendLinkFailure(long uid, final String guid, String errMsg) {
        ArrayList<String> guids = new ArrayList<>();
        CrashSafeListUtil.add(guids, guid);
        DeviceLinkFailNotice linkFailNotice = new DeviceLinkFailNotice();
        linkFailNotice.iSendToMain = 0;
        linkFailNotice.lUid = uid;
        linkFailNotice.sGuid = guid;
        linkFailNotice.sErrorMessage = errMsg;
        MultiLiveWup.noticeToDeviceByGuid(2020003, JceUtil.JceToByte(linkFailNotice), guids, "通知副设备连接失败");
    }

    /**
     * Sends a heartbeat to every other device and schedules the next one in 10 seconds. With no
     * other guids, it returns without re-posting, which ends the loop.
     */
    public final void sendHeartbeat() {
        ArrayList<String> guids = MultiLiveDeviceManager.getInstance().getAllOtherGuid();
        if (guids == null || guids.size() == 0) {
            return;
        }
        DeviceHeartbeatNotice heartbeatNotice = new DeviceHeartbeatNotice();
        heartbeatNotice.lUid = mainItem.uid;
        heartbeatNotice.sGuid = mainItem.guid;
        MultiLiveWup.noticeToDeviceByGuid(2020008, JceUtil.JceToByte(heartbeatNotice), guids, "心跳消息推送副设备失败");
        mainHandler.postDelayed(heartbeatTask, 10 * 1000);
    }

    /**
     * Called on the first decoded frame. It cancels the switch timeout at once, then posts the
     * draw, stream-name and encode updates for currentItem to the main thread and closes the
     * stream dialog.
     */
    public final void endLiveSession() {
        mainHandler.removeCallbacks(switchCheckTask);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                applyDrawMode(false);
                notifyStreamName(false);
                notifyEncodeParam();
                ArkUtils.send(new MultiLiveEvent.StreamDialogEvent(false));
            }
        });
    }

    /**
     * Forwards a selection from the device list to switchDevice.
     */
    @IASlot(executorID = 1)
    public void onSwitchDeviceEvent(MultiLiveEvent.ItemSelectedEvent event) {
        switchDevice(event.item);
    }

    /**
     * Returns output to local capture; it does nothing if the main item is already current.
     * Callers set encodeChanged beforehand, because notifyEncodeParam near the end reads it.
     */
    public final void resetToMainItem() {
        if (currentItem == mainItem) {
            return;
        }
        MultiLiveDeviceManager.getInstance().setSelectedPosition(0);
        currentItem = mainItem;

        // applyDrawMode(true) hands draw control back through callback.onDrawModeChanged.
        applyDrawMode(true);

        // The mixed stream name and the current-item change are reported only while live.
        if (inLive) {
            notifyStreamName(true);
            if (callback != null) {
                callback.onCurrentItemChanged();
            }
        }

        // Stops feeding the linked stream and releases the decode player, which also marks the
        // link as stopped in linkState.
        stopAnchorPlay();
        notifyEncodeParam();
        ArkUtils.send(new MultiLiveEvent.PlaceholderEvent());
    }

    public final void stopAnchorPlay() {
        L.info(TAG, "setAnchorLinkStarted->stopPlay");
        client.getAudioPipeline().setAnchorLinkStarted(false);
        releaseDecodePlayer();
    }

    /**
     * Starts pulling a secondary's stream. pendingFirstFrame is set first so the first frame from
     * the new player completes the switch. Any earlier player is released so only one decodes at a
     * time.
     */
    public void startLink(long uid, String streamName) {
        pendingFirstFrame = true;
        if (decodePlayer != null) {
            releaseDecodePlayer();
        }
        createDecodePlayer(uid, useDefaultDraw);
        // The player is sized from the live config's video dimensions, not from the secondary's
        // encode parameters.
        int width = LiveConfigManager.getInstance().getVideoWidth3();
        int height = LiveConfigManager.getInstance().getVideoHeight3();
        decodePlayer.startPlayer(width, height, streamName, true, HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_VIDEO, "nf_mix");
        linkState.onLinkStart(streamName);
    }

    /**
     * Does nothing if a player exists. This manager is registered for decoded data and for
     * statistics, and releaseDecodePlayer undoes both registrations.
     */
    public final void createDecodePlayer(long uid, boolean isHardDecode) {
        if (decodePlayer != null) {
            return;
        }
        //硬解的时候，线程通过外面传入handler获取，软解不传
        if (isHardDecode && playerHandler == null) {
            playerHandler = client.getVideoStream().getDecodeHandler();
        }
        HyDecodePlayerManager manager = new HyDecodePlayerManager();
        manager.setHardwareDecode(true);
        manager.setDecodeMode(String.valueOf(PlayerSettings.decodeType.get()));
        manager.createDecodePlayer(uid, 0, isHardDecode, HYConstant.ClientTypeKey.HY_ANDROID_YY, true, playerHandler);
        manager.setDecodeDataCallback(this);
        manager.setStatisticsListener(this);
        decodePlayer = manager;
    }

    /**
     * Changes which device's picture is output. A forbidden switch shows a warning, and selecting
     * the current item does nothing.
     */
    public final void switchDevice(final MultiLiveItem newItem) {
        if (MultiLiveDeviceManager.getInstance().isSwitchForbidden()) {
            String msg = ArkValue.gContext.getString(2131822844);
            ArkUtils.send(new MultiLiveEvent.SnackBarEvent(msg, TopSnackBar.SnackBarType.TYPE_WARNING));
            return;
        }

        if (newItem == currentItem) {
            return;
        }
        String oldGuid = currentItem.guid;
        // Compared against the target device rather than the main one, so switching to a secondary
        // with different settings sends its parameters once its first frame arrives.
        encodeChanged = !currentItem.encodeParam.equals(newItem.encodeParam);
        ArrayList<String> guids = new ArrayList<>();
        boolean isChangeMain = mainItem.guid.equals(newItem.guid);
        // Any earlier timeout is cancelled so one switch's timer cannot revert a later switch.
        mainHandler.removeCallbacks(switchCheckTask);
        // To the main device: output reverts at once and only the device being left is notified.
        // To a secondary: pending flags are cleared, both the new and the old device are notified,
        // and the timeout is armed while the secondary's push-success notice is awaited.
        if (isChangeMain) {
            linkState.onSwitchToMain();
            resetToMainItem();
            CrashSafeListUtil.add(guids, oldGuid);
        } else {
            LiveConfigManager.getInstance().setPending(false);
            client.getVideoStream().setStreamPending(false);
            CrashSafeListUtil.add(guids, newItem.guid);
            CrashSafeListUtil.add(guids, oldGuid);
            linkState.onSwitchStart(newItem.streamName);
            //10秒内未收到推流成功，提示用户，并切换回原采集
            mainHandler.postDelayed(switchCheckTask, 10 * 1000);
        }
        // Assigned after the branch, so the change notice and later push-success matching use the
        // target item.
        currentItem = newItem;
        deviceChange(newItem.uid, newItem.guid, guids);

        String phoneType = "";
        if (isChangeMain) {
            phoneType = "primary";
        } else {
            phoneType = "secondary";
        }
        try {
            String result = "";
            if (newItem.isIsLandScape()) {
                result = "H";
            } else {
                result = "V";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneType);
            jsonObject.put("rotate", result);
            jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
            StatReporter2.event("usr/click/switch/multi-live", "用户/点击/切换主副画面/多手机直播", "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Manual disconnect from the UI. A null item is ignored; otherwise the item's own guid is
     * passed, so linkBreak removes it by guid before notifying it.
     */
    @IASlot(executorID = 1)
    public void onLinkBreakEvent(MultiLiveEvent.DisconnectEvent event) {
        if (event.item == null) return;
        ArrayList<String> guids = new ArrayList<>();
        CrashSafeListUtil.add(guids, event.item.guid);
        linkBreak(event.item.uid, event.item.guid, guids);
    }

    /**
     * With mixed true, reports the mixed stream name from StreamNames; otherwise reports
     * currentItem's stream name. Nothing happens without a callback.
     */
    public final void notifyStreamName(boolean mixed) {
        Map<String, String> photoExtraData = new HashMap<>();

        String streamName;
        if (mixed) {
            streamName = StreamNames.getMixedStreamName();
        } else {
            streamName = currentItem.streamName;
        }

        if (callback != null) {
            callback.onStreamName(streamName);
        }
    }

    /**
     * One-shot delivery: the flag is cleared only when the parameters actually reach a callback.
     * With no callback or no parameters, it stays set for the next call.
     */
    public final void notifyEncodeParam() {
        if (callback != null && encodeChanged) {
            if (currentItem != null && currentItem.encodeParam != null) {
                encodeChanged = false;
                callback.onEncodeParam(currentItem.encodeParam);
            }
        }
    }

    /**
     * restore defers to the callback. Otherwise a single link filter covering the current item's
     * encode size replaces the draw data. Example: 720×1280 gives Rect(0,0,720,1280) and
     * DrawData(720,1280).
     */
    public final void applyDrawMode(boolean restore) {
        if (restore) {
            if (callback != null) {
                callback.onDrawModeChanged();
            }
        } else {
            EncodeParam param = currentItem.encodeParam;
            // Without encode parameters, the error is logged and the draw data is left unchanged.
            if (param == null) {
                L.error(TAG, "EncodeParam is null " + currentItem.guid);
                return;
            }
            int w, h;
            w = param.iEncodeWidth;
            h = param.iEncodeHeight;
            Rect rect = new Rect(0, 0, w, h);

            CopyOnWriteArrayList<BaseFilter3> filters = new CopyOnWriteArrayList<>();
            if (useDefaultDraw) {
                BaseFilter3 draw = new LinkHardDraw(currentItem.uid, w, h, rect, null);
                draw.f(DrawType.LINK);
                CrashSafeListUtil.add(filters, draw);

            } else {
                BaseFilter3 draw = new LinkSoftDraw(currentItem.uid, w, h, rect, null);
                draw.f(DrawType.LINK);
                CrashSafeListUtil.add(filters, draw);
            }
            DrawData drawData = new DrawData(w, h, filters);
            client.getVideoStream().updateDrawData(drawData, null);
        }
    }

    /**
     * Unregisters this manager from the player before destroying it. linkState.onLinkStop runs
     * even when no player existed.
     */
    public final void releaseDecodePlayer() {
        if (decodePlayer != null) {
            decodePlayer.setDecodeDataCallback(null);
            decodePlayer.setStatisticsListener(null);
            decodePlayer.destroy(playerHandler);
            decodePlayer = null;
        }
        linkState.onLinkStop();
    }

    /**
     * Decode errors are only logged; they neither revert output nor retry.
     */
    @Override
    public void onHYDecodeError(int errCode) {
        L.error(TAG, "onHYDecodeError, errorCode=%d", errCode);
    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> map) {

    }

    /**
     * Forwards each statistics callback to PlayerStatsReporter under the stream name.
     */
    @Override
    public void onStatistics(String streamName) {
        PlayerStatsReporter.getInstance().report(streamName);
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void onPeerVolume(long uid, int peerVolume) {
    }

    /**
     * Copies each audio chunk into the reused direct buffer in native byte order and hands it to
     * the audio pipeline under a key built from the "link_cloud_" prefix and the player id.
     */
    @Override
    public void onAudioData(long playerId, int sampleRate, int bits, int channelNumber, byte[] data) {
        int length = data.length;
        // The buffer only grows. Example: a 3,840-byte chunk into a 4,096-byte buffer keeps the
        // buffer, sets the limit to 3,840 and writes from position 0. Because the position ends at
        // the length, the length is passed separately.
        if (audioBuffer == null || audioBuffer.capacity() < length) {
            audioBuffer = ByteBuffer.allocateDirect(length);
            audioBuffer.order(ByteOrder.nativeOrder());
        }
        audioBuffer.position(0);
        audioBuffer.limit(length);
        audioBuffer.put(data, 0, length);

        String streamNamePrefix = "link_" + "cloud_";
        String playerIdStr = String.valueOf(playerId);
        String cloudAudioId = IAudioCapture.getAudioDataKey(streamNamePrefix, playerIdStr);

        client.getAudioPipeline().putAudioData(cloudAudioId, audioBuffer, data.length, sampleRate, bits, channelNumber);
    }

    @Override
    public void onVideoData(long playerId, int width, int height, int stride, int[] offset, int[] length, byte[] data, long rptsMs, long ptsMs) {
        // Only the first frame after startLink finishes the switch, because the flag is cleared
        // here. Later frames are only forwarded to the video stream.
        if (pendingFirstFrame) {
            pendingFirstFrame = false;
            endLiveSession();
            linkState.onSwitchResult(true);
        }
        client.getVideoStream().putVideoData(playerId, width, height, stride, offset, length, data, "");
    }

    @Override
    public void onVideoFrame(long playerId, int width, int height, int pixelFormat, int stride, int offset, long ptsMs) {
        // Same one-time switch completion as onVideoData, for frames delivered without a pixel
        // array.
        if (pendingFirstFrame) {
            pendingFirstFrame = false;
            endLiveSession();
            linkState.onSwitchResult(true);
        }
        client.getVideoStream().putVideoFrame(playerId, width, height, pixelFormat, stride, offset, "");
    }

    @Override
    public void onSeiDataCallBeforeRender(List<SeiBean2> list) {
    }

    @Override
    public void onVideoNodeDelayInfos(List<HYConstant.HYVDelayNodeInfo> list) {

    }

    /**
     * Receives the output changes this manager decides. MultiLiveManager calls each method only
     * when callback is non-null.
     */
    public interface Callback {
        void onEncodeParam(EncodeParam profile);

        void onCurrentItemChanged();

        void onStreamName(String streamName);

        void onDrawModeChanged();

        void onCasterFeedback();
    }
}
