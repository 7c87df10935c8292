/*
 * Holds a pair of strings, sKey at Jce tag 0 and sIv at tag 1, and round-trips them through Jce
 * streams. It moves across an Android Parcel as one Jce-encoded byte array, which the CREATOR
 * decodes again via readFrom.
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

public class InteractionComKeyInfo extends JceStruct implements Cloneable, Parcelable {
    // -- static --
    public static final Parcelable.Creator<InteractionComKeyInfo> CREATOR = new Parcelable.Creator<InteractionComKeyInfo>() {
        @Override // android.os.Parcelable.Creator
        public InteractionComKeyInfo createFromParcel(Parcel _aParcel) {
            // Reads the byte array written by writeToParcel and decodes it with readFrom into a
            // new instance.
            byte[] bArray = _aParcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bArray);
            InteractionComKeyInfo _aInteractionComKeyInfo = new InteractionComKeyInfo();
            _aInteractionComKeyInfo.readFrom(bis);
            return _aInteractionComKeyInfo;
        }

        @Override // android.os.Parcelable.Creator
        public InteractionComKeyInfo[] newArray(int size) {
            return new InteractionComKeyInfo[size];
        }
    };
    // -- fields --
    @Nullable
    public String sIv = "";
    @Nullable
    public String sKey = "";

    public InteractionComKeyInfo() {
    }

    /**
     * Argument order is sKey then sIv, which matches the tag order (0, 1) rather than the field
     * declaration order.
     */
    public InteractionComKeyInfo(String sKey, String sIv) {
        this.sKey = sKey;
        this.sIv = sIv;
    }

    public String className() {
        return "HUYA.InteractionComKeyInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InteractionComKeyInfo";
    }

    /**
     * The copy is shallow, but both fields are Strings, so sharing them between the copy and the
     * original is harmless.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _oDis = new JceDisplayer(sb, iLevel);
        _oDis.display(this.sKey, "sKey");
        _oDis.display(this.sIv, "sIv");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InteractionComKeyInfo.class != o.getClass()) {
            return false;
        }
        InteractionComKeyInfo _aInteractionComKeyInfo = (InteractionComKeyInfo) o;
        // Two instances are equal when both strings match through JceUtil.equals, and the same two
        // fields feed hashCode.
        return JceUtil.equals(this.sKey, _aInteractionComKeyInfo.sKey) && JceUtil.equals(this.sIv, _aInteractionComKeyInfo.sIv);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.sIv)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        // The false argument reads each tag as optional; tag 0 fills sKey and tag 1 fills sIv, the
        // same tags writeTo uses.
        this.sKey = _ois.readString(0, false);
        this.sIv = _ois.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        // A null string is skipped, so its tag does not appear in the output.
        if (this.sKey != null) {
            _oos.write(this.sKey, 0);
        }
        if (this.sIv != null) {
            _oos.write(this.sIv, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Jce encoding from writeTo becomes the only Parcel payload, and createFromParcel
        // reads it back.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }
}
