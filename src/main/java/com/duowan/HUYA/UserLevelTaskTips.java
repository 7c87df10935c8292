/*
 * Holds a tip made of an int iIsEnabled value, a title and a body, and converts it to and from JCE
 * tags 0, 1 and 2. writeTo and readFrom must keep those tag numbers in step. writeToParcel and
 * CREATOR reuse the same JCE bytes to move the object through an Android Parcel. equals, hashCode
 * and display cover the three fields in tag order.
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

public class UserLevelTaskTips extends JceStruct implements Cloneable, Parcelable {
    public int iIsEnabled = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sBody = "";

    public UserLevelTaskTips() {
    }

    public UserLevelTaskTips(int iIsEnabled, String sTitle, String sBody) {
        this.iIsEnabled = iIsEnabled;
        this.sTitle = sTitle;
        this.sBody = sBody;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iIsEnabled is written on every call, while sTitle and sBody are written only when
        // non-null. A null title or body therefore leaves tag 1 or 2 out of the bytes.
        jceOutputStream.write(iIsEnabled, 0);
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }

        if (sBody != null) {
            jceOutputStream.write(sBody, 2);
        }

    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(iIsEnabled, "iIsEnabled");
        jceDisplayer.display(sTitle, "sTitle");
        jceDisplayer.display(sBody, "sBody");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iIsEnabled is passed in beside tag 0, while the strings are read by tag
        // alone. Keeping 0, 1 and 2 here matches writeTo.
        iIsEnabled = jceInputStream.read(iIsEnabled, 0, false);
        sTitle = jceInputStream.readString(1, false);
        sBody = jceInputStream.readString(2, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Compares exact classes, so a subclass instance is never equal to this type.
        if (UserLevelTaskTips.class != obj.getClass()) {
            return false;
        }

        UserLevelTaskTips other = (UserLevelTaskTips) obj;
        // All three fields must match, each compared through JceUtil.equals.
        return (JceUtil.equals(iIsEnabled, other.iIsEnabled) && JceUtil.equals(sTitle, other.sTitle)
                && JceUtil.equals(sBody, other.sBody));
    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(iIsEnabled);
        values[1] = JceUtil.hashCode(sTitle);
        values[2] = JceUtil.hashCode(sBody);

        // Folds the three field hashes with 31 * result + value, starting at 1, so three zero
        // entries would give 29791. Reordering the array changes every hash.
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Null is returned when super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "HUYA.UserLevelTaskTips";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTaskTips";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // One byte array holding the JCE form goes into the parcel, and flags has no effect.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelTaskTips> CREATOR = new Parcelable.Creator<UserLevelTaskTips>() {
        @Override
        public UserLevelTaskTips createFromParcel(android.os.Parcel parcel) {
            // createByteArray must read the same single array written by writeToParcel. readFrom
            // then fills a fresh instance from it.
            byte[] dataByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(dataByteArray);
            UserLevelTaskTips jceStruct = new UserLevelTaskTips();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public UserLevelTaskTips[] newArray(int size) {
            return new UserLevelTaskTips[size];
        }
    };
}
