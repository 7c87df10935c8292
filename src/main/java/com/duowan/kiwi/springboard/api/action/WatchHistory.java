/*
 * Carries a watch-history action as a single string under JCE tag 0, with its default
 * "watchhistory" set by the field initializer. writeTo and readFrom handle that one tag, and the
 * Parcelable methods store the resulting JCE bytes as one byte array, so a parcel round trip
 * restores the action.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 观看历史
 * */
public class WatchHistory extends JceStruct implements Parcelable, Cloneable {
    /**
     * The initializer runs first, so this call only writes "watchhistory" back into action.
     */
    public WatchHistory() {
        setAction(action);
    }

   public WatchHistory(String action) {
        setAction(action);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Matches only objects of exactly this class whose action strings compare equal through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        WatchHistory other = (WatchHistory) o;
        return (JceUtil.equals(this.action, other.action));
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    @Override
    public Object clone() {
        try {
            return (WatchHistory) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Replaced by readFrom with whatever readString returns for tag 0, so it holds only until a
     * read.
     */
    public String action = "watchhistory";

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    /**
     * Tag 0 is optional here, and the setter runs whether or not the stream contains it.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setAction(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }


    // parcelable interface
    public int describeContents() {
        return 0;
    }
    /**
     * Serializes through writeTo rather than writing the string directly, so the parcel form stays
     * the same as the JCE encoding.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
    public static final Parcelable.Creator<WatchHistory> CREATOR = new Parcelable.Creator<WatchHistory>() {

        @Override
        public WatchHistory createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public WatchHistory[] newArray(int size) {
            return newArrayOf(size);
        }

        // Builds a default instance, then overwrites action from the bytes written by
        // writeToParcel.
        public WatchHistory parseFromParcel(Parcel src) {
            byte[] raw = src.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(raw);
            WatchHistory result = new WatchHistory();
            result.readFrom(input);
            return result;
        }

        public WatchHistory[] newArrayOf(int size) {
            return new WatchHistory[size];
        }
    };

    public String getHyActionName() {
        return "HYAction.WatchHistory";
    }

    /**
     * The same name as getHyActionName with "com.duowan." in front.
     */
    public String getFullActionName() {
        return "com.duowan.HYAction.WatchHistory";
    }

}
