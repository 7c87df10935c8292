/*
 * Delivers an id with its HYExtLayoutInfo list for native component offsets.
 */
package com.dallevex.live.hyext.api;

import java.util.List;

public interface OnNativeCompOffsetChange {
    void onChange(String id, List<HYExtLayoutInfo> params);
}
