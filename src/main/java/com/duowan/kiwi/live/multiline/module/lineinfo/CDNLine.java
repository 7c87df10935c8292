/*
 * Turns one CDN line's bitrate model into player StreamConfig objects and playback URLs for FLV,
 * P2P, XP2P, FLAC audio, commentary and DLNA playback. Each switch method reads the line data, the
 * free-flow state and the MultiLineConfig singleton. It then builds either a full stream URL or a
 * comma-joined P2P parameter string through the shared helpers, resolves an IP list, and fills the
 * config's live-stream and player settings. The hash-policy and DNS flags captured at construction
 * decide whether an IP list is passed through whole, cut to one consistent-hash pick, or left
 * null. In switchTo the config fields must be written before the P2P helper reads them back.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ConsistenHash;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.listener.IGetDlnaFullUrlListener;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MathUtils2;
import app.core.StreamConfig;
import app.core.StreamListenerManager;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.RetryPolicyManager;
import app.core.MapUtils;
import app.core.MultiLineBitrateModel;
import app.core.AppConfig2;

public class CDNLine extends ABSLine {

    /**
     * Marker added to a stream name to address its audio-only FLAC variant; getStreamNameByFlac
     * adds or strips it, and isAudioStream tests for it.
     */
    public final String AUDIO_FLAC = "_audio";

    /**
     * These three fields gate IP selection: consistent hashing in getIps needs mHashPolicy == 1
     * and mUseConsistenHash, while a null IP list in the FLV, FLAC and commentary paths needs
     * mHashPolicy == 1 and mUseLocalDns.
     */
    public boolean mUseConsistenHash;
    public boolean mUseLocalDns;
    public int mHashPolicy;

    /**
     * Both transmit-service flags are read once here, so a later change in the service is not seen
     * by this line object.
     */
    public CDNLine(int hashPolicy){
        mUseConsistenHash = ServiceCenter2.getService(ITransmitService.class).useConsistenHash();
        mUseLocalDns = ServiceCenter2.getService(ITransmitService.class).cdnLineUseLocalDns();
        mHashPolicy = hashPolicy;
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    /**
     * Asks for the free-flow variant only when a 2G/3G network is active and the line counts as a
     * Tencent free line, then delegates.
     */
    public String getCdnUrl(boolean isFlv) {
        boolean isTXFreeLine = isTXFreeLine();
        final boolean useP2P = NetworkUtils.is2GOr3GActive() && isTXFreeLine;

        return getCdnUrl(isFlv, useP2P);
    }

    /**
     * The free-flow flag reaches MultiLineConfig only for non-FLV URLs (!isFlv && fourGNeedFT), so
     * an FLV request always gets the plain stream URL for this line index.
     */
    public String getCdnUrl(boolean isFlv, boolean fourGNeedFT) {
        String url = getLineData().getPlayUrl(isFlv);
        String cdnUrl = MultiLineConfig.getInstance().getStreamUrl(getLineIndex(), url, !isFlv && fourGNeedFT);
        return cdnUrl;
    }


    public String getSuffix(){
        return getLineData().getCdnUrl();
    }

    public String getFlvAntiCode() {
        return getLineData().getFlvUrl();
    }

    /**
     * Returns the line data's HLS URL field; getDlnaUrl uses it as the base for FLV DLNA links.
     */
    public String getFlvUrl() {
        return getLineData().getHlsUrl();
    }

    /**
     * Returns the FLV play URL, which switchFlac hands to shouldUseP2p.
     */
    public String getP2pUrl() {
        return getLineData().getFlvPlayUrl();
    }

    /**
     * Builds "base/stream.suffix?uid=U&uuid=U", then appends the CDN token and, for non-FLAC
     * streams, the ratio and codec parameters. Example: base B, stream S, suffix flv, token T,
     * rates 2000 and H.265 give B/S.flv?uid=U&uuid=U&T&ratio=2000&codec=265. With isFlac the
     * stream becomes S_audio and ratio and codec are dropped. A rates of 0 adds no ratio. A fresh
     * uid is produced on each call and used for both uid and uuid.
     */
    private String getFlvFullUrl(String baseUrl, String cdnToken, int rates, boolean isH265, boolean isFlac) {
        String newRatesParam = "";
        if (rates != 0)
            newRatesParam = "&ratio=" + rates;
        String h265Param = "";
        if (isH265) {
            h265Param = "&codec=" + 265;
        }
        String strFlacStart = getStreamNameByFlac(isFlac);
        String uid = MultiLineData.producePullStreamUid();
        String flvUrl = baseUrl + '/' + strFlacStart + '.' + getSuffix() + "?uid=" + uid + "&uuid=" + uid;

        if (!FP.empty(cdnToken)) {
            flvUrl += ("&" + cdnToken);
        }
        if (!isFlac) {
            flvUrl += (newRatesParam + h265Param);
        }
        return flvUrl;
    }

    /**
     * Same layout as getFlvFullUrl, but the extension comes from the line data's HLS suffix; only
     * getDlnaUrl calls it.
     */
    private String getHlsFullUrl(String baseUrl, String cdnToken, int rates, boolean isH265, boolean isFlac) {
        String newRatesParam = "";
        if (rates != 0)
            newRatesParam = "&ratio=" + rates;

        String h265Param = "";
        if (isH265) {
            h265Param = "&codec=" + 265;
        }
        String strFlacStart = getStreamNameByFlac(isFlac);
        String uid = MultiLineData.producePullStreamUid();
        String hlsUrl = baseUrl + '/' + strFlacStart + '.' + getLineData().getHlsUrlSuffix() + "?uid=" + uid + "&uuid=" + uid;

        if (!FP.empty(cdnToken)) {
            hlsUrl += ("&" + cdnToken);
        }
        if (!isFlac) {
            hlsUrl += (newRatesParam + h265Param);
        }
        return hlsUrl;
    }

    /**
     * sid and subSid map to the line data's update and expire times; switchTo copies getSubSid
     * into the live-stream config.
     */
    public long getSid() {
        return getLineData().getUpdateTime();
    }

    public long getSubSid() {
        return getLineData().getExpireTime();
    }

    //一致性hash
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<String> getIps(long id, List<String> ipList){
        // Returns null for an empty input list, a copy of the whole list when consistent hashing
        // is off, and otherwise a one-element list taken from the server order ConsistenHash
        // produces for the line's start time. The retry count for this player and line, taken
        // modulo a value derived from the hashed list size, picks the position, so each retry for
        // the same anchor moves to the next server in a fixed order.
        int currentRetryTimes = RetryPolicyManager.getInstance().getCurrentRetryTimes(id, getLineIndex());
        KLog.debug("[KWMultiLineModule]LINE", "getIPList mHashPolicy=%d, mUseConsistenHash=%b, mUseLocalDns=%B, currentRetryTimes=%d", mHashPolicy, mUseConsistenHash, mUseLocalDns, currentRetryTimes);
        if (FP.empty(ipList)) {
            if (ArkValue.debuggable())
                KLog.debug("[KWMultiLineModule]LINE", "getIPList null");
            return null;
        }

        ArrayList<String> result = new ArrayList<>();

        // Either flag off keeps every resolved IP in its original order.
        if (mHashPolicy != 1 || !mUseConsistenHash) {
            ListUtils.addAll(result, ipList, false);
        } else {
            ConsistenHash consistenHash = new ConsistenHash();
            // The start time is the hash key; switchTo passes the same value as the anchor uid.
            List<String> hashedList = consistenHash.sortServers(String.valueOf(getLineData().getStartTime()), ipList);
            ListUtils.add(result, ListUtils.get(hashedList, currentRetryTimes % MathUtils2.c(hashedList.size(), 1), null));
        }
        if (ArkValue.debuggable())
            KLog.debug("[KWMultiLineModule]LINE", "getIPList " + result);
        return result;
    }

    /**
     * Builds the extra-parameter map for P2P players. With rates 0 (original quality) it adds
     * original_bitrate multiplied by 1000, e.g. 2000 becomes "2000000". isSupportP2P starts as the
     * line status, and callers may overwrite it.
     */
    private Map<String, String> getP2PMap(long id, int rates, boolean isH265, String streamName, boolean isFreeLine) {
        Map<String, String> extraMap = new HashMap<>();
        MapUtils.put(extraMap, "support_h265",String.valueOf((isH265) ? 1 : 0));
        if (rates == 0) {
            int original_bitrate = MultiLineConfig.getInstance().getOriginalBitrate(id);
            MapUtils.put(extraMap, "original_bitrate", Integer.toString(original_bitrate * 1000));
        }

        MapUtils.put(extraMap, "streamName", streamName);
        MapUtils.put(extraMap, "isSupportP2P", String.valueOf(getLineData().getLineStatus()));
        MapUtils.put(extraMap, "isFreeLine", String.valueOf(isFreeLine ? 1 : 0));
        return extraMap;
    }

    /**
     * The P2P player takes a comma-joined string instead of a URL: "base,stream,lineSuffix", plus
     * ",token" when a token exists.
     */
    private String getP2pParam(String baseUrl, String cdnToken, boolean isFlac){
        String strFlacStart = getStreamNameByFlac(isFlac);
        String streamName = baseUrl + ',' + strFlacStart + ',' + getLineData().getLineSuffix();
        if (!FP.empty(cdnToken)) {
            streamName += ("," + cdnToken);
        }
        return streamName;
    }

    /**
     * Bitrate type 5 marks the lines on which switchTo asks about XP2P; missing line data yields
     * false.
     */
    private boolean isTxCdnLine5() {
        MultiLineBitrateModel data = getLineData();
        return data != null ? data.getBitrateType() == 5 : false;
    }

    public boolean isFreeLine() {
        return isTXFreeLine() || isALFreeLine();
    }

    /**
     * Pushes a fixed global player setting and the SEI-parsing switch to the player module before
     * switchTo builds its config.
     */
    private void setConfigs(long playerId) {
        Map config = new HashMap();
        MapUtils.put(config, 337, 1);
        ServiceCenter2.getService(IPlayerModule.class).setGlobalConfig(config);
        ServiceCenter2.getService(IPlayerModule.class).setSeiGlobalConfig(MultiLineConfig.getInstance().isParseSei());
    }

    /**
     * \~chinese 是否为腾讯免流
     */
    public boolean isTXFreeLine() {
        // Needs bit 0x1 of the CDN type id and a Tencent free SIM; e.g. type id 3 has both bits
        // set, so the SIM provider alone decides between the Tencent and Ali checks.
        int freeSimCardProvider = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
        return ((getLineData().getCdnTypeId() & 0x1) == 0x1 && freeSimCardProvider == FreeSimCardProvider.TX_PROVIDER.value());
    }

    /**
     * \~chinese 是否为阿里免流
     */
    public boolean isALFreeLine() {
        int freeSimCardProvider = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
        // Bit 0x2 paired with the Ali provider; isFreeLine is true if either check holds.
        return ((getLineData().getCdnTypeId() & 0x2) == 0x2 && freeSimCardProvider == FreeSimCardProvider.AL_PROVIDER.value());
    }

    @Override
    public boolean isHuyaLine() {
        return false;
    }

    private String switchUseCDN(StreamConfig config, long id, String baseUrl, int rates, String cdnToken, boolean isH265, boolean canUseXp2p) {
        // Plain CDN path, also used for XP2P: the URL is always a full FLV URL, and only the
        // stream type differs.
        String flvUrl = getFlvFullUrl(baseUrl, cdnToken, rates, isH265, false);
        KLog.info("[KWMultiLineModule]LINE", "switchUseCDN playerId=%s, rates=%d, flvUrl=%s", id, rates, flvUrl);

        if (canUseXp2p) {
            config.getLiveStreamConfig().setStreamType(HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM);
        } else {
            config.getLiveStreamConfig().setStreamType(HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
        }

        // For original quality (rates 0) the player receives the source bitrate times 1000 as
        // original_bitrate.
        if (rates == 0) {
            int original_bitrate = MultiLineConfig.getInstance().getOriginalBitrate(id);
            Map extro = new HashMap();
            MapUtils.put(extro, "original_bitrate", Integer.toString(original_bitrate * 1000));
            config.getLiveStreamConfig().setMap(extro);
        }

        return flvUrl;
    }

    private String switchUseP2p(StreamConfig config, long id, String baseUrl, String cdnToken, boolean isH265, Map<String, String> outExtra, boolean isFreeLine){
        // The stream name drops the audio suffix because this path plays video.
        String streamName = getStreamNameByFlac(false);
        HYLiveStreamConfig liveStreamConfig = config.getLiveStreamConfig();
        // The coderate is read back from the config, so switchTo must set it first; the free-line
        // flag counts only while 2G/3G is active.
        Map extro = getP2PMap(id, liveStreamConfig.getCoderate(), isH265, streamName, isFreeLine && NetworkUtils.is2GOr3GActive());
        // A positive server control code overrides isSupportP2P; otherwise the line status is
        // written again, matching what getP2PMap already put there.
        int p2pCode = MultiLineConfig.getInstance().getP2PHDControlParam(liveStreamConfig.getAnchorUid(), liveStreamConfig.getLineId(), liveStreamConfig.getCoderate());
        if (p2pCode > 0) {
            MapUtils.put(extro, "isSupportP2P", String.valueOf(p2pCode));
        } else {
            MultiLineBitrateModel lineData = getLineData();
            if (lineData != null) {
                MapUtils.put(extro, "isSupportP2P", String.valueOf(lineData.getLineStatus()));
            }
        }
        // Caller extras are merged last, so they win over any key set above.
        if (!FP.empty(outExtra)) {
            MapUtils.putAll(extro, outExtra);
        }
        liveStreamConfig.setMap(extro);

        String str = getP2pParam(baseUrl, cdnToken, false);
        KLog.info("[KWMultiLineModule]LINE", "switchUseP2P, p2p params are: %s, h265 :%b", str, isH265);
        liveStreamConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.P2P_STREAM);
        return str;
    }

    public String getStreamNameByFlac(boolean isFlac) {
        // Dispatches a stream event on every call, so a single switchTo notifies listeners more
        // than once.
        String streamName = getStreamName();
        StreamListenerManager.getInstance().dispatchStreamEvent(streamName);
        streamName += MultiLineConfig.getInstance().getStreamSuffix();
        // Normalizes the configured suffix: name S with an empty suffix becomes S_audio when
        // isFlac, and a name already holding _audio loses every occurrence of it when not isFlac.
        if (streamName.contains(AUDIO_FLAC)) {
            if (!isFlac)
                streamName = streamName.replace(AUDIO_FLAC, "");
        } else {
            if (isFlac)
                streamName += AUDIO_FLAC;
        }
        return streamName;
    }

    /**
     * Checks the raw stream name only, without the configured suffix.
     */
    public boolean isAudioStream() {
        return getStreamName().contains(AUDIO_FLAC);
    }

    public List<String> getIpList(long id, boolean useFlv, boolean isFreeLine) {
        // The CDN base is fetched with isFreeLine as its flv flag. For FLV, hash policy 1 with
        // local DNS returns null and any other case returns the unfiltered lookup; non-FLV
        // requests go through getIps.
        String cdnUrl = getCdnUrl(isFreeLine);
        List<String> ipList;
        if (useFlv) {
            if (mHashPolicy != 1 || !mUseLocalDns) {
                ipList = MultiLineConfig.getInstance().getIpList(cdnUrl + getStreamName());
            } else {
                ipList = null;
            }
        } else {
            ipList = getIps(id, MultiLineConfig.getInstance().getIpList(cdnUrl + getStreamName()));
        }
        return ipList;
    }

    public StreamConfig switchTo(long id, int rates, String cdnToken, boolean useFlv, Map<String, String> outExtra) {
        // Unlike switchFlac, the free-flow package also counts as a free line here.
        boolean isTXFreeLine = isTXFreeLine();
        boolean isALFreeLine = isALFreeLine();
        boolean isFreeLine = isTXFreeLine || isALFreeLine || isFreeFlowPackage();
        final boolean useP2P = NetworkUtils.is2GOr3GActive() && isTXFreeLine;

        int lineIndex = getLineIndex();
        long anchorUid = getLineData().getStartTime();
        boolean canUseXp2p = false;
        // XP2P is only considered on FLV requests for bitrate-type-5 lines.
        if (useFlv && isTxCdnLine5()) {
            // 接入腾讯P2P
            canUseXp2p = MultiLineConfig.getInstance().getLiveStreamConfig().canSupportXp2p(id, anchorUid);
        }

        if (useFlv) {
            KLog.info("[KWMultiLineModule]LINE","switchTo canUseXP2P:%s",canUseXp2p);
        }
        // XP2P reuses the CDN branch, so useFlv is turned off; from here on useFlv true means the
        // P2P branch.
        if (canUseXp2p) {
            useFlv = false;
        }

        String cdnUrl = getCdnUrl(useFlv, useP2P);
        boolean isEnableH265Dynamic;
        boolean omxSWitchOn = LiveOMXConfig.isSwitchOn();
        // queryHevcSupport returns a bit mask: bit 0x1 is read when the OMX switch is on and bit
        // 0x2 otherwise, so mask 2 enables dynamic H.265 only with OMX off.
        if(omxSWitchOn){
            isEnableH265Dynamic = (MultiLineConfig.getInstance().queryHevcSupport(rates) & 0x1) == 0x1;
        }else{
            isEnableH265Dynamic = (MultiLineConfig.getInstance().queryHevcSupport(rates) & 0x2) == 0x2;
        }
        MultiLineConfig.getInstance().getLiveStreamConfig().setDynamicH265Support(isEnableH265Dynamic);

        boolean isH265 = false;
        // H.265 is chosen only if dynamic support or the HEVC filter is on, no HEVC failure is
        // recorded, and the bitrate itself is flagged as H.265.
        if ((isEnableH265Dynamic || MultiLineConfig.getInstance().isOpenHevcFilter()) && !MultiLineConfig.getInstance().isHevcFailed()) {
            isH265 = isH265Bitrate(rates);
        }
        MultiLineConfig.getInstance().getLiveStreamConfig().setH265Enable(isH265);

        if(ArkValue.debuggable()){
            KLog.debug("[KWMultiLineModule]LINE", "switchTo playerId:%s isEnableH265Dynamic:%s, omxSWitchOn:%s isH265:%s",id, isEnableH265Dynamic, omxSWitchOn, isH265);
        }

        setConfigs(id);

        // IPs are resolved through getIps on both branches, but XP2P configs do not receive them.
        List<String> ipList = getIps(id, MultiLineConfig.getInstance().getIpList(cdnUrl + getStreamName()));
        StreamConfig config = new StreamConfig();
        config.setStarted(ArkValue.debuggable() ? AppConfig2.isPlayerViewType() : false);
        if(!canUseXp2p){
            config.getLiveStreamConfig().setIpList(ipList);
        }

        int coderate = MultiLineConfig.getInstance().getOriginalBitrate(id);
        config.setStreamType(coderate);

        config.setHasVideo(canUseXp2p);

        config.getPlayerConfig().setCodecType(isH265 ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.getPlayerConfig().setEnableDecoderLowDelayMode(false);

        config.getLiveStreamConfig().setLineId(lineIndex);
        // The coderate, anchor uid and line id must be set before switchUseP2p runs, because it
        // reads all three back from this config.
        config.getLiveStreamConfig().setCoderate(rates);
        config.getLiveStreamConfig().setAnchorUid(anchorUid);
        config.getLiveStreamConfig().setSubSid(getSubSid());
        config.getLiveStreamConfig().setLoginModel(0);
        config.getLiveStreamConfig().setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId());
        // Fake HDR is forced exactly when the stream is not H.265.
        config.getLiveStreamConfig().setForceFakeHdr(!isH265);
        // IPv6 forcing applies on the CDN/XP2P branch only.
        if (!useFlv) {
            boolean hasForceIpv6 = ServiceCenter2.getService(IPlayerModule.class).forceIpV6PullFlvStream(false).second;
            config.getLiveStreamConfig().setForceIpv6(hasForceIpv6);
        }

        int minBuffer = MultiLineConfig.getInstance().getMinBuffer();
        // -1 leaves the player's buffer sizes untouched.
        if(minBuffer != -1){
            config.getPlayerConfig().setAudioMinBuffer(minBuffer);
            config.getPlayerConfig().setVideoMinBuffer(minBuffer);
        }

        config.setRetryCount(MultiLineConfig.getInstance().getVrStyle());

        config.getPlayerConfig().setResetDecoderIfSizeChanged(MultiLineConfig.getInstance().getRecreateDecoder());

        String streamFullUrl;
        if (useFlv) {
            streamFullUrl = switchUseP2p(config, id, cdnUrl, cdnToken, isH265, outExtra, isFreeLine);
        } else {
            // Adding one to rates selects the HD FLV variant; e.g. 2000 becomes 2001 in the ratio
            // parameter and in the HDR check below.
            if (MultiLineConfig.getInstance().isSupportFlvHD(anchorUid, lineIndex, rates)) {
                rates++;
            }
            streamFullUrl = switchUseCDN(config, id, cdnUrl, rates, cdnToken, isH265, canUseXp2p);
        }
        boolean isHDRBitrate = isHDRBitrate(rates);
        // HDR opens only for an HDR bitrate decoded as H.265.
        config.getLiveStreamConfig().setOpenHDR(isHDRBitrate && config.getPlayerConfig().getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
        config.setLowLatency(isHDRBitrate);

        config.setStreamUrl(streamFullUrl);
        // The stream id always omits the audio suffix.
        config.setStreamId(getStreamNameByFlac(false));
        config.getLiveStreamConfig().setIsFreeData(isFreeLine);
        return config;
    }

    public boolean isFreeFlowPackage() {
        return ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage();
    }

    /**
     * Builds an audio-only FLAC config. shouldUseP2p picks P2P or FLV: the P2P form carries a P2P
     * map and comma-joined parameters, the FLV form a full URL with no ratio or codec and a null
     * extra map.
     */
    public StreamConfig switchFlac(long id, int rates, String cdnToken, Map<String, String> outExtra) {
        String flacFullUrl;
        int lineIndex = getLineIndex();
        boolean isTXFreeLine = isTXFreeLine();
        boolean isALFreeLine = isALFreeLine();
        // The free-flow package is not counted here, unlike in switchTo.
        boolean isFreeLine = isTXFreeLine || isALFreeLine;
        final boolean useP2P = NetworkUtils.is2GOr3GActive() && isTXFreeLine;
        boolean canUseXp2p = MultiLineConfig.getInstance().getLiveStreamConfig().shouldUseP2p(id, getIsP2pMode(), lineIndex, getP2pUrl(), isFreeLine,true);
        String cdnUrl = getCdnUrl(canUseXp2p, useP2P);
        String streamName = getStreamNameByFlac(true);
        List<String> ipList = null;
        Map<String, String> extro = null;
        if (canUseXp2p) {
            extro = getP2PMap(id, rates, false, streamName, isFreeLine);
            if (!FP.empty(outExtra)) {
                MapUtils.putAll(extro, outExtra);
            }
        }
        // Same local-DNS rule as getIpList: hash policy 1 with local DNS leaves the IP list null.
        if (mHashPolicy != 1 || !mUseLocalDns) {
            ipList =MultiLineConfig.getInstance().getIpList(cdnUrl + getStreamName());
        }else{
          if(ArkValue.debuggable()){
              KLog.debug("[KWMultiLineModule]LINE", "hashPolicy is 1, and useLocalDns");
          }
        }

        if (canUseXp2p) {
            flacFullUrl = getP2pParam(cdnUrl, cdnToken, true);
        } else {
            flacFullUrl = getFlvFullUrl(cdnUrl, cdnToken, rates, false, true);
        }

        HYConstant.STREAM_MODE_TYPE streamType = canUseXp2p ? HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM : HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM;
        StreamConfig config = new StreamConfig();

        config.setStarted(ArkValue.debuggable() ? AppConfig2.isPlayerViewType() : false);
        config.getLiveStreamConfig().setIpList(ipList);
        config.getLiveStreamConfig().setLineId(lineIndex);
        config.getLiveStreamConfig().setCoderate(rates);
        config.setStreamType(MultiLineConfig.getInstance().getOriginalBitrate(id));
        config.getLiveStreamConfig().setAnchorUid(getLineData().getStartTime());

        config.getPlayerConfig().setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);

        config.getLiveStreamConfig().setStreamType(streamType);
        config.getLiveStreamConfig().setMap(extro);
        config.setStreamUrl(flacFullUrl);
        config.getLiveStreamConfig().setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId());
        KLog.info("[KWMultiLineModule]LINE", "switchUseFlac, lineIndex=%d, rates=%d, flvUrl=%s", lineIndex, rates, flacFullUrl);
        return config;
    }

    /**
     * Commentary audio always uses the FLV FLAC stream type with coderate 0 and H.264. The IP
     * lookup key is the CDN base plus the token, not the stream name, and no stream URL is set
     * here.
     */
    public StreamConfig switchCommentary(long id, String cdnToken) {
        int lineIndex = getLineIndex();
        boolean isTXFreeLine = isTXFreeLine();
        final boolean useP2P = NetworkUtils.is2GOr3GActive() && isTXFreeLine;
        String cdnUrl = getCdnUrl(false, useP2P);
        List<String> ipList = null;
        if (mHashPolicy != 1 || !mUseLocalDns) {
            ipList = MultiLineConfig.getInstance().getIpList(cdnUrl + cdnToken);
        }else{
            if(ArkValue.debuggable()){
                KLog.debug("[KWMultiLineModule]LINE", "hashPolicy is 1, and useLocalDns");
            }
        }
        StreamConfig config = new StreamConfig();

        config.setStarted(ArkValue.debuggable() ? AppConfig2.isPlayerViewType() : false);
        config.getLiveStreamConfig().setIpList(ipList);
        config.getLiveStreamConfig().setLineId(lineIndex);
        config.getLiveStreamConfig().setCoderate(0);
        config.setStreamType(MultiLineConfig.getInstance().getOriginalBitrate(id));
        config.getLiveStreamConfig().setAnchorUid(getLineData().getStartTime());
        config.getPlayerConfig().setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);

        config.getLiveStreamConfig().setStreamType(HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM);

        config.getLiveStreamConfig().setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId());
        KLog.info("[KWMultiLineModule]LINE", "switchCommentary, lineIndex=%d, rates=%d", lineIndex, MultiLineConfig.getInstance().getOriginalBitrate(id));
        return config;
    }

    /**
     * Stops FLAC playback on the shared live player, whatever this line's state.
     */
    public void stopFlac() {
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().stopPlayFlac();
    }

    /** 获取DLNA类型播放链接 */
    public void getDlnaUrl(boolean useFlv, long id, int rates, boolean isH265, final IGetDlnaFullUrlListener listener) {
        // FLV links start from getFlvUrl and HLS links from the line tag.
        final String baseUrl = useFlv ? getFlvUrl() : getLineData().getLineTag();
        String streamName = getStreamNameByFlac(false);
        CdnTokenManager cdnTokenManager = CdnTokenPool.getInstance().getCdnTokenManager(id);
        // The token fetch is asynchronous. The listener is called from its callback with the URL
        // and code 0 on success, or null and code 2 on error, and a null listener is skipped.
        cdnTokenManager.getToken(6, baseUrl, streamName, new CdnTokenManager.OnGetCdnTokenListener() {
            @Override
            public void onResponse(String cdnToken) {
                KLog.info("[KWMultiLineModule]LINE","queryCdnTokenEnd  startPlayTV, isRequestFlvUrl=%s, bitrate=%d", useFlv, rates);
                String url = useFlv ? getFlvFullUrl(baseUrl, cdnToken, rates, isH265, false)
                                : getHlsFullUrl(baseUrl, cdnToken, rates, isH265, false);
                if (listener != null) {
                    listener.onGetDlnaFullUrl(url, 0);
                }
            }

            @Override
            public void onError(DataException e) {
                KLog.error("[KWMultiLineModule]LINE", "queryCdnTokenEnd  startPlayTV error:" + useFlv, e);
                if (listener != null) {
                    listener.onGetDlnaFullUrl(null, 2);
                }
            }
        });
    }
}
