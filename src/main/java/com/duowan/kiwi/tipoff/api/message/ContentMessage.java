/*
 * Serializable holder of one reported piece of content, with its sender's uid, nickname and
 * repeatable flag. The sole constructor sets all four fields, and plain getters read them.
 */
package com.duowan.kiwi.tipoff.api.message;

import java.io.Serializable;

public class ContentMessage implements Serializable {
    public String mNickName;
    public String mContent;
    public long mUid;
    public boolean mRepeatable;

    public ContentMessage(long uid, String nickName, String content, boolean repeatable) {
        mContent = content;
        mUid = uid;
        mNickName = nickName;
        mRepeatable = repeatable;
    }

    public String getContent() {
        return mContent;
    }

    public String getNickName() {
        return mNickName;
    }

    public long getUid() {
        return mUid;
    }

    public boolean isRepeatable() {
        return mRepeatable;
    }
}
