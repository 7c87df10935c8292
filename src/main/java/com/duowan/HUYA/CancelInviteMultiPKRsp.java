/*
 * Holds a reply made of two long ids, an int return code and a message string, encoded as a JCE
 * struct under tags 0 to 3. Because there are no nested structs, it needs no static caches, and
 * readFrom and writeTo work field by field in the same tag order. writeToParcel and CREATOR carry
 * the same JCE bytes through a Parcel as a single byte array, so the parcel form and the wire form
 * stay identical.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class CancelInviteMultiPKRsp extends JceStruct implements Cloneable, Parcelable {
    public long lInviterPid = 0;
    public long lInviteePid = 0;
    public int iRetCode = 0;
    /**
     * Starts as an empty string, so a default instance still writes tag 3. Only an explicit null,
     * set through the constructor or by direct assignment, drops that tag.
     */
    @Nullable
    public String sErrMsg = "";

    public CancelInviteMultiPKRsp() {

    }

    /**
     * Performs no validation. A null sErrMsg is accepted here and is then skipped by writeTo.
     */
    public CancelInviteMultiPKRsp(long lInviterPid, long lInviteePid, int iRetCode, String sErrMsg) {
        this.lInviterPid = lInviterPid;
        this.lInviteePid = lInviteePid;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.CancelInviteMultiPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CancelInviteMultiPKRsp";
    }

    /**
     * Delegates to the superclass copy and returns null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(this.lInviterPid, "lInviterPid");
        jceDisplayer.display(this.lInviteePid, "lInviteePid");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so subclasses never compare equal.
        if (o == null || com.duowan.HUYA.CancelInviteMultiPKRsp.class != o.getClass()) {
            return false;
        }
        com.duowan.HUYA.CancelInviteMultiPKRsp cancelInviteMultiPKRsp = (com.duowan.HUYA.CancelInviteMultiPKRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.lInviterPid, cancelInviteMultiPKRsp.lInviterPid) && com.duowan.taf.jce.JceUtil.equals(this.lInviteePid, cancelInviteMultiPKRsp.lInviteePid) && com.duowan.taf.jce.JceUtil.equals(this.iRetCode, cancelInviteMultiPKRsp.iRetCode) && com.duowan.taf.jce.JceUtil.equals(this.sErrMsg, cancelInviteMultiPKRsp.sErrMsg);
    }

    public int hashCode() {
        // Combines four JceUtil hashes via Arrays.hashCode in field order, using the same fields
        // as equals.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.lInviterPid), com.duowan.taf.jce.JceUtil.hashCode(this.lInviteePid), com.duowan.taf.jce.JceUtil.hashCode(this.iRetCode), com.duowan.taf.jce.JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current field values are passed as fallbacks, so on a fresh instance a missing long
        // or int tag leaves 0. The message is read with readString, which takes no fallback.
        this.lInviterPid = jceInputStream.read(this.lInviterPid, 0, false);
        this.lInviteePid = jceInputStream.read(this.lInviteePid, 1, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 2, false);
        this.sErrMsg = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags must mirror readFrom exactly: 0 and 1 for the ids, 2 for the return code and 3 for
        // the message. Renumbering one side alone breaks decoding.
        jceOutputStream.write(this.lInviterPid, 0);
        jceOutputStream.write(this.lInviteePid, 1);
        jceOutputStream.write(this.iRetCode, 2);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 3);
        }
    }

    /**
     * Returns 0 because only a byte array is written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelInviteMultiPKRsp> CREATOR = new Creator<CancelInviteMultiPKRsp>() {
        public CancelInviteMultiPKRsp createFromParcel(Parcel parcel) {
            // Wraps the parcel's single byte array in a new stream and decodes it into a default
            // instance via readFrom.
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.warp(createByteArray);
            com.duowan.HUYA.CancelInviteMultiPKRsp cancelInviteMultiPKRsp = new com.duowan.HUYA.CancelInviteMultiPKRsp();
            cancelInviteMultiPKRsp.readFrom(jceInputStream);
            return cancelInviteMultiPKRsp;
        }

        public CancelInviteMultiPKRsp[] newArray(int size) {
            return new CancelInviteMultiPKRsp[size];
        }
    };

    /**
     * Serializes with writeTo and writes the result as one byte array, which is the shape CREATOR
     * expects. flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream jceOutputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
