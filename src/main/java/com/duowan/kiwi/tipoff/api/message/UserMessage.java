/*
 * Serializable record of a reported user: uid, nickname, content, a code for the screen the report
 * came from, and the related barrage id. The shorter constructors delegate to the five-argument
 * one, filling SOURCE_NORMAL and -1 for values they do not take.
 */
package com.duowan.kiwi.tipoff.api.message;

import java.io.Serializable;

public class UserMessage implements Serializable {

    /**
     * Integer codes for the screen a report came from, stored in mSourceType and read back through
     * getSourceType.
     */
    public static class SourceType {
        // 普通用户举报
        public static final int SOURCE_NORMAL = 0;
        // 垂直直播举报
        public static final int SOURCE_VERTICAL = 1;
        // 屏蔽弹幕 指定发言人
        public static final int SOURCE_HORIZONTAL_MUTE_TAB = 2;
        // 前台已经举报的弹幕弹窗
        public static final int SOURCE_HORIZONTAL_REPORTED_TAB = 3;
        //偶像性感秀的已经举报的弹幕UI
        public static final int SOURCE_STAR_SHOW_LIVE_REPORTED_TAB = 4;
        //偶像性感秀的已经举报的弹幕弹窗
        public static final int SOURCE_STAR_SHOW_LIVE_REPORTED_DIALOG = 5;
    }

    public String mNickName;
    public String mContent;
    public long mUid;

    /**
     * Every constructor overwrites this initializer, since all of them route through the
     * five-argument one.
     */
    public int mSourceType = SourceType.SOURCE_NORMAL;

    /**
     * Set to -1 when either shorter constructor is used, so -1 means no barrage was given.
     */
    public long mBarrageId;

    public UserMessage(long uid, String nickName, String content) {
        this(uid, nickName, content, SourceType.SOURCE_NORMAL, -1L);
    }

    public UserMessage(long uid, String nickName, String content, int sourceType) {
        this(uid, nickName, content, sourceType, -1L);
    }

    public UserMessage(long uid, String nickName, String content, int sourceType, long barrageId) {
        mContent = content;
        mUid = uid;
        mNickName = nickName;
        mSourceType = sourceType;
        mBarrageId = barrageId;
    }

    public long getBarrageId() {
        return mBarrageId;
    }

    public String getContent() {
        return mContent;
    }

    public String getNickName() {
        return mNickName;
    }

    public int getSourceType() {
        return mSourceType;
    }

    public long getUid() {
        return mUid;
    }
}
