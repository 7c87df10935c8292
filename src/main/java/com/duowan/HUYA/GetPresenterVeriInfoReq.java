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
 * GetPresenterVeriInfoReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class GetPresenterVeriInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** presenter uid */
    public long lPresenterUid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public GetPresenterVeriInfoReq() {
    }

    public GetPresenterVeriInfoReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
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
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetPresenterVeriInfoReq.class != o.getClass()) {
            return false;
        }
        GetPresenterVeriInfoReq t = (GetPresenterVeriInfoReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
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

    public static final Parcelable.Creator<GetPresenterVeriInfoReq> CREATOR = new Parcelable.Creator<GetPresenterVeriInfoReq>() {
        public GetPresenterVeriInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetPresenterVeriInfoReq result = new GetPresenterVeriInfoReq();
            result.readFrom(_is);
            return result;
        }

        public GetPresenterVeriInfoReq[] newArray(int size) {
            return new GetPresenterVeriInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterVeriInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterVeriInfoReq";
    }
}
