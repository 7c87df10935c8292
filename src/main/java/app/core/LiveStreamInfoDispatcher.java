/*
 * Turns live-stream notices from the server into MultiStreamInfo2 line-and-bitrate descriptions
 * and hands them, wrapped in StreamInfoPack, to the ILiveComponent multi-line module. Three
 * builders feed this flow: adapterMultiStreamInfo for SimpleStreamInfo lists, buildLiveInfo for a
 * BeginLiveNotice, and buildMediaStreamLiveInfo for a MediaStreamInfoPack map of named streams.
 * Each builder expands per-line URLs and copies one shared bitrate list onto every line. The
 * public callbacks build first, then push to the module picked by playerId, and some also refresh
 * the cloud SDK config by game id and cache the pack. The one-entry streamInfoCache is what
 * switchStream later reads, so a pack must be cached before it can be switched back to.
 */
package app.core;

import android.util.LongSparseArray;

import androidx.annotation.Nullable;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.MediaStreamInfo;
import com.duowan.HUYA.MediaStreamInfoPack;
import com.duowan.HUYA.MediaStreamNameInfoPack;
import com.duowan.HUYA.MultiStreamInfo;
import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.HUYA.StreamGearInfo;
import com.duowan.HUYA.StreamInfo;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.model.StreamInfoPack;
import com.duowan.kiwi.liveinfo.MicInfoManager;
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveStreamInfoDispatcher;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.IVideoStyleModule;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ILiveStreamInfoDispatcher for one player, looking services up through ServiceCenter2
 * at each call and keeping only playerId and the cache as its own state.
 */
public class LiveStreamInfoDispatcher implements ILiveStreamInfoDispatcher {

    /**
     * Selects which multi-line module instance receives packs through
     * getMultiLineModule(playerId). The value 0 also makes cacheStreamInfoPack accept only packs
     * whose key matches the current presenter uid. It can be changed later through setPlayerId.
     */
    public long playerId;

    /**
     * Keyed by StreamInfoPack.getKey(). cacheStreamInfoPack clears it before each put, so it holds
     * at most one pack, and switchStream finds a pack only for the key of the last one cached.
     */
    public final LongSparseArray<StreamInfoPack> streamInfoCache;

    public LiveStreamInfoDispatcher(long playerId) {
        this.playerId = playerId;
        streamInfoCache = new LongSparseArray<>();
    }

