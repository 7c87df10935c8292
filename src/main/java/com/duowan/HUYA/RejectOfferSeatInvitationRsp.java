/*
 * Carries a single message string under JCE tag 0, and bases equality, hashing, Parcel support and
 * the text dump on that one field. The Parcel form stores the JCE bytes from writeTo as one array,
 * which CREATOR decodes again through readFrom.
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

public class RejectOfferSeatInvitationRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<RejectOfferSeatInvitationRsp> CREATOR = new Creator<RejectOfferSeatInvitationRsp>() {
        // Reads the stored byte array and decodes it into a new instance with readFrom.
        public RejectOfferSeatInvitationRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            RejectOfferSeatInvitationRsp _RejectOfferSeatInvitationRsp = new RejectOfferSeatInvitationRsp();
            _RejectOfferSeatInvitationRsp.readFrom(_jis);
            return _RejectOfferSeatInvitationRsp;
        }

        public RejectOfferSeatInvitationRsp[] newArray(int size) {
            return new RejectOfferSeatInvitationRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";

    public RejectOfferSeatInvitationRsp() {
    }

    public RejectOfferSeatInvitationRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RejectOfferSeatInvitationRsp.class != o.getClass()) {
            return false;
        }
        // Two responses are equal only if they are of the same class and their messages match
        // under JceUtil.equals.
        return JceUtil.equals(this.sMessage, ((RejectOfferSeatInvitationRsp) o).sMessage);
    }

    public int hashCode() {
        // Wraps the single field hash in a one-element array, so the result is Arrays.hashCode of
        // that array rather than the field hash itself.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RejectOfferSeatInvitationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RejectOfferSeatInvitationRsp";
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so a stream without it does not fail here.
        this.sMessage = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, which leaves the encoding empty.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the message under its field name at the given indent level.
        new JceDisplayer(_os, _level).display(this.sMessage, "sMessage");
    }
}
