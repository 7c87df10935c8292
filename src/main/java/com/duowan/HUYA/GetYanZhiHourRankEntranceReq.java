/*
 * Request payload with a UserId at JCE tag 0 and a long lPid at tag 1. writeTo and readFrom define
 * the wire layout, and the Parcelable path reuses them: writeToParcel stores writeTo's bytes in
 * the Parcel, and CREATOR decodes them through readFrom. The static cache_tId is built lazily on
 * the first decode and is shared across instances.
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

public class GetYanZhiHourRankEntranceReq extends JceStruct implements Cloneable, Parcelable{
    // 用户id
    @Nullable
    public UserId tId = null;

    /**
     * This field is encoded at tag 1 and is always written; on decode it stays unchanged when tag
     * 1 is absent.
     */
    public long lPid = 0L;

    public GetYanZhiHourRankEntranceReq() {
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            // A swallowed CloneNotSupportedException leaves null as the result.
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
        if (GetYanZhiHourRankEntranceReq.class != myObj.getClass())
            return false;
        GetYanZhiHourRankEntranceReq myClz = (GetYanZhiHourRankEntranceReq) myObj;
        // The class check is exact, then tId and lPid are compared through JceUtil.equals, with
        // lPid checked only when tId matches.
        return  JceUtil.equals(this.tId, myClz.tId) && JceUtil.equals(this.lPid, myClz.lPid);
    }
    @Override
    public int hashCode() {
        int result = 1;
        // With hash a for tId and b for lPid the result is 961 + 31a + b; for example, a = 2 and b
        // = 5 give 961 + 62 + 5 = 1028.
        result = 31 * result + JceUtil.hashCode(this.tId);
        result = 31 * result + JceUtil.hashCode(this.lPid);
        return result;
    }
    public void readFrom(JceInputStream _is) {
        // The template is created only while the static field is null, then reused by every later
        // readFrom in any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }
    public static UserId cache_tId;
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the output; readFrom reads that tag as optional, so the
        // bytes still decode.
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
        // The flag is ignored; only the JCE bytes go into the Parcel.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
    public GetYanZhiHourRankEntranceReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
    public static final Creator<GetYanZhiHourRankEntranceReq> CREATOR = new Creator<GetYanZhiHourRankEntranceReq>() {
        @Override
        public GetYanZhiHourRankEntranceReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // The Parcel bytes are wrapped and decoded into a new instance by readFrom.
            _is.warp(in.createByteArray());
            GetYanZhiHourRankEntranceReq stClass = new GetYanZhiHourRankEntranceReq();
            stClass.readFrom(_is);
            return stClass;
        }

        @Override
        public GetYanZhiHourRankEntranceReq[] newArray(int size) {
            return new GetYanZhiHourRankEntranceReq[size];
        }
    };
    public String className() {
        return "HUYA.GetYanZhiHourRankEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYanZhiHourRankEntranceReq";
    }
}
