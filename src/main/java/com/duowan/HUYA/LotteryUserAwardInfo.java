/*
 * Holds two long values, lUid and lYYid, and three strings, sNickName, sLogo and sAwardName, as a
 * JCE struct that can also travel through Android Parcels. Fields are written and read under tags
 * 0 to 4 in declaration order, and the Parcel path stores the whole JCE encoding as one byte
 * array. The strings may be null: writeTo then leaves their tags out, while equals, hashCode and
 * display still handle all five fields through JceDisplayer and JceUtil.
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

public class LotteryUserAwardInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid;

    public long lYYid;

    @Nullable
    public String sNickName;

    @Nullable
    public String sLogo;

    @Nullable
    public String sAwardName;

    /**
     * The strings start as "" rather than null, so a default instance writes all five tags.
     */
    public LotteryUserAwardInfo() {
        this.lUid = 0L;
        this.lYYid = 0L;
        this.sNickName = "";
        this.sLogo = "";
        this.sAwardName = "";
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.lYYid, "lYYid");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.sLogo, "sLogo");
        _os.display(this.sAwardName, "sAwardName");
    }

    /**
     * Requires the exact same runtime class; the strings are compared through JceUtil.equals
     * alongside the two longs.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (LotteryUserAwardInfo.class != o.getClass())
            return false;
        LotteryUserAwardInfo t = (LotteryUserAwardInfo) o;
        return (
                JceUtil.equals(this.lUid, t.lUid) &&
                        JceUtil.equals(this.lYYid, t.lYYid) &&
                        JceUtil.equals(this.sNickName, t.sNickName) &&
                        JceUtil.equals(this.sLogo, t.sLogo) &&
                        JceUtil.equals(this.sAwardName, t.sAwardName)
        );
    }

    /**
     * Hashes the same five fields in the same order that equals compares them, keeping equal
     * objects' hashes equal.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.lYYid),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sLogo),
                JceUtil.hashCode(this.sAwardName)
        });
    }

    /**
     * The longs pass their current values with tags 0 and 1; the strings are read with readString
     * under tags 2, 3 and 4, none of them required. Tag numbers must match writeTo exactly.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lYYid = _is.read(this.lYYid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sLogo = _is.readString(3, false);
        this.sAwardName = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lYYid, 1);
        // A null string is skipped rather than written, so its tag is absent from the encoding;
        // the same rule applies to tags 3 and 4 below.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }

        if (null != this.sLogo) {
            _os.write(this.sLogo, 3);
        }

        if (null != this.sAwardName) {
            _os.write(this.sAwardName, 4);
        }

    }

    /**
     * Stores the arguments as given, nulls included; any null string is later left out by writeTo.
     */
    public LotteryUserAwardInfo(long lUid, long lYYid, String sNickName, String sLogo, String sAwardName) {
        this.lUid = lUid;
        this.lYYid = lYYid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.sAwardName = sAwardName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the JCE bytes from writeTo go into the Parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LotteryUserAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryUserAwardInfo";
    }

    public static final Creator<LotteryUserAwardInfo> CREATOR = new Creator<LotteryUserAwardInfo>() {
        @Override
        public LotteryUserAwardInfo createFromParcel(Parcel parcel) {

            // Decodes the byte array from writeToParcel into a fresh default instance through
            // readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LotteryUserAwardInfo res = new LotteryUserAwardInfo();
            res.readFrom(_is);
            return res;
        }

        @Override
        public LotteryUserAwardInfo[] newArray(int size) {
            return new LotteryUserAwardInfo[size];
        }
    };
}
