/*
 * Holds one prize winner entry (a nickname string, a short prize type and a prize name) and moves
 * it between JCE tagged binary and an Android Parcel. writeTo puts the fields under tags 0, 1 and
 * 2, writing the two strings only when non-null, and readFrom reads the same tags as optional.
 * Parcel transfer reuses that encoding as a single byte array.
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
 * 广播的中奖人数据结构
 */
public class AwardUser extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sUserNick = "";
    /**
     * Declared as a short, so readFrom uses the short overload for tag 1 and passes this value in
     * as the fallback.
     */
    public short iPrizeType = 0;
    @Nullable
    public String sPrizeName = "";

    public AwardUser() {
    }

    public AwardUser(String sUserNick, short iPrizeType, String sPrizeName) {
        this.sUserNick = sUserNick;
        this.iPrizeType = iPrizeType;
        this.sPrizeName = sPrizeName;
    }

    public String className() {
        return "HUYA.AwardUser";
    }

    /**
     * Returns null instead of throwing if super.clone refuses, which Object.clone would not do for
     * a class declaring Cloneable.
     */
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) { }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int iDeep) {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, iDeep);
        localJceDisplayer.display(sUserNick, "sUserNick");
        localJceDisplayer.display(iPrizeType, "iPrizeType");
        localJceDisplayer.display(sPrizeName, "sPrizeName");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (AwardUser.class != object.getClass()) {
            return false;
        } else {
            AwardUser localAwardUser = (AwardUser)object;
            // Requires an exact class match first, then compares sUserNick, iPrizeType and
            // sPrizeName in that order, stopping at the first difference.
            return !JceUtil.equals(sUserNick, localAwardUser.sUserNick) ? false : (!JceUtil.equals(iPrizeType, localAwardUser.iPrizeType) ? false : JceUtil.equals(sPrizeName, localAwardUser.sPrizeName));
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardUser";
    }

    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode gives ((1*31+a)*31+b)*31+c, that is
        // 29791+961a+31b+c, with int overflow wrapping.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(sUserNick), JceUtil.hashCode(iPrizeType), JceUtil.hashCode(sPrizeName)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        sUserNick = jceInputStream.readString(0, false);
        iPrizeType = jceInputStream.read(iPrizeType, 1, false);
        sPrizeName = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped, so their tags are missing from the stream, which readFrom
        // tolerates because it reads each tag as optional.
        if (sUserNick != null) {
            jceOutputStream.write(sUserNick, 0);
        }
        jceOutputStream.write(iPrizeType, 1);
        if (sPrizeName != null) {
            jceOutputStream.write(sPrizeName, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {
        // flags is ignored; the Parcel holds only the JCE bytes produced by writeTo.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<AwardUser> CREATOR = new Parcelable.Creator<AwardUser>() {
        @Override
        public AwardUser createFromParcel(Parcel source) {
            // Rebuilds a winner entry by feeding the Parcel's byte array through warp into
            // readFrom on a new default-constructed object.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            AwardUser jceStruct = new AwardUser();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AwardUser[] newArray(int size) {
            return new AwardUser[size];
        }
    };
}
