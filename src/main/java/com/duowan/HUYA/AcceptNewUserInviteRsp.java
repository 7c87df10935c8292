/*
 * Holds iResult, sMessage, iUdbCode and sUdbData as a JCE struct, encoded by writeTo under tags 0
 * through 3 and decoded by readFrom from the same tags. The Parcelable path reuses that encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR feeds them back through
 * readFrom. equals and hashCode cover all four fields, so two responses match only when every
 * field matches. No static caches are needed because every field is a primitive or a string.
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

public class AcceptNewUserInviteRsp extends JceStruct implements Cloneable, Parcelable {
    public AcceptNewUserInviteRsp() {
    }

    public int iResult = 0;

    @Nullable
    public String sMessage = "";

    public int iUdbCode = 0;

    @Nullable
    public String sUdbData = "";

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(iResult, "iResult");
        jceDisplayer.display(sMessage, "sMessage");
        jceDisplayer.display(iUdbCode, "iUdbCode");
        jceDisplayer.display(sUdbData, "sUdbData");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        // The class comparison is exact, so an instance of a subclass never equals an instance of
        // this class.
        if (AcceptNewUserInviteRsp.class != other.getClass()) {
            return false;
        }
        AcceptNewUserInviteRsp obj = (AcceptNewUserInviteRsp) other;
        return JceUtil.equals(this.iResult, obj.iResult) && JceUtil.equals(this.sMessage, obj.sMessage)
                && JceUtil.equals(this.iUdbCode, obj.iUdbCode) && JceUtil.equals(this.sUdbData, obj.sUdbData);

    }

    /**
     * Combines the four field hashes in declaration order, consistent with the fields compared in
     * equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.iUdbCode), JceUtil.hashCode(this.sUdbData)
        });
    }

    /**
     * Passing the current field value as the default means an absent tag leaves iResult unchanged;
     * on a fresh instance that is 0.
     */
    public void readFrom(JceInputStream iS) {
        this.iResult = iS.read(this.iResult, 0, false);

        this.sMessage = iS.readString(1, false);

        this.iUdbCode = iS.read(this.iUdbCode, 2, false);

        this.sUdbData = iS.readString(3, false);

    }

    /**
     * The ints are written unconditionally, while each string is written only when non-null; with
     * both strings set, the output holds four tagged entries, tags 0 to 3.
     */
    public void writeTo(JceOutputStream oS) {
        oS.write(this.iResult, 0);

        if (this.sMessage != null) {
            oS.write(this.sMessage, 1);
        }

        oS.write(this.iUdbCode, 2);

        if (this.sUdbData != null) {
            oS.write(this.sUdbData, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Only a plain byte array is written and no file descriptors, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AcceptNewUserInviteRsp> CREATOR = new Creator<AcceptNewUserInviteRsp>() {
        @Override
        public AcceptNewUserInviteRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AcceptNewUserInviteRsp value = new AcceptNewUserInviteRsp();
            value.readFrom(is);
            return value;
        }

        @Override
        public AcceptNewUserInviteRsp[] newArray(int size) {
            return new AcceptNewUserInviteRsp[size];
        }
    };

    public AcceptNewUserInviteRsp(int iResult, String sMessage, int iUdbCode, String sUdbData) {
        this.iResult = iResult;
        this.sMessage = sMessage;
        this.iUdbCode = iUdbCode;
        this.sUdbData = sUdbData;
    }

    public String className() {
        return "HUYA.AcceptNewUserInviteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcceptNewUserInviteRsp";
    }
}
