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
 * ZhuShouLiveingGameListReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class ZhuShouLiveingGameListReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** md5 of the cached data */
    @Nullable
    public String sMd5 = "";

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public ZhuShouLiveingGameListReq() {
    }

    public ZhuShouLiveingGameListReq(UserId tId, String sMd5) {
        this.tId = tId;
        this.sMd5 = sMd5;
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
        _ds.display(this.sMd5, "sMd5");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ZhuShouLiveingGameListReq.class != o.getClass()) {
            return false;
        }
        ZhuShouLiveingGameListReq t = (ZhuShouLiveingGameListReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.sMd5, t.sMd5);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMd5)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sMd5 = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 1);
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

    public static final Parcelable.Creator<ZhuShouLiveingGameListReq> CREATOR = new Parcelable.Creator<ZhuShouLiveingGameListReq>() {
        public ZhuShouLiveingGameListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ZhuShouLiveingGameListReq result = new ZhuShouLiveingGameListReq();
            result.readFrom(_is);
            return result;
        }

        public ZhuShouLiveingGameListReq[] newArray(int size) {
            return new ZhuShouLiveingGameListReq[size];
        }
    };

    public String className() {
        return "HUYA.ZhuShouLiveingGameListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ZhuShouLiveingGameListReq";
    }
}
