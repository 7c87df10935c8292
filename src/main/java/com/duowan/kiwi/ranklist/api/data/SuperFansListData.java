/*
 * Immutable pair of a super-fans rank panel response and an error flag, both final and fixed at
 * construction.
 */
package com.duowan.kiwi.ranklist.api.data;

import com.duowan.HUYA.SuperFansRankPanelRsp;

public class SuperFansListData {
    public final SuperFansRankPanelRsp mRsp;
    public final boolean error ;
    public SuperFansListData(SuperFansRankPanelRsp rsp, boolean hasError) {
        mRsp = rsp;
        error = hasError;
    }
}
