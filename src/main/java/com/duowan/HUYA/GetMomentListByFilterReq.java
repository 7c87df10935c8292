/*
 * Encodes a request made of a UserId, lUid, lSeed and the string sFilter as a JCE struct, and
 * carries it across Android components as a Parcelable by wrapping that encoding in a single byte
 * array. writeTo and readFrom both map tId to tag 0, lUid to 1, lSeed to 2 and sFilter to 3; if
 * either side changes alone, decoded fields get swapped or dropped. The nullable tId and sFilter
 * are written only when set, and every read is optional, so an absent field is tolerated when
 * decoding.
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

public class GetMomentListByFilterReq extends JceStruct implements Cloneable, Parcelable {
    
    @Nullable
    public UserId tId = null;
    
    public long lUid = 0L;
    
    public long lSeed = 0L;
    
    @Nullable
    public String sFilter = "";

    /**
     * Fields keep their initializers: tId null, both longs 0 and sFilter the empty string.
     */
    public GetMomentListByFilterReq() {
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass is swallowed, and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lUid, "lUid");
        _os.display(lSeed, "lSeed");
        _os.display(sFilter, "sFilter");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetMomentListByFilterReq.class != o.getClass()) {
            return false;
        }
        GetMomentListByFilterReq t = (GetMomentListByFilterReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.lSeed, t.lSeed))
                && (JceUtil.equals(this.sFilter, t.sFilter));
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.tId);
        result = result * 31 + JceUtil.hashCode(this.lUid);
        result = result * 31 + JceUtil.hashCode(this.lSeed);
        result = result * 31 + JceUtil.hashCode(this.sFilter);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template for tag 0 is created lazily into a static shared by all instances, so it is
        // allocated only once.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.lSeed = _is.read(this.lSeed, 2, false);
        // Unlike the long fields, no current value is passed as a fallback here, so the value of
        // sFilter when tag 3 is missing depends on readString, not on the empty-string
        // initializer.
        this.sFilter = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.lSeed, 2);
        // Like tId, a null filter is omitted from the output rather than written.
        if (null != this.sFilter) {
            _os.write(this.sFilter, 3);
        }
    }

    public GetMomentListByFilterReq(UserId tId, long lUid, long lSeed, String sFilter) {
        this.tId = tId;
        this.lUid = lUid;
        this.lSeed = lSeed;
        this.sFilter = sFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Parcelable.Creator<GetMomentListByFilterReq> CREATOR
            = new Parcelable.Creator<GetMomentListByFilterReq>() {
        @Override
        public GetMomentListByFilterReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMomentListByFilterReq result = new GetMomentListByFilterReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMomentListByFilterReq[] newArray(int size) {
            return new GetMomentListByFilterReq[size];
        }
    };

    public static UserId cache_tId;

    public String className() {
        return "HUYA.GetMomentListByFilterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentListByFilterReq";
    }
}
