/*
 * Carries the reply to an extension-usability check and converts it to and from JCE tagged binary
 * form: response at tag 0, isCanUse at 1, extUuid at 2 and extDisableInfo at 3. The same four
 * fields drive display, equals and hashCode. Android parceling wraps the writeTo bytes in a single
 * byte array, which CREATOR decodes again with readFrom.
 */
package com.duowan.MidExtQuery;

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

public class CheckExtCanUseResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    public int isCanUse = 0;

    @Nullable
    public String extUuid = "";

    @Nullable
    public ExtDisableInfo extDisableInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Static prototypes are made on first decode and shared by all instances. Each one only
        // tells the stream which struct type to build for tag 0 or tag 3.
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        // The current isCanUse is passed as the fallback, so an absent tag 1 keeps the value
        // already held, which is 0 on a new instance.
        this.isCanUse = _is.read(this.isCanUse, 1, false);
        this.extUuid = _is.readString(2, false);
        if (null == cache_extDisableInfo) {
            cache_extDisableInfo = new ExtDisableInfo();
        }
        this.extDisableInfo = _is.read(cache_extDisableInfo, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only isCanUse is written unconditionally; for example, an instance whose object fields
        // are all null encodes just tag 1.
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        _os.write(this.isCanUse, 1);
        if (null != this.extUuid) {
            _os.write(this.extUuid, 2);
        }
        if (null != this.extDisableInfo) {
            _os.write(this.extDisableInfo, 3);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.isCanUse, "isCanUse");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.extDisableInfo, "extDisableInfo");
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.CheckExtCanUseResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.CheckExtCanUseResp";
    }

    public CheckExtCanUseResp(ExtCommonResponse response, int isCanUse, String extUuid, ExtDisableInfo extDisableInfo) {
        this.response = response;
        this.isCanUse = isCanUse;
        this.extUuid = extUuid;
        this.extDisableInfo = extDisableInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so instances of subclasses never compare equal.
        if (CheckExtCanUseResp.class != o.getClass()) {
            return false;
        }

        CheckExtCanUseResp t = (CheckExtCanUseResp) o;
        return JceUtil.equals(this.response, t.response) &&
                JceUtil.equals(this.isCanUse, t.isCanUse) &&
                JceUtil.equals(this.extUuid, t.extUuid) &&
                JceUtil.equals(this.extDisableInfo, t.extDisableInfo);
    }

    public int hashCode() {
        // Built from the same four fields as equals, which keeps the two consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.response),
                JceUtil.hashCode(this.isCanUse),
                JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.extDisableInfo),
        });
    }

    public CheckExtCanUseResp() {
    }

    /**
     * Not serialized or compared; kept only as decode templates for readFrom.
     */
    public static ExtCommonResponse cache_response;
    public static ExtDisableInfo cache_extDisableInfo;

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The parcel flag is ignored; the whole struct travels as one JCE byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckExtCanUseResp> CREATOR = new Creator<CheckExtCanUseResp>() {

        @Override
        public CheckExtCanUseResp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // A fresh instance is filled by readFrom, so any tag missing from the bytes leaves
            // that instance's default or the value the stream returns.
            inputStream.warp(data);
            CheckExtCanUseResp o = new CheckExtCanUseResp();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public CheckExtCanUseResp[] newArray(int size) {
            return new CheckExtCanUseResp[size];
        }
    };
}
