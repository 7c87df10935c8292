/*
 * Carries a request of a UserId and a long, each with a getter and setter, and converts it to and
 * from the JCE tagged binary format under tags 0 and 1. Both constructors and readFrom assign the
 * fields through the setters. A static UserId in cache_tUserId is created on the first readFrom
 * and handed to the stream as the template for reading tag 0. Parcelable support wraps the JCE
 * bytes in a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FaceHitCallBetaPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FaceHitCallBetaPrivilegeReq> CREATOR = new Parcelable.Creator<FaceHitCallBetaPrivilegeReq>() {
        @Override
        public FaceHitCallBetaPrivilegeReq[] newArray(int size) {
            return new FaceHitCallBetaPrivilegeReq[size];
        }

        @Override
        public FaceHitCallBetaPrivilegeReq createFromParcel(Parcel _in) {
            byte[] stream = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(stream);
            FaceHitCallBetaPrivilegeReq result = new FaceHitCallBetaPrivilegeReq();
            result.readFrom(_is);
            return result;
        }
    };

    public UserId tUserId = null;
    public long   lPid    = 0;

    /**
     * Passes the fields' own initial values back through the setters, so a new request starts with
     * a null user and 0.
     */
    public FaceHitCallBetaPrivilegeReq() {
        this.setTUserId(this.tUserId);
        this.setLPid(this.lPid);
    }

    public FaceHitCallBetaPrivilegeReq(UserId tUserId, long lPid) {
        this.setTUserId(tUserId);
        this.setLPid(lPid);
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }
        if (null != _that && _that.getClass() == FaceHitCallBetaPrivilegeReq.class) {
            FaceHitCallBetaPrivilegeReq _o = (FaceHitCallBetaPrivilegeReq) _that;
            return JceUtil.equals(this.tUserId, _o.tUserId) && JceUtil.equals(this.lPid, _o.lPid);
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the clone and the original refer to the same UserId object, so
            // a change made to that object through either one is seen by both.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.tUserId);
        ret = 31 * ret + JceUtil.hashCode(this.lPid);
        return ret;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
    }

    public String className() {
        return "HUYA.FaceHitCallBetaPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceHitCallBetaPrivilegeReq";
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Creates the static template on first use. After that, every instance of this class reads
        // through the same object.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId(_is.read(cache_tUserId, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null user is left out of the stream, so readers find tag 0 absent.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        byte[] bytes = output.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Static, so it is shared across all instances and set only by readFrom.
     */
    public static UserId cache_tUserId;
    
    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return this.lPid;
    }
}
