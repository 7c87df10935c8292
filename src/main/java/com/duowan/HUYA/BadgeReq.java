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
 * BadgeReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class BadgeReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tUserId = null;
    public long lBadgeId = 0L;
    public long lToUid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tUserId = null;

    public BadgeReq() {
    }

    public BadgeReq(UserId tUserId, long lBadgeId, long lToUid) {
        this.tUserId = tUserId;
        this.lBadgeId = lBadgeId;
        this.lToUid = lToUid;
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
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.lToUid, "lToUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BadgeReq.class != o.getClass()) {
            return false;
        }
        BadgeReq t = (BadgeReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lBadgeId, t.lBadgeId)
                && JceUtil.equals(this.lToUid, t.lToUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.lToUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lBadgeId = _is.read(this.lBadgeId, 1, false);
        this.lToUid = _is.read(this.lToUid, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lBadgeId, 1);
        _os.write(this.lToUid, 2);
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

    public static final Parcelable.Creator<BadgeReq> CREATOR = new Parcelable.Creator<BadgeReq>() {
        public BadgeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BadgeReq result = new BadgeReq();
            result.readFrom(_is);
            return result;
        }

        public BadgeReq[] newArray(int size) {
            return new BadgeReq[size];
        }
    };

    public String className() {
        return "HUYA.BadgeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeReq";
    }
}
