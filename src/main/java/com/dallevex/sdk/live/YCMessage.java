/*
 * Defines the payload classes for callback messages, the integer code tables that give meaning to
 * their int fields, and MsgType, a table of message identifiers. Most payloads keep what they are
 * given unchanged, either field by field or through a constructor that copies its arguments. A few
 * constructors convert input: an int flag becomes a boolean, an int becomes an enum constant, or a
 * semicolon- and comma-delimited string becomes a list or map, with zero or empty fallbacks. The
 * decoded audio and video payloads keep an index and a controller so that release() can pass the
 * index back through feedback.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 来自Native层的各种消息
 */
public class YCMessage {

    /**
     * Filled field by field, with no constructor, so each field starts at its initializer. Numbers
     * start at 0 and flags at false. The four strings start empty rather than null, so a reader
     * can call string methods on an unset path or url without a null check.
     */
    public static class onFileP2PReceiveStatus {
        public long streamId = 0;
        public int status = 0;
        public long totalSize = 0;
        public long downloadedSize = 0;
        public String path = "";
        public int httpCode = 0;
        public long contentLength = 0;
        public String url = "";
        public String pcdnUrl = "";
        public String realUrl = "";
        public int timeCost = 0;
        public boolean hitCache = false;
        public int retryCount = 0;
        public boolean pcdnFail = false;
    }

    public static class onNotifyVideoBlock {
        public long streamId = 0;
        public int reason = 0;

        /**
         * Two constructors let the holder be built in one call or created empty and filled later.
         * The empty form leaves streamId and reason at 0.
         */
        public onNotifyVideoBlock(long streamId, int reason) {
            this.streamId = streamId;
            this.reason = reason;
        }

        public onNotifyVideoBlock() {}
    }

	/***********************拉流回调************************/
	// 音频首帧到帧回调
	public static class OnAudioFirstRender {
		public long streamId;
		public int stamp; // 单位毫秒，到帧时间戳
		
		public OnAudioFirstRender(long streamId, int stamp) {
			this.streamId = streamId;
			this.stamp = stamp;
		}
	}
	
	/**
	 * 字幕内容
	 */
	public static class onVodSubtitleContent{
		public long streamId = 0;
		
		/**
		 * 用于选择字幕的索引
		 */
		public int index = 0;
		
		/**
		 * 字幕内容
		 */
		public String content = "";
		/**
		 * 字幕显示or隐藏
		 * True 显示
		 * False 隐藏
		 */
		public Boolean show = false;
	}
	
	/**
	 * 字幕状态
	 */
	public static class onVodSubtitleState{
		public long streamId = 0;
		public int state = 0;
		public int size = 0;
	}
	
	/**
     * 延迟信息
	 */
	public static class NotifyHYVDelaySeiDataInfo{
        public int frameDts = 0; // 延迟帧dts
        public int dtsGapSum = 0; // 累加的dts差
        public long streamId = 0;
        /**
         * Starts null rather than empty, so a reader must check for null before iterating. A list
         * assigned here is kept as the same object, not copied.
         */
        public List<HYConstant.HYVDelayNodeInfo> nodeDelayInfos = null;// 延迟节点信息
	}

    public static class OnTieStreamResult {
        public long streamId = 0;
        public int result = 0;
        public int reason = 0;

        /**
         * result and reason are kept as raw ints. Nothing in this class maps them to named codes,
         * and the no-argument constructor leaves all three fields at 0.
         */
        public OnTieStreamResult(long streamId, int result, int reason) {
            this.streamId = streamId;
            this.result = result;
            this.reason = reason;
        }

        public OnTieStreamResult() {}
    }

	// 开始自动切换码率回调
	public static class OnStartAutoBitrateSwitch {
		public long targetStreamId; // 目标流
		public long backupStreamId; // 备用流
		public int formerBitrate; // 原码率
		public int currentBitrate; // 新码率
		
		/**
		 * formerBitrate comes before currentBitrate here, the reverse of the SwitchStreamResult
		 * constructor. Both are int, so swapping them by position compiles without any warning.
		 */
		public OnStartAutoBitrateSwitch(long targetStreamId, long backupStreamId, int formerBitrate, int currentBitrate) {
			this.targetStreamId = targetStreamId;
			this.backupStreamId = backupStreamId;
			this.formerBitrate = formerBitrate;
			this.currentBitrate = currentBitrate;
		}
	}

	// 接受帧频率回调
	public static class RecvFrameStableInfo {
		public long streamId; //原始流ID
		public int duration; //时间间隔(秒)
		public int avgRecvFrame; //时间间隔内的平均帧率
		public int stable; //当前是否稳定, 0不稳定, 1稳定
		
		public RecvFrameStableInfo(long streamId, int duration, int avgRecvFrame, int stable) {
			this.streamId = streamId;
			this.duration = duration;
			this.avgRecvFrame = avgRecvFrame;
			this.stable = stable;
		}
	}

	public static class MixAudioVolume {
		public long streamId;
		/**
		 * Keys are Long, so a lookup must pass a long. get(5) boxes 5 to Integer, which never
		 * equals Long 5, and returns null, while get(5L) finds the entry. The constructor keeps
		 * the caller's map itself, so later changes to it show through here.
		 */
		public Map<Long, Integer> mpUidsVolume;

		public MixAudioVolume(long streamId, Map<Long, Integer> mpUidsVolume) {
			this.streamId = streamId;
			this.mpUidsVolume = mpUidsVolume;
		}
	}

    public static class HYStreamServerTimeSync {
        public long localTime; // 本地时间
        public long serverTime; // 服务器时间
        
        public HYStreamServerTimeSync(long localTime, long serverTime){
            this.localTime = localTime;
            this.serverTime = serverTime;
        }
    };

	/**
	 * The constructor sets only the seven switch fields. playUrl, streamType, codecType, lineId,
	 * flvIpList, p2pMap and pcdnSwitch stay at null, 0 or false until a caller assigns them after
	 * construction.
	 */
	public static class SwitchStreamResult {
		public long targetStreamId; // 目标流
		public long backupStreamId; // 备用流
		public boolean result; // 切换结果
		public int errCode;	//错误码，参见ErrorCode
		public int autoBitrate; // 自动码率
		public int currentBitrate; // 新码率
        public int formerBitrate; // 原码率

        public String playUrl;//播放URL
        public int streamType;//流类型
        public int codecType;//编解码类型
        public int lineId;//线路编号
        public String flvIpList;//流服务器ip协议串
        public Map<String,String> p2pMap;//p2p特殊参数
        public boolean pcdnSwitch;

		/**
		 * Each constant carries its int value in mVal, and valueOf(int) maps back.
		 * valueOf(c.toInt()) returns c for every constant: 0 falls to the default branch, which
		 * also yields kUnknownError. Any value outside 1 to 8, such as -1 or 9, becomes
		 * kUnknownError rather than null or an exception.
		 */
		public static enum ErrorCode {
			kUnknownError(0),
			kkTargetStreamNotExist(1),
			kStreamTypeNotMatch(2),//流类型不匹配
			kFormerSwitchNotComplete(3),//上次切换尚未完成
			kOpenNewStreamFailed(4), //打开新码率流失败
            kCanceled(5),//用户取消
            kSameCodeRate(6),//当前码率与目标码率相等
            kTimeout(7), //切换超时
            kXp2pNotInit(8),//没有初始化xp2p
            ;
			
			private ErrorCode(int v) {
				mVal = v;
			}

			public int mVal;

			public int toInt() {
				return mVal;
			}

			/**
			 * This int overload sits beside the valueOf(String) that every enum gets. A String
			 * argument still resolves by constant name and throws for an unknown name, while this
			 * int form never throws.
			 */
			public static ErrorCode valueOf(int v) {
				switch (v) {
				case 1:
					return kkTargetStreamNotExist;
				case 2:
					return kStreamTypeNotMatch;
				case 3:
					return kFormerSwitchNotComplete;
				case 4:
					return kOpenNewStreamFailed;
                case 5:
                    return kCanceled;
                case 6:
                    return kSameCodeRate;
                case 7:
                    return kTimeout;
                case 8:
                    return kXp2pNotInit;
				default:
					return kUnknownError;
				}
			}

		}
		/**
		 * After the two ids come five int parameters in a fixed order: result, errCode,
		 * autoBitrate, currentBitrate, formerBitrate. Passing them out of order compiles silently,
		 * so callers must match this order exactly.
		 */
		public SwitchStreamResult(long targetStreamId, long backupStreamId, int result, int errCode, int autoBitrate, int currentBitrate, int formerBitrate) {
			this.targetStreamId = targetStreamId;
			this.backupStreamId = backupStreamId;
			// Any nonzero int counts as success: 1 and -3 both give true, and only 0 gives false.
			// The raw number is not kept.
			this.result = (result != 0);
			this.errCode = errCode;
			this.autoBitrate = autoBitrate;
			this.currentBitrate = currentBitrate;
			this.formerBitrate = formerBitrate;
		}
	}

    public static class TransTimeInfo {
        public int frameId;//帧序号
        /**
         * The map is kept by reference, not copied, so later changes the caller makes to it are
         * visible through this field.
         */
        public Map<Integer, Integer> timeInfos;//key:类型, value:时间
        
        public TransTimeInfo(int frameId, Map<Integer, Integer> timeInfos){
            this.frameId = frameId;
            this.timeInfos = timeInfos;
        }
    }

	public static class PlayRenderInfo {
		public long streamId;
		public int renderCount;	//渲染的帧数
		
		public PlayRenderInfo(long streamId, int renderCount){
			this.streamId = streamId;
			this.renderCount = renderCount;
		}
	}

    public static class VODPlayerInfo {
        public long streamId;
        public HyVodPlayerTsInfo vodPlayerTsInfo;
        public int playedTime;
    }
    public static class AppIdChanged {
        public int appId;//当前appId
        public int success;// 1:成功 0:失败

        public AppIdChanged(int appId, int success) {
            this.appId = appId;
            this.success = success;
        }
    }
    public static class VODPlayerFirstRenderTime {
        public long streamId;
        public long renderTime;

        public VODPlayerFirstRenderTime(long streamId, long renderTime) {
            this.streamId = streamId;
            this.renderTime = renderTime;
        }
    }
    public static class StructuredMsg {
        public long streamId;//流id
        public String data;

        public StructuredMsg(long streamId, String data) {
            this.streamId = streamId;
            this.data = data;
        }
    }

    /**
     * Holds only constants. The values run from 1 to 6 with no 0, so an int left at its default of
     * 0 matches none of them.
     */
    public static class RemotePlayStatus {
        public static final int INIT = 1; // 初始化远端播放
        public static final int RECEIVING = 2; // 请求到服务端的数据
        public static final int DECODING = 3; // 已经送入解码
        public static final int PLAYING = 4; // 播放远端画面
        public static final int FROZEN = 5; // 远端画面卡顿
        public static final int FAILED = 6; // 远端画面失败
    }

	public static class VideoFrameLossInfo {
		public long streamId;	//视频流的ID
		public int discardCnt;	//丢弃的帧数
		public int netLossCnt;	//网络传输中丢失的帧数
		public int rawFrameEmptyCnt;
		public int playCnt;	//播放帧数
		public int frameRate;	//视频帧率
		public int duration;
	}
	
	public static class PlayParam {
		public long streamId;
		public int codeRate;
		public int lineId;
		public int codecType;
		public int streamType;
		public int reason;
		public boolean isAutoBitRate = false; //用来区分是否是底层切换码率触发的PlayParam回调, 如果true, 是自动切码率触发的回调
		/**
		 * new String() yields an empty string, so url starts non-null. A reader can test
		 * url.isEmpty() without a null check.
		 */
		public String url = new String();
	}

    public static class RestartStream {
        public long streamId = 0;
        public int newStreamType = 0;
        public int preStreamType = 0;
        public String url = new String();
        public int bitRate = 0;
    }

    public static class BandWidthReport {
        /**
         * Unlike most map fields in this class, bandWidthMap has no initializer and starts null. A
         * reader must check it before use.
         */
        public Map<String, Long> bandWidthMap;
        public int reportType;
        public long streamId;
    }

    public static class ForceAutoCnt {
        public long streamId = 0;
        public int forceAutoCnt = 0;
        public long forceAutoEffectiveTime = 0;
    }

    public static class AutoSwitchOpen {
        public long streamId = 0;
        public int isOpen = 0;
    }

    public static class UpdateAutoXp2pUrl {
        public long streamId = 0;
        /**
         * Starts as an empty HashMap, so callers can put into it directly. Keys are Integer, so a
         * lookup must pass an int-typed key; a long key boxes to Long and misses.
         */
        public Map<Integer, String> flvUrlMap = new HashMap<Integer,String>();
    }
	
