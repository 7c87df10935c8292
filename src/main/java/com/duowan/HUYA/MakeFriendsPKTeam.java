/*
 * Encodes a PK team's name and score as a Jce struct under tags 0 and 1; the session record nests
 * two of these in its team fields. writeTo and readFrom must agree on these tags, and Parcel
 * support reuses the same encoding by passing the Jce bytes as a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MakeFriendsPKTeam extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.MakeFriendsPKTeam";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MakeFriendsPKTeam";
    }

    /**
     * Only the Jce bytes go into the parcel, so a null team name leaves no tag 0 in it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<MakeFriendsPKTeam> CREATOR = new Creator<MakeFriendsPKTeam>() {
        // Decodes into a fresh instance through readFrom, the inverse of writeToParcel.
        public MakeFriendsPKTeam createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MakeFriendsPKTeam ret = new MakeFriendsPKTeam();
            ret.readFrom(jis);
            return ret;

        }

        public MakeFriendsPKTeam[] newArray(int size) {
            return new MakeFriendsPKTeam[size];
        }
    };

    /** team name */
    @Nullable
    public String sTeamName = "";

    /** score */
    public long lScore = 0L;

    public MakeFriendsPKTeam() {
    }

    public MakeFriendsPKTeam(String sTeamName, long lScore) {
        this.sTeamName = sTeamName;
        this.lScore = lScore;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sTeamName, "sTeamName");
        _os.display(this.lScore, "lScore");
    }

    /**
     * Requires the exact same class, then compares name and score.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MakeFriendsPKTeam.class != _o.getClass()) return false;
        MakeFriendsPKTeam other = (MakeFriendsPKTeam) _o;
        return JceUtil.equals(this.sTeamName, other.sTeamName) && JceUtil.equals(this.lScore, other.lScore);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sTeamName), JceUtil.hashCode(lScore)});
    }

    /**
     * Makes a shallow copy; because a String and a long are immutable, the copy does not share
     * mutable state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void readFrom(JceInputStream _is) {
        // Unlike the score, the name read passes no current value, so the prior sTeamName is not
        // used as a fallback when tag 0 is missing.
        this.sTeamName = _is.readString(0, false);
        this.lScore = _is.read(this.lScore, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null name is skipped, leaving tag 0 absent from the output, while the score at tag 1
        // is always written.
        if (null != this.sTeamName) {
            _os.write(this.sTeamName, 0);
        }
        _os.write(this.lScore, 1);
    }
}
