/*
 * Carries a status int and three strings, and converts them to and from the tagged JCE binary
 * format. The tag order is iStatu, sIconUrl, sTitleFigure, sClickOnIconUrl, numbered 0 to 3.
 * readFrom sends every decoded value through the setters, while writeTo reads the fields directly
 * and skips null strings. Parcel support wraps the same encoding: writeToParcel stores the JCE
 * bytes as one array, and the CREATOR decodes them into a new default instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgAssociateHotFormatRankConf extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MsgAssociateHotFormatRankConf> CREATOR = new Parcelable.Creator<MsgAssociateHotFormatRankConf>() {

        @Override // android.os.Parcelable.Creator
        public MsgAssociateHotFormatRankConf createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            MsgAssociateHotFormatRankConf msgAssociateHotFormatRankConf = new MsgAssociateHotFormatRankConf();
            msgAssociateHotFormatRankConf.readFrom(jceInputStream);
            return msgAssociateHotFormatRankConf;
        }

        @Override // android.os.Parcelable.Creator
        public MsgAssociateHotFormatRankConf[] newArray(int size) {
            return new MsgAssociateHotFormatRankConf[size];
        }
    };
    /**
     * Fields are declared alphabetically, but the order on the wire comes from the tag numbers in
     * readFrom and writeTo, not from this listing.
     */
    public int iStatu = 0;
    public String sClickOnIconUrl = "";
    public String sIconUrl = "";
    public String sTitleFigure = "";

    public MsgAssociateHotFormatRankConf() {
    }

    /**
     * Parameters follow tag order, not declaration order; swapping sIconUrl and sClickOnIconUrl in
     * a call exchanges them on the wire.
     */
    public MsgAssociateHotFormatRankConf(int iStatu, String sIconUrl, String sTitleFigure, String sClickOnIconUrl) {
        this.iStatu = iStatu;
        this.sIconUrl = sIconUrl;
        this.sTitleFigure = sTitleFigure;
        this.sClickOnIconUrl = sClickOnIconUrl;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatu, "iStatu");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sTitleFigure, "sTitleFigure");
        jceDisplayer.display(this.sClickOnIconUrl, "sClickOnIconUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MsgAssociateHotFormatRankConf.class != obj.getClass()) {
            return false;
        }
        MsgAssociateHotFormatRankConf msgAssociateHotFormatRankConf = (MsgAssociateHotFormatRankConf) obj;
        // Checks all four fields in tag order; because getClass must match exactly, subclasses
        // never compare equal.
        return JceUtil.equals(this.iStatu, msgAssociateHotFormatRankConf.iStatu) && JceUtil.equals(this.sIconUrl, msgAssociateHotFormatRankConf.sIconUrl) && JceUtil.equals(this.sTitleFigure, msgAssociateHotFormatRankConf.sTitleFigure) && JceUtil.equals(this.sClickOnIconUrl, msgAssociateHotFormatRankConf.sClickOnIconUrl);
    }

    public int getIStatu() {
        return this.iStatu;
    }

    public String getSClickOnIconUrl() {
        return this.sClickOnIconUrl;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public String getSTitleFigure() {
        return this.sTitleFigure;
    }

    public int hashCode() {
        // Hashes the same four fields equals compares, in tag order, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatu), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sTitleFigure), JceUtil.hashCode(this.sClickOnIconUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Only tag 0 passes the current value as a fallback. Each string setter is called whatever
        // the stream yields for a missing tag, so the empty-string defaults are not kept.
        setIStatu(jceInputStream.read(this.iStatu, 0, false));
        setSIconUrl(jceInputStream.readString(1, false));
        setSTitleFigure(jceInputStream.readString(2, false));
        setSClickOnIconUrl(jceInputStream.readString(3, false));
    }

    public void setIStatu(int iStatu) {
        this.iStatu = iStatu;
    }

    public void setSClickOnIconUrl(String sClickOnIconUrl) {
        this.sClickOnIconUrl = sClickOnIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public void setSTitleFigure(String sTitleFigure) {
        this.sTitleFigure = sTitleFigure;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iStatu is always written; each string is written only when it is non-null. For example,
        // with sIconUrl null and the others set, the output holds tags 0, 2 and 3.
        jceOutputStream.write(this.iStatu, 0);
        String sIconUrl = this.sIconUrl;
        if (sIconUrl != null) {
            jceOutputStream.write(sIconUrl, 1);
        }
        String sTitleFigure = this.sTitleFigure;
        if (sTitleFigure != null) {
            jceOutputStream.write(sTitleFigure, 2);
        }
        String sClickOnIconUrl = this.sClickOnIconUrl;
        if (sClickOnIconUrl != null) {
            jceOutputStream.write(sClickOnIconUrl, 3);
        }
    }

    /**
     * The name without the Java package prefix; fullClassName below returns the package-qualified
     * name.
     */
    public String className() {
        return "HUYA.MsgAssociateHotFormatRankConf";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgAssociateHotFormatRankConf";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
