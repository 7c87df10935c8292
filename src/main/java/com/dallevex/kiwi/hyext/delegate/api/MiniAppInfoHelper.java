package com.dallevex.kiwi.hyext.delegate.api;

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
}
