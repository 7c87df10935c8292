/*
 * Holds a request identified by a user id and an lPid, and converts it to and from JCE tagged
 * bytes and an Android Parcel. lUid uses tag 0 and lPid uses tag 1 in both readFrom and writeTo.
 * writeToParcel stores writeTo's output as a byte array, and CREATOR feeds that array back through
 * readFrom.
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

public class FansInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FansInfoReq> CREATOR = new Creator<FansInfoReq>() {
        public FansInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FansInfoReq fansInfoReq = new FansInfoReq();
            fansInfoReq.readFrom(jceInputStream);
            return fansInfoReq;
        }

        public FansInfoReq[] newArray(int size) {
            return new FansInfoReq[size];
        }
    };
    public long lPid = 0;
    public long lUid = 0;

    public int describeContents() {
        return 0;
    }

    public FansInfoReq() {
    }

    /**
     * The argument order is lUid then lPid, matching tags 0 and 1, while the fields are declared
     * the other way round. Swapping arguments here silently swaps the ids.
     */
    public FansInfoReq(long lUid, long lPid) {
        this.lUid = lUid;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.FansInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansInfoReq";
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException from the superclass.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Uses exact class equality, so a subclass never compares equal, and requires both ids
            // to match.
            if (FansInfoReq.class == obj.getClass()) {
                FansInfoReq fansInfoReq = (FansInfoReq) obj;
                if (JceUtil.equals(this.lUid, fansInfoReq.lUid) && JceUtil.equals(this.lPid, fansInfoReq.lPid)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Built from the same two ids as equals, so equal requests hash identically.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads both ids as optional, passing each current value in with its tag.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ids are primitives and cannot be null, so both tags are always written, even when
        // zero.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
    }

    /**
     * Writes one byte array containing the whole JCE encoding and does not look at flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
