/*
 * Carries a single optional string under JCE tag 0 and passes it through an Android Parcel as the
 * encoded byte array. writeToParcel runs writeTo, and CREATOR wraps the array in a JceInputStream
 * and runs readFrom on a new instance. equals, hashCode and display all cover that one field.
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

public class OnClickDiscoverBubbleRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnClickDiscoverBubbleRsp> CREATOR = new Parcelable.Creator<OnClickDiscoverBubbleRsp>() {

        @Override // android.os.Parcelable.Creator
        public OnClickDiscoverBubbleRsp[] newArray(int size) {
            return new OnClickDiscoverBubbleRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public OnClickDiscoverBubbleRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel. The read only succeeds on data
            // from that same path.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnClickDiscoverBubbleRsp onClickDiscoverBubbleRsp = new OnClickDiscoverBubbleRsp();
            onClickDiscoverBubbleRsp.readFrom(jceInputStream);
            return onClickDiscoverBubbleRsp;
        }
    };
    @Nullable
    public String sMsg = "";

    public OnClickDiscoverBubbleRsp() {
    }

    public OnClickDiscoverBubbleRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String msg = this.sMsg;
        // A null sMsg writes nothing, so the encoded bytes can be empty. readFrom treats tag 0 as
        // optional, so it accepts that.
        if (msg != null) {
            jceOutputStream.write(msg, 0);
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
        if (obj == null || OnClickDiscoverBubbleRsp.class != obj.getClass()) {
            return false;
        }
        // Subclasses never compare equal, because the class is checked with getClass rather than
        // instanceof.
        return JceUtil.equals(this.sMsg, ((OnClickDiscoverBubbleRsp) obj).sMsg);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For a single field, Arrays.hashCode gives 31 + h, where h is the JceUtil hash of sMsg.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // null is returned when super.clone throws CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMsg = jceInputStream.readString(0, false);
    }

    /**
     * Short name without the com.duowan prefix. fullClassName returns the full one.
     */
    public String className() {
        return "HUYA.OnClickDiscoverBubbleRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnClickDiscoverBubbleRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the writeTo output as one byte array. The flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
