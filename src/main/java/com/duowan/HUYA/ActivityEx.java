/*
 * Holds four values (an int, a nullable string, a long and another int) as a Jce structure, which
 * writeTo and readFrom encode and decode under tags 0 to 3. The Parcelable methods wrap that same
 * encoding in one byte array so an instance can also travel in an Android Parcel. equals, hashCode
 * and display walk the same four fields, so a new field must be added to all of them and to both
 * stream methods with an unused tag.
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

public class ActivityEx extends JceStruct implements Cloneable,
        Parcelable {

    public int iType = 0;

    /**
     * May be null, unlike the other fields; writeTo then leaves tag 1 out of the stream instead of
     * writing it.
     */
    @Nullable
    public String sKey = "";

    public long lAid = 0;//活动id

    public int iDateline = 0;


    public ActivityEx() {
    }

    public ActivityEx(int iType, String sKey, long lAid, int iDateline) {
        this.iType = iType;
        this.sKey = sKey;
        this.lAid = lAid;
        this.iDateline = iDateline;
    }

    public String className() {
        return "HUYA.ActivityEx";
    }

    @Override
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = null;
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(sKey, "sKey");
        _ds.display(lAid, "lAid");
        _ds.display(iDateline, "iDateline");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Exact class comparison, so a subclass instance never equals an ActivityEx even with the
        // same four values.
        if (ActivityEx.class != o.getClass())
            return false;
        ActivityEx t = (ActivityEx) o;
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sKey, t.sKey) && JceUtil.equals(lAid, t.lAid) && JceUtil
                .equals(iDateline, t.iDateline));
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(sKey), JceUtil.hashCode(lAid), JceUtil
                .hashCode(iDateline)};

        // Arrays.hashCode starts at 1 and folds each field hash as 31 times the running total plus
        // the next one; with field hashes 1, 0, 0, 0 the steps give 32, 992, 30752 and 953312.
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // Each read passes the field's current value as the fallback for a missing tag, and the
        // tag numbers must mirror those used in writeTo.
        iType = ois.read(iType, 0, false);
        sKey = ois.readString(1, false);
        lAid = ois.read(lAid, 2, false);
        iDateline = ois.read(iDateline, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jce_os) {
        jce_os.write(iType, 0);
        if (sKey != null) {
            jce_os.write(sKey, 1);
        }
        jce_os.write(lAid, 2);
        jce_os.write(iDateline, 3);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivityEx";
    }

    public static final Creator<ActivityEx> CREATOR = new Creator<ActivityEx>() {
        // Reverses writeToParcel: the single byte array from the parcel is decoded into a fresh
        // instance that starts from default values.
        public ActivityEx createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stream);
            ActivityEx res = new ActivityEx();
            res.readFrom(inputStream);
            return res;
        }

        public ActivityEx[] newArray(int size) {
            return new ActivityEx[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

}
