/*
 * Wraps a single long user id as a JCE struct under tag 0. It crosses Android Parcels by encoding
 * itself to a byte array and decoding that array back through readFrom.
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

public class BackpackUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * The only field; it defaults to 0 and is the sole input to equals, hashCode and the encoding.
     */
    public long lUid = 0;

    public BackpackUpdateNotice() {
    }

    public BackpackUpdateNotice(long lUid) {
        this.lUid = lUid;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // With only a primitive field, the shallow copy is fully independent of the original.
            return (BackpackUpdateNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BackpackUpdateNotice.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on lUid, so two distinct notices that both hold 42 are equal.
        if (!JceUtil.equals(this.lUid, ((BackpackUpdateNotice) obj).lUid)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A one-element array is hashed so this class follows the same pattern as its multi-field
        // siblings.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current lUid is passed in as the fallback, and the tag is not required.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Always written, zero included, so the encoded form always contains tag 0.
        jceOutputStream.write(this.lUid, 0);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.lUid, "lUid");
    }

    public String className() {
        return "HUYA.BackpackUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BackpackUpdateNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the JCE encoding of lUid in the Parcel as a single byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BackpackUpdateNotice> CREATOR = new Parcelable.Creator<BackpackUpdateNotice>() {

        @Override // android.os.Parcelable.Creator
        public BackpackUpdateNotice createFromParcel(Parcel parcel) {
            // Decodes the stored bytes into a new notice, reversing writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BackpackUpdateNotice backpackUpdateNotice = new BackpackUpdateNotice();
            backpackUpdateNotice.readFrom(jceInputStream);
            return backpackUpdateNotice;
        }

        @Override // android.os.Parcelable.Creator
        public BackpackUpdateNotice[] newArray(int size) {
            return new BackpackUpdateNotice[size];
        }
    };
}
