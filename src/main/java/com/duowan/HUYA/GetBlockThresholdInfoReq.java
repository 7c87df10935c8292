/*
 * Carries a UserId plus two longs and an int as a JCE struct that is also an Android Parcelable.
 * writeTo and readFrom share one tag layout: tId at 0, lTid at 1, lSid at 2 and iAppid at 3. The
 * Parcel path reuses that layout by storing the JCE bytes as one byte array, which CREATOR decodes
 * with readFrom. Decoding tag 0 relies on a static cache_tId object created on the first readFrom
 * and shared by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBlockThresholdInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    /**
     * lTid, lSid and iAppid hold tags 1, 2 and 3 and have no range checks; any long or int value
     * is encoded as given.
     */
    public long lTid = 0L;
    public long lSid = 0L;
    public int iAppid = 0;

    public GetBlockThresholdInfoReq() {
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, if the superclass clone throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tId, "tId");
        displayer.display(lTid, "lTid");
        displayer.display(lSid, "lSid");
        displayer.display(iAppid, "iAppid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (GetBlockThresholdInfoReq.class != other.getClass()) {
            return false;
        }

        final GetBlockThresholdInfoReq otherObj = (GetBlockThresholdInfoReq) other;
        return JceUtil.equals(tId, otherObj.tId)
                && JceUtil.equals(lTid, otherObj.lTid)
                && JceUtil.equals(lSid, otherObj.lSid)
                && JceUtil.equals(iAppid, otherObj.iAppid)
        ;
    }

    @Override
    public int hashCode() {
        // Four per-field hashes are combined in the same order that equals checks them, so equal
        // requests hash equally.
        int[] result = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lTid),
                JceUtil.hashCode(lSid),
                JceUtil.hashCode(iAppid),
        };
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream istr) {
        // Built lazily once, then reused by every later readFrom on any instance of this class.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = istr.read(cache_tId, 0, false);
        // Each numeric read passes the current field as the fallback, so an absent tag keeps the
        // existing value, which is 0 for a freshly built instance.
        this.lTid = istr.read(this.lTid, 1, false);
        this.lSid = istr.read(this.lSid, 2, false);
        this.iAppid = istr.read(this.iAppid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream ostr) {
        // For example, a request with tId null, lTid 7, lSid 9 and iAppid 1 encodes only tags 1 to
        // 3.
        if (null != this.tId) {
            ostr.write(this.tId, 0);
        }
        ostr.write(this.lTid, 1);
        ostr.write(this.lSid, 2);
        ostr.write(this.iAppid, 3);
    }

    public String className() {
        return "HUYA.GetBlockThresholdInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBlockThresholdInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole JCE encoding travels as one byte array, and flags are not used.
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the arguments as given, including a null tId.
     */
    public GetBlockThresholdInfoReq(UserId tId, long lTid, long lSid, int iAppid) {
        this.tId = tId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iAppid = iAppid;
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetBlockThresholdInfoReq> CREATOR = new Parcelable.Creator<GetBlockThresholdInfoReq>() {
        @Override
        public GetBlockThresholdInfoReq createFromParcel(android.os.Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            _is.warp(data);
            // Decoding starts from a default instance with tId null and every number at 0.
            GetBlockThresholdInfoReq _ret = new GetBlockThresholdInfoReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public GetBlockThresholdInfoReq[] newArray(int size) {
            return new GetBlockThresholdInfoReq[size];
        }
    };
}