	public static class AppUplinkFlowInfo {
		public long streamId;
		public long uid;
		public int flow;
		public int type;

        public AppUplinkFlowInfo(long streamId,long uid,int flow,int type){
            this.streamId = streamId;
            this.uid = uid;
            this.flow = flow;
            this.type = type;
        }
	}
	
	public static class VideoUplinkLossRateInfo {
		public int lossRate;	//上行丢包率
		public int rtt;
		public long streamId;

        public VideoUplinkLossRateInfo(int lossRate, int rtt, long streamId){
            this.lossRate = lossRate;
            this.rtt = rtt;
            this.streamId = streamId;
        }

	}
	
	public static class AudioCaptureRate {
		public int frameRate;
		public long streamId;

		public AudioCaptureRate(int frameRate, long streamId){
			this.frameRate = frameRate;
			this.streamId = streamId;
		}
	}
	
	public static class AudioUploadRate {
		public int frameRate;
		public int bitRate;
		
		public long streamId;
		
		public AudioUploadRate(int frameRate, int bitRate, long streamId){
			this.frameRate = frameRate;
			this.bitRate = bitRate;
			this.streamId = streamId;
		}
	}
	
	public static class VideoUploadRate {
		public int frameRate;
		public int bitRate;
		
		public long streamId;
		
		public VideoUploadRate(int frameRate, int bitRate, long streamId){
			this.frameRate = frameRate;
			this.bitRate = bitRate;
			this.streamId = streamId;
		}
	}

    public static class ReportPublishNetwork {
        public long streamId = 0;
        public boolean isRtmp = false;
        public int blockTime = 0;
        public int lossRate = 0;

        public ReportPublishNetwork(long streamId, boolean isRtmp, int blockTime, int lossRate) {
            this.streamId = streamId;
            this.isRtmp = isRtmp;
            this.blockTime = blockTime;
            this.lossRate = lossRate;
        }
    }

	public static class JoinChannelResult {
		public boolean isSuccess;		
		
		public JoinChannelResult(boolean isSuccess) {
			this.isSuccess = isSuccess;
		}
	}
	
	public static class NetworkStatus {
		public boolean isBad;		
		
		public NetworkStatus(boolean isBad) {
			this.isBad = isBad;
		}
	}

    public static class HYNetworkStatus {
        public long streamId;
        public boolean isBad;
        public int rtt;
        public int lossRate;

        public HYNetworkStatus(long streamId, boolean isBad, int rtt, int lossRate) {
            this.streamId = streamId;
            this.isBad = isBad;
            this.rtt = rtt;
            this.lossRate = lossRate;
        }
    }
	
	public static class AudioFrameDecodedback {
		public int sampleRate; //音频采样率
		public int channelCount; //音频通道数
		/**
		 * No constructor sets data; it stays null until assigned. sampleRate and channelCount
		 * start at 0, so a reader cannot rely on them before the holder is filled.
		 */
		public byte[] data = null; //解码后音频数据
		public long streamId; //流ID

	}

	public static class PlaybackAudioRecord {
		public byte[] data = null;
		public int sampleRate;
		public int channelCount;
	}

	public static class MediaToSignalInfo {
		public byte[] data;
		public int module;
		public int msgId;
	}
	
	public static class CdnFlow {
        /**
         * type_1s and type_5s are 0 and 1. A new instance therefore already has type equal to
         * type_1s before anything is assigned.
         */
        public static final int type_1s = 0;
        public static final int type_5s = 1;
        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public int type = 0; // 取值为type_1s或type_5s
        public int dataRate = 0;
        public long streamId = 0;
	}

    public static class FlvOverHttpLinkStatus {
        /**
         * Three families share one layout: connect, disconnect and no-resource sit at offsets 0, 1
         * and 2 from the bases 0, 1000 and 1100. For example, 1101 is the disconnect code of the
         * 1100 family, and 1002 is the no-resource code of the 1000 family.
         */
        public static final int kFlvHttpConnect = 0;
        public static final int kFlvHttpDisconnect = 1;
        public static final int kFlvHttpNoResource = 2;

        public static final int kFlacHttpConnect = 1000;
        public static final int kFlacHttpDisconnect = 1001;
        public static final int kFlacHttpNoResource = 1002;

        public static final int kXp2pHttpConnect = 1100;
        public static final int kXp2pHttpDisconnect = 1101;
        public static final int kXp2pHttpNoResource = 1102;


        /**
         * The p2p codes do not follow the base-plus-offset layout. They are 10, 19, 20, 201, 301
         * to 303 and 401 to 405, and none of them collides with the three families above.
         */
        public static final int kP2pHttpConnect = 10; // 开始p2p 连接http 通道
        public static final int kP2pStreamIdError = 19; // p2p 无效的id
        public static final int kP2pNoAudioSlice = 20; // p2p 纯音频查询vp回应没资源
        public static final int kP2pHttpNoResource = 201; // p2p 下载http 文件 http_api 应答没资源
        public static final int kP2pHttpDisconnect = 401; // p2p 下载文件没资源后断开http 通道
        public static final int kP2pHttpBadRequest = 402; // 请求400状态码(参数错误)
        public static final int kP2pHttpAntiTheftFail = 403; // 防盗链鉴权不通过
        public static final int kP2pHttpServerIssue = 404; // 服务器问题
        public static final int kP2pNetworkTypeChange = 405; // 网络类型切换

        public static final int kP2pNetCodecError = 301; //  数据包解码错误
        public static final int kP2pDecodeError = 302; // 音频数据解码出错
        public static final int kP2pRenderError = 303; //音频数据渲染出错



        public long uid;
        public int publishId;
        public int flvId;
        public int status;
        public int httpCode;
        public int rtt;
        public byte[] addr;
        public long streamId;

        /**
         * Sets each numeric field to 0 explicitly, which matches what Java would give anyway. addr
         * is left untouched and stays null until assigned, so readers must check it.
         */
        public FlvOverHttpLinkStatus(){
            this.uid = 0;
            this.publishId = 0;
            this.flvId = 0;
            this.status = 0;
            this.httpCode = 0;
            this.rtt = 0;
            this.streamId = 0;
        }
    }



    public static class VideoP2PStataticsKey {
        /**
         * These keys are non-final statics, so any code can reassign one and every later reader
         * sees the new value. Their numbers are neither ordered nor contiguous: sorted, they are
         * 1, 2, 3, 4, 22, 29, 30, 34, 50, 61, 64, 502, 503, 530.
         */
        public static int CDN_TOTAL_PEER_NODES = 22; // 总共P2P节点数
        public static int CDN_PUNCH_FAIL_NUM = 30; // 穿透失败的节点数

        public static int  CDN_P2P_TOTAL_STREAM_FLOW = 1; // HTTP总的P2P流量，包括命中和未命中的流量
        public static int  CDN_P2P_VALID_STREAM_FLOW = 2; //P2P流量命中的流量

        public static int  CDN_TOTAL_STREAM_FLOW = 3; //所有的流量
        public static int  CDN_VALID_STREAM_FLOW = 4; //非P2P流量的命中流量

        public static int  CDN_TRY_PUNCH_NUM = 29; //尝试穿透的节点数
        public static int  P2P_REPORT_CYCLE_DURATION = 530; // 打点周期时长

        public static int CDN_STREAM_TYPE = 64;
        public static int CDN_TRANS_VERSION = 61; //集团版本号

        public static int CDN_UPLINK_STREAM_FLOW  = 34; //上传的数据量

        public static int CDN_RESEND_SLICE_VALID_STREAM_FLOW = 503 ; // 命中的重复冗余流量
        public static int CDN_RESEND_SLICE_TOTAL_STREAM_FLOW = 502; // 命中和未命中的重复冗余流量

        public static int CDN_SUBSTREAM_MAX_DELAY = 50;
    }

    public static class TsdbReportExtensionKey{
        /**
         * These values start at 2001, above every VideoP2PStataticsKey value (the largest is 530).
         * The two sets therefore cannot collide if both are used as keys in one Integer-keyed map.
         */
        public static int CDN_P2P_ENABLED = 2001; //是否开启cdn p2p
        public static int IS_USE_NEW_PROTOCOL = 2002; // 是否使用了新协议
        public static int APP_NOT_NEED_REPORT = 2003; // 该app不需要上报
    }
    
    public static class ServerRecodRes {
        public int appId = 0;
        public String businessId = "";
        public String programId = "";
    }

    public static class VideoP2PStatInfo {
        /**
         * 2000 and 2002 match the CodeTypeInfo numbers for H264 and H265. VideoEncodecType uses 1
         * to 4 and VideoStreamType uses 0 and 1 instead, so a codec value must be read against the
         * table it came from.
         */
        public static final int H264 = 2000;
        public static final int H265 = 2002;
        public static final int VP8 = 2001;
        
        public int lineId = 0;
        public int codecType = 0;
        public long anchorId = 0;
        public int appId = 0;
        public int retCode = 0;

        public int codeRate = 0;
        public int hardDecode = 0;
        public long streamId = 0;
        /**
         * All four maps start empty, so they can be queried without a null check. tsdbSumMap and
         * tsdbCntMap both use String keys but are separate maps, and nothing here keeps their key
         * sets in step.
         */
        public Map<String, Integer> tsdbSumMap = new HashMap<String,Integer>();
        public Map<String, Integer> tsdbCntMap = new HashMap<String,Integer>();
        
        public Map<Integer, Long> statMap = new HashMap<Integer,Long>();

        public Map<String, String> tsdbMsgMap = new HashMap<String,String>();

    }

 public static class VideoMedia2Statics {
     public int msgId = 0;
     public byte[] msgData = null;
     /**
      * msgData is kept as the caller's array, not copied, so writes into that array afterwards
      * change what this message carries.
      */
     public VideoMedia2Statics(int msgId, byte[] msgData) {
         this.msgId = msgId;
         this.msgData = msgData;
     }
 }
 
    public static class AudioDiagnoseResInfo {
        /**
         * Keys are Byte. The AudioDiagnResult constants 0 to 5 fit a byte, but a lookup must pass
         * a byte-typed key: get(2) boxes to Integer and returns null, while get((byte) 2) finds
         * the entry.
         */
        public Map<Byte, Integer> mapDiagnoseRes = new HashMap<Byte,Integer>();
    }
    
    public static class OnStreamRecvFrameCount {
        public long streamId = 0;
        public int videoFrameRecvCount = 0;
        
        public OnStreamRecvFrameCount(){}
        
        /**
         * The no-argument form leaves streamId and videoFrameRecvCount at 0, matching their
         * initializers.
         */
        public OnStreamRecvFrameCount(long streamId,int videoFrameRecvCount){
            this.streamId = streamId;
            this.videoFrameRecvCount = videoFrameRecvCount;
        }
    }
    
    public static class OnPrivateVideoStageTime{
        public long streamId = 0;
        public Map<Integer, Long> stageTimeMap = new HashMap<Integer,Long>();
        
        public OnPrivateVideoStageTime(long streamId, Map<Integer,Long> stageTimeMap ){
            this.streamId = streamId;
            // Replaces the empty map from the initializer with the caller's map, which is kept,
            // not copied. Passing null therefore leaves stageTimeMap null, not empty.
            this.stageTimeMap = stageTimeMap;
        }
    }

    public static class VideoDecoderInfo {
        public long userGroupId = 0;
        public long streamId = 0;
        public int type = 0; // 0 软解码, 1 硬解码

        public VideoDecoderInfo(){}
        public VideoDecoderInfo(long userGroupId,long streamId,int type){
            this.userGroupId = userGroupId;
            this.streamId = streamId;
            this.type = type;
        }
    }

    public static class VideoMetaDataInfo {
        public int publishId = 0;
        public long streamId = 0;
        public long userGroupId = 0;
        /**
         * An int key must be cast to byte before use with this map. Every VideoMetaDataKey value
         * (1 to 111) survives the cast unchanged, while 128 or more would wrap; for example,
         * (byte) 128 is -128.
         */
        public Map<Byte, Integer> metaDatas = new HashMap<Byte,Integer>();
    }

    public static class StreamStatInfo {
        public Map<Integer, Integer> dataMap = new HashMap<Integer,Integer>();
    }

    //统计
    public static class VideoViewerStatInfo {
        public long uid = 0;
        public Map<Integer, Integer> statMap = new HashMap<Integer,Integer>();
        /**
         * Starts empty and maps each Long key to a StreamStatInfo, whose own dataMap also starts
         * empty. Lookups need a long key: get(7L) works, but get(7) boxes to Integer and misses.
         */
        public Map<Long, StreamStatInfo> streamMap = new HashMap<Long,StreamStatInfo>();

