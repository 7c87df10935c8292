/*
 * Holds a request of an optional UserId and a long lPugcUid, encoded in the JCE tagged format as
 * tag 0 and tag 1. readFrom and writeTo define that encoding; writeToParcel encodes through
 * writeTo into a byte array, and CREATOR decodes that array with readFrom on a new default
 * instance. The static cache_tId is shared by every instance and is created on the first read.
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

public class GetPugcVipListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPugcVipListReq> CREATOR = new Creator<GetPugcVipListReq>() {
        @Override
        public GetPugcVipListReq createFromParcel(Parcel in) {
            byte[] tempArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(tempArray);
            GetPugcVipListReq tmpInstance = new GetPugcVipListReq();
            tmpInstance.readFrom(is);
            return tmpInstance;
        }

        @Override
        public GetPugcVipListReq[] newArray(int size) {
            return new GetPugcVipListReq[size];
        }
    };
    /**
     * Decoding template for the UserId at tag 0, built lazily in readFrom and reused by all
     * instances.
     */
    public static UserId cache_tId;
    /**
     * Null is permitted; writeTo then omits tag 0.
     */
    @Nullable
    public UserId tId = null;
    public long lPugcUid = 0L;

    /**
     * Leaves tId null and lPugcUid 0.
     */
    public GetPugcVipListReq() {
    }

    public GetPugcVipListReq(UserId tId, long lPugcUid) {
        this.tId = tId;
        this.lPugcUid = lPugcUid;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);

        // The current lPugcUid is passed as the fallback, so an absent tag 1 keeps its value.
        this.lPugcUid = _is.read(this.lPugcUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only a non-null tId is written, while lPugcUid is always written, so a default instance
        // encodes tag 1 alone.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.lPugcUid, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPugcUid, "lPugcUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == GetPugcVipListReq.class) {
            GetPugcVipListReq _t = (GetPugcVipListReq) _o;
            // The exact class check rejects subclasses, and both fields must be equal under
            // JceUtil.
            return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lPugcUid, _t.lPugcUid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1, Arrays.hashCode returns 961 + 31*h0 + h1.
        int[] result = new int[2];
        int result_index = 0;
        result[result_index++] = JceUtil.hashCode(this.tId);
        result[result_index++] = JceUtil.hashCode(this.lPugcUid);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // On CloneNotSupportedException the exception is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetPugcVipListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPugcVipListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
