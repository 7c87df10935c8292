/*
 * Holds a single optional icon string and encodes it in the JCE tagged format under tag 0. writeTo
 * and readFrom mirror each other, and writeToParcel and CREATOR put those same JCE bytes inside an
 * Android Parcel. A Parcel round trip is therefore a JCE encode followed by a JCE decode.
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

public class FaceRankComponEntranceInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon = "";

    public FaceRankComponEntranceInfo() {
    }

    /**
     * The class implements Cloneable, so super.clone does not throw here. The result is a shallow
     * copy that shares the same String reference.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sIcon, "sIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes, not using instanceof, means an instance of a subclass is never
        // equal to this type.
        if (obj == null || FaceRankComponEntranceInfo.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sIcon, ((FaceRankComponEntranceInfo) obj).sIcon);
    }

    public int hashCode() {
        // Hashes the one field that equals compares, so equal objects produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 must match the tag used in writeTo. The false flag marks the field as optional in
        // the stream.
        this.sIcon = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String icon = this.sIcon;
        // A null icon writes nothing, so the encoded bytes have no tag 0 at all.
        if (icon != null) {
            jceOutputStream.write(icon, 0);
        }
    }

    public FaceRankComponEntranceInfo(String sIcon) {
        this.sIcon = sIcon;
    }

    public String className() {
        return "HUYA.FaceRankComponEntranceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankComponEntranceInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, and createFromParcel reads it back with
        // createByteArray. Both sides must keep this exact form.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<FaceRankComponEntranceInfo> CREATOR = new Parcelable.Creator<FaceRankComponEntranceInfo>() {
        public FaceRankComponEntranceInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FaceRankComponEntranceInfo faceRankComponEntranceInfo = new FaceRankComponEntranceInfo();
            faceRankComponEntranceInfo.readFrom(jceInputStream);
            return faceRankComponEntranceInfo;
        }

        public FaceRankComponEntranceInfo[] newArray(int size) {
            return new FaceRankComponEntranceInfo[size];
        }
    };
}
