/*
 * Holds a titled group of moments: a title, an action string and a list of MomentInfo entries,
 * encoded under JCE tags 0 to 2. Decoding relies on a shared one-element list prototype to learn
 * the element type. The Parcelable support is writeTo into bytes on one side and readFrom on the
 * other, so both methods must keep the same tags.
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

import java.util.ArrayList;
import java.util.Arrays;

public class VideoModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-element list; its single MomentInfo tells the stream to decode each tag 2 element
     * as a MomentInfo. Built on the first readFrom.
     */
    public static ArrayList<MomentInfo> cache_vMoment;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public ArrayList<MomentInfo> vMoment = null;

    public VideoModule() {
    }

    /**
     * Returns super.clone(); on CloneNotSupportedException the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.vMoment, "vMoment");
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class clazz = o.getClass();
                if (VideoModule.class == clazz) {
                    VideoModule other = (VideoModule)o;
                    // Title, action and the whole moment list must all match under JceUtil.equals;
                    // otherwise the result is false.
                    result = !JceUtil.equals(this.sTitle, other.sTitle) || !JceUtil.equals(this.sAction, other.sAction) || !JceUtil.equals(this.vMoment, other.vMoment) ? false : result;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Order-sensitive hash over the three fields used by equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.vMoment)});
    }

    public void readFrom(JceInputStream stream) {
        this.sTitle = stream.readString(0, false);
        this.sAction = stream.readString(1, false);
        if (cache_vMoment == null) {
            cache_vMoment = new ArrayList();
            MomentInfo info = new MomentInfo();
            cache_vMoment.add(info);
        }

        // Optional tag; the cast restores ArrayList from the generic return of stream.read.
        this.vMoment = (ArrayList)stream.read(cache_vMoment, 2, false);
    }

    /**
     * Every field here is a reference and is skipped when null, so an instance with all three null
     * writes no tags.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sTitle != null) {
            stream.write(this.sTitle, 0);
        }

        if (this.sAction != null) {
            stream.write(this.sAction, 1);
        }

        if (this.vMoment != null) {
            stream.write(this.vMoment, 2);
        }

    }

    /**
     * The list is stored by reference, so later changes to the caller's list are seen by this
     * module.
     */
    public VideoModule(String sTitle, String sAction, ArrayList<MomentInfo> vMoment) {
        this.sTitle = sTitle;
        this.sAction = sAction;
        this.vMoment = vMoment;
    }

    /**
     * Encodes through writeTo into one byte array for the parcel; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoModule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoModule";
    }

    public static final Creator<VideoModule> CREATOR = new Creator<VideoModule>() {
        // Reads back the byte array and fills a new VideoModule through readFrom.
        public VideoModule createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoModule module = new VideoModule();
            module.readFrom(stream);
            return module;
        }

        public VideoModule[] newArray(int size) {
            return new VideoModule[size];
        }
    };
}
