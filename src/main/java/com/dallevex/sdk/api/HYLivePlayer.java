/*
 * Plays one live stream. It gets a stream id from the shared HYMedia engine, sends per-stream and
 * app configs, and starts, switches or stops the stream through YCMediaRequest calls, while an
 * optional HYMediaPlayer decodes and renders into the app's views. Engine notifications arrive as
 * Messages on a private HandlerThread, where handle() filters them by stream id (the current id
 * plus backup ids from switches) and passes them to the listener. The usual order is construct,
 * setConfig or setStreamMessages, a startPlay variant, then stopPlay and release. For XP2P streams
 * it rewrites FLV URLs through XNet and polls traffic statistics over HTTP every two seconds.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.api.HYConstant.CODEC_MIME_TYPE;
import com.dallevex.sdk.api.HYConstant.CONFIG_P2P_SUPPORT_TYPE;
import com.dallevex.sdk.api.HYConstant.HyStreamBitRateMessage;
import com.dallevex.sdk.api.HYConstant.HyStreamFormatInfo;
import com.dallevex.sdk.api.HYConstant.HyStreamMessage;
import com.dallevex.sdk.api.HYConstant.LINK_MIC_TYPE;
import com.dallevex.sdk.api.HYConstant.STREAM_MODE_TYPE;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYAutoDecodeConfig;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.qcloud.qvb.XNet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HYLivePlayer {

	public static final String TAG = "HYSDK/HYMediaPlayer";
	public static final int AUTO_BITRATE = 1;	// 自动码率
	/**
	 * Keys for the string map sent to the engine with start and switch requests. addPlayConfig
	 * fills tagStringName, tagH265, tagP2pSupport and tagOriginBitRate. startPlay, switchStream
	 * and addPlayConfig write tagMute and the two pvAb keys.
	 */
	public final String tagStringName = "streamName";
	public final String tagMute = "mute";
	public final String tagFadein = "fadein";
	public final String tagOriginBitRate = "original_bitrate";
	public final String tagFreeData = "isFreeLine";
	public final String tagH265 = "support_h265";
	public final String tagP2pSupport = "isSupportP2P";
	public final String tagPvAbOexp = "pvAbOexp";
	public final String tagPvAbLiveId = "pvAbLiveId";
	public final String tagVolumeDb = "volumeDb";
	/**
	 * Bit masks tested against HyStreamFormatInfo.formatPropertyFlag in startPlay2. A flag of 3
	 * sets both bits, so the HLS start asks for ABR (m3u8 = 1) and low latency (isLllHls = 1).
	 */
	public final int kEHLSFormatProperty_ABR = 1;			// 支持ABR
	public final int kEHLSFormatProperty_LowLatency = 2;	// 支持LowLatency

	/**
	 * Set by release() and never cleared. Start paths, view methods, screenshots and engine
	 * callbacks check it so that nothing drives the stream or the media player after release.
	 */
	public AtomicBoolean mIsRelease = new AtomicBoolean(false);
	public int mAppId = 0;
	/**
	 * Shared engine singleton. It is null only when the no-argument constructor is used, and
	 * almost every method calls through it.
	 */
	public final HYMedia mMedia;
	/**
	 * Stays null when initParam.enableAudioMode is set, so every method that delegates to the
	 * media player becomes a no-op for audio-only players.
	 */
	public HYMediaPlayer mMediaPlayer = null;
	/**
	 * Replaced by setConfig, updateConfig, switchStream and successful auto-bitrate switch
	 * results. Most start and init paths dereference it without a null check, so setConfig must
	 * run before them.
	 */
	public HYLivePlayerConfig mConfig;
	public HYPlayerInitParam mInitParam;
	public HYLivePlayerListenerAdapter mPlayListener;
	public String mDescription;
	public String mStreamName = "";
	/**
	 * Session id passed to YCStartHuyaStream by startPlayLinkMic.
	 */
	public long mSid = 0;

	/**
	 * Engine id of the stream this player owns. 0 means none has been allocated yet, and several
	 * methods refuse to act on 0. It is assigned by init(true), generateStreamId, startPlay(ip,
	 * port), startPlayLinkMic or setStreamId, and handle() compares incoming message ids against
	 * it.
	 */
	public long mStreamId = 0;

	/**
	 * XP2P resource id that the statistics timer polls. It is looked up from mXp2pStreamIdMap by
	 * the code rate in use each time an XP2P stream starts, restarts or switches.
	 */
	public String mXp2pStreamId = "";
	/**
	 * Maps a code rate in kbps to the XP2P resource id that tran2Xp2pUrl built for that rate.
	 * init() clears it, so ids from an earlier configuration do not survive a new one.
	 */
	public Map<Integer, String> mXp2pStreamIdMap = new HashMap<>();
	/**
	 * Raw strings from the last statistics response. updateXp2pStatistics parses them and sends
	 * them to the engine.
	 */
	public String mXp2pCdnByte = "";
	public String mXp2pP2pBytes = "";
	public long mUserGroupId = 0;
	/**
	 * uid reported by the last audio-arrival message. It stays 0 until audio arrives, and setMute
	 * uses that 0 to decide whether it can apply the mute immediately.
	 */
	public long mSpeakerId = 0;
	/**
	 * One-shot UI start stamp. The next path that obtains a stream id (init, switchStream or
	 * startPlay2 when switching) sends it with YCSetOnUiBegin and then resets it to 0.
	 */
	public long mUIBeginTime = 0;
	/**
	 * One-shot business start stamp. setBusinessBeginTime sends it right away, and startPlay2
	 * sends it again for the new id when switching, then resets it to 0.
	 */
	public long mBussinessBeginTime = 0;
	public LINK_MIC_TYPE mType = LINK_MIC_TYPE.LINK_MIC_STANDARD;
	/**
	 * Delivery mode the player believes it is using. init, generateStreamType, startPlay(ip,
	 * port), startPlayLinkMic and PlayParam messages update it. stopPlay picks its stop request
	 * from it, and updateXp2pStatistics reports only while it is TX_XP2P_STREAM.
	 */
	public STREAM_MODE_TYPE mStreamType = STREAM_MODE_TYPE.UNKNOWN_STREAM;
	public boolean mMuteAudioStream = false;
	public String mAppSysName;
	public String mPlayUrl = "";
	public HYMDataSource mDataSource;
	public OkHttpClient mClient;	// for getStats
	public Handler mXp2pStatisticsHandler;	// for getStats
	public Runnable mXp2pRunnable;	// for getStats
	/**
	 * Video metadata from the stream-arrival message, keyed by VideoMetaDataKey bytes. The
	 * stream-stop message clears it, and getVideoWidth and getVideoHeight read it.
	 */
	public Map<Byte, Integer> mMetaDatas;

	/**
	 * Flipped through updatePlayFlag: set to true as the last step of a successful start and back
	 * to false in stopPlay. Start paths use it to reject double starts, and switches require it.
	 */
	public AtomicBoolean mIsStart = new AtomicBoolean(false);

	/**
	 * Latest render volume of the speaker from the render-volume message, returned by
	 * getSpeakVolume.
	 */
	public int mSpeakeVolume = 0;
	// backup streams are treated as sub-streams belonging to the target stream
	public Set<Long> mBackupStreamIds = new HashSet<>();

	// 采集端弱音
	public int mSetAudioLevelValue = -1;		// 保存音量控制值
	/**
	 * Both audio-level values are replayed to the engine on every audio arrival. Until
	 * setLivePlayerAudioLevel runs, the replay sends -1 and false.
	 */
	public boolean bSetAudioLevel = false;		// 保存音量控制开关

	// 多流支持
	public Map<Integer, HyStreamMessage> mStreamMsgsMap = null;	// 保存当前获取的多流消息
	/**
	 * Mode from the engine's last PlayParam message. Unlike mStreamType, stopPlay resets it to
	 * UNKNOWN_STREAM.
	 */
	public STREAM_MODE_TYPE mActualStreamType = STREAM_MODE_TYPE.UNKNOWN_STREAM;
	public long mTiedStreamId = 0;

	/**
	 * One bitrate entry for updateAllStreamParamsInAutoBitrate. For TX_XP2P_STREAM entries,
	 * playUrl is replaced in place by the converted XP2P URL before the whole map is sent to the
	 * engine.
	 */
	public static class HyAutoBitrateStreamParam {
		public int codeRate;
		public String playUrl;
		public int lineId;
		public List<String> flvIpList = null;
		public Map<String, String> p2pMap = null;
		public STREAM_MODE_TYPE streamType = STREAM_MODE_TYPE.FLV_STREAM;
		public CODEC_MIME_TYPE codecType = CODEC_MIME_TYPE.CODEC_MIME_NONE;
	}

	/**
	 * One parsed entry of the PlayModeUid SDK config. A line of 0 (the default for four-field
	 * entries) matches any line in checkPlayModeByDymConifg.
	 */
	public class PlayModeParam {
		public long uid;
		public int loginModle;		//登录方式
		public int videoMinBuffer;	//视频缓存下限
		public int audioMinBuffer;	//音频缓存下限
		public int line;   //线路

		private PlayModeParam() {}
	}

	/**
	 * Hosts mMsgHandler and the XP2P statistics handler, so engine messages, listener callbacks,
	 * setPlayerListener and the statistics poll all run one at a time on this thread.
	 */
	public HandlerThread mHandleThread;
	public Handler mMsgHandler;

	/**
	 * Leaves the engine, handler thread and handlers unset. Only the parameter constructor wires
	 * up message handling.
	 */
	public HYLivePlayer() {
		mMedia = null;
	}

	public HYLivePlayer(HYPlayerInitParam initParam) {
		// The thread must be started before the Handler is built on its looper, because
		// getLooper() waits for a running thread.
		mHandleThread = new HandlerThread("[HY]LivePlayer");
		mHandleThread.start();
		mMsgHandler = new Handler(mHandleThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				handle(msg);
			}
		};
		mDescription = " [HYLivePlayer@" + hashCode() + "]";
		mMedia = HYMedia.getInstance();
		mInitParam = initParam;
		// Registers with the engine so its broadcasts reach handle(). release() removes the
		// handler again before quitting the thread.
		mMedia.addMsgHandler(mMsgHandler);
		mAppId = mMedia.getAppId();
		mClient = new OkHttpClient();
		// Audio mode skips the media player entirely, which leaves mMediaPlayer null.
		if (!initParam.enableAudioMode) {
			HYMediaConfig config = new HYMediaConfig();
			// In auto decode mode both hardware flags are replaced by one recommendation, taking
			// the caller's enableHardwareDecoder as input. The recommendation comes from
			// HYAutoDecodeConfig when local auto decode is enabled, otherwise from the engine.
			if (initParam.enableDecodeAutoMode) {
				if (HYMedia.getInstance().enableAutoDecodeLocal()) {
					initParam.enableHevcHardwareDecoder = initParam.enableHardwareDecoder = HYAutoDecodeConfig.getRecommendWay(initParam.enableHardwareDecoder);
				} else {
					initParam.enableHevcHardwareDecoder = initParam.enableHardwareDecoder = HYMedia.getInstance().queryDecodeMode(initParam.enableHardwareDecoder);
				}
			}
			config.setString("description", mDescription);
			// The codec starts as NONE. init() later sends the configured codec through
			// updateMediaConfig.
			config.setString("mime", CODEC_MIME_TYPE.CODEC_MIME_NONE.getType());
			config.setBoolean("is_live_player", true);
			config.setBoolean("hardDecode", initParam.enableHardwareDecoder);
			config.setBoolean("textureView", initParam.viewType.equals(HYConstant.PlayerViewType.TextureView));
			config.setBoolean("hevcHardDecode", initParam.enableHevcHardwareDecoder);
			config.setBoolean("VRMode", initParam.enableVRMode);
			config.setBoolean("pluginFilterMode", initParam.enablePluginFilter);
			config.setBoolean("decode_lowdelay_mode", initParam.enableLowdelayMode);
			config.setBoolean("enable_multi_mode", HYMedia.getInstance().getEnableMultiDecoer());
			if (initParam.enableVRMode) {
				config.setObject("VRStyle", initParam.vrStyle);
			}
			// When an external surface is given, the flag is also stored in mInitParam so that
			// setConfig can copy it into mConfig.isExternalSurface and init can pass it to the
			// engine.
			Surface externalSurface = initParam.externalSurface;
			if (null != externalSurface) {
				config.setSurface(externalSurface);
				config.setBoolean("externalSurface", true);
				mInitParam.enableExternalSurface = true;
			}
			if (initParam.audioMode == HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
				config.setBoolean("audio_room_mode", true);
			}
			// Player errors can come from other threads, so they are posted to mMsgHandler and
			// reach the listener on the same thread as handle().
			mMediaPlayer = HYMediaPlayer.create(config, new HYMediaPlayer.OnErrorListener() {
				@Override
				public void onError(final HYConstant.LivePlayerError error) {
					mMsgHandler.post(new Runnable() {
						@Override
						public void run() {
							YCLog.info(TAG, "onError:" + error + " listener:" + mPlayListener + mDescription);
							// Hard-decode failures are recorded in HYAutoDecodeConfig before the
							// listener is told, whether or not a listener is set.
							if (error == HYConstant.LivePlayerError.HARD_DECODE_ERROR
									|| error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
								HYAutoDecodeConfig.setHardDecodeError(true);
							}
							if (null != mPlayListener) {
								mPlayListener.onError(HYLivePlayer.this, error);
							}
						}
					});
				}
			});
			mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
				@Override
				public void onRenderStart() {
					// The stamp is taken before posting, so it records when rendering started
					// rather than when the handler thread got around to the task.
					final long renderStamp = System.currentTimeMillis();
					mMsgHandler.post(new Runnable() {
						@Override
						public void run() {
							YCLog.info(TAG, "onRenderStart streamId:" + mStreamId + " listener:" + mPlayListener + mDescription);
							if (null != mPlayListener) {
								mPlayListener.onRenderStamp(HYLivePlayer.this, renderStamp);
								mPlayListener.onPlayEvent(HYLivePlayer.this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
							}
							// Runs even without a listener. notifyRenderStart tells the engine
							// only while the player is started and not released.
							notifyRenderStart();
						}
					});
				}

				@Override
				public void onRenderStop(final long timeoutInterval) {
					mMsgHandler.post(new Runnable() {
						@Override
						public void run() {
							YCLog.info(TAG, "onRenderStop:" + timeoutInterval + " streamId:" + mStreamId + " listener:" + mPlayListener + mDescription);
							if (null != mPlayListener) {
								mPlayListener.onPlayEvent(HYLivePlayer.this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
							}
						}
					});
				}
			});
		}
		YCLog.info(TAG, "create live player param:" + initParam + mDescription);
	}

	public HYLivePlayerConfig getConfig() {
		return mConfig;
	}

	public HYConstant.PlayerType getPlayerType() {
		return HYConstant.PlayerType.LIVE_PLAYER;
	}

	/**
	 * True for the current stream and for any backup id added by a switch, so messages from a
	 * stream being switched to are accepted before the switch completes.
	 */
	private boolean isMyStreamId(long streamID) {
		if(mStreamId == streamID) {
			return true;
		}
		if (mBackupStreamIds.contains(streamID)) {
			YCLog.info(TAG, "backupstreams has id " + streamID);
			return true;
		}
		return false;
	}

	/**
	 * Backup ids come from switchStream, startPlay2 switches, the auto-switch start message and
	 * PCDN switch results. Because they are kept in a set, adding the same id twice keeps one
	 * entry.
	 */
	private void addBackupStreamId(long streamId) {
		mBackupStreamIds.add(streamId);
		YCLog.info(TAG, "addBackupStreamId target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
	}

	// 只保留指定的备用流
	private void removeAllBackupStream(long keepStreamId) {
		Iterator<Long> iterator = mBackupStreamIds.iterator();
		while (iterator.hasNext()) {
			if (iterator.next() != keepStreamId) {
				iterator.remove();
			}
		}
		YCLog.info(TAG, "removeAllBackupStream target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
	}

	/**
	 * Runs on the handler thread. Each case casts msg.obj to the YCMessage type that goes with
	 * that what value. Most cases accept only the current stream id, or isMyStreamId, which also
	 * covers backups. The I-frame request (610), frame-stable info (824) and trans-time info (807)
	 * go to the listener whatever their stream.
	 */
	public void handle(Message msg) {
		switch (msg.what) {
			case 102: {
				YCMessage.VideoStreamInfo stream = (YCMessage.VideoStreamInfo) msg.obj;
				// Exact match only: stream-state messages from backup streams are ignored here.
				if(mStreamId != stream.streamId) {
					break;
				}
				switch(stream.state) {
					case 1: {
						YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE + mDescription);
						mMetaDatas = stream.metaDatas;
						// Metadata is saved first. Without a data source (not yet started, or
						// audio mode with no media player), the arrival event is not passed on and
						// the group id is not set.
						if(null == mDataSource) {
							return;
						}
						mDataSource.setGroupId(stream.userGroupId);
						if(null != mPlayListener) {
							mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
						}
						break;
					}
					case 2: {
						YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START + mDescription);
						if (null != mPlayListener) {
							mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
						}
						break;
					}
					case 3: {
						YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP + mDescription);
						if (null != mPlayListener) {
							mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
						}
						// Clearing the metadata makes getVideoWidth and getVideoHeight return 0
						// after the stream stops.
						mMetaDatas = null;
						break;
					}
					case 4: {
						if (null != mPlayListener) {
							mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.STREAM_BROKEN_NOTIFY);
						}
						break;
					}
					default: {
						break;
					}
				}
				break;
			}
			case 130: {
				YCMessage.VideoDecoderInfo decoder= (YCMessage.VideoDecoderInfo)msg.obj;
				YCLog.info(TAG, "onVideoDecoderInfo type:" + decoder.type);
				if(mStreamId == decoder.streamId) {
					HYAutoDecodeConfig.setDecoderType(decoder.type);
				}
				break;
			}
			case 103: {
				YCMessage.VideoRenderInfo render = (YCMessage.VideoRenderInfo) msg.obj;
				if(mStreamId == render.streamId && render.state == 1) {
					if (null != mPlayListener) {
						mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
					}
				}
				break;
			}
			case 202: {
				YCMessage.AudioSpeakerInfo speaker = (YCMessage.AudioSpeakerInfo) msg.obj;
				if(mStreamId == speaker.streamId) {
					switch(speaker.state) {
						case 1:
							mSpeakerId = speaker.uid;
							// setMute and setLivePlayerAudioLevel may have run before any audio
							// existed, so each audio arrival re-sends the stored mute flag and
							// audio level for this stream.
							HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId, mMuteAudioStream ? 1 : 0));
							//设置采集端弱音
							HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetLivePlayerAudioLevel(mStreamId, mSetAudioLevelValue, bSetAudioLevel));
							YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE + " streamId:" + mStreamId + mDescription);
							if (null != mPlayListener) {
								mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE);
							}
							break;
						case 2:
							YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_STOP + " streamId:" + mStreamId + mDescription);
							if (null != mPlayListener) {
								mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_STOP);
							}
							break;
						default:
							break;
					}
				}
				break;
			}
			case 216: {
				YCMessage.AudioRenderVolumeInfo volume = (YCMessage.AudioRenderVolumeInfo) msg.obj;
				if(mStreamId == volume.streamId) {
					mSpeakeVolume = volume.volume;
					if (null != mPlayListener) {
						mPlayListener.onVoiceRenderVolume(mSpeakerId, volume.volume);
					}
				}
				break;
			}
			case 222: {
				YCMessage.AudioVolumeDb volume = (YCMessage.AudioVolumeDb) msg.obj;
				if(mStreamId == volume.streamId) {
					if (null != mPlayListener) {
						mPlayListener.onAudioVolumeDb( volume.volumeDb);
					}
				}
				break;
			}
			case 204: {
				YCMessage.AudioVolumeInfo volume = (YCMessage.AudioVolumeInfo) msg.obj;
				if(isMyStreamId(volume.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onAudioRenderVolume(volume.uid, volume.volume);
					}
				}
				break;
			}
			case 405: {
				YCMessage.CodeTypeInfo volume = (YCMessage.CodeTypeInfo) msg.obj;
				// This case matches on the speaker uid rather than the stream id, so it is silent
				// until an audio arrival has set mSpeakerId.
				if(mSpeakerId == volume.uid) {
					if (null != mPlayListener) {
						mPlayListener.onVideoCodeType(volume.codeType);
					}
				}
				break;
			}
			case 408: {
				YCMessage.CdnFlow volume = (YCMessage.CdnFlow) msg.obj;
				if(mStreamId == volume.streamId) {
					if (null != mPlayListener) {
						mPlayListener.onCdnRate(volume.publishId, volume.flvId, volume.type, volume.dataRate);
					}
				}
				break;
			}
			case 101: {
				YCMessage.VideoLinkInfo videoLink = (YCMessage.VideoLinkInfo) msg.obj;
				if(mStreamId == videoLink.streamID) {
					// The event type defaults to PLAY_EVENT_UNKNOW. onPlayEvent fires only for
					// states up to 3, so state 16 reaches the listener only through
					// onVideoLinkError, and only state 1 also reports the ip and port.
					HYConstant.LivePlayerPlayEventType type = HYConstant.LivePlayerPlayEventType.PLAY_EVENT_UNKNOW;
					switch (videoLink.state) {
						case 1:
							type = HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECTED;
							if(null != mPlayListener) {
								mPlayListener.onVideoLinkInfoNotify(videoLink.ip, videoLink.port);
								YCLog.info(TAG, "onVideoLinkInfoNotity Connected, state: " + videoLink.state + ", ip:" + videoLink.ip + ", port:" + (int) videoLink.port);
							}
							break;
						case 2:
							type = HYConstant.LivePlayerPlayEventType.STREAM_LINK_DISCONNECTED;
							break;
						case 3:
							type = HYConstant.LivePlayerPlayEventType.STREAM_LINK_SERVER_REJECT;
							break;
						case 16:
							if(null != mPlayListener) {
								mPlayListener.onVideoLinkError();
								YCLog.info(TAG, "onVideoLinkInfoNotity ConnectError, state: " + videoLink.state);
							}
							break;
						case 0:
							type = HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECT;
							break;
						default:
							break;
					}
					if (null != mPlayListener && videoLink.state <= 3) {
						mPlayListener.onPlayEvent(this, type);
					}
				}
				break;
			}
			case 111: {
				YCMessage.VideoFrameLossInfo loss = (YCMessage.VideoFrameLossInfo) msg.obj;
				if (isMyStreamId(loss.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onVideoFrameLossNotify(loss.duration, loss.frameRate, loss.playCnt, loss.netLossCnt,
							loss.discardCnt, loss.rawFrameEmptyCnt);
					}
				}
				break;
			}
			case 400: {
				YCMessage.VideoNoHardDecodeInfo info = (YCMessage.VideoNoHardDecodeInfo) msg.obj;
				if (isMyStreamId(info.streamId)) {
					if (null != mPlayListener) {
						// A codecType of 2002 selects the HEVC error variants, and the
						// hwHevcDecode or hwDecode flag then chooses between hard and soft
						// not-supported.
						if (info.codecType == 2002){
							if (info.hwHevcDecode) {
								mPlayListener.onError(this, HYConstant.LivePlayerError.HARD_HEVC_DECODE_NOSUPPORT);
							} else {
								mPlayListener.onError(this, HYConstant.LivePlayerError.SOFT_HEVC_DECODE_NOSUPPORT);
							}
						} else {
							if(info.hwDecode) {
								mPlayListener.onError(this, HYConstant.LivePlayerError.HARD_DECODE_NOSUPPORT);
							} else {
								mPlayListener.onError(this, HYConstant.LivePlayerError.SOFT_DECODE_NOSUPPORT);
							}
						}
					}
				}
				break;
			}
			case 108: {
				YCMessage.VideoMetaInfo meta = (YCMessage.VideoMetaInfo) msg.obj;
				if (isMyStreamId(meta.streamId)) {
					if(null != mPlayListener) {
						mPlayListener.onVideoMetaInfoNotify(meta.bitRate, meta.frameRate);
					}
				}
				break;
			}
			case 109: {
				YCMessage.NoVideoInfo noVideo = (YCMessage.NoVideoInfo) msg.obj;
				if (isMyStreamId(noVideo.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onNoVideoInfo(noVideo.reason);
					}
				}
				break;
			}
			case 110: {
				YCMessage.VideoDecodeSlowInfo decodeSlow = (YCMessage.VideoDecodeSlowInfo) msg.obj;
				if (isMyStreamId(decodeSlow.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onVideoDecodeSlowNotify(decodeSlow.bitRate, decodeSlow.frameRate,
								decodeSlow.decodeRate,decodeSlow.width, decodeSlow.height);
					}
				}
				break;
			}
			case 123: {
				YCMessage.VideoViewerStatInfo viewerStatInfo = (YCMessage.VideoViewerStatInfo) msg.obj;
				if(isMyStreamId(viewerStatInfo.streamID)) {
					if(null != mPlayListener) {
						mPlayListener.onVideoViewerStat(viewerStatInfo.uid, viewerStatInfo.statMap, viewerStatInfo.streamMap,
							viewerStatInfo.streamName, viewerStatInfo.streamHost, viewerStatInfo.mBitRate, viewerStatInfo.timeInterval, viewerStatInfo.streamUrl);
					}
				}
				break;
			}
			case 117: {
				YCMessage.VideoP2PStatInfo p2pInfo = (YCMessage.VideoP2PStatInfo) msg.obj;
				if(isMyStreamId(p2pInfo.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onVideoP2PStatInfo(p2pInfo.appId, p2pInfo.lineId, p2pInfo.codecType, p2pInfo.anchorId,
							p2pInfo.retCode, p2pInfo.codeRate, p2pInfo.hardDecode, p2pInfo.tsdbSumMap,
							p2pInfo.tsdbCntMap, p2pInfo.statMap, p2pInfo.tsdbMsgMap);
					}
				}
				break;
			}
			// Structured messages are matched against the current stream only, not against backup
			// ids.
			case 1260: {
				YCMessage.StructuredMsg msg1 =  (YCMessage.StructuredMsg)msg.obj;
				if(mStreamId == msg1.streamId) {
					if(null != mPlayListener) {
						mPlayListener.onRecvStructuredMsg(msg1.data);
					}
				}
				break;
			}
			case 610: {
				YCLog.info(TAG, "HYLivePlayer,  onVideoRequireAnIFrame");
				HYLivePlayerListenerAdapter eventHandler = mPlayListener;
				if (eventHandler != null) {
					eventHandler.onForceIFrame();
				}
				break;
			}
			case 1103: {
				YCMessage.RecorderStatus status = (YCMessage.RecorderStatus) msg.obj;
				if (mStreamId == status.streamId) {
					if(null != mPlayListener) {
						mPlayListener.onRecorderStatus(status.level, status.status, status.param1, status.param2);
					}
				}
				break;
			}
			case 1104: {
				YCMessage.RecorderRecord record = (YCMessage.RecorderRecord) msg.obj;
				if (mStreamId == record.streamId) {
					if ( null != mPlayListener) {
						mPlayListener.onRecorderRecord(record.status, record.path, record.duration);
					}
				}
				break;
			}
			case 503: {
				YCMessage.SetVpListResult setVpListResult = (YCMessage.SetVpListResult) msg.obj;

				if(!isMyStreamId(setVpListResult.streamId)) {
					break;
				}

				if(null != mPlayListener) {
					mPlayListener.onSetVpListResult(setVpListResult.status, setVpListResult.streamName);
				}
				YCLog.info(TAG, "onSetVpListResult streamId:" + mStreamId + " streamName:" + setVpListResult.streamName + " status:" + setVpListResult.status + mDescription);
				break;
			}
			case 214: {
				YCLog.info(TAG, "onNoAvailableVPInfo: " + mDescription);
				break;
			}
			case 131: {
				YCMessage.VideoDecoderError decoderError = (YCMessage.VideoDecoderError) msg.obj;
				if(isMyStreamId(decoderError.streamId)) {
					if(null != mPlayListener) {
						YCLog.info(TAG, "onVideoDecoderError:" + decoderError.streamId + ", errorCode:" + decoderError.errCode + ", codecId:" + decoderError.codecId + ", isHardware:" + decoderError.isHardware);
						mPlayListener.onVideoDecodeError(this, decoderError.errCode, decoderError.codecId, decoderError.isHardware > 0);
					}
				}
				break;
			}
			case 404: {
				YCMessage.FlvOverHttpLinkStatus flvHttpStatus = (YCMessage.FlvOverHttpLinkStatus) msg.obj;
				if(!isMyStreamId(flvHttpStatus.streamId)) {
					break;
				}
				if (null != mPlayListener) {
					mPlayListener.onFlvOverHttpStatus(flvHttpStatus.publishId, flvHttpStatus.flvId, flvHttpStatus.status, flvHttpStatus.httpCode,
							flvHttpStatus.addr, flvHttpStatus.rtt);
				}
				break;
			}
			case 1501: {
				YCMessage.ForceAutoCnt forceAutoCnt = (YCMessage.ForceAutoCnt)msg.obj;
				if(isMyStreamId(forceAutoCnt.streamId)){
					if(null != mPlayListener){
						mPlayListener.onSetForceAutoCnt(forceAutoCnt.forceAutoCnt, forceAutoCnt.forceAutoEffectiveTime);
					}
				}
				break;
			}
			case 1410: {
				YCMessage.OnLanPlayerLoginStatus lanPlayerLoginStatus = (YCMessage.OnLanPlayerLoginStatus)msg.obj;
				if (isMyStreamId(lanPlayerLoginStatus.streamId)) {
					if(null != mPlayListener) {
						mPlayListener.onLanPlayerLoginStatus(this, lanPlayerLoginStatus.ip, lanPlayerLoginStatus.port,
								IHYLivePlayerEventHandler.LanPlayerLoginStatus.valueOf(lanPlayerLoginStatus.status), lanPlayerLoginStatus.streamId);
					}
				}
				break;
			}
			case 820: {
				YCMessage.SwitchStreamResult switchStreamResult = (YCMessage.SwitchStreamResult)msg.obj;

				// The before-trick values put into the map by startPlay2 win over the reported
				// ones. For example, "bitRatebps_before_trick" = "2000000" with currentBitrate
				// 1500000 gives realBitRate 2000, so the mismatch is logged and the listener sees
				// 2000. A missing or unparsable entry falls back to the reported value.
				int realBitRate = myStringtoInt(switchStreamResult.p2pMap.get("bitRatebps_before_trick"), switchStreamResult.currentBitrate) / 1000;
				int isH265 = myStringtoInt(switchStreamResult.p2pMap.get("isH265_before_trick"), switchStreamResult.codecType);
				// 不把 "bitRatebps_before_trick" 和 "isH265_before_trick" 传给SDK调用方
				switchStreamResult.p2pMap.remove("bitRatebps_before_trick");
				switchStreamResult.p2pMap.remove("isH265_before_trick");
				if(realBitRate != (switchStreamResult.currentBitrate/1000)) {
					YCLog.info(TAG, "onSwitchStreamResult BitRate Trick targetStreamId:" + switchStreamResult.targetStreamId + " bitRate(before trick):" + realBitRate + "kbps realBitRate:" + (switchStreamResult.currentBitrate/1000) + "kbps");
				}
				// This branch skips the stream-id check, so results built by
				// callBackXp2pSwitchStreamError reach the listener whatever targetStreamId they
				// carry.
				if (switchStreamResult.errCode == YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.ordinal()) {
					boolean isAutoSwitch = switchStreamResult.autoBitrate == AUTO_BITRATE;
					YCLog.info(TAG, "onSwitchStreamResult  kXp2pNotInit targetStreamId: " + switchStreamResult.targetStreamId + " backupStreamId " + switchStreamResult.backupStreamId +
							" result " + switchStreamResult.result + " errCode " + switchStreamResult.errCode + " autoRate " + switchStreamResult.autoBitrate);
					if (null != mPlayListener) {
						mPlayListener.onSwitchStreamResult(this, switchStreamResult.result,
								YCMessage.SwitchStreamResult.ErrorCode.valueOf(switchStreamResult.errCode), isAutoSwitch, realBitRate);
					}
				} else if (mStreamId == switchStreamResult.targetStreamId) {
					YCLog.info(TAG, "onSwitchStreamResult: targetStreamId: " + switchStreamResult.targetStreamId + " backupStreamId " + switchStreamResult.backupStreamId +
							" result " + switchStreamResult.result + " errCode " + switchStreamResult.errCode + " autoRate " + switchStreamResult.autoBitrate);
					boolean bAutoRate = (switchStreamResult.autoBitrate == 1);
					// Only successful auto-bitrate switches rewrite mConfig here: rate, line, map,
					// FLV ip list and, for isH265 of 0 or 1, the codec. Other values leave the
					// codec unchanged.
					if(switchStreamResult.result && bAutoRate) {
						if(null != mConfig) {
							mConfig.setCoderate(realBitRate);
							mConfig.setLineId(switchStreamResult.lineId);
							mConfig.setMap(switchStreamResult.p2pMap);
							mConfig.setIpList(stringToList(switchStreamResult.flvIpList));
							switch (isH265) {
								case 0:
									mConfig.setCodecType(CODEC_MIME_TYPE.CODEC_MIME_H264);
									break;
								case 1:
									mConfig.setCodecType(CODEC_MIME_TYPE.CODEC_MIME_H265);
									break;
								default:
									break;
							}
							if(null != mMediaPlayer) {
								HYStreamInfo streamInfo = new HYStreamInfo(mConfig.getAnchorUid(), mStreamId, mConfig.getGameId(), switchStreamResult.currentBitrate/1000);
								mMediaPlayer.updateStreamInfo(streamInfo);
							}
						}
					}

					// The resource id is looked up by the reported bitrate in kbps. It is null
					// when no XP2P URL was built for that rate, and the polling timer is restarted
					// with the new id only on success.
					if(STREAM_MODE_TYPE.TX_XP2P_STREAM.ordinal() == switchStreamResult.streamType) {
						String xp2pStreamId = mXp2pStreamIdMap.get(switchStreamResult.currentBitrate / 1000);
						YCLog.info(TAG, "TX_XP2P_STREAM onSwitchStreamResult: targetStreamId: " + switchStreamResult.targetStreamId + " backupStreamId " + switchStreamResult.backupStreamId +
								" result " + switchStreamResult.result + " errCode " + switchStreamResult.errCode + " currentBitrate " + switchStreamResult.currentBitrate
								+ " change xp2pStreamId=" + xp2pStreamId + " now xp2pStreamId=" + mXp2pStreamId);
						if (switchStreamResult.result) {
							YCLog.info(TAG, "TX_XP2P_STREAM onSwitchStreamResult: mXp2pStreamId change from " + mXp2pStreamId + " to " + xp2pStreamId);
							mXp2pStreamId = xp2pStreamId;
							startXp2pGetStatusTimer();
						}
					}

					// Order matters. A successful PCDN switch first adds its backup id, then the
					// trim below keeps only that id. Any success trims the set to the new backup
					// id. PCDN switches are never passed to the listener.
					boolean isPcdnSwitch = switchStreamResult.pcdnSwitch;
					if(isPcdnSwitch && switchStreamResult.result) {
						addBackupStreamId(switchStreamResult.backupStreamId);
					}
					if(switchStreamResult.result) {
						removeAllBackupStream(switchStreamResult.backupStreamId);
					}
					if(null != mPlayListener && !isPcdnSwitch) {
						mPlayListener.onSwitchStreamResult(this, switchStreamResult.result, YCMessage.SwitchStreamResult.ErrorCode.valueOf(switchStreamResult.errCode), bAutoRate, realBitRate);
					}
				}
				break;
			}
			case 821: {
				YCMessage.OnStartAutoBitrateSwitch switchEvent = (YCMessage.OnStartAutoBitrateSwitch)msg.obj;
				// Adding the backup id as soon as the auto switch starts lets the new stream's
				// messages pass isMyStreamId before the switch result arrives.
				if(mStreamId == switchEvent.targetStreamId) {
					addBackupStreamId(switchEvent.backupStreamId);
					YCLog.info(TAG, "onStartAutoStreamSwitch: targetStreamId: " + switchEvent.targetStreamId + " backupStreamId " + switchEvent.backupStreamId +
							" formerRate " + switchEvent.formerBitrate + " curRate " + switchEvent.currentBitrate);
					if (null != mPlayListener) {
						mPlayListener.onStartAutoStreamSwitch(this, switchEvent.formerBitrate/1000, switchEvent.currentBitrate/1000);
					}
				}
				break;
			}
			case 824: {
				YCMessage.RecvFrameStableInfo stableInfo = (YCMessage.RecvFrameStableInfo) msg.obj;
				if (null != mPlayListener) {
					mPlayListener.onRecvFrameStableInfo(this, stableInfo.duration, stableInfo.avgRecvFrame, stableInfo.stable);
				}
				break;
			}
			case 825: {
				YCMessage.OnAudioFirstRender audioFirstRender = (YCMessage.OnAudioFirstRender)msg.obj;
				if (mStreamId == audioFirstRender.streamId) {
					if (null != mPlayListener) {
						mPlayListener.onAudioFirstRender(audioFirstRender.stamp);
					}
				}
				break;
			}
			case 1300: {
				YCMessage.OnStreamRecvFrameCount recvFrameCount = (YCMessage.OnStreamRecvFrameCount)msg.obj;
				if (mStreamId != recvFrameCount.streamId) {
					break;
				}
				// The received frame count feeds HYAutoDecodeConfig, and no listener is involved.
				HYAutoDecodeConfig.setReceiveFrames(recvFrameCount.videoFrameRecvCount);
				break;
			}
			case 1301: {
				YCMessage.OnPrivateVideoStageTime videoStageTime = (YCMessage.OnPrivateVideoStageTime)msg.obj;
				if (mStreamId != videoStageTime.streamId) {
					break;
				}
				if(null != mPlayListener) {
					// Each stage entry is logged only when a listener is set, right before the
					// whole map is handed over.
					for (Map.Entry entry : videoStageTime.stageTimeMap.entrySet()) {
						YCLog.info(TAG, "stage test key " + entry.getKey() + ", value " + entry.getValue());
					}
					mPlayListener.onPrivateVideoStageTime(videoStageTime.stageTimeMap);
				}
				break;
			}
			case 808: {
				YCMessage.HYStreamTotalDelay streamTotalDelay = (YCMessage.HYStreamTotalDelay)msg.obj;
				if (!isMyStreamId(streamTotalDelay.streamId)) {
					break;
				}
				if(null != mPlayListener) {
					mPlayListener.onHYStreamTotalDelayReport(streamTotalDelay.totalDelay);
				}
				break;
			}
			case 804: {
				YCMessage.HYStreamDelay hyStreamDelay = (YCMessage.HYStreamDelay)msg.obj;
				if (!isMyStreamId(hyStreamDelay.streamId)) {
					break;
				}
				// Each delay statistic passes its 302 and 301 map entries, cast to int, to
				// HYAutoDecodeConfig.findBestDecodeWay before the listener gets the full list.
				for (MediaEvent.HYStreamDelayStatics delayStatic : hyStreamDelay.notifys) {
					HYAutoDecodeConfig.findBestDecodeWay((int)delayStatic.mHyStreamDelayMap.get(302L).longValue(),
							(int)delayStatic.mHyStreamDelayMap.get(301L).longValue());
				}
				if(null != mPlayListener) {
					mPlayListener.onHYStreamDelayReport(hyStreamDelay.notifys);
				}
				break;
			}
			case 605: {
				YCMessage.DecodedVideoData videoData = (YCMessage.DecodedVideoData) msg.obj;
				if (isMyStreamId(videoData.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onDecodedVideoData(videoData);
					}
					// Decoded data is released once the listener call returns, and only for this
					// player's streams.
					videoData.release();
				}
				break;
			}
			case 606: {
				YCMessage.DecodedAudioData audioData = (YCMessage.DecodedAudioData) msg.obj;
				if (isMyStreamId(audioData.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onDecodedAudioData(audioData.sampleRate, audioData.channels, audioData.bitsPerSample, audioData.data);
					}
					audioData.release();
				}
				break;
			}
			case 801: {
				YCMessage.VideoStageTime stageTime = (YCMessage.VideoStageTime) msg.obj;
				if (isMyStreamId(stageTime.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onVideoStageTime(stageTime.videoStage, stageTime.timestamp);
					}
				}
				break;
			}
			case 806: {
				YCMessage.MixAudioVolume mixAudioVolume = (YCMessage.MixAudioVolume) msg.obj;
				if (isMyStreamId(mixAudioVolume.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onMixAudioVolume(mixAudioVolume.mpUidsVolume);
					}
				}
				break;
			}
			case 807: {
				YCMessage.TransTimeInfo transTimeInfo = (YCMessage.TransTimeInfo) msg.obj;
				if (null != mPlayListener) {
					mPlayListener.onTransTimeInfo(transTimeInfo.frameId, transTimeInfo.timeInfos);
				}
				break;
			}
			case 1251: {
				YCMessage.HYNetworkStatus networkStatus = (YCMessage.HYNetworkStatus) msg.obj;
				if (isMyStreamId(networkStatus.streamId)) {
					if (null != mPlayListener) {
						mPlayListener.onNetworkStatus(networkStatus.isBad, networkStatus.rtt, networkStatus.lossRate);
					}
				}
				break;
			}
			case 1400: {
				YCMessage.PlayParam playParam = (YCMessage.PlayParam) msg.obj;
				if (isMyStreamId(playParam.streamId)) {
					// Unknown mode indexes are clamped: with five modes, an index of 7 becomes
					// UNKNOWN_STREAM instead of indexing past the array.
					STREAM_MODE_TYPE streamType = playParam.streamType < STREAM_MODE_TYPE.values().length
							? STREAM_MODE_TYPE.values()[playParam.streamType] : STREAM_MODE_TYPE.UNKNOWN_STREAM;
					if (null != mPlayListener) {
						CODEC_MIME_TYPE codecType;
						// Codec 0 maps to H264, 1 to H265, and anything else to NONE.
						switch (playParam.codecType) {
							case 0:
								codecType = CODEC_MIME_TYPE.CODEC_MIME_H264;
								break;
							case 1:
								codecType = CODEC_MIME_TYPE.CODEC_MIME_H265;
								break;
							default:
								codecType = CODEC_MIME_TYPE.CODEC_MIME_NONE;
								break;
						}
						// The reason index is clamped the same way as the stream mode, falling
						// back to UNKNOW.
						HYConstant.ON_PLAY_PARAM_REASON reason = playParam.reason < HYConstant.ON_PLAY_PARAM_REASON.values().length
								? HYConstant.ON_PLAY_PARAM_REASON.values()[playParam.reason] : HYConstant.ON_PLAY_PARAM_REASON.UNKNOW;
						mPlayListener.onPlayParam(this, playParam.codeRate, playParam.lineId, codecType, streamType, reason,
								playParam.isAutoBitRate, playParam.url);
					}
					// Following the engine-reported mode keeps stopPlay choosing the right stop
					// request and keeps updateXp2pStatistics working after the engine changes the
					// mode.
					if (mStreamType != streamType) {
						YCLog.info(TAG, "onPlayParam streamId:" + playParam.streamId + " update mStreamType:" + mStreamType + " -> " + streamType);
						mStreamType = streamType;
					}
					mActualStreamType = streamType;
				}
				break;
			}
			case 1402: {
				YCMessage.RestartStream restartStream = (YCMessage.RestartStream) msg.obj;
				if (isMyStreamId(restartStream.streamId)) {
					// Backup stream ids pass this check too, and their id is what onRestartStream
					// forwards to the engine.
					onRestartStream(restartStream.streamId, restartStream.newStreamType, restartStream.preStreamType, restartStream.url, restartStream.bitRate);
				}
				break;
			}
			case 1403: {
				YCMessage.UpdateAutoXp2pUrl updateAutoXp2pUrl = (YCMessage.UpdateAutoXp2pUrl) msg.obj;
				if (isMyStreamId(updateAutoXp2pUrl.streamId)) {
					onUpdateAutoXp2pUrl(updateAutoXp2pUrl.flvUrlMap);
				}
				break;
			}
			case 1404: {
				YCMessage.AutoSwitchOpen autoSwitchOpen = (YCMessage.AutoSwitchOpen) msg.obj;
				if (isMyStreamId(autoSwitchOpen.streamId)) {
					onAutoSwitchOpen(autoSwitchOpen.isOpen);
				}
				break;
			}
			default:
				break;
			}
	}

	public static HYLivePlayer create(HYPlayerInitParam param) {
		return new HYLivePlayer(param);
	}

	/**
	 * Null, empty and unparsable input all return the default. For example ("1500", 0) gives 1500,
	 * and ("abc", 7) gives 7.
	 */
	public static int myStringtoInt(String value, int defaultValue) {
		if(null == value) {
			return defaultValue;
		}
		if(value.isEmpty()) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value);
		}
		catch (NumberFormatException exp) {
			return defaultValue;
		}
	}

	/**
	 * Builds a failure status for the current line and stream and sends it through the engine
	 * under what 404. handle() case 404 relays the same status to onFlvOverHttpStatus, so callers
	 * see a conversion failure as an HTTP link failure.
	 */
	private void callBackXp2pError() {
		YCLog.info(this, "callBackXp2pError");
		YCMessage.FlvOverHttpLinkStatus status = new YCMessage.FlvOverHttpLinkStatus();
		status.flvId = mConfig.getLineId();
		status.publishId = 0;
		status.status = 1102;
		status.uid = mConfig.getAnchorUid();
		status.httpCode = 404;
		status.addr = "127.0.0.1".getBytes();
		status.rtt = 0;
		status.streamId = mStreamId;
		HYMedia.getInstance().sendMessage(404, status);
	}

	/**
	 * Sends a synthetic failed switch result with kXp2pNotInit under what 820. Both bitrates are
	 * the configured rate times 1000, so case 820 reports it back as the configured rate: 2000
	 * kbps goes out as 2000000 and comes back as 2000.
	 */
	private void callBackXp2pSwitchStreamError(boolean autoBitrate) {
		YCLog.info(this, "callBackXp2pSwitchStreamError");
		YCMessage.SwitchStreamResult result = new YCMessage.SwitchStreamResult(mStreamId, 0L, 0,
				YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.ordinal(), autoBitrate ? 1 : 0,
				mConfig.getCoderate() * 1000, mConfig.getCoderate() * 1000);
		result.lineId = mConfig.getLineId();
		result.streamType = mConfig.getStreamType().ordinal();
		HYMedia.getInstance().sendMessage(820, result);
	}

	/**
	 * Tells the engine that rendering started, but only while started and not yet released. A
	 * render that starts after stopPlay or release is logged as an error instead.
	 */
	private void notifyRenderStart() {
		if (mIsStart.get() && !mIsRelease.get()) {
			mMedia.requestMethod(new YCMediaRequest.YCNotifyRenderStart(mStreamId));
			return;
		}
		YCLog.error(TAG, "notifyRenderStart isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
	}

	/**
	 * 0 means no change. Any other value opens auto switching on the media player, if there is
	 * one.
	 */
	private void onAutoSwitchOpen(int isOpen) {
		YCLog.info(TAG, "onAutoSwitchOpen isOpen:" + isOpen + mDescription);
		if (0 == isOpen) {
			return;
		}
		if (null != mMediaPlayer) {
			mMediaPlayer.openAutoSwitch();
		}
	}

	/**
	 * Ignored unless the player is started and not released. XP2P handling runs only when the old
	 * or new mode is TX_XP2P_STREAM, and the media player is then restarted on a fresh data source
	 * for the same mStreamId.
	 */
	private void onRestartStream(long streamId, int newStreamType, int preStreamType, String url, int bitRate) {
		if (!mIsStart.get() || mIsRelease.get()) {
			YCLog.error(TAG, "onRestartStream isStart:" + mIsStart.get() + ", isRelease:" + mIsRelease.get() + ", streamId:" + mStreamId + mDescription);
			return;
		}
		YCLog.info(TAG, "onRestartStream streamId:" + streamId + ", newStreamType:" + newStreamType + ", preStreamType:" + preStreamType);
		if (newStreamType == STREAM_MODE_TYPE.TX_XP2P_STREAM.getType() || preStreamType == STREAM_MODE_TYPE.TX_XP2P_STREAM.getType()) {
			// A move to plain FLV only stops the statistics poll. Any other XP2P restart converts
			// the URL at the given bitrate and tells the engine to restart with it.
			if (newStreamType == STREAM_MODE_TYPE.FLV_STREAM.getType()) {
				stopXp2pGetStatusTimer();
			} else {
				String xp2pUrl = tran2Xp2pUrl(url, bitRate);
				if (xp2pUrl.isEmpty()) {
					YCLog.info(TAG, "onRestartStream xp2p error url: " + url + " streamId:" + mStreamId + mDescription);
					// On a failed conversion it returns before the media player restart below, so
					// the old data source stays in place.
					callBackXp2pError();
					return;
				}
				mXp2pStreamId = mXp2pStreamIdMap.get(bitRate);
				YCLog.info(TAG, "onRestartStream xp2p now CodeRate = " + bitRate);
				startXp2pGetStatusTimer();
				mMedia.requestMethod(new YCMediaRequest.YCRestartXp2pStream(streamId, newStreamType, xp2pUrl));
			}
		}
		if (null != mMediaPlayer) {
			mMediaPlayer.stop();
			mDataSource = new HYMDataSource(mStreamId);
			mDataSource.setGroupId(HYMedia.getInstance().getAppId());
			mMediaPlayer.setDataSource(mDataSource);
			mMediaPlayer.start();
		}
	}

	/**
	 * Converts every non-null FLV URL, keyed by code rate in kbps, into its XP2P form and sends
	 * the whole map to the engine. Each conversion also records its resource id in
	 * mXp2pStreamIdMap, and a failed conversion is sent as the empty string tran2Xp2pUrl returns.
	 */
	private void onUpdateAutoXp2pUrl(Map<Integer, String> flvUrlMap) {
		if (!mIsStart.get() || mIsRelease.get()) {
			YCLog.error(TAG, "onUpdateAutoXp2pUrl isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
			return;
		}
		if (null == flvUrlMap) {
			YCLog.error(TAG, "onUpdateAutoXp2pUrl fail! flvUrlMap is null!!");
			return;
		}
		Map<Integer, String> xp2pUrlMap = new HashMap<>();
		for (Map.Entry<Integer, String> entry : flvUrlMap.entrySet()) {
			if (null != entry.getValue()) {
				int codeRate = entry.getKey();
				xp2pUrlMap.put(codeRate, tran2Xp2pUrl(entry.getValue(), codeRate));
			}
		}
		mMedia.requestMethod(new YCMediaRequest.YCUpdateAutoXp2pUrl(mStreamId, xp2pUrlMap));
	}

	public void stopPlay() {
		YCLog.info(TAG, "stopPlay url:" + mPlayUrl + " state:" + mIsStart + " mStreamType:" + mStreamType + " mStreamId:" + mStreamId + mDescription);
		// The group quit is sent even when the player was never started. Everything below runs
		// only for a started player.
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
		if(mIsStart.get()) {
			updatePlayFlag(false);
			// Private streams are left with an unsubscribe and a leave request. Every other mode
			// gets a plain stop request.
			if (!mStreamType.equals(STREAM_MODE_TYPE.HY_PRIVATE)) {
				mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
			} else if (mStreamType.equals(STREAM_MODE_TYPE.HY_PRIVATE)) {
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId));
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName));
			}
			if (null != mMediaPlayer) {
				mMediaPlayer.stop();
			}
			// mStreamType is kept, so a later startPlay(url, reason) reuses the previous mode.
			mActualStreamType = STREAM_MODE_TYPE.UNKNOWN_STREAM;
			mTiedStreamId = 0;
		}
	}

	/**
	 * Unlike joinGroup, this sends the join whether or not the player is started, using whatever
	 * mStreamId holds at the time.
	 */
	public void setRoomId(String roomId) {
		YCLog.info(TAG, "setRoomID " + roomId);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, roomId));
	}

	public void quitGroup() {
		if(mIsStart.get())
			HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
	}

	public void joinGroup(String groupId) {
		if(mIsStart.get())
			HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, groupId));
	}

	public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
		YCLog.info(TAG, "setMonitorListener listener:" + listener + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setMonitorListener(listener);
		}
	}

	public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener) {
		YCLog.info(TAG, "setVideoFormatListener listener:" + listener + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setVideoFormatListener(listener);
		}
	}

	public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
		YCLog.info(TAG, "setVideoSizeListener listener:" + listener + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setVideoSizeListener(listener);
		}
	}

	public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {
		YCLog.info(TAG, "setVideoRenderedPtsListener listener:" + listener + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setVideoRenderedPtsListener(listener);
		}
	}

	public void removeVideoRenderedPtsListener() {
		YCLog.info(TAG, "removeVideoRenderedPtsListener " + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.removeVideoRenderedPtsListener();
		}
	}

	/**
	 * Screenshots are skipped once released, and the listener is then never called.
	 */
	public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
		YCLog.info(TAG, "getScreenshot streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
		if (null != mMediaPlayer && !mIsRelease.get()) {
			mMediaPlayer.getScreenshot(listener);
		}
	}

	public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
		YCLog.info(TAG, "setSeiDataListener listener:" + listener + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setSeiDataListener(listener);
		}
	}

	public void setScale(float scale) {
		YCLog.info(TAG, "setScale:" + scale + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setScale(scale);
		}
	}

	public void setRotate(float x, float y, float z) {
		if (null != mMediaPlayer) {
			mMediaPlayer.setRotate(x, y, z);
		}
	}

	public void setUseAsteroid(boolean enable) {
		YCLog.info(TAG, "setUseAsteroid:" + enable + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setUseAsteroid(enable);
		}
	}

	public void setUseDoubleScreen(boolean enable) {
		YCLog.info(TAG, "setUseDoubleScreen:" + enable + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setUseDoubleScreen(enable);
		}
	}

	public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
		YCLog.info(TAG, "setVideoEnhanceListener listener:" + listener + ", " + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.setVideoEnhanceListener(listener);
		}
	}

	public void enableEnhance(boolean enable) {
		YCLog.info(TAG, "enableEnhance enable:" + enable + ", " + mDescription);
		if (null != mMediaPlayer) {
			mMediaPlayer.enableEnhance(enable);
		}
	}

	/**
	 * False when there is no media player.
	 */
	public boolean checkIsEnhance() {
		return null != mMediaPlayer && mMediaPlayer.checkIsEnhance();
	}

	/**
	 * Sends the stamp for the current stream right away. startPlay2 sends it again for the new
	 * stream id when switching, then resets it to 0.
	 */
	public void setBusinessBeginTime(long time) {
		YCLog.info(TAG, "setBusinessBeginTime:" + time);
		mBussinessBeginTime = time;
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnBusinessBegin(true, mBussinessBeginTime, mStreamId));
		YCLog.info(TAG, "setBusinessBeginTime:" + time);
	}

	/**
	 * Only the stamp is kept, and isBegin is ignored. The stamp is sent with the next stream id
	 * that init, switchStream or a startPlay2 switch obtains.
	 */
	public void setOnUiBegin(boolean isBegin, long stamp) {// ms
		YCLog.info(TAG, "setOnUiBegin:" + stamp);
		mUIBeginTime = stamp;
	}

	public void setSid(long sid) {
		mSid = sid;
	}

	/**
	 * The assignment is posted to the handler thread, so it is ordered with messages already
	 * queued. Events already queued ahead of it still go to the previous listener.
	 */
	public void setPlayerListener(final HYLivePlayerListenerAdapter listener) {
		YCLog.info(TAG, "setPlayerListener listener:" + listener);
		mMsgHandler.post(new Runnable() {
			@Override
			public void run() {
				YCLog.info(TAG, "handle setPlayerListener listener:" + listener);
				mPlayListener = listener;
			}
		});
	}

	/**
	 * Idempotent: a second call only logs. Teardown stops the stream, unregisters from the engine,
	 * releases the media player and quits the handler thread.
	 */
	public void release() {
		YCLog.info(TAG, "release live player streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
		if(mIsRelease.get()) {
			return;
		}

		// The flag is set before stopPlay, so any render-start or restart still queued on the
		// handler thread sees the player as released.
		mIsRelease.set(true);
		stopPlay();
		mMedia.removeMsgHandler(mMsgHandler);
		if(null != mMediaPlayer) {
			mMediaPlayer.release();
		}

		// Quitting the looper drops pending work on it, including the delayed XP2P statistics poll
		// that runs on the same thread.
		mHandleThread.quit();
	}

	public void setStreamName(String streamName) {
		mStreamName = streamName;
	}

	public String getStreamName() {
		return mStreamName;
	}

	public void setAppSysName(String appSysName) {
		mAppSysName = appSysName;
	}

	/**
	 * The token is sent as a single-entry P2P config map for this stream.
	 */
	public void updateP2PToken(String p2pToken) {
		YCLog.info(TAG, "updateP2PToken token:" + p2pToken);
		Map<Integer, String> stringMap = new HashMap<>();
		stringMap.put(220, p2pToken);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetP2PConfigs(mAppId, mStreamId, stringMap));
	}

	/**
	 * The flag is always stored. It is sent now only if audio has already arrived; otherwise the
	 * audio-arrival case in handle() sends it later.
	 */
	public void setMute(boolean isMute) {
		YCLog.info(TAG, "setMute with StreamId: " + mStreamId + " mute: " + isMute + mDescription);
		mMuteAudioStream = isMute;
		if(0 != mSpeakerId) {
			HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId, mMuteAudioStream ? 1 : 0));
		} else {
			YCLog.info(TAG, "setMute fail");
		}
	}

	public int getSpeakVolume() {

		return mSpeakeVolume;
	}

	public long getSpeakerId() {
		return mSpeakerId;
	}

	public boolean isPlaying() {
		return mIsStart.get();
	}

	public void setVoiceVolume(int volume) {
		YCLog.info(TAG, "setVoiceVolume, volume:  " + volume + mDescription);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceVolume(mStreamId, volume));
	}

	/**
	 * Both values are stored before the request, so they are re-sent on every later audio arrival.
	 */
	public void setLivePlayerAudioLevel(int level, boolean bOpen) {
		YCLog.info(TAG, "setLivePlayerAudioLevel level:" + level + " bOpen:" + bOpen + mDescription);
		mSetAudioLevelValue = level;
		bSetAudioLevel = bOpen;
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetLivePlayerAudioLevel(mStreamId, level, bOpen));
	}

	/**
	 * Ignored without a media player or after release. The three-argument overload also passes the
	 * texture-view choice.
	 */
	public void addVideoView(Context context, HYMVideoLayout view) {
		YCLog.info(TAG, "addVideoView streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
		if (null != mMediaPlayer && !mIsRelease.get()) {

			mMediaPlayer.addVideoLayout(context, view);
		}
	}

	public void addVideoView(Context context, HYMVideoLayout view, int isTextureView) {
		YCLog.info(TAG, "addVideoView streamId:" + mStreamId + " isTextureView:" + isTextureView + " isRelease:" + mIsRelease.get() + mDescription);
		if (null != mMediaPlayer && !mIsRelease.get()) {
			mMediaPlayer.addVideoLayout(context, view, isTextureView);
		}
	}

	public void removeVideoView(HYMVideoLayout view) {
		YCLog.info(TAG, "removeVideoView streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
		if (null != mMediaPlayer && !mIsRelease.get()) {
			mMediaPlayer.removeVideoLayout(view);
		}
	}

	/**
	 * The frame rate also goes to HYAutoDecodeConfig locally, and the full game info is then sent
	 * to the engine.
	 */
	public void updateCloudGameInfo(HYConstant.HYCloudGameInfo cloudGameInfo) {
		YCLog.info(TAG, "updateCloudGameInfo gameId: " + cloudGameInfo.mCloudGameId
				+ ", gameType: " + cloudGameInfo.mGameType
				+ ", bitrate: " + cloudGameInfo.mBitRate
				+ ", fps:" + cloudGameInfo.mVideoFrameRate);
		HYAutoDecodeConfig.setFrameRate(cloudGameInfo.mVideoFrameRate);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateCloudGameInfo(cloudGameInfo.mCloudGameId, cloudGameInfo.mGameType, cloudGameInfo.mBitRate, cloudGameInfo.mVideoFrameRate));
	}

	/**
	 * Before start, the config is adopted, stamped with the current time and given the
	 * external-surface flag, and init(true) allocates a stream id and sends its configs. A started
	 * player only gets updateConfig, and a released one ignores the call.
	 */
	public void setConfig(HYLivePlayerConfig config) {
		if(mIsStart.get()||mIsRelease.get()) {
			YCLog.info(TAG, "setConfig: " + config.toString() + " streamId:" + mStreamId + " isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + mDescription);
			if(mIsStart.get()) {
				updateConfig(config);
			}
			return;
		}
		mConfig = config;
		mConfig.setStartPlayTime(System.currentTimeMillis());
		mConfig.isExternalSurface = mInitParam.enableExternalSurface;
		YCLog.info(TAG, "setConfig: " + config + " streamId:" + mStreamId + mDescription);
		init(true);
	}

	/**
	 * Sends only the decoded-callback and pull-mode flags for the current stream, without
	 * replacing mConfig.
	 */
	public void setStreamConfig(HYLivePlayerConfig config) {
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(1211, config.isVideoDecodedCallback() ? 1 : 0);
		configs.put(1212, config.isAudioDecodedCallback() ? 1 : 0);
		configs.put(340, config.isEnablePullMode() ? 1 : 0);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));
	}

	public void updateAppConfig(Map<Integer, Integer> configs) {
		YCLog.info(TAG, "updateAppConfig: " + configs + " streamId:" + mStreamId);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs));
	}

	/**
	 * Reads the PlayModeUid SDK config as comma-separated "uid-login-videoBuf-audioBuf" or
	 * "uid-line-login-videoBuf-audioBuf" entries. For example "1001-2-300-200" gives uid 1001
	 * login 2 with buffers 300 and 200 on any line. Entries with other field counts are skipped,
	 * and a later entry for the same uid wins.
	 */
	private void checkPlayModeByDymConifg() {
		try {
			String mDymConifgStr = HYMedia.getInstance().getSdkConfig("PlayModeUid");
			if(null==mDymConifgStr ||mDymConifgStr.isEmpty()){
				YCLog.info(TAG, "no playmode config uid:"+ mConfig.getAnchorUid());
				return ;
			}
			String[] strPlayModeArray = mDymConifgStr.split(",");

			YCLog.info(TAG, "find playmode config uid:"+ mConfig.getAnchorUid()+ " content:"+ mDymConifgStr +"length:"+strPlayModeArray.length);
			if(0 == strPlayModeArray.length) {
				YCLog.info(TAG, "no playmode config uid:"+ mConfig.getAnchorUid());
				return ;
			}
			Map<Long, PlayModeParam> playModeMap = new HashMap<>();
			for(int i = 0; i<strPlayModeArray.length; ++i) {
				String [] str=  strPlayModeArray[i].split("-");
				YCLog.info(TAG, "find playmode config uid:"+ mConfig.getAnchorUid()+ " content:"+ strPlayModeArray[i] +"length:"+str.length);
				if(str.length ==4 || str.length == 5) {
					Long uid = Long.parseLong(str[0]);
					PlayModeParam param = new PlayModeParam();
					if(str.length == 4){
						param.loginModle = Integer.parseInt(str[1]);
						param.videoMinBuffer = Integer.parseInt(str[2]);
						param.audioMinBuffer = Integer.parseInt(str[3]);
						playModeMap.put(uid,param);
					}else if(str.length == 5) {
						param.line = Integer.parseInt(str[1]);
						param.loginModle = Integer.parseInt(str[2]);
						param.videoMinBuffer = Integer.parseInt(str[3]);
						param.audioMinBuffer = Integer.parseInt(str[4]);
						playModeMap.put(uid, param);
					}
					YCLog.info(TAG, "find one playmode dym config, uid："+ uid + " loginModle:" + param.loginModle+
							" videoMinBuffer:" + param.videoMinBuffer + " audioMinBuffer:" + param.audioMinBuffer);
				}
			}

			if(playModeMap.containsKey(mConfig.getAnchorUid())){
				PlayModeParam param = playModeMap.get(mConfig.getAnchorUid());
				// The entry applies when its line is 0 or equals the configured line, or when the
				// stream is HY_PRIVATE and the entry's line is 4.
				if ((param.line == 0 || mConfig.getLineId() == param.line) ||
						(mConfig.getStreamType() == STREAM_MODE_TYPE.HY_PRIVATE && param.line == 4)){
					mConfig.setLoginModel(param.loginModle);
					mConfig.setVideoMinBuffer(param.videoMinBuffer);
					mConfig.setAudioMinBuffer(param.audioMinBuffer);
					YCLog.info(TAG, "use playmode dym config, uid："+ mConfig.getAnchorUid()+ " loginModle:" + param.loginModle+
							" videoMinBuffer:" + param.videoMinBuffer + " audioMinBuffer:" + param.audioMinBuffer);
				}
			}
		}catch (Exception e){
			YCLog.info(TAG, "Parse dym config error, uid："+ mConfig.getAnchorUid()+ " exception: "+e.toString());
		}
	}

	/**
	 * Used for a started player. It adopts the config, re-sends buffer sizes, login model and any
	 * tie-stream configs, and refreshes the media player's stream info at the new code rate.
	 */
	private void updateConfig(HYLivePlayerConfig config) {
		YCLog.info(TAG, "updateConfig: " + config + " streamId:" + mStreamId + mDescription);
		mConfig = config;
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(106, mConfig.getVideoMinBuffer());
		configs.put(202, mConfig.getAudioMinBuffer());
		configs.put(0, mConfig.getLoginModel());
		if(mConfig.isUseTieAudioStreamConfig()) {
			ChannelSession channelSession = mMedia.getChannelSession();
			if(channelSession != null) {
				configs.putAll(channelSession.GetTieStreamSpecialConfigMap(mConfig.getAnchorUid()));
			}
		}
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs));
		if(null != mMediaPlayer) {
			HYStreamInfo streamInfo = new HYStreamInfo(mConfig.getAnchorUid(), mStreamId, mConfig.getGameId(), mConfig.getCoderate());
			mMediaPlayer.updateStreamInfo(streamInfo);
		}
	}


	/** 根据room id 重新startPlay flv or hls url **/
	public void startPlay(String playUrl, HYConstant.PULL_STREAM_REASON reason) {
		// Reuses the current mStreamType, with no video or audio flags and no HLS rate list.
		startPlay(playUrl, mStreamType.getType(), 0, 0, reason, null);
	}

	/**
	 * Refused when already started or released. It converts the URL for XP2P, starts the media
	 * player on a fresh data source, and then asks the engine to start the stream with the mute
	 * flag, bitrates and pvAb keys added to the config map.
	 */
	public void startPlay(String playUrl, int streamType, int videoFlag, int audioFlag, HYConstant.PULL_STREAM_REASON reason,
			Vector<Integer> rateList) {
		YCLog.info(TAG, "startPlay url: " + playUrl + " streamType:" + mConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
		if(mIsStart.get() || mIsRelease.get()) {
			YCLog.error(TAG, "startPlay url isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
			return;
		}
		// The XP2P URL is built at the configured code rate. A failed conversion reports a link
		// failure and returns with the player still stopped.
		if(STREAM_MODE_TYPE.TX_XP2P_STREAM == mConfig.getStreamType()) {
			mPlayUrl = tran2Xp2pUrl(playUrl, mConfig.getCoderate());
			if(mPlayUrl.isEmpty()) {
				YCLog.info(TAG, "startPlay xp2p error url: " + playUrl + " streamType:" + mConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
				callBackXp2pError();
				return;
			}
			int coderate = mConfig.getCoderate();
			mXp2pStreamId = mXp2pStreamIdMap.get(coderate);
			YCLog.info(TAG, "startPlay xp2p now CodeRate = " + coderate);
			startXp2pGetStatusTimer();
		} else {
			mPlayUrl = playUrl;
		}
		// The data source is attached and the media player started before the engine start
		// request, so the player is ready for the stream's data.
		if(null != mMediaPlayer) {
			mDataSource = new HYMDataSource(mStreamId);
			mDataSource.setGroupId(HYMedia.getInstance().getAppId());
			mMediaPlayer.setDataSource(mDataSource);
			mMediaPlayer.start();
		}
		Map<String, String> map = mConfig.getMap();
		if(null == map) {
			map = new HashMap<>();
		}
		map.put(tagMute, mMuteAudioStream ? "1" : "0");
		map.put("memoryBitrate", String.valueOf(mConfig.getMemoryBitrate()));
		map.put("defaultBitrate", String.valueOf(mConfig.getDefaultBitrate()));
		map.put("recommendBitrate", String.valueOf(mConfig.getRecommendBitrate()));
		map.put(tagPvAbOexp, mConfig.getPvAbOexp());
		map.put(tagPvAbLiveId, "" + mConfig.getPvAbLiveId());
		int autoBitrate = mConfig.getAutoBitrate() ? 1 : 0;
		if(null != mMediaPlayer) {
			mMediaPlayer.enableAutoBitrate(autoBitrate == 1);
		}
		// A null rate list is sent as an empty vector.
		Vector<Integer> hlsRateList = rateList == null ? new Vector<Integer>() : rateList;
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(340, mConfig.isEnablePullMode() ? 1 : 0);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));
		mMedia.requestMethod(new YCMediaRequest.YCStartStream(streamType, mConfig.getAnchorUid(), mConfig.getSubSid(),
				mConfig.getLineId(), mPlayUrl.getBytes(), mConfig.getCoderate() * 1000, mConfig.getIpList(),
				map, mStreamId, autoBitrate, mConfig.getGameId(), videoFlag, audioFlag, reason, hlsRateList, null, null));
		// The start flag is set only after the request is sent, so the early returns above leave
		// the player stopped.
		updatePlayFlag(true);
	}

	/**
	 * Returns the new stream id, or 0 when there is no current stream or the XP2P conversion
	 * fails. The new id is added as a backup so its messages are accepted until case 820 settles
	 * the switch.
	 */
	public long switchStream(String url, HYLivePlayerConfig config, HYConstant.PULL_STREAM_REASON reason) {
		String playUrl = url;
		if(0 == mStreamId) {
			YCLog.info(TAG, "switchStream failed by mStreamId is zero");
			return 0;
		}
		YCLog.info(TAG, "switchStream url: " + url + " streamType:" + config.getStreamType() + " streamId:" + mStreamId + mDescription);
		// The XP2P URL is built from the incoming config's rate, before that config replaces
		// mConfig.
		if(STREAM_MODE_TYPE.TX_XP2P_STREAM == config.getStreamType()) {
			playUrl = tran2Xp2pUrl(url, config.getCoderate());
			if(playUrl.isEmpty()) {
				YCLog.info(TAG, "switchStream xp2p error url: " + url + " streamType:" + config.getStreamType() + " newStreamId:0");
				callBackXp2pSwitchStreamError(config.getAutoBitrate());
				return 0;
			}
		}
		if(null != config) {
			mConfig = config;
			if(null != mMediaPlayer) {
				mMediaPlayer.updateStreamInfo(new HYStreamInfo(config.getAnchorUid(), mStreamId, mConfig.getGameId(), mConfig.getCoderate()));
			}
		}
		Map<String, String> map = mConfig.getMap();
		if(null == map) {
			map = new HashMap<>();
		}
		map.put(tagPvAbOexp, mConfig.getPvAbOexp());
		map.put(tagPvAbLiveId, "" + mConfig.getPvAbLiveId());
		// The new id is derived from the new config's mode, anchor, rate in bps and map.
		long newStreamId = mMedia.getStreamID(mConfig.getStreamType().getType(), mConfig.getAnchorUid(), mConfig.getCoderate() * 1000, map);
		int autoBitrate = mConfig.getAutoBitrate() ? 1 : 0;
		if(null != mMediaPlayer) {
			mMediaPlayer.enableAutoBitrate(autoBitrate == 1);
		}
		if (0 != mUIBeginTime) {
			HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, newStreamId));
			mUIBeginTime = 0L;
		}
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(4103, mConfig.getIsFreeData() ? 1 : 0);
		mMedia.requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, newStreamId));
		mMedia.requestMethod(new YCMediaRequest.YCSwitchStream(newStreamId, mStreamId, mConfig.getLineId(),
				mConfig.getCoderate() * 1000, playUrl, mConfig.getIpList(), map, autoBitrate, reason));
		addBackupStreamId(newStreamId);
		return newStreamId;
	}

	/**
	 * Plays or switches using the message stored for the configured line. The code rate is first
	 * mapped to the real bitrate, P2P may be turned off for listed rates, and XP2P URLs are built
	 * here. A switch asks the engine for a new stream id; a start reuses mStreamId.
	 */
	public void startPlay2(boolean isSwitchStream, HYConstant.PULL_STREAM_REASON reason) {
		YCLog.info(TAG, " startPlay2 isSwitchStream:" + isSwitchStream + ", streamId:"+mStreamId + mDescription);
		// 切流时先启动新流, 旧流由底层在启动新流时停止
		if(((!isSwitchStream) && mIsStart.get()) || (isSwitchStream && (!mIsStart.get())) || mIsRelease.get()) {
			YCLog.error(TAG, "startPlay2 isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
			return;
		}

		if(null == mStreamMsgsMap) {
			YCLog.error(TAG, "startPlay2 fail! mStreamMsgsMap is null");
			return;
		}

		int lineInfo = mConfig.getLineId();
		HyStreamMessage streamMessage = mStreamMsgsMap.get(lineInfo);
		if(null == streamMessage) {
			YCLog.error(TAG, "startPlay2 fail! can't find StreamMessage streamId: " + mStreamId + ", lineId: " + lineInfo);
			return;
		}

		boolean bH265 = mConfig.getCodecType() == CODEC_MIME_TYPE.CODEC_MIME_H265;
		int reBitRate = mConfig.getCoderate();
		int format_264_bitRate_Before_BitrateTrick = reBitRate;
		// For example, a configured 4000 kbps on an H265 entry whose realBitRate is 3500 becomes
		// 3500. The map then carries the 4000000 bps original so case 820 can report 4000 back.
		reBitRate = findRealBitrate(streamMessage, reBitRate);
		boolean bAutoRate = mConfig.getAutoBitrate();
		boolean is_HDR = mConfig.isOpenHDR();
		STREAM_MODE_TYPE streamType = mStreamType;
		if(null != mMediaPlayer) {
			mMediaPlayer.enableAutoBitrate(bAutoRate);
		}

		Map<String, String> map = new HashMap<>();
		if(mConfig.getMap() !=  null) {
			map.putAll(mConfig.getMap());
		}

		if(reBitRate != format_264_bitRate_Before_BitrateTrick) {
			map.put(tagH265, bH265 ? "1" : "0");
			map.put("bitRatebps_before_trick", String.valueOf(format_264_bitRate_Before_BitrateTrick * 1000));
			map.put("isH265_before_trick", bH265 ? "1" : "0");
			if(null != mMediaPlayer) {
				HYStreamInfo streamInfo = new HYStreamInfo(mConfig.getAnchorUid(), mStreamId, mConfig.getGameId(), reBitRate);
				mMediaPlayer.updateStreamInfo(streamInfo);
			}
			YCLog.info(TAG, "startPlay2 bitRateTirck!! bitRate:" + format_264_bitRate_Before_BitrateTrick + " kbps -> " + reBitRate + "kbps, streamId:" + mStreamId + mDescription);
		}

		// 配置的码率下禁止P2P拉流
		String rateString = streamMessage.mpExtArgs.get("closep2pcoderate");
		// The line's "closep2pcoderate" extra argument lists rates where P2P is disabled. For
		// example "1200, 2000" becomes {1200, 2000}, so a real rate of 2000 turns P2P_STREAM into
		// FLV_STREAM and FLAC_IN_P2P_STREAM into FLAC_IN_FLV_STREAM.
		if(null != rateString) {
			rateString = rateString.replace(" ", "");
			String[] rate = rateString.split(",");
			boolean bFind = false;
			for(String value : rate) {
				if(Integer.parseInt(value) == reBitRate) {
					bFind = true;
					break;
				}
			}

			if(bFind) {
				if(streamType == STREAM_MODE_TYPE.P2P_STREAM) {
					streamType = STREAM_MODE_TYPE.FLV_STREAM;
				}
				else if(streamType == STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM) {
					streamType = STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM;
				}
				YCLog.info(TAG, "startPlay2 codeRate:" + reBitRate + " in closep2pcoderate:" + rateString + ", change streamType:" + streamType);
			}
		}

		// The play config uses the possibly downgraded mode, so the P2P keys are added only if P2P
		// survived the check above.
		addPlayConfig(map, streamType, streamMessage);
		String playURL = "";
		if(streamType == STREAM_MODE_TYPE.TX_XP2P_STREAM) {
			// A switch refreshes the anti-code from the current stream before the FLV URL is
			// rebuilt.
			if(isSwitchStream) {
				streamMessage.flvAntiCode = mMedia.getAntiCodeByStreamId(mStreamId);
			}
			String oldUrl = spliceFlvUrl(streamMessage, reBitRate, bH265, is_HDR);
			playURL = tran2Xp2pUrl(oldUrl, reBitRate);
			if(playURL.isEmpty()) {
				YCLog.info(TAG, "startPlay2 xp2p error url: " + playURL + " streamType:" + streamType + " streamId:" + mStreamId + mDescription);
				if(isSwitchStream) {
					callBackXp2pSwitchStreamError(mConfig.getAutoBitrate());
				} else {
					callBackXp2pError();
				}
				return;
			} else {
				mXp2pStreamId = mXp2pStreamIdMap.get(reBitRate);
				YCLog.info(TAG, "startPlay2 xp2p now CodeRate = " + reBitRate);
				startXp2pGetStatusTimer();
				map.put("xp2pUrl", playURL);
			}
		}
		if(isSwitchStream) {
			// The new stream id is computed from the map that already holds the XP2P URL and trick
			// keys.
			long newStreamId = mMedia.getStreamID(streamType.getType(), streamMessage.presenterUid, reBitRate * 1000, map);

			// 直播房间切换清晰度点播性能逻辑
			if (0 != mUIBeginTime) {
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, newStreamId));
				mUIBeginTime = 0L;
			}

			if (0 != mBussinessBeginTime) {
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnBusinessBegin(true, mBussinessBeginTime, newStreamId));
				mBussinessBeginTime = 0L;
			}

			Map<Integer, Integer> stringMap = new HashMap<>();
			stringMap.put(4103, mConfig.getIsFreeData() ? 1 : 0);
			mMedia.requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, stringMap, newStreamId));

			mMedia.requestMethod(new YCMediaRequest.YCSwitchStream2(newStreamId, mStreamId, lineInfo, reBitRate * 1000, map,
					bAutoRate, streamType.getType(), reason, streamMessage, is_HDR));
			addBackupStreamId(newStreamId);
		}
		else {
			if (null != mMediaPlayer) {
				mDataSource = new HYMDataSource(mStreamId);
				mDataSource.setGroupId(HYMedia.getInstance().getAppId());
				mMediaPlayer.setDataSource(mDataSource);
				mMediaPlayer.start();
			}

			int m3u8 = 0;
			int isLllHls = 0;
			// HLS needs the "hls" format entry. Without it, the start is abandoned after the media
			// player has already been started.
			if (streamType == STREAM_MODE_TYPE.LIVE_HLS) {
				HyStreamFormatInfo hlsFormatInfo = streamMessage.formatInfos.get("hls");
				if (hlsFormatInfo == null) {
					YCLog.error(TAG, "startPlay2 fail! streamType is HLS but can't find HLS formatInfo streamId: " + mStreamId + ", lineId: " + lineInfo);
					return;
				}

				boolean isM3u8 = (hlsFormatInfo.formatPropertyFlag & kEHLSFormatProperty_ABR) != 0;
				m3u8 = isM3u8 ? 1 : 0;

				boolean isLowLatengHLS = (hlsFormatInfo.formatPropertyFlag & kEHLSFormatProperty_LowLatency) != 0;
				isLllHls = isLowLatengHLS ? 1 : 0;
			}
			Vector<Integer> hlsRateList = new Vector<>();

			// The real bitrate comes first, followed by every bitrate listed in the line's
			// message.
			hlsRateList.add(reBitRate);

			for (HyStreamBitRateMessage bitRate : streamMessage.bitRateMessages) {
				hlsRateList.add(bitRate.bitRate);
			}

			mMedia.requestMethod(new YCMediaRequest.YCStartStream2(streamType.getType(), lineInfo, reBitRate * 1000, mStreamId,
					bAutoRate, mConfig.getGameId(), m3u8, isLllHls, reason, hlsRateList, streamMessage, map, is_HDR));
			updatePlayFlag(true);
		}
	}

	/** used for substream **/
	public int startPlay(String ip, int[] port) {
		// Returns -1 for an empty ip or no ports, -4 when the engine yields stream id 0, and 0
		// after the start request is sent. It relies on mConfig being set and does not check
		// whether the player is already started.
		if(ip.isEmpty() || port.length <= 0) {
			return -1;
		}
		YCLog.info(TAG, "startPlay ip: " + ip + " port.length: " + port.length  +  " Description:" + mDescription);
		// For ip "host" and ports {5000, 5001} the name becomes "host:5000:5001", and the stream
		// id and mStreamName come from it.
		String streamName = ip;
		for(int i = 0; i < port.length; i++) {
			streamName += ":" + port[i];
		}

		mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
		if (0 == mStreamId) {
			return -4;
		}

		// Set logined model
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(0, mConfig.getLoginModel());
		configs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
		configs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
		configs.put(1501, mConfig.isForceIpv6() ? 1 : 0);
		configs.put(128, mInitParam.enableVRMode ? 1 : 0);
		configs.put(130, mInitParam.externalSurface != null ? 1 : 0);
		configs.put(340, mConfig.isEnablePullMode() ? 1 : 0);
		if(mInitParam.enableVRMode && null != mInitParam.vrStyle) {
			configs.put(129, mInitParam.vrStyle.getValue());
		}
		configs.put(1211, mConfig.isVideoDecodedCallback() ? 1 : 0);
		configs.put(1212, mConfig.isAudioDecodedCallback() ? 1 : 0);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));

		startMediaPlayer();
		mStreamType = STREAM_MODE_TYPE.HY_PRIVATE;
		mStreamName = streamName;

		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartLocalHuyaStream(ip, port, mStreamName, mStreamId));
		updatePlayFlag(true);
		return 0;
	}

	/**
	 * Gives the media player a new data source for the current mStreamId, with the app id as
	 * group, and starts it. Without a media player nothing happens.
	 */
	public void startMediaPlayer() {
		if (null != mMediaPlayer) {
			mDataSource = new HYMDataSource(mStreamId);
			mDataSource.setGroupId(HYMedia.getInstance().getAppId());
			mMediaPlayer.setDataSource(mDataSource);
			mMediaPlayer.start();
		}
	}

	/**
	 * Aligns the recording to the currently rendered frame. It does nothing when the render PTS is
	 * 0, which includes having no stream id.
	 */
	public void startRecord(long alignVideoPts, long end, String url) {
		long pts = getVideoRenderPts();
		YCLog.info(TAG, "startRecord StreamId: " + mStreamId + " videoRenderPts: " + pts +  mDescription);
		if(pts == 0)
			return;
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRecord((int)pts, (int)alignVideoPts, (int)end, url, mStreamId));
	}

	public long getRecordCatchDuration() {
		YCMediaRequest.YCGetRecordParams params = new YCMediaRequest.YCGetRecordParams(mStreamId,
				YCMediaRequest.YCGetRecordParams.ParamsType.E_VOD_GET_CATCH_DURATION);
		HYMedia.getInstance().requestMethod(params);
		// The duration is read from the request object after requestMethod returns.
		return params.getParam();
	}

	/**
	 * The stream id is derived from the name, and the first config map is sent before the started
	 * check, so a started player still gets both. The rest is refused when already started.
	 */
	public void startPlayLinkMic(String streamName, LINK_MIC_TYPE type, String appSysName) {
		mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
		Map<Integer, Integer> map = new HashMap<>();
		map.put(0, mConfig.getLoginModel());
		map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
		map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
		map.put(1501, mConfig.isForceIpv6() ? 1 : 0);
		map.put(128, mInitParam.enableVRMode ? 1 : 0);
		map.put(130, mInitParam.enableExternalSurface ? 1 : 0);
		map.put(340, mConfig.isEnablePullMode() ? 1 : 0);
		if (mInitParam.enableVRMode && null != mInitParam.vrStyle) {
			map.put(129, mInitParam.vrStyle.getValue());
		}
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, map, mStreamId));
		YCLog.info(TAG, "startPlayLinkMic streamName: " + streamName + " LINK_MIC_TYPE: " + type +
				" streamId:" + mStreamId + " Description:" + mDescription);
		if(mIsStart.get()) {
			YCLog.info(TAG, "startPlayLinkMic already start streamId:" + mStreamId + " Description:" + mDescription);
			return;
		}
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(0, mConfig.getLoginModel());
		configs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
		configs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
		configs.put(1211, mConfig.isVideoDecodedCallback() ? 1 : 0);
		configs.put(1212, mConfig.isAudioDecodedCallback() ? 1 : 0);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));

		startMediaPlayer();
		mStreamType = STREAM_MODE_TYPE.HY_PRIVATE;
		mStreamName = streamName;
		mType = type;
		// The engine is given a single-entry map from stream name to stream id.
		Map<String, Long> keyMap = new HashMap<>();
		keyMap.put(streamName, mStreamId);

		mAppSysName = appSysName;
		// A null system name is sent as an empty string.
		if(null == mAppSysName) {
			mAppSysName = "";
		}
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(mSid, keyMap, mType.getValue(),
				mConfig.getCoderate() * 1000, mConfig.getClientType(), mAppSysName, mConfig.getCodecType(), mConfig.getGameId(), mConfig.getAnchorUid()));
		updatePlayFlag(true);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(mStreamId, 1, mConfig.toString()));
	}

	public String tran2Xp2pUrl(String origin_url, int iCodeRate) {
		YCLog.info(TAG, "origin url= " + origin_url);
		if(!mMedia.getXp2pInit()) {
			YCLog.info(TAG, "XNet maybe not init");
			return "";
		}
		String ZNet_url = XNet.h("live.p2p.com");
		if(ZNet_url.isEmpty()) {
			YCLog.info(TAG, "XNet maybe not OK!!");
			return "";
		}
		Uri uri = Uri.parse(origin_url);
		if (uri.getPathSegments().isEmpty()) {
			YCLog.info(TAG, "tran2Xp2pUrl url has no path");
			return "";
		}
		String path = uri.getLastPathSegment();
		// The first path segment becomes part of the resource id. A URL with no path segments
		// returns "" above.
		String firstPath = uri.getPathSegments().get(0);
		String ratio = uri.getQueryParameter("ratio");
		String fileName = path.split(".flv")[0];
		String streamId = fileName;
		if (!TextUtils.isEmpty(firstPath)) {
			fileName += "_" + firstPath;
		}
		if (!TextUtils.isEmpty(ratio)) {
			fileName += "_" + ratio;
		}

		String codec = uri.getQueryParameter("codec");
		if (!TextUtils.isEmpty(codec)) {
			fileName += "_" + codec;
		} else {
			// Without a codec query parameter, the resource id gets the H264 suffix "264".
			fileName += "_264";
		}
		Set<String> params = uri.getQueryParameterNames();
		String param;

		// The resource id is appended with "?" when the URL has no query, otherwise with "&".
		if (params.isEmpty()) {
			param = "?xresid=";
		} else {
			param = "&xresid=";
		}
		param = param + fileName;
		YCLog.info(TAG, "test param= " + param + " source=" + firstPath + " ratio=" + ratio + " streamId=" + streamId);
		mXp2pStreamIdMap.put(iCodeRate,fileName);
		YCLog.info(TAG, "tran2Xp2pUrl int codeRate= "+iCodeRate+" xResID=" + fileName);
		String url = origin_url.replace((uri.getScheme() + "://"),ZNet_url) + param;
		// 默认附加xhost参数
		String hostStr = "&xhost=" + "xp2p.live.example";
		url += hostStr;
		YCLog.info(TAG, "tran2Xp2pUrl=" + url);

		return url;
	}

	/**
	 * Asks the XNet stat endpoint about one resource id. A successful response's "flow" object
	 * fills mXp2pCdnByte and mXp2pP2pBytes and triggers a report to the engine. Failures, bad
	 * status codes and JSON errors are only logged.
	 */
	private void getStats(String xp2pStreamId) {
		if(xp2pStreamId == null) {
			YCLog.info(TAG, "getStats xp2pStreamId = null");
			return;
		}
		String ZNet_url = XNet.h("live.p2p.com");
		if(ZNet_url.isEmpty()) {
			YCLog.info(TAG, "XNet maybe not OK!!");
			return;
		}

		String api = ZNet_url + "stat?xresid=" + xp2pStreamId;
		YCLog.info(TAG, "getStats api = " + api);
		Request request;
		try {
			HttpUrl.Builder urlBuilder = HttpUrl.parse(api).newBuilder();
			Request.Builder builder = new Request.Builder();
			builder.url(urlBuilder.build().toString());
			request = builder.build();
		} catch (Exception e) {
			YCLog.info(TAG, "xp2pSwitch creat urlBuilder err");
			return;
		}
		// OkHttp runs these callbacks on its own dispatcher thread, not on the handler thread.
		mClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				YCLog.info(TAG, "getStats onFailure " + e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(!response.isSuccessful()) {
					YCLog.info(TAG, "getStats not success!");
					response.close();
					return;
				} else {
					String jsonData = response.body().string();
					YCLog.info(TAG, "getStats Got stat data:" + jsonData);

					try{
						JSONObject jObject = new JSONObject(jsonData).getJSONObject("flow");
						mXp2pCdnByte = jObject.getString("cdnBytes");
						mXp2pP2pBytes = jObject.getString("p2pBytes");
						updateXp2pStatistics();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Replaces any running poll. The first request goes out 2000 ms later, and each run re-posts
	 * itself every 2000 ms. mXp2pStreamId is read at each run, so a new id takes effect at the
	 * next tick.
	 */
	public void startXp2pGetStatusTimer() {
		if(mXp2pStatisticsHandler != null) {
			stopXp2pGetStatusTimer();
		}
		YCLog.info(TAG, "startXp2pGetStatusTimer");
		mXp2pStatisticsHandler = new Handler(mHandleThread.getLooper());
		mXp2pRunnable = new Runnable() {
			@Override
			public void run() {
				getStats(mXp2pStreamId);
				mXp2pStatisticsHandler.postDelayed(this, 2000);
			}
		};
		mXp2pStatisticsHandler.postDelayed(mXp2pRunnable, 2000);
	}

	/**
	 * Cancels the pending poll and drops both references, so a later start builds a fresh handler
	 * and runnable.
	 */
	public void stopXp2pGetStatusTimer() {
		if(mXp2pStatisticsHandler != null) {
			YCLog.info(TAG, "stopXp2pGetStatusTimer");
			if(mXp2pRunnable != null) {
				YCLog.info(TAG, "stopXp2pGetStatusTimer delete mXp2pRunnable");
				mXp2pStatisticsHandler.removeCallbacks(mXp2pRunnable);
				mXp2pRunnable = null;
			}
			mXp2pStatisticsHandler = null;
		}
	}

	/**
	 * Reports only while started in XP2P mode. A value that fails to parse is sent as 0. For
	 * example "12345" and "x" send 12345 and 0.
	 */
	public void updateXp2pStatistics() {
		if(!mIsStart.get()) {
			return;
		}
		if(!mStreamType.equals(STREAM_MODE_TYPE.TX_XP2P_STREAM)) {
			return;
		}
		YCLog.info(TAG, " mStreamId:" + mStreamId  +
				" mXp2pStreamId:" + mXp2pStreamId +
				" mXp2pCdnByte:" + mXp2pCdnByte +
				" mXp2pP2pBytes:" + mXp2pP2pBytes);
		long cdnByte = 0;
		long p2pByte = 0;
		try{
			cdnByte = Long.parseLong(mXp2pCdnByte);
			p2pByte = Long.parseLong(mXp2pP2pBytes);
		} catch (Exception e) {
			YCLog.info(TAG, "updateXp2pStatistics Long.parseLong error");
		}
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateXp2pStatistics(mStreamId, cdnByte, p2pByte));
	}

	/**
	 * Converts every XP2P entry's URL in place, then sends the whole map. Any failure returns
	 * without sending, but entries already converted keep their new URLs.
	 */
	public void updateAllStreamParamsInAutoBitrate(Map<Integer, HyAutoBitrateStreamParam> streams) {
		if(0 == mStreamId || null == streams) {
			YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate failed by mStreamId is zero");
			return;
		}
		for(Map.Entry<Integer, HyAutoBitrateStreamParam> entry : streams.entrySet()) {
			HyAutoBitrateStreamParam param = entry.getValue();
			YCLog.info(TAG, "Streams Key = " + entry.getKey() + " streamType = " + param.streamType.toString());
			if(param.streamType == STREAM_MODE_TYPE.TX_XP2P_STREAM) {
				if(!mMedia.getXp2pInit()) {
					YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate XNet not init");
					return;
				}
				param.playUrl = tran2Xp2pUrl(param.playUrl, param.codeRate);
				if(param.playUrl.isEmpty()) {
					YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate xp2p error  streamType:" + mConfig.getStreamType()
							+ " streamId:" + mStreamId + "streams size=", streams.size());
					return;
				}
			}
		}
		mMedia.requestMethod(new YCMediaRequest.YCUpdateAutoBitrateStreams(mStreamId, streams));
	}

	public void subscribeStream(boolean subscribe, boolean isVideo) {
		YCLog.info(TAG, "subscribeStream streamId: " + mStreamId + " subscribe: " + subscribe + " isVideo: " + isVideo);
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSubscribeStream(mStreamId, subscribe, isVideo));
	}

	public void transformOBPlayer(float x, float y, float scale) {
		YCLog.info(TAG, "transformPlayer,  x: " + x + " y: " + y + " scale: " + scale);
	}

	public void updatePlayFlag(boolean isStart) {
		mIsStart.set(isStart);
	}

	/**
	 * Sent only when there is a stream id and a non-null dimension map; otherwise an error is
	 * logged.
	 */
	public void setSdkHeartbeatReport(Map<String, String> dimension) {
		if(0 != mStreamId && null != dimension) {
			YCMediaRequest.YCSetSdkHeartBeatReport report = new YCMediaRequest.YCSetSdkHeartBeatReport(mStreamId, dimension);
			HYMedia.getInstance().requestMethod(report);
			return;
		}
		YCLog.error(TAG, "setSdkHeartbeatReport with invalid streamId, " + mDescription + ", dimension:" + dimension);
	}

	public void setStreamId(long streamId) {
		mStreamId = streamId;
	}

	public long getStreamId() {
		return mStreamId;
	}

	public HYConstant.HyDtsInfo getVideoDtsInfo() {
		return mMedia.getVideoDtsInfo(mStreamId);
	}

	public int[] getVideoPosition() {
		if (null != mMediaPlayer) {
			return mMediaPlayer.getVideoPosition();
		}
		YCLog.info(TAG, "getVideoPosition failed, mMediaPlayer is null");
		return null;
	}

	/**
	 * With hardware decoding the PTS comes from the media player, otherwise from the engine. A
	 * stream id of 0 returns 0.
	 */
	public long getVideoRenderOriginPts() {
		if (0 == mStreamId) {
			YCLog.error(TAG, "getVideoRenderOriginPts with invalid streamId, " + mDescription);
			return 0;
		}
		if (mInitParam.enableHardwareDecoder) {
			return mMediaPlayer.getRenderOriginPTS();
		}
		return mMedia.getVideoRenderOriginPts(mStreamId);
	}

	/**
	 * Same source choice as getVideoRenderOriginPts, but for the render PTS.
	 */
	public long getVideoRenderPts() {
		if (0 == mStreamId) {
			YCLog.error(TAG, "getVideoRenderPts with invalid streamId, " + mDescription);
			return 0;
		}
		if (mInitParam.enableHardwareDecoder) {
			return mMediaPlayer.getRendrPTS();
		}
		return mMedia.getVideoRenderPts(mStreamId);
	}

	/**
	 * Ties this video stream to the other player's stream id, but only while this player is
	 * started.
	 */
	public void bindAudioStream(HYLivePlayer dualPlayer) {
		YCLog.info(TAG, "bindAudioStream isStart:" + mIsStart.get() + " streamId:" + mStreamId + " livePlayer:" + dualPlayer + " audioStreamId:"+ dualPlayer.getStreamId() + mDescription);
		if(mIsStart.get()) {
			HYMedia.getInstance().requestMethod(new YCMediaRequest.YCTieAVStream(mStreamId, dualPlayer.getStreamId()));
		}
	}

	/**
	 * The resolution entry packs the width in the high 16 bits and the height in the low 16. For
	 * example 1920x1080 is stored as 125830200, giving width 1920 here and height 1080 in
	 * getVideoHeight. Both return 0 when there is no metadata.
	 */
	public int getVideoWidth() {
		if(null != mMetaDatas && null != mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION)) {
			return (mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) >> 16) & 0xffff;
		}
		return 0;
	}

	public int getVideoHeight() {
		if(null != mMetaDatas && null != mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION)) {
			return mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) & 0xffff;
		}
		return 0;
	}

	public int muteAudioFrames(long startts, long endts, HYMedia.MuteDtsType type, HashMap<String, String> map){
		return mMedia.muteAudioFrames(mStreamId, startts, endts, type, map);
	}

	/**
	 * The engine returns an offset that shifts the render mosaic window. For DTS-based ranges the
	 * offset is ignored and the window is used as given. The return value is always 0.
	 */
	public int mosaicVideoFrames(HYConstant.DtsType dtstype, long startPts, long endPts, long alphaMaxValue, HYConstant.HySafeRoiMaskProto proto , HashMap<String, String> map) {
		long delta = mMedia.mosaicVideoFrames(mStreamId, dtstype, startPts, endPts, alphaMaxValue, proto, map);
		if(null != mMediaPlayer) {
			if(dtstype == HYConstant.DtsType.Dts) {
				delta = 0;
			}
			mMediaPlayer.setRenderMosaic(startPts + delta, endPts+ delta, proto);
		}
		return 0;
	}

	/**
	 * Ignored without a media player or after release.
	 */
	public void setVideoScaleMode(HYMVideoLayout view, HYConstant.ScaleMode scaleMode) {
		YCLog.info(TAG, "setVideoScaleMode layout:" + view + " mode:" + scaleMode + " streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
		if (mMediaPlayer != null && !mIsRelease.get()) {
			mMediaPlayer.setVideoScaleMode(view, scaleMode);
		}
	}

	public void pause() {
		YCLog.info(TAG, "pause url:" + mPlayUrl + " state:" + mIsStart + " streamId:" + mStreamId + mDescription);

	}

	public void resume() {
		YCLog.info(TAG, "resume url:" + mPlayUrl + " state:" + mIsStart + " streamId:" + mStreamId + mDescription);
	}

	/**
	 * Needs a stream id. Each message is cloned so the caller's map is untouched, and the clone's
	 * bitrate list is filtered and rewritten. For a stopped player the mode and stream id are then
	 * regenerated and init(false) sends configs before the messages go to the engine.
	 */
	public void setStreamMessages(Map<Integer, HyStreamMessage> streamMsgs) {
		if(0 == mStreamId) {
			YCLog.info(TAG, "setStreamMessages failed! streamId is 0!!");
			return;
		}
		YCLog.info(TAG, "setStreamMessages! streamId:" + mStreamId + ", streamMsgs:" + (null == streamMsgs ? "is null" : ("size=" + streamMsgs.size())));

		Map<Integer, HyStreamMessage> map = new HashMap<>();
		if(null != streamMsgs) {
			StringBuilder builder = new StringBuilder();
			for (Map.Entry<Integer, HyStreamMessage> entry : streamMsgs.entrySet()) {
				if (null != entry.getValue()) {
					HyStreamMessage msg = (HyStreamMessage) entry.getValue().clone();
					// Order matters: auto entries are removed first, then the H265 choice sets
					// realBitRate, the trick check may remap it, and the HDR check may replace or
					// drop entries based on the result.
					msg.bitRateMessages = checkAutoBitrate(msg.bitRateMessages); // 检测自动码率
					for(HyStreamBitRateMessage rateMessage : msg.bitRateMessages) {
						boolean bH265 = msg.isHEVCSupport == 0 ? false : true;
						checkH265Support(rateMessage, bH265);
						rateMessage.realBitRate = checkTrickBitRate(msg.presenterUid, msg.lineIndex, rateMessage.realBitRate); // 检测码率是否需要变换
					}
					msg.streamName = checkTrickStreamName(msg.presenterUid, msg.streamName); //检测流名是否需要变换
					msg.bitRateMessages = checkHdrSupport(msg.bitRateMessages, msg.presenterUid, mConfig.isForceFakeHdr());

					// Each URL that is present becomes a format entry. The p2p entry also requires
					// isP2pSupport, and checkFormatAvailable later needs a suffix as well.
					if(null != msg.flvUrl && msg.flvUrl.length() > 0) {
						HyStreamFormatInfo formatInfo = new HyStreamFormatInfo();
						formatInfo.formatName = "flv";
						formatInfo.url = msg.flvUrl;
						formatInfo.suffix = msg.flvUrlSuffix;
						formatInfo.ipList = msg.flvIpList;
						formatInfo.additionalParam = msg.additionalParam;
						formatInfo.isSupport = 1;
						msg.formatInfos.put(formatInfo.formatName, formatInfo);
					}
					if(null != msg.p2pUrl && msg.p2pUrl.length() > 0 && 0 != msg.isP2pSupport) {
						HyStreamFormatInfo formatInfo = new HyStreamFormatInfo();
						formatInfo.formatName = "p2p";
						formatInfo.url = msg.p2pUrl;
						formatInfo.suffix = msg.p2pUrlSuffix;
						formatInfo.ipList = msg.p2pIpList;
						formatInfo.additionalParam = msg.additionalParam;
						formatInfo.isSupport = 1;
						msg.formatInfos.put(formatInfo.formatName, formatInfo);
					}
					if(null != msg.hlsUrl && msg.hlsUrl.length() > 0) {
						HyStreamFormatInfo formatInfo = new HyStreamFormatInfo();
						formatInfo.formatName = "hls";
						formatInfo.url = msg.hlsUrl;
						formatInfo.suffix = msg.hlsUrlSuffix;
						formatInfo.additionalParam = msg.additionalParam;
						formatInfo.isSupport = 1;
						msg.formatInfos.put(formatInfo.formatName, formatInfo);
					}

					int i = 0;
					for(; i < msg.bitRateMessages.size(); i++) {
						HyStreamBitRateMessage rateMessage = msg.bitRateMessages.get(i);
						if(rateMessage.bitRate == 1) {					// 移除框架的自动码率
							break;
						}
					}
					if(i < msg.bitRateMessages.size()) {
						msg.bitRateMessages.remove(i);
					}
					map.put(entry.getKey(), msg);

					builder.setLength(0);
					builder.append("show streamMessage lineId:" + entry.getKey() + " ");
					builder.append(msg.toString());
					YCLog.info(TAG, builder.toString());
				}
			}
		}
		// The new map replaces the old one before the regeneration below, because
		// generateStreamType and generateStreamId read it.
		mStreamMsgsMap = map;
		if(!mIsStart.get()) {
			// Configs kept under the old id are cleared first, because generateStreamId may give
			// the stream a new id.
			mMedia.requestMethod(new YCMediaRequest.YCRemoveStreamConfigs(mStreamId));
			generateStreamType();
			generateStreamId();
			init(false);
		}
		// Sent for started players too, with whatever id and mode are current.
		mMedia.requestMethod(new YCMediaRequest.YCSetStreamMessages(mStreamId, mStreamType.getType(), map));
	}

	private void generateStreamType() {
		if(null == mStreamMsgsMap) {
			YCLog.error(TAG, "generateStreamType fail! mStreamMsgsMap is null" + mDescription);
			return;
		}

		int lineInfo = mConfig.getLineId();
		HyStreamMessage streamMessage = mStreamMsgsMap.get(lineInfo);
		if(null == streamMessage) {
			YCLog.error(TAG, "generateStreamType fail! can't find StreamMessage lineId: " + lineInfo + mDescription);
			return;
		}

		boolean isH265 = mConfig.getCodecType() == CODEC_MIME_TYPE.CODEC_MIME_H265;
		boolean isFreeData = mConfig.getIsFreeData();
		boolean isFLac = mConfig.isFlac();
		long presenterUid = streamMessage.presenterUid;
		String streamName = streamMessage.streamName;
		if(null != streamName && streamName.length() != 0) {
			// Config values past the enum fall back to NOT_SUPPORT_P2P.
			int value = (int) mMedia.getConfigP2pSupportType(isFLac, isFreeData, isH265, presenterUid);
			CONFIG_P2P_SUPPORT_TYPE p2pSupportType = CONFIG_P2P_SUPPORT_TYPE.NOT_SUPPORT_P2P;
			if(value < CONFIG_P2P_SUPPORT_TYPE.values().length) {
				p2pSupportType = CONFIG_P2P_SUPPORT_TYPE.values()[value];
			}
			// The mode is reset to UNKNOWN first, so a line with no usable format leaves
			// UNKNOWN_STREAM in mStreamType while mConfig keeps its old mode.
			mStreamType = STREAM_MODE_TYPE.UNKNOWN_STREAM;

			HyStreamFormatInfo p2pFormat = streamMessage.formatInfos.get("p2p");
			HyStreamFormatInfo flvFormat = streamMessage.formatInfos.get("flv");
			HyStreamFormatInfo hlsFormat = streamMessage.formatInfos.get("hls");
			boolean bUseLiveHls = parseBoolConfig("checkUseLiveHls");
			if(mConfig.isForceFlv()) {
				mStreamType = isFLac ? STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM : STREAM_MODE_TYPE.FLV_STREAM;
			}
			else if(p2pSupportType == CONFIG_P2P_SUPPORT_TYPE.SUPPORT_XP2P && lineInfo == 5) {
				mStreamType = isFLac ? STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM : STREAM_MODE_TYPE.TX_XP2P_STREAM;
			}
			else if(checkFormatAvailable(p2pFormat) && (p2pSupportType != CONFIG_P2P_SUPPORT_TYPE.NOT_SUPPORT_P2P)) {
				mStreamType = isFLac ? STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM : STREAM_MODE_TYPE.P2P_STREAM;
			}
			else if(checkFormatAvailable(flvFormat)) {
				mStreamType = isFLac ? STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM : STREAM_MODE_TYPE.FLV_STREAM;
			}
			else if(checkFormatAvailable(hlsFormat) && bUseLiveHls) {
				mStreamType = STREAM_MODE_TYPE.LIVE_HLS;
			}

			if(mStreamType == STREAM_MODE_TYPE.UNKNOWN_STREAM) {
				YCLog.error(TAG, "generateStreamType fail! can't find available format" + mDescription);
				return;
			}
			YCLog.info(TAG, " generateStreamType streamType:" + mStreamType + " forceFlv:" + mConfig.isForceFlv()
					+ " configP2pSupportType:" + p2pSupportType + " p2p Available:" + checkFormatAvailable(p2pFormat) + mDescription);
			mConfig.setStreamType(mStreamType);
		}
		else {
			YCLog.error(TAG, "generateStreamType fail! streamName error!" + mDescription);
		}
	}

	/**
	 * Derives the id from the mode just chosen and the line's presenter uid, with the rate in bps
	 * and the H265 flag. It must run after generateStreamType.
	 */
	private void generateStreamId() {
		if(null == mStreamMsgsMap) {
			YCLog.error(TAG, "generateStreamId fail! mStreamMsgsMap is null" + mDescription);
			return;
		}

		int lineInfo = mConfig.getLineId();
		HyStreamMessage streamMessage = mStreamMsgsMap.get(lineInfo);
		if(null == streamMessage) {
			YCLog.error(TAG, "generateStreamId fail! can't find StreamMessage lineId:" + lineInfo + mDescription);
			return;
		}

		int reBitRate = mConfig.getCoderate();
		reBitRate = reBitRate * 1000;
		Map<String, String> map = new HashMap<>();
		map.put(tagH265, mConfig.getCodecType() == CODEC_MIME_TYPE.CODEC_MIME_H265 ? "1" : "0");
		mStreamId = mMedia.getStreamID(mStreamType.getType(), streamMessage.presenterUid, reBitRate, map);
	}

	/**
	 * 播放处理
	 */
	private void init(boolean isInit) {
		// Private streams skip this block. Otherwise a stream id is allocated when isInit is true,
		// and the per-stream configs, JSON config, UI stamp and recorder settings are sent. The
		// app-wide configs below are sent for every mode.
		if(mConfig.getStreamType() != STREAM_MODE_TYPE.HY_PRIVATE) {
			if(isInit) {
				mStreamId = mMedia.getStreamID(mConfig.getStreamType().getType(), mConfig.getAnchorUid(), mConfig.getCoderate() * 1000, mConfig.getMap());
			}
			Map<Integer, Integer> configs = new HashMap<>();
			configs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
			configs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
			configs.put(1600, mConfig.isUseNewStreamManagement() ? 1 : 0);
			configs.put(1601, mConfig.isCarryNewwStreamPackage() ? 1 : 0);
			configs.put(1680, mConfig.getGameId());
			configs.put(1611, mConfig.IsUsingReUrl() ? 1 : 0);
			configs.put(1681, mConfig.resolutionSwitched() ? 1 : 0);
			configs.put(1682, mConfig.firstJoin() ? 1 : 0);
			// 64-bit times are sent as high and low 32-bit halves. For example 0x0000000100000002
			// becomes 1 for the high half and 2 for the low half.
			configs.put(1602, (int) ((mConfig.getStreamPackageStartTime() >> 32) & 0xFFFFFFFF));
			configs.put(1603, (int) (mConfig.getStreamPackageStartTime() & 0xFFFFFFFF));
			configs.put(1604, (int) ((mConfig.getStreamPackageEndTime() >> 32) & 0xFFFFFFFF));
			configs.put(1605, (int) (mConfig.getStreamPackageEndTime() & 0xFFFFFFFF));
			configs.put(1606, (int) ((mConfig.getStartPlayTime() >> 32) & 0xFFFFFFFF));
			configs.put(1607, (int) (mConfig.getStartPlayTime() & 0xFFFFFFFF));
			configs.put(1608, (int) ((mConfig.getWrapperStartPlayTime() >> 32) & 0xFFFFFFFF));
			configs.put(1609, (int) (mConfig.getWrapperStartPlayTime() & 0xFFFFFFFF));
			configs.put(1501, mConfig.isForceIpv6() ? 1 : 0);
			configs.put(128, mInitParam.enableVRMode ? 1 : 0);
			configs.put(130, mConfig.isExternalSurface ? 1 : 0);
			configs.put(4103, mConfig.getIsFreeData() ? 1 : 0);
			configs.put(4301, mConfig.isForceFlv() ? 1 : 0);
			configs.put(340, mConfig.isEnablePullMode() ? 1 : 0);
			configs.put(4302, mConfig.isOpenHDR() ? 1 : 0);
			if(mInitParam.enableVRMode && null != mInitParam.vrStyle) {
				configs.put(129, mInitParam.vrStyle.getValue());
			}
			HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));

			// The JSON config is sent only when it is not the empty string.
			if(!"".equals(mConfig.getJsonConfig())) {
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetJsonConfigs(mAppId, mConfig.getJsonConfig(), mStreamId));
			}
			// 直播房间点播性能逻辑
			if (0 != mUIBeginTime) {
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, mStreamId));
				mUIBeginTime = 0L;
			}

			// set recorder config
			if (!TextUtils.isEmpty(mConfig.getRecorderCacheDir())) {
				HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRecorderConfigs(mConfig.getRecorderCacheDir(), mConfig.getMaxRecordSeconds(), mStreamId));
			}
		}
		mStreamType = mConfig.getStreamType();
		// Runs after mStreamType is set and before the buffer and login values are read below, so
		// a matching PlayModeUid entry overrides them.
		checkPlayModeByDymConifg();
		Map<Integer, Integer> configs = new HashMap<>();
		configs.put(1211, mConfig.isVideoDecodedCallback() ? 1 : 0);
		configs.put(1212, mConfig.isAudioDecodedCallback() ? 1 : 0);
		configs.put(106, mConfig.getVideoMinBuffer());
		configs.put(202, mConfig.getAudioMinBuffer());
		configs.put(0, mConfig.getLoginModel());
		configs.put(111, mConfig.isAutoSubscribe()? 1 : 0);
		// The decoder low-delay flag is sent only when the engine enables low-delay decoding.
		if(HYMedia.getInstance().getEnableDecodeLowDelay()) {
			configs.put(1500, mConfig.isEnableDecoderLowDelayMode() ? 1 : 0);
		}
		configs.put(130, mConfig.isExternalSurface ? 1 : 0);
		configs.put(4201, mConfig.getLineId());
		configs.put(16, mConfig.isFastHighPlay() ? 1 : 0);
		if(mConfig.isUseTieAudioStreamConfig()) {
			ChannelSession channelSession = mMedia.getChannelSession();
			if(channelSession != null) {
				configs.putAll(channelSession.GetTieStreamSpecialConfigMap(mConfig.getAnchorUid()));
			}
		}
		HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs));

		// Pushes the codec and decoder options into the media player and refreshes its stream info
		// with the new id.
		if(null != mMediaPlayer) {
			HYMediaConfig mediaConfig = new HYMediaConfig();
			mediaConfig.setString("mime", mConfig.getCodecType().getType());
			mediaConfig.setBoolean("resetHardDecoderIfSizeChanged", mConfig.isReSetDecoderIfSizeChanged());

			if(HYMedia.getInstance().getEnableDecodeLowDelay()) {
				mediaConfig.setBoolean("decode_lowdelay_mode", mConfig.isEnableDecoderLowDelayMode());
			}

			HYStreamInfo streamInfo = new HYStreamInfo(mConfig.getAnchorUid(), mStreamId, mConfig.getGameId(), mConfig.getCoderate());
			mMediaPlayer.updateStreamInfo(streamInfo);
			mMediaPlayer.updateMediaConfig(mediaConfig);
			mMediaPlayer.enableVideoRender(mConfig.isEnableVideoRender());
		}

		// 清理xp2p流id映射
		mXp2pStreamIdMap.clear();
	}

	private String listToString(List<String> list) {
		StringBuilder builder = new StringBuilder();
		for (String str : list)
			builder.append(str);
		return builder.toString();
	}

	/**
	 * Splits on commas. For example "a,b,c" gives [a, b, c] and an empty string gives an empty
	 * list.
	 */
	private List<String> stringToList(String str) {
		List<String> list = new ArrayList<>();
		while (str.length() > 0) {
			int index = str.indexOf(",");
			if (index <= 0) {
				list.add(str);
				break;
			}
			list.add(str.substring(0, index));
			str = str.substring(index + 1);
		}
		return list;
	}

	/**
	 * Returns a new list without bitRate 1 entries, the auto-bitrate marker. Entry order is kept
	 * and the input list is not changed.
	 */
	private List<HyStreamBitRateMessage> checkAutoBitrate(List<HyStreamBitRateMessage> bitRateMessages) {
		List<HyStreamBitRateMessage> bitRate = new ArrayList<>();
		for(HyStreamBitRateMessage rate : bitRateMessages) {
			if(rate.bitRate == 1) {
				YCLog.info(TAG, "checkAutoBitrate skip autoBitrate:" + rate.toString());
				continue;
			}
			bitRate.add(rate);
		}
		return bitRate;
	}

	// 检测格式是否可以使用
	private boolean checkFormatAvailable(HyStreamFormatInfo formatInfo) {
		// A format counts as usable only when isSupport is non-zero and both url and suffix are
		// non-empty.
		if(null == formatInfo)
			return false;
		do {
			if(0 == formatInfo.isSupport)
				break;
			if(null == formatInfo.url || formatInfo.url.length() == 0)
				break;
			if(null == formatInfo.suffix || formatInfo.suffix.length() == 0)
				break;
			return true;
		}
		while(false);
		return false;
	}

	// 检测码率是否支持h265, 如果不支持,则走264码率
	private void checkH265Support(HyStreamBitRateMessage rateMessage, boolean isH265Support) {
		// Starts from the H264 rate. A message that supports HEVC uses HEVCBitRate when it is at
		// least 0 and the device supports it. Otherwise codec types 1, 4 and 6 mark the plain
		// bitRate as H265 when supported. For example, bitRate 2000 and HEVCBitRate 1500 give
		// realBitRate 1500 with isH265 true.
		rateMessage.isH265 = false;
		rateMessage.realBitRate = rateMessage.bitRate;
		if (isH265Support && rateMessage.HEVCBitRate >= 0 && queryH265Support(rateMessage.HEVCBitRate)) {
			rateMessage.realBitRate = rateMessage.HEVCBitRate;
			rateMessage.isH265 = true;
			return;
		}
		if (rateMessage.codecType == 1 || rateMessage.codecType == 4 || rateMessage.codecType == 6) {
			if(queryH265Support(rateMessage.bitRate)) {
				rateMessage.realBitRate = rateMessage.bitRate;
				rateMessage.isH265 = true;
			}
		}
	}

	/**
	 * Combines the engine's HEVC answer for a bitrate with the decoder choice. 1 allows H265 only
	 * with the hardware HEVC decoder, 2 only without it, 3 always, and any other answer or no
	 * channel session gives false.
	 */
	private boolean queryH265Support(int bitRate) {
		ChannelSession channelSession = mMedia.getChannelSession();
		if (null == channelSession) {
			YCLog.error(TAG, "queryH265Support error, channel session is null. , state=" + mIsStart + mDescription);
			return false;
		}
		boolean enableHevcHardwareDecoder = mInitParam.enableHevcHardwareDecoder;
		switch (channelSession.queryHevcSupport(bitRate)) {
			case 1:
				return enableHevcHardwareDecoder;
			case 2:
				return !enableHevcHardwareDecoder;
			case 3:
				return true;
			default:
				return false;
		}
	}

	/**
	 * 检测是否支持HDR
	 * @param bitRate 码率列表
	 */
	private List<HyStreamBitRateMessage> checkHdrSupport(List<HyStreamBitRateMessage> bitRate, long uid, boolean isForceFakeHDR) {
		// Rates without real or fake HDR pass through with hdrFlag 0. The others get hdrFlag 1 and
		// keep their rate when real HDR applies. Otherwise they switch to the fake HDR rate, or
		// are dropped when fake HDR is not supported or the fake rate is -1.
		List<HyStreamBitRateMessage> newbitRate = new ArrayList<>();
		for(HyStreamBitRateMessage rate : bitRate) {
			boolean bRealHDR = HYMedia.getInstance().isSupportRealHdr(rate.compatibleFlag);
			boolean bFakeHDR = HYMedia.getInstance().isSupportFakeHdr(rate.compatibleFlag);
			if(!bRealHDR && !bFakeHDR) {
				// 不支持HDR,无需检查
				rate.hdrFlag = 0;
				newbitRate.add(rate);
				continue;
			}
			rate.hdrFlag = 1;
			int realHdrSupport = HYMedia.getInstance().queryRealHDRSupport(rate.realBitRate);
			YCLog.info(TAG, "checkHdrSupport realHdrSupport:" + realHdrSupport
					+ ", realHdr:" + bRealHDR
					+ ", fakeHdr:" + bFakeHDR
					+ " , hevcBitrate:" + rate.realBitRate + ", is265:" + rate.isH265);
			// 1.不能强制用假HDR,并且支持真HDR,并且设备支持HDR,并且当前码率支持265,则不强制用假HDR
			if((!isForceFakeHDR && bRealHDR && realHdrSupport > 0 && rate.isH265)) {
				// Real HDR is kept only when fake HDR is not forced, the device reports real HDR
				// support above 0 and the rate is H265.
				newbitRate.add(rate);
				continue;
			}
			// 2.否则尝试使用假HDR
			if(!bFakeHDR) {		// 不支持假HDR,跳过当前码率
				continue;
			}
			// 3.获取假HDR码率
			int fakeBitRate = HYMedia.getInstance().getFakeHdrBitrate(uid, rate.realBitRate);
			// A fake rate of -1 drops the entry from the list entirely.
			if(-1 == fakeBitRate) {
				YCLog.info(TAG, "checkHdrSupport ignore FakeHdrBitrate:" + rate.realBitRate + " -> " + fakeBitRate);
				continue;
			}
			YCLog.info(TAG, "checkHdrSupport replace FakeHdrBitrate:" + rate.realBitRate + " -> " + fakeBitRate);
			rate.realBitRate = fakeBitRate;
			newbitRate.add(rate);
		}
		return newbitRate;
	}

	// 校正某些码率不正确,伪码率转换
	private int checkTrickBitRate(long presenterUid, int lineIndex, int bitRate) {
		// Asks the engine for a replacement rate for this anchor and line. An unchanged rate is
		// returned as is, and a changed one is logged before being returned.
		int realBitRate = mMedia.getTrickBitRate(presenterUid, lineIndex, bitRate);
		if(realBitRate != bitRate) {
			YCLog.info(TAG, "checkTrickBitRate!! presenterUid:" + presenterUid + " lineIndex:" + lineIndex + " bitRate:" + bitRate + " kbps -> " + realBitRate + "kbps");
		}
		return realBitRate;
	}

	// 是否需要进行流名变换
	private String checkTrickStreamName(long presenterUid, String streamName) {
		// Same idea as checkTrickBitRate, applied to the stream name. streamName must be non-null.
		String trickName = mMedia.getTrickStreamName(presenterUid, streamName);
		if(!streamName.equals(trickName)) {
			YCLog.info(TAG, "checkTrickStreamName!! presenterUid:" + presenterUid + " streamName:" + streamName + " -> " + trickName);
		}
		return trickName;
	}

	// parse Trick config
	private boolean parseBoolConfig(String key) {
		// A missing key is false, the value "0" is false, and any other value is true.
		if(null == key)
			return false;
		String value = HYMedia.getInstance().getSdkConfig(key);
		return (null != value && !value.equals("0"));
	}

	// 拼接flv码率地址
	private String spliceFlvUrl(HyStreamMessage streamMessage, int reBitRate, boolean bH265, boolean is_HDR) {
		// Returns an empty string when flvUrl is empty. Otherwise it builds
		// "flvUrl/name.suffix?uid=U&uuid=U&anticode&codec=264" and appends "&ratio=R" for a
		// non-zero rate and "&isHdr=1" for HDR. U is the logged-in uid, or the anonymous uid when
		// that is 0.
		String playURL = new String();
		if(null != streamMessage && streamMessage.flvUrl.length() != 0) {
			String codec = new String();
			if(bH265) {
				codec = "&codec=265";
			}
			else {
				codec = "&codec=264";
			}
			String ratio = new String();
			String hdr = new String();
			if(is_HDR) {
				hdr = "&isHdr=1";
			}
			if(0 != reBitRate) {
				ratio = "&ratio=" + reBitRate;
			}
			long presenterUid = mMedia.getUserUid();
			if(0 == presenterUid) {
				presenterUid = mMedia.getLocalAnonymousUid();
			}
			String localUid = "" + presenterUid;
			playURL = streamMessage.flvUrl + "/" + streamMessage.streamName +"." + streamMessage.flvUrlSuffix + "?"
					+ "uid=" + localUid + "&uuid=" + localUid + "&" + streamMessage.flvAntiCode
					+ codec + ratio + hdr;
		}
		return playURL;
	}

	/** 针对播放的一些配置 **/
	private void addPlayConfig(Map<String, String> map, STREAM_MODE_TYPE streamType, HyStreamMessage streamMessage) {
		// Writes the mute flag, bitrate hints, stream name, pvAb keys, origin bitrate and H265
		// flag into the caller's map. P2P modes also get the P2P support value and optional
		// multi-CDN markers.
		String mute = "0";
		if(mMuteAudioStream)
			mute = "1";
		map.put(tagMute, mute);

		String memoryBitRate = String.valueOf(mConfig.getMemoryBitrate());
		String defaultBitRate = String.valueOf(mConfig.getDefaultBitrate());
		String recommandBitRate = String.valueOf(mConfig.getRecommendBitrate());
		map.put("memoryBitrate", memoryBitRate);
		map.put("defaultBitrate", defaultBitRate);
		map.put("recommendBitrate", recommandBitRate);
		map.put(tagStringName, streamMessage.streamName);
		map.put(tagPvAbOexp, mConfig.getPvAbOexp());
		map.put(tagPvAbLiveId, mConfig.getPvAbLiveId() + "");
		int originBitRate = streamMessage.originBitRate;
		if(0 != originBitRate) {
			// The origin bitrate is sent in bps and omitted when 0. For example 3000 becomes
			// "3000000".
			map.put(tagOriginBitRate, String.valueOf(originBitRate * 1000));
		}

		String h265 = mConfig.getCodecType() == CODEC_MIME_TYPE.CODEC_MIME_H265 ? "1" : "0";
		map.put(tagH265, h265);
		if(streamType == STREAM_MODE_TYPE.P2P_STREAM || streamType == STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM) {
			map.put(tagP2pSupport, String.valueOf(streamMessage.isP2pSupport));
			String p2pConfig = HYMedia.getInstance().getSdkConfig("configMapAddMultiCdn");
			boolean p2pEnabled = false;
			if(null != p2pConfig && p2pConfig.equals("1"))
				p2pEnabled = true;
			if(p2pEnabled) {
				Set<Integer> set = mStreamMsgsMap.keySet();
				for(Integer lineId : set) {
					if(lineId == mConfig.getLineId()) {
						continue;
					}
					switch (lineId) {
					case 1:
						map.put("multi_cdn_ws", "1");
						break;
					case 3:
						map.put("multi_cdn_al", "1");
						break;
					case 5:
						map.put("multi_cdn_tx", "1");
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 根据伪码率返回真实码率
	 * @param streamMessage 流消息
	 * @param fakeBitrate 伪码率
	 * @return 真实码率
	 */
	private int findRealBitrate(HyStreamMessage streamMessage, int fakeBitrate) {
		// Matches the requested rate against HEVCBitRate for H265 entries and bitRate for the
		// rest, and returns the first match's realBitRate. With no match, or a null message, the
		// input is returned unchanged.
		if (null == streamMessage) {
			return fakeBitrate;
		}
		for (HyStreamBitRateMessage rateType : streamMessage.bitRateMessages) {
			boolean bFind = false;
			if (rateType.isH265) {
				if (rateType.HEVCBitRate == fakeBitrate) {
					bFind = true;
				}
			}
			else if (rateType.bitRate == fakeBitrate) {
				bFind = true;
			}
			if (bFind) {
				return rateType.realBitRate;
			}
		}
		return fakeBitrate;
	}
}
