/*
 * Pairs an integer under tag 0 with an optional raw byte payload under tag 1 and serialises both
 * through JCE. Parcel transport is built on that encoding: writeToParcel wraps the output of
 * writeTo in a byte array, and CREATOR decodes it through readFrom into a new instance. readFrom
 * and writeTo must use matching tags. The static cache_vMsg is shared by every instance and is
 * created on the first readFrom.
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

/**
 * com.duowan.HUYA.HuyaClientInteractiveMsg
 */
public class HuyaClientInteractiveMsg extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HuyaClientInteractiveMsg> CREATOR = new Parcelable.Creator<HuyaClientInteractiveMsg>() {
        // Reads back the single byte array written by writeToParcel and decodes it with readFrom
        // into a newly built message.
        public HuyaClientInteractiveMsg createFromParcel(Parcel parcel) {
            byte[] record = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(record);

            HuyaClientInteractiveMsg resp = new HuyaClientInteractiveMsg();
            resp.readFrom(jceInputStream);

            return resp;
        }

        public HuyaClientInteractiveMsg[] newArray(int size) {
            return new HuyaClientInteractiveMsg[size];
        }
    };
    public HuyaClientInteractiveMsg() {
    }

    public int iUri = 0;
    @Nullable
    public byte[] vMsg = null;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iUri, "iUri");
        jd.display(vMsg, "vMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class through getClass, so an instance of a subclass never equals one
        // of this class.
        if (null == o || HuyaClientInteractiveMsg.class != o.getClass()) return false;
        HuyaClientInteractiveMsg t = (HuyaClientInteractiveMsg) o;
        return (
                JceUtil.equals(iUri, t.iUri) &&
                JceUtil.equals(vMsg, t.vMsg)
                );
    }

    @Override
    public int hashCode() {
        // Two field hashes fold as 31*(31+h0)+h1; with h0=2 and h1=3 this gives 31*33+3=1026.
        return Arrays.hashCode(new int[]{
                        JceUtil.hashCode(iUri),
                        JceUtil.hashCode(vMsg)
                }
        );
    }

    /**
     * Public, static and not final, so a single array is shared by all instances and threads; in
     * this class it is only passed to the stream read as the byte-array prototype.
     */
    public static byte[] cache_vMsg;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current iUri is passed in as the value kept when tag 0 is absent.
        iUri = inputStream.read(iUri, 0, false);
        // Builds the one-byte prototype lazily on the first decode; later reads reuse the same
        // array.
        if (null == cache_vMsg) {
            cache_vMsg = new byte[1];
            cache_vMsg[0] = (byte) 0;
        }
        // The value returned by the read becomes vMsg; cache_vMsg itself is not assigned to the
        // field.
        vMsg = inputStream.read(cache_vMsg, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // iUri is a primitive, so it is always written, even when 0; only vMsg can be left out.
        outputStream.write(iUri, 0);
        if (null != vMsg) {
            outputStream.write(vMsg, 1);
        }
    }

    public HuyaClientInteractiveMsg(int iUri, byte[] vMsg) {
        this.iUri = iUri;
        this.vMsg = vMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Parcel flags are ignored; the parcel carries the JCE encoding as a single byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.HuyaClientInteractiveMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuyaClientInteractiveMsg";
    }
}
