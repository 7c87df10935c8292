/*
 * Wraps a single optional string-to-string map and converts it to and from a tagged JCE stream and
 * an Android Parcel. writeTo emits the map under tag 0 and readFrom reads that tag, using a static
 * sample map created on first use and shared by all instances.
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

import java.util.HashMap;
import java.util.Map;

public class CheckGameEvnNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, String> mapGameInfo = null;

    public CheckGameEvnNotice() {
    }

    /**
     * Yields null if super.clone throws CloneNotSupportedException.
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
        return "HUYA.CheckGameEvnNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckGameEvnNotice";
    }

    /**
     * The map is stored by reference, not copied.
     */
    public CheckGameEvnNotice(Map<String, String> mapGameInfo) {
        this.mapGameInfo = mapGameInfo;
    }

    /**
     * Serializes through writeTo into one byte array; the flag is ignored.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceostream = new JceOutputStream();
        writeTo(jceostream);
        parcel.writeByteArray(jceostream.toByteArray());
    }

    /**
     * With a null map nothing is written, so the encoded struct has no fields.
     */
    public void writeTo(JceOutputStream jceostream) {
        if (null != this.mapGameInfo) {
            jceostream.write(this.mapGameInfo, 0);
        }

    }

    public void readFrom(JceInputStream jceinputstream) {
        {
            // The single sample entry gives the stream String key and value types for tag 0; it is
            // built once and kept for later reads.
            if (null == cache_mapGameInfo) {
                cache_mapGameInfo = new HashMap<String, String>();
                cache_mapGameInfo.put("", "");
            }
        }
        // Passing false makes tag 0 optional for the read.
        this.mapGameInfo = jceinputstream.read(cache_mapGameInfo, 0, false);
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        {
            jcedisplayer.display(this.mapGameInfo, "mapGameInfo");
        }
    }

    /**
     * Requires the identical class, then compares only the map through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (CheckGameEvnNotice.class != o.getClass()) {
            return false;
        }
        CheckGameEvnNotice t = (CheckGameEvnNotice) o;

        if (JceUtil.equals(this.mapGameInfo, t.mapGameInfo)) {
            return true;
        }
        return false;
    }

    /**
     * With one field the result is 31 * 1 + the map's JceUtil hash, that is 31 plus that hash.
     */
    public int hashCode() {
        int ret = 1;
        {
            ret = 31 * ret + JceUtil.hashCode(this.mapGameInfo);
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckGameEvnNotice> CREATOR = new Parcelable.Creator<CheckGameEvnNotice>() {
        // Reads back the byte array that writeToParcel produced and decodes it into a new
        // instance.
        public CheckGameEvnNotice createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckGameEvnNotice result = new CheckGameEvnNotice();
            result.readFrom(jceInputStream);
            return result;
        }

        public CheckGameEvnNotice[] newArray(int size) {
            return new CheckGameEvnNotice[size];
        }
    };

    /**
     * Static and shared, so all instances read against the same sample map.
     */
    public static Map<String, String> cache_mapGameInfo = null;
}
