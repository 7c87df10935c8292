/*
 * Models an invitation response holding two strings, sMessage under tag 0 and sInvitationId under
 * tag 1, and converts it to and from JCE bytes. Both start as empty strings, yet either may be set
 * to null through the constructor or the public fields. readFrom mirrors writeTo tag for tag. The
 * Parcelable methods carry the writeTo output as a single byte array and decode it back with
 * readFrom.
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

public class SendOfferSeatInvitationRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sInvitationId = "";

    public SendOfferSeatInvitationRsp() {
    }

    public SendOfferSeatInvitationRsp(String sMessage, String sInvitationId) {
        this.sMessage = sMessage;
        this.sInvitationId = sInvitationId;
    }

    public String className() {
        return "HUYA.SendOfferSeatInvitationRsp";
    }

    /**
     * Returns a shallow copy; the catch branch would yield null only if cloning were refused,
     * which implementing Cloneable rules out here.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendOfferSeatInvitationRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sInvitationId, "sInvitationId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SendOfferSeatInvitationRsp.class == obj.getClass()) {
            SendOfferSeatInvitationRsp sendOfferSeatInvitationRsp = (SendOfferSeatInvitationRsp) obj;
            // Both strings are compared through JceUtil.equals, and the second is checked only
            // when the first matches.
            return JceUtil.equals(this.sMessage, sendOfferSeatInvitationRsp.sMessage) && JceUtil.equals(this.sInvitationId, sendOfferSeatInvitationRsp.sInvitationId);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode on two field hashes a and b returns 31*(31+a)+b, so a=0 and b=0 give
        // 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sInvitationId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        this.sInvitationId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // A null string is left out, so the written bytes can lack tag 0 or tag 1 entirely; an
        // empty string is still written.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        String invitationId = this.sInvitationId;
        if (invitationId != null) {
            jceOutputStream.write(invitationId, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded into a new
     * instance by readFrom.
     */
    public static final Parcelable.Creator<SendOfferSeatInvitationRsp> CREATOR = new Parcelable.Creator<SendOfferSeatInvitationRsp>() {
        public SendOfferSeatInvitationRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendOfferSeatInvitationRsp sendOfferSeatInvitationRsp = new SendOfferSeatInvitationRsp();
            sendOfferSeatInvitationRsp.readFrom(jceInputStream);
            return sendOfferSeatInvitationRsp;
        }

        public SendOfferSeatInvitationRsp[] newArray(int size) {
            return new SendOfferSeatInvitationRsp[size];
        }
    };
}
