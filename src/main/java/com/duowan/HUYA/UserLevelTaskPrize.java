/*
 * Carries one prize entry, made of a type code, an id, a count, a name and an icon string, and
 * converts it to and from JCE tags 0 to 4. writeTo and readFrom share those tag numbers. The
 * Parcelable side wraps the same JCE bytes in a Parcel, so storage and Android transfer go through
 * one format. equals, hashCode and display cover all five fields in tag order.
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

public class UserLevelTaskPrize extends JceStruct implements Cloneable, Parcelable {
    /**
     * iPrizeType and lPrizeNum are written on every call because primitives cannot be null. Only
     * the three string fields can be left out of the output.
     */
    public int iPrizeType = 0;
    @Nullable
    public String sPrizeId = "";
    public long lPrizeNum = 0L;
    @Nullable
    public String sPrizeName = "";
    @Nullable
    public String sPrizeIcon = "";

    public UserLevelTaskPrize() {
    }

    public UserLevelTaskPrize(int iPrizeType, String sPrizeId, long lPrizeNum, String sPrizeName, String sPrizeIcon) {
        this.iPrizeType = iPrizeType;
        this.sPrizeId = sPrizeId;
        this.lPrizeNum = lPrizeNum;
        this.sPrizeName = sPrizeName;
        this.sPrizeIcon = sPrizeIcon;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(iPrizeType, 0);
        // A null string skips its tag entirely, so tags 1, 3 and 4 may be missing from the bytes
        // while 0 and 2 are always present.
        if (sPrizeId != null) {
            jceOutputStream.write(sPrizeId, 1);
        }

        jceOutputStream.write(lPrizeNum, 2);
        if (sPrizeName != null) {
            jceOutputStream.write(sPrizeName, 3);
        }

        if (sPrizeIcon != null) {
            jceOutputStream.write(sPrizeIcon, 4);
        }

    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(iPrizeType, "iPrizeType");
        jceDisplayer.display(sPrizeId, "sPrizeId");
        jceDisplayer.display(lPrizeNum, "lPrizeNum");
        jceDisplayer.display(sPrizeName, "sPrizeName");
        jceDisplayer.display(sPrizeIcon, "sPrizeIcon");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // For the int and long tags, the current field value is passed in beside the tag, while
        // readString takes only the tag. The reads follow tags 0 to 4 and must keep the numbers
        // used in writeTo.
        iPrizeType = jceInputStream.read(iPrizeType, 0, false);
        sPrizeId = jceInputStream.readString(1, false);
        lPrizeNum = jceInputStream.read(lPrizeNum, 2, false);
        sPrizeName = jceInputStream.readString(3, false);
        sPrizeIcon = jceInputStream.readString(4, false);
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
        if (UserLevelTaskPrize.class != obj.getClass()) {
            return false;
        }

        UserLevelTaskPrize other = (UserLevelTaskPrize) obj;
        // Compares all five fields in tag order, primitives included, and && stops at the first
        // mismatch.
        return (JceUtil.equals(iPrizeType, other.iPrizeType) && JceUtil.equals(sPrizeId, other.sPrizeId)
                && JceUtil.equals(lPrizeNum, other.lPrizeNum) && JceUtil.equals(sPrizeName, other.sPrizeName)
                && JceUtil.equals(sPrizeIcon, other.sPrizeIcon));
    }

    @Override
    public int hashCode() {
        int[] values = new int[5];
        values[0] = JceUtil.hashCode(iPrizeType);
        values[1] = JceUtil.hashCode(sPrizeId);
        values[2] = JceUtil.hashCode(lPrizeNum);
        values[3] = JceUtil.hashCode(sPrizeName);
        values[4] = JceUtil.hashCode(sPrizeIcon);

        // Arrays.hashCode starts at 1 and computes 31 * result + value for each entry. Five zero
        // entries would give 31^5 = 28629151, and the array index of each field must stay fixed
        // for hashes to stay stable.
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Null comes back if super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "HUYA.UserLevelTaskPrize";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTaskPrize";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel gets a single byte array of the JCE form, and flags is ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelTaskPrize> CREATOR = new Parcelable.Creator<UserLevelTaskPrize>() {
        @Override
        public UserLevelTaskPrize createFromParcel(android.os.Parcel parcel) {
            // Reads back the one array that writeToParcel wrote, then fills a new instance through
            // readFrom.
            byte[] dataByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(dataByteArray);
            UserLevelTaskPrize jceStruct = new UserLevelTaskPrize();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public UserLevelTaskPrize[] newArray(int size) {
            return new UserLevelTaskPrize[size];
        }
    };
}