    /**
     * Builds a MultiStreamInfo2 from a list of SimpleStreamInfo entries, one line per entry.
     * Returns null when the list is empty, or when its first entry has a negative iPriorityRate or
     * no vMultiStreamInfo. The first entry alone supplies the bitrate list, hash policy, default
     * bitrates, auto-bitrate flag and CDN policy level for the whole result.
     */
    private MultiStreamInfo2 adapterMultiStreamInfo(long presenterUid, long channelId, long pSubChannelId, ArrayList<SimpleStreamInfo> simpleStreamInfoList) {
        if (!FP.empty(simpleStreamInfoList)) {
            //must have firstStreamInfo
            MultiStreamSettingInfo multiStreamSettingInfo = new MultiStreamSettingInfo();
            SimpleStreamInfo firstSimpleStreamInfo = ListUtils.get(simpleStreamInfoList, 0, new SimpleStreamInfo());
            if (firstSimpleStreamInfo.iPriorityRate < 0 || FP.empty(firstSimpleStreamInfo.vMultiStreamInfo)) {
                //首条流信息无效时不做多码率和多线路处理
                return null;
            }

           //make biterateList
            ArrayList<MultiBitrateInfo> originMultiBitrateInfoList = new ArrayList<>();
            //SimpleStreamInfo first
            for (MultiStreamInfo multiStreamInfo : firstSimpleStreamInfo.vMultiStreamInfo) {
                KLog.info("streamdbg", "firstStreamInfo.vMultiStreamInfo" + multiStreamInfo);
                // Bitrates come only from the first entry; the vMultiStreamInfo of later entries
                // is never read, so every line offers the same bitrate choices.
                ListUtils.add(originMultiBitrateInfoList, MultiBitrateInfo.convert2MultiBitrateInfo(multiStreamInfo));
            }

            ArrayList<MultiLineInfo> multiLineList = new ArrayList<>();
            MultiLineInfo streamLineInfo;
            int hashPolicy = firstSimpleStreamInfo.iHashPolicy;
            // Only the value 1 enables auto bitrate; any other value, such as 0 or 2, reads as
            // false.
            boolean isEnableAutoBitrate = firstSimpleStreamInfo.iEnableAutoBitRate == 1;
            boolean containHyLine = false;
            int defaultBitrate = firstSimpleStreamInfo.iDefaultBitRate;
            int defaultWifiBitrate = firstSimpleStreamInfo.iMobileWifiDefaultBitRate;
            int cdnPolicyLevel = firstSimpleStreamInfo.iCdnPolicyLevel;
            // Loops over every entry, the first included, and builds one MultiLineInfo per entry
            // in list order.
            for (SimpleStreamInfo simpleStreamInfo : simpleStreamInfoList) {
                KLog.info("streamdbg", "not first simpleStreamInfo" + simpleStreamInfo);
                streamLineInfo = new MultiLineInfo();

                streamLineInfo.setStreamName(simpleStreamInfo.sStreamName);
                streamLineInfo.setFlvUrl(simpleStreamInfo.sFlvUrl);
                streamLineInfo.setFlvUrlSuffix(simpleStreamInfo.sFlvUrlSuffix);
                streamLineInfo.setFlvAntiCode(simpleStreamInfo.sFlvAntiCode);
                streamLineInfo.setLineIndex(simpleStreamInfo.iLineIndex);
                // Every line from this path is marked multi-stream with 1, whatever the entry
                // says, and no master flag or HLS fields are set here, unlike the other two
                // builders.
                streamLineInfo.setIsMultiStream(1);
                streamLineInfo.setMobilePriorityRate(simpleStreamInfo.iPriorityRate);
                streamLineInfo.setFlvIPList(simpleStreamInfo.vFlvIPList);
                streamLineInfo.setIsP2pSupport(simpleStreamInfo.iIsP2PSupport);
                streamLineInfo.setP2pUrl(simpleStreamInfo.sP2pUrl);
                streamLineInfo.setP2pUrlSuffix(simpleStreamInfo.sP2pUrlSuffix);
                streamLineInfo.setP2pAntiCode(simpleStreamInfo.sP2pAntiCode);
                streamLineInfo.setFreeFlag(simpleStreamInfo.lFreeFlag);
                streamLineInfo.setIsHEVCSupport(simpleStreamInfo.iIsHEVCSupport);
                streamLineInfo.setMpExtArgs(simpleStreamInfo.mpExtArgs);

                // Each line gets its own list instance filled from originMultiBitrateInfoList, so
                // adding to or removing from one line's list leaves the other lines and the
                // result's own list unchanged.
                ArrayList<MultiBitrateInfo> multiBitrateInfoList = new ArrayList<>();
                ListUtils.addAll(multiBitrateInfoList, originMultiBitrateInfoList, false);
                streamLineInfo.setBitrateList(multiBitrateInfoList);

                ListUtils.add(multiLineList, streamLineInfo);

                ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
                // The controller's isHYLine check by line index both tags this line's CDN type and
                // sets containHyLine for the whole result; lines that fail the check get no CDN
                // type set here.
                if (liveComponent.getLiveInfoController().isHYLine(simpleStreamInfo.iLineIndex)) {
                    streamLineInfo.setCdnType("HUYA");//HY线标示
                    containHyLine = true;
                }

                IFreeFlowModule freeFlowModule = ServiceCenter2.getService(IFreeFlowModule.class);
                // The bit rate on the shared setting info is overwritten per entry, so the last
                // qualifying entry wins. With a free-flow SIM only entries with lFreeFlag above 0
                // qualify: entries (2000, flag 0), (4000, flag 1), (3000, flag 0) give 4000.
                // Without such a SIM every entry qualifies, and the same list gives 3000.
                if (freeFlowModule.isFreeSimCard()) {
                    if (simpleStreamInfo.lFreeFlag > 0L) {//免流量CDN信息
                        multiStreamSettingInfo.setBitRate(simpleStreamInfo.iBitRate);
                    }
                } else {
                    multiStreamSettingInfo.setBitRate(simpleStreamInfo.iBitRate);
                }
            }

            // The setting info on this path carries only a bit rate, and no stream id or display
            // name is set; if no entry qualified, the bit rate keeps its default.
            MultiStreamInfo2 multiLiveInfo = new MultiStreamInfo2(presenterUid, channelId, pSubChannelId, multiStreamSettingInfo, multiLineList);
            multiLiveInfo.setContainHyLine(containHyLine);
            multiLiveInfo.setBitrateList(originMultiBitrateInfoList);
            multiLiveInfo.setStreamInfoText(combineServerBitRateInfo(originMultiBitrateInfoList));
            multiLiveInfo.setHashPolicy(hashPolicy);
            multiLiveInfo.setDefaultBitrate(defaultBitrate);
            multiLiveInfo.setDefaultWifiBitrate(defaultWifiBitrate);
            multiLiveInfo.setEnableAutoBitrate(isEnableAutoBitrate);
            multiLiveInfo.setCdnPolicyLevel(cdnPolicyLevel);
            KLog.info("streamdbg", "result multiLiveInfo" + multiLiveInfo);

            return multiLiveInfo;
        }

        return null;
    }

