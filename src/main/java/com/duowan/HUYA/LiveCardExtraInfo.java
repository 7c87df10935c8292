/*
 * Holds an integer type code and an opaque byte buffer, encoded in the JCE format under tags 0 and
 * 1. Its Parcelable support passes the encoded bytes through a Parcel. Nothing here interprets the
 * buffer, and equals and hashCode use the same two fields.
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

public class LiveCardExtraInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LiveCardExtraInfo> CREATOR = new Creator<LiveCardExtraInfo>() {

        @Override
        public LiveCardExtraInfo createFromParcel(Parcel parcel) {
            LiveCardExtraInfo liveCardExtraInfo = new LiveCardExtraInfo();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            liveCardExtraInfo.readFrom(jceInputStream);
            return liveCardExtraInfo;
        }

        @Override
        public LiveCardExtraInfo[] newArray(int size) {
            return new LiveCardExtraInfo[size];
        }
    };
    /**
     * One-byte prototype array, created on the first readFrom and shared by all instances. It
     * tells the reader to decode tag 1 as a byte array.
     */
    public static byte[] cache_vBuffer;
    public int iType = 0;
    @Nullable
    public byte[] vBuffer = null;

    public String className() {
        return "HUYA.LiveCardExtraInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveCardExtraInfo";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vBuffer)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iType is passed as the default, and the tag is optional, so if tag 0 is
        // absent the field keeps its value instead of decoding failing.
        this.iType = jceInputStream.read(this.iType, 0, false);
        if (cache_vBuffer == null) {
            cache_vBuffer = new byte[1];
            cache_vBuffer[0] = 0;
        }
        // vBuffer is assigned whatever the reader returns for tag 1, hence the @Nullable field.
        this.vBuffer = jceInputStream.read(cache_vBuffer, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iType is a primitive and is always written, while vBuffer is written only when non-null.
        // For example, iType 3 with a null buffer produces tag 0 alone.
        jceOutputStream.write(this.iType, 0);
        byte[] vBuffer = this.vBuffer;
        if (vBuffer != null) {
            jceOutputStream.write(vBuffer, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vBuffer, "vBuffer");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveCardExtraInfo.class != obj.getClass()) {
            return false;
        }
        LiveCardExtraInfo liveCardExtraInfo = (LiveCardExtraInfo) obj;
        // Both fields must match for the objects to be equal, in line with the two values hashCode
        // combines.
        if (!JceUtil.equals(this.iType, liveCardExtraInfo.iType) || !JceUtil.equals(this.vBuffer, liveCardExtraInfo.vBuffer)) {
            return false;
        }
        return true;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public LiveCardExtraInfo() {
    }

    /**
     * Stores the caller's array itself, so later changes to that array show up in this object.
     */
    public LiveCardExtraInfo(int iType, byte[] vBuffer) {
        this.iType = iType;
        this.vBuffer = vBuffer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
