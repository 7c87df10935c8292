/*
 * Bundles a nested UserId with three longs, lPid, lTid and lSid, as a JCE struct that can also be
 * passed through Android Parcels. Tags 0 to 3 follow declaration order in both writeTo and
 * readFrom. Decoding the nested UserId relies on the static cache_tUserId, which readFrom creates
 * on first use and then shares across all instances. The Parcel path reuses the JCE encoding as
 * one byte array.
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

public class LotteryUserReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId;

    public long lPid;

    public long lTid;

    public long lSid;

    /**
     * tUserId starts as null, so a default instance writes no tag 0.
     */
    public LotteryUserReq() {
        this.tUserId = null;
        this.lPid = 0L;
        this.lTid = 0L;
        this.lSid = 0L;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.lPid, "lPid");
        _os.display(this.lTid, "lTid");
        _os.display(this.lSid, "lSid");
    }

    /**
     * Requires the exact same runtime class; tUserId is compared through JceUtil.equals alongside
     * the three longs.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (LotteryUserReq.class != o.getClass())
            return false;
        LotteryUserReq t = (LotteryUserReq) o;
        return (
                JceUtil.equals(this.tUserId, t.tUserId) &&
                        JceUtil.equals(this.lPid, t.lPid) &&
                        JceUtil.equals(this.lTid, t.lTid) &&
                        JceUtil.equals(this.lSid, t.lSid)
        );
    }

    /**
     * Hashes the same four fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lTid),
                JceUtil.hashCode(this.lSid)
        });
    }

    /**
     * The static template is created only when still null, so every later read reuses the same
     * UserId object that was made first.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // The cached UserId is handed to the stream together with tag 0, marked not required; the
        // longs then pass their current values with tags 1 to 3.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.lSid = _is.read(this.lSid, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserId is skipped, so the encoding has no tag 0; the three longs are always
        // written.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
    }

    public LotteryUserReq(UserId tUserId, long lPid, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the JCE bytes from writeTo go into the Parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LotteryUserReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryUserReq";
    }

    /**
     * Static template for decoding tUserId; it is shared by all LotteryUserReq instances and stays
     * null until the first readFrom call.
     */
    public static UserId cache_tUserId;

    public static final Creator<LotteryUserReq> CREATOR = new Creator<LotteryUserReq>() {
        @Override
        public LotteryUserReq createFromParcel(Parcel parcel) {
            // Decodes the array from writeToParcel into a new default instance through readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LotteryUserReq res = new LotteryUserReq();
            res.readFrom(_is);
            return res;
        }

        @Override
        public LotteryUserReq[] newArray(int size) {
            return new LotteryUserReq[size];
        }
    };
}
