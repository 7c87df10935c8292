/*
 * Holds one sub-tag record made of an id, a name, a color and a type, and converts it between JCE
 * binary form, Android Parcels and a text dump. The fields use tags 0 to 3, in the order iId,
 * sName, sColor, iType, and readFrom, writeTo, equals, hashCode and display all follow that order.
 * The Parcel form is only the JCE byte array, so writeToParcel and CREATOR depend on writeTo and
 * readFrom agreeing on tags. VideoTagInfo stores a list of these records under its tag 4.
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

public class VideoSubTagInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<VideoSubTagInfo> CREATOR = new Parcelable.Creator<VideoSubTagInfo>() {
        public VideoSubTagInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the single byte array written by writeToParcel.
            jceInputStream.warp(parcel.createByteArray());
            VideoSubTagInfo videoSubTagInfo = new VideoSubTagInfo();
            videoSubTagInfo.readFrom(jceInputStream);
            return videoSubTagInfo;
        }

        public VideoSubTagInfo[] newArray(int size) {
            return new VideoSubTagInfo[size];
        }
    };
    public int iId = 0;
    public int iType = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sColor = "";

    public VideoSubTagInfo() {
    }

    /**
     * Arguments follow tag order 0 to 3.
     */
    public VideoSubTagInfo(int iId, String sName, String sColor, int iType) {
        this.iId = iId;
        this.sName = sName;
        this.sColor = sColor;
        this.iType = iType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException becomes a null return, so callers must handle null.
            return (VideoSubTagInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoSubTagInfo.class != obj.getClass()) {
            return false;
        }
        VideoSubTagInfo videoSubTagInfo = (VideoSubTagInfo) obj;
        // The exact-class check above means a subclass instance never equals a plain
        // VideoSubTagInfo, even with equal fields.
        return JceUtil.equals(this.iId, videoSubTagInfo.iId) && JceUtil.equals(this.sName, videoSubTagInfo.sName) && JceUtil.equals(this.sColor, videoSubTagInfo.sColor) && JceUtil.equals(this.iType, videoSubTagInfo.iType);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same four fields as equals and in the same order, so the two
        // methods must be changed together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sColor), JceUtil.hashCode(this.iType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed as the default, so iId keeps its value when tag 0 is
        // absent; all four reads are optional.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sColor = jceInputStream.readString(2, false);
        this.iType = jceInputStream.read(this.iType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints are always written, while the strings are written only when non-null; with
        // sColor null, for example, the encoding holds tags 0, 1 and 3 only.
        jceOutputStream.write(this.iId, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        String sColor = this.sColor;
        if (sColor != null) {
            jceOutputStream.write(sColor, 2);
        }
        jceOutputStream.write(this.iType, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level to sb.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sColor, "sColor");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override
    public int describeContents() {
        // The parcel holds only a byte array, so there are no special contents to report.
        return 0;
    }

    public String className() {
        return "HUYA.VideoSubTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoSubTagInfo";
    }
}
