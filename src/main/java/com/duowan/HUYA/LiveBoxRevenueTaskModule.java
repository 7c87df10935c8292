/*
 * Wraps a single list of LiveBoxRevenueBannerTask entries under JCE tag 0. readFrom decodes the
 * list using a static one-element template so the stream knows the element type. writeTo encodes
 * the list only when it is non-null. The Parcelable methods move the encoded bytes as one array
 * and decode them with readFrom.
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

public class LiveBoxRevenueTaskModule extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<LiveBoxRevenueBannerTask> vTask = null;

    public LiveBoxRevenueTaskModule() {
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned.
        Object o;
        o = null;

        try {
            o = super.clone();
        }

        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.vTask, "vTask");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LiveBoxRevenueTaskModule.class != o.getClass()) {
            return false;
        }
        // Only the task list is compared, after the exact-class check.
        return JceUtil.equals(this.vTask, ((LiveBoxRevenueTaskModule) o).vTask);
    }

    @Override
    public int hashCode() {
        // For a one-element array, Arrays.hashCode gives 31 + h, where h is the list's hash.
        int[] hashes = {JceUtil.hashCode(this.vTask)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template list is created on the first decode and kept for all later ones; its empty
        // task never appears in the result.
        if(cache_vTask == null) {
            cache_vTask = new ArrayList<>();
            cache_vTask.add(new LiveBoxRevenueBannerTask());
        }

        this.vTask = (ArrayList) stream.read(cache_vTask, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        ArrayList<LiveBoxRevenueBannerTask> tasks = this.vTask;

        // When vTask is null nothing is written, so the encoded struct has no tags at all.
        if(tasks != null) {
            stream.write(tasks, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel stores the JCE bytes, which are empty when vTask is null.
        parcel.writeByteArray(stream.toByteArray());
    }

    public LiveBoxRevenueTaskModule(ArrayList<LiveBoxRevenueBannerTask> vTask) {
        this.vTask = vTask;
    }

    public String className() {
        return "HUYA.LiveBoxRevenueTaskModule";
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenueTaskModule";
    }

    // Type template passed to JceInputStream when reading vTask
    public static ArrayList<LiveBoxRevenueBannerTask> cache_vTask;
    public static final Creator<LiveBoxRevenueTaskModule> CREATOR = new Creator<LiveBoxRevenueTaskModule>() {
        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenueTaskModule createFromParcel(Parcel parcel) {
            // readFrom sets vTask from the decoded bytes, replacing the null default.
            LiveBoxRevenueTaskModule module = new LiveBoxRevenueTaskModule();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            module.readFrom(stream);
            return module;
        }

        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenueTaskModule[] newArray(int size) {
            return new LiveBoxRevenueTaskModule[size];
        }
    };
}
