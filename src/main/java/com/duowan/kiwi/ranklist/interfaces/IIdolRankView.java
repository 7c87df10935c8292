/*
 * Callbacks for a view that shows an idol rank response, reports a missing network, stops loading
 * or clears its rank.
 */
package com.duowan.kiwi.ranklist.interfaces;

import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;

public interface IIdolRankView {

    public void bindData(BaseIdolRankRsp data);

    public void onIdolRankQueryNoNetwork();

    public void hideLoadingForAnchorUidDifferent();

    public void clearIdolRank();
}
