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
 * GetRedPacketInfoReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class GetRedPacketInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tUserId = null;
    /** presenter uid */
    public long lPresenterUid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tUserId = null;

    public GetRedPacketInfoReq() {
    }

    public GetRedPacketInfoReq(UserId tUserId, long lPresenterUid) {
        this.tUserId = tUserId;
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
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetRedPacketInfoReq.class != o.getClass()) {
            return false;
        }
        GetRedPacketInfoReq t = (GetRedPacketInfoReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPresenterUid, 1);
    }

    // Accessors in the form the red packet module calls them.
    public void setUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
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

    public static final Parcelable.Creator<GetRedPacketInfoReq> CREATOR = new Parcelable.Creator<GetRedPacketInfoReq>() {
        public GetRedPacketInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetRedPacketInfoReq result = new GetRedPacketInfoReq();
            result.readFrom(_is);
            return result;
        }

        public GetRedPacketInfoReq[] newArray(int size) {
            return new GetRedPacketInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.GetRedPacketInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRedPacketInfoReq";
    }
}
