/*
 * Carries a four-field Jce record (two ints, an optional string and an optional byte array)
 * between Jce binary streams and Android Parcels. writeTo and readFrom must keep the same tag
 * numbers, 0 to 3, for the same fields, or data written by one side is read into the wrong field
 * by the other. The Parcel path does not have its own layout: it encodes the whole struct with
 * writeTo into one byte array and decodes it back through readFrom on a fresh instance. equals,
 * hashCode and display all cover the same four fields.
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

public class UserInitPacket extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream reader so it knows tag 3 holds a byte array. It is built
     * lazily on the first readFrom and then shared by every instance.
     */
    public static byte[] cache_vData;
    public int iURI = 0;
    /**
     * The default of 1 matters on decode: readFrom passes the current value as its fallback, so a
     * fresh instance read from bytes without tag 1 keeps code 1.
     */
    public int iCode = 1;
    @Nullable
    public String sMsg = "";
    @Nullable
    public byte[] vData = null;

    public UserInitPacket() {
    }

    public UserInitPacket(int iURI, int iCode, String sMsg, byte[] vData) {
        this.iURI = iURI;
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.vData = vData;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The two ints are always written. The string and array below are skipped when null, so a
        // reader sees those tags as absent rather than empty.
        jceOutputStream.write(this.iURI, 0);
        jceOutputStream.write(this.iCode, 1);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 2);
        }
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is read as optional (false), and the current field value is passed in as the
        // fallback, so a missing int tag leaves the field unchanged.
        this.iURI = jceInputStream.read(this.iURI, 0, false);
        this.iCode = jceInputStream.read(this.iCode, 1, false);
        this.sMsg = jceInputStream.readString(2, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.iURI, "iURI");
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && UserInitPacket.class == object.getClass()) {
            UserInitPacket userInitPacket = (UserInitPacket) object;
            // getClass is compared exactly, so a subclass instance never equals this type. All
            // four fields must match through JceUtil.
            return JceUtil.equals(this.iURI, userInitPacket.iURI) && JceUtil.equals(this.iCode, userInitPacket.iCode) && JceUtil.equals(this.sMsg, userInitPacket.sMsg) && JceUtil.equals(this.vData, userInitPacket.vData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so packets that are equal also hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iURI), JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vData)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserInitPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserInitPacket";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The Parcel holds only the Jce encoding as one byte array, so the Parcel and stream
        // formats cannot drift apart.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserInitPacket> CREATOR = new Parcelable.Creator<UserInitPacket>(){

        @Override
        public UserInitPacket createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the bytes in a stream and decoding them into a
            // new instance. Because the instance starts from its constructor defaults, any field
            // missing from the bytes keeps its default value.
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byArray);
            UserInitPacket userInitPacket = new UserInitPacket();
            userInitPacket.readFrom(jceInputStream);
            return userInitPacket;
        }

        @Override
        public UserInitPacket[] newArray(int n) {
            UserInitPacket[] userInitPacketArray = new UserInitPacket[n];
            return userInitPacketArray;
        }
    };

}
