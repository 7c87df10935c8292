/*
 * Picks a stream line and bitrate for a live room and asks the owning MultiLineModule to switch to
 * them. The constructor registers two strategies in a sparse array. Key 1 holds a develop or force
 * strategy, chosen from a manifest meta value, and key 0 holds a schedule strategy. Every strategy
 * shares BaseStrategy's flow: getAutoSwitchLine picks a line index, findSuitableRates picks a
 * bitrate from saved, configured and server values, chooseHevcBitrate may swap in an HEVC rate,
 * and switchLine hands the pair to realSwitchLineTo. Two helpers run before the normal bitrate
 * choice, one for a last-selected display name and one for automatic 4K HDR, and both also change
 * shared live-info state.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.multiline.cache.MultiRateDataCache;
import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多线多码率的自动切换模块
 */
public class MultiLineSwitcher {
    private static String TAG = "[KWMultiLineModule]SWITCHER";

    private MultiLineData lineData;
    private long roomId;
    /**
     * Gets the final realSwitchLineTo and setPendingSwitch calls, and answers isCurrentMultiStream
     * when no default line is set.
     */
    private MultiLineModule switchCallback;
    /**
     * Static, so it is shared by every switcher instance; only the schedule strategy reads it, as
     * the preferred line passed to preferredStreamLineIndex.
     */
    public static int sPreferredLineIndex = 0;
    /**
     * Set once in the constructor from the DEVELOP_BITRATE meta value.
     */
    private volatile boolean isDevelopMode;
    /**
     * Keyed by the switch type given to autoSwitch: 0 is the schedule strategy, and 1 is
     * currentStrategy.
     */
    private SparseArray<Strategy2> strategies;
    private Strategy2 currentStrategy;

    public MultiLineSwitcher(final long roomId, final com.duowan.kiwi.live.multiline.data.MultiLineData mld, MultiLineModule mlm) {
        strategies = new SparseArray<>();
        this.roomId = roomId;
        lineData = mld;
        switchCallback = mlm;
        // The meta value must equal "enable" ignoring case; a missing entry falls back to
        // "disable" and gives false.
        isDevelopMode = "enable".equalsIgnoreCase(ResourceUtils.getMetaValue(BaseApp.gContext, "DEVELOP_BITRATE", "disable"));
        if (isDevelopMode) {
            currentStrategy = new DevelopStrategy();
        } else {
            currentStrategy = new ForceStrategy();
        }
        strategies.put(1, currentStrategy);
        strategies.put(0, new ScheduleStrategy());
    }

