/*
 * Forms a third-party login binding request from a common header, login state, bind info and a
 * string-to-string parameter map, mapped to JCE tags 0 through 3. Every field is optional in both
 * directions: writeTo skips nulls and readFrom reads each tag as not required. Static cache_
 * objects, built lazily on the first readFrom, tell the reader each tag's type and are shared by
 * all instances. Parcelable support sends the JCE bytes as one byte array.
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
import java.util.HashMap;
import java.util.Map;

/**
 *第三方登录绑定接口请求
 */
public class ThirdLoginBindReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommonRequestHeader commonRequestHeader = null;

    @Nullable
    public LoginStateData loginStateData = null;

    @Nullable
    public BindInfo bindInfo = null;

    /**
     * 以KV格式存放的参数
     */
    @Nullable
    public Map<String, String> params = null;

    public ThirdLoginBindReq() {

    }

    /**
     * All four references are stored as given, so the map passed in is the one later written by
     * writeTo.
     */
    public ThirdLoginBindReq(CommonRequestHeader commonRequestHeader, LoginStateData loginStateData, BindInfo bindInfo, Map<String, String> params) {
        this.commonRequestHeader = commonRequestHeader;
        this.loginStateData = loginStateData;
        this.bindInfo = bindInfo;
        this.params = params;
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
        _ds.display(bindInfo, "bindInfo");
        _ds.display(params, "params");
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Requires the exact class; the nested structs and the map are then compared with
        // JceUtil.equals.
        if (ThirdLoginBindReq.class != _o.getClass()) return false;
        ThirdLoginBindReq t = (ThirdLoginBindReq) _o;
        return (JceUtil.equals(commonRequestHeader, t.commonRequestHeader))
                && (JceUtil.equals(loginStateData, t.loginStateData))
                && (JceUtil.equals(bindInfo, t.bindInfo))
                && (JceUtil.equals(params, t.params));
    }

    @Override
    public int hashCode() {
        // Folds the four per-field hashes in the order equals uses them, keeping the two methods
        // consistent.
        int[] _h = new int[]{JceUtil.hashCode(commonRequestHeader),
                JceUtil.hashCode(loginStateData),
                JceUtil.hashCode(bindInfo),
                JceUtil.hashCode(params)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // The header, login state and bind info samples are each created at most once for the
        // class, on first need, and passed to read for their types.
        if (null == cache_commonRequestHeader) {
            cache_commonRequestHeader = new CommonRequestHeader();
        }
        commonRequestHeader = _is.read(cache_commonRequestHeader, 0, false);
        if (null == cache_loginStateData) {
            cache_loginStateData = new LoginStateData();
        }
        loginStateData = _is.read(cache_loginStateData, 1, false);
        if (null == cache_bindInfo) {
            cache_bindInfo = new BindInfo();
        }
        bindInfo = _is.read(cache_bindInfo, 2, false);
        // The sample map holds one entry whose key and value are both String, which gives the
        // reader the key and value types for tag 3; its contents are not otherwise used here.
        if (null == cache_params) {
            cache_params = new HashMap<>();
            String key = "";
            String value = "";
            cache_params.put(key, value);
        }
        params = _is.read(cache_params, 3, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Each field is written only when non-null; for example, a request with bindInfo unset
        // encodes tags 0, 1 and 3 and no tag 2.
        if (null != commonRequestHeader) {
            _os.write(commonRequestHeader, 0);
        }
        if (null != loginStateData) {
            _os.write(loginStateData, 1);
        }
        if (null != bindInfo) {
            _os.write(bindInfo, 2);
        }
        if (null != params) {
            _os.write(params, 3);
        }
    }

    /**
     * Creates Parcelable
     */
    public static final Creator<ThirdLoginBindReq> CREATOR = new Creator<ThirdLoginBindReq>() {
        @Override
        public ThirdLoginBindReq createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a new request through readFrom,
            // so the two must stay in step.
            byte[] arr = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(arr);
            ThirdLoginBindReq t = new ThirdLoginBindReq();
            t.readFrom(bis);
            return t;
        }

        @Override
        public ThirdLoginBindReq[] newArray(int size) {
            return new ThirdLoginBindReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh JceOutputStream and stores the bytes as one array;
        // flags is not consulted.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYAOpenUDB.ThirdLoginBindReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindReq";
    }

    public static CommonRequestHeader cache_commonRequestHeader;
    public static LoginStateData cache_loginStateData;
    public static BindInfo cache_bindInfo;
    public static Map<String, String> cache_params;
}
