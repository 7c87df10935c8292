package com.dallevex.sdk.live.streamManage;

import android.os.Handler;
import android.os.Message;

import com.dallevex.hydt.modules.StreamManagement.Impl.ISMCallback;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class streamManagement{
	
	public long mNativeContext;
	static public boolean mLoadLib = false;
	public boolean mInit = false;
	
    public ArrayList<Handler> mMsgHandlers = new ArrayList<Handler>();
    
	public Map<Integer, ISMCallback> requestCbMap = new ConcurrentHashMap<>();
	
	/**
	 * Runs at most once per process after a success. If an UnsatisfiedLinkError occurs, mLoadLib
	 * stays false, so the next call tries to load again. The flag is not synchronized.
	 */
	public static void loadLibraries() {

    	if (mLoadLib == true)
    		return;
        try {
        	HYSDK.loadLibraries();
        	mLoadLib = true;
        	YCLog.info(streamManagement.class, "streamManagement LoadLibrary OK.");
        }
        catch (UnsatisfiedLinkError error)
        {
        	mLoadLib = false;
        	String msg = error.getMessage();
        	YCLog.error(streamManagement.class, "streamManagement LoadLibrary failed " + msg);
        }
        return;
	}
	
	/**
	 * Formats each byte as two uppercase hex digits followed by a space. For example {0x0A, 0xFF}
	 * gives "0A FF " with a trailing space, and an empty array gives "".
	 */
	static public String conver16HexStr(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; ++i) {
			// Values below 16 would print as a single hex digit, so a leading zero keeps each byte
			// two characters wide.
			if ((b[i]&0xFF)<16)
				sb.append("0");
			sb.append(Long.toString(b[i] & 0xFF, 16));
			sb.append(" ");
		}
		return sb.toString().toUpperCase();
	}
	

    /**
     * Routes an asynchronous response by its numeric event type. Codes 1 through 12, 1000 and 2000
     * each map to one parser, and any other code is only logged, so its payload and any callback
     * waiting on reqId are left untouched.
     */
    public void handleStreamEvent(int evtType, int reqId, byte[] info) {
        switch (evtType) {
	        case 1:
	            onStreamInfoListUpdate(reqId, info);
	            break;
	        case 4:
	        	onGetUpConfirmRsp(reqId, info);
	            break;
	        case 10:
	        	onGetBlockThresholdInfo(reqId, info);
	        	break;
	        case 11:
	            onChangeUpStreamRsp(reqId, info);
	            break;
	        case 3:
	        	onGetAntiCodeRsp(reqId, info);
	            break;
	        case 12:
	        	onMcGetStreamNameRsp(reqId, info);
	            break;
	        case 5:
	        	onGetLocalInfoRsp(reqId, info);
	            break;
	        case 1000:
	            onMediaPushConfRsp(reqId, info);
	            break;
	        case 2000:
	            onReqException(reqId, info);
	            break;
	        case 2:
	            onMediaGroupRsp(reqId, info);
	            break;
	        default:
	            YCLog.info(streamManagement.class, "unknown event : " + evtType + " requestID:"+reqId);
	    }
	}
	
	//get the anti-code for the stream
	public void onGetAntiCodeRsp(int reqId, byte[] buf) {
		StreamManagementEvent.SMETGetAntiCodeRsp antiCode = new StreamManagementEvent.SMETGetAntiCodeRsp();
		antiCode.unmarshall(buf);
	    
	    String sName = antiCode.antiCode.streamName;
	    String sCode = antiCode.antiCode.antiCode;
	    YCLog.info(streamManagement.class, "onReqException, streamName:"+sName + " antiCode:"+sCode);
	    // Pattern shared by every response handler: if a callback was registered for reqId, it
	    // gets the result and is then removed so each request is answered once. If no callback
	    // matches, the same payload goes to every registered push Handler under the event's
	    // mEvtType.
	    if (callback(reqId, 0, antiCode.antiCode) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onGetAntiCodeRsp, requstID unknown "+reqId);
			sendMessage(antiCode.mEvtType, antiCode.antiCode);			
	    }		
	}

	//get the up-confirm respond
	public void onGetUpConfirmRsp(int reqId, byte[] buf) {
		StreamManagementEvent.SMETGetUpConfirmRsp status = new StreamManagementEvent.SMETGetUpConfirmRsp();
		status.unmarshall(buf);
	    
	    int rescode = status.upConfirm.resCode;
	    int type = status.upConfirm.pushMethod;
	    YCLog.info(streamManagement.class, "onReqException, resCode:"+rescode + " streamType:"+type);
	    if (callback(reqId, 0, status.upConfirm) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onGetUpConfirmRsp, requstID unknown "+reqId);
			sendMessage(status.mEvtType, status.upConfirm);			
	    }		
	}
	
	//get the block threshold configuration respond
	public void onGetBlockThresholdInfo(int reqId, byte[] buf) {
		StreamManagementEvent.SMETGetBlockThresholdInfo status = new StreamManagementEvent.SMETGetBlockThresholdInfo();
		status.unmarshall(buf);			    

	    int tcpcaltime = status.confInfo.tcpCalcTime;
	    int tcpratio = status.confInfo.tcpRatio;
	    int tcpblock = status.confInfo.blockThreshold;
	    int udpcaltime = status.confInfo.udpCalcTime;
	    int udpupratio = status.confInfo.udpRatio;
	    int udplossblock = status.confInfo.lossThreshold;	    
	    YCLog.info(streamManagement.class, "onGetBlockThresholdInfo, tcpCalcTime:"+tcpcaltime + " tcpRatio:"+tcpratio + " blockThreshold:"+tcpblock +
	    		" udpCalcTime:"+udpcaltime + " udpRatio:"+udpupratio + " lossThreshold:"+udplossblock);	    		

	    if (callback(reqId, 0, status.confInfo) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onGetBlockThresholdInfo, requstID unknown "+reqId);
			sendMessage(status.mEvtType, status.confInfo);			
	    }		
	}
	
	//get the stream names of a room
	public void onMcGetStreamNameRsp(int reqId, byte[] buf) {
		StreamManagementEvent.SMETGetMCStreamName status = new StreamManagementEvent.SMETGetMCStreamName();
		status.unmarshall(buf);			    
	    String roomId = status.info.roomId;		    
	    String streamName = String.valueOf(status.info.streamNames);
	    YCLog.info(streamManagement.class, "onMcGetStreamNameRsp, roomId:"+roomId +", streamNames:"+streamName);	    		
	    if (callback(reqId, 0, status.info) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onMcGetStreamNameRsp, requstID unknown "+reqId);
			sendMessage(status.mEvtType, status.info);			
	    }		
	}
	
	//get the local info of the client
	public void onGetLocalInfoRsp(int reqId, byte[] buf) {
		StreamManagementEvent.SMETGetLocalInfoRsp status = new StreamManagementEvent.SMETGetLocalInfoRsp();
		status.unmarshall(buf);
	    
	    String info = String.valueOf(status.localInfo);
	    YCLog.info(streamManagement.class, "onReqException, localInfo:"+info);
	    if (callback(reqId, 0, status.localInfo) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onGetLocalInfoRsp, requestID unknown "+reqId);
			sendMessage(status.mEvtType, status.localInfo);			
	    }		
	}
	
	//get the push configuration respond
	public void onMediaPushConfRsp(int reqId, byte []buf) {
		StreamManagementEvent.SMETMediaPushConf status = new StreamManagementEvent.SMETMediaPushConf();
		status.unmarshall(buf);			    
	    int streamtype = status.confInfo.streamType;
	    String upurl = status.confInfo.upUrl;
	    YCLog.info(streamManagement.class, "onMediaPushConfRsp, streamType:"+streamtype + " upUrl:"+upurl);	    		
	    if (callback(reqId, 0, status.confInfo) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onMediaPushConfRsp, requstID unknown "+reqId);
			sendMessage(status.mEvtType, status.confInfo);			
	    }		
	}
	
	//change the upstream information
	public void onChangeUpStreamRsp(int reqId, byte []info) {
		StreamManagementEvent.SMETChangeUpStreamRsp status = new StreamManagementEvent.SMETChangeUpStreamRsp();
		status.unmarshall(info);			    
	    int resCode= status.streamInfo.resCode;	    
	    int streamtype = status.streamInfo.streamType;
	    String upurl = status.streamInfo.upUrl;
	    String iplist = String.valueOf(status.streamInfo.IPList);
	    int ttl = status.streamInfo.TLL;
	    YCLog.info(streamManagement.class, "onChangeUpStreamRsp, resCode:"+resCode + " streamType:"+streamtype + " upUrl:"+upurl + " IPList:"+iplist + " TLL:"+ttl);	    		
	    if (callback(reqId, 0, status.streamInfo) == 0){
	    	removeReqCb(reqId); 	
	    }else{
	    	YCLog.info(streamManagement.class, "onChangeUpStreamRsp, requstID unknown "+reqId);
			sendMessage(status.mEvtType, status.streamInfo);			
	    }		
	}
	
	public void onReqException(int reqId, byte[] buf) {
		StreamManagementEvent.SMETMediaReqException status = new StreamManagementEvent.SMETMediaReqException();
		status.unmarshall(buf);			    
		SMObject.ReqException res = status.errInfo;		    
	    int errType = res.errorType;	    
	    String errMsg = res.errMsg;	
	    YCLog.info(streamManagement.class, "onReqException, errType:"+errType + " errMsg:"+errMsg);	    		
	    // Unlike the other responses, the error type is passed as the errCode and the message
	    // string as the data, so a callback can tell a failure from success by a non-zero errCode.
	    if (callback(reqId, status.errInfo.errorType, status.errInfo.errMsg) == 0){
	    	removeReqCb(reqId);
	    }else{
	    	YCLog.info(streamManagement.class, "onReqException, requstID unknown "+reqId);
			sendMessage(status.mEvtType, status.errInfo);			
	    }		
	}
	
	public void onMediaGroupRsp(int reqId, byte[]buf) {
		StreamManagementEvent.SMETMediaGroupChangeStatus status = new StreamManagementEvent.SMETMediaGroupChangeStatus();
		status.unmarshall(buf);			    
	    int action = status.status.action;	    
	    int resCode = status.status.resCode;	    
	    String msg = status.status.msg;	    
	    YCLog.info(streamManagement.class, "onMediaGroupRsp status, action:"+action + "resCode:"+resCode + "msg:"+msg);	    		
	    if (callback(reqId, 0, status.status) == 0){
	    	removeReqCb(reqId);
	    }else{
			// No log line is written here for an unknown request id, unlike the other response
			// handlers.
			sendMessage(status.mEvtType, status.status);			
	    }		
	}
	
	/**
	 * Routes unsolicited broadcast notifications. These carry no request id, so they always go to
	 * the push Handlers and never to a request callback. Unknown ids are only logged.
	 */
	public void handleMediaBroadcast(int evtType, byte[] info) {
        switch (evtType) {
	        case 10000:
	            onStreamChangeNotify(evtType, info);
	            break;
	        case 10003:
	        	onMediaChangeUpStreamNotic(evtType, info);
	            break;
	        case 10004:
	        	onRoomStreamChangeNotify(evtType, info);
	            break;
	        case 10002:
	        	onMediaStopStreamNotify(evtType, info);
	            break;
	        default:
	            YCLog.info(streamManagement.class, "unknown notifyID : " + evtType);
	    }
	}	
	
	public void onStreamChangeNotify(int evtType, byte[] info) {
		StreamManagementEvent.SMETStreamInfoList status = new StreamManagementEvent.SMETStreamInfoList();
		status.unmarshall(info);			    
		SMObject.StreamInfoList streamInfolist = status.InfoList;		    
	    String slist = String.valueOf(streamInfolist.display());	    
	    YCLog.info(streamManagement.class, "onStreamChangeNotify, info:"+slist);	    		
		// The evtType received is the one forwarded, so listeners see the broadcast id, for
		// example 10000 here.
		sendMessage(evtType, status.InfoList);			
	}
    
	public void onMediaStopStreamNotify(int evtType, byte[] info) {
		StreamManagementEvent.SMETMediaStopStreamNotify status = new StreamManagementEvent.SMETMediaStopStreamNotify();
		status.unmarshall(info);			    
	    String streamName = status.stopInfo.sStreamName;	    
	    int  isAnchor = status.stopInfo.iFlag;	    
	    YCLog.info(streamManagement.class, "onMediaStopStreamNotify, streamName:"+streamName+" isAnchor:"+isAnchor);	    		
		sendMessage(evtType, status.stopInfo);			
	}
	
	public void onRoomStreamChangeNotify(int evtType, byte[] info) {
		StreamManagementEvent.SMETRoomStreamChangeNotify status = new StreamManagementEvent.SMETRoomStreamChangeNotify();
		status.unmarshall(info);			    
	    String roomID = status.roomStreamInfo.sRoomId;	    
	    String seq = status.roomStreamInfo.sSeq;
	    int delay = status.roomStreamInfo.iDelay;
	    YCLog.info(streamManagement.class, "onRoomStreamChangeNotify, roomID:"+roomID+" seq:"+seq+" delay:"+delay);	    		
		sendMessage(evtType, status.roomStreamInfo);			
	}
	
	public void onMediaChangeUpStreamNotic(int evtType, byte[] info) {
		StreamManagementEvent.SMETMediaChangeUpStreamNotic status = new StreamManagementEvent.SMETMediaChangeUpStreamNotic();
		status.unmarshall(info);			    
	    int sType = status.streamTypeInfo.iStreamtype;	    
	    String url = status.streamTypeInfo.sUpUrl;
	    int subsize = status.streamTypeInfo.vIps.size();
	    YCLog.info(streamManagement.class, "onMediaChangeUpStreamNotic, iStreamtype:"+sType+" sUpUrl:"+url+" vips size:"+subsize);	    		
		sendMessage(evtType, status.streamTypeInfo);		
	}
	
	//stream state update 
	public void onStreamInfoListUpdate(int reqId, byte[] info) {
		StreamManagementEvent.SMETStreamInfoList status = new StreamManagementEvent.SMETStreamInfoList();
		status.unmarshall(info);			    
		SMObject.StreamInfoList streamInfolist = status.InfoList;		    
	    String roomID = streamInfolist.roomID;
	    YCLog.info(streamManagement.class, "streamInfoList, roomID:" + roomID);	    				
	    if (callback(reqId, 0, status.InfoList) == 0){
	    	removeReqCb(reqId);
	    }else{
			// With no matching callback, the list is broadcast with the unmarshalled mEvtType and
			// not with the evtType passed to handleStreamEvent.
			sendMessage(status.mEvtType, status.InfoList);		    	
	    }
	}
	
    /**
     * Creates the native object only on the first call. If nativeCreateObj throws, the libraries
     * are loaded again and the call is retried once. If the retry throws too, the exception
     * propagates and mInit stays false.
     */
    public void init() {
    	if (mInit == false)
    	{
    		loadLibraries();
    		try {
    			mNativeContext = nativeCreateObj();
    		}
    		catch(Throwable e) {
    			loadLibraries();
    			mNativeContext = nativeCreateObj();
    		}
    		mInit = true;
    		YCLog.info(streamManagement.class,"streamManagement nativeCreateObj OK:"+mNativeContext);

    	}
    }
    
    /**
     * mInit is reset and mNativeContext is cleared here, so another call does nothing and a later
     * init creates a new native context.
     */
    public void deIinit() {
    	if (mInit == true)
    	{
    		nativeReleaseObj(mNativeContext);
    		mNativeContext = 0;
    		mInit = false;
    	}
    }
    
    
    /**
     * Adds the handler only once, because a Handler already in the list is ignored. Null handlers
     * are ignored too. The list is recreated first if it was set to null, since the field is
     * public.
     */
    public void addPushMsgHandler(Handler handler){
    	synchronized(this) {	    	
	    	if (mMsgHandlers == null) {
	    		mMsgHandlers = new ArrayList<Handler>();
	    	}
	    	if (handler == null){
	    		return;
	    	}
	    	if (!mMsgHandlers.contains(handler)){
	    		mMsgHandlers.add(handler);
	    		YCLog.info(this, "[call] addMsgHandler %d", mMsgHandlers.size());
	    	}
    	}
    }
    
    public void removePushMsgHandler(Handler handler) {
    	synchronized(this) {	        
	        if (mMsgHandlers == null) {
	            return;
	        }
	
	        if (handler == null) {
	            return;
	        }
	        
	        if (mMsgHandlers.contains(handler)) {
	            mMsgHandlers.remove(handler);
	            YCLog.info(this, "[call] removeMsgHandler %d", mMsgHandlers.size());
	        }
    	}
    }

    
    /**
     * The loop posts under this object's lock, so add and remove cannot change the list while it
     * is being iterated. Every handler receives its own Message that carries the same info object,
     * which all receivers share.
     */
    public void sendMessage(int msgType, Object info) {
    	synchronized(this) 
    	{
	        
	        // With no handler registered, the event is dropped and only a warning is logged.
	        if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
	            YCLog.warn(this, "[call] sendMessage 4 error");
	        }
	        else {
		        Iterator it2 = mMsgHandlers.iterator();
		        while (it2.hasNext()) {
		        	Handler handler = (Handler)it2.next();
		            Message message = handler.obtainMessage();
		            message.what = msgType;
		            message.obj = info;
		            handler.sendMessage(message);
		        }
	        }
    	}
    }
    

    
    /**
     *add the request to map.
     *@param requestId :the id of async request.
     *@param callback  :the response of the request.
     */
    public synchronized void addReqCb(int requestId, ISMCallback callback){
    	if(null == callback){
    		return;
    	}
    	
    	// A new entry under an id that is already present replaces the older callback, which then
    	// never receives its response.
    	requestCbMap.put(requestId, callback);
    }

	/**
     *remove the request from map.
     *@param requestId  :the id of async request.
     */
    public synchronized void removeReqCb(int requestId){
    	requestCbMap.remove(requestId);    	
    }
    
    /**
     * @param reqId  :the id of async request.
     * @param errCode:the value of  response
     * @param data   :the data of response
     **/
	public synchronized int callback(int reqId, int errCode, Object data){	
		// The containsKey check and the following get run under this object's lock, as do addReqCb
		// and removeReqCb, so an entry cannot be removed between the two calls. A return of -1
		// means no callback is registered for reqId, and every on...Rsp handler then broadcasts
		// the event to the push handlers instead.
		if (!requestCbMap.containsKey(reqId)){
			return -1;
		}
		
    	// The callback runs on the thread that delivered the event and while this object's lock is
    	// held. A slow onResponse therefore also blocks addReqCb, removeReqCb and sendMessage, and
    	// a callback that throws skips the removeReqCb in the caller, so its entry stays in the
    	// map.
    	requestCbMap.get(reqId).onResponse(errCode, data);		    	     
 	
		return 0;
    }
	
    /**
     * the media server group action
     * @param groupId array
     * @param callback
     * @return the result of the request
     */
    public long JoinGroup(Vector<String> groupId, ISMCallback callback){
    	// The callback is registered before the native request is sent, so even a response that
    	// arrives very quickly finds its entry. The same order is followed by every asynchronous
    	// request method below.
    	int requestId = nativeGetReqID(mNativeContext);
    	addReqCb(requestId, callback);
    	return nativeJoinGroup(mNativeContext, requestId, groupId);  	
    	
    }
    
    
    public long QuitGroup(Vector<String> groupId, ISMCallback callback){
    	int requestId = nativeGetReqID(mNativeContext);
    	addReqCb(requestId, callback);
    	return nativeQuitGroup(mNativeContext, requestId, groupId);  	    	
    }
    
    
    /**
     * get the streamName by roomID
     * @param roomId    : the roomID of anchor
     * @param streamtopic   : the topic of the stream
     * @param timeout: the timeout of request
     * @param callback    : the interface of the async request response
     * @return the result of the request
     */
    public long GetMcStreamName(String roomId, String streamtopic,
			int timeout, ISMCallback callback) {
		int requestId = nativeGetReqID(mNativeContext);
		addReqCb(requestId, callback);
		return nativeGetMcStreamName(mNativeContext, requestId, roomId, streamtopic, timeout);
	}
    
    /**	
     * remove a media stream
     * @param streamName : the name of the stream
     * @param ownerUid   : the uid of the streamer
     * @param timeout: the timeout of request
     * @param callback    : the interface of the async request response
     * @return the result of the request
     */
    public long RemoveMediaStream(String streamName,  long ownerUid, 
    		int timeout, ISMCallback callback){
    	int requestId = nativeGetReqID(mNativeContext);
    	addReqCb(requestId, callback);
    	return nativeRemoveMediaStream(mNativeContext, requestId, streamName, ownerUid, timeout);  	    	
    }
    
    
    /**	
     * request the push configuration of a stream
     * @param streamType    :the type of stream
     * @param ownerID   : the id of streamer
     * @param streamName   : the name of stream
     * @param anchorUid: the uid of anchor
     * @param token: the token
     * @param bitRate: the bitrate
     * @param codeType: the coded type
     * @param gameKey: the game kindID
     * @param quality: the quality of stream
     * @param relUrl: the protocol of stream
     * @param adaptUid: the adapt uid
     * @param reconnectCount: the count has been reconnected
     * @param reportTime: not forwarded, -1 is passed in its place
     * @param exInfo: the set of keyvalue paire info.
     * @param result   :the response of the request.
     * @return the result of the request
     */
    public long GetPushConf(int streamType, String ownerID, String streamName,
    		long anchorUid, String token, int bitRate, int codeType, int gameKey, 
    		int quality, String relUrl, long adaptUid, int reconnectCount, int reportTime,
    		Map<String, String> exInfo, ISMCallback result){
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, result);    	
    	// The reportTime argument is ignored: -1 is always sent in its place, and complexFlagInd
    	// is sent as 0.
    	return nativeGetPushConf(mNativeContext, requestId, streamType, ownerID, streamName, anchorUid, 
    			token, bitRate, codeType, gameKey, quality, relUrl, adaptUid, reconnectCount, -1, exInfo, 0); 
    }
    
    public long GetPushConf(int streamType, String ownerID, String streamName, long anchorUid, String token,
            int bitRate, int codeType, int gameKey, int quality, String relUrl, long adaptUid, int reconnectCount,
            int reportTime, int complexFlagInd, ISMCallback result) {
        int requestId = nativeGetReqID(mNativeContext);
        addReqCb(requestId, result);
        // This overload forwards reportTime but sends null for exInfo.
        return nativeGetPushConf(mNativeContext, requestId, streamType, ownerID, streamName, anchorUid,
                token, bitRate, codeType, gameKey, quality, relUrl, adaptUid, reconnectCount, reportTime, null,
                complexFlagInd);
    }
    
    
    /**	
     * report a change of the live info
     * @return the result of the call
     */
	public long liveInfoChange(String roomId, int videoLen, int audioLen,
			int extLen, int iBitRate, int iErrCode, String adjust) {
    	
		return nativeLiveInfoChange(mNativeContext, roomId, videoLen, audioLen, 
				extLen, iBitRate, iErrCode, adjust);
	} 
	

    
    /**
     * get the information of up confirm
     * @param ownerId
     * @param streamName
     * @param result
     * @return
     */
    public long GetUpConfirmByRoomId(String ownerId, String streamName, ISMCallback result){
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, result);    	
    	return nativeGetUpConfirm(mNativeContext, requestId, ownerId, streamName);    	
    }	
    
    
    /**
     * @param callback: client's local info callback
     * @return the result of the request
     */
    public long GetLocalInfo(ISMCallback callback){
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, callback);    	
    	return nativeGetLocalInfo(mNativeContext, requestId);    	
    }
    
    /**
     *  change the upstream of a media stream
     * @param callback: the result callback 
     * @return
     */
    public long ChangeMediaUpStream(String streamName, String adapteId,
    		int videoLen, Map<String, String> exInfo, int gameKey, int portId, String voip,
    		Map<String, String> texFlag, ISMCallback callback){	
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, callback);
    	return nativeChangeMediaUpStream(mNativeContext, requestId, streamName, adapteId, 
    			videoLen, exInfo, gameKey, portId, voip, texFlag); 
    	
    }
    
    /**
     *  add clientExInfo 
     * @param clientExInfo: the expand messages
     */
   public void addClientExInfo(Map<String, String> clientExInfo){
    	nativeAddClientExInfo(mNativeContext, clientExInfo);
    }
  
  /**
     *  remove clientExInfo 
     * @param key: the keys of the expand messages
     */
   public void removeClientExInfo(Vector<String> key){
    	nativeRemoveClientExInfo(mNativeContext, key);
    }
  
    /**
     *  add linkinfo 
     * @param linkid : the source of pushMsg
     * @param streamName : the key of pushMsgInfo
	 * @param linkInfo: the info of pushMsgInfo
     */
    public void addLinkInfo(long linkid, String streamName, String linkInfo){
    	nativeAddLinkInfo(mNativeContext, linkid, streamName, linkInfo);
    }
    
    /**
     *  remove LinkInfo 
     * @param linkid : the source of pushMsg
     * @param streamName : the key of pushMsgInfo
     */
    public void removeLinkInfo(long linkid, String streamName){
    	nativeRemoveLinkInfo(mNativeContext, linkid, streamName);
    }
    
    /**
     *  get the player's info by streamname
     * @param streamName: the name of stream
	 * @param audioPayLoad: the audipayload info
     * @param codeTye: the codetype which you used
	 * @param bitRate: the bitrate which you used
     * @return PlayBackInfo
     */
    public SMObject.PlayBackInfo GetLocalPlaybackInfo(String streamName, int audioPayLoad, 
    		int codeTye, int bitRate,int quality){
    	byte[] pInfo = nativeGetLocalPlayInfo(mNativeContext, streamName, audioPayLoad, 
    			codeTye, bitRate, quality);
    	// A null or empty result from the native side means nothing is known locally, and the
    	// caller receives null rather than an empty object. The same rule holds for the other
    	// synchronous getters below.
    	if (pInfo == null || pInfo.length == 0){
    		YCLog.info(this, "GetPlaybackInfo null");
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETPlaybackInfo infolist = new StreamManagementEvent.SMETPlaybackInfo();
    	    infolist.unmarshall(pInfo);
    	    return infolist.info;
    	}
    }    
    
    /**
     *  get the stream info by streamnames 
     * @param streamNames: MediaStream name info
     * @return StreamInfoList
     */
    public SMObject.StreamInfoList GetLocalStreamInfoByNames(Vector<String> streamNames){
    	byte[] pInfo = nativeGetLocalStreamInfoByNames(mNativeContext, streamNames);
    	if (pInfo == null || pInfo.length == 0){
    		YCLog.info(this, "GetLocalStreamInfoByNames null");
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETStreamInfoList infolist = new StreamManagementEvent.SMETStreamInfoList();
    	    infolist.unmarshall(pInfo);
    	    YCLog.info(this, "SMETMediaStreamNames streamNames info size:" + infolist.InfoList.streamInfoList.size());
    	    return infolist.InfoList;
    	}
    }    
    
    
    /**
     * get the stream info by room id
     * @param roomId: the id of the room
     * @return StreamInfoList
     */
    public SMObject.StreamInfoList GetLocalStreamsInfoByRoomID(String roomId){
    	byte[] pInfo = nativeGetLocalStreamsInfoByRoomID(mNativeContext, roomId);
    	if (pInfo == null || pInfo.length == 0){
    		YCLog.info(this, "GetStreamNamesByRoomID null");
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETStreamInfoList info = new StreamManagementEvent.SMETStreamInfoList();
    	    info.unmarshall(pInfo);
    	    YCLog.info(this, "GetLocalStreamsInfoByRoomID info size:" + info.InfoList.streamInfoList.size());
    	    return info.InfoList;
    	}
    }  
    
    /**
     * get one player's infos by softSDK 
     * @param audioPayLoad: the audiopayload of stream 
     * @return PlayBackInfo
     */
   public SMObject.PlayBackInfo GetLocalPlaybackInfoRand(String streamType,int audioPayLoad, int reserve1, int reserve2){
    	byte[] pInfo = nativeGetLocalPlayInfoRand(mNativeContext, streamType, audioPayLoad, reserve1, reserve2);
    	if (pInfo == null || pInfo.length == 0){
    		YCLog.info(this, "GetPlaybackInfoRand null");
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETPlaybackInfo infolist = new StreamManagementEvent.SMETPlaybackInfo();
    	    infolist.unmarshall(pInfo);
    	    YCLog.info(this, "GetStreamInfoRand url:"+infolist.info.url + " IPList:"+infolist.info.toString());
    	    return infolist.info;
    	}
    }
    
    /**
     *  get the best player's ips by anchorUid 
     * @param ccid: the room id
     * @param anchorUid: the uid of anchor
     * @param streamType: the type of stream
     * @param quality: the codec of stream 
     * @return PlayBackInfo
     */
    public SMObject.PlayBackInfo GetPreferPlaybackInfo(String ccid, int reserve1, long anchorUid, 
    		int streamType, int quality){
    	byte[] pInfo = nativeGetPreferPlaybackInfo(mNativeContext, 
    			ccid, reserve1, anchorUid, streamType, quality);
    	if (pInfo== null || pInfo.length == 0){
    		YCLog.info(this, "GetPreferPlaybackInfo ret null roomId:"+ccid + " property:"+reserve1 + " anchorUid:"+anchorUid 
    	+ " streamType:"+streamType + " codec:" +quality);
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETPlaybackInfo infolist = new StreamManagementEvent.SMETPlaybackInfo();
    	    infolist.unmarshall(pInfo);
    	    YCLog.info(this, "GetPreferPlaybackInfo lineId:"+infolist.info.lineId + " streamName:"+infolist.info.streamName 
    	    		+ " url:"+infolist.info.url+ " IPList:"+infolist.info.toString());
    	    return infolist.info;
    	}
    }
    
    /**
     * get some rand players info
     * @param roomId: the room id
     * @param anchorUid: the uid of anchor
     * @param bitRate: the bitrate of stream 
     * @param quality: the codec of stream
     * @return PlayBackInfo
     */
    public SMObject.PlayBackInfo GetPreferPlaybackInfoRand(String roomId, long anchorUid, 
    		int bitRate, int quality){
    	YCLog.info(this, "GetPreferPlaybackInfoRand start");
    	byte[] pInfo = nativeGetPreferPlaybackInfoRand(mNativeContext, roomId, anchorUid, bitRate, quality);
    	YCLog.info(this, "GetPreferPlaybackInfoRand end");
    	if (pInfo== null || pInfo.length == 0){
    		YCLog.info(this, "GetPreferPlaybackInfoRand ret null roomId:"+roomId  + " anchorUid:"+anchorUid 
    	+ " biteRate:"+bitRate+ " codec:" +quality);
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETPlaybackInfo infolist = new StreamManagementEvent.SMETPlaybackInfo();
    	    infolist.unmarshall(pInfo);
    	    YCLog.info(this, "GetPreferPlaybackInfoRand lineId:"+infolist.info.lineId + " streamName:"+infolist.info.streamName 
    	    		+ " url:"+infolist.info.url+ " IPList:"+infolist.info.toString());
    	    return infolist.info;
    	}
    }
    
    /**
     * get the threshold info
     * @return the result of the request
     */
    public long GetMediaBlockThresholdInfo(ISMCallback callback){
    	int requestId = nativeGetReqID(mNativeContext);
		addReqCb(requestId, callback);
    	return nativeGetMediaBlockThresholdInfo(mNativeContext, requestId);
    }
    
    /**
     * parse the live info data to StreamInfoList
     * @param data: the content of data
     * @return StreamInfoList
     */
    public SMObject.StreamInfoList ParseLiveStreamInfo(byte[] data){
    	YCLog.info(this, "ParseLiveStreamInfo start");
    	byte[] pInfo = nativeParseLiveStreamInfo(mNativeContext, data);
    	YCLog.info(this, "ParseLiveStreamInfo end");
    	if (pInfo== null || pInfo.length == 0){
    		YCLog.info(this, "ParseLiveStreamInfo null");
    		return null;
    	}
    	else {
        	StreamManagementEvent.SMETStreamInfoList infolist = new StreamManagementEvent.SMETStreamInfoList();
    	    infolist.unmarshall(pInfo);    	    
    	    YCLog.info(this, "ParseLiveStreamInfo:"+infolist.InfoList.display());    	    
    	    return infolist.InfoList;
    	}
    }
    

    
    /**
     * get the anti-code for a stream
     * @param stream: the name of stream
     * @param result   :the response of the request.
     * @return the result of the request
     */
    public long GetAntiCodeForStream(String stream, ISMCallback result){
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, result);    	
    	return nativeGetAntiCodeForStream(mNativeContext, requestId, stream);
    }

    /**
     * get the stream info by roomId and streamtype 
     * @param ccid   : the room id
     * @param streamType: the type of stream
     * @param result   :the response of the request.
     * @return the result of the request
     */
	public long GetLiveStreamInfoByRoom(String ccid, int streamType,
			ISMCallback result) {
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, result);    	
		return nativeGetLiveStreamInfoByRoom(mNativeContext, requestId, ccid, streamType);
	}
    
    /**
     * get the stream info by streamname
     * @param streamName: the names of stream
     * @param result   :the response of the request.
     * @return the result of the request
     */
	public long GetLiveStreamInfoByStreamName(Vector<String> streamName,
			ISMCallback result) {
    	int requestId = nativeGetReqID(mNativeContext);    	
    	addReqCb(requestId, result);    	
		return nativeGetLiveStreamInfoByStreamName(mNativeContext, requestId, streamName);
	}


	// native methods
    private native long nativeReleaseObj(long mNativeObj);
    private native long nativeCreateObj(); 
    private native long nativeJoinGroup(long mNativeObj, int requestId, Vector<String> id);    
    private native long nativeQuitGroup(long mNativeObj, int requestId, Vector<String> id);      
    private native int nativeGetMcStreamName(long mNativeObj, int requestId, String roomid, 
    		String streamtopic, int timeout);    
    private native long nativeRemoveMediaStream(long mNativeObj, int requestId, String streamname,
    		long anchoruid, int timeout);
	private native long nativeGetPushConf(long mNativeObj, int requestId, int streamtype, String ownerId,
			String streamname, long anchorUid, String token, int bitRate, int codecType, int gameKey, int quality,
            String relUrl, long adaptUid, int reconnect, int report, Map<String, String> exInfo, int complexFlagInd);
    
	private native long nativeGetUpConfirm(long mNativeObj, int requestId, String ownerId, String streamId);
	private native long nativeGetLocalInfo(long mNativeObj, int requestId);
	private native int nativeChangeMediaUpStream(long mNativeObj, int requestId, String streamName, String adaptId,
			int videoLen, Map<String, String> exInfo, int gameKey, int portId, String voip, Map<String, String> texFlag);
	private native int nativeAddClientExInfo(long mNativeObj, Map<String, String> clientExInfo); 
	private native int nativeRemoveClientExInfo(long mNativeObj, Vector<String> key);	
	private native int nativeAddLinkInfo(long mNativeObj, long uid, String strKey, String linkInfo);	
	private native int nativeRemoveLinkInfo(long mNativeObj, long uid, String strKey);
    private native byte[] nativeGetLocalPlayInfo(long mNativeObj, String appName, int bitRate, int codeRate, 
    		int anchorUid, int quality);
    private native byte[] nativeGetLocalPlayInfoRand(long mNativeObj, String appName, int bitRate, int codeRate, int count);	
    private native byte[] nativeGetPreferPlaybackInfoRand(long mNativeObj, String roomId, long anchorUid, int bitRate, int quality);
    private native byte[] nativeGetPreferPlaybackInfo(long mNativeObj, String roomId, int property, long anchorUid, 
    		int streamType, int quality);
    private native int nativeGetReqID(long mNativeObj);	
    private native long nativeLiveInfoChange(long mNativeObj, String streamName, int videoType, int audioPayload, 
    		int bitRate, int frameRate, int codeType, String texFlag);
    private native int nativeGetMediaBlockThresholdInfo(long mNativeObj, int requestId);    
    private native byte[] nativeParseLiveStreamInfo(long mNativeObj, byte[] data);
    private native long nativeGetAntiCodeForStream(long mNativeObj, int requestId, String name);
    private native long nativeGetLiveStreamInfoByRoom(long mNativeObj, int requestId, String ccid, int type);
    private native long nativeGetLiveStreamInfoByStreamName(long mNativeObj, int requestId, Vector<String> streamName);
    private native byte[] nativeGetLocalStreamInfoByNames(long mNativeObj, Vector<String> names);
    private native byte[] nativeGetLocalStreamsInfoByRoomID(long mNativeObj, String roomID);
}
