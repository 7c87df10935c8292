/*
 * Builds the request for a user's list of third-party login bindings: a common request header,
 * login state data and the uid, encoded as a JCE struct under tags 0, 1 and 2. readFrom decodes
 * the nested structs by passing the static cache_ objects to the reader. Those objects are created
 * on first use and shared across all instances. writeTo emits the same tags, and the Parcelable
 * methods carry the encoded bytes as one byte array.
 */
package com.duowan.HUYAOpenUDB;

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
 * 第三方登录绑定列表请求
 */
public class ThirdLoginBindListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommonRequestHeader commonRequestHeader = null;

    @Nullable
    public LoginStateData loginStateData = null;

    public long uid = 0;

    public ThirdLoginBindListReq() {

    }

    /**
     * Stores the references as given; the header and login state are not copied, and either may be
     * null.
     */
    public ThirdLoginBindListReq(CommonRequestHeader commonRequestHeader, LoginStateData loginStateData, long uid) {
        this.commonRequestHeader = commonRequestHeader;
        this.loginStateData = loginStateData;
        this.uid = uid;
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(commonRequestHeader, "commonRequestHeader");
        _ds.display(loginStateData, "loginStateData");
        _ds.display(uid, "uid");
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Only an object of exactly this class can be equal; the nested header and login state are
        // compared via JceUtil.equals.
        if (ThirdLoginBindListReq.class != _o.getClass()) return false;
        ThirdLoginBindListReq t = (ThirdLoginBindListReq) _o;
        return (JceUtil.equals(commonRequestHeader, t.commonRequestHeader))
                && (JceUtil.equals(loginStateData, t.loginStateData))
                && (JceUtil.equals(uid, t.uid));
    }

    @Override
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(commonRequestHeader),
                JceUtil.hashCode(loginStateData),
                JceUtil.hashCode(uid)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // The static sample is created once, on the first readFrom of any instance, and then
        // passed to read to name the struct type expected under tag 0.
        if (null == cache_commonRequestHeader) {
            cache_commonRequestHeader = new CommonRequestHeader();
        }
        commonRequestHeader = _is.read(cache_commonRequestHeader, 0, false);
        if (null == cache_loginStateData) {
            cache_loginStateData = new LoginStateData();
        }
        loginStateData = _is.read(cache_loginStateData, 1, false);
        // uid keeps its current value, 0 on a new object, when tag 2 is missing.
        uid = _is.read(uid, 2, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Null nested structs are left out of the stream, which is why their reads are optional;
        // uid is always written.
        if (null != commonRequestHeader) {
            _os.write(commonRequestHeader, 0);
        }
        if (null != loginStateData) {
            _os.write(loginStateData, 1);
        }
        _os.write(uid, 2);
    }

    /**
     * Creates Parcelable
     */
    public static final Creator<ThirdLoginBindListReq> CREATOR = new Creator<ThirdLoginBindListReq>() {
        @Override
        public ThirdLoginBindListReq createFromParcel(Parcel source) {
            // Decodes the byte array stored by writeToParcel into a fresh request, so the static
            // samples get created here too if no readFrom has run before.
            byte[] arr = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(arr);
            ThirdLoginBindListReq t = new ThirdLoginBindListReq();
            t.readFrom(bis);
            return t;
        }

        @Override
        public ThirdLoginBindListReq[] newArray(int size) {
            return new ThirdLoginBindListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYAOpenUDB.ThirdLoginBindListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindListReq";
    }

    public static CommonRequestHeader cache_commonRequestHeader;
    public static LoginStateData cache_loginStateData;
}
