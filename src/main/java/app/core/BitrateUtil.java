/*
 * Static helpers that pick lines and bitrates out of stream line lists and build their display
 * titles. getBitrateTitle chains getLineById and getBitrateById to turn a line index and a bitrate
 * id into a display name. getLineTitle builds a line's label from its index, its free-flow flag
 * bits and the current free SIM card provider. The three title strings are read from app resources
 * when the class is first loaded, so BaseApp.gContext must already be set at that point.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.dallevex.mtp.utils.DebugUtils;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BitrateUtil {

    /**
     * Template passed to String.format with the int line index as its only argument.
     */
    public final static String lineTitleFormat = BaseApp.gContext.getResources().getString(2131821261);
    public final static String txLineTitle = BaseApp.gContext.getResources().getString(2131821267);
    public final static String alLineTitle = BaseApp.gContext.getResources().getString(2131821259);

    public static String getLineTitle(MultiLineInfo lineInfo) {
        String title;
        if (lineInfo == null) {
            KLog.warn("MultiStreamUtils", "line is null");
            return "";
        }
        // Integer.MIN_VALUE marks an audio-only line, which gets a fixed title before any provider
        // lookup happens.
        if (lineInfo.getLineIndex() == Integer.MIN_VALUE) {
            title = "仅声音";
            return title;
        }
        IFreeFlowModule freeFlowModule = ServiceCenter2.getService(IFreeFlowModule.class);
        int provider = freeFlowModule.getFreeSimCardProvider();
        // Bit 0 (value 1) marks a line free under the TX provider and bit 1 (value 2) one free
        // under the AL provider, and TX is checked first. For example, flag 3 with the AL provider
        // returns alLineTitle, while flag 3 with neither provider falls through to the numbered
        // title.
        int freeFlag = (int) lineInfo.getFreeFlag();
        boolean isTxFreeLine = ((freeFlag & 1) == 1);
        boolean isALFreeLine = ((freeFlag & 2) == 2);
        if (isTxFreeLine && provider == FreeSimCardProvider.TX_PROVIDER.value()) {
            return BitrateUtil.txLineTitle;
        }
        if (isALFreeLine && provider == FreeSimCardProvider.AL_PROVIDER.value()) {
            return BitrateUtil.alLineTitle;
        }
        return String.format(lineTitleFormat, lineInfo.getLineIndex());
    }

    /**
     * Appends and never clears, so outputLines keeps its old entries. A null input adds nothing,
     * and null lines or lines whose bitrate list is empty are skipped.
     */
    public static void convertLines(@Nullable List<ABSLine> inputLines, @NonNull List<ABSLine> outputLines) {
        if (inputLines != null) {
            for (ABSLine ablsLine : inputLines) {
                if (ablsLine != null && !FP.empty(ablsLine.getLineData().getBitrateInfoList())) {
                    ListUtils.add(outputLines, ablsLine);
                }
            }
        }
    }

    /**
     * 根据码率id获取码率信息
     *
     * @param bitrateId  需要获取的码率信息是否为此id
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static MultiBitrateInfo getBitrateById(@NonNull List<MultiBitrateInfo> bitrateInfos, int bitrateId, MultiBitrateInfo defaultBitrate) {
        // Keeps the first entry whose hasBitrate accepts the id. With no match, or if iterating
        // throws, it falls back to defaultBitrate or, when that is null, the first entry. An empty
        // list returns null even when a default is given.
        MultiBitrateInfo dest = null;
        if (!FP.empty(bitrateInfos)) {
            try {
                for (MultiBitrateInfo bitrate : bitrateInfos) {
                    if (bitrate.hasBitrate(bitrateId)) {
                        dest = bitrate;
                        break;
                    }
                }
            }catch (Exception e){
                // Reported through crashIfDebug instead of rethrown, so the fallback below still
                // runs whenever that call returns.
                DebugUtils.crashIfDebug("MultiStreamUtils", "getBitrateById fail:%s", e.getMessage());
            }
            if (dest == null) {
                dest = defaultBitrate == null ? ListUtils.get(bitrateInfos, 0, null) : defaultBitrate;
            }
        }
        return dest;
    }

    /**
     * Returns null when the list is null, no line has lineIndex, or that line yields no bitrate.
     * An unknown bitrateId on a non-empty bitrate list falls back to the line's first bitrate,
     * because no default is passed.
     */
    public static String getBitrateTitle(List<MultiLineInfo> liveLineList, int lineIndex, int bitrateId) {
        String ret = null;
        if (liveLineList != null) {
            MultiLineInfo lineInfo = getLineById(liveLineList, lineIndex);
            if (lineInfo != null) {
                MultiBitrateInfo multiBitrateInfo = getBitrateById(lineInfo.getBitrateList(), bitrateId, null);
                if (multiBitrateInfo != null) {
                    ret = multiBitrateInfo.getDisplayName();
                }
            }
        }
        return ret;
    }

    /**
     * Linear scan that returns the first non-null entry whose index equals currentLineIndex,
     * logging each comparison. Null entries are skipped, and no match or an empty list gives null.
     */
    @Nullable
    public static MultiLineInfo getLineById(@NotNull List<MultiLineInfo> lineInfos, int currentLineIndex) {
        MultiLineInfo returnLineInfo = null;
        if (!FP.empty(lineInfos)) {
            for (MultiLineInfo lineInfo : lineInfos) {
                if (lineInfo == null) {
                    continue;
                }
                KLog.info("MultiStreamUtils", "currentLineIndex:%s cacheLineIndex:%s", currentLineIndex, lineInfo.getLineIndex());
                if (lineInfo.getLineIndex() == currentLineIndex) {
                    return lineInfo;
                }
            }
        }
        return returnLineInfo;
    }
}
