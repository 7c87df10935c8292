/*
 * Picks the current game id from live info, falling back to the recent game id when the current
 * one is 0 or -1.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import app.core.ServiceCenter2;

public class GameIdHelper {
    public static int getGameId() {
        int gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        // Both 0 and -1 count as no id; for example, -1 leads to returning getRecentGameId(),
        // which is passed through unchecked.
        if(gameId != -1 && gameId != 0) {
            return gameId;
        }
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRecentGameId();
    }
}
