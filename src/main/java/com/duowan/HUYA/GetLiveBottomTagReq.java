/*
 * Requests the tag list shown at the bottom of a live room, sending an optional UserId under JCE
 * tag 0 and a long under tag 1. Both constructors and readFrom set the fields through setTId and
 * setLPid, so any value that lands in a field passes through those setters. writeTo emits tag 0
 * only when tId is non-null and tag 1 on every call. Parcel transport wraps this encoding in one
 * byte array, and CREATOR decodes it back through readFrom on a fresh instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取直播底部tag列表
 *
 */
public class GetLiveBottomTagReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unlike the other fields in this package, it carries no nullable annotation, but null is
     * still handled: writeTo skips tag 0 when the value is null.
     */
    public UserId tId = null;
    public long lPid = 0L;

    /**
     * The setters receive the fields' own initial values, so a new instance keeps tId null and
     * lPid 0.
     */
    public GetLiveBottomTagReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetLiveBottomTagReq(UserId tId, long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    public String className() {
        return "HUYA.GetLiveBottomTagReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveBottomTagReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    /**
     * Shared by every instance and created on the first readFrom; it only tells the stream the
     * struct type of tag 0.
     */
    public static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The required flag is false, so a missing tag 0 does not throw; the read result goes
        // through setTId.
        setTId(_is.read(cache_tId, 0, false));
        // lPid is passed as the fallback, so a stream without tag 1 leaves lPid unchanged, 0 on an
        // instance built by CREATOR.
        setLPid(_is.read(lPid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public @Override boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetLiveBottomTagReq.class != myObj.getClass())
            return false;
        GetLiveBottomTagReq myClass = (GetLiveBottomTagReq) myObj;
        // Equality needs an exact class match and equal tId and lPid through JceUtil; for example,
        // two requests with the same tId but lPid 1 and 2 are not equal.
        return JceUtil.equals(this.tId, myClass.tId) && JceUtil.equals(this.lPid, myClass.lPid);
    }

    public @Override int hashCode() {
        // The hash is derived from the same two fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLiveBottomTagReq> CREATOR = new Creator<GetLiveBottomTagReq>() {
        public GetLiveBottomTagReq createFromParcel(Parcel source) {
            byte[] _bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetLiveBottomTagReq _o = new GetLiveBottomTagReq();
            _o.readFrom(_is);
            return _o;
        }

        public GetLiveBottomTagReq[] newArray(int size) {
            return new GetLiveBottomTagReq[size];
        }
    };

    /**
     * flags is ignored; only the JCE bytes from writeTo go into the Parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
}
