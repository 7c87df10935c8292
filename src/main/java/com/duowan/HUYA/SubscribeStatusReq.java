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
 * SubscribeStatusReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class SubscribeStatusReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public Subscriber tFrom = null;
    @Nullable
    public Activity tTo = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static Subscriber cache_tFrom = null;
    public static Activity cache_tTo = null;

    public SubscribeStatusReq() {
    }

    public SubscribeStatusReq(UserId tId, Subscriber tFrom, Activity tTo) {
        this.tId = tId;
        this.tFrom = tFrom;
        this.tTo = tTo;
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
        _ds.display(this.tFrom, "tFrom");
        _ds.display(this.tTo, "tTo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscribeStatusReq.class != o.getClass()) {
            return false;
        }
        SubscribeStatusReq t = (SubscribeStatusReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.tFrom, t.tFrom)
                && JceUtil.equals(this.tTo, t.tTo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFrom), JceUtil.hashCode(this.tTo)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tFrom == null) {
            cache_tFrom = new Subscriber();
        }
        this.tFrom = _is.read(cache_tFrom, 1, false);
        if (cache_tTo == null) {
            cache_tTo = new Activity();
        }
        this.tTo = _is.read(cache_tTo, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tFrom != null) {
            _os.write(this.tFrom, 1);
        }
        if (this.tTo != null) {
            _os.write(this.tTo, 2);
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

    public static final Parcelable.Creator<SubscribeStatusReq> CREATOR = new Parcelable.Creator<SubscribeStatusReq>() {
        public SubscribeStatusReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscribeStatusReq result = new SubscribeStatusReq();
            result.readFrom(_is);
            return result;
        }

        public SubscribeStatusReq[] newArray(int size) {
            return new SubscribeStatusReq[size];
        }
    };

    public String className() {
        return "HUYA.SubscribeStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeStatusReq";
    }
}
