/*
 * Holds a request made of a UserId, a long id and a begin and end time, encoded as JCE tags 0 to
 * 3. The Parcelable methods wrap that encoding in a byte array, so writeTo, readFrom and CREATOR
 * all rely on the same tag numbering. No check is made between lBeginTime and lEndTime; the values
 * are carried exactly as set. equals and hashCode cover all four fields.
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

public class QueryPresenterRevenueReq extends JceStruct implements Cloneable, Parcelable {
    public QueryPresenterRevenueReq() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPresenterRevenueReq> CREATOR = new Parcelable.Creator<QueryPresenterRevenueReq>() {
        @Override
        public QueryPresenterRevenueReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QueryPresenterRevenueReq result = new QueryPresenterRevenueReq();
            result.readFrom(bis);

            return result;
        }

        @Override
        public QueryPresenterRevenueReq[] newArray(int size) {
            return new QueryPresenterRevenueReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    public long lBeginTime = 0L;

    public long lEndTime = 0L;

    public QueryPresenterRevenueReq(UserId tId, long lPid, long lBeginTime, long lEndTime) {
        this.tId = tId;
        this.lPid = lPid;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
    }

    public String className() {
        return "HUYA.QueryPresenterRevenueReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPresenterRevenueReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        // The three longs are primitives and are written at tags 1, 2 and 3 every time, so only
        // tag 0 can be missing from the stream.
        _os.write(this.lPid, 1);
        _os.write(this.lBeginTime, 2);
        _os.write(this.lEndTime, 3);
    }

    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is a class-wide UserId template for decoding tag 0, built on the first
        // readFrom and shared by all instances.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // Each long passes its current value as the default for a tag that is read as not
        // required; tags must keep the numbers writeTo uses.
        this.lPid = _is.read(this.lPid, 1, false);
        this.lBeginTime = _is.read(this.lBeginTime, 2, false);
        this.lEndTime = _is.read(this.lEndTime, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.lEndTime, "lEndTime");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }

        if (this == _o) {
            return true;
        }

        if (_o.getClass() != QueryPresenterRevenueReq.class) {
            return false;
        }

        QueryPresenterRevenueReq _o1 = (QueryPresenterRevenueReq) _o;

        // All four fields must match for two requests to be equal, so requests that differ only in
        // their time range are unequal.
        return ((JceUtil.equals(this.tId, _o1.tId))
                && (JceUtil.equals(this.lPid, _o1.lPid))
                && (JceUtil.equals(this.lBeginTime, _o1.lBeginTime))
                && (JceUtil.equals(this.lEndTime, _o1.lEndTime)));
    }

    @Override
    public int hashCode() {
        // With four slots, Arrays.hashCode computes ((((31 + a0) * 31 + a1) * 31 + a2) * 31 + a3);
        // slot hashes 1, 2, 3, 4 give 32 * 31 + 2 = 994, then 994 * 31 + 3 = 30817, then 30817 *
        // 31 + 4 = 955331.
        int[] _a = new int[4];

        _a[0] = JceUtil.hashCode(this.tId);
        _a[1] = JceUtil.hashCode(this.lPid);
        _a[2] = JceUtil.hashCode(this.lBeginTime);
        _a[3] = JceUtil.hashCode(this.lEndTime);
        return Arrays.hashCode(_a);
    }
}
