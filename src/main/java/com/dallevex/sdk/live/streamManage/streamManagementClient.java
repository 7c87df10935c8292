/*
 * Wraps one streamManagement worker behind lower-camel-case methods. Each method forwards its
 * arguments unchanged to the matching worker method and returns that method's result. Construction
 * runs init, which creates and initialises the worker under a lock on the class object. release
 * runs deInit, which calls the worker's teardown under the same lock. Request methods pass their
 * ISMCallback through to the worker, and the SMObject-returning methods hand back the worker's
 * result directly.
 */
package com.dallevex.sdk.live.streamManage;

import android.os.Handler;

import com.dallevex.hydt.modules.StreamManagement.Impl.ISMCallback;

import java.util.Map;
import java.util.Vector;

/**
 * Every delegating method assumes mWorker is set, which the constructor ensures by calling init.
 */
public class streamManagementClient {
    public streamManagement mWorker;
    /**
     * A per-instance flag, although the lock guarding it is shared by all instances; it is set
     * once the worker is initialised.
     */
    public boolean inited = false;

    /**
     * Same as calling the constructor and adds no caching, so each call yields a new client with
     * its own worker.
     */
    public static streamManagementClient create() {
        streamManagementClient client = new streamManagementClient();
        return client;
    }

    /**
     * Tears the worker down through deInit, under the class lock.
     */
    public void release() {
        deInit();
    }

    public streamManagementClient() {
        init();
    }

    private void init() {
        // Locking on the class object serialises init and deInit across every client instance, not
        // just this one.
        synchronized (streamManagementClient.class) {
            // The flag stops a second init on the same instance from replacing an existing worker.
            if (!inited) {
                mWorker = new streamManagement();
                // inited is set only after mWorker.init returns, so if that call throws, the flag
                // stays false.
                mWorker.init();
                inited = true;
            }
        }
    }

    private void deInit() {
        synchronized (streamManagementClient.class) {
            // A client whose init never completed skips the worker call here.
            if (inited) {
                mWorker.deIinit();
            }
        }
    }

    /**
     * The two overloads differ only in the argument before the callback: an int enableHevc here
     * and an extraInfo map in the next. Both pass everything straight through.
     */
    public long getPushConf(int streamType,String roomId, String streamName, long uid, String originalUpUrl,
                            int bitrate, int width, int height, int frameRate, String micId, long sequence,
                            int flag, int reqType,int enableHevc,ISMCallback callback) {
        return mWorker.GetPushConf(streamType,roomId, streamName, uid, originalUpUrl,bitrate, width, height,
                frameRate, micId,sequence, flag, reqType,enableHevc,callback);
    }

    public long getPushConf(int streamType,String roomId, String streamName, long uid, String originalUpUrl,
                            int bitrate, int width, int height, int frameRate, String micId, long sequence,
                            int flag, int reqType,Map<String, String> extraInfo,ISMCallback callback) {
        return mWorker.GetPushConf(streamType,roomId, streamName, uid, originalUpUrl,bitrate, width, height,
                frameRate, micId,sequence, flag, reqType,extraInfo,callback);
    }

    public long getAntiCodeForStream(String streamName,ISMCallback callback) {
        return mWorker.GetAntiCodeForStream(streamName,callback);
    }

    public long liveInfoChange(String uid, int width, int height, int fps,
                               int videoBitsRate, int audioBitsRate, String geometry) {
        return mWorker.liveInfoChange(uid,width,height,fps,videoBitsRate,audioBitsRate,geometry);
    }

