/*
 * Holds a conversion report made of a nested TrackReq and two ints, event and f, and moves it
 * through the JCE tagged binary format. writeTo emits track at tag 0 only when it is non-null,
 * event at tag 1 and f at tag 2, and readFrom reads the same tags back, so this numbering is a
 * contract both methods share. Parcel support wraps that same encoding in a single byte array, and
 * CREATOR rebuilds an instance by decoding it.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConversionReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public TrackReq track;
    public int event;
    public int f;

    /**
     * With all-zero defaults and no track, an unset instance still writes tags 1 and 2, each with
     * value 0.
     */
    public ConversionReq() {
        this.track = null;
        this.event = 0;
        this.f = 0;
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "AdTrackServer.ConversionReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.track, "track");
        jceDisplayer.display(this.event, "event");
        jceDisplayer.display(this.f, "f");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConversionReq.class != obj.getClass()) {
            return false;
        }
        ConversionReq conversionReq = (ConversionReq) obj;
        // event and f are compared as ints through JceUtil; hashCode below folds the same three
        // fields, so equal objects hash alike.
        if (!JceUtil.equals(this.track, conversionReq.track) || !JceUtil.equals(this.event, conversionReq.event) || !JceUtil.equals(this.f, conversionReq.f)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.track), JceUtil.hashCode(this.event), JceUtil.hashCode(this.f)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Lazily builds the static type template shared by all ConversionReq decodes; it is
        // separate from the cache_track fields of the other request classes.
        if (cache_track == null) {
            cache_track = new TrackReq();
        }
        // The current values of event and f are passed as fallbacks, so an absent optional tag
        // leaves the field unchanged rather than zeroing it.
        this.track = (TrackReq) jceInputStream.read((JceStruct) cache_track, 0, false);
        this.event = jceInputStream.read(this.event, 1, false);
        this.f = jceInputStream.read(this.f, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.track != null) {
            jceOutputStream.write((JceStruct) this.track, 0);
        }
        // Primitive fields have no null case, so they are always written, even when zero.
        jceOutputStream.write(this.event, 1);
        jceOutputStream.write(this.f, 2);
    }

    public ConversionReq(TrackReq trackReq, int event, int f) {
        this.track = null;
        this.event = 0;
        this.f = 0;
        this.track = trackReq;
        this.event = event;
        this.f = f;
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.ConversionReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The struct is first encoded into a standalone JCE buffer; flags is not consulted, and
     * describeContents stays 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ConversionReq> CREATOR = new Creator<ConversionReq>() {
        public ConversionReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            ConversionReq conversionReq = new ConversionReq();
            conversionReq.readFrom(jceInputStream);
            return conversionReq;
        }

        public ConversionReq[] newArray(int size) {
            return new ConversionReq[size];
        }
    };
    public static TrackReq cache_track;
}
