/*
 * Represents a message record of two longs, two ints and three strings as a Jce struct. Tags 0 to
 * 6 follow the constructor's parameter order rather than the field declaration order.
 * writeToParcel encodes with writeTo and the CREATOR decodes with readFrom, so the parcel holds
 * only the Jce bytes. readFrom stores each decoded value through the matching setter, and each
 * setter is a plain assignment that the getters read back from the same public fields.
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

public class SpeakInPKRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SpeakInPKRsp> CREATOR = new Parcelable.Creator<SpeakInPKRsp>() {
        @Override
        public SpeakInPKRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a fresh default-constructed
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SpeakInPKRsp speakInPKRsp = new SpeakInPKRsp();
            speakInPKRsp.readFrom(jceInputStream);
            return speakInPKRsp;
        }

        @Override
        public SpeakInPKRsp[] newArray(int size) {
            return new SpeakInPKRsp[size];
        }
    };
    /**
     * Fields are declared alphabetically, but each field's tag is set by writeTo and readFrom, not
     * by this order.
     */
    public int iNobleLevel = 0;
    public int iTeamType = 0;
    public long lImid = 0;
    public long lUid = 0;
    public String sContent = "";
    public String sNickName = "";
    public String sTeamName = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SpeakInPKRsp";
    }

    /**
     * Reassigns each field the value its initializer already gave it, so a default instance holds
     * zeros and empty strings.
     */
    public SpeakInPKRsp() {
        this.lUid = 0L;
        this.lImid = 0L;
        this.sNickName = "";
        this.iNobleLevel = 0;
        this.sTeamName = "";
        this.iTeamType = 0;
        this.sContent = "";
    }

    /**
     * The parameter order lUid, lImid, sNickName, iNobleLevel, sTeamName, iTeamType, sContent
     * matches tags 0 through 6.
     */
    public SpeakInPKRsp(long lUid, long lImid, String sNickName, int iNobleLevel, String sTeamName, int iTeamType, String sContent) {
        this.lUid = lUid;
        this.lImid = lImid;
        this.sNickName = sNickName;
        this.iNobleLevel = iNobleLevel;
        this.sTeamName = sTeamName;
        this.iTeamType = iTeamType;
        this.sContent = sContent;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag map is lUid 0, lImid 1, sNickName 2, iNobleLevel 3, sTeamName 4, iTeamType 5 and
        // sContent 6. Numeric fields are written unconditionally, while a null string drops its
        // tag, so with sTeamName null the stream carries tags 0 to 3, 5 and 6.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lImid, 1);
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 2);
        }
        jceOutputStream.write(this.iNobleLevel, 3);
        String sTeamName = this.sTeamName;
        if (sTeamName != null) {
            jceOutputStream.write(sTeamName, 4);
        }
        jceOutputStream.write(this.iTeamType, 5);
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 6);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lImid, "lImid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.sTeamName, "sTeamName");
        jceDisplayer.display(this.iTeamType, "iTeamType");
        jceDisplayer.display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means subclass instances never count as equal.
        if (obj == null || SpeakInPKRsp.class != obj.getClass()) {
            return false;
        }
        SpeakInPKRsp speakInPKRsp = (SpeakInPKRsp) obj;
        // All seven fields take part, in tag order, matching the fields hashed below.
        return JceUtil.equals(this.lUid, speakInPKRsp.lUid) && JceUtil.equals(this.lImid, speakInPKRsp.lImid) && JceUtil.equals(this.sNickName, speakInPKRsp.sNickName) && JceUtil.equals(this.iNobleLevel, speakInPKRsp.iNobleLevel) && JceUtil.equals(this.sTeamName, speakInPKRsp.sTeamName) && JceUtil.equals(this.iTeamType, speakInPKRsp.iTeamType) && JceUtil.equals(this.sContent, speakInPKRsp.sContent);
    }

    @Override
    public int hashCode() {
        // Combines the boxed JceUtil hash of each of the seven fields with Arrays.hashCode,
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lUid)), Integer.valueOf(JceUtil.hashCode(this.lImid)), Integer.valueOf(JceUtil.hashCode(this.sNickName)), Integer.valueOf(JceUtil.hashCode(this.iNobleLevel)), Integer.valueOf(JceUtil.hashCode(this.sTeamName)), Integer.valueOf(JceUtil.hashCode(this.iTeamType)), Integer.valueOf(JceUtil.hashCode(this.sContent))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads go through the setters in tag order 0 to 6. Numeric reads pass the field's current
        // value as the default argument, so a reused instance supplies its existing values there.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLImid(jceInputStream.read(this.lImid, 1, false));
        setSNickName(jceInputStream.readString(2, false));
        setINobleLevel(jceInputStream.read(this.iNobleLevel, 3, false));
        setSTeamName(jceInputStream.readString(4, false));
        setITeamType(jceInputStream.read(this.iTeamType, 5, false));
        setSContent(jceInputStream.readString(6, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The setters and getters below only assign and return the public fields, so direct field
     * access and these methods are interchangeable.
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLImid(long lImid) {
        this.lImid = lImid;
    }

    public long getLImid() {
        return this.lImid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public int getINobleLevel() {
        return this.iNobleLevel;
    }

    public void setSTeamName(String sTeamName) {
        this.sTeamName = sTeamName;
    }

    public String getSTeamName() {
        return this.sTeamName;
    }

    public void setITeamType(int iTeamType) {
        this.iTeamType = iTeamType;
    }

    public int getITeamType() {
        return this.iTeamType;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSContent() {
        return this.sContent;
    }

    /**
     * Makes a shallow copy via the superclass, and returns null if CloneNotSupportedException is
     * thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpeakInPKRsp";
    }
}
