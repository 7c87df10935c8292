/*
 * Carries one string, sMessage, as a Jce struct at tag 0 and moves it across Android parcels.
 * Parceling goes through the Jce encoding: writeToParcel serializes with writeTo into one byte
 * array. CREATOR.createFromParcel wraps that array in a JceInputStream and rebuilds a fresh
 * instance through readFrom, so both directions must agree on tag 0. equals and hashCode both
 * depend only on sMessage, which keeps them consistent with each other.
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

public class SetAcUnsubscribeMsgNoticeGroupRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the parcel holds a single byte array rather than separate fields, so
     * any change to the Jce tags also changes the parcel format.
     */
    public static final Creator<SetAcUnsubscribeMsgNoticeGroupRsp> CREATOR = new Creator<SetAcUnsubscribeMsgNoticeGroupRsp>() {
        @Override
        public SetAcUnsubscribeMsgNoticeGroupRsp[] newArray(int size) {
            return new SetAcUnsubscribeMsgNoticeGroupRsp[size];
        }

        @Override
        public SetAcUnsubscribeMsgNoticeGroupRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetAcUnsubscribeMsgNoticeGroupRsp setAcUnsubscribeMsgNoticeGroupRsp = new SetAcUnsubscribeMsgNoticeGroupRsp();
            setAcUnsubscribeMsgNoticeGroupRsp.readFrom(jceInputStream);
            return setAcUnsubscribeMsgNoticeGroupRsp;
        }
    };
    /**
     * Starts as the empty string; a null assigned later is allowed and is simply left out by
     * writeTo.
     */
    public String sMessage = "";

    @Override
    public String className() {
        return "HUYA.SetAcUnsubscribeMsgNoticeGroupRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String fullClassName() {
        return "com.duowan.HUYA.SetAcUnsubscribeMsgNoticeGroupRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // The single field hash is wrapped in an array so the result follows the same
        // Arrays.hashCode combination used by the structs with more fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public SetAcUnsubscribeMsgNoticeGroupRsp() {
    }

    public SetAcUnsubscribeMsgNoticeGroupRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Yields null instead of throwing when the superclass refuses to clone, so callers of
            // clone have to check for null.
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
        // Compares exact runtime classes, so a subclass instance never equals an instance of this
        // class even when the messages match.
        if (obj == null || SetAcUnsubscribeMsgNoticeGroupRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetAcUnsubscribeMsgNoticeGroupRsp) obj).sMessage);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Goes through the setter rather than assigning the field; the false argument asks for tag
        // 0 as optional rather than required.
        setSMessage(jceInputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // A null message writes nothing, so a later readFrom of these bytes finds no tag 0.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }
}
