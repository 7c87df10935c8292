/*
 * Carries a video-manager action as a single string under JCE tag 0, with its default
 * "videomanager" set by the field initializer. writeTo and readFrom encode and decode that one
 * tag, and the Parcelable methods wrap those bytes in a byte array so an instance can pass through
 * a Parcel.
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
 * 视频管理
 * */
public class VideoManager extends JceStruct implements Parcelable, Cloneable {
    /**
     * The initializer has already set action to "videomanager" when this body runs, so the call
     * only stores that default again.
     */
    public VideoManager() {
        setAction(action);
    }

   public VideoManager(String action) {
        setAction(action);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        VideoManager other = (VideoManager) o;
        return (JceUtil.equals(this.action, other.action));
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    @Override
    public Object clone() {
        try {
            return (VideoManager) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Becomes whatever readString returns for tag 0 once readFrom runs, so the default survives
     * only until a read.
     */
    public String action = "videomanager";

    /**
     * A null action writes nothing, which yields an empty encoding.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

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
     * The parcel holds only the JCE bytes from writeTo; parseFromParcel decodes them with
     * readFrom.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
    public static final Parcelable.Creator<VideoManager> CREATOR = new Parcelable.Creator<VideoManager>() {

        @Override
        public VideoManager createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public VideoManager[] newArray(int size) {
            return newArrayOf(size);
        }

        // Creates a default instance first, then lets readFrom overwrite action from the unwrapped
        // bytes.
        public VideoManager parseFromParcel(Parcel src) {
            byte[] raw = src.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(raw);
            VideoManager result = new VideoManager();
            result.readFrom(input);
            return result;
        }

        public VideoManager[] newArrayOf(int size) {
            return new VideoManager[size];
        }
    };

    public String getHyActionName() {
        return "HYAction.VideoManager";
    }

    /**
     * Equals "com.duowan." followed by the value of getHyActionName.
     */
    public String getFullActionName() {
        return "com.duowan.HYAction.VideoManager";
    }

}
