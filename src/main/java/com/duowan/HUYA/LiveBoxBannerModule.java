/*
 * Wraps a list of banner entries as a single JCE field, tag 0, and converts it between JCE tagged
 * binary and an Android Parcel. readFrom decodes the list with the help of a shared one-element
 * prototype list, writeTo encodes each banner through its own writeTo, and the Parcel path carries
 * that encoding as one byte array that CREATOR decodes into a new module. The list reference
 * starts null and is only written when set.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveBoxBannerModule extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a new module, whose list is then set by
     * readFrom.
     */
    public static final Parcelable.Creator<LiveBoxBannerModule> CREATOR = new Parcelable.Creator<LiveBoxBannerModule>() {
        @Override
        public LiveBoxBannerModule createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buf);
            LiveBoxBannerModule res = new LiveBoxBannerModule();
            res.readFrom(inputStream);
            return res;
        }

        @Override
        public LiveBoxBannerModule[] newArray(int size) {
            return new LiveBoxBannerModule[size];
        }
    };

    /**
     * Null until set or read; a null list is left out of the stream by writeTo, and equals
     * compares it through JceUtil.equals.
     */
    public ArrayList<LiveBoxBanner> vBanner = null;

    /**
     * Object.clone is shallow, so the copy refers to the very same ArrayList and banner objects,
     * and changing the list through one module shows up in the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Setting vBanner to its own value changes nothing, so a new module has a null list.
     */
    public LiveBoxBannerModule() {
        this.setVBanner(this.vBanner);
    }

    public LiveBoxBannerModule(ArrayList<LiveBoxBanner> vBanner) {
        this.setVBanner(vBanner);
    }

    public void setVBanner(ArrayList<LiveBoxBanner> vBanner) {
        this.vBanner = vBanner;
    }

    public ArrayList<LiveBoxBanner> getVBanner() {
        return this.vBanner;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.vBanner, "vBanner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveBoxBannerModule.class != o.getClass()) {
            return false;
        }
        LiveBoxBannerModule t = (LiveBoxBannerModule) o;
        return (JceUtil.equals(this.vBanner, t.vBanner));
    }

    public int hashCode() {
        int[] values = new int[] {
                JceUtil.hashCode(this.vBanner)
        };
        return Arrays.hashCode(values);
    }

    /**
     * The cast is unchecked; it relies on the stream returning a list whose elements follow the
     * LiveBoxBanner prototype.
     */
    public void readFrom(JceInputStream _is) {
        // Prototype list telling the stream which element type to decode
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new LiveBoxBanner());
        }
        this.setVBanner((ArrayList<LiveBoxBanner>) _is.read(cache_vBanner, 0, false));
    }

    /**
     * Static, so one prototype list is built on the first readFrom call and reused by every later
     * read in all modules.
     */
    public static ArrayList<LiveBoxBanner> cache_vBanner;

    /**
     * Skipping a null list means tag 0 is absent from the encoding, and an empty list is still
     * written as tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vBanner) {
            _os.write(this.vBanner, 0);
        }
    }

    public String className() {
        return "HUYA.LiveBoxBannerModule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxBannerModule";
    }
}
