/*
 * Wraps a LinkedHashMap of SplitInfo keyed by string, which keeps insertion order; the getter
 * returns the stored map itself, so changes made through it are shared.
 */
package app.core;

import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.LinkedHashMap;

public final class SplitInfoHolder {

    public final LinkedHashMap<String, SplitInfo> splitInfos;

    public SplitInfoHolder(LinkedHashMap<String, SplitInfo> splitInfos) {
        this.splitInfos = splitInfos;
    }

    public LinkedHashMap<String, SplitInfo> getSplitInfoMap() {
        return splitInfos;
    }
}
