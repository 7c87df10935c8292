/*
 * Request pairing a UserId under tag 0 with an action string under tag 1, encoded with JCE and
 * carried in parcels as one byte array. Both constructors and readFrom assign the fields through
 * setTId and setSAction, so those setters are the single path decoded and constructed values take.
 * writeTo reads the fields directly and skips nulls. The static cache_tId prototype is shared by
 * all instances and is created on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * com.duowan.HUYA.HyActionRedirectReq
 */
public class HyActionRedirectReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HyActionRedirectReq> CREATOR = new Parcelable.Creator<HyActionRedirectReq>() {
        // Reads the byte array from writeToParcel and rebuilds the request through readFrom, which
        // in turn uses the setters.
        public HyActionRedirectReq createFromParcel(Parcel parcel) {
            byte[] record = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(record);

            HyActionRedirectReq resp = new HyActionRedirectReq();
            resp.readFrom(jceInputStream);

            return resp;
        }

        public HyActionRedirectReq[] newArray(int size) {
            return new HyActionRedirectReq[size];
        }
    };
    public HyActionRedirectReq() {
        // Field initializers run before this body, so these calls pass tId null and sAction the
        // empty string back into themselves, leaving both values unchanged.
        setTId(tId);
        setSAction(sAction);
    }

    public UserId tId = null;
    public String sAction = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || HyActionRedirectReq.class != o.getClass()) return false;
        HyActionRedirectReq t = (HyActionRedirectReq) o;
        return (
                JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(sAction, t.sAction)
                );
    }

    public String getSAction() {
        return sAction;
    }

    public UserId getTId() {
        return tId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                        JceUtil.hashCode(tId),
                        JceUtil.hashCode(sAction)
                }
        );
    }

    /**
     * Public static prototype shared by all instances; readFrom passes it to the stream's struct
     * read and casts the result to UserId.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Creates the prototype once, on the first decode of any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The cast holds because the prototype passed in is a UserId; the decoded value then goes
        // through setTId.
        this.setTId((UserId) inputStream.read(cache_tId, 0, false));
        this.setSAction(inputStream.readString(1, false));
    }

    public void setSAction(String str) {
        sAction = str;
    }

    public void setTId(UserId userId) {
        tId = userId;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null tId or sAction is left out, so its tag is missing from the encoded bytes.
        if (null != tId) {
            outputStream.write(tId, 0);
        }
        if (null != sAction) {
            outputStream.write(sAction, 1);
        }
    }

    /**
     * Uses the same setter path as readFrom; a null userId is stored and later skipped by writeTo.
     */
    public HyActionRedirectReq(UserId userId, String sAction) {
        this.setTId(userId);
        this.setSAction(sAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the JCE encoding travels as a single byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.HyActionRedirectReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HyActionRedirectReq";
    }
}
