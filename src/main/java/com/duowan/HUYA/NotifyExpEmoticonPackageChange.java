/*
 * Wraps a single long, lPid, as a JCE struct at tag 0, with Parcel support that stores the JCE
 * encoding as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NotifyExpEmoticonPackageChange extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array from writeToParcel and decodes it with readFrom, so the order must
     * match the write side.
     */
    public static final Creator<NotifyExpEmoticonPackageChange> CREATOR = new Creator<NotifyExpEmoticonPackageChange>() {
        @Override // android.os.Parcelable.Creator
        public NotifyExpEmoticonPackageChange createFromParcel(Parcel source) {
            byte[] _byte = source.createByteArray();
            JceInputStream message = new JceInputStream();
            message.warp(_byte);
            NotifyExpEmoticonPackageChange output = new NotifyExpEmoticonPackageChange();
            output.readFrom(message);
            return output;
        }

        @Override // android.os.Parcelable.Creator
        public NotifyExpEmoticonPackageChange[] newArray(int size) {
            return new NotifyExpEmoticonPackageChange[size];
        }
    };
    /**
     * Defaults to 0. On a freshly made instance this is also the value kept when tag 0 is missing,
     * because readFrom passes the current value as its default.
     */
    public long lPid = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a new JCE buffer and writes it as one byte array. The flags argument is
        // ignored.
        JceOutputStream message = new JceOutputStream();
        writeTo(message);
        dest.writeByteArray(message.toByteArray());
    }

    public NotifyExpEmoticonPackageChange() {
    }

    public NotifyExpEmoticonPackageChange(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, which is complete here because the only field is
            // a long. The catch branch is not reached since the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.NotifyExpEmoticonPackageChange";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyExpEmoticonPackageChange";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (o == null || NotifyExpEmoticonPackageChange.class != o.getClass()) {
            return false;
        }
        NotifyExpEmoticonPackageChange other = (NotifyExpEmoticonPackageChange) o;
        if (JceUtil.equals(this.lPid, other.lPid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Always written, even when 0, since a primitive field has no null case to skip.
        _os.write(this.lPid, 0);
    }
}
