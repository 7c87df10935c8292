/*
 * Moves WebP powder elements into a destination list, merging elements that share a name once
 * their count exceeds mergeThreshold.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.PowderElementSet;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PowderMerger {
    /**
     * Public and mutable, so any caller can change when merging starts; with the value 3, lists of
     * four or more elements are merged.
     */
    public static int mergeThreshold = 3;

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void mergePowders(@NotNull final List<WebpPowderElement> tempPowders, @NotNull final List<PowderElement> dst) {
        if (tempPowders.size() <= mergeThreshold) {
            for (WebpPowderElement powder : tempPowders) {
                powder.startDefault();
            }
            ListUtils.addAll(dst, tempPowders, false);
            return;
        }

        // Groups by name: the first element of each name seeds a PowderElementSet and is started,
        // and later same-named elements only add their point to that set; HashMap leaves the
        // output order unspecified.
        Map<Object, PowderElementSet> temp = new HashMap<>();
        for (WebpPowderElement powder : tempPowders) {
            Object key = powder.name;
            if (!MapUtils.containsKey(temp, key, false)) {
                MapUtils.put(temp, key, new PowderElementSet(powder));
                powder.startDefault();
            } else {
                PowderElementSet powderElementSet = MapUtils.get(temp, key, null);
                if (powderElementSet != null) {
                    powderElementSet.addPointFrom(powder);
                }
            }
        }
        ListUtils.addAll(dst, MapUtils.values(temp), false);
    }
}
