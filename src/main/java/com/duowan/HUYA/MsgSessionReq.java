/*
 * Carries a request made of a user id, a long lId and a sync key string, and converts it between
 * the JCE tagged encoding, Android parcels and text. writeToParcel encodes through writeTo and
 * stores the result as one byte array. CREATOR wraps those bytes and fills a new instance through
 * readFrom, so both methods must use the same tags: 0 for tUserId, 1 for lId and 2 for sSyncKey.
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

public class MsgSessionReq extends JceStruct implements  Cloneable,Parcelable
{


    public String className() {
        return "HUYA.MsgSessionReq";
    }

    
    @Nullable
    public UserId tUserId = null;

    
    public long lId = 0L;

    
    @Nullable
    public String sSyncKey = "";

    
    /**
     * Leaves the field initializers in place: a null user id, lId 0 and an empty sync key.
     */
    public MsgSessionReq() {

    }

    
    public MsgSessionReq(UserId tUserId, long lId, String sSyncKey) {
        this.tUserId = tUserId;
        this.lId = lId;
        this.sSyncKey = sSyncKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgSessionReq> CREATOR = new Parcelable.Creator<MsgSessionReq>()
    {
        @Override
        public MsgSessionReq createFromParcel(Parcel source) {
            byte __b[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__b);
            MsgSessionReq _r = new MsgSessionReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public MsgSessionReq[] newArray(int size) {
            return new MsgSessionReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone()
    {
        // On CloneNotSupportedException the exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lId, "lId");
        _ds.display(this.sSyncKey, "sSyncKey");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so subclass instances are never equal to an instance
        // of this class.
        if (MsgSessionReq.class != o.getClass()) return false;
        MsgSessionReq t = (MsgSessionReq) o;
        return (
               JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lId, t.lId)
                && JceUtil.equals(this.sSyncKey, t.sSyncKey)
        );
    }

    public int hashCode() {
        int []__h = new int [3];
        __h[0] = JceUtil.hashCode(this.tUserId);
        __h[1] = JceUtil.hashCode(this.lId);
        __h[2] = JceUtil.hashCode(this.sSyncKey);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // cache_tUserId is a shared static sample whose type selects the struct overload of read.
        // It is created on the first call and reused by every later read.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Passing the current lId means an absent tag 1 keeps the value already held.
        this.lId = _is.read(this.lId, 1, false);
        this.sSyncKey = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null references are skipped when encoding, while lId is always written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lId, 1);
        if (this.sSyncKey != null) {
            _os.write(this.sSyncKey, 2);
        }
    }

    public static UserId cache_tUserId;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSessionReq";
    }
}
