/*
 * Carries the reply to a multi-PK invite: inviter and invitee ids, a return code and an error
 * message. The fields map to JCE tags 0 to 3, written by writeTo and read back by readFrom in the
 * same order. Parceling wraps that encoding in one byte array.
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

public class InviteMultiPKRsp extends JceStruct implements Cloneable, Parcelable {
    public long lInviterPid = 0L;
    public long lInviteePid = 0L;
    public int iRetCode = 0;
    /**
     * Defaults to an empty string but may be set to null; writeTo then leaves out tag 3.
     */
    @Nullable
    public String sErrMsg = "";

    public InviteMultiPKRsp() {
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lInviterPid, "lInviterPid");
        jd.display(this.lInviteePid, "lInviteePid");
        jd.display(this.iRetCode, "iRetCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "HUYA.InviteMultiPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InviteMultiPKRsp";
    }

    /**
     * The two ids and the return code are always written, zero included; only the message can be
     * missing from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lInviterPid, 0);
        _os.write(this.lInviteePid, 1);
        _os.write(this.iRetCode, 2);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 3);
        }

    }

    /**
     * No static samples are needed because every field is a primitive or a string; all tags are
     * optional, so a missing numeric tag keeps the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        this.lInviterPid = _is.read(this.lInviterPid, 0, false);
        this.lInviteePid = _is.read(this.lInviteePid, 1, false);
        this.iRetCode = _is.read(this.iRetCode, 2, false);
        // Unlike the numeric reads, the current sErrMsg is not passed in, so the result comes
        // wholly from readString.
        this.sErrMsg = _is.readString(3, false);
    }

    public InviteMultiPKRsp(long lInviterPid, long lInviteePid, int iRetCode, String sErrMsg) {
        this.lInviterPid = lInviterPid;
        this.lInviteePid = lInviteePid;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public static final Creator<InviteMultiPKRsp> CREATOR = new Creator<InviteMultiPKRsp>() {
        @Override
        public InviteMultiPKRsp createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a fresh instance through
            // readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            InviteMultiPKRsp jceStruct = new InviteMultiPKRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public InviteMultiPKRsp[] newArray(int size) {
            return new InviteMultiPKRsp[size];
        }
    };

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else {
            if(o == null) {
                return false;
            } else {
                Class clz = o.getClass();
                // Only an object of exactly this class can be equal; its four fields are then
                // compared in order.
                if(InviteMultiPKRsp.class == clz) {
                    InviteMultiPKRsp other = (InviteMultiPKRsp)o;
                    return !JceUtil.equals(this.lInviterPid, other.lInviterPid)?false:(!JceUtil.equals(this.lInviteePid, other.lInviteePid)?false:(!JceUtil.equals(this.iRetCode, other.iRetCode)?false:JceUtil.equals(this.sErrMsg, other.sErrMsg)));
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        // Folds the four field hashes with Arrays.hashCode, so two equal responses give the same
        // hash.
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.lInviterPid), JceUtil.hashCode(this.lInviteePid), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
