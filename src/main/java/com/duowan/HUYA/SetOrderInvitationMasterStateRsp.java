/*
 * A response holding a single message string at tag 0. writeTo encodes it, readFrom decodes it,
 * and it is carried across a Parcel as the encoded bytes.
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

public class SetOrderInvitationMasterStateRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    /**
     * The byte array read here is the one produced by writeToParcel. Both sides go through this
     * class's Jce methods, so changing the tag in only one of them breaks the round trip.
     */
    public static final Parcelable.Creator<SetOrderInvitationMasterStateRsp> CREATOR = new Parcelable.Creator<SetOrderInvitationMasterStateRsp>() {
        @Override
        public SetOrderInvitationMasterStateRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SetOrderInvitationMasterStateRsp setOrderInvitationMasterStateRsp = new SetOrderInvitationMasterStateRsp();
            setOrderInvitationMasterStateRsp.readFrom(jceInputStream);
            return setOrderInvitationMasterStateRsp;
        }

        @Override
        public SetOrderInvitationMasterStateRsp[] newArray(int size) {
            return new SetOrderInvitationMasterStateRsp[size];
        }
    };

    public SetOrderInvitationMasterStateRsp() {
    }

    public SetOrderInvitationMasterStateRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.SetOrderInvitationMasterStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetOrderInvitationMasterStateRsp";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When the message is null nothing is written, so the encoded struct carries no fields.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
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
        if (obj == null || SetOrderInvitationMasterStateRsp.class != obj.getClass()) {
            return false;
        }
        // With only one field, equality comes down to comparing the two messages through JceUtil
        // after the exact-class check.
        return JceUtil.equals(this.sMessage, ((SetOrderInvitationMasterStateRsp) obj).sMessage);
    }

    @Override
    public int hashCode() {
        // Wrapping a single hash in an array yields 31 + h(sMessage), which keeps the same scheme
        // as the other structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // This replaces sMessage outright with whatever readString returns, so the empty-string
        // default lasts only until the first decode.
        this.sMessage = jceInputStream.readString(0, false);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the payload is plain bytes with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
