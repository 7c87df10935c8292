/*
 * Carries a request for a room's advertisement info: an optional UserId under tag 0 and a
 * presenter uid under tag 1. writeTo and readFrom must use the same tags in the same order.
 * readFrom relies on a shared static UserId template, created on the first decode, to know what
 * struct tag 0 holds. Parcel transport reuses this encoding: writeToParcel writes the JCE bytes as
 * one array, and CREATOR decodes them into a new instance.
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

/*
* 房间的广告信息
* */
public class GetLiveAdInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * When it is null, tag 0 is skipped in writeTo. For example, tId null and lPresenterUid 42
     * encode only tag 1, and decoding that gives tId from the missing-tag result and lPresenterUid
     * 42.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Primitive, so writeTo emits it on every call; a value of 0 is still written under tag 1.
     */
    public long lPresenterUid = 0L;

    public GetLiveAdInfoReq() {

    }

    public GetLiveAdInfoReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    public String className() {
        return "HUYA.GetLiveAdInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveAdInfoReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPresenterUid, 1);
    }

    /**
     * A static shared by every instance and built once; only the returned read result is assigned
     * to tId.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current field value is passed as the fallback, so with the required flag false a
        // stream lacking tag 1 leaves lPresenterUid at what it already held, 0 on a fresh
        // instance.
        this.lPresenterUid = _is.read(lPresenterUid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPresenterUid, "lPresenterUid");
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and the method then
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public @Override
    boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        // The exact class match means instances of subclasses never compare equal.
        if (GetLiveAdInfoReq.class != myObj.getClass())
            return false;
        GetLiveAdInfoReq myClass = (GetLiveAdInfoReq) myObj;
        return JceUtil.equals(this.tId, myClass.tId) && JceUtil.equals(this.lPresenterUid, myClass.lPresenterUid);
    }

    public @Override
    int hashCode() {
        // Each field is hashed through JceUtil and the two values are combined by Arrays.hashCode,
        // following the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLiveAdInfoReq> CREATOR = new Creator<GetLiveAdInfoReq>() {
        public GetLiveAdInfoReq createFromParcel(Parcel source) {
            byte[] _bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetLiveAdInfoReq _o = new GetLiveAdInfoReq();
            _o.readFrom(_is);
            return _o;
        }

        public GetLiveAdInfoReq[] newArray(int size) {
            return new GetLiveAdInfoReq[size];
        }
    };

    /**
     * flags is ignored; the Parcel receives only the JCE byte array built by writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
