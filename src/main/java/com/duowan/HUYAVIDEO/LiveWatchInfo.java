/*
 * Carries a uid, a show value, a remark string and an event time. writeTo encodes them as JCE tags
 * 0 to 3, and readFrom decodes them in the same order. The Parcelable support wraps that same
 * encoding in a byte array, so the parcel form and the stream form share one layout. There are no
 * static caches because every field is a primitive or a string.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveWatchInfo extends JceStruct implements Cloneable, Parcelable {

    public long uid = 0L;

    public int show = 0;

    @Nullable
    public String remark = "";

    public long eventTime = 0L;

    public LiveWatchInfo() {

    }

    public LiveWatchInfo(long uid, int show, String remark, long eventTime) {
        this.uid = uid;
        this.show = show;
        this.remark = remark;
        this.eventTime = eventTime;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (LiveWatchInfo) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // never happen
        }

        return o;
    }

    public String className() {
        return "HUYAVIDEO.LiveWatchInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.LiveWatchInfo";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.uid, "uid");
        jd.display(this.show, "show");
        jd.display(this.remark, "remark");
        jd.display(this.eventTime, "eventTime");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a LiveWatchInfo; the four
     * fields are then compared through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LiveWatchInfo.class != o.getClass()) return false;
        LiveWatchInfo you = (LiveWatchInfo) o;
        return JceUtil.equals(this.uid, you.uid) &&
                JceUtil.equals(this.show, you.show) &&
                JceUtil.equals(this.remark, you.remark) &&
                JceUtil.equals(this.eventTime, you.eventTime);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.show),
                JceUtil.hashCode(this.remark),
                JceUtil.hashCode(this.eventTime)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes in its current value, so a freshly built instance keeps its
        // zero default when that tag is missing.
        this.uid = _is.read(this.uid, 0, false);
        this.show = _is.read(this.show, 1, false);
        // The remark is read as an optional string at tag 2, which matches writeTo skipping it
        // when it is null.
        this.remark = _is.readString(2, false);
        this.eventTime = _is.read(this.eventTime, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.show, 1);
        // Example: uid 5, show 1, remark null and eventTime 9 write only tags 0, 1 and 3; a
        // non-null empty remark still writes tag 2.
        if (this.remark != null) {
            _os.write(this.remark, 2);
        }
        _os.write(this.eventTime, 3);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance from the array written by writeToParcel: the bytes are wrapped in a
     * JceInputStream and decoded into a new default instance.
     */
    public static final Creator<LiveWatchInfo> CREATOR = new Creator<LiveWatchInfo>() {
        @Override
        public LiveWatchInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);
            LiveWatchInfo info = new LiveWatchInfo();
            info.readFrom(is);

            return info;
        }

        @Override
        public LiveWatchInfo[] newArray(int size) {
            return new LiveWatchInfo[size];
        }
    };
}
