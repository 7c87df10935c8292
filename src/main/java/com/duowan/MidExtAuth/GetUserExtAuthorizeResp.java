/*
 * Holds a reply made of an ExtCommonResponse and a map from extUuid strings to Integer values, and
 * converts it between JCE bytes and Android Parcels. writeTo and readFrom share tags 0 and 1, and
 * both fields are optional on either side. writeToParcel serializes through writeTo into one byte
 * array, which CREATOR decodes through readFrom into a new instance. readFrom creates two static
 * prototypes on first use that give the stream the types to decode, and all instances share them.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户已授权扩展应用列表响应
 */
public class GetUserExtAuthorizeResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    /**
     * key：extUuid，用户有授权的扩展应用extUuid
     */
    @Nullable
    public Map<String, Integer> userExtAuthorizeMap = null;

    public GetUserExtAuthorizeResp() {
    }

    public GetUserExtAuthorizeResp(ExtCommonResponse response, Map<String, Integer> userExtAuthorizeMap) {
        this.response = response;
        this.userExtAuthorizeMap = userExtAuthorizeMap;
    }

    public String className() {
        return "MidExtAuth.GetUserExtAuthorizeResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetUserExtAuthorizeResp";
    }

    /**
     * A null field leaves its tag out, so a default-built reply encodes to no fields. An empty map
     * is still written as tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.userExtAuthorizeMap) {
            _os.write(this.userExtAuthorizeMap, 1);
        }
    }

    /**
     * Prototypes are built on the first call only and then reused by every instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);

        // The map gets one String-to-Integer entry so the stream has sample key and value types. A
        // generic map carries no such types at run time.
        if (null == cache_userExtAuthorizeMap) {
            cache_userExtAuthorizeMap = new HashMap<>();
            String emptyKey = "";
            Integer zeroValue = 0;
            cache_userExtAuthorizeMap.put(emptyKey, zeroValue);
        }
        // The raw cast skips any generic check, so the key and value types come only from the
        // prototype entry.
        this.userExtAuthorizeMap = (Map) _is.read(cache_userExtAuthorizeMap, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.userExtAuthorizeMap, "userExtAuthorizeMap");
    }

    /**
     * Both fields must match through JceUtil, and the other object must be exactly this class.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != GetUserExtAuthorizeResp.class) {
            return false;
        }
        GetUserExtAuthorizeResp _t = (GetUserExtAuthorizeResp)_o;
        return (JceUtil.equals(this.response, _t.response))
                && (JceUtil.equals(this.userExtAuthorizeMap, _t.userExtAuthorizeMap));
    }

    /**
     * Feeds the two per-field JceUtil hashes, in tag order, into Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response),
                JceUtil.hashCode(this.userExtAuthorizeMap)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned.
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return _o;
    }

    public static ExtCommonResponse cache_response;
    /**
     * Shared one-entry sample map. Editing it changes the key and value template for every later
     * readFrom.
     */
    public static Map<String, Integer> cache_userExtAuthorizeMap;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the byte array written by writeToParcel through readFrom on a fresh instance.
     */
    public static final Creator<GetUserExtAuthorizeResp> CREATOR = new Creator<GetUserExtAuthorizeResp>() {
        @Override
        public GetUserExtAuthorizeResp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.warp(bytes);
            GetUserExtAuthorizeResp response = new GetUserExtAuthorizeResp();
            response.readFrom(ds);
            return response;
        }

        @Override
        public GetUserExtAuthorizeResp[] newArray(int size) {
            return new GetUserExtAuthorizeResp[size];
        }
    };


    /**
     * Stores the writeTo output as a single byte array. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
