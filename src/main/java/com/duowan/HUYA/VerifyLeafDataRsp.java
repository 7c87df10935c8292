/*
 * Holds an integer code and a message string, and converts them to and from the JCE tagged binary
 * format and Android parcels. writeTo puts iCode under tag 0 and sMsg under tag 1, and readFrom
 * reads the same tags back, so the two methods must keep the same numbering. writeToParcel and
 * CREATOR.createFromParcel wrap that encoding: the parcel carries only the JCE byte array, which
 * is decoded into a new instance.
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

public class VerifyLeafDataRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    @Nullable
    public String sMsg = "";

    public VerifyLeafDataRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifyLeafDataRsp.class != obj.getClass()) {
            return false;
        }
        VerifyLeafDataRsp verifyLeafDataRsp = (VerifyLeafDataRsp) obj;
        return JceUtil.equals(this.iCode, verifyLeafDataRsp.iCode) && JceUtil.equals(this.sMsg, verifyLeafDataRsp.sMsg);
    }

    public int hashCode() {
        // Per-field hashes are combined in field order. With hashes h0 and h1 the result is
        // 31*(31+h0)+h1, so swapping the two values gives a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the fallback for an optional tag, so a missing tag 0
        // leaves the field at its current value, which is 0 on a new instance.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        // No fallback value is passed here, so sMsg is always replaced by what the stream returns
        // for tag 1, even when that tag is missing.
        this.sMsg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String msg = this.sMsg;
        // A null message is left out of the output entirely, so tag 1 is absent when the bytes are
        // read back.
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
    }

    public static final Creator<VerifyLeafDataRsp> CREATOR = new Creator<VerifyLeafDataRsp>() {
        @Override // android.os.Parcelable.Creator
        public VerifyLeafDataRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VerifyLeafDataRsp verifyLeafDataRsp = new VerifyLeafDataRsp();
            verifyLeafDataRsp.readFrom(jceInputStream);
            return verifyLeafDataRsp;
        }

        @Override // android.os.Parcelable.Creator
        public VerifyLeafDataRsp[] newArray(int size) {
            return new VerifyLeafDataRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is ignored. The parcel receives a single byte array, which
        // createFromParcel reads back with createByteArray before decoding it.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public VerifyLeafDataRsp(int iCode, String sMsg) {
        this.iCode = iCode;
        this.sMsg = sMsg;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VerifyLeafDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VerifyLeafDataRsp";
    }
}
