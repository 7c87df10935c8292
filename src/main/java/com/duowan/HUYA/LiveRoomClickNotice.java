/*
 * Wraps one optional LiveRommClickGuidance value under JCE tag 0 so it can be encoded in the JCE
 * format and passed through an Android Parcel. writeToParcel encodes the object with writeTo into
 * a byte array, and CREATOR decodes that array back through readFrom. readFrom uses a static
 * prototype, shared by every instance, to tell the stream which struct type to decode.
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

public class LiveRoomClickNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveRoomClickNotice> CREATOR = new Parcelable.Creator<LiveRoomClickNotice>() {
        @Override
        public LiveRoomClickNotice createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            LiveRoomClickNotice o = new LiveRoomClickNotice();
            o.readFrom(is);
            return o;
        }

        @Override
        public LiveRoomClickNotice[] newArray(int size) {
            return new LiveRoomClickNotice[size];
        }
    };
    /**
     * This object is created on the first readFrom call and then reused by every instance. Its
     * only job is to be the type template for reading tag 0.
     */
    public static LiveRommClickGuidance cache_tClickNotce;
    @Nullable
    public LiveRommClickGuidance tClickNotce = null;

    public LiveRoomClickNotice() {
    }

    @Override
    public Object clone() {
        try {
            return (LiveRoomClickNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.tClickNotce, "tClickNotce");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveRoomClickNotice.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tClickNotce, ((LiveRoomClickNotice) o).tClickNotce);
    }

    @Override
    public int hashCode() {
        // The array holds a single element, so the result is 31 + JceUtil.hashCode(tClickNotce).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tClickNotce)});
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // The template is created lazily, so the first decode pays for building it and later
        // decodes reuse it.
        if (cache_tClickNotce == null) {
            cache_tClickNotce = new LiveRommClickGuidance();
        }
        this.tClickNotce = _ois.read(cache_tClickNotce, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // When the field is null nothing is written, and an encoded empty notice carries no tags
        // at all.
        if (this.tClickNotce != null) {
            _oos.write(this.tClickNotce, 0);
        }
    }

    /**
     * Stores the given reference as it is, so the caller and this object share the same guidance
     * instance.
     */
    public LiveRoomClickNotice(LiveRommClickGuidance tClickNotce) {
        this.tClickNotce = tClickNotce;
    }

    public String className() {
        return "HUYA.LiveRoomClickNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomClickNotice";
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
