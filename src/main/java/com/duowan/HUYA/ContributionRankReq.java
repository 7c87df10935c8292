/*
 * Carries a request made of an optional UserId struct and three long values, encoded as JCE tags 0
 * to 3 in field order. readFrom and writeTo define the encoded form, and the Parcelable methods
 * wrap that form in a single byte array. Equality, hashing and display cover the same four fields.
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

public class ContributionRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance. readFrom creates it lazily and passes it to the
     * stream as the template for decoding tag 0.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;

    public ContributionRankReq() {
    }

    public ContributionRankReq(UserId tUserId, long lTid, long lSid, long lPid) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ContributionRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContributionRankReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses the same encoding as writeTo, so parceling adds no separate field layout that has
        // to be kept in sync.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<ContributionRankReq> CREATOR = new Creator<ContributionRankReq>() {


        @Override
        public ContributionRankReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ContributionRankReq _t = new ContributionRankReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public ContributionRankReq[] newArray(int size) {
            return new ContributionRankReq[size];
        }
    };


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lPid, "lPid");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An exact class match is required before the four fields are compared in tag order.
        if (null == o || ContributionRankReq.class != o.getClass())
            return false;

        ContributionRankReq that = (ContributionRankReq) o;
        return JceUtil.equals(this.tUserId, that.tUserId)
                && JceUtil.equals(this.lTid, that.lTid)
                && JceUtil.equals(this.lSid, that.lSid)
                && JceUtil.equals(this.lPid, that.lPid);
    }

    @Override
    public int hashCode() {
        // Four slots, one for each field that equals checks, keep hashCode consistent with equals.
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(this.tUserId);
        result[1] = JceUtil.hashCode(this.lTid);
        result[2] = JceUtil.hashCode(this.lSid);
        result[3] = JceUtil.hashCode(this.lPid);

        return Arrays.hashCode(result);
    }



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
    public void readFrom(JceInputStream _is) {

        // Builds the UserId template only on first use; later reads of any ContributionRankReq
        // reuse it.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tags must stay aligned with writeTo: 0 for tUserId, then 1, 2 and 3 for lTid, lSid and
        // lPid.
        tUserId = _is.read(cache_tUserId, 0, false);
        lTid = (_is.read(lTid, 1, false));
        lSid = (_is.read(lSid, 2, false));
        lPid = (_is.read(lPid, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId is skipped, so tag 0 is absent from the output while tags 1 to 3 are
        // always written. For example, a request with no user still encodes lTid, lSid and lPid.
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
        _os.write(lTid, 1);
        _os.write(lSid, 2);
        _os.write(lPid, 3);
    }


}
