/*
 * Holds one string field, sMassage, as tag 0 of a JCE struct, and moves it through JCE binary
 * streams and Android Parcels. The Parcel form is just the byte array from writeTo, read back
 * through readFrom by CREATOR. equals, hashCode and display all depend only on that field.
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

public class ACReportGameSchemeListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new object.
     */
    public static final Creator<ACReportGameSchemeListRsp> CREATOR = new Creator<ACReportGameSchemeListRsp>() {
        @Override
        public ACReportGameSchemeListRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACReportGameSchemeListRsp aCReportGameSchemeListRsp = new ACReportGameSchemeListRsp();
            aCReportGameSchemeListRsp.readFrom(jceInputStream);
            return aCReportGameSchemeListRsp;
        }

        @Override
        public ACReportGameSchemeListRsp[] newArray(int size) {
            return new ACReportGameSchemeListRsp[size];
        }
    };
    @Nullable
    public String sMassage = "";

    public String className() {
        return "HUYA.ACReportGameSchemeListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACReportGameSchemeListRsp";
    }

    @Override
    public Object clone() {
        // Cloneable is implemented, so the null return is reached only if the superclass refuses
        // to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMassage, "sMassage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACReportGameSchemeListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMassage, ((ACReportGameSchemeListRsp) obj).sMassage);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so the result depends only on sMassage, in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMassage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional on read; the value readString returns overwrites the empty-string
        // default.
        this.sMassage = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sMassage is skipped, leaving no tag 0 in the encoded bytes.
        if (this.sMassage != null) {
            jceOutputStream.write(this.sMassage, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a new stream, then stores the resulting bytes in the parcel as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACReportGameSchemeListRsp() {
        // Repeats the empty-string default already set by the field initializer.
        this.sMassage = "";
    }

    public ACReportGameSchemeListRsp(String sMassage) {
        this.sMassage = sMassage;
    }
}