        /**
         * These summary fields have no initializers: the ints and the long start at 0 and the
         * three strings start null.
         */
        public int mBitRate;//码率
        public long streamID;
        public int timeInterval;
        public String streamName;
        public String streamUrl;
        public String streamHost;
    }
    /**
     * Has the same uid, statMap and streamMap layout as VideoViewerStatInfo but no per-stream
     * summary fields. Both maps start empty.
     */
    public static class VideoPublisherStatInfo {
        public long uid = 0;
        public Map<Integer, Integer> statMap = new HashMap<Integer,Integer>();
        public Map<Long, StreamStatInfo> streamMap = new HashMap<Long,StreamStatInfo>();
    }

    public static class VideoTimeStatInfo {
        public int type = 0;
        public long uid = 0;
        public Map<Integer, Integer> metaDatas = new HashMap<Integer,Integer>();
    }

    public static class PreloadStateCallback {

        /**
         * Uses the same mapping scheme as SwitchStreamResult.ErrorCode. valueOf(int) returns NONE
         * for 0 and for anything outside 1 to 5, such as 6 or -1, so it never returns null, and
         * valueOf(t.toInt()) gives back t for every constant.
         */
        public static enum PreloadStateType
        {
            NONE(0),
            PRELOAD_START(1),
            PRELOAD_COMPLETE(2),
            DELETE_COMPLETE(3),
            ERROR(4),
            CANCEL_COMPLETE(5),
            ;

            PreloadStateType(int v) {
                mVal = v;
            }
            public int mVal;
            public int toInt() {
                return mVal;
            }
            public static PreloadStateType valueOf(int v)
            {
                switch (v)
                {
                    case 1:
                        return PRELOAD_START;
                    case 2:
                        return PRELOAD_COMPLETE;
                    case 3:
                        return DELETE_COMPLETE;
                    case 4:
                        return ERROR;
                    case 5:
                        return CANCEL_COMPLETE;
                    default:
                        return NONE;
                }
            }
        }
        public long streamId;
        /**
         * Holds the raw int rather than the enum. PreloadStateType.valueOf(type) gives the named
         * state; for example, 2 becomes PRELOAD_COMPLETE, and 9 becomes NONE.
         */
        public int type;
        public String url;

        public PreloadStateCallback(long streamId, int type, String url){
            this.streamId = streamId;
            this.type = type;
            this.url = url;
        }
    }

    public static class VodSwitchComplete {
        public long mainStreamId;
        public long backupStreamId;
        public long groupId;
        public boolean isSuccess;
        public boolean isAutoSwitch;
        public String definition;

        public VodSwitchComplete(long mainStreamId, long backupStreamId, long groupId, boolean isSuccess,
                boolean isAutoSwitch, String definition) {
            this.mainStreamId = mainStreamId;
            this.backupStreamId = backupStreamId;
            this.groupId = groupId;
            this.isSuccess = isSuccess;
            this.isAutoSwitch = isAutoSwitch;
            this.definition = definition;
        }
    }

    public static class PlayPreloadInfo {
        public long streamId;

        public String info;

        public PlayPreloadInfo(long streamId, String info){
            this.streamId = streamId;
            this.info = info;
        }
    }

    public static class onDynamicConfigs
    {
        public Map<String, String> configs = new HashMap<String,String>();

        public onDynamicConfigs(Map<String, String> configs){
            // Replaces the initializer's empty map with the argument, which is kept, not copied.
            // Passing null therefore leaves configs null.
            this.configs = configs;
        }
    }

    public static class NotifyChannelState
    {
        public int  connId = 0; // 链接ID
        public int  chanType = 0;
        public int  state = 0;
        public long timestamp = 0;

        public NotifyChannelState(int  connId,int  chanType,int  state,long timestamp){
            this.connId = connId;
            this.chanType = chanType;
            this.state = state;
            this.timestamp = timestamp;
        }
    }

    public static class VodAudioStreamStatus
    {
        /**
         * START to RETRY run from 0 to 3 here and in VodVideoStreamStatus. VideoStreamInfo numbers
         * the same names Arrive 1, Start 2, Stop 3, Retry 4, and AudioSpeakerInfo uses Start 1,
         * Stop 2, Retry 3. A status must be read with the constants of its own class: 2 is STOP
         * here but Start in VideoStreamInfo.
         */
        public static final int START = 0;
        public static final int ARRIVE = 1;
        public static final int STOP = 2;
        public static final int RETRY = 3;

        /**
         * All three fields are final and set once by the constructor, so an instance cannot change
         * after it is built.
         */
        public final int status;
        public final long uid;
        public final long streamId;
        public VodAudioStreamStatus(final int status, final long uid, final long streamId)
        {
            this.status = status;
            this.uid = uid;
            this.streamId = streamId;
        }
    };

    public static class VodVideoStreamStatus
    {
        public static final int START = 0;
        public static final int ARRIVE = 1;
        public static final int STOP = 2;
        public static final int RETRY = 3;

        /**
         * The url arrives as raw bytes and is kept as the caller's array, with no decoding to a
         * String. final fixes only the reference, so writes into that array afterwards are still
         * visible here.
         */
        public final byte[] url;
        public final int status;
        public final long uid;
        public final long groupId;
        public final long streamId;
        public VodVideoStreamStatus(final byte[] url,final int status, final long uid, final long groupId, final long streamId)
        {
            this.url = url;
            this.status = status;
            this.uid = uid;
            this.groupId = groupId;
            this.streamId = streamId;
        }
    };


    public static class VodVideoRotateAngle
    {
        public final byte[] url;
        public final int angle;
        public final long streamId;
        public VodVideoRotateAngle(final byte[] url, final int angle, final long streamId)
        {
            this.url = url;
            this.angle = angle;
            this.streamId = streamId;
        }
    }

    public static class VodError
    {
        public final byte[] url;
        public final int errorCode;
        public final int statusCode;
        public final long streamId;
        public VodError(final byte[] url, final int errorCode, final int statusCode, final long streamId)
        {
            this.url = url;
            this.errorCode = errorCode;
            this.statusCode = statusCode;
            this.streamId = streamId;
        }
    };

    public static class VodCacheTimeChange
    {
        public final byte[] url;
        public final int cacheTime;
        public final long streamId;
        public VodCacheTimeChange(final byte[] url, final int cacheTime, final long streamId)
        {
            this.url = url;
            this.cacheTime = cacheTime;
            this.streamId = streamId;
        }
    }

    public static class VodCacheRomTime
    {
        public final byte[] url;
        public final int time;
        public final long streamId;
        public VodCacheRomTime(final byte[] url, final int time, final long streamId)
        {
            this.url = url;
            this.time = time;
            this.streamId = streamId;
        }
    }

    public static class VodVideoSize
    {
        public final byte[] url;
        public final int width;
        public final int height;
        public final long streamId;
        public VodVideoSize(final byte[] url, final int width, final int height, final long streamId)
        {
            this.url = url;
            this.width = width;
            this.height = height;
            this.streamId = streamId;
        }
    };

    public static class VodBufferChange
    {
        public final byte[] url;
        public final int percent;
        public final long streamId;
        public VodBufferChange(final byte[] url,final int percent, final long streamId)
        {
            this.url = url;
            this.percent = percent;
            this.streamId = streamId;
        }
    };

    public static class VodLiveDomainChange
    {
        public final int seektime;
        public final long streamId;
        public VodLiveDomainChange(final int seektime, final long streamId)
        {
            this.seektime = seektime;
            this.streamId = streamId;
        }
    }

    public static class VodPlayNeedUpdateM3U8Url
    {
        public final int duration;
        public final long streamId;
        public VodPlayNeedUpdateM3U8Url(final int duration, final long streamId)
        {
            this.duration = duration;
            this.streamId = streamId;
        }
    }


    public static class VodPlayTimeChange
    {
        public final byte[] url;
        public final int playedTime;
        public final long streamId;
        public VodPlayTimeChange(final byte[] url, final int playedTime, final long streamId)
        {
            this.url = url;
            this.playedTime = playedTime;
            this.streamId = streamId;
        }
    };

    public static class VodStateChange
    {
        public final byte[] url;
        public final int state;
        public final int errorCode;
        public final long streamId;
        public VodStateChange(final byte[] url, final int state, final int errorCode, final long streamId)
        {
            // Assigning streamId first, out of declaration order, has no effect on the result,
            // since each final field is set exactly once.
            this.streamId = streamId;
            this.url = url;
            this.state = state;
            this.errorCode = errorCode;
        }
    };

    public static class VodTotalTime
    {
        public final byte[] url;
        public final int totalTime;
        public final long streamId;
        public VodTotalTime(final byte[] url, final int totalTime, final long streamId)
        {
            this.url = url;
            this.totalTime = totalTime;
            this.streamId = streamId;
        }
    };

    public static class VodPlayerDecodedVideoData
    {
        public final long streamId;
        public final int width;
        public final int height;
        public final int arraySize;
        public final int[] strides;
        public final int[] offsets;
        public final int pts;
        public final byte[] data;
        /**
         * strides, offsets and data are kept as given, not copied. final fixes the references but
         * not the array contents, so whoever still holds those arrays can change what this frame
         * reports.
         */
        public VodPlayerDecodedVideoData(final long streamId, final int width, final int height, final int arraySize, final int[] strides, final int[] offsets, final int pts, final byte[] data)
        {
            this.streamId = streamId;
            this.width = width;
            this.height = height;
            this.arraySize = arraySize;
            this.strides = strides;
            this.offsets = offsets;
            this.pts = pts;
            this.data = data;
        }
    };

    public static class VodPlayerDecodedAudioData
    {
        public final long streamId;
        public final int sampleRate;
        public final int channels;
        public final int bitPerSamples;
        public final byte[] data;
        public VodPlayerDecodedAudioData(final long streamId, final int sampleRate, final int channels, final int bitPerSamples, final byte[] data)
        {
            this.streamId = streamId;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.bitPerSamples = bitPerSamples;
            this.data = data;
        }
    };
    
    public static class RecorderRecord {
        /* 录制状态 */
        public int status;
        /* 录制的文件名 */
        public String path;
        /* 视频录制时长，ms */
        public int duration;
        /* 流标识id*/
        public long streamId = 0;
        
        public RecorderRecord(int status , String path, int duration, long streamId){
            this.status = status;
            this.path = path;
            this.duration = duration;
            this.streamId = streamId;
        }

    }

    public static class RecorderStatus {
        public int level;
        public int status;
        public int param1;
        public String param2;
        public long streamId;

        public RecorderStatus(int level, int status, int param1, String param2, long streamId) {
            this.level = level;
            this.status = status;
            this.param1 = param1;
            this.param2 = param2;
            this.streamId = streamId;
        }
    }

    public static class PlayCodeRateType {
        public long streamId;
        public String url;
        public String name;
        /**
         * Boxed as a Long, but every path through the constructor sets it, so it is never null
         * after construction.
         */
        public Long codeRate;

        // data格式: "name;codeRate"
        public PlayCodeRateType(long streamId, String url, String data) {
            this.streamId = streamId;
            this.url = url;
            // String.split drops trailing empty pieces, which decides the edge cases. "low;800"
            // gives name low and 800. "low;" yields one piece and falls back to "" and 0. ";800"
            // gives an empty name and 800. "a;b;c" has three pieces and also falls back. A null
            // data throws NullPointerException here.
            String[] parts = data.split(";");
            if (parts.length != 2) {
                this.name = "";
                this.codeRate = 0L;
            } else {
                this.name = parts[0];
                // Only the number can fail once the split succeeded. On failure the name from
                // parts[0] is kept, codeRate becomes 0 and the whole input is logged. For example,
                // "low;8k" or "low; 800" (parseLong rejects the space) both give name low and 0.
                try {
                    this.codeRate = Long.parseLong(parts[1]);
                } catch (NumberFormatException e) {
                    this.codeRate = 0L;
                    YCLog.info("PlayCodeRateType:data:", data);
                }
            }
        }
    }

    public static class SwitchingTypes {
        public long streamId;
        public String url;
        public List<Long> types;

        // data格式: "x,type;x,type;..."，无法解析的项记为0
        public SwitchingTypes(long streamId, String url, String data) {
            this.streamId = streamId;
            this.url = url;
            // Only the second comma field of each piece is kept. "a,1;b,2" gives [1, 2] and
            // "a,1,9" gives [1]. A piece with no comma or a non-numeric second field, such as "a"
            // or "a,x", adds 0, so the list has one entry per piece. An empty data string still
            // splits into one empty piece and gives [0].
            String[] items = data.split(";");
            this.types = new ArrayList<Long>();
            for (int i = 0; i < items.length; i++) {
                String[] pair = items[i].split(",");
                // Only parseLong can throw inside this try. Catching the exception per piece turns
                // one bad piece into 0 without losing the pieces around it.
                try {
                    if (pair.length >= 2) {
                        this.types.add(Long.parseLong(pair[1]));
                    } else {
                        this.types.add(0L);
                    }
                } catch (NumberFormatException e) {
                    this.types.add(0L);
                }
            }
        }
    }

