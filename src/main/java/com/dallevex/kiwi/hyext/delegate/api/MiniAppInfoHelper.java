package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.duowan.kiwi.filter.RangeFilter;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.MiniAppInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the mini apps shown in one form and frame type, converted by the adapter.
 */
public class MiniAppInfoHelper {

    /**
     * A null list gives an empty one; null entries, other forms or frame types and null
     * conversions are left out, in input order otherwise.
     */
    public static <T> List<T> filter(List<MiniAppInfo> list, int showForm, int frameType, MiniAppInfoAdapter<T> adapter) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (MiniAppInfo info : list) {
            if (info == null || info.getShowForm() != showForm || info.getFrameType(-1) != frameType) {
                continue;
            }
            T converted = adapter.convert(info);
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }

    /**
     * Popup apps of one form aimed at one popup container, whose popup level the filter accepts.
     */
    public static <T> List<T> filter(List<MiniAppInfo> list, int showForm, int popupContainer, RangeFilter levelFilter, MiniAppInfoAdapter<T> adapter) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (MiniAppInfo info : list) {
            if (info == null || info.getShowForm() != showForm || info.getPopupContainer(-1) != popupContainer
                    || levelFilter == null || !levelFilter.accept(info.getPopupLevel(-1))) {
                continue;
            }
            T converted = adapter.convert(info);
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }

    /**
     * On a low-performance device the apps named in the low-performance mini app list are left out.
     */
    public static List<MiniAppInfo> filterWithLowPerformance(List<MiniAppInfo> list) {
        if (list == null || !LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.MiniAPP)) {
            return list;
        }
        List<String> lowList = LowPerformanceConfig.INSTANCE.getMiniAppLowPerformanceList();
        List<MiniAppInfo> result = new ArrayList<>();
        for (MiniAppInfo info : list) {
            if (info != null && !lowList.contains(info.getExtUuid())) {
                result.add(info);
            }
        }
        return result;
    }
}
