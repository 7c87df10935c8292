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

/**
 * GetUserTypeReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class GetUserTypeReq extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** top channel id */
    public long lTid = 0L;
    public long lSubcid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public GetUserTypeReq() {
    }

    public GetUserTypeReq(long lUid, long lPresenterUid, UserId tId, long lTid, long lSubcid) {
        this.lUid = lUid;
        this.lPresenterUid = lPresenterUid;
        this.tId = tId;
        this.lTid = lTid;
        this.lSubcid = lSubcid;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.tId, "tId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSubcid, "lSubcid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserTypeReq.class != o.getClass()) {
            return false;
        }
        GetUserTypeReq t = (GetUserTypeReq) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSubcid, t.lSubcid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSubcid)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 2, false);
        this.lTid = _is.read(this.lTid, 3, false);
        this.lSubcid = _is.read(this.lSubcid, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPresenterUid, 1);
        if (this.tId != null) {
            _os.write(this.tId, 2);
        }
        _os.write(this.lTid, 3);
        _os.write(this.lSubcid, 4);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserTypeReq> CREATOR = new Parcelable.Creator<GetUserTypeReq>() {
        public GetUserTypeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserTypeReq result = new GetUserTypeReq();
            result.readFrom(_is);
            return result;
        }

        public GetUserTypeReq[] newArray(int size) {
            return new GetUserTypeReq[size];
        }
    };

    public String className() {
        return "HUYA.GetUserTypeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserTypeReq";
    }
}
