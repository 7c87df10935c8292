/*
 * Request with a UserId under JCE tag 0 and a long lUid under tag 1, plus JCE encoding and
 * decoding, equality, hashing and Android parceling built on those two fields. readFrom and
 * writeTo use the same tags in the same order, and the Parcel path simply wraps the JCE bytes in
 * one byte array.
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

public class GetACPersonalIntroCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template created on the first readFrom call and used as the struct type for tag 0.
     */
    public static UserId cache_tId;

    public UserId tId = null;
    
    /**
     * Always written under tag 1, so 0 is sent when the value is unset.
     */
    public long lUid = 0;

    public GetACPersonalIntroCardReq() {

        setTId(null);
        // Assigns lUid its own current value, which is 0 from the initializer, so a new instance
        // holds null and 0.
        setLUid(lUid);
    }

    public GetACPersonalIntroCardReq(UserId tId, long lUid) {
        setTId(tId);
        setLUid(lUid);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.tId, "tId").display(this.lUid, "lUid");
    }

    /**
     * Rejects null before the class test; otherwise two objects are equal only for the exact same
     * class with both tId and lUid matching.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetACPersonalIntroCardReq.class != o.getClass()) {
            return false;
        }
        GetACPersonalIntroCardReq that = (GetACPersonalIntroCardReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lUid, that.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes tId and lUid in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional: a missing tag 0 does not throw, and a missing tag 1 keeps the
        // current lUid as the fallback.
        setTId(jceInputStream.read(cache_tId, 0, false));

        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is omitted and lUid is always written, which matches the optional reads in
        // readFrom.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public String className() {
        return "HUYA.GetACPersonalIntroCardReq";
    }

    /**
     * Reads the one byte array that writeToParcel wrote and decodes it with readFrom.
     */
    private GetACPersonalIntroCardReq(Parcel in) {
        byte[] bb = in.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bb);
        readFrom(stream);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACPersonalIntroCardReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte [] bb = jceOutputStream.toByteArray();
        dest.writeByteArray(bb);
    }

    public static final Creator<GetACPersonalIntroCardReq> CREATOR = new Creator<GetACPersonalIntroCardReq>() {
        @Override
        public GetACPersonalIntroCardReq createFromParcel(Parcel source) {
            return new GetACPersonalIntroCardReq(source);
        }

        @Override
        public GetACPersonalIntroCardReq[] newArray(int size) {
            return new GetACPersonalIntroCardReq[size];
        }
    };
}
