/*
 * Carries the six fields of a game center report and gives it value equality, so two params with
 * the same card, game, position, gid, anchor uid and package compare equal.
 */
package com.duowan.kiwi.gamecenter.api;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCenterReportParam {
    public String cardName;
    public int gameId;
    public String position;
    public int gid;
    public long anchorUid;
    public String packageName;

    /**
     * hashCode is overridden to match, so equal instances hash alike in hash-based
     * collections.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument fails instanceof and returns false.
        if(obj instanceof GameCenterReportParam) {
            GameCenterReportParam other = (GameCenterReportParam) obj;
            return JceUtil.equals(other.cardName, this.cardName) &&
                    JceUtil.equals(other.gameId, this.gameId) &&
                    JceUtil.equals(other.position, this.position) &&
                    this.gid == other.gid &&
                    this.anchorUid == other.anchorUid &&
                    JceUtil.equals(this.packageName, other.packageName);
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes gameId, gid and anchorUid and counts null strings as 0, so unset
        // string fields hash without error.
        return Arrays.hashCode(new Object[]{cardName, gameId, position, gid, anchorUid, packageName});
    }
}
