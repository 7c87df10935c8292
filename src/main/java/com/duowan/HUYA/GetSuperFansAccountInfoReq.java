/*
 * Request struct with a UserId at JCE tag 0 and two longs, lUid at tag 1 and lPid at tag 2.
 * writeTo and readFrom encode and decode them in that tag order. writeToParcel and CREATOR wrap
 * the same bytes for Android Parcel transport. Unlike the object field, both longs are written
 * every time.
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

public class GetSuperFansAccountInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId;
    public long lUid;
    public long lPid;
    /**
     * Class-wide prototype UserId, created on the first readFrom, that tells the stream how to
     * decode tag 0.
     */
    public static UserId cache_tUserId;

    /**
     * Defaults are no UserId and both longs 0.
     */
    public GetSuperFansAccountInfoReq() {
        this.tUserId = null;
        this.lUid = 0L;
        this.lPid = 0L;
    }

    public GetSuperFansAccountInfoReq(UserId tUserId, long lUid, long lPid) {
        this.tUserId = null;
        this.lUid = 0L;
        this.lPid = 0L;
        this.tUserId = tUserId;
        this.lUid = lUid;
        this.lPid = lPid;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * JCE-encodes the struct into one byte array for the parcel, and CREATOR reverses it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSuperFansAccountInfoReq> CREATOR = new Creator<GetSuperFansAccountInfoReq>() {
        public GetSuperFansAccountInfoReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSuperFansAccountInfoReq r = new GetSuperFansAccountInfoReq();
            r.readFrom(is);
            return r;
        }

        public GetSuperFansAccountInfoReq[] newArray(int size) {
            return new GetSuperFansAccountInfoReq[size];
        }
    };

    /**
     * tUserId is skipped when null, but lUid and lPid are primitives and are always written. A
     * default instance therefore still emits tags 1 and 2 with value 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.lPid, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.tUserId, "tUserId");
        ds.display(this.lUid, "lUid");
        ds.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetSuperFansAccountInfoReq.class != o.getClass()) {
            return false;
        } else {
            GetSuperFansAccountInfoReq t = (GetSuperFansAccountInfoReq) o;
            // The longs go through JceUtil.equals like the object field, and the first mismatch in
            // tag order returns false.
            return !JceUtil.equals(this.tUserId, t.tUserId) ? false
                    : (!JceUtil.equals(this.lUid, t.lUid) ? false
                            : JceUtil.equals(this.lPid, t.lPid));
        }
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(i);

    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // Passes false for the required flag, as do the two long reads below.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The field's current value is handed to the stream as the default argument for tag 1, and
        // the next line does the same for tag 2.
        this.lUid = _is.read(this.lUid, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSuperFansAccountInfoReq";
    }

    /**
     * Returns the name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.GetSuperFansAccountInfoReq";
    }
}
