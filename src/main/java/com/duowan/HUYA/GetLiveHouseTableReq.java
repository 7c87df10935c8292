/*
 * Holds a request with a long uid, a UserId and an int game id, encoded in JCE under tags 0, 1 and
 * 2. writeTo and readFrom handle the fields in that tag order, and the parcel methods wrap the
 * encoding in a byte array. equals and hashCode cover all three fields. The static cache_tId
 * prototype is shared by every instance and is created on the first read.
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

public class GetLiveHouseTableReq extends JceStruct implements Cloneable, Parcelable {
    public GetLiveHouseTableReq() {

    }

    /**
     * Stores the UserId reference exactly as passed, so the caller and this request refer to the
     * same object.
     */
    public GetLiveHouseTableReq(long lUid, UserId tId, int iGameId) {
        this.lUid = lUid;
        this.tId = tId;
        this.iGameId = iGameId;
    }

    public long lUid = 0L;
    @Nullable
    public UserId tId = null;
    public int iGameId = 0;

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, leaving null as the return value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The parcel holds only the JCE byte array; the flag argument is not used.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveHouseTableReq> CREATOR = new Parcelable.Creator<GetLiveHouseTableReq>() {
        public GetLiveHouseTableReq createFromParcel(Parcel parcel) {
            byte[] tmpData = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(tmpData);
            GetLiveHouseTableReq jceStruct = new GetLiveHouseTableReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetLiveHouseTableReq[] newArray(int size) {
            return new GetLiveHouseTableReq[size];
        }
    };


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only the exact class counts as equal, so subclasses are rejected.
        if (GetLiveHouseTableReq.class != o.getClass()) {
            return false;
        }
        GetLiveHouseTableReq t = (GetLiveHouseTableReq) o;
        return ( JceUtil.equals(this.lUid, t.lUid) &&  JceUtil.equals(this.tId, t.tId) &&  JceUtil.equals(this.iGameId, t.iGameId) );
    }



    public int hashCode() {
        // For three ints a, b and c, Arrays.hashCode computes ((31 + a) * 31 + b) * 31 + c, so the
        // order of the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(tId), JceUtil.hashCode(iGameId)});
    }

    /**
     * Created once and then reused by every instance as the template for decoding tag 1.
     */
    public static UserId cache_tId;
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The current value is passed as the fallback for the optional tag, so on a new instance a
        // missing tag leaves 0.
        this.lUid = _is.read(this.lUid, 0, false);
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tag 1 must match writeTo; reordering the reads or writes would break decoding of
        // existing data.
        this.tId = _is.read(cache_tId, 1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Primitive fields are always written, even when they are zero, whereas tId is skipped
        // when it is null.
        _os.write(this.lUid, 0);
        if (null != this.tId) {
            _os.write(this.tId, 1);
        }
        _os.write(this.iGameId, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        // Fields are shown in tag order, each with its label, at the given indent level.
        _ds.display(tId, "tId");
        _ds.display(iGameId, "iGameId");
    }

    public String className() {
        return "HUYA.GetLiveHouseTableReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveHouseTableReq";
    }
}