    /**
     * Wraps a media stream name pack as setting info, using its stream id and bit rate with an
     * empty display name and zero resolution and frame rate. A null pack gives null.
     */
    @Nullable
    private MultiStreamSettingInfo adapterMultiStreamSettingInfo(MediaStreamNameInfoPack streamNameInfoPack) {
        if (streamNameInfoPack != null) {
            return new MultiStreamSettingInfo(streamNameInfoPack.lStreamId, streamNameInfoPack.iBitRate, "", 0, 0);
        }
        return null;
    }

    /**
     * Same wrapping for a StreamSettingNotice, which also supplies display name, resolution and
     * frame rate. Here lLiveId fills the first slot that the other overload fills with lStreamId.
     * A null notice gives null.
     */
    @Nullable
    private MultiStreamSettingInfo adapterMultiStreamSettingInfo(StreamSettingNotice streamSettingNotice) {
        if (streamSettingNotice != null) {
            return new MultiStreamSettingInfo(streamSettingNotice.lLiveId, streamSettingNotice.iBitRate, streamSettingNotice.sDisplayName, streamSettingNotice.iResolution, streamSettingNotice.iFrameRate);
        }
        return null;
    }

    /**
     * Joins every bitrate entry as bitrate|HEVC bitrate|(display name) followed by a full-width
     * comma, and the trailing comma is kept. Example: entries (2000, 1500, HD) and (500, 0, SD)
     * give 2000|1500|(HD)，500|0|(SD)，. An empty list gives an empty string. Any exception, such as
     * one from a null list, is logged and also gives an empty string.
     */
    private String combineServerBitRateInfo(List<MultiBitrateInfo> multiBitrateInfoList) {
        try {
            StringBuilder builder = new StringBuilder();
            for (MultiBitrateInfo item : multiBitrateInfoList) {
                builder.append(item.getBitrate());
                builder.append("|");
                builder.append(item.getHEVCBitRate());
                builder.append("|(");
                builder.append(item.getDisplayName());
                builder.append(")");
                builder.append("\uff0c");
            }
            return builder.toString();
        } catch (Exception e) {
            KLog.error("LiveStreamInfoDispatcher", "combineServerBitRateInfo:%s", e.getMessage());
            return "";
        }

    }

