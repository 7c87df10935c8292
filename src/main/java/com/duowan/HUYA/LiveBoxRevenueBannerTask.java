/*
 * Carries one task entry made of an int type, an opaque byte payload and an int identity, and
 * moves it through the JCE tagged binary format. writeTo puts the three fields under tags 0, 1 and
 * 2 and readFrom reads the same tags back, so the two methods must change together. Parcelable
 * support reuses that path: writeToParcel encodes with writeTo and stores the result as one byte
 * array, and CREATOR unwraps that array and decodes it with readFrom.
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

public class LiveBoxRevenueBannerTask extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    @Nullable
    public byte[] vData = null;
    public int iIdentity = 0;

    public LiveBoxRevenueBannerTask() {
    }

    @Override
    public Object clone() {
        Object o;
        o = null;

        // If cloning is refused, the exception is swallowed and the method returns null.
        try {
            o = super.clone();
        }

        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.iType, "iType");
        jd.display(this.vData, "vData");
        jd.display(this.iIdentity, "iIdentity");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal even when its
        // fields match.
        if (null == o || LiveBoxRevenueBannerTask.class != o.getClass()) {
            return false;
        }
        LiveBoxRevenueBannerTask t = (LiveBoxRevenueBannerTask) o;
        return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.vData, t.vData) && JceUtil.equals(this.iIdentity, t.iIdentity);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        int[] hashes = {JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iIdentity)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current value is passed as the fallback for an absent tag 0, so a freshly built
        // object keeps 0.
        this.iType = stream.read(this.iType, 0, false);

        // The template is built once, on the first decode, and then shared by every instance; its
        // single zero byte only tells the stream to read tag 1 as a byte array.
        if(cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }

        this.vData = stream.read(cache_vData, 1, false);
        this.iIdentity = stream.read(this.iIdentity, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iType, 0);
        byte[] data = this.vData;

        // A null payload is left out of the stream, so tag 1 is absent when these bytes are read
        // back.
        if(data != null) {
            stream.write(data, 1);
        }

        stream.write(this.iIdentity, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // The parcel holds one byte array with the JCE encoding rather than separate parcel
        // fields; flags are not used.
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public LiveBoxRevenueBannerTask(int iType, byte[] vData, int iIdentity) {
        this.iType = iType;
        this.vData = vData;
        this.iIdentity = iIdentity;
    }

    public String className() {
        return "HUYA.LiveBoxRevenueBannerTask";
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenueBannerTask";
    }

    // Type template passed to JceInputStream when reading vData
    public static byte[] cache_vData;
    public static final Creator<LiveBoxRevenueBannerTask> CREATOR = new Creator<LiveBoxRevenueBannerTask>() {
        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenueBannerTask createFromParcel(Parcel parcel) {
            // The new task starts with default fields, and readFrom overwrites those whose tags
            // appear in the bytes.
            LiveBoxRevenueBannerTask task = new LiveBoxRevenueBannerTask();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            task.readFrom(stream);
            return task;
        }

        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenueBannerTask[] newArray(int size) {
            return new LiveBoxRevenueBannerTask[size];
        }
    };
}
