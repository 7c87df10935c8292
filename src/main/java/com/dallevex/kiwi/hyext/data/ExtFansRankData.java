/*
 * Carries a fan-badge name together with a ranked list of fan entries, each holding level, score,
 * union id, avatar URL and nickname. Every field is public and also has a plain getter and setter
 * with the same effect, and no accessor validates or defaults anything.
 */
package com.dallevex.kiwi.hyext.data;

import com.duowan.auk.NoProguard;

import java.util.List;

public class ExtFansRankData implements NoProguard {

    public String badgeName;

    /**
     * setRank keeps the caller's list and getRank returns that same object, so edits made through
     * either show up in both; it stays null until set.
     */
    public List<ExtFansRank> rank;

    /**
     * Static nested, so entries can be built without an outer instance.
     */
    public static class ExtFansRank implements NoProguard {
        public int fansLevel;

        public int score;

        public String unionId;

        public String userAvatarUrl;

        public String userNick;

        public int getFansLevel() {
            return fansLevel;
        }

        public int getScore() {
            return score;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setFansLevel(int fansLevel) {
            this.fansLevel = fansLevel;
        }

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

    public String getBadgeName() {
        return badgeName;
    }

    public List<ExtFansRank> getRank() {
        return rank;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public void setRank(List<ExtFansRank> rank) {
        this.rank = rank;
    }
}
