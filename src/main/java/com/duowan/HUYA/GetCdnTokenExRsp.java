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
 * GetCdnTokenExRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetCdnTokenExRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sFlvToken = "";
    public int iExpireTime = 0;

    public GetCdnTokenExRsp() {
    }

    public GetCdnTokenExRsp(String sFlvToken, int iExpireTime) {
        this.sFlvToken = sFlvToken;
        this.iExpireTime = iExpireTime;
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
        _ds.display(this.sFlvToken, "sFlvToken");
        _ds.display(this.iExpireTime, "iExpireTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCdnTokenExRsp.class != o.getClass()) {
            return false;
        }
        GetCdnTokenExRsp t = (GetCdnTokenExRsp) o;
        return JceUtil.equals(this.sFlvToken, t.sFlvToken)
                && JceUtil.equals(this.iExpireTime, t.iExpireTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFlvToken), JceUtil.hashCode(this.iExpireTime)});
    }

    public void readFrom(JceInputStream _is) {
        this.sFlvToken = _is.readString(0, false);
        this.iExpireTime = _is.read(this.iExpireTime, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sFlvToken != null) {
            _os.write(this.sFlvToken, 0);
        }
        _os.write(this.iExpireTime, 1);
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

    public static final Parcelable.Creator<GetCdnTokenExRsp> CREATOR = new Parcelable.Creator<GetCdnTokenExRsp>() {
        public GetCdnTokenExRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetCdnTokenExRsp result = new GetCdnTokenExRsp();
            result.readFrom(_is);
            return result;
        }

        public GetCdnTokenExRsp[] newArray(int size) {
            return new GetCdnTokenExRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetCdnTokenExRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCdnTokenExRsp";
    }
}
