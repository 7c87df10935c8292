package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * GetRelationReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 * Its callers set tId, lUid; the tags follow the order in which they set them (tId at tag 0, lUid at tag 1).
 */
public class GetRelationReq extends JceStruct implements Cloneable, Parcelable {

    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0;

    public GetRelationReq() {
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
        _ds.display((JceStruct) tId, "tId");
        _ds.display(lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetRelationReq.class != o.getClass()) {
            return false;
        }
        GetRelationReq other = (GetRelationReq) o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(lUid, other.lUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        lUid = _is.read(lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write((JceStruct) tId, 0);
        }
        _os.write(lUid, 1);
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

    public static final Parcelable.Creator<GetRelationReq> CREATOR = new Parcelable.Creator<GetRelationReq>() {
        public GetRelationReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetRelationReq result = new GetRelationReq();
            result.readFrom(_is);
            return result;
        }

        public GetRelationReq[] newArray(int size) {
            return new GetRelationReq[size];
        }
    };

    public String className() {
        return "HUYA.GetRelationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRelationReq";
    }
}
