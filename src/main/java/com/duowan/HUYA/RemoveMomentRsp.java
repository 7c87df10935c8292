/*
 * Holds a single message string as the reply to removing a moment, encoded as JCE tag 0. readFrom
 * and writeTo agree on that one tag. The Parcelable methods pass the struct between Android
 * components by embedding those JCE bytes in a Parcel.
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

public class RemoveMomentRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMsg = "";

    public RemoveMomentRsp() {
    }

    public String className() {
        return "HUYA.RemoveMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RemoveMomentRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy. Since the class is Cloneable, the catch is not
            // expected to run; if it did, null would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (RemoveMomentRsp.class != o.getClass()) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals this one. After that
        // the result rests on sMsg alone, which matches hashCode.
        return JceUtil.equals(this.sMsg, ((RemoveMomentRsp) o).sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sMsg = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMsg = this.sMsg;
        // A null message is omitted, leaving tag 0 absent from the encoded bytes.
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 0);
        }
    }

    public RemoveMomentRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Encodes through writeTo and stores the result as a byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<RemoveMomentRsp> CREATOR = new Parcelable.Creator<RemoveMomentRsp>() {

        @Override // android.os.Parcelable.Creator
        public RemoveMomentRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the stored bytes are decoded into a new instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RemoveMomentRsp jceStruct = new RemoveMomentRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public RemoveMomentRsp[] newArray(int size) {
            return new RemoveMomentRsp[size];
        }
    };
}
