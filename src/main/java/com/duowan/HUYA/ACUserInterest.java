/*
 * Holds two int fields and a string and converts them to and from Jce tagged binary under tags 0,
 * 1 and 2. writeTo always writes both ints and writes the string only when it is non-null, while
 * readFrom reads all three tags as optional. The Parcelable methods wrap the same Jce bytes in a
 * parcel byte array. equals, hashCode and display cover all three fields.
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

@SuppressWarnings({"unchecked", "unused"})
public class ACUserInterest extends JceStruct
        implements Cloneable, Parcelable {

    public int iId = 0;
    public int iType = 0;
    // Marked @Nullable because the full constructor may store null, in which case writeTo drops
    // tag 2.
    @Nullable
    public String sName = "";

    public ACUserInterest() {
    }

    public ACUserInterest(int iId, int iType, String sName) {
        this.iId = iId;
        this.iType = iType;
        this.sName = sName;
    }

    public String className() {
        return "HUYA.ACUserInterest";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserInterest";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy. The fields are two ints and a String, which is immutable, so the clone
            // shares no mutable state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so subclass instances are never equal.
        if (ACUserInterest.class != o.getClass()) {
            return false;
        }
        ACUserInterest bean = (ACUserInterest) o;
        return (JceUtil.equals(this.iId, bean.iId)
                && JceUtil.equals(this.iType, bean.iType)
                && JceUtil.equals(this.sName, bean.sName));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sName)});
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iId, 0);
        out.write(this.iType, 1);
        // A null name leaves tag 2 absent from the output.
        if (null != this.sName) {
            out.write(this.sName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing the current value gives the reader a fallback. If tag 0 is missing, iId keeps
        // its previous value, which is 0 on a fresh instance.
        this.iId = in.read(this.iId, 0, false);
        this.iType = in.read(this.iType, 1, false);
        // readString takes no default argument, unlike the two int reads.
        this.sName = in.readString(2, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACUserInterest> CREATOR = new Creator<ACUserInterest>() {

        @Override
        public ACUserInterest createFromParcel(Parcel in) {
            // Decodes the single byte array from writeToParcel into a fresh instance.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACUserInterest jceStruct = new ACUserInterest();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACUserInterest[] newArray(int size) {
            return new ACUserInterest[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sName, "sName");
    }
}
