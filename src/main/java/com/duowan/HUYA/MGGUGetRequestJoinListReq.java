/*
 * Combines an optional UserId at JCE tag 0 with a long lPid at tag 1. The writeTo and readFrom
 * pair defines the wire layout. Parcel transfer stores the writeTo output as one byte array, and
 * CREATOR feeds it back through readFrom. Both methods must list the same tags in the same order
 * for a round trip to hold.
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

public class MGGUGetRequestJoinListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGetRequestJoinListReq> CREATOR;
    /**
     * A lazily created template that every instance of this class uses when decoding tag 0.
     */
    public static UserId cache_tId;
    /**
     * Defaults to 0; writeTo emits it on every call.
     */
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public MGGUGetRequestJoinListReq() {
    }

    public String className() {
        return "HUYA.MGGUGetRequestJoinListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGetRequestJoinListReq";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is the only field left out when missing; tag 1 always follows.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (MGGUGetRequestJoinListReq.class != obj.getClass()) {
                return false;
            }
            MGGUGetRequestJoinListReq mGGUGetRequestJoinListReq = (MGGUGetRequestJoinListReq) obj;
            // The two fields are compared in turn, and equals returns true only if both match.
            return JceUtil.equals(this.tId, mGGUGetRequestJoinListReq.tId) && JceUtil.equals(this.lPid, mGGUGetRequestJoinListReq.lPid);
        }
        return false;
    }

    public int hashCode() {
        // Two hashes a and b combine as 961 + 31·a + b; for example, a = 1 and b = 0 gives 992.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // When tag 1 is absent, the existing lPid is returned unchanged, which is 0 on a new
        // instance.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGetRequestJoinListReq>() {
            public MGGUGetRequestJoinListReq createFromParcel(Parcel parcel) {
                // Decodes the byte array stored by writeToParcel by wrapping it in a
                // JceInputStream and calling readFrom.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGetRequestJoinListReq mGGUGetRequestJoinListReq = new MGGUGetRequestJoinListReq();
                mGGUGetRequestJoinListReq.readFrom(jceInputStream);
                return mGGUGetRequestJoinListReq;
            }

            public MGGUGetRequestJoinListReq[] newArray(int size) {
                return new MGGUGetRequestJoinListReq[size];
            }
        };
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public MGGUGetRequestJoinListReq(UserId userId, long lPid) {
        // The UserId reference is kept as given rather than copied.
        this.tId = userId;
        this.lPid = lPid;
    }

    public int describeContents() {
        // Zero, because the parcel receives only the encoded byte array.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
