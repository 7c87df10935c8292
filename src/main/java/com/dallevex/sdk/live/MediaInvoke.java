package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.Map;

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
	 * Result handed to the native side: evtType selects the handler and data holds the marshalled
	 * payload. The one-byte default array stands until a factory fills it, so a non-null event
	 * always carries real data.
	 */
	public static class MediaInvokeEvent {
		public int evtType = 0;
		public byte[] data = new byte[1];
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
			me.data = m.HPmarshall(ib);
			// freeBuffer runs only on the success path; if HPmarshall throws, the buffer is not
			// handed back to the pool.
			ib.freeBuffer();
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
}
