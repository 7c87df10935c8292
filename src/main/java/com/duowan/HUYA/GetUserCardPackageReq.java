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
 * GetUserCardPackageReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class GetUserCardPackageReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int eTempleteType = 0;
    public int eSource = 0;
    /** presenter uid */
    public long lPid = 0L;
    public long lHomeOwnerUid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public GetUserCardPackageReq() {
    }

    public GetUserCardPackageReq(UserId tId, int eTempleteType, int eSource, long lPid, long lHomeOwnerUid) {
        this.tId = tId;
        this.eTempleteType = eTempleteType;
        this.eSource = eSource;
        this.lPid = lPid;
        this.lHomeOwnerUid = lHomeOwnerUid;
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
        _ds.display(this.tId, "tId");
        _ds.display(this.eTempleteType, "eTempleteType");
        _ds.display(this.eSource, "eSource");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lHomeOwnerUid, "lHomeOwnerUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserCardPackageReq.class != o.getClass()) {
            return false;
        }
        GetUserCardPackageReq t = (GetUserCardPackageReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.eTempleteType, t.eTempleteType)
                && JceUtil.equals(this.eSource, t.eSource)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lHomeOwnerUid, t.lHomeOwnerUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.eTempleteType), JceUtil.hashCode(this.eSource), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lHomeOwnerUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.eTempleteType = _is.read(this.eTempleteType, 1, false);
        this.eSource = _is.read(this.eSource, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        this.lHomeOwnerUid = _is.read(this.lHomeOwnerUid, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.eTempleteType, 1);
        _os.write(this.eSource, 2);
        _os.write(this.lPid, 3);
        _os.write(this.lHomeOwnerUid, 4);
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

    public static final Parcelable.Creator<GetUserCardPackageReq> CREATOR = new Parcelable.Creator<GetUserCardPackageReq>() {
        public GetUserCardPackageReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserCardPackageReq result = new GetUserCardPackageReq();
            result.readFrom(_is);
            return result;
        }

        public GetUserCardPackageReq[] newArray(int size) {
            return new GetUserCardPackageReq[size];
        }
    };

    public String className() {
        return "HUYA.GetUserCardPackageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserCardPackageReq";
    }
}
