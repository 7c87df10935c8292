package app.core;

import com.duowan.HUYA.ClearMFCharmRsp;

/**
 * hold response after do clear charm operation
 *
 */
public class ClearCharmResponseHolder {
    /**
     * Final, but the response object itself is not copied.
     */
    public final ClearMFCharmRsp response;

    public ClearCharmResponseHolder(ClearMFCharmRsp clearMFCharmRsp) {
        response = clearMFCharmRsp;
    }
}
