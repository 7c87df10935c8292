/*
 * Carries a request made of a nested UserId under tag 0 and two longs, lPid under tag 1 and lGid
 * under tag 2, in the Jce tagged binary format. Every assignment, in both constructors and in
 * readFrom, goes through the setters rather than touching the fields directly. writeTo and
 * readFrom must agree on the tag numbers, and the Parcelable methods wrap that same encoding in
 * one byte array. Equality and hashing cover all three fields.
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

public class GiftTopBarReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype UserId shared by every instance; readFrom hands it to the stream so the stream
     * knows which struct type to decode under tag 0. It is created lazily on the first read.
     */
    public static UserId cache_tId;

    public UserId tId = null;

    public long lPid = 0L;

    public long lGid = 0L;

    /**
     * Calls each setter with the field's own default, so a new request starts with tId null and
     * both longs 0.
     */
    public GiftTopBarReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
        this.setLGid(this.lGid);
    }

    /**
     * Shallow copy: the clone points at the same UserId as the original, so a change to that
     * nested object shows in both.
     */
    public Object clone() {
        try {
            return (GiftTopBarReq)super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        } 
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lGid, "lGid");
    }

    /**
     * Requires an exact class match, then compares tId, lPid and lGid in turn under
     * JceUtil.equals; any mismatch leaves result false.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            boolean result = GiftTopBarReq.class == object.getClass();
            boolean mismatch = false;
            if (result) {
                object = (GiftTopBarReq)object;
                result = mismatch;
                if (JceUtil.equals(this.tId, ((GiftTopBarReq)object).tId)) {
                    result = mismatch;
                    if (JceUtil.equals(this.lPid, ((GiftTopBarReq)object).lPid)) {
                        result = mismatch;
                        if (JceUtil.equals(this.lGid, ((GiftTopBarReq)object).lGid)) {
                            result = true;
                        }
                    }
                }
                return result;
            }
        }
        return false;
    }

    public String className() {
        return "HUYA.GiftTopBarReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftTopBarReq";
    }

    public long getLGid() {
        return this.lGid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((Object)this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.lGid))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded UserId is stored through setTId, like the longs below, whose current values
        // serve as fallbacks for absent tags.
        this.setTId((UserId)jceInputStream.read((JceStruct)cache_tId, 0, false));
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
        this.setLGid(jceInputStream.read(this.lGid, 2, false));
    }

    public void setLGid(long lGid) {
        this.lGid = lGid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * A null tId leaves tag 0 out of the output, while both longs are always written, zero
     * included.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct)userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lGid, 2);
    }

    public GiftTopBarReq(UserId tId, long lPid, long lGid) {
        this.setTId(tId);
        this.setLPid(lPid);
        this.setLGid(lGid);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a fresh stream and stores the result as one byte array; CREATOR
     * below reverses this.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GiftTopBarReq> CREATOR = new Parcelable.Creator<GiftTopBarReq>(){

        public GiftTopBarReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decodes into a default instance, so the longs stay 0 when their tags are missing
            // from the bytes.
            GiftTopBarReq giftTopBarReq = new GiftTopBarReq();
            giftTopBarReq.readFrom(jceInputStream);
            return giftTopBarReq;
        }

        public GiftTopBarReq[] newArray(int size) {
            return new GiftTopBarReq[size];
        }
    };

}
