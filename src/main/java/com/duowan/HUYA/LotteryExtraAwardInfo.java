/*
 * Maps integer keys to LotteryAwardItem entries alongside an int mode, encoded as a JCE struct
 * with the map under tag 0 and the mode under tag 1, and carried through Android parcels as those
 * bytes. readFrom needs a sample map to learn the key and value types, so it builds the static
 * cache_mClass2ExtraAward with one entry the first time any instance reads, then reuses it.
 * writeTo skips the map when it is null.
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
import java.util.HashMap;
import java.util.Map;

public class LotteryExtraAwardInfo extends JceStruct implements Cloneable, Parcelable {
    public LotteryExtraAwardInfo() {
    }

    /**
     * Starts null, and a null map is left out of the encoding entirely, while iExtraAwardMode is
     * always written.
     */
    @Nullable
    public Map<Integer, LotteryAwardItem> mClass2ExtraAward = null;
    public int iExtraAwardMode = 0;

    /**
     * Delegates to the superclass copy and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.LotteryExtraAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryExtraAwardInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mClass2ExtraAward, "mClass2ExtraAward");
        _ds.display(this.iExtraAwardMode, "iExtraAwardMode");
    }

    /**
     * Requires the exact same runtime class, then an equal map and an equal mode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && LotteryExtraAwardInfo.class == o.getClass()) {
            LotteryExtraAwardInfo _that = (LotteryExtraAwardInfo) o;
            return JceUtil.equals(this.mClass2ExtraAward, _that.mClass2ExtraAward) && JceUtil.equals(this.iExtraAwardMode, _that.iExtraAwardMode);
        } else {
            return false;
        }
    }

    /**
     * Combines the map's hash and the mode's hash in that order, matching the fields equals
     * checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mClass2ExtraAward), JceUtil.hashCode(this.iExtraAwardMode)});
    }

    /**
     * The sample entry pairs key 0 with a default LotteryAwardItem; only its types matter to
     * _is.read, and the map decoded from the stream is what gets stored.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_mClass2ExtraAward == null) {
            cache_mClass2ExtraAward = new HashMap();
            Integer key = 0;
            LotteryAwardItem item = new LotteryAwardItem();
            cache_mClass2ExtraAward.put(key, item);
        }

        // Tag 0 must be read before tag 1, matching the ascending order writeTo uses; the mode
        // keeps its current value if tag 1 is missing.
        this.mClass2ExtraAward = (Map) _is.read(cache_mClass2ExtraAward, 0, false);
        this.iExtraAwardMode = _is.read(this.iExtraAwardMode, 1, false);
    }

    /**
     * An empty but non-null map is still written under tag 0, so only null removes the tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.mClass2ExtraAward) {
            _os.write(this.mClass2ExtraAward, 0);
        }

        _os.write(this.iExtraAwardMode, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array and ignores flags; the map's LotteryAwardItem
     * values are encoded inside it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteOut = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteOut);
    }

    /**
     * Decodes the byte array from writeToParcel into a new instance, relying on readFrom and the
     * shared cache sample for the map types.
     */
    public static final Creator<LotteryExtraAwardInfo> CREATOR = new Creator<LotteryExtraAwardInfo>() {
        @Override
        public LotteryExtraAwardInfo createFromParcel(Parcel source) {
            byte[] byteArr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            LotteryExtraAwardInfo jceStruct = new LotteryExtraAwardInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public LotteryExtraAwardInfo[] newArray(int size) {
            return new LotteryExtraAwardInfo[size];
        }
    };

    /**
     * Keeps the caller's map by reference, so later edits to it show up here and in what writeTo
     * emits.
     */
    public LotteryExtraAwardInfo(Map<Integer, LotteryAwardItem> mClass2ExtraAward, int iExtraAwardMode) {
        this.mClass2ExtraAward = mClass2ExtraAward;
        this.iExtraAwardMode = iExtraAwardMode;
    }

    // Sample map whose single entry tells the reader which key and value types to decode
    public static Map<Integer, LotteryAwardItem> cache_mClass2ExtraAward;
}
