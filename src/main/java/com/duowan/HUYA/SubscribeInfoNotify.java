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

/**
 * SubscribeInfoNotify: message pushed by the server. Every field is optional on read.
 */
public class SubscribeInfoNotify extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Activity tTo = null;
    public int iToCount = 0;

    // Prototypes that tell the stream which types to decode.
    public static Activity cache_tTo = null;

    public SubscribeInfoNotify() {
    }

    public SubscribeInfoNotify(Activity tTo, int iToCount) {
        this.tTo = tTo;
        this.iToCount = iToCount;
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
        _ds.display(this.tTo, "tTo");
        _ds.display(this.iToCount, "iToCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscribeInfoNotify.class != o.getClass()) {
            return false;
        }
        SubscribeInfoNotify t = (SubscribeInfoNotify) o;
        return JceUtil.equals(this.tTo, t.tTo)
                && JceUtil.equals(this.iToCount, t.iToCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tTo), JceUtil.hashCode(this.iToCount)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tTo == null) {
            cache_tTo = new Activity();
        }
        this.tTo = _is.read(cache_tTo, 0, false);
        this.iToCount = _is.read(this.iToCount, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tTo != null) {
            _os.write(this.tTo, 0);
        }
        _os.write(this.iToCount, 1);
    }

    public Activity getTTo() {
        return tTo;
    }

    public void setTTo(Activity tTo) {
        this.tTo = tTo;
    }

    public int getIToCount() {
        return iToCount;
    }

    public void setIToCount(int iToCount) {
        this.iToCount = iToCount;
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

    public static final Parcelable.Creator<SubscribeInfoNotify> CREATOR = new Parcelable.Creator<SubscribeInfoNotify>() {
        public SubscribeInfoNotify createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscribeInfoNotify result = new SubscribeInfoNotify();
            result.readFrom(_is);
            return result;
        }

        public SubscribeInfoNotify[] newArray(int size) {
            return new SubscribeInfoNotify[size];
        }
    };

    public String className() {
        return "HUYA.SubscribeInfoNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeInfoNotify";
    }
}
