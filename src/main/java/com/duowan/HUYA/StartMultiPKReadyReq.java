/*
 * Holds a UserId at JCE tag 0 and a MultiPKUserContext at tag 1, both read as optional. writeTo
 * and readFrom are the binary codec, and writeToParcel with CREATOR reuses it so an Android Parcel
 * carries only one JCE byte array. equals, hashCode and display all work over the same two fields.
 * readFrom depends on the static cache fields, which it creates on its first call.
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
 * 多人PK准备请求
 */
public class StartMultiPKReadyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: reads the one byte array, wraps it in a JceInputStream and fills a
     * new instance through readFrom, so the encoding must be changed in writeTo and readFrom
     * together.
     */
    public static final Creator<StartMultiPKReadyReq> CREATOR = new Creator<StartMultiPKReadyReq>() {
        @Override
        public StartMultiPKReadyReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            StartMultiPKReadyReq tReq = new StartMultiPKReadyReq();
            tReq.readFrom(inputStream);
            return tReq;
        }

        @Override
        public StartMultiPKReadyReq[] newArray(int size) {
            return new StartMultiPKReadyReq[size];
        }
    };
    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;
    /**
     * 上下文
     */
    @Nullable
    public MultiPKUserContext tContext = null;

    public StartMultiPKReadyReq() {
    }

    public StartMultiPKReadyReq(UserId tId, MultiPKUserContext tContext) {
        this.tId = tId;
        this.tContext = tContext;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException it is swallowed and null is returned,
        // so callers must handle null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StartMultiPKReadyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMultiPKReadyReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.tContext, "tContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requiring the exact class means a subclass instance is never equal, which keeps equals
        // symmetric.
        if (null == obj || StartMultiPKReadyReq.class != obj.getClass()) {
            return false;
        }

        StartMultiPKReadyReq other = (StartMultiPKReadyReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.tContext, other.tContext));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects hash alike; field hashes 2
        // and 3 give (31+2)*31+3 = 1026.
        int[] value = {JceUtil.hashCode(tId), JceUtil.hashCode(tContext)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The template is static and built only on the first decode, then passed to the read
        // overload for tag 0 by every later call.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false argument makes tag 0 optional, matching writeTo, which omits a null tId.
        this.tId = inputStream.read(cache_tId, 0, false);
        if (null == cache_tContext) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = inputStream.read(cache_tContext, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null field is skipped, not written, so tag 0 or 1 may be missing from the output.
        if (null != this.tId) {
            outputStream.write(this.tId, 0);
        }
        if (null != this.tContext) {
            outputStream.write(this.tContext, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as a single byte array; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    /**
     * Shared decode templates for readFrom, static so all instances and threads use the same
     * objects.
     */
    public static UserId cache_tId;
    public static MultiPKUserContext cache_tContext;
}
