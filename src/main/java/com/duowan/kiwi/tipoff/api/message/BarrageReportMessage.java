/*
 * Mutable barrage record exposed through the speaker-barrage interface. Its three constructors
 * fill progressively more fields, and each getter returns its field unchanged.
 */
package com.duowan.kiwi.tipoff.api.message;

import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import app.core.TimeRange;

public class BarrageReportMessage implements ISpeakerBarrage {
    public String mNickName;
    public String mText;
    public long mUid;
    public boolean mRepeatable;
    public TimeRange mFormat;

    /**
     * No constructor sets this and no getter returns it, so callers assign and read it directly.
     */
    public Object mExtraObject;

    /**
     * Leaves mRepeatable false and mFormat null, so getBarrageFormat returns null for messages
     * built this way.
     */
    public BarrageReportMessage(long uid, String nickName, String content) {
        mUid = uid;
        mNickName = nickName;
        mText = content;
    }

    public BarrageReportMessage(long uid, String nickName, String content, boolean repeatable) {
        mUid = uid;
        mNickName = nickName;
        mText = content;
        mRepeatable = repeatable;
    }

    public BarrageReportMessage(long uid, String nickName, String content, boolean repeatable, TimeRange format) {
        mUid = uid;
        mNickName = nickName;
        mText = content;
        mRepeatable = repeatable;
        mFormat = format;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    @Override
    public String getNickName() {
        return mNickName;
    }

    @Override
    public TimeRange getBarrageFormat() {
        return mFormat;
    }

    @Override
    public String getContent() {
        return mText;
    }

    @Override
    public boolean isRepeatable() {
        return mRepeatable;
    }
}
