package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import java.util.Map;
import java.util.Vector;

public class MediaInvoke {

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

	/*获取信息*/
	public static class MIEVodGetParams extends HPMarshaller {

		public MIEVodGetParams(long streamId, int paramsType, byte[] url)
		{
			evtType = 448;
			this.paramsType = paramsType;
			this.streamId = streamId;
			this.url = url;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			// In this message paramsType comes before streamId, whereas most messages here put
			// streamId right after evtType.
			pushInt(paramsType);
			pushInt64(streamId);
			pushBytes(url);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public int paramsType;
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
	 * 停止信令流
	 */
	public static class MIEStopSignalStream extends HPMarshaller {

		public MIEStopSignalStream(long streamId)
		{
			evtType = 470;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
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

	/*停止虎牙流*/
	public static class MIEStopHuyaStream extends HPMarshaller {

		public MIEStopHuyaStream(long streamId)
		{
			evtType = 454;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
	}

	/*xp2p统计上报*/
	public static class MIEUpdateXp2pStatistics extends HPMarshaller {

		public MIEUpdateXp2pStatistics(long streamId, long xp2pCdnByte, long xp2pP2PByte)
		{
			evtType = 483;
			this.streamId = streamId;
			this.xp2pCdnByte = xp2pCdnByte;
			this.xp2pP2PByte = xp2pP2PByte;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushInt64(xp2pCdnByte);
			pushInt64(xp2pP2PByte);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
		public long xp2pCdnByte;
		public long xp2pP2PByte;

	}

	/*停止流*/
	public static class MIEStopStream extends HPMarshaller {

		public MIEStopStream(long streamId)
		{
			evtType = 441;
			this.streamId = streamId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			return super.marshall();
		}

		public final int evtType;
		public long streamId;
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
			evtType = 501;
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
			evtType = 517;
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

	/*停止OB流*/
	public static class MIEStopOBStream extends HPMarshaller {

		public MIEStopOBStream(long playerId)
		{
			evtType = 518;
			this.playerId = playerId;
		}

		@Override
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(playerId);
			return super.marshall();
		}

		public final int evtType;
		public long playerId;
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
}
