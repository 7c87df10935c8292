/*
 * Chooses a preview stream for a multi-line live room and builds its StreamConfig.
 * getUrlFromStreamInfoList loads the stream info into MultiLineData and picks a line: a free-flow
 * line first, otherwise the default line. It then picks a bitrate from that line and has the line
 * switch to it. HY lines switch directly; all other lines are treated as CDN lines, with free-flow
 * settings, optional P2P and a stream message map. It returns null when no valid line or bitrate
 * is found.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.HYLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineFreeFlowAdapter;
import com.duowan.kiwi.player.IPlayerModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MultiLinePreviewAdapter extends BaseLineAdapter{

    public MultiLinePreviewAdapter() {
        multiLineData = new MultiLineData(0);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public StreamConfig getUrlFromStreamInfoList(MultiStreamInfo2 info, boolean isAutoBitrate) {
        String url = null;
        StreamConfig config = null;
        // Stores the info on the inherited field before parsing it into the shared MultiLineData.
        multiLiveInfo = info;
        multiLineData.setMultiLineInfo(info,true);

        if (multiLineData.hasValidLine()) {
            List<ABSLine> lineList =  multiLineData.getLines();
            LiveStreamConfig streamConfig = MultiLineConfig.getInstance().getLiveStreamConfig();
            if (null != streamConfig){
                // Resets the P2P state on the shared live stream config before a line is chosen.
                streamConfig.setP2pState(0, false, false);
            }
            int select = LineConstants.INVALID_LINE_INDEX;

            // The first line whose free tag marks it as free-flow wins.
            for (ABSLine line : lineList) {
                if (MultiLineFreeFlowAdapter.isFreeFlowLine(line.getFreeTag())) {
                    select = line.getLineIndex();
                    break;
                }
            }

            // Falls back to the default line when no line is free-flow. It also falls back when
            // Wi-Fi is active and dynamic free SIM support is off, so on Wi-Fi a free-flow line is
            // kept only if dynamicFreeSimSupport returns true.
            if (select == LineConstants.INVALID_LINE_INDEX || (NetworkUtils.isWifiActive() && !MultiLineFreeFlowAdapter.dynamicFreeSimSupport())){
                select = multiLineData.getDefaultSelectLine();
            }

            List<MultiBitrateInfo> multiBitrateInfoList = null;
            for (ABSLine line : lineList) {
                if (line.getLineIndex() == select) {
                    multiBitrateInfoList = line.getLineData().getBitrateInfoList();
                    break;
                }
            }

            if (select != LineConstants.INVALID_LINE_INDEX && !FP.empty(multiBitrateInfoList)) {
                // Auto bitrate takes the last entry, otherwise the first. Example: with three
                // entries and auto on, index 2 is chosen.
                MultiBitrateInfo info1 = ListUtils.get(multiBitrateInfoList, (isAutoBitrate && !FP.empty(multiBitrateInfoList)) ? multiBitrateInfoList.size() - 1 : 0, null);
                // If the chosen entry is HDR, the first entry with bitrate 0 replaces it; if no
                // such entry exists, the HDR entry is kept.
                if (info1 != null && info1.isHDR()) {
                    for (int i = 0; i < multiBitrateInfoList.size(); i++) {
                        MultiBitrateInfo info2 = ListUtils.get(multiBitrateInfoList, i, null);
                        if (info2 != null && info2.getBitrate() == 0) {
                            info1 = info2;
                            break;
                        }
                    }
                }
                ABSLine line = multiLineData.getLine(select);
                if (line != null && info1 != null) {
                    // Any line the controller does not report as an HY line is cast to CDNLine, so
                    // such lines must be CDNLine instances.
                    if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(line.getLineIndex())) {
                        config = ((HYLine) line).switchTo(0, info1.getBitrate(), false);
                    } else {
                        Map<String, String> map = MultiLineFreeFlowAdapter.getFreeLineConfigs(0, multiLineData, select, false);
                        boolean isP2pMode = false;

                        // P2P is considered only when the first element of the forced-IPv6 FLV
                        // pull check is false; otherwise isP2pMode stays false.
                        if (!(boolean) ServiceCenter2.getService(IPlayerModule.class).forceIpV6PullFlvStream(true).first) {
                            isP2pMode = MultiLineConfig.getInstance().getLiveStreamConfig().shouldUseP2p(roomId, line.getIsP2pMode(),
                                    line.getLineIndex(), ((CDNLine) line).getP2pUrl(), ((CDNLine) line).isFreeLine(), false);
                        }

                        config = ((CDNLine) line).switchTo(0, info1.getBitrate(), ((CDNLine) line).getFlvAntiCode(), isP2pMode, map);
                        // Only the CDN path attaches a stream message map to the config.
                        config.setStreamMessageMap(generateStreamMessage(false, "", ""));
                    }
                }
            }
        }
        if (config != null){
            // The URL is taken only for the log line; the caller receives the whole config.
            url = config.getStreamUrl();
        }
        KLog.info("MultiLinePreviewAdapter", "getUrlFromStreamInfoList url=%s", url);
        return config;
    }
}
