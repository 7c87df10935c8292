/*
 * Pairs a user id (tag 0) with an optional nested UserTaskInfo struct (tag 1) and serializes both
 * through JCE. writeTo leaves out tag 1 when tInfo is null. readFrom decodes tag 1 by passing a
 * static cache_tInfo instance, which is created on the first read and then shared by every
 * instance. Parceling wraps the JCE bytes in one parcel byte array, so it goes through writeTo and
 * readFrom.
 */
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

public class UserNovieTaskCompleteNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid;
    @Nullable
    public UserTaskInfo tInfo;

    /**
     * tInfo starts as null, so a fresh instance writes only tag 0.
     */
    public UserNovieTaskCompleteNotice() {
        this.lUid = 0;
        this.tInfo = null;
    }

    public UserNovieTaskCompleteNotice(long lUid, UserTaskInfo tInfo) {
        this.lUid = lUid;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.UserNovieTaskCompleteNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserNovieTaskCompleteNotice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints lUid and then the nested tInfo at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Only the exact same class can be equal, and both lUid and tInfo must match through
        // JceUtil.equals.
        if (_o == null || UserNovieTaskCompleteNotice.class != _o.getClass()) return false;
        UserNovieTaskCompleteNotice _t = (UserNovieTaskCompleteNotice) _o;
        return JceUtil.equals(this.lUid, _t.lUid) &&
                JceUtil.equals(this.tInfo, _t.tInfo);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.tInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is missing, lUid keeps its current value.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        // The cache is built only while it is null, so every later read passes the same static
        // object to read for tag 1.
        if (null == cache_tInfo) {
            cache_tInfo = new UserTaskInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null tInfo is skipped, so tag 1 is absent from the output.
        if (null != this.tInfo) {
            _os.write(this.tInfo, 1);
        }
    }

    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * This field is static and therefore shared across all instances; it is assigned only by
     * readFrom.
     */
    public static UserTaskInfo cache_tInfo;

    public static final Creator<UserNovieTaskCompleteNotice> CREATOR = new Creator<UserNovieTaskCompleteNotice>() {
        @Override
        public UserNovieTaskCompleteNotice createFromParcel(Parcel source) {
            // Decodes the array written by writeToParcel into a fresh default instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            UserNovieTaskCompleteNotice result = new UserNovieTaskCompleteNotice();
            result.readFrom(is);
            return result;
        }

        @Override
        public UserNovieTaskCompleteNotice[] newArray(int size) {
            return new UserNovieTaskCompleteNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte-array format must match what createFromParcel expects; flags is ignored.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

}
