package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * QueryDecorationInfoReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class QueryDecorationInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lDecorationId = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tUserId;

    public QueryDecorationInfoReq() {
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
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lDecorationId, "lDecorationId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QueryDecorationInfoReq.class != o.getClass()) {
            return false;
        }
        QueryDecorationInfoReq t = (QueryDecorationInfoReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lDecorationId, t.lDecorationId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lDecorationId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lDecorationId = _is.read(this.lDecorationId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lDecorationId, 1);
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

    public static final Parcelable.Creator<QueryDecorationInfoReq> CREATOR = new Parcelable.Creator<QueryDecorationInfoReq>() {
        public QueryDecorationInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            QueryDecorationInfoReq result = new QueryDecorationInfoReq();
            result.readFrom(_is);
            return result;
        }

        public QueryDecorationInfoReq[] newArray(int size) {
            return new QueryDecorationInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.QueryDecorationInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryDecorationInfoReq";
    }
}
