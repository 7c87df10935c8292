/*
 * Pairs a uri code with a byte payload and encodes them as JCE tag 0 and tag 1. readFrom decodes
 * the payload by handing the stream a static one-byte prototype array, which the class creates on
 * first use and then shares across all instances. The decoded array is stored through
 * setVNoticeData. writeToParcel and CREATOR move the whole encoded struct through a Parcel as one
 * byte array.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualServerDataNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Filled by the first readFrom of any instance and not replaced by later calls; its type
     * guides the decode, and its single zero byte is never used as data.
     */
    public static byte[] cache_vNoticeData;
    public static final Parcelable.Creator<VirtualServerDataNotice> CREATOR = new Parcelable.Creator<VirtualServerDataNotice>() {
        public VirtualServerDataNotice createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            VirtualServerDataNotice virtualServerDataNotice = new VirtualServerDataNotice();
            virtualServerDataNotice.readFrom(jceInputStream);
            return virtualServerDataNotice;
        }

        public VirtualServerDataNotice[] newArray(int size) {
            return new VirtualServerDataNotice[size];
        }
    };
    public int iUri = 0;
    /**
     * Stays null until set; writeTo skips a null payload, so tag 1 is then absent from the encoded
     * bytes.
     */
    public byte[] vNoticeData = null;

    public VirtualServerDataNotice() {
    }

    /**
     * Shallow copy: the clone shares the same vNoticeData array, so changing a byte through one
     * object changes it for the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iUri, "iUri");
        jceDisplayer.display(this.vNoticeData, "vNoticeData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualServerDataNotice.class != obj.getClass()) {
            return false;
        }
        VirtualServerDataNotice virtualServerDataNotice = (VirtualServerDataNotice) obj;
        // Uses the same two fields as hashCode, so equal notices hash alike.
        if (!JceUtil.equals(this.iUri, virtualServerDataNotice.iUri) || !JceUtil.equals(this.vNoticeData, virtualServerDataNotice.vNoticeData)) {
            return false;
        }
        return true;
    }

    public int getIUri() {
        return this.iUri;
    }

    public byte[] getVNoticeData() {
        return this.vNoticeData;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.vNoticeData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current uri is passed in as the default for tag 0.
        setIUri(jceInputStream.read(this.iUri, 0, false));
        // Shared prototype that tells the stream to decode a byte array
        if (cache_vNoticeData == null) {
            byte[] prototype = new byte[1];
            cache_vNoticeData = prototype;
            prototype[0] = 0;
        }
        // The value returned by read becomes the field, not the prototype; the current vNoticeData
        // is not passed to the stream.
        setVNoticeData(jceInputStream.read(cache_vNoticeData, 1, false));
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public void setVNoticeData(byte[] vNoticeData) {
        this.vNoticeData = vNoticeData;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUri, 0);
        byte[] noticeData = this.vNoticeData;
        if (noticeData != null) {
            jceOutputStream.write(noticeData, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the caller's array reference without copying, so later changes to that array show up
     * in this notice and in its encoding.
     */
    public VirtualServerDataNotice(int iUri, byte[] vNoticeData) {
        this.iUri = iUri;
        this.vNoticeData = vNoticeData;
    }

    public String className() {
        return "HuyaVirtualActor.VirtualServerDataNotice";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.VirtualServerDataNotice";
    }
}
