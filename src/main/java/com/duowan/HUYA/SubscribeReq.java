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
 * SubscribeReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 * The first three fields take the tags UnsubscribeReq gives them (who asks, the subscriber, the
 * subscribed target); iAction follows at tag 3.
 */
public class SubscribeReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public Subscriber tFrom = null;
    public Activity tTo = null;
    public int iAction = 0;

    public static UserId cache_tId;
    public static Subscriber cache_tFrom;
    public static Activity cache_tTo;

    public SubscribeReq() {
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
        _ds.display(tId, "tId");
        _ds.display(tFrom, "tFrom");
        _ds.display(tTo, "tTo");
        _ds.display(iAction, "iAction");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscribeReq.class != o.getClass()) {
            return false;
        }
        SubscribeReq other = (SubscribeReq) o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(tFrom, other.tFrom)
                && JceUtil.equals(tTo, other.tTo) && JceUtil.equals(iAction, other.iAction);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(tFrom), JceUtil.hashCode(tTo),
                JceUtil.hashCode(iAction)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        if (cache_tFrom == null) {
            cache_tFrom = new Subscriber();
        }
        tFrom = _is.read(cache_tFrom, 1, false);
        if (cache_tTo == null) {
            cache_tTo = new Activity();
        }
        tTo = _is.read(cache_tTo, 2, false);
        iAction = _is.read(iAction, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (tFrom != null) {
            _os.write(tFrom, 1);
        }
        if (tTo != null) {
            _os.write(tTo, 2);
        }
        _os.write(iAction, 3);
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

    public static final Parcelable.Creator<SubscribeReq> CREATOR = new Parcelable.Creator<SubscribeReq>() {
        public SubscribeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscribeReq result = new SubscribeReq();
            result.readFrom(_is);
            return result;
        }

        public SubscribeReq[] newArray(int size) {
            return new SubscribeReq[size];
        }
    };

    public String className() {
        return "HUYA.SubscribeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeReq";
    }
}
