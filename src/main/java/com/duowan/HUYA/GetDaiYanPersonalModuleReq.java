/*
 * Request with a UserId at JCE tag 0 and a long at tag 1; writeTo encodes it, readFrom decodes it,
 * and it passes through an Android Parcel as those encoded bytes. Unlike the other request class
 * here, it assigns fields directly with no accessors, and tId is marked nullable.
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

public class GetDaiYanPersonalModuleReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared UserId template, built on first use, which readFrom passes to the stream to say what
     * tag 0 decodes to.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    /**
     * Keeps the field defaults: tId null and lPid 0.
     */
    public GetDaiYanPersonalModuleReq() {
    }

    public GetDaiYanPersonalModuleReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public static final Creator<GetDaiYanPersonalModuleReq> CREATOR = new Creator<GetDaiYanPersonalModuleReq>() {
        @Override
        public GetDaiYanPersonalModuleReq createFromParcel(Parcel in) {
            // Reads the one byte array that writeToParcel stored and decodes it into a new default
            // instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetDaiYanPersonalModuleReq result = new GetDaiYanPersonalModuleReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetDaiYanPersonalModuleReq[] newArray(int size) {
            return new GetDaiYanPersonalModuleReq[size];
        }
    };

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
        return "HUYA.GetDaiYanPersonalModuleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDaiYanPersonalModuleReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Only objects of exactly this class can be equal.
        if (GetDaiYanPersonalModuleReq.class != o.getClass())
            return false;
        GetDaiYanPersonalModuleReq t = (GetDaiYanPersonalModuleReq) o;
        return (JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Both tags are optional; the current lPid is given as the fallback when tag 1 is missing.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is nullable, so it is written only when set, while lPid is always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        byte[] byteArray = sos.toByteArray();
        dest.writeByteArray(byteArray);
    }
}
