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
 * EndLiveReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class EndLiveReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iReason = 0;
    /** live session id */
    public long lLiveId = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public EndLiveReq() {
    }

    public EndLiveReq(UserId tId, int iReason, long lLiveId) {
        this.tId = tId;
        this.iReason = iReason;
        this.lLiveId = lLiveId;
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
        _ds.display(this.iReason, "iReason");
        _ds.display(this.lLiveId, "lLiveId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EndLiveReq.class != o.getClass()) {
            return false;
        }
        EndLiveReq t = (EndLiveReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iReason, t.iReason)
                && JceUtil.equals(this.lLiveId, t.lLiveId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iReason), JceUtil.hashCode(this.lLiveId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iReason = _is.read(this.iReason, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iReason, 1);
        _os.write(this.lLiveId, 2);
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

    public static final Parcelable.Creator<EndLiveReq> CREATOR = new Parcelable.Creator<EndLiveReq>() {
        public EndLiveReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            EndLiveReq result = new EndLiveReq();
            result.readFrom(_is);
            return result;
        }

        public EndLiveReq[] newArray(int size) {
            return new EndLiveReq[size];
        }
    };

    public String className() {
        return "HUYA.EndLiveReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndLiveReq";
    }
}
