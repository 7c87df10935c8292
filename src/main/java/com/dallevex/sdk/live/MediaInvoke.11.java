package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import java.util.Map;

/**
 * Each nested class serializes one command as an event id followed by its fields in a fixed order,
 * so the field order in marshall() is the wire layout and must match the receiving side exactly.
 */
public class MediaInvoke
{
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

	public static class MIESetOnBusinessBegin extends HPMarshaller {
		public final int evtType = 0x1E1;
		public boolean begin;
		public long timestamp;
		public long streamId;
		
		public MIESetOnBusinessBegin(boolean begin,long timestamp,long streamId) {
			this.begin = begin;
			this.timestamp = timestamp;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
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

	public static  class MIEStopAudioSaveLocal extends HPMarshaller
	{
		public final int evtType = 0x234;
		public long streamId = 0;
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

	public static  class MIEStopAudioUpload extends HPMarshaller
	{
		public final int evtType = 0x213;
		public long streamId = 0;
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

	public static  class MIEForceKeyFrame extends HPMarshaller
	{
		public final int evtType = 0x1CB;
		public long streamId = 0;
		public MIEForceKeyFrame(long streamId) {
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
			pushInt64(streamId);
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

	public static  class MIEStopCloudMix extends HPMarshaller
	{
		public final int evtType = 0x1CD;
		/**
		 * This event sends no stream id or other field, only its event id.
		 */
		public MIEStopCloudMix() {
		}

		@Override
		public byte[] marshall() {
			pushInt(evtType);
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

	public static  class MIEStopMICRecording extends HPMarshaller
	{
		public final int evtType = 0x209;
		public long streamId = 0;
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



}
