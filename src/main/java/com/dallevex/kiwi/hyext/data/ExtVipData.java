package com.dallevex.kiwi.hyext.data;

import com.duowan.auk.NoProguard;

/**
 * One user of the room's VIP list as a mini app sees it: the uid only as a union id. Field names
 * are what JS reads.
 */
public class ExtVipData implements NoProguard {

    public String unionId;

    public String userAvatarUrl;

    public String userNick;

    public String nobleName;

    public int nobleLevel;

    public int nobleAttrType;

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setNobleAttrType(int nobleAttrType) {
        this.nobleAttrType = nobleAttrType;
    }
}
