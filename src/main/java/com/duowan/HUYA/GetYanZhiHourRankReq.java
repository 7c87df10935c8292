/*
 * Request payload with a UserId at JCE tag 0 and a long lPid at tag 1. writeTo and readFrom hold
 * the wire layout, and writeToParcel and CREATOR reuse them, so a Parcel carries exactly the JCE
 * bytes. cache_tId is a static UserId template that is made on the first readFrom and then shared
 * by all instances.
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

public class GetYanZhiHourRankReq extends JceStruct implements Cloneable, Parcelable{
    // 用户id
    @Nullable
    public UserId tId = null;

    /**
     * This field is always written at tag 1.
     */
    public long lPid = 0L;

    public GetYanZhiHourRankReq() {
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            // A swallowed CloneNotSupportedException makes clone return null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
    }
    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetYanZhiHourRankReq.class != myObj.getClass())
            return false;
        GetYanZhiHourRankReq myClz = (GetYanZhiHourRankReq) myObj;
        // tId is compared first, and lPid is compared only when tId matches; the exact-class check
        // above means a subclass instance never compares equal.
        return  JceUtil.equals(this.tId, myClz.tId) && JceUtil.equals(this.lPid, myClz.lPid);
    }
    @Override
    public int hashCode() {
        int result = 1;
        // The result is 961 + 31a + b for hashes a and b; for example, a = 0 and b = 7 give 968.
        result = 31 * result + JceUtil.hashCode(this.tId);
        result = 31 * result + JceUtil.hashCode(this.lPid);
        return result;
    }
    public void readFrom(JceInputStream _is) {
        // The template is built only while the static field is null and is shared by every later
        // decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lPid is the default, so a stream without tag 1 keeps the existing value.
        this.lPid = _is.read(this.lPid, 1, false);
    }
    public static UserId cache_tId;
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output rather than written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel _out, int flag) {
        // The flag is ignored; the object goes into the Parcel as one JCE byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
    public GetYanZhiHourRankReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
    public static final Creator<GetYanZhiHourRankReq> CREATOR = new Creator<GetYanZhiHourRankReq>() {
        @Override
        public GetYanZhiHourRankReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // The array written by writeToParcel is wrapped and decoded into a new default
            // instance.
            _is.warp(in.createByteArray());
            GetYanZhiHourRankReq stClass = new GetYanZhiHourRankReq();
            stClass.readFrom(_is);
            return stClass;
        }

        @Override
        public GetYanZhiHourRankReq[] newArray(int size) {
            return new GetYanZhiHourRankReq[size];
        }
    };
    public String className() {
        return "HUYA.GetYanZhiHourRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYanZhiHourRankReq";
    }
}