    public static class SwitchingState {
        public long streamId;
        public String url;
        public int state;
        public int errCode;

        public SwitchingState(long streamId, String url, int state, int errCode) {
            this.streamId = streamId;
            this.url = url;
            this.state = state;
            this.errCode = errCode;
        }
    }

    public static class CanDownloadTypes {
        public long streamId;
        public String url;
        public Map<String, String> types;

        // data格式: "key,value;key,value;..."
        public CanDownloadTypes(long streamId, String url, String data) {
            this.streamId = streamId;
            this.url = url;
            // Pieces without a comma are skipped rather than given a default, so the map can hold
            // fewer entries than pieces: "k1,v1;k2;k3,v3" gives {k1=v1, k3=v3}. "k," also splits
            // to one part and is skipped. A repeated key keeps its last value, any third comma
            // field is ignored, and HashMap does not keep piece order.
            String[] items = data.split(";");
            this.types = new HashMap<String,String>();
            for (int i = 0; i < items.length; i++) {
                String[] pair = items[i].split(",");
                if (pair.length >= 2) {
                    this.types.put(pair[0], pair[1]);
                }
            }
        }
    }

    public static class DownloadProgress {
        public long streamId;
        public String url;
        public double persent;
        public String path;

        public DownloadProgress(long streamId, String url, String persent, String path) {
            this.streamId = streamId;
            this.url = url;
            // Catching Exception, not only NumberFormatException, also turns a null argument into
            // 0.0, since parseDouble throws NullPointerException for null. "45.5" gives 45.5, "
            // 45.5 " also gives 45.5 because parseDouble trims whitespace, and "45%" gives 0.0.
            try {
                this.persent = Double.parseDouble(persent);
            } catch (Exception e) {
                this.persent = 0.0;
            }
            this.path = path;
        }
    }

    public static class DownloadState {
        public long streamId;
        public String url;
        public int state;
        public int errCode;

        public DownloadState(long streamId, String url, int state, int errCode) {
            this.streamId = streamId;
            this.url = url;
            this.state = state;
            this.errCode = errCode;
        }
    }
    
    public static class CloudMixTaskRes {
        /* 任务类型 */
        public int type;
        /* 任务名称 */
        public String streamName;
        /* 结果码 */
        public int resCode;
        /* 用来描述结果 */
        public String resData;

        public CloudMixTaskRes(int type, String streamName,
                int resCode, String resData) {
            this.type = type;
            this.streamName = streamName;
            this.resCode = resCode;
            this.resData = resData;
        }
    }

    public static class CloudStreamTaskRes {
        /* 流名 */
        public String streamName;
        /* 版本号 */
        public int version;
        /* 结果码 */
        public int resCode;
        /* 用来描述各个流的当前状态 */
        public Map<String, String> resJson;

        public CloudStreamTaskRes(final String streamName, final int version,
                final int resCode, final Map<String, String> resJson) {
            this.streamName = streamName;
            this.version = version;
            this.resCode = resCode;
            // resJson is a Map, not JSON text, and is kept as the caller's map without copying.
            this.resJson = resJson;
        }
    }

    public static class HYVodPlayerFilelistInfo {
        public long streamId;
        public List<MediaEvent.HYVodFilelistInfo> notifys;

        public HYVodPlayerFilelistInfo(long streamId,
                List<MediaEvent.HYVodFilelistInfo> notifys) {
            this.streamId = streamId;
            this.notifys = notifys;
        }
    }

    public static class HYVodPlayerSeekComplete {
        public long streamId;
        public boolean isComplete;
        public int seekToTime;
        public HYVodPlayerSeekComplete(long streamId, boolean isComplete, int seekToTime){
            this.streamId = streamId;
            this.isComplete = isComplete;
            this.seekToTime = seekToTime;
        }
    }

    public static class HYStreamDelay {
        public long streamId;
        public List<MediaEvent.HYStreamDelayStatics> notifys;
        public List<MediaEvent.HYStreamFrameTsInfo> frameTsInfos;

        public HYStreamDelay(long streamId,
                List<MediaEvent.HYStreamDelayStatics> notifys,
                List<MediaEvent.HYStreamFrameTsInfo> frameTsInfos) {
            this.streamId = streamId;
            // Both lists are kept by reference, so later changes to them by the caller show
            // through here.
            this.notifys = notifys;
            this.frameTsInfos = frameTsInfos;
        }
    }

    public static class DynamicBitrate {
        public int appid = 0;
        public long uid = 0;
        public int bitrate = 0;
        public long streamId = 0;
        /**
         * Unlike the other flags in this class, this one starts true. A fresh instance reports
         * enough bitrate until a sender sets it to false.
         */
        public boolean bitrateEnough = true;
    }

    public static class NoAvailableVP {
        public int vpType;
        public int appid = 0;
        public long uid = 0;
        public long sid = 0;
    }
    
    public static class FirstFrameRenderNotify {
        public long streamId = 0;
        public long userGroupId = 0; //用户组ID
        public long firstFrameToRenderInMilliSec = 0; //开始获取首帧到首次渲染画面的耗时，单位毫秒
        public long happenTime = 0; //事件发生的时间点
        public int eatenFrames = 0;
    }
    
    public static class HardwareCodecConfig {
        public boolean h264EncodeOn;//h264的硬编码是否开启
        public boolean h264DecodeOn;//h264硬解码是否开启
        public boolean h265EncodeOn;//h265的硬编码是否开启
        public boolean h265DecodeOn;//h265硬解码是否开启
    }

    public static class EncodeSlowInfo {
        public float encodeRate = (float) 0.0;// 编码耗时比率
    }
    
    public static class MsgType {
        /**
         * Every value in this table is distinct, so one int names exactly one message kind. Codes
         * group loosely by hundreds, but declaration order does not follow the numbers, so check
         * the whole table before adding a code.
         */
        public static final int onAudioStreamVolume = 204;
        public static final int onAudioLinkInfoNotity = 201;
        public static final int onAudioSpeakerInfoNotity = 202;
        
        public static final int onAudioLinkStatics = 210;
        
        /* 视频流相关的消息 */
        public static final int onPlayerFirstRenderTime = 1106;
        
        public static final int onLanPlayerLoginStatus = 1410;

        public static final int onVodSubtitleState = 1710;
        public static final int onVodSubtitleContent = 1711;
        public static final int onNotifyHYVDelaySeiDataInfo = 1610;
        public static final int onVideoMetaDataInfo = 129;
        public static final int onVodPlayerNeedUpdateM3U8Url = 711;

        public static final int onHardwareCodec = 120;
        
        public static final int onEncodeSlowNotify = 119;
        public static final int onAudioBluetoothConnect = 603;
        public static final int onAudioHeadsetPlug = 602;
        public static final int onAudioUsbOtgPlug = 601;
        public static final int onAudioUsbOtgReconnectResult = 901;
        public static final int onReportPublishNetwork = 1111;

        public static final int onVideoDownlinkPlrNotify = 104;

        public static final int onVideoPublishStatus = 113;

        /* 频道流消息 */
        public static final int onVideoCodeRateNotify = 106;
        public static final int onVideoCodeRateChange = 107;
        
        public static final int onVideoliveBroadcastNotify = 105;
        
        /* 媒体sdk消息 */
        public static final int onBandWidthReport = 1502;
        
        public static final int onAudioPlayback = 403;
        public static final int onMediaToSignal = 402;
        
        public static final int onVideoNoHardDecode = 400; // 视频硬解码参数
        public static final int onVideoTimeStatNotify = 401; // 视频流解码时间统计
        public static final int onVidoeCodeType = 405; // 视频流编码类型
        public static final int onVodPlayerInfo = 1107; //播放器信息
        
        /* 认证 */
        public static final int onLoginVerify = 800;
        
        public static final int onMicStateInfoNotify = 203; // mic 事件通知
        public static final int onAudioRendStatus = 211; // 外放状态通知
        public static final int onChannelAudioStateNotify = 205; // 频道音频状态通知
        public static final int onPlayAudioStateNotify = 206; // 播放音频状态通知
        public static final int onAudioCaptureStatus = 208; // 音频采集状态通知
        public static final int onVideoStreamInfoNotify = 102; // 视频流状态通知
        public static final int onVideoLinkInfoNotity = 101; // 视频链接通知
        public static final int onVideoRenderInfoNotify = 103; // 视频渲染通知
        public static final int onVideoFrameLossNotify = 111; // 视频流丢包信息通知
        public static final int onVideoUplinkLossRateNotify = 114;
        
        public static final int onSetVpListResult = 503;
        public static final int onRemotePlayStateChange = 504; // 远端画面判定状态通知
        public static final int onP2PLinkStatusNotify = 502; // P2P 链接状态

        public static final int onVideoDecoderInfo = 130; // 解码器信息
        public static final int onVideoDecoderError = 131; // 解码出错
        
        public static final int onNotifyUploadSDKLog = 1503;

        /* app插件相关的消息 */
        public static final int onAppUplinkFlowNotify = 305;
        public static final int onChatTextNotify = 304; //聊天内容

        /* 模块消息 */
        public static final int onMediaInnerCommandNotify = 300; // 媒体sdk内消息
        public static final int onMediaSdkReady = 301; //媒体sdk状态
        public static final int onDynConfigUpdate = 307; //动态配置更新

        public static final int onStreamRecvFrameCount = 1300;
        public static final int onSwitchState = 1100;

        public static final int onRecorderRecord = 1104;

        public static final int onSDKInitResult = 306;

        public static final int onVideoEncoderStatistic = 612;//编码信息

        public static final int onVideoEncoderError = 611;//编码错误

        public static final int onVideoRequireAnIFrame = 610;//请求I帧

        /**
         * The 601 to 612 run is complete, with each number used once, and is declared mostly in
         * descending order.
         */
        public static final int onEncoderException = 609;
        public static final int onEncodedAudioData = 608;
        public static final int onEncodedVideoData = 607;

        //解码之后的音视频数据回调
        public static final int onHardDecoderNeedReCreate = 604;
        public static final int onVideoMediaStatNotify = 501;

        public static final int onDecodedAudioData = 606;
        public static final int onDecodedVideoData = 605;

        //直播相关接口
        public static final int onVideoUploadRate = 1200; // 视频上传码率、帧率
        public static final int onAudioUploadRate = 1201; // 音频上传码率、帧率
        public static final int onAudioCaptureRate = 1202; // 音频采集帧率
        public static final int onAutoSwitchOpen = 1404; // 自动切码率状态通知
        public static final int onAudioFrameDecodeback = 1500; //音频数据解码后的回调
        
        public static final int onVideoCodeRateLevelSuggest = 112; //视频码率档位消息通知	
        public static final int onVideoMetaInfoNotify = 108; //视频流帧率、码率消息通知	
        public static final int onNoVideoNotify = 109; //notify没有视频消息
        public static final int onVideoDecodeSlowNotify = 110; //notify的解码慢消息
        

        public static final int onAudioRenderVolume = 216; //音频渲染音量信息

        public static final int onAudioCaptureVolume = 212; //音频采集音量信息
        
        public static final int onAudioDiagnoseResInfo = 213; //音频诊断结果
        
        public static final int onVideoSendAbnormality = 406; //视频发送异常
        public static final int onCdnFlow = 408;
        public static final int onFlvOverHttpLinkStatus = 404;
        public static final int onVideoViewerStatInfo = 123; //tsdb统计
        public static final int onVideoPublisherStatInfo = 124;
        public static final int onVideoP2PStatNotify = 117;
        public static final int onServerRecodRes = 121;
        public static final int onDynamicBitrateNotify = 122;
        public static final int onFirstFrameRenderNotify = 126;
        
        public static final int onStructuredMsg = 1260; // 格式化消息回调
        public static final int onAudioVolumeDb = 222; // 音量增益的消息回调
        
        public static final int onNetworkStatus = 1250;
        public static final int onJoinChannelResult = 1252;


        public static final int onRecvFrameStableInfo = 824;
        public static final int onSendCommonDataFail = 1601;//发送失败

        public static final int onReceiveCommonData = 1600;//用户自定义数据接收

        public static final int onEvaluateNetworkStatus = 1251;//网络评估报告

        public static final int onAudioFirstRender = 825;//音频首帧到帧

