/*
 * Carries an emoticon id and a user to EmotionModule.sendExpressionEmoticon, which copies both
 * into a send request.
 */
package com.duowan.live.emotion.api;

import com.duowan.HUYA.UserId;
import com.duowan.auk.NoProguard;

public class SendExpEmEvent implements NoProguard {
    public String emoticonId;
    public UserId userId;

    public SendExpEmEvent(String emoticonId, UserId userId) {
        this.emoticonId = emoticonId;
        this.userId = userId;
    }
}
