package com.dallevex.sdk.live;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.HashMap;

/**
 * Static factories that turn SDK calls into MediaInvokeEvent records, each holding a numeric event
 * type and the bytes marshalled by a matching HPMarshaller subclass. Every factory except
 * onServiceLinkConnectedInfo returns null when marshalling throws, so callers must null-check
 * before sending.
 */
public class MediaInvoke {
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

	/**
	 * Plain carrier for one invoke event. data starts as a one-byte array rather than null, so an
	 * event that skips marshalling, as onServiceLinkConnectedInfo does, still carries a non-null
	 * payload.
	 */
	public static class MediaInvokeEvent {
		public int evtType = 0;
		public byte[] data = new byte[1];
	}
}