        public static final int onAudioLoopbackAndMicRemix = 840;//混音数据

        public static final int onAudioLoopbackRecordError = 841;//音频录制错误信息

        public static final int onCloseOBGridStream = 823;//断开背景流时的通知；

        public static final int onPullOBGridStream = 822;//拉背景流时的通知；

        public static final int onStartAutoBitrateSwitch = 821;

        public static final int onNotifyChannelState = 830;

        public static final int onSwitchStreamResult = 820;

        /**
         * 801 to 808 and 820 to 825 are each complete runs, but their members are scattered
         * through the table rather than declared together.
         */
        public static final int onTransTimeInfo = 807;

        public static final int onHYStreamTotalDelay = 808;//总的时间延迟

        public static final int onMixAudioVolume = 806;//混音人信息
        public static final int onHYStreamServerTimeSync = 805; //同步本地时间和服务器时间
        public static final int onHYStreamDelayReport = 804;

        public static final int onCloudMixRes = 802;      ///< 混流任务创建/更新结果

        public static final int onVideoStageTime = 801; //视频阶段时间

        public static final int onNotifyVideoBlock = 1713; //卡顿和重连情况
        public static final int onVodPlayerCacheTimeChange = 704; //ts缓存时间变化
        public static final int onVodPlayerVideoSize = 705;   // 视频分辨率
        public static final int onVodPlayerCacheRomTime = 710;
    
        public static final int onPreloadStateCallback = 1112;
        public static final int onPreloadInfo = 1108;
        public static final int onPlayerExitInfo = 1109;
        public static final int onVodSwitchComplete = 1110;

        public static final int onFileP2PReceiveStatus = 1720;

        public static final int onVodPlayerError = 708;    // 错误
        public static final int onVodPlayerVideoRotateAngle = 709; // 获取原视频的播放角度

        public static final int onUsedUrlGenComplete = 1700;

        public static final int onPrivateVideoStageTime = 1301;
        
        public static final int onDownloadState = 1000; // 下载的状态通知
        public static final int onDownloadProgress = 1001; // 下载的进度
        public static final int onDownloadTypes = 1002; // 可下载的类型通知
        public static final int onSwitchTypes = 1101; // 可切换的类型通知
        public static final int onPlayCodeRateType = 1102; // 当前播放的码率类型
        public static final int onCloudStreamTaskRes = 803; // 流任务创建回调
        public static final int onRecorderStatus = 1103; // 录制状态回调
        public static final int onAppIdChanged = 1302; // appId切换的回调

        public static final int onPlayRenderInfo = 1105; // 播放渲染帧数量


        public static final int onDynamicConfigs = 1712;
        public static final int onRestartStream = 1402;
        public static final int onPlayParam = 1400;

        public static final int onVodPlayerVideoData = 712;
        public static final int onVodPlayerAudioData = 713;
        public static final int onTieStreamResult = 1411;
        public static final int onUpdateAutoXp2pUrl = 1403;

        public static final int onForceAutoCnt = 1501;

        /**
         * The player codes 700 to 716 form a complete run, but 704, 705 and 708 to 713 are
         * declared elsewhere in the table, not with these.
         */
        public static final int onVodPlayerStateChange = 700;
        public static final int onVodPlayerBufferChange = 701;
        public static final int onVodPlayerTotalTime = 702;
        public static final int onVodPlayerPlayTimeChange = 703;
        public static final int onVodPlayerVideoStreamStatus = 706;
        public static final int onVodPlayerAudioStreamStatus = 707;
        public static final int onVodPlayerFilelistInfo = 714;
        public static final int onVodPlayerSeekComplete = 715;
        public static final int onVodPlayerVodLiveDomainChange = 716;

        public static final int onNoAvailableVPInfo = 214;
        public static final int onPublishReady = 215; //直播发布流就绪信息
        public static final int onUploadTestReport = 219;//回调测试上行
        public static final int onRtmpPublishStatus = 217;
        public static final int onRtmpReconnection = 218;
        public static final int onStartAudioSaveLocal = 220; // 开始音频本地保存
        public static final int onStopAudioSaveLocal = 221;// 结束音频本地保存
	}

    public static class EncodedVideoData
    {
        public int frameType;
        public long pts;
        public long dts;
        public int encodeType;
        public long streamId;
        public byte[] data;
        public EncodedVideoData(final int frameType,final long pts,final long dts, final int encodeType,final long streamId,final byte[] data)
        {
            this.frameType = frameType;
            this.pts      = pts;
            this.dts      = dts;
            this.encodeType    = encodeType;
            this.streamId      = streamId;
            // The frame bytes are the caller's array, not a copy, unlike EncoderVideoStastic,
            // which copies its lists. Refilling that array afterwards changes what this message
            // holds.
            this.data          = data;
        }
    }

    public static class EncodedAudioData
    {
        public int encodeType;
        public long pts;
        public long streamId;
        public byte[] data;
        public EncodedAudioData(final int encodeType,final long pts,final long streamId,final byte[] data)
        {
            this.encodeType    = encodeType;
            this.pts      = pts;
            this.streamId      = streamId;
            this.data          = data;
        }
    }

    public static class EncoderException
    {
        public long streamId;
        public String description;
        public EncoderException(final long streamId,final String description)
        {
            this.streamId = streamId;
            this.description = description;
        }
    }

    public static class EncoderVideoStastic
    {
        public long streamId;
        public List<Long> pts;
        public List<Long> starttime;
        public List<Long> endtime;
        public EncoderVideoStastic(final long streamId,final List<Long> pts,final List<Long> starttime, final List<Long> endtime) {
            this.streamId = streamId;
            // Each list is copied into a new ArrayList, so later changes to the caller's lists do
            // not reach this message. A null list throws NullPointerException here, and nothing
            // checks that the three lists have the same length.
            this.pts = new ArrayList<Long>(pts);
            this.starttime = new ArrayList<Long>(starttime);
            this.endtime = new ArrayList<Long>(endtime);
        }
    }

    public static class EncodedVideoError
    {
        /**
         * These error codes are 1 to 3, so an errorCode of 0 matches none of them.
         */
        public static final int ENCODER_ERR_INIT = 1;
        public static final int ENCODER_ERR_PRETREAT = 2;
        public static final int ENCODER_ERR_ENCODE = 3;
        public long streamId;
        public int errorCode;
        public String description;
        public EncodedVideoError(final long streamId,final int errorCode,final String description)
        {
            this.streamId = streamId;
            this.errorCode = errorCode;
            this.description = description;
        }
    }

    public static class DecodedVideoData extends HYConstant.HYDecodedVideoData
    {
        public  long groupId;
        public  long streamId;
        public  long index;
        public  CallbackFrequencyControl.Controller control;
        /**
         * control arrives as Object and is cast below. An argument that is not a
         * CallbackFrequencyControl.Controller throws ClassCastException here, at construction, not
         * later in release(). null passes the cast, but release() then throws
         * NullPointerException. The superclass receives the event's geometry, buffers, frame id,
         * pts and vSei.
         */
        public DecodedVideoData(MediaEvent.METDecodedVideoData event,long index,Object control) {
            super(event.width, event.height,event.arraySize, event.strides, event.offsets, event.data, event.decodeFrameId, event.pts, event.vSei);
            this.groupId = event.groupId;
            this.streamId = event.streamId;
            this.index = index;
            this.control = (CallbackFrequencyControl.Controller) control;
            // dts, dtsGapSum and nodeDelayInfos are fields inherited from
            // HYConstant.HYDecodedVideoData. They are copied from the event only when its
            // nodeDelayInfos is non-null; otherwise they keep whatever the superclass constructor
            // gave them.
            List<HYConstant.HYVDelayNodeInfo> nodeDelayInfos = event.nodeDelayInfos;
            if(nodeDelayInfos != null){
                this.dts = event.dts;
                this.dtsGapSum = event.dtsGapSum;
                this.nodeDelayInfos = nodeDelayInfos;
            }
        }
        /**
         * Passes this frame's index back through control.feedback. index is fixed at construction,
         * so calling release twice reports the same index twice.
         */
        public void release(){
            control.feedback(index);
        }
    }

    public static class DecodedAudioData
    {
        public  long streamId;
        public  int sampleRate;
        public  int channels;
        public  int bitsPerSample;
        public  byte[] data;
        public  long  index;
        public  CallbackFrequencyControl.Controller control;

        public DecodedAudioData(final long streamId,final int sampleRate,final int channels,final int bitsPerSample,
                                final byte[] data,final long index, Object control)
        {
            this.streamId       = streamId;
            this.sampleRate     = sampleRate;
            this.channels       = channels;
            this.bitsPerSample = bitsPerSample;
            this.data           = data;
            this.index = index;
            // The same cast rule as DecodedVideoData applies: a non-Controller argument fails here
            // with ClassCastException. release() later passes the stored index to feedback.
            this.control = (CallbackFrequencyControl.Controller) control;
        }
        public void release(){
            control.feedback(index);
        }
    }

    public static class P2PCdnProxyLinkInfo {
        /**
         * Connect, Connected and Disconnected are 0, 1 and 2, the same numbers VideoLinkInfo and
         * AudioLinkInfo use for the same names.
         */
        public static final int Connect = 0;
        public static final int Connected = 1;
        public static final int Disconnected = 2;

        public int appId = 0;
        public int state = 0;
        public int ip = 0;
        /**
         * A short is signed, so a 16-bit value above 32767 reads back negative. For example, 50000
         * reads as -15536, and (port & 0xFFFF) restores 50000. The same applies to the port fields
         * of VideoLinkInfo and AudioLinkInfo.
         */
        public short port = 0;
    }

    public static class VideoRequireAnIFrame {
        public long streamId = 0;
    }

    public static class SetVpListResult {
        public static final int MET_AUDIO = 0;
        public static final int MET_VIDEO = 1;
        /**
         * The values 4 to 15 equal the VideoLinkInfo constants with matching names;
         * MET_GETVP_AUDIENCE_SUCCESS and GetvpAudienceSuccess are both 4. Each family puts
         * success, no-resources and no-matching at consecutive numbers: 4 to 6, 7 to 9, 10 to 12
         * and 13 to 15. MET_AUDIO and MET_VIDEO, at 0 and 1, sit apart from that range.
         */
        public static final int MET_GETVP_AUDIENCE_SUCCESS = 4;
        public static final int MET_GETVP_AUDIENCE_NORESOURCES = 5;
        public static final int MET_GETVP_AUDIENCE_NOMATCHING = 6;
        public static final int MET_GETVP_PUBLISHER_SUCCESS = 7;
        public static final int MET_GETVP_PUBLISHER_NORESOURCES = 8;
        public static final int MET_GETVP_PUBLISHER_NOMATCHING = 9;
        public static final int MET_GETVP_SUCCESS = 10;
        public static final int MET_GETVP_NORESOURCES = 11;
        public static final int MET_GETVP_NOMATCHING = 12;
        public static final int MET_GETP2PCDNPROXY_SUCCESS = 13;
        public static final int MET_GETP2PCDNPROXY_NORESOURCES = 14;
        public static final int MET_GETP2PCDNPROXY_NOMATCHING = 15;

        public String streamName;
        public int status = 0;
        public int type = 0;
        public long userGroupId = 0;
        public long streamId = 0;
    }

    public static class MediaInnerCommandInfo
    {
        /**
         * The two commands are separate bits, 0x01 and 0x02. A command of 0x03 would carry both,
         * and each is tested with a bitwise AND, for example (3 & kCommandStopAudio) != 0.
         */
        public static final int kCommandStopVideo = 0x01;
        public static final int kCommandStopAudio = 0x02;

        public int command;
        public MediaInnerCommandInfo(final int command)
        {
           this.command = command;
        }

    }

    public static class VideoViewerStatKey{
        public static final int Q_VIDEO_LATE_PLAY_COUNT = 524;//视频播放延时，累计次数
        public static final int Q_VIDEO_BAD_QUALITY_COUNT = 523;//视频播放卡顿，累计次数
        public static final int Q_VIDEO_BAD_QUALITY_COUNT_NEW = 525;//新的视频卡顿次数
        public static final int Q_5MIN_BAD_QUALITY_COUNT = 539;	//视频在5分钟内的卡顿次数
        public static final int Q_RENDER_BAD_QUALITY_COUNT = 538; //渲染卡顿次数
        public static final int Q_VIDEO_BAD_QUALITY_REASON = 540; //视频卡顿原因
        public static final int Q_VOD_RENDER_BAD_QUALITY_COUNT = 541; //回看的渲染卡顿次数
        public static final int Q_VOD_RENDER_FIRST_DELTA = 1035;
        public static final int Q_VOD_RENDER_NO_PICTRUE_10S = 1036; //回看的无画面持续10s
        public static final int Q_ALL_RECV_PACKET_FLOW = 311;       //总下载流量
        public static final int Q_STAY_TIME_IN_20S_CYCLE = 528;
    }

