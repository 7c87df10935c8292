/*
 * Wraps one nullable common response block as a JCE struct that can also pass through an Android
 * Parcel. writeTo stores the block under tag 0 only when it is set. readFrom reads tag 0 back
 * using a static template instance shared by all objects. writeToParcel and CREATOR carry the JCE
 * encoding as a single byte array, so every Parcel round trip goes through writeTo and readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class SetStorageResp extends JceStruct implements Cloneable, Parcelable {
    // 公共返回
    @Nullable
    public ExtCommonResponse response = null;

    public SetStorageResp() {
    }

    /**
     * createFromParcel
     */
    public static final Parcelable.Creator<SetStorageResp> CREATOR = new Parcelable.Creator<SetStorageResp>() {
        /**createFromParcel*/
        public SetStorageResp createFromParcel(android.os.Parcel _oInput) {
            // Takes the byte array produced by writeToParcel and decodes it into a new instance.
            byte[] vData = _oInput.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vData);
            SetStorageResp _oRet = new SetStorageResp();
            _oRet.readFrom(jceInputStream);
            return _oRet;
        }
        /**newArray*/
        public SetStorageResp[] newArray(int _iLength) {
            return new SetStorageResp[_iLength];
        }
    };

    @Override
    public Object clone() {
        // Gives null instead of throwing when super.clone fails.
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
        _ds.display(this.response, "response");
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
        // This is an exact class comparison, so subclass instances never match.
        if (SetStorageResp.class != _o.getClass()) {
            return false;
        }

        SetStorageResp o = (SetStorageResp) _o;

        return true
                && com.duowan.taf.jce.JceUtil.equals(this.response, o.response)
                ;
    }

    /**hashCode*/
    @Override
    public int hashCode() {
        int iRet = 1;
        // With one field, the result is 31 plus the JceUtil hash of response.
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.response);

        return iRet;
    }

    /**className*/
    public String className() {
        return "HUYA.SetStorageResp";
    }

    /**fullClassName*/
    public String fullClassName() {
        return "com.duowan.HUYA.SetStorageResp";
    }

    /**readFrom*/
    @Override
    public void readFrom(JceInputStream _is) {
        // cache_response is made once and shared by every instance as the template for decoding
        // the nested response under tag 0.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
    }

    public SetStorageResp(ExtCommonResponse response) {
        this.response = response;
    }

    /**writeTo*/
    @Override
    public void writeTo(JceOutputStream _os) {
        // When response is null, this method writes nothing to the stream.
        if (null != this.response) {
            _os.write(this.response, 0);
        }
    }

    // cache类
    public static ExtCommonResponse cache_response;

    /**writeToParcel*/
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Serializes through writeTo, so the Parcel holds the same bytes a JCE stream would.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }
}
