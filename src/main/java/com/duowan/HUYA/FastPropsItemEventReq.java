/*
 * Carries three ints and three longs at JCE tags 0 through 5 and has no reference fields. As a
 * result, writeTo writes every tag unconditionally and readFrom needs no template caches.
 * writeToParcel and CREATOR wrap the JCE byte form in a Parcel, so writeTo and readFrom must keep
 * identical tag numbers for a round trip to restore the same values. equals and hashCode are built
 * from the same six fields.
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

public class FastPropsItemEventReq extends JceStruct implements Cloneable, Parcelable {
    public int iEventId = 0;
    public int iSet = 0;
    public long lUid = 0;
    public long lPid = 0;
    public int iGameId = 0;
    public long lExpireTime = 0;

    public FastPropsItemEventReq() {
    }

    /**
     * The argument order follows the tag order 0 to 5: event id, iSet, lUid, lPid, game id, then
     * expiry.
     */
    public FastPropsItemEventReq(int iEventId, int iSet, long lUid, long lPid, int iGameId, long lExpireTime) {
        this.iEventId = iEventId;
        this.iSet = iSet;
        this.lUid = lUid;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.lExpireTime = lExpireTime;
    }

    /**
     * If the superclass refuses to clone, null is returned instead of an exception.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEventId, "iEventId");
        jceDisplayer.display(this.iSet, "iSet");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match keeps subclasses from ever comparing equal.
        if (obj != null && FastPropsItemEventReq.class == obj.getClass()) {
            FastPropsItemEventReq fastPropsItemEventReq = (FastPropsItemEventReq) obj;
            // All six fields must match. Example: two requests that differ only in lExpireTime are
            // not equal.
            if (!JceUtil.equals(this.iEventId, fastPropsItemEventReq.iEventId) || !JceUtil.equals(this.iSet, fastPropsItemEventReq.iSet) || !JceUtil.equals(this.lUid, fastPropsItemEventReq.lUid) || !JceUtil.equals(this.lPid, fastPropsItemEventReq.lPid) || !JceUtil.equals(this.iGameId, fastPropsItemEventReq.iGameId) || !JceUtil.equals(this.lExpireTime, fastPropsItemEventReq.lExpireTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The six field hashes are combined in the same order that equals compares the fields,
        // which keeps equal requests hashing alike.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iEventId), JceUtil.hashCode(this.iSet), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lExpireTime)});
    }

    /**
     * Fields are read in ascending tag order, and each read passes the current value and false for
     * required. A stream missing a tag leaves that field unchanged. Example: a stream holding only
     * tags 0 and 2 updates iEventId and lUid and keeps the other four values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iEventId = jceInputStream.read(this.iEventId, 0, false);
        this.iSet = jceInputStream.read(this.iSet, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
        this.iGameId = jceInputStream.read(this.iGameId, 4, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 5, false);
    }

    /**
     * Every field is written even when it is zero, so the encoded form always carries all six
     * tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEventId, 0);
        jceOutputStream.write(this.iSet, 1);
        jceOutputStream.write(this.lUid, 2);
        jceOutputStream.write(this.lPid, 3);
        jceOutputStream.write(this.iGameId, 4);
        jceOutputStream.write(this.lExpireTime, 5);
    }

    public String className() {
        return "HUYA.FastPropsItemEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FastPropsItemEventReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // writeTo fills the stream, and its bytes are then stored as a single byte array for
        // createFromParcel to read back.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FastPropsItemEventReq> CREATOR = new Creator<FastPropsItemEventReq>() {
        public FastPropsItemEventReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // warp attaches the parcel's bytes to the input stream before readFrom decodes them.
            jceInputStream.warp(parcel.createByteArray());
            FastPropsItemEventReq FastPropsItemEventReq = new FastPropsItemEventReq();
            FastPropsItemEventReq.readFrom(jceInputStream);
            return FastPropsItemEventReq;
        }

        public FastPropsItemEventReq[] newArray(int size) {
            return new FastPropsItemEventReq[size];
        }
    };
}
