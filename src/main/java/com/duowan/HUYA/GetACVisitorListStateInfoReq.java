/*
 * Wraps a single user identifier as a JCE struct under tag 0, with getter and setter access, and
 * moves it through Android parcels as the encoded bytes. Both constructors and readFrom assign tId
 * through setTId. Decoding uses a static prototype UserId that is created on the first readFrom
 * and shared by every instance. writeTo leaves a null tId out.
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

public class GetACVisitorListStateInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;

    /**
     * Null until set; while it is null, writeTo emits no fields for this struct.
     */
    public UserId tId = null;

    /**
     * Routes the null default through setTId, so tId stays null.
     */
    public GetACVisitorListStateInfoReq() {

        setTId(this.tId);
    }

    public GetACVisitorListStateInfoReq(UserId userId) {

        setTId(userId);
    }

    public Object clone() {

        try {

            return super.clone();
        } catch (CloneNotSupportedException unused) {

            return null;
        }
    }

    public void display(StringBuilder sb, int level) {

        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        if (obj != null && GetACVisitorListStateInfoReq.class == obj.getClass()) {

            // With only one field, equality after the exact-class check is just JceUtil.equals on
            // tId.
            return JceUtil.equals(this.tId, ((GetACVisitorListStateInfoReq) obj).tId);
        }

        return false;
    }

    public UserId getTId() {

        return this.tId;
    }

    public int hashCode() {

        // Wraps the single hash in an array, so the result is not the raw field hash: a field hash
        // of 5 gives 31*1+5 = 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        // The prototype is created lazily and reused by all later reads.
        if (cache_tId == null) {

            cache_tId = new UserId();
        }

        // The read is optional, so a missing tag 0 does not throw.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId userId) {

        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        if (this.tId != null) {

            jceOutputStream.write(this.tId, 0);
        }
    }

    public int describeContents() {

        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {

        return "HUYA.GetACVisitorListStateInfoReq";
    }

    public String fullClassName() {

        return "com.duowan.HUYA.GetACVisitorListStateInfoReq";
    }

    public static final Creator<GetACVisitorListStateInfoReq> CREATOR = new Creator<GetACVisitorListStateInfoReq>() {
        // Rebuilds the request from the parcel's byte array through readFrom.
        public GetACVisitorListStateInfoReq createFromParcel(Parcel parcel) {

            byte[] createByteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();

            jceInputStream.warp(createByteArray);

            GetACVisitorListStateInfoReq getACVisitorListStateInfoReq = new GetACVisitorListStateInfoReq();

            getACVisitorListStateInfoReq.readFrom(jceInputStream);

            return getACVisitorListStateInfoReq;
        }

        public GetACVisitorListStateInfoReq[] newArray(int size) {

            return new GetACVisitorListStateInfoReq[size];
        }
    };
}