    public static class ViewerStreamKey{
        /**
         * Has no initializer, so it holds 0 until some code assigns it. The other keys here run
         * from 564 to 574, and all of them are non-final, so any assignment is seen by every
         * reader.
         */
        public static int MST_RECV_BIT_RATE;    // 接收流的码率
        public static int MST_VIDEO_DECODED_RESOLUTION = 564;  // 解码分辨率
        public static int MST_VIDEO_DECODED_FRAMERATE = 565;  // 解码帧率
        public static int MST_VIDEO_DECODED_BITRATE = 566;    // 解码码率
        public static int MST_VIDEO_RECV_FRAME_COUNT = 567;// 接收帧数
        public static int MST_VIDEO_PLAY_LOSS_COUNT = 568;   //播放帧丢包数，累计次数
        public static int MST_VIDEO_DISCARD_COUNT = 569;      //播放帧丢弃数，累计次数
        public static int MST_VIDEO_RENDER_DISCARD_COUNT = 570;//渲染帧丢弃数，累计次数
        public static int MST_VIDEO_WATCH_DELAY = 571;		//观看时延
        public static int MST_VIDEO_TOTAL_DELAY = 572;          // 端到端延时
        public static int MST_RENDER_COEF_VARIATION = 573; //渲染率方差
        public static int MST_VIDEO_PLAY_DELAY = 574;
    }

    public static class VideoPublisherStatKey
    {
        public static int VPSK_APPID = 0;
        public static int VPSK_UPLINK_FLOW = 1;
        public static int VPSK_PUBLISH_RATE = 2;
    }

    public static class MediaStaticsKey{
        /**
         * Keys cluster in the ranges 0 to 9, 200 to 227, 400 to 405 and 600 to 619, with -1
         * outside all of them. Declaration order does not follow the numbers (221 to 227 are
         * declared after 405), so a new key must be checked against the whole class.
         */
        public static int E_FA_UNKNOW_KEY = -1;
        public static int E_FM_APP_TYPE = 0;
        public static int E_FM_TERMINAL_TYPE = 1;
        public static int E_FM_NETWORK_TYPE = 2;
        public static int E_FM_SVN_VERSION = 3;
        public static int E_FM_SESSION_LOGIN_SPENT = 4;
        public static int E_FM_SDK_BRANCH = 5;
        public static int E_FM_TRANS_VERSION = 6;
        public static int E_FM_IS_VIP_USER = 7;
        public static int E_FM_MEDIA_TRANS_MODE = 8;
        public static int E_FM_NONMERGE_LINK_MODE = 9;
        //获取代理的结果
        public static int E_FM_FETCH_PROXY_RESULT = 200;
        //登陆代理的结果
        public static int E_FM_LOGIN_PROXY_RESULT = 201;
        //获取代理耗时
        public static int E_FM_FETCH_PROXY_SPENT = 202;
        //tcp登陆回应耗时
        public static int E_FM_TCP_LOGIN_SPENT = 203;
        //udp登陆回应耗时
        public static int E_FM_UDP_LOGIN_SPENT = 204;
        //audio
        public static int E_FM_AD_IS_VIDEO_USER = 400;
        public static int E_FM_AD_FIRST_AUDIO_SPENT = 401;
        public static int E_FM_AD_FIRST_PULL_LATE = 402;
        public static int E_FM_AD_RECV_DELAY = 403;
        public static int E_FM_AD_PLAY_DELAY = 404;
        public static int E_FM_AD_APPID = 405;
        //ap快速链路键值对
        public static int E_FM_AP_IP = 221;
        public static int E_FM_AP_RTT = 222;
        public static int E_FM_AP_NO_RES = 223;
        public static int E_FM_AP_LAST_LINK_STATUS = 224;
        public static int E_FM_AP_JOIN_CHANNEL_STATUS = 225;
        public static int E_FM_FAST_REQ_INTV = 226;
        public static int E_FM_FAST_RECV_INTV = 227;
        //连接状态
        public static int E_FM_LINK_STATE = 209;
        public static int E_FM_LINK_TCP_RTT = 210;
        public static int E_FM_LINK_UDP_RTT = 211;
        //subscribe代理信息
        public static int E_FM_MP_IP = 206;
        public static int E_FM_MP_TCP_PORT = 207;
        public static int E_FM_MP_UDP_PORT = 208;
        public static int E_FM_MY_WAN_IP = 214;

        public static int E_FM_TCP_EXCHANGE_KEY_SPENT = 220;
        public static int E_FM_START_DELAY = 216;

        public static int E_FM_TCP_THREE_SHAKE_HANDS_SPENT = 219;
        
        public static int E_FM_FAST_PLAY_MODE = 218;
        public static int E_FM_RECV_FAST_ACCESS_PACKET = 217;

        public static int E_FM_STAITCS_DURATION = 215;
        public static int E_FM_VD_HAS_VIDEO = 600;
        public static int E_FM_VD_IN_CHANNEL_TIME = 601;
        public static int E_FM_VD_FIRST_VIDEO_SPENT = 602;
        public static int E_FM_VD_RECV_STREAMID_SPENT = 603;
        public static int E_FM_VD_SUBSCRIBE_SPENT = 605;
        public static int E_FM_VD_APP_SUBSCRIBE_SPENT = 604;
        public static int E_FM_VD_RECV_FIRST_KEY_FRAME = 606;
        public static int E_FM_VD_RECV_TO_PUSH_RENDER = 607;
        public static int E_FM_VD_PUSH_TO_RENDER = 608;
        public static int E_FM_VD_FIRST_TO_REDER_SPENT = 609;

        public static int E_FM_VD_VIRTUAL_APPID = 613;
        public static int E_FM_VD_FASTACCESS_MODE = 610;
        public static int E_FM_VD_FASTACCESS_TCP_PUSH_DURATION = 611;
        public static int E_FM_VD_FASTACCESS_PUSH_ALL_THROUGH_TCP = 612;
        public static int E_FM_VD_RECV_TO_PENDING = 614;
        public static int E_FM_VD_PENDING_TO_DECODE = 615;
        public static int E_FM_VD_DECODE_SPENT = 616;
        public static int E_FM_VD_DECODED_TO_PUSH_RENDER = 617;
        public static int E_FM_VD_VIDEO_LINK_SWTICHED = 618;
        public static int E_FM_VD_VIDEO_FIRST_HAS_VIDEO_LIVE = 619;
    }

    public static class MediaStaticModule{
        public static final int MEDIA2VIDEO = 0;
        public static final int MEDIA2AUDIO = 1;
        public static final int MEDIA2STATICS= 2;
        public static final int MEDIA2SERVICE = 3;
        public static final int MEDIA2STATICSS2S = 4;
        public static final int MEDIA2METRIC= 100;
    }
    
    public static class ExtraMetaDataId{
        public static final int PUBLISHER_PRODUCT_TYPE = 61;             //接口类型


        /**
         * From 80 up, these numbers match VideoMetaDataKey entry for entry: PUBLISHER_MC_POS and
         * MST_PUBLISHER_MC_POS are both 100, and the two transcode-level keys are both 111. 61 has
         * no counterpart there. These constants are final, while the VideoMetaDataKey ones are
         * not.
         */
        public static final int PUBLISHER_APP_RESERVE1 = 80;
        public static final int PUBLISHER_APP_RESERVE2 = 81;
        public static final int PUBLISHER_APP_RESERVE3 = 82;
        public static final int PUBLISHER_APP_RESERVE4 = 83;
        public static final int PUBLISHER_APP_RESERVE5 = 84;
        public static final int PUBLISHER_APP_RESERVE6 = 85;
        public static final int PUBLISHER_APP_RESERVE7 = 86;
        public static final int PUBLISHER_APP_RESERVE8 = 87;
        public static final int PUBLISHER_APP_RESERVE9 = 88;
        public static final int PUBLISHER_APP_RESERVE10 = 89;
        public static final int PUBLISHER_APP_RESERVE11 = 90;
        public static final int PUBLISHER_APP_RESERVE12 = 91;
        public static final int PUBLISHER_APP_RESERVE13 = 92;
        public static final int PUBLISHER_APP_RESERVE14 = 93;
        public static final int PUBLISHER_APP_RESERVE15 = 94;
        public static final int PUBLISHER_APP_RESERVE16 = 95;
        public static final int PUBLISHER_RESERVE_META7 = 96;
        public static final int PUBLISHER_RESERVE_META6 = 97;
        public static final int PUBLISHER_RESERVE_META5 = 98;
        public static final int PUBLISHER_RESERVE_META4 = 99;
        public static final int PUBLISHER_MC_POS = 100; //组播节点
        public static final int PUBLISHER_CODERATE_TYPE = 101;//分辨率类型
        public static final int PUBLISHER_RESERVE_META1 = 102; 
        public static final int PUBLISHER_RESERVE_META2 = 103; 
        public static final int PUBLISHER_RESERVE_META3 = 104; 

        public static final int SERVER_TRANSCODE = 105;               //是否转码
        public static final int SERVER_TRANSCODE_TRANS_LEVEL = 111; //转码强度
    }


    public static class VideoMetaDataKey        //metadata信息
    {
        /**
         * Every value in this class lies between 1 and 111, so each survives a cast to byte
         * unchanged, as the Byte-keyed metaDatas maps need.
         */
        public static int MST_VIDEO_STREAM_FLAG = 1;
        /* 客户端类型 */
        public static int MST_VIDEO_CLIENNT_TYPE = 2;
        /* 分辨率 */
        public static int MST_VIDEO_RESOLUTION = 3;
        /* 码率 */
        public static int MST_VIDEO_BIT_RATE = 4;
        
        /* 帧率 */
        public static int MST_VIDEO_FRAME_RATE = 5;
        /* 编码类型 */
        public static int MST_VIDEO_ENCODE_TYPE = 6;
        public static int MST_VIDEO_AUTO_SUBSCRIBE = 7;
        public static int MSG_SECOND_MIC_FLAG = 51;

        public static int MST_PUBLISHER_APP_RESERVE1 = 80;
        public static int MST_PUBLISHER_APP_RESERVE2 = 81;
        public static int MST_PUBLISHER_APP_RESERVE3 = 82;
        public static int MST_PUBLISHER_APP_RESERVE4 = 83;
        public static int MST_PUBLISHER_APP_RESERVE5 = 84;
        public static int MST_PUBLISHER_APP_RESERVE6 = 85;
        public static int MST_PUBLISHER_APP_RESERVE7 = 86;
        public static int MST_PUBLISHER_APP_RESERVE8 = 87;
        public static int MST_PUBLISHER_APP_RESERVE9 = 88;
        public static int MST_PUBLISHER_APP_RESERVE10 = 89;
        public static int MST_PUBLISHER_APP_RESERVE11 = 90;
        public static int MST_PUBLISHER_APP_RESERVE12 = 91;
        public static int MST_PUBLISHER_APP_RESERVE13 = 92;
        public static int MST_PUBLISHER_APP_RESERVE14 = 93;
        public static int MST_PUBLISHER_APP_RESERVE15 = 94;
        public static int MST_PUBLISHER_APP_RESERVE16 = 95;

        public static int MST_PUBLISHER_RESERVE_META7 = 96;
        public static int MST_PUBLISHER_RESERVE_META6 = 97;
        public static int MST_PUBLISHER_RESERVE_META5 = 98;
        
        public static int MST_PUBLISHER_RESERVE_META4 = 99;
        public static int MST_PUBLISHER_MC_POS = 100; //组播节点
        public static int MST_PUBLISHER_CODERATE_TYPE = 101;//分辨率类型
        public static int MST_PUBLISHER_RESERVE_META1 = 102; 
        public static int MST_PUBLISHER_RESERVE_META2 = 103; 
        public static int MST_PUBLISHER_RESERVE_META3 = 104; 

        //转码
        public static int MST_SERVER_TRANSCODE = 105;               //是否转码
        public static int MST_SERVER_TRANSCODE_TRANS_LEVEL = 111; //转码强度
    }

    public static class VideoEncodecType {
        public static final int ENCODE_UNKNOW = 0;
        public static final int ENCODE_H264 = 1;
        public static final int ENCODE_H265 = 2;
        public static final int ENCODE_VP8 = 3;
        public static final int ENCODE_VP9 = 4;
    }

    public static class ServerRecordMode {
        public static int SRM_SPEAKER = 0;
        public static int SRM_CHANNEL = 1;
        public static int SRM_OLD = 2;
    }

