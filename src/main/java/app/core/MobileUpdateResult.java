/*
 * Immutable pair of a mobile update info response and a flag that says whether the update is
 * forced.
 */
package app.core;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;

public class MobileUpdateResult {
    public final GetMobileUpdateInfoRsp result;
    public final boolean forceUpdate;

    public MobileUpdateResult(GetMobileUpdateInfoRsp result, boolean forceUpdate) {
        this.result = result;
        this.forceUpdate = forceUpdate;
    }
}
