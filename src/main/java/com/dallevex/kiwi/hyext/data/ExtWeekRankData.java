package com.dallevex.kiwi.hyext.data;

import com.duowan.auk.NoProguard;

/**
 * One user of the room's week rank as a mini app sees it: the uid only as a union id. Field names
 * are what JS reads.
 */
public class ExtWeekRankData implements NoProguard {

    public int score;

    public String unionId;

    public String userAvatarUrl;

    public String userNick;

    public void setScore(int score) {
        this.score = score;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
