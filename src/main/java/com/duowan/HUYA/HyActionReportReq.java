/*
 * Report request holding a UserId under tag 0, an action string under tag 1 and a reference string
 * under tag 2, all optional. It is encoded with JCE and passed through parcels as one byte array.
 * Unlike HyActionRedirectReq, the fields are assigned directly rather than through setters. The
 * static cache_tId prototype is shared by all instances and is first built in readFrom.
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

/**
 * com.duowan.HUYA.HyActionReportReq
 */
public class HyActionReportReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HyActionReportReq> CREATOR = new Parcelable.Creator<HyActionReportReq>() {
        // Reads the byte array from writeToParcel and decodes all three tags into a new request.
        public HyActionReportReq createFromParcel(Parcel parcel) {
            byte[] record = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(record);

            HyActionReportReq resp = new HyActionReportReq();
            resp.readFrom(jceInputStream);

            return resp;
        }

        public HyActionReportReq[] newArray(int size) {
            return new HyActionReportReq[size];
        }
    };

    public HyActionReportReq() {
    }

    /**
     * tId starts null, so a default instance writes only tags 1 and 2.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sAction = "";
    @Nullable
    public String sCref = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(sAction, "sAction");
        jd.display(sCref, "sCref");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || HyActionReportReq.class != o.getClass()) return false;
        HyActionReportReq t = (HyActionReportReq) o;
        return (
                JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(sAction, t.sAction) &&
                JceUtil.equals(sCref, t.sCref)
                );
    }

    @Override
    public int hashCode() {
        // Three field hashes fold as ((31+h0)*31+h1)*31+h2; with 1, 2 and 3 this gives
        // (32*31+2)*31+3=30818.
        return Arrays.hashCode(new int[]{
                        JceUtil.hashCode(tId),
                        JceUtil.hashCode(sAction),
                        JceUtil.hashCode(sCref)
                }
        );
    }

    /**
     * Public static prototype shared across instances and threads; readFrom passes it to the
     * struct read and casts what comes back.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Built lazily on the first decode, then reused by every later one.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tags 0, 1 and 2 must stay in step with writeTo; each is read as optional.
        tId = (UserId) inputStream.read(cache_tId, 0, false);
        sAction = inputStream.readString(1, false);
        sCref = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Any null field is skipped, so its tag is absent from the encoded bytes.
        if (null != tId) {
            outputStream.write(tId, 0);
        }
        if (null != sAction) {
            outputStream.write(sAction, 1);
        }
        if (null != sCref) {
            outputStream.write(sCref, 2);
        }
    }

    /**
     * Assigns the arguments directly, nulls included; writeTo omits any that are null.
     */
    public HyActionReportReq(UserId userId, String sAction, String sCref) {
        this.tId = userId;
        this.sAction = sAction;
        this.sCref = sCref;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the struct is parcelled as its JCE byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the short name; fullClassName returns it with the com.duowan prefix.
     */
    public String className() {
        return "HUYA.HyActionReportReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HyActionReportReq";
    }
}
