/*
 * Holds a single long user id as a JCE struct that can also pass through an Android Parcel.
 * writeTo puts lUid under tag 0, and readFrom reads tag 0 back, so both methods must use the same
 * tag. writeToParcel wraps the JCE encoding in one Parcel byte array, and CREATOR unwraps that
 * array and decodes it into a fresh instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class SetSettingFlagsRsp extends JceStruct implements Cloneable, Parcelable {
    // UID
    public long lUid = 0L;

    public SetSettingFlagsRsp() {
    }

    /**
     * createFromParcel
     */
    public static final Parcelable.Creator<SetSettingFlagsRsp> CREATOR = new Parcelable.Creator<SetSettingFlagsRsp>() {
        /**createFromParcel*/
        public SetSettingFlagsRsp createFromParcel(android.os.Parcel _oInput) {
            // Expects exactly the byte array written by writeToParcel; those bytes are decoded by
            // readFrom on a new instance.
            byte[] vData = _oInput.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vData);
            SetSettingFlagsRsp _oRet = new SetSettingFlagsRsp();
            _oRet.readFrom(jceInputStream);
            return _oRet;
        }
        /**newArray*/
        public SetSettingFlagsRsp[] newArray(int _iLength) {
            return new SetSettingFlagsRsp[_iLength];
        }
    };

    @Override
    public Object clone() {
        // Yields null rather than an exception if super.clone fails.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * describeContents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**display*/
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
    }

    /**equals*/
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // This is an exact class check, so instances of subclasses are never equal to this one.
        if (SetSettingFlagsRsp.class != _o.getClass()) {
            return false;
        }

        SetSettingFlagsRsp o = (SetSettingFlagsRsp) _o;

        return true
                && com.duowan.taf.jce.JceUtil.equals(this.lUid, o.lUid)
                ;
    }

    /**hashCode*/
    @Override
    public int hashCode() {
        int iRet = 1;
        // With a single field, the result is 31 plus the JceUtil hash of lUid.
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.lUid);

        return iRet;
    }

    /**className*/
    public String className() {
        return "HUYA.SetSettingFlagsRsp";
    }

    /**fullClassName*/
    public String fullClassName() {
        return "com.duowan.HUYA.SetSettingFlagsRsp";
    }

    /**readFrom*/
    @Override
    public void readFrom(JceInputStream _is) {
        // The current lUid, which is 0 on a new instance, is the fallback when tag 0 is absent.
        this.lUid = _is.read(this.lUid, 0, false);
    }

    public SetSettingFlagsRsp(long lUid) {
        this.lUid = lUid;
    }

    /**writeTo*/
    @Override
    public void writeTo(JceOutputStream _os) {
        // lUid is always written, even when it is 0, because a primitive has no null case to skip.
        _os.write(this.lUid, 0);
    }

    /**writeToParcel*/
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes through writeTo and stores the result as one byte array, matching what CREATOR
        // reads.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }
}
