/*
 * Carries a cancel-reservation request of three fields, a user id and two ints, and converts it to
 * and from JCE tagged binary. writeTo and readFrom use the same tag numbers: tId 0, gameId 1 and
 * appId 2. Android parcelling reuses them by storing the encoded bytes as one byte array, so this
 * tag map is the one format both paths depend on. equals and hashCode cover the same three fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCancelReserveReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel: the byte array is wrapped in a
     * JCE stream and decoded by readFrom, so both sides must agree on the tags.
     */
    public static final Parcelable.Creator<GameCancelReserveReq> CREATOR = new Parcelable.Creator<GameCancelReserveReq>() {
        public GameCancelReserveReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameCancelReserveReq gameCancelReserveReq = new GameCancelReserveReq();
            gameCancelReserveReq.readFrom(jceInputStream);
            return gameCancelReserveReq;
        }

        public GameCancelReserveReq[] newArray(int size) {
            return new GameCancelReserveReq[size];
        }
    };
    /**
     * Prototype shared by all instances, created on the first readFrom and passed to the stream so
     * it knows which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public int appId = 0;
    public int gameId = 0;
    @Nullable
    public UserId tId = null;

    public GameCancelReserveReq() {
    }

    /**
     * Parameters follow tag order 0, 1, 2 rather than the order the fields are declared in.
     */
    public GameCancelReserveReq(UserId tId, int gameId, int appId) {
        this.tId = tId;
        this.gameId = gameId;
        this.appId = appId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.appId, "appId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameCancelReserveReq.class != obj.getClass()) {
            return false;
        }
        GameCancelReserveReq gameCancelReserveReq = (GameCancelReserveReq) obj;
        if (JceUtil.equals(this.tId, gameCancelReserveReq.tId) && JceUtil.equals(this.gameId, gameCancelReserveReq.gameId) && JceUtil.equals(this.appId, gameCancelReserveReq.appId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes a, b, c as 31*(31*(31+a)+b)+c, that is
        // 29791 + 961a + 31b + c; it uses the same fields as equals, so equal requests hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.appId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed in as the fallback, so when tag 1 or 2 is absent (the reads
        // are not required) the field keeps what it held.
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        this.appId = jceInputStream.read(this.appId, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the encoding entirely, while the two ints are always written,
        // even when zero.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.gameId, 1);
        jceOutputStream.write(this.appId, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * className drops the com.duowan prefix that fullClassName keeps.
     */
    public String className() {
        return "GameCenter.GameCancelReserveReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCancelReserveReq";
    }
}
