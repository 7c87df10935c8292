/*
 * Carries a password-setting push notice (return code, notice type, action, message text and jump
 * URL) and converts it to and from JCE tagged bytes and Android Parcels. writeTo emits the five
 * fields under tags 0 to 4, and readFrom reads the same tags back. writeToParcel stores the
 * encoded bytes as one byte array, and CREATOR rebuilds an instance from them through readFrom, so
 * both paths share one tag layout.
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
 * 密码设置推送通知
 */
public class UdbPwdSafeNotify extends JceStruct implements Cloneable, Parcelable {

    /**
     * 返回码
     */
    public int iRetCode = 0;
    /**
     * 推送类型
     */
    public int iNType = 0;
    /**
     * 通知动作
     */
    public int iNAction = 0;
    /**
     * 推送内容
     */
    @Nullable
    public String sNotifyMsg = "";
    /**
     * 跳转地址
     */
    @Nullable
    public String sUrl = "";

    public UdbPwdSafeNotify() {
    }

    /**
     * Stores the values as given; a null message or URL stays null and is omitted by writeTo.
     */
    public UdbPwdSafeNotify(int iRetCode, int iNType, int iNAction, String sNotifyMsg, String sUrl) {
        this.iRetCode = iRetCode;
        this.iNType = iNType;
        this.iNAction = iNAction;
        this.sNotifyMsg = sNotifyMsg;
        this.sUrl = sUrl;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.UdbPwdSafeNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UdbPwdSafeNotify";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer mDisplayer = new JceDisplayer(_os, _level);
        mDisplayer.display(iRetCode, "iRetCode");
        mDisplayer.display(iNType, "iNType");
        mDisplayer.display(iNAction, "iNAction");
        mDisplayer.display(sNotifyMsg, "sNotifyMsg");
        mDisplayer.display(sUrl, "sUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Requires the exact runtime class, so subclass instances never compare equal to this
        // type.
        if (UdbPwdSafeNotify.class != _o.getClass()) return false;
        UdbPwdSafeNotify _t = (UdbPwdSafeNotify) _o;
        if (!JceUtil.equals(iRetCode, _t.iRetCode)) {
            return false;
        }
        if (!JceUtil.equals(iNType, _t.iNType)) {
            return false;
        }
        if (!JceUtil.equals(iNAction, _t.iNAction)) {
            return false;
        }
        if (!JceUtil.equals(sNotifyMsg, _t.sNotifyMsg) ) {
            return false;
        }
        if (!JceUtil.equals(sUrl, _t.sUrl) ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the five JceUtil field hashes in the same order that equals checks them, so
        // equal notices hash alike.
        return Arrays.hashCode((new Object[]{JceUtil.hashCode(iRetCode), JceUtil.hashCode(iNType), JceUtil.hashCode(iNAction), JceUtil.hashCode(sNotifyMsg), JceUtil.hashCode(sUrl)}));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The int reads pass the current value as the fallback, and the strings at tags 3 and 4
        // are read by tag alone; each tag must match the one used in writeTo.
        iRetCode = _is.read(iRetCode, 0, false);
        iNType = _is.read(iNType, 1, false);
        iNAction = _is.read(iNAction, 2, false);
        sNotifyMsg = _is.readString( 3, false);
        sUrl = _is.readString( 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iRetCode, 0);
        _os.write(iNType, 1);
        _os.write(iNAction, 2);
        // Null strings are not written, so the reader finds tags 3 and 4 absent rather than empty.
        if (null != sNotifyMsg) {
            _os.write(sNotifyMsg, 3);
        }
        if (null != sUrl) {
            _os.write(sUrl, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // The notice is encoded with writeTo and stored as a single byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<com.duowan.HUYA.UdbPwdSafeNotify> CREATOR = new Creator<com.duowan.HUYA.UdbPwdSafeNotify>() {
        @Override
        public com.duowan.HUYA.UdbPwdSafeNotify createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            // A blank instance starts with zero codes and empty strings before readFrom overwrites
            // them.
            UdbPwdSafeNotify result = new UdbPwdSafeNotify();
            result.readFrom(is);
            return result;
        }

        @Override
        public com.duowan.HUYA.UdbPwdSafeNotify[] newArray(int size) {
            return new com.duowan.HUYA.UdbPwdSafeNotify[size];
        }
    };
}
