/*
 * Forms a request for interactive component info that carries only a user id and two long values,
 * with no component list. writeTo encodes them under JCE tags 0, 1 and 2, and readFrom decodes
 * those same tags, so the two methods must change together. writeToParcel and CREATOR move the
 * object between processes by wrapping that encoding in one Parcel byte array. readFrom relies on
 * a static UserId template created on first use.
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
 * 获取互动组件信息
 */
public class GetInteractiveComInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;//请求用户Id
    /**
     * This is always encoded, so a zero value is still written at tag 1.
     */
    public long lPid = 0L;
    public long lGameId = 0L;//游戏id

    public GetInteractiveComInfoReq() {
    }

    public GetInteractiveComInfoReq(UserId tId, long lPid, long lGameId) {
        this.tId = tId;
        this.lPid = lPid;
        this.lGameId = lGameId;
    }

    public String className() {
        return "HUYA.GetInteractiveComInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInteractiveComInfoReq";
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(lGameId, "lGameId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (GetInteractiveComInfoReq.class != o.getClass()) return false;
        GetInteractiveComInfoReq t = (GetInteractiveComInfoReq) o;
        // All three fields must agree through JceUtil.equals for two requests to be equal.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lGameId, t.lGameId));
    }

    public int hashCode() {
        // There are three field hashes in tag order. For example, hashes 1, 2 and 3 give ((31 + 1)
        // * 31 + 2) * 31 + 3 = 30817.
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(this.tId);
        _h[1] = JceUtil.hashCode(this.lPid);
        _h[2] = JceUtil.hashCode(this.lGameId);
        return Arrays.hashCode(_h);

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This uses the same JCE encoding as writeTo, so CREATOR can restore the object through
        // readFrom.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        final byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Creator<GetInteractiveComInfoReq> CREATOR = new Creator<GetInteractiveComInfoReq>() {
        @Override
        public GetInteractiveComInfoReq createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            final GetInteractiveComInfoReq _jceStruct = new GetInteractiveComInfoReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        @Override
        public GetInteractiveComInfoReq[] newArray(int size) {
            return new GetInteractiveComInfoReq[size];
        }
    };

    /**
     * Only tId can be skipped here. Tags 1 and 2 are written on every call and must match the tags
     * used in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lGameId, 2);

    }

    /**
     * A blank UserId shared by all instances, which tells the stream what struct to decode at tag
     * 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // This is an optional read at tag 0, using the shared blank UserId to decide which struct
        // to build.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lGameId = jceInputStream.read(this.lGameId, 2, false);
    }
}
