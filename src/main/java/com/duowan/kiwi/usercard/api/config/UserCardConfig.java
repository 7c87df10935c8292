/*
 * Carries the fixed inputs for one user card: uid, avatar, nickname, noble level and attribute
 * type, source code, an optional message and optional extra key-value data. The shorter
 * constructors chain to the full one and pass null for the parts they lack, so readers of message
 * and dataExtra must expect null.
 */
package com.duowan.kiwi.usercard.api.config;

import java.util.Map;

/**
 * config for the user card
 */
public class UserCardConfig {
    public final long mUid;
    public final String mAvatar;
    public final String mNickName;
    public final int mNobleLevel;
    public final int mNobleLevelAttrType;
    public final int mSource;
    public final String mMessage;
    /**
     * Map<key, value>, with custom data
     */
    public final Map<String, String> dataExtra;

    public UserCardConfig(long uid, String avatar, String nickName, int nobleLevel,
                          int nobleLevelAttrType, int source) {
        // Passes a null message, and that constructor in turn passes a null dataExtra.
        this(uid, avatar, nickName, nobleLevel, nobleLevelAttrType, source, null);
    }

    public UserCardConfig(long uid, String avatar, String nickName, int nobleLevel, int nobleLevelAttrType, int source, String message) {
        this(uid, avatar, nickName, nobleLevel, nobleLevelAttrType, source, message, null);
    }

    /**
     * Each field is final and set once here. The map is stored as the same reference the caller
     * passed, so later changes the caller makes to it show through getDataExtra.
     */
    public UserCardConfig(long uid, String avatar, String nickName, int nobleLevel, int nobleLevelAttrType, int source, String message, Map<String, String> dataExtra) {
        mUid = uid;
        mAvatar = avatar;
        mNickName = nickName;
        mNobleLevel = nobleLevel;
        mNobleLevelAttrType = nobleLevelAttrType;
        mSource = source;
        mMessage = message;
        this.dataExtra = dataExtra;
    }

    /**
     * Getters return exactly what the public final fields hold.
     */
    public long getUid() {
        return mUid;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getNickName() {
        return mNickName;
    }

    public int getNobleLevel() {
        return mNobleLevel;
    }

    public int getNobleLevelAttrType() {
        return mNobleLevelAttrType;
    }

    public int getSource() {
        return mSource;
    }

    public String getMessage() {
        return mMessage;
    }

    public Map<String, String> getDataExtra() {
        return dataExtra;
    }
}
