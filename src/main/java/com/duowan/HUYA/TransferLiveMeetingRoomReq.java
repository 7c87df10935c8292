/*
 * Holds a request made of a user id, a session id, a target uid and an action code, and converts
 * it to and from the JCE tagged binary format. readFrom and writeTo map the four fields to tags 0
 * to 3. The Parcelable methods reuse that encoding: writeToParcel stores the encoded struct as a
 * byte array, and CREATOR decodes the array into a fresh default instance. A static UserId in
 * cache_tId is created on the first read and then shared by every later read as the template for
 * tag 0.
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

public class TransferLiveMeetingRoomReq extends JceStruct implements Cloneable, Parcelable {

    public TransferLiveMeetingRoomReq() {
    }

    @Nullable
    public UserId tId = null;

    public long lSessionId = 0L;

    /** 目标uid */
    public long lToUid = 0L;

    /** 操作类型 */
    public int iAction = 0;

    /**
     * Stores the given references as they are; tId may be null, in which case writeTo leaves tag 0
     * out of the stream.
     */
    public TransferLiveMeetingRoomReq(UserId tId, long lSessionId, long lToUid, int iAction) {
        this.tId = tId;
        this.lSessionId = lSessionId;
        this.lToUid = lToUid;
        this.iAction = iAction;
    }

    public String className() {
        return "HUYA.TransferLiveMeetingRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TransferLiveMeetingRoomReq";
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lSessionId, "lSessionId");
        _ds.display(this.lToUid, "lToUid");
        _ds.display(this.iAction, "iAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (TransferLiveMeetingRoomReq.class != o.getClass()) return false;

        TransferLiveMeetingRoomReq t = (TransferLiveMeetingRoomReq) o;

        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lSessionId, t.lSessionId)
                && JceUtil.equals(this.lToUid, t.lToUid) && JceUtil.equals(this.iAction, t.iAction);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order; a field added to
        // one must be added to the other.
        int[] ii = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSessionId),
                JceUtil.hashCode(this.lToUid), JceUtil.hashCode(this.iAction),};

        return Arrays.hashCode(ii);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is built only while the static cache is still null, and is then kept for
        // all later reads by any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Each read passes its tag and false for the required flag; these tags must match those in
        // writeTo for a round trip to work.
        this.tId = _is.read(cache_tId, 0, false);
        this.lSessionId = _is.read(this.lSessionId, 1, false);
        this.lToUid = _is.read(this.lToUid, 2, false);
        this.iAction = _is.read(this.iAction, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, but the primitive fields are always written. Example: new
        // TransferLiveMeetingRoomReq(null, 5, 9, 1) writes only tags 1, 2 and 3.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lSessionId, 1);
        _os.write(this.lToUid, 2);
        _os.write(this.iAction, 3);
    }

    public static UserId cache_tId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; the whole struct goes into the parcel as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TransferLiveMeetingRoomReq> CREATOR =
            new Creator<TransferLiveMeetingRoomReq>() {

                @Override
                public TransferLiveMeetingRoomReq createFromParcel(Parcel parcel) {
                    // Reads back the byte array written by writeToParcel and decodes it with
                    // readFrom into an instance built by the no-argument constructor.
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_data);

                    TransferLiveMeetingRoomReq result = new TransferLiveMeetingRoomReq();
                    result.readFrom(_is);
                    return result;
                }

                @Override
                public TransferLiveMeetingRoomReq[] newArray(int size) {
                    return new TransferLiveMeetingRoomReq[size];
                }
            };
}
