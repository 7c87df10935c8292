/*
 * Carries a single optional string under JCE tag 0 and passes it through an Android Parcel in
 * encoded form. writeToParcel encodes with writeTo and writes the bytes as one array. CREATOR
 * reads that array back, wraps it in a JceInputStream and fills a new instance with readFrom.
 * equals, hashCode and display all cover the one field.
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

public class OnReportDiscoverBubbleShowRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnReportDiscoverBubbleShowRsp> CREATOR = new Parcelable.Creator<OnReportDiscoverBubbleShowRsp>() {

        @Override // android.os.Parcelable.Creator
        public OnReportDiscoverBubbleShowRsp[] newArray(int size) {
            return new OnReportDiscoverBubbleShowRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public OnReportDiscoverBubbleShowRsp createFromParcel(Parcel parcel) {
            // The parcel holds only the encoded array written by writeToParcel, and it is read
            // back here.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnReportDiscoverBubbleShowRsp onReportDiscoverBubbleShowRsp = new OnReportDiscoverBubbleShowRsp();
            onReportDiscoverBubbleShowRsp.readFrom(jceInputStream);
            return onReportDiscoverBubbleShowRsp;
        }
    };
    @Nullable
    public String sMessage = "";

    public OnReportDiscoverBubbleShowRsp() {
    }

    public OnReportDiscoverBubbleShowRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // When sMessage is null, tag 0 is omitted and the output is empty. readFrom reads the tag
        // as optional, so it accepts that.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnReportDiscoverBubbleShowRsp.class != obj.getClass()) {
            return false;
        }
        // Requires the exact same class, then compares the single string through JceUtil, the same
        // helper hashCode uses.
        return JceUtil.equals(this.sMessage, ((OnReportDiscoverBubbleShowRsp) obj).sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With one element, Arrays.hashCode yields 31 + h, where h is the JceUtil hash of
        // sMessage. Equal messages therefore give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // A CloneNotSupportedException from super.clone turns into a null return value.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional (false). This is the only value the struct restores.
        this.sMessage = jceInputStream.readString(0, false);
    }

    /**
     * Drops the com.duowan package prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.OnReportDiscoverBubbleShowRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnReportDiscoverBubbleShowRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused. The struct is encoded through writeTo and written as one byte array for
        // CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
