/*
 * Pairs a format id with a hot value as two longs encoded under Jce tags 0 and 1. Every field has
 * a getter/setter pair, and both constructors and readFrom assign through the setters, so logic
 * added to a setter applies on all three paths. The fields are still public, so direct writes
 * bypass the setters. Parcel transport wraps the Jce bytes in a byte array.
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

public class AssociateMsgHotFormatInfo extends JceStruct implements Cloneable, Parcelable {
    public long lFormatId = 0L;
    public long lHotValue = 0L;

    /**
     * Passes the fields' own initial values (both 0) through the setters, so a default instance
     * goes through the same setter code as a decoded one.
     */
    public AssociateMsgHotFormatInfo() {
        this.setLFormatId(this.lFormatId);
        this.setLHotValue(this.lHotValue);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer localJceDisplayer = new JceDisplayer(stringBuilder, level);
        localJceDisplayer.display(this.lFormatId, "lFormatId");
        localJceDisplayer.display(this.lHotValue, "lHotValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AssociateMsgHotFormatInfo.class != o.getClass()) {
            return false;
        } else {
            AssociateMsgHotFormatInfo other = (AssociateMsgHotFormatInfo) o;
            // Equal only if both longs match; for example, (7, 100) and (7, 101) differ.
            return !JceUtil.equals(this.lFormatId, other.lFormatId) ? false : JceUtil.equals(this.lHotValue, other.lHotValue);
        }
    }

    public long getLFormatId() {
        return this.lFormatId;
    }

    public long getLHotValue() {
        return this.lHotValue;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFormatId), JceUtil.hashCode(this.lHotValue)});
    }

    public void readFrom(JceInputStream stream) {
        // Each read passes the current value as the fallback for an absent tag. A missing tag 1
        // therefore leaves lHotValue at what it held before, which is 0 for a fresh instance.
        this.setLFormatId(stream.read(this.lFormatId, 0, false));
        this.setLHotValue(stream.read(this.lHotValue, 1, false));
    }

    public void setLFormatId(long lFormatId) {
        this.lFormatId = lFormatId;
    }

    public void setLHotValue(long lHotValue) {
        this.lHotValue = lHotValue;
    }

    public void writeTo(JceOutputStream stream) {
        // Both longs are primitives and are always written; for (7, 100) the stream gets 7 under
        // tag 0 and 100 under tag 1.
        stream.write(this.lFormatId, 0);
        stream.write(this.lHotValue, 1);
    }

    public static final Creator<AssociateMsgHotFormatInfo> CREATOR = new Creator<AssociateMsgHotFormatInfo>() {
        public AssociateMsgHotFormatInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AssociateMsgHotFormatInfo info = new AssociateMsgHotFormatInfo();
            info.readFrom(stream);
            return info;
        }

        public AssociateMsgHotFormatInfo[] newArray(int size) {
            return new AssociateMsgHotFormatInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, which CREATOR.createFromParcel
     * reads back through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public AssociateMsgHotFormatInfo(long lFormatId, long lHotValue) {
        this.setLFormatId(lFormatId);
        this.setLHotValue(lHotValue);
    }

    public String className() {
        return "HUYA.AssociateMsgHotFormatInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AssociateMsgHotFormatInfo";
    }
}
