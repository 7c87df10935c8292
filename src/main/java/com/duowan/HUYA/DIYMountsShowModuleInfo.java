/*
 * Holds a module type, a module level and a long score, and converts them to and from JCE tagged
 * binary and an Android Parcel. writeTo emits all three fields under tags 0, 1 and 2, and readFrom
 * reads the same tags back into the same fields, so the two methods must agree on each tag. For a
 * Parcel the struct is first encoded through writeTo into one byte array; CREATOR wraps that
 * array, builds a default instance and fills it through readFrom. equals and hashCode use the
 * three fields in declaration order.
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

public class DIYMountsShowModuleInfo extends JceStruct implements Cloneable, Parcelable {
    public int iDIYMountsModuleType = 0;
    public int iModuleLevel = 0;
    public long lLevelLowerScore = 0;

    public DIYMountsShowModuleInfo() {
    }

    public Object clone() {
        Object o = null;
        try {
            // All three fields are primitives, so the shallow copy from Object.clone shares
            // nothing with the original; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iDIYMountsModuleType, "iDIYMountsModuleType");
        jceDisplayer.display(this.iModuleLevel, "iModuleLevel");
        jceDisplayer.display(this.lLevelLowerScore, "lLevelLowerScore");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The class must match exactly, so a subclass instance is never equal to this one.
            if (DIYMountsShowModuleInfo.class != obj.getClass()) {
                return false;
            }
            DIYMountsShowModuleInfo dIYMountsShowModuleInfo = (DIYMountsShowModuleInfo) obj;
            if (!JceUtil.equals(this.iDIYMountsModuleType, dIYMountsShowModuleInfo.iDIYMountsModuleType) || !JceUtil.equals(this.iModuleLevel, dIYMountsShowModuleInfo.iModuleLevel) || !JceUtil.equals(this.lLevelLowerScore, dIYMountsShowModuleInfo.lLevelLowerScore)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The three hashes combine as ((31 + h1) * 31 + h2) * 31 + h3; per-field hashes of 1, 2
        // and 3 give (32 * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDIYMountsModuleType), JceUtil.hashCode(this.iModuleLevel), JceUtil.hashCode(this.lLevelLowerScore)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as its fallback with required false, so a
        // missing tag does not count as an error; on a default instance the fallback is 0.
        this.iDIYMountsModuleType = jceInputStream.read(this.iDIYMountsModuleType, 0, false);
        this.iModuleLevel = jceInputStream.read(this.iModuleLevel, 1, false);
        this.lLevelLowerScore = jceInputStream.read(this.lLevelLowerScore, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // All three writes are unconditional, so the output always carries tags 0 through 2, even
        // for zero values.
        jceOutputStream.write(this.iDIYMountsModuleType, 0);
        jceOutputStream.write(this.iModuleLevel, 1);
        jceOutputStream.write(this.lLevelLowerScore, 2);
    }

    /**
     * Stores the arguments as given, with no range checks on level or score.
     */
    public DIYMountsShowModuleInfo(int iDIYMountsModuleType, int iModuleLevel, long lLevelLowerScore) {
        this.iDIYMountsModuleType = iDIYMountsModuleType;
        this.iModuleLevel = iModuleLevel;
        this.lLevelLowerScore = lLevelLowerScore;
    }

    public String className() {
        return "HUYA.DIYMountsShowModuleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsShowModuleInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<DIYMountsShowModuleInfo> CREATOR = new Creator<DIYMountsShowModuleInfo>() {
        @Override
        public DIYMountsShowModuleInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            DIYMountsShowModuleInfo jceStruct = new DIYMountsShowModuleInfo();
            // The default constructor supplies the zero fallbacks that readFrom passes for any tag
            // missing from the bytes.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public DIYMountsShowModuleInfo[] newArray(int size) {
            return new DIYMountsShowModuleInfo[size];
        }
    };
}
