/*
 * Holds an action string and a tab string as a JCE struct that can be passed through an Android
 * Parcel. action uses tag 0 and tab uses tag 1 in both writeTo and readFrom. writeToParcel stores
 * the writeTo bytes as a single byte array, and CREATOR decodes them into a new instance with
 * readFrom. equals, hashCode and display cover both fields in tag order.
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

public class WatchHistory extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to a fixed action string, and tab defaults to the text of its own name.
     */
    @Nullable
    public String action = "watchhistory";

    //具体跳转到哪个tab
    @Nullable
    public String tab = "tab";

    public WatchHistory() {
    }

    public WatchHistory(String action, String tab) {
        this.action = action;
        this.tab = tab;
    }

    public String className() {
        return "HYAction.WatchHistory";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.WatchHistory";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy; on CloneNotSupportedException it returns null instead of throwing.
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
        jceDisplayer.display(tab, "tab");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class match, which keeps subclass instances from comparing equal.
        if (WatchHistory.class != o.getClass()) {
            return false;
        }
        WatchHistory that = (WatchHistory) o;
        return JceUtil.equals(this.action, that.action)
                && JceUtil.equals(this.tab, that.tab);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.tab)});
    }

    /**
     * Assigns both fields from tags 0 and 1, overwriting the defaults even if a tag was not
     * written.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.tab = jceInputStream.readString(1, false);
    }

    /**
     * Skips null fields, so their tags are absent from the output. Renumbering a tag here without
     * the same change in readFrom would misplace fields after a parcel round trip.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.tab != null) {
            jceOutputStream.write(this.tab, 1);
        }
    }

    /**
     * The flags argument is unused, and the parcel receives a single length-prefixed byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<WatchHistory> CREATOR = new Creator<WatchHistory>() {
        @Override
        public WatchHistory createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            WatchHistory result = new WatchHistory();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public WatchHistory[] newArray(int size) {
            return new WatchHistory[size];
        }
    };
}
