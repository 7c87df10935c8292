/*
 * Holds a three-field reply (an ExtCommonResponse, a jwt string and an int expire value) and
 * converts it between JCE bytes and Android Parcels. writeTo and readFrom both use tags 0, 1 and 2
 * in field order. writeToParcel serializes through writeTo into one byte array, and CREATOR
 * decodes that array through readFrom into a fresh instance. readFrom creates the static
 * cache_response prototype on first use, and all instances share it.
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

public class GetJWTResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    @Nullable
    public String jwt = "";

    public int expire = 0;

    public GetJWTResp() {
    }

    public GetJWTResp(ExtCommonResponse response, String jwt, int expire) {
        this.response = response;
        this.jwt = jwt;
        this.expire = expire;
    }

    public String className() {
        return "MidExtAuth.GetJWTResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTResp";
    }

    /**
     * response and jwt are skipped when null, while expire is always written, even at 0. Because
     * jwt defaults to the empty string, a default instance still emits tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.jwt) {
            _os.write(this.jwt, 1);
        }

        _os.write(this.expire, 2);
    }

    /**
     * The tag 0 prototype tells the stream which struct to decode. expire passes its current
     * value, 0 on a fresh instance, as the fallback for tag 2.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);

        this.jwt = _is.readString(1, false);

        this.expire = _is.read(this.expire, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.jwt, "jwt");
        _ds.display(this.expire, "expire");
    }

    /**
     * Equality needs exactly this class and matching response, jwt and expire through JceUtil.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != GetJWTResp.class) {
            return false;
        }
        GetJWTResp _t = (GetJWTResp)_o;
        return (JceUtil.equals(this.response, _t.response))
                && (JceUtil.equals(this.jwt, _t.jwt))
                && (JceUtil.equals(this.expire, _t.expire));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response),
                JceUtil.hashCode(this.jwt),
                JceUtil.hashCode(this.expire)});
    }

    /**
     * A CloneNotSupportedException is swallowed, leaving null as the result.
     */
    @Override
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return _o;
    }

    /**
     * Static prototype created by readFrom on first use and reused afterwards.
     */
    public static ExtCommonResponse cache_response;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the single byte array from writeToParcel through readFrom on a new instance.
     */
    public static final Creator<GetJWTResp> CREATOR = new Creator<GetJWTResp>() {
        @Override
        public GetJWTResp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.warp(bytes);
            GetJWTResp response = new GetJWTResp();
            response.readFrom(ds);
            return response;
        }

        @Override
        public GetJWTResp[] newArray(int size) {
            return new GetJWTResp[size];
        }
    };


    /**
     * The Parcel carries only the JCE bytes, so CREATOR must read exactly one byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
