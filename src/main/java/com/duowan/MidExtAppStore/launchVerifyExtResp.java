/*
 * Holds a three-field response message (an ExtCommonResponse, an int flag and an ExtDisableInfo)
 * and converts it between JCE binary form and Android Parcels. writeTo and readFrom use the same
 * tags 0, 1 and 2 in field order, so a struct written by one reads back field for field through
 * the other. writeToParcel runs writeTo and stores the bytes as one array. CREATOR reverses this
 * by wrapping that array in a JceInputStream and calling readFrom on a fresh instance. readFrom
 * relies on the static cache_ prototypes, which every instance of the class shares.
 */
package com.duowan.MidExtAppStore;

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

/**
 * 校验扩展应用响应结构
 */
public class launchVerifyExtResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    public int isCanUse = 0;

    @Nullable
    public ExtDisableInfo extDisableInfo = null;

    public launchVerifyExtResp() {
    }

    public launchVerifyExtResp(ExtCommonResponse response, int isCanUse, ExtDisableInfo extDisableInfo) {
        this.response = response;
        this.isCanUse = isCanUse;
        this.extDisableInfo = extDisableInfo;
    }

    public String className() {
        return "MidExtAppStore.launchVerifyExtResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.launchVerifyExtResp";
    }

    /**
     * Tags 0 and 2 are skipped when their fields are null, while tag 1 is always written, even
     * when isCanUse is 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        _os.write(this.isCanUse, 1);

        if (null != this.extDisableInfo) {
            _os.write(this.extDisableInfo, 2);
        }
    }

    /**
     * Each static prototype is created on the first call only and tells the stream which struct
     * type to decode at tags 0 and 2. All three tags are read with the required flag false.
     * isCanUse passes its current value, 0 on a fresh instance, as the fallback for tag 1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);

        this.isCanUse = _is.read(this.isCanUse, 1, false);

        if (null == cache_extDisableInfo) {
            cache_extDisableInfo = new ExtDisableInfo();
        }
        this.extDisableInfo = _is.read(cache_extDisableInfo, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.isCanUse, "isCanUse");
        _ds.display(this.extDisableInfo, "extDisableInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != launchVerifyExtResp.class) {
            return false;
        }
        launchVerifyExtResp _t = (launchVerifyExtResp)_o;
        // Compares the three fields in tag order through JceUtil. Because of the exact getClass
        // check above, a subclass instance is never equal to this one.
        return (JceUtil.equals(this.response, _t.response))
                && (JceUtil.equals(this.isCanUse, _t.isCanUse))
                && (JceUtil.equals(this.extDisableInfo, _t.extDisableInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response),
                JceUtil.hashCode(this.isCanUse),
                JceUtil.hashCode(this.extDisableInfo)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned instead of a
        // copy.
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return _o;
    }

    /**
     * Static decode prototypes, built lazily by readFrom and then reused by every instance.
     */
    public static ExtCommonResponse cache_response;
    public static ExtDisableInfo cache_extDisableInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote. That array must be
     * the next item in the Parcel.
     */
    public static final Creator<launchVerifyExtResp> CREATOR = new Creator<launchVerifyExtResp>() {
        @Override
        public launchVerifyExtResp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.warp(bytes);
            launchVerifyExtResp response = new launchVerifyExtResp();
            response.readFrom(ds);
            return response;
        }

        @Override
        public launchVerifyExtResp[] newArray(int size) {
            return new launchVerifyExtResp[size];
        }
    };


    /**
     * Writes the whole struct as one JCE-encoded byte array, the only item CREATOR reads back. The
     * flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
