/*
 * Holds an app id and an optional byte payload, encoded in the Jce tagged format with the int at
 * tag 0 and the bytes at tag 1. writeTo and readFrom define that layout. The Parcelable path
 * reuses it: writeToParcel stores the whole Jce encoding as one byte array, and CREATOR reads it
 * back through readFrom. equals and hashCode both work on the same two fields through JceUtil, so
 * objects that are equal produce the same hash.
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

public class ConsumeGiftBizInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily on the first readFrom as a one-element array,
     * then passed as the default value when reading tag 1.
     */
    public static byte[] cache_vData;
    public static final Parcelable.Creator<ConsumeGiftBizInfo> CREATOR;
    public int iAppId = 0;
    @Nullable
    public byte[] vData = null;

    public ConsumeGiftBizInfo() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // vData array.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConsumeGiftBizInfo.class != obj.getClass()) {
            return false;
        }
        ConsumeGiftBizInfo consumeGiftBizInfo = (ConsumeGiftBizInfo) obj;
        return JceUtil.equals(this.iAppId, consumeGiftBizInfo.iAppId) && JceUtil.equals(this.vData, consumeGiftBizInfo.vData);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConsumeGiftBizInfo";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.vData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional and this.iAppId is passed as the default, so a fresh object
        // starts from 0.
        this.iAppId = jceInputStream.read(this.iAppId, 0, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 1, false);
    }

    public String className() {
        return "HUYA.ConsumeGiftBizInfo";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAppId, 0);
        byte[] vData = this.vData;
        // A null vData leaves tag 1 out of the encoding, which readFrom accepts because it reads
        // tag 1 as optional.
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // createFromParcel must read this value back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ConsumeGiftBizInfo(int iAppId, byte[] vData) {
        this.iAppId = iAppId;
        this.vData = vData;
    }

    static {
        CREATOR = new Parcelable.Creator<ConsumeGiftBizInfo>() {
            @Override
            public ConsumeGiftBizInfo createFromParcel(Parcel parcel) {
                // Reverses writeToParcel by unwrapping the Jce bytes and decoding them into a new
                // instance through readFrom.
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                ConsumeGiftBizInfo consumeGiftBizInfo = new ConsumeGiftBizInfo();
                consumeGiftBizInfo.readFrom(jceInputStream);
                return consumeGiftBizInfo;
            }

            @Override
            public ConsumeGiftBizInfo[] newArray(int size) {
                return new ConsumeGiftBizInfo[size];
            }
        };
    }
}
