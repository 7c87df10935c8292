package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * GameLiveTag: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class GameLiveTag extends JceStruct implements Cloneable, Parcelable {
    public int iTagId = 0;

    public GameLiveTag() {
    }

    public GameLiveTag(int iTagId) {
        this.iTagId = iTagId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iTagId, "iTagId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GameLiveTag.class != o.getClass()) {
            return false;
        }
        GameLiveTag t = (GameLiveTag) o;
        return JceUtil.equals(this.iTagId, t.iTagId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTagId)});
    }

    public void readFrom(JceInputStream _is) {
        this.iTagId = _is.read(this.iTagId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTagId, 0);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameLiveTag> CREATOR = new Parcelable.Creator<GameLiveTag>() {
        public GameLiveTag createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GameLiveTag result = new GameLiveTag();
            result.readFrom(_is);
            return result;
        }

        public GameLiveTag[] newArray(int size) {
            return new GameLiveTag[size];
        }
    };

    public String className() {
        return "HUYA.GameLiveTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameLiveTag";
    }
}
