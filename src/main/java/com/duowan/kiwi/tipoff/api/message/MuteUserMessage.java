/*
 * Adds a mute duration to a user message. The static converter copies an existing UserMessage and
 * attaches the given time.
 */
package com.duowan.kiwi.tipoff.api.message;

/**
 * 禁言信息
 */
public class MuteUserMessage extends UserMessage {

    public int mTime;

    public MuteUserMessage(long uid, String nickName, String content, int time, int sourceType, long barrageId) {
        super(uid, nickName, content, sourceType, barrageId);
        mTime = time;
    }

    /**
     * Reads through the getters, so the source type and barrage id carry over, including the -1
     * barrage id that the shorter UserMessage constructors store.
     */
    public static MuteUserMessage convertByUserMessage(UserMessage userMessage, int time) {
        return new MuteUserMessage(
                userMessage.getUid(),
                userMessage.getNickName(),
                userMessage.getContent(),
                time,
                userMessage.getSourceType(),
                userMessage.getBarrageId()
        );
    }

    public int getTime() {
        return mTime;
    }
}
