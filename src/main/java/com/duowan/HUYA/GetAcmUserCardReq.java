/*
 * Carries a user-card request of a UserId and two longs under JCE tags 0, 1 and 2, with a getter
 * and a setter for each field. Constructors and readFrom assign only through the setters, and
 * writeTo emits the same tags readFrom decodes, in the same order. writeToParcel and CREATOR wrap
 * that JCE encoding in an Android Parcel as one byte array, so both transports share one layout.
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

public class GetAcmUserCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static type template shared by every instance. readFrom creates it lazily and hands it to
     * the stream to decode tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0L;
    public long lUid = 0L;

    /**
     * Sends the defaults through the setters, which leaves tId null and both longs at 0.
     */
    public GetAcmUserCardReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
        this.setLUid(this.lUid);
    }

    public GetAcmUserCardReq(UserId tId, long lPid, long lUid) {
        this.setTId(tId);
        this.setLPid(lPid);
        this.setLUid(lUid);
    }

    public String className() {
        return "HUYA.GetAcmUserCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAcmUserCardReq";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetAcmUserCardReq.class != o.getClass()) {
            return false;
        } else {
            GetAcmUserCardReq t = (GetAcmUserCardReq) o;
            // lPid and lUid are compared separately, so two requests with the two values swapped
            // are not equal.
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lUid, t.lUid);
        }
    }

    public UserId getTId() {
        return this.tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public int hashCode() {
        // Order matters here. Field hashes 1, 2, 3 give ((31+1)*31+2)*31+3 = 30817, while 1, 3, 2
        // give 30847.
        int[] _hs = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(_hs);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // lPid and lUid fall back to their current values when tags 1 or 2 are absent, since every
        // tag is read as optional.
        this.setTId(_is.read(cache_tId, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
        this.setLUid(_is.read(this.lUid, 2, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped. Both longs are always written under the tags readFrom expects.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.lUid, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream joss = new JceOutputStream();
        this.writeTo(joss);
        dest.writeByteArray(joss.toByteArray());
    }

    public static final Parcelable.Creator<GetAcmUserCardReq> CREATOR = new Parcelable.Creator<GetAcmUserCardReq>() {
        @Override
        public GetAcmUserCardReq createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel and decodes it through
            // readFrom, so Parcel contents follow the JCE layout.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetAcmUserCardReq rsp = new GetAcmUserCardReq();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetAcmUserCardReq[] newArray(int size) {
            return new GetAcmUserCardReq[size];
        }
    };
}