    /**
     * Builds a MultiStreamInfo2 from a begin-live notice, one line per vStreamInfo entry, all
     * sharing the bitrates from vMultiStreamInfo. Returns null when the notice is null or either
     * list is empty, and the setting info is null when streamSettingNotice is null. Unlike
     * adapterMultiStreamInfo, the CDN type, master flag, multi-stream flag and HLS fields come
     * from each StreamInfo. An isHYLine match only sets containHyLine and leaves the CDN type as
     * the server gave it.
     */
    public final MultiStreamInfo2 buildLiveInfo(BeginLiveNotice beginLiveNotice, StreamSettingNotice streamSettingNotice) {
        if (beginLiveNotice == null) {
            return null;
        }

        List<StreamInfo> streamInfoList = beginLiveNotice.vStreamInfo;
        List<MultiStreamInfo> multiStreamInfoList = beginLiveNotice.vMultiStreamInfo;
        if (!FP.empty(streamInfoList) && !FP.empty(multiStreamInfoList)) {
            ArrayList<MultiBitrateInfo> originMultiBitrateInfoList = new ArrayList<>();
            for (MultiStreamInfo multiStreamInfo : multiStreamInfoList) {
                ListUtils.add(originMultiBitrateInfoList, MultiBitrateInfo.convert2MultiBitrateInfo(multiStreamInfo));
            }

            MultiStreamSettingInfo multiStreamSettingInfo = adapterMultiStreamSettingInfo(streamSettingNotice);
            ArrayList<MultiLineInfo> multiLineList = new ArrayList<>();
            MultiLineInfo streamLineInfo;
            boolean containHyLine = false;
            // Mobile and Wi-Fi defaults are read from separate notice fields here, while
            // buildMediaStreamLiveInfo uses one value for both.
            int defaultBitrate = beginLiveNotice.iMobileDefaultBitRate;
            int defaultWifiBitrate = beginLiveNotice.iMobileWifiDefaultBitRate;
            for (StreamInfo streamInfo : streamInfoList) {
                streamLineInfo = new MultiLineInfo();
                streamLineInfo.setCdnType(streamInfo.sCdnType);
                streamLineInfo.setIsMaster(streamInfo.iIsMaster);
                streamLineInfo.setStreamName(streamInfo.sStreamName);
                streamLineInfo.setFlvUrl(streamInfo.sFlvUrl);
                streamLineInfo.setFlvUrlSuffix(streamInfo.sFlvUrlSuffix);
                streamLineInfo.setFlvAntiCode(streamInfo.sFlvAntiCode);
                streamLineInfo.setLineIndex(streamInfo.iLineIndex);
                streamLineInfo.setIsMultiStream(streamInfo.iIsMultiStream);
                streamLineInfo.setMobilePriorityRate(streamInfo.iMobilePriorityRate);
                streamLineInfo.setFlvIPList(streamInfo.vFlvIPList);
                streamLineInfo.setIsP2pSupport(streamInfo.iIsP2PSupport);
                streamLineInfo.setP2pUrl(streamInfo.sP2pUrl);
                streamLineInfo.setP2pUrlSuffix(streamInfo.sP2pUrlSuffix);
                streamLineInfo.setP2pAntiCode(streamInfo.sP2pAntiCode);
                streamLineInfo.setP2PIPList(streamInfo.vP2pIPList);
                streamLineInfo.setHlsUrl(streamInfo.sHlsUrl);
                streamLineInfo.setHlsUrlSuffix(streamInfo.sHlsUrlSuffix);
                // StreamInfo carries no HLS anti-code, so the line's FLV anti-code serves, as the
                // limited-stream path below shares one anti-code across protocols.
                streamLineInfo.setHlsAntiCode(streamInfo.sFlvAntiCode);
                streamLineInfo.setFreeFlag(streamInfo.lFreeFlag);
                streamLineInfo.setIsHEVCSupport(streamInfo.iIsHEVCSupport);
                streamLineInfo.setMpExtArgs(streamInfo.mpExtArgs);

                ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
                if (liveComponent.getLiveInfoController().isHYLine(streamInfo.iLineIndex)) {//HY线标示
                    containHyLine = true;
                }

                ArrayList<MultiBitrateInfo> multiBitrateInfoList = new ArrayList<>();
                ListUtils.addAll(multiBitrateInfoList, originMultiBitrateInfoList, false);
                streamLineInfo.setBitrateList(multiBitrateInfoList);

                ListUtils.add(multiLineList, streamLineInfo);
            }

            MultiStreamInfo2 multiLiveInfo = new MultiStreamInfo2(beginLiveNotice.lPresenterUid, beginLiveNotice.lChannelId, beginLiveNotice.lSubChannelId, multiStreamSettingInfo, multiLineList);
            multiLiveInfo.setBitrateList(originMultiBitrateInfoList);
            multiLiveInfo.setStreamInfoText(combineServerBitRateInfo(originMultiBitrateInfoList));
            multiLiveInfo.setLiveId(beginLiveNotice.lLiveId);
            multiLiveInfo.setContainHyLine(containHyLine);
            multiLiveInfo.setHashPolicy(beginLiveNotice.iHashPolicy);
            multiLiveInfo.setDefaultBitrate(defaultBitrate);
            multiLiveInfo.setDefaultWifiBitrate(defaultWifiBitrate);
            multiLiveInfo.setCdnPolicyLevel(beginLiveNotice.iCdnPolicyLevel);
            multiLiveInfo.setLiveCompatibleFlag(beginLiveNotice.lLiveCompatibleFlag);
            // Auto bitrate is on only for the value 1, the same rule as in adapterMultiStreamInfo.
            multiLiveInfo.setEnableAutoBitrate(beginLiveNotice.iEnableAutoBitRate == 1);

            return multiLiveInfo;
        }

        return null;
    }

