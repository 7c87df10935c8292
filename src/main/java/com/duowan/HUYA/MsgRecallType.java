/*
 * Describes the recall of an earlier message: the recalled message's id (tag 0) and a recall text
 * (tag 1). It is serialized in JCE format and carried through Parcels as that JCE byte array. The
 * long id is always written, while the text is written only when non-null.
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

public class MsgRecallType extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel produced by writeToParcel by passing its byte array to readFrom.
     */
    public static final Parcelable.Creator<MsgRecallType> CREATOR = new Parcelable.Creator<MsgRecallType>() {
        @Override
        public MsgRecallType createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgRecallType msgRecallType = new MsgRecallType();
            msgRecallType.readFrom(jceInputStream);
            return msgRecallType;
        }

        @Override
        public MsgRecallType[] newArray(int size) {
            return new MsgRecallType[size];
        }
    };
    public long lRecallMsgId = 0;
    @Nullable
    public String sRecallText = "";

    public MsgRecallType() {
    }

    /**
     * Keeps the arguments as passed; a null recallText is accepted and makes writeTo leave out tag
     * 1.
     */
    public MsgRecallType(long recallMsgId, String recallText) {
        this.lRecallMsgId = recallMsgId;
        this.sRecallText = recallText;
    }

    public String className() {
        return "HUYA.MsgRecallType";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Only a byte array goes into the parcel, with no file descriptors, which is why this returns
     * 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lRecallMsgId, "lRecallMsgId");
        jceDisplayer.display(this.sRecallText, "sRecallText");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgRecallType.class) {
            return false;
        }
        MsgRecallType msgRecallType = (MsgRecallType) obj;
        // Two recalls are equal only when both the id and the text match.
        return JceUtil.equals(this.lRecallMsgId, msgRecallType.lRecallMsgId) && JceUtil.equals(this.sRecallText, msgRecallType.sRecallText);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgRecallType";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRecallMsgId), JceUtil.hashCode(this.sRecallText)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // When tag 0 is missing, the id falls back to its current value; tag 1 is read as an
        // optional string.
        this.lRecallMsgId = jceInputStream.read(this.lRecallMsgId, 0, false);
        this.sRecallText = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes follow tag order, 0 then 1, mirroring readFrom; the primitive id is written even
        // when it is 0.
        jceOutputStream.write(this.lRecallMsgId, 0);
        String recallText = this.sRecallText;
        if (recallText != null) {
            jceOutputStream.write(recallText, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