    public long getLocalInfo(ISMCallback callback) {
        return mWorker.GetLocalInfo(callback);
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfo(String streamName,int codecType,long presenterUid,int hevcBitrate,int enableHevc) {
        return mWorker.GetPreferPlaybackInfo(streamName, codecType,presenterUid,hevcBitrate,enableHevc);
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfoRand(String streamName,long presenterUid,int hevcOriginBitRate,int enableHevc) {
        return mWorker.GetPreferPlaybackInfoRand(streamName,presenterUid,hevcOriginBitRate,enableHevc);
    }

    public SMObject.PlayBackInfo getLocalPlayInfo(String matchRule,int hevcOriginBitRate,int enableHevc,int enableHttps,int enableHlsAbr) {
        return mWorker.GetLocalPlaybackInfo(matchRule,hevcOriginBitRate,enableHevc, enableHttps,enableHlsAbr);
    }

    public SMObject.PlayBackInfo getLocalPlayInfoRand(String matchRule,int hevcOriginBitRate,int enableHevc,int enableHttps) {
        return mWorker.GetLocalPlaybackInfoRand(matchRule,hevcOriginBitRate,enableHevc, enableHttps);
    }

    public long getStreamInfoByRoom(String roomId,int queryType,ISMCallback callback) {
        return mWorker.GetLiveStreamInfoByRoom(roomId,queryType,callback);
    }

    /**
     * Shorthand for the overload above with queryType fixed at 0.
     */
    public long getStreamInfoByRoom(String roomId,ISMCallback callback) {
        return mWorker.GetLiveStreamInfoByRoom(roomId,0,callback);
    }

    public long getStreamInfoByStreamName(Vector<String> streamName,ISMCallback callback) {
        return mWorker.GetLiveStreamInfoByStreamName(streamName,callback);
    }

    public long getMediaBlockThresholdInfo(ISMCallback callback) {
        return mWorker.GetMediaBlockThresholdInfo(callback);
    }

    public long changeMediaUpStream(final String roomId,
                                    final String streamName,
                                    final int type,
                                    final Map<String, String> exInfo,
                                    final int reqType,
                                    final int enableHevc,
                                    final String miscInfo,
                                    final Map<String, String> abTest,
                                    final ISMCallback callback) {
        return mWorker.ChangeMediaUpStream(roomId,streamName,type,exInfo,reqType,enableHevc,miscInfo,abTest,callback);
    }

    public long getUpConfirmByRoomId(String roomId,String appId,ISMCallback callback) {
        return mWorker.GetUpConfirmByRoomId(roomId,appId,callback);
    }

    public long joinGroup(Vector<String> viGroupIds,ISMCallback callback) {
        return mWorker.JoinGroup(viGroupIds,callback);
    }

    public long quitGroup(Vector<String> viGroupIds,ISMCallback callback) {
        return mWorker.QuitGroup(viGroupIds,callback);
    }

    public long removeMediaStream(final String roomId,
                                  final long lGroupId,
                                  final int uProperty,
                                  final ISMCallback callback) {
        return mWorker.RemoveMediaStream(roomId,lGroupId,uProperty,callback);
    }

    /**
     * Decodes raw bytes synchronously through the worker, with no callback.
     */
    public SMObject.StreamInfoList parseLiveStreamInfo(byte[] data) {
        return mWorker.ParseLiveStreamInfo(data);
    }

    /**
     * Handler registration is forwarded as is, so pairing each add with a remove is up to the
     * caller.
     */
    public void addPushMsgHandler(Handler handle) {
        mWorker.addPushMsgHandler(handle);
    }

    public void removePushMsgHandler(Handler handle) {
        mWorker.removePushMsgHandler(handle);
    }

    public void addLinkInfo(long linkId,String key,String value){
        mWorker.addLinkInfo(linkId,key,value);
    }

    public void removeLinkInfo(long linkId,String key){
        mWorker.removeLinkInfo(linkId,key);
    }

    public void addClientExInfo(Map<String,String> extInfo) {
        mWorker.addClientExInfo(extInfo);
    }

    public void removeClientExInfo(Vector<String> keys) {
        mWorker.removeClientExInfo(keys);
    }

    public long getMcStreamName(String roomId,String mcId,int queryType,ISMCallback callback){
        return mWorker.GetMcStreamName(roomId,mcId,queryType,callback);
    }

    /**
     * The two local lookups return the worker's result directly instead of taking a callback.
     */
    public SMObject.StreamInfoList getLocalStreamInfoByNames(Vector<String> streamNames){
        return mWorker.GetLocalStreamInfoByNames(streamNames);
    }

    public SMObject.StreamInfoList getLocalStreamsInfoByRoomID(String roomID){
        return mWorker.GetLocalStreamsInfoByRoomID(roomID);
    }
}
