/*
 * Holds a batch coupon unfreeze request: an optional UserId at JCE tag 0 and an optional list of
 * cpid strings at tag 1. writeTo emits the non-null fields in tag order, and writeToParcel wraps
 * those bytes in a Parcel byte array. CREATOR and readFrom reverse the path. readFrom relies on
 * two static prototypes, created on first read and shared by all instances, that tell the stream
 * which types to build.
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

/**
 * 批量解冻消费券
 */
public class ACTVUnFreezeCouponReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACTVUnFreezeCouponReq> CREATOR = new Creator<ACTVUnFreezeCouponReq>() {
        public ACTVUnFreezeCouponReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream wrapperInput = new JceInputStream();
            wrapperInput.warp(bytes);
            ACTVUnFreezeCouponReq t = new ACTVUnFreezeCouponReq();
            t.readFrom(wrapperInput);
            return t;
        }

        public ACTVUnFreezeCouponReq[] newArray(int size) {
            return new ACTVUnFreezeCouponReq[size];
        }
    };
    /**
     * Static prototypes passed to the stream reader as type templates for tags 0 and 1; one pair
     * serves every instance.
     */
    public static UserId cache_tId;
    public static ArrayList<String> cache_vCpids;
    /**
     * 用户id
     */
    @Nullable
    public UserId tId = null;
    /**
     * 消费券cpid数组
     */
    @Nullable
    public ArrayList<String> vCpids = null;

    public ACTVUnFreezeCouponReq() {
    }

    public ACTVUnFreezeCouponReq(UserId tId, ArrayList<String> vCpids) {
        this.tId = tId;
        this.vCpids = vCpids;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }

        // A null list omits tag 1 entirely, while an empty list is not null and is still written.
        if (null != vCpids) {
            _os.write(vCpids, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vCpids, "vCpids");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ACTVUnFreezeCouponReq.class != o.getClass()) {
            return false;
        }

        ACTVUnFreezeCouponReq other = (ACTVUnFreezeCouponReq) o;

        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.vCpids, other.vCpids);
    }

    public int hashCode() {
        // Combines the two field hashes in tag order, over the same fields that equals compares,
        // so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(vCpids)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_vCpids) {
            // Generic types are erased at run time, so the list carries one empty string to show
            // the reader that tag 1 holds String elements; it is built once and then reused.
            cache_vCpids = new ArrayList<String>();
            cache_vCpids.add("");
        }
        this.vCpids = _is.read(cache_vCpids, 1, false);
    }

    public String className() {
        return "HUYA.ACTVUnFreezeCouponReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACTVUnFreezeCouponReq";
    }
}
