/*
 * Holds one message string as tag 0 of a JCE struct and moves it through JCE binary streams or
 * Android Parcels. writeToParcel encodes through writeTo and CREATOR decodes through readFrom, so
 * the Parcel form is exactly the JCE bytes. equals, hashCode and display all rest on that one
 * field.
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

public class ACReportFlippedCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the byte array from the parcel in a JceInputStream and fills a new instance through
     * readFrom.
     */
    public static final Creator<ACReportFlippedCardRsp> CREATOR = new Creator<ACReportFlippedCardRsp>() {
        @Override
        public ACReportFlippedCardRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACReportFlippedCardRsp aCReportFlippedCardRsp = new ACReportFlippedCardRsp();
            aCReportFlippedCardRsp.readFrom(jceInputStream);
            return aCReportFlippedCardRsp;
        }

        @Override
        public ACReportFlippedCardRsp[] newArray(int size) {
            return new ACReportFlippedCardRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";

    public String className() {
        return "HUYA.ACReportFlippedCardRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACReportFlippedCardRsp";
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
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACReportFlippedCardRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((ACReportFlippedCardRsp) obj).sMessage);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so the result depends only on sMessage and stays consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, and whatever readString returns replaces the empty-string
        // default.
        this.sMessage = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null message writes nothing, so the encoded output then has no tag 0 at all.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct into a fresh stream first, then stores the finished bytes as a single
        // byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACReportFlippedCardRsp() {
        // Repeats the empty-string default of the field initializer.
        this.sMessage = "";
    }

    public ACReportFlippedCardRsp(String sMessage) {
        this.sMessage = sMessage;
    }
}
