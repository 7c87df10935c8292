/*
 * Carries a string at tag 0 and a list of MFLoveNoteRcmdCard at tag 1, converting them to and from
 * JCE bytes and Android Parcels. Both fields are optional on write: each is emitted only when it
 * is non-null. readFrom reads the string first and then decodes the list using a static
 * one-element template list that is built on first use. Parcel transfer encodes the whole struct
 * into one byte array and decodes it back through readFrom.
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

import java.util.ArrayList;

public class GetMFLoveNoteRcmdCardListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the array written by writeToParcel into a new instance via readFrom.
     */
    public static final Creator<GetMFLoveNoteRcmdCardListRsp> CREATOR = new Creator<GetMFLoveNoteRcmdCardListRsp>() {
        @Override
        public GetMFLoveNoteRcmdCardListRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMFLoveNoteRcmdCardListRsp ret = new GetMFLoveNoteRcmdCardListRsp();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public GetMFLoveNoteRcmdCardListRsp[] newArray(int size) {
            return new GetMFLoveNoteRcmdCardListRsp[size];
        }
    };
    /**
     * Template for tag 1, held statically and shared by all instances. It is created, with one
     * default card, on the first readFrom.
     */
    public static ArrayList<MFLoveNoteRcmdCard> cache_vRcmdCard;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<MFLoveNoteRcmdCard> vRcmdCard = null;

    public GetMFLoveNoteRcmdCardListRsp() {
    }

    /**
     * Keeps the given list reference as it is, so adding cards to the caller's list later also
     * changes this response.
     */
    public GetMFLoveNoteRcmdCardListRsp(String sMessage, ArrayList<MFLoveNoteRcmdCard> vRcmdCard) {
        this.sMessage = sMessage;
        this.vRcmdCard = vRcmdCard;
    }

    /**
     * Shallow copy: the clone shares the same vRcmdCard list and the card objects in it.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetMFLoveNoteRcmdCardListRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vRcmdCard, "vRcmdCard");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        // Only an exact class match passes; subclass instances are rejected.
        if (GetMFLoveNoteRcmdCardListRsp.class != obj.getClass()) {
            return false;
        }
        GetMFLoveNoteRcmdCardListRsp other = (GetMFLoveNoteRcmdCardListRsp) obj;
        if (!JceUtil.equals(this.sMessage, other.sMessage)) {
            return false;
        }

        if (!JceUtil.equals(this.vRcmdCard, other.vRcmdCard)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = 1;

        // Two fields in declaration order give 31*(31+h(sMessage))+h(vRcmdCard). With hashes 2 and
        // 3 that is 31*33+3 = 1026.
        result = 31 * result + JceUtil.hashCode(this.sMessage);

        result = 31 * result + JceUtil.hashCode(this.vRcmdCard);

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFLoveNoteRcmdCardListRsp";
    }

    public void readFrom(JceInputStream _is) {
        // The string is read before the list, matching the tag order 0 then 1 that writeTo
        // produces.
        this.sMessage = _is.readString(0, false);

        // Generics are erased at runtime, so the one default MFLoveNoteRcmdCard added here is the
        // only element-type information that the template list itself holds.
        if (cache_vRcmdCard == null) {
            cache_vRcmdCard = new ArrayList<MFLoveNoteRcmdCard>();
            MFLoveNoteRcmdCard card = new MFLoveNoteRcmdCard();
            cache_vRcmdCard.add(card);
        }
        this.vRcmdCard = _is.read(cache_vRcmdCard, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each reference field is written only when non-null. A response with both fields null
        // encodes to no tags.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.vRcmdCard != null) {
            _os.write(this.vRcmdCard, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct is always parceled as a single JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
