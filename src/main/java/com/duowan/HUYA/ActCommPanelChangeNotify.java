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
 * 通知活动面板
 */
public class ActCommPanelChangeNotify extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Wire tag 0; readFrom keeps the current value when the tag is absent, so a fresh instance
     * decodes a missing field as 0.
     */
    public long lRandMinMs = 0L;

    /**
     * Wire tag 1. Nothing here checks that the minimum stays at or below the maximum; both arrive
     * as sent.
     */
    public long lRandMaxMs = 0L;

    public ActCommPanelChangeNotify() {
    }

    public ActCommPanelChangeNotify(long lRandMinMs,
                                    long lRandMaxMs) {
        this.lRandMinMs = lRandMinMs;
        this.lRandMaxMs = lRandMaxMs;
    }

    /**
     * Shallow copy: only the two primitive fields exist, so the clone shares nothing with the
     * original. Returns null if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lRandMinMs, "lRandMinMs");
        displayer.display(this.lRandMaxMs, "lRandMaxMs");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one even with equal
     * fields.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (ActCommPanelChangeNotify.class != object.getClass()) {
            return false;
        } else {
            ActCommPanelChangeNotify other = (ActCommPanelChangeNotify) object;
            return JceUtil.equals(this.lRandMinMs, other.lRandMinMs) && JceUtil.equals(this.lRandMaxMs, other.lRandMaxMs);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActCommPanelChangeNotify";
    }

    public String className() {
        return "HUYA.ActCommPanelChangeNotify";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRandMinMs), JceUtil.hashCode(this.lRandMaxMs)});
    }

    /**
     * Tags must match writeTo exactly. Reading is optional (false), so an empty stream leaves both
     * fields unchanged.
     */
    public void readFrom(JceInputStream stream) {
        this.lRandMinMs = stream.read(this.lRandMinMs, 0, false);
        this.lRandMaxMs = stream.read(this.lRandMaxMs, 1, false);
    }

    /**
     * Both longs are always written, even when zero, so the encoding never omits a tag.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lRandMinMs, 0);
        stream.write(this.lRandMaxMs, 1);
    }


    /**
     * return flags bitmask
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel carries the Jce-encoded bytes rather than the individual fields, so Parcel
        // and network share one format.
        JceOutputStream tJceOutputStream = new JceOutputStream();
        writeTo(tJceOutputStream);
        out.writeByteArray(tJceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ActCommPanelChangeNotify> CREATOR = new Parcelable.Creator<ActCommPanelChangeNotify>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public ActCommPanelChangeNotify createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel; the order of write and
            // read must stay the same.
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            ActCommPanelChangeNotify result = new ActCommPanelChangeNotify();
            result.readFrom(tJceInputStream);
            return result;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public ActCommPanelChangeNotify[] newArray(int size) {
            return new ActCommPanelChangeNotify[size];
        }
    };
}
