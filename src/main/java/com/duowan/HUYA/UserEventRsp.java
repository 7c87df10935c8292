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
 * UserEventRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class UserEventRsp extends JceStruct implements Cloneable, Parcelable {
    public int iUserHeartBeatInterval = 0;

    public UserEventRsp() {
    }

    public UserEventRsp(int iUserHeartBeatInterval) {
        this.iUserHeartBeatInterval = iUserHeartBeatInterval;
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
        _ds.display(this.iUserHeartBeatInterval, "iUserHeartBeatInterval");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserEventRsp.class != o.getClass()) {
            return false;
        }
        UserEventRsp t = (UserEventRsp) o;
        return JceUtil.equals(this.iUserHeartBeatInterval, t.iUserHeartBeatInterval);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUserHeartBeatInterval)});
    }

    public void readFrom(JceInputStream _is) {
        this.iUserHeartBeatInterval = _is.read(this.iUserHeartBeatInterval, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iUserHeartBeatInterval, 0);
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

    public static final Parcelable.Creator<UserEventRsp> CREATOR = new Parcelable.Creator<UserEventRsp>() {
        public UserEventRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserEventRsp result = new UserEventRsp();
            result.readFrom(_is);
            return result;
        }

        public UserEventRsp[] newArray(int size) {
            return new UserEventRsp[size];
        }
    };

    public String className() {
        return "HUYA.UserEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserEventRsp";
    }
}
