/*
 * Describes one user's fan entry (a user id, a score, a level and a badge name) and converts it to
 * and from JCE tagged bytes and an Android Parcel. Tags 0 to 3 cover lUid, iScore, iLevel and
 * sBadgeName in that order, both when reading and when writing. FansInfoListRsp decodes its tag-1
 * list into instances of this class. Parcel transport stores writeTo's bytes as one array, and
 * CREATOR decodes that array with readFrom.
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

public class FansInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FansInfoRsp> CREATOR = new Creator<FansInfoRsp>() {
        public FansInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FansInfoRsp fansInfoRsp = new FansInfoRsp();
            fansInfoRsp.readFrom(jceInputStream);
            return fansInfoRsp;
        }

        public FansInfoRsp[] newArray(int size) {
            return new FansInfoRsp[size];
        }
    };
    public int iLevel = 0;
    public int iScore = 0;
    /**
     * Starts as an empty string, but the constructor can store null here, and writeTo then omits
     * tag 3.
     */
    @Nullable
    public String sBadgeName = "";
    public long lUid = 0;

    public int describeContents() {
        return 0;
    }

    public FansInfoRsp() {
    }

    /**
     * The parameter order follows the tag order: lUid 0, iScore 1, iLevel 2, sBadgeName 3.
     */
    public FansInfoRsp(long lUid, int iScore, int iLevel, String sBadgeName) {
        this.lUid = lUid;
        this.iScore = iScore;
        this.iLevel = iLevel;
        this.sBadgeName = sBadgeName;
    }

    public String className() {
        return "HUYA.FansInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansInfoRsp";
    }

    /**
     * Returns null if the superclass clone throws, so the caller must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sBadgeName, "sBadgeName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class match, then all four fields must agree. Two entries that differ only in
            // badge name are unequal.
            if (FansInfoRsp.class == obj.getClass()) {
                FansInfoRsp fansInfoRsp = (FansInfoRsp) obj;
                if (JceUtil.equals(this.lUid, fansInfoRsp.lUid) && JceUtil.equals(this.iScore, fansInfoRsp.iScore) && JceUtil.equals(this.iLevel, fansInfoRsp.iLevel) && JceUtil.equals(this.sBadgeName, fansInfoRsp.sBadgeName)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same four fields compared in equals, keeping hash and equality consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sBadgeName)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The three numeric reads pass their current values in with tags 0 to 2, marked not
        // required.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iScore = jceInputStream.read(this.iScore, 1, false);
        this.iLevel = jceInputStream.read(this.iLevel, 2, false);
        // Unlike the numeric reads, readString receives no current value, so its result replaces
        // sBadgeName outright.
        this.sBadgeName = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iScore, 1);
        jceOutputStream.write(this.iLevel, 2);
        // A null badge name skips tag 3, and the three numbers are still written unconditionally.
        if (this.sBadgeName != null) {
            jceOutputStream.write(this.sBadgeName, 3);
        }
    }

    /**
     * flags is unused, and the parcel receives a single byte array of the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
