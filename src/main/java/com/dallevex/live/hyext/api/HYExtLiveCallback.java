/*
 * Receives ExtMain launch, returning an IHYExtSub handle, and ExtMain removal.
 */
package com.dallevex.live.hyext.api;

import com.duowan.MidExtQuery.ExtMain;

public interface HYExtLiveCallback {
    IHYExtSub onHYExtLaunch(ExtMain extMain);
    void onHYExtRemove(ExtMain extMain);
}
