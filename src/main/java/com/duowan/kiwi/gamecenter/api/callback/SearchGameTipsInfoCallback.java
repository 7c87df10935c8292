/*
 * Callback that hands over an updated SearchGameTipsCardInfo.
 */
package com.duowan.kiwi.gamecenter.api.callback;

import com.duowan.kiwi.gamecenter.api.SearchGameTipsCardInfo;

public interface SearchGameTipsInfoCallback {

    void onUpdate(SearchGameTipsCardInfo searchGameTipsCardInfo);
}
