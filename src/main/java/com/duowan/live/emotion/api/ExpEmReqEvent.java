/*
 * Carries a game id and a user to EmotionModule.getExpressionEmoticonPackage, which copies both
 * into a package request.
 */
package com.duowan.live.emotion.api;

import com.duowan.HUYA.UserId;
import com.duowan.auk.NoProguard;

public class ExpEmReqEvent implements NoProguard {
    public int gameId;
    public UserId userId;

    public ExpEmReqEvent(int gameId, UserId userId) {
        this.gameId = gameId;
        this.userId = userId;
    }
}
