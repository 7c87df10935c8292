/*
 * Holds a video state made of an integer code and two strings, and encodes it with JCE tags 0, 2
 * and 3. The same tags drive readFrom, writeTo and the Parcelable round trip. Tag 1 is never read
 * or written, so any data under tag 1 is ignored on decode.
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

public class VideoMisc extends JceStruct implements Cloneable, Parcelable {
    public int iState = 0;
    @Nullable
    public String sState = "";
    @Nullable
    public String sStateDesc = "";

    public VideoMisc() {
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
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
        displayer.display(this.iState, "iState");
        displayer.display(this.sState, "sState");
        displayer.display(this.sStateDesc, "sStateDesc");
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class clazz = o.getClass();
                // Only an object of exactly this class is compared field by field; anything else
                // is unequal.
                if (VideoMisc.class == clazz) {
                    VideoMisc other = (VideoMisc)o;
                    result = !JceUtil.equals(this.iState, other.iState) || !JceUtil.equals(this.sState, other.sState) || !JceUtil.equals(this.sStateDesc, other.sStateDesc) ? false : result;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Hashes the same three fields equals compares, in the same fixed order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sState), JceUtil.hashCode(this.sStateDesc)});
    }

    public void readFrom(JceInputStream stream) {
        // Tags jump from 0 to 2; reading sState from tag 1 would break compatibility with writeTo
        // and with existing encoded bytes.
        this.iState = stream.read(this.iState, 0, false);
        this.sState = stream.readString(2, false);
        this.sStateDesc = stream.readString(3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // iState is always written; either string is skipped when null, so its tag is simply
        // absent.
        stream.write(this.iState, 0);
        if (this.sState != null) {
            stream.write(this.sState, 2);
        }

        if (this.sStateDesc != null) {
            stream.write(this.sStateDesc, 3);
        }

    }

    public VideoMisc(int iState, String sState, String sStateDesc) {
        this.iState = iState;
        this.sState = sState;
        this.sStateDesc = sStateDesc;
    }

    /**
     * Wraps the writeTo bytes in the parcel as one byte array; CREATOR decodes them back through
     * readFrom.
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
        return "HUYA.VideoMisc";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoMisc";
    }

    public static final Creator<VideoMisc> CREATOR = new Creator<VideoMisc>() {
        // Rebuilds a VideoMisc from the byte array written by writeToParcel.
        public VideoMisc createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoMisc misc = new VideoMisc();
            misc.readFrom(stream);
            return misc;
        }

        public VideoMisc[] newArray(int size) {
            return new VideoMisc[size];
        }
    };
}
