/*
 * Bridges a native stream-management engine to Android code: request methods register a one-shot
 * ISMCallback under a native-issued request id and start the native call, and the engine later
 * delivers raw packets through handleStreamEvent or handleMediaBroadcast. Each response packet is
 * decoded by a type-specific parser, then goes to the callback stored for its request id, and that
 * entry is removed; if no callback is stored, the decoded object is posted instead to every
 * registered Handler. Broadcast packets never consult the callback map and always go to the
 * Handlers. The getLocal*, getPrefer*, getPlaybackLiveInfo and parseLiveStreamInfo methods are
 * synchronous: they decode native bytes directly and return null on empty results. init must run
 * before the native calls are used, and deIinit releases the native object.
 */
package com.dallevex.hydt.modules.StreamManagement.Impl;

import android.os.Handler;
import android.os.Message;

import com.dallevex.hydt.modules.StreamManagement.IStreamConstant;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import app.core.CatalogParser;
import app.core.ConfigPacket;
import app.core.Catalog;
import app.core.ExtendedPacket;
import app.core.HandshakeReader;
import app.core.KeyExchangeMessage;
import core.MediaGroupResponse;
import core.MediaPushConfResponse;
import core.MediaStopStreamNotify;
import app.core.PlaybackInfo;
import core.PlaybackInfoParser;
import core.RoomStreamChangeNotify;
import app.core.SecurePacket;
import app.core.StructuredMessage;
import app.core.WupStructDecoder;

/**
 * Holds two routes for results: the per-request callback map, and the Handler list used for
 * broadcasts and unmatched responses.
 */
public class StreamManagement {
    public static final String TAG = "StreamManagement";

    /**
     * Handle returned by nativeCreateObj and handed back to nativeReleaseObj; the Java side never
     * reads it for anything else apart from logging.
     */
    public long mNativeContext;

    /**
     * Maps native request ids to one-shot callbacks; a ConcurrentHashMap because requests register
     * here on caller threads while responses look up and remove entries from whatever thread
     * delivers native events.
     */
    public Map<Integer, ISMCallback> mStreamManagerCallbackMap;

    /**
     * Guards init and deIinit so the native object is created and released at most once per cycle;
     * it is a plain field and not checked under a lock.
     */
    public boolean mInit = false;
    /**
     * Every access goes through synchronized (this), so add, remove and the fan-out in sendMessage
     * never interleave on this list.
     */
    public ArrayList<Handler> mMsgHandlers;

    /**
     * Both containers are built eagerly, so the null checks in the handler methods only matter if
     * the public field is later set to null from outside.
     */
    public StreamManagement() {
        mStreamManagerCallbackMap = new ConcurrentHashMap<>();
        mMsgHandlers = new ArrayList<>();
    }

    /**
     * Registers a Handler for broadcasts and unmatched responses; a null handler is ignored and
     * the same handler added twice is kept once.
     */
    public void addPushMsgHandler(Handler handler) {
        synchronized (this) {
            // Rebuilds the list if the public field was nulled, so registration still works
            // afterwards.
            if (mMsgHandlers == null) {
                mMsgHandlers = new ArrayList<>();
            }
            if (handler != null) {
                // contains uses Handler equality, so re-adding an already registered handler
                // leaves the size unchanged and logs nothing.
                if (!mMsgHandlers.contains(handler)) {
                    mMsgHandlers.add(handler);
                    KLog.infoFormat(TAG, "[call] addMsgHandler %d", mMsgHandlers.size());
                }
            }
        }
    }

