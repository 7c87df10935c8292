/*
 * Carries the status-change response, a single MGGURetInfo struct under JCE tag 0, and converts it
 * to and from bytes. writeToParcel encodes it through writeTo into one Parcel byte array, and
 * CREATOR.createFromParcel decodes that array with readFrom on a new instance. The static
 * cache_tRet is shared by every instance and is created on the first readFrom call.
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

import java.util.Arrays;

/**
 * 主播修改状态响应
 */
public class MGGUPresenterMotifyStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public MGGUPresenterMotifyStatusRsp() {

    }

    /**
     * Keeps the given tRet reference without copying it.
     */
    public MGGUPresenterMotifyStatusRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.MGGUPresenterMotifyStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUPresenterMotifyStatusRsp";
    }

    /**
     * Shallow copy, so the clone shares the same tRet object; returns null if the superclass
     * refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tRet, "tRet");
    }

    /**
     * Requires the exact class, so subclasses never compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MGGUPresenterMotifyStatusRsp.class == o.getClass()) {
            MGGUPresenterMotifyStatusRsp p = (MGGUPresenterMotifyStatusRsp) o;
            return JceUtil.equals(this.tRet, p.tRet);
        } else {
            return false;
        }
    }

    /**
     * A one-element array, e.g. a field hash of 9 gives 31*1+9 = 40.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tRet)};
        return Arrays.hashCode(result);
    }

    /**
     * Tag 0 is optional because writeTo skips a null tRet; cache_tRet is only the template handed
     * to the stream.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }

        this.tRet = _is.read(cache_tRet, 0, false);
    }

    /**
     * With a null tRet nothing is written, giving an empty payload.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tRet) {
            _os.write((JceStruct) this.tRet, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel receives a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MGGUPresenterMotifyStatusRsp> CREATOR = new Creator<MGGUPresenterMotifyStatusRsp>() {
        public MGGUPresenterMotifyStatusRsp[] newArray(int size) {
            return new MGGUPresenterMotifyStatusRsp[size];
        }

        // Must mirror writeToParcel by reading back exactly one byte array.
        public MGGUPresenterMotifyStatusRsp createFromParcel(Parcel parcel) {
            byte[] rawData = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(rawData);
            MGGUPresenterMotifyStatusRsp result = new MGGUPresenterMotifyStatusRsp();
            result.readFrom(is);
            return result;
        }
    };

    @Nullable
    public MGGURetInfo tRet = null;

    /**
     * Static, shared across all instances, and lazily created in readFrom.
     */
    public static MGGURetInfo cache_tRet;

}
