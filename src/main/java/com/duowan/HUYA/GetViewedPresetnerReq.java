/*
 * Request message carrying a user id struct and a long id, encoded as JCE tagged fields. writeTo
 * puts tId at tag 0 only when it is non-null and lUid at tag 1, and readFrom reads those same tags
 * back. writeToParcel and CREATOR wrap that same encoding in a byte array, so a Parcel round trip
 * runs writeTo and then readFrom on a new instance. The fields are public and are set directly or
 * by the two-argument constructor.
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
 * 观众获取网红信息请求包
 */
public class GetViewedPresetnerReq extends JceStruct implements Cloneable,Parcelable {

    /**
     * Shared UserId sample passed to the stream reader so that it decodes tag 0 as a UserId. It is
     * created on the first readFrom and reused by every instance after that.
     */
    public static UserId cache_tId;
    public static final Creator<GetViewedPresetnerReq> CREATOR = new Creator<GetViewedPresetnerReq>() {
        @Override
        public GetViewedPresetnerReq createFromParcel(Parcel source) {
            // The Parcel holds the one byte array that writeToParcel stored, and readFrom decodes
            // it using the same tag layout.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetViewedPresetnerReq req = new GetViewedPresetnerReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetViewedPresetnerReq[] newArray(int size) {
            return new GetViewedPresetnerReq[size];
        }
    };

    /* 用户id */
    public UserId tId = null;

    /* 主播uid */
    public long lUid = 0;

    public GetViewedPresetnerReq() {

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {}
        return o;
    }

    public String className() {
        return "HUYA.GetViewedPresetnerReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetViewedPresetnerReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class comparison is exact, so an instance of a subclass never equals an instance of
        // this class.
        if (o == null || GetViewedPresetnerReq.class != o.getClass()) return false;
        GetViewedPresetnerReq other = (GetViewedPresetnerReq)o;
        return (JceUtil.equals(tId, other.tId))
                &&  (JceUtil.equals(lUid, other.lUid))
                ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lUid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Both fields are read as optional (third argument false); for lUid the current value, 0
        // on a fresh object, is passed in as the default.
        tId = _is.read(cache_tId, 0, false);
        lUid = _is.read(lUid, 1, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream instead of being written, so the reader sees tag 0
        // as absent. lUid is written on every call, including when it is 0.
        if (this.tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lUid, 1);
    }

    public GetViewedPresetnerReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

}
