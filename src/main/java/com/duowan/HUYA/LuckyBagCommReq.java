/*
 * Pairs a nested UserId, tId, with lPid in a JCE struct that can also be passed through Android
 * Parcels. tId uses tag 0 and lPid uses tag 1 in both writeTo and readFrom. Decoding tId relies on
 * the static cache_tId, which readFrom creates once and then shares. The Parcel path stores the
 * JCE encoding as a single byte array that CREATOR decodes again.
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

public class LuckyBagCommReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;

    public long lPid;

    /**
     * tId starts as null, so a default instance encodes only lPid.
     */
    public LuckyBagCommReq() {
        this.tId = null;
        this.lPid = 0L;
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
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
    }

    /**
     * Requires the exact same runtime class, then compares tId and lPid through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (LuckyBagCommReq.class != o.getClass())
            return false;
        LuckyBagCommReq t = (LuckyBagCommReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                        JceUtil.equals(this.lPid, t.lPid)
        );
    }

    /**
     * Hashes the same two fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPid)
        });
    }

    public void readFrom(JceInputStream _is) {
        // The template is created only while it is still null, so all later reads reuse that same
        // object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Tag 0 is decoded with the shared template and is not required; lPid then passes its
        // current value with tag 1.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is not written, so the encoding then holds only tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
    }

    public LuckyBagCommReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the JCE bytes from writeTo are stored in the Parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LuckyBagCommReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LuckyBagCommReq";
    }

    /**
     * Static template used by readFrom to decode tag 0; it is shared across all instances and
     * stays null until the first read.
     */
    public static UserId cache_tId;

    public static final Creator<LuckyBagCommReq> CREATOR = new Creator<LuckyBagCommReq>() {
        @Override
        public LuckyBagCommReq createFromParcel(Parcel parcel) {
            // Decodes the array from writeToParcel into a new default instance through readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LuckyBagCommReq res = new LuckyBagCommReq();
            res.readFrom(_is);
            return res;
        }

        @Override
        public LuckyBagCommReq[] newArray(int size) {
            return new LuckyBagCommReq[size];
        }
    };
}
