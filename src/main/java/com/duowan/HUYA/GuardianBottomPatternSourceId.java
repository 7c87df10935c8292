/*
 * Holds one optional string identifier and converts it to and from the JCE tagged binary format,
 * where it sits at tag 0 in both writeTo and readFrom. The same encoding carries it through an
 * Android Parcel: writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes
 * that array again through readFrom, so both paths depend on the tag layout staying the same.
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

public class GuardianBottomPatternSourceId extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sBottomPatternSourceid = "";

    /**
     * Returns null instead of throwing if the superclass refuses to clone, so callers must check
     * the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sBottomPatternSourceid, "sBottomPatternSourceid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal to this
        // type.
        if (obj == null || GuardianBottomPatternSourceId.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sBottomPatternSourceid, ((GuardianBottomPatternSourceId) obj).sBottomPatternSourceid);
    }

    public int hashCode() {
        // Wraps the single field hash in an array so the result follows the same Arrays.hashCode
        // scheme used by equals-compatible hashing in the other structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBottomPatternSourceid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, and no fallback is passed, so the field always takes whatever
        // readString returns, even when the tag is missing from the stream.
        this.sBottomPatternSourceid = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sourceId = this.sBottomPatternSourceid;
        // A null value is skipped entirely, so tag 0 is absent from the output and readFrom later
        // sees a missing optional field.
        if (sourceId != null) {
            jceOutputStream.write(sourceId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE bytes, and the flags argument is not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GuardianBottomPatternSourceId() {
    }

    public int describeContents() {
        return 0;
    }

    public GuardianBottomPatternSourceId(String sBottomPatternSourceid) {
        this.sBottomPatternSourceid = sBottomPatternSourceid;
    }

    public String className() {
        return "HUYA.GuardianBottomPatternSourceId";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardianBottomPatternSourceId";
    }

    public static final Creator<GuardianBottomPatternSourceId> CREATOR = new Creator<GuardianBottomPatternSourceId>() {
        public GuardianBottomPatternSourceId createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it through
            // readFrom into a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuardianBottomPatternSourceId guardianBottomPatternSourceId = new GuardianBottomPatternSourceId();
            guardianBottomPatternSourceId.readFrom(jceInputStream);
            return guardianBottomPatternSourceId;
        }

        public GuardianBottomPatternSourceId[] newArray(int size) {
            return new GuardianBottomPatternSourceId[size];
        }
    };
}
