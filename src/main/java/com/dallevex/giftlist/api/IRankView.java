/*
 * Receives hourly and PK ranking data for a view to display.
 */
package com.dallevex.giftlist.api;

import com.dallevex.giftlist.data.HourRankData;
import com.dallevex.giftlist.data.PKRankData;

public interface IRankView {
    void updateHourRankData(HourRankData hourRankData);
    void updatePKRankData(PKRankData pkRankData);
}
