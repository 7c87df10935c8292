/*
 * Carries a user id and a string-to-string parameter map, encoded as optional JCE fields under
 * tags 0 and 1. writeTo and readFrom are the two halves of that encoding and must keep the same
 * tags. The Parcelable members reuse them, so passing the object through an Android Parcel goes
 * through the same bytes. The static templates used while reading are shared by every instance and
 * are created on the first readFrom.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传用户用户特征
 */
public class UploadUserFeatureReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    @Nullable
    public Map<String, String> vParam = null;

    public UploadUserFeatureReq() {
    }

    public UploadUserFeatureReq(UserId tId, Map<String, String> vParam) {
        this.tId = tId;
        this.vParam = vParam;

    }

    /**
     * Returns null instead of throwing if the superclass copy raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vParam, "vParam");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (UploadUserFeatureReq.class != obj.getClass())
            return false;
        UploadUserFeatureReq other = (UploadUserFeatureReq) obj;
        // The class must match exactly, so a subclass instance never equals this one. Only the two
        // serialized fields take part, the same two that hashCode combines.
        return (JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.vParam, other.vParam)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vParam)});
    }

    public String className() {
        return "HUYAML.UploadUserFeatureReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAML.UploadUserFeatureReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // Generic types are erased at runtime, so the map template carries one placeholder entry
        // from which the reader can take the key and value types.
        if (null == cache_vParam) {
            cache_vParam = new HashMap<String, String>();
            cache_vParam.put("", "");
        }
        this.vParam = _is.read(cache_vParam, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the stream rather than written, which is why the matching
        // reads in readFrom pass false for required.
        if (null != tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.vParam) {
            _os.write(this.vParam, 1);
        }

    }

    public static UserId cache_tId;
    public static Map<String, String> cache_vParam;


    /**
     * 上传用户用户特征描述
     */
    public static final Parcelable.Creator<UploadUserFeatureReq> CREATOR = new Parcelable.Creator<UploadUserFeatureReq>() {

        public UploadUserFeatureReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jceInputStream.warp(data);
            UploadUserFeatureReq jceStruct = new UploadUserFeatureReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UploadUserFeatureReq[] newArray(final int size) {
            return new UploadUserFeatureReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as one byte array, so createFromParcel must read exactly one
        // array back with createByteArray before decoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

}