    /**
     * Builds one MultiStreamInfo2 from the named streams in a media stream pack. The presenter uid
     * and channel ids come from the current live ticket, not from the pack. For a non-null pack
     * the result is never null: it is created with null setting info and a null line list, and
     * nothing replaces them when no entry both passes the filter and has media streams and gears.
     */
    public final MultiStreamInfo2 buildMediaStreamLiveInfo(MediaStreamInfoPack mediaStreamInfoPack, boolean isVrStream, boolean isVirtualRoomStream) {
        if (mediaStreamInfoPack == null) {
            return null;
        }

        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket recent = liveInfoModule.getLiveInfo();
        MultiStreamInfo2 multiLiveInfo = new MultiStreamInfo2(recent.getPresenterUid(), recent.getSid(), recent.getSubSid(), null, null);

        // Sets bit 0 of the compatible flag only for a VR stream outside a virtual room. Any
        // matching entry below overwrites it with its own lLiveCompatibleFlag.
        if (isVrStream && !isVirtualRoomStream) {
            multiLiveInfo.setLiveCompatibleFlag(1L << 0);//TODO magic number
        }

        Set mediaStreamInfoEntry = MapUtils.entrySet(mediaStreamInfoPack.mMediaStreamInfoPack);
        if (mediaStreamInfoEntry != null) {
            // Entries are visited in whatever order the set iterator yields. Every entry that
            // passes the filter and has data overwrites the result's fields, so the last such
            // entry decides the outcome.
            Iterator iterator = SafeSetOps.iterator(mediaStreamInfoEntry);
            while (iterator.hasNext()) {
                MediaStreamNameInfoPack streamInfoPack = (MediaStreamNameInfoPack) ((Map.Entry) iterator.next()).getValue();
                String busiProperty = streamInfoPack.sStreamBusiProperty;
                // The filter runs per entry. With neither flag set, every entry passes. With
                // isVrStream, a busiProperty containing vr passes, and with isVirtualRoomStream,
                // one ending in virtuallive-mask passes. When both flags are set, an entry passes
                // on either test, and an empty busiProperty never passes while a flag is set.
                boolean isNormalStream = !isVrStream && !isVirtualRoomStream;
                boolean isVrStreamB = isVrStream && !FP.empty(busiProperty) && busiProperty.contains("vr");
                boolean isMaskStream = isVirtualRoomStream && !FP.empty(busiProperty) && busiProperty.endsWith("virtuallive-mask");

                if (!(isVrStreamB || isNormalStream || isMaskStream)) {
                    continue;
                }

                List<MediaStreamInfo> mediaStreamInfoList = streamInfoPack.vMediaStreamInfo;
                List<StreamGearInfo> streamGearInfoList = streamInfoPack.vStreamGearInfo;
                // Entries missing either media streams or gears are skipped silently, which leaves
                // any fields set by an earlier entry in place.
                if (!FP.empty(mediaStreamInfoList) && !FP.empty(streamGearInfoList)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("LiveStreamInfoDispatcher", "adapterMultiStreamInfo useRoomId:%s", isVrStream);
                    }
                    ArrayList<MultiBitrateInfo> originMultiBitrateInfoList = new ArrayList<>();
                    // Gears map to bitrate entries in their list order, and the last constructor
                    // argument is always 0 on this path.
                    for (StreamGearInfo streamGearInfo : streamGearInfoList) {
                        ListUtils.add(originMultiBitrateInfoList,
                                new MultiBitrateInfo(streamGearInfo.iBitRate,
                                        streamGearInfo.iHEVCBitRate,
                                        streamGearInfo.sDisplayName,
                                        streamGearInfo.iCodecType, 0));
                    }

                    MultiStreamSettingInfo multiStreamSettingInfo = adapterMultiStreamSettingInfo(streamInfoPack);
                    int defaultBitrate = streamInfoPack.iMobileDefaultBitRate;
                    ArrayList<MultiLineInfo> multiLineList = new ArrayList<>();
                    boolean containHyLine = false;
                    MultiLineInfo streamLineInfo;
                    // The pack's single anti-code is reused for the FLV, P2P and HLS addresses of
                    // every line.
                    String antiCode = streamInfoPack.sAntiCode;
                    for (MediaStreamInfo streamInfo : mediaStreamInfoList) {
                        streamLineInfo = new MultiLineInfo();
                        streamLineInfo.setCdnType(streamInfo.sCdnName);
                        // Every line from this path is flagged both master and multi-stream.
                        streamLineInfo.setIsMaster(1);
                        streamLineInfo.setStreamName(streamInfo.sStreamName);
                        streamLineInfo.setFlvUrl(streamInfo.sFlvUrl);
                        // replaceFirst takes a regular expression, and the pattern . matches any
                        // character, so the first character is removed whatever it is; for
                        // example, .flv becomes flv.
                        streamLineInfo.setFlvUrlSuffix(streamInfo.sFlvSuffix.replaceFirst(".", ""));
                        streamLineInfo.setFlvAntiCode(antiCode);
                        streamLineInfo.setLineIndex(streamInfo.iLineIndex);
                        streamLineInfo.setIsMultiStream(1);
                        streamLineInfo.setMobilePriorityRate(streamInfo.iMobilePriorityRate);
                        streamLineInfo.setFlvIPList(streamInfo.vFlvIPList);
                        streamLineInfo.setIsP2pSupport(streamInfo.iIsP2PSupport);
                        streamLineInfo.setP2pUrl(streamInfo.sP2pUrl);
                        streamLineInfo.setP2pUrlSuffix(streamInfo.sP2pSuffix.replaceFirst(".", ""));
                        streamLineInfo.setP2pAntiCode(antiCode);
                        streamLineInfo.setP2PIPList(streamInfo.vP2pIPList);
                        streamLineInfo.setHlsUrl(streamInfo.sHlsUrl);
                        streamLineInfo.setHlsUrlSuffix(streamInfo.sHlsSuffix.replaceFirst(".", ""));
                        streamLineInfo.setHlsAntiCode(antiCode);
                        streamLineInfo.setFreeFlag(streamInfo.lFreeFlag);
                        streamLineInfo.setIsHEVCSupport(streamInfo.iIsHEVCSupport);

                        ArrayList<MultiBitrateInfo> multiBitrateInfoList = new ArrayList<>();
                        ListUtils.addAll(multiBitrateInfoList, originMultiBitrateInfoList, false);
                        streamLineInfo.setBitrateList(multiBitrateInfoList);

                        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
                        if (liveComponent.getLiveInfoController().isHYLine(streamInfo.iLineIndex)) {//HY线标示
                            containHyLine = true;
                        }

                        ListUtils.add(multiLineList, streamLineInfo);
                    }

                    multiLiveInfo.setStreamSettingInfo(multiStreamSettingInfo);
                    multiLiveInfo.setContainHyLine(containHyLine);
                    multiLiveInfo.setMultiLineList(multiLineList);
                    multiLiveInfo.setBitrateList(originMultiBitrateInfoList);
                    multiLiveInfo.setStreamInfoText(combineServerBitRateInfo(originMultiBitrateInfoList));
                    multiLiveInfo.setLiveId(streamInfoPack.lStreamId);
                    // Fixed values replace the server policy on this path: hash policy 1, CDN
                    // policy level 0, auto bitrate off, and one default bitrate for both mobile
                    // and Wi-Fi.
                    multiLiveInfo.setHashPolicy(1);
                    multiLiveInfo.setDefaultBitrate(defaultBitrate);
                    multiLiveInfo.setDefaultWifiBitrate(defaultBitrate);
                    multiLiveInfo.setCdnPolicyLevel(0);
                    multiLiveInfo.setLiveCompatibleFlag(streamInfoPack.lLiveCompatibleFlag);
                    multiLiveInfo.setEnableAutoBitrate(false);
                }
            }
        }

