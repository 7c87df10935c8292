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
 * FaithPresenter: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class FaithPresenter extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPid = 0L;

    public FaithPresenter() {
    }

    public FaithPresenter(long lPid) {
        this.lPid = lPid;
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
        _ds.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FaithPresenter.class != o.getClass()) {
            return false;
        }
        FaithPresenter t = (FaithPresenter) o;
        return JceUtil.equals(this.lPid, t.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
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

    public static final Parcelable.Creator<FaithPresenter> CREATOR = new Parcelable.Creator<FaithPresenter>() {
        public FaithPresenter createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            FaithPresenter result = new FaithPresenter();
            result.readFrom(_is);
            return result;
        }

        public FaithPresenter[] newArray(int size) {
            return new FaithPresenter[size];
        }
    };

    public String className() {
        return "HUYA.FaithPresenter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaithPresenter";
    }
}
