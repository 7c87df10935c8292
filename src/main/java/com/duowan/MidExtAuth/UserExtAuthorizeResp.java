/*
 * Holds the reply to an extension authorization request, which is a single optional common
 * response under tag 0, and converts it to and from the JCE tagged binary encoding. writeToParcel
 * and CREATOR carry that encoding through an Android Parcel as one byte array, so writeTo and
 * readFrom must keep using the same tag.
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

public class UserExtAuthorizeResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;

    public UserExtAuthorizeResp() {
    }

    public UserExtAuthorizeResp(ExtCommonResponse response) {
        this.response = response;
    }

    /**
     * Yields null instead of throwing if super.clone fails.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "MidExtAuth.UserExtAuthorizeResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.UserExtAuthorizeResp";
    }

    /**
     * When response is null nothing is written and the encoding is empty; readFrom reads tag 0 as
     * optional so it accepts that.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom call; it acts as the template that
     * tells the reader which struct type tag 0 holds.
     */
    public static ExtCommonResponse cache_response;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class comparison means a subclass instance never equals an instance of this class.
        if (UserExtAuthorizeResp.class != o.getClass()) return false;
        UserExtAuthorizeResp other = (UserExtAuthorizeResp) o;
        return JceUtil.equals(this.response, other.response);
    }

    @Override
    public int hashCode() {
        // Wrapping the single hash in an array keeps the same combining scheme that the
        // multi-field structs use.
        int[] fields = new int[]{JceUtil.hashCode(this.response)
        };
        return Arrays.hashCode(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as one byte array; flags is not consulted.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<UserExtAuthorizeResp> CREATOR = new Parcelable.Creator<UserExtAuthorizeResp>() {
        @Override
        public UserExtAuthorizeResp createFromParcel(Parcel source) {
            // Decodes the array written by writeToParcel into a new instance through readFrom.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            UserExtAuthorizeResp instance = new UserExtAuthorizeResp();
            instance.readFrom(is);
            return instance;
        }

        @Override
        public UserExtAuthorizeResp[] newArray(int size) {
            return new UserExtAuthorizeResp[size];
        }
    };
}
