/*
 * Sorts layer-map entries by ascending weight of their ExtLayerInfo value; Integer.compare avoids
 * the overflow that subtracting weights could cause.
 */
package com.dallevex.live.hyext.module.layer;

import com.dallevex.live.hyext.data.ExtLayerInfo;

import java.util.Comparator;
import java.util.Map;

public final class LayerBitmapUtil$1 implements Comparator<Map.Entry<String, ExtLayerInfo>> {

    @Override
    public int compare(Map.Entry<String, ExtLayerInfo> entry, Map.Entry<String, ExtLayerInfo> entry2) {
        return Integer.compare(entry.getValue().weight, entry2.getValue().weight);
    }
}
