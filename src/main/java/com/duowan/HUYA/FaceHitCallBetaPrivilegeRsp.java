/*
 * Carries a reply made of an int and a tip string, and converts it to and from the JCE tagged
 * binary format under tags 0 and 1. Both constructors and readFrom go through the setters, and the
 * getters return the fields as stored. writeToParcel encodes with writeTo into one byte array and
 * CREATOR decodes that array with readFrom, so the two paths must stay in step.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FaceHitCallBetaPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FaceHitCallBetaPrivilegeRsp> CREATOR = new Parcelable.Creator<FaceHitCallBetaPrivilegeRsp>() {
        @Override
        public FaceHitCallBetaPrivilegeRsp[] newArray(int size) {
            return new FaceHitCallBetaPrivilegeRsp[size];
        }

        @Override
        public FaceHitCallBetaPrivilegeRsp createFromParcel(Parcel _in) {
            byte[] stream = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(stream);
            FaceHitCallBetaPrivilegeRsp result = new FaceHitCallBetaPrivilegeRsp();
            result.readFrom(_is);
            return result;
        }
    };

    public int    iPrivilege = 0;
    /**
     * The full constructor and setSRspTip accept null, and readFrom stores readString's result as
     * it is; writeTo then omits tag 1.
     */
    public String sRspTip    = "";

    public FaceHitCallBetaPrivilegeRsp() {
        this.setIPrivilege(this.iPrivilege);
        this.setSRspTip(this.sRspTip);
    }

    public FaceHitCallBetaPrivilegeRsp(int iPrivilege, String sRspTip) {
        this.setIPrivilege(iPrivilege);
        this.setSRspTip(sRspTip);
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }
        // Requires the exact class, then compares both fields through JceUtil, which hashCode also
        // uses, keeping the two consistent.
        if (null != _that && _that.getClass() == FaceHitCallBetaPrivilegeRsp.class) {
            FaceHitCallBetaPrivilegeRsp _o = (FaceHitCallBetaPrivilegeRsp) _that;
            return JceUtil.equals(this.iPrivilege, _o.iPrivilege) && JceUtil.equals(this.sRspTip, _o.sRspTip);
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.iPrivilege);
        ret = 31 * ret + JceUtil.hashCode(this.sRspTip);
        return ret;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iPrivilege, "iPrivilege");
        _ds.display(this.sRspTip, "sRspTip");
    }

    public String className() {
        return "HUYA.FaceHitCallBetaPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceHitCallBetaPrivilegeRsp";
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Passing the current iPrivilege as the fallback means a missing tag 0 leaves the value
        // already held, which is 0 on a fresh object.
        this.setIPrivilege(_is.read(this.iPrivilege, 0, false));
        this.setSRspTip(_is.readString(1, false));
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.iPrivilege, 0);
        // Only the string is guarded; the int is written under tag 0 every time.
        if (null != this.sRspTip) {
            _os.write(this.sRspTip, 1);
        }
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

    public void setIPrivilege(int iPrivilege) {
        this.iPrivilege = iPrivilege;
    }

    public int getIPrivilege() {
        return this.iPrivilege;
    }

    public void setSRspTip(String sRspTip) {
        this.sRspTip = sRspTip;
    }

    public String getSRspTip() {
        return this.sRspTip;
    }
}
