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
 * GetCdnTokenExReq: request of a CDN token for a line's flv url and stream name. Fields go out in
 * tag order, 0 first; null objects are left out.
 */
public class GetCdnTokenExReq extends JceStruct implements Cloneable, Parcelable {
    public String sFlvUrl = "";
    public String sStreamName = "";
    public int iLoopTime = 0;
    public UserId tId = null;
    public int iAppId = 0;

    /**
     * Type template for decoding tag 3, built on the first read and shared by all instances.
     */
    public static UserId cache_tId;

    public GetCdnTokenExReq() {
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
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.iLoopTime, "iLoopTime");
        _ds.display(this.tId, "tId");
        _ds.display(this.iAppId, "iAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCdnTokenExReq.class != o.getClass()) {
            return false;
        }
        GetCdnTokenExReq t = (GetCdnTokenExReq) o;
        return JceUtil.equals(this.sFlvUrl, t.sFlvUrl)
                && JceUtil.equals(this.sStreamName, t.sStreamName)
                && JceUtil.equals(this.iLoopTime, t.iLoopTime)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iAppId, t.iAppId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFlvUrl), JceUtil.hashCode(this.sStreamName),
                JceUtil.hashCode(this.iLoopTime), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iAppId)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.sFlvUrl = _is.readString(0, false);
        this.sStreamName = _is.readString(1, false);
        this.iLoopTime = _is.read(this.iLoopTime, 2, false);
        this.tId = _is.read(cache_tId, 3, false);
        this.iAppId = _is.read(this.iAppId, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 0);
        }
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 1);
        }
        _os.write(this.iLoopTime, 2);
        if (this.tId != null) {
            _os.write(this.tId, 3);
        }
        _os.write(this.iAppId, 4);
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

    public static final Parcelable.Creator<GetCdnTokenExReq> CREATOR = new Parcelable.Creator<GetCdnTokenExReq>() {
        public GetCdnTokenExReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetCdnTokenExReq result = new GetCdnTokenExReq();
            result.readFrom(_is);
            return result;
        }

        public GetCdnTokenExReq[] newArray(int size) {
            return new GetCdnTokenExReq[size];
        }
    };

    public String className() {
        return "HUYA.GetCdnTokenExReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCdnTokenExReq";
    }
}
