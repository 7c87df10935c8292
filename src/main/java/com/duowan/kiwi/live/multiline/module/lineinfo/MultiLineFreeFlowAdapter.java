/*
 * Decides free-flow (zero-rated data) behaviour for lines based on the free SIM card provider.
 * isFreeFlowLine checks a line's flag bits, and dynamicFreeSimSupport reads a provider flag from
 * the JSON dynamic config. getFreeLineConfigs collects CDN tags for the provider's other free
 * lines that are P2P-eligible. All three reach IFreeFlowModule through ServiceCenter2, and the
 * JSON parsing shares one static Gson instance.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.LineConstants;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MultiLineFreeFlowAdapter {

    public static final Gson gson = new Gson();
    /**
     * Parses the dynamic config as a list of maps from provider flag to boolean, e.g.
     * [{"tx":true},{"al":false}].
     */
    public static final Type listType = new TypeToken<List<Map<String, Boolean>>>(){}.getType();

    /**
     * 每个线路配置的免流标志是否满足选出对应可以走免流的线路
     */
    public static boolean isFreeFlowLine(final long freeFlag) {
        IFreeFlowModule freeFlowModule = ServiceCenter2.getService(IFreeFlowModule.class);
        // Without a free SIM, no flag value makes a line free-flow.
        if (!freeFlowModule.isFreeSimCard()) {
            return false;
        }

        // Either of the two low bits qualifies: a flag of 3 or 2 returns true, while 4 (no low bit
        // set) returns false.
        if ((freeFlag & 0x1L) == 0x1L) {
            return true;
        }

        if ((freeFlag & 0x2L) == 0x2L) {
            return true;
        }

        return false;
    }

    /**
     * 不同运营商是否支持dyn
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static boolean dynamicFreeSimSupport() {
        boolean dynamicFreeSim = true;
        try {
            IFreeFlowModule freeFlowModule = ServiceCenter2.getService(IFreeFlowModule.class);
            int provider = freeFlowModule.getFreeSimCardProvider();
            String flag = "default";
            // The provider chooses the lookup key and the fallback: "tx" starts false, "al" and
            // any other provider (key "default") start true.
            if (provider == FreeSimCardProvider.TX_PROVIDER.value()) {
                flag = "tx";
                dynamicFreeSim = false;
            } else if (provider == FreeSimCardProvider.AL_PROVIDER.value()) {
                flag = "al";
            }

            String key = "key_free_line_config";
            IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
            String st = dynamicConfigModule.getString(key, "");
            List<Map<String, Boolean>> list = gson.fromJson(st, listType);
            // A null or empty config list returns that provider fallback unchanged.
            if (list == null || list.size() <= 0) {
                return dynamicFreeSim;
            }
            boolean flagFound = false;
            // Every map is checked, so when several maps hold the key the last one wins:
            // [{"tx":true},{"tx":false}] yields false.
            for (Map<String, Boolean> item : list) {
                Boolean dyn = MapUtils.get(item, flag, null);
                if(dyn != null){
                    flagFound = true;
                    dynamicFreeSim = dyn;
                }
            }

            // When the list is present but no map has the key, the result is false even for
            // providers whose fallback was true.
            if(!flagFound){
                dynamicFreeSim = false;
            }

            return dynamicFreeSim;
        } catch (Exception e) {
            KLog.error("MultiLineFreeFlowAdapter", "isFreeLine:%s", e.getMessage());
        }

        return dynamicFreeSim;
    }

    /**
     * 获取免流线路对应cdn参数
     *
     * @param currentLineData   当前线路配置
     * @param currentLineIndex  当前线路index
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static Map<String, String> getFreeLineConfigs(
        final long pid, final MultiLineData currentLineData,
        final int currentLineIndex, final boolean dynamicFreeSim) {
        IFreeFlowModule freeFlowModule = ServiceCenter2.getService(IFreeFlowModule.class);
        int provider = freeFlowModule.getFreeSimCardProvider();
        // Only lines that the current line data lists as free for this provider are considered;
        // null entries in the list are skipped.
        List<ABSLine> freeLines = currentLineData.getFreeLines(provider);
        Map<String, String> opTags = new HashMap<>();
        if (!FP.empty(freeLines)) {
            for (int i = 0; i < freeLines.size(); ++i) {
                ABSLine item = ListUtils.get(freeLines, i, null);
                if (item == null) {
                    continue;
                }

                boolean b = MultiLineConfig.getInstance().getLiveStreamConfig().shouldUseP2p(
                    pid, item.getIsP2pMode(), item.getLineIndex(), item.getLineData().getFlvPlayUrl(), currentLineData.isFreeLine(currentLineIndex), dynamicFreeSim);
                // The current line never adds a tag; another line adds its CDN tag only when
                // shouldUseP2p accepts it. CDN types other than the three known ones add nothing,
                // and repeats of one type set the same key once.
                if (currentLineIndex != item.getLineIndex() && b) {
                    if (item.getLineData().getCdnType().equals(LineConstants.CDN_WS)) {
                        MapUtils.put(opTags, "multi_cdn_ws", "1");
                    } else if (item.getLineData().getCdnType().equals(LineConstants.CDN_AL)) {
                        MapUtils.put(opTags, "multi_cdn_al", "1");
                    } else if (item.getLineData().getCdnType().equals(LineConstants.CDN_TX)) {
                        MapUtils.put(opTags, "multi_cdn_tx", "1");
                    }
                }
            }
        }

        return opTags;
    }
    
    

}
