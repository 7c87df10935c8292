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
 * GetUserCardReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 * Its callers set tId, lPid, lReqUid; the tags follow the order in which they set them (tId at tag 0, lPid at tag 1, lReqUid at tag 2).
 */
public class GetUserCardReq extends JceStruct implements Cloneable, Parcelable {

    public static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0;
    public long lReqUid = 0;

    public GetUserCardReq() {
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
        _ds.display(lPid, "lPid");
        _ds.display(lReqUid, "lReqUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserCardReq.class != o.getClass()) {
            return false;
        }
        GetUserCardReq other = (GetUserCardReq) o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(lPid, other.lPid) && JceUtil.equals(lReqUid, other.lReqUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lPid), JceUtil.hashCode(lReqUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        lPid = _is.read(lPid, 1, false);
        lReqUid = _is.read(lReqUid, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write((JceStruct) tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(lReqUid, 2);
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

    public static final Parcelable.Creator<GetUserCardReq> CREATOR = new Parcelable.Creator<GetUserCardReq>() {
        public GetUserCardReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserCardReq result = new GetUserCardReq();
            result.readFrom(_is);
            return result;
        }

        public GetUserCardReq[] newArray(int size) {
            return new GetUserCardReq[size];
        }
    };

    public String className() {
        return "HUYA.GetUserCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserCardReq";
    }
}
