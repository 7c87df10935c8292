/*
 * Carries an int banner type under tag 0 and an optional replay structure under tag 1, encoded
 * with JCE and also passed between Android components as a Parcelable. writeToParcel stores the
 * writeTo bytes in the parcel, and CREATOR decodes them through readFrom, so both paths share one
 * wire format.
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

public class HomepageUserLiveData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote; readFrom is the only step that fills the
     * fields.
     */
    public static final Creator<HomepageUserLiveData> CREATOR = new Creator<HomepageUserLiveData>() {
        @Override
        public HomepageUserLiveData createFromParcel(Parcel parcel) {
            final HomepageUserLiveData item = new HomepageUserLiveData();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public HomepageUserLiveData[] newArray(int size) {
            return new HomepageUserLiveData[size];
        }
    };
    /**
     * Static type template for decoding tag 1, allocated on the first readFrom and shared by all
     * instances.
     */
    public static HomepageLiveReplayInfo cache_tReplay = null;
    public int iBannerType = 0;
    @Nullable
    public HomepageLiveReplayInfo tReplay = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Returns null only if super.clone() throws, because the exception is swallowed.
        HomepageUserLiveData weakRef = null;
        try {
            weakRef = (HomepageUserLiveData) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return weakRef;
    }

    /**
     * Leaves iBannerType at 0 and tReplay null.
     */
    public HomepageUserLiveData() {
    }

    /**
     * Stores tReplay by reference; passing null means tag 1 is left out when the object is
     * written.
     */
    public HomepageUserLiveData(int iBannerType, HomepageLiveReplayInfo tReplay) {
        this.iBannerType = iBannerType;
        this.tReplay = tReplay;
    }

    public String className() {
        return "HUYA.HomepageUserLiveData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HomepageUserLiveData";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBannerType, "iBannerType");
        jceDisplayer.display(this.tReplay, "tReplay");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass is never equal.
        if (HomepageUserLiveData.class != obj.getClass()) {
            return false;
        }
        final HomepageUserLiveData jceStruct = (HomepageUserLiveData) obj;
        return JceUtil.equals(this.iBannerType, jceStruct.iBannerType) && JceUtil.equals(this.tReplay, jceStruct.tReplay);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBannerType), JceUtil.hashCode(this.tReplay)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The read is not required, so if tag 0 is missing the current iBannerType (0 on a fresh
        // instance) is kept.
        this.iBannerType = jceInputStream.read(this.iBannerType, 0, false);
        // The template only tells the stream which type to decode for tag 1.
        if (cache_tReplay == null) {
            cache_tReplay = new HomepageLiveReplayInfo();
        }
        this.tReplay = jceInputStream.read(cache_tReplay, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBannerType, 0);
        // A null tReplay is omitted, so tag 1 is absent from the bytes; readFrom copes with that
        // because it reads the tag as not required.
        if (this.tReplay != null) {
            jceOutputStream.write(this.tReplay, 1);
        }
    }
}
