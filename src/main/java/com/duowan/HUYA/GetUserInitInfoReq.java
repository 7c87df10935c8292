/*
 * Carries a request made of a UserId, three long identifiers and a list of integers, encoded as
 * JCE tagged binary and passed through Android parcels as those same bytes. writeTo writes tags 0
 * to 4 in order, and readFrom reads them back in that order. CREATOR rebuilds an instance from
 * what writeToParcel stored. Two static prototypes, cache_tId and cache_vURIs, are shared by every
 * instance and filled lazily on the first readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserInitInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unwraps the byte array written by writeToParcel and decodes it into a new instance through
     * readFrom.
     */
    public static final Creator<GetUserInitInfoReq> CREATOR = new Creator<GetUserInitInfoReq>() {
        public GetUserInitInfoReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserInitInfoReq stGetUserInitInfoReq = new GetUserInitInfoReq();
            stGetUserInitInfoReq.readFrom(jis);
            return stGetUserInitInfoReq;
        }

        public GetUserInitInfoReq[] newArray(int size) {
            return new GetUserInitInfoReq[size];
        }
    };
    /**
     * Static type templates that tell the JCE reader to decode tag 0 as a UserId and tag 4 as a
     * list of Integer; they are built once and shared across instances.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vURIs;
    public long lPid = 0;
    public long lSid = 0;
    public long lTid = 0;
    /**
     * A null value means tag 0 is left out of the encoding.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Integer> vURIs = null;

    /**
     * Leaves tId and vURIs null and the three longs at 0, so writeTo would emit only tags 1 to 3.
     */
    public GetUserInitInfoReq() {
    }

    public GetUserInitInfoReq(UserId tId, long lPid, long lTid, long lSid, ArrayList<Integer> vURIs) {
        this.tId = tId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.vURIs = vURIs;
    }

    /**
     * Returns the JCE-side struct name; fullClassName returns the Java package path.
     */
    public String className() {
        return "HUYA.GetUserInitInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserInitInfoReq";
    }

    /**
     * Stores writeTo's JCE bytes as a single byte array, which CREATOR later unwraps; flags is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The three longs are always written, even when 0, while the nullable tId and vURIs are
     * written only when set. For example, a request with only lPid = 5 encodes tags 1, 2 and 3
     * with the values 5, 0 and 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lTid, 2);
        jceOutputStream.write(this.lSid, 3);
        ArrayList<Integer> vURIs = this.vURIs;
        if (vURIs != null) {
            jceOutputStream.write(vURIs, 4);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.vURIs, "vURIs");
    }

    /**
     * Makes a shallow copy, so the clone shares tId and vURIs with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Requires the exact same class and then compares all five fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserInitInfoReq.class != obj.getClass()) {
            return false;
        }
        GetUserInitInfoReq getUserInitInfoReq = (GetUserInitInfoReq) obj;
        if (!JceUtil.equals(this.tId, getUserInitInfoReq.tId) || !JceUtil.equals(this.lPid, getUserInitInfoReq.lPid) || !JceUtil.equals(this.lTid, getUserInitInfoReq.lTid) || !JceUtil.equals(this.lSid, getUserInitInfoReq.lSid) || !JceUtil.equals(this.vURIs, getUserInitInfoReq.vURIs)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.lTid)), Integer.valueOf(JceUtil.hashCode(this.lSid)), Integer.valueOf(JceUtil.hashCode(this.vURIs))});
    }

    /**
     * Reads tags 0 to 4 in writeTo's order and assigns the fields directly; each long read gets
     * its current value as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lTid = jceInputStream.read(this.lTid, 2, false);
        this.lSid = jceInputStream.read(this.lSid, 3, false);
        // The single Integer 0 entry marks the element type for the list at tag 4.
        if (cache_vURIs == null) {
            cache_vURIs = new ArrayList<>();
            cache_vURIs.add(Integer.valueOf(0));
        }
        this.vURIs = (ArrayList) jceInputStream.read(cache_vURIs, 4, false);
    }
}
