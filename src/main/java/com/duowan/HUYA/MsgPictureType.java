/*
 * Describes a picture message: a thumbnail URL with its width and height, a full picture URL, and
 * a long flag, mapped to JCE tags 0 through 4 in that order. readFrom and writeTo must keep the
 * same tag for each field. The Parcelable code reuses them by storing the JCE bytes, so network
 * and Parcel share one layout. The two URL strings are written only when non-null, while the three
 * numbers are always written.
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

public class MsgPictureType extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel written by writeToParcel; its byte array is the full JCE encoding of all
     * five fields.
     */
    public static final Parcelable.Creator<MsgPictureType> CREATOR = new Parcelable.Creator<MsgPictureType>() {
        @Override
        public MsgPictureType createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgPictureType msgPictureType = new MsgPictureType();
            msgPictureType.readFrom(jceInputStream);
            return msgPictureType;
        }

        @Override
        public MsgPictureType[] newArray(int size) {
            return new MsgPictureType[size];
        }
    };
    @Nullable
    public String sThumbnailUrl = "";
    public int iThumbnailWidth = 0;
    public int iThumbnailHeight = 0;
    @Nullable
    public String sPicUrl = "";
    /**
     * Defaults to 1, not 0. Because readFrom passes the current value as the fallback for tag 4, a
     * fresh instance decoded from a stream without tag 4 keeps iFlag at 1.
     */
    public long iFlag = 1;

    public MsgPictureType() {
    }

    /**
     * Stores the arguments as given, with no check on the sizes. A null URL passed here is later
     * skipped by writeTo.
     */
    public MsgPictureType(String thumbnailUrl, int thumbnailWidth, int thumbnailHeight, String picUrl, long flag) {
        this.sThumbnailUrl = thumbnailUrl;
        this.iThumbnailWidth = thumbnailWidth;
        this.iThumbnailHeight = thumbnailHeight;
        this.sPicUrl = picUrl;
        this.iFlag = flag;
    }

    public String className() {
        return "HUYA.MsgPictureType";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sThumbnailUrl, "sThumbnailUrl");
        jceDisplayer.display(this.iThumbnailWidth, "iThumbnailWidth");
        jceDisplayer.display(this.iThumbnailHeight, "iThumbnailHeight");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.iFlag, "iFlag");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgPictureType.class) {
            return false;
        }
        MsgPictureType msgPictureType = (MsgPictureType) obj;
        // All five fields must match; the two ints and the long are compared by value through the
        // JceUtil.equals overloads.
        return JceUtil.equals(this.sThumbnailUrl, msgPictureType.sThumbnailUrl) && JceUtil.equals(this.iThumbnailWidth, msgPictureType.iThumbnailWidth) && JceUtil.equals(this.iThumbnailHeight, msgPictureType.iThumbnailHeight) && JceUtil.equals(this.sPicUrl, msgPictureType.sPicUrl) && JceUtil.equals(this.iFlag, msgPictureType.iFlag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgPictureType";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each field hash, sets result = 31*result + hash. If
        // all five hashes are 0, the result is 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sThumbnailUrl), JceUtil.hashCode(this.iThumbnailWidth), JceUtil.hashCode(this.iThumbnailHeight), JceUtil.hashCode(this.sPicUrl), JceUtil.hashCode(this.iFlag)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The strings come from readString with required set to false. Each number passes its
        // current value as the fallback, so a missing numeric tag leaves that field unchanged.
        this.sThumbnailUrl = jceInputStream.readString(0, false);
        this.iThumbnailWidth = jceInputStream.read(this.iThumbnailWidth, 1, false);
        this.iThumbnailHeight = jceInputStream.read(this.iThumbnailHeight, 2, false);
        this.sPicUrl = jceInputStream.readString(3, false);
        this.iFlag = jceInputStream.read(this.iFlag, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String thumbnailUrl = this.sThumbnailUrl;
        if (thumbnailUrl != null) {
            jceOutputStream.write(thumbnailUrl, 0);
        }
        // The numeric fields have no null state and are written unconditionally, so tags 1, 2 and
        // 4 are always present in the output.
        jceOutputStream.write(this.iThumbnailWidth, 1);
        jceOutputStream.write(this.iThumbnailHeight, 2);
        String picUrl = this.sPicUrl;
        if (picUrl != null) {
            jceOutputStream.write(picUrl, 3);
        }
        jceOutputStream.write(this.iFlag, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The same JCE bytes as the network form, wrapped as one byte array for createFromParcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
