/*
 * Carries a single action string, defaulting to "hotrecommend", as a Jce struct that also travels
 * through Android Parcels. writeTo stores it under tag 0 and readFrom reads it back from tag 0.
 * writeToParcel and CREATOR wrap those bytes, and on the way back in they build a default instance
 * and overwrite its action.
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

public class HotRecommend extends JceStruct implements Parcelable, Cloneable {
    /**
     * Set by the initializer before either constructor runs. The one-argument constructor
     * overwrites it, even with null.
     */
    public String action = "hotrecommend";

    public HotRecommend() {
        setAction(action);
    }

    public HotRecommend(String action) {
        setAction(action);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public String getFullName() {
        return "com.duowan.HYAction.HotRecommend";
    }

    public String getShortName() {
        return "HYAction.HotRecommend";
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass comparison keeps subclass instances from ever being equal to a
        // HotRecommend.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return JceUtil.equals(action, ((HotRecommend) other).action);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null action writes nothing, so the stream is empty and a reader finds no tag 0.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 here must match the tag used in writeTo; false marks it as optional.
        setAction(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.action, "action");
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<HotRecommend> CREATOR = new Creator<HotRecommend>() {
        // Decodes the bytes written by writeToParcel into a fresh default instance.
        public HotRecommend createFromParcel(Parcel _parcel) {
            byte[] buf = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            HotRecommend result = new HotRecommend();
            result.readFrom(_jis);
            return result;
        }

        public HotRecommend[] newArray(int size) {
            return new HotRecommend[size];
        }
    };
}
