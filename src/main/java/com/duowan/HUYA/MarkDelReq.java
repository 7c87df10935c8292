/*
 * Holds a UserId and two longs as a JCE struct under tags 0, 1 and 2; it is the same pair of longs
 * MarkDelItem carries, with a user attached. writeTo and readFrom handle the tagged encoding, and
 * the Parcelable methods wrap that encoding in one parcel byte array. The static cache_tUserId is
 * shared by all instances and created in readFrom when still null.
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

public class MarkDelReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lId = 0;
    public long lLatestMsgId = 0;

    public MarkDelReq() {
    }

    /**
     * Fields are assigned as passed. A null tUserId is allowed and means tag 0 is not written.
     */
    public MarkDelReq(UserId tUserId, long id, long msgId) {
        this.tUserId = tUserId;
        this.lId = id;
        this.lLatestMsgId = msgId;
    }

    public String className() {
        return "HUYA.MarkDelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkDelReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lId, "lId");
        _ds.display(this.lLatestMsgId, "lLatestMsgId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MarkDelReq.class == o.getClass()) {
            MarkDelReq lhs = (MarkDelReq) o;
            // All three fields must match for equality, and a subclass never equals this class.
            // hashCode uses the same three fields in the same order.
            return JceUtil.equals(this.tUserId, lhs.tUserId) && JceUtil.equals(this.lId, lhs.lId) && JceUtil.equals(this.lLatestMsgId, lhs.lLatestMsgId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lLatestMsgId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cached UserId is built once and reused as the template for reading tag 0 on every
        // later call.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lId = _is.read(this.lId, 1, false);
        this.lLatestMsgId = _is.read(this.lLatestMsgId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike the longs, tUserId is written only when non-null, so a request built without a
        // user carries just tags 1 and 2.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lId, 1);
        _os.write(this.lLatestMsgId, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Parcel flags are unused; the payload is exactly the writeTo encoding.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<MarkDelReq> CREATOR = new Creator<MarkDelReq>() {
        public MarkDelReq[] newArray(int size) {
            return new MarkDelReq[size];
        }

        public MarkDelReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MarkDelReq ret = new MarkDelReq();
            ret.readFrom(jis);
            return ret;
        }
    };
    public static UserId cache_tUserId;
}
