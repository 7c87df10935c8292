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
 * LiveLaunchReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class LiveLaunchReq extends JceStruct implements Cloneable, Parcelable {
    public int bSupportDomain = 0;
    @Nullable
    public LiveUserbase tLiveUB = null;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;

    // Prototypes that tell the stream which types to decode.
    public static LiveUserbase cache_tLiveUB = null;
    public static UserId cache_tId = null;

    public LiveLaunchReq() {
    }

    public LiveLaunchReq(int bSupportDomain, LiveUserbase tLiveUB, UserId tId) {
        this.bSupportDomain = bSupportDomain;
        this.tLiveUB = tLiveUB;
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
        _ds.display(this.bSupportDomain, "bSupportDomain");
        _ds.display(this.tLiveUB, "tLiveUB");
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveLaunchReq.class != o.getClass()) {
            return false;
        }
        LiveLaunchReq t = (LiveLaunchReq) o;
        return JceUtil.equals(this.bSupportDomain, t.bSupportDomain)
                && JceUtil.equals(this.tLiveUB, t.tLiveUB)
                && JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bSupportDomain), JceUtil.hashCode(this.tLiveUB), JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        this.bSupportDomain = _is.read(this.bSupportDomain, 0, false);
        if (cache_tLiveUB == null) {
            cache_tLiveUB = new LiveUserbase();
        }
        this.tLiveUB = _is.read(cache_tLiveUB, 1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.bSupportDomain, 0);
        if (this.tLiveUB != null) {
            _os.write(this.tLiveUB, 1);
        }
        if (this.tId != null) {
            _os.write(this.tId, 2);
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

    public static final Parcelable.Creator<LiveLaunchReq> CREATOR = new Parcelable.Creator<LiveLaunchReq>() {
        public LiveLaunchReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveLaunchReq result = new LiveLaunchReq();
            result.readFrom(_is);
            return result;
        }

        public LiveLaunchReq[] newArray(int size) {
            return new LiveLaunchReq[size];
        }
    };

    public String className() {
        return "HUYA.LiveLaunchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveLaunchReq";
    }
}
