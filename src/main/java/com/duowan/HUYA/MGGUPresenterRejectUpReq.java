/*
 * Carries the reject-up request (a UserId struct and a long) and converts it to and from JCE
 * bytes. writeTo and readFrom are the only encoding path: writeToParcel stores the writeTo output
 * as one Parcel byte array, and CREATOR.createFromParcel decodes that array with readFrom on a new
 * instance. Both methods must use the same tags, 0 for tId and 1 for lUid. The static cache_tId is
 * shared by every instance and is created on the first readFrom call.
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
 * 拒绝上坐请求
 */
public class MGGUPresenterRejectUpReq extends JceStruct implements Cloneable, Parcelable {
    public MGGUPresenterRejectUpReq() {

    }

    /**
     * Stores the given tId reference as is, without copying it.
     */
    public MGGUPresenterRejectUpReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.MGGUPresenterRejectUpReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUPresenterRejectUpReq";
    }

    /**
     * Shallow copy, so the clone shares the same tId object; returns null if the superclass
     * refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lUid, "lUid");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MGGUPresenterRejectUpReq.class == o.getClass()) {
            MGGUPresenterRejectUpReq p = (MGGUPresenterRejectUpReq) o;
            return JceUtil.equals(this.tId, p.tId) && JceUtil.equals(this.lUid, p.lUid);
        } else {
            return false;
        }
    }

    /**
     * Hashes the fields in declaration order to stay consistent with equals, e.g. field hashes 5
     * and 7 give 31*(31*1+5)+7 = 1123.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(result);
    }

    /**
     * writeTo leaves tag 0 out when tId is null, so it is read as not required; cache_tId only
     * serves as the template passed to the stream.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    /**
     * Tag numbers here must match readFrom, or decoded fields land in the wrong members.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.lUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel receives a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MGGUPresenterRejectUpReq> CREATOR = new Creator<MGGUPresenterRejectUpReq>() {
        public MGGUPresenterRejectUpReq[] newArray(int size) {
            return new MGGUPresenterRejectUpReq[size];
        }

        // Must mirror writeToParcel by reading back exactly one byte array.
        public MGGUPresenterRejectUpReq createFromParcel(Parcel parcel) {
            byte[] rawData = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(rawData);
            MGGUPresenterRejectUpReq result = new MGGUPresenterRejectUpReq();
            result.readFrom(is);
            return result;
        }
    };

    @Nullable
    public UserId tId = null;

    public long lUid = 0L;

    /**
     * Static, shared across all instances, and lazily created in readFrom.
     */
    public static UserId cache_tId;

}
