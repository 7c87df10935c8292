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
 * UserNickStatusReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class UserNickStatusReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public UserNickStatusReq() {
    }

    public UserNickStatusReq(UserId tId) {
        this.tId = tId;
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
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserNickStatusReq.class != o.getClass()) {
            return false;
        }
        UserNickStatusReq t = (UserNickStatusReq) o;
        return JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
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

    public static final Parcelable.Creator<UserNickStatusReq> CREATOR = new Parcelable.Creator<UserNickStatusReq>() {
        public UserNickStatusReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserNickStatusReq result = new UserNickStatusReq();
            result.readFrom(_is);
            return result;
        }

        public UserNickStatusReq[] newArray(int size) {
            return new UserNickStatusReq[size];
        }
    };

    public String className() {
        return "HUYA.UserNickStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserNickStatusReq";
    }
}
