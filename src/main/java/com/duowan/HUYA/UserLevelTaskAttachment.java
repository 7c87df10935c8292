/*
 * Holds an attachment made of an int kind and an optional byte array, encodable as JCE tagged
 * binary and passable through an Android Parcel. writeTo puts iType at tag 0 and vData at tag 1,
 * and readFrom reads the same tags back. writeToParcel and CREATOR wrap that encoding in a single
 * parcel byte array.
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

public class UserLevelTaskAttachment extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template array for tag 1; it is created on the first readFrom and kept for all
     * instances.
     */
    public static byte[] cache_vData;
    public int iType = 0;
    @Nullable
    public byte[] vData = null;

    public UserLevelTaskAttachment() {
    }

    /**
     * Keeps the caller's array reference rather than a copy, so edits to that array change this
     * attachment.
     */
    public UserLevelTaskAttachment(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.UserLevelTaskAttachment";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTaskAttachment";
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original point at the same vData array.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserLevelTaskAttachment.class != obj.getClass()) {
            return false;
        }
        UserLevelTaskAttachment userLevelTaskAttachment = (UserLevelTaskAttachment) obj;
        // Equality and hashCode both use these same two fields, so equal objects hash alike.
        return JceUtil.equals(this.iType, userLevelTaskAttachment.iType) && JceUtil.equals(this.vData, userLevelTaskAttachment.vData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iType is the fallback when tag 0 is absent, so a freshly constructed
        // instance keeps 0.
        this.iType = jceInputStream.read(this.iType, 0, false);
        if (cache_vData == null) {
            // This one-byte array serves only as the type sample the reader needs for tag 1.
            cache_vData = new byte[]{0};
        }
        this.vData = jceInputStream.read(cache_vData, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        // A null vData writes nothing for tag 1, so the encoding then holds only iType.
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vData, "vData");
    }

    public static final Parcelable.Creator<UserLevelTaskAttachment> CREATOR = new Parcelable.Creator<UserLevelTaskAttachment>() {
        @Override // android.os.Parcelable.Creator
        public UserLevelTaskAttachment createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: one byte array comes in, and readFrom decodes it into a new
            // default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserLevelTaskAttachment userLevelTaskAttachment = new UserLevelTaskAttachment();
            userLevelTaskAttachment.readFrom(jceInputStream);
            return userLevelTaskAttachment;
        }

        @Override // android.os.Parcelable.Creator
        public UserLevelTaskAttachment[] newArray(int size) {
            return new UserLevelTaskAttachment[size];
        }
    };
}
