/*
 * Wraps one long user id as a JCE struct under tag 0. writeTo converts it to bytes, readFrom
 * converts it back, and the Parcel methods carry those bytes. The field is set through setLUid in
 * both constructors and in readFrom.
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

public class ChanPresenterValue extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ChanPresenterValue> CREATOR = new Parcelable.Creator<ChanPresenterValue>() {
        @Override // android.os.Parcelable.Creator
        public ChanPresenterValue createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the stored byte array is decoded by readFrom into a fresh
            // instance.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ChanPresenterValue chanPresenterValue = new ChanPresenterValue();
            chanPresenterValue.readFrom(jceInputStream);
            return chanPresenterValue;
        }

        @Override // android.os.Parcelable.Creator
        public ChanPresenterValue[] newArray(int size) {
            return new ChanPresenterValue[size];
        }
    };
    public long lUid = 0;

    public ChanPresenterValue() {
        // Reassigns the initial value 0 through the setter, leaving lUid at 0.
        setLUid(this.lUid);
    }

    public ChanPresenterValue(long lUid) {
        setLUid(lUid);
    }

    public String className() {
        return "HUYA.ChanPresenterValue";
    }

    @Override
    public Object clone() {
        try {
            return (ChanPresenterValue) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only instances of exactly this class compare equal, and only by their lUid.
        if (obj != null && ChanPresenterValue.class == obj.getClass()) {
            ChanPresenterValue chanPresenterValue = (ChanPresenterValue) obj;
            return JceUtil.equals(this.lUid, chanPresenterValue.lUid);
        }
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChanPresenterValue";
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public int hashCode() {
        // Wraps the single field's hash in an array, following the same scheme as the multi-field
        // structs above.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current lUid as the default means an absent tag 0 keeps the existing value;
        // for example, an instance holding 42 still holds 42 after reading a stream without tag 0.
        setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The long is always written, so even a value of 0 goes out under tag 0.
        jceOutputStream.write(this.lUid, 0);
    }
}
