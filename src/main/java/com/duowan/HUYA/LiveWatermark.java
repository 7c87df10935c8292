/*
 * Holds a watermark's position index and picture URL as a two-field JCE struct (tags 0 and 1) that
 * can also be passed as an Android Parcelable. Parceling wraps the JCE form: writeToParcel encodes
 * with writeTo and stores the bytes as one array, and CREATOR reads the array back into a new
 * instance through readFrom. equals and hashCode both cover exactly these two fields, so two
 * decoded copies of the same message compare equal and hash alike.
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

public class LiveWatermark extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveWatermark> CREATOR = new Parcelable.Creator<LiveWatermark>() {
        @Override
        public LiveWatermark createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveWatermark liveWatermark = new LiveWatermark();
            liveWatermark.readFrom(jceInputStream);
            return liveWatermark;
        }

        @Override
        public LiveWatermark[] newArray(int size) {
            return new LiveWatermark[size];
        }
    };
    public int iPosIndex = 0;
    @Nullable
    public String sPicUrl = "";

    public LiveWatermark() {
    }

    public LiveWatermark(int iPosIndex, String sPicUrl) {
        this.iPosIndex = iPosIndex;
        this.sPicUrl = sPicUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (LiveWatermark) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LiveWatermark";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveWatermark";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPosIndex, "iPosIndex");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check: instances of a subclass never compare equal to a LiveWatermark.
        if (obj == null || LiveWatermark.class != obj.getClass()) {
            return false;
        }
        LiveWatermark liveWatermark = (LiveWatermark) obj;
        return JceUtil.equals(this.iPosIndex, liveWatermark.iPosIndex) && JceUtil.equals(this.sPicUrl, liveWatermark.sPicUrl);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPosIndex), JceUtil.hashCode(this.sPicUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 falls back to the current iPosIndex, so decoding a message without tag 0 into a
        // new instance gives 0.
        this.iPosIndex = jceInputStream.read(this.iPosIndex, 0, false);
        this.sPicUrl = jceInputStream.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPosIndex, 0);
        String sPicUrl = this.sPicUrl;
        // Skipping null keeps a null string away from the writer; the reader treats tag 1 as
        // optional, so the missing tag is accepted on decode.
        if (sPicUrl != null) {
            jceOutputStream.write(sPicUrl, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
