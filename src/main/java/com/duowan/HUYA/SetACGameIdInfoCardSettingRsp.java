/*
 * A response carrying a message string under JCE tag 0 and an ACMsgGameIdInfoCard under tag 1,
 * with getters and setters that assign directly. Both constructors and readFrom store values
 * through those setters. The object converts to JCE bytes with writeTo and back with readFrom, and
 * it becomes an Android Parcel by storing those same bytes. equals and hashCode cover both fields.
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

public class SetACGameIdInfoCardSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static object passed to the stream in readFrom as the struct type to decode for tag 1; it is
     * created lazily on the first read and shared by every instance.
     */
    public static ACMsgGameIdInfoCard cache_tCard;
    public static final Parcelable.Creator<SetACGameIdInfoCardSettingRsp> CREATOR;
    public String sMessage;
    public ACMsgGameIdInfoCard tCard;

    /**
     * Starts with an empty message and no card, so writeTo then emits an empty string for tag 0
     * and nothing for tag 1.
     */
    public SetACGameIdInfoCardSettingRsp() {
        this.sMessage = "";
        this.tCard = null;
        setSMessage(this.sMessage);
        setTCard(this.tCard);
    }

    /**
     * Either argument may be null; a null one is left out by writeTo.
     */
    public SetACGameIdInfoCardSettingRsp(String sMessage, ACMsgGameIdInfoCard card) {
        this.sMessage = "";
        this.tCard = null;
        setSMessage(sMessage);
        setTCard(card);
    }

    public String className() {
        return "HUYA.SetACGameIdInfoCardSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACGameIdInfoCardSettingRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ACMsgGameIdInfoCard getTCard() {
        return this.tCard;
    }

    public void setTCard(ACMsgGameIdInfoCard card) {
        this.tCard = card;
    }

    /**
     * Each field is written only when it is non-null, so both tags are optional in the bytes,
     * which matches the false flags in readFrom.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ACMsgGameIdInfoCard card = this.tCard;
        if (card != null) {
            jceOutputStream.write(card, 1);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<SetACGameIdInfoCardSettingRsp>() {

            @Override // android.os.Parcelable.Creator
            public SetACGameIdInfoCardSettingRsp createFromParcel(Parcel parcel) {
                // Starts from the no-argument object and fills it through readFrom, using the byte
                // array that writeToParcel stored.
                SetACGameIdInfoCardSettingRsp setACGameIdInfoCardSettingRsp = new SetACGameIdInfoCardSettingRsp();
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                setACGameIdInfoCardSettingRsp.readFrom(jceInputStream);
                return setACGameIdInfoCardSettingRsp;
            }

            @Override // android.os.Parcelable.Creator
            public SetACGameIdInfoCardSettingRsp[] newArray(int size) {
                return new SetACGameIdInfoCardSettingRsp[size];
            }
        };
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tCard, "tCard");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (obj == null || SetACGameIdInfoCardSettingRsp.class != obj.getClass()) {
            return false;
        }
        SetACGameIdInfoCardSettingRsp setACGameIdInfoCardSettingRsp = (SetACGameIdInfoCardSettingRsp) obj;
        return JceUtil.equals(this.sMessage, setACGameIdInfoCardSettingRsp.sMessage) && JceUtil.equals(this.tCard, setACGameIdInfoCardSettingRsp.tCard);
    }

    /**
     * Shallow copy: the clone and the original share the same ACMsgGameIdInfoCard object, and only
     * the String reference is duplicated.
     */
    public Object clone() {
        try {
            return (SetACGameIdInfoCardSettingRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares, in tag order, keeping hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tCard)});
    }

    /**
     * Reads tag 0 first. It then creates the shared cache_tCard on first use and passes it to read
     * as the type for tag 1, and the cast result is stored through setTCard.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        if (cache_tCard == null) {
            cache_tCard = new ACMsgGameIdInfoCard();
        }
        setTCard((ACMsgGameIdInfoCard) jceInputStream.read(cache_tCard, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and writes the JCE bytes as one byte array, the form that
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
