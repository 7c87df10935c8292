/*
 * Collects the bridges relevant to one business key from the bridge manager. Reusable base bridges
 * whose load config lists that business come first, followed by the bridges preloaded specifically
 * for it.
 */
package app.core;

import android.annotation.SuppressLint;

import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreloadBridgeUtils {

    @SuppressLint("AvoidExMethodDefaultNull")
    public static List<HYRNBridge> getBusiPreloadBridgeList(String busi) {
        // Per-business preload bridges, keyed by business name. The lookup falls back to null when
        // the business has no entry.
        Map<String, HYRNBridge> busiPreloadMap = MapUtils.get(HYRNBridgeManager.getInstance().getPreloadBusiBridgeMap(), busi, null);

        // Reusable bridges stored under a shared base key. A bridge from this list is included
        // only when its load config names the business.
        List<HYRNBridge> huyaBaseBridgeList = MapUtils.get(HYRNBridgeManager.getInstance().getReuseBridgeMap(), "huya-Base", null);

        List<HYRNBridge> busiList = new ArrayList<>();
        if (huyaBaseBridgeList != null && ListUtils.size(huyaBaseBridgeList) > 0) {
            for (HYRNBridge bridge : huyaBaseBridgeList) {
                // The business keys of this bridge's load configuration serve as membership tests
                // for the requested business.
                Set<String> busiSet = MapUtils.keySet(bridge.getBusiLoadConfigMap());
                if (CollectionUtils.contains(busiSet, busi, false)) {
                    ListUtils.add(busiList, bridge);
                }
            }
        }

        if (busiPreloadMap != null) {
            // The map values are copied into a new list before being appended, so base bridges
            // keep their leading position in the result. The result is empty, never null, when
            // neither source matches.
            List<HYRNBridge> preloadList = new ArrayList<>(MapUtils.values(busiPreloadMap));
            ListUtils.addAll(busiList, preloadList, false);
        }

        return busiList;
    }
}
