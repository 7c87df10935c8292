/*
 * Turns DecorationInfo lists into span decorations; one overload also takes a default icon width
 * and height.
 */
package com.duowan.pubscreen.api;

import com.duowan.HUYA.DecorationInfo;

import java.util.List;

public interface ISpanDecorationParser {
    List<ISpanDecoration> parse(List<DecorationInfo> decoInfoList, boolean isForComment);

    List<ISpanDecoration> parse(List<DecorationInfo> decoInfoList, boolean isForComment, int decoIconWidthDef, int decoIconHeightDef);
}
