/*
 * Pairs a UserId with a long lPid as a request, encoded as tags 0 and 1 for the JCE stream and
 * carried as a single byte array in Android Parcels. writeTo and readFrom must agree on those
 * tags. readFrom needs the static cache_tId sample to know that tag 0 holds a UserId struct, and
 * it creates that sample on its first call.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PitayaListPermissionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A nested struct that is null by default; when it is null, writeTo leaves tag 0 out entirely.
     */
    public UserId tId = null;
    /**
     * Always written at tag 1, even when it is 0.
     */
    public long lPid = 0L;

    /**
     * setTId(null) matches the field initializer, so a default request has no user and an lPid of
     * 0.
     */
    public PitayaListPermissionReq() {
        this.setTId(null);
        this.setLPid(lPid);
    }

    public PitayaListPermissionReq(UserId tId,long lPid) {
        this.setTId(tId);
        this.setLPid(lPid);
    }

    // Sample instance that tells the stream which struct type to decode
    static public UserId cache_tId;
    public void writeTo(JceOutputStream _os) {
        if(null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    /**
     * Rebuilds a request from the bytes that writeToParcel stored, decoding them into a new
     * default instance.
     */
    static public final Parcelable.Creator<PitayaListPermissionReq> CREATOR = new Parcelable.Creator<PitayaListPermissionReq>() {

        @Override
        public PitayaListPermissionReq createFromParcel(Parcel _oIn) {
            byte[] _vData = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_vData);

            PitayaListPermissionReq _ret = new PitayaListPermissionReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PitayaListPermissionReq[] newArray(int _oSize) {
            return new PitayaListPermissionReq[_oSize];
        }

    };

    @Override
    public void writeToParcel(Parcel _oOut, int _oFlags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId,"tId");
        _ds.display(lPid,"lPid");
    }

    /**
     * Requires the exact same class and equal tId and lPid; two requests whose tId are both null
     * still compare by lPid.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || PitayaListPermissionReq.class != _o.getClass()) {
            return false;
        }
        PitayaListPermissionReq _t = (PitayaListPermissionReq) _o;
        return JceUtil.equals(tId, _t.tId)
                && JceUtil.equals(lPid, _t.lPid);
    }

    public int hashCode() {
        int _ret = 1;
        _ret = 31 * _ret + JceUtil.hashCode(tId);
        _ret = 31 * _ret + JceUtil.hashCode(lPid);
        return _ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
        return ;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
        return ;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built once and shared by all instances; it only tells the stream which struct type to
        // decode and is not this request's own user.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
         this.setTId((UserId) _is.read(cache_tId, 0, false));
        // Passes the current lPid as the default argument to the optional read at tag 1.
        this.setLPid((long) _is.read((long)this.lPid, 1, false));
    }

    public String className() {
        return "HUYA.PitayaListPermissionReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PitayaListPermissionReq";
    }
    
}
