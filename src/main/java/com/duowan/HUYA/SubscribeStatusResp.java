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
 * SubscribeStatusResp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class SubscribeStatusResp extends JceStruct implements Cloneable, Parcelable {
    public int iStatus = 0;
    public int iSubscribedCount = 0;

    public SubscribeStatusResp() {
    }

    public SubscribeStatusResp(int iStatus, int iSubscribedCount) {
        this.iStatus = iStatus;
        this.iSubscribedCount = iSubscribedCount;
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
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscribeStatusResp.class != o.getClass()) {
            return false;
        }
        SubscribeStatusResp t = (SubscribeStatusResp) o;
        return JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iSubscribedCount)});
    }

    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iSubscribedCount, 1);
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

    public static final Parcelable.Creator<SubscribeStatusResp> CREATOR = new Parcelable.Creator<SubscribeStatusResp>() {
        public SubscribeStatusResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscribeStatusResp result = new SubscribeStatusResp();
            result.readFrom(_is);
            return result;
        }

        public SubscribeStatusResp[] newArray(int size) {
            return new SubscribeStatusResp[size];
        }
    };

    public String className() {
        return "HUYA.SubscribeStatusResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeStatusResp";
    }
}
