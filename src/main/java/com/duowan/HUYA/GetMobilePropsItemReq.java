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
 * GetMobilePropsItemReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class GetMobilePropsItemReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tUserId = null;
    public long lPropId = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tUserId = null;

    public GetMobilePropsItemReq() {
    }

    public GetMobilePropsItemReq(UserId tUserId, long lPropId) {
        this.tUserId = tUserId;
        this.lPropId = lPropId;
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
        _ds.display(this.lPropId, "lPropId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobilePropsItemReq.class != o.getClass()) {
            return false;
        }
        GetMobilePropsItemReq t = (GetMobilePropsItemReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lPropId, t.lPropId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPropId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lPropId = _is.read(this.lPropId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPropId, 1);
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

    public static final Parcelable.Creator<GetMobilePropsItemReq> CREATOR = new Parcelable.Creator<GetMobilePropsItemReq>() {
        public GetMobilePropsItemReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobilePropsItemReq result = new GetMobilePropsItemReq();
            result.readFrom(_is);
            return result;
        }

        public GetMobilePropsItemReq[] newArray(int size) {
            return new GetMobilePropsItemReq[size];
        }
    };

    public String className() {
        return "HUYA.GetMobilePropsItemReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilePropsItemReq";
    }
}