    public static class PlayStreamStatus {
        public static final int AUDIO = 0;
        public static final int VIDEO = 1;
        public static final int RECEIVE_FIRST_PACKET = 4;
        public static final int DECODE_FIRST_FRAME = 5;

        public long streamId = 0;
        public int type = 0;
        public int status = 0;
    }

    public static class VideoStreamType{
        /**
         * NOT_SET is -1, so it cannot be confused with H264, which is 0 and also the default of an
         * unset int field.
         */
        public static final int NOT_SET = -1;
        public static final int H264 = 0;
        public static final int H265 = 1;
    }

    public static class VideoStreamInfo {
        public long userGroupId = 0;
        public long streamId = 0;      //流id
        public long publishId = 0;     //上行id
        public String streamName;      //流名
        public long sid = 0;           //频道id
        public static final int Start = 2;
        public static final int Stop = 3;
        public static final int Arrive = 1;
        public static final int Retry = 4;
        /**
         * Starts at 0, which matches none of Arrive, Start, Stop or Retry (1 to 4), so a fresh
         * instance shows no state yet.
         */
        public int state = 0;
        public int audoSubscribe = 0;
        /**
         * Keys are Byte, so get(3) boxes to Integer and returns null; get((byte) 3) is needed to
         * find an entry. The map starts empty.
         */
        public Map<Byte, Integer> metaDatas = new HashMap<Byte,Integer>(); //视频分辨率等信息

        /**
         * Shifts sid into the upper 32 bits and leaves the lower 32 bits zero: sid 5 gives 5 << 32
         * = 21474836480. Bits of sid above the lowest 32 are shifted out, so two sids that differ
         * only there give the same id.
         */
        public long getId() {
            return (sid << 32);
        }
    }

    public static class ApplicationsType {
        public static final int mobileYY = 2;
        public static final int huya = 1;
    }

    public static  class VideoLinkInfo {
        /**
         * ConnectError, 16, is one above the highest Get* code, 15. Connection states 0 to 3, the
         * Get* results 4 to 15 and this error therefore share one number line without overlap.
         */
        public static final int ConnectError = 16;
        public static final int GetP2pCdnProxySuccess = 13;
        public static final int GetP2pCdnProxyNoresources = 14;
        public static final int GetP2pCdnProxyNomatching = 15;

        public static final int GetvpPublisherSuccess = 7;
        public static final int GetvpPublisherNoresources = 8;
        public static final int GetvpPublisherNomatching = 9;

        public static final int GetvpAudienceSuccess = 4;
        public static final int GetvpAudienceNoresources = 5;
        public static final int GetvpAudienceNomatching = 6;

        public static final int GetvpNoresources = 11;
        public static final int GetvpNomatching = 12;
        public static final int GetvpSuccess = 10;
        public static final int Disconnected = 2;
        public static final int Connect = 0;
        public static final int Connected = 1;
        public static final int ServerReject = 3;

        public int appId = 0;
        public int state = 0;
        public int ip = 0;
        public short port = 0;
        public long streamID = 0;
        /**
         * Has no initializer and starts null. The ip, port and state fields beside it start at 0,
         * which equals Connect.
         */
        public byte[] rawData;
    }

    public static class AudioLinkInfo {
        public static final int Disconnected = 2;
        public static final int Connect = 0;
        public static final int Connected = 1;

        public int state = 0;
        public int ip = 0;
        public short port = 0;

        public long streamId = 0;
        public byte[] rawData;

    }

    public static class AudioBluetoothConnect
    {
        public int isConnect;

        public AudioBluetoothConnect(int isConnect)
        {
            this.isConnect = isConnect;
        }
    }

    public static class AudioUsbOtgPlug
    {
        public int isPlugin;

        public AudioUsbOtgPlug(int isPlugin)
        {
            this.isPlugin = isPlugin;
        }
    }

    public static class AudioHeadsetPlug
    {
        public int isPlugin;

        public AudioHeadsetPlug(int isPlugin)
        {
            this.isPlugin = isPlugin;
        }
    }

    public static class AudioUsbOtgReconnetResult
    {
        public int result;

        public AudioUsbOtgReconnetResult(int result)
        {
            this.result = result;
        }
    }

    public static class AudioSpeakerInfo {

        public static final int Start = 1;
        public static final int Stop = 2;
        public static final int Retry = 3;
        public long uid;               // 发言频道中的uid
        public int state;
        public long streamId;          // 音频流id

        public AudioSpeakerInfo(final long uid, final int state, final long streamId)
        {
            this.uid = uid;
            this.state = state;
            this.streamId = streamId;
        }
    }

    public static class AudioVolumeInfo {
        public long uid;               // 音量频道中的uid
        public int volume;             // 音量级别
        public long streamId;          // 音频流id

        public AudioVolumeInfo(final long uid, final int vol, final long streamId) {
            this.uid = uid;
            this.volume = vol;
            this.streamId = streamId;
        }
    }

    public static class AudioVolumeDb {
        public long streamId;
        public int volumeDb;

        public AudioVolumeDb(final long streamId, final int volumeDb) {
            this.streamId = streamId;
            this.volumeDb = volumeDb;
        }
    }

    
    public static class AudioLinkStatics {
        /**
         * The three flags occupy distinct bits, 0x01, 0x02 and 0x04, so any mix of them stays
         * recoverable with a bitwise AND. For example, 0x01 | 0x04 is 5, and (5 & kUplinkLoss) is
         * 0.
         */
        public static final int kUplinkLoss = 0x02;
        public static final int kDownLinkLoss = 0x04;
        public static final int kRttBad = 0x01;

        public int rtt = 0;       // 延迟
        public int upSendNum =0;   // upSendNum
        public int upRecvNum =0;   // upRecvNum
        public int downSendNum =0; // downSendNum
        public int downRecvNum =0;   // downRecvNum
        public int state =0;

        public AudioLinkStatics(final int rtt,final int upSendNum, final int upRecvNum,final int downSendNum,final int downRecvNum, final int state)
        {
            this.rtt = rtt;
            this.upSendNum = upSendNum;
            this.upRecvNum = upRecvNum;
            this.downSendNum = downSendNum;
            this.downRecvNum = downRecvNum;
            this.state = state;
        }
    }

    public static class MicStateInfo {
        public static final int Open = 1;
        public static final int Close = 2;
        /**
         * Open and Close are 1 and 2. The initializer's 0 matches neither, but the only
         * constructor always assigns state.
         */
        public int state = 0;

        public MicStateInfo(final int state)
        {
            this.state = state;
        }
    }


    public static class ChannelAudioStateInfo {
        public static final int NoAudio = 1; // 当前频道无人说话
        public static final int RecvAudio = 2; // 收到频道音频包
        public static final int RecvNoAudio = 3; // 当前频道音频包超时未收到

        public long sid;      // 频道id
        public long subSid = -1;   // 子频道id
        public int state;

        public ChannelAudioStateInfo(final long sid, final long subSid, final int state)
        {
            this.sid = sid;
            this.subSid = subSid;
            this.state = state;
        }
    }

    public static class PlayAudioStateInfo {
        public long speakerUid;     // 收听频道中的uid
        public int playFrameCount;  // (最近interval内)播放帧数
        public int lossFrameCount;  // (最近interval内)丢失帧数
        public int discardFrameCount; // (最近interval内)丢弃帧数
        public int duration; // 音频作用时间(ms)
    }

    public static class VideoRenderInfo {
        /**
         * Start is 0 here, unlike VideoStreamInfo where Start is 2, so render states and stream
         * states cannot be compared by number.
         */
        public static final int Start = 0;
        public static final int Stop = 1;

        public int state;
        public long streamId;
        public long timeStamp;

        public VideoRenderInfo(final int state, final long streamId, final long timeStamp)
        {
            this.state = state;
            this.streamId = streamId;
            this.timeStamp = timeStamp;
        }
    }

    public static class VideoMetaInfo {
        public long streamId;
        public int   bitRate; //码率
        public int   frameRate;//帧率
    }

    public static class VideoPublishStatus {
        /**
         * kVideoPublishFailed is 0, the same number as kPublishTypeVideo, so status and type must
         * each be read from their own field. Status codes run from 0 to 3 and type codes from 0 to
         * 1.
         */
        public static final int kVideoPublishSucceed = 1;
        public static final int kVideoPublishFailed = 0;
        public static final int kCaptureDeviceReady = 2;
        public static final int kEncodedFirstFrame = 3;

        public static final int kPublishTypeVideo = 0;
        public static final int kPublishTypeAudio = 1;
        public long streamId;
        public int status;//发布状态
        public int type;//发布的是视频还是音频
        /**
         * Kept as the caller's raw byte array, with no decoding and no copy.
         */
        public byte[] streamName;

        public VideoPublishStatus(final long streamId, final int status, final int type, final byte[] streamName){
            this.streamId = streamId;
            this.status = status;
            this.type = type;
            this.streamName = streamName;
        }
    }

    public static class ChatText {
        public int color    = 0; //文本颜色
        public int height  = 0;//文本大小
        public String text; //文本内容
        public long   uid;//发送人

