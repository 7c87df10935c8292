/*
 * Wraps one optional string under JCE tag 0 and moves it through an Android Parcel by packing the
 * JCE encoding into a single byte array that CREATOR decodes again with readFrom.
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

public class DeliverLinkMicDataRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DeliverLinkMicDataRsp> CREATOR = new Creator<DeliverLinkMicDataRsp>() {

        // Reads back the single byte array written by writeToParcel and decodes it with readFrom
        // into a fresh instance.
        public DeliverLinkMicDataRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeliverLinkMicDataRsp deliverLinkMicDataRsp = new DeliverLinkMicDataRsp();
            deliverLinkMicDataRsp.readFrom(jceInputStream);
            return deliverLinkMicDataRsp;
        }

        public DeliverLinkMicDataRsp[] newArray(int size) {
            return new DeliverLinkMicDataRsp[size];
        }
    };
    @Nullable
    public String sMsg = "";

    public DeliverLinkMicDataRsp() {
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
        if (obj == null || DeliverLinkMicDataRsp.class != obj.getClass()) {
            return false;
        }
        // Only sMsg decides equality, and it is compared with JceUtil.equals once the classes
        // match exactly.
        return JceUtil.equals(this.sMsg, ((DeliverLinkMicDataRsp) obj).sMsg);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode over one element is 31 + h for h = JceUtil.hashCode(sMsg); h = 0 gives
        // 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Optional read of tag 0, matching writeTo, which omits the tag for a null sMsg.
        this.sMsg = jceInputStream.readString(0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String msg = this.sMsg;
        // With sMsg null, nothing is written and the encoded struct is empty.
        if (msg != null) {
            jceOutputStream.write(msg, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo so that parcel and JCE forms stay the same bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public DeliverLinkMicDataRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.DeliverLinkMicDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverLinkMicDataRsp";
    }
}
