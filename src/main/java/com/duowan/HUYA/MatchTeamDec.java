/*
 * Holds one record of two ids, a score, an index and three strings, and encodes it as JCE tags 0
 * to 6 through writeTo and readFrom. Both methods must keep the same tag numbers, because tags
 * alone identify fields in the encoded bytes. Parcel transport wraps that encoding as one byte
 * array. The record has no nested structs or lists, so unlike the other records here it needs no
 * static prototype.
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

/**
 * 组队信息
 */
public class MatchTeamDec extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream and fills a
     * new instance through readFrom.
     */
    public static final Creator<MatchTeamDec> CREATOR = new Creator<MatchTeamDec>() {
        public MatchTeamDec createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream bai = new JceInputStream();
            bai.warp(buffer);
            MatchTeamDec result = new MatchTeamDec();
            result.readFrom(bai);
            return result;
        }

        public MatchTeamDec[] newArray(int size) {
            return new MatchTeamDec[size];
        }
    };
    public long lTeamId = 0;
    public long lMatchId = 0;
    @Nullable
    public String sTeamName = "";
    @Nullable
    public String sTeamAvatar = "";
    public int iScore = 0;
    /**
     * 组队索引
     */
    public int iIdex = 0;
    @Nullable
    public String sTeamWebWidget = "";

    public MatchTeamDec() {
    }

    /**
     * Fields are assigned directly. Null strings are accepted, and later they make writeTo leave
     * out the matching tag.
     */
    public MatchTeamDec(long lTeamId, long lMatchId, String sTeamName, String sTeamAvatar,
                        int iScore, int iIdex, String sTeamWebWidget) {
        this.lTeamId = lTeamId;
        this.lMatchId = lMatchId;
        this.sTeamName = sTeamName;
        this.sTeamAvatar = sTeamAvatar;
        this.iScore = iScore;
        this.iIdex = iIdex;
        this.sTeamWebWidget = sTeamWebWidget;
    }

    public String className() {
        return "HUYA.MatchTeamDec";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchTeamDec";
    }

    /**
     * Delegates to super.clone and returns null rather than throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Zero: the parcel holds only bytes, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lTeamId, "lTeamId");
        _os.display(this.lMatchId, "lMatchId");
        _os.display(this.sTeamName, "sTeamName");
        _os.display(this.sTeamAvatar, "sTeamAvatar");
        _os.display(this.iScore, "iScore");
        _os.display(this.iIdex, "iIdex");
        _os.display(this.sTeamWebWidget, "sTeamWebWidget");
    }

    /**
     * Requires an identical runtime class, then compares the seven fields in tag order; the first
     * mismatch ends the check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (MatchTeamDec.class != other.getClass()) {
                return false;
            }
            MatchTeamDec matchteamdec = (MatchTeamDec) other;
            return JceUtil.equals(this.lTeamId, matchteamdec.lTeamId) &&
                    JceUtil.equals(this.lMatchId, matchteamdec.lMatchId) &&
                    JceUtil.equals(this.sTeamName, matchteamdec.sTeamName) &&
                    JceUtil.equals(this.sTeamAvatar, matchteamdec.sTeamAvatar) &&
                    JceUtil.equals(this.iScore, matchteamdec.iScore) &&
                    JceUtil.equals(this.iIdex, matchteamdec.iIdex) &&
                    JceUtil.equals(this.sTeamWebWidget, matchteamdec.sTeamWebWidget);
        }
        return false;
    }

    /**
     * Combines the JceUtil hashes of the same seven fields that equals compares. A field added to
     * equals must also be added here so that equal objects still hash alike.
     */
    public int hashCode() {
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.lTeamId), JceUtil.hashCode(this.lMatchId),
                        JceUtil.hashCode(this.sTeamName), JceUtil.hashCode(this.sTeamAvatar),
                        JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iIdex),
                        JceUtil.hashCode(this.sTeamWebWidget)});
    }

    /**
     * Every tag is optional. The numeric fields pass their current value as the fallback, while
     * the three strings are taken straight from readString.
     */
    public void readFrom(JceInputStream _is) {
        this.lTeamId = _is.read(this.lTeamId, 0, false);
        this.lMatchId = _is.read(this.lMatchId, 1, false);
        this.sTeamName = _is.readString(2, false);
        this.sTeamAvatar = _is.readString(3, false);
        this.iScore = _is.read(this.iScore, 4, false);
        this.iIdex = _is.read(this.iIdex, 5, false);
        this.sTeamWebWidget = _is.readString(6, false);
    }

    /**
     * Writes the longs and ints unconditionally and each string only when it is non-null. Example:
     * with sTeamName "A" and both other strings null, the output holds tags 0, 1, 2, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTeamId, 0);
        _os.write(this.lMatchId, 1);
        if (this.sTeamName != null) {
            _os.write(this.sTeamName, 2);
        }
        if (this.sTeamAvatar != null) {
            _os.write(this.sTeamAvatar, 3);
        }
        _os.write(this.iScore, 4);
        _os.write(this.iIdex, 5);
        if (this.sTeamWebWidget != null) {
            _os.write(this.sTeamWebWidget, 6);
        }
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array for CREATOR to decode;
     * flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
