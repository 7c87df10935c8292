/*
 * Carries a query that pairs a UserId with a numeric user id, and converts it to and from JCE
 * bytes and an Android Parcel. writeTo encodes tId at tag 0 and lUid at tag 1, and readFrom
 * decodes the same tags. The Parcelable methods store those bytes as one array. equals, hashCode
 * and display use both fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Inquiry properties
 */
public class CheckHaveReceptionistIdentityReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static template handed to the stream when decoding tag 0. It is created once on the first
     * readFrom call and shared by every instance of this class.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * Subscriber ID
     */
    public long lUid = 0L;

    public CheckHaveReceptionistIdentityReq() {
    }

    public CheckHaveReceptionistIdentityReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    /**
     * Returns null instead of throwing if cloning is refused, so callers must check for null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "PrivateCall.CheckHaveReceptionistIdentityReq";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CheckHaveReceptionistIdentityReq";
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact same class can match. Subclass instances are treated as unequal.
        if (obj != null && CheckHaveReceptionistIdentityReq.class == obj.getClass()) {
            CheckHaveReceptionistIdentityReq checkHaveReceptionistIdentityReq = (CheckHaveReceptionistIdentityReq) obj;
            return JceUtil.equals(tId, checkHaveReceptionistIdentityReq.tId) && JceUtil.equals(lUid, checkHaveReceptionistIdentityReq.lUid);
        }
        return false;
    }

    public int hashCode() {
        // Folds the UserId hash and the long's hash as 31*(31+h0)+h1, covering the same fields
        // equals compares.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(tId);
        iArr[1] = JceUtil.hashCode(lUid);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag numbers must match writeTo. The false argument marks each field as not required in
        // the stream.
        tId = jceInputStream.read(cache_tId, 0, false);
        lUid = jceInputStream.read(lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is written only when non-null, so a null tId produces bytes with no tag 0.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        // lUid is a primitive with no null case, so tag 1 is written every time, including when
        // the value is 0.
        jceOutputStream.write(lUid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Places the whole encoded struct in the parcel as a single byte array. The flags argument
        // is unused.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CheckHaveReceptionistIdentityReq> CREATOR = new Creator<CheckHaveReceptionistIdentityReq>() {
        @Override
        public CheckHaveReceptionistIdentityReq createFromParcel(Parcel source) {
            CheckHaveReceptionistIdentityReq result = null;
            // Reads back the byte array written by writeToParcel, so it must be the next item in
            // the parcel.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            result = new CheckHaveReceptionistIdentityReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CheckHaveReceptionistIdentityReq[] newArray(int size) {
            return new CheckHaveReceptionistIdentityReq[size];
        }
    };
}
