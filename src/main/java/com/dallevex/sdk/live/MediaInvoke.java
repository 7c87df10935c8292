package com.dallevex.sdk.live;

import app.core.RenderNotify;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

// Event marshaller classes and factory methods that build a MediaInvokeEvent from them.
public class MediaInvoke {
	
	/**
	 * Wire layout: event type 550, then streamId as a 64-bit int, then roomId as a
	 * 16-bit-length-prefixed string. The order of the push calls is the field order on the wire,
	 * so reordering them changes the message the receiver reads.
	 */
	public static class MIEJoinGroup extends HPMarshaller {

		public MIEJoinGroup(long streamId,String roomId){
			this.roomId = roomId;
			this.streamId = streamId;
		}
		/**
		 * Must stay equal to the evtType set by JoinGroup; the type travels both in the payload
		 * and beside it in MediaInvokeEvent.
		 */
		public final int evtTpye = 550;
		public String roomId;
		public long streamId;
		@Override
		public byte[] marshall(){
			pushInt(evtTpye);		
			pushInt64(streamId);
			pushString16(roomId);
			return super.marshall();
		}
	}
	
	/**
	 * Payload is event type 555 followed by streamId; it mirrors MIEJoinGroup without the room
	 * string.
	 */
	public static class MIEQuitGroup extends HPMarshaller {

		public MIEQuitGroup(long streamId){
			this.streamId = streamId;
		}
		public final int evtTpye = 555;
		public long streamId;
		@Override
		public byte[] marshall(){
			pushInt(evtTpye);
			pushInt64(streamId);
			return super.marshall();
		}
	}
	
	/**
	 * Layout: type 557, streamId (64-bit), key (32-bit), then the JSON text as a 16-bit-prefixed
	 * string.
	 */
	public static class MIEReportSetConfigInfo extends HPMarshaller {

		public MIEReportSetConfigInfo(long streamId,int configKey,String Json){
			this.streamId = streamId;
			this.key = configKey;
			this.infoStr = Json;
		}
		public final int evtTpye = 557;
		public long streamId;
		public int key;
		public String infoStr;
		@Override
		public byte[] marshall(){
			pushInt(evtTpye);
			pushInt64(streamId);
			pushInt(key);
			pushString16(infoStr);
			return super.marshall();
		}
	}
	
	/**
	 * Unlike the other events, the key goes in as raw bytes with a 32-bit length prefix, placed
	 * before the 64-bit default value.
	 */
	public static class MIEGetCapacities extends HPMarshaller {
		
		public final int evtType = 556;
		public long defaultValue;
		public String key;

		public MIEGetCapacities( long _defaultValue, String keyStr) {
			defaultValue = _defaultValue;
			key = keyStr;
		}
		
		@Override
		public byte[] marshall(){
			pushInt(evtType);
			// getBytes() with no argument uses the platform default charset, so the encoded bytes
			// can differ from the UTF-8 form on some devices; a null key throws here.
			pushBytes32(key.getBytes());
			pushInt64(defaultValue);
			return super.marshall();
		}
	}
	
	/**
	 * paramsType is pushed before streamId, the reverse of the constructor's argument order.
	 */
	public static class MIEGetRecordParams extends HPMarshaller {

		public MIEGetRecordParams(long streamId, int paramsType) {
			this.paramsType = paramsType;
			this.streamId = streamId;
		}
		public final int evtType = 511;
		public int paramsType;
		public long streamId;
		@Override
		public byte[] marshall(){
			pushInt(evtType);
			pushInt(paramsType);
			pushInt64(streamId);
			return super.marshall();
		}
	}
	
	/**
	 * Layout: type 21, sid as 64-bit, state as 32-bit int. The field defaults of zero are always
	 * overwritten by the constructor.
	 */
	public static class MIEAPStateNotify extends HPMarshaller {
		
		public MIEAPStateNotify(long _sid, int _state) {
			sid = _sid;
			state = _state;
		}
		
		public final int evtType = 21;
		public long sid = 0L;
		public int state = 0;
		@Override
		public byte[] marshall(){
			pushInt(evtType);
			pushInt64(sid);
			pushInt(state);
			return super.marshall();
		}
	}
	
