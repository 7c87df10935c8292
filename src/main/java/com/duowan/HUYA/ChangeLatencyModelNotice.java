/*
 * Carries a mode number and a user id in JCE tagged form, with tag 0 for iMode and tag 1 for lUid.
 * readFrom and writeTo keep that same order, and the Parcel methods pass the encoded bytes. Both
 * fields are primitives, so nothing is skipped on write, and equality, hashing and display all
 * cover the same two fields.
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

public class ChangeLatencyModelNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ChangeLatencyModelNotice> CREATOR = new Parcelable.Creator<ChangeLatencyModelNotice>() {
        @Override // android.os.Parcelable.Creator
        public ChangeLatencyModelNotice createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the bytes that writeToParcel stored, decoding them with
            // readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ChangeLatencyModelNotice changeLatencyModelNotice = new ChangeLatencyModelNotice();
            changeLatencyModelNotice.readFrom(jceInputStream);
            return changeLatencyModelNotice;
        }

        @Override // android.os.Parcelable.Creator
        public ChangeLatencyModelNotice[] newArray(int size) {
            return new ChangeLatencyModelNotice[size];
        }
    };
    public int iMode = 0;
    public long lUid = 0;

    /**
     * Leaves iMode and lUid at 0, which are also the defaults readFrom falls back on for a fresh
     * instance.
     */
    public ChangeLatencyModelNotice() {
    }

    public ChangeLatencyModelNotice(int iMode, long lUid) {
        this.iMode = iMode;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.ChangeLatencyModelNotice";
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, which for two primitive fields amounts to a full copy.
            return (ChangeLatencyModelNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iMode, "iMode");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other class, subclasses included, before comparing the fields.
        if (obj != null && ChangeLatencyModelNotice.class == obj.getClass()) {
            ChangeLatencyModelNotice changeLatencyModelNotice = (ChangeLatencyModelNotice) obj;
            return JceUtil.equals(this.iMode, changeLatencyModelNotice.iMode) && JceUtil.equals(this.lUid, changeLatencyModelNotice.lUid);
        }
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangeLatencyModelNotice";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMode), JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read takes the current field value as its default; with iMode set to 3 beforehand
        // and only tag 1 in the stream, iMode stays 3 and only lUid changes.
        this.iMode = jceInputStream.read(this.iMode, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writing tag 0 and then tag 1 mirrors readFrom; changing a tag number on one side only
        // would make the other side read the wrong field or none.
        jceOutputStream.write(this.iMode, 0);
        jceOutputStream.write(this.lUid, 1);
    }
}
