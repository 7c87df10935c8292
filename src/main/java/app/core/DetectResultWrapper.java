/*
 * Gathers detection results by type. Each type is ORed into a bit mask, and its result is stored
 * in a sparse array under the same key.
 */
package app.core;

import android.util.SparseArray;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.mint.common.data.IDetectResultInfoWrapper;

public class DetectResultWrapper implements IDetectResultInfoWrapper {
    @Override
    public void addDetectFlg(int type) {
        detectFlags |= type;
    }

    public void putDetectResult(int type, HYDetectInfo result){
        detectResults.put(type, result);
    }

    @Override
    public boolean isReady(int flags) {
        // Ready only on an exact match: flags 3 is ready after adding 1 and 2, but not once 4 has
        // also been added.
        return detectFlags == flags;
    }

    @Override
    public int getDetectResultFlg() {
        return detectFlags;
    }

    public SparseArray<HYDetectInfo> getDetectResultData(){
        return detectResults;
    }

    public int detectFlags = 0;

    public SparseArray<HYDetectInfo> detectResults = new SparseArray<>();
}
