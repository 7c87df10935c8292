/*
 * Carries a UserId at JCE tag 0 and a MultiPKUserContext at tag 1, both optional on read and both
 * omitted on write when null. readFrom and writeTo form the binary codec; writeToParcel packs its
 * output into one Parcel byte array and CREATOR unpacks it the same way. Decoding needs the static
 * cache templates, which readFrom creates on its first call.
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
 * 请求下一轮
 **/
public class StartNextMultiPKRoundReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the single byte array written by writeToParcel and decodes it into a new instance with
     * readFrom.
     */
    public static final Creator<StartNextMultiPKRoundReq> CREATOR = new Creator<StartNextMultiPKRoundReq>() {
        @Override
        public StartNextMultiPKRoundReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            StartNextMultiPKRoundReq tReq = new StartNextMultiPKRoundReq();
            tReq.readFrom(inputStream);
            return tReq;
        }

        @Override
        public StartNextMultiPKRoundReq[] newArray(int size) {
            return new StartNextMultiPKRoundReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    @Nullable
    public MultiPKUserContext tContext = null;

    public StartNextMultiPKRoundReq() {
    }

    public StartNextMultiPKRoundReq(UserId tId, MultiPKUserContext tContext) {
        this.tId = tId;
        this.tContext = tContext;
    }

    @Override
    public Object clone() {
        // Stays null when super.clone throws CloneNotSupportedException, since the exception is
        // caught and ignored.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StartNextMultiPKRoundReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartNextMultiPKRoundReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.tContext, "tContext");
    }

    /**
     * Overrides Object.equals even without an annotation, because the signature matches.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class check, so subclass instances never compare equal.
        if (null == other || StartNextMultiPKRoundReq.class != other.getClass()) {
            return false;
        }

        StartNextMultiPKRoundReq t = (StartNextMultiPKRoundReq) other;

        // Compares the same fields hashCode uses, keeping the two consistent.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.tContext, t.tContext));
    }

    public int hashCode() {
        // Field hashes 4 and 0 give (31+4)*31+0 = 1085 through Arrays.hashCode.
        int[] value = {JceUtil.hashCode(tId), JceUtil.hashCode(tContext)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built lazily and kept in a static field, so the first decode creates it and every later
        // instance reuses it.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        if (null == cache_tContext) {
            cache_tContext = new MultiPKUserContext();
        }
        // Tag 1 is optional, so input holding only tag 0 still decodes.
        this.tContext = _is.read(cache_tContext, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping null fields is why readFrom must treat both tags as optional.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tContext) {
            _os.write(this.tContext, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes via writeTo; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    /**
     * Static decode templates shared by all instances, filled by readFrom.
     */
    public static UserId cache_tId;
    public static MultiPKUserContext cache_tContext;
}