        return multiLiveInfo;
    }

    /**
     * Stores the pack as the only cache entry. With playerId 0 the pack is stored only when its
     * key equals the current live presenter uid; otherwise the old entry stays and a message is
     * logged. With any other playerId it is stored unconditionally. A null pack changes nothing.
     */
    public final void cacheStreamInfoPack(StreamInfoPack infoPack) {
        if (infoPack != null) {
            if(playerId==0) {
                if (infoPack.getKey() == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    streamInfoCache.clear();
                    streamInfoCache.put(infoPack.getKey(), infoPack);
                }else {
                    KLog.info("LiveStreamInfoDispatcher", "cacheStreamInfoPack fail presenterUid not same");
                }
            }else {
                streamInfoCache.clear();
                streamInfoCache.put(infoPack.getKey(), infoPack);
            }
        }
    }

    /**
     * Wraps the single entry in a list and defers to getUrlFromStreamInfoList with the same
     * arguments.
     */
    @Override
    public StreamConfig getUrlFromStreamInfo(long presenterUid, long channelId, long pSubChannelId, SimpleStreamInfo simpleStreamInfo, boolean isPushMode) {
        // A null simpleStreamInfo goes into the list as given; whether it is kept depends on
        // ListUtils.add.
        ArrayList<SimpleStreamInfo> pCSimpleStreamInfoList = new ArrayList<>();
        ListUtils.add(pCSimpleStreamInfoList, simpleStreamInfo);
        return getUrlFromStreamInfoList(presenterUid, channelId, pSubChannelId, pCSimpleStreamInfoList, isPushMode);
    }

    /**
     * Adapts the list and asks the default multi-line module, reached through getMultiLineModule()
     * without playerId, for a StreamConfig. A null adaptation result is passed on as it is, so the
     * module decides what an invalid list yields.
     */
    @Override
    public StreamConfig getUrlFromStreamInfoList(long presenterUid, long channelId, long pSubChannelId, ArrayList<SimpleStreamInfo> simpleStreamInfoList, boolean isPushMode) {
        MultiStreamInfo2 multiLiveInfo = adapterMultiStreamInfo(presenterUid, channelId, pSubChannelId, simpleStreamInfoList);
        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
        return liveComponent.getMultiLineModule().getUrlFromStreamInfoList(multiLiveInfo, isPushMode);
    }

    /**
     * Clears the data of the default multi-line module with the argument false. The cache here is
     * left as it is.
     */
    @Override
    public void onLiveEnd() {
        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
        liveComponent.getMultiLineModule().cleanData(false);
    }

    /**
     * Order matters here: the pack is pushed to the module before it is cached. The cloud config
     * is refreshed from the live module's current game id and presenter uid, not from the notice.
     * skipMultiBitrateChecking is stored on the pack and also suppresses the delayed fetch. When
     * the notice cannot be built, the module receives null and the cache is left untouched.
     */
    @Override
    public void onLiveInfoChange(BeginLiveNotice beginLiveNotice, StreamSettingNotice streamSettingNotice, boolean isLiveReplay, boolean skipMultiBitrateChecking) {
        KLog.info("LiveStreamInfoDispatcher", "onLiveInfoChange");
        MultiStreamInfo2 multiLiveInfo = buildLiveInfo(beginLiveNotice, streamSettingNotice);
        if (multiLiveInfo != null) {
            applyLiveInfo(multiLiveInfo, 0, 0, 0, false);
            StreamInfoPack streamInfoPack = new StreamInfoPack(beginLiveNotice.lPresenterUid, "普通直播", StreamInfoTag.NORMAL_STREAM.mValue, multiLiveInfo, false, isLiveReplay, true, true);
            streamInfoPack.setNeedSetLivingMultiStreamInfo(skipMultiBitrateChecking);
            ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
            int gameId = module.getLiveInfo().getGameId();
            long presenterUid = module.getLiveInfo().getPresenterUid();
            ICloudSdkDynamicConfigModule cloudSdkDynamicConfigModule = ServiceCenter2.getService(ICloudSdkDynamicConfigModule.class);
            cloudSdkDynamicConfigModule.updateConfigByGameId(gameId, presenterUid);
            ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
            liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(streamInfoPack);
            cacheStreamInfoPack(streamInfoPack);
            // The living stream fetch runs 1000 ms later on the main handler. It runs only for a
            // non-replay pack whose key matches the current presenter, and only when multi-bitrate
            // checking is not skipped.
            if (!isLiveReplay && streamInfoPack.getKey() == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() && !skipMultiBitrateChecking) {
                BaseApp.gMainHandler.postDelayed(() -> MicInfoManager.getInstance().fetchLivingStreamInfo(), 1000L);
            }
        } else {
            ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
            liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(null);
        }

    }

    /**
     * Passes the line index straight to the default multi-line module, not to the one selected by
     * playerId.
     */
    @Override
    public void removeLineInfo(int index) {
        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
        liveComponent.getMultiLineModule().removeLineInfo(index);
    }

    /**
     * Marks the video load stat as coming from a list before anything else, so the mark is set
     * even when the list yields nothing. Game id and presenter uid for the config refresh fall
     * back to the ticket's values when the live module reports 0 or less. The pack is pushed and
     * cached only when hasValidStreamInfo holds.
     */
    @Override
    public void setLiveInfoFromList(ILiveTicket ticket,ArrayList<SimpleStreamInfo> simpleStreamInfoList) {
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().setFromList(true);
        MultiStreamInfo2 multiLiveInfo = adapterMultiStreamInfo(ticket.getPresenterUid(), ticket.getSid(), ticket.getSubSid(), simpleStreamInfoList);
        if (multiLiveInfo != null) {
            ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
            int gameId = module.getLiveInfo().getGameId();
            if (gameId <= 0) {
                gameId = ticket.getGameId();
            }
            long presenterUid = module.getLiveInfo().getPresenterUid();
            if (presenterUid <= 0) {
                presenterUid = ticket.getPresenterUid();
            }
            StreamInfoPack streamInfoPack = new StreamInfoPack(multiLiveInfo.getPresenterUid(), "普通直播", StreamInfoTag.NORMAL_STREAM.mValue, multiLiveInfo, true, false, true, false);
            if (streamInfoPack.hasValidStreamInfo()) {
                ICloudSdkDynamicConfigModule cloudSdkDynamicConfigModule = ServiceCenter2.getService(ICloudSdkDynamicConfigModule.class);
                cloudSdkDynamicConfigModule.updateConfigByGameId(gameId, presenterUid);
                ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
                liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(streamInfoPack);
                cacheStreamInfoPack(streamInfoPack);
            }
        }
    }

    /**
     * Later calls use the new id for module lookup and for the cache rule, while packs already
     * cached stay in place.
     */
    @Override
    public void setPlayerId(long id) {
        playerId = id;
    }

    /**
     * A null notice yields null setting info, which is still passed to the default multi-line
     * module.
     */
    @Override
    public void setStreamSettingInfo(StreamSettingNotice streamSettingNotice) {
        MultiStreamSettingInfo multiStreamSettingInfo = adapterMultiStreamSettingInfo(streamSettingNotice);
        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
        liveComponent.getMultiLineModule().setMultiStreamSettingInfo(multiStreamSettingInfo);
    }

    /**
     * Works like onLiveInfoChange but does no caching, config refresh or delayed fetch, and
     * applyLiveInfo receives the notice's game id, room id and presenter uid. Returns true only
     * when a MultiStreamInfo2 was built; otherwise the module gets null and false is returned.
     */
    @Override
    public boolean switchLiveInfoChange(BeginLiveNotice beginLiveNotice, StreamSettingNotice streamSettingNotice) {
        KLog.info("LiveStreamInfoDispatcher", "switchLiveInfoChange");
        MultiStreamInfo2 multiLiveInfo = buildLiveInfo(beginLiveNotice, streamSettingNotice);
        if (multiLiveInfo != null) {
            StreamInfoPack streamInfoPack = new StreamInfoPack(beginLiveNotice.lPresenterUid, "普通直播", StreamInfoTag.NORMAL_STREAM.mValue, multiLiveInfo, false, false, true, false);
            applyLiveInfo(multiLiveInfo, beginLiveNotice.iGameId, beginLiveNotice.iRoomId, beginLiveNotice.lPresenterUid, false);
            ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
            liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(streamInfoPack);
            return true;
        } else {
            ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
            liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(null);
        }

        return false;
    }

    /**
     * Returns whether the cached pack for groupId has valid stream info, yet pushes that pack to
     * the module even when it is invalid, and pushes null when none is cached. A clone is sent
     * with append turned off, so the cached pack's own append setting is not changed.
     */
    @Override
    public boolean switchStream(long groupId) {
        StreamInfoPack streamInfoPack = streamInfoCache.get(groupId);
        boolean hasValidStream = streamInfoPack != null && streamInfoPack.hasValidStreamInfo();
        if (streamInfoPack != null) {
            streamInfoPack = (StreamInfoPack) streamInfoPack.clone();
            streamInfoPack.setAppend(false);
        }
        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
        liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(streamInfoPack);
        return hasValidStream;
    }

    /**
     * Builds the pack and sends it through notifyStreamInfoPack instead of setMultiLiveInfo. It
     * does not cache the pack, and it clears nothing when the notice cannot be built.
     */
    @Override
    public void updateStreamInfoPack(BeginLiveNotice beginLiveNotice, StreamSettingNotice streamSettingNotice) {
        MultiStreamInfo2 streamInfo = buildLiveInfo(beginLiveNotice, streamSettingNotice);
        if (streamInfo != null) {
            applyLiveInfo(streamInfo, 0, 0, 0, false);
            StreamInfoPack streamInfoPack = new StreamInfoPack(beginLiveNotice.lPresenterUid, "普通直播", StreamInfoTag.NORMAL_STREAM.mValue, streamInfo, false, false, true, true);
            ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
            liveComponent.getMultiLineModule(playerId).notifyStreamInfoPack(streamInfoPack);
        }
    }

    /**
     * Handles a named-stream pack for a group. buildMediaStreamLiveInfo returns null only for a
     * null pack, so only that case gets the normal-stream label and tag. Otherwise a virtual room
     * stream takes its tag and label ahead of a VR stream, so with both flags set the result is
     * tagged VIRTUAL_ROOM_PRESENTER_STREAM.
     */
    @Override
    public void onLiveInfoChange(long groupId, MediaStreamInfoPack mediaStreamInfoPack, boolean isVRStream, boolean isSwitchStream, boolean isVirtualRoomStream) {
        KLog.info("LiveStreamInfoDispatcher", "onLiveInfoChange groupId=%s", groupId);

        MultiStreamInfo2 multiLiveInfo = buildMediaStreamLiveInfo(mediaStreamInfoPack, isVRStream, isVirtualRoomStream);
        String streamInfoText = "其他视角";
        int tag = StreamInfoTag.GOD_LIVE_STREAM.mValue;

        if (isVirtualRoomStream) {//主播视角
            tag = StreamInfoTag.VIRTUAL_ROOM_PRESENTER_STREAM.mValue;
            streamInfoText = "主播视角";
        } else {
            if (isVRStream) {//全景直播
                tag = StreamInfoTag.VR_STREAM.mValue;
                streamInfoText = "全景直播";
            }
        }

        if (multiLiveInfo == null) {//没有vr流以普通流展示
            streamInfoText = "普通直播";
            tag = StreamInfoTag.NORMAL_STREAM.mValue;
        }

        applyLiveInfo(multiLiveInfo, 0, 0, 0, false);
        // A null multiLiveInfo still yields a pack, which is pushed to the module before the flags
        // below are read and before it is cached.
        StreamInfoPack streamInfoPack = new StreamInfoPack(groupId, streamInfoText, tag, multiLiveInfo, false, false, !isVRStream, isSwitchStream);
        //非全景视角视为切换当前直播流
        streamInfoPack.setIsSwitchGod(!isVRStream);
        streamInfoPack.setVirtualRoomStream(isVirtualRoomStream);
        ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
        liveComponent.getMultiLineModule(playerId).setMultiLiveInfo(streamInfoPack);

        IVideoStyleModule videoStyleModule = ServiceCenter2.getService(IVideoStyleModule.class);
        // The flag is true only for a valid pack outside a virtual room, so a valid non-VR group
        // stream also sets it to true.
        videoStyleModule.setHasVRStream(streamInfoPack.hasValidStreamInfo() && !isVirtualRoomStream);

        // Caching comes last and follows the playerId rule, so with playerId 0 a group pack is
        // kept only when its key equals the current presenter uid.
        cacheStreamInfoPack(streamInfoPack);
    }

    /**
     * Receives the built info with game id, room id, presenter uid and an after-end flag. Three
     * callers pass zeros, switchLiveInfoChange passes notice values, and all pass false, but the
     * empty body makes each call return without effect.
     */
    public final void applyLiveInfo(MultiStreamInfo2 multiStreamInfo2, int gameId, long roomId, long presenterUid, boolean isStartAfterEnd) {
        // 空实现
    }
}
