/*
 * Carries a list of prop ids (Long) together with four int codes (type, app show type, week-star
 * type and game id), encoded as JCE tags 0 to 4. readFrom and writeTo must keep the same tag
 * order; the Parcel path stores the writeTo bytes and decodes them again through readFrom. A
 * static one-element Long list serves as the element template for every instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class WeekStarPropsIds extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom; its one Long tells the stream
     * that tag 0 holds longs.
     */
    public static ArrayList<Long> cache_vPropsId;
    public static final Parcelable.Creator<WeekStarPropsIds> CREATOR;
    @Nullable
    public ArrayList<Long> vPropsId = null;
    /**
     * These four ints default to 0, and 0 is also what stays on a new instance when the matching
     * tag is absent.
     */
    public int iType = 0;
    public int iAppShowType = 0;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    public WeekStarPropsIds() {
    }

    /**
     * Returns null if cloning throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekStarPropsIds";
    }

    public String className() {
        return "HUYA.WeekStarPropsIds";
    }

    public WeekStarPropsIds(ArrayList<Long> vPropsId, int iType, int iAppShowType, int iWeekStarType, int iGameID) {
        this.vPropsId = vPropsId;
        this.iType = iType;
        this.iAppShowType = iAppShowType;
        this.iWeekStarType = iWeekStarType;
        this.iGameID = iGameID;
    }

    /**
     * Exact class, then the list and the four ints are compared; hashCode mixes the same five
     * values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (WeekStarPropsIds.class != o.getClass()) {
            return false;
        } else {
            WeekStarPropsIds ids = (WeekStarPropsIds) o;
            return JceUtil.equals(this.vPropsId, ids.vPropsId) && JceUtil.equals(this.iType, ids.iType) && JceUtil.equals(this.iAppShowType, ids.iAppShowType) && JceUtil.equals(this.iWeekStarType, ids.iWeekStarType) && JceUtil.equals(this.iGameID, ids.iGameID);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vPropsId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iAppShowType), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)};
        return Arrays.hashCode(hashes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vPropsId, "vPropsId");
        displayer.display(this.iType, "iType");
        displayer.display(this.iAppShowType, "iAppShowType");
        displayer.display(this.iWeekStarType, "iWeekStarType");
        displayer.display(this.iGameID, "iGameID");
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_vPropsId) {
            cache_vPropsId = new ArrayList();
            // Only the element type of this placeholder matters to the decoder.
            Long propsId = 0L;
            cache_vPropsId.add(propsId);
        }

        // Tag 0 is optional; tags 1 to 4 keep their current values when missing.
        this.vPropsId = (ArrayList) stream.read(cache_vPropsId, 0, false);
        this.iType = stream.read(this.iType, 1, false);
        this.iAppShowType = stream.read(this.iAppShowType, 2, false);
        this.iWeekStarType = stream.read(this.iWeekStarType, 3, false);
        this.iGameID = stream.read(this.iGameID, 4, false);
    }

    /**
     * With vPropsId null, only tags 1 to 4 are emitted; with any list, tag 0 comes first.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.vPropsId) {
            stream.write(this.vPropsId, 0);
        }

        stream.write(this.iType, 1);
        stream.write(this.iAppShowType, 2);
        stream.write(this.iWeekStarType, 3);
        stream.write(this.iGameID, 4);
    }

    /**
     * The Parcel stores only the JCE byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    static {
        CREATOR = new Creator<WeekStarPropsIds>() {
            // Wraps the stored bytes with warp and fills a new instance through readFrom.
            public WeekStarPropsIds createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                WeekStarPropsIds ids = new WeekStarPropsIds();
                ids.readFrom(stream);
                return ids;
            }

            public WeekStarPropsIds[] newArray(int size) {
                return new WeekStarPropsIds[size];
            }
        };
    }
}
