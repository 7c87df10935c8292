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
 * GetMediaAuthInfoRsp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class GetMediaAuthInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /** login token */
    @Nullable
    public String sToken = "";

    public GetMediaAuthInfoRsp() {
    }

    public GetMediaAuthInfoRsp(String sToken) {
        this.sToken = sToken;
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
        _ds.display(this.sToken, "sToken");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMediaAuthInfoRsp.class != o.getClass()) {
            return false;
        }
        GetMediaAuthInfoRsp t = (GetMediaAuthInfoRsp) o;
        return JceUtil.equals(this.sToken, t.sToken);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sToken)});
    }

    public void readFrom(JceInputStream _is) {
        this.sToken = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sToken != null) {
            _os.write(this.sToken, 0);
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

    public static final Parcelable.Creator<GetMediaAuthInfoRsp> CREATOR = new Parcelable.Creator<GetMediaAuthInfoRsp>() {
        public GetMediaAuthInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMediaAuthInfoRsp result = new GetMediaAuthInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetMediaAuthInfoRsp[] newArray(int size) {
            return new GetMediaAuthInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMediaAuthInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMediaAuthInfoRsp";
    }
}
