package com.dallevex.sdk.live;

import app.core.RenderNotify;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Static factories that turn each request into a MediaInvokeEvent, an event type code plus a byte
 * payload built by an HPMarshaller. Each factory either returns a fully built event or null when
 * marshalling throws, so callers must check for null before dispatching.
 */
public class MediaInvoke {
	
    /**
     * Container passed to the media layer. evtType picks the handler and data carries the
     * marshalled body; for events with no body, data stays the default one-byte array.
     */
    public static class MediaInvokeEvent
    {
        public MediaInvokeEvent() 
        {
        }

        public int evtType = 0;
        /**
         * Starts as a one-byte array so that a body-less event such as videoLiveCloseInfo still
         * carries a non-null array.
         */
        public byte[] data = new byte[1]; // not null
    }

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

    /**
     * Wire layout: int 553, int64 streamId, int64 beginDts, int64 endDts, int type ordinal, then
     * the misc map. Since the type is sent by ordinal, reordering the constants in MuteDtsType
     * changes the wire value.
     */
    public static class MIEMuteAudioFrames extends HPMarshaller {

        public final int evtType = 553;
        public final long streamId;
        public final long beginDts;
        public final long endDts;
        public final HYMedia.MuteDtsType muteDtsType;
        public final HashMap<String, String> misc;

        public MIEMuteAudioFrames(long _streamId, long _beginDts, long _endDts, HYMedia.MuteDtsType _type, HashMap<String, String> _misc) {
            this.streamId = _streamId;
            this.beginDts = _beginDts;
            this.endDts = _endDts;
            this.muteDtsType = _type;
            this.misc = _misc;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt64(beginDts);
            pushInt64(endDts);
            // A null muteDtsType would throw here when marshall runs.
            pushInt(muteDtsType.ordinal());
            pushHashMap(misc, String.class);
            return super.marshall();
        }
    }
}
