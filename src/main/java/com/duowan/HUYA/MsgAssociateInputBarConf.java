/*
 * Holds a status int and four strings, and converts them to and from the tagged JCE binary format
 * as tags 0 to 4. The tag order is iStatu, sIconUrl, sTitleFigure, sClickOnIconUrl, sDefaultText.
 * Both constructors and readFrom set every field through its setter, while writeTo reads the
 * fields directly. The Parcelable methods carry the same JCE bytes as one byte array, so the
 * encoding decides what survives a Parcel round trip.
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

public class MsgAssociateInputBarConf extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MsgAssociateInputBarConf> CREATOR = new Parcelable.Creator<MsgAssociateInputBarConf>() {

        @Override // android.os.Parcelable.Creator
        public MsgAssociateInputBarConf createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            MsgAssociateInputBarConf msgAssociateInputBarConf = new MsgAssociateInputBarConf();
            msgAssociateInputBarConf.readFrom(jceInputStream);
            return msgAssociateInputBarConf;
        }

        @Override // android.os.Parcelable.Creator
        public MsgAssociateInputBarConf[] newArray(int size) {
            return new MsgAssociateInputBarConf[size];
        }
    };
    /**
     * The declaration order here is alphabetical; the tag numbers in readFrom and writeTo set the
     * wire order.
     */
    public int iStatu = 0;
    public String sClickOnIconUrl = "";
    public String sDefaultText = "";
    public String sIconUrl = "";
    public String sTitleFigure = "";

    public MsgAssociateInputBarConf() {
        // Passes each field its own initializer value through the setters, so a new instance still
        // starts at 0 and empty strings.
        setIStatu(0);
        setSIconUrl(this.sIconUrl);
        setSTitleFigure(this.sTitleFigure);
        setSClickOnIconUrl(this.sClickOnIconUrl);
        setSDefaultText(this.sDefaultText);
    }

    /**
     * Argument order follows tag order, not the alphabetical field order above; a caller that
     * swaps two string arguments swaps them on the wire.
     */
    public MsgAssociateInputBarConf(int iStatu, String sIconUrl, String sTitleFigure, String sClickOnIconUrl, String sDefaultText) {
        setIStatu(iStatu);
        setSIconUrl(sIconUrl);
        setSTitleFigure(sTitleFigure);
        setSClickOnIconUrl(sClickOnIconUrl);
        setSDefaultText(sDefaultText);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatu, "iStatu");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sTitleFigure, "sTitleFigure");
        jceDisplayer.display(this.sClickOnIconUrl, "sClickOnIconUrl");
        jceDisplayer.display(this.sDefaultText, "sDefaultText");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MsgAssociateInputBarConf.class != obj.getClass()) {
            return false;
        }
        MsgAssociateInputBarConf msgAssociateInputBarConf = (MsgAssociateInputBarConf) obj;
        // Compares all five fields in tag order; the exact getClass check keeps subclass instances
        // unequal.
        return JceUtil.equals(this.iStatu, msgAssociateInputBarConf.iStatu) && JceUtil.equals(this.sIconUrl, msgAssociateInputBarConf.sIconUrl) && JceUtil.equals(this.sTitleFigure, msgAssociateInputBarConf.sTitleFigure) && JceUtil.equals(this.sClickOnIconUrl, msgAssociateInputBarConf.sClickOnIconUrl) && JceUtil.equals(this.sDefaultText, msgAssociateInputBarConf.sDefaultText);
    }

    public int getIStatu() {
        return this.iStatu;
    }

    public String getSClickOnIconUrl() {
        return this.sClickOnIconUrl;
    }

    public String getSDefaultText() {
        return this.sDefaultText;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public String getSTitleFigure() {
        return this.sTitleFigure;
    }

    public int hashCode() {
        // Combines the five field hashes in tag order through Arrays.hashCode; these are the
        // fields equals checks, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatu), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sTitleFigure), JceUtil.hashCode(this.sClickOnIconUrl), JceUtil.hashCode(this.sDefaultText)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 falls back to the current iStatu. Each string setter is called whatever readString
        // returns, so a field whose tag is absent does not keep its previous value.
        setIStatu(jceInputStream.read(this.iStatu, 0, false));
        setSIconUrl(jceInputStream.readString(1, false));
        setSTitleFigure(jceInputStream.readString(2, false));
        setSClickOnIconUrl(jceInputStream.readString(3, false));
        // Tag 4 is read last, after the other strings, just as writeTo writes it last.
        setSDefaultText(jceInputStream.readString(4, false));
    }

    public void setIStatu(int iStatu) {
        this.iStatu = iStatu;
    }

    public void setSClickOnIconUrl(String sClickOnIconUrl) {
        this.sClickOnIconUrl = sClickOnIconUrl;
    }

    public void setSDefaultText(String sDefaultText) {
        this.sDefaultText = sDefaultText;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public void setSTitleFigure(String sTitleFigure) {
        this.sTitleFigure = sTitleFigure;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iStatu is always written; each string is written only when non-null. For example, with
        // sDefaultText null the output holds tags 0 to 3 and no tag 4.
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
        String sDefaultText = this.sDefaultText;
        if (sDefaultText != null) {
            jceOutputStream.write(sDefaultText, 4);
        }
    }

    /**
     * Short name without the Java package; fullClassName returns the package-qualified one.
     */
    public String className() {
        return "HUYA.MsgAssociateInputBarConf";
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
        return "com.duowan.HUYA.MsgAssociateInputBarConf";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
