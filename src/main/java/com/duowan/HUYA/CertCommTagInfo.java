/*
 * Holds a tag entry made of a numeric id, a message text and an integer weight, and converts it to
 * and from JCE tags 0, 1 and 2. readFrom and writeTo keep the same tag mapping, and writeToParcel
 * and CREATOR reuse them, so a parcel carries one JCE byte array. The two numeric fields are
 * always encoded; only the message can be left out.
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

public class CertCommTagInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CertCommTagInfo> CREATOR = new Creator<CertCommTagInfo>() {
        @Override
        public CertCommTagInfo[] newArray(int size) {
            return new CertCommTagInfo[size];
        }

        @Override
        public CertCommTagInfo createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel stored, using a fresh instance whose
            // defaults fill any tag the bytes leave out.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CertCommTagInfo certCommTagInfo = new CertCommTagInfo();
            certCommTagInfo.readFrom(jceInputStream);
            return certCommTagInfo;
        }
    };

    /**
     * Declared alphabetically; in the encoding, lTagId is tag 0, sTagMsg is tag 1 and iWeight is
     * tag 2.
     */
    public int iWeight = 0;
    public long lTagId = 0;
    @Nullable
    public String sTagMsg = "";

    public String className() {
        return "HUYA.CertCommTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CertCommTagInfo";
    }

    public CertCommTagInfo() {
    }

    /**
     * Parameters follow tag order (id, message, weight), not field declaration order.
     */
    public CertCommTagInfo(long lTagId, String sTagMsg, int iWeight) {
        this.lTagId = lTagId;
        this.sTagMsg = sTagMsg;
        this.iWeight = iWeight;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lTagId, "lTagId");
        jceDisplayer.display(this.sTagMsg, "sTagMsg");
        jceDisplayer.display(this.iWeight, "iWeight");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so a subclass instance never compares equal.
        if (obj == null || CertCommTagInfo.class != obj.getClass()) {
            return false;
        }
        CertCommTagInfo certCommTagInfo = (CertCommTagInfo) obj;
        return JceUtil.equals(this.lTagId, certCommTagInfo.lTagId) && JceUtil.equals(this.sTagMsg, certCommTagInfo.sTagMsg) && JceUtil.equals(this.iWeight, certCommTagInfo.iWeight);
    }

    public int hashCode() {
        // JceUtil reduces the long id to an int hash before Arrays.hashCode combines the three;
        // with h0, h1 and h2 the result is 31*(31*(31+h0)+h1)+h2.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lTagId)), Integer.valueOf(JceUtil.hashCode(this.sTagMsg)), Integer.valueOf(JceUtil.hashCode(this.iWeight))});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is the fallback for an optional tag, so a fresh instance keeps 0
        // for the id or weight when that tag is missing.
        this.lTagId = jceInputStream.read(this.lTagId, 0, false);
        this.sTagMsg = jceInputStream.readString(1, false);
        this.iWeight = jceInputStream.read(this.iWeight, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lTagId, 0);
        // Only the message is null-checked; with sTagMsg null the stream gets tags 0 and 2, and
        // tag 1 is absent.
        String tagMsg = this.sTagMsg;
        if (tagMsg != null) {
            jceOutputStream.write(tagMsg, 1);
        }
        jceOutputStream.write(this.iWeight, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Builds the bytes through writeTo, so parcel contents follow the same tag layout as the
        // JCE encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
