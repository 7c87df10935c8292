/*
 * Carries a message string at tag 0 and the integer iHaveIdentity at tag 1 as a JCE record.
 * writeTo and readFrom use those same tags. For the Parcelable path, writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR wraps that array in a JceInputStream and fills a
 * new instance through readFrom. A null message is allowed, as the field's annotation and
 * writeTo's null check show.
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

public class CheckLoveNoteEntranceIdentityRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<CheckLoveNoteEntranceIdentityRsp> CREATOR = new Creator<CheckLoveNoteEntranceIdentityRsp>() {
        // Decodes the byte array written by writeToParcel through readFrom on a fresh default
        // instance.
        public CheckLoveNoteEntranceIdentityRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            CheckLoveNoteEntranceIdentityRsp bean = new CheckLoveNoteEntranceIdentityRsp();
            bean.readFrom(is);
            return bean;
        }
        public CheckLoveNoteEntranceIdentityRsp[] newArray(int size) {
            return new CheckLoveNoteEntranceIdentityRsp[size];
        }
    };

    @Nullable
    public String sMessage = "";
    public int iHaveIdentity = 0;
    /**
     * Keeps the initializers: an empty message and iHaveIdentity of zero.
     */
    public CheckLoveNoteEntranceIdentityRsp() {
    }
    public CheckLoveNoteEntranceIdentityRsp(String lsMessage, int liHaveIdentity) {
        this.sMessage = lsMessage;
        this.iHaveIdentity = liHaveIdentity;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Compares exact classes, so a subclass never equals this type.
        if (CheckLoveNoteEntranceIdentityRsp.class != o.getClass()) {
            return false;
        }

        CheckLoveNoteEntranceIdentityRsp t = (CheckLoveNoteEntranceIdentityRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.iHaveIdentity, t.iHaveIdentity));
    }
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iHaveIdentity) });
    }
    @Override
    public Object clone() {
        // Returns null when the superclass throws CloneNotSupportedException, since the catch
        // block is empty.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message omits tag 1's predecessor tag 0, while iHaveIdentity is always written.
        // For example, a null message with value 1 encodes only tag 1.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iHaveIdentity, 1);

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iHaveIdentity, "iHaveIdentity");
    }

    public String className() {
        return "HUYA.CheckLoveNoteEntranceIdentityRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckLoveNoteEntranceIdentityRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the JCE bytes from writeTo as one byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the message as a string at tag 0, then iHaveIdentity at tag 1, matching writeTo.
        this.sMessage = _is.readString( 0, false);
        this.iHaveIdentity = _is.read(this.iHaveIdentity, 1, false);
    }
}
