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
 * GetPresenterVeriInfoRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class GetPresenterVeriInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iVerified = 0;

    public GetPresenterVeriInfoRsp() {
    }

    public GetPresenterVeriInfoRsp(int iVerified) {
        this.iVerified = iVerified;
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
        _ds.display(this.iVerified, "iVerified");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetPresenterVeriInfoRsp.class != o.getClass()) {
            return false;
        }
        GetPresenterVeriInfoRsp t = (GetPresenterVeriInfoRsp) o;
        return JceUtil.equals(this.iVerified, t.iVerified);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iVerified)});
    }

    public void readFrom(JceInputStream _is) {
        this.iVerified = _is.read(this.iVerified, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iVerified, 0);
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

    public static final Parcelable.Creator<GetPresenterVeriInfoRsp> CREATOR = new Parcelable.Creator<GetPresenterVeriInfoRsp>() {
        public GetPresenterVeriInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetPresenterVeriInfoRsp result = new GetPresenterVeriInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetPresenterVeriInfoRsp[] newArray(int size) {
            return new GetPresenterVeriInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterVeriInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterVeriInfoRsp";
    }
}