	/**
	 * Every factory below follows one pattern: build the marshaller, stamp the matching evtType,
	 * marshal into a pooled 4096-byte MshBuffer, release the buffer, and return null on any
	 * exception, so callers must check for null.
	 */
	public static MediaInvokeEvent SetPingGatewayRtt(int rtt){
		HPMarshaller m = new MIESetPingGatewayRtt(rtt);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 551;
		try {
			// 4096 is the starting size handed to MshBuffer with a buffer from the shared pool;
			// payloads such as long JSON or URL strings rely on MshBuffer to cope with anything
			// larger.
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			try {
				me.data = m.HPmarshall(ib);
			} finally {
				// freeBuffer runs whether or not HPmarshall throws, so the buffer is always
				// handed back to the pool.
				ib.freeBuffer();
			}
		}catch (final Exception e) {
			// Only the event type is logged; the exception itself is dropped, so the cause does
			// not appear in the log.
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent SetPingAddrRtt(long adddId,int rtt){
		HPMarshaller m = new MIESetPingCdnRtt(adddId,rtt);
		MediaInvokeEvent me = new MediaInvokeEvent();
		// The event type here is 700 although the marshaller class name refers to a CDN rtt; the
		// receiver keys on this number, not on the name.
		me.evtType = 700;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent JoinGroup(long streamId,String roomIdStr){
		HPMarshaller m = new MIEJoinGroup(streamId,roomIdStr);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 550;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent QuitGroup(long streamId){
		HPMarshaller m = new MIEQuitGroup(streamId);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 555;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent ReportSetConfigInfo(long streamId,int configKey,String Json){
		HPMarshaller m = new MIEReportSetConfigInfo(streamId,configKey,Json);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 557;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent ReportSignalStreamStat(long streamId,long sended,long received,long lossCount,long sendCount,long rtt,long ll){
		// All seven counters are passed through unchanged in constructor order; the parameter
		// named ll is forwarded as is.
		HPMarshaller m = new MIEReportSignalStreamStat(streamId,sended,received,lossCount,sendCount,rtt,ll);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 552;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req){
		HPMarshaller m = new MIECloudStreamTaskReq(req);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 462;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}


	public static MediaInvokeEvent cloudStreamTaskModifyCommon(HYConstant.CloudStreamTaskModifyCommonReq req){
		HPMarshaller m = new MIECloudStreamTaskCommonReq(req);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 484;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	/**
	 * A null keyStr makes MIEGetCapacities.marshall throw, which the catch turns into a null
	 * return.
	 */
	public static MediaInvokeEvent GetCapacities(long _defaultValue, String keyStr){
		HPMarshaller m = new MIEGetCapacities(_defaultValue, keyStr);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 556;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent changeSubChannelInfo(long uid, long chid) {
		HPMarshaller m = new MIEChangeSubChannel(uid, chid);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 5;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static  MediaInvokeEvent closeVideoStreamInfo(long streamPid,long streamId){
		HPMarshaller m = new MIECloseStream(streamPid,streamId );
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 104;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent closeMicphoneInfo(long uid){
		HPMarshaller m = new MIECloseMicrophone(uid);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 9;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	/**
	 * Ten arguments are forwarded unchanged to MIEAddPreload; _key must be non-null because it is
	 * logged before the try block.
	 */
	public static MediaInvokeEvent addPreload(int _priority ,byte[] _key,int _offSet,byte[] _vUrl,Map<String,String> _param,long _cdnId,
			HyVodPlayerTsInfo _tsInfo,int _pReload_type,boolean _bandWidth,long _yyVodId){
		HPMarshaller m = new MIEAddPreload( _priority ,_key,_offSet,_vUrl,_param,_cdnId,_tsInfo,_pReload_type,
				_bandWidth,_yyVodId);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 1200;
		// Calling toString on a byte array prints its identity hash, not its contents, and a null
		// _key throws here, outside the try, so the exception reaches the caller instead of
		// yielding null.
		YCLog.info("MeidaSdk","addPreload:" + _key.toString());
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent SetSubscribeStream(long streamId,boolean audio,boolean video){
		HPMarshaller m = new MIESetSubscribeStream(streamId,audio,video);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 535;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent changeAppIdTo(int _appId, String _channelId) {

		HPMarshaller m = new MIEChangeAppIdTo(_appId, _channelId);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 602;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent UpdatePvAbTestConfig(Map<String,String> config){
		HPMarshaller m = new MIEUpdatePvAbTestConfig(config);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 623;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	/**
	 * Event type 1, the creation event, is built from the app id, client type, client and monitor
	 * info and version string.
	 */
	public static MediaInvokeEvent createInfo(
			int _appId,
			int _clientType,
			HYConstant.SignalClientInfo _clientInfo,
			HYConstant.MonitorReportInfo _extraInfo,
			String _version
   		 ){
	    HPMarshaller m = new MIECreate(_appId, _clientType, _clientInfo, _extraInfo, _version);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 1;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}

	public static MediaInvokeEvent addRenderFrameBufferInfo(long streamPid) {
		HPMarshaller m = new MIEAddRenderFrameBuffer(streamPid);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 301;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent changeCodeRateInfo(int codeRate, int streamId) {
		HPMarshaller m = new MIEChangeCodeRate(codeRate, streamId);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 209;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent SetExtraMetaData(Map<Byte, Integer> metaDataMap) {
		HPMarshaller m = new MIESetExtraMetaData(metaDataMap);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 324;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent SendStructuredMessage(long streamId, int type, String data) {
		HPMarshaller m = new MIESendStructuredMessage(streamId, type, data);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 580;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent MosaicVideoStatics(long streamId, int mosaic, long type, long cur_dts, long key) {
		HPMarshaller m = new MIEMosaicVideoStatics(streamId,mosaic,type,cur_dts,key);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 581;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent JoinCommonGroup(long streamId, String roomIdStr) {
		HPMarshaller m = new MIEJoinCommonGroup(streamId,roomIdStr);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 1100;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent QuitCommonGroup(long streamId) {
		HPMarshaller m = new MIEQuitCommonGroup(streamId);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 1101;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent APStateNotify(long sid, int state) {
		HPMarshaller m = new MIEAPStateNotify(sid, state);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 21;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}
	
	public static MediaInvokeEvent deleteDownload(long streamid, byte[] urlMd5) {
		HPMarshaller m = new MIEDeleteDownload(streamid, urlMd5);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 503;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}

	public static MediaInvokeEvent coefficientOfVariationOfRenderIntervalEvent(long streamId, long renderFrameCount, long renderIntervalAllTime, double variationOfcoefficient) {
		HPMarshaller m = new MIECoefficientOfVariationOfRenderIntervalEvent(streamId, renderFrameCount, renderIntervalAllTime, variationOfcoefficient);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 437;
		try {
			MshBuffer  ib = new MshBuffer(4096,MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		}catch (final Exception e) {
			YCLog.info("MeidaSdk","[InvokeEvent] exception, evtType:"+me.evtType);
		    return null;
		}
		return me;
	}

	/**
	 * Same pattern as the other factories; the type 511 must match MIEGetRecordParams.evtType.
	 */
	public static MediaInvokeEvent GetRecordParams(long _streamId , int _type) {
		HPMarshaller m = new MIEGetRecordParams(_streamId, _type);
		MediaInvokeEvent me = new MediaInvokeEvent();
		me.evtType = 511;

		try {
			MshBuffer ib = new MshBuffer(4096, MediaByteBufferPool.get());
			me.data = m.HPmarshall(ib);
			ib.freeBuffer();
		} catch (final Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + me.evtType);
			return null;
		}
		return me;
	}
	
	/**
	 * Same layout as MIEJoinGroup but with type 1100, so the common-group and plain-group joins
	 * share one wire format and differ only in the type.
	 */
	public static class MIEJoinCommonGroup extends HPMarshaller {

		public MIEJoinCommonGroup(long streamId,String roomId){
			this.roomId = roomId;
			this.streamId = streamId;
		}
		public final int evtTpye = 1100;
		public String roomId;
		public long streamId;
		@Override
		public byte[] marshall(){
			pushInt(evtTpye);		
			pushInt64(streamId);
			pushString16(roomId);
			return super.marshall();
		}
	}

	/**
	 * Counterpart of MIEQuitGroup using type 1101.
	 */
	public static class MIEQuitCommonGroup extends HPMarshaller {

		public MIEQuitCommonGroup(long streamId){
			this.streamId = streamId;
		}
		public final int evtTpye = 1101;
		public long streamId;
		@Override
		public byte[] marshall(){
			pushInt(evtTpye);		
			pushInt64(streamId);
			return super.marshall();
		}
	}
	/**
	 * Fields are final, so an instance is fixed once built. Layout: type 581, streamId, the mosaic
	 * result as a 32-bit int, then dtsType, curDts and reqKey, each 64-bit. Only mosaicResult is
	 * 32-bit even though the factory passes type as a long.
	 */
	public static class MIEMosaicVideoStatics extends HPMarshaller {

		public MIEMosaicVideoStatics(long streamId,int mosaicResult ,long dtsType ,long curDts, long reqKey){
			this.streamId = streamId;
			this.mosaicResult = mosaicResult;
			this.dtsType = dtsType;
			this.curDts = curDts;
			this.reqKey     = reqKey;
		}
		public final int evtType = 581;
		public final long streamId;
		public final int mosaicResult;
		public final long dtsType;
		public final long curDts;
		public final long reqKey;

		@Override
		public byte[] marshall(){
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(mosaicResult);
			pushInt64(dtsType);
			pushInt64(curDts);
			pushInt64(reqKey);
			return super.marshall();
		}
	}
	/**
	 * Layout: type 580, streamId, the type as a 32-bit int, then data as a 16-bit-prefixed string.
	 */
	public static class MIESendStructuredMessage extends HPMarshaller {

		public MIESendStructuredMessage(long streamId,int type,String data){
			this.streamId = streamId;
			this.type = type;
			this.data = data;
		}
		public final int evtType = 580;
		public final long streamId;
		public final int  type;
		public final String     data;
		@Override
		public byte[] marshall(){
			pushInt(evtType);		
			pushInt64(streamId);
			pushInt(type);
			pushString16(data);
			return super.marshall();
		}
	}

    /*
     * Builds request events for the media layer. Each factory packs an event type plus its arguments
     * into a byte array, and returns null if packing throws, so callers must check for null before
     * sending.
     */

    /**
     * Request 615. It carries the type followed by a 64-bit stream id.
     */
    public static class MIEGetAntiCodeByStreamId extends HPMarshaller {
        public long streamId;
        public final int evtType;
        public MIEGetAntiCodeByStreamId(long streamId) {
            evtType = 615;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }
    /**
     * Request 459. The body is one 64-bit stream id.
     */
    public static class MIEForceKeyFrame extends HPMarshaller {
        public long streamId;
        public final int evtType;
        public MIEForceKeyFrame(long streamId) {
            evtType = 459;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Request 17. It carries a single int diagnose value after the type.
     */
    public static class MIEAudioDiagnose extends HPMarshaller {
        public int mAudioDiagnose = 0;
        public final int evtType;

        public MIEAudioDiagnose(int audioDiagnose) {
            this.evtType = 17;
            mAudioDiagnose = audioDiagnose;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(mAudioDiagnose);
            return super.marshall();
        }
    }

    /**
     * Request 800. The type is fixed by a field initializer, not by the constructor.
     */
    public static class MIEEnableAudioDecodedDataback extends HPMarshaller {
        public boolean enable = false;
        public final int evtType = 800;

        public MIEEnableAudioDecodedDataback(boolean enable) {
            this.enable = enable;
        }
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(enable);
            return super.marshall();
        }
    }

    /**
     * Every packing factory below follows the same steps: build the marshaller, set the matching
     * evtType on the event, pack into a fresh 4096-byte pooled buffer, free the buffer, and return
     * the event. The evtType set on the event must match the type the marshaller writes first.
     */
    public static MediaInvokeEvent diagnoseAudioIssueInfo(int audioDiagnose) {
        HPMarshaller marshaller = new MIEAudioDiagnose(audioDiagnose);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 17;
        try {
            // The 4096 bytes is the starting capacity of the buffer taken from the shared pool.
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            // The buffer is released only after HPmarshall has returned the byte array, so data
            // does not depend on the pooled memory afterwards.
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent enableCommonPorts(Map<Integer, Integer> ports) {
        HPMarshaller marshaller = new MIEEnableCommonPorts(ports);
        MediaInvokeEvent event = new MediaInvokeEvent();
        // Must stay 1001 to match evtTpye in MIEEnableCommonPorts.
        event.evtType = 1001;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The method name keeps its spelling. It packs request 800 with one boolean.
     */
    public static MediaInvokeEvent enalbeAudioDecodedDataBack(boolean enable) {
        HPMarshaller marshaller = new MIEEnableAudioDecodedDataback(enable);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 800;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Event 215 is built from nine arguments. Their wire order is decided inside MIEEnhanceReport,
     * not here.
     */
    public static MediaInvokeEvent enhanceReport(long addr, String reportKey, String reportValue, String paraJson,
            int ret, int option, int closeCaptureMode, int openCaptureMode, int osVersion) {
        HPMarshaller marshaller = new MIEEnhanceReport(addr, reportKey, reportValue, paraJson, ret, option,
                closeCaptureMode, openCaptureMode, osVersion);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 215;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent forceKeyFrame(long streamId) {
        HPMarshaller marshaller = new MIEForceKeyFrame(streamId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 459;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            // This log also includes the stream id, so a failed key-frame request can be traced to
            // its stream.
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }
    }

    public static MediaInvokeEvent getActuallyBitrate() {
        HPMarshaller marshaller = new MIEGetActuallyBitrate();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 409;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * This returns type 409 without packing anything, so data stays the default one-byte array. It
     * differs from getActuallyBitrate, which packs the type into data.
     */
    public static MediaInvokeEvent getActuallyBitrateInfo() {
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 409;
        return event;
    }

    public static MediaInvokeEvent getActuallyFps() {
        HPMarshaller marshaller = new MIEGetActuallyFps();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 410;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            // Same free-then-return order as the other factories.
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getAntiCodeByStreamId(long streamId) {
        HPMarshaller marshaller = new MIEGetAntiCodeByStreamId(streamId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 615;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getAutoStaticsData(int appId, long streamId, int autoFlag, int fpsSwitchCnt,
            int dstFps) {
        // Arguments are passed through in constructor order. appId and streamId are easy to swap
        // because they are adjacent and of different widths.
        HPMarshaller marshaller = new MIEGetAutoStaticsData(appId, streamId, autoFlag, fpsSwitchCnt, dstFps);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 214;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getCommonConfigInfo(int configKey, int defaultVal) {
        HPMarshaller marshaller = new MIEGetCommonConfig(configKey, defaultVal);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 306;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The boolean arguments must be given in the order flac, free data, H265 to land in the right
     * wire slots.
     */
    public static MediaInvokeEvent getConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265,
            long presenterUid) {
        HPMarshaller marshaller = new MIEGetConfigP2pSupportType(isFlac, isFreeData, isH265, presenterUid);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 614;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Types 505 and 504 both take a task id plus raw parameter bytes. Only the event type tells
     * them apart.
     */
    public static MediaInvokeEvent getDownloadSchedule(long taskId, byte[] params) {
        HPMarshaller marshaller = new MIEDownloadGetSchedule(taskId, params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 505;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getDownloadState(long taskId, byte[] params) {
        HPMarshaller marshaller = new MIEDownloadGetState(taskId, params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 504;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getMediaProxy(long agentId, long proxyId,
            HYConstant.HYVoiceRoomLoginConfig voiceRoomLoginConfig) {
        HPMarshaller marshaller = new MIEGetMediaProxy(agentId, proxyId, voiceRoomLoginConfig);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 523;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getPlayCodeRate(long taskId, byte[] params) {
        HPMarshaller marshaller = new MIEGetPlayCodeRate(taskId, params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 508;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The type is logged before packing, so it appears even when packing then fails.
     */
    public static MediaInvokeEvent getPreloadParams(int type) {
        HPMarshaller marshaller = new MIEGetPreloadParams(type);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 1205;
        YCLog.info("MeidaSdk", "getPreloadParams:" + type);
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The first argument is a long that is passed through to MIEGetRunningData unchanged.
     */
    public static MediaInvokeEvent getRunningData(long streamEvtType, int runningData) {
        HPMarshaller marshaller = new MIEGetRunningData(streamEvtType, runningData);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 327;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getStreamID(int appId, long uid, int screenType, Map<String, String> extraMap) {
        HPMarshaller marshaller = new MIEGetStreamID(appId, uid, screenType, extraMap);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 444;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getTickCount() {
        HPMarshaller marshaller = new MIEGetTickCount();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 408;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getTrickBitRate(long streamId, int firstParam, int secondParam) {
        HPMarshaller marshaller = new MIEGetTrickBitRate(streamId, firstParam, secondParam);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 621;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getVideoRenderPts(long uid, boolean isMainscreen) {
        HPMarshaller marshaller = new MIEGetVideoRenderPts(uid, isMainscreen);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 336;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent initDownload(byte[] params) {
        HPMarshaller marshaller = new MIEInitDownload(params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 500;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent isChannelVoiceEnabledInfo() {
        HPMarshaller marshaller = new MIEIsVoiceEnabled();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 7;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Like getActuallyBitrateInfo, this sends type 10 with the default one-byte payload and no
     * packing.
     */
    public static MediaInvokeEvent isMicphoneOpenedInfo() {
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 10;
        return event;
    }

    /**
     * Join request 15. needTop, channelId, topSid and role are handed on in this order.
     */
    public static MediaInvokeEvent joinInfo(boolean needTop, long channelId, long topSid, int role) {
        HPMarshaller marshaller = new MIEJoinChannel(needTop, channelId, topSid, role);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 15;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent joinLiveRoom(long joinLiveRoomUid, long roomId, long subRoomId) {
        HPMarshaller marshaller = new MIEJoinLiveRoom(joinLiveRoomUid, roomId, subRoomId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 360;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Event 18. progressIP is a String, so its packing, and any failure while packing it, happens
     * inside MIELeaveAnchorRole.
     */
    public static MediaInvokeEvent leaveAnchorRole(int cmd, long angle, String progressIP, int termtype) {
        HPMarshaller marshaller = new MIELeaveAnchorRole(cmd, angle, progressIP, termtype);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 18;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent leaveLiveRoom(long leaveUid) {
        HPMarshaller marshaller = new MIELeaveLiveRoom(leaveUid);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 361;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Type 524 pairs with type 523 from getMediaProxy. Both are keyed by the same agentId and
     * proxyId pair.
     */
    public static MediaInvokeEvent leaveMediaProxy(long agentId, long proxyId) {
        HPMarshaller marshaller = new MIELeaveMediaProxy(agentId, proxyId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 524;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

	/*
	 * Static factories that turn SDK calls into MediaInvokeEvent records, each holding a numeric event
	 * type and the bytes marshalled by a matching HPMarshaller subclass. Every factory except
	 * onServiceLinkConnectedInfo returns null when marshalling throws, so callers must null-check
	 * before sending.
	 */

	/**
	 * Payload layout: int event type, int64 group id, int64 stream id, then the stream name bytes
	 * with a 32-bit length prefix. The receiver reads these fields positionally, so their order
	 * must not change.
	 */
	public static class MIELeaveStream extends HPMarshaller {
		/**
		 * This value is written into the payload and must stay equal to the evtType set by the
		 * factory that builds this marshaller. Here both are 107.
		 */
		public final int evtType = 107;
		public long userGroupId = 0;
		public long streamId = 0;
		public byte[] streamName = null;

		public MIELeaveStream(long userGroupId_, long streamId_,
				String streamName_) {
			userGroupId = userGroupId_;
			streamId = streamId_;
			// getBytes() uses the platform default charset, and a null streamName throws here, in
			// the constructor, which runs before the try block in leaveVideoStreamInfo and so is
			// not caught there.
			streamName = streamName_.getBytes();
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(userGroupId);
			pushInt64(streamId);
			pushBytes32(streamName);
			return super.marshall();
		}
	}

	/**
	 * Payload layout: int 311, int64 group id, int64 stream id, then status as an int.
	 */
	public static class MIENotifyPlayStatus extends HPMarshaller {
		public final int evtType = 311;
		public long groupId = 0;
		public long streamId = 0;
		public int status = 0;

		public MIENotifyPlayStatus(long groupId_, long streamId_,
				int status_) {
			groupId = groupId_;
			streamId = streamId_;
			status = status_;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(groupId);
			pushInt64(streamId);
			pushInt(status);
			return super.marshall();
		}
	}

	/**
	 * Payload layout: int 309 followed by the service type int.
	 */
	public static class MIEOnServiceType extends HPMarshaller {
		public final int evtType = 309;
		public int type = 0;

		public MIEOnServiceType(int type_) {
			type = type_;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(type);
			return super.marshall();
		}
	}

	/**
	 * Builds event 107. The 4096 passed to MshBuffer is the initial buffer size taken from
	 * MediaByteBufferPool. The buffer is handed back only on success, because freeBuffer is
	 * skipped when HPmarshall throws.
	 */
	public static MediaInvokeEvent leaveVideoStreamInfo(long userGroupId,
			long streamId, String streamName) {
		HPMarshaller invokeEvent = new MIELeaveStream(userGroupId,
				streamId, streamName);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 107;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			// HPmarshall calls the overridden marshall(), so data starts with the event type int
			// followed by the subclass fields in push order.
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			// The evtType has already been logged above, so setting evt to null here only discards
			// the partly built event.
			evt = null;
		}
		return evt;
	}

	/**
	 * Builds event 12. MIELogin is constructed outside the try block, so an exception from its
	 * constructor reaches the caller instead of turning into a null return.
	 */
	public static MediaInvokeEvent loginInfo(int appType, long uid,
			long owner, int terminalId, int branchId, int version,
			long channelId, byte[] token, long flag, long extToken) {
		HPMarshaller invokeEvent = new MIELogin(appType, uid, owner,
				terminalId, branchId, version, channelId, token, flag,
				extToken);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 12;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent media2SignalPingRes(int spId, long timestamp,
			long clientIp, long sessionId, long pingId) {
		HPMarshaller invokeEvent = new MIEMedia2SignalPingRes(spId, timestamp,
				clientIp, sessionId, pingId);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 424;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	/**
	 * Builds event 526. Its owner argument becomes mRoomId in the payload.
	 */
	public static MediaInvokeEvent muteAllUser(long owner, boolean mute) {
		HPMarshaller invokeEvent = new MIEMuteAllUser(owner, mute);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 526;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}
	
	/**
	 * Builds event 553. A null muteType makes ordinal() throw inside marshall(), which runs in the
	 * try block, so the method returns null.
	 */
	public static MediaInvokeEvent muteAudioFrames(long ownerId, long beginDts, long endDts, HYMedia.MuteDtsType muteType, HashMap<String, String> misc) {
		HPMarshaller invokeEvent = new MIEMuteAudioFrames(ownerId, beginDts, endDts, muteType, misc);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 553;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent muteMic(boolean mute) {
		HPMarshaller invokeEvent = new MIEMuteMic(mute);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 529;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent muteSpecificUser(long ownerId, long mateId,
			long queueId, boolean mute) {
		HPMarshaller invokeEvent = new MIEMuteSpecificUser(ownerId,
				mateId, queueId, mute);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 525;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent notifyAutoSwitchOpen(long streamId, int openStatus) {
		HPMarshaller invokeEvent = new MIENotifyAutoSwitchOpen(streamId, openStatus);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 619;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent notifyPlayStatusInfo(long groupId,
			long streamId, int status) {
		HPMarshaller invokeEvent = new MIENotifyPlayStatus(groupId,
				streamId, status);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 311;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent notifyRenderStart(long streamId) {
		HPMarshaller invokeEvent = new MIENotifyRenderStart(streamId);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 616;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent onExternalRender(long streamId, int externalRenderType, boolean perferTFTexture)
	{
		HPMarshaller invokeEvent = new MIEOnExternalRender(streamId, externalRenderType, perferTFTexture);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 26;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent onNetworkStateChangeInfo(int state) {
		HPMarshaller invokeEvent = new MIEOnNetworkStateChange(state);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 307;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent onProtoLinkConnectedInfo(int code) {
		HPMarshaller invokeEvent = new MIEOnProtoLinkConnected(code);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 308;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent onReportDownloadMeasure(int measure) {
		HPMarshaller invokeEvent = new MIEReportDownloadMeasure(measure);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 561;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent onRequestQosTokenRes(int result, String chnName) {
		HPMarshaller invokeEvent = new MIEOnRequestQosTokenRes(result, chnName);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 560;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}
	
	/**
	 * Event 310 carries no payload and never goes through marshalling, so it cannot fail and its
	 * data stays the default one-byte array.
	 */
	public static MediaInvokeEvent onServiceLinkConnectedInfo() {
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 310;
		return evt;
	}

	public static MediaInvokeEvent onServiceTypeInfo(int type) {
		HPMarshaller invokeEvent = new MIEOnServiceType(type);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 309;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent openAudioUploadChannel(long owner, boolean open) {
		HPMarshaller invokeEvent = new MIEOpenAudioUploadChannel(owner, open);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 527;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent openMicInfo(long ownerId) {
		HPMarshaller invokeEvent = new MIEOpenMicrophone(ownerId);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 8;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	/**
	 * The second log line reads the ids back from the built marshaller, so the two lines can be
	 * compared to check that the constructor stored what it was given.
	 */
	public static MediaInvokeEvent openVideoStreamInfo(long userGroupId,
			long streamId) {
		HPMarshaller invokeEvent = new MIEOpenStream(userGroupId,
				streamId);
		YCLog.info("MeidaSdk",
				"streamNotify, userGroupId:"
						+ userGroupId
						+ ", streamId:"
						+ streamId);
		YCLog.info("MeidaSdk",
				"streamNotify 2, userGroupId:"
						+ ((MIEOpenStream) invokeEvent).userGroupId
						+ ", streamId:"
						+ ((MIEOpenStream) invokeEvent).streamId);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 103;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	/**
	 * Event 1206. The pause flag is logged before marshalling, so it is recorded even when
	 * marshalling fails.
	 */
	public static MediaInvokeEvent pauseAllPreload(boolean pause) {
		HPMarshaller invokeEvent = new MIEPauseAllPreload(pause);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 1206;
		YCLog.info("MeidaSdk", "pauseAllPreload: " + pause);

		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent pauseDownload(long taskId,
			byte[] ipConnect, boolean isPause, byte[] fileName) {
		HPMarshaller invokeEvent = new MIEPauseDownload(taskId, ipConnect, isPause, fileName);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 502;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent pauseFileP2PReceive(long taskId, boolean isPause) {
		HPMarshaller invokeEvent = new MIEPauseFileP2PReceive(taskId, isPause);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 634;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	/**
	 * The url is logged with the array's toString, which gives an identity string rather than its
	 * contents. A null url throws here, before the try block, so the exception reaches the caller.
	 */
	public static MediaInvokeEvent pausePreloadByUrl(boolean pause, byte[] url) {
		HPMarshaller invokeEvent = new MIEPausePreloadByUrl(pause, url);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 1207;

		YCLog.info("MeidaSdk", "pausePreloadByUrl: pause: " + pause + " url: " + url.toString());

		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}
	
	public static MediaInvokeEvent pauseVod(long vodFileId, boolean pause,
			long taskId, byte[] ipConnect, boolean isPreload) {
		HPMarshaller invokeEvent = new MIEPauseVod(vodFileId, pause,
				taskId, ipConnect, isPreload);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 446;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent prepareInfo(long uid, long owner,
			long channelId, int clientType, int version, byte[] token, int ownType) {
		HPMarshaller invokeEvent = new MIEPrepare(uid, owner, channelId, clientType, version, token, ownType);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 3;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}
	
	public static MediaInvokeEvent pushBitrate(long timestamp, int bitrate) {
		HPMarshaller invokeEvent = new MIEPushBitrate(timestamp, bitrate);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 413;
		try {
			MshBuffer mshBuf = new MshBuffer(4096, MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
			evt = null;
		}
		return evt;
	}

	public static MediaInvokeEvent pushEncodedAudioData(long timestamp,
			int sampleRate, int channelNum, byte[] data) {
		HPMarshaller invokeEvent = new MIEPushEncodedAudioData(timestamp,
				sampleRate, channelNum, data);
		MediaInvokeEvent evt = new MediaInvokeEvent();
		evt.evtType = 406;
		try {
			MshBuffer mshBuf = new MshBuffer(4096,
					MediaByteBufferPool.get());
			evt.data = invokeEvent.HPmarshall(mshBuf);
			mshBuf.freeBuffer();
		} catch (Exception e) {
			YCLog.info(
					"MeidaSdk",
					"[InvokeEvent] exception, evtType:"
							+ evt.evtType);
			evt = null;
		}
		return evt;
	}

	/**
	 * Payload layout: int 526, int64 room id (the owner argument), then the mute flag as a bool.
	 */
	public static class MIEMuteAllUser extends HPMarshaller {
		public final int evtType;
		public long mRoomId;
		public boolean mMute;

		public MIEMuteAllUser(long owner, boolean mute) {
			evtType = 526;
			mRoomId = owner;
			mMute = mute;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(mRoomId);
			pushBool(mMute);
			return super.marshall();
		}
	}
	
	/**
	 * Payload layout: int 553, int64 stream id (the ownerId argument), int64 beginDts, int64
	 * endDts, int MuteDtsType ordinal, then the misc map with String values. Because the ordinal
	 * is what gets sent, reordering the MuteDtsType constants changes the values on the wire.
	 */
	public static class MIEMuteAudioFrames extends HPMarshaller {
		public final int evtType;
		public final long streamId;
		public final long beginDts;
		public final long endDts;
		public final HYMedia.MuteDtsType muteDtsType;
		public final HashMap<String, String> misc;

		public MIEMuteAudioFrames(long ownerId, long beginDts_, long endDts_, HYMedia.MuteDtsType muteDtsType_, HashMap<String, String> misc_) {
			evtType = 553;
			streamId = ownerId;
			beginDts = beginDts_;
			endDts = endDts_;
			muteDtsType = muteDtsType_;
			misc = misc_;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt64(beginDts);
			pushInt64(endDts);
			// Example: for the enum's first constant this pushes 0, for the second 1, and so on.
			pushInt(muteDtsType.ordinal());
			pushHashMap(misc, String.class);
			return super.marshall();
		}
	}

	/**
	 * Payload layout: int 529 followed by the mute flag as a bool.
	 */
	public static class MIEMuteMic extends HPMarshaller {
		public final int evtType;
		public boolean mMute;

		public MIEMuteMic(boolean mute) {
			evtType = 529;
			mMute = mute;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushBool(mMute);
			return super.marshall();
		}
	}

	/**
	 * Payload layout: int 525, int64 room id, int64 uid, int64 session id, then the mute bool.
	 * muteSpecificUser passes mateId as uid and queueId as session id.
	 */
	public static class MIEMuteSpecificUser extends HPMarshaller {
		public final int evtType;
		public long mRoomId;
		public long mUid;
		public long mSessionId;
		public boolean mMute;

		public MIEMuteSpecificUser(long roomId_, long uid_,
				long sessionId_, boolean mute) {
			evtType = 525;
			mRoomId = roomId_;
			mUid = uid_;
			mSessionId = sessionId_;
			mMute = mute;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(mRoomId);
			pushInt64(mUid);
			pushInt64(mSessionId);
			pushBool(mMute);
			return super.marshall();
		}
	}

	/**
	 * Payload layout: int 619, int64 stream id, then openStatus as an int.
	 */
	public static class MIENotifyAutoSwitchOpen extends HPMarshaller {
		public final int evtType;
		public long streamId;
		public int openStatus;

		public MIENotifyAutoSwitchOpen(long streamId_, int openStatus_) {
			evtType = 619;
			streamId = streamId_;
			openStatus = openStatus_;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(openStatus);
			return super.marshall();
		}
	}

	/**
	 * Payload layout: int 616 followed by the int64 stream id.
	 */
	public static class MIENotifyRenderStart extends HPMarshaller {
		public final int evtType;
		public long streamId;

		public MIENotifyRenderStart(long streamId_) {
			evtType = 616;
			streamId = streamId_;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}
	}

    /*
     * 封装Media上送的消息.
     *
     */

    public static class MIERawVideoLiveStop extends HPMarshaller {
        public int appId = 0;
        public long streamId = 0;
        /**
         * This must stay equal to the literal pushed in marshall() below and to the id the factory
         * puts in MediaInvokeEvent. The three are kept in step only by hand.
         */
        public final int evtType = 213;

        public MIERawVideoLiveStop(int appId, long streamId){
            this.appId = appId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            // The event id is also written into the body, so the body repeats evtType as its first
            // integer.
            pushInt(213L);
            pushInt(appId);
            // streamId goes out through pushInt64 while appId goes through pushInt, so the reader
            // must take a 32-bit value followed by a 64-bit value.
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEVideoDecoderStatusNotify extends HPMarshaller {
        public long streamId = 0;
        public int decodedFps = 0;
        public int videoFps = 0;
        public int decoderFlag = 0;
        public boolean isFull = false;
        public final int evtType = 221;

        /**
         * The constructor takes decoderFlag before the fps values, and marshall() follows that
         * argument order rather than the field declaration order. On the wire it is streamId,
         * decoderFlag, decodedFps, videoFps, isFull.
         */
        public MIEVideoDecoderStatusNotify(long streamId, int decoderFlag, int decodedFps, int videoFps, boolean isFull){
            this.streamId = streamId;
            this.decoderFlag = decoderFlag;
            this.decodedFps = decodedFps;
            this.videoFps = videoFps;
            this.isFull = isFull;
        }

        @Override
        public byte[] marshall() {
            pushInt(221L);
            pushInt64(streamId);
            pushInt(decoderFlag);
            pushInt(decodedFps);
            pushInt(videoFps);
            pushBool(isFull);
            return super.marshall();
        }
    }

    public static class MIEVideoDecoderStatistic extends HPMarshaller {
        public long streamId = 0;
        public Map<String, String> dimensions;
        public Map<String, Long> fields;
        public final int evtType = 541;

        public MIEVideoDecoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields){
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(541L);
            pushInt64(streamId);
            // The value class passed to each pushMap call tells the marshaller how to write map
            // values. Dimensions are written as strings and fields as longs, in that order.
            pushMap(dimensions, String.class);
            pushMap(fields, Long.class);
            return super.marshall();
        }
    }

    /**
     * The per-event factories all follow one pattern. They build the marshaller, set evtType,
     * marshal into a pooled MshBuffer and free that buffer. Any exception is logged and turned
     * into a null return, so every caller must check for null before invoking.
     */
    public static MediaInvokeEvent pushEncodedVideoData(long streamId, int videoType, int width, int height, int framePts,
            byte[] data, Map<Integer, Integer> metaData, List<HYConstant.HYVDelayNodeInfo> ttList){
        HPMarshaller pushData = new MIEPushEncodedVideoData(streamId, videoType, width, height, framePts, data, metaData, ttList);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 403;
        try {
            // Video payloads get a 16 KB starting buffer, while the smaller control events below
            // use 4 KB. The size is only the initial capacity handed to MshBuffer along with the
            // shared pool.
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            // The buffer is returned to the pool only after HPmarshall has produced event.data.
            // The returned bytes are what the event keeps.
            msh.freeBuffer();
        }
        catch(Exception e) {
            // The log carries only the event id, so a failure here cannot be traced to a specific
            // stream.
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushEncodedVideoFrame(long streamId, byte[] nalBuf, long timeBase, long pts,
            int frameType, int videoType, byte[] extraData, Map<Integer, Integer> metaInfo){
        MIEPushEncodedVideoFrame frame = new MIEPushEncodedVideoFrame(streamId, nalBuf, timeBase, pts, frameType, videoType, extraData, metaInfo);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 458;
        try {
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = frame.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + frame.streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushOuterAudioData(byte[] data, int mix, int samplerate, int channel){
        MIEPushOuterAudioData pushData = new MIEPushOuterAudioData(data, mix, samplerate, channel);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // Here evtType is read from the marshaller instead of being written as a literal. That
        // keeps it in step with the constant the marshaller pushes.
        event.evtType = pushData.evtType;
        try {
            // Outer audio data uses the 4 KB starting buffer even though it carries a byte
            // payload, unlike the video pushes.
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushPcmAudioData(long streamId, int sampleRate, int channel, byte[] data,
            int length, int bitDepth, int timeStamp){
        // The length argument is passed through separately from data. Which one bounds the bytes
        // sent is left to MIEPushPcmAudioData.
        HPMarshaller pushData = new MIEPushPcmAudioData(streamId, sampleRate, channel, data, length, bitDepth, timeStamp);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 407;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushRawVideoData(long streamId, byte[] data, long timeBase, int flag,
            byte[] extraData, Map<Integer, Integer> metaInfo){
        MIEPushRawVideoData pushData = new MIEPushRawVideoData(streamId, data, timeBase, flag, extraData, metaInfo);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIEPushRawVideoData writes into its body.
        event.evtType = 457;
        try {
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + pushData.streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushRgbaVideoData(long streamId, byte[] frame, long rotation, int width, int height,
            int stride, byte[] sdkProfile, Map<Integer, Integer> metaInfo){
        MIEPushRgbaVideoData pushData = new MIEPushRgbaVideoData(streamId, frame, rotation, width, height, stride, sdkProfile, metaInfo);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIEPushRgbaVideoData writes into its body.
        event.evtType = 463;
        try {
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + pushData.streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent rawVideoLiveStartInfo(int appId, long streamId, int width, int height, int inFPS,
            int outFPS, int bitrate, int videoType, int frameQuality){
        HPMarshaller obj = new MIERawVideoLiveStart(appId, streamId, width, height, inFPS, outFPS, bitrate, videoType, frameQuality);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIERawVideoLiveStart writes into its body. The paired
        // stop event uses obj.evtType instead.
        event.evtType = 212;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent rawVideoLiveStopInfo(int appId, long streamId){
        MIERawVideoLiveStop obj = new MIERawVideoLiveStop(appId, streamId);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent setAudioConfigInfo(int mixOriginSwitch, int sampleRate){
        HPMarshaller setAudioConfig = new MIESetAudioConfig(mixOriginSwitch, sampleRate);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 304;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = setAudioConfig.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    /**
     * Release carries no body. It is sent with the default one-byte data and cannot fail, so it
     * never returns null.
     */
    public static MediaInvokeEvent releaseInfo(){
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 2;

        return event;
    }

    public static MediaInvokeEvent removeAllPreload(){
        MIERemoveAllPreload obj = new MIERemoveAllPreload();
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        // The log line is written before marshalling, so it appears even when the method then
        // returns null.
        YCLog.info("MeidaSdk", "removeAllPreload");
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent removePreloadByUrl(byte[] url){
        MIERemovePreloadByUrl obj = new MIERemovePreloadByUrl(url);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        // This log line runs before the try block, so a null url throws here instead of being
        // converted into a null return.
        YCLog.info("MeidaSdk", "removePreloadByUrl: " + url.toString());
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent removeRenderFrameBufferInfo(long ctx){
        MIERemoveRenderFrameBuffer obj = new MIERemoveRenderFrameBuffer(ctx);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent setAppPublishId(long appPublishId) {
        HPMarshaller obj = new MIESetAppPublishId(appPublishId);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIESetAppPublishId writes into its body.
        event.evtType = 532;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent removeStreamConfigs(long streamId) {
        MIERemoveStreamConfigs obj = new MIERemoveStreamConfigs(streamId);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportDecoderSlow(long streamId, int decodedFps, int videoFps) {
        MIEVideoDecoderSlowNotify obj = new MIEVideoDecoderSlowNotify(streamId, decodedFps, videoFps);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportDecoderStatus(long streamId, int decoderFlag, int decodedFps, int videoFps, boolean isFull) {
        MIEVideoDecoderStatusNotify obj = new MIEVideoDecoderStatusNotify(streamId, decoderFlag, decodedFps, videoFps, isFull);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportVideoDecoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
        MIEVideoDecoderStatistic obj = new MIEVideoDecoderStatistic(streamId, dimensions, fields);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportVideoEncoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
        HPMarshaller obj = new MIEVideoEncoderStatistic(streamId, dimensions, fields);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // The encoder, decoder and render statistics use adjacent ids 540, 541 and 542 with the
        // same streamId plus two-map layout. Only the decoder one takes its id from the marshaller
        // field.
        event.evtType = 540;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportVideoRenderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
        HPMarshaller obj = new MIEVideoRenderStatistic(streamId, dimensions, fields);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 542;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent resetHttpDnsIps(long streamId, byte[] httpDnsIps, byte[] bandUrlDnsIps) {
        HPMarshaller obj = new MIEResetHttpDnsIps(streamId, httpDnsIps, bandUrlDnsIps);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIEResetHttpDnsIps writes into its body.
        event.evtType = 471;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent restartStream(long streamId, int appId, String leftUrl, long leftStartTime,
            int streamPriority, int mode, String rightUrl, boolean openLeftStream, int encodeType, int bitRate,
            int sampleRate, boolean openRightStream, long rightStartTime, Map<String, String> streamConfigs,
            Vector<Integer> cdnTypeVec) {
        // Arguments are forwarded in the same order as this method's parameters, which interleave
        // the left and right stream settings. Keep that order when editing either side.
        HPMarshaller obj = new MIERestartStream(streamId, appId, leftUrl, leftStartTime, streamPriority, mode, rightUrl,
                openLeftStream, encodeType, bitRate, sampleRate, openRightStream, rightStartTime, streamConfigs, cdnTypeVec);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 622;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        // Only restartStream logs on success, so a successful restart shows up in the log and
        // other events do not.
        YCLog.info("MeidaSdk", "[InvokeEvent] restartStream, evtType:" + event.evtType);
        return event;
    }

    public static MediaInvokeEvent restartXp2pStream(long streamId, int arrangeId, String arrangeInfo) {
        HPMarshaller obj = new MIERestartXp2pStream(streamId, arrangeId, arrangeInfo);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIERestartXp2pStream writes into its body.
        event.evtType = 613;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent sendChatTextInfo(int appId, int chatLevel, byte[] text) {
        HPMarshaller obj = new MIESendChatText(appId, chatLevel, text);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIESendChatText writes into its body.
        event.evtType = 329;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    // reserved is not passed on to the marshaller
    public static MediaInvokeEvent sendCommonData(int appId, int type, long streamId, byte[] payload, int reserved,
            boolean reliable, boolean ordered, int priority, int ttl, String msgId) {
        HPMarshaller obj = new MIESendCommonData(appId, type, streamId, payload, reliable, ordered, priority, ttl, msgId);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIESendCommonData writes into its body.
        event.evtType = 1000;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent sendRtmpReconnection(long streamId, byte[] backUrl) {
        HPMarshaller obj = new MIERtmpReconnetion(streamId, backUrl);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIERtmpReconnetion writes into its body.
        event.evtType = 339;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    /**
     * Carries a single 64-bit uid after the event type.
     */
    public static class MIESetLocalAnonymousUid extends HPMarshaller {
        public final int evtType = 617;
        public long localAnonymousUid = 0L;
        public MIESetLocalAnonymousUid(long localAnonymousUid) {
            this.localAnonymousUid = localAnonymousUid;
        }

        @Override
        public byte[] marshall() {
            // The push order is the wire layout: evtType first, then the fields in this exact
            // order. Reordering or inserting a push changes what the receiver reads.
            pushInt(evtType);
            pushInt64(localAnonymousUid);
            // super.marshall() must come after every push so the returned bytes hold all fields.
            return super.marshall();
        }
    }

    /**
     * Wire layout: event type, begin flag, timestamp, stream id.
     */
    public static class MIESetOnBusinessBegin extends HPMarshaller {
        public final int evtType = 481;
        public boolean begin = true;
        public long timestamp = 0;
        public long streamId = 0;
        public MIESetOnBusinessBegin(boolean begin, long timestamp, long streamId) {
            this.begin = begin;
            this.timestamp = timestamp;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            // begin goes out before the two 64-bit values, matching the constructor's argument
            // order.
            pushBool(begin);
            pushInt64(timestamp);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Carries the network handle as a 64-bit value after the event type.
     */
    public static class MIESetCellNetwork extends HPMarshaller {
        public final int evtType = 24;
        public long networkHandler = 0L;

        public MIESetCellNetwork(long networkHandler) {
            this.networkHandler = networkHandler;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(networkHandler);
            return super.marshall();
        }
    }

    /**
     * Wire layout: event type, app id, JSON bytes, stream id.
     */
    public static class MIESetJsonConfigs extends HPMarshaller {
        public final int evtType = 340;
        public int appId = 0;
        public String jsonConfigs = "";
        public long streamID = 0L;
        public MIESetJsonConfigs(int appId, String jsonConfigs, long streamID) {
            this.appId = appId;
            this.jsonConfigs = jsonConfigs;
            this.streamID = streamID;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            // String.getBytes() with no argument uses the platform default charset, so the bytes
            // sent depend on the device's encoding setting. A null jsonConfigs throws here.
            pushBytes(jsonConfigs.getBytes());
            pushInt64(streamID);
            return super.marshall();
        }
    }

    public static class MIESetConfigs extends HPMarshaller {
        public final int evtType = 328;
        public int appId = 0;
        public Map<Integer, Integer> configs = null;
        public MIESetConfigs(int appId, Map<Integer, Integer> configs) {
            this.appId = appId;
            this.configs = configs;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            // The map goes out with Integer as its value type. A null configs map is passed
            // through as is.
            pushMap(configs, Integer.class);
            return super.marshall();
        }
    }

    /**
     * Sends two maps, integer values first and string values second.
     */
    public static class MIESetExtraAnchorBroadcastData extends HPMarshaller {
        public final int evtType = 325;
        public Map<Integer, Integer> intDatas = null;
        public Map<Integer, String> stringDatas = null;

        public MIESetExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringDatas) {
            this.intDatas = intDatas;
            this.stringDatas = stringDatas;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            // The two maps go out back to back, ints first, then strings. Swapping them changes
            // how each value is decoded.
            pushMap(intDatas, Integer.class);
            pushMap(stringDatas, String.class);
            return super.marshall();
        }
    }


    /**
     * Generic key/value pair, both as 32-bit ints after the event type.
     */
    public static class MIESetCommonConfig extends HPMarshaller {
        public final int evtType = 305;
        public int configKey = 0;//通用key值
        public int configVal = 0;//通用value值

        public MIESetCommonConfig(int key, int val){
            this.configKey = key;
            this.configVal = val;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    /**
     * Wire layout: event type, status, then three 64-bit ids.
     */
    public static class MIESetHardDecoderStatus extends HPMarshaller {
        public final int evtType = 439;
        public int status = 0;
        public long speakerId = 0L;
        public long groupid = 0L;
        public long streamid = 0L;

        public MIESetHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
            this.status = status;
            this.speakerId = speakerId;
            this.groupid = groupid;
            this.streamid = streamid;
        }

        @Override
        public byte[] marshall() {
            // status is a 32-bit int and the three ids are 64-bit, in the order speakerId,
            // groupid, streamid.
            pushInt(evtType);
            pushInt(status);
            pushInt64(speakerId);
            pushInt64(groupid);
            pushInt64(streamid);
            return super.marshall();
        }
    }

    /**
     * Every factory below follows the same steps: build the marshaller, copy its evtType, marshal
     * into a pooled 4 KB buffer, then free that buffer. Any exception during marshalling is logged
     * with the event type and turns into a null return, so callers must check for null.
     */
    public static MediaInvokeEvent setCommonConfigInfo(int key, int value) {

        HPMarshaller evt = new MIESetCommonConfig(key, value);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        // The cast is needed because evtType is declared on the subclass, not on HPMarshaller.
        ieEvt.evtType = ((MIESetCommonConfig) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            // The buffer is freed only after HPmarshall has returned the bytes kept in ieEvt.data.
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
        HPMarshaller evt = new MIESetHardDecoderStatus(status, speakerId, groupid, streamid);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetHardDecoderStatus) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    /**
     * This is the only factory that sizes its buffer from the input rather than using a fixed 4
     * KB.
     */
    public static MediaInvokeEvent setStreamMessages(long streamId, int streamType, Map<Integer, HYConstant.HyStreamMessage> messages) {
        HPMarshaller evt = new MIESetStreamMessages(streamId, streamType, messages);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetStreamMessages) evt).evtType;

        try {
            // buffer grows with the number of messages
            int size = 4 * 1024;
            // messages.size() is read before the buffer exists, so a null map fails before
            // anything is allocated.
            if (messages.size() != 0) {
                // Each entry reserves its own 4 KB, so 3 messages give 3 * 4096 = 12288 bytes; an
                // empty map keeps the 4096 default. A null map throws here, inside the try, so the
                // method returns null.
                size = messages.size() * size;
            }
            MshBuffer bufferMshOut = new MshBuffer(size, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setSdkHeartbeatReport(long reportInterval, Map<String, String> reportdataMap) {
        HPMarshaller evt = new MIESetSdkHeartbeatReport(reportInterval, reportdataMap);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetSdkHeartbeatReport) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setLocalAnonymousUid(long localAnonymousUid) {
        HPMarshaller evt = new MIESetLocalAnonymousUid(localAnonymousUid);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetLocalAnonymousUid) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }


    public static MediaInvokeEvent setOnUiBegin(boolean begin, long streamId, long actionId) {
        HPMarshaller evt = new MIESetOnUiBegin(begin, streamId, actionId);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetOnUiBegin) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setOnBusinessBegin(boolean begin, long timestamp, long streamId) {
        HPMarshaller evt = new MIESetOnBusinessBegin(begin, timestamp, streamId);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetOnBusinessBegin) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setUserInfo(int appId, String appName, long uid, int sdkVer, int uid_role,
                                                  int pType, long heavyLoadCheckBroad, byte[] realuid, int reserved) {
        HPMarshaller evt = new MIESetUserInfo(appId, appName, uid, sdkVer, uid_role, pType,
                heavyLoadCheckBroad, realuid, reserved);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetUserInfo) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPlaybackMode(long streamid, int speed_mode, byte[] path) {
        HPMarshaller evt = new MIEVodSetPlaybackMode(streamid, speed_mode, path);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIEVodSetPlaybackMode) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setUidMute(long uid, int isMute, int mediaType) {
        HPMarshaller evt = new MIESetUidMute(uid, isMute, mediaType);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetUidMute) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPlayCodeRate(long uid, byte[] path, long codeRates) {
        HPMarshaller evt = new MIESetPlayCodeRate(uid, path, codeRates);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPlayCodeRate) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setStreamName(byte[] liveSrc, long lid, byte[] otherInfo) {
        HPMarshaller evt = new MIESetStreamName(liveSrc, lid, otherInfo);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetStreamName) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setCellNetwork(long networkHandler) {
        HPMarshaller evt = new MIESetCellNetwork(networkHandler);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetCellNetwork) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setRtmpFlowControlPolicy(long uid, int rtmpPolicy) {
        HPMarshaller evt = new MIERtmpPolicy(uid, rtmpPolicy);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIERtmpPolicy) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPreloadCachePath(byte[] path) {
        HPMarshaller evt = new MIESetPreloadCachePath(path);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPreloadCachePath) evt).evtType;
        // This log line runs before the try, so a null path throws here instead of producing a
        // null return.
        YCLog.info("MeidaSdk", "setPreloadCachePath:" + path.toString());
        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setRealtimePath(byte[] path) {
        HPMarshaller evt = new MIERealtimeCachePath(path);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIERealtimeCachePath) evt).evtType;
        // This log line runs before the try, so a null path throws here instead of producing a
        // null return.
        YCLog.info("MeidaSdk", "setRealtimePath:" + path.toString());
        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPreloadParams(int method, long value) {
        HPMarshaller evt = new MIESetPreloadParams(method, value);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPreloadParams) evt).evtType;
        // Logged before marshalling, so the values appear even when marshalling later fails.
        YCLog.info("MeidaSdk", "setPreloadParams:" + method + " param: " + value);
        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setFlvParam(int dataType, long width, int height, int limit, byte[] extendedData,
                                                  int flvFlags, int capFps, byte[] strSessionStrFDTS, boolean isFDTSFinish, Map<String, String> synConfigs) {
        HPMarshaller evt = new MIESetFlvParam(dataType, width, height, limit, extendedData, flvFlags, capFps,
                strSessionStrFDTS, isFDTSFinish, synConfigs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetFlvParam) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setRecorderConfigs(String json, int moduleType, long cmdId) {
        HPMarshaller evt = new MIESetRecorderConfigs(json, moduleType, cmdId);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetRecorderConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setJsonConfigsInfo(int appid, String json, long sign) {

        HPMarshaller evt = new MIESetJsonConfigs(appid, json, sign);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetJsonConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        // The JSON is logged only after marshalling succeeds, so a failed call produces just the
        // exception line.
        YCLog.info("MeidaSdk", "setJsonConfigsInfo, jsonConfigs:" + json);
        return ieEvt;
    }

    public static MediaInvokeEvent setP2PConfigsInfo(int appId, long sign, Map<Integer, String> configs) {

        HPMarshaller evt = new MIESetP2PConfigs(appId, sign, configs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetP2PConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        // Logged only on success; it records the event type but not the map contents.
        YCLog.info("MeidaSdk", "setP2PConfigsInfo, evtType:" + ieEvt.evtType);
        return ieEvt;
    }

    public static MediaInvokeEvent setPublisherConfigsInfo(int appId, long sign, Map<Integer, Integer> configs) {

        HPMarshaller evt = new MIESetPublisherConfigs(appId, sign, configs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPublisherConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        // Logged only on success; it records the event type but not the map contents.
        YCLog.info("MeidaSdk", "setPublisherConfigsInfo, evtType:" + ieEvt.evtType);
        return ieEvt;
    }

    public static MediaInvokeEvent setStreamConfigsInfo(int appid, Map<Integer, Integer> configs, long streamid) {

        HPMarshaller evt = new MIESetStreamConfigs(appid, configs, streamid);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetStreamConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setConfigsInfo(int appid, Map<Integer, Integer> configs) {

        HPMarshaller evt = new MIESetConfigs(appid, configs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringDatas) {
        HPMarshaller evt = new MIESetExtraAnchorBroadcastData(intDatas, stringDatas);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetExtraAnchorBroadcastData) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }


    /**
     * Same flow as the other factories: a null return means marshalling threw.
     */
    public static MediaInvokeEvent setCameraTouchModeInfo(int touchMode) {

        HPMarshaller evt = new MIESetCameraTouchMode(touchMode);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetCameraTouchMode) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    /**
     * Carries a single int touch mode after the event type.
     */
    public static class MIESetCameraTouchMode extends HPMarshaller {
        public final int evtType = 207;
        public int touchMode = 0;
        public MIESetCameraTouchMode(int touchMode) {
            this.touchMode = touchMode;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(touchMode);
            return super.marshall();
        }
    }

    /*
     * Factory for the command payloads sent to the media layer. Each payload is a MediaInvokeEvent
     * holding a numeric event type and the bytes from one HPMarshaller subclass.
     */

    /**
     * Body for event type 201. It carries the image bytes plus geometry. OrigType defaults to 3,
     * but the constructor always overwrites it.
     */
    public static class MIESetWaterMark extends HPMarshaller {
        public final int evtType = 201;
        public byte[] data = null;
        public int width = 0;
        public int height = 0;
        public int nOffsetX = 0;
        public int nOffsetY = 0;
        public int OrigType = 3;

        public MIESetWaterMark(byte[] b, int width, int height, int offsetX, int offsetY, int origType) {
            this.data = b;
            this.width = width;
            this.height = height;
            this.nOffsetX = offsetX;
            this.nOffsetY = offsetY;
            this.OrigType = origType;
        }

        /**
         * Layout: type, length-prefixed data, then width, height, x offset, y offset and OrigType,
         * each as 32-bit ints.
         */
        public byte[] marshall() {
            pushInt(201L);
            pushBytes32(this.data);
            pushInt(this.width);
            pushInt(this.height);
            pushInt(this.nOffsetX);
            pushInt(this.nOffsetY);
            pushInt(this.OrigType);
            return super.marshall();
        }
    }

    /**
     * Every factory below follows the same pattern. It builds the body, marshals it into a
     * 4096-byte pooled buffer, frees that buffer, and returns the event. On any exception it logs
     * the type and returns null, so callers must handle a null result.
     */
    public static MediaInvokeEvent setVPList(long yyid, int appid, byte[] vpinfo, byte[] streamName, long seqid, byte[] extParam) {
        MIESetVPList evt = new MIESetVPList(yyid, appid, vpinfo, streamName, seqid, extParam);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        // This must match the code pushed in MIESetVPList.marshall(), which is 20.
        thisEvent.evtType = 20;
        try {
            // The buffer is taken from the shared pool. Its initial size is 4096 bytes; whether it
            // grows for larger payloads depends on MshBuffer.
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            // The marshalled bytes are stored before the buffer is released.
            thisEvent.data = evt.HPmarshall(shBuf);
            // freeBuffer runs only on success. If HPmarshall throws, the exception path skips this
            // call.
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            // The log tag is spelled "MeidaSdk" in most factories and "MediaSdk" in startOBStream,
            // so filters need both spellings.
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Wraps opaque statistics bytes as event type 22.
     */
    public static MediaInvokeEvent setVPStat(byte[] infoBytes) {
        MIEVPStatistics evt = new MIEVPStatistics(infoBytes);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 22;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Sends one key/value video setting under event type 303.
     */
    public static MediaInvokeEvent setVideoConfigInfo(int appId, int configKey, int configVal) {
        MIESetVideoConfig evt = new MIESetVideoConfig(appId, configKey, configVal);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 303;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Sends a watermark image and its placement under event type 201.
     */
    public static MediaInvokeEvent setVideoWaterMarkInfo(byte[] data, int width, int height, int offx, int offy, int origType) {
        MIESetWaterMark evt = new MIESetWaterMark(data, width, height, offx, offy, origType);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 201;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 626. The body class is defined elsewhere, and its marshall order sets the layout.
     */
    public static MediaInvokeEvent setVodVideoInfo(long sessionId, HYConstant.HYVodVideoInfo videoInfo) {
        MIESetVodVideoInfo evt = new MIESetVodVideoInfo(sessionId, videoInfo);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 626;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 456: voice fade-in for a uid.
     */
    public static MediaInvokeEvent setVoiceFadein(long uid, int speed) {
        MIESetVoiceFadein evt = new MIESetVoiceFadein(uid, speed);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 456;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 522. Unlike the other factories, the null return sits after the catch block, but
     * the result is the same: null on exception.
     */
    public static MediaInvokeEvent setVoiceRoomConfigs(HYConstant.HYVoiceRoomConfig voiceRoomConf)
    {
        MIESetVoiceRoomConfigs evt = new MIESetVoiceRoomConfigs(voiceRoomConf);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 522;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
        }
        return null;
    }

    /**
     * Event type 433. The uid argument is sent in the stream id slot.
     */
    public static MediaInvokeEvent setVoiceVolume(long uid, int volume) {
        MIESetKnownUidVolume evt = new MIESetKnownUidVolume(uid, volume);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 433;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 625. The uid argument becomes MIESetVolumeDb.streamId.
     */
    public static MediaInvokeEvent setVolumeDb(long uid, int db) {
        MIESetVolumeDb evt = new MIESetVolumeDb(uid, db);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 625;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 208. It forwards a server-type tag and a raw buffer.
     */
    public static MediaInvokeEvent signal2MediaInfo(int fromServerType, byte[] pBuffer) {
        MIESignal2Media evt = new MIESignal2Media(fromServerType, pBuffer);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 208;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 210. It carries a broadcast body.
     */
    public static MediaInvokeEvent signalBroadcast(byte[] body) {
        MIESignalBroadcast evt = new MIESignalBroadcast(body);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 210;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 563. It carries a stream id and a local file path.
     */
    public static MediaInvokeEvent startAudioSaveLocalInfo(long streamId, String path) {
        MIEStartAudioSaveLocal evt = new MIEStartAudioSaveLocal(streamId, path);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 563;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 530. It carries only the stream id.
     */
    public static MediaInvokeEvent startAudioUploadInfo(long streamId) {
        MIEStartAudioUpload evt = new MIEStartAudioUpload(streamId);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 530;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 501. It carries a stream id plus two byte blobs.
     */
    public static MediaInvokeEvent startDownload(long streamId, byte[] dataInfo, byte[] extInfo) {
        MIEStartDownload evt = new MIEStartDownload(streamId, dataInfo, extInfo);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 501;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 404. The encoded audio parameters pass through unchanged.
     */
    public static MediaInvokeEvent startEncodedAudioLive(long streamId, int bps, int channels, int aacProfil, boolean useEnsureBuf) {
        MIEStartEncodedAudioLive evt = new MIEStartEncodedAudioLive(streamId, bps, channels, aacProfil, useEnsureBuf);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 404;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 401. All buffer and encoder tuning values are passed through unchanged.
     */
    public static MediaInvokeEvent startEncodedVideoLive(long streamId, int gopBufUnit, int gopNumToKeep, int useEnsureBuf, int fps, int packetBufSize, int bitrateToForceCfgEncoder, int useSaveIDRMgr) {
        MIEStartEncodedVideoLive evt = new MIEStartEncodedVideoLive(streamId, gopBufUnit, gopNumToKeep, useEnsureBuf, fps, packetBufSize, bitrateToForceCfgEncoder, useSaveIDRMgr);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 401;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 630. The maps are serialized by the body class, so an oversized map or header set
     * counts against the buffer.
     */
    public static MediaInvokeEvent startFileP2PReceive(long flvHandler, String storageDir, String groupAddr, Map<Integer, Integer> groundPortMap, Map<String, String> groupHeader) {
        MIEStartFileP2PReceive evt = new MIEStartFileP2PReceive(flvHandler, storageDir, groupAddr, groundPortMap, groupHeader);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 630;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 333. This factory is named for a stream but builds an MIESetFlvParam body.
     */
    public static MediaInvokeEvent startFlacStream(int satisfyServerTS, long sampleRate, int channels, byte[] flvHeader, byte[] configData) {
        MIESetFlvParam evt = new MIESetFlvParam(satisfyServerTS, sampleRate, channels, flvHeader, configData);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 333;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 451. streamInfoSize is passed separately from streamInfoMap rather than being
     * computed from it.
     */
    public static MediaInvokeEvent startHuyaStream(long streamId, Map<String, Long> streamInfoMap, int channel, int videoRotate, int streamAmount, String logFile, int streamInfoSize, int useExistWebrtcSession, long reserveInfo) {
        MIEStartHuyaStream evt = new MIEStartHuyaStream(streamId, streamInfoMap, channel, videoRotate, streamAmount, logFile, streamInfoSize, useExistWebrtcSession, reserveInfo);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 451;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 810. It carries a url, a port array, a name and a sid.
     */
    public static MediaInvokeEvent startLocalHuyaStream(String url, int[] ports, String name, long sid)
    {
        MIEStartLocalHuyaStream evt = new MIEStartLocalHuyaStream(url, ports, name, sid);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 810;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 520. It carries a stream id and a sound id.
     */
    public static MediaInvokeEvent startMicRecordingInfo(long streamId, int soundId) {
        MIEStartMicRecording evt = new MIEStartMicRecording(streamId, soundId);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 520;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 517. This is the only factory that logs under the "MediaSdk" tag and puts a
     * trailing space after "evtType:".
     */
    public static MediaInvokeEvent startOBStream(long streamId, String dummyName, long session, int pushSsrc, int pull_addr, int pullPort, int videoBitrate, int push_port, Map<String, String> dummyMap, int height, int width, String localName, float localPort, float dummyPort, float dataPort) {
        MIEStartOBStream evt = new MIEStartOBStream(streamId, dummyName, session, pushSsrc, pull_addr, pullPort, videoBitrate, push_port, dummyMap, height, width, localName, localPort, dummyPort, dataPort);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 517;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType: ").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 452. It carries publish parameters with address and parameter blobs as byte
     * arrays.
     */
    public static MediaInvokeEvent startPublish(long streamId, int channel, boolean useExistAudio, boolean useExistVideo, boolean isPullVideo, long session, byte[] pull_addr, byte[] pushAddr, int pull_port_offset, long push_ssrc, byte[] pullParam2Here, byte[] pushParam2Here, byte[] dummyParam, int height, int width, int videoBitrate) {
        MIEStartPublish evt = new MIEStartPublish(streamId, channel, useExistAudio, useExistVideo, isPullVideo, session, pull_addr, pushAddr, pull_port_offset, push_ssrc, pullParam2Here, pushParam2Here, dummyParam, height, width, videoBitrate);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 452;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 510. It carries record settings and the target URL.
     */
    public static MediaInvokeEvent startRecord(int bizType, int type, int recordTs, String recordUrl, long floFlag) {
        MIEStartRecord evt = new MIEStartRecord(bizType, type, recordTs, recordUrl, floFlag);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 510;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 469. It carries a host, a flag and a session.
     */
    public static MediaInvokeEvent startSignalStream(String host, long flag, long session) {
        MIEStartSignalStream evt = new MIEStartSignalStream(host, flag, session);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 469;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 440. This is the largest payload, holding URLs, maps, a vector and TS info, so it
     * is the most likely to exceed the 4096-byte initial buffer.
     */
    public static MediaInvokeEvent startStream(int streamFormatType, long flag, long session, int audioCodec, byte[] pullUrl, int audioPts, byte[] pushUrl, Map<String, String> params, long videoSsrc, int width, int height, int videoBitRate, int fps, int gopSize, Vector<Integer> vec, HyVodPlayerTsInfo tsInfo, Map<String, String> localHttpHeaders) {
        MIEStartStream evt = new MIEStartStream(streamFormatType, flag, session, audioCodec, pullUrl, audioPts, pushUrl, params, videoSsrc, width, height, videoBitRate, fps, gopSize, vec, tsInfo, localHttpHeaders);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 440;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /*
     * Factories that turn media commands into MediaInvokeEvent objects. In each factory the evtType
     * set on the event must equal the evtType that the matching marshaller pushes first into its
     * payload. Changing one number without the other leaves the header and body describing different
     * commands.
     */

    /**
     * Payload is the int type 631 followed by the 64-bit stream id. stopFileP2PReceive must keep
     * using the same 631.
     */
    public static class MIEStopFileP2PReceive extends HPMarshaller {
        public final int evtType = 631;
        public long mStreamId = 0L;

        public MIEStopFileP2PReceive(long mStreamId) {
            this.mStreamId = mStreamId;
        }

        @Override
        public byte[] marshall() {
            // Subclasses push their fields before calling super.marshall(), which turns the pushed
            // values into the returned byte array. Pushing after that call would leave the fields
            // out.
            pushInt(evtType);
            pushInt64(mStreamId);
            return super.marshall();
        }
    }

    /**
     * Type 531 followed by the 64-bit stream id. stopAudioUploadInfo sets the same number on the
     * event.
     */
    public static class MIEStopAudioUpload extends HPMarshaller {
        public final int evtType = 531;
        public long streamId = 0L;

        public MIEStopAudioUpload(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Type 521 followed by the 64-bit stream id. stopMICRecordingInfo sets the same number on the
     * event.
     */
    public static class MIEStopMICRecording extends HPMarshaller {
        public final int evtType = 521;
        public long streamId = 0L;

        public MIEStopMICRecording(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Type 564 followed by the 64-bit stream id. stopAudioSaveLocalInfo sets the same number on
     * the event.
     */
    public static class MIEStopAudioSaveLocal extends HPMarshaller {
        public final int evtType = 564;
        public long streamId = 0L;

        public MIEStopAudioSaveLocal(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Carries only the type, because stopping the cloud mix needs no stream id. The payload is the
     * 4-byte int 461 alone.
     */
    public static class MIEStopCloudMix extends HPMarshaller {
        public final int evtType = 461;

        public MIEStopCloudMix() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    /**
     * Type 470 followed by the 64-bit stream id.
     */
    public static class MIEStopSignalStream extends HPMarshaller {
        public final int evtType = 470;
        public long streamId;

        public MIEStopSignalStream(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Type 454 followed by the 64-bit stream id.
     */
    public static class MIEStopHuyaStream extends HPMarshaller {
        public final int evtType = 454;
        public long streamId;

        public MIEStopHuyaStream(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Type 441 followed by the 64-bit stream id. stopStream relies on this class for its payload.
     */
    public static class MIEStopStream extends HPMarshaller {
        public final int evtType = 441;
        public long streamId;

        public MIEStopStream(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Keyed by playerId rather than a stream id. The 64-bit value still sits directly after the
     * type, like the stream id in the other stop events.
     */
    public static class MIEStopOBStream extends HPMarshaller {
        public final int evtType = 518;
        public long playerId;

        public MIEStopOBStream(long playerId) {
            this.playerId = playerId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(playerId);
            return super.marshall();
        }
    }

    /**
     * Type 405 followed by the 64-bit stream id.
     */
    public static class MIEStopEncodedAudioLive extends HPMarshaller {
        public final int evtType = 405;
        public long streamId;

        public MIEStopEncodedAudioLive(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Unlike the other stop events, this payload carries two fields after the type.
     */
    public static class MIEStopEncodedVideoLive extends HPMarshaller {
        public final int evtType = 402;
        public int appid = 0;
        public long streamId;

        public MIEStopEncodedVideoLive(long streamId, int appid) {
            this.streamId = streamId;
            this.appid = appid;
        }

        @Override
        public byte[] marshall() {
            // Although the constructor takes streamId first, appid is written before streamId. The
            // bytes read as type 402, a 4-byte appid, then an 8-byte streamId.
            pushInt(evtType);
            pushInt(appid);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Wire order is evtType, appId, businessId, mode, then recordUidSet. The receiver reads the
     * fields in this order, so they must not be reordered.
     */
    public static class MIEStartVideoRecord extends HPMarshaller {
        public final int evtType = 105;
        public int appId = 0;
        public byte[] businessId = null;
        public int mode = 0;
        public long[] recordUidSet = null;

        public MIEStartVideoRecord(int appId, byte[] businessId, int mode, long[] recordUidSet) {
            this.appId = appId;
            this.businessId = businessId;
            this.mode = mode;
            this.recordUidSet = recordUidSet;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            // businessId goes out through pushBytes32, the length-prefixed byte form used by
            // HPMarshaller. A change here also changes how the receiver reads the length.
            pushBytes32(businessId);
            pushInt(mode);
            // recordUidSet is declared as long[] but written with pushIntArray, so its encoding
            // follows that helper rather than pushInt64.
            pushIntArray(recordUidSet);
            return super.marshall();
        }
    }

    /**
     * Builds event 4 with no marshalled payload, so data keeps the one-byte default array from
     * MediaInvokeEvent instead of being null.
     */
    public static MediaInvokeEvent unPrepareInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 4;
        return mediaInvokeEvent;
    }

    /**
     * Each factory follows the same order: build the marshaller, create the event with its type,
     * marshall into a pooled buffer, then free that buffer. Any exception is logged with the event
     * type and turned into a null return, so callers must check for null before sending.
     */
    public static MediaInvokeEvent startVideoRecordInfo(int appId, byte[] businessId, int mode, long[] recordUidSet) {
        HPMarshaller HPmarshaller = new MIEStartVideoRecord(appId, businessId, mode, recordUidSet);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 105;
        try {
            // 4096 is the initial capacity handed to MshBuffer together with a buffer from the
            // shared pool. freeBuffer runs only after HPmarshall has returned its bytes, so the
            // returned data does not depend on the pooled buffer.
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 106. The payload comes from MIEStopVideoRecord, so its first pushed int must also be
     * 106.
     */
    public static MediaInvokeEvent stopVideoRecordInfo(int appId) {
        HPMarshaller HPmarshaller = new MIEStopVideoRecord(appId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 106;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 206 carries which camera to use, through MIESwitchCamera.
     */
    public static MediaInvokeEvent switchCameraInfo(boolean front) {
        HPMarshaller HPmarshaller = new MIESwitchCamera(front);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 206;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 6 switches channel voice for everyone. Event 16 below does the same for a single uid.
     */
    public static MediaInvokeEvent switchChannelVoiceInfo(boolean enable) {
        HPMarshaller HPmarshaller = new MIESwitchVoice(enable);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 6;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * The uid and the enable flag are passed in that order to MIESwitchVoiceByUid.
     */
    public static MediaInvokeEvent switchChannelVoiceByUidInfo(long uid, boolean enable) {
        HPMarshaller HPmarshaller = new MIESwitchVoiceByUid(uid, enable);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 16;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopMICRecordingInfo(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopMICRecording(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 521;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopAudioSaveLocalInfo(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopAudioSaveLocal(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 564;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopAudioUploadInfo(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopAudioUpload(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 531;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Parameters come in as (streamId, appid), but the payload writes appid first, as shown in
     * MIEStopEncodedVideoLive.
     */
    public static MediaInvokeEvent stopEncodedVideoLive(long streamId, int appid) {
        HPMarshaller HPmarshaller = new MIEStopEncodedVideoLive(streamId, appid);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 402;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopEncodedAudioLive(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopEncodedAudioLive(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 405;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopCloudMix() {
        HPMarshaller HPmarshaller = new MIEStopCloudMix();
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 461;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 443 links an audio stream id to a video stream id. The audio id is passed first.
     */
    public static MediaInvokeEvent tieAVStream(long audioStreamId, long videoStreamId) {
        HPMarshaller HPmarshaller = new MIETieAVStream(audioStreamId, videoStreamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 443;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopStream(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopStream(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 441;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * The constructor takes appId and streamType before url, which differs from this method's
     * parameter order. Arguments must stay matched by meaning, not by position.
     */
    public static MediaInvokeEvent switchStream(long streamId, long targetId, String url, int appId, int streamType, String extra, Map<String, String> params, int flag, int delay) {
        HPMarshaller HPmarshaller = new MIESwitchStream(streamId, targetId, appId, streamType, url, extra, params, flag, delay);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 514;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopSignalStream(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopSignalStream(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 470;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopHuyaStream(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopHuyaStream(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 454;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopOBStream(long playerId) {
        HPMarshaller HPmarshaller = new MIEStopOBStream(playerId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 518;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 519 sends the position (x, y) and scale for the given player.
     */
    public static MediaInvokeEvent transformOBStream(long playerId, float x, float y, float scale) {
        HPMarshaller HPmarshaller = new MIETransformOBStream(playerId, x, y, scale);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 519;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 618 updates the urls, keyed by integer, used for the given stream.
     */
    public static MediaInvokeEvent updateAutoXp2pUrl(long streamId, Map<Integer, String> urls) {
        HPMarshaller HPmarshaller = new MIEUpdateAutoXp2pUrl(streamId, urls);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 618;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 515 carries one HyAutoBitrateStreamParam per integer key. Its payload size grows with
     * the map, so a large map can exceed the 4096-byte starting buffer.
     */
    public static MediaInvokeEvent updateAllStreamParamsInAutoBitrate(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> params) {
        HPMarshaller HPmarshaller = new MIEUpdateAutoBitrateStreams(streamId, params);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 515;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 570 mirrors switchStream, but with no delay argument. The constructor again takes
     * appId and streamType before url.
     */
    public static MediaInvokeEvent switchVodStream(long streamId, long targetId, String url, int appId, int streamType, String extra, Map<String, String> params, int flag) {
        HPMarshaller HPmarshaller = new MIESwitchVodStream(streamId, targetId, appId, streamType, url, extra, params, flag);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 570;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 611. All thirteen arguments are forwarded in the same order to MIEStartStream2.
     */
    public static MediaInvokeEvent startStream2(int appId, int param, int streamType, long streamId, boolean flag, int streamWidth, int streamHeight, int streamBitrate, int streamFps, Vector<Integer> vector, HYConstant.HyStreamMessage streamMessage, Map<String, String> backupUrls, boolean securityMode) {
        HPMarshaller HPmarshaller = new MIEStartStream2(appId, param, streamType, streamId, flag, streamWidth, streamHeight, streamBitrate, streamFps, vector, streamMessage, backupUrls, securityMode);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 611;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 612. backupUrls comes before flag and param here, unlike in startStream2, so arguments
     * must be matched by meaning.
     */
    public static MediaInvokeEvent switchStream2(long streamId, long targetId, int appId, int streamType, Map<String, String> backupUrls, boolean flag, int param, int startDelay, HYConstant.HyStreamMessage streamMessage, boolean cycleSwitch) {
        HPMarshaller HPmarshaller = new MIESwitchStream2(streamId, targetId, appId, streamType, backupUrls, flag, param, startDelay, streamMessage, cycleSwitch);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 612;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 600 sends two strings and a width and height to MIEUpdateCloudGameInfo.
     */
    public static MediaInvokeEvent updateCloudGameInfo(String first, String second, int width, int height) {
        HPMarshaller HPmarshaller = new MIEUpdateCloudGameInfo(first, second, width, height);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 600;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopFileP2PReceive(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopFileP2PReceive(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 631;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 516 forwards every argument unchanged, in order, to MIEStartUploadTest.
     */
    public static MediaInvokeEvent startUploadTest(long id, int type, boolean flag1, boolean flag2, boolean flag3, long value, byte[] data1, byte[] data2, int count, long value2, byte[] data3, Map<Integer, Integer> config) {
        HPMarshaller HPmarshaller = new MIEStartUploadTest(id, type, flag1, flag2, flag3, value, data1, data2, count, value2, data3, config);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 516;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Value object handed back by every factory here: evtType identifies the command and data
     * holds its marshalled bytes. When marshalling fails, the factory returns null rather than an
     * event.
     */
    public static class MediaInvokeEvent {
        public int evtType = 0;
        /**
         * The default is a one-byte array, so an event built without marshalling, such as
         * unPrepareInfo, never carries a null data field.
         */
        public byte[] data = new byte[1];

        public MediaInvokeEvent() {
        }
    }

    /*
     * Static factories that turn each request into a MediaInvokeEvent, an event type code plus a byte
     * payload built by an HPMarshaller. Each factory either returns a fully built event or null when
     * marshalling throws, so callers must check for null before dispatching.
     */

	public static MediaInvokeEvent videoLiveOpenInfo(int appId,long streamId,int mediaType, long pibold) {
		
		// The constructor overload taking only appId, streamId, mediaType and pibold is used here;
		// videoLiveOpenCustomInfo uses the wider overload with encoder settings.
		HPMarshaller marshaller = new MIEVideoLiveOpen(appId, streamId, mediaType,pibold);
		
		MediaInvokeEvent event = new MediaInvokeEvent();
		
		// The code stored in the event is set by hand in every factory and must match the evtType
		// that the marshaller pushes first, or the handler and payload will disagree.
		event.evtType = 202;
		
		MshBuffer buffer=null;
        try 
        {
            // Every factory asks for a 4096-byte MshBuffer backed by MediaByteBufferPool. Payloads
            // with maps, URLs or lists must still fit whatever growth MshBuffer allows.
            buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            // The buffer is released only on success. If HPmarshall throws, the catch returns null
            // without calling freeBuffer, so the buffer is not handed back on that path.
            buffer.freeBuffer();
        } 
        catch (Exception e)
        {
            // Failures are only logged at info level with the event code, and the exception itself
            // is dropped, so the log line is the only trace.
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            
            return null;
        }
		
        return event;
	}
	
	public static MediaInvokeEvent videoLiveOpenCustomInfo(long streamId,int mediaType,int appId, int width, int height, int bitrate, int frameRate, int gop, int codecType,long pibold) {
		
		
		// Parameter order differs from videoLiveOpenInfo, with streamId first and appId third.
		// Keep this order when passing arguments to this overload.
		HPMarshaller marshaller = new MIEVideoLiveOpen(streamId, mediaType,appId, width, height, bitrate, frameRate, gop, codecType, pibold);
		
		MediaInvokeEvent event = new MediaInvokeEvent();
		
		event.evtType = 202;
		
		MshBuffer buffer=null;
        try 
        {
            buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
        } 
        catch (Exception e)
        {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            
            return null;
        }
		
        return event;
	}

	/**
	 * Close carries no body, so no marshaller or buffer is involved and the call cannot fail. data
	 * keeps its default one-byte array.
	 */
	public static MediaInvokeEvent videoLiveCloseInfo() {
		
        
        MediaInvokeEvent event = new MediaInvokeEvent();
        
        event.evtType = 203;
        
        return event;
	}
	
	/**
	 * Wire layout: int 204, int appId, int64 streamId. Stop uses the same layout under code 205.
	 */
	public static class MIEVideoLiveStart extends HPMarshaller {
		public final int evtType = 204;
		public int appId = 0;
		public long streamId = 0;
		
		public MIEVideoLiveStart(int appId,long streamId) 
		{
			this.appId = appId;
			this.streamId = streamId;
		}
		
		@Override
		public byte[] marshall() 
		{
			// The event code is always pushed first so the receiver can read the rest of the body
			// based on it. Field order after it is part of the wire format and must not be
			// reordered.
			pushInt(evtType);
			pushInt(appId);
			pushInt64(streamId);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent videoLiveStartInfo(int appId,long streamId) {
		
		HPMarshaller marshaller = new MIEVideoLiveStart(appId,streamId);
		
		MediaInvokeEvent event = new MediaInvokeEvent();
		
		event.evtType = 204;
		
		MshBuffer buffer=null;
        try 
        {
            buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
        } 
        catch (Exception e)
        {
            // streamId is added to the log here to tell failures on separate streams apart.
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            
            return null;
        }
		
        return event;
	}
	
	public static class MIEVideoLiveStop extends HPMarshaller {
		public final int evtType = 205;
		public int appId = 0;
		public long streamId = 0;
		
		public MIEVideoLiveStop(int appId,long streamId) 
		{
			this.appId = appId;
			this.streamId = streamId;
		}
		
		@Override
		public byte[] marshall() 
		{
			pushInt(evtType);
			pushInt(appId);
			pushInt64(streamId);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent videoLiveStopInfo(int appId,long streamId) {
		
		HPMarshaller marshaller = new MIEVideoLiveStop(appId,streamId);
		
		MediaInvokeEvent event = new MediaInvokeEvent();
		
		event.evtType = 205;
		
		MshBuffer buffer=null;
        try 
        {
            buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
        } 
        catch (Exception e)
        {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            
            return null;
        }
		
        return event;
	}
	
	/**
	 * Wire layout: int 314, int rssi.
	 */
	public static class MIEUpdateWifiInfo extends HPMarshaller {
		public final int evtType = 314;
		public int rssi = 0;
		
		public MIEUpdateWifiInfo(int _rssi) {
			rssi = _rssi;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(rssi);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent updateWifiInfo(int rssi) {

		HPMarshaller msh = new MIEUpdateWifiInfo(rssi);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 314;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Wire layout: int 330, token with a 32-bit length prefix, int tokenType. The token is pushed
	 * as given, so it must be non-null for marshalling to succeed unless HPMarshaller handles
	 * null.
	 */
	public static class MIEUpdateToken extends HPMarshaller {
		public final int evtType = 330;
		public byte[] token;
		public int tokenType;
		
		public MIEUpdateToken(byte[] _token, int _tokenType) {
			token = _token;
			tokenType = _tokenType;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushBytes32(token);
			pushInt(tokenType);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent updateTokenInfo(byte[] token, int tokenType) {
		
		HPMarshaller msh = new MIEUpdateToken(token, tokenType);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 330;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Wire layout: int 312, int wanIp, int wanIsp. Both values are passed through as plain ints.
	 */
	public static class MIEUpdateLbsWanIp extends HPMarshaller {
		public final int evtType = 312;
		public int wanIp = 0;
		public int wanIsp = 0;
		
		public MIEUpdateLbsWanIp(int _wanIp, int _wanIsp) {
			wanIp = _wanIp;
			wanIsp = _wanIsp;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(wanIp);
			pushInt(wanIsp);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent updateLbsWanIpInfo(int wanIp, int wanIsp) {
		
		HPMarshaller msh = new MIEUpdateLbsWanIp(wanIp, wanIsp);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 312;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Wire layout: int 632, int64 streamId, then configMap written by pushMap with Integer values.
	 */
	public static class MIEUpdateFileP2PReceiveConfig extends HPMarshaller {
		public final int evtType = 632;
		
		public long mStreamId = 0;
		
		public Map<Integer, Integer> mConfigMap;
		
		public MIEUpdateFileP2PReceiveConfig(long streamId, Map<Integer, Integer> configMap) {
			mStreamId = streamId;
			mConfigMap = configMap;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			
			pushInt64(mStreamId);
			
			pushMap(mConfigMap, Integer.class);
			
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent updateFileP2PReceiveConfig(long streamId, Map<Integer, Integer> config) {
		
		HPMarshaller msh = new MIEUpdateFileP2PReceiveConfig(streamId, config);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 632;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Same map encoding as the receive config, but with code 633 and no stream id.
	 */
	public static class MIEUpdateFileP2PPublishConfig extends HPMarshaller {
		public final int evtType = 633;
		
		public Map<Integer, Integer> mConfigMap;
		
		public MIEUpdateFileP2PPublishConfig(Map<Integer, Integer> configMap) {
			mConfigMap = configMap;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushMap(mConfigMap, Integer.class);
			
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent updateFileP2PPublishConfig(Map<Integer, Integer> config) {
		
		MIEUpdateFileP2PPublishConfig msh = new MIEUpdateFileP2PPublishConfig(config);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		// This factory reads the code from the marshaller instead of repeating the literal, so the
		// two cannot drift apart here.
		evt.evtType = msh.evtType;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}

	/**
	 * Field order on the wire is evtType, paramsType, then streamId, then url. paramsType comes
	 * before streamId, unlike the constructor's argument order.
	 */
	public static class MIEVodGetParams extends HPMarshaller {
		public final int evtType = 448;
		public long streamId;
		public int paramsType;
		public byte[] url;
		
		public MIEVodGetParams(long _streamId, int _paramsType, byte[] _url) {
			streamId = _streamId;
			paramsType = _paramsType;
			url = _url;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(paramsType);
			pushInt64(streamId);
			// The url goes through pushBytes, unlike the token, which uses pushBytes32. The length
			// prefix width therefore differs between the two, and the receiver must match each
			// one.
			pushBytes(url);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent vodGetParams(long streamId, int paramsType, byte[] url) {
		
		HPMarshaller msh = new MIEVodGetParams(streamId, paramsType, url);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 448;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * The marshaller for code 482 lives outside this file. Headers are passed along as given.
	 */
	public static MediaInvokeEvent vodUpdateUrl(long streamId, byte[] url, Map<String, String> headers) {
		
		HPMarshaller msh = new MIEVodUpdateUrl(streamId, url, headers);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 482;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Wire layout: int 483, int64 streamId, int64 CDN byte count, int64 P2P byte count. Both
	 * counts are sent as signed 64-bit values.
	 */
	public static class MIEUpdateXp2pStatistics extends HPMarshaller {
		public final int evtType = 483;
		public long streamId;
		public long xp2pCdnByte;
		public long xp2pP2PByte;

		public MIEUpdateXp2pStatistics(long _streamId, long _xp2pCdnByte, long _xp2pP2PByte) {
			streamId = _streamId;
			xp2pCdnByte = _xp2pCdnByte;
			xp2pP2PByte = _xp2pP2PByte;
		}
		
		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt64(xp2pCdnByte);
			pushInt64(xp2pP2PByte);
			return super.marshall();
		}
	}
	
	public static MediaInvokeEvent updateXp2pStatistics(long streamId, long xp2pCdnByte, long xp2pP2PByte) {
		
		HPMarshaller msh = new MIEUpdateXp2pStatistics(streamId, xp2pCdnByte, xp2pP2PByte);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 483;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

		return evt;
	}
	
	/**
	 * Code 447. The seek position is passed as a long, in the unit MIEVodSeek expects.
	 */
	public static MediaInvokeEvent vodSeek(long streamId, long seekPosition, byte[] url) {
		
		HPMarshaller msh = new MIEVodSeek(streamId, seekPosition, url);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 447;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}

	/**
	 * Code 455. The speed is an int handed to MIEVodSetTrickPlaySpeed unchanged.
	 */
	public static MediaInvokeEvent vodSetTrickPlaySpeed(long streamId, int speed, byte[] url) {

		HPMarshaller msh = new MIEVodSetTrickPlaySpeed(streamId, speed, url);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 455;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Code 479. The looping flag is encoded by MIEVodSetLoopPlay.
	 */
	public static MediaInvokeEvent vodSetLoopPlay(long streamId, boolean isLooping, byte[] url) {
		HPMarshaller msh = new MIEVodSetLoopPlay(streamId, isLooping, url);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 479;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}
	
	/**
	 * Code 480. The cache limit is given in seconds.
	 */
	public static MediaInvokeEvent vodSetMaxCacheTime(long streamId, int seconds, byte[] url) {
		HPMarshaller msh = new MIEVodSetMaxCacheTime(streamId, seconds, url);
		
		MediaInvokeEvent evt = new MediaInvokeEvent();
		
		evt.evtType = 480;
		
		MshBuffer msg=null;
        try {
        	
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
            
        } catch (Exception e) {
        	
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
		
		return evt;
	}

    /**
     * Code 485. This builds the largest VOD payload, with url, extra bytes, headers and ts info,
     * all within the same 4096-byte starting buffer.
     */
    public static MediaInvokeEvent vodPreload(int type, byte[] url, int bitrate,
            byte[] extra, Map<String, String> headers, long streamId, HyVodPlayerTsInfo hyVodPlayerTsInfo, int maxPreloadTime, boolean isLive) {

        HPMarshaller msh = new MIEVODPreload(type, url, bitrate, extra,
                headers, streamId, hyVodPlayerTsInfo, maxPreloadTime, isLive);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 485;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096,
                    MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }

    /**
     * Code 486. This is a global setting, so no stream id is sent.
     */
    public static MediaInvokeEvent vodSetGlobalCacheConfig(Map<Integer, Integer> config) {

        MIEVOIDSetGlobalCacheConfig msh = new MIEVOIDSetGlobalCacheConfig(config);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 486;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096,
                    MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }

    /**
     * Code 487. It undoes the preload that vodPreload started for the same streamId.
     */
    public static MediaInvokeEvent vodStopPreload(long streamId) {

        HPMarshaller msh = new MIEVODStopPreload(streamId);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 487;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }

    /**
     * Code 488. It moves a preloaded stream into playback, keyed by the same streamId used for the
     * preload.
     */
    public static MediaInvokeEvent vodPreloadToPlaying(long streamId) {

        HPMarshaller msh = new MIEVODPreloadToPlaying(streamId);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 488;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }

    /**
     * Code 438. It sends per-frame render timing for one stream.
     */
    public static MediaInvokeEvent videoRenderNotify(long streamId, long timestamp,
            long frameIndex, long renderCost, long renderMode) {

        HPMarshaller msh = new MIEVideoRenderNotify(streamId, timestamp, frameIndex,
                renderCost, renderMode);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 438;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }

    /**
     * Code 423. arg1's meaning depends on eventId.
     */
    public static MediaInvokeEvent viewPlayEvent(long streamId, long viewId, int eventId,
            long arg1) {

        HPMarshaller msh = new MIEViewPlayEvent(streamId, viewId, eventId, arg1);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 423;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }

    /**
     * Code 434. The whole list is marshalled into one payload, so a long list adds to the buffer
     * size.
     */
    public static MediaInvokeEvent videoRenderEvent(ArrayList<RenderNotify> info) {

        HPMarshaller msh = new MIEVideoRenderEvent(info);

        MediaInvokeEvent evt = new MediaInvokeEvent();

        evt.evtType = 434;

        MshBuffer msg = null;
        try {

            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();

        } catch (Exception e) {

            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }

        return evt;
    }
    
    /**
     * Code 460. The mix id, app key, token, media and resource inputs, CDN info and output info
     * all go into one payload.
     */
    public static MediaInvokeEvent updateCloudMix(String mixId, String appkey, String token, int cmd,
            Vector<HYConstant.cloudMixMediaInputInfo> mediaInput,
            Vector<HYConstant.cloudMixResourceInputInfo> resInput,
            HYConstant.CloudMixCdnInfo cdnInfo,
            HYConstant.CloudMixOutputInfo outputInfo) {
        HPMarshaller msh = new MIEUpdateCloudMix(mixId, appkey, token, cmd,
                mediaInput, resInput, cdnInfo, outputInfo);
        
        MediaInvokeEvent evt = new MediaInvokeEvent();
        
        evt.evtType = 460;
        
        MshBuffer msg = null;
        try {
            msg = new MshBuffer(4096, MediaByteBufferPool.get());
            evt.data = msh.HPmarshall(msg);
            msg.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + evt.evtType);
            return null;
        }
        
        return evt;
    }
    
    // 自定义aid
    public static class MIEChangeAppIdTo extends HPMarshaller {

        public final int evtType = 602;
        public int appId = 0;
        public String appUa = "";

        public MIEChangeAppIdTo(int appid, String appUa) {
            this.appId = appid;
            this.appUa = appUa;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            pushString16(appUa);
            return super.marshall();
        }
    }

    /*
     * Each nested class is one command message. marshall() always writes its evtType int first, then
     * the fields in a fixed order that the receiving side reads back in that same order. Reordering,
     * adding or removing a push changes the wire format.
     */

    /**
     * 切换主播画质
     */
    public static class MIESwitchStream2 extends HPMarshaller {
        public final int evtType = 612;
        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int bitRate;
        public Map<String, String> configMap;
        public boolean autoBitrate;
        public int streamType;
        public int pullStreamReason;
        public HyStreamMessageMarshal streamMsgMarshal;
        public boolean isOpenHDR;

        public MIESwitchStream2(long myStreamId, long targetStreamId, int lineId, int bitrate, Map<String, String> configMap,
                                boolean bAuto, int streamType, int pullStreamReason, HYConstant.HyStreamMessage streamMsg,
                                boolean isOpenHDR) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.bitRate = bitrate;
            this.configMap = configMap;
            this.autoBitrate = bAuto;
            this.streamType = streamType;
            this.pullStreamReason = pullStreamReason;
            // The stream message is wrapped once here, at construction; later changes to the
            // caller's object are not picked up by this wrapper.
            this.streamMsgMarshal = new HyStreamMessageMarshal(streamMsg);
            this.isOpenHDR = isOpenHDR;
        }

        @Override
        public byte[] marshall() {
            // configMap goes in after bitRate and before the auto flag; it must stay in this
            // position for the receiver to parse the fields that follow.
            pushInt(evtType);
            pushInt64(myStreamId);
            pushInt64(targetStreamId);
            pushInt(lineId);
            pushInt(bitRate);
            pushMap(configMap, String.class);
            pushBool(autoBitrate);
            pushInt(streamType);
            pushInt(pullStreamReason);
            pushMarshallable(streamMsgMarshal);
            pushBool(isOpenHDR);
            return super.marshall();
        }
    }

    /**
     * 拉起主播流
     */
    public static class MIEStartStream2 extends HPMarshaller {
        public final int evtType = 611;
        public int streamType;
        public int lineId;
        public int bitRate;
        public long streamId;
        public boolean autoBitrate;
        public int gameId;
        public int isHlsAbr;
        public int isLowLatency;
        public Vector<Integer> bitRateList;
        public int pullStreamReason;
        public HyStreamMessageMarshal streamMsgMarshal;
        public Map<String, String> configMap;
        public boolean isOpenHDR;

        public MIEStartStream2(int streamType, int lineId, int bitRate, long streamId, boolean autoBitrate, int gameId,
                               int isHlsAbr, int isLowlatency, int pullStreamReason, Vector<Integer> pRates, HYConstant.HyStreamMessage streamMsg,
                               Map<String, String> configMap, boolean isOpenHDR) {
            this.streamType = streamType;
            this.lineId = lineId;
            this.bitRate = bitRate;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowlatency;
            this.bitRateList = pRates;
            this.pullStreamReason = pullStreamReason;
            this.streamMsgMarshal = new HyStreamMessageMarshal(streamMsg);
            this.configMap = configMap;
            this.isOpenHDR = isOpenHDR;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(streamType);
            pushInt(lineId);
            pushInt(bitRate);
            pushInt64(streamId);
            pushBool(autoBitrate);
            pushInt(gameId);
            pushInt(isHlsAbr);
            pushInt(isLowLatency);
            pushInt(pullStreamReason);
            // The rate list is written as a count followed by that many ints, so bitRateList must
            // be non-null. An empty list writes only a count of 0.
            pushInt(bitRateList.size());
            for (int rate : bitRateList)
                pushInt(rate);
            // The stream message and config map come after the rate list here, which is the
            // reverse of MIESwitchStream2, where the map precedes the message.
            pushMarshallable(streamMsgMarshal);
            pushMap(configMap, String.class);
            pushBool(isOpenHDR);
            return super.marshall();
        }
    }

    /**
     * 设置多个流信息
     */
    public static class MIESetStreamMessages extends HPMarshaller {
        public final int evtType = 610;
        public long streamId;
        public int streamType;
        public Map<Integer, HyStreamMessageMarshal> streamMsgs;

        /**
         * Converts each non-null message into its marshallable wrapper so that pushMap can
         * serialize the values.
         */
        public MIESetStreamMessages(long streamId, int streamType, Map<Integer, HYConstant.HyStreamMessage> streamMsgs) {
            this.streamId = streamId;
            this.streamType = streamType;
            this.streamMsgs = new HashMap<>();

            // 跳过值为空的流信息
            for (Map.Entry<Integer, HYConstant.HyStreamMessage> entry : streamMsgs.entrySet()) {
                if (entry.getValue() != null) {
                    HyStreamMessageMarshal msg = new HyStreamMessageMarshal(entry.getValue());
                    this.streamMsgs.put(entry.getKey().intValue(), msg);
                }
            }
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(streamType);
            pushMap(streamMsgs, HyStreamMessageMarshal.class);
            return super.marshall();
        }
    }

    /**
     * 切p2p线
     */
    public static class MIERestartXp2pStream extends HPMarshaller {
        public final int evtType = 613;
        public long streamId;
        public int streamType;
        public String url;

        public MIERestartXp2pStream(long streamId, int streamType, String url) {
            this.streamId = streamId;
            this.url = url;
            this.streamType = streamType;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(streamType);
            // pushString16 is used for urls and ids throughout, meaning the strings are written
            // with a 16-bit length prefix.
            pushString16(url);
            return super.marshall();
        }
    }

    /**
     * 重启媒体流
     */
    public static class MIERestartStream extends HPMarshaller {
        public final int evtType = 622;
        public long streamId;
        public int streamType;
        public String url;
        public long presenterUid;
        public int lineId;
        public int bitrate;
        public String ipList;
        public boolean autoBitrate;
        public int gameId;
        public int isHlsAbr;
        public int isLowlatency;
        public boolean mute;
        public long tiedStreamId;
        public Map<String, String> configMap;
        public Vector<Integer> bitRateList;


        /**
         * Carries the full set of start parameters plus a url and an ip list, so the stream can be
         * restarted without any earlier state.
         */
        public MIERestartStream(long streamId, int streamType, String url, long presenterUid, int lineId, int bitrate, String ipList
                                , boolean autoBitrate, int gameId, int isHlsAbr, int isLowlatency, boolean mute, long tiedStreamId, Map<String, String> configMap, Vector<Integer> bitRateList) {
            this.streamId = streamId;
            this.streamType = streamType;
            this.url = url;
            this.presenterUid = presenterUid;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.ipList = ipList;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowlatency = isLowlatency;
            this.mute = mute;
            this.tiedStreamId = tiedStreamId;
            this.configMap = configMap;
            this.bitRateList = bitRateList;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(streamType);
            pushString16(url);
            pushInt64(presenterUid);
            pushInt(lineId);
            pushInt(bitrate);
            pushString16(ipList);
            pushBool(autoBitrate);
            pushInt(gameId);
            pushInt(isHlsAbr);
            pushInt(isLowlatency);
            pushBool(mute);
            pushInt64(tiedStreamId);
            pushMap(configMap, String.class);
            // Same count-then-values layout as in MIEStartStream2; bitRateList must be non-null
            // here too.
            pushInt(bitRateList.size());
            for (int rate : bitRateList)
                pushInt(rate);
            return super.marshall();
        }
    }


    /**
     * Event 621. Sends the presenter uid, the line and the bitrate, in that order.
     */
    public static class MIEGetTrickBitRate extends HPMarshaller {
        public final int evtType = 621;
        public long presenterUid;
        public int lineId;
        public int bitRate;

        public MIEGetTrickBitRate(long presenterUid, int lineId, int bitRate){
            super();
            this.presenterUid = presenterUid;
            this.lineId = lineId;
            this.bitRate = bitRate;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(presenterUid);
            pushInt(lineId);
            pushInt(bitRate);
            return super.marshall();
        }
    }
    /**
     * Event 624. Sends the stream id followed by a string map of heartbeat dimensions.
     */
    public static class MIESetSdkHeartbeatReport extends HPMarshaller {
        public final int evtType = 624;
        public long mStreamId;
        public Map<String, String> mDimension;

        public MIESetSdkHeartbeatReport(long streamId, Map<String, String> dimension){
            super();
            mStreamId = streamId;
            mDimension = dimension;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            pushMap(mDimension, String.class);
            return super.marshall();
        }
    }
    /**
     * Event 623. Sends only a string-to-string config map.
     */
    public static class MIEUpdatePvAbTestConfig extends HPMarshaller {
        public final int evtType = 623;
        public final Map<String, String> configs;

        public MIEUpdatePvAbTestConfig(Map<String, String> configs){
            super();
            this.configs = configs;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushMap(configs, String.class);
            return super.marshall();
        }
    }
    /**
     * Event 626. Sends the vod definitions of one stream.
     */
    public static class MIESetVodVideoInfo extends HPMarshaller {
        public final int evtType = 626;
        public long mStreamId;
        public HYConstant.HYVodVideoInfo mVodVideoInfo;

        public MIESetVodVideoInfo(long streamId, HYConstant.HYVodVideoInfo vodVideoInfo){
            super();
            mStreamId = streamId;
            mVodVideoInfo = vodVideoInfo;
        }

        // 以逗号拼接ip列表
        private String generateIpList(List<String> ips){
            if(ips == null || ips.size() == 0)
                return new String();
            StringBuilder ipStr = new StringBuilder();
            int ipsSize = ips.size();
            for (int i = 0; i < ipsSize; i++) {
                ipStr.append(ips.get(i));
                if(i < ipsSize - 1){
                    ipStr.append(",");
                }
            }
            return ipStr.toString();
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            // Nested layout: the definition count, then for each definition its stream-info count,
            // each stream info's fields, then the definition name and line index. mVodVideoInfo,
            // its definition list and each stream-info list must be non-null.
            pushInt(mVodVideoInfo.videoDefinitions.size());
            for (HYConstant.HYVodStreamDefinition definition : mVodVideoInfo.videoDefinitions){
                pushInt(definition.videoStreamInfos.size());
                for ( HYConstant.HYVodStreamInfo mInfo : definition.videoStreamInfos) {
                    pushString16(mInfo.size);
                    pushString16(mInfo.width);
                    pushString16(mInfo.height);
                    pushString16(mInfo.format);
                    pushString16(mInfo.mp4Url);
                    pushString16(mInfo.m3u8Url);
                    pushString16(mInfo.ts1Url);
                    pushString16(mInfo.ts1Offset);
                    pushInt(mInfo.bitrate);
                    pushString16(mInfo.codec);
                    // The mp4 and m3u8 ip lists go on the wire as single comma-joined strings, not
                    // as lists.
                    pushString16(generateIpList(mInfo.mp4IpList));
                    pushString16(generateIpList(mInfo.m3u8IpList));
                    pushMap(mInfo.extraParam, String.class);
                }
                pushString16(definition.definition);
                pushInt(definition.lineIndex);
            }

            return super.marshall();
        }
    }

    /**
     * 获取p2p支持类型配置
     */
    public static class MIEGetConfigP2pSupportType extends HPMarshaller {
        public final int evtType = 614;
        public boolean isFlac;
        public boolean isFreeData;
        public boolean isH265;
        public long presenterUid;

        public MIEGetConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265, long presenterUid) {
            this.isFlac = isFlac;
            this.isFreeData = isFreeData;
            this.isH265 = isH265;
            this.presenterUid = presenterUid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(isFlac);
            pushBool(isFreeData);
            pushBool(isH265);
            pushInt64(presenterUid);
            return super.marshall();
        }
    }

    /**
     * 更新 autoxp2p 的p2p url
     */
    public static class MIEUpdateAutoXp2pUrl extends HPMarshaller {
        public final int evtType = 618;

        public long streamId;
        public Map<Integer, String> xp2pUrlMap;

        public MIEUpdateAutoXp2pUrl(long streamId, Map<Integer, String> xp2pUrlMap) {
            this.streamId = streamId;
            this.xp2pUrlMap = xp2pUrlMap;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushMap(xp2pUrlMap, String.class);
            return super.marshall();
        }
    }

    /**
     * 移除流配置
     */
    public static class MIERemoveStreamConfigs extends HPMarshaller {
        public final int evtType = 620;
        public long streamId;

        public MIERemoveStreamConfigs(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * 通用透传数据
     */
    public static class MIESendCommonData extends HPMarshaller {
        public final int evtType = 1000;
        public int chanType;
        public int port;
        public long stamp;
        public byte[] data;
        public boolean secure;
        public boolean sendkey;
        public int sendCount;
        public int level;
        public String groupId;

        public MIESendCommonData(int chanType, int port, long stamp, byte[] data, boolean secure, boolean sendkey, int sendCount, int level, String groupId) {
            this.chanType = chanType;
            this.port = port;
            this.stamp = stamp;
            this.data = data;
            this.secure = secure;
            this.sendkey = sendkey;
            this.sendCount = sendCount;
            this.level = level;
            this.groupId = groupId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(chanType);
            pushInt(port);
            // stamp is a long but goes through pushInt, so the field must fit the int-sized slot;
            // the receiver reads it at int width.
            pushInt(stamp);
            pushBytes32(data);
            pushBool(secure);
            pushBool(sendkey);
            pushInt(sendCount);
            pushInt(level);
            pushString16(groupId);
            return super.marshall();
        }
    }

    /**
     * 启用通用端口
     */
    public static class MIEEnableCommonPorts extends HPMarshaller {
        /**
         * Event ids 1000 and above use the field name evtTpye. The wire layout is unaffected
         * because only the value is written.
         */
        public final int evtTpye = 1001;
        public Map<Integer, Integer> ports;

        public MIEEnableCommonPorts(Map<Integer, Integer> ports) {
            this.ports = ports;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtTpye);
            // The map values are written as Integer, unlike most maps in this file, which hold
            // strings.
            pushMap(ports, Integer.class);
            return super.marshall();
        }
    }

    /*
     * 设置预加载缓存路径
     */
    public static class MIESetPreloadCachePath extends HPMarshaller {
        public final int evtType = 1201;
        public byte[] path; // 缓存路径

        public MIESetPreloadCachePath(byte[] path) {
            this.path = path;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes(path);
            return super.marshall();
        }
    }

    /**
     * 添加预加载任务
     */
    public static class MIEAddPreload extends HPMarshaller {
        public final int evtType = 1200;
        public int streamType;
        public byte[] url = null;
        public int coderate = 0;
        public byte[] flvIpList;
        public Map<String, String> p2pMap;
        public long streamId;

        public long keepTime;
        public boolean cacheEntireVideo;
        public int cacheTimeInMs;
        public HyVodPlayerTsInfo tsInfo;

        public MIEAddPreload(int streamType, byte[] url, int coderate, byte[] flvIpList,
                             Map<String, String> p2pMap, long streamId,
                             HyVodPlayerTsInfo tsInfo, int cacheTimeInMs, boolean cacheEntireVideo, long keepTime) {
            this.streamType = streamType;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;

            this.tsInfo = tsInfo;
            this.cacheTimeInMs = cacheTimeInMs;
            this.cacheEntireVideo = cacheEntireVideo;
            this.keepTime = keepTime;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(streamType);
            pushBytes(url);
            pushInt(coderate);
            pushBytes(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt64(streamId);
            // cacheTimeInMs is written before cacheEntireVideo and keepTime, which is not the
            // order of the constructor parameters.
            pushInt(cacheTimeInMs);
            pushBool(cacheEntireVideo);
            pushInt64(keepTime);
            // With no ts info only an empty string is written and the six numeric ts fields are
            // skipped, so the receiver must treat an empty ts url as the end of the message.
            if (tsInfo == null) {
                pushString16("");
            } else {
                pushString16(tsInfo.tsUrl);
                pushInt(tsInfo.tsIndex);
                pushInt64(tsInfo.tsLength);
                pushInt64(tsInfo.tsOffset);
                pushInt(tsInfo.firstTsPts);
                pushInt(tsInfo.tsStartTime);
                pushInt(tsInfo.totalTime);
            }
            return super.marshall();
        }
    }

    /**
     * Event 1202. Sets one preload parameter, selected by paramsType, to a 64-bit value.
     */
    public static class MIESetPreloadParams extends HPMarshaller {
        public final int evtType = 1202;
        public int paramsType;
        public long param;

        public MIESetPreloadParams(int preloadParamsType, long param) {
            this.paramsType = preloadParamsType;
            this.param = param;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(paramsType);
            pushInt64(param);
            return super.marshall();
        }
    }

    /**
     * Event 1205. Asks for the preload parameter selected by paramsType; only the type is sent.
     */
    public static class MIEGetPreloadParams extends HPMarshaller {
        public final int evtType = 1205;
        public int paramsType;

        public MIEGetPreloadParams(int preloadParamsType) {
            this.paramsType = preloadParamsType;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(paramsType);
            return super.marshall();
        }
    }

    /**
     * 删除全部预加载任务
     */
    public static class MIERemoveAllPreload extends HPMarshaller {
        public final int evtType = 1203;

        public MIERemoveAllPreload() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    /**
     * 指定url删除预加载任务
     */
    public static class MIERemovePreloadByUrl extends HPMarshaller {
        public final int evtType = 1204;
        public byte[] url;

        public MIERemovePreloadByUrl(byte[] url) {
            this.url = url;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes(url);
            return super.marshall();
        }
    }

    /**
     * 暂停全部预加载任务
     */
    public static class MIEPauseAllPreload extends HPMarshaller {
        public final int evtType = 1206;
        public byte[] url;
        public boolean pause;

        public MIEPauseAllPreload(boolean pause) {
            this.pause = pause;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(pause);
            return super.marshall();
        }
    }

    /*
     * 指定url预加载是否启动/暂停
     */
    public static class MIEPausePreloadByUrl extends HPMarshaller {
        public final int evtType = 1207;
        public boolean pause;
        public byte[] url;

        public MIEPausePreloadByUrl(boolean pause, byte[] url) {
            this.pause = pause;
            this.url = url;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(pause);
            pushBytes(url);
            return super.marshall();
        }
    }

    /**
     * 启动文件P2P下行
     */
    public static class MIEStartFileP2PReceive extends HPMarshaller {
        public final int evtType = 630;
        public long mStreamId = 0;
        public String mUrl;
        public String mPath;
        public Map<Integer, Integer> mConfigMap;
        public Map<String, String> mParams;

        public MIEStartFileP2PReceive(long streamId, String url, String path, Map<Integer, Integer> configMap, Map<String, String> params) {
            mStreamId = streamId;
            mUrl = url;
            mPath = path;
            mConfigMap = configMap;
            mParams = params;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            pushString16(mUrl);
            pushString16(mPath);
            pushMap(mConfigMap, Integer.class);
            pushMap(mParams, String.class);
            return super.marshall();
        }
    }

    /**
     * 暂停/恢复文件P2P下行
     */
    public static class MIEPauseFileP2PReceive extends HPMarshaller {
        public final int evtType = 634;
        public long mStreamId = 0;
        public boolean mPause = false;

        public MIEPauseFileP2PReceive(long streamId, boolean pause) {
            mStreamId = streamId;
            mPause = pause;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            pushBool(mPause);
            return super.marshall();
        }
    }

    /*
     * Holds the serializers that turn player-side stream descriptions and control events into byte
     * layouts built with HPMarshaller. For every class, the push order in marshall is the wire layout,
     * so fields must not be reordered, inserted or removed without the same change on the reading
     * side.
     */

    public static class HyStreamBitRateMessageMarshal extends HPMarshaller {
        /**
         * 实时码率
         */
        public int bitRate;

        /**
         * 使用的编码解码器：0:h264 1:hevc
         */
        public int codecType;

        /**
         * 兼容h265的标记；1是支持，0是不支持
         */
        public int compatibleFlag;

        /**
         * h265码率；默认-1，有效值需要根据兼容标记判断；
         */
        public int HEVCBitRate;

        /**
         * 是否是h265码率；此字段或许在实验阶段；用于标记；正常使用时使用bitRate即可；
         */
        public boolean isH265;

        /**
         * 后台真实码率，参考RealBitRate/1000；注意：后台单位是bps
         */
        public int realBitRate;

        public String additionalParam; //附加信息

        /**
         * 表示属于/不属于HDR流.默认为0:表示未知 /1:表示属于HDR流 /2:表示不属于HDR
         */
        public int hdrFlag;

        /**
         * Defaults are set first so that a null message still yields a fully populated record:
         * codecType 255, HEVCBitRate -1 and empty strings instead of nulls.
         */
        public HyStreamBitRateMessageMarshal(HYConstant.HyStreamBitRateMessage message) {
            bitRate = 0;
            codecType = 255;
            compatibleFlag = 0;
            HEVCBitRate = -1;
            isH265 = false;
            realBitRate = 0;
            additionalParam = "";
            hdrFlag = 0;

            if (message == null) {
                return;
            }

            bitRate = message.bitRate;
            codecType = message.codecType;
            compatibleFlag = message.compatibleFlag;
            HEVCBitRate = message.HEVCBitRate;
            isH265 = message.isH265;
            realBitRate = message.realBitRate;
            // This overwrites the empty-string default with whatever the message holds, so a
            // message carrying a null additionalParam reaches pushString16 as null.
            additionalParam = message.additionalParam;
            hdrFlag = message.hdrFlag;
        }

        /**
         * Nested-record form: the base class writes first into the shared buffer, then the fields
         * follow in the order below. It is serialized as a map value by HyStreamMessageMarshal.
         */
        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            pushInt(bitRate);
            pushInt(codecType);
            pushInt(compatibleFlag);
            pushInt(HEVCBitRate);
            // isH265 is written as a bool between two ints, so the record has no fixed int-only
            // stride.
            pushBool(isH265);
            pushInt(realBitRate);
            pushString16(additionalParam);
            pushInt(hdrFlag);
        }
    }


    public static class HyStreamFormatInfoMarshal extends HPMarshaller {
        /**
         * 格式名称：目前有FLV，HLS【HLS暂时不可用】，WebP
         */
        public String formatName;

        /**
         * 流地址
         */
        public String url;

        /**
         * 流地址后缀
         */
        public String suffix;

        /**
         * ip列表，可以多个，多个用","分割
         */
        public String ipList;

        /**
         * 是否支持，仅对无压缩图片流格式有效：0=不支持；1=支持
         */
        public int isSupport;

        public String additionalParam;//附加信息

        public long formatPropertyFlag;//流格式属性,详见HyStreamFormatPropertyFlag

        /**
         * Like the bit-rate record, every field gets a non-null default before a null info returns
         * early. The ipList list is flattened into one comma-joined string.
         */
        public HyStreamFormatInfoMarshal(HYConstant.HyStreamFormatInfo info) {
            formatName = "";
            url = "";
            suffix = "";
            ipList = "";
            isSupport = 0;
            additionalParam = "";
            formatPropertyFlag = 0;

            if (info == null) {
                return;
            }

            formatName = info.formatName;
            url = info.url;
            suffix = info.suffix;
            ipList = generateIpList(info.ipList);
            isSupport = info.isSupport;
            additionalParam = info.additionalParam;
            formatPropertyFlag = info.formatPropertyFlag;
        }

        /**
         * Joins the entries with "," and no trailing separator, for example ["a","b","c"] gives
         * "a,b,c". A null or empty list gives an empty string, never null.
         */
        private String generateIpList(List<String> ipList) {
            if (ipList != null && ipList.size() != 0) {
                StringBuilder sb = new StringBuilder();
                int ipListSize = ipList.size();
                for (int i = 0; i < ipListSize; ++i) {
                    sb.append(ipList.get(i));
                    if (i < ipListSize - 1) {
                        sb.append(",");
                    }
                }
                return sb.toString();
            }
            return new String();
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            pushString16(formatName);
            pushString16(url);
            pushString16(suffix);
            pushString16(ipList);
            pushInt(isSupport);
            pushString16(additionalParam);
            // formatPropertyFlag is the only 64-bit field here and comes last, after
            // additionalParam.
            pushInt64(formatPropertyFlag);
        }
    }

    public static class HyStreamMessageMarshal extends HPMarshaller {

        /**
         * 线路索引
         */
        public int lineId = 0;

        /**
         * 那个主播的码率信息
         */
        public long presenterUid = 0;

        /**
         * 标识这个码率信息，属于哪个频道
         */
        public long sid = 0;

        /**
         * streamName：流名称
         */
        public String streamName = null;

        /**
         * flv流地址
         */
        public String flvUrl = null;

        /**
         * flv流的后缀
         */
        public String flvUrlSuffix = null;

        /**
         * flv防盗链信息
         */
        public String flvAntiCode = null;

        /**
         * hls流地址
         */
        public String p2pUrl = null;

        /**
         * hls流后缀
         */
        public String p2pUrlSuffix = null;

        /**
         * HLS 防盗链，iOS原生HLS支持时需要;
         */
        public String p2pAntiCode = null;

        /**
         * HLS 是否支持
         */
        public int isP2pSupport = 0;

        /**
         * H265 是否支持
         */
        public boolean isH265Support = false;

        /**
         * 节点类型 GSLB_LINE_FREE = 0, // 免流节点
         * GSLB_LINE_NON_FREE = 1,// 非免流节点
         * GSLB_LINE_UNKNOW = 2，， // 未知，gslb没有返回具体类型
         */
        public long freeFlag = 0;

        /**
         * flv ip列表
         */
        public String flvIpList = null;

        /**
         * hls Ip列表
         */
        public String p2pIpList = null;

        /**
         * 主播的实时码率
         */
        public int originBitRate = 0;

        /**
         * 具体的多码率信息,拉流的时候选择使用哪个码率来拉流
         */
        public Map<Integer, HyStreamBitRateMessageMarshal> bitRateMsgs = null;


        /**
         * mobile profile带过来的一些对应的业务扩展字段
         */
        public Map<String, String> mpExtArgs = null;

        /**
         * 扩展
         */
        public Map<String, HyStreamFormatInfoMarshal> formatInfos = new HashMap<>();

        public String additionalParam = "";//附加信息

        public String lineInfoAdditionalParam = "";//附加信息

        /**
         * 流ID整合码率线路后的新流ID
         */
        public long streamId = 0;

        /**
         * 1 原音流
         * 2 转码流
         */
        public int mediaStreamType = 0;


        /**
         * Unlike the nested records, most fields keep their declared defaults when gs is null. The
         * string fields stay null, and bitRateMsgs and mpExtArgs stay null rather than empty maps.
         */
        public HyStreamMessageMarshal(HYConstant.HyStreamMessage gs) {

            this.formatInfos = new HashMap<String, HyStreamFormatInfoMarshal>();

            if (gs == null) {
                return;
            }

            this.lineId = gs.lineIndex;
            this.presenterUid = gs.presenterUid;
            this.sid = gs.channelId;
            this.streamName = gs.streamName;
            this.flvUrl = gs.flvUrl;
            this.flvUrlSuffix = gs.flvUrlSuffix;
            this.flvAntiCode = gs.flvAntiCode;
            this.p2pUrl = gs.p2pUrl;
            this.p2pUrlSuffix = gs.p2pUrlSuffix;
            this.p2pAntiCode = gs.p2pAntiCode;
            this.isP2pSupport = gs.isP2pSupport;
            // A positive isHEVCSupport counts as supported. Zero and negative values both become
            // false.
            this.isH265Support = gs.isHEVCSupport > 0;
            this.freeFlag = gs.freeFlag;
            this.flvIpList = generateIpList(gs.flvIpList);
            this.p2pIpList = generateIpList(gs.p2pIpList);
            this.originBitRate = gs.originBitRate;
            // The map is keyed by realBitRate, not by position. Two messages with the same
            // realBitRate collide, and the later one replaces the earlier. A null element in the
            // list would fail on message.realBitRate even though the marshal constructor tolerates
            // null.
            this.bitRateMsgs = new HashMap<>();
            List<HYConstant.HyStreamBitRateMessage> bitRateMessages = gs.bitRateMessages;
            if (bitRateMessages != null && bitRateMessages.size() > 0) {
                for (HYConstant.HyStreamBitRateMessage message : gs.bitRateMessages) {
                    HyStreamBitRateMessageMarshal marshal = new HyStreamBitRateMessageMarshal(message);
                    this.bitRateMsgs.put(message.realBitRate, marshal);
                }
            }
            // mpExtArgs gets its own map when gs is non-null, so later changes to gs.mpExtArgs do
            // not affect this snapshot's map structure.
            this.mpExtArgs = new HashMap<>();
            if (gs.mpExtArgs != null) {
                this.mpExtArgs.putAll(gs.mpExtArgs);
            }

            this.formatInfos = new HashMap<String, HyStreamFormatInfoMarshal>();
            if (gs.formatInfos != null && gs.formatInfos.size() > 0) {
                for (Map.Entry<String, HYConstant.HyStreamFormatInfo> entry : gs.formatInfos.entrySet()) {
                    HyStreamFormatInfoMarshal marshal = new HyStreamFormatInfoMarshal(entry.getValue());
                    this.formatInfos.put(entry.getKey(), marshal);
                }
            }
            this.additionalParam = gs.additionalParam;
            this.lineInfoAdditionalParam = gs.lineInfoAdditionalParam;
            this.streamId = gs.streamId;
            this.mediaStreamType = gs.mediaStreamType;
            // formatInfos and the four scalar fields are rebuilt and reassigned with the same
            // inputs as just above. The result is the map built from this final pass.
            this.formatInfos = new HashMap<String, HyStreamFormatInfoMarshal>();
            if (gs.formatInfos != null && gs.formatInfos.size() > 0) {
                for (Map.Entry<String, HYConstant.HyStreamFormatInfo> entry : gs.formatInfos.entrySet()) {
                    HyStreamFormatInfoMarshal marshal = new HyStreamFormatInfoMarshal(entry.getValue());
                    this.formatInfos.put(entry.getKey(), marshal);
                }
            }

            this.additionalParam = gs.additionalParam;
            this.lineInfoAdditionalParam = gs.lineInfoAdditionalParam;
            this.streamId = gs.streamId;
            this.mediaStreamType = gs.mediaStreamType;
        }

        /**
         * Same joining rule as in HyStreamFormatInfoMarshal: comma-separated with no trailing
         * comma, and an empty string for null or empty input.
         */
        private String generateIpList(List<String> ipList) {
            if (ipList != null && ipList.size() != 0) {
                StringBuilder sb = new StringBuilder();
                int ipListSize = ipList.size();
                for (int i = 0; i < ipListSize; ++i) {
                    sb.append(ipList.get(i));
                    if (i < ipListSize - 1) {
                        sb.append(",");
                    }
                }
                return sb.toString();
            }
            return new String();
        }


        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            pushInt(lineId);
            pushInt64(presenterUid);
            pushInt64(sid);
            pushString16(streamName);
            pushString16(flvUrl);
            pushString16(flvUrlSuffix);
            pushString16(flvAntiCode);
            pushString16(p2pUrl);
            pushString16(p2pUrlSuffix);
            pushString16(p2pAntiCode);
            pushInt(isP2pSupport);
            pushBool(isH265Support);
            pushInt64(freeFlag);
            pushString16(flvIpList);
            pushString16(p2pIpList);
            pushInt(originBitRate);
            // The three maps are written back to back, in the order bit rates, extension args,
            // formats. Each map uses the value class given here to serialize its entries.
            pushMap(bitRateMsgs, HyStreamBitRateMessageMarshal.class);
            pushMap(mpExtArgs, String.class);
            pushMap(formatInfos, HyStreamFormatInfoMarshal.class);
            pushString16(additionalParam);
            pushString16(lineInfoAdditionalParam);
            pushInt64(streamId);
            pushInt(mediaStreamType);
        }
    }

    /**
     * Top-level event. The event type is pushed first and the base marshall() produces the bytes
     * afterwards. This is the reverse of the nested records, which call super first.
     */
    public static class MIEReportSignalStreamStat extends HPMarshaller {
        public final int evtType = 552;
        public long streamId;
        public long aveDelayInfo;
        public long maxDelayInfo;
        public long minDelayInfo;
        public long totalDelayCnt;
        public long largeDelayCnt;
        public long validDelayCnt;

        public MIEReportSignalStreamStat(long streamId,
                                         long aveDelayInfo,
                                         long maxDelayInfo,
                                         long minDelayInfo,
                                         long totalDelayCnt,
                                         long largeDelayCnt,
                                         long validDelayCnt) {
            this.streamId = streamId;
            this.aveDelayInfo = aveDelayInfo;
            this.maxDelayInfo = maxDelayInfo;
            this.minDelayInfo = minDelayInfo;
            this.totalDelayCnt = totalDelayCnt;
            this.largeDelayCnt = largeDelayCnt;
            this.validDelayCnt = validDelayCnt;
        }

        /**
         * Every evtType-based event class writes its type id as the first int, so the receiver can
         * dispatch before reading the rest.
         */
        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt64(streamId);
            pushInt64(aveDelayInfo);
            pushInt64(maxDelayInfo);
            pushInt64(minDelayInfo);
            pushInt64(totalDelayCnt);
            pushInt64(largeDelayCnt);
            pushInt64(validDelayCnt);

            return super.marshall();
        }

    }

    public static class MIESetPingGatewayRtt extends HPMarshaller {
        public final int evtType = 551;
        public int rtt;

        public MIESetPingGatewayRtt(int rtt) {
            this.rtt = rtt;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt(rtt);

            return super.marshall();
        }

    }

    public static class MIEReportDownloadMeasure extends HPMarshaller {

        public final int evtTpye = 561;
        public int bandwidth;

        public MIEReportDownloadMeasure(int bandwidth) {
            this.bandwidth = bandwidth;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            pushInt(bandwidth);

            return super.marshall();
        }

    }

    public static class MIEOnRequestQosTokenRes extends HPMarshaller {
        public final int evtTpye = 560;
        public int code;
        public String token;

        public MIEOnRequestQosTokenRes(int code, String token) {
            this.code = code;
            this.token = token;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            pushInt(code);
            pushString16(token);

            return super.marshall();
        }

    }

    /**
     * extType is declared but never pushed. The body starts directly with streamId, so the type
     * must be conveyed outside these bytes.
     */
    public static class MIEOnExternalRender extends HPMarshaller {
        public final int extType = 0x1A;

        public long streamId;
        public int frameId;
        public boolean isVideo;

        public MIEOnExternalRender(long streamId, int frameId, boolean isVideo) {
            this.streamId = streamId;
            this.frameId = frameId;
            this.isVideo = isVideo;
        }

        @Override
        public byte[] marshall() {
            // 写入streamId
            pushInt64(streamId);
            // 写入frameId
            pushInt(frameId);
            // 写入isVideo
            pushBool(isVideo);

            return super.marshall();

        }

    }

    /**
     * As with MIEOnExternalRender, extType is not written into the payload. Only the four metrics
     * are written, in order.
     */
    public static class MIEGetRunInfo extends HPMarshaller {
        public final int extType = 0x1B;

        public int cpuUsage;
        public int cpuCores;
        public long totalMemory;
        public long usedMemory;

        public MIEGetRunInfo(int cpuUsage, int cpuCores, long totalMemory, long usedMemory) {
            this.cpuUsage = cpuUsage;
            this.cpuCores = cpuCores;
            this.totalMemory = totalMemory;
            this.usedMemory = usedMemory;
        }

        @Override
        public byte[] marshall() {
            // 写入cpuUsage
            pushInt(cpuUsage);
            // 写入cpuCores
            pushInt(cpuCores);
            // 写入totalMemory
            pushInt64(totalMemory);
            // 写入usedMemory
            pushInt64(usedMemory);

            return super.marshall();
        }

    }

    /**
     * Unlike the two classes above, this one writes its extType as the first int.
     */
    public static class MIESwitchStream extends HPMarshaller {
        public final int extType = 0x202;
        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public String flvIpList;
        public Map<String,String> p2pMap;
        public int autoBitrate;//0  非自动 1  auto 2 bestquality
        public int pullStreamReason;

        public MIESwitchStream(long myStreamId, long targetStreamId, int lineId, int codeRate, String playUrl, String flvIpList, Map<String,String> p2pMap, int autoBitrate, int pullStreamReason) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
            this.pullStreamReason = pullStreamReason;
        }

        /**
         * pullStreamReason comes last. The VOD variant below has the same layout without this
         * final int.
         */
        @Override
        public byte[] marshall() {
            pushInt(extType);
            pushInt64(myStreamId);
            pushInt64(targetStreamId);
            pushInt(lineId);
            pushInt(codeRate);
            pushString16(playUrl);
            pushString16(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt(autoBitrate);
            pushInt(pullStreamReason);

            return super.marshall();
        }
    }
    public static class MIESwitchVodStream extends HPMarshaller {
        public final int extType = 0x23A;
        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public String flvIpList;
        public Map<String,String> p2pMap;
        public int autoBitrate;//0  非自动 1  auto 2 bestquality

        public MIESwitchVodStream(long myStreamId, long targetStreamId, int lineId, int codeRate, String playUrl, String flvIpList, Map<String,String> p2pMap, int autoBitrate) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
        }

        @Override
        public byte[] marshall() {
            pushInt(extType);
            pushInt64(myStreamId);
            pushInt64(targetStreamId);
            pushInt(lineId);
            pushInt(codeRate);
            pushString16(playUrl);
            pushString16(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt(autoBitrate);

            return super.marshall();
        }
    }

    public static class MIEUpdateAutoBitrateStreams extends HPMarshaller {
        public final int extType = 0x203;
        public long streamId; //拉自适应流的streamId
        public Map<Integer, HyAutoBitrateStreamParamMarshal> autoStreams;

        /**
         * Keys are multiplied by 1000, so key 800 is sent as 800000. This matches the codeRate
         * scaling in HyAutoBitrateStreamParamMarshal. Null values are skipped, and a null map
         * throws.
         */
        public MIEUpdateAutoBitrateStreams(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> autoStreams) {
            this.streamId = streamId;
            this.autoStreams = new HashMap<Integer, HyAutoBitrateStreamParamMarshal>();

            for(Map.Entry<Integer, HYLivePlayer.HyAutoBitrateStreamParam> entry : autoStreams.entrySet()) {
                if (entry.getValue() != null) {
                    HyAutoBitrateStreamParamMarshal item = new HyAutoBitrateStreamParamMarshal(entry.getValue());
                    this.autoStreams.put(entry.getKey() * 1000, item);
                }
            }
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型 extType
            pushInt(extType);
            pushInt64(streamId);
            pushMap(autoStreams,HyAutoBitrateStreamParamMarshal.class);
            return super.marshall();
        }
    }

    public static class HyAutoBitrateStreamParamMarshal extends HPMarshaller {
        public int codeRate;
        public int lineId;
        public int streamType;
        public int codecType;
        public String playUrl;
        public String flvIpList = new String();
        public Map<String,String> p2pMap = new HashMap<String,String>();

        public HyAutoBitrateStreamParamMarshal(HYLivePlayer.HyAutoBitrateStreamParam param) {
            // codeRate is scaled by 1000 before sending, for example 2000 becomes 2000000. A large
            // input can overflow int.
            this.codeRate = param.codeRate * 1000;
            this.lineId = param.lineId;
            this.playUrl = param.playUrl;
            // The IP list is joined with commas. For null or empty input it keeps the initialized
            // empty string.
            if (param.flvIpList != null && param.flvIpList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                int flvIpListSize = param.flvIpList.size();
                for (int i = 0; i < flvIpListSize; ++i) {
                    sb.append(param.flvIpList.get(i));
                    if (i < flvIpListSize - 1) {
                        sb.append(",");
                    }
                }
                this.flvIpList = sb.toString();
            }
            // A non-null p2pMap is shared by reference, not copied.
            if (param.p2pMap != null) {
                this.p2pMap = param.p2pMap;
            }
            // param.streamType must be non-null, or getType throws.
            this.streamType = param.streamType.getType();
            // The codec MIME value is mapped to 0 for h264, 1 for h265 and 255 for none. Any other
            // value leaves codecType at its int default of 0, which reads the same as h264.
            switch (param.codecType) {
                case CODEC_MIME_H264:
                    this.codecType = 0;
                    break;
                case CODEC_MIME_H265:
                    this.codecType = 1;
                    break;
                case CODEC_MIME_NONE:
                    this.codecType = 255;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);
            pushInt(codeRate);
            pushInt(lineId);
            pushString16(playUrl);
            // Note the write order: codecType and streamType come after the map, reversed from
            // their declaration order.
            pushString16(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt(codecType);
            pushInt(streamType);
        }
    }

    public static class MIESetSubscribeStream extends HPMarshaller {
        public final int evtType = 535;
        public long streamId;
        public boolean subscribe;
        /**
         *  true 订阅视频 false 音频
         */
        public boolean isVideo;

        public MIESetSubscribeStream(long streamId,
                                     boolean subscribe,
                                     boolean isVideo){
            this.streamId = streamId;
            this.subscribe = subscribe;
            this.isVideo = isVideo;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushBool(subscribe);
            pushBool(isVideo);
            return super.marshall();
        }

    }

    public static class MIESetAppPublishId extends HPMarshaller {

        public final int evtType = 532;
        public long publishId;

        public MIESetAppPublishId(long publishId){
            this.publishId = publishId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(publishId);
            return super.marshall();
        }

    }


    public static class MIESetPingCdnRtt extends HPMarshaller {
        public final int evtType = 700;
        public long streamId;
        public int rtt;

        public MIESetPingCdnRtt(long streamId, int rtt) {
            this.streamId = streamId;
            this.rtt = rtt;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt64(streamId);
            pushInt(rtt);
            return super.marshall();
        }

    }

	/*
	 * Each nested class serializes one command as an event id followed by its fields in a fixed order,
	 * so the field order in marshall() is the wire layout and must match the receiving side exactly.
	 */

	public static class MIETieAVStream extends HPMarshaller {
		public final int evtType = 0x1BB;
		public long videoStreamId = 0;
		public long audioStreamId = 0;
		
		/**
		 * Both ids are written as 64-bit values, video first and then audio, in the same order as
		 * the constructor parameters.
		 */
		public MIETieAVStream(long videoStreamId,long audioStreamId) {
			this.videoStreamId = videoStreamId;
			this.audioStreamId = audioStreamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(videoStreamId);
			pushInt64(audioStreamId);
			return super.marshall();
		}
	}

	public static class MIESetOnUiBegin extends HPMarshaller {
		public final int evtType = 0x1BD;
		public boolean begin;
		public long timestamp;
		public long streamId;
		
		public MIESetOnUiBegin(boolean begin,long timestamp,long streamId) {
			this.begin = begin;
			this.timestamp = timestamp;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			// begin goes out as a bool before the 64-bit timestamp and stream id;
			// MIESetOnBusinessBegin uses this same layout under a different event id.
			pushBool(begin);
			pushInt64(timestamp);
			pushInt64(streamId);
			return super.marshall();
		}
	}

	public static  class MIEStartAudioSaveLocal extends HPMarshaller
	{
		public final int evtType = 0x233;
		public long streamId = 0;
		public String path;
		public MIEStartAudioSaveLocal(long streamId, String path) {
			this.streamId = streamId;
			this.path = path;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			// path is written with pushBytes here, while the recorder messages use pushBytes32 for
			// their paths, so the prefix width depends on the event.
			pushBytes(path.getBytes());
			return super.marshall();
		}
	}
	
	public static class MIESetUserInfo extends HPMarshaller {
		public final int evtType = 0x1BA;
		
		public int appid = 0;
		public String appSrc;
		public long userUid = 0;
		public int wanIp = 0;
		public int wanIsp = 0;
		public int areaType = 0;
		public long imsi = 0;
		public byte[] token = null;
		public int tokenType = 0;
		
		public MIESetUserInfo(int appid,String appSrc,long userUid,int wanIp, int wanIsp, int areaType, long imsi, byte[] token, int tokenType) {
			this.appid = appid;
			this.userUid = userUid;
			this.wanIp = wanIp;
			this.wanIsp = wanIsp;
			this.areaType = areaType;
			this.imsi = imsi;
			this.token = token;
			this.tokenType = tokenType;
			this.appSrc = appSrc;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(appid);
			pushInt64(userUid);
			pushInt(wanIp);
			pushInt(wanIsp);
			pushInt(areaType);
			pushInt64(imsi);
			// The token goes out with a 32-bit length prefix while appSrc below uses pushBytes, so
			// the two byte fields are framed differently.
			pushBytes32(token);
            pushInt(tokenType);
            // appSrc is written last, after tokenType, even though the constructor takes it
            // second; a null appSrc throws here instead of being sent as empty.
            pushBytes(appSrc.getBytes());
			return super.marshall();
		}
	}

	

	public static  class MIEStartAudioUpload extends HPMarshaller
	{
		public final int evtType = 0x212;
		public long streamId = 0;
		public MIEStartAudioUpload(long streamId) {
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}
	}
	
	
	public static  class MIEOpenMicrophone extends HPMarshaller
	{
		/**
		 * These event ids are far lower than the rest, but each one is only a tag for the receiver
		 * and only needs to match it.
		 */
		public final int evtType = 0x08;
		public long streamId = 0;
		public MIEOpenMicrophone(long streamId) {
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}
	}

	public static  class MIECloseMicrophone extends HPMarshaller
	{
		public final int evtType = 0x09;
		public long streamId = 0;
		public MIECloseMicrophone(long streamId) {
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}
	}
	
	public static  class MIEPushRawVideoData extends HPMarshaller
	{
		public final int evtType = 0x1C9;
		public long streamId = 0;
		public byte[] data = null;
		public long timestamp = 0;
		/**
		 * width and height are never set by this constructor and never written by marshall(), so
		 * they have no effect on the message.
		 */
		public int width = 0;
		public int height =0;
		/**
		 * This default applies only to the field initializer; the constructor always replaces it
		 * with the caller's fmtType.
		 */
		public int fmtType = HYConstant.VIDEO_COLOR_FORMAT.VIDEO_COLOR_FORMAT_I420.getValue();
		public byte[] extraData = null;
		public Map<Integer,Integer> iTsInfos = null;
		public MIEPushRawVideoData(long streamId, byte[] data, long timestamp,int fmtType,byte[] extraData,Map<Integer,Integer> iTsInfos) {
			this.streamId = streamId;
			this.data = data;
			this.timestamp = timestamp;
			this.fmtType = fmtType;
			this.extraData = extraData;
			this.iTsInfos = iTsInfos;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt64(timestamp);
			// For this message the frame size is not sent, so the receiver has to get it from the
			// pixel data or from extraData.
			pushInt(fmtType);
			pushBytes32(data);
			pushBytes32(extraData);
			pushMap(iTsInfos, Integer.class);
			return super.marshall();
		}
	}

	public static  class MIEPushRgbaVideoData extends HPMarshaller
	{
		public final int evtType = 0x1CF;
		public long streamId = 0;
		public byte[] data = null;
		public long timestamp = 0;
		public int width = 0;
		public int height =0;
		public int fmtType = HYConstant.VIDEO_COLOR_FORMAT.VIDEO_COLOR_FORMAT_RGBA.getValue();
		public byte[] extraData = null;
		public Map<Integer,Integer> iTsInfos = null;
		public MIEPushRgbaVideoData(long streamId, byte[] data, long timestamp,int fmtType,int width,int height,byte[] extraData,Map<Integer,Integer> iTsInfos) {
			this.streamId = streamId;
			this.data = data;
			this.timestamp = timestamp;
			this.fmtType = fmtType;
			this.width = width;
			this.height = height;
			this.extraData = extraData;
			this.iTsInfos = iTsInfos;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt64(timestamp);
			pushInt(fmtType);
			// Unlike the raw-data message, width and height are sent here, between the format and
			// the pixel data.
			pushInt(width);
			pushInt(height);
			pushBytes32(data);
			pushBytes32(extraData);
			pushMap(iTsInfos, Integer.class);
			return super.marshall();
		}
	}
	
	public static  class MIEPushEncodedVideoFrame extends HPMarshaller
	{
		public final int evtType = 0x1CA;
		public long streamId = 0;
		public byte[] data = null;
		public long dts = 0;
		public long pts = 0;
		public int isHeader = 0;
		public int isKey =0;
		public byte[] extraData = null;
		public Map<Integer,Integer> iTsInfos = null;
		public MIEPushEncodedVideoFrame(long streamId, byte[] data, long dts, long pts, int isHeader,int isKey ,byte[] extraData,Map<Integer,Integer> iTsInfos) {
			this.streamId = streamId;
			this.data = data;
			this.dts = dts;
			this.pts = pts;
			this.isHeader = isHeader;
			this.isKey = isKey;
			this.extraData = extraData;
			this.iTsInfos = iTsInfos;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			// dts is written before pts, the reverse of how a caller might list them; swapping the
			// two misorders decoding against display.
			pushInt64(dts);
			pushInt64(pts);
			// isHeader and isKey go out as full ints, not as pushBool, so keep them as ints to
			// keep the layout the same.
			pushInt(isHeader);
			pushInt(isKey);
			pushBytes32(data);
			pushBytes32(extraData);
			pushMap(iTsInfos, Integer.class);
			return super.marshall();
		}
	}

	public static  class MIECloudStreamTaskReq extends HPMarshaller
	{
		public final int evtType = 0x1CE;
		public HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReq;
		public MIECloudStreamTaskReq(HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReqReq) {
			// A null request is replaced by one with an empty stream name, so
			// streamName.getBytes() in marshall() always has a string to work on.
			if (cloudStreamTaskModifyReqReq == null) 
				cloudStreamTaskModifyReqReq = new HYConstant.CloudStreamTaskModifyReq("",null);
			
			this.cloudStreamTaskModifyReq = cloudStreamTaskModifyReqReq;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			// getBytes() with no argument encodes using the platform default charset, so non-ASCII
			// names depend on that charset matching what the receiver expects.
			pushBytes32(cloudStreamTaskModifyReq.streamName.getBytes());
			pushMap(cloudStreamTaskModifyReq.controlJson, String.class);
			pushBool(cloudStreamTaskModifyReq.needCallbackOldVer);
			return super.marshall();
		}
	}

	public static  class MIECloudStreamTaskCommonReq extends HPMarshaller
	{
		public final int evtType = 0x1E4;
		public HYConstant.CloudStreamTaskModifyCommonReq cloudStreamTaskModifyCommonReqReq;
		/**
		 * A null request is replaced by one built from all-null parts, but marshall() dereferences
		 * mMix, mRtmp, mSuperResolution and their nested fields directly, so this fallback only
		 * avoids a failure here if that constructor fills those parts in.
		 */
		public MIECloudStreamTaskCommonReq(HYConstant.CloudStreamTaskModifyCommonReq cloudStreamTaskModifyCommonReqReq) {
			if (cloudStreamTaskModifyCommonReqReq == null) 
				cloudStreamTaskModifyCommonReqReq = new HYConstant.CloudStreamTaskModifyCommonReq(null,null,null,null);
			
			this.cloudStreamTaskModifyCommonReqReq = cloudStreamTaskModifyCommonReqReq;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			// This message writes its strings with pushBytes, while MIECloudStreamTaskReq writes
			// its stream name with pushBytes32; the two length prefixes are not interchangeable.
			pushBytes(cloudStreamTaskModifyCommonReqReq.mStreamName.getBytes());
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.cloudMixType.getValue());
			// The element count goes ahead of the list entries so the receiver knows how many
			// fixed-layout records follow; it has to equal the number of records the loop writes.
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.mediaInputInfoVector.size());
			// Every media input is written as its name, the uid, the put rectangle and the crop
			// rectangle (left, top, right, bottom), then zOrder, model, scaleModel and isCrop;
			// reordering any field changes the record format.
			for (HYConstant.cloudMixMediaInputInfo mixMediaInputInfo:cloudStreamTaskModifyCommonReqReq.mMix.mediaInputInfoVector) {
				pushBytes(mixMediaInputInfo.streamName.getBytes());
				pushInt64(mixMediaInputInfo.anchorUid);
				pushInt(mixMediaInputInfo.tPutPos.left);
				pushInt(mixMediaInputInfo.tPutPos.top);
				pushInt(mixMediaInputInfo.tPutPos.right);
				pushInt(mixMediaInputInfo.tPutPos.bottom);
				pushInt(mixMediaInputInfo.tCropPos.left);
				pushInt(mixMediaInputInfo.tCropPos.top);
				pushInt(mixMediaInputInfo.tCropPos.right);
				pushInt(mixMediaInputInfo.tCropPos.bottom);
				pushInt(mixMediaInputInfo.zOrder);
				pushInt(mixMediaInputInfo.model);
				pushInt(mixMediaInputInfo.scaleModel);
				pushBool(mixMediaInputInfo.isCrop);
			}
			// Resource inputs use the same count-then-records layout, but each record has two
			// strings in front and resourceType where the media record has model and scaleModel.
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.resourceInputInfoVector.size());
			for (HYConstant.cloudMixResourceInputInfo resourceInputInfo:cloudStreamTaskModifyCommonReqReq.mMix.resourceInputInfoVector) {
				pushBytes(resourceInputInfo.content.getBytes());
				pushBytes(resourceInputInfo.sName.getBytes());
				pushInt(resourceInputInfo.tPutPos.left);
				pushInt(resourceInputInfo.tPutPos.top);
				pushInt(resourceInputInfo.tPutPos.right);
				pushInt(resourceInputInfo.tPutPos.bottom);
				pushInt(resourceInputInfo.tCropPos.left);
				pushInt(resourceInputInfo.tCropPos.top);
				pushInt(resourceInputInfo.tCropPos.right);
				pushInt(resourceInputInfo.tCropPos.bottom);
				pushInt(resourceInputInfo.zOrder);
				pushInt(resourceInputInfo.resourceType);
				pushBool(resourceInputInfo.isCrop);
			}
			// The output settings come after both lists and have no count, so the receiver reads
			// them by position only.
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.width);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.height);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.bitrate);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.frameRate);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.videoCodeType);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.audioSampleRate);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.audioChannels);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.audioChannelLayout);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.audioCodeType);
			pushInt(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.outUseModel);
			pushBool(cloudStreamTaskModifyCommonReqReq.mMix.outputInfo.forceMixOutput);
			pushBytes(cloudStreamTaskModifyCommonReqReq.mRtmp.rtmp_transfer_params.getBytes());
			pushBytes(cloudStreamTaskModifyCommonReqReq.mRtmp.cdn_streamName.getBytes());
			pushBool(cloudStreamTaskModifyCommonReqReq.mSuperResolution.isEnable);
			pushBool(cloudStreamTaskModifyCommonReqReq.needCallbackOldVer);
			return super.marshall();
		}
	}

	public static  class MIEVodSetTrickPlaySpeed extends HPMarshaller
	{
		public final int evtType = 0x1C7;
		public long streamId = 0;
		public int playSpeed = 0;
		public byte[] url = null;
		public MIEVodSetTrickPlaySpeed (long streamId, int playSpeed, byte[] url) {
			this.streamId = streamId;
			this.playSpeed = playSpeed;
			this.url = url;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(playSpeed);
			// pushBytes is handed the url array itself, so a null url reaches pushBytes unchanged
			// and whatever it does with null decides what goes out.
			pushBytes(url);
			return super.marshall();
		}
	}

	public static  class MIEVodSetLoopPlay extends HPMarshaller
	{
		public final int evtType = 0x1DF;
		public long streamId = 0;
		public boolean bLoop = false;
		public byte[] url = null;
		public MIEVodSetLoopPlay (long streamId, boolean bLoop, byte[] url) {
			this.streamId = streamId;
			this.bLoop = bLoop;
			this.url = url;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushBool(bLoop);
			pushBytes(url);
			return super.marshall();
		}
	}

	public static  class MIEVodSetMaxCacheTime extends HPMarshaller
	{
		public final int evtType = 0x1E0;
		public long streamId = 0;
		public int timeInMs = 0;
		public byte[] url = null;
		public MIEVodSetMaxCacheTime (long streamId, int timeInMs, byte[] url) {
			this.streamId = streamId;
			this.timeInMs = timeInMs;
			this.url = url;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(timeInMs);
			pushBytes(url);
			return super.marshall();
		}
	}


	public static  class MIEVODPreload extends HPMarshaller
	{
		public final int evtType = 0x1E5;
		public int streamType = 0;
        public byte[] url = null;
        public int coderate =0;
        public byte[] flvIpList;
        public Map<String,String> p2pMap;
        public long streamId = 0;
		public HyVodPlayerTsInfo tsInfo;
		public int maxPreloadTime;
		public boolean needPreDecode;
        
		public MIEVODPreload(int streamType,byte[] url,int coderate,byte[] flvIpList, Map<String,String> p2pMap, long streamId,HyVodPlayerTsInfo tsInfo, int maxPreloadTime, boolean needPreDecode) {
			this.streamType = streamType;
			this.url = url;
			this.coderate = coderate;
			this.flvIpList = flvIpList;
			this.p2pMap = p2pMap;
			this.streamId = streamId;
			this.tsInfo = tsInfo;
			this.maxPreloadTime = maxPreloadTime;
			this.needPreDecode = needPreDecode;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(streamType);
			pushBytes(url);
			pushInt(coderate);
			pushBytes(flvIpList);
			// The p2p map is serialized with String values, while the timestamp and cache maps
			// elsewhere use Integer.
			pushMap(p2pMap, String.class);
			// streamId comes after the map here, not straight after the event id as in most other
			// messages.
			pushInt64(streamId);
			pushInt(maxPreloadTime);
			pushBool(needPreDecode);
			// A null tsInfo is sent as one empty 16-bit string with none of the six numeric fields
			// after it, so the receiver has to branch on the string being empty; sending the
			// numbers as well would misalign whatever it reads next.
			if(tsInfo == null){
				pushString16("");
			}else {
				pushString16(tsInfo.tsUrl);
				pushInt(tsInfo.tsIndex);
				pushInt64(tsInfo.tsLength);
				pushInt64(tsInfo.tsOffset);
				pushInt(tsInfo.firstTsPts);
				pushInt(tsInfo.tsStartTime);
				pushInt(tsInfo.totalTime);
			}

			return super.marshall();
		}
	}

	public static  class MIEVODStopPreload extends HPMarshaller
	{
		public final int evtType = 0x1E7;
		public long streamId = 0;
		public MIEVODStopPreload(long streamId) {
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}
	}

	public static  class MIEVODPreloadToPlaying extends HPMarshaller
	{
		public final int evtType = 0x1E8;
		public long streamId = 0;
		public MIEVODPreloadToPlaying(long streamId) {
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}
	}

	public static  class MIEVOIDSetGlobalCacheConfig extends HPMarshaller
	{
		public final int evtType = 0x1E6;
		public Map<Integer,Integer> config;
		public MIEVOIDSetGlobalCacheConfig(Map<Integer,Integer> config) {
			this.config = config;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			// Only the event id and the config map are sent; the map keys and values are written
			// as ints.
			pushMap(config, Integer.class);
			
			return super.marshall();
		}
	}

	public static  class MIESetRecorderConfigs extends HPMarshaller
	{
		public final int evtType = 0x1FD;
		public String recorderDir;
		public int cacheSeconds = 0;
		public long streamId;
		public MIESetRecorderConfigs(String recorderDir , int cacheSeconds,long streamId) {
			this.recorderDir = recorderDir;
			this.cacheSeconds = cacheSeconds;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			// A null recorderDir throws on getBytes() before anything useful is sent.
			pushBytes32(recorderDir.getBytes());
			pushInt(cacheSeconds);
			pushInt64(streamId);
			
			return super.marshall();
		}
	}

	public static  class MIEStartRecord extends HPMarshaller
	{
		public final int evtType = 0x1FE;
		public int video_pts;
		public int before_ms;
		public int after_ms;
		public String path;
		public long streamId=0;
		public MIEStartRecord(int video_pts , int before_ms,int after_ms, String path,long streamId) {
			this.video_pts = video_pts;
			this.before_ms = before_ms;
			this.after_ms = after_ms;
			this.path = path;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt(video_pts);
			pushInt(before_ms);
			pushInt(after_ms);
			// path goes in ahead of streamId; the other stream-scoped events put streamId near the
			// front, so this layout must not be copied from them.
			pushBytes32(path.getBytes());
			pushInt64(streamId);
			return super.marshall();
		}
	}

	public static  class MIEStartMicRecording extends HPMarshaller
	{
		public final int evtType = 0x208;
		public long streamId = 0;
		public int testMod = 0;
		public MIEStartMicRecording(long streamId, int testMod) {
			this.streamId = streamId;
			this.testMod = testMod;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(testMod);

			return super.marshall();
		}
	}

	/*启动云端混流*/
	public static class MIEUpdateCloudMix extends HPMarshaller {
		public MIEUpdateCloudMix(String roomId, String anchorStreamName, String streamName,
								 int cloudMixType, Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfos,
								 Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfos,
								 HYConstant.CloudMixCdnInfo cloudMixCdnInfo, HYConstant.CloudMixOutputInfo cloudMixOutputInfo) {
			// The leading int of each message is its evtType, which is written first by every
			// marshall in this file.
			evtType = 460;

			this.roomId = roomId;
			this.anchorStreamName = anchorStreamName;
			this.streamName=streamName;
			this.cloudMixType = cloudMixType;

			// The copy constructor snapshots the caller's list, so later changes to the caller's
			// Vector do not alter what is marshalled; a null argument throws NullPointerException
			// here, at construction time.
			this.mediaInputInfoVector = new Vector<HYConstant.cloudMixMediaInputInfo>(mediaInputInfos);
			// The resource inputs are copied the same way, and a null argument fails here as well.
			this.resourceInputInfoVector =new Vector<HYConstant.cloudMixResourceInputInfo>(resourceInputInfos);

			this.cdnInfo = cloudMixCdnInfo;

			this.outputInfo = cloudMixOutputInfo;
		}

		public String roomId;
		public String anchorStreamName;
		public String streamName;
		public int cloudMixType;

		public Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector;
		public Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector;
		public HYConstant.CloudMixCdnInfo cdnInfo;
		public HYConstant.CloudMixOutputInfo outputInfo;

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushBytes(roomId.getBytes());
			pushBytes(anchorStreamName.getBytes());
			pushBytes(streamName.getBytes());

			pushInt(cloudMixType);

			// Each list is written as a count followed by that many records, so an empty Vector
			// yields a single 0 and no records.
			pushInt(mediaInputInfoVector.size());
			for(HYConstant.cloudMixMediaInputInfo info : this.mediaInputInfoVector) {
				// Every media record has the same fixed sequence: the stream name, the uid as 64
				// bits, and the put rectangle then the crop rectangle, each as left, top, right,
				// bottom. After those come zOrder, model, scaleModel and isCrop.
				pushBytes(info.streamName.getBytes());
				pushInt64(info.anchorUid);
				pushInt(info.tPutPos.left);
				pushInt(info.tPutPos.top);
				pushInt(info.tPutPos.right);
				pushInt(info.tPutPos.bottom);
				pushInt(info.tCropPos.left);
				pushInt(info.tCropPos.top);
				pushInt(info.tCropPos.right);
				pushInt(info.tCropPos.bottom);

				pushInt(info.zOrder);
				pushInt(info.model);
				pushInt(info.scaleModel);
				pushBool(info.isCrop);
			}

			pushInt(resourceInputInfoVector.size());
			for(HYConstant.cloudMixResourceInputInfo info: this.resourceInputInfoVector) {
				// Resource records differ from media records: two byte strings lead, there is no
				// uid, and resourceType takes the place of model and scaleModel.
				pushBytes(info.content.getBytes());
				pushBytes(info.sName.getBytes());
				pushInt(info.tPutPos.left);
				pushInt(info.tPutPos.top);
				pushInt(info.tPutPos.right);
				pushInt(info.tPutPos.bottom);
				pushInt(info.tCropPos.left);
				pushInt(info.tCropPos.top);
				pushInt(info.tCropPos.right);
				pushInt(info.tCropPos.bottom);

				pushInt(info.zOrder);
				pushInt(info.resourceType);
				pushBool(info.isCrop);
			}

			//cdn 结构体信息
			pushBytes(cdnInfo.rtmp_transfer_params.getBytes());
			pushBytes(cdnInfo.cdn_streamName.getBytes());

			//输出基本参数
			pushInt(outputInfo.width);
			pushInt(outputInfo.height);
			pushInt(outputInfo.bitrate);
			pushInt(outputInfo.frameRate);
			pushInt(outputInfo.videoCodeType);
			pushInt(outputInfo.audioSampleRate);
			pushInt(outputInfo.audioChannels);
			pushInt(outputInfo.audioChannelLayout);
			pushInt(outputInfo.audioCodeType);
			pushInt(outputInfo.outUseModel);
			pushBool(outputInfo.forceMixOutput);
			// The parent builds the final array from everything pushed above.
			return super.marshall();
		}

		public final int evtType;
	}

	/*开始上传测试*/
	public static class MIEStartUploadTest extends HPMarshaller {

		public MIEStartUploadTest(long sid, int codeRate, boolean pureAudio,
								  boolean is265, boolean isOpus, long seqId,
								  byte[] streamName, byte[] extParam, int clientType,
								  long streamId, byte[] appSysName, Map<Integer, Integer> param)
		{
			evtType = 516;
			this.sid = sid;
			this.codeRate = codeRate;
			this.pureAudio = pureAudio;
			this.is265 = is265;
			this.isOpus = isOpus;
			this.seqId = seqId;
			this.streamName = streamName;
			this.extParam = extParam;
			this.clientType = clientType;
			this.appSysName = appSysName;
			this.streamId = streamId;
			this.param = param;
		}

		@Override
		public byte[] marshall()
		{
			// clientType is pushed before streamName here, so the wire order does not follow the
			// constructor's parameter order.
			pushInt(evtType);
			pushInt64(sid);
			pushInt(codeRate);
			pushBool(pureAudio);
			pushBool(is265);
			pushBool(isOpus);
			pushInt64(seqId);
			pushInt(clientType);
			pushBytes(streamName);
			pushBytes(extParam);
			pushInt64(streamId);
			pushBytes(appSysName);
			// The map is written with Integer as the value type.
			pushMap(param, Integer.class);
			return super.marshall();
		}

		public final int evtType;
		public long sid;
		public int codeRate;
		public boolean pureAudio;
		public boolean is265;
		public boolean isOpus;
		public long seqId;
		public byte[] streamName;
		public byte[] extParam;
		public int clientType;
		public long streamId;
		public byte[] appSysName;
		public Map<Integer, Integer> param;
	}

	/*开始推流*/
	public static class MIEStartPublish extends HPMarshaller {

		public MIEStartPublish(long sid, int codeRate, boolean pureAudio,
							   boolean is265, boolean isOpus, long seqId,
							   byte[] streamName, byte[] extParam, int clientType,
							   long streamId, byte[] appSysName, byte[] url, byte[] path,
							   int gameId, int pushType, int expectIp)
		{
			evtType = 452;
			this.sid = sid;
			this.codeRate = codeRate;
			this.pureAudio = pureAudio;
			this.is265 = is265;
			this.isOpus = isOpus;
			this.seqId = seqId;
			this.streamName = streamName;
			this.extParam = extParam;
			this.clientType = clientType;
			this.streamId = streamId;
			this.appSysName = appSysName;
			this.url = url;
			this.path = path;
			this.gameId = gameId;
			this.pushType = pushType;
			this.expectIp = expectIp;
		}

		@Override
		public byte[] marshall()
		{
			// The layout up to appSysName matches MIEStartUploadTest. The url, path, gameId,
			// pushType and expectIp fields follow it.
			pushInt(evtType);
			pushInt64(sid);
			pushInt(codeRate);
			pushBool(pureAudio);
			pushBool(is265);
			pushBool(isOpus);
			pushInt64(seqId);
			pushInt(clientType);
			pushBytes(streamName);
			pushBytes(extParam);
			pushInt64(streamId);
			pushBytes(appSysName);
			pushBytes(url);
			pushBytes(path);
			pushInt(gameId);
			pushInt(pushType);
			pushInt(expectIp);
			return super.marshall();
		}

		public final int evtType;
		public long sid;
		public int codeRate;
		public boolean pureAudio;
		public boolean is265;
		public boolean isOpus;
		public long seqId;
		public byte[] streamName;
		public byte[] extParam;
		public int clientType;
		public long streamId;
		public byte[] appSysName;
		public byte[] url;
		public byte[] path;
		public int gameId;
		public int pushType;
		public int expectIp;
	}

	/*设置播放模式*/
	public static class MIEVodSetPlaybackMode extends HPMarshaller {

		public MIEVodSetPlaybackMode(long streamId,int playMode, byte[] url)
		{
			evtType = 449;
			this.streamId = streamId;
			this.playMode = playMode;
			this.url = url;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(playMode);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public int playMode;
		public byte[] url;
	}

	/*更新点播地址*/
	public static class MIEVodUpdateUrl extends HPMarshaller {

		public MIEVodUpdateUrl(long streamId, byte[] url, Map<String,String> configs)
		{
			evtType = 482;
			this.streamId = streamId;
			this.url = url;
			this.configs = configs;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushBytes(url);
			// The config map is written with String as the value type.
			pushMap(configs,String.class);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public byte[] url;
		public Map<String,String> configs;
	}

	/*设置播放位置*/
	public static class MIEVodSeek extends HPMarshaller {

		public MIEVodSeek(long streamId, long playbackTime, byte[] url)
		{
			evtType = 447;
			this.streamId = streamId;
			this.playbackTime = playbackTime;
			this.url = url;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushInt64(playbackTime);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public long playbackTime;
		public byte[] url;
	}

	/*暂停点播*/
	public static class MIEPauseVod extends HPMarshaller {

		public MIEPauseVod(long streamId, boolean bPause, long cacheTimeInMs, byte[] url, boolean bPauseDownload)
		{
			evtType = 446;
			this.streamId = streamId;
			this.bPause = bPause;
			this.cacheTimeInMs = cacheTimeInMs;
			this.url = url;
			this.bPauseDownload = bPauseDownload;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushBool(bPause);
			// The cache time is sent as 64 bits, in milliseconds as the field name states.
			pushInt64(cacheTimeInMs);
			pushBytes(url);
			pushBool(bPauseDownload);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public boolean bPause;
		public long cacheTimeInMs;
		public byte[] url;
		public boolean bPauseDownload;

	}

	/**
	 * 开始信令流
	 */
	public static class MIEStartSignalStream extends HPMarshaller {

		public MIEStartSignalStream(String streamName, long anchorUid, long streamId )
		{
			evtType = 469;
			this.streamName = streamName;
			this.anchorUid = anchorUid;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			// Only this String field is converted with getBytes(); the ids that follow are pushed
			// as 64-bit values.
			pushBytes(streamName.getBytes());
			pushInt64(anchorUid);
			pushInt64(streamId);
			return super.marshall();
		}

		public final int evtType;
		public String streamName;
		public long anchorUid;
		public long streamId;
	}

	/*设置音量*/
	public static class MIESetVolumeDb extends HPMarshaller {

		public MIESetVolumeDb(long streamId, int volumeDb)
		{
			evtType = 625;
			this.streamId = streamId;
			this.volumeDb = volumeDb;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(volumeDb);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public int volumeDb;
	}

	/*设置流静音*/
	public static class MIESetUidMute extends HPMarshaller {

		public MIESetUidMute(long streamId, int mute,int isVodType)
		{
			evtType = 450;
			this.streamId = streamId;
			this.mute = mute;
			this.isVodType = isVodType;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(mute);
			pushInt(isVodType);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public int mute;
		public int isVodType;
	}

	/*开始拉本地流*/
	public static class MIEStartLocalHuyaStream extends HPMarshaller {

		/**
		 * The caller's port array is stored by reference, not copied.
		 */
		public MIEStartLocalHuyaStream(String ip, int[] udpPorts, String streamName, long streamId)
		{
			evtType = 810;
			this.ip = ip;
			this.udpPorts = udpPorts;
			this.streamName = streamName;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			// Strings here go through pushString16 rather than getBytes() plus pushBytes, so this
			// message encodes its text differently from the String-based messages above.
			pushString16(ip);
			// The UDP ports are sent as an int array.
			pushIntArray(udpPorts);
			pushString16(streamName);
			pushInt64(streamId);
			return super.marshall();
		}

		public final int evtType;

		public String ip;
		public int[] udpPorts;
		public String streamName;
		public long streamId;
	}

	/*开始拉虎牙流*/
	public static class MIEStartHuyaStream extends HPMarshaller {

		/**
		 * Play request for a stream described by a String-to-Long map.
		 */
		public MIEStartHuyaStream(long sid, Map<String, Long> streamInfo,
								  int useCase, int codeRate, int clientType, String appSysName,
								  int codecType, int gameId, long anchorUid)
		{
			evtType = 451;
			this.sid = sid;
			this.useCase = useCase;
			this.codeRate = codeRate;
			this.clientType = clientType;
			this.streamInfo = streamInfo;
			this.appSysName = appSysName;
			this.codecType = codecType;
			this.gameId = gameId;
			this.anchorUid = anchorUid;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(sid);
			pushInt(useCase);
			pushInt(codeRate);
			pushInt(clientType);
			// The stream info map is written with Long as the value type. appSysName follows it as
			// default-charset bytes.
			pushMap(streamInfo, Long.class);
			pushBytes(appSysName.getBytes());
			pushInt(codecType);
			pushInt(gameId);
			pushInt64(anchorUid);
			return super.marshall();
		}

		public final int evtType;
		public long sid;
		public int useCase;
		public int codeRate;
		public int clientType;
		public Map<String, Long> streamInfo;
		public String appSysName;
		public int codecType;
		public int gameId;
		public long anchorUid;
	}

	/*重置httpdns IP列表*/
	public static class MIEResetHttpDnsIps extends HPMarshaller {

		public MIEResetHttpDnsIps(long streamId, byte[] url, byte[] ipList)
		{
			evtType = 471;
			this.streamId = streamId;
			this.url = url;
			this.ipList = ipList;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushBytes(url);
			pushBytes(ipList);
			return super.marshall();
		}

		public final int evtType;
		/**
		 * Both arrays start as null and only get values through the constructor.
		 */
		public byte[] url = null;
		public byte[] ipList = null;
		public long streamId;
	}

	/**
	 * 云游戏设置游戏信息
	 */
	public static class MIEUpdateCloudGameInfo extends HPMarshaller {

		public MIEUpdateCloudGameInfo(String gameId, String gameType, int bitRate, int frameRate)
		{
			evtType = 600;
			this.gameId = gameId;
			this.gameType = gameType;
			this.bitRate = bitRate;
			this.frameRate = frameRate;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			// gameId and gameType start as empty strings, but the constructor overwrites them with
			// whatever it is passed.
			pushBytes(gameId.getBytes());
			pushBytes(this.gameType.getBytes());
			pushInt(bitRate);
			pushInt(frameRate);
			return super.marshall();
		}

		public final int evtType;
		public String gameId = "";
		public String gameType = "";
		public int bitRate;
		public int frameRate;
	}

	/*获取播放清晰度*/
	public static class MIEGetPlayCodeRate extends HPMarshaller {

		public MIEGetPlayCodeRate(long streamId, byte[] url)
		{
			evtType = 508;
			this.url = url;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
	}

	/*设置播放清晰度*/
	public static class MIESetPlayCodeRate extends HPMarshaller {

		public MIESetPlayCodeRate(long streamId, byte[] url, long codeRate)
		{
			evtType = 507;
			this.url = url;
			this.streamId = streamId;
			this.codeRate = codeRate;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			// codeRate is a long here and is sent as 64 bits, unlike the int codeRate in the
			// publish messages.
			pushInt64(this.codeRate);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
		public long codeRate;
	}

	/*下载获取进度*/
	public static class MIEDownloadGetSchedule extends HPMarshaller {
		public MIEDownloadGetSchedule(long streamId, byte[] url)
		{
			evtType = 505;
			this.url = url;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
	}

	/*获取下载状态*/
	public static class MIEDownloadGetState extends HPMarshaller {

		public MIEDownloadGetState(long streamId, byte[] url)
		{
			evtType = 504;
			this.url = url;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
	}

	/**
	 * 删除下载
	 */
	public static class MIEDeleteDownload extends HPMarshaller {

		public MIEDeleteDownload(long streamId, byte[] url)
		{
			evtType = 503;
			this.url = url;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
	}

	/**
	 * 暂停下载
	 */
	public static class MIEPauseDownload extends HPMarshaller {
		public MIEPauseDownload(long streamId, byte[] url, boolean isPause, byte[] flvVpList)
		{
			evtType = 502;
			this.url = url;
			this.streamId = streamId;
			this.isPause = isPause;
			this.flvVpList = flvVpList;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			pushBool(isPause);
			// The pause flag precedes the IP list bytes.
			pushBytes(flvVpList);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
		public boolean isPause;
		public byte[] flvVpList;
	}

	/**
	 * 开始下载
	 */
	public static class MIEStartDownload extends HPMarshaller {

		public MIEStartDownload(long streamId, byte[] url, byte[] flvVpList)
		{
			evtType = 501;
			this.url = url;
			this.streamId = streamId;
			this.flvVpList = flvVpList;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(this.streamId);
			pushBytes(url);
			pushBytes(flvVpList);
			return super.marshall();
		}

		public final int evtType;

		public byte[] url;
		public long streamId;
		public byte[] flvVpList;
	}

	/**
	 * 下载初始化
	 */
	public static class MIEInitDownload extends HPMarshaller {

		public MIEInitDownload(byte[] path)
		{
			evtType = 500;
			this.path = path;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushBytes(path);
			return super.marshall();
		}

		public final int evtType;
		public byte[] path;
	}

	/*调整位置和大小*/
	public static class MIETransformOBStream extends HPMarshaller {

		public MIETransformOBStream(long playerId, float x, float y, float scale)
		{
			evtType = 519;
			this.playerId = playerId;
			this.x = x;
			this.y = y;
			this.scale = scale;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(playerId);
			// Position and scale are pushed as floats in x, y, scale order.
			pushFloat(x);
			pushFloat(y);
			pushFloat(scale);
			return super.marshall();
		}

		public final int evtType;
		public long playerId;
		public float x;
		public float y;
		public float scale;
	}

	/*开始OB流*/
	public static class MIEStartOBStream extends HPMarshaller {
		/**
		 * OB stream start request. The grid, line, map and placement values are written in the
		 * order shown in marshall.
		 */
		public MIEStartOBStream(long playerId, String flvIpList, long anchorUID, int codeRate, int columns, int gridHeight, int gridWidth, int lineId, Map<String, String> p2pMap, int rows, int streamType, String playUrl, float x, float y, float scale)
		{
			evtType = 517;
			this.playerId = playerId;
			this.flvIpList = flvIpList;
			this.anchorUID = anchorUID;
			this.codeRate = codeRate;
			this.columns = columns;
			this.gridHeight = gridHeight;
			this.gridWidth = gridWidth;
			this.lineId = lineId;
			this.p2pMap = p2pMap;
			this.rows = rows;
			this.streamType = streamType;
			this.playUrl = playUrl;
			this.x = x;
			this.y = y;
			this.scale = scale;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(playerId);
			// flvIpList and playUrl use pushString16, while the map uses String as its value type.
			pushString16(flvIpList);
			pushInt64(anchorUID);
			pushInt(codeRate);
			pushInt(columns);
			pushInt(gridHeight);
			pushInt(gridWidth);
			pushInt(lineId);
			pushMap(p2pMap, String.class);
			pushInt(rows);
			pushInt(streamType);
			pushString16(playUrl);
			// The trailing x, y and scale floats are written in the same order as in
			// MIETransformOBStream.
			pushFloat(x);
			pushFloat(y);
			pushFloat(scale);
			return super.marshall();
		}

		public final int evtType;
		public long playerId;
		public String flvIpList;
		public long anchorUID;
		public int codeRate;
		public int columns;
		public int gridHeight;
		public int gridWidth;
		public int lineId;
		public Map<String,String> p2pMap;
		public int rows;
		public int streamType;
		public String playUrl;
		public float x;
		public float y;
		public float scale;
	}

  //------------------------------------------Marshall API-----------------------------------
  //  inner class   : MI marshall event
  public static class MIESetKnownUidVolume extends HPMarshaller {
    public final int evtType = 433;
    public long streamId;
    public int volume;
    public MIESetKnownUidVolume(long streamId, int volume) {
      this.streamId = streamId;
      this.volume = volume;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(streamId);
      pushInt(volume);
      // super.marshall() returns the buffer filled by the pushes above, so every push has to come
      // before it.
      return (super.marshall());
    }
  }

  public static class MIERtmpReconnetion extends HPMarshaller {
    public final int evtType = 339;
    public long streamid;
    public byte[] url;
    public MIERtmpReconnetion(long strmid, byte[] url) {
      this.streamid = strmid;
      this.url      = url;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(streamid);
      // url is pushed as raw bytes with pushBytes, not pushBytes32.
      pushBytes(url);
      return (super.marshall());
    }
  }

  public static class MIERtmpPolicy extends HPMarshaller {
    public final int evtType = 338;
    public long streamid;
    public int policy;
    public MIERtmpPolicy(long streamid, int policy) {
      this.streamid = streamid;
      this.policy   = policy;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(streamid);
      pushInt(policy);
      return (super.marshall());
    }
  }

  public static class MIEStartStream extends HPMarshaller {
    public final int evtType = 440;
    public int streamType;
    public long presenterUid = 0L;          // 主播UID
    public long sid;
    public int flvId = 0;
    public byte[] url = null;
    public int coderate = 0;
    public byte[] flvVpList;
    public Map<String, String> p2pMap;
    public long streamId;
    public int autoBitrate;
    public int gameId;
    public int isHlsAbr;
    public int isLowLatency;
    public int pullStreamReason;
    public Vector<Integer> bitRateList;
    public HyVodPlayerTsInfo vodPlayerTsInfo;
    public Map<String, String> extraParam;

    public MIEStartStream(
            int streamType,
            long presenterUid, long sid,
            int flvId, byte[] url, int coderate,
            byte[] flvVpList, Map<String, String> p2pMap,
            long streamId, int autoBitrate,
            int gameId,
            int isHlsAbr, int isLowLatency, int pullStreamReason,
            Vector<Integer> bitRateList,
            HyVodPlayerTsInfo vodPlayerTsInfo,
            Map<String, String> extraParam) {
      this.streamType = streamType;
      this.presenterUid = presenterUid;
      this.sid = sid;
      this.flvId = flvId;
      this.url = url;
      this.coderate = coderate;
      this.flvVpList = flvVpList;
      this.p2pMap = p2pMap;
      this.streamId = streamId;
      this.autoBitrate = autoBitrate;
      this.gameId = gameId;
      this.isHlsAbr = isHlsAbr;
      this.isLowLatency = isLowLatency;
      this.pullStreamReason = pullStreamReason;
      // The list is copied here, so later changes to the caller's vector do not reach the
      // marshalled message, and a null bitRateList fails at construction rather than in marshall.
      this.bitRateList = new Vector<>(bitRateList);
      this.vodPlayerTsInfo = vodPlayerTsInfo;
      this.extraParam = extraParam;
    }

    @Override
    public byte[] marshall() {
      // Fields are pushed in a fixed order that the receiver reads positionally; adding, removing
      // or reordering a push changes the wire layout of event 440.
      pushInt(evtType);
      pushInt(streamType);
      pushInt64(presenterUid);
      pushInt64(sid);
      pushInt(flvId);
      pushBytes(url);
      pushInt(coderate);
      pushBytes(flvVpList);
      // p2pMap is written with String values.
      pushMap(p2pMap, String.class);
      pushInt64(streamId);
      pushInt(autoBitrate);
      pushInt(gameId);
      pushInt(isHlsAbr);
      pushInt(isLowLatency);
      pushInt(pullStreamReason);
      //push vector
      pushInt(bitRateList.size());
      for (Integer item : bitRateList) {
        pushInt(item);
      }
      // extraParam goes after the bit rate list and before the ts info, so that order has to stay
      // the same on both sides.
      pushMap(extraParam, String.class);
      // A null vodPlayerTsInfo writes only an empty tsUrl, while a non-null one writes the url and
      // six numbers after it, so the reader must branch on whether tsUrl is empty to know whether
      // those fields follow.
      if (vodPlayerTsInfo == null) {
        pushString16("");  // tsUrl is empty
      } else {
        pushString16(vodPlayerTsInfo.tsUrl);
        pushInt(vodPlayerTsInfo.tsIndex);
        pushInt64(vodPlayerTsInfo.tsLength);
        pushInt64(vodPlayerTsInfo.tsOffset);
        pushInt(vodPlayerTsInfo.firstTsPts);
        pushInt(vodPlayerTsInfo.tsStartTime);
        pushInt(vodPlayerTsInfo.totalTime);
      }
      return (super.marshall());
    }
  }

  public static class MIELeaveLiveRoom extends HPMarshaller {
    public final int evtType = 361;
    public long     sessionId;
    public MIELeaveLiveRoom(long sessionId) {
      this.sessionId = sessionId;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sessionId);
      return (super.marshall());
    }
  }

  public static class MIEJoinLiveRoom extends HPMarshaller {
    public final int evtType = 360;
    public long     sessionId;
    public long     roomId;
    public long     joinRoomTime;
    public MIEJoinLiveRoom(long sessionId, long roomId, long joinRoomTime) {
      this.sessionId    = sessionId;
      this.roomId       = roomId;
      this.joinRoomTime = joinRoomTime;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sessionId);
      pushInt64(roomId);
      pushInt64(joinRoomTime);
      return (super.marshall());
    }
  }


  public static class MIECoefficientOfVariationOfRenderIntervalEvent extends HPMarshaller {
    public final int evtType = 437;
    public long     mUserGroupId;
    public long     mStreamId;
    public long     mIntervalMilliTs;
    public int      mCoef;
    /**
     * The first argument is named uid but is stored and sent as the user group id.
     */
    public MIECoefficientOfVariationOfRenderIntervalEvent(long     uid,
                                                          long     streamId,
                                                          long     milliTs,
                                                          double coef) {
      mUserGroupId    = uid;
      mStreamId       = streamId;
      mIntervalMilliTs        = milliTs;
      // coefficient is sent as thousandths
      mCoef       = (int)(coef * 1000.0);

    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mUserGroupId);
      pushInt64(mStreamId);
      pushInt64(mIntervalMilliTs);
      pushInt(mCoef);
      return (super.marshall());
    }
  }

  public static class MIEVideoRenderNotify extends HPMarshaller {
    public final int evtType = 438;
    public long     mUserGroupId    = 0;        //用户组
    public long     mStreamId       = 0;        //流的ID
    public long     mPts            = 0;
    public long     mRenderStamp    = 0;                //渲染
    public long     mSurfaceReadyStamp = 0;

    public MIEVideoRenderNotify(long     uid,           //所属用户组
                                long     streamId,
                                long     pts,
                                long     renderStamp,
                                long     surfaceReadyStamp) {
      mUserGroupId       = uid;
      mStreamId          = streamId;
      mPts               = pts;
      mRenderStamp       = renderStamp;
      mSurfaceReadyStamp = surfaceReadyStamp;

    }

    @Override
    public byte[] marshall() {
      // Five 64-bit values follow the event type, in the same order as the constructor arguments.
      pushInt(evtType);

      pushInt64(mUserGroupId);
      pushInt64(mStreamId);
      pushInt64(mPts);
      pushInt64(mRenderStamp);
      pushInt64(mSurfaceReadyStamp);

      return (super.marshall());
    }
  }

  public static class MIEVideoRenderEvent extends HPMarshaller {
    public final int evtType = 434;
    public List<RenderNotify> mItems = null;

    /**
     * The list is stored without copying, so changes the caller makes before marshall is called
     * are included.
     */
    public MIEVideoRenderEvent(ArrayList<RenderNotify> items) {
      mItems = items;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      // Items are written as a count followed by seven 64-bit values each, so 2 items add one int
      // and 14 longs; mItems must be non-null.
      pushInt(mItems.size());
      for (RenderNotify item : mItems) {
        pushInt64(item.userGroupId);
        pushInt64(item.streamId);
        pushInt64(item.pts);
        pushInt64(item.decodeStamp);
        pushInt64(item.renderStamp);
        pushInt64(item.surfaceReadyStamp);
        pushInt64(item.happenTime);
      }
      return (super.marshall());
    }
  }

  public static class MIESetVoiceFadein extends HPMarshaller {
    public final int evtType = 456;
    public long uid           = 0;
    public int  speed        = 0;


    public MIESetVoiceFadein(long     uid,
                             int      speed)
    {
      this.uid          = uid;
      this.speed        = speed;

    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(uid);
      pushInt(speed);

      return (super.marshall());
    }
  }

  public static class MIESetVPList extends HPMarshaller {
    public final int evtType = 20;
    public long sid       = 0;
    public int loginType;
    public byte[] vpinfo  = null;
    public byte[] streamName = null;
    public long seqId;
    public byte[] extParam = null;

    public MIESetVPList(long sid, int loginType, byte[] vpinfo, byte[] streamName, long seqId, byte[] extParam) {
      this.sid  = sid;
      this.loginType = loginType;
      this.vpinfo  = vpinfo;
      this.streamName = streamName;
      this.seqId = seqId;
      this.extParam = extParam;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sid);
      pushInt(loginType);
      // All three byte arrays in this event use pushBytes32, as do the stream name and statistics
      // events.
      pushBytes32(vpinfo);
      pushBytes32(streamName);
      pushInt64(seqId);
      pushBytes32(extParam);

      return (super.marshall());
    }
  }

  public static class MIESetStreamName extends HPMarshaller {
    public final int evtType = 23;
    public byte[] data = null;
    public long seqId;
    public byte[] extParam;

    public MIESetStreamName(byte[] data, long seqId, byte[] extParam) {
      this.data = data;
      this.seqId = seqId;
      this.extParam = extParam;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushBytes32(data);
      pushInt64(seqId);
      pushBytes32(extParam);
      return (super.marshall());
    }
  }

  public static class MIEVPStatistics extends HPMarshaller {
    public final int evtType = 22;
    public byte[] data = null;

    public MIEVPStatistics(byte[] data) {
      this.data = data;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushBytes32(data);
      return (super.marshall());
    }
  }


  /**
   * Carries the timestamps of one ping round trip between media and signal, each recorded at a
   * different hop.
   */
  public static class MIEMedia2SignalPingRes extends HPMarshaller {
    public final int evtType = 424;
    public int mStamp = 0;
    public long mSignalJavaRecvReqStamp = 0;
    public long mSignalCppRecvSReqtamp = 0;
    public long mSignalJavaRecvRspStamp = 0;
    public long mMediaJavaRecvRspStamp = 0;

    public MIEMedia2SignalPingRes(int     stamp, long     signalJavaRecvReqStamp,
                                  long     signalCppRecvSReqtamp, long     signalJavaRecvRspStamp,
                                  long     mediaJavaRecvRspStamp) {

      this.mStamp                    = stamp;
      this.mSignalJavaRecvReqStamp   = signalJavaRecvReqStamp;
      this.mSignalCppRecvSReqtamp    = signalCppRecvSReqtamp;
      this.mSignalJavaRecvRspStamp   = signalJavaRecvRspStamp;
      this.mMediaJavaRecvRspStamp    = mediaJavaRecvRspStamp;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      // mStamp is pushed as a 32-bit int while every other timestamp here is 64-bit.
      pushInt(mStamp);
      pushInt64(mSignalJavaRecvReqStamp);
      pushInt64(mSignalCppRecvSReqtamp);
      pushInt64(mSignalJavaRecvRspStamp);
      pushInt64(mMediaJavaRecvRspStamp);

      return (super.marshall());
    }
  }

  public static class MIEViewPlayEvent extends HPMarshaller {
    public final int evtType = 423;
    /*
    * 用户组
    */
    public long mUserGroupId = 0;
    /*
    * 流的标识
    */
    public long mStreamId = 0;
    /*
    * 事件类型
    */
    public int mPlayEventType = 0;
    /*
    * 时间
    */
    public long mHappenTime = 0;

    public MIEViewPlayEvent(long mUserGroupId, long streamId, int eventType, long happenTime) {
      this.mUserGroupId = mUserGroupId;
      this.mStreamId = streamId;
      this.mPlayEventType = eventType;
      this.mHappenTime = happenTime;

    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mUserGroupId);
      pushInt64(mStreamId);
      pushInt(mPlayEventType);
      pushInt64(mHappenTime);
      return (super.marshall());
    }

  }

  public static class MIELeaveAnchorRole extends HPMarshaller {
    public final int evtType    = 18;
    public int appId            = 0;
    public long streamId        = 0;
    public byte[] streamName    = null;
    public int pushType         = 0;

    public MIELeaveAnchorRole(int appId, long streamId, String streamName, int pushType) {
      this.appId      = appId;
      this.streamId   = streamId;
      // The name is converted at construction with the default charset; a null streamName throws
      // here.
      this.streamName = streamName.getBytes();
      this.pushType   = pushType;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      pushInt64(streamId);
      // streamName uses pushBytes32, while other events such as the reconnection event use
      // pushBytes, so the two length encodings must not be swapped.
      pushBytes32(streamName);
      pushInt(pushType);

      return (super.marshall());
    }
  }

  public static class MIESendChatText extends HPMarshaller {
    public final int evtType    = 329;
    public int      color       = 0;
    public int      height      = 0;
    public byte[]   text        = null;

    public MIESendChatText(int color, int height, byte[] text) {
      this.color      = color;
      this.height     = height;
      this.text       = text;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(color);
      pushInt(height);
      pushBytes32(text);

      return (super.marshall());
    }
  }

  public static class MIESetPublisherConfigs extends HPMarshaller {
    public final int evtType           = 468;
    public int      appId              = 0;
    public long     streamId;
    public Map<Integer, Integer> configs   = null;

    public MIESetPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs) {
      this.appId      = appId;
      this.streamId   = streamId;
      this.configs    = configs;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      // appId comes right after the event type, as in the other config events.
      pushInt(appId);
      pushInt64(streamId);
      // streamId comes before the config map in this event, the opposite of the stream config and
      // P2P config events.
      pushMap(configs, Integer.class);

      return (super.marshall());
    }
  }

  public static class MIESetP2PConfigs extends HPMarshaller {
    public final int evtType          = 332;
    public int      appId             = 0;
    public long     streamId;
    public Map<Integer, String> configs  = null;

    public MIESetP2PConfigs(int appId, long streamId, Map<Integer, String> configs) {
      this.appId      = appId;
      this.streamId   = streamId;
      this.configs    = configs;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      // Unlike the stream config event, here the map is pushed before streamId, so the field order
      // differs from the declaration order.
      pushMap(configs, String.class);
      pushInt64(streamId);

      return (super.marshall());
    }
  }

  public static class MIESetStreamConfigs extends HPMarshaller {
    public final int evtType          = 337;
    public int      appId             = 0;
    public Map<Integer, Integer> configs  = null;
    public long     streamID          = 0;

    public MIESetStreamConfigs(int appId, Map<Integer, Integer> configs, long streamID) {
      this.appId    = appId;
      this.configs  = configs;
      this.streamID = streamID;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      // The map is pushed before streamID, matching the order of the constructor arguments.
      pushMap(configs, Integer.class);
      pushInt64(streamID);

      return (super.marshall());
    }
  }

  public static class MIEOpenAudioUploadChannel extends HPMarshaller {
    public final int evtType          = 527;
    public long mRoomId               = 0;
    public boolean mIsStart           = false;

    public MIEOpenAudioUploadChannel(long roomId, boolean isStart){
      mRoomId   = roomId;
      mIsStart  = isStart;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      // The flag is written with pushBool.
      pushBool(mIsStart);

      return (super.marshall());
    }
  }

  public static class MIELeaveMediaProxy extends HPMarshaller {
    public final int evtType          = 524;
    public long mRoomId               = 0;
    public long mStreamId               = 0;

    public MIELeaveMediaProxy(long roomId, long streamId){
      mRoomId  = roomId;
      mStreamId = streamId;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      pushInt64(mStreamId);

      return (super.marshall());
    }
  }

  public static class MIEGetMediaProxy extends HPMarshaller {
    public final int evtType          = 523;
    public long mRoomId               = 0;
    public long mStreamId             = 0;
    public HYConstant.HYVoiceRoomLoginConfig mConfig;

    public MIEGetMediaProxy(long roomId, long streamId, HYConstant.HYVoiceRoomLoginConfig config) {
      mRoomId = roomId;
      mStreamId = streamId;
      mConfig = config;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      pushInt64(mStreamId);
      // mConfig is read only at marshall time, so changes made to it after construction are what
      // gets sent.
      pushInt(mConfig.mAudioCodeType);
      // mSystemName is encoded with the platform default charset; mConfig and mSystemName must be
      // non-null when marshall runs.
      pushBytes(mConfig.mSystemName.getBytes());

      return (super.marshall());
    }
  }

    /*
     * Nested message classes that serialise media-control events through the push
     * helpers inherited from HPMarshaller. Each marshall() writes the event type
     * first, then the message fields.
     */

    /**
     * The evtType of each message is a fixed per-class code and is always written first, so the
     * receiver can tell which message layout follows.
     */
    public static class MIESetVideoConfig extends HPMarshaller {

        public final int evtType = 303;
        public int appId;
        public int configKey;
        public int configVal;

        public MIESetVideoConfig(int appId, int configKey, int configVal) {
            this.appId = appId;
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            // Pushes accumulate in the HPMarshaller buffer, and super.marshall() returns the
            // bytes. Because each call pushes again, calling marshall() twice on one instance may
            // append the fields a second time.
            pushInt(evtType);
            pushInt(appId);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    public static class MIESetAudioConfig extends HPMarshaller {

        public final int evtType = 304;
        public int configKey;
        public int configVal;

        public MIESetAudioConfig(int configKey, int configVal) {
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    public static class MIEGetCommonConfig extends HPMarshaller {

        public final int evtType = 306;
        public int configKey = 0;
        public int defaultVal = 0;

        public MIEGetCommonConfig(int configKey, int defaultVal) {
            this.configKey = configKey;
            this.defaultVal = defaultVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(defaultVal);
            return super.marshall();
        }
    }

    public static class MIEGetRunningData extends HPMarshaller {

        public final int evtType = 327;
        public int configKey = 0;
        public long streamId = 0L;

        public MIEGetRunningData(long streamId, int configKey) {
            this.configKey = configKey;
            this.streamId = streamId;
        }

        /**
         * configKey goes before the 64-bit streamId, the reverse of the constructor order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIESetVoiceRoomConfigs extends HPMarshaller {

        public final int evtType = 522;

        public HYConstant.HYVoiceRoomConfig voiceRoomConfig;

        public MIESetVoiceRoomConfigs(HYConstant.HYVoiceRoomConfig config) {
            this.voiceRoomConfig = config;
        }

        /**
         * Only mSessionId from the config is sent. voiceRoomConfig must be non-null by the time
         * marshall() runs, because it is dereferenced without a check.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(voiceRoomConfig.mSessionId);
            return super.marshall();
        }
    }

    public static class MIEOnNetworkStateChange extends HPMarshaller {

        public final int evtType = 307;
        public int netState = 0;

        public MIEOnNetworkStateChange(int netState) {
            this.netState = netState;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(netState);
            return super.marshall();
        }
    }

    public static class MIEOnProtoLinkConnected extends HPMarshaller {

        public final int evtType = 308;
        public int wanIp = 0;

        public MIEOnProtoLinkConnected(int wanIp) {
            this.wanIp = wanIp;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(wanIp);
            return super.marshall();
        }
    }

    public static class MIESetFlvParam extends HPMarshaller {

        public final int evtType = 323;

        public int appid = 0;
        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public byte[] url = null;              //直播流URL
        public byte[] flacUrl = null;          //flac url
        public int coderate = 0;               //码率
        public int proxyType = 0;              //切换线路方式
        public byte[] flvVpList = null;        //flv码率组列表
        public boolean bHasFastAccess = false; //是否支持快速操作
        public Map<String, String> p2pMap = null;     //p2p参数


        public MIESetFlvParam(int appid, long uid, int publishId, int flvId, byte[] Url, byte[] flacUrl, int coderate, int proxyType, byte[] vpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = Url;
            this.flacUrl = flacUrl;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvVpList = vpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        //flac
        public MIESetFlvParam(int appid, long uid, int publishId, byte[] flacUrl, byte[] vpList) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flacUrl = flacUrl;
            this.flvVpList = vpList;
        }


        public MIESetFlvParam(int appid, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType, byte[] vpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvVpList = vpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /**
         * Minimal form. Its explicit assignments only restate the field defaults.
         */
        public MIESetFlvParam(int appid, long uid, int publishId) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = null;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvVpList = null;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * Writes every field on every call, whichever constructor built the object. Fields a
         * constructor leaves out go out as their defaults: 0, false, or null for byte arrays and
         * the map.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appid);
            pushInt64(uid);
            pushInt(publishId);
            pushInt(flvId);
            pushBytes(url);
            pushBytes(flacUrl);
            pushInt(coderate);
            pushInt(proxyType);
            pushBytes(flvVpList);
            pushBool(bHasFastAccess);
            // p2pMap may be null from the short constructors, so whatever pushMap writes for a
            // null map is what the receiver gets.
            pushMap(p2pMap, String.class);
            return super.marshall();
        }
    }

    public static class MIEGetVideoRenderPts extends HPMarshaller {

        public final int evtType = 336;
        public long streamId;
        public boolean isOrigin;

        public MIEGetVideoRenderPts(long streamId, boolean isOrigin) {
            this.streamId = streamId;
            this.isOrigin = isOrigin;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(this.streamId);
            pushBool(this.isOrigin);
            return super.marshall();
        }
    }

    public static class MIEStartEncodedVideoLive extends HPMarshaller {


        public final int evtType = 401;
        public int appid;
        public int encodeType;
        public int roomType;
        public int videoWidth;
        public int videoHeight;
        public int frameRate;
        public int bitrate;
        public long streamId;

        /**
         * The first block of zero assignments is overwritten at once by the argument assignments
         * below it, so only the parameters decide the result.
         */
        public MIEStartEncodedVideoLive(long streamId, int appid, int encodeType, int roomType, int width, int height, int fps, int bitrate) {

            this.appid = 0;
            this.encodeType = 0;
            this.roomType = 0;
            this.videoWidth = 0;
            this.videoHeight = 0;
            this.frameRate = 0;
            this.bitrate = 0;
            this.streamId = 0L;
            this.appid = appid;
            this.encodeType = encodeType;
            this.roomType = roomType;
            this.videoWidth = width;
            this.videoHeight = height;
            this.frameRate = fps;
            this.bitrate = bitrate;
            this.streamId = streamId;
        }


        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appid);
            pushInt(encodeType);
            pushInt(roomType);
            pushInt(videoWidth);
            pushInt(videoHeight);
            pushInt(frameRate);
            pushInt(bitrate);
            // streamId is written last even though it is the first constructor parameter.
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEPushEncodedVideoData extends HPMarshaller {

        public final int evtType = 403;
        public int iFrameType = 0;
        public int iEncodeType = 0;
        public int iPts = 0;
        public int iDts = 0;
        public byte[] iData = null;
        public Map<Integer, Integer> iTsInfos = null;
        public List<HYVDelayNodeInfoMarshall> nodeDelayInfo = null;
        public long streamId;

        /**
         * Takes HYConstant delay-node info and converts each entry into an
         * HYVDelayNodeInfoMarshall at construction time, so marshall() only writes
         * already-converted elements. When the list is null, nodeDelayInfo stays null and nothing
         * is converted.
         */
        public MIEPushEncodedVideoData(long streamId, int iFrameType, int iEncodeType, int iPts, int iDts, byte[] iData, Map<Integer, Integer> iTsInfos, List<HYConstant.HYVDelayNodeInfo> nodeDelayInfo) {
            this.iFrameType = iFrameType;            //[in] 帧类型
            this.iEncodeType = iEncodeType;
            this.iPts = iPts;                        //[in]，帧的PTS
            this.iDts = iDts;                        //[in]，帧的DTS
            this.iData = iData;                      //[in]，数据BUFF
            this.iTsInfos = iTsInfos;
            this.streamId = streamId;
            // Only a non-null input list builds a wrapper list. An empty input gives an empty
            // list, which differs from the null that is left otherwise.
            if (nodeDelayInfo != null) {
                this.nodeDelayInfo = new ArrayList<>();
                for (int i = 0; i < nodeDelayInfo.size(); i++) {
                    this.nodeDelayInfo.add(new HYVDelayNodeInfoMarshall(nodeDelayInfo.get(i)));
                }
            }

        }


        /**
         * Field order on the wire differs from constructor order. streamId goes after the four
         * ints and before the data buffer, so a reader must follow the push order here, not the
         * parameter order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(iFrameType);
            pushInt(iEncodeType);
            pushInt(iPts);
            pushInt(iDts);
            pushInt64(streamId);
            // The frame buffer uses the 32-bit length variant of pushBytes, unlike the URL fields
            // of MIESetFlvParam, so frames larger than a 16-bit length can be carried.
            pushBytes32(iData);
            pushMap(iTsInfos, Integer.class);
            // Each element is written through its own marshall(ByteBuffer) override, which is why
            // the element types extend HPMarshaller.
            pushCollection(nodeDelayInfo, HYVDelayNodeInfoMarshall.class);
            return super.marshall();
        }
    }

    /**
     * Wraps one delay node for nested serialisation inside MIEPushEncodedVideoData. A null source
     * gives nodeType 0 and an empty tsInfos list rather than a null list.
     */
    public static class HYVDelayNodeInfoMarshall extends HPMarshaller {
        public int nodeType;
        public List<HYVDelayPointTSInfoMarshall> tsInfos;

        public HYVDelayNodeInfoMarshall(HYConstant.HYVDelayNodeInfo delayNodeInfo) {
            nodeType = 0;

            // tsInfos is created before the null check so that even a null source yields an empty
            // list for pushCollection.
            tsInfos = new ArrayList<>();
            if (delayNodeInfo == null) {
                return;
            }

            // Reads the source's type and tsInfos without null checks; only the source object
            // itself is checked for null.
            nodeType = delayNodeInfo.type.getType();
            for (int i = 0; i < delayNodeInfo.tsInfos.size(); i++) {
                tsInfos.add(new HYVDelayPointTSInfoMarshall(delayNodeInfo.tsInfos.get(i)));
            }
        }

        /**
         * Called for each element of a collection. The superclass call comes before the pushes,
         * and this same order is kept in HYVDelayPointTSInfoMarshall.
         */
        @Override
        public void marshall(ByteBuffer byteBuffer) {
            super.marshall(byteBuffer);
            pushInt(nodeType);
            pushCollection(tsInfos, HYVDelayPointTSInfoMarshall.class);
        }
    }


    /**
     * One timestamp point inside a delay node, written as an int type followed by a 64-bit ts. A
     * null source gives type 0 and ts 0.
     */
    public static class HYVDelayPointTSInfoMarshall extends HPMarshaller {
        public int type;    //打点类型
        public long ts;     //时间

        public HYVDelayPointTSInfoMarshall(HYConstant.HYVDelayPointTSInfo nodeMapElem) {
            type = 0;
            ts = 0L;
            if (nodeMapElem == null) {
                return;
            }
            type = nodeMapElem.type;
            ts = nodeMapElem.ts;
        }

        /**
         * Same layout rule as the node wrapper: the superclass marshall runs first, then the
         * fields are pushed.
         */
        @Override
        public void marshall(ByteBuffer byteBuffer) {
            super.marshall(byteBuffer);
            pushInt(type);
            pushInt64(ts);
        }
    }


    public static class MIEStartEncodedAudioLive extends HPMarshaller {

        public final int evtType = 404;
        public int channels = 0;
        public int sampleRate = 0;
        public int encodeQuality = 0;
        public boolean isPCMData = false;
        public long streamId;

        public MIEStartEncodedAudioLive(long streamId, int channels, int sampleRate, int quality, boolean isPCMData) {
            this.streamId = streamId;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.encodeQuality = quality;
            this.isPCMData = isPCMData;
        }

        /**
         * streamId sits between sampleRate and encodeQuality, not in constructor order. The reader
         * depends on this exact order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(channels);
            pushInt(sampleRate);
            pushInt64(streamId);
            pushInt(encodeQuality);
            pushBool(isPCMData);
            return super.marshall();
        }
    }

    public static class MIEPushEncodedAudioData extends HPMarshaller {

        public final int evtType = 406;

        public int iRawCodecId = 0;
        public byte[] data = null;
        public int ts = 0;
        public long streamId;

        public MIEPushEncodedAudioData(long streamId, int iRawCodecId, int ts, byte[] data) {
            this.streamId = streamId;
            this.iRawCodecId = iRawCodecId;
            this.ts = ts;
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(iRawCodecId);
            pushInt(ts);
            pushInt64(streamId);
            pushBytes32(data);
            return super.marshall();
        }
    }

    public static class MIEPushPcmAudioData extends HPMarshaller {

        public final int evtType = 407;
        public long streamId;
        public int timeStamp = 0;
        public byte[] data = null;
        public int size = 0;
        /**
         * Field defaults are 1 path, denoise off and 20 ms, but the only constructor overwrites
         * all three with its arguments.
         */
        public int mPathNum = 1;
        public int mDenoiseEnable = 0;//mDenoiseEnable=0 表示不开启前处理降噪
        public int mDurationInMs = 20;//音频处理 duration（毫秒）

        public MIEPushPcmAudioData(long streamId, int timeStamp, int pathNum, byte[] data, int size, int denoiseEnable, int durationInMs) {
            this.streamId = streamId;
            this.timeStamp = timeStamp;
            this.data = data;
            this.size = size;
            this.mPathNum = pathNum;
            this.mDenoiseEnable = denoiseEnable;
            this.mDurationInMs = durationInMs;
        }

        /**
         * Every int field, in the order shown, comes before streamId, and the PCM buffer comes
         * last.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(timeStamp);
            pushInt(mPathNum);
            pushInt(mDenoiseEnable);
            pushInt(mDurationInMs);
            pushInt64(streamId);
            // Only the first size bytes of data are written, so size must not exceed data.length.
            // A caller can reuse a larger buffer and send part of it.
            pushBytes32(data, size);
            return super.marshall();
        }
    }

    public static class MIEGetTickCount extends HPMarshaller {

        public final int evtType = 408;

        public MIEGetTickCount() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static class MIEGetActuallyBitrate extends HPMarshaller {

        public final int evtType = 409;

        public MIEGetActuallyBitrate() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static class MIEGetActuallyFps extends HPMarshaller {

        public final int evtType = 410;

        public MIEGetActuallyFps() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static class MIEPushOuterAudioData extends HPMarshaller {

        public final int evtType = 412;
        public int mixType = 0;
        public byte[] data = null;
        public int sampleRate = 0;//采样率
        public int channel = 0;//通道数

        public MIEPushOuterAudioData(byte[] data, int mixType, int sampleRate, int channel) {
            this.data = data;
            this.mixType = mixType;
            this.sampleRate = sampleRate;
            this.channel = channel;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(mixType);
            pushInt(sampleRate);
            pushInt(channel);
            pushBytes32(data);
            return super.marshall();
        }
    }

    /**
     * The fields are final, so the request cannot be changed after it is built.
     */
    public static class MIEGetStreamID extends HPMarshaller {

        public final int evtType = 444;
        public final int streamType;
        public final long uid;
        public final int codecRate;
        public final Map<String, String> p2pMap;

        public MIEGetStreamID(int streamType, long uid, int codecRate, Map<String, String> p2pMap) {
            this.streamType = streamType;
            this.uid = uid;
            this.codecRate = codecRate;
            this.p2pMap = p2pMap;
        }


        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(streamType);
            pushInt64(uid);
            pushInt(codecRate);
            pushMap(p2pMap, String.class);
            return super.marshall();
        }
    }


    public static class MIEPushBitrate extends HPMarshaller {

        public final int evtType = 413;
        public int mBitRateInKbps;//单位kbps
        public long mStreamId;

        public MIEPushBitrate(long streamId, int bitRateInKbps) {
            mBitRateInKbps = bitRateInKbps;
            mStreamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(mBitRateInKbps);
            pushInt64(mStreamId);
            return super.marshall();
        }
    }


    public static class MIERealtimeCachePath extends HPMarshaller {

        public final int evtType = 506;

        public byte[] path;

        public MIERealtimeCachePath(byte[] path) {
            this.path = path;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes(this.path);
            return super.marshall();
        }
    }

    /**
     * The map keys are Byte, but pushMap is given only the value class (Integer), just as in the
     * Integer-keyed messages.
     */
    public static class MIESetExtraMetaData extends HPMarshaller {

        public final int evtType = 324;
        public Map<Byte, Integer> metaDatas = null;

        public MIESetExtraMetaData(Map<Byte, Integer> extraMetaData) {
            this.metaDatas = extraMetaData;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushMap(metaDatas, Integer.class);
            return super.marshall();
        }
    }

    /*
     * Each nested class encodes one command as a type code followed by its fields. The receiver reads
     * them by position, so the push order in every marshall() is part of the wire format and must not
     * be reordered.
     */

    public static class MIERemoveRenderFrameBuffer extends HPMarshaller {
        /**
         * marshall() writes the literal 302, not this field. Changing evtType alone leaves the
         * encoded type unchanged, so keep both values equal.
         */
        public final int evtType = 302;
        public long renderFrameBufferCtx = 0;

        public MIERemoveRenderFrameBuffer(long renderFrameBufferCtx) {
            super();
            this.renderFrameBufferCtx = renderFrameBufferCtx;
        }

        @Override
        public byte[] marshall() {
            // The type code always goes first, so the receiver can pick the layout before reading
            // the rest.
            pushInt(302L);
            // The context is sent as a 64-bit value, so the full Java long is kept.
            pushInt64(this.renderFrameBufferCtx);
            return super.marshall();
        }
    }

    public static class MIEAddRenderFrameBuffer extends HPMarshaller {
        /**
         * Must stay equal to the literal pushed in marshall(). The add and remove pair differ only
         * in this code (301 versus 302).
         */
        public final int evtType = 301;
        public long renderFrameBufferCtx = 0;

        public MIEAddRenderFrameBuffer(long renderFrameBufferCtx) {
            super();
            this.renderFrameBufferCtx = renderFrameBufferCtx;
        }

        @Override
        public byte[] marshall() {
            // The layout is identical to MIERemoveRenderFrameBuffer. Only this code tells the two
            // commands apart.
            pushInt(301L);
            pushInt64(this.renderFrameBufferCtx);
            return super.marshall();
        }
    }

    public static class MIESignalBroadcast extends HPMarshaller {
        public final int evtType = 210;
        /**
         * Passed to pushBytes32 unchanged. A null or empty array is encoded however HPMarshaller
         * handles it, because nothing here checks for it.
         */
        public byte[] data = null;
        public MIESignalBroadcast(byte[] data) {
            super();
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(210L);
            // Uses the 32-bit length-prefixed byte form, matching the other raw-data commands.
            pushBytes32(this.data);
            return super.marshall();
        }
    }

    public static class MIEChangeCodeRate extends HPMarshaller {
        public final int evtType = 209;
        public int codeRate = 0;
        public int appid = 0;
        /**
         * Argument order is codeRate then appid, and marshall() pushes them in the same order.
         */
        public MIEChangeCodeRate(int codeRate,int appid) {
            super();
            this.codeRate = codeRate;
            this.appid = appid;
        }

        @Override
        public byte[] marshall() {
            pushInt(209L);
            pushInt(this.codeRate);
            pushInt(this.appid);
            return super.marshall();
        }
    }

    public static class MIESignal2Media extends HPMarshaller {
        public final int evtType = 208;
        public int msgId = 0;
        public byte[] data = null;
        /**
         * msgId goes before the payload so the receiver can route the bytes before reading them.
         */
        public MIESignal2Media(int msgId,byte[] data) {
            super();
            this.msgId = msgId;
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(208L);
            pushInt(this.msgId);
            pushBytes32(this.data);
            return super.marshall();
        }
    }

    public static class MIESwitchCamera extends HPMarshaller {
        public final int evtType = 206;
        public boolean frontCamera = false;
        public MIESwitchCamera(boolean frontCamera) {
            super();
            this.frontCamera = frontCamera;
        }

        @Override
        public byte[] marshall() {
            pushInt(206L);
            // The flag is written with pushBool, not as an int, unlike the int flags in
            // MIERawVideoLiveStart.
            pushBool(this.frontCamera);
            return super.marshall();
        }
    }

    public static class MIERawVideoLiveStart extends HPMarshaller {
        public final int evtType = 212;
        /**
         * None of these fields has an initializer. The constructor must set all of them, and it
         * does.
         */
        public int appId;
        public long streamId;
        public int width;
        public int height;
        public int fps;
        public int kbps;
        /**
         * isHard, isHEVC and isLowDelay are ints, not booleans. They are encoded with pushInt, so
         * each takes a full int on the wire.
         */
        public int isHard;
        public int isHEVC;
        public int isLowDelay;
        public MIERawVideoLiveStart(int appId,
                                    long streamId,
                                    int width,
                                    int height,
                                    int fps,
                                    int kbps,
                                    int isHard,
                                    int isHEVC,
                                    int isLowDelay
                                   ) {
            super();
            this.appId = appId;
            this.streamId = streamId;
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.kbps = kbps;
            this.isHard = isHard;
            this.isHEVC = isHEVC;
            this.isLowDelay = isLowDelay;
        }

        @Override
        public byte[] marshall() {
            // The order is appId, streamId, width, height, fps, kbps, isHard, isHEVC, isLowDelay.
            // This matches the constructor parameter order, so a new parameter needs a matching
            // push in the same position.
            pushInt(212L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            pushInt(this.width);
            pushInt(this.height);
            pushInt(this.fps);
            pushInt(this.kbps);
            pushInt(this.isHard);
            pushInt(this.isHEVC);
            pushInt(this.isLowDelay);
            return super.marshall();
        }
    }

    public static class MIEVideoLiveOpen extends HPMarshaller {
        public final int evtType = 202;
        public int recordQuality = 0;
        public long viewCtx = 0;
        /**
         * These defaults (640x480, 15 fps, bitrate 800) apply only through the four-argument
         * constructor. The ten-argument constructor overwrites them all.
         */
        public int videoWidth = 640;
        public int videoHeight = 480;
        public int frameRate = 15;
        public int bitrate = 800;
        public int encodePreset = 0;
        public int captureVideoOrientation = 0;
        public int cameraType = 0;
        public int encodeRotation = 0;
        public long streamId = 0;
        /**
         * Short form: sets quality, view, camera and stream only. Encoder settings keep their
         * field defaults and orientation and rotation stay 0.
         */
        public MIEVideoLiveOpen(int recordQuality,long viewCtx,int cameraType,long streamId) {
            super();
            this.recordQuality = recordQuality;
            this.viewCtx = viewCtx;
            this.cameraType = cameraType;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(202L);
            pushInt(this.recordQuality);
            // viewCtx is an int64 placed between two ints. Readers must not assume all-int
            // alignment here.
            pushInt64(this.viewCtx);
            pushInt(this.videoWidth);
            pushInt(this.videoHeight);
            pushInt(this.frameRate);
            pushInt(this.bitrate);
            pushInt(this.encodePreset);
            pushInt(this.captureVideoOrientation);
            pushInt(this.cameraType);
            pushInt(this.encodeRotation);
            // streamId comes last, after all the encoder ints, even though the constructors take
            // it as the final argument. The argument order and the wire order happen to agree only
            // at the end.
            pushInt64(this.streamId);
            return super.marshall();
        }
        /**
         * Full form: recordQuality is fixed at 4, and every encoder field comes from the caller.
         */
        public MIEVideoLiveOpen(long viewCtx,int videoWidth,int videoHeight,int frameRate,int bitrate,int encodePreset,int captureVideoOrientation,int cameraType,int encodeRotation,long streamId) {
            super();
            // Hard-coded. Callers of this constructor cannot choose the quality value.
            this.recordQuality = 4;
            this.viewCtx = viewCtx;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
            this.encodePreset = encodePreset;
            this.captureVideoOrientation = captureVideoOrientation;
            this.cameraType = cameraType;
            this.encodeRotation = encodeRotation;
            this.streamId = streamId;
        }
    }

    public static class MIEStopVideoRecord extends HPMarshaller {
        public final int evtType = 106;
        public int appId = 0;
        public MIEStopVideoRecord(int appId) {
            super();
            this.appId = appId;
        }

        @Override
        public byte[] marshall() {
            pushInt(106L);
            pushInt(this.appId);
            return super.marshall();
        }
    }

    public static class MIECloseStream extends HPMarshaller {
        public final int evtType = 104;
        public long userGroupId = 0;
        public long streamId = 0;
        /**
         * Open and close use the same group and stream layout and differ only by code, 103 versus
         * 104.
         */
        public MIECloseStream(long userGroupId,long streamId) {
            super();
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(104L);
            pushInt64(this.userGroupId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIEOpenStream extends HPMarshaller {
        public final int evtType = 103;
        public long userGroupId = 0;
        public long streamId = 0;
        public MIEOpenStream(long userGroupId,long streamId) {
            super();
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(103L);
            pushInt64(this.userGroupId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIEIsVoiceEnabled extends HPMarshaller {
        public final int evtType = 7;
        /**
         * This command carries no payload; only the type code 7 is written.
         */
        public MIEIsVoiceEnabled() {
            super();
        }

        @Override
        public byte[] marshall() {
            pushInt(7L);
            return super.marshall();
        }
    }

    public static class MIEVideoRenderStatistic extends HPMarshaller {
        public final int evtType = 542;
        public long streamId = 0;
        /**
         * Neither map is copied. Changes made by the caller before marshall() runs are what gets
         * encoded.
         */
        public Map<String, String> dimensions;
        public Map<String, Long> fields;

        public MIEVideoRenderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
            super();
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(542L);
            pushInt64(this.streamId);
            // The value class tells pushMap how to encode each value. Here the dimensions hold
            // String values and the fields hold Long values, in that order.
            pushMap(this.dimensions, String.class);
            pushMap(this.fields, Long.class);
            return super.marshall();
        }
    }

    public static class MIEVideoEncoderStatistic extends HPMarshaller {
        public final int evtType = 540;
        public long streamId = 0;
        public Map<String, String> dimensions;
        public Map<String, Long> fields;
        public MIEVideoEncoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
            super();
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(540L);
            pushInt64(this.streamId);
            pushMap(this.dimensions, String.class);
            pushMap(this.fields, Long.class);
            return super.marshall();
        }
    }

    /**
     * Holds the same two fps values as MIEVideoDecoderStatusNotify, without the decoder flag or
     * full-screen state.
     */
    public static class MIEVideoDecoderSlowNotify extends HPMarshaller {
        public final int evtType = 220;
        public long streamId = 0;
        public int decodedFps = 0;    // 当前解码fps
        public int videoFps = 0;    // 当前视频fps
        public MIEVideoDecoderSlowNotify(long streamId,int decodedFps,int videoFps) {
            super();
            this.streamId = streamId;
            this.decodedFps = decodedFps;
            this.videoFps = videoFps;
        }

        @Override
        public byte[] marshall() {
            pushInt(220L);
            pushInt64(this.streamId);
            pushInt(this.decodedFps);
            pushInt(this.videoFps);
            return super.marshall();
        }
    }

    public static class MIEEnhanceReport extends HPMarshaller {
        public final int evtType = 215;
        public long streamId = 0;
        public String api;
        public String microchips;
        public String features;
        /**
         * These are five count buckets, pushed as ints in the order total, less30, less150,
         * less200, large200.
         */
        public int totalCnt;
        public int less30Cnt;
        public int less150Cnt;
        public int less200Cnt;
        public int large200Cnt;
        public MIEEnhanceReport(long streamId, String api, String microchips, String features, int totalCnt, int less30Cnt, int less150Cnt, int less200Cnt, int large200Cnt) {
            super();
            this.streamId = streamId;
            this.api = api;
            this.microchips = microchips;
            this.features = features;
            this.totalCnt = totalCnt;
            this.less30Cnt = less30Cnt;
            this.less150Cnt = less150Cnt;
            this.less200Cnt = less200Cnt;
            this.large200Cnt = large200Cnt;
        }

        @Override
        public byte[] marshall() {
            pushInt(215L);
            pushInt64(this.streamId);
            // The three strings use pushString32, not pushBytes32, so the marshaller itself
            // converts them from String.
            pushString32(this.api);
            pushString32(this.microchips);
            pushString32(this.features);
            pushInt(this.totalCnt);
            pushInt(this.less30Cnt);
            pushInt(this.less150Cnt);
            pushInt(this.less200Cnt);
            pushInt(this.large200Cnt);
            return super.marshall();
        }
    }

    public static class MIEGetAutoStaticsData extends HPMarshaller {
        public final int evtType = 214;
        public int appId = 0;
        public long streamId = 0;
        public int fpsSwitchCnt = 0;
        public int dstFps = 0;
        /**
         * Unlike the neighbouring fields it has no initializer, but the constructor always sets
         * it.
         */
        public int autoFlag;
        /**
         * The constructor takes autoFlag before fpsSwitchCnt and dstFps, and marshall() keeps that
         * order.
         */
        public MIEGetAutoStaticsData(int appId,long streamId, int autoFlag, int fpsSwitchCnt, int dstFps) {
            super();
            this.appId = appId;
            this.streamId = streamId;
            this.autoFlag = autoFlag;
            this.fpsSwitchCnt = fpsSwitchCnt;
            this.dstFps = dstFps;
        }

        @Override
        public byte[] marshall() {
            pushInt(214L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            pushInt(this.autoFlag);
            pushInt(this.fpsSwitchCnt);
            pushInt(this.dstFps);
            return super.marshall();
        }
    }

    public static class MIESwitchVoiceByUid extends HPMarshaller {
        /**
         * This command has the same enable flag as MIESwitchVoice (6) plus a uid, so it can target
         * one user.
         */
        public final int evtType = 16;
        public long uid = 0;
        public boolean enable = false;
        public MIESwitchVoiceByUid(long uid,boolean enable) {
            super();
            this.uid = uid;
            this.enable = enable;
        }

        @Override
        public byte[] marshall() {
            pushInt(16L);
            pushInt64(this.uid);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    public static class MIESwitchVoice extends HPMarshaller {
        public final int evtType = 6;
        public boolean enable = false;
        public MIESwitchVoice(boolean enable) {
            super();
            this.enable = enable;
        }

        @Override
        public byte[] marshall() {
            pushInt(6L);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    public static class MIEChangeSubChannel extends HPMarshaller {
        public final int evtType = 5;
        public long subSid = 0;
        public long parentSid = 0;
        /**
         * The constructor takes subSid before parentSid, and the wire order is the same.
         */
        public MIEChangeSubChannel(long subSid,long parentSid) {
            super();
            this.subSid = subSid;
            this.parentSid = parentSid;
        }

        @Override
        public byte[] marshall() {
            pushInt(5L);
            pushInt64(this.subSid);
            pushInt64(this.parentSid);
            return super.marshall();
        }
    }

    public static class MIEOpenMic extends HPMarshaller {
        public final int evtType = 8;
        public long streamId = 0;
        public MIEOpenMic(long streamId) {
            super();
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(8L);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIELogin extends HPMarshaller {
        public final int evtType = 12;
        public int appid = 0;
        public long uid = 0;
        public long sid = 0;
        public int wanIp = 0;
        public int wanIsp = 0;
        public int areaType = 0;
        public long imsi = 0;
        public byte[] token = null;
        public long groupId = 0;
        public long sponsorUid = 0;
        /**
         * The token parameter sits in the middle of the constructor arguments, but it is encoded
         * last.
         */
        public MIELogin(int appId, long uid, long sid, int wanIp, int wanIsp, int areaType, long imsi, byte[] token, long groupId, long sponsorUid) {
            super();
            this.appid = appId;
            this.uid = uid;
            this.sid = sid;
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
            this.areaType = areaType;
            this.imsi = imsi;
            this.token = token;
            this.groupId = groupId;
            this.sponsorUid = sponsorUid;
        }

        @Override
        public byte[] marshall() {
            pushInt(12L);
            pushInt(this.appid);
            pushInt64(this.uid);
            pushInt64(this.sid);
            pushInt(this.wanIp);
            pushInt(this.wanIsp);
            pushInt(this.areaType);
            pushInt64(this.imsi);
            // groupId and sponsorUid are pushed before the token even though the token field is
            // declared earlier. The receiver expects this order.
            pushInt64(this.groupId);
            pushInt64(this.sponsorUid);
            // This length-prefixed blob is the last item, after all the fixed-size fields.
            pushBytes32(this.token);
            return super.marshall();
        }
    }

    public static class MIEPrepare extends HPMarshaller {
        public final int evtType = 3;
        public long uid = 0;
        public long topSid = 0;
        public long subSid = 0;
        public int wanIp = 0;
        public int mIsp = 0;
        public int networkType = 0;
        public byte[] cookie = null;
        /**
         * The constructor takes cookie before networkType, but marshall() writes networkType first
         * and the cookie last.
         */
        public MIEPrepare(long uid, long topSid, long subSid, int wanIp, int mIsp, byte[] cookie, int networkType) {
            super();
            this.uid = uid;
            this.topSid = topSid;
            this.subSid = subSid;
            this.wanIp = wanIp;
            this.mIsp = mIsp;
            this.networkType = networkType;
            this.cookie = cookie;
        }

        @Override
        public byte[] marshall() {
            pushInt(3L);
            pushInt64(this.uid);
            pushInt64(this.topSid);
            pushInt64(this.subSid);
            pushInt(this.wanIp);
            pushInt(this.mIsp);
            pushInt(this.networkType);
            // The variable-length cookie goes last, after all the fixed-width fields, as in
            // MIELogin.
            pushBytes32(this.cookie);
            return super.marshall();
        }
    }

    /*
     * Requests passed to the media layer are HPMarshaller payloads whose first field is always an
     * event type code from MediaInvokeEventType; the receiver reads that int first to choose how to
     * parse the remaining bytes.
     */

    /**
     * These codes are wire values shared with the receiving side, so each number must stay fixed;
     * declaration order means nothing, the codes are not sorted, and gaps are expected. A new
     * constant must not reuse a value already present here.
     */
    public static class MediaInvokeEventType {
        /**
         * Zero is the invalid code, and MediaInvokeEvent starts with evtType 0, so an event whose
         * type is never set reads as invalid rather than as a real request.
         */
        public static final int MIET_INVALID = 0;
        public static final int MIET_CREATE = 1;
        /**
         * PREPARE is 3 and RELEASE is 2 although RELEASE is declared later; compare by constant
         * name, never by declaration position or neighbouring value.
         */
        public static final int MIET_PREPARE = 3;
        public static final int MIET_UN_PREPARE = 4;
        public static final int MIET_RELEASE = 2;
        public static final int MIET_CHANGE_SUB_CHANNEL = 5;
        public static final int MIET_SWITCH_VOICE = 6;
        public static final int MIET_IS_VOICE_ENABLED = 7;
        public static final int MIET_OPEN_MIC = 8;
        public static final int MIET_CLOSE_MIC = 9;
        public static final int MIET_IS_MIC_OPENED = 10;
        public static final int MIET_IS_PREPARED = 11;
        public static final int MIET_LOGIN = 12;
        public static final int MIET_START_SERVER_RECORD = 13;
        public static final int MIET_STOP_SERVER_RECORD = 14;
        public static final int MIET_JOIN_CHANNEL = 15;
        public static final int MIET_SWITCH_VOICE_BY_UID = 16;
        public static final int MIET_AUDIO_DIAGNOSE = 17;

        public static final int MIET_LEAVE_ANCHOR_ROLE = 18;

        public static final int MIET_SET_STREAMNAME = 23;
        public static final int MIET_SET_ANDROID_CELL_NETWORK = 24;
        public static final int MIET_ON_EXTERNAL_RENDER = 26;
        public static final int MIET_ON_GET_RUNINFO = 27;

        public static final int MIET_START_ENCODED_VIDEO_LIVE = 401;
        public static final int MIET_STOP_ENCODED_VIDEO_LIVE = 402;
        public static final int MIET_PUSH_ENCODED_VIDEO_DATA = 403;
        public static final int MIET_START_ENCODED_AUDIO_LIVE = 404;
        public static final int MIET_STOP_ENCODED_AUDIO_LIVE = 405;
        public static final int MIET_PUSH_ENCODED_AUDIO_DATA = 406;
        public static final int MIET_PUSH_PCM_AUDIO_DATA = 407;
        public static final int MIET_GET_TICK_COUNT = 408;
        public static final int MIET_GET_ACTUALLY_BITRATE = 409;
        public static final int MIET_GET_ACTUALLY_FPS = 410;
        public static final int MIET_PUSH_OUTER_AUDIO_DATA = 412;
        public static final int MIET_PUSH_BITRATE = 413;
        public static final int MIET_PAUSE_GPU_CAMERA = 414;
        public static final int MIET_RESUME_GPU_CAMERA = 415;
        public static final int MIET_SET_GPU_ORIENT = 416;
        public static final int MIET_SET_DEFAULT_AUDIO_PROXY_ADDR = 417;
        /**
         * The 2xx block is declared in the middle of the 4xx block; the placement in the source is
         * not a grouping rule, only the numeric value matters.
         */
        public static final int MIET_SET_WATER_MARK = 201;
        public static final int MIET_VIDEO_LIVE_OPEN = 202;
        public static final int MIET_VIDEO_LIVE_CLOSE = 203;
        public static final int MIET_VIDEO_LIVE_START = 204;
        public static final int MIET_VIDEO_LIVE_STOP = 205;
        public static final int MIET_SWITCH_CAMERA = 206;
        public static final int MIET_SET_CAMERA_TOUCH_MODE = 207;
        public static final int MIET_SIGNAL_2_MEDIA = 208;
        public static final int MIET_SIGNAL_BROADCAST = 210;
        public static final int MIET_RAW_VIDEO_LIVE_START = 212;
        public static final int MIET_RAW_VIDEO_LIVE_STOP = 213;

        /**
         * SET is 422 and GET is 421, the reverse of their declaration order here.
         */
        public static final int MIET_SET_VIDEO_ZOOM_FACTOR = 422;
        public static final int MIET_GET_VIDEO_ZOOM_FACTOR = 421;
        public static final int MIET_VIEW_PLAY_EVENT_NOTIFY = 423;
        public static final int MIET_MEDIA_SIGNAL_PING_RES = 424;
        public static final int MIET_AUDIO_SET_VIRTUAL_VOLUME = 425;
        public static final int MIET_AUDIO_SET_VIRTUAL_MIC_VOLUME = 426;
        /**
         * This code and MUTE_MIC sit in the 5xx range although they are declared among 4xx audio
         * codes.
         */
        public static final int MIET_AUDIO_SET_PLAYBACK_VIRTUAL_VOLUME = 528;//设置本地播放自用耳返音量
        public static final int MIET_MUTE_MIC = 529;//闭麦
        public static final int MIET_ENABLE_REVERB = 427;
        public static final int MIET_SET_REVERB_MODE = 429;
        public static final int MIET_ENABLE_VOICE_CHANGER = 428;
        public static final int MIET_SET_VOICHANGER_TONE = 430;
        public static final int MIET_CONNECT_MIC = 431;
        public static final int MIET_DISCONNECT_MIC = 432;
        public static final int MIET_SETUIDVOLUME = 433;


        public static final int MIET_PUSH_RAW_VIDEO_DATA = 457;
        public static final int MIET_PUSH_ENCODED_VIDEO_FRAME = 458;
        public static final int MIET_FORCE_KEY_FRAME = 459;
        //云混流
        public static final int MIET_UPDATE_CLOUD_MIX = 460;
        public static final int MIET_STOP_CLOUD_MIX = 461;
        public static final int MIET_CLOUDSTREAM_TASKMODIFY = 462;//使用cloudstreamId 和 taskId 更新转码参数
        public static final int MIET_CLOUDSTREAM_TASKMODIFY_COMMON = 484;//使用transcodeName 更新转码参数
        public static final int MIET_PUSH_RGBA_VIDEO_DATA = 463;//自定义push rgba数据
        public static final int MIET_COEFFICIENT_OF_VARIATION = 437;
        public static final int MIET_RENDER_NOTIFY = 438;

        public static final int MIET_VIDEO_DECODER_TOO_SLOW = 220;
        public static final int MIET_VIDEO_DECODER_STATUS = 221;
        public static final int MIET_SET_HARD_DECODER_STATUS = 439;//硬解abtest

        public static final int MIET_SET_JSON_CONFIGS = 340;

        public static final int MIET_SET_USER_INFO = 442;
        public static final int MIET_TIE_AVSTREAM = 443;//绑定上下麦

        public static final int MIET_GET_STREAM_ID = 444;

        public static final int MIET_SET_ON_UI_BEGIN = 445;  //涉及直播间主播UI显示、隐藏状态
        public static final int MIET_VOD_PAUSE = 446;
        public static final int MIET_VOD_SEEK = 447;
        public static final int MIET_VOD_GET_PARAMS = 448;
        public static final int MIET_VOD_SET_PLAYBACK_MODE = 449;//设置播放模式
        public static final int MIET_SETUIDMUTE = 450;
        /**
         * SET_SUBSCRIBE_STREAM is 535, outside the 4xx run it is declared with.
         */
        public static final int MIET_SET_SUBSCRIBE_STREAM = 535;

        //移动互娱通用推流
        public static final int MIET_START_HUYA_STREAM = 451;
        public static final int MIET_START_PUBLISH = 452;
        public static final int MIET_STOP_HUYA_STREAM = 454;
        //设置播放快进速度
        public static final int MIET_VOD_SET_TRICK_PLAY_SPEED = 455;

        public static final int MIET_SET_VOICE_FADEIN = 456;
        public static final int MIET_JOIN_GROUP = 550;
        public static final int MIET_QUIT_GROUP = 555;
        public static final int MIET_SET_PING_GATEWAY_RTT = 551;//设置耗时
        public static final int MIET_REPORT_SIGNAL_STREAM_STAT = 552;
        public static final int MIET_SET_STREAM_MESSAGES = 610;

        public static final int MIET_GET_MEDIA_PROXY = 523;//获取Proxy信息
        public static final int MIET_LEAVE_MEDIA_PROXY = 524;//退出Proxy信息

        //接收流管理相关
        public static final int MIET_UPDATE_TOKEN = 330;
        /**
         * SWITCH_STREAM and SWITCH_STREAM2 are separate codes, 514 and 612, so a receiver handling
         * one does not handle the other.
         */
        public static final int MIET_SWITCH_STREAM = 514;
        public static final int MIET_SWITCH_STREAM2 = 612;
        public static final int MIET_SET_PLAY_CODE_RATE = 507;
        public static final int MIET_GET_PLAY_CODE_RATE = 508;// 获取拉流码率
        /**
         * OPEN, CLOSE and LEAVE stream use the low 10x values, while START_STREAM2 and
         * RESTART_XP2P_STREAM use 61x.
         */
        public static final int MIET_OPEN_STREAM = 103;
        public static final int MIET_CLOSE_STREAM = 104;
        public static final int MIET_RESTART_XP2P_STREAM = 613;
        public static final int MIET_START_STREAM2 = 611;
        public static final int MIET_LEAVE_STREAM = 107;
        public static final int MIET_SET_REALTIME_CACHE_PATH = 506;
        public static final int MIET_ON_NETWORK_STATE_CHANGE = 307;
        public static final int MIET_DOWNLOAD_GET_SCHEDULE = 505;
        public static final int MIET_CHANGE_CODE_RATE = 209;
        public static final int MIET_START_RECORD = 510;
        public static final int MIET_GET_RECORD_PARAMS = 511;
        public static final int MIET_VOD_UPDATE_URL = 482;//更新url

        public static final int MIET_SET_VP_LIST = 20;
        public static final int MIET_SET_AUDIO_MODE = 313;
        public static final int MIET_GET_AUDIO_MODE = 326;
        public static final int MIET_JOIN_LIVE_ROOM = 360;
        public static final int MIET_LEAVE_LIVE_ROOM = 361;
        public static final int MIET_VP_STATISTICS = 22;
        public static final int MIET_AP_STATE_NOTIFY = 21;
        public static final int MIET_SET_FLV_PARAM = 323;
        public static final int MIET_GET_VIDEO_RENDER_PTS = 336;
        public static final int MIET_SET_RTMP_POLICY = 338;
        public static final int MIET_SET_STREAM_CONFIGS = 337;
        public static final int MIET_SET_P2P_CONFIGS = 332;
        public static final int MIET_START_FLAC_STREAM = 333;
        public static final int MIET_GET_RUNNING_DATA = 327;
        public static final int MIET_SET_CONFIGS = 328;
        public static final int MIET_REMOVE_STREAM_CONFIGS = 620;//删配置
        public static final int MIET_UPDATE_AUTO_BITRATE_STREAMS = 515;
        public static final int MIET_UPDATE_AUTO_XP2P_URL = 618;//自动拉流xp2p地址更新
        public static final int MIET_START_UPLOAD_TEST = 516;
        public static final int MIET_GET_AUTO_STATICS_DATA = 214;
        public static final int MIET_START_OB_STREAM = 517;
        public static final int MIET_STOP_OB_STREAM = 518;
        public static final int MIET_TRANSFORM_OB_STREAM = 519;
        public static final int MIET_START_MIC_RECORDING = 520;
        public static final int MIET_STOP_MIC_RECORDING = 521;
        public static final int MIET_SET_VOICE_ROOM_CONFIGS = 522;
        /**
         * The codes 1000 and above in this class are 1000, 1001, the 1100 group pair and the 120x
         * preload block; keep them unique across all ranges.
         */
        public static final int MIET_SEND_COMMON_DATA = 1000;
        public static final int MIET_ENABLE_COMMON_PORTS = 1001;


        public static final int MIET_CHANGE_BROADCAST_GROUP = 211;
        public static final int MIET_SET_EXTRA_ANCHOR_BROADCAST_DATA = 325;
        public static final int MIET_SEND_CHAT_TEXT = 329;

        public static final int MIET_CHANGE_APPID = 602;
        public static final int MIET_STOP_VIDEO_RECORD = 106;
        public static final int MIET_UPDATE_WIFI_INFO = 314;
        public static final int MIET_NOTIFY_PLAY_STATUS = 311;
        public static final int MIET_SWITCH_VOD_STREAM = 570;//切换vod流

        public static final int MIET_SWITCH_SUBSID = 318;
        public static final int MIET_RTMP_RECONNECTION = 339;

        //直播录制
        public static final int MIET_START_VIDEO_RECORD = 105;

        public static final int MIET_NOTIFY_VIDEO_DRAWN = 316;

        public static final int MIET_START_LOCAL_HUYA_STREAM = 810;

        //添加预加载
        public static final int MIET_SET_PRELOAD_CACHE_PATH = 1201;
        public static final int MIET_SET_PRELOAD_PARAMS = 1202;
        public static final int MIET_REMOVE_ALL_PRELOAD = 1203;
        public static final int MIET_REMOVE_PRELOAD_BY_URL = 1204;
        public static final int MIET_ADD_PRELOAD = 1200;
        public static final int MIET_GET_PRELOAD_PARAMS = 1205;
        public static final int MIET_PAUSE_ALL_PRELOAD = 1206;

        public static final int MIET_PAUSE_PRELOAD_BY_URL = 1207;
        public static final int MIET_SET_VOD_VIDEO_INFO = 626;


        public static final int MIET_MUTE_ALL_USER = 526;
        public static final int MIET_MUTE_SPECIFIC_USER = 525;

        public static final int MIET_JOIN_COMMON_GROUP = 1100;//加入组播
        public static final int MIET_QUIT_COMMON_GROUP = 1101;//退出组播

        public static final int MIET_ADD_RENDER_FRAME_BUFFER = 301;
        public static final int MIET_REMOVE_RENDER_FRAME_BUFFER = 302;
        public static final int MIET_ON_SERVICE_TYPE = 309;
        public static final int MIET_NOTIFY_PIC_ADD_TO_RENDER = 315;
        public static final int MIET_ON_APP_BACKGROUND = 317;
        public static final int MIET_ON_PROTO_LINK_CONNECTED = 308;
        public static final int MIET_ON_SERVICE_LINK_CONNECTED = 310;
        public static final int MIET_UPDATE_LBS_WANIP = 312;
        public static final int MIET_SEND_STRUCTURED_MSG = 580;//发送结构化消息

        public static final int MIET_GET_VIDEO_DTS_INFO = 554;

        public static final int MIET_GET_CAPACITIES = 556;
        public static final int MIET_REPORT_CONFIG_INFO = 557;
        public static final int MIET_REPORT_USER_EVENT = 558;
        public static final int MIET_QOS_TOKEN_RES = 560;

        public static final int MIET_MUTE_AUDIO_FRAMES = 553;

        public static final int MIET_REPORT_DOWNLOAD_MEASURE = 561;

        public static final int MIET_SET_AI_PLC_MODULE_PATH = 562;
        public static final int MIET_START_AUDIO_SAVE_LOCAL = 563;
        public static final int MIET_STOP_AUDIO_SAVE_LOCAL = 564;
        public static final int MIET_UPDATE_CLOUD_GAME_INFO = 600;

        //上报统计数据
        public static final int MIET_VIDEO_ENCODER_STATISTIC = 540;
        public static final int MIET_VIDEO_DECODER_STATISTIC = 541;
        public static final int MIET_VIDEO_RENDER_STATISTIC = 542;
        public static final int MIET_VIDEO_RENDER_EVENT_NOTIFY = 434;
        public static final int MIET_VIDEO_ENHANCE_REPORT = 215;

        public static final int MIET_MOSAIC_VIDEO_STATICS = 581;

        public static final int MIET_GET_ANTICODE_BY_STREAMID = 615;

        public static final int MIET_NOTIFY_AUTO_SWITCH_OPEN = 619;

        public static final int MIET_NOTIFY_RENDER_START = 616;

        public static final int MIET_SET_LOCAL_ANONYMOUS_UID = 617;

        public static final int MIET_SET_PING_CDN_RTT = 700;

        public static final int MIET_VOD_PRELOAD = 485;
        public static final int MIET_VOD_PRELOAD_TO_PLAYING = 488;

        public static final int MIET_VOD_SET_GLOBAL_CACHE_CONFIG = 486; // 本地全局缓存配置
        public static final int MIET_VOD_STOP_PRELOAD = 487; // 停止预加载

        public static final int MIET_UPDATE_XP2P_STATISTICS = 483;

        // vod
        public static final int MIET_VOD_SET_LOOP_PLAY = 479;  // vod 循环播放设置
        public static final int MIET_VOD_SET_MAX_CAHCE_TIME = 480;  // vod 缓存时长设置

        // 任务缓存
        public static final int MIET_INIT_DOWNLOAD = 500;    // 初始化接口
        public static final int MIET_START_DOWNLOAD = 501;   // 开始任务
        public static final int MIET_PAUSE_DOWNLOAD = 502;   // 停止任务
        public static final int MIET_DELETE_DOWNLOAD = 503;  // 删除任务
        public static final int MIET_DOWNLOAD_GET_STATE = 504; // 获取任务状态

        public static final int MIET_START_SIGNAL_STREAM = 469;
        public static final int MIET_STOP_SIGNAL_STREAM = 470;

        public static final int MIET_GET_VP_SET_TIMESTAMP = 513;
        public static final int MIET_REQUEST_VP_SET_TIMESTAMP = 512;

        public static final int MIET_RESET_HTTP_DNS_IPS = 471;
        public static final int MIET_SET_EXTRA_META_DATA = 324;
        public static final int MIET_SET_AUDIO_CONFIG = 304;
        public static final int MIET_SET_VIDEO_CONFIG = 303;
        public static final int MIET_SET_ON_BUSINESS_BEGIN = 481;
        public final static int MIET_SET_RECORDER_CONFIGS = 509;   //  推流视频录制设置
        public final static int MIET_SET_AUDIO_VOLUME_DB = 625;

        /**
         * The stray spacing before the semicolon does not change the value, which is 468.
         */
        public static final int MIET_SET_PUBLISHER_CONFIGS = 468   ;  //  视频录制推流设置

        public static final int MIET_START_FILE_P2P_RECEIVE = 630;
        public static final int MIET_STOP_FILE_P2P_RECEIVE = 631;
        public static final int MIET_UPDATE_FILE_P2P_RECEIVE_CONFIG = 632;
        public static final int MIET_UPDATE_FILE_P2P_PUBLISH_CONFIG = 633;
        public static final int MIET_PAUSE_FILE_P2P_RECEIVE = 634;
        public static final int MIET_QUERY_FILE_P2P_FILE_STATUS = 635;
        public static final int MIET_QUERY_FILE_P2P_RECEIVE_STATUS = 636;
        public static final int MIET_SET_APP_CACHE_SIZE = 637;
        public static final int MIET_QUERY_FILE_P2P_DOWNLOAD_RATE = 638;
        public static final int MIET_GET_TRICK_BITRATE = 621;
        public static final int MIET_RESTART_STREAM = 622;
        public static final int MIET_UPDATE_PVABTEST_CONFIG = 623;
        public static final int MIET_SETSDK_HEARTBEAT_REPORT = 624;
        public static final int MIET_GET_VOD_PLAYER_INFO = 601;
        public static final int MIET_GET_CONFIG_P2P_SUPPORT_TYPE = 614;

        public static final int MIET_SET_COMMON_CONFIG = 305;
        public static final int MIET_GET_COMMON_CONFIG = 306;

        public static final int MIET_START_STREAM = 440;   // 自定义推流入口
        public static final int MIET_STOP_STREAM = 441;
        public static final int MIET_SET_ENABLE_AUDIO_DECODED_CALLBACK = 800;

        public static final int MIET_SET_APP_PUBLISH_ID = 532;
        public final static int MIET_START_AUDIO_UPLOAD = 530;
        public final static int MIET_STOP_AUDIO_UPLOAD = 531;
        public final static int MIET_OPEN_AUDIO_UPLOAD_CHANNEL = 527;//开启用户自查踩麦通道
    }

    /**
     * Corner indexes 0 to 3 for watermark placement; the numeric values are the contract, so they
     * must not be reordered.
     */
    public static class WaterMarkOrig {
        /**
         * 左上角。
         */
        public static final int OrigLeftTop = 0;
        /**
         * 左下角。
         */
        public static final int OrigLeftBottom = 1;
        /**
         * 右上角。
         */
        public static final int OrigRightTop = 2;
        /**
         * 右下角。
         */
        public static final int OrigRightBottom = 3;
    }

    /**
     * Create request. The field order in marshall is the byte layout the receiver parses, so
     * adding, removing or reordering a push breaks decoding on the other side.
     */
    public static class MIECreate extends HPMarshaller {
        /**
         * Declared final with an initializer, so every instance carries MIET_CREATE and the type
         * cannot be changed per object.
         */
        public final int evtType = MediaInvokeEventType.MIET_CREATE;
        public int signalPort = 0;
        public int appId;
        public HYConstant.SignalClientInfo signalClientInfo;
        public HYConstant.MonitorReportInfo monitorReportInfo;
        public String externalStorageDir;

        /**
         * The info, report info and storage dir arguments are stored as given; none is checked for
         * null at this point, and a null surfaces only later when marshall dereferences it.
         */
        public MIECreate(int _signalPort, int _appId, HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo _monitorReportInfo, String _externalStorageDir) {
            super();
            signalPort = _signalPort;
            appId = _appId;
            signalClientInfo = info;
            monitorReportInfo = _monitorReportInfo;
            externalStorageDir = _externalStorageDir;
        }

        @Override
        public byte[] marshall() {
            // The type code goes first so the receiver can dispatch before reading the body.
            pushInt(evtType);
            pushInt(signalPort);
            pushInt(appId);
            // getBytes() with no argument uses the platform default charset, so non-ASCII text is
            // encoded by whatever default that is. A null appSrc, appUa or any later string field
            // throws NullPointerException here, partway through pushing.
            pushBytes(signalClientInfo.appSrc.getBytes());
            pushBytes(signalClientInfo.appUa.getBytes());
            // runEnv is pushed between the strings as a plain int, not length-prefixed; keep it in
            // this slot.
            pushInt(signalClientInfo.runEnv);
            pushBytes(monitorReportInfo.appName.getBytes());
            pushBytes(monitorReportInfo.reportUrl.getBytes());
            pushBytes(monitorReportInfo.configUrl.getBytes());
            // externalStorageDir must be non-null; an empty string is still pushed, as zero bytes
            // of content.
            pushBytes(externalStorageDir.getBytes());
            // The superclass turns everything pushed above into the final byte array, so it must
            // come last.
            return super.marshall();
        }
    }

    /**
     * Join or leave request for a channel; the boolean selects which, so one event type covers
     * both directions.
     */
    public static class MIEJoinChannel extends HPMarshaller {
        public final int evtType = MediaInvokeEventType.MIET_JOIN_CHANNEL;
        public boolean bJoin = false;
        public long uid = 0L;
        public long topSid = 0L;
        public long subSid = 0L;

        /**
         * value is the join flag: true joins and false leaves.
         */
        public MIEJoinChannel(boolean value, long _uid, long _topSid, long _subSid) {
            super();
            bJoin = value;
            uid = _uid;
            topSid = _topSid;
            subSid = _subSid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            // Layout: int type, bool join flag, then three 64-bit ids in the order uid, topSid,
            // subSid. Swapping the ids would still parse on the receiver but send the wrong ids.
            pushBool(bJoin);
            // The ids are Java longs pushed as 64-bit values, so ids above the 32-bit range are
            // not truncated.
            pushInt64(uid);
            pushInt64(topSid);
            pushInt64(subSid);
            return super.marshall();
        }
    }
}
