/*
 * Holds a single optional reply string and moves it through the JCE tagged format under tag 0,
 * both directly via readFrom and writeTo and across Android Parcels, where the encoded bytes
 * travel as one byte array.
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

public class DeliverByUidsFromClientRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DeliverByUidsFromClientRsp> CREATOR = new Creator<DeliverByUidsFromClientRsp>() {

        // Expects one byte array at the parcel's current position, as written by writeToParcel,
        // and decodes it into a default-constructed instance.
        public DeliverByUidsFromClientRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeliverByUidsFromClientRsp deliverByUidsFromClientRsp = new DeliverByUidsFromClientRsp();
            deliverByUidsFromClientRsp.readFrom(jceInputStream);
            return deliverByUidsFromClientRsp;
        }

        public DeliverByUidsFromClientRsp[] newArray(int size) {
            return new DeliverByUidsFromClientRsp[size];
        }
    };
    @Nullable
    public String sMsg = "";

    public DeliverByUidsFromClientRsp() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeliverByUidsFromClientRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests on sMsg alone, compared through JceUtil.equals after the exact-class
        // check.
        return JceUtil.equals(this.sMsg, ((DeliverByUidsFromClientRsp) obj).sMsg);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 + h, where h is JceUtil.hashCode(sMsg); for
        // example, h = 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, which matches writeTo leaving it out when sMsg is null.
        this.sMsg = jceInputStream.readString(0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String msg = this.sMsg;
        // A null sMsg writes nothing, so the encoded struct has an empty body.
        if (msg != null) {
            jceOutputStream.write(msg, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo first, so the parcel carries exactly the JCE encoding that
        // CREATOR decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public DeliverByUidsFromClientRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.DeliverByUidsFromClientRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverByUidsFromClientRsp";
    }
}
