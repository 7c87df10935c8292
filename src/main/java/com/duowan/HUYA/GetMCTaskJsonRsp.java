/*
 * Wraps one String-to-String map at tag 0 and moves it between the JCE binary form and Android
 * Parcels. writeTo leaves out the tag when the map is null. readFrom decodes the tag using a
 * static template map that is seeded the first time it is needed. CREATOR and writeToParcel both
 * pass through a single JCE-encoded byte array.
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

import java.util.HashMap;
import java.util.Map;

public class GetMCTaskJsonRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * new instance through readFrom.
     */
    public static final Creator<GetMCTaskJsonRsp> CREATOR = new Creator<GetMCTaskJsonRsp>() {
        @Override
        public GetMCTaskJsonRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMCTaskJsonRsp ret = new GetMCTaskJsonRsp();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public GetMCTaskJsonRsp[] newArray(int size) {
            return new GetMCTaskJsonRsp[size];
        }
    };
    @Nullable
    public Map<String, String> mStgJson = null;

    public GetMCTaskJsonRsp() {
    }

    /**
     * Keeps the caller's map reference as given, so later changes to that map are seen by this
     * object.
     */
    public GetMCTaskJsonRsp(Map<String, String> mStgJson) {
        this.mStgJson = mStgJson;
    }

    /**
     * Shallow copy: the clone and the original hold the same map instance.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetMCTaskJsonRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mStgJson, "mStgJson");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (GetMCTaskJsonRsp.class != obj.getClass()) {
            return false;
        }
        GetMCTaskJsonRsp other = (GetMCTaskJsonRsp) obj;
        if (!JceUtil.equals(this.mStgJson, other.mStgJson)) {
            return false;
        }

        return true;
    }

    /**
     * With one field, the result is 31*1 plus the map's hash, so it is always 31 more than the
     * map's hash, modulo int overflow.
     */
    public int hashCode() {
        int result = 1;

        result = 31 * result + JceUtil.hashCode(this.mStgJson);

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMCTaskJsonRsp";
    }

    public void readFrom(JceInputStream _is) {
        // Built once and shared statically. Because generics are erased, the seeded entry of ""
        // mapped to "" is the only sign of the key and value types that the map itself holds.
        if (cache_mStgJson == null) {
            cache_mStgJson = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mStgJson.put(key, value);
        }
        this.mStgJson = _is.read(cache_mStgJson, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null map writes no tag at all, so the encoded struct can be empty.
        if (this.mStgJson != null) {
            _os.write(this.mStgJson, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    /**
     * Template for tag 0, declared after the methods but created on the first readFrom and shared
     * by all instances.
     */
    public static Map<String, String> cache_mStgJson;
}