        public ChatText(long uid, int color, int height, byte[] text) {
            this.uid = uid;
            this.color = color;
            this.height = height;
            try {
                // Decodes the bytes as UTF-16 little-endian, two bytes per character, so {0x41,
                // 0x00} becomes "A". Every Java platform must support UTF-16LE, so the catch
                // exists only because the exception is checked; if it ever ran, text would stay
                // null. A null array throws NullPointerException here.
                this.text = new String(text, "utf-16LE");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }
    public static class VideoDownlinkPlrInfo  {
        public int  appId;
        public long uid;
        public float plr;
        public VideoDownlinkPlrInfo(int appId,long uid,float plr) {
            this.appId = appId;
            this.uid = uid;
            this.plr = plr;
        }
    }

    public static class VideoliveBroadcastInfo {
        public int appId  = 0;  // 应用id
        public long subSid = 0; // 子频道id
        public boolean hasVideo;
        public boolean audioOnly;
        public VideoliveBroadcastInfo(final int appId, final long subSid, final boolean hasVideo, final boolean audioOnly) {
            this.appId = appId;
            this.subSid = subSid;
            this.hasVideo = hasVideo;
            this.audioOnly = audioOnly;
        }
    }

    public static class VideoCodeRateInfo {
        public int appid;
        public Map<Integer,Integer> codeRateList; // key:分辨率ID, value:码率
        public long streamID;

        public VideoCodeRateInfo(final int appid, final Map<Integer,Integer> codeRateList, final long streamID) {
            this.appid = appid;
            this.codeRateList = codeRateList;
            this.streamID = streamID;
        }
    }

    public static class VideoCodeRateChange {
        public static final int unchanged = 0;
        public static final int changed = 1;

        public int appId;
        public int codeRate;
        public int result;
        public long streamID;

        public VideoCodeRateChange(final int appId, final int codeRate, final int result, final long streamID) {
            this.appId = appId;
            this.codeRate = codeRate;
            this.result = result;
            this.streamID = streamID;
        }
    }

    public static class VideoCodeRateLevelSuggest {
        public static final int decrease = 0; // 降低一档
        public static final int increase = 1; // 提高一档

        public int appId;
        public int recvNum = 0;
        public int recvRange = 0;
        public int rtt = 0; // 延迟时间
        /**
         * Starts at -1, which is neither decrease (0) nor increase (1), but the only constructor
         * always assigns it.
         */
        public int result = -1; //建议结果

        public VideoCodeRateLevelSuggest(final int appId, final int recvNum, final int recvRange, final int rtt, final int result) {
            this.appId = appId;
            this.recvNum = recvNum;
            this.recvRange = recvRange;
            this.rtt = rtt;
            this.result = result;
        }
    }

    public static class PublisherClientType{
        public static final int PC_YY  = 0;
        public static final int WEB_YY = 1;
        public static final int ANDROID_YY = 2;
        public static final int IOS_YY     = 3;
        public static final int MOB_YY              = 4;
        public static final int KNOWN_TYPE       = 5;
    }

    public static class NoVideoInfo{
        public static final int HAS_VIDEO_PLAY      = 0; // 有视频流解码
        public static final int NO_VIDEO_SUBSCRIBE  = 1; // 无对应流订阅
        public static final int NO_VIDEO_PACKET     = 2; // 视频流未到本机
        public static final int NO_VIDEO_FRAME      = 3; // 视频流未组包成帧
        public static final int NO_VIDEO_PUSH_TO_DECODE = 4; // 视频帧未送入解码队列
        public static final int NO_VIDEO_ON_PLAY        = 5; // 视频帧未进行解码
        public static final int VIDEO_DECODE_ERROR      = 6; // 视频解码出错

        public static final int NOT_SUBSCRIBE_BY_PLUGIN = 7;    //没有订阅某个视频流
        public static final int NO_VIDEO_I_FRAME        = 8;    //没有I帧
        public static final int NO_VIDEO_VIEW           = 9;    //没有视频view
        public static final int NO_FETCH_VIDEO_PROXY    = 10;   //未获得代理
        public static final int NO_VIDEO_LIVE           = 11;   //没有人在开视频
        public static final int TCP_LOGIN_FAILED        = 12;   //TCP连接未成功
        public static final int NO_RECV_STREAM_ID       = 13;   //未接收到streamid

        /**
         * With no constructor and no initializer, reason starts at 0, which equals HAS_VIDEO_PLAY.
         * An unfilled instance therefore reads as having video.
         */
        public long streamId;
        public int reason;
    }

    public static class VideoFrameStatus{
        public static final int kVideoDecoded  = 1; // video decode
        public static final int kVideoRendered = 2; // video render
    }

    public static class VideoDecodeSlowInfo{
        public long streamId;//流ID
        public int width;
        public int height;
        public int frameRate;//帧率
        public int bitRate;//码率
        public int decodeRate;//解码率
    }

    public static class VideoNoHardDecodeInfo {
        public boolean hwDecode; //true 硬解 false软解
        public int codecType; //当前播放的流的编码类型
        public boolean hwHevcDecode; //h265是否硬解
        public long streamId;
        public long userGroupId;
    }
    
    public static class VideoDecoderError {
        public long streamId; // 流index
        public int errCode;
        public int codecId;
        public int isHardware; // 是否硬解码
        
        public VideoDecoderError(long streamId, int errCode, int codecId, int isHardware) {
            this.streamId = streamId;
            this.errCode = errCode;
            this.codecId = codecId;
            this.isHardware = isHardware;
        }
    }

    public static class CodeTypeInfo {
        public static final int H264 = 2000;
        public static final int H265 = 2002;

        public int codeType;
        public long uid;
    }
    
    public static class UsedUrlGenComplete {
        /** 对音视频流的标识ID */
        public long streamId;
        /** 要通知给应用层的url */
        public String usedUrl = "";
    }

    public static class PublishReady {/** 直播流上行就绪 */
        /** 直播流的标识ID */
        public long streamId = 0;
        /** 直播流的用户组ID */
        public long groupId = 0;
        /** 直播流的名字 */
        public String streamName;
        public int status = 0;
        public int type = 0;
    }

    /** 向应用层通知上传视频流异常
     */
    public static class SendAbnormality {
        public static int TYPE_NULL = 0;            ///< 无异常
        public static int TYPE_AUDIO_DIAGNOSE = 1;  ///< 音频异常诊断
        public static int TYPE_VIDEO_DISCONTINUITY = 2;  ///< 视频异常不连续
        public static int TYPE_AV_OUTSYNC = 3;  ///< 音画不同步异常
        public static int TYPE_BLANK_SCREEN = 4; ///< 黑屏异常

        public long streamID;                       ///< 流索引
        public long uid;                            ///< 用户uid
        public long sid;                            ///< 频道索引
        public int tranVersion;                     ///< 集团版本号
        public int lineId;                          ///< 线路Id
        public int type;                            ///< 异常类型
        /**
         * Keys are Byte, and the TYPE_* values 0 to 4 survive a cast to byte. Both maps start
         * empty, and lookups must use a byte key such as get((byte) 2), because get(2) boxes to
         * Integer and misses.
         */
        public Map<Byte, Integer> mapSenseAbnormality = new HashMap<Byte,Integer>();   ///< key为相应的异常类型
        public Map<Byte, String> mapAdditional = new HashMap<Byte,String>();
    }

    public static class SendAbnormalityKey {
        public static int DETIAL_REASON = 0;         ///< 异常的详细原因
    }

    public static class AudioDiagnResult {
        public static final int E_AD_UID = 0; // 用户的Uid
        public static final int E_AD_APPDIAGN = 1;
        public static final int E_AD_DIAGNRESULT = 2; // 音频诊断结果
        public static final int E_AD_DNSTATE = 4; // 音频下行状态
        public static final int E_AD_LINKSTATE = 5; // 音频链接状态
        public static final int E_AD_UPSTATE = 3; // 音频上行状态
    }
    
    public static class SendCommonDataFail {
        public int chanType = 0;
        public int port = 0;
        public int errorType = 0;
    }
    
    public static class ReceiveCommonData {
        public int chanType = 0;
        public int port = 0;
        public long uid = 0;
        public long stampc = 0;
        /**
         * data starts null, and len is a separate int. A reader should use len or data.length
         * consistently with how the sender filled them.
         */
        public byte[] data = null;
        public int len = 0;
    }

    public static class UploadSDKLog {
        public String reportType = "";
        public String reportContent = "";
    }

    public static class OnLanPlayerLoginStatus {
        public String ip;
        public int port = 0;
        public int status = 0;
        public long streamId = 0;
        public OnLanPlayerLoginStatus(final String ip, final int port, final int status, final long streamId) {
            this.ip = ip;
            this.port = port;
            this.status = status;
            this.streamId = streamId;
        }
    }

    public static class LoginVerifyRes {
        public static final int success = 0;
        public static final int invalidToken = 1;
        public static final int invalidAppid = 2;
        public static final int tokenTimeout = 3;
        public static final int serverError = 4;
        public static final int unknown = -1;

        public LoginVerifyRes(int resCode) {
            this.resCode = resCode;
        }

        /**
         * Java runs field initializers before the constructor body, whatever their place in the
         * source. The 0 here is set first, and the constructor's resCode then overwrites it.
         */
        public int resCode = 0;
    }

    public static class VideoStageTime {
        public VideoStageTime(int videoStage, long timestamp, long streamId) {
            this.videoStage = videoStage;
            this.timestamp = timestamp;
            this.streamId = streamId;
        }

        public static final int connectTime = 1000;
        public static final int completeTime = 1001;
        public static final int cdnParseBegin = 1002;
        public static final int cdnParseEnd = 1003;
        public static final int transRecvFirstIFrame = 1004;
        public static final int fastAccessJitterInFirstFrame = 1005;
        public static final int fastAccessJitterOutFirstFrame = 1006;
        public static final int setFlvTime = 999;
        public static final int recvHeaderComplete302 = 1010;
        public static final int recvHeaderComplete200 = 1011;
        public static final int decoderRecvFirstIFrame = 1012;
        public static final int firstFrameRender = 1013;


        /**
         * These initializers run before the constructor body even though they appear after it, so
         * the constructor's three values are the ones that remain.
         */
        public int videoStage = 0;
        public long timestamp = 0;
        public long streamId = 0;
    }

    public static class CloudMixRes {
        public int resCode;
        public String streamName;

        public CloudMixRes(int resCode, String streamName){
            this.resCode = resCode;
            this.streamName = streamName;
        }
    }

    public static class HYStreamTotalDelay {
        public long streamId;//流ID
        public int totalDelay; //总延迟

        public HYStreamTotalDelay(long streamId, int totalDelay) {
            this.streamId = streamId;
            this.totalDelay = totalDelay;
        }
    }

    public static class StopAudioSaveLocal {/** 结束音频本地保存 */
        public String path; /** 音频保存路径 */
        public long streamId = 0;
    }

    public static class StartAudioSaveLocal {/** 设置音频保存路径 */
        public String path; /** 音频保存路径 */
        public long streamId = 0;
    }

    public static class RtmpReconnection {
        public static int RECONNECT_SEND_ERROR_NOT_ENOUTH = 1;
        public static int RECONNECT_SEND_ERROR_LARGET_THAN_THREE;

        public long streamId = 0;
        /**
         * RECONNECT_SEND_ERROR_LARGET_THAN_THREE has no initializer and is 0 unless assigned. This
         * field reads the static anew for each instance, so a change to the static affects only
         * instances created afterwards.
         */
        public int reason = RECONNECT_SEND_ERROR_LARGET_THAN_THREE;
    }

    public static class RtmpPublishStatus {
        public String streamName;
        public int status = 0;
        public int type = 0;
        public int appId = 0;
        public long streamId = 0;
    }

    public static class UploadTestReport {/** 上报上行测试结果 */
        public int result = 0;
        public long streamId = 0;
    }

    public static class MediaSdkInitResult {/** sdk初始化结果 */
        /**
         * A static field, so there is one value for the whole class, read and written by all code.
         * It starts false until some code sets it.
         */
        public static boolean succ = false; // true：初始化成功、false：初始化失败
    }

    public static class NetState{
        public final static int    SYSNET_WIFI  = (0);
        public final static int    SYSNET_MOBILE  = (1);
        public final static int    SYSNET_DISCONNECT  = (2);
        public final static int    SYSNET_2G  = (3);
        public final static int    SYSNET_3G  = (4);
        public final static int    SYSNET_4G  = (5);
        public final static int    SYSNET_UNKNOWN = (127);	// 未知的网络类型
    };

    public static class MediaSdkReadyInfo{
        public static final int Ready = 0;
        public long sid = 0; // 频道id
        public long subSid = 0; // 子频道id
        public int state = 0; // 状态值
    }

    public static class AudioRenderVolumeInfo {
        public long streamId;
        public int volume;

        public AudioRenderVolumeInfo(final long streamId, final int volume)
        {
            this.streamId = streamId;
            this.volume = volume;
        }

    }


    public static class AudioCaptureVolumeInfo {
        public int volume;

        public AudioCaptureVolumeInfo(final int volume)
        {
            this.volume = volume;
        }
    }

    public static class AudioConfigKey
    {
        /**
         * Both this key and VideoConfigKey.VCK_MIN_BUFFER are 101, so the number alone does not
         * tell the audio key from the video key.
         */
        public static final int ACK_MIN_BUFFER = 101;
    }

    public static class VideoConfigKey
    {
        public static final int VCK_MIN_BUFFER = 101;
    }

    public static class CloseOBGridStreamResult {
        /* 背景流对应的开启背景流时的id */
        public long playerId;
        /* 背景流对应的id */
        public long streamId;
        public CloseOBGridStreamResult(long playerId, long streamId){
            this.playerId = playerId;
            this.streamId = streamId;
        }
    }

    public static enum OBStreamType{
        ST_None(-1),
        ST_BackgroundStream(0),
        ST_GridStream(1),
        ST_FullStream(2),
        ;
        private OBStreamType(int v) {
            mVal = v;
        }
        public int mVal;
        public int value() {
            return mVal;
        }
        /**
         * Only 0, 1 and 2 map to named types. -1 and any other value reach the default branch and
         * give ST_None, so the result is never null, and valueOf(t.value()) returns t for every
         * constant.
         */
        public static OBStreamType valueOf(int v) {
            switch (v) {
                case 0:
                    return ST_BackgroundStream;
                case 1:
                    return  ST_GridStream;
                case 2:
                    return ST_FullStream;
                default:
                    return ST_None;
            }
        }
    }
    public static class PullOBGridStreamResult {
        /* 播放的id */
        public long playerId;
        /* 播放的流id */
        public long streamId;
        /* the row */
        public int rowIdx;
        /* the column */
        public int columnIdx;
        /* type */
        public OBStreamType type;
        public PullOBGridStreamResult(long playerId, long streamId, int rowIdx,int columnIdx,int type){
            this.playerId = playerId;
            this.streamId = streamId;
            this.rowIdx = rowIdx;
            this.columnIdx = columnIdx;
            // The raw int is converted once, here. An unknown type such as 7 is stored as ST_None,
            // and the original number is not kept.
            this.type = OBStreamType.valueOf(type);
        }
    }

    public static class FlvParamsKey {
        public static final String ORIGINAL_BITRATE = "original_bitrate";
        public static final String P2P_MULTI_CDN_AL = "multi_cdn_al";
        public static final String P2P_MULTI_CDN_TX = "multi_cdn_tx";
        public static final String P2P_MULTI_CDN_WS = "multi_cdn_ws";
        public static final String STREAM_NAME = "streamName";
        public static final String SUPPORT_H265 = "support_h265";
        public static final String SWITCH_P2P = "switchP2p";
        public static final String THEORY_P2P = "theoryP2p";
    }

    public static class AudioCaptureErrorInfo{
        public long uid;     ///< 麦序uid
        public int errorType; ///< 采集异常信息
        public AudioCaptureErrorInfo(long uid,int errorType){
            this.uid = uid;
            this.errorType = errorType;
        }
    }

    //系统媒体相关
    public static class LoopbackRecordError{
        public int errorType;
    }


    //系统媒体相关
    public static class LoopbackAndMicRemix{
        public int channelCount;
        public byte[] data;
        public int sampleRate;
    }

}