    /**
     * Posts one Message per registered Handler, all with the same what and the same obj reference,
     * so consumers must not mutate obj if several handlers share it.
     */
    private void sendMessage(int what, Object obj) {
        synchronized (this) {
            //如果没有handler不需要发送给应用层
            if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
                KLog.error(TAG, "[call] sendMessage 4 error");
                return;
            }

            // The iteration stays inside the lock so a concurrent add or remove cannot cause a
            // ConcurrentModificationException.
            Iterator<Handler> it = mMsgHandlers.iterator();
            while (it.hasNext()) {
                Handler handler = it.next();
                // Each Handler gets its own Message from its own pool, because one Message object
                // cannot be queued on two Handlers; with two handlers, two Messages carry the same
                // payload.
                Message msg = handler.obtainMessage();
                msg.what = what;
                msg.obj = obj;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * A null callback is not stored, so the response for that request falls through to the Handler
     * broadcast; reusing a request id replaces the earlier callback.
     */
    private void addRequestCallback(int reqId, ISMCallback callback) {
        if (callback != null) {
            mStreamManagerCallbackMap.put(reqId, callback);
        }
    }

    /**
     * Called after a successful dispatch, making each callback one-shot; a second packet with the
     * same id then goes to the Handlers.
     */
    private void removeRequestCallback(int reqId) {
        mStreamManagerCallbackMap.remove(reqId);
    }

    /**
     * Returns true only when a callback was found and invoked, which the on*Rsp methods use to
     * choose between removing the entry and broadcasting to Handlers.
     */
    private boolean dispatchStreamManagerCallback(int reqId, int resCode, Object obj) {
        ISMCallback callback = mStreamManagerCallbackMap.get(reqId);
        if (callback != null) {
            // Runs synchronously on the thread that called handleStreamEvent, unlike the Handler
            // path, which is asynchronous on each Handler's looper.
            callback.onResponse(resCode, obj);
            return true;
        }
        return false;
    }

    /**
     * Removes the handler if present and logs the new size only when something was actually
     * removed; null input is ignored.
     */
    public void removePushMsgHandler(Handler handler) {
        synchronized (this) {
            if (mMsgHandlers != null && handler != null) {
                if( mMsgHandlers.remove(handler)) {
                    KLog.infoFormat(TAG, "[call] removeMsgHandler %d", mMsgHandlers.size());
                }
            }
        }
    }

    /**
     * 初始化
     */
    public void init(boolean isloginVerify) {
        // A second init while already initialised does nothing, so the isloginVerify of a later
        // call is ignored until deIinit runs.
        if (!mInit) {
            // The native handle is stored before mInit is set, so the flag only turns true once
            // creation has returned.
            mNativeContext = nativeCreateObj(isloginVerify);
            mInit = true;
            KLog.info(TAG, "SMStreamManagement nativeCreateObj OK:" + mNativeContext + " isloginVerify:" + isloginVerify);
        }
    }

    /**
     * 反初始化
     */
    public void deIinit() {
        // Only releases when init succeeded earlier; repeated calls after the first are no-ops.
        if (mInit) {
            nativeReleaseObj(mNativeContext);
            mInit = false;
            KLog.info(TAG, "SMStreamManagement nativeReleaseObj:" + mNativeContext);
        }
    }

    /*
     *根据uid获取liveInfo
     * @param   uid  主播UId
     * @param    streamName  流名称
     * @return 请求id
     */
    public int getLiveInfoByUid(long uid, String streamName, ISMCallback callback) {
        // The callback is registered before the native request starts, so a response delivered
        // quickly on another thread already finds it in the map; reversing these steps could send
        // that response to the Handlers instead.
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Returns the native call's result, not iReqId; the callback later receives the decoded
        // response keyed by iReqId.
        return nativeGetLiveInfoByUid(iReqId, uid, streamName);
    }


    /**
     * 计算anticode并获取流
     *
     * @param   streamNames    流名称集合
     * @param   callback
     * @return 请求返回值
     */
    public long getLiveStreamInfoByStreamName(Vector<String> streamNames, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Same request pattern: obtain id, register callback, issue the native request, return its
        // result.
        return nativeGetLiveStreamInfoByStreamName(iReqId, streamNames);
    }


    /**
     * 计算anticode并获取流
     *
     * @param   roomId        房间号
     * @param   lineId        线路id
     * @param   callback
     * @return 请求返回值
     */
    public long getLiveStreamInfoByRoom(String roomId, int lineId, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // The response arrives later through handleStreamEvent, where the event type chooses the
        // parser whose output reaches this callback.
        return nativeGetLiveStreamInfoByRoom(iReqId, roomId, lineId);
    }


    /**
     * 把流名称转化成cdnUrl
     *
     * @param   streamName        流名称
     * @param   callback
     * @return 请求返回值
     */
    public long getAntiCodeForStream(String streamName, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Shares the id-then-callback-then-native order of the other asynchronous requests.
        return nativeGetAntiCodeForStream(iReqId, streamName);
    }

    /**
     * 获取anticode
     *
     * @param   subChannelId
     * @param   iLineID           线路Id
     * @param   defBR             码率
     * @param   callback
     * @return 请求返回值
     */
    public int getAntiCodeForLiveInfo(long subChannelId, int iLineID, int defBR, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Returns the int from the native call; the callback is keyed by iReqId, not by this
        // return value.
        return nativeGetAntiCodeForLiveInfo(iReqId, subChannelId, iLineID, defBR);
    }


    /**
     * 查询聚合接口获取cdn Url
     *
     * @param   lineId      线路Id
     * @param   bitrate     码率
     * @param   streamType  流类型
     * @param   callback
     * @return 请求返回值
     */
    public long getPushConf(int streamType, String roomid, String uptreamName, long presenterId,
                            String upUrl, int lineId, int lViewid, int bitrate, int width, int height,
                            String sHlsCodeRate, long iFps, int iInstanceId, int lHeight, Map<String, String> baseInfo, int iOfficialChannelId, int codecType, ISMCallback callback) {
        // The long parameter list is forwarded unchanged and in the same order to
        // nativeGetPushConf, so a new field must be added in both signatures at the same position.
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        return nativeGetPushConf(iReqId, streamType, roomid, uptreamName, presenterId, upUrl, lineId,
                lViewid, bitrate, width, height, sHlsCodeRate, iFps, iInstanceId, lHeight, baseInfo, iOfficialChannelId, codecType);
    }

    /**
     * Fire-and-forget: the native return value is discarded and no callback is involved.
     */
    public void addClientExInfo(Map<String, String> stringMap) {
        nativeAddClientExInfo(stringMap);
    }



    /**
     * 获得本地播放信息
     *
     * @param   streamName  流名称
     * @param   lineId      线路Id
     * @param   bitRate     码率
     * @param   streamType  流类型
     * @param   codecType   编码类型
     * @return 返回一个PlaybackInfo或者null
     */
    public PlaybackInfo getLocalPlaybackInfo(String streamName, int lineId, int bitRate, int streamType, int codecType) {
        // Synchronous lookup: the native side returns an encoded packet, which is decoded here
        // rather than delivered through the event path.
        byte[] info = nativeGetLocalPlayInfo(streamName, lineId, bitRate, streamType, codecType);

        // A null or zero-length array both mean no data, and the method returns null rather than
        // an empty PlaybackInfo, so callers must null-check.
        if (null == info || info.length == 0) {
            KLog.info(TAG, "GetPlaybackInfo null");
            return null;
        }

        // A fresh parser per call keeps no decoded state shared between calls; the result is the
        // parser's info field.
        PlaybackInfoParser parser = new PlaybackInfoParser();
        parser.parsePacket(info);
        KLog.info(TAG, "GetStreamInfo url:" + parser.info.url +
                " IPList:" + parser.info.toString());
        return parser.info;
    }

    /**
     * 增加客户端信息
     *
     * @param   stringMap       map类型
     */
    private native int nativeAddClientExInfo(Map<String, String> stringMap);

    /**
     * 获得本地播放信息Rand
     *
     * @param   streamName  流名称
     * @param   lineId      线路Id
     * @param   bitRate     码率
     * @param   streamType  流类型
     * @return 返回一个PlaybackInfo或者null
     */
    public PlaybackInfo getLocalPlaybackInfoRand(String streamName, int lineId, int bitRate, int streamType) {

        // Same decode-or-null flow as getLocalPlaybackInfo, but without a codec type argument.
        byte[] info = nativeGetLocalPlayInfoRand(streamName, lineId, bitRate, streamType);

        if (null == info || info.length == 0) {
            KLog.info(TAG, "GetPlaybackInfoRand null");
            return null;
        }

        PlaybackInfoParser parser = new PlaybackInfoParser();
        parser.parsePacket(info);
        KLog.info(TAG, "GetStreamInfoRand url:" + parser.info.url +
                " IPList:" + parser.info.toString());
        return parser.info;
    }

    /**
     * 获取流信息
     *
     * @param   streamNames    流名称集合
     * @return 返回一个Catalog或者null
     */
    public Catalog getLocalStreamInfoByNames(Vector<String> streamNames) {
        // Returns a Catalog decoded from native bytes, or null when the native side returned
        // nothing.
        byte[] info = nativeGetLocalStreamInfoByNames(streamNames);

        if (null == info || info.length == 0) {
            KLog.info(TAG, "GetLocalStreamInfoByNames null");
            return null;
        }

        CatalogParser parser = new CatalogParser();
        parser.parsePacket(info);
        KLog.info(TAG, "SMETMediaStreamNames streamNames info size:" + parser.catalog.streams.size());
        return parser.catalog;
    }

    /**
     * 根据房间号获取本地分组信息
     *
     * @param   roomid  房间号
     * @return 返回一个Catalog或者null
     */
    public Catalog getLocalStreamsInfoByRoomID(String roomid) {
        // Room-based variant of the local catalog lookup, with the same null-on-empty rule.
        byte[] info = nativeGetLocalStreamsInfoByRoomID(roomid);

        if (null == info || info.length == 0) {
            KLog.info(TAG, "GetStreamNamesByRoomID null");
            return null;
        }

        CatalogParser parser = new CatalogParser();
        parser.parsePacket(info);
        KLog.info(this, "GetLocalStreamsInfoByRoomID info size:" + parser.catalog.streams.size());
        return parser.catalog;
    }

    /**
     * 解析流信息
     *
     * @param   data    流信息数据
     * @return 返回一个Catalog或者null
     */
    public Catalog parseLiveStreamInfo(byte[] data) {
        // Hands the raw bytes to native code first and decodes only what it returns, so input the
        // native side rejects yields null instead of a parse attempt.
        byte[] info = nativeParseLiveStreamInfo(data);

        if (null == info || info.length == 0) {
            KLog.info(TAG, "ParseLiveStreamInfo null");
            return null;
        }

        CatalogParser parser = new CatalogParser();
        parser.parsePacket(info);
        KLog.info(TAG, "ParseLiveStreamInfo:" + parser.catalog.describe());
        return parser.catalog;
    }


    /**
     * 获取卡顿阈值信息
     *
     * @return 请求返回值
     */
    public long getMediaBlockThresholdInfo(ISMCallback callback) {
        // The decoded threshold payload later reaches this callback from onGetBlockThresholdInfo,
        // with resCode 0.
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        return nativeGetMediaBlockThresholdInfo(iReqId);
    }


    /**
     * 加入房间
     *
     * @param   groupNames    关注的分组列表
     * @param   roomId        房间号
     * @param   groupType     HB_SM_GroupType
     * @return 请求返回值
     */
    public long joinGroup(Vector<String> groupNames, String roomId, IStreamConstant.HYDT_SM_GroupType groupType, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Only the enum's numeric getType value crosses into native code.
        return nativeJoinGroup(iReqId, groupNames, roomId, groupType.getType());
    }

    /**
     * 获取直播播放信息
     *
     * @param   presenterId 主播Id
     * @param   lineId      线路Id
     * @param   bitRate     码率
     * @param   iCodec      流类型
     * @param   playType    编码类型
     * @return 返回一个PlaybackInfo或者null
     */
    public PlaybackInfo getPlaybackLiveInfo(long presenterId, int lineId, int bitRate, int iCodec, int playType) {

        // Logs the full request on an empty result so a null return can be traced to its inputs;
        // otherwise decodes and returns the PlaybackInfo.
        byte[] info = nativeGetPlaybackLiveInfo(presenterId, lineId, bitRate, iCodec, playType);

        if (null == info || info.length == 0) {
            KLog.infoFormat(TAG, "getPlaybackLiveInfo ret null uid: %s lineid: %s bitrate:%s streamType: %s codec: %s",
                    presenterId, lineId, bitRate, iCodec, playType);
            return null;
        }

        PlaybackInfoParser parser = new PlaybackInfoParser();
        parser.parsePacket(info);
        KLog.info(TAG, "GetPreferPlaybackInfoRand lineId:" + parser.info.lineId +
                " streamName:" + parser.info.streamName +
                " url:" + parser.info.url +
                " IPList:" + parser.info.toString());
        return parser.info;
    }

    /**
     * 根据房间号获得优选播放信息
     *
     * @param   roomId      房间号
     * @param   property
     * @param   anchorUid   主播Id
     * @param   streamType  流类型
     * @param   codecType   编码类型
     * @return 返回一个PlaybackInfo或者null
     */
    public PlaybackInfo getPreferPlaybackInfo(String roomId, int property, long anchorUid, int streamType, int codecType) {

        // The second argument, named property here, is passed in the native lineId position.
        byte[] info = nativeGetPreferPlaybackInfo(roomId, property, anchorUid, streamType, codecType);

        if (null == info || info.length == 0) {
            KLog.info(TAG, "GetPreferPlaybackInfo ret null roomId:" + roomId +
                    " property:" + property +
                    " anchorUid:" + anchorUid +
                    " streamType:" + streamType +
                    " codec:" + codecType);
            return null;
        }

        PlaybackInfoParser parser = new PlaybackInfoParser();
        parser.parsePacket(info);
        KLog.info(TAG, "GetPreferPlaybackInfo lineId:" + parser.info.lineId +
                " streamName:" + parser.info.streamName +
                " url:" + parser.info.url +
                " IPList:" + parser.info.toString());
        return parser.info;
    }

    /**
     * 根据房间号获得优选播放信息Rand
     *
     * @param   roomId      房间号
     * @param   anchorUid   主播Id
     * @param   bitRate     码率
     * @param   codecType   编码类型
     * @return 返回一个PlaybackInfo或者null
     */
    public PlaybackInfo getPreferPlaybackInfoRand(String roomId, long anchorUid, int bitRate, int codecType) {

        // Same decode-or-null flow as getPreferPlaybackInfo, with bitRate in place of property and
        // streamType.
        byte[] info = nativeGetPreferPlaybackInfoRand(roomId, anchorUid, bitRate, codecType);

        if (null == info || info.length == 0) {
            KLog.info(TAG, "GetPreferPlaybackInfoRand ret null roomId:" + roomId +
                    " anchorUid:" + anchorUid +
                    " biteRate:" + bitRate +
                    " codec:" + codecType);
            return null;
        }

        PlaybackInfoParser parser = new PlaybackInfoParser();
        parser.parsePacket(info);
        KLog.info(TAG, "GetPreferPlaybackInfoRand lineId:" + parser.info.lineId +
                " streamName:" + parser.info.streamName +
                " url:" + parser.info.url +
                " IPList:" + parser.info.toString());
        return parser.info;
    }

    /**
     * 切换上行码流
     *
     * @param   streamName          流名称
     * @param   roomId              房间ID
     * @param   iStreamType         码流类型
     * @param   userInfo            上行码流站点
     * @return 请求返回值
     */
    public long changeMediaUpStream(String streamName, String roomId, int iStreamType, Map<String, String> userInfo, int codecType, int joinFlag, String beginOrEndFlag, Map<String, String> vips, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // The switch result comes back through the event path handled by onChangeUpStreamRsp.
        return nativeChangeMediaUpStream(iReqId, streamName, roomId, iStreamType, userInfo, codecType, joinFlag, beginOrEndFlag, vips);
    }

    /**
     * 离组
     *
     * @param   groupNames    需要离开的分组列表
     * @param   groupType     HB_SM_GroupType
     * @return 请求返回值
     */
    public long quitGroup(Vector<String> groupNames, String roomId, IStreamConstant.HYDT_SM_GroupType groupType, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Mirrors joinGroup with the same id-and-callback registration; the group type is again
        // reduced to its int.
        return nativeQuitGroup(iReqId, groupNames, roomId, groupType.getType());
    }


    /**
     * 停止当前上行流
     *
     * @param   streamName      流名称
     * @param   subChannelId    subChannelId
     * @param   streamType      流类型
     * @return 请求返回值
     */
    public long removeMediaStream(String streamName, long subChannelId, int streamType, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Asynchronous stop request; the outcome reaches the callback only when the engine
        // delivers a matching response.
        return nativeRemoveMediaStream(iReqId, streamName, subChannelId, streamType);
    }

    /**
     * 获取主播上行上行流确认信息
     *
     * @param   streamName      流名称
     * @param   roomId          房间号
     * @return 请求返回值
     */
    public long getUpConfirmByRoomId(String roomId, String streamName, ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // Arguments are reordered for the native call, which takes roomId before streamName,
        // matching this method's own order.
        return nativeGetUpConfirm(iReqId, roomId, streamName);
    }

    /**
     * 获取本地信息
     *
     * @return 请求返回值
     */
    public long getLocalInfo(ISMCallback callback) {
        int iReqId = nativeGetRequestId();
        addRequestCallback(iReqId, callback);
        // The decoded local-info payload reaches this callback from onGetLocalInfoRsp.
        return nativeGetLocalInfo(iReqId);
    }

    /**
     * 添加链路信息
     *
     * @param   id       链路的唯一标识
     * @param   ip       当前上行的ip;
     * @param   expand   保留字段
     */
    public void addLinkInfo(long id, String ip, String expand) {
        // Synchronous native call whose int result is discarded; no request id or callback is
        // used.
        nativeAddLinkInfo(id, ip, expand);

    }

    /**
     * 移除链路信息
     *
     * @param   id       链路的唯一标识
     * @param   expand   保留字段
     */
    public void removeLinkInfo(long id, String expand) {
        nativeRemoveLinkInfo(id, expand);
    }

    public void removeClientExInfo(Vector<String> clientInfoList) {
        // Counterpart of addClientExInfo; the native result is likewise discarded.
        nativeRemoveClientExInfo(clientInfoList);
    }

    /**
     * 移除客户端信息
     *
     * @param   ClientInfoList       Vector 类型
     * @return 请求返回值
     */
    private native int nativeRemoveClientExInfo(Vector<String> ClientInfoList);

    /**
     * 流信息变更（更新接口）
     *
     * @param   streamName         流名称
     * @param   iStreamType        流类型
     * @param   lineID             线路ID
     * @param   bitrate            码率
     * @param   codecType          编码格式
     * @param   clarity            画质级别
     * @param   ext
     * @return 请求返回值
     */
    public long liveInfoChange(String streamName, int iStreamType, int lineID, int bitrate, int codecType, int clarity, String ext) {
        // Synchronous update with no request id or callback; the native result is returned as is.
        return nativeLiveInfoChange(streamName, iStreamType, lineID, bitrate, codecType, clarity, ext);
    }

    /**
     * 处理广播消息
     *
     * @param notifyID   广播消息id
     * @param PacketData 广播内容
     */
    public void handleMediaBroadcast(int notifyID, byte[] PacketData) {
        // Each case routes a broadcast packet to its parser; notifyID is passed on as the Message
        // what, so Handlers see the same number that arrived here.
        switch (notifyID) {
            case 10000:
                onStreamChangeNotify(notifyID, PacketData);
                break;
            case 10002:
                onMediaStopStreamNotify(notifyID, PacketData);
                break;
            case 10003:
                onMediaChangeUpStreamNotic(notifyID, PacketData);
                break;
            case 10004:
                onRoomStreamChangeNotify(notifyID, PacketData);
                break;
            default:
                // Unmatched ids are only logged; the packet is dropped and no Handler is notified.
                KLog.info(TAG, "unknown notifyID : " + notifyID);
                break;
        }
    }

    /**
     * 处理请求返回
     *
     * @param eventType     事件类型
     * @param requestID     requestID
     * @param PacketData 广播内容
     */
    public void handleStreamEvent(int eventType, int requestID, byte[] PacketData) {
        // Event types 1 to 5 and 7 to 10 each pick a parser; type 6 and any other value fall to
        // the default branch.
        switch (eventType) {
            case 1:
                onStreamInfoListChange(requestID, PacketData);
                break;
            case 2:
                onMediaGroupRsp(requestID, PacketData);
                break;
            case 3:
                onGetAntiCodeRsp(requestID, PacketData);
                break;
            case 8:
                onChangeUpStreamRsp(requestID, PacketData);
                break;
            case 5:
                onGetLocalInfoRsp(requestID, PacketData);
                break;
            case 7:
                onGetBlockThresholdInfo(requestID, PacketData);
                break;
            case 4:
                onGetUpConfirmRsp(requestID, PacketData);
                break;
            case 9:
                onMediaPushConfRsp(requestID, PacketData);
                break;
            case 10:
                onReqException(requestID, PacketData);
                break;
            default:
                // An unknown event type leaves any callback registered for requestID in the map,
                // since nothing dispatches or removes it.
                KLog.info(TAG, "unknown event : " + eventType + " requestID:" + requestID);
                break;
        }
    }

    //流信息列表变化通知
    private void onStreamInfoListChange(int requestID, byte[] PacketData) {
        // Decodes a Catalog and hands it to the waiting callback with resCode 0, or to the
        // Handlers when no callback is stored.
        CatalogParser parser = new CatalogParser();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "streamInfoList, roomID:" + parser.catalog.roomId);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.catalog);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            // In the fallback the Message what comes from the parser's messageType, not from
            // requestID, so Handlers distinguish these by parsed type.
            sendMessage(parser.messageType, parser.catalog);
        }
    }

    //码流变化通知
    private void onStreamChangeNotify(int requestID, byte[] PacketData) {
        // Broadcast path: no callback lookup; the notify id from handleMediaBroadcast becomes
        // msg.what.
        CatalogParser parser = new CatalogParser();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onStreamChangeNotify, roomID:" + parser.catalog.roomId);
        sendMessage(requestID, parser.catalog);
    }

    //房间流变化通知
    private void onRoomStreamChangeNotify(int requestID, byte[] PacketData) {
        // Decodes the room change notice and posts its body; only the body, not the parser,
        // reaches the Handlers.
        RoomStreamChangeNotify streamChangeNotify = new RoomStreamChangeNotify();
        streamChangeNotify.parsePacket(PacketData);
        KLog.info(TAG, "onRoomStreamChangeNotify, roomID:" +  streamChangeNotify.body.roomId + " seq:" +  streamChangeNotify.body.seq + " delay:" + streamChangeNotify.body.delay);
        sendMessage(requestID,  streamChangeNotify.body);
    }

    //停推流通知
    private void onMediaStopStreamNotify(int requestID, byte[] PacketData) {
        // Same broadcast pattern, posting the stop-stream body with the incoming notify id as
        // what.
        MediaStopStreamNotify stopStreamNotify = new MediaStopStreamNotify();
        stopStreamNotify.parsePacket(PacketData);
        KLog.info(TAG, "onMediaStopStreamNotify, streamName:" + stopStreamNotify.body.streamName + " isAnchor:" + stopStreamNotify.body.isAnchor);
        sendMessage(requestID, stopStreamNotify.body);
    }

    //改变上行推流通知
    private void onMediaChangeUpStreamNotic(int requestID, byte[] PacketData) {
        // Posts the decoded config object; the log reads vips.size(), so a null vips list would
        // throw here before anything is sent.
        ConfigPacket parser = new ConfigPacket();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onMediaChangeUpStreamNotic, iStreamtype:" + parser.config.streamType + " sUpUrl:" + parser.config.upUrl + " vips size:" + parser.config.vips.size());
        sendMessage(requestID, parser.config);
    }

    //更改分组
    private void onMediaGroupRsp(int requestID, byte[] PacketData) {
        // Example: handleStreamEvent(2, 7, data) with a callback stored for 7 calls onResponse(0,
        // body) and removes 7; a repeat with id 7 then goes to the Handlers.
        MediaGroupResponse parser = new MediaGroupResponse();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onMediaGroupRsp status, action:" + parser.body.action + "resCode:" + parser.body.resCode + "msg:" + parser.body.msg);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.body);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            sendMessage(parser.messageType, parser.body);
        }
    }

    //获取anticode
    private void onGetAntiCodeRsp(int requestID, byte[] PacketData) {

        // Passes the parser's values object to the callback, or to the Handlers when the request
        // id is not registered.
        HandshakeReader parser = new HandshakeReader();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onReqException, streamName:" + parser.values.streamName + " antiCode:" + parser.values.antiCode);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.values);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onGetAntiCodeRsp, requstID unknown " + requestID);
            //未知的requetID也不丢弃
            sendMessage(parser.messageType, parser.values);
        }
    }

    //切换上行码流
    private void onChangeUpStreamRsp(int requestID, byte[] PacketData) {
        // The body carries the switch result; resCode 0 is passed to the callback regardless of
        // the body's own resCode field.
        WupStructDecoder parser = new WupStructDecoder();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onChangeUpStreamRsp, resCode:" + parser.body.resCode + " streamType:" + parser.body.streamType + " upUrl:" + parser.body.upUrl +
                " IPList:" + parser.body.ipList + " TLL:" + parser.body.tll);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.body);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onChangeUpStreamRsp, requstID unknown " + requestID);
            //未知的requetID也不丢弃
            sendMessage(parser.messageType, parser.body);
        }
    }

    //本地信息响应
    private void onGetLocalInfoRsp(int requestID, byte[] PacketData) {
        // Delivers the payload field of the decoded message, not the parser itself.
        KeyExchangeMessage parser = new KeyExchangeMessage();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onReqException, localInfo:" + parser.payload);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.payload);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onGetLocalInfoRsp, requestID unknown " + requestID);
            sendMessage(parser.messageType, parser.payload);
        }
    }

    //获取阈值响应
    public void onGetBlockThresholdInfo(int requestID, byte[] PacketData) {
        StructuredMessage parser = new StructuredMessage();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onGetBlockThresholdInfo, tcpCalcTime:" + parser.payload.tcpCalcTime +
                " tcpRatio:" + parser.payload.tcpRatio +
                " blockThreshold:" + parser.payload.blockThreshold +
                " udpCalcTime:" + parser.payload.udpCalcTime +
                " udpRatio:" + parser.payload.udpRatio +
                " lossThreshold:" + parser.payload.lossThreshold);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.payload);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onGetBlockThresholdInfo, requstID unknown " + requestID);
            sendMessage(parser.messageType, parser.payload);
        }
    }

    //获取上行确认信息
    private void onGetUpConfirmRsp(int requestID, byte[] PacketData) {
        // Forwards the decoded header with resCode 0; the header's own resCode stays inside the
        // object for the callback to inspect.
        ExtendedPacket parser = new ExtendedPacket();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onReqException, resCode:" + parser.header.resCode + " streamType:" + parser.header.streamType);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.header);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onGetUpConfirmRsp, requstID unknown " + requestID);
            sendMessage(parser.messageType, parser.header);
        }
    }

    //推流配置响应
    private void onMediaPushConfRsp(int requestID, byte[] PacketData) {
        // Delivers the push configuration body to the getPushConf callback, or to the Handlers if
        // none is waiting.
        MediaPushConfResponse parser = new MediaPushConfResponse();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onMediaPushConfRsp, streamType:" + parser.body.streamType + " upUrl:" + parser.body.upUrl);
        boolean bRet = dispatchStreamManagerCallback(requestID, 0, parser.body);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onMediaPushConfRsp, requstID unknown " + requestID);
            sendMessage(parser.messageType, parser.body);
        }
    }

    //异常回复
    private void onReqException(int requestID, byte[] PacketData) {
        SecurePacket parser = new SecurePacket();
        parser.parsePacket(PacketData);
        KLog.info(TAG, "onReqException, errType:" + parser.header.errType + " errMsg:" + parser.header.errMsg);
        // The only response that passes a nonzero code: errType becomes resCode and the callback
        // receives errMsg as obj, while the Handler fallback receives the whole header.
        boolean bRet = dispatchStreamManagerCallback(requestID, parser.header.errType, parser.header.errMsg);
        if(bRet){
            removeRequestCallback(requestID);
        } else {
            KLog.info(TAG, "onMediaPushConfRsp, requstID unknown " + requestID);
            sendMessage(parser.messageType, parser.header);
        }
    }

    /**
     * Returns the handle kept in mNativeContext.
     */
    private native long nativeCreateObj(boolean isloginVerify);

    private native long nativeReleaseObj(long nativeContext);

    private native int nativeGetLiveInfoByUid(int protoReqId, long uid, String streamName);

    private native byte[] nativeGetLocalPlayInfo(String streamName, int lineId, int bitRate, int streamType, int codecType);

    private native byte[] nativeGetLocalPlayInfoRand(String streamName, int lineId, int bitRate, int streamType);

    private native byte[] nativeGetLocalStreamInfoByNames(Vector<String> streamNames);

    private native byte[] nativeGetLocalStreamsInfoByRoomID(String roomid);

    private native byte[] nativeGetPreferPlaybackInfoRand(String roomid, long iPresenterId, int bitRate, int codecType);

    private native byte[] nativeGetPreferPlaybackInfo(String roomid, int lineId, long iPresenterId, int bitRate, int codecType);

    private native long nativeGetPushConf(int iReqId, int streamType, String roomid, String uptreamName, long presenterId,
                                          String upUrl, int lineId, int lViewid, int bitrate, int width, int height,
                                          String sHlsCodeRate, long iFps, int iInstanceId, int lHeight, Map<String, String> baseInfo, int iOfficialChannelId, int codecType);

    /**
     * Issues the id that keys mStreamManagerCallbackMap; the engine echoes it back as requestID in
     * handleStreamEvent.
     */
    private native int nativeGetRequestId();

    private native long nativeGetLiveStreamInfoByStreamName(int protoReqId, Vector<String> streamNames);

    private native long nativeGetLiveStreamInfoByRoom(int protoReqId, String roomid, int lineId);

    private native long nativeGetAntiCodeForStream(int protoReqId, String streamName);

    private native int nativeGetAntiCodeForLiveInfo(int protoReqId, long subChannelId, int iLineID, int defBR);

    private native byte[] nativeParseLiveStreamInfo(byte[] data);

    private native int nativeGetMediaBlockThresholdInfo(int protoReqId);

    private native long nativeJoinGroup(int protoReqId, Vector<String> groupName, String roomId, int groupType);

    /**
     * The Java wrapper passes iCodec and playType in the codecType and playType positions.
     */
    private native byte[] nativeGetPlaybackLiveInfo(long iPresenterId, int lineId, int bitRate, int codecType, int playType);

    private native long nativeChangeMediaUpStream(int protoReqId, String streamName, String roomId, int iStreamType,
                                                  Map<String, String> userInfo, int codecType, int joinFlag, String beginOrEndFlag, Map<String, String> vips);

    private native long nativeQuitGroup(int protoReqId, Vector<String> groupName, String roomId, int groupType);

    private native long nativeRemoveMediaStream(int protoReqId, String streamName, long subChannelId, int streamType);

    private native long nativeGetUpConfirm(int protoReqId, String roomId, String streamName);

    private native long nativeGetLocalInfo(int protoReqId);

    private native int nativeAddLinkInfo(long id, String ip, String expand);

    private native int nativeRemoveLinkInfo(long id, String id1);

    /**
     * Returns the value liveInfoChange hands back to its caller.
     */
    private native long nativeLiveInfoChange(String streamName, int iStreamType, int lineID, int bitrate, int codecType, int clarity, String ext);

}
