/*
 * Holds a UserId and three longs, lPid, lTid and lSid, as a JCE struct at tags 0 through 3.
 * writeTo and readFrom fix that order, and display, equals and hashCode visit the same four fields
 * in the same sequence. The Parcelable methods carry the JCE encoding as one byte array. The
 * static cache_tUserId is shared by all instances and is used only by readFrom as the template for
 * decoding tag 0. The fields are public and set directly, with no setters.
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

public class GetRctTimedMessageReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tUserId;
    /**
     * The default is null, and writeTo omits tag 0 in that case, so readers must handle null.
     */
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;

    /**
     * Keeps the initializer values: tUserId null and the three longs 0.
     */
    public GetRctTimedMessageReq() {
    }

    /**
     * Stores the UserId reference as given; no copy is made.
     */
    public GetRctTimedMessageReq(UserId tUserId, long lPid, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.GetRctTimedMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRctTimedMessageReq";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, null is returned instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only the exact class matches, so equality with a subclass instance is never reported.
        if (GetRctTimedMessageReq.class != o.getClass()) {
            return false;
        }
        GetRctTimedMessageReq other = (GetRctTimedMessageReq) o;
        // All four fields must match through JceUtil; any single difference returns false.
        if (!JceUtil.equals(this.tUserId, other.tUserId) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.lTid, other.lTid) || !JceUtil.equals(this.lSid, other.lSid)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the four hashes as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3),
        // in the same field order equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        // A null tUserId drops tag 0 from the output; readFrom reads that tag as optional.
        if (userId != null) {
            _os.write((JceStruct) userId, 0);
        }
        // Every long is written, zero included, at tags 1 to 3, and these tags must match
        // readFrom.
        _os.write(this.lPid, 1);
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The UserId template has to exist before read, since the stream is given an instance to
        // learn the struct type for tag 0; one instance is kept and reused.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read((JceStruct) cache_tUserId, 0, false);
        // Each field's current value is passed as its fallback if the tag is absent, which is 0
        // for a freshly built instance.
        this.lPid = _is.read(this.lPid, 1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.lSid = _is.read(this.lSid, 3, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The JCE encoding is stored in the parcel as one length-prefixed array.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetRctTimedMessageReq> CREATOR = new Parcelable.Creator<GetRctTimedMessageReq>() {

        @Override // android.os.Parcelable.Creator
        public GetRctTimedMessageReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the array, wrapping it in a stream and decoding it
            // into a new default instance.
            byte[] r = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(r);
            GetRctTimedMessageReq result = new GetRctTimedMessageReq();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public GetRctTimedMessageReq[] newArray(int size) {
            return new GetRctTimedMessageReq[size];
        }
    };
}
