/*
 * Carries a user id with a new and an old level value as three primitive JCE fields, tags 0 to 2.
 * None of the fields can be null, so writeTo writes all three tags every time and the byte form
 * always has the same set of tags. The Parcelable methods wrap those JCE bytes in an Android
 * Parcel. equals, hashCode and display cover lUid, iNewLevel and iOldLevel in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevelUpgradeNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;
    public int iNewLevel = 0;
    public int iOldLevel = 0;

    public UserLevelUpgradeNotice() {
    }

    public UserLevelUpgradeNotice(long lUid, int iNewLevel, int iOldLevel) {
        this.lUid = lUid;
        this.iNewLevel = iNewLevel;
        this.iOldLevel = iOldLevel;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed here because each field is a primitive, and the tags go out in
        // order 0, 1, 2.
        jceOutputStream.write(lUid, 0);

        jceOutputStream.write(iNewLevel, 1);

        jceOutputStream.write(iOldLevel, 2);
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(iNewLevel, "iNewLevel");
        jceDisplayer.display(iOldLevel, "iOldLevel");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value together with its tag. The tag numbers must
        // match writeTo, or lUid and the levels would swap places.
        lUid = jceInputStream.read(lUid, 0, false);
        iNewLevel = jceInputStream.read(iNewLevel, 1, false);
        iOldLevel = jceInputStream.read(iOldLevel, 2, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Compares exact classes, so subclasses never compare equal.
        if (UserLevelUpgradeNotice.class != obj.getClass()) {
            return false;
        }

        UserLevelUpgradeNotice other = (UserLevelUpgradeNotice) obj;
        // The uid and both levels must all match for two notices to be equal.
        return (JceUtil.equals(lUid, other.lUid) && JceUtil.equals(iNewLevel, other.iNewLevel)
                && JceUtil.equals(iOldLevel, other.iOldLevel));
    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(lUid);
        values[1] = JceUtil.hashCode(iNewLevel);
        values[2] = JceUtil.hashCode(iOldLevel);

        // With three entries the result is 31 * (31 * (31 + values[0]) + values[1]) + values[2].
        // All three hashes at 0 would give 29791.
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Hands back null if super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "HUYA.UserLevelUpgradeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelUpgradeNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds a single byte array of the JCE form, and flags is not read.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelUpgradeNotice> CREATOR = new Parcelable.Creator<UserLevelUpgradeNotice>() {
        @Override
        public UserLevelUpgradeNotice createFromParcel(android.os.Parcel parcel) {
            // Reads back the array written by writeToParcel and rebuilds a new notice through
            // readFrom.
            byte[] dataByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(dataByteArray);
            UserLevelUpgradeNotice jceStruct = new UserLevelUpgradeNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public UserLevelUpgradeNotice[] newArray(int size) {
            return new UserLevelUpgradeNotice[size];
        }
    };
}
