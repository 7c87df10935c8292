package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * LiveInfoByUidReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class LiveInfoByUidReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUids = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static ArrayList<Long> cache_vUids = null;

    public LiveInfoByUidReq() {
    }

    public LiveInfoByUidReq(UserId tId, ArrayList<Long> vUids) {
        this.tId = tId;
        this.vUids = vUids;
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
        _ds.display(this.vUids, "vUids");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveInfoByUidReq.class != o.getClass()) {
            return false;
        }
        LiveInfoByUidReq t = (LiveInfoByUidReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.vUids, t.vUids);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUids)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>(Collections.singletonList(0L));
        }
        this.vUids = _is.read(cache_vUids, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vUids != null) {
            _os.write(this.vUids, 1);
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

    public static final Parcelable.Creator<LiveInfoByUidReq> CREATOR = new Parcelable.Creator<LiveInfoByUidReq>() {
        public LiveInfoByUidReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveInfoByUidReq result = new LiveInfoByUidReq();
            result.readFrom(_is);
            return result;
        }

        public LiveInfoByUidReq[] newArray(int size) {
            return new LiveInfoByUidReq[size];
        }
    };

    public String className() {
        return "HUYA.LiveInfoByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveInfoByUidReq";
    }
}
