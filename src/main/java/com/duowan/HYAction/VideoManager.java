/*
 * Wraps one action string as a JCE struct that can be sent through an Android Parcel. writeTo and
 * readFrom both use tag 0 for it, writeToParcel stores the encoded bytes as a single byte array,
 * and CREATOR rebuilds an instance by running readFrom over those bytes.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoManager extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to a fixed action string, and writeTo skips the field when it is null.
     */
    @Nullable
    public String action = "videomanager";

    public VideoManager() {
    }

    public VideoManager(String action) {
        this.action = action;
    }

    public String className() {
        return "HYAction.VideoManager";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.VideoManager";
    }

    /**
     * Returns 0 because the parcel holds only a byte array, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy; if super.clone throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(action, "action");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class check, so subclass instances never compare equal.
        if (VideoManager.class != o.getClass()) {
            return false;
        }
        VideoManager that = (VideoManager) o;
        return JceUtil.equals(this.action, that.action);
    }

    /**
     * Hashes the same single field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<VideoManager> CREATOR = new Creator<VideoManager>() {
        @Override
        public VideoManager createFromParcel(Parcel source) {
            // Reads the byte array written by writeToParcel, and readFrom then replaces the
            // default action with the value from tag 0.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            VideoManager result = new VideoManager();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public VideoManager[] newArray(int size) {
            return new VideoManager[size];
        }
    };
}