    public void autoSwitch(int type) {
        // Mobile live rooms ignore the caller's type and always use the key-1 strategy.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            type = 1;
        }
        // SparseArray.get with a default returns currentStrategy for a type that has no entry, so
        // a type of 5 behaves like 1.
        strategies.get(type, currentStrategy).autoSwitchByStrategy();
    }

    public int getBitrateForInfo(boolean isHevcOn, MultiBitrateInfo item) {
        // Key 1 and the fallback are both currentStrategy, so this always uses the develop or
        // force strategy and never the schedule one.
        return strategies.get(1, currentStrategy).chooseHevcBitrate(isHevcOn, item);
    }

    public int findSuitableBitrate(int lineIndex) {
        // In develop mode this reaches DevelopStrategy's override, which ignores saved and server
        // bitrates.
        return strategies.get(1, currentStrategy).findSuitableRates(lineIndex);
    }

    /**
     * Later config and cache lookups keyed by room, such as HEVC slowness and saved bitrate, use
     * the new id.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Mutable pair; getAutoSwitchLine overwrites bitrate after the line index is chosen.
     */
    private static class LineAndBitrate {
        int lineIndex;
        int bitrate;
        LineAndBitrate(int lineIndex, int bitrate) {
            this.lineIndex = lineIndex;
            this.bitrate = bitrate;
        }
    }

    /**
     * 自动切换策略
     */
    private interface Strategy2 {
        /**
         * 针对推荐使用的特定策略进行自动切换
         */
        void autoSwitchByStrategy();
        /**
         * 根据策略查找适合的码率
         */
        int findSuitableRates(int defaultSelectLineIndex);
        int chooseHevcBitrate(final boolean isHevcOn, MultiBitrateInfo item);
    }

    /**
     * Inner class, so every strategy reads the switcher's lineData, roomId and switchCallback
     * directly.
     */
    private abstract class BaseStrategy implements Strategy2 {
        @Override
        public int chooseHevcBitrate(boolean isHevcOn, MultiBitrateInfo item) {
            int bitrate = item.getBitrate();
            int supportedType = MultiLineConfig.getInstance().queryHevcSupport(bitrate);
            if (((supportedType & 1) == 1 ||
                    MultiLineConfig.getInstance().isOpenHevcFilter())
                    && !MultiLineConfig.getInstance().isHevcFailed() && isHevcOn && (item.getHEVCBitRate() >= 0 || item.isH265())) {
                // An H.265 item keeps its base rate as the candidate, which is still checked for
                // slow decoding below.
                if (item.isH265()) {
                    bitrate = item.getBitrate();
                } else {
                    KLog.info(TAG, "findBitrateByHevc supportType:%s", supportedType);
                    bitrate = item.getHEVCBitRate();
                }
                boolean isHevcDecodeSlow = MultiLineConfig.getInstance().isHevcDecodeSlow(roomId, bitrate);
                KLog.info(TAG, "findBitrateByHevc isHevcDecodeSlow=%b, resultBitrate=%d", isHevcDecodeSlow, bitrate);
                if (isHevcDecodeSlow) {
                    bitrate = item.getBitrate();
                }
            }
            return bitrate;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        private int findFromListByBasicBitrate(final ABSLine newLine, int preferredBitrate, final int serverDefaultBitrate) {
            List<MultiBitrateInfo> bitrateList = newLine.getLineData().getBitrateInfoList();
            for (int i = 0; i < bitrateList.size(); i++) {
                MultiBitrateInfo item = ListUtils.get(bitrateList, i, null);
                if (!item.isAutoBitrate()) {
                    int bitrate = chooseHevcBitrate(newLine.getLineData().isHevcEnabled(), item);
                    // The rate counts as HEVC when it equals the item's HEVC rate or the item is
                    // H.265; only slow H.265 items are skipped, because chooseHevcBitrate already
                    // fell back for the rest.
                    if ((item.getHEVCBitRate() >= 0 && item.getHEVCBitRate() == bitrate) || item.isH265()) {
                        boolean isHevcDecodeSlow = MultiLineConfig.getInstance().isHevcDecodeSlow(roomId, bitrate);
                        KLog.info(TAG, "findFromListByBasicBitrate basicBitrate=%d, isHevcDecodeSlow=%b, resultBitrate=%d", preferredBitrate, isHevcDecodeSlow, bitrate);
                        if (isHevcDecodeSlow && item.isH265()) {
                            continue;
                        }
                    }
                    // A preferred bitrate of 0 takes the first usable entry.
                    if (preferredBitrate == 0) {
                        return bitrate;
                    }
                    // A zero-rate entry with no server default can't be compared directly, so it
                    // is taken only if the preferred rate beats the next entry. Example: entries
                    // [0, 1000] with preferred 1500 returns 0, and with preferred 800 the loop
                    // moves on.
                    if (bitrate == 0 && serverDefaultBitrate == 0 && i + 1 < bitrateList.size()) {
                        if (preferredBitrate > chooseHevcBitrate(newLine.getLineData().isHevcEnabled(), ListUtils.get(bitrateList, i + 1, null))) {
                            return bitrate;
                        }
                        continue;
                    }
                    // A zero-rate entry is compared through serverDefaultBitrate. Example:
                    // preferred 2000, entry 0 and server default 1500 returns 0.
                    if (preferredBitrate >= (bitrate == 0 ? serverDefaultBitrate : bitrate)) {
                        return bitrate;
                    }
                }
            }

            MultiBitrateInfo item = ListUtils.get(bitrateList, bitrateList.size() - 1, null);
            if (item.isAutoBitrate() && bitrateList.size() - 2 >= 0) {
                item = ListUtils.get(bitrateList,bitrateList.size() - 2, null);
            }
            return chooseHevcBitrate(newLine.getLineData().isHevcEnabled(), item);
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public int findSuitableRates(int lineIndex) {
            List<ABSLine> lines = lineData.getLines();
            // Uses the bitrate saved for this room, or the config's compatible bitrate when none
            // is saved.
            int localBitrate = MultiRateDataCache.getInstance().getSaveBitrate(roomId, LineConstants.INVALID_BITRATE);
            // 本地没有保存码率时，使用配置中的码率
            if (localBitrate == LineConstants.INVALID_BITRATE) {
                localBitrate = MultiLineConfig.getInstance().getLiveStreamConfig().getCompatibleBitrate();
            }
            // defaultBitrate and restoreBitrate only feed the log line below.
            final int defaultBitrate = MultiLineConfig.getInstance().getDefaultBitrate(roomId);
            final int originalBitrate = MultiLineConfig.getInstance().getOriginalBitrate(roomId);
            final int restoreBitrate = MultiLineConfig.getInstance().getLiveStreamConfig().getSupportMaxBitrate();
            int bitrate = LineConstants.INVALID_BITRATE;

            // Clears the HDR flags before each lookup so checkIsAutoSwitch4KHdr can set them
            // afresh for this line.
            ServiceCenter2.getService(ILiveInfoModule.class).setHasAutoSwitched4KHdr(false);
            ServiceCenter2.getService(ILiveInfoModule.class).clearUnlockHdrInfo();

            for (ABSLine line : lines) {
                if (line.getLineIndex() != lineIndex) {
                    continue;
                }
                List<MultiBitrateInfo> infos = line.getLineData().getBitrateInfoList();

                // A pending last-selected display name that matches an entry wins over everything
                // else, including automatic 4K HDR.
                Integer develop = checkLastSelectedDisplayName(infos);
                if (null != develop) {
                    return develop;
                }

                Integer vip = checkIsAutoSwitch4KHdr(infos);
                if (null != vip) {
                    return vip;
                }

                int lastAppliedBitrate = lineData.getLiveInfo().getBitrate();
                boolean mobileNet = NetworkUtils.is2GOr3GActive();
                int wifiBitrate = MultiLineConfig.getInstance().getServerDefaultWifiBitrate(roomId);
                int serverDefaultBitrate = MultiLineConfig.getInstance().getServerDefaultBitrate(roomId);
                // This is true when the first entry is the auto item and the list has at least two
                // entries. An empty list gives false.
                boolean hasAutoBitRate = !FP.empty(infos) && ListUtils.get(infos, 0, null).isAutoBitrate() && infos.size() - 2 >= 0;
                boolean isXArea = lineData.getLiveInfo().isXArea();
                // Returns a position in infos, not a bitrate; that entry's base bitrate becomes
                // the preferred rate for the list search.
                int index = StreamInfoHelper.getInstance().preferredResolutionIndex(line, false, localBitrate,
                        lastAppliedBitrate, mobileNet, wifiBitrate, serverDefaultBitrate, originalBitrate, hasAutoBitRate, isXArea, true);
                if (index >= 0) {
                    MultiBitrateInfo item = ListUtils.get(infos,index, null);
                    if (null != item) {
                        // originalBitrate is passed in the serverDefaultBitrate slot, so zero-rate
                        // entries are compared against the room's original bitrate.
                        bitrate = findFromListByBasicBitrate(line, item.getBitrate(), originalBitrate);
                    }
                }
                // Only the first line with a matching index is used.
                break;
            }
            KLog.info(TAG, "findSuitableLineAndRate lineIndex=%d, bitrate=%d, localBitrate=%d, defaultBitrate=%d, originalBitrate=%d, restoreBitrate=%d",
                    lineIndex, bitrate, localBitrate, defaultBitrate, originalBitrate, restoreBitrate);
            return bitrate;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        LineAndBitrate getAutoSwitchLine() {
            if (lineData.getSize() <= 0) {
                return null;
            }

            int defaultSelectLineIndex = lineData.getDefaultSelectLine();
            KLog.info(TAG, "defaultSelectLineIndex=%d", defaultSelectLineIndex);
            LineAndBitrate r;
            if (defaultSelectLineIndex == LineConstants.INVALID_LINE_INDEX) {
                ABSLine normalLine = lineData.getNormalBitrates(switchCallback.isCurrentMultiStream());
                if (normalLine == null) {
                    r = null;
                } else {
                    MultiBitrateInfo item = ListUtils.get(normalLine.getLineData().getBitrateInfoList(), 0, null);
                    r = new LineAndBitrate(normalLine.getLineIndex(), null != item ? item.getBitrate() : LineConstants.INVALID_BITRATE);
                }
            } else {
                r = new LineAndBitrate(defaultSelectLineIndex, MultiLineConfig.getInstance().getDefaultBitrate(roomId));
            }

            if (null != r) {
                KLog.info(TAG, "findSuitableLine lineIndex=%d", r.lineIndex);
                int bitrate = findSuitableRates(r.lineIndex);
                if (bitrate != LineConstants.INVALID_BITRATE) {
                    r.bitrate = bitrate;
                }
            }
            return r;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        protected void switchLine(LineAndBitrate newLine) {
            if (newLine == null && lineData.getSize() > 0) {
                KLog.info(TAG, "switchLine null line, current line = %d, current bitrate = %d",
                        lineData.getLiveInfo().getLineIndex(),
                        lineData.getLiveInfo().getBitrate());
                return;
            }

            if (newLine == null) {
                KLog.info(TAG, "switchLine line is null or switchToUnReadyYYLine %s", newLine);
                return;
            }

            KLog.info(TAG, "autoSwitchLine lineIndex=%d, rate=%d", newLine.lineIndex, newLine.bitrate);
            switchCallback.realSwitchLineTo(newLine.lineIndex, newLine.bitrate, true);
        }
    }

    /**
     * 开发调试策略，选择线路中最低的有效码率
     */
    private class DevelopStrategy extends BaseStrategy {
        @Override
        public void autoSwitchByStrategy() {
            KLog.info(TAG, "Use DevelopStrategy");
            LineAndBitrate found = getAutoSwitchLine();
            switchLine(found);
        }

        @Override
        public int findSuitableRates(int lineIndex) {
            List<ABSLine> lines = lineData.getLines();
            int bitrate = MultiLineConfig.getInstance().getDefaultBitrate(roomId);
            for (ABSLine line : lines) {
                if (line.getLineIndex() == lineIndex) {
                    List<MultiBitrateInfo> infos = line.getLineData().getBitrateInfoList();
                    if (FP.empty(infos)) {
                        continue;
                    }
                    // Sorts the list returned by getBitrateInfoList in place, ascending by
                    // bitrate.
                    Collections.sort(infos, (first, second) -> {
                        if (first.getBitrate() > second.getBitrate()) {
                            return 1;
                        } else if (first.getBitrate() < second.getBitrate()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    });
                    // Stays 0 when every entry is zero-rate or auto, so the lowest sorted entry is
                    // returned then. Example: sorted [0, 800, 1500] gives position 1, and so 800.
                    int lowestFluency = 0;
                    for (int i = 0; i < infos.size(); ++i) {
                        MultiBitrateInfo item = ListUtils.get(infos,i, new MultiBitrateInfo(500, 500, "流畅", 0, 0));
                        if (item.getBitrate() != 0 && !item.isAutoBitrate()) {
                            lowestFluency = i;
                            break;
                        }
                    }
                    MultiBitrateInfo lower = ListUtils.get(infos, lowestFluency, new MultiBitrateInfo(500, 500, "流畅", 0, 0));
                    bitrate = lower.getBitrate();
                    break;
                }
            }
            KLog.info(TAG, "DevelopStrategy findSuitableRates lineIndex=%d, bitrate=%d", lineIndex, bitrate);
            return bitrate;
        }
    }

    /**
     * 调度策略，按优选线路切换
     */
    private class ScheduleStrategy extends BaseStrategy {
        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void autoSwitchByStrategy() {
            KLog.info(TAG, "Use Schedule strategy");
            int defaultIndex = MultiRateDataCache.getInstance().getSaveLineIndex(LineConstants.INVALID_LINE_INDEX);
            int status = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            boolean mobileNet = NetworkUtils.is2GOr3GActive();
            boolean isPlaying = ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().isPlaying();
            boolean isFreeFlowServiceShow = (!ListUtils.empty(lineData.getLines()) && lineData.getLines().size() > 1) && ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage();
            int index = StreamInfoHelper.getInstance().preferredStreamLineIndex(lineData.getLines(),
                    -1,
                    false,
                    defaultIndex,
                    sPreferredLineIndex,
                    mobileNet,
                    status,
                    isPlaying,
                    isFreeFlowServiceShow);
            LineAndBitrate line = null;
            // The result is a list position looked up with a null default, so an out-of-range
            // value yields null.
            ABSLine newLine = ListUtils.get(lineData.getLines(), index, null);
            // Only a positive line index is taken; otherwise the base line choice is used. The
            // bitrate is -1 when the line has no entries.
            if (newLine != null && newLine.getLineIndex() > 0) {
                MultiBitrateInfo item = ListUtils.get(newLine.getBitrateInfoList(), 0, null);
                line = new LineAndBitrate(newLine.getLineIndex(), null != item ? item.getBitrate() : -1);
            }

            if (line == null) {
                KLog.info(TAG, "Use Schedule strategy resultLine is null");
                line = getAutoSwitchLine();
            }
            switchLine(line);
        }
    }

    private class ForceStrategy extends BaseStrategy {
        @Override
        public void autoSwitchByStrategy() {
            KLog.info(TAG, "Use Force strategy");
            LineAndBitrate newLine = getAutoSwitchLine();
            switchLine(newLine);
        }
    }

    /**
     * Resolved once when the class loads, from the app context's resources.
     */
    private static final int highlightColor = BaseApp.gContext.getResources().getColor(R.color.dal);
    private static int sDefaultBitrateMode = 1;
    @Nullable
    private Integer checkIsAutoSwitch4KHdr(List<MultiBitrateInfo> infos) {
        Integer ret = null;
        if (ServiceCenter2.getService(ILiveInfoModule.class).isAutoSwitch4KHdr()) {
            boolean hdrValidate = false;
            int maxBitrate = 0;
            MultiBitrateInfo unlockHdr = null;
            for (MultiBitrateInfo info : infos) {
                if (info.iEnable == 1 && info.getBitrate() != 1) {
                    maxBitrate = Math.max(maxBitrate, info.getBitrate());
                }
                if (info.isHDR()) {
                    if (info.iEnable == 1) {
                        hdrValidate = true;
                    } else {
                        // Keeps the last locked HDR entry, whose tip and link drive the unlock
                        // prompt.
                        unlockHdr = info;
                    }
                }
            }
            if (!hdrValidate && unlockHdr != null && !TextUtils.isEmpty(unlockHdr.sTipText) && !TextUtils.isEmpty(unlockHdr.sEnableUrl)) {
                ServiceCenter2.getService(ILiveInfoModule.class).setUnlockHdrInfo(unlockHdr.sTipText, unlockHdr.sEnableUrl);
                // The unlock event is posted to the main thread after 100 ms; it fires even when a
                // maximum bitrate is also returned.
                ThreadUtils.runOnMainThread(()->ArkUtils.send(new HdrUnlockEvent()), 100);
            }
            if (maxBitrate != 0) {
                ServiceCenter2.getService(ILiveInfoModule.class).setHasAutoSwitched4KHdr(true);
                ret = maxBitrate;
            }
        }
        return ret;
    }
    @Nullable
    private Integer checkLastSelectedDisplayName(List<MultiBitrateInfo> infos) {
        if (ServiceCenter2.getService(ILiveInfoModule.class).isNeedSwitchLastSelectedBitrate()) {
            String displayName = ServiceCenter2.getService(ILiveInfoModule.class).getLastSelectedDisplayName();
            if (!TextUtils.isEmpty(displayName)) {
                ServiceCenter2.getService(ILiveInfoModule.class).setNeedSwitchLastSelectedBitrate(false);
                ServiceCenter2.getService(ILiveInfoModule.class).setLastSelectedDisplayName("");

                for (MultiBitrateInfo info : infos) {
                    if (TextUtils.equals(info.getDisplayName(), displayName)) {
                        String toastAfterSwitch = ServiceCenter2.getService(ILiveInfoModule.class).getToastAfterSwitch();
                        if (!TextUtils.isEmpty(toastAfterSwitch)) {
                            // The toast text is also cleared first, so it is shown at most once.
                            ServiceCenter2.getService(ILiveInfoModule.class).setToastAfterSwitch("");

                            // Runs later on the main thread; the bitrate below is returned before
                            // the toast is built.
                            ThreadUtils.runOnMainThread(()-> {
                                String toast = toastAfterSwitch;
                                // The <bitrate> placeholder is replaced with the display name, and
                                // the first occurrence of that name is then drawn in
                                // highlightColor over the white text.
                                boolean repl4Bitrate = toast.contains("<bitrate>");
                                if (repl4Bitrate) {
                                    toast = toast.replace("<bitrate>", displayName);
                                }
                                SpannableString spannableString = new SpannableString(toast);
                                spannableString.setSpan(new ForegroundColorSpan(android.graphics.Color.WHITE), 0, toast.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (repl4Bitrate) {
                                    int index = toast.indexOf(displayName);
                                    spannableString.setSpan(new ForegroundColorSpan(highlightColor), index, index+displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                ShowTopToastEvent sendToast = new ShowTopToastEvent(spannableString);
                                ArkUtils.send(sendToast);
                                // Marks a pending switch on the module at the same time the toast
                                // is sent.
                                switchCallback.setPendingSwitch(true);

                                Map<String, String> map = new HashMap<>();
                                MapUtils.put(map, "title", toast);
                                MapUtils.put(map, "quality", displayName);
                                RefInfo ref = RefManager.getInstance().getCurrentReportRefInfo();
                                ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/use_high_display_toast", ref, map);
                            });
                        }
                        return info.getBitrate();
                    }
                }
            }
        }

        return null;
    }

}
