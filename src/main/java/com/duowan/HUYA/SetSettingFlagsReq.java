/*
 * Carries a user id plus two int switch values, one for private messages and one for mentions, as
 * a JCE struct that can also pass through an Android Parcel. writeTo encodes the three fields
 * under tags 0, 1 and 2, and readFrom decodes those same tags, so the tag numbers in both methods
 * must stay in step. Parcel transport reuses the JCE encoding. writeToParcel stores the encoded
 * bytes as one byte array, and CREATOR reads that array back into a fresh instance through
 * readFrom. The static cache_tUserId is shared by every instance and is created on the first
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 设置私信，艾特开关
 */
public class SetSettingFlagsReq extends JceStruct implements Cloneable, Parcelable {
    // tId
    @Nullable
    public UserId tUserId = null;
    // 私信开关
    public int iFlag4Pm = -1;
    // 艾特开关
    public int iFlag4Ar = -1;

    public SetSettingFlagsReq() {
    }

    /**
     * createFromParcel
     */
    public static final Parcelable.Creator<SetSettingFlagsReq> CREATOR = new Parcelable.Creator<SetSettingFlagsReq>() {
        /**createFromParcel*/
        public SetSettingFlagsReq createFromParcel(android.os.Parcel _oInput) {
            // Reads the single byte array that writeToParcel stored, so the Parcel must be
            // positioned at that array.
            byte[] vData = _oInput.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vData);
            SetSettingFlagsReq _oRet = new SetSettingFlagsReq();
            // Decoding runs on a new default instance, and readFrom passes the current flag values
            // as fallbacks, so each flag starts at its initializer value of -1.
            _oRet.readFrom(jceInputStream);
            return _oRet;
        }
        /**newArray*/
        public SetSettingFlagsReq[] newArray(int _iLength) {
            return new SetSettingFlagsReq[_iLength];
        }
    };

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone fails.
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
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**display*/
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iFlag4Pm, "iFlag4Pm");
        _ds.display(this.iFlag4Ar, "iFlag4Ar");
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
        // An exact class match is required, so an instance of a subclass never equals this one;
        // the fields are then compared through JceUtil.
        if (SetSettingFlagsReq.class != _o.getClass()) {
            return false;
        }

        SetSettingFlagsReq o = (SetSettingFlagsReq) _o;

        return true
                && com.duowan.taf.jce.JceUtil.equals(this.tUserId, o.tUserId)
                && com.duowan.taf.jce.JceUtil.equals(this.iFlag4Pm, o.iFlag4Pm)
                && com.duowan.taf.jce.JceUtil.equals(this.iFlag4Ar, o.iFlag4Ar)
                ;
    }

    /**hashCode*/
    @Override
    public int hashCode() {
        int iRet = 1;
        // Folds each field into a 31-based running hash in the same order as equals: the result is
        // 31*(31*(31+h(tUserId))+h(iFlag4Pm))+h(iFlag4Ar), and int overflow wraps.
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.tUserId);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.iFlag4Pm);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.iFlag4Ar);

        return iRet;
    }

    /**className*/
    public String className() {
        return "HUYA.SetSettingFlagsReq";
    }

    /**fullClassName*/
    public String fullClassName() {
        return "com.duowan.HUYA.SetSettingFlagsReq";
    }

    /**readFrom*/
    @Override
    public void readFrom(JceInputStream _is) {
        // The shared cache instance is passed to read as the template for the nested UserId under
        // tag 0; it is made once and reused by all instances.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The current flag value is passed in as the fallback for an optional tag that is missing.
        this.iFlag4Pm = _is.read(this.iFlag4Pm, 1, false);
        this.iFlag4Ar = _is.read(this.iFlag4Ar, 2, false);
    }

    public SetSettingFlagsReq(UserId tUserId, int iFlag4Pm, int iFlag4Ar) {
        this.tUserId = tUserId;
        this.iFlag4Pm = iFlag4Pm;
        this.iFlag4Ar = iFlag4Ar;
    }

    /**writeTo*/
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId is left out of the output, but both flags are always written, so the -1
        // default goes into the encoding unless it is changed.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.iFlag4Pm, 1);
        _os.write(this.iFlag4Ar, 2);
    }

    // cache类
    public static UserId cache_tUserId;

    /**writeToParcel*/
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes with writeTo first and then stores the bytes as one array, which is exactly what
        // createFromParcel reads back.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }
}
